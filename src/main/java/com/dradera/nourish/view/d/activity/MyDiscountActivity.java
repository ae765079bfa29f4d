/*
 * Shows the user's coupons and, when started with isSelect set, lets the user pick one for a
 * purchase. The intent extras decide the mode. In select mode, initData passes the goods id and
 * order price to DPresenter.getDiscount, and choosing a row or the no-coupon button posts a
 * DiscountBean on the default EventBus and closes the screen. Otherwise both arguments are empty,
 * and the screen lists all coupons and can redeem a code typed into the search box. Results arrive
 * in onSuccessDiscount, which keeps the list so that row positions from the adapter map back to
 * beans.
 */
package com.dradera.nourish.view.d.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dradera.nourish.R;
import com.dradera.nourish.base.BaseActivity;
import com.dradera.nourish.utils.StatusBarUtil;
import com.dradera.nourish.utils.ToastUtils;
import com.dradera.nourish.view.d.adapter.DiscountAdapter;
import com.dradera.nourish.view.d.bean.DiscountBean;
import com.dradera.nourish.view.d.presenter.DPresenter;
import com.dradera.nourish.view.d.viewer.IDiscountViewer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MyDiscountActivity extends BaseActivity implements  OnRefreshListener, IDiscountViewer {

    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private DiscountAdapter adapter;
    private DPresenter presenter;
    //判断是从【购物-支付购买】中跳转过来的选择优惠券
    private boolean isSelect = false;
    private TextView discount_no;
    private TextView tvLeft;
    private TextView tvTitle;
    private TextView my_notify_img;
    private EditText searchEt;
    private RelativeLayout my_rel;
    private List<DiscountBean> mLists = new ArrayList<>();//整个优惠券列表数据
    private String order_price = "";//支付时的价格-从上一个界面传过来的
    private String goods_id;

    @Override
    public void initView() {
        StatusBarUtil.setStatusTextColor(true, this);
        tvLeft = findViewById(R.id.tv_left);
        tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText("我的优惠券");
        tvLeft.setOnClickListener(clicks);

        discount_no = findViewById(R.id.discount_no);
        my_notify_img = findViewById(R.id.my_notify_img);
        searchEt = findViewById(R.id.search_et);
        my_rel = findViewById(R.id.my_rel);
        my_notify_img.setOnClickListener(clicks);

        initRefresh();
        recyclerView = findViewById(R.id.discount_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setNestedScrollingEnabled(true);
        adapter = new DiscountAdapter(this);
        recyclerView.setAdapter(adapter);

        Intent intent = getIntent();
        if (intent != null) {
            isSelect = intent.getBooleanExtra("isSelect", false);
            // Either extra may be absent and then becomes null; it is passed on unchanged to the
            // request.
            order_price = intent.getStringExtra("mOrderPrice");
            goods_id = intent.getStringExtra("id");


            if (isSelect) {
                tvTitle.setText("选择优惠券");
                // Select mode hides the redeem row and shows the no-coupon choice instead.
                my_rel.setVisibility(View.GONE);
                discount_no.setVisibility(View.VISIBLE);
                discount_no.setOnClickListener(v -> {
                    //不使用优惠券
                    DiscountBean bean = new DiscountBean();
                    // Receivers get a bean with an empty id and both amounts at 0.00 when no
                    // coupon is chosen.
                    bean.setId("");
                    bean.setCoupons_money("0.00");
                    bean.setMoney("0.00");
                    EventBus.getDefault().post(bean);
                    finish();
                });
            }

        }

        // Must be assigned before initData, which calls it.
        presenter = DPresenter.getInstance();

        initData();

        // Row taps do nothing outside select mode.
        adapter.setOnAdapterListener(position -> {
            if (isSelect) {
                // position indexes mLists, which onSuccessDiscount sets to the same list it hands
                // to the adapter.
                EventBus.getDefault().post(mLists.get(position));
                finish();
            }
        });


    }

    private void initRefresh() {
        refreshLayout = findViewById(R.id.discount_refresh);
        // Load more is off, so every request brings the whole list at once.
        refreshLayout.setEnableRefresh(true);//是否启用下拉刷新功能
        refreshLayout.setEnableLoadMore(false);//是否启用上拉加载功能
        refreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        initData();
    }

    private void initData() {
        // The goods id and price narrow the request only in select mode; the plain list sends two
        // empty strings.
        if (isSelect) {
            presenter.getDiscount(goods_id, order_price, this);
        } else {//我的优惠券
            presenter.getDiscount("", "", this);
        }
    }

    @Override
    public void onSuccessDiscount(List<DiscountBean> mList) {
        refreshLayout.finishRefresh();
        // Replaced rather than appended, since each response is the full list.
        mLists = mList;

        adapter.setData(mList);
    }

    /**
     * Reloads with an empty goods id and price, the same arguments the plain list uses.
     */
    @Override
    public void onSuccessLqDiscount(String mList) {
        //领取成功后刷新列表
        presenter.getDiscount("", "", this);
    }

    @Override
    public void onFail(String msg) {
        // Ends the pull animation also when the request fails, so the layout does not stay in
        // refreshing state.
        refreshLayout.finishRefresh();
        ToastUtils.showToastApplication(msg);
    }

    @Override
    public int initLayout() {
        return R.layout.activity_discount;
    }

    private View.OnClickListener clicks = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_left:
                    finish();
                    break;
                case R.id.my_notify_img:
                    // A blank or whitespace-only code is rejected before any request, and the
                    // trimmed text is what gets sent.
                    if (TextUtils.isEmpty(searchEt.getText().toString().trim())) {
                        showToast("领取码为空");
                        return;
                    }
                    presenter.getLqDiscount(searchEt.getText().toString().trim(), MyDiscountActivity.this);
                    break;
            }
        }
    };
}
