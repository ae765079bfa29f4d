/*
 * Shows the payment-success screen with a back button and a button that opens
 * MyOrderDetailsActivity for the order whose id came in the "orderId" extra. The id is read once
 * in initView and kept in orderId for the shared click listener.
 */
package com.dradera.nourish.view.a.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dradera.nourish.R;
import com.dradera.nourish.base.BaseActivity;
import com.dradera.nourish.utils.StatusBarUtil;
import com.dradera.nourish.view.d.activity.MyOrderDetailsActivity;

public class PaySubmit3Activity extends BaseActivity {

    private TextView tvLeft, tvTitle;
    private TextView pay_s3_bt;
    private String orderId;
    private View.OnClickListener clicks = v -> {
        switch (v.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.pay_s3_bt://查看订单
                // Forwards the stored orderId under the same "orderId" key that this screen
                // received it with.
                startActivity(new Intent(this,MyOrderDetailsActivity.class).putExtra("orderId",orderId));
                break;
        }
    };

    @Override
    public int initLayout() {
        return R.layout.activity_pay_submit3;
    }

    @Override
    public void initView() {
        StatusBarUtil.setStatusTextColor(true, this);
        tvLeft = findViewById(R.id.tv_left);
        tvTitle = findViewById(R.id.tv_title);
        tvLeft.setOnClickListener(clicks);
        tvTitle.setText("支付成功");
        pay_s3_bt = findViewById(R.id.pay_s3_bt);
        pay_s3_bt.setOnClickListener(clicks);

        Intent intent = getIntent();
        if (intent != null) {
            orderId = intent.getStringExtra("orderId");
            // When the incoming id is "-1", the view-order button is removed from the layout, so
            // the click path above cannot run for that value.
            if (orderId.equals("-1")){
                pay_s3_bt.setVisibility(View.GONE);
            }

        }
    }
}
