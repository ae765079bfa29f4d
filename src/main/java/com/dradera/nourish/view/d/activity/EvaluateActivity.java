/*
 * Submits an evaluation for the items of one order. The OrderBean passed under "mOrder" supplies
 * its detail list to EvaluateAdapter. The confirm button sends the order id, together with the
 * adapter's getEvaluate string, to DPresenter.evaluateConfirms. An inline IPublicViewer hides the
 * loading dialog and then either closes the screen or shows the error.
 */
package com.dradera.nourish.view.d.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dradera.nourish.R;
import com.dradera.nourish.base.BaseActivity;
import com.dradera.nourish.utils.StatusBarUtil;
import com.dradera.nourish.utils.ToastUtils;
import com.dradera.nourish.utils.dialogs.DialogLoadingUtil;
import com.dradera.nourish.view.d.adapter.EvaluateAdapter;
import com.dradera.nourish.view.d.bean.OrderBean;
import com.dradera.nourish.view.d.presenter.DPresenter;
import com.dradera.nourish.view.login.viewer.IPublicViewer;

/**
 * 评价
 */
public class EvaluateActivity extends BaseActivity {

    private TextView tvLeft;
    private TextView tvTitle;
    private RecyclerView recyclerView;
    private EvaluateAdapter adapter;
    private TextView evaluate_confirm;

    private OrderBean mOrders;

    @Override
    public int initLayout() {
        return R.layout.activity_evaluate;
    }

    @Override
    public void initView() {
        StatusBarUtil.setStatusTextColor(true, this);

        tvLeft = findViewById(R.id.tv_left);
        tvTitle = findViewById(R.id.tv_title);
        tvLeft.setOnClickListener(clicks);

        tvTitle.setText("评价");

        evaluate_confirm = findViewById(R.id.evaluate_confirm);
        evaluate_confirm.setOnClickListener(clicks);

        recyclerView = findViewById(R.id.evaluate_recyclerview);
        recyclerView.setNestedScrollingEnabled(true);
        // canScrollVertically returns false, so the list never scrolls vertically on its own.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new EvaluateAdapter(this);
        recyclerView.setAdapter(adapter);

        Intent intent = getIntent();
        // Without an order the adapter keeps no data, and the confirm branch returns early.
        mOrders = (OrderBean) intent.getSerializableExtra("mOrder");
        if (mOrders != null)
            adapter.setData(mOrders.getDetail());

    }


    private View.OnClickListener clicks = view -> {

        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.evaluate_confirm:
                // When the screen opened without an order, nothing is sent and no loading dialog
                // appears.
                if (mOrders == null || adapter == null) {
                    return;
                }
                String orderId = mOrders.getId();
                // The adapter builds the whole evaluation string from its rows; its format is
                // decided there.
                String evalStr = adapter.getEvaluate();
                DialogLoadingUtil.showLoading(this);
                // The callback is created per request instead of being implemented by the
                // activity, so the result goes only to this screen.
                DPresenter.getInstance().evaluateConfirms(orderId, evalStr, new IPublicViewer() {
                    @Override
                    public void onSuccess(String requestCode) {
                        DialogLoadingUtil.hidn();
                        finish();
                    }

                    @Override
                    public void onFail(String error) {
                        DialogLoadingUtil.hidn();
                        ToastUtils.showToastApplication(error);
                    }
                });
                break;
        }

    };

}
