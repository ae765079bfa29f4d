/*
 * Shows a two-column grid of the entries in the response's getMycaogtdata list, loaded through
 * DPresenter.getNotes3 and collected in onSuccessNotes3. Each onResume and each refresh resets
 * page to 1 and fetches, so the next result replaces list, while load-more fetches the current
 * page and appends to it. page advances by one after every non-null response, whatever its size. A
 * null response shows a toast and leaves the list as it is.
 */
package com.dradera.nourish.view.d.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.dradera.nourish.R;
import com.dradera.nourish.base.BaseFragment;
import com.dradera.nourish.utils.GridSpacingItemDecoration;
import com.dradera.nourish.utils.Utils;
import com.dradera.nourish.view.d.adapter.NewInvitationsAdapter3;
import com.dradera.nourish.view.d.bean.NotesBean;
import com.dradera.nourish.view.d.presenter.DPresenter;
import com.dradera.nourish.view.d.viewer.NotesViewer;

import java.util.ArrayList;
import java.util.List;

/**
 * 草稿箱笔记
 */
public class NotesFragment3 extends BaseFragment implements NotesViewer, OnRefreshLoadMoreListener {
    @BindView(R.id.follow_count)
    TextView followCount;
    @BindView(R.id.b_refresh)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.b_recycler)
    RecyclerView bRecycler;

    private String mTitle;
    private int page = 1;
    private int page_count = 10;
    Unbinder unbinder;
    private boolean needLoad=false;
    private NewInvitationsAdapter3 adapter;
    /**
     * Entries collected across pages; the whole list goes to the adapter after each response.
     */
    private List<NotesBean.MycaogtdataBean> list=new ArrayList<>();

    /**
     * Sets mTitle on the instance only; no arguments bundle is attached, and this class does not
     * read mTitle later.
     */
    public static NotesFragment3 getInstance(String title) {
        NotesFragment3 sf = new NotesFragment3();
        sf.mTitle = title;
        return sf;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    @Override
    public void initView(View view) {
        refreshLayout.setOnRefreshLoadMoreListener(this);
        GridSpacingItemDecoration gridSpacingItemDecoration = new GridSpacingItemDecoration(2, Utils.dpToPx(10));
        bRecycler.setLayoutManager(new GridLayoutManager(getActivity(),2));
        bRecycler.addItemDecoration(gridSpacingItemDecoration);
       adapter = new NewInvitationsAdapter3(getActivity());
        bRecycler.setAdapter(adapter);
    }

    @Override
    public int initLayout() {
        return R.layout.fragment_notes;
    }

    private void getData() {
        // Page and page size are sent as strings, for example "2" and "10" for the second page.
        DPresenter.getInstance().getNotes3(this,page+"", page_count+"");
    }



    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);



    }

    /**
     * Every resume reloads from page 1, so the grid is rebuilt each time the screen returns.
     */
    @Override
    public void onResume() {
        super.onResume();
        page=1;
        getData();


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container,savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Only stops the refresh and load-more indicators; no message is shown to the user.
     */
    @Override
    public void onFail(String message) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onSuccessNotes3(NotesBean mListdata) {
        // A null response shows the toast "无数据" (no data) and returns before the indicators are
        // stopped or list is changed.
        if(mListdata==null){
            Toast.makeText(getActivity(), "无数据", Toast.LENGTH_SHORT).show();
            return;
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if(page==1){
            list.clear();
        }
        if(list!=null){
            list.addAll(mListdata.getMycaogtdata());
        }

        // Either branch adds one, so a first page of 10 entries and a first page of 3 both move
        // page from 1 to 2.
        if(mListdata.getMycaogtdata().size()==10){
            page++;
        }else{
            page++;
        }
        adapter.setData(list);
    }

    @Override
    public void onSuccessNotes(NotesBean mListdata) {

    }

    @Override
    public void onSuccessNotes1(NotesBean mList) {

    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // Requests the current page; after the first response that is page 2.
        getData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        page = 1;
        getData();
    }
}
