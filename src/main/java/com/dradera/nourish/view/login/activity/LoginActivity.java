/*
 * Presents phone-and-password login plus WeChat and QQ sign-in, and starts the push, share and
 * customer-chat SDKs when the view is built. initView routes every control to one click listener,
 * restores remembered credentials, and shows the agreement dialog until it has been accepted.
 * Clicks pass either the credentials or a social openid to the shared LoginPresenter, which
 * answers through the ILoginViewer callbacks. On success the user id is stored and MainActivity
 * opens; error "201" hands the openid and nickname on to LoginsActivity. The agreement toggle held
 * in typeid must be on before any login path runs.
 */
package com.dradera.nourish.view.login.activity;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.jiguang.share.android.api.AuthListener;
import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.Platform;
import cn.jiguang.share.android.api.PlatformConfig;
import cn.jiguang.share.android.model.BaseResponseInfo;
import cn.jiguang.share.android.model.UserInfo;
import cn.jiguang.share.qqmodel.QQ;
import cn.jiguang.share.wechat.Wechat;
import cn.jpush.android.api.BasicPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;

import com.hyphenate.chat.ChatClient;
import com.dradera.nourish.MainActivity;
import com.dradera.nourish.NourishApplication;
import com.dradera.nourish.R;
import com.dradera.nourish.base.AppManager;
import com.dradera.nourish.base.BaseActivity;
import com.dradera.nourish.common.DialogAgreement;
import com.dradera.nourish.utils.LogUtil;
import com.dradera.nourish.utils.SPUtils;
import com.dradera.nourish.utils.StatusBarUtil;
import com.dradera.nourish.utils.dialogs.DialogLoadingUtil;
import com.dradera.nourish.view.c.ui.nourish.FuWuActivity;
import com.dradera.nourish.view.login.bean.LoginBean;
import com.dradera.nourish.view.login.presenter.LoginPresenter;
import com.dradera.nourish.view.login.viewer.ILoginViewer;

public class LoginActivity extends BaseActivity implements ILoginViewer {

    private TextView tvRemberPwd, tvClose, text, tv_xieyi, tv_yinsi, ck_xieyi;
    private LinearLayout ll_xieyi;
    private TextView tvForgetPwd;
    /**
     * Mirrors the "is_rember_pwd" preference and is flipped by tv_rember_pwd; at login it decides
     * whether the password is written to preferences or blanked.
     */
    private boolean isRemberPwd = false;
    private TextView tvRegister;
    private EditText edit_phone;

    private EditText edit_pwd;
    private TextView tvLogin;

    private ImageView login_wechat, login_qq;

    private LoginPresenter presenter;
    /**
     * Platform of the current social login: 1 for WeChat, 2 for QQ. The auth listener sets it
     * before calling the presenter, and onFail reads it to choose the "type" extra for
     * LoginsActivity.
     */
    private int type = 1;

