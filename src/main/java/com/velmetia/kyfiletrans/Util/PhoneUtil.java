/*
 * Reads device facts: brand, model and Android release from Build, which need no context, and an
 * identifier from the secure settings.
 */
package com.velmetia.kyfiletrans.Util;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

public class PhoneUtil {

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    /** The IMEI is closed to apps today: the device's ANDROID_ID stands for it. */
    public static String getIMEI(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
