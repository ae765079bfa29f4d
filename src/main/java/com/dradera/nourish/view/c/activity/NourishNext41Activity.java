/*
 * Asks only for sex before the constitution questionnaire, then passes the NourishUserBean on to
 * NourishNext5Activity. It uses the same view ids and button styling as the age-and-sex form. A
 * sex tap writes "1" or "2" into the bean and highlights the chosen button. Confirm requires a sex
 * to be set.
 */
package com.dradera.nourish.view.c.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dradera.nourish.R;
import com.dradera.nourish.base.BaseActivity;
import com.dradera.nourish.utils.StatusBarUtil;
import com.dradera.nourish.utils.ToastUtils;
import com.dradera.nourish.view.c.bean.NourishUserBean;

/**
 * 选择性别后进入体质测量
 */
public class NourishNext41Activity extends BaseActivity{

    private TextView tvLeft,tvTitle;

    private TextView next1_man,next1_woman,next1_confirm;
    private EditText next1_age;
    private NourishUserBean mData;

    private View.OnClickListener clicks = (view) -> {
        switch (view.getId()){
            case R.id.tv_left:
                finish();
                break;
            case R.id.next1_man:
                // mSex carries "1" or "2", which NourishNext5Activity passes to the presenter to
                // choose the questionnaire.
                mData.mSex = "1";
                setTextView(next1_man);
                break;
            case R.id.next1_woman:
                mData.mSex = "2";
                setTextView(next1_woman);
                break;
            case R.id.next1_confirm:
                // Only sex is checked; mSex may already be set in the incoming bean, and then
                // confirm works without a tap.
                if (TextUtils.isEmpty(mData.mSex)){
                    ToastUtils.showToastApplication("请选择您的性别");
                    return;
                }

                // This screen stays open, so going back from the questionnaire returns here.
                startActivity(new Intent(NourishNext41Activity.this,NourishNext5Activity.class)
                        .putExtra("mNourish",mData));
                break;
        }
    };

    @Override
    public void initView() {
        StatusBarUtil.setStatusTextColor(true,this);
        tvLeft = findViewById(R.id.tv_left);
        tvTitle = findViewById(R.id.tv_title);
        tvLeft.setOnClickListener(clicks);
        // The click handler writes into this bean, so it must be read here before any button can
        // be tapped.
        mData = (NourishUserBean) getIntent().getSerializableExtra("mNourish");
        tvTitle.setText("填写信息");
        next1_age = findViewById(R.id.next1_age);
        next1_man = findViewById(R.id.next1_man);
        next1_woman = findViewById(R.id.next1_woman);
        next1_confirm = findViewById(R.id.next1_confirm);
        next1_man.setOnClickListener(clicks);
        next1_woman.setOnClickListener(clicks);
        next1_confirm.setOnClickListener(clicks);
    }

    /**
     * Puts the plain background and color_333333 text on both buttons first, then gives the tapped
     * one shap_circle_white2 and color_FF729A, so only one looks selected.
     */
    private void setTextView(TextView textView){
        next1_man.setBackground(ContextCompat.getDrawable(this,R.drawable.shap_circle_white));
        next1_woman.setBackground(ContextCompat.getDrawable(this,R.drawable.shap_circle_white));
        next1_man.setTextColor(ContextCompat.getColor(this,R.color.color_333333));
        next1_woman.setTextColor(ContextCompat.getColor(this,R.color.color_333333));
        textView.setBackground(ContextCompat.getDrawable(this,R.drawable.shap_circle_white2));
        textView.setTextColor(ContextCompat.getColor(this,R.color.color_FF729A));
    }

    @Override
    public int initLayout() {
        return R.layout.activity_nourish_next41;
    }
}
