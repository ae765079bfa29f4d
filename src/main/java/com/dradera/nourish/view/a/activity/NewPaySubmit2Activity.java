/*
 * Shows the amount passed in by the Intent, lets the user pick Alipay, WeChat or card, and on
 * confirm starts payment by the chosen method. For Alipay, the presenter returns an order string,
 * a background thread runs the Alipay SDK, and `handler` reads the result on the main thread. For
 * WeChat, the presenter returns a `WXPay` that is copied into a `PayReq` and sent through `api`.
 * Both paths end on `PaySubmit3Activity` when a "支付成功" string reaches `onEventBus`. The card path
 * opens `ADepositActivity` instead, and a `ResouresEvent` of type -1 closes this screen.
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

/**
 * 新确认支付页面
 */
public class NewPaySubmit2Activity extends BaseActivity {

    /**
     * The three payment-method views are kept so the click handler can select one and clear the
     * other two.
     */
    private TextView  tvLeft, tvTitle, pay_s2_ali, pay_s2_cardd, pay_s2_wechat, pay_s2_money, pay_s2_account;

    /**
     * `inPriceCount` is only displayed here and forwarded to the card screen; `id`, `mycoupon_id`
     * and `integral` go to the presenter and are also forwarded.
     */
    private String inPriceCount = ""; //钱
    /**
     * Stays "" until a method is tapped, then holds "1" (Alipay), "2" (WeChat) or "3" (card); an
     * empty value blocks the confirm button.
     */
    private String payType = ""; //支付类型
    private String id;
    private String mycoupon_id;
    private String integral;

    private APresenter presenter;

    @Override
    public int initLayout() {

        return R.layout.activity_pay_submit2;
    }

    @Override
    public void initView() {
        StatusBarUtil.setStatusTextColor(true, this);
        // Registration is paired with the unregister in `onDestroy`, so events are received only
        // while this activity exists.
        EventBus.getDefault().register(this);
        tvLeft = ((TextView) findViewById(R.id.tv_left));
        tvTitle = ((TextView) findViewById(R.id.tv_title));
        tvLeft.setOnClickListener(clicks);
        tvTitle.setText("选择支付方式");
        pay_s2_ali = ((TextView) findViewById(R.id.pay_s2_alipay));
        pay_s2_ali.setOnClickListener(clicks);
        pay_s2_cardd = ((TextView) findViewById(R.id.pay_s2_cardd));
        pay_s2_wechat = ((TextView) findViewById(R.id.pay_s2_wechat));
        pay_s2_wechat.setOnClickListener(clicks);
        pay_s2_cardd.setOnClickListener(clicks);
        pay_s2_money = ((TextView) findViewById(R.id.pay_s2_money));
        pay_s2_account = ((TextView) findViewById(R.id.pay_s2_account));
        pay_s2_account.setOnClickListener(clicks);
        Intent intent = getIntent();
        if (intent != null) {
            inPriceCount = intent.getStringExtra("inPriceCount");
            id = intent.getStringExtra("id");
            mycoupon_id = intent.getStringExtra("mycoupon_id");
            integral = intent.getStringExtra("integral");
            // Negative amounts are clamped to zero before display: "-3.5" shows "¥ 0.0", and "12"
            // shows "¥ 12.0" because the double's default string form is used.
            double money = Double.parseDouble(inPriceCount.toString());
            money = money < 0 ? 0 : money;
            pay_s2_money.setText("\u00A5 " + money);
        }
        //wechat
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        // `api` must exist before the WeChat branch of `toPay` calls `sendReq`.
        api.registerApp("YOUR_WECHAT_APP_ID");

        // One shared presenter instance serves both payment requests.
        presenter = APresenter.getInstance();
    }

    /**
     * One listener serves every button; selecting a method sets that view selected and clears the
     * others, so exactly one shows as chosen.
     */
    private View.OnClickListener clicks = v -> {
        switch (v.getId()) {
            case R.id.tv_left: //返回
                finish();
                break;

            case R.id.pay_s2_alipay:  //支付宝
                pay_s2_ali.setSelected(true);
                pay_s2_wechat.setSelected(false);
                pay_s2_cardd.setSelected(false);
                payType = "1";
                break;

            case R.id.pay_s2_wechat:  //微信
                pay_s2_wechat.setSelected(true);
                pay_s2_ali.setSelected(false);
                pay_s2_cardd.setSelected(false);
                payType = "2";
                break;

            case R.id.pay_s2_cardd:  //银行卡支付
                pay_s2_wechat.setSelected(false);
                pay_s2_ali.setSelected(false);
                pay_s2_cardd.setSelected(true);
                payType = "3";
                break;

            case R.id.pay_s2_account:  //确定支付
                // Confirming without a method shows a prompt and starts no loading dialog or
                // request.
                if (TextUtils.isEmpty(payType)) {
                    ToastUtils.showToastApplication("请选择支付方式");
                    return;
                }
                //确定支付
                DialogLoadingUtil.showLoading(this);
                toPay(); //支付(微信、支付宝等)
                break;
        }
    };

