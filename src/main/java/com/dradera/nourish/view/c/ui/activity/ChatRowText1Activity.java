package com.dradera.nourish.view.c.ui.activity;

import android.widget.TextView;

import com.dradera.nourish.R;
import com.dradera.nourish.base.BaseActivity;
import com.dradera.nourish.utils.StatusBarUtil;

/**
 * Consultation records of the expert screen; no backend keeps chat history, so it shows none.
 */
public class ChatRowText1Activity extends BaseActivity {

    @Override
    public int initLayout() {
        return R.layout.activity_text;
    }

    @Override
    public void initView() {
        StatusBarUtil.setStatusTextColor(true, this);
        ((TextView) findViewById(R.id.tv_title)).setText("咨询记录");
        ((TextView) findViewById(R.id.tv_content)).setText("暂无咨询记录");
        findViewById(R.id.tv_left).setOnClickListener(v -> finish());
    }
}
