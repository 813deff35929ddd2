package com.youyi.yypermissionlibrary.SDK;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.widget.Toast;

/** Replaces the maker's permission helper (not served). Not granted yet: shows the purpose, asks, answers false. */
public class YYPerUtils {

    public static void sdThree(Activity activity, String purpose, OnPerListener listener) {
        check(activity, Manifest.permission.READ_EXTERNAL_STORAGE, purpose, listener);
    }

    public static void sdMIThree(Activity activity, String purpose, OnPerListener listener) {
        check(activity, Build.VERSION.SDK_INT >= 33 ? Manifest.permission.READ_MEDIA_IMAGES
                : Manifest.permission.READ_EXTERNAL_STORAGE, purpose, listener);
    }

    public static void cameraThree(Activity activity, String purpose, OnPerListener listener) {
        check(activity, Manifest.permission.CAMERA, purpose, listener);
    }

    private static void check(Activity activity, String permission, String purpose, OnPerListener listener) {
        if (activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
            listener.result(true, "");
            return;
        }
        Toast.makeText(activity, purpose, Toast.LENGTH_LONG).show();
        activity.requestPermissions(new String[]{permission}, 1);
        listener.result(false, purpose);
    }
}
