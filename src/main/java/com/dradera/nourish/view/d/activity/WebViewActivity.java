/*
 * Loads the HTML string from the intent extra "content" into a WebView, sets a fixed title and
 * lets the left title-bar item finish the activity.
 */
package com.dradera.nourish.view.d.activity;

import android.webkit.WebView;
import android.widget.TextView;

import com.dradera.nourish.R;
import com.dradera.nourish.base.BaseActivity;
import com.dradera.nourish.utils.StatusBarUtil;

/**
 * Shows a notice's HTML "content".
 */
public class WebViewActivity extends BaseActivity {

    @Override
    public int initLayout() {
        return R.layout.activity_webview;
    }

    @Override
    public void initView() {
        StatusBarUtil.setStatusTextColor(true, this);
        ((TextView) findViewById(R.id.tv_title)).setText("详情");
        // The left title-bar item acts as the back button by finishing this screen.
        findViewById(R.id.tv_left).setOnClickListener(v -> finish());
        ((WebView) findViewById(R.id.webview)).loadDataWithBaseURL(null, "" + getIntent().getStringExtra("content"), "text/html", "UTF-8", null);
    }
}
