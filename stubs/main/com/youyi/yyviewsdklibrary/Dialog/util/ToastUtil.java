package com.youyi.yyviewsdklibrary.Dialog.util;

import com.youyi.yyviewsdklibrary.YYSDK;

/** Replaces the maker's toast helper (not served). */
public class ToastUtil {

    public static void err(String text) {
        YYSDK.toast(YYSDK.YToastEnum.err, text);
    }
}
