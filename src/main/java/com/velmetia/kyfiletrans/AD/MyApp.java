/*
 * Application subclass that stores itself in a static field in onCreate, so getInstance and
 * getContext return null until then, and records the screen width in pixels. It owns the list of
 * open activities that BaseActivity adds to and removes from, and exit finishes every screen in
 * that list before ending the process.
 */
package com.velmetia.kyfiletrans.AD;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Process;

import java.util.ArrayList;
import java.util.List;

public class MyApp extends Application {

    private static MyApp mInstance;
    public static int mWidth;
    /** Kept by BaseActivity, for exit(). */
    public final List<Activity> mActivityList = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
        mWidth = getResources().getDisplayMetrics().widthPixels;
    }

    public static MyApp getInstance() {
        return mInstance;
    }

    public static Context getContext() {
        return mInstance;
    }

    public void exit() {
        // Loops over a copy, so removals made when the finished screens are destroyed cannot
        // disturb this loop.
        for (Activity activity : new ArrayList<>(mActivityList)) {
            activity.finish();
        }
        // Kills the process right after the finish requests, so screens may not reach their own
        // destroy steps.
        Process.killProcess(Process.myPid());
    }
}
