/*
 * Shows the courses for type "3" in a pull-to-refresh grid with paged loading, and after each
 * response it publishes the course categories on the event bus. getData sends the filters and
 * paging to the shared presenter, which calls onExcellentSuccess or onError. A filter event from
 * the hall activity resets the filters and triggers the refresh layout's own refresh, which
 * reaches onRefresh and reloads page 1. Tab visibility and pull-to-refresh also reload page 1, and
 * the accumulated list is shared by reference with the grid's adapter.
 */
package com.dradera.nourish.view.c.ui.hall.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.dradera.nourish.R;
import com.dradera.nourish.base.BaseFragment;
import com.dradera.nourish.net.base.BaseResponse;
import com.dradera.nourish.view.c.ui.bean.ExcellentBean;
import com.dradera.nourish.view.c.ui.hall.HealthLectureHallActivity;
import com.dradera.nourish.view.c.ui.hall.adapter.ExcellentAdapter;
import com.dradera.nourish.view.c.ui.presenter.ExcellentPresenter;
import com.dradera.nourish.view.c.ui.viewer.ExcellentViewer;
import com.dradera.nourish.widget.Banner;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ExcellentFragment3 extends BaseFragment implements ExcellentViewer, OnRefreshLoadMoreListener {


    private String mTitle;
    @BindView(R.id.my_gradview)
    GridView myGradview;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    Banner homeBanner;

    private List<String> banners = new ArrayList<>();

    /**
     * This is the next page to request. It is reset to 1 for every full reload and advanced after
     * a full response.
     */
    private int page = 1;
    /**
     * This value is sent as the page size and is matched by the literal 10 in the full-page test.
     */
    private int page_count = 10;
    private String name = "";
    private String coursecate_id = "";


    private List<ExcellentBean.ListBean> list = new ArrayList<>();

    public static ExcellentFragment3 getInstance(String title) {
        ExcellentFragment3 sf = new ExcellentFragment3();
        sf.mTitle = title;
        return sf;
    }

    @Override
    public int initLayout() {
        return R.layout.fragment_excllent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView(View view) {
        myGradview.setFocusable(false);
        // This registration is undone in onDestroyView, and EventBus refuses a second
        // registration, so initView must run once per view.
        EventBus.getDefault().register(this);
        refreshLayout.setOnRefreshLoadMoreListener(this);
    }

    private void getData() {
        ExcellentPresenter.getInstance().goExcellent(name, "3", coursecate_id, page + "", page_count + "", this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPicEvent(HealthLectureHallActivity.ResouresInfoEvents3 event) {
        page = 1;
        name = event.name;
        coursecate_id = event.coursecate_id;
        // autoRefresh shows the refresh animation and calls onRefresh, which sets page to 1 again
        // and calls getData, so the request goes out with the new filters.
        refreshLayout.autoRefresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onError(BaseResponse baseResponse) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onExcellentSuccess(ExcellentBean collentBean) {
        // The indicators are finished first, so any response, including a null one, stops the
        // spinners.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // With a null response on page 1, the list is still cleared, so the grid shows as empty.
        if (page == 1) {
            list.clear();
        }

        if (collentBean != null) {
            list.addAll(collentBean.getList());
            // A response of exactly 10 items moves to the next page; fewer, such as 6, marks the
            // end of the data.
            if (collentBean.getList().size() == 10) {
                page++;
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }

        List<ExcellentBean.CateBean> cate=new ArrayList<>();
        cate.clear();

        // The category list always starts with an entry that has an empty id, the "不限" name and
        // its flag set. A null response publishes only this entry.
        ExcellentBean.CateBean cateBean=new ExcellentBean.CateBean();
        cateBean.aBoolean=true;
        cateBean.setId("");
        cateBean.setName("不限");
        cate.add(cateBean);
        if (collentBean != null) {
            cate.addAll(collentBean.getCate());
        }
        // The category list is published after every successful callback, load-more pages
        // included, so subscribers receive it again each time.
        EventBus.getDefault().post(new ResouresInfoEvent("", cate));

        // The adapter is set once per grid view; later responses redraw the grid from the
        // accumulated list.
        if (myGradview.getAdapter() == null) {
            myGradview.setAdapter(new ExcellentAdapter(list, getActivity()));
        }
        ((ExcellentAdapter) myGradview.getAdapter()).notifyDataSetChanged();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Being shown triggers a reload from page 1 with the current filters.
        if (isVisibleToUser) {
            page = 1;
            getData();
        }
    }


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        getData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        getData();
    }

    /**
     * This event is posted by this fragment with empty content and the category list. As an inner
     * class, each instance keeps a reference to the fragment.
     */
    public class ResouresInfoEvent {
        private Object content;
        public List<ExcellentBean.CateBean> cate;

        public ResouresInfoEvent(Object content, List<ExcellentBean.CateBean> cate) {
            this.content = content;
            this.cate = cate;
        }

        public ResouresInfoEvent() {

        }

        public Object getContent() {
            return content;
        }

        public void setContent(Object content) {
            this.content = content;
        }
    }
}
