/*
 * Shows the items of one invitation group in a pull-to-refresh list, with the group id and title
 * taken from the launching Intent's "mId" and "mName" extras. initView shows a loading dialog and
 * requests the list through BPresenter, and each pull repeats the same request. Either callback
 * closes both the dialog and the refresh indicator.
 */
package com.dradera.nourish.view.b.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dradera.nourish.R;
import com.dradera.nourish.base.BaseActivity;
import com.dradera.nourish.utils.ToastUtils;
import com.dradera.nourish.utils.dialogs.DialogLoadingUtil;
import com.dradera.nourish.view.b.adapter.InvitationListAdapter;
import com.dradera.nourish.view.b.bean.InvitationItemBean;
import com.dradera.nourish.view.b.presenter.BPresenter;
import com.dradera.nourish.view.b.viewer.IInvitationItemViewer;

import java.util.List;

/**
 * 查看邀约列表
 */
public class InvitationListActivity extends BaseActivity implements OnRefreshListener, IInvitationItemViewer {

    private TextView tvLeft;
    private TextView tvTitle;
    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private InvitationListAdapter adapter;
    /**
     * Id sent with every list request. It is replaced by the extra, which is null when the Intent
     * does not carry it.
     */
    private String mIds = "";
    private String mNames = "";
    private BPresenter presenter;

    private View.OnClickListener clicks = view -> {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
        }
    };

    @Override
    public void initView() {
        Intent intent = getIntent();
        if (intent != null) {
            mIds = intent.getStringExtra("mId");
            mNames = intent.getStringExtra("mName");
        }

        tvLeft = findViewById(R.id.tv_left);
        tvTitle = findViewById(R.id.tv_title);
        tvLeft.setOnClickListener(clicks);
        tvTitle.setText(mNames);
        initRefresh();
        recyclerView = findViewById(R.id.invitation_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new InvitationListAdapter(this);
        recyclerView.setAdapter(adapter);
        // The presenter must be set before initData runs, because initData calls it.
        presenter = BPresenter.getInstance();
        DialogLoadingUtil.showLoading(this);
        initData();
    }

    private void initRefresh() {
        refreshLayout = findViewById(R.id.invitation_refresh);
        refreshLayout.setEnableRefresh(true);
        // Load-more is off, so each request fetches the whole list for mIds.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        initData();
    }

    private void initData() {
        presenter.getInvitationItemList(mIds, this);
    }

    @Override
    public void onSuccessItem(List<InvitationItemBean> mList) {
        DialogLoadingUtil.hidn();
        refreshLayout.finishRefresh();
        // Each response replaces the adapter contents rather than appending to them.
        adapter.setData(mList);
    }

    @Override
    public void onFail(String msg) {
        // Failure ends the same loading states as success, so neither the dialog nor the pull
        // indicator stays open, and the returned message is shown.
        DialogLoadingUtil.hidn();
        refreshLayout.finishRefresh();
        ToastUtils.showToastApplication(msg);
    }

    @Override
    public int initLayout() {
        return R.layout.activity_invitation_list;
    }
}
