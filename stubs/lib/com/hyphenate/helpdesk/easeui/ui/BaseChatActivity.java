// Stand-in for Hyphenate helpdesk's BaseChatActivity: a screen with the title saying the chat service is unavailable.
package com.hyphenate.helpdesk.easeui.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class BaseChatActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("title"));
        TextView text = new TextView(this);
        text.setText("客服暂不可用");
        setContentView(text);
    }
}
