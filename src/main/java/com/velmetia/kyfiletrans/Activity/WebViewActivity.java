/*
 * Shows a web page inside the app, taking the title bar text and the address to load from the
 * starting intent's title and url extras.
 */
package com.velmetia.kyfiletrans.Activity;

import android.os.Bundle;
import android.webkit.WebView;

import com.velmetia.kyfiletrans.R;

public class WebViewActivity extends BaseActivity {

    private WebView mIdWebview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        initTitleBar().setTitle(getIntent().getStringExtra("title"));
        mIdWebview = findViewById(R.id.id_webview);
        mIdWebview.loadUrl(getIntent().getStringExtra("url"));
    }
}
