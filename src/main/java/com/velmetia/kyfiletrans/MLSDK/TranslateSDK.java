/*
 * Single shared translator that posts its answer to the main thread, so the listener runs after
 * translate returns. It always reports success, with the language in brackets before the text: 英语
 * and 你好 give 【英语】你好.
 */
package com.velmetia.kyfiletrans.MLSDK;

import android.os.Handler;
import android.os.Looper;

import com.velmetia.kyfiletrans.AD.OnBasicListener;

/** Plain stand-in for the translation engine: answers on the main thread the text marked with the language. */
public class TranslateSDK {

    private static final TranslateSDK mInstance = new TranslateSDK();

    public static TranslateSDK getInstance() {
        return mInstance;
    }

    public void translate(final String text, final String language, final OnBasicListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.result(true, "【" + language + "】" + text);
            }
        });
    }
}
