/*
 * Shows a four-row "消息提醒" overview built from one NotifyDataBean fetched by DPresenter.getNotify.
 * initView only wires the views and presenter. Data is requested in onResume, so the rows reload
 * each time the screen comes back to the foreground, as well as on pull-to-refresh.
 * onSuccessNotify splits the reply into four titled beans for NotifyAdapter, and onFail only ends
 * the refresh and toasts a fixed text.
 */
package com.dradera.nourish.view.d.activity;

import android.view.View;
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
import com.dradera.nourish.view.d.adapter.NotifyAdapter;
import com.dradera.nourish.view.d.bean.NotifyDataBean;
import com.dradera.nourish.view.d.presenter.DPresenter;
import com.dradera.nourish.view.d.viewer.INotifyDataViewer;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息提醒
 */
public class NotifyActivity extends BaseActivity implements OnRefreshListener, INotifyDataViewer {

    private TextView tvLeft, tvTitle;
    private RecyclerView recyclerView;
    private NotifyAdapter adapter;

    private SmartRefreshLayout refreshLayout;
    /**
     * Assigned in initView; onResume and onRefresh call through it.
     */
    private DPresenter presenter;

    @Override
    public int initLayout() {
        // Uses its own layout (activity_notify), with different view ids from the notice list
        // screens.
        return R.layout.activity_notify;
    }

    private View.OnClickListener clicks = view -> {
        if (view.getId() == R.id.tv_left) {
            finish();
        }
    };


    @Override
    public void initView() {
        StatusBarUtil.setStatusTextColor(true, this);
        tvLeft = findViewById(R.id.tv_left);
        tvTitle = findViewById(R.id.tv_title);
        tvLeft.setOnClickListener(clicks);
        // The title is fixed here and does not depend on the intent.
        tvTitle.setText("消息提醒");
        initRefresh();
        recyclerView = findViewById(R.id.notify_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setNestedScrollingEnabled(true);
        adapter = new NotifyAdapter(this);
        recyclerView.setAdapter(adapter);
        presenter = DPresenter.getInstance();

    }

    /**
     * No loading dialog is shown; the refresh header is the only progress sign.
     */
    private void initData() {

        presenter.getNotify(this);
    }

    private void initRefresh() {
        refreshLayout = findViewById(R.id.notify_refresh);
        refreshLayout.setEnableRefresh(true);
        // Load-more is off because the overview always has exactly four rows.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(this);

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        initData();
    }

    @Override
    public void onSuccessNotify(NotifyDataBean mData) {
        refreshLayout.finishRefresh();
        if (mData != null) {
            // One reply becomes four rows in a fixed order, each copying one field: order →
            // "交易配送", perfect → "优惠信息", gz → "关注", servicenotice → "服务通知". For example, the
            // reply's gz value ends up only on the third row.
            List<NotifyDataBean> list = new ArrayList<>();
            NotifyDataBean bean = new NotifyDataBean();
            bean.setTitle("交易配送");
            bean.setOrder(mData.getOrder());
            list.add(bean);
            NotifyDataBean bean1 = new NotifyDataBean();
            bean1.setPerfect(mData.getPerfect());
            bean1.setTitle("优惠信息");
            list.add(bean1);

            NotifyDataBean bean2 = new NotifyDataBean();
            bean2.setGz(mData.getGz());
            bean2.setTitle("关注");
            list.add(bean2);

            NotifyDataBean bean3 = new NotifyDataBean();
            bean3.setServicenotice(mData.getServicenotice());
            bean3.setTitle("服务通知");
            list.add(bean3);

            // The list is rebuilt on every reply, so the adapter gets a fresh four-element list
            // each time.
            adapter.setData(list);
        }

    }

    /**
     * Loading here rather than in initView means counts update after returning from a detail
     * screen. This relies on initView having assigned presenter before the first resume.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initData();
    }

    @Override
    public void onFail(String msg) {
        refreshLayout.finishRefresh();
        // The msg argument is ignored and a fixed failure text is shown instead.
        ToastUtils.showToastApplication("获取失败");

    }

}
