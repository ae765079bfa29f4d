/*
 * Lists the users the current user follows and shows their count, loading the list from DPresenter
 * each time the screen resumes and on pull-to-refresh. The loading dialog is opened in initView
 * and closed by onSuccessFollow or onFail, both of which also end the refresh animation.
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
import com.dradera.nourish.utils.ToastUtils;
import com.dradera.nourish.utils.dialogs.DialogLoadingUtil;
import com.dradera.nourish.view.b.adapter.FollowAdapter;
import com.dradera.nourish.view.b.bean.FollowBean;
import com.dradera.nourish.view.b.bean.ThemeBean;
import com.dradera.nourish.view.d.presenter.DPresenter;
import com.dradera.nourish.view.d.viewer.IFollowViewer;

import java.util.List;

public class MyFollowActivity extends BaseActivity implements OnRefreshListener, IFollowViewer {

    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private FollowAdapter adapter;
    private DPresenter presenter;
    private TextView follow_count;
    private TextView tvLeft;
    private TextView tvTitle;

    @Override
    public void initView() {
        tvLeft = findViewById(R.id.tv_left);
        tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText("我的关注");
        tvLeft.setOnClickListener(clicks);

        initRefresh();
        follow_count = findViewById(R.id.my_follow_count);
        recyclerView = findViewById(R.id.my_follow_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new FollowAdapter(this);
        recyclerView.setAdapter(adapter);


        presenter = DPresenter.getInstance();

        // The request that closes this dialog is sent from onResume.
        DialogLoadingUtil.showLoading(this);

    }

    private View.OnClickListener clicks = view -> {
        if (view.getId() == R.id.tv_left) {
            finish();
        }
    };

    private void initRefresh() {
        refreshLayout = findViewById(R.id.my_follow_refresh);
        refreshLayout.setEnableRefresh(true);//是否启用下拉刷新功能
        // Load more is off, so each response holds the full list.
        refreshLayout.setEnableLoadMore(false);//是否启用上拉加载功能
        refreshLayout.setOnRefreshListener(this);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so the list reloads after visiting another page.
        initData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        initData();
    }


    private void initData() {
        presenter.getFollowList(this);
    }

    @Override
    public void onSuccessFollow(List<FollowBean> mData) {
        DialogLoadingUtil.hidn();
        refreshLayout.finishRefresh();

        // Each response replaces what the adapter shows.
        adapter.setData(mData);

        // A null list counts as 0; for example, three followed users show 3个用户.
        follow_count.setText((mData != null ? mData.size() : 0) + "个用户");
    }

    @Override
    public void onFail(String msg) {
        DialogLoadingUtil.hidn();
        refreshLayout.finishRefresh();
        ToastUtils.showToastApplication(msg);
    }

    @Override
    public int initLayout() {
        return R.layout.activity_my_follow;
    }

    /**
     * Topic results are not shown on this screen.
     */
    @Override
    public void onSuccessTopic(List<ThemeBean> mData) {

    }
}
