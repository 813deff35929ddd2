/*
 * Holds one shared ad helper and two static settings. showAD calls its listener synchronously,
 * before it returns, and always with false, so code after the call runs after the result is
 * handled.
 */
package com.velmetia.kyfiletrans.AD;

import android.app.Activity;

/** Plain stand-in for the ad service: no ad network here, so showAD answers result(false) at once. */
public class ADSDK {

    public static boolean mIsGDT = false;
    /** Site of the two agreement pages: a setting that points at this machine. */
    public static String HOST = "http://localhost";

    private static final ADSDK mInstance = new ADSDK();

    public static ADSDK getInstance() {
        return mInstance;
    }

    public void showAD(Activity activity, boolean isVideo, OnADFinishListener listener) {
        listener.result(false);
    }

    public interface OnADFinishListener {
        void result(boolean isSuccess);
    }
}
