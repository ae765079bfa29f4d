/*
 * Shows a paged list of SearchBean items titled as a product collection. Each resume and each
 * pull-to-refresh starts again at page 1, and each load-more asks ShoppPresenter.getBrowse for the
 * current page. Results arrive in onSuccessBrowse, which replaces the list for page 1 and appends
 * to it otherwise. It moves to the next page only after a full page, and otherwise tells the
 * refresh layout that there is no more data. The list field is the adapter's data, so changes to
 * it appear after notifyDataSetChanged.
 */
package com.dradera.nourish.view.d.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.dradera.nourish.R;
import com.dradera.nourish.base.BaseActivity;
import com.dradera.nourish.utils.StatusBarUtil;
import com.dradera.nourish.view.c.ui.adapter.SearchAdapter;
import com.dradera.nourish.view.c.ui.bean.ExcellentBean;
import com.dradera.nourish.view.c.ui.bean.SearchBean;
import com.dradera.nourish.view.d.presenter.ShoppPresenter;
import com.dradera.nourish.view.d.viewer.ShoppBrowseViewer;
import com.dradera.nourish.widget.NoScrollListView;

import java.util.ArrayList;
import java.util.List;

public class ShoppingSouCangActivity extends BaseActivity implements ShoppBrowseViewer, OnRefreshLoadMoreListener {

    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;
    @BindView(R.id.listview)
    NoScrollListView gvStudent;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    /**
     * page is 1-based and is the page the next request fetches. page_count is both the page size
     * requested and the size that counts as a full page.
     */
    private int page = 1;
    private int page_count = 10;
    private List<SearchBean> list = new ArrayList<>();
    private SearchAdapter browseAdapter;

    @Override
    public int initLayout() {
        return R.layout.activity_shopping_sou_cang;
    }


    @Override
    public void initView() {

        StatusBarUtil.setStatusTextColor(true, this);

        // This activity handles both the refresh gesture and the load-more gesture.
        refreshLayout.setOnRefreshLoadMoreListener(this);
        tvTitle.setText("商品收藏");
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The adapter is rebuilt around the same list on every resume, and data is fetched again
        // from page 1 each time.
        browseAdapter = new SearchAdapter(list, "", this);
        gvStudent.setAdapter(browseAdapter);
        page = 1;
        getDatas();
    }


    private void getDatas() {
        showLoading();

        // The page number and page size are passed to the presenter as strings.
        ShoppPresenter.getInstance().getBrowse(ShoppingSouCangActivity.this, page + "", page_count + "");
    }

    @OnClick(R.id.tv_left)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
        }
    }

    /**
     * Left empty: this screen asks only for browse data, so the course-list callback has nothing
     * to do.
     */
    @Override
    public void onSuccessKeCheng(List<ExcellentBean.ListBean> list) {

    }

    @Override
    public void onSuccessBrowse(List<SearchBean> mList) {
        hideLoading();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // Clearing only on page 1 makes a refresh replace the list, while load-more appends to it.
        if (page == 1) {
            list.clear();
        }
        if (mList != null) {
            list.addAll(mList);
            // With page_count 10, a 10-item response moves page from 1 to 2, so the next load-more
            // fetches page 2. A 7-item response leaves page as it is and stops further loading. A
            // null response adds nothing and changes neither page nor the no-more-data state.
            if (mList.size() == page_count) {
                page += 1;
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();

            }
        }
        browseAdapter.notifyDataSetChanged();
    }

    /**
     * A failure only stops the spinners and shows no message. The list and page keep their values,
     * so the next gesture asks for the same page again.
     */
    @Override
    public void onFail(String str) {
        hideLoading();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }


    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // the page was already advanced after the last full page arrived
        getDatas();
    }


    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        page = 1;
        getDatas();
    }
}
