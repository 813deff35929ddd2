/*
 * Single shared recognizer whose ocr posts its answer to the main thread, so the listener always
 * runs on the UI thread and never before ocr returns. A null bitmap reports failure; any other
 * bitmap reports success with text ending in its width x height, so a 30 by 20 picture ends in
 * 30x20.
 */
package com.velmetia.kyfiletrans.MLSDK;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.velmetia.kyfiletrans.AD.OnBasicListener;

/** Plain stand-in for the text-recognition engine: answers on the main thread a line made from the picture's size. */
public class OCRSDK {

    private static final OCRSDK mInstance = new OCRSDK();

    public static OCRSDK getInstance() {
        return mInstance;
    }

    public void ocr(final Bitmap bitmap, final OnBasicListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (bitmap == null) {
                    listener.result(false, "识别失败");
                } else {
                    listener.result(true, "图片文字 " + bitmap.getWidth() + "x" + bitmap.getHeight());
                }
            }
        });
    }
}
