/*
 * Shows the list of followed users with pull-to-refresh. initView sets up the refresh layout, the
 * RecyclerView with its MyFollowAdapter and the shared DPresenter, and opens a loading dialog.
 * onResume and each pull request the follow list. The presenter answers through IFollowViewer:
 * onSuccessFollow and onFail both close the dialog and end the refresh animation, then either hand
 * the list to the adapter or show the message as a toast.
 */
package com.dradera.nourish.view.d.ui.foucs.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dradera.nourish.R;
import com.dradera.nourish.base.BaseFragment;
import com.dradera.nourish.utils.ToastUtils;
import com.dradera.nourish.utils.dialogs.DialogLoadingUtil;
import com.dradera.nourish.view.b.bean.FollowBean;
import com.dradera.nourish.view.b.bean.ThemeBean;
import com.dradera.nourish.view.d.presenter.DPresenter;
import com.dradera.nourish.view.d.ui.foucs.adapter.MyFollowAdapter;
import com.dradera.nourish.view.d.viewer.IFollowViewer;

import java.util.List;

/**
 * 我的关注
 */
public class MyUserFragment extends BaseFragment implements OnRefreshListener, IFollowViewer {
    private String mTitle;
    @BindView(R.id.my_follow_recycler)
    RecyclerView recyclerView;
    @BindView(R.id.my_follow_refresh)
    SmartRefreshLayout refreshLayout;
    Unbinder unbinder;

    private MyFollowAdapter adapter;
    /**
     * Set in initView and used by initData, so initView must run before onResume or a pull sends a
     * request.
     */
    private DPresenter presenter;

    public static MyUserFragment getInstance(String mTitle) {
        MyUserFragment fragment = new MyUserFragment();
        fragment.mTitle = mTitle;
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int initLayout() {
        return R.layout.fragment_my_user;
    }

    @Override
    public void initView(View view) {
        initRefresh();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new MyFollowAdapter(getActivity());
        recyclerView.setAdapter(adapter);

        presenter=DPresenter.getInstance();
        // Closed by onSuccessFollow or onFail, whichever the next request ends with.
        DialogLoadingUtil.showLoading(getActivity()); 
    }

    private void initRefresh() {
        refreshLayout.setEnableRefresh(true);
        // Load-more is off, so a pull-down is the only gesture that reloads the list.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        initData();
    }

    private void initData() {
        presenter.getFollowList(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Requests the list on every resume, so it is fetched again each time the fragment comes
        // back into view.
        initData();
    }

    @Override
    public void onSuccessFollow(List<FollowBean> mList) {
        DialogLoadingUtil.hidn();
        // Called even when the load came from onResume rather than a pull.
        refreshLayout.finishRefresh();
        // The received list replaces the adapter's data as it is; a null list shows no rows.
        adapter.setData(mList);
    }

    @Override
    public void onSuccessTopic(List<ThemeBean> mList) {

    }

    @Override
    public void onFail(String message) {
        DialogLoadingUtil.hidn();
        refreshLayout.finishRefresh();
        ToastUtils.showToastApplication(message);
    }

}
