/*
 * Callback with a success flag and a message: the result text on success, a failure text
 * otherwise.
 */
package com.velmetia.kyfiletrans.AD;

public interface OnBasicListener {
    void result(boolean isSuccess, String msg);
}
