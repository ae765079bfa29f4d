/*
 * Binds a phone number to a social account. It is opened from LoginActivity with the openid,
 * nickname and platform type, asks LoginPresenter for an SMS code, and sends phone, code and
 * social details to LoginsPresenter. A code request disables the code button; once the code is
 * sent, code() counts down from 60 seconds and re-enables it, and onFail shares the same time
 * field. Success closes all activities, stores the user id and opens MainActivity. Error "201"
 * moves on to LoginsPassActivity with the same details plus the mobile number.
 */
package com.dradera.nourish.view.login.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.dradera.nourish.MainActivity;
import com.dradera.nourish.NourishApplication;
import com.dradera.nourish.R;
import com.dradera.nourish.base.AppManager;
import com.dradera.nourish.base.BaseActivity;
import com.dradera.nourish.utils.LogUtil;
import com.dradera.nourish.utils.SPUtils;
import com.dradera.nourish.utils.StatusBarUtil;
import com.dradera.nourish.utils.ToastUtils;
import com.dradera.nourish.utils.dialogs.DialogLoadingUtil;
import com.dradera.nourish.view.login.bean.LoginBean;
import com.dradera.nourish.view.login.presenter.LoginPresenter;
import com.dradera.nourish.view.login.presenter.LoginsPresenter;
import com.dradera.nourish.view.login.viewer.ICodeViewer;
import com.dradera.nourish.view.login.viewer.ILoginViewer;
import com.dradera.nourish.view.login.viewer.ILoginsViewer;

public class LoginsActivity extends BaseActivity implements ILoginViewer, ILoginsViewer, ICodeViewer {

    private TextView tvRemberPwd, tvClose;
    private TextView tvForgetPwd;
    private boolean isRemberPwd = false;
    private TextView tvRegister, register_tv_code;
    private EditText edit_phone, register_edit_code;

    private EditText edit_pwd;
    private TextView tvLogin;

    private ImageView login_wechat, login_qq;

    private LoginPresenter presenter;
    private String openid, name;
    /**
     * Platform type from the "type" extra (1 WeChat, 2 QQ), or 0 when it is missing. It is sent to
     * the server as a string and picks the type extra in onFail.
     */
    private int typeId;

