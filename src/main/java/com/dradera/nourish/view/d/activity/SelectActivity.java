/*
 * Shows the logistics ("物流信息") entries for the order whose id comes in the "orderId" extra. The
 * entries are fetched with SelectPresenter.getBrowse and listed in a NoScrollListView through
 * SelectAdapter. initView binds the annotated views, sends the first request and registers for
 * refresh and load-more. A pull repeats the request, while load-more sends nothing and just marks
 * the list complete. Each successful reply rebuilds the adapter.
 */
package com.dradera.nourish.view.d.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.dradera.nourish.R;
import com.dradera.nourish.base.BaseActivity;
import com.dradera.nourish.utils.StatusBarUtil;
import com.dradera.nourish.view.d.adapter.SelectAdapter;
import com.dradera.nourish.view.d.bean.AelectBean;
import com.dradera.nourish.view.d.presenter.SelectPresenter;
import com.dradera.nourish.view.d.viewer.SelectViewer;
import com.dradera.nourish.widget.NoScrollListView;

import java.util.ArrayList;
import java.util.List;

//物流信息
public class SelectActivity extends BaseActivity implements OnRefreshLoadMoreListener, SelectViewer {
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;
    @BindView(R.id.scrollable)
    ScrollView scrollable;
    private View.OnClickListener clicks = view -> {
        if (view.getId() == R.id.tv_left) {
            finish();
        }
    };
    @BindView(R.id.consult_listview)
    NoScrollListView consultListview;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * Starts empty and is replaced by the reply's list reference whenever the reply is not null.
     */
    private List<AelectBean> list = new ArrayList<>();
    private SelectAdapter selectAdapter;
    private String orderId;

    @Override
    public void initView() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        refreshLayout.finishLoadMoreWithNoMoreData();
        // Binds every @BindView field to the view with the matching id in the layout from
        // initLayout; the field accesses after this line depend on it.
        ButterKnife.bind(this);
        StatusBarUtil.setStatusTextColor(true, this);
        tvTitle.setText("物流信息");
        tvLeft.setOnClickListener(clicks);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // The id is read once and reused for every refresh; without the extra it is null and
        // passed on as is.
        orderId = getIntent().getStringExtra("orderId");
        SelectPresenter.getInstance().getBrowse(SelectActivity.this, orderId);
    }

    @Override
    public int initLayout() {
        return R.layout.activity_select;
    }

    /**
     * Only the refresh animation is stopped; no message is shown and the list keeps its last
     * contents.
     */
    @Override
    public void onFail(String msg) {
        refreshLayout.finishRefresh();
    }

    /**
     * No request is made; loading more ends at once and the footer is set to no-more-data, so all
     * entries come from one request.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        refreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Reloads with the same orderId read in initView.
        SelectPresenter.getInstance().getBrowse(SelectActivity.this, orderId);
    }

    @Override
    public void onSuccessBrowse(List<AelectBean> mList) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        refreshLayout.finishLoadMoreWithNoMoreData();
        // A null reply keeps the previous entries, so the adapter below is rebuilt from the old
        // list.
        if (mList != null) {
            list = mList;
        }
        // A new adapter is created and attached on every reply rather than updating the existing
        // one.
        selectAdapter = new SelectAdapter(list, this);
        consultListview.setAdapter(selectAdapter);
        selectAdapter.notifyDataSetChanged();
    }
}
