/*
 * Shows a notification list for the category named by the "mName" extra. initView binds the title
 * bar, the refresh layout and the list, shows a loading dialog and calls initData. initData picks
 * one of two presenter requests by the category name, and pull-to-refresh repeats it. The result
 * arrives at onSuccessNotify, which passes the category name along with the list to the adapter.
 * onFail toasts the message, and both paths stop the dialog and the spinner.
 */
package com.dradera.nourish.view.d.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dradera.nourish.R;
import com.dradera.nourish.base.BaseActivity;
import com.dradera.nourish.utils.StatusBarUtil;
import com.dradera.nourish.utils.ToastUtils;
import com.dradera.nourish.utils.dialogs.DialogLoadingUtil;
import com.dradera.nourish.view.d.adapter.NoticeMessageAdapter;
import com.dradera.nourish.view.d.bean.NotifyListBean;
import com.dradera.nourish.view.d.bean.NotifyPereiceListBean;
import com.dradera.nourish.view.d.bean.YouHuiBean;
import com.dradera.nourish.view.d.presenter.DPresenter;
import com.dradera.nourish.view.d.viewer.INotifyListViewer;

import java.util.List;

/**
 *      通知消息
 */
public class NoticeMessageActivity extends BaseActivity implements OnRefreshListener, INotifyListViewer {

    private TextView tvLeft,tvTitle;
    private String mName;
    private String mIds;
    private DPresenter presenter;
    private RecyclerView recyclerView;
    private NoticeMessageAdapter adapter;

    private SmartRefreshLayout refreshLayout;

    @Override
    public void initView() {
        StatusBarUtil.setStatusTextColor(true, this);
        Intent intent = getIntent();
        if (intent != null){
            mName = intent.getStringExtra("mName");
            mIds = intent.getStringExtra("mId");
        }

        tvLeft = findViewById(R.id.tv_left);
        tvTitle = findViewById(R.id.tv_title);
        tvLeft.setOnClickListener(clicks);
        // A missing or empty name falls back to a fixed default title.
        tvTitle.setText(TextUtils.isEmpty(mName)?"消息":mName);

        initRefresh();

        recyclerView = findViewById(R.id.notice_msg_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setNestedScrollingEnabled(true);
        adapter = new NoticeMessageAdapter(this);
        recyclerView.setAdapter(adapter);

        presenter = DPresenter.getInstance();
        // The loading dialog is shown only for this first load; refreshes rely on the pull spinner
        // instead.
        DialogLoadingUtil.showLoading(this);
        initData();


    }

    /**
     * An exact match on one category string requests order notifications. Any other name,
     * including null, requests the assets list; equals is called on the literal, so a null name
     * cannot throw here.
     */
    private void initData() {
        if ("交易配送".equals(mName)){
            presenter.getNotifyOrder(this);
        }else{
            presenter.getNotifyAssets(this);
        }
    }

    /**
     * Only pull-down refresh is on, and each pull runs initData again.
     */
    private void initRefresh(){
        refreshLayout = findViewById(R.id.notice_msg_refresh);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        initData();
    }

    private View.OnClickListener clicks = view -> {
        switch (view.getId()){
            case R.id.tv_left:
                finish();
                break;
        }
    };

    @Override
    public int initLayout() {
        return R.layout.activity_notice_message;
    }

    @Override
    public void onSuccessGuPerfect(List<YouHuiBean> mList) {

    }

    @Override
    public void onSuccessNotify(List<NotifyListBean> mList) {
        DialogLoadingUtil.hidn();
        refreshLayout.finishRefresh();
        adapter.setData(mName,mList);
    }

    @Override
    public void onSuccessNotifyPerfect(List<NotifyPereiceListBean> mList) {

    }

    @Override
    public void onFail(String msg) {
        DialogLoadingUtil.hidn();
        refreshLayout.finishRefresh();
        ToastUtils.showToastApplication(msg);
    }
}
