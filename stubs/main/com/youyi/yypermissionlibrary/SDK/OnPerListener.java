package com.youyi.yypermissionlibrary.SDK;

/** Replaces the maker's permission callback (not served). */
public interface OnPerListener {
    void result(boolean result, String msg);
}