    /**
     * Tags the message that carries the Alipay result, so `handleMessage` ignores any other
     * message.
     */
    private static final int SDK_PAY_FLAG = 1;

    /**
     * 支付宝支付
     */
    private Handler handler = new Handler() {
        // The handler is built with the activity's main-thread looper, so this runs on the UI
        // thread even though the SDK result comes from a worker thread.
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == SDK_PAY_FLAG) {
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                /**
                 * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                 */
                String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                // Status "9000" leads to the result page; "8000" and "6001" only show their
                // toasts, and any other status is silently ignored.
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                    ToastUtils.showToastApplication("支付成功");
                    // This activity is itself registered on the bus, so this post reaches its own
                    // `onEventBus`, which opens the result page and finishes.
                    EventBus.getDefault().post("支付成功");
                } else if (TextUtils.equals(resultStatus, "8000")) {
                    // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                    ToastUtils.showToastApplication("正在支付");
                } else if (TextUtils.equals(resultStatus, "6001")) {
                    ToastUtils.showToastApplication("取消支付");
                }
            }
        }
    };

    /**
     * 进行支付
     */
    private void toPay() {
        // The presenter's second argument is a separate code from `payType`: Alipay sends "2" here
        // while `payType` is "1", and WeChat is the reverse.
        if ("1".equals(payType)) { //支付宝
            presenter.toKcPay(id, "2", mycoupon_id, integral, "", new IPublicViewer() {
                @Override
                public void onSuccess(String orderInfo) {
                    DialogLoadingUtil.hidn();
                    // A null order string is treated as already paid, so the SDK step is skipped
                    // and the result page opens with orderId "-1".
                    if (orderInfo == null) {
                        showToast("支付成功");
                        startActivity(new Intent(NewPaySubmit2Activity.this, PaySubmit3Activity.class).putExtra("orderId","-1"));
                        finish();
                    } else {
                        // `payV2` blocks until the Alipay flow ends, so it runs on a new thread
                        // and hands its result map back through `handler`.
                        Runnable payRunnable = () -> {
                            PayTask alipay = new PayTask(NewPaySubmit2Activity.this);
                            Map<String, String> result = alipay.payV2(orderInfo, true);
                            Message msg = new Message();
                            msg.what = SDK_PAY_FLAG;
                            msg.obj = result;
                            handler.sendMessage(msg);
                        };
                        // 必须异步调用
                        Thread payThread = new Thread(payRunnable);
                        payThread.start();
                    }
                }

                @Override
                public void onFail(String err) {
                    DialogLoadingUtil.hidn();
                    ToastUtils.showToastApplication(err);
                }
            });
        } else if ("2".equals(payType)) { //微信
            presenter.toKcWeChatPay(id, "1", mycoupon_id, integral, "", new IWxPayViewer() {
                @Override
                public void onSuccessWxPay(WXPay paycode) {
                    DialogLoadingUtil.hidn();
                    // As with Alipay, a null response is treated as paid without opening WeChat.
                    if (paycode == null) {
                        showToast("支付成功");
                        startActivity(new Intent(NewPaySubmit2Activity.this, PaySubmit3Activity.class).putExtra("orderId","-1"));
                        finish();
                    } else {
                        // Each `PayReq` field is copied one-to-one from the server's `WXPay`
                        // response, including the signature.
                        PayReq request = new PayReq();
                        request.appId = paycode.getAppid();
                        request.partnerId = paycode.getPartnerid();
                        request.prepayId = paycode.getPrepayid();
                        request.nonceStr = paycode.getNoncestr();
                        request.timeStamp = paycode.getTimestamp();
                        request.packageValue = paycode.getPackageX();
                        request.sign = paycode.getSign();
                        // The WeChat result does not come back to this method; this screen waits
                        // for a "支付成功" event on the bus.
                        api.sendReq(request);
                    }
                }
                @Override
                public void onFail(String err) {
                    DialogLoadingUtil.hidn();
                    ToastUtils.showToastApplication(err);
                }
            });
        } else if ("3".equals(payType)) { //刷卡
            // The card path makes no presenter call, so the dialog is hidden right away; string
            // concatenation turns a null coupon id or integral into the text "null".
            DialogLoadingUtil.hidn();
            startActivity(new Intent(this, ADepositActivity.class)
                    .putExtra("id", id)
                    .putExtra("mycoupon_id", "" + mycoupon_id)
                    .putExtra("integral", "" + integral)
                    .putExtra("inPriceCount", inPriceCount));
        }
    }

    //微信
    private IWXAPI api;

    /**
     * Delivered on the main thread, so it can start an activity directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(String string) {
        if ("支付成功".equals(string)) {
            startActivity(new Intent(this, PaySubmit3Activity.class).putExtra("orderId","-1"));
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPicEvent(ADepositActivity.ResouresEvent bean) {
        // Only type -1 closes this screen; other types are ignored.
        if (bean.getType() == -1) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this unregister, the bus would keep delivering events to a destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
