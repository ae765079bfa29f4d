/*
 * Lists the user's cards and lets the user claim a new one by entering a code. Loading goes
 * through the DPresenter singleton with this activity as the DCardViewer callback: myStoreCard
 * fills the list in onMystoreCardSuccess, and a successful myLqStoreCard claim triggers a reload
 * through getDate. The list is fetched whole, so pull-to-refresh reloads everything and load-more
 * does nothing.
 */
package com.dradera.nourish.view.d.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.dradera.nourish.R;
import com.dradera.nourish.base.BaseActivity;
import com.dradera.nourish.utils.StatusBarUtil;
import com.dradera.nourish.view.d.bean.DepodtitInfoBean;
import com.dradera.nourish.view.d.bean.DepostitBean;
import com.dradera.nourish.view.d.presenter.DPresenter;
import com.dradera.nourish.view.d.ui.adapter.DepositAdapter;
import com.dradera.nourish.view.login.viewer.DCardViewer;
import com.dradera.nourish.widget.NoScrollListView;

import java.util.ArrayList;
import java.util.List;

public class DepositActivity extends BaseActivity implements OnRefreshLoadMoreListener, DCardViewer {


    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.my_notify_img)
    TextView myNotifyImg;
    @BindView(R.id.listview)
    NoScrollListView listview;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.my_rel)
    RelativeLayout myRel;
    @BindView(R.id.search_et)
    EditText searchEt;
    private List<DepostitBean> list = new ArrayList<>();

    @Override
    public int initLayout() {
        return R.layout.activity_deposit;
    }

    @Override
    public void initView() {
        StatusBarUtil.setStatusTextColor(true, this);
        tvTitle.setText("我的储值卡");
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // The first load starts here, after the refresh listener is set, so the refresh callbacks
        // have their listener before any response arrives.
        getDate();

        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        myNotifyImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The code is trimmed before both the empty check and the request, so a code of
                // only spaces shows the toast and sends nothing.
                if (TextUtils.isEmpty(searchEt.getText().toString().trim())) {
                    showToast("领取码为空");
                    return;
                }
                DPresenter.getInstance().myLqStoreCard(DepositActivity.this, searchEt.getText().toString().trim());
            }
        });


    }

    private void getDate() {
        // Shows the loading indicator on every fetch, including pull-to-refresh and the reload
        // after a claim.
        showLoading();
        DPresenter.getInstance().myStoreCard(DepositActivity.this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getDate();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {

    }

    @Override
    public void onFail(String message) {
        // Only the refresh animation is stopped here; the load-more state is not touched.
        hideLoading();
        refreshLayout.finishRefresh();
    }


    @Override
    public void onMystoreCardSuccess(List<DepostitBean> list) {
        hideLoading();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // No-more-data is set on every response because the list comes in one piece, so load-more
        // never asks for another page.
        refreshLayout.finishLoadMoreWithNoMoreData();
        if (list == null) return;

        // A new adapter over the returned list replaces the old one on each load, so the shown
        // list always matches the latest response.
        DepositAdapter adapter = new DepositAdapter(list, this);
        listview.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onMystoreCardInfoSuccess(DepodtitInfoBean info) {

    }

    @Override
    public void onMystoreLqCardSuccess(String list) {
        // After a successful claim the whole list is fetched again so the new card can appear; the
        // returned string is not used.
        getDate();
    }
}
