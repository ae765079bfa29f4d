/*
 * Shows the courses for type "1" in a pull-to-refresh grid with paged loading. getData sends the
 * current name filter, category id, page and page size to the shared presenter, which answers
 * through onExcellentSuccess or onError. Page 1 is reloaded when the tab becomes visible, on
 * pull-to-refresh, and when the hall activity posts its filter event. Load-more requests the
 * current page, and the page number moves on only after a full page arrives. The grid's adapter
 * shares the accumulated list, so the list is changed in place.
 */
package com.dradera.nourish.view.c.ui.hall.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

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

public class ExcellentFragment extends BaseFragment implements ExcellentViewer, OnRefreshLoadMoreListener {


    private String mTitle;
    @BindView(R.id.my_gradview)
    GridView myGradview;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    Banner homeBanner;
    Unbinder unbinder;

    private List<String> banners = new ArrayList<>();

    /**
     * This is the next page to request. It starts at 1 and is reset to 1 before every full reload.
     */
    private int page = 1;
    /**
     * This value is sent as the page size, while the full-page test in onExcellentSuccess compares
     * against the literal 10, so the two values go together.
     */
    private int page_count = 10;
    /**
     * These filters come from the hall activity's event, and empty strings are sent until an event
     * arrives.
     */
    private String name = "";
    private String coursecate_id = "";


    private List<ExcellentBean.ListBean> list = new ArrayList<>();

    public static ExcellentFragment getInstance(String title) {
        ExcellentFragment sf = new ExcellentFragment();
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
        // Registration pairs with the unregister in onDestroyView. EventBus rejects a second
        // registration of the same subscriber, so initView must run once per view.
        EventBus.getDefault().register(this);
        refreshLayout.setOnRefreshLoadMoreListener(this);


    }

    private void getData() {
        ExcellentPresenter.getInstance().goExcellent(name, "1", coursecate_id, page + "", page_count + "", this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPicEvent(HealthLectureHallActivity.ResouresInfoEvents event) {
        page = 1;
        name = event.name;
        coursecate_id = event.coursecate_id;
        getData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onError(BaseResponse baseResponse) {
        // Both indicators are finished on failure so no spinner stays up. Page and list are left
        // unchanged, so the next load-more asks for the same page again.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onExcellentSuccess(ExcellentBean collentBean) {
        // A null response returns before the list, the page or the indicators change.
        if (collentBean == null) {
            return;
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();

        if (page == 1) {
            list.clear();
        }

        if (collentBean != null) {
            list.addAll(collentBean.getList());
            // A full page of 10 means more may follow. If page 1 returns 10 items, page becomes 2
            // for the next load-more; if it returns 7, loading is marked as finished.
            if (collentBean.getList().size() == 10) {
                page++;
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }


        // The adapter is set once per grid view; later responses redraw the grid from the
        // accumulated list.
        if (myGradview.getAdapter() == null) {
            myGradview.setAdapter(new ExcellentAdapter(list, getActivity()));
        }
        ((ExcellentAdapter) myGradview.getAdapter()).notifyDataSetChanged();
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

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the tab is shown, the grid reloads from page 1 with the current filters.
        if (isVisibleToUser) {
            page = 1;
            getData();
        }
    }

    /**
     * This event carries a content object and a category list. It is an inner class, so each
     * instance keeps a reference to its enclosing fragment.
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
