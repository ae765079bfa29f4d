/*
 * Lets the user change their account password. initView sets up three masked password fields, and
 * a tap on the submit view runs checks before anything is sent. If the checks pass, it shows a
 * loading indicator and passes the old password and the confirmed new password to the shared
 * DPresenter. The presenter answers through onSuccessSetPassw or onFail, and both callbacks hide
 * the indicator that the click showed.
 */
package com.dradera.nourish.view.d.activity;

import android.graphics.Typeface;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradera.nourish.R;
import com.dradera.nourish.base.BaseActivity;
import com.dradera.nourish.utils.StatusBarUtil;
import com.dradera.nourish.view.d.presenter.DPresenter;
import com.dradera.nourish.view.d.viewer.ISetPasswViewer;

/**
 * Describe: 修改密码
 */
public class SetPsdActivity extends BaseActivity implements ISetPasswViewer{

    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_login)
    TextView tv_login;
    @BindView(R.id.et_oldpsw)
    EditText et_oldpsw;
    @BindView(R.id.et_psd)
    EditText newPswEt;
    @BindView(R.id.et_psd2)
    EditText confirmPswEt;
    private String UID;
    private int time = 60;

    @Override
    public int initLayout() {
        return R.layout.activity_set_psd;
    }


    @Override
    public void initView() {
        StatusBarUtil.setStatusTextColor(true, this);
        // Each field holds at most 20 characters. The DigitsKeyListener rejects any typed
        // character that is not in its listed set of letters, digits and dot.
        et_oldpsw.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        et_oldpsw.setKeyListener(DigitsKeyListener.getInstance("0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLIMNOPQRSTUVWXYZ."));
        et_oldpsw.setHint("输入原密码");
        et_oldpsw.setTypeface(Typeface.DEFAULT);
        et_oldpsw.setTransformationMethod(new PasswordTransformationMethod());
        et_oldpsw.setTransformationMethod(PasswordTransformationMethod.getInstance());

        newPswEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        newPswEt.setKeyListener(DigitsKeyListener.getInstance("0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLIMNOPQRSTUVWXYZ."));
        newPswEt.setHint("设置新密码");
        newPswEt.setTypeface(Typeface.DEFAULT);
        newPswEt.setTransformationMethod(new PasswordTransformationMethod());
        newPswEt.setTransformationMethod(PasswordTransformationMethod.getInstance());

        confirmPswEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        confirmPswEt.setKeyListener(DigitsKeyListener.getInstance("0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLIMNOPQRSTUVWXYZ."));
        confirmPswEt.setHint("再次输入密码");
        confirmPswEt.setTypeface(Typeface.DEFAULT);
        confirmPswEt.setTransformationMethod(new PasswordTransformationMethod());
        confirmPswEt.setTransformationMethod(PasswordTransformationMethod.getInstance());

    }


    /**
     * The back arrow and the submit view both come here, and the view id picks the branch.
     */
    @OnClick({R.id.tv_left, R.id.tv_login})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.tv_login:

                // Checks run in a fixed order: old password present, then both new entries
                // present, then the new entries equal. Each failure shows its own toast and
                // returns before showLoading, so bad input sends no request and shows no spinner.
                // For example, old "abc", new "a1" and confirm "a2" pass the first two checks and
                // stop at the third.
                if (TextUtils.isEmpty(et_oldpsw.getText().toString())) {
                    showToast("请输入旧密码");
                    return;
                }

                String psd = newPswEt.getText().toString();
                String psw2 = confirmPswEt.getText().toString();
                if (TextUtils.isEmpty(psd) || TextUtils.isEmpty(psw2)) {
                    showToast("请输入密码");
                    return;
                }
                if (!psd.equals(psw2)) {
                    showToast("两次密码输入不一致");
                    return;
                }
                showLoading();
                // psw2 is sent as the new password, and psd.equals(psw2) already holds here. The
                // old password is read from its field again at this point.
                DPresenter.getInstance().SetPasswRequest(this, et_oldpsw.getText().toString(), psw2);
                break;
        }
    }

    /**
     * Only this path closes the screen.
     */
    @Override
    public void onSuccessSetPassw() {
        hideLoading();
        showToast("修改成功");
        finish();
    }

    /**
     * On failure the screen stays open with all entries kept, so the user can submit again.
     */
    @Override
    public void onFail(String str) {
        hideLoading();
        showToast(str);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        time = -1;
    }
}
