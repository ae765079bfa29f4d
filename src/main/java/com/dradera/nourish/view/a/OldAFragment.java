/*
 * An older shop screen with a category ListView and a RecyclerView of goods, both filled from one
 * APresenter.getShopping response for the currently chosen type. Picking a category highlights it,
 * stores its id and refetches, and pull-to-refresh refetches the same type. Success and failure
 * both end the refresh indicator.
 */
package com.dradera.nourish.view.a;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dradera.nourish.R;
import com.dradera.nourish.base.BaseFragment;
import com.dradera.nourish.view.a.activity.ShoppingCartActivity;
import com.dradera.nourish.view.a.adapter.ListViewTypeAdapter;
import com.dradera.nourish.view.a.adapter.RecyclerGoodsAdapter;
import com.dradera.nourish.view.a.bean.ShoppingDataBean;
import com.dradera.nourish.view.a.bean.ShoppingTypeBean;
import com.dradera.nourish.view.a.presenter.APresenter;
import com.dradera.nourish.view.a.viewer.IShoppingViewer;

import java.util.ArrayList;
import java.util.List;

public class OldAFragment extends BaseFragment implements OnRefreshListener,IShoppingViewer {

    private APresenter presenter;
    private SmartRefreshLayout refreshLayout;
    private TextView a_shoppingcart;
    private ListView listView;
    private ListViewTypeAdapter listViewAdapter;

    private RecyclerView recyclerView;
    private RecyclerGoodsAdapter adapter;

    /**
     * Categories from the last response; item clicks map list positions to ids through it, so it
     * must match what listViewAdapter shows.
     */
    private List<ShoppingTypeBean> typeList = new ArrayList<>();

    /**
     * Category id sent with every request; it stays empty until a category is picked.
     */
    private String mType = "";


    @Override
    public int initLayout() {
        return R.layout.fragment_a;
    }

    public static OldAFragment newInstance(String frangName) {
        OldAFragment fragment = new OldAFragment();
        Bundle args = new Bundle();
        args.putString("str", frangName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView(View view) {
        initRefresh(view);

        a_shoppingcart= (TextView) view.findViewById(R.id.a_shoppingcart);
        a_shoppingcart.setOnClickListener(clicks);

        listView = (ListView) view.findViewById(R.id.listview_type);
        listViewAdapter = new ListViewTypeAdapter(getActivity());
        listView.setAdapter(listViewAdapter);
        // The clicked position highlights the row and selects the category at the same index in
        // typeList before reloading.
        listView.setOnItemClickListener((p,v,pos,l)->{
            listViewAdapter.setClickIndex(pos);
            mType = typeList.get(pos).getId();
            initData();
        });

        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview_content);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        adapter = new RecyclerGoodsAdapter(getActivity());
        recyclerView.setAdapter(adapter);

        presenter = APresenter.getInstance();
        initData();
    }

    private void initData(){
        presenter.getShopping(mType,this);
    }

    private void initRefresh(View view){
        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.a_refresh);
        refreshLayout.setEnableRefresh(true);  //开启刷新
        // Only pull-to-refresh is enabled, and onRefresh reloads the current mType.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        initData();
    }



    @Override
    public void onSuccessShoping(ShoppingDataBean mData) {
        // Ends the refresh indicator, then replaces categories and goods; typeList gets the same
        // list as the adapter so clicks resolve to the right id.
        refreshLayout.finishRefresh();
        typeList = mData.getCatedata();
        listViewAdapter.setListData(mData.getCatedata());
        adapter.setData(mData.getGoodsdata());
    }

    @Override
    public void onFail(String mMsg) {
        // A failure only stops the refresh indicator, and the earlier data stays shown.
        refreshLayout.finishRefresh();
    }

    //菜单点击事件
    private View.OnClickListener clicks = v -> {

        // Shared listener for the menu views; only the cart view uses it, and it opens
        // ShoppingCartActivity.
        switch (v.getId()){
            //点击购物车
            case R.id.a_shoppingcart:
                startActivity(new Intent(getActivity(), ShoppingCartActivity.class));
                break;

        }
    };

}
