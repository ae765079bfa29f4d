/*
 * Collects the user's age and sex into the NourishUserBean that arrives under the "mNourish"
 * extra, then passes the bean on to NourishNext2Activity. initView must run before any click,
 * because it binds the views and reads the bean that the click handler writes into. The shared
 * listener stores a sex code when a sex button is tapped and restyles both buttons through
 * setTextView. On confirm it checks both fields before moving on.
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
 * 填写年龄和性别
 */
public class NourishNext1Activity extends BaseActivity {

    private TextView tvLeft,tvTitle;

    private TextView next1_man,next1_woman,next1_confirm;
    private EditText next1_age;
    /**
     * Bean shared by the screens of this flow; it comes from the launching intent and goes out
     * with only mAge and mSex changed.
     */
    private NourishUserBean mData;

    private View.OnClickListener clicks = (view) -> {
        switch (view.getId()){
            case R.id.tv_left:
                finish();
                break;
            case R.id.next1_man:
                // Sex is kept as the string code "1" for the man button and "2" for the woman
                // button; tapping a button again only rewrites the same value.
                mData.mSex = "1";
                setTextView(next1_man);
                break;
            case R.id.next1_woman:
                mData.mSex = "2";
                setTextView(next1_woman);
                break;
            case R.id.next1_confirm:
                // Age is read from the field only at confirm time, so edits made after a sex tap
                // still count; it is kept as raw text with no numeric check, and an empty field
                // stops here.
                mData.mAge = next1_age.getText().toString();
                if (TextUtils.isEmpty(mData.mAge)){
                    ToastUtils.showToastApplication("请输入您的年龄");
                    return;
                }
                if (TextUtils.isEmpty(mData.mSex)){
                    ToastUtils.showToastApplication("请选择您的性别");
                    return;
                }
                startActivity(new Intent(NourishNext1Activity.this,NourishNext2Activity.class)
                .putExtra("mNourish",mData));
                // Finishing takes this form off the back stack, so going back from the symptom
                // screen skips it.
                finish();
                break;
        }
    };

    @Override
    public void initView() {
        StatusBarUtil.setStatusTextColor(true,this);
        tvLeft = findViewById(R.id.tv_left);
        tvTitle = findViewById(R.id.tv_title);
        tvLeft.setOnClickListener(clicks);
        tvTitle.setText("填写信息");
        next1_age = findViewById(R.id.next1_age);
        next1_man = findViewById(R.id.next1_man);
        next1_woman = findViewById(R.id.next1_woman);
        next1_confirm = findViewById(R.id.next1_confirm);
        next1_man.setOnClickListener(clicks);
        next1_woman.setOnClickListener(clicks);
        next1_confirm.setOnClickListener(clicks);
        mData = (NourishUserBean) getIntent().getSerializableExtra("mNourish");
    }

    /**
     * Resets both buttons to shap_circle_white with color_333333 text, then gives the tapped one
     * shap_circle_white2 and color_FF729A, so only one looks selected.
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
        return R.layout.activity_next1;
    }


}