    @Override
    public void initView() {
        StatusBarUtil.setStatusTextColor(false, this);
        tvClose = (TextView) findViewById(R.id.tv_close);
        tvClose.setOnClickListener(clicks);
        edit_phone = (EditText) findViewById(R.id.login_edit_phone);
        edit_pwd = (EditText) findViewById(R.id.login_edit_pwd);
        register_tv_code = (TextView) findViewById(R.id.register_tv_code);
        register_edit_code = (EditText) findViewById(R.id.register_edit_code);


        // The password field is turned into a code field: digits only, at most 20 characters, a
        // code hint, and masked input.
        edit_pwd.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        edit_pwd.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
        edit_pwd.setHint("请输入验证码");
        edit_pwd.setTypeface(Typeface.DEFAULT);
        edit_pwd.setTransformationMethod(new PasswordTransformationMethod());
        edit_pwd.setTransformationMethod(PasswordTransformationMethod.getInstance());

        presenter = LoginPresenter.getInstance();
        tvRegister = (TextView) findViewById(R.id.tv_register);
        tvRegister.setOnClickListener(clicks);
        tvRemberPwd = (TextView) findViewById(R.id.tv_rember_pwd);
        tvRemberPwd.setOnClickListener(clicks);
        tvForgetPwd = (TextView) findViewById(R.id.tv_forget_pwd);
        tvForgetPwd.setOnClickListener(clicks);
        tvLogin = (TextView) findViewById(R.id.tv_login);
        tvLogin.setOnClickListener(clicks);
        login_wechat = (ImageView) findViewById(R.id.login_wechat);
        login_qq = (ImageView) findViewById(R.id.login_qq);
        login_wechat.setOnClickListener(clicks);
        login_qq.setOnClickListener(clicks);
        register_tv_code.setOnClickListener(clicks);

        // These extras come from LoginActivity.onFail. If any is missing it stays null and is
        // passed on unchanged.
        openid = getIntent().getStringExtra("openid");
        name = getIntent().getStringExtra("name");
        typeId = getIntent().getIntExtra("type", 0);
    }

    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
     */
    public static int px2dip(Context context, float pxValue) {
        // Same rounding as in LoginActivity: e.g. 30 px at density 3.0 gives 10 + 0.5 = 10.5,
        // which truncates to 10.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    private void initEdit(EditText mEdit) {
        mEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String phone = edit_phone.getText().toString().trim();
                String pwd = edit_pwd.getText().toString().trim();

                if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(pwd) && phone.length() == 11) {
                    tvLogin.setBackground(ContextCompat.getDrawable(LoginsActivity.this, R.drawable.bg_ctoc_radius20dp2));
                    tvLogin.setEnabled(true);
                } else {
                    tvLogin.setBackground(ContextCompat.getDrawable(LoginsActivity.this, R.drawable.bg_ctoc_radius20dp2));
                    tvLogin.setEnabled(true);
                }
                String newStr = mEdit.getText().toString().trim();
                LogUtil.iYx("--当前字符--" + s + "---=---" + newStr);
            }
        });
    }

    @Override
    public void onSuccessLoginPhone(LoginBean mData) {

    }


    @Override
    public void onSuccessWeChat(LoginBean mData) {
        finish();
    }

    @Override
    public void onSuccessQQ(LoginBean mData) {
        finish();
    }

    @Override
    public void onSuccess(LoginBean mData) {
        DialogLoadingUtil.hidn();

        // All earlier screens, LoginActivity included, are closed before MainActivity starts, so
        // back from MainActivity cannot return to the login flow.
        AppManager.getAppManager().finishAllActivity();
        SPUtils.put("user_id_a", mData.getId());
        NourishApplication.getInstance().setUserInfo(mData.getId());
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onpassSuccess(String mData) {
        showToast("绑定成功,请登录");
        finish();
    }

    @Override
    public void onSuccessCode(String mData) {
        DialogLoadingUtil.hidn();
        // The countdown starts only after the server confirms the code was sent. Until then the
        // button stays unclickable, having been disabled at the click.
        code();
    }

    /**
     * Counts down once per second, starting one second after the call. From 60 it shows 59 down to
     * 1 seconds. At 0 it restores the label and colour, makes the button clickable again and
     * resets time to 60 for the next request. A value of -1 stops the loop early.
     */
    private void code() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (time == -1) {
                    return;
                }
                time--;
                register_tv_code.setTextColor(ContextCompat.getColor(LoginsActivity.this, R.color.color_888888));
                register_tv_code.setText("已发送(" + time + "s)");
                if (time == 0) {
                    register_tv_code.setTextColor(ContextCompat.getColor(LoginsActivity.this, R.color.color_333333));
                    register_tv_code.setText("获取验证码");
                    register_tv_code.setClickable(true);
                    time = 60;
                    return;
                }
                //循环调用自身，实现一个定时器功能
                Handler handler = new Handler();
                // Re-posts the same runnable, so each tick schedules the next until time reaches
                // 0.
                handler.postDelayed(this, 1000);
            }
        }, 1000);
    }

    @Override
    public void onFail(String mErr) {
        DialogLoadingUtil.hidn();
        // "201" means the phone step needs a password step next. The same openid, name and type go
        // to LoginsPassActivity along with the entered mobile, and this screen closes.
        if (mErr.equals("201")) {
            if (typeId == 1) {
                Intent intent = new Intent(LoginsActivity.this, LoginsPassActivity.class).putExtra("type", 1)
                        .putExtra("openid", openid).putExtra("name", name).putExtra("mobile", edit_phone.getText().toString());
                startActivity(intent);
                finish();
            } else {
                Intent intent = new Intent(LoginsActivity.this, LoginsPassActivity.class).putExtra("type", 2)
                        .putExtra("openid", openid).putExtra("name", name).putExtra("mobile", edit_phone.getText().toString());
                startActivity(intent);
                finish();
            }

        } else {
            // time is still 60 only when no countdown is running, so a failed code request makes
            // the button usable again without cutting short an active countdown.
            if (time == 60) {
                register_tv_code.setClickable(true);
            }
            showToast(mErr);
        }

    }

    private int time = 60;
    private View.OnClickListener clicks = v -> {
        switch (v.getId()) {
            case R.id.tv_close:
                finish();
                break;
            case R.id.tv_login:
                // Phone and code are validated in turn, and the first failure stops with a toast.
                // A phone longer than 11 characters passes this check.
                String phone = edit_phone.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    showToast("请输入登录手机号");
                    return;
                } else if (phone.length() < 11) {
                    showToast("请输入正确手机号");
                    return;
                }
                if (TextUtils.isEmpty(register_edit_code.getText().toString())) {
                    showToast("请输入验证码");
                    return;
                }

                SPUtils.put("user_phone", phone);
                DialogLoadingUtil.showLoading(this);
                // typeId is sent as text, e.g. 1 becomes "1", together with the code, openid,
                // nickname and phone.
                LoginsPresenter.getInstance().onphone(register_edit_code.getText().toString(), typeId + "", openid, name, phone, LoginsActivity.this);
                break;
            case R.id.register_tv_code:
                // Only emptiness is checked before requesting a code; the length rule applies only
                // at login.
                if (TextUtils.isEmpty(edit_phone.getText().toString())) {
                    ToastUtils.showToastApplication("请输入手机号");
                    return;
                }
                // The button stays disabled until the countdown ends or onFail re-enables it,
                // which prevents repeated requests while one is pending.
                register_tv_code.setClickable(false);
                DialogLoadingUtil.showLoading(this);
                presenter.getCode(edit_phone.getText().toString(), LoginsActivity.this);
                break;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 绑定Activity
        ButterKnife.bind(this);
    }

    @Override
    public int initLayout() {
        return R.layout.activity_logins;
    }

}
