/*
 * Runs a two-step sign-up on one screen. Step one takes a phone number, an SMS code and the
 * agreement checkbox, and sends them through the LoginPresenter singleton. On success the code
 * field is turned into a password field and the button label changes to "开始使用". That label is what
 * makes the next confirm tap send phone and password as step two. Requesting a code disables its
 * button and, once the server confirms, starts a 60-second countdown. Step-two success stores the
 * returned id, opens MainActivity and finishes LoginActivity.
 */
package com.dradera.nourish.view.login.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.dradera.nourish.MainActivity;
import com.dradera.nourish.R;
import com.dradera.nourish.base.AppManager;
import com.dradera.nourish.base.BaseActivity;
import com.dradera.nourish.utils.LogUtil;
import com.dradera.nourish.utils.SPUtils;
import com.dradera.nourish.utils.ToastUtils;
import com.dradera.nourish.utils.dialogs.DialogLoadingUtil;
import com.dradera.nourish.view.c.ui.nourish.FuWuActivity;
import com.dradera.nourish.view.login.presenter.LoginPresenter;
import com.dradera.nourish.view.login.viewer.ICodeViewer;
import com.dradera.nourish.view.login.viewer.IRegisterViewer;

public class RegisterActivity extends BaseActivity implements IRegisterViewer, ICodeViewer {
    private TextView tvLeft;
    private TextView registerSubmission;
    private EditText userPhone;
    private EditText userCode;
    private EditText userYqCode;
    private TextView mCodeTv;
    private TextView mNoCodeTv;
    private TextView gotoPwd;
    private RelativeLayout phoneRl;
    private LoginPresenter presenter;
    /**
     * Countdown seconds for the code button; 60 also marks the idle state, which onFail checks
     * before re-enabling the button and which code() restores when a countdown ends.
     */
    private int time = 60;
    private String mCode;
    /**
     * Agreement checkbox state: 0 is unchecked and 1 is checked; step one refuses to submit while
     * it is 0.
     */
    private int type = 0;
    /**
     * These four views are filled by RegisterActivity_ViewBinding, and initView calls methods on
     * them, so binding must happen before initView runs.
     */
    @BindView(R.id.tv_xieyi)
    TextView tv_xieyi;
    @BindView(R.id.tv_yinsi)
    TextView tv_yinsi;


