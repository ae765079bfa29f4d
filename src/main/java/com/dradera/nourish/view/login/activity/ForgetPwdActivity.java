/*
 * Runs the password reset in two steps on one screen, and pwdStep decides which step submit
 * performs. Step one sends the phone and SMS code through onForgetPwd; its onSuccess locks those
 * fields, shows the two password fields and sets pwdStep. Step two checks that the passwords match
 * and sends onForgetPwd2, and the next onSuccess closes the screen. Asking for a code disables the
 * code button until the 60-second countdown ends or a request fails.
 */
package com.dradera.nourish.view.login.activity;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dradera.nourish.R;
import com.dradera.nourish.base.BaseActivity;
import com.dradera.nourish.utils.StatusBarUtil;
import com.dradera.nourish.utils.ToastUtils;
import com.dradera.nourish.utils.dialogs.DialogLoadingUtil;
import com.dradera.nourish.view.login.presenter.LoginPresenter;
import com.dradera.nourish.view.login.viewer.ICodeViewer;
import com.dradera.nourish.view.login.viewer.IPublicViewer;

/**
 * 忘记密码: phone and SMS code first, then the new password twice.
 */
public class ForgetPwdActivity extends BaseActivity implements IPublicViewer, ICodeViewer {
    private EditText etPhone, etCode, etPwd1, etPwd2;
    private TextView tvCode, tvSubmit;
    private CountDownTimer timer;
    /**
     * False until the server accepts the phone and code. Both requests report through the same
     * onSuccess, so this flag is how that callback knows which one succeeded.
     */
    private boolean pwdStep;

    @Override
    public int initLayout() {
        return R.layout.activity_phone_code;
    }

    @Override
    public void initView() {
        StatusBarUtil.setStatusTextColor(true, this);
        ((TextView) findViewById(R.id.tv_title)).setText("忘记密码");
        etPhone = findViewById(R.id.et_phone);
        etCode = findViewById(R.id.et_code);
        etPwd1 = findViewById(R.id.et_pwd1);
        etPwd2 = findViewById(R.id.et_pwd2);
        tvCode = findViewById(R.id.tv_code);
        tvSubmit = findViewById(R.id.tv_submit);
        findViewById(R.id.tv_left).setOnClickListener(v -> finish());
        tvCode.setOnClickListener(v -> {
            String phone = etPhone.getText().toString().trim();
            if (TextUtils.isEmpty(phone)) {
                ToastUtils.showToastApplication("请输入手机号");
                return;
            }
            DialogLoadingUtil.showLoading(this);
            // The button stays unclickable while the request is in flight. Either onFail or the
            // countdown's onFinish makes it clickable again.
            tvCode.setClickable(false);
            LoginPresenter.getInstance().getCode(phone, this);
        });
        tvSubmit.setOnClickListener(v -> submit());
    }

    private void submit() {
        // The phone is read again at each step. After step one its field is disabled, so step two
        // sends the same number that was verified.
        String phone = etPhone.getText().toString().trim();
        if (!pwdStep) {
            if (TextUtils.isEmpty(phone)) {
                ToastUtils.showToastApplication("请输入手机号");
            } else if (TextUtils.isEmpty(etCode.getText().toString().trim())) {
                ToastUtils.showToastApplication("请输入验证码");
            } else {
                DialogLoadingUtil.showLoading(this);
                LoginPresenter.getInstance().onForgetPwd(phone, etCode.getText().toString().trim(), this);
            }
            return;
        }
        // Unlike the phone and the code, the passwords are not trimmed, so spaces count as part of
        // them.
        String pwd1 = etPwd1.getText().toString(), pwd2 = etPwd2.getText().toString();
        if (TextUtils.isEmpty(pwd1) || TextUtils.isEmpty(pwd2)) {
            ToastUtils.showToastApplication("请输入密码");
        } else if (!pwd1.equals(pwd2)) {
            ToastUtils.showToastApplication("两次密码不一致");
        } else {
            DialogLoadingUtil.showLoading(this);
            LoginPresenter.getInstance().onForgetPwd2(phone, pwd1, pwd2, this);
        }
    }

    @Override
    public void onSuccessCode(String data) {
        DialogLoadingUtil.hidn();
        // Any running countdown is cancelled first, so two timers never write to the same label.
        if (timer != null) timer.cancel();
        timer = countDown(tvCode);
    }

    /**
     * Counts 60 seconds in one-second ticks. The label shows whole seconds left, and the integer
     * division truncates, so 59999 ms left shows "59s". Clicking is turned back on only in
     * onFinish.
     */
    public static CountDownTimer countDown(TextView tvCode) {
        return new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long left) {
                tvCode.setText("已发送(" + left / 1000 + "s)");
            }

            @Override
            public void onFinish() {
                tvCode.setText("获取验证码");
                tvCode.setClickable(true);
            }
        }.start();
    }

    @Override
    public void onSuccess(String data) {
        DialogLoadingUtil.hidn();
        // A second success can only come from onForgetPwd2, which means the new password has been
        // saved.
        if (pwdStep) {
            ToastUtils.showToastApplication("密码修改成功");
            finish();
            return;
        }
        pwdStep = true;
        etCode.setEnabled(false);
        etPhone.setEnabled(false);
        etPwd1.setVisibility(View.VISIBLE);
        etPwd2.setVisibility(View.VISIBLE);
        tvSubmit.setText("确定");
    }

    @Override
    public void onFail(String message) {
        DialogLoadingUtil.hidn();
        // The code button is re-enabled on every failure, including failures of either submit
        // step.
        tvCode.setClickable(true);
        ToastUtils.showToastApplication(message);
    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer stops its ticks from updating views after the activity is
        // destroyed.
        if (timer != null) timer.cancel();
        super.onDestroy();
    }
}
