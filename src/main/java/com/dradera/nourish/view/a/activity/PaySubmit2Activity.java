/*
 * Payment-method screen for the orderId and amount passed in. The user picks one of three methods,
 * and confirming starts the matching payment. Alipay and WeChat order data come from APresenter.
 * The Alipay SDK call runs on a background thread and reports through handler, WeChat requests go
 * through the IWXAPI registered in initView, and card payment opens AaDepositActivity. A "支付成功"
 * string on EventBus, including the one handler posts, opens PaySubmit3Activity and closes this
 * screen; a ResouresEvent of type −1 also closes it.
 */
package com.dradera.nourish.view.a.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.dradera.nourish.R;
import com.dradera.nourish.base.BaseActivity;
import com.dradera.nourish.utils.StatusBarUtil;
import com.dradera.nourish.utils.ToastUtils;
import com.dradera.nourish.utils.dialogs.DialogLoadingUtil;
import com.dradera.nourish.view.a.bean.PayResult;
import com.dradera.nourish.view.a.bean.WXPay;
import com.dradera.nourish.view.a.presenter.APresenter;
import com.dradera.nourish.view.a.viewer.IWxPayViewer;
import com.dradera.nourish.view.login.viewer.IPublicViewer;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*提交订单2*/
public class PaySubmit2Activity extends BaseActivity {
    /**
     * Tags Alipay results so handler can recognise them.
     */
    private static final int SDK_PAY_FLAG = 1;
    private TextView tvLeft;
    private TextView tvTitle;
    private TextView pay_s2_ali;//支付宝支付
    private TextView pay_s2_wechat;//微信支付
    private TextView pay_s2_cardd;//卡支付
    private TextView pay_s2_money;//合计金额
    private TextView pay_s2_account;//确定支付
    private String orderId = "";
    private String inPriceCount = "";//最终价格
    private IWXAPI api;//微信支付
    /**
     * Empty means no method chosen yet, and the pay button then only shows a toast.
     */
    private String payType = "";//1，支付宝，2，微信支付，3，卡支付
    private APresenter presenter;

    @Override
    public void initView() {
        StatusBarUtil.setStatusTextColor(true, this);
        // Needed to receive the success string and AaDepositActivity's ResouresEvent; onDestroy
        // unregisters.
        EventBus.getDefault().register(this);
        tvLeft = (TextView) this.findViewById(R.id.tv_left);
        tvTitle = (TextView) this.findViewById(R.id.tv_title);
        tvLeft.setOnClickListener(clicks);
        tvTitle.setText("选择支付方式");
        pay_s2_ali = (TextView) this.findViewById(R.id.pay_s2_alipay);
        pay_s2_ali.setOnClickListener(clicks);
        pay_s2_cardd = (TextView) this.findViewById(R.id.pay_s2_cardd);
        pay_s2_wechat = (TextView) this.findViewById(R.id.pay_s2_wechat);
        pay_s2_wechat.setOnClickListener(clicks);
        pay_s2_cardd.setOnClickListener(clicks);
        pay_s2_money = (TextView) this.findViewById(R.id.pay_s2_money);
        pay_s2_account = (TextView) this.findViewById(R.id.pay_s2_account);
        pay_s2_account.setOnClickListener(clicks);
        Intent intent = getIntent();
        if (intent != null) {
            orderId = intent.getStringExtra("orderId");
            inPriceCount = intent.getStringExtra("inPriceCount");
            // Expects a numeric string, and a negative amount is shown as 0. The double's text
            // form drops trailing zeros, so "28.00" displays as "¥ 28.0".
            double dpr = Double.parseDouble(inPriceCount.toString());
            if (dpr < 0) dpr = 0;
            pay_s2_money.setText("¥ " + dpr);
        }
        //微信支付
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        api.registerApp("YOUR_WECHAT_APP_ID");
        presenter = APresenter.getInstance();
    }