    @BindView(R.id.ll_xieyi)
    LinearLayout ll_xieyi;
    @BindView(R.id.ll_xieyiall)
    LinearLayout ll_xieyiall;
    private View.OnClickListener clicks = v -> {
        switch (v.getId()) {
            case R.id.tv_xieyi:
                // Both links open FuWuActivity and differ only in the String "type" extra, "2" or
                // "3".
                startActivity(new Intent(this, FuWuActivity.class).putExtra("type", "2"));
                break;
            case R.id.tv_yinsi:
                startActivity(new Intent(this, FuWuActivity.class).putExtra("type", "3"));
                break;
            // Tapping the agreement row flips type and swaps the box drawable to match.
            case R.id.ll_xieyiall:
                if (type == 1) {
                    type = 0;
                    ll_xieyi.setBackground(getResources().getDrawable(R.drawable.kuang_n));
                } else {
                    type = 1;
                    ll_xieyi.setBackground(getResources().getDrawable(R.drawable.kuang_s));
                }
                break;
            case R.id.tv_close:
                finish();
                break;
            case R.id.register_tv_code:
                String phone = userPhone.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showToastApplication("请输入手机号");
                    return;
                }
                DialogLoadingUtil.showLoading(RegisterActivity.this);
                // The button is disabled before the request so repeated taps do not send several
                // codes; it becomes clickable again when the countdown ends or in onFail.
                mCodeTv.setClickable(false);
                presenter.getCode(phone, this);
                break;

            case R.id.register_confirm:

                String userPhoneS = userPhone.getText().toString();
                String userCodeS = userCode.getText().toString();
                String userYqS = userYqCode.getText().toString();
                userYqS = userYqS.trim();
                // The step is told apart by the button label set in onSuccessRegister1. In step
                // two, userCode holds the new password, and the phone field, though hidden, still
                // supplies its text.
                if ("开始使用".equals(registerSubmission.getText().toString())) {

                    if (TextUtils.isEmpty(userCodeS)) {
                        ToastUtils.showToastApplication("请输入密码");
                        return;
                    }

                    if (TextUtils.isEmpty(userYqS)) {
                        userYqS = "";
                    }

                    DialogLoadingUtil.showLoading(RegisterActivity.this);

                    presenter.toRegister2(userPhoneS, userCodeS, userYqS, this);
                } else {
                    if (TextUtils.isEmpty(userPhoneS)) {
                        ToastUtils.showToastApplication("请输入手机号");
                        return;
                    }
                    if (TextUtils.isEmpty(userCodeS)) {
                        ToastUtils.showToastApplication("请输入验证码");
                        return;
                    }
                    // Only step one requires a non-empty phone, a non-empty code and the agreement
                    // to be checked.
                    if (type == 0) {
                        ToastUtils.showToastApplication("阅读并同意用户协议和隐私政策");
                        return;
                    }

                    if (TextUtils.isEmpty(userYqS)) {
                        userYqS = "";
                    }
                    DialogLoadingUtil.showLoading(RegisterActivity.this);
                    presenter.toRegister1(userPhoneS, userCodeS, userYqS, this);
                }
                break;

            default:
                break;
        }
    };

    @Override
    public int initLayout() {
        return R.layout.activity_register;
    }

    @Override
    public void initView() {
        tvLeft = (TextView) findViewById(R.id.tv_close);
        tvLeft.setOnClickListener(clicks);
        userPhone = (EditText) findViewById(R.id.register_edit_phone);
        userCode = (EditText) findViewById(R.id.register_edit_code);
        userYqCode = (EditText) findViewById(R.id.register_edit_yaoqing);

        initEdit(userPhone);
        initEdit(userCode);

        mCodeTv = (TextView) findViewById(R.id.register_tv_code);
        mCodeTv.setOnClickListener(clicks);
        mNoCodeTv = (TextView) findViewById(R.id.register_no_code);
        mNoCodeTv.setOnClickListener(clicks);

        registerSubmission = (TextView) findViewById(R.id.register_confirm);
        registerSubmission.setOnClickListener(clicks);
        tv_yinsi.setOnClickListener(clicks);
        tv_xieyi.setOnClickListener(clicks);
        ll_xieyiall.setOnClickListener(clicks);

        gotoPwd = (TextView) findViewById(R.id.register_gotopwd);
        phoneRl = (RelativeLayout) findViewById(R.id.register_edit_phonerl);
        presenter = LoginPresenter.getInstance();
    }


    /**
     * Watches the phone and code fields in both steps. Once both are non-empty, the button gets
     * the active background and is enabled; clearing a field restores the other background but
     * does not disable the button.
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
                String phone = userPhone.getText().toString().trim();
                String pwd = userCode.getText().toString().trim();
                if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(pwd)) {
                    registerSubmission.setBackground(ContextCompat.getDrawable(RegisterActivity.this, R.drawable.bg_ctoc_radius20dp));
                } else {
                    registerSubmission.setBackground(ContextCompat.getDrawable(RegisterActivity.this, R.drawable.bg_ctoc_radius20dp2));
                    registerSubmission.setEnabled(true);
                }
                String value = editText.getText().toString().trim();
                // password fields are not logged
                if (!(editText.getTransformationMethod() instanceof PasswordTransformationMethod)) {
                    LogUtil.iYx("--当前字符--" + s + "---=---" + value);
                }
            }
        });
    }

    /**
     * Runs a one-second tick on a Handler bound to the calling thread's looper, reposting itself
     * until time reaches 0. Starting from 60, the label reads "已发送(59s)" after one second. After
     * sixty ticks, the label, colour and clickability are restored and time is reset to 60 for the
     * next request.
     */
    private void code() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (time == -1) {
                    return;
                }
                time--;
                mCodeTv.setTextColor(ContextCompat.getColor(RegisterActivity.this, R.color.color_888888));
                mCodeTv.setText("已发送(" + time + "s)");
                if (time == 0) {
                    mCodeTv.setTextColor(ContextCompat.getColor(RegisterActivity.this, R.color.color_333333));
                    mCodeTv.setText("获取验证码");
                    mCodeTv.setClickable(true);
                    time = 60;
                } else {
                    new Handler().postDelayed(this, 1000);
                }
            }
        }, 1000);
    }

    @Override
    public void onSuccessCode(String data) {
        DialogLoadingUtil.hidn();
        // The countdown starts only after the server confirms the code was sent.
        code();
    }

    @Override
    public void onSuccessRegister1(String data) {
        DialogLoadingUtil.hidn();
        gotoPwd.setText("继续完善账户");
        // Turns the code field into the step-two password field: it is cleared, capped at 20
        // characters of letters, digits and the dot, given a new hint and masked, which also stops
        // initEdit from logging it.
        userCode.setText("");
        userCode.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        userCode.setKeyListener(DigitsKeyListener.getInstance("0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLIMNOPQRSTUVWXYZ."));
        userCode.setHint("请设置密码");
        userCode.setTypeface(Typeface.DEFAULT);
        userCode.setTransformationMethod(new PasswordTransformationMethod());
        userCode.setTransformationMethod(PasswordTransformationMethod.getInstance());
        // The new label switches the confirm click to step two; hiding the phone row, the no-code
        // link, the invite field and the agreement row leaves only the password visible.
        registerSubmission.setText("开始使用");
        phoneRl.setVisibility(View.GONE);
        mNoCodeTv.setVisibility(View.GONE);
        userYqCode.setVisibility(View.GONE);
        ll_xieyiall.setVisibility(View.GONE);
    }

    @Override
    public void onSuccessRegister2(String data) {
        DialogLoadingUtil.hidn();
        // The returned string is stored as the user id, and LoginActivity is finished through
        // AppManager along with this screen.
        SPUtils.put("user_id_a", data);
        startActivity(new Intent(RegisterActivity.this, MainActivity.class));
        AppManager.getAppManager().finishActivity(LoginActivity.class);
        finish();
    }

    @Override
    public void onFail(String data) {
        DialogLoadingUtil.hidn();
        // Re-enables the code button after a failure unless a countdown is running.
        if (time == 60) {
            mCodeTv.setClickable(true);
        }
        ToastUtils.showToastApplication(data);
    }
}
