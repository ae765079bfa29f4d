/*
 * One page of the order list, created through newInstance with a page index stored in its
 * arguments. initData maps that index to a status filter and asks the shared DPresenter for
 * orders. The results come back to onSuccessOrder or onFail, which stop the pull-to-refresh
 * spinner and hide any loading dialog. Loads are started by onResume, by the page becoming visible
 * while resumed, by pulling to refresh, and for index 0 also by initView. onDestroy asks the
 * adapter to clear its timers.
 */
package com.dradera.nourish.view.d.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dradera.nourish.R;
import com.dradera.nourish.base.BaseFragment;
import com.dradera.nourish.utils.LogUtil;
import com.dradera.nourish.utils.dialogs.DialogLoadingUtil;
import com.dradera.nourish.view.d.adapter.MyOrderAdapter;
import com.dradera.nourish.view.d.bean.OrderBean;
import com.dradera.nourish.view.d.presenter.DPresenter;
import com.dradera.nourish.view.d.viewer.IOrderViewer;

import java.util.ArrayList;
import java.util.List;

public class MyOrderFragment extends BaseFragment implements OnRefreshListener, IOrderViewer {

    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private MyOrderAdapter adapter;

    private List<String> list = new ArrayList<>();
    private DPresenter presenter;
    /**
     * The page index: 0 requests all orders, and 1 to 5 request the filter strings "1" to "5".
     */
    private int type;
    private boolean mUserVisibleHint = true;
    private List<OrderBean> mLists = new ArrayList<>();

    /**
     * The index travels in the fragment arguments under "type", which is where initView and
     * setUserVisibleHint read it back.
     */
    public static MyOrderFragment newInstance(int status){
        MyOrderFragment myOrderFragment = new MyOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type",status);
        myOrderFragment.setArguments(bundle);
        return myOrderFragment;
    }

    @Override
    public int initLayout() {
        return R.layout.fragment_my_order;
    }

    @Override
    public void initView(View mView) {
        // This assumes the fragment was made with newInstance, so the arguments exist.
        type = getArguments().getInt("type");
        System.out.println("wwwwwwwwwww"+type);
        initRefresh(mView);

        recyclerView = mView.findViewById(R.id.my_order_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new MyOrderAdapter(getActivity());
        recyclerView.setAdapter(adapter);

        presenter = DPresenter.getInstance();
        // Only the "all" page starts a request here; the other pages wait for onResume or for
        // becoming visible.
        if (type == 0){
            presenter.getOrderList("",this);
        }
    }

    /**
     * Only pull-down refresh is enabled. Load-more stays off because each request returns the
     * whole list.
     */
    private void initRefresh(View mView){
        refreshLayout = mView.findViewById(R.id.my_order_refresh);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(this);
    }

    /**
     * Called as pager pages change. The isResumed check keeps initData from running before
     * initView has set presenter.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        //isVisiableToUser这个boolean值表示:该Fragment的UI用户是否可见
        if (isVisibleToUser && isResumed()){
            mUserVisibleHint = true;
            LogUtil.iYx("可见");
            initData();
        }else {
            mUserVisibleHint = false;
            // When hidden, the page index is read again from the arguments.
            type = getArguments().getInt("type");
            LogUtil.iYx("不可见"+type);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        initData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        initData();
    }

    /**
     * Turns the page index into a request. For example, index 3 sends the filter "3". An index
     * outside 0 to 5 sends no request, so nothing calls finishRefresh for that pull.
     */
    private void initData() {
        list.clear();
        switch (type){
            case 0: //全部
                presenter.getOrderList("",this);
                break;
            case 1: //待付款
                presenter.getOrderList("1",this);
                break;
            case 2: //待发货
                presenter.getOrderList("2",this);
                break;
            case 3: //待收货
                presenter.getOrderList("3",this);
                break;
            case 4: //待评价
                presenter.getOrderList("4",this);
                break;
            case 5:
                presenter.getOrderList("5",this);
                break;
        }


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The adapter is null if the view was never built, so the timers are cleared only when it
        // exists.
        if(adapter != null){
            adapter.clearTimer();
        }
    }

    @Override
    public void onSuccessOrder(List<OrderBean> mList) {
        DialogLoadingUtil.hidn();
        mLists.clear();
        if (mList == null){
            refreshLayout.finishRefresh();
            adapter.setData(mList);
        }else{
            mLists = mList;
            refreshLayout.finishRefresh();
            adapter.setData(mList);
        }
    }

    @Override
    public void onFail(String msg) {
        DialogLoadingUtil.hidn();
        refreshLayout.finishRefresh();
    }
}
