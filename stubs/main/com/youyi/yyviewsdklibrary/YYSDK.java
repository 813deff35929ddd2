package com.youyi.yyviewsdklibrary;

import android.app.ActivityThread;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/** Replaces the maker's view library (not served). No signing key is known here: isRightSign always refuses. */
public class YYSDK {

    private static final YYSDK mInstance = new YYSDK();

    public static YYSDK getInstance() {
        return mInstance;
    }

    public boolean isRightSign(SignEnum signEnum) {
        return false;
    }

    public static void toast(YToastEnum type, final String text) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(ActivityThread.currentApplication(), text, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public enum YToastEnum {
        warn, err
    }
}
