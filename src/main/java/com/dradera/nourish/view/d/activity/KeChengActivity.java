/*
 * Lists the user's saved courses in a grid, loading them ten at a time through ShoppPresenter,
 * which reports back through onSuccessKeCheng or onFail. The page field holds the next page to
 * request. onResume and pull-to-refresh reset it to 1, a full page of 10 advances it, and a short
 * page tells the refresh layout there is nothing more to load. A page-1 result replaces the list
 * contents, and later pages append to them.
 */
package com.dradera.nourish.view.d.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.dradera.nourish.R;
import com.dradera.nourish.base.BaseActivity;
import com.dradera.nourish.utils.StatusBarUtil;
import com.dradera.nourish.view.c.ui.bean.ExcellentBean;
import com.dradera.nourish.view.c.ui.bean.SearchBean;
import com.dradera.nourish.view.c.ui.hall.adapter.ExcellentAdapter;
import com.dradera.nourish.view.d.presenter.ShoppPresenter;
import com.dradera.nourish.view.d.viewer.ShoppBrowseViewer;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves both as the presenter's result callback and as the pull-to-refresh and load-more
 * listener.
 */
public class KeChengActivity extends BaseActivity implements ShoppBrowseViewer, OnRefreshLoadMoreListener {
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
    @BindView(R.id.listview)
    GridView gvStudent;
    private ExcellentAdapter excellentAdapter;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * The next page to request, starting at 1.
     */
    private int page = 1;
    private int page_count = 10;
    /**
     * Kept across pages; each result is either cleared into or appended to this list before the
     * adapter is notified.
     */
    private List<ExcellentBean.ListBean> list = new ArrayList<>();


    @Override
    public void initView() {
        StatusBarUtil.setStatusTextColor(true, this);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        tvTitle.setText("课程收藏");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back to the screen requests data again starting from
        // page 1.
        excellentAdapter = new ExcellentAdapter(list, this);
        // A new adapter over the same list is set on every resume.
        gvStudent.setAdapter(excellentAdapter);
        page = 1;
        getDatas();
    }

    private void getDatas() {
        // Shows the loading state, which both result callbacks hide.
        showLoading();
        // The page number and the page size are sent as strings.
        ShoppPresenter.getInstance().getKeChengRequest(this, page + "", page_count + "");
    }

    @Override
    public int initLayout() {
        return R.layout.activity_shopping_sou_cangs;
    }

    /** OnClick注解：在自己写的方法方法上加上注解，注解里就是该界面包含的所有逻辑事件 */
    @OnClick({R.id.tv_left})
    public void onClick(View view) {
        if (view.getId() == R.id.tv_left) {
            finish();
        }
    }

    @Override
    public void onSuccessKeCheng(List<ExcellentBean.ListBean> mList) {
        hideLoading();
        // Both animations are ended, because the same callback answers a refresh and a load more.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();

        // Only a first-page result drops the earlier entries.
        if (page == 1) {
            list.clear();
        }
        if (mList != null) {
            list.addAll(mList);

            // A full page of 10 means more may follow. With 25 saved courses, pages 1 and 2 return
            // 10 each and move page to 3, then page 3 returns 5, which ends loading more. A null
            // result leaves page unchanged.
            if (mList.size() == 10) {
                page = page + 1;
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
        excellentAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFail(String msg) {
        hideLoading();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onSuccessBrowse(List<SearchBean> mList) {

    }


    /**
     * Requests whatever page is stored, since a full result has already advanced it.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        //页码已在上一页加载成功时递增
        getDatas();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Starts over from page 1, so the result clears the list before adding.
        page = 1;
        getDatas();
    }
}
