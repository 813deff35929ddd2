/*
 * Starts MainActivity as is, waits about two seconds while draining the main looper, then draws
 * the window into a bitmap and saves it as a PNG. It prints each tool's label and whether the
 * activity is finishing. The target folder must already exist, because FileOutputStream does not
 * create folders.
 */
package com.velmetia.kyfiletrans;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.*;
import android.os.Looper;
import android.view.*;
import android.widget.TextView;

import com.velmetia.kyfiletrans.Activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/** The README's start: the app as users get it, pictured in target/start.png. Asserts nothing. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Forty rounds of 50 ms let icons and other background work post their results before the
        // window is drawn.
        for (int i = 0; i < 40; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        View window = activity.getWindow().getDecorView();
        // The bitmap takes the laid-out size of the decor view, so the picture covers the whole
        // window.
        Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(picture));
        picture.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream("target/start.png"));
        ViewGroup grid = activity.findViewById(R.id.id_gridview);
        for (int i = 0; i < grid.getChildCount(); i++) {
            System.out.println("工具: " + ((TextView) grid.getChildAt(i).findViewById(R.id.id_name)).getText());
        }
        // A finishing activity is reported as the signing check having ended the app.
        System.out.println(activity.isFinishing() ? "签名校验未通过，应用退出" : "应用已启动");
    }
}
