/*
 * Account-and-security screen. Butter Knife binds the rows and routes their clicks to onClick,
 * which opens the password, binding or phone screens, or offers to call customer service for
 * account cancellation. Every onResume asks DPresenter for person-centre data. onSuccessDiscount
 * stores the service phone and shows the user's phone masked. The cancellation row only works once
 * that service phone has arrived. Calling first requests CALL_PHONE through RxPermissions and then
 * sends an ACTION_CALL intent.
 */
package com.dradera.nourish.view.d.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.dradera.nourish.R;
import com.dradera.nourish.base.BaseActivity;
import com.dradera.nourish.utils.StatusBarUtil;
import com.dradera.nourish.utils.ToastUtils;
import com.dradera.nourish.utils.dialogs.DialogConfirmUtil;
import com.dradera.nourish.view.d.bean.PersonBean;
import com.dradera.nourish.view.d.presenter.DPresenter;
import com.dradera.nourish.view.d.viewer.IPersonViewer;

import io.reactivex.functions.Consumer;

/**
 * 账户与安全
 */
public class AccountsSecurityActivity extends BaseActivity implements View.OnClickListener, IPersonViewer {
    /**
     * Assigned by AccountsSecurityActivity_ViewBinding, so these fields must not be private.
     */
    @BindView(R.id.user_phone_tv)
    TextView user_phone_tv;
    @BindView(R.id.user_phone_rl)
    RelativeLayout user_phone_rl;
    @BindView(R.id.passw_rl)
    RelativeLayout passw_rl;
    @BindView(R.id.zhuxiaoo_rl)
    RelativeLayout zhuxiaoo_rl;
    @BindView(R.id.bangding_rl)
    RelativeLayout bangding_rl;
    private String id = "";
    int themColor = R.color.white;
    /**
     * Filled by onSuccessDiscount; it stays null until the first response.
     */
    private String Kefu_phone;
    private String phone;
    @Override
    public int initLayout() {
        return R.layout.activity_accountsecurity;
    }

    @Override
    public void initView() {
        StatusBarUtil.setStatusTextColor(true, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on each resume refreshes the masked phone when the user returns, for example
        // from BindingPhoneActivity.
        getData();
    }

    public void getData() {
        DPresenter.getInstance().getPersonCenter(this);
    }

    @Override
    @OnClick({R.id.tv_left, R.id.user_phone_rl, R.id.passw_rl, R.id.bangding_rl, R.id.zhuxiaoo_rl})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.passw_rl:
                startActivity(new Intent(AccountsSecurityActivity.this, SetPsdActivity.class));
                break;
            case R.id.bangding_rl:
                startActivity(new Intent(AccountsSecurityActivity.this, BindWXQQActivity.class));
                break;
            case R.id.zhuxiaoo_rl:
                // With no service phone yet, the row only requests the data again, and the user
                // has to tap once more after it arrives.
                if (Kefu_phone == null || Kefu_phone.length() == 0) {
                    getData();
                    break;
                }
                // The dialog shows the service number. Its onSuccess callback dials it, and onFail
                // is left empty.
                DialogConfirmUtil.showConfirm(AccountsSecurityActivity.this, "请联系客服注销", Kefu_phone, "拨打电话", "", 0, 0, new DialogConfirmUtil.OnConfirmCallback() {
                    @Override
                    public void onSuccess(String msg) {
                        call(Kefu_phone);
                    }

                    @Override
                    public void onFail(String errMsg) {

                    }
                });
                break;
            case R.id.user_phone_rl:
                startActivity(new Intent(AccountsSecurityActivity.this,BindingPhoneActivity.class));
                break;
            default:
                break;
        }
    }

    public void call(String telPhone) {
        // The subscriber receives true once CALL_PHONE is granted and false when it is denied.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions
                .request(Manifest.permission.CALL_PHONE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_CALL);
                            // ACTION_CALL with a tel: URI places the call directly instead of
                            // opening the dialer, which is why CALL_PHONE is needed.
                            Uri data = Uri.parse("tel:" + telPhone);
                            intent.setData(data);
                            startActivity(intent);
                        } else {
                            ToastUtils.showToastApplication("拒绝授权!");
                        }
                    }
                });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onSuccessDiscount(PersonBean mData) {
        // A null response is ignored, keeping the values from before.
        if (mData != null) {
            Kefu_phone = mData.getKefu_phone();
            phone=mData.getPhone();
            if (!(phone == null) && phone.length()>0) {
                // Keeps the first three characters and everything from index 7, so "13812345678"
                // shows as "138****5678".
                String qian = phone.substring(0, 3);
                String msg1 = qian + "****" + phone.substring(7, phone.length());
                user_phone_tv.setText(phone == null ? "" : msg1);
            }
        }
    }

    /**
     * Failures are ignored, so Kefu_phone keeps its last value.
     */
    @Override
    public void onFail(String str) {

    }
}