    @Override
    public void initView() {
        StatusBarUtil.setStatusTextColor(false, this);
        ChatClient.getInstance().init(LoginActivity.this, new ChatClient.Options().setAppkey("YOUR_KEFU_APP_KEY").setTenantId("YOUR_KEFU_TENANT_ID"));

        // WeChat and QQ credentials for the share SDK; JShareInterface.init must run before the
        // getUserInfo calls in the click listener.
        PlatformConfig platformConfig = new PlatformConfig()
                .setWechat("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET")
                .setQQ("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
        // JPush is initialised first, and only then is the custom notification builder registered
        // in JpushSet.
        JPushInterface.init(this);
        JpushSet();
        JShareInterface.init(this, platformConfig);

        ck_xieyi = (TextView) findViewById(R.id.ck_xieyi);

        tv_xieyi = (TextView) findViewById(R.id.tv_xieyi);
        tv_yinsi = (TextView) findViewById(R.id.tv_yinsi);
        ck_xieyi = (TextView) findViewById(R.id.ck_xieyi);
        text = (TextView) findViewById(R.id.text);
        ll_xieyi = (LinearLayout) findViewById(R.id.ll_xieyi);
        ll_xieyi.setOnClickListener(clicks);
        text.setOnClickListener(clicks);
        tv_yinsi.setOnClickListener(clicks);
        tv_xieyi.setOnClickListener(clicks);
        ck_xieyi.setOnClickListener(clicks);


        tvClose = (TextView) findViewById(R.id.tv_close);
        tvClose.setOnClickListener(clicks);
        edit_phone = (EditText) findViewById(R.id.login_edit_phone);
        edit_pwd = (EditText) findViewById(R.id.login_edit_pwd);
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
        // Both fields get the same watcher, so the login button state is re-evaluated whenever
        // either the phone or the password changes.
        initEdit(edit_phone);
        initEdit(edit_pwd);
        // With "remember" on, both fields are refilled from preferences; setting the text also
        // fires the watchers, so the button state matches the restored values.
        isRemberPwd = (boolean) SPUtils.get("is_rember_pwd", false);
        if (isRemberPwd) {
            edit_phone.setText(SPUtils.getString("user_phone", ""));
            edit_pwd.setText(SPUtils.getString("user_pwd", ""));
            tvRemberPwd.setSelected(true);
        }
        presenter = LoginPresenter.getInstance();
        // The dialog appears on every start until acceptance is stored. State 2 records
        // acceptance. Any other state posts a check to the view queue, so the flag is read after
        // the callback returns, and every activity is closed if it is still unset.
        if (!(boolean) SPUtils.get("agreement_accepted", false))
            new DialogAgreement(this, state -> {
                if (state == 2) SPUtils.put("agreement_accepted", true);
                else tvClose.post(() -> { if (!(boolean) SPUtils.get("agreement_accepted", false)) AppManager.getAppManager().finishAllActivity(); });
            }).show();
    }

    private void JpushSet() {
        BasicPushNotificationBuilder builder = new BasicPushNotificationBuilder(this);
        // Notifications built with builder id 1 use the launcher icon and the default sound,
        // vibration and lights.
        builder.statusBarDrawable = R.mipmap.ic_launcher;
        builder.notificationDefaults = Notification.DEFAULT_ALL;  // 设置为默认的声音和震动
        JPushInterface.setPushNotificationBuilder(1, builder);
    }

    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
     */
    public static int px2dip(Context context, float pxValue) {
        // Divides by screen density and adds 0.5 before truncating, which rounds to the nearest
        // dp: 45 px at density 2.0 gives 22.5 + 0.5 = 23.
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

                // The button is enabled only when the password is non-empty and the trimmed phone
                // has exactly 11 characters. A 10-character phone keeps the disabled background,
                // and so does a 12-character one.
                if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(pwd) && phone.length() == 11) {
                    tvLogin.setBackground(ContextCompat.getDrawable(LoginActivity.this, R.drawable.bg_ctoc_radius20dp2));
                    tvLogin.setEnabled(true);
                } else {
                    tvLogin.setBackground(ContextCompat.getDrawable(LoginActivity.this, R.drawable.bg_ctoc_radius20dp));
                    tvLogin.setEnabled(false);
                }
                String newStr = mEdit.getText().toString().trim();
                // 不在日志中输出密码
                if (mEdit != edit_pwd) {
                    LogUtil.iYx("--当前字符--" + s + "---=---" + newStr);
                }
            }
        });
    }

    @Override
    public void onSuccessLoginPhone(LoginBean mData) {
        SPUtils.put("user_id_a", mData.getId());
        // Masks the middle of the number for display, e.g. "12345678901" becomes "123****8901". A
        // phone shorter than 7 characters would make substring(7) throw.
        SPUtils.put("user_name", mData.getPhone().substring(0, 3) + "****" + mData.getPhone().substring(7));
        NourishApplication.getInstance().setUserInfo(mData.getId());
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onSuccessWeChat(LoginBean mData) {
        // The loading dialog shown for social login is hidden here and in onFail.
        DialogLoadingUtil.hidn();
        SPUtils.put("user_id_a", mData.getId());
        NourishApplication.getInstance().setUserInfo(mData.getId());
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onSuccessQQ(LoginBean mData) {
        DialogLoadingUtil.hidn();
        SPUtils.put("user_id_a", mData.getId());
        NourishApplication.getInstance().setUserInfo(mData.getId());
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onFail(String mErr) {
        DialogLoadingUtil.hidn();
        // "201" sends the user to LoginsActivity to bind a phone. It passes the openid and name
        // captured in the auth callback, plus type 1 or 2 taken from the platform last used.
        if (mErr.equals("201")) {
            if (type == 1) {
                Intent intent = new Intent(this, LoginsActivity.class).putExtra("type", 1)
                        .putExtra("openid", openid).putExtra("name", name);
                startActivity(intent);
            } else {
                Intent intent = new Intent(this, LoginsActivity.class).putExtra("type", 2)
                        .putExtra("openid", openid).putExtra("name", name);
                startActivity(intent);
            }
        } else {
            // Any other error text is shown to the user as it is.
            showToast(mErr);
        }
    }

    // 授权回调
    private AuthListener listener = new AuthListener() {
        // Only user-info results are acted on; other actions or response types are ignored. The
        // openid and nickname are kept in fields because onFail may need them later.
        @Override
        public void onComplete(Platform platform, int action, BaseResponseInfo data) {
            if (data instanceof UserInfo) {
                if (action == Platform.ACTION_USER_INFO) {
                    UserInfo info = (UserInfo) data;
                    openid = info.getOpenid();
                    name = info.getName();
                    String imageUrl = info.getImageUrl();
                    int gender = info.getGender();
                    String originData = data.getOriginData();
                    String finalFlag = "获取个人信息成功:" + data.toString();
                    String content = "openiid:" + openid + ",name:" + name + ",gender:" + gender + ",imageUrl:" + imageUrl + ":::::" + finalFlag;
                    LogUtil.iYx(content);
                    LogUtil.iYx("originData:" + originData);
                    // For social logins the stored user_name is the platform nickname, not the
                    // masked phone used by phone login.
                    SPUtils.put("user_name", name);
                    // Any platform other than WeChat is treated as QQ; this assumes only those two
                    // can reach this callback.
                    if (platform.getName().equals(Wechat.Name)) {
                        type = 1;
                        presenter.loginWeChat(openid, LoginActivity.this);
                    } else {
                        type = 2;
                        presenter.loginQQ(openid, LoginActivity.this);
                    }
                }
            }
        }

        @Override
        public void onError(Platform platform, int action, int errorCode, Throwable error) {
            // Only logs the error. finalFlag stays null for actions other than user info, so the
            // log then reads "null".
            String finalFlag = null;
            if (action == Platform.ACTION_USER_INFO) {
                finalFlag = "获取个人信息失败";
            }
            String content = "onError:" + platform + ",action:" + action + ",error:" + errorCode + ":::::" + finalFlag;
            LogUtil.iYx(content);
        }

        @Override
        public void onCancel(Platform platform, int action) {
            String finalFlag = null;
            if (action == Platform.ACTION_USER_INFO) {
                finalFlag = "取消获取个人信息";
            }
            String content = "onCancel:" + platform + ",action:" + action + ":::::" + finalFlag;
            LogUtil.iYx(content);
        }
    };
    /**
     * Agreement checkbox state: 0 unchecked, 1 checked. It gates QQ, WeChat and phone login alike.
     */
    private int typeid = 0;
    private String openid;
    private String name;
    private View.OnClickListener clicks = v -> {
        switch (v.getId()) {
            case R.id.tv_close:
                // Closing finishes every activity held by AppManager, not just this screen.
                AppManager.getAppManager().finishAllActivity();
                break;
            case R.id.login_qq:
                if (typeid == 0) {
                    showToast("请阅读并同意用户使用协议");
                    return;
                }
                JShareInterface.getUserInfo(QQ.Name, listener);
                break;
            case R.id.login_wechat:
                if (typeid == 0) {
                    showToast("请阅读并同意用户使用协议");
                    return;
                }
                JShareInterface.getUserInfo(Wechat.Name, listener);
                break;
            case R.id.tv_login:
                if (typeid == 0) {
                    showToast("请阅读并同意用户使用协议");
                    return;
                }
                // Input is checked in this order: empty phone, then phone shorter than 11, then
                // empty password. Each failure shows a toast and stops before anything is saved.
                String phone = edit_phone.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    showToast("请输入登录手机号");
                    return;
                } else if (phone.length() < 11) {
                    showToast("请输入正确手机号");
                    return;
                }
                String pwd = edit_pwd.getText().toString();
                if (TextUtils.isEmpty(pwd)) {
                    showToast("请输入登录密码");
                    return;
                }

                // The phone is always saved. The password is saved only while "remember" is on;
                // otherwise an empty string overwrites any earlier value.
                SPUtils.put("user_phone", phone);
                SPUtils.put("user_pwd", isRemberPwd ? pwd : "");
                // The loading dialog stays up until a presenter callback hides it.
                DialogLoadingUtil.showLoading(this);
                presenter.loginPhone(phone, pwd, LoginActivity.this);
                break;
            case R.id.tv_register:
                startActivity(new Intent(this, RegisterActivity.class));
                break;
            case R.id.tv_rember_pwd:
                // The new state is written to preferences at once, so it survives even if no login
                // follows.
                if (isRemberPwd) {
                    isRemberPwd = false;
                    SPUtils.put("is_rember_pwd", isRemberPwd);
                    tvRemberPwd.setSelected(isRemberPwd);
                } else {
                    isRemberPwd = true;
                    SPUtils.put("is_rember_pwd", isRemberPwd);
                    tvRemberPwd.setSelected(isRemberPwd);
                }
                break;
            case R.id.tv_forget_pwd:
                startActivity(new Intent(this, ForgetPwdActivity.class));
                break;
            case R.id.ll_xieyi://勾选协议
            case R.id.ck_xieyi://勾选协议
            case R.id.text://勾选协议
                // All three views toggle the same flag. The check mark is shown by swapping the
                // background of ck_xieyi between a transparent colour and the a29 image.
                if (typeid == 1) {
                    typeid = 0;
                    ck_xieyi.setBackgroundColor(getResources().getColor(R.color.transparent));
                } else {
                    typeid = 1;
                    ck_xieyi.setBackground(getResources().getDrawable(R.mipmap.a29));
                }
                break;
            case R.id.tv_xieyi:
                // The "type" extra tells FuWuActivity which document to show: "2" from tv_xieyi,
                // "3" from tv_yinsi.
                startActivity(new Intent(this, FuWuActivity.class).putExtra("type", "2"));
                break;
            case R.id.tv_yinsi:
                startActivity(new Intent(this, FuWuActivity.class).putExtra("type", "3"));
                break;
        }
    };

    @Override
    public int initLayout() {
        return R.layout.activity_login;
    }

    @Override
    public void onBackPressed() {
        // After the default back handling finishes this screen, every other activity is closed as
        // well, so back leaves the app.
        super.onBackPressed();
        AppManager.getAppManager().finishAllActivity();
    }
}
