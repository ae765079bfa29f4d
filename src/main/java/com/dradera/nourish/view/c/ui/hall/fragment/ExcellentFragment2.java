/*
 * Shows the courses for type "2" in a pull-to-refresh grid with paged loading, following the same
 * request-and-accumulate flow driven by page, name and coursecate_id. getData passes the filters
 * and paging to the shared presenter, which calls back onExcellentSuccess or onError on this
 * fragment. Full reloads start at page 1 when the tab is shown, on pull-to-refresh, or when the
 * hall activity posts ResouresInfoEvents2. The list is shared by reference with the grid's adapter
 * and is only changed in place.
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

public class ExcellentFragment2 extends BaseFragment implements ExcellentViewer, OnRefreshLoadMoreListener {


    private String mTitle;
    @BindView(R.id.my_gradview)
    GridView myGradview;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    Banner homeBanner;
    Unbinder unbinder;

    private List<String> banners = new ArrayList<>();

    /**
     * This is the page the next request asks for. Every full reload resets it to 1, and a full
     * response advances it.
     */
    private int page = 1;
    /**
     * This value is sent as the page size and must stay in step with the literal 10 tested in
     * onExcellentSuccess.
     */
    private int page_count = 10;
    /**
     * These filters are replaced by each ResouresInfoEvents2 and are empty until the first event
     * arrives.
     */
    private String name = "";
    private String coursecate_id = "";


    private List<ExcellentBean.ListBean> list = new ArrayList<>();

    public static ExcellentFragment2 getInstance(String title) {
        ExcellentFragment2 sf = new ExcellentFragment2();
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
        // Registration pairs with the unregister in onDestroyView. Because EventBus refuses a
        // duplicate registration, initView may run only once per view.
        EventBus.getDefault().register(this);
        refreshLayout.setOnRefreshLoadMoreListener(this);

    }

    private void getData() {
        ExcellentPresenter.getInstance().goExcellent(name,"2", coursecate_id, page + "", page_count + "", this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPicEvent(HealthLectureHallActivity.ResouresInfoEvents2 event) {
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
        // On failure, both indicators stop, while the page and the list stay as they were, so a
        // retry repeats the same request.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onExcellentSuccess(ExcellentBean collentBean) {
        // The indicators are finished before the null check, so even a null response stops the
        // spinners.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (collentBean==null){
            return;
        }
        if (page == 1) {
            list.clear();
        }

        if (collentBean != null) {
            list.addAll(collentBean.getList());
            // Only a response of exactly 10 items advances the page: 10 items on page 3 make the
            // next load-more ask for page 4, while 4 items mark the end.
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
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming visible triggers a fresh load from page 1 with the current filters.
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
     * This event holds a content object and a category list. As an inner class, each instance
     * holds its fragment.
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
