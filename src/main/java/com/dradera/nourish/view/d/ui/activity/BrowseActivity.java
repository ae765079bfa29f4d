/*
 * Shows a paged grid of browse records in a pull-to-refresh layout and lets the user delete them.
 * Requests go through the DPresenter singleton with this activity as the callback, and answers
 * arrive in onSuccessBrowse, onSuccessBrowseDelete or onFail. The page field is shared: refresh
 * and onResume reset it to 1, and each full page of results moves it forward, so load-more asks
 * for the next unread page. Loaded items accumulate in list, which backs the grid adapter.
 */
package com.dradera.nourish.view.d.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.dradera.nourish.R;
import com.dradera.nourish.base.BaseActivity;
import com.dradera.nourish.utils.StatusBarUtil;
import com.dradera.nourish.utils.dialogs.DialogConfirmUtil;
import com.dradera.nourish.view.d.bean.BrowseBean;
import com.dradera.nourish.view.d.bean.NotesBean;
import com.dradera.nourish.view.d.presenter.DPresenter;
import com.dradera.nourish.view.d.ui.adapter.BrowseAdapter;
import com.dradera.nourish.view.d.viewer.BrowseViewer;
import com.dradera.nourish.widget.NoScrollGridView;

import java.util.ArrayList;
import java.util.List;

public class BrowseActivity extends BaseActivity  implements BrowseViewer, OnRefreshLoadMoreListener {
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;
    @BindView(R.id.gv_student)
    NoScrollGridView gvStudent;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    private BrowseAdapter browseAdapter;
    private List<BrowseBean> mLists = new ArrayList<>();
    /**
     * Next page to request, counted from 1; it moves forward only after a full page arrives.
     */
    private int page = 1;
    /**
     * Page size sent with every request; onSuccessBrowse compares against the literal 10, so the
     * two must change together.
     */
    private int page_count = 10;
    private List<BrowseBean> list = new ArrayList<>();

    @Override
    public int initLayout() {
        return R.layout.activity_browse;
    }

    @Override
    public void initView() {
        StatusBarUtil.setStatusTextColor(true, this);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        tvTitle.setText("浏览足迹");
        ivRight.setVisibility(View.VISIBLE);
        // iv_right becomes the delete button; its click opens the confirm dialog in onClick.
        ivRight.setImageDrawable(getResources().getDrawable(R.drawable.del));
    }

    @Override
    protected void onResume() {
        // Runs each time the activity returns to the foreground, so the grid restarts from page 1
        // and is fetched again; the adapter built here over mLists is replaced once results
        // arrive.
        super.onResume();
        browseAdapter = new BrowseAdapter(mLists, BrowseActivity.this);
        gvStudent.setAdapter(browseAdapter);
        page = 1;
        getDatas();
    }

    private void getDatas() {
        showLoading();
        DPresenter.getInstance().getBrowse(BrowseActivity.this, "" + page, "" + page_count);
    }

    @OnClick({R.id.iv_right, R.id.tv_left})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_right:
                // Deletion starts only after the user confirms; the dialog's onFail callback does
                // nothing, so declining leaves the list untouched.
                DialogConfirmUtil.showConfirmDefault(BrowseActivity.this, "确定删除吗?", "", new DialogConfirmUtil.OnConfirmCallback() {
                    @Override
                    public void onSuccess(String result) {
                        showLoading();
                        DPresenter.getInstance().getBrowseDelete(BrowseActivity.this);
                    }

                    @Override
                    public void onFail(String message) {

                    }
                });
                break;
            case R.id.tv_left:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields; the views used by the other methods rely on this binding.
        ButterKnife.bind(this);
    }

    @Override
    public void onSuccessBrowse(List<BrowseBean> mList) {
        hideLoading();
        // Both refresh and load-more animations are stopped first, so the spinner ends even when
        // mList is null and the method returns early.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (mList == null) return;
        // A first page replaces the old items instead of adding to them, which is what makes
        // pull-to-refresh show fresh data.
        if (page == 1) {
            list.clear();
        }
        if (mList != null) {
            list.addAll(mList);
            // A page of exactly 10 means more may exist. Example: with 23 records, pages 1 and 2
            // return 10 each and page becomes 3; page 3 returns 3, so loading more is switched off
            // and page stays 3.
            if (mList.size() == 10) {
                page++;
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }

        // A new adapter over the accumulated list is set on each response, so the grid redraws the
        // whole list.
        browseAdapter = new BrowseAdapter(list, BrowseActivity.this);
        gvStudent.setAdapter(browseAdapter);
        browseAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSuccessBrowseDelete(NotesBean mList) {
        hideLoading();
        // On a successful delete the local items are cleared without a new request, and the grid
        // is redrawn through the current adapter.
        list.clear();
        browseAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFail(String message) {
        // page is left unchanged on failure, so the next load-more or refresh asks for the same
        // page again.
        hideLoading();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Requests the current value of page, which onSuccessBrowse has already moved past the
        // last full page.
        getDatas();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        getDatas();
    }
}
