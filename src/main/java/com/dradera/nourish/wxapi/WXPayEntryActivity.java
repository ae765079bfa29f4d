/*
 * Receives the result the payment app sends back, through the SDK's intent handling on both a
 * first start and a reused instance. Only pay-type responses lead to any action: success posts an
 * EventBus event, and any other code shows a toast. The activity finishes after every response, so
 * it never stays on screen.
 */
package com.dradera.nourish.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dradera.nourish.config.AppConfig;
import com.dradera.nourish.utils.ToastUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat Pay result handler; a paid result is posted as "支付成功" to the waiting payment screens.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The API object is created here before handling and reused by onNewIntent.
        api = WXAPIFactory.createWXAPI(this, AppConfig.APP_ID);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent in step with the latest delivery.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Responses of other types skip both branches but still finish the activity.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                // It is posted as a plain String, so every subscriber that takes String events
                // receives it.
                EventBus.getDefault().post("支付成功");
            } else {
                // A user cancel gets its own text; every other non-OK code shares the failure
                // text.
                ToastUtils.showToastApplication(resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL ? "支付已取消" : "支付失败");
            }
        }
        finish();
    }
}
