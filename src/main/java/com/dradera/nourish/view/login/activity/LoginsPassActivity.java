/*
 * Collects a password and optional invite code to finish binding an account identified by the
 * openid, name, mobile and numeric type passed in the launching Intent. initView reads those
 * extras once and wires one shared click listener. A login tap checks that the password is
 * non-empty, shows the loading dialog and hands everything to the LoginsPresenter singleton with
 * this activity as the viewer. Results come back through the viewer callbacks: the WeChat, QQ and
 * general success paths store the returned id under "user_id_a", register it with
 * NourishApplication and open MainActivity, while onFail hides the dialog and toasts the server
 * message.
 */
package com.dradera.nourish.view.login.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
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
import com.dradera.nourish.view.login.viewer.ILoginViewer;
import com.dradera.nourish.view.login.viewer.ILoginsViewer;

public class LoginsPassActivity extends BaseActivity implements ILoginViewer, ILoginsViewer {

    //关闭
    private TextView tvClose;

    private EditText edit_phone;

    private EditText edit_pwd;

    private EditText register_edit_yaoqing;

    //记住密码
    private TextView tvRemberPwd;
    //忘记密码
    private TextView tvForgetPwd;
    //登录
    private TextView tvLogin;
    //注册
    private TextView tvRegister;

    private LoginPresenter presenter;

    private boolean isRemberPwd = false;

    private ImageView login_wechat;
    private ImageView login_qq;

    private String openid;
    private String name;
    private String mobile;
    private int typeId;

    /**
     * One listener serves every clickable view, but only the close and login ids have cases, so
     * taps on register, remember-password, forgot-password, the two social icons and the invite
     * field reach default and do nothing.
     */
    private View.OnClickListener clicks = v -> {
        switch (v.getId()) {
            case R.id.tv_close:
                finish();
                break;
            case R.id.tv_login:
                //点登录按钮
                String pwd = edit_pwd.getText().toString();
                // The password is checked untrimmed, so a value of only spaces passes this check
                // and is sent as typed.
                if (TextUtils.isEmpty(pwd)) {
                    showToast("请输入密码");
                    return;
                }
                // The invite code is trimmed and may be empty; it is sent either way.
                String yaoqing = register_edit_yaoqing.getText().toString().trim();
                DialogLoadingUtil.showLoading(this);
                // typeId becomes a String by concatenation, so a launch without a "type" extra
                // sends "0".
                LoginsPresenter.getInstance().onPassphone("" + typeId, openid, name, mobile, pwd, yaoqing, this);
                break;

            default:
                break;
        }
    };

    @Override
    public int initLayout() {
        return R.layout.activity_loginss;
    }

    @Override
    public void initView() {
        StatusBarUtil.setStatusTextColor(false, this);
        register_edit_yaoqing = (EditText) findViewById(R.id.register_edit_yaoqing);
        tvClose = (TextView) findViewById(R.id.tv_close);
        tvClose.setOnClickListener(clicks);
        edit_phone = (EditText) findViewById(R.id.login_edit_phone);
        edit_pwd = (EditText) findViewById(R.id.login_edit_pwd);
        // Caps the password at 20 characters and limits typed input to ASCII letters, digits and
        // the dot.
        edit_pwd.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        edit_pwd.setKeyListener(DigitsKeyListener.getInstance("0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLIMNOPQRSTUVWXYZ."));
        edit_pwd.setHint("请输入密码");
        // Resets the typeface to the default and masks the typed characters; the second
        // setTransformationMethod call replaces the first with the shared instance.
        edit_pwd.setTypeface(Typeface.DEFAULT);
        edit_pwd.setTransformationMethod(new PasswordTransformationMethod());
        edit_pwd.setTransformationMethod(PasswordTransformationMethod.getInstance());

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
        register_edit_yaoqing.setOnClickListener(clicks);
        // The binding identity comes only from these Intent extras; a missing string extra leaves
        // its field null, and that null is what reaches the presenter.
        this.openid=getIntent().getStringExtra("openid");
        this.name=getIntent().getStringExtra("name");
        this.mobile=getIntent().getStringExtra("mobile");
        this.typeId=getIntent().getIntExtra("type",0);
    }

    /**
     * 把px转换成dip
     *
     * @param context Context
     * @param pxValue float
     * @return int
     */
    public static int px2dip(Context context, float pxValue) {
        // Divides by density and adds 0.5 before truncating, which rounds to the nearest dip: 30
        // px at density 2.0 gives 15.5, cast to 15, while 31 px gives 16.0, cast to 16.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }


    /**
     * Attaches a watcher that, after each edit, restyles and enables the login button from the
     * phone and password fields and logs the edited field's current text.
     */
    private void initEdit(EditText editText) {

        editText.addTextChangedListener(new TextWatcher() {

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
                if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(pwd) || phone.length() != 11) {
                    tvLogin.setBackground(ContextCompat.getDrawable(LoginsPassActivity.this, R.drawable.bg_ctoc_radius20dp2));
                    tvLogin.setEnabled(true);
                } else {
                    tvLogin.setBackground(ContextCompat.getDrawable(LoginsPassActivity.this, R.drawable.bg_ctoc_radius20dp2));
                    tvLogin.setEnabled(true);
                }
                String value = editText.getText().toString().trim();
                LogUtil.iYx("--当前字符--" + s + "---=---" + value);
            }
        });
    }

    @Override
    public void onSuccessLoginPhone(LoginBean mData) {
        // A successful phone binding only toasts and closes this screen; no id is stored on this
        // path.
        showToast("绑定成功");
        finish();
    }

    @Override
    public void onSuccessWeChat(LoginBean mData) {
        // WeChat and QQ success both persist the id, set the application user and replace this
        // screen with MainActivity without touching other open activities.
        DialogLoadingUtil.hidn();
        SPUtils.put("user_id_a", mData.getId());
        NourishApplication.getInstance().setUserInfo(mData.getId());
        startActivity(new Intent(LoginsPassActivity.this, MainActivity.class));
        finish();
    }

    @Override
    public void onSuccessQQ(LoginBean mData) {
        DialogLoadingUtil.hidn();
        SPUtils.put("user_id_a", mData.getId());
        NourishApplication.getInstance().setUserInfo(mData.getId());
        startActivity(new Intent(LoginsPassActivity.this, MainActivity.class));
        finish();
    }

    @Override
    public void onSuccess(LoginBean mData) {
        DialogLoadingUtil.hidn();
        // Unlike the social callbacks, this first finishes the activities tracked by AppManager,
        // then persists the id and opens MainActivity.
        AppManager.getAppManager().finishAllActivity();
        SPUtils.put("user_id_a", mData.getId());
        NourishApplication.getInstance().setUserInfo(mData.getId());

        startActivity(new Intent(LoginsPassActivity.this, MainActivity.class));
        finish();
    }

    @Override
    public void onpassSuccess(String mData) {
        // Toasts a prompt to log in and closes this screen.
        showToast("注册成功,请登录");
        finish();
    }

    @Override
    public void onFail(String data) {
        // Hides the loading dialog shown by the login tap before showing the error text.
        DialogLoadingUtil.hidn();
        ToastUtils.showToastApplication(data);
    }

}
