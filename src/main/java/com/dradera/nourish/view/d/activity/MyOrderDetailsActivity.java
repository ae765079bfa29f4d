/*
 * Shows the details of one order, identified by the "orderId" intent extra. initView binds every
 * field and reads the id through getPreference. Only when the id is non-empty does it show a
 * loading dialog and ask the shared DPresenter for the details. The presenter answers through
 * onSuccessOrderDetails or onFail, and both hide the dialog. On success the item list is filled,
 * the status code picks the header texts and the service phone is stored for the contact button,
 * which does nothing until then.
 */
package com.dradera.nourish.view.d.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dradera.nourish.R;
import com.dradera.nourish.base.BaseActivity;
import com.dradera.nourish.utils.StatusBarUtil;
import com.dradera.nourish.utils.ToastUtils;
import com.dradera.nourish.utils.dialogs.DialogLoadingUtil;
import com.dradera.nourish.view.d.adapter.MyOrderDetailsAdapter;
import com.dradera.nourish.view.d.bean.OrderDetailsBean;
import com.dradera.nourish.view.d.presenter.DPresenter;
import com.dradera.nourish.view.d.viewer.IOrderDetailsViewer;

import java.util.ArrayList;
import java.util.List;

/**
 *  订单详情
 */
public class MyOrderDetailsActivity extends BaseActivity implements IOrderDetailsViewer {

    private TextView tvLeft,tvTitle,  odStatus,odStatusMsg, odType,odTypeTime, odName, odPhone,odAddress,
            odYPrice, odJifen, odYhq, odMPrice, odGetJifen, odNum, odStartTime, odPayTime, odPayType,odEndTime,
            odCall;
    private LinearLayout odLlAddress,odWuLiu;
    private RecyclerView recyclerView;
    private MyOrderDetailsAdapter adapter;

    /**
     * This starts as "" but getPreference replaces it with the extra, which can be null.
     * TextUtils.isEmpty treats null and "" alike, so no request is sent in either case.
     */
    private String orderId = "";
    private DPresenter presenter;
    /**
     * This stays null until a details response arrives, so the contact button is inert before
     * that.
     */
    private String service_phone;

    @Override
    public void initView() {
        StatusBarUtil.setStatusTextColor(true, this);

        tvLeft = findViewById(R.id.tv_left);
        tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText("订单详情");
        tvLeft.setOnClickListener(clicks);

        odStatus = findViewById(R.id.order_details_status);
        odStatusMsg = findViewById(R.id.order_details_statusmsg);
        odWuLiu = findViewById(R.id.order_details_wuliu);
        odType = findViewById(R.id.order_details_type);
        odTypeTime = findViewById(R.id.order_details_typetime);

        odName = findViewById(R.id.order_details_name);
        odPhone = findViewById(R.id.order_details_phone);
        odAddress = findViewById(R.id.order_details_address);
        odYPrice = findViewById(R.id.order_details_yprice);
        odJifen = findViewById(R.id.order_details_jifen);
        odYhq = findViewById(R.id.order_details_yhq);
        odMPrice = findViewById(R.id.order_details_mprice);
        odGetJifen = findViewById(R.id.order_details_getjifen);
        odNum = findViewById(R.id.order_details_num);
        odStartTime = findViewById(R.id.order_details_starttime);
        odPayTime = findViewById(R.id.order_details_paytime);
        odPayType = findViewById(R.id.order_details_paytype);
        odEndTime = findViewById(R.id.order_details_endtime);

        recyclerView = findViewById(R.id.order_details_recycler);
        recyclerView.setNestedScrollingEnabled(true);
        // the list itself does not scroll vertically
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter starts empty and gets its rows in onSuccessOrderDetails.
        adapter = new MyOrderDetailsAdapter(this);
        recyclerView.setAdapter(adapter);

        odLlAddress = findViewById(R.id.order_details_lladdress);
        odLlAddress.setOnClickListener(clicks);
        odCall = findViewById(R.id.order_details_call);
        odCall.setOnClickListener(clicks);

        // This must run before the check below, because it is what sets orderId.
        getPreference();

        presenter = DPresenter.getInstance();
        if (!TextUtils.isEmpty(orderId)){
            DialogLoadingUtil.showLoading(this);
            presenter.getOrderDetails(orderId,this);
        }
    }

