/*
 * Changes the bound phone number in two steps that share one form. With type 1 the user verifies
 * the current number with an SMS code. When DPresenter reports success for type 1, the form clears
 * and type becomes 2, so the next submit binds the new number, and success then closes the screen.
 * Requesting a code starts a 60-second countdown on the code button and asks LoginPresenter to
 * send the code; both requests answer through the viewer callbacks, which hide the loading dialog.
 */
package com.dradera.nourish.view.d.activity;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradera.nourish.R;
import com.dradera.nourish.base.BaseActivity;
import com.dradera.nourish.utils.StatusBarUtil;
import com.dradera.nourish.view.d.presenter.DPresenter;
import com.dradera.nourish.view.d.viewer.IChangePhoneViewer;
import com.dradera.nourish.view.login.presenter.LoginPresenter;
import com.dradera.nourish.view.login.viewer.ICodeViewer;

public class BindingPhoneActivity extends BaseActivity implements IChangePhoneViewer, ICodeViewer {

    @BindView(R.id.tv_left)
    TextView tv_left;
    @BindView(R.id.tv_login)
    TextView tv_login;
    @BindView(R.id.et_phone)
    EditText phoneEt;
    @BindView(R.id.et_code)
    EditText codeEt;
    @BindView(R.id.tv_getcode)
    TextView getCodeTv;
    private String id;

    /**
     * Seconds left on the code button: reset to 60 when the countdown ends, and set to -1 in
     * onDestroy to stop a pending tick.
     */
    private int time = 60;


    @Override
    public int initLayout() {
        return R.layout.activity_binding_phone;
    }

    @Override
    public void initView() {
        StatusBarUtil.setStatusTextColor(true, this);

    }

    /**
     * Step passed to ChagePhoneRequest: 1 while verifying the old number, 2 after
     * onSuccessChangePhone(1).
     */
    int type = 1;

    @OnClick({R.id.tv_left, R.id.tv_getcode, R.id.tv_login})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_login:
                if (TextUtils.isEmpty(phoneEt.getText().toString())) {
                    showToast("请输入手机号");
                    return;
                }
                if (TextUtils.isEmpty(codeEt.getText().toString())) {
                    showToast("请输入验证码");
                    return;
                }
                showLoading();
                DPresenter.getInstance().ChagePhoneRequest(this, phoneEt.getText().toString(), codeEt.getText().toString(), type);
                break;
            case R.id.tv_left:
                finish();
                break;
            case R.id.tv_getcode:
                if (TextUtils.isEmpty(phoneEt.getText().toString())) {
                    showToast("请输入手机号");
                    return;
                }
                // The button stays unclickable until the countdown reaches zero. Each tick
                // subtracts one and reposts itself after 1000 ms, so the first tick shows 59s and
                // the sixtieth restores the label. The countdown runs whether or not the code
                // request succeeds.
                getCodeTv.setClickable(false);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Ends the chain once the activity is destroyed, so no tick touches its
                        // views afterwards.
                        if (time == -1) return;
                        time--;
                        getCodeTv.setText("已发送(" + time + "s)");
                        if (time == 0) {
                            time = 60;
                            getCodeTv.setText("获取验证码");
                            getCodeTv.setClickable(true);
                        } else {
                            new Handler().postDelayed(this, 1000);
                        }
                    }
                }, 1000);
                showLoading();
                LoginPresenter.getInstance().getCode(phoneEt.getText().toString(), this);
                break;

        }
    }

    @Override
    public void onSuccessChangePhone(int type) {
        hideLoading();
        if (1 == type) {
            // type arrives here as 1, so this sets step 2.
            this.type = type + 1;
            phoneEt.setText("");
            phoneEt.setHint("请输入您的新手机号");
            codeEt.setText("");
            tv_login.setText("确认绑定");
        } else {
            showToast("绑定成功");
            finish();
        }
    }

    @Override
    public void onSuccessCode(String msg) {
        hideLoading();
    }

    @Override
    public void onFail(String error) {
        hideLoading();
        showToast(error);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        time = -1;
    }
}