    private View.OnClickListener clicks = (view) -> {
        // Each method click selects its own view and deselects the other two, so only one stays
        // highlighted.
        switch (view.getId()) {
            case R.id.tv_left://返回
                finish();
                break;
            case R.id.pay_s2_alipay://支付宝支付
                pay_s2_ali.setSelected(true);
                pay_s2_wechat.setSelected(false);
                pay_s2_cardd.setSelected(false);
                payType = "1";
                break;
            case R.id.pay_s2_wechat://微信支付
                pay_s2_wechat.setSelected(true);
                pay_s2_ali.setSelected(false);
                pay_s2_cardd.setSelected(false);
                payType = "2";
                break;
            case R.id.pay_s2_cardd://卡支付
                pay_s2_wechat.setSelected(false);
                pay_s2_ali.setSelected(false);
                pay_s2_cardd.setSelected(true);
                payType = "3";
                break;
            case R.id.pay_s2_account://确定支付
                if (TextUtils.isEmpty(payType)) {
                    ToastUtils.showToastApplication("请选择支付方式");
                    return;
                }
                // Every toPay branch hides this loader again, through its callbacks or directly.
                DialogLoadingUtil.showLoading(this);
                toPay();
                break;
        }
    };

    private void toPay() {
        if ("1".equals(payType)) {//支付宝
            presenter.toAliPay(orderId, new IPublicViewer() {
                @Override
                public void onSuccess(String orderInfo) {
                    DialogLoadingUtil.hidn();
                    // A null order string skips the SDK and goes straight to the result screen.
                    if (orderInfo == null) {
                        startActivity(new Intent(PaySubmit2Activity.this, PaySubmit3Activity.class).putExtra("orderId", orderId));
                        finish();
                    } else {
                        // payV2 blocks until the payment finishes, so it runs off the main thread,
                        // and its result map reaches the UI through handler.
                        Runnable payRunnable = () -> {
                            Map<String, String> result = new PayTask(PaySubmit2Activity.this).payV2(orderInfo, true);
                            Message msg = new Message();
                            msg.what = SDK_PAY_FLAG;
                            msg.obj = result;
                            handler.sendMessage(msg);
                        };
                        Thread thread = new Thread(payRunnable);
                        thread.start();
                    }
                }

                @Override
                public void onFail(String str) {
                    DialogLoadingUtil.hidn();
                    ToastUtils.showToastApplication(str);
                }
            });
        } else if ("2".equals(payType)) {//微信
            presenter.toWeChatPay(orderId, new IWxPayViewer() {
                @Override
                public void onSuccessWxPay(WXPay paycode) {
                    DialogLoadingUtil.hidn();
                    // A null response takes the same shortcut to the result screen.
                    if (paycode == null){
                        startActivity(new Intent(PaySubmit2Activity.this, PaySubmit3Activity.class).putExtra("orderId", orderId));
                        finish();
                    }else {
                        // Copies the server-signed fields unchanged into the request; the sign
                        // covers them, so none may be altered here.
                        PayReq request = new PayReq();
                        request.appId = paycode.getAppid();
                        request.partnerId = paycode.getPartnerid();
                        request.prepayId = paycode.getPrepayid();
                        request.nonceStr = paycode.getNoncestr();
                        request.timeStamp = paycode.getTimestamp();
                        request.packageValue = paycode.getPackageX();
                        request.sign = paycode.getSign();
                        api.sendReq(request);
                    }
                }

                @Override
                public void onFail(String str) {
                    DialogLoadingUtil.hidn();
                    ToastUtils.showToastApplication(str);
                }
            });
        } else if ("3".equals(payType)) {//卡支付
            // Card payment needs no presenter call; this screen stays open until AaDepositActivity
            // posts a ResouresEvent of type −1.
            DialogLoadingUtil.hidn();
            startActivity(new Intent(PaySubmit2Activity.this, AaDepositActivity.class)
                    .putExtra("orderId", orderId)
                    .putExtra("inPriceCount",inPriceCount));
        }
    }

    //异步处理支付支付宝结果
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // Only resultStatus decides the outcome. 9000 posts the success string that
                    // onEventBus handles, 8000 and 6001 only show a toast, and any other status
                    // does nothing.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtils.showToastApplication("支付成功");
                        EventBus.getDefault().post("支付成功");
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        ToastUtils.showToastApplication("正在支付");
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        ToastUtils.showToastApplication("取消支付");
                    }
                    break;
                }
            }
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(String str) {
        // Matching is on the exact string, so any other posted String is ignored.
        if ("支付成功".equals(str)) {
            startActivity(new Intent(PaySubmit2Activity.this, PaySubmit3Activity.class).putExtra("orderId", orderId));
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPicEvent(AaDepositActivity.ResouresEvent resouresEvent) {
        // Only type −1 closes this screen; other types are ignored.
        if (resouresEvent.getType() == -1) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int initLayout() {
        return R.layout.activity_pay_submit2;
    }
}
