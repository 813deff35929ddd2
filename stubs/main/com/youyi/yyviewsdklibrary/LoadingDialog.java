package com.youyi.yyviewsdklibrary;

import android.app.ProgressDialog;
import android.content.Context;

/** Replaces the maker's loading dialog (not served). */
public class LoadingDialog {

    private static ProgressDialog mDialog;

    public static void show(Context context, DialogType type, boolean cancelable, String text) {
        mDialog = ProgressDialog.show(context, null, text, true, cancelable);
    }

    public static void hidden() {
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
    }

    public enum DialogType {
        CENTER
    }
}
