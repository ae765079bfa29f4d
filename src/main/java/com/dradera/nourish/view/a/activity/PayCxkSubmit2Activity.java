/*
 * Shows an existing order's amount and pays it by Alipay or WeChat; the card option is hidden.
 * Confirming asks the presenter for payment data keyed by `orderId`. On the Alipay path, a worker
 * thread runs the SDK and `handler` reads the result; status "9000" closes this screen directly.
 * On the WeChat path, a `PayReq` is sent through `api`, and completion arrives as a "支付成功" event
 * that opens `PaySubmit3Activity`.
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
 * 储蓄卡支付二次确认
 */
public class PayCxkSubmit2Activity extends BaseActivity {

    private TextView tvLeft, tvTitle, pay_s2_ali, pay_s2_cardd, pay_s2_wechat, pay_s2_money, pay_s2_account;

    /**
     * The order id from the Intent is the only key passed to the presenter.
     */
    private String orderId = "";
    private String inPriceCount = ""; //钱
    /**
     * With the card view hidden and no card case in the switch, this is only ever "", "1" (Alipay)
     * or "2" (WeChat).
     */
    private String payType = ""; //支付类型

    private APresenter presenter;

    @Override
    public int initLayout() {

        return R.layout.activity_pay_submit2;
    }

    @Override
    public void initView() {
        StatusBarUtil.setStatusTextColor(true,this);
        // Paired with the unregister in `onDestroy`.
        EventBus.getDefault().register(this);
        tvLeft = ((TextView) findViewById(R.id.tv_left));
        tvTitle = ((TextView) findViewById(R.id.tv_title));
        tvLeft.setOnClickListener(clicks);
        tvTitle.setText("选择支付方式");
        pay_s2_cardd = ((TextView) findViewById(R.id.pay_s2_cardd));
        pay_s2_ali = ((TextView) findViewById(R.id.pay_s2_alipay));
        pay_s2_cardd.setOnClickListener(clicks);
        pay_s2_ali.setOnClickListener(clicks);
        pay_s2_wechat = ((TextView) findViewById(R.id.pay_s2_wechat));
        pay_s2_wechat.setOnClickListener(clicks);
        pay_s2_money = ((TextView) findViewById(R.id.pay_s2_money));
        pay_s2_account = ((TextView) findViewById(R.id.pay_s2_account));
        pay_s2_account.setOnClickListener(clicks);
        // The card view still has a listener, but it is gone from the layout and the switch has no
        // case for it.
        pay_s2_cardd.setVisibility(View.GONE);//隐藏刷卡支付
        Intent intent = getIntent();
        if (intent != null) {
            orderId = intent.getStringExtra("orderId");
            inPriceCount = intent.getStringExtra("inPriceCount");
            // Negative amounts display as zero: "-1" shows "¥ 0.0", and "8.5" shows "¥ 8.5".
            double money = Double.parseDouble(inPriceCount.toString());
            money = money < 0 ? 0 : money;
            pay_s2_money.setText("\u00A5 " + money);
        }
        //wechat
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        api.registerApp("YOUR_WECHAT_APP_ID");
        // The same shared presenter instance as the other payment screens.
        presenter = APresenter.getInstance();
    }

    /**
     * Unlike the three-way screen, selection here toggles only the Alipay and WeChat views.
     */
    private View.OnClickListener clicks = v -> {
        switch (v.getId()) {
            case R.id.tv_left: //返回
                finish();
                break;

            case R.id.pay_s2_alipay:  //支付宝
                pay_s2_ali.setSelected(true);
                pay_s2_wechat.setSelected(false);
                payType = "1";
                break;

            case R.id.pay_s2_wechat:  //微信
                pay_s2_wechat.setSelected(true);
                pay_s2_ali.setSelected(false);
                payType = "2";
                break;

            case R.id.pay_s2_account:  //确定支付
                // Without a chosen method, no dialog or request starts.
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
     * Marks the Alipay result message for `handleMessage`.
     */
    private static final int SDK_PAY_FLAG = 1;

    /**
     * 支付宝支付
     */
    private Handler handler = new Handler() {
        // Runs on the main thread because the handler was created on it.
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == SDK_PAY_FLAG) {
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                /**
                 * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                 */
                String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                // Only "9000", "8000" and "6001" produce feedback; other statuses are ignored.
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                    finish();
                    // On success this screen finishes without posting an event, so no result page
                    // is opened on the Alipay path.
                    ToastUtils.showToastApplication("支付成功");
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
        if ("1".equals(payType)) { //支付宝
            // The returned order string goes straight to the SDK; there is no null shortcut as on
            // the three-way screen.
            presenter.toAliPayCxk(orderId, "2", new IPublicViewer() {
                @Override
                public void onSuccess(String orderInfo) {
                    DialogLoadingUtil.hidn();
                    // `payV2` blocks, so it runs off the main thread and its result map comes back
                    // through `handler`.
                    Runnable payRunnable = () -> {
                        PayTask alipay = new PayTask(PayCxkSubmit2Activity.this);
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

                @Override
                public void onFail(String err) {
                    DialogLoadingUtil.hidn();
                    ToastUtils.showToastApplication(err);
                }
            });
        } else { //微信
            // Any non-"1" type lands here; because the guard rejects an empty value, that means
            // only "2".
            presenter.toWeChatPayCxk(orderId, "1", new IWxPayViewer() {
                @Override
                public void onSuccessWxPay(WXPay paycode) {
                    DialogLoadingUtil.hidn();
                    // Every `PayReq` field comes from the server's `WXPay` response.
                    PayReq request = new PayReq();
                    request.appId = paycode.getAppid();
                    request.partnerId = paycode.getPartnerid();
                    request.prepayId = paycode.getPrepayid();
                    request.nonceStr = paycode.getNoncestr();
                    request.timeStamp = paycode.getTimestamp();
                    request.packageValue = paycode.getPackageX();
                    request.sign = paycode.getSign();
                    // Completion is not reported here; it is expected as a "支付成功" event handled by
                    // `onEventBus`.
                    api.sendReq(request);
                }

                @Override
                public void onFail(String err) {
                    DialogLoadingUtil.hidn();
                    ToastUtils.showToastApplication(err);
                }
            });
        }
    }

    /**
     * Created and registered in `initView` before any payment can be sent.
     */
    private IWXAPI api;//微信支付

    /**
     * Delivered on the main thread; any "支付成功" string posted to the default bus opens the result
     * page with orderId "-1".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(String string) {
        if ("支付成功".equals(string)) {
            startActivity(new Intent(this, PaySubmit3Activity.class).putExtra("orderId","-1"));
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops event delivery once the activity is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