    private View.OnClickListener clicks = view -> {
        switch (view.getId()){
            case R.id.tv_left:
                finish();
                break;
            case R.id.order_details_call:  //联系客服
                // Dialing needs a phone from a successful response. ACTION_DIAL only opens the
                // dialer with the number filled in; for example, "12345" becomes the URI
                // "tel:12345".
                if (!TextUtils.isEmpty(service_phone)){
                    String phone = "tel:"+service_phone;
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse(phone);
                    intent.setData(data);
                    startActivity(intent);
                }
                break;
        }
    };


    /**
     * Copies the "orderId" extra into orderId; if there is no intent, orderId keeps its initial
     * "".
     */
    private void getPreference() {
        Intent intent = getIntent();
        if (intent != null){
            orderId = intent.getStringExtra("orderId");
        }
    }

    @Override
    public int initLayout() {
        return R.layout.activity_my_order_details;
    }

    @Override
    public void onSuccessOrderDetails(OrderDetailsBean mData) {
        DialogLoadingUtil.hidn();
        if (mData != null){
            List<String> list = new ArrayList<>();
            list.add("我诶收发文");
            list.add("我我我WWI");
            adapter.setData(mData.getDetail());

            // The status arrives as a string code from "1" to "6". "1" and "6" show the creation
            // time and hide the logistics row. "2" to "5" show fixed progress texts. Any other
            // code leaves the status views untouched.
            switch (mData.getPaystatus()){
                case "1":
                    odStatus.setText("未支付");
                    // The empty-string prefix turns the value into text; a null value becomes the
                    // text "null".
                    odStatusMsg.setText(""+mData.getCreatetime());
                    odWuLiu.setVisibility(View.GONE);
                    break;
                case "2":
                    odStatus.setText("已支付");
                    odStatusMsg.setText("正在备货中...");
                    odType.setText("订单已支付");
                    break;
                case "3":
                    odStatus.setText("已发货");
                    odStatusMsg.setText("商品已揽收!");
                    odType.setText("订单已发货");
                    break;
                case "4":
                    odStatus.setText("已收货");
                    odStatusMsg.setText("交易完成，感谢您的购买");
                    odType.setText("订单已收货");
                    break;
                case "5":
                    odStatus.setText("已完成");
                    odStatusMsg.setText("交易完成，感谢您的购买");
                    odType.setText("订单已完成");
                    break;
                case "6":
                    odStatus.setText("已取消");
                    odStatusMsg.setText(""+mData.getCreatetime());
                    odWuLiu.setVisibility(View.GONE);
                    break;
            }
            // The shipping time is written for every status, including the ones whose logistics
            // row was hidden above.
            odTypeTime.setText(""+mData.getFhtime());

            odName.setText("收货人："+mData.getPerson());
            odPhone.setText(""+mData.getPhone());
            odAddress.setText(""+mData.getAddress());
            // Amounts are shown exactly as returned, with only the currency sign in front and no
            // rounding or formatting.
            odYPrice.setText("¥"+mData.getAllprice());
            odJifen.setText("¥"+mData.getIntegral_money());
            odYhq.setText("¥"+mData.getCoupon());
            odMPrice.setText("¥"+mData.getPrice());
            // The points line combines two fields: the points this order earns and the user's
            // current balance.
            odGetJifen.setText("可获得"+mData.getHd_integral()+"积分，现有"+mData.getNow_integral()+"积分");
            odNum.setText("订单号　："+mData.getOrderid());
            odStartTime.setText("下单时间："+mData.getCreatetime());
            odPayTime.setText("支付时间："+mData.getPaytime());
            // Pay type "1" and "2" each choose one of two fixed labels. Any other value, including
            // null, leaves only the prefix.
            odPayType.setText("支付方式："+(("1".equals(mData.getPaytype()))?"微信":("2".equals(mData.getPaytype()))?"支付宝":""));
            // The completion time is filled only for status "5". For example, status "4" shows
            // just the label.
            odEndTime.setText("成交时间："+(("5".equals(mData.getPaystatus()))?mData.getUpdatetime():""));
            service_phone = mData.getService_phone();

        }

    }

    @Override
    public void onFail(String msg) {
        DialogLoadingUtil.hidn();
        ToastUtils.showToastApplication(msg);

    }
}
