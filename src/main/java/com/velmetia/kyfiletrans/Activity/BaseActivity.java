/*
 * Base screen that registers each activity in MyApp's list from onCreate to onDestroy, so
 * MyApp.exit can finish every open screen. It also offers a title bar helper whose back button
 * closes the current screen. Subclasses must call setContentView before initTitleBar, because the
 * bar is looked up by id in the current layout.
 */
package com.velmetia.kyfiletrans.Activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.velmetia.kyfiletrans.AD.MyApp;
import com.velmetia.kyfiletrans.R;
import com.youyi.yyviewsdklibrary.View.TitleBarView;

public class BaseActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApp.getInstance().mActivityList.add(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyApp.getInstance().mActivityList.remove(this);
    }

    /** The title bar of a sub screen: its back button finishes the screen. */
    protected TitleBarView initTitleBar() {
        TitleBarView titleBar = findViewById(R.id.id_title_bar);
        // Title and menu clicks are no-ops here, so back is the only button with an effect.
        titleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onTitleClick(View view) {

            }

            @Override
            public void onMenuClick(View view) {

            }

            @Override
            public void onBackClick(View view) {
                finish();
            }
        });
        return titleBar;
    }
}
