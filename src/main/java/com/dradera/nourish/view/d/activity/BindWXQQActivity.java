/*
 * Binds a WeChat or QQ account to a phone number in two steps. Tapping a platform button asks
 * JShare for that platform's user info, and the listener stores its openid, name and a type code.
 * The user then requests an SMS code through LoginPresenter and submits phone and code, which
 * DPresenter sends together with the stored account. The code button is disabled when a code is
 * requested; onFail re-enables it, and on success a countdown from ForgetPwdActivity.countDown
 * takes over the button.
 */
package com.dradera.nourish.view.d.activity;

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
import com.dradera.nourish.view.d.bean.QQBean;
import com.dradera.nourish.view.d.presenter.DPresenter;
import com.dradera.nourish.view.d.viewer.IwxqqbangViewer;
import com.dradera.nourish.view.login.activity.ForgetPwdActivity;
import com.dradera.nourish.view.login.presenter.LoginPresenter;
import com.dradera.nourish.view.login.viewer.ICodeViewer;

import cn.jiguang.share.android.api.AuthListener;
import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.Platform;
import cn.jiguang.share.android.model.BaseResponseInfo;
import cn.jiguang.share.android.model.UserInfo;
import cn.jiguang.share.qqmodel.QQ;
import cn.jiguang.share.wechat.Wechat;

/**
 * 绑定微信/QQ: authorise the account, then confirm with phone and SMS code.
 */
public class BindWXQQActivity extends BaseActivity implements IwxqqbangViewer, ICodeViewer {
    private EditText etPhone, etCode;
    private TextView tvCode;
    /**
     * The countdown running on the code button. It is cancelled before a new one starts and when
     * the screen is destroyed.
     */
    private CountDownTimer timer;
    /**
     * Set only by a successful user-info result. While openid is empty, submitting is refused.
     */
    private String type, openid, name;

    @Override
    public int initLayout() {
        return R.layout.activity_phone_code;
    }

    @Override
    public void initView() {
        StatusBarUtil.setStatusTextColor(true, this);
        ((TextView) findViewById(R.id.tv_title)).setText("绑定微信/QQ");
        etPhone = findViewById(R.id.et_phone);
        etCode = findViewById(R.id.et_code);
        tvCode = findViewById(R.id.tv_code);
        ((TextView) findViewById(R.id.tv_submit)).setText("绑定");
        findViewById(R.id.tv_wx).setVisibility(View.VISIBLE);
        findViewById(R.id.tv_qq).setVisibility(View.VISIBLE);
        findViewById(R.id.tv_left).setOnClickListener(v -> finish());
        // Both platform requests report to the same listener, which tells them apart by platform
        // name.
        findViewById(R.id.tv_wx).setOnClickListener(v -> JShareInterface.getUserInfo(Wechat.Name, listener));
        findViewById(R.id.tv_qq).setOnClickListener(v -> JShareInterface.getUserInfo(QQ.Name, listener));
        tvCode.setOnClickListener(v -> {
            // Only the phone is checked before a code is requested.
            if (TextUtils.isEmpty(etPhone.getText().toString().trim())) {
                ToastUtils.showToastApplication("请输入手机号");
                return;
            }
            DialogLoadingUtil.showLoading(this);
            // Disabled so the code can't be requested twice while one request is pending.
            tvCode.setClickable(false);
            LoginPresenter.getInstance().getCode(etPhone.getText().toString().trim(), this);
        });
        findViewById(R.id.tv_submit).setOnClickListener(v -> {
            String phone = etPhone.getText().toString().trim(), code = etCode.getText().toString().trim();
            // Authorisation is checked before the fields, so without it the user is asked to
            // authorise even if phone and code are filled.
            if (TextUtils.isEmpty(openid)) {
                ToastUtils.showToastApplication("请先授权微信或QQ");
            } else if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(code)) {
                ToastUtils.showToastApplication("请输入手机号和验证码");
            } else {
                DialogLoadingUtil.showLoading(this);
                // type, openid and name come from the latest authorisation. Authorising on the
                // other platform replaces all three.
                DPresenter.getInstance().WXQQBingRequest(this, type, openid, name, phone, code);
            }
        });
    }

    private AuthListener listener = new AuthListener() {
        @Override
        public void onComplete(Platform platform, int action, BaseResponseInfo data) {
            // Only a user-info result is used. Other actions or data types are ignored without a
            // message.
            if (action == Platform.ACTION_USER_INFO && data instanceof UserInfo) {
                openid = ((UserInfo) data).getOpenid();
                name = ((UserInfo) data).getName();
                // "1" for WeChat. Any other platform gives "2", and only the QQ button can produce
                // one here.
                type = platform.getName().equals(Wechat.Name) ? "1" : "2";
                // The toast is posted with runOnUiThread so it shows on the UI thread whichever
                // thread calls back.
                runOnUiThread(() -> ToastUtils.showToastApplication("授权成功，请验证手机号"));
            }
        }

        @Override
        public void onError(Platform platform, int action, int errorCode, Throwable error) {
            runOnUiThread(() -> ToastUtils.showToastApplication("授权失败"));
        }

        @Override
        public void onCancel(Platform platform, int action) {
            runOnUiThread(() -> ToastUtils.showToastApplication("已取消授权"));
        }
    };

    @Override
    public void onSuccessCode(String data) {
        DialogLoadingUtil.hidn();
        // The earlier countdown is stopped first so two timers never write to the same button.
        if (timer != null) timer.cancel();
        timer = ForgetPwdActivity.countDown(tvCode);
    }

    @Override
    public void onSuccesswxqqbang(QQBean bean) {
        DialogLoadingUtil.hidn();
        // The screen closes once the bind succeeds.
        ToastUtils.showToastApplication("绑定成功");
        finish();
    }

    @Override
    public void onFail(String message) {
        DialogLoadingUtil.hidn();
        // onFail serves both the code request and the bind request, and re-enables the code button
        // in either case.
        tvCode.setClickable(true);
        ToastUtils.showToastApplication(message);
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so it does not keep ticking on the button after the screen is gone.
        if (timer != null) timer.cancel();
        super.onDestroy();
    }
}
