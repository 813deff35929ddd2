/*
 * Draws random integers from one shared Random.
 */
package com.velmetia.kyfiletrans.Util;

import java.util.Random;

public class RandomUtil {

    private static final Random mRandom = new Random();

    /** min and max included. */
    public static int getRandomNum(int min, int max) {
        // nextInt needs a positive bound, so max must be at least min; min 3 and max 5 give bound
        // 3 and results 3, 4 or 5.
        return min + mRandom.nextInt(max - min + 1);
    }
}
