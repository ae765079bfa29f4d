/*
 * Shows a two-column grid of the entries in the response's getMypostdata list, fetched a page at a
 * time through DPresenter.getNotes1 and collected in onSuccessNotes1. Paging state lives in page
 * and list. A refresh or resume resets page to 1, so the next result replaces list, while
 * load-more asks for the current page and appends to it. The load on resume runs only when
 * needLoad is set. initView sets it for the title "0", and onDestroyView sets it so every
 * recreated view reloads.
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
import com.dradera.nourish.view.d.adapter.NewInvitationsAdapter;
import com.dradera.nourish.view.d.bean.NotesBean;
import com.dradera.nourish.view.d.presenter.DPresenter;
import com.dradera.nourish.view.d.viewer.NotesViewer;

import java.util.ArrayList;
import java.util.List;

public class NotesFragment extends BaseFragment implements NotesViewer, OnRefreshLoadMoreListener {
    @BindView(R.id.follow_count)
    TextView followCount;
    @BindView(R.id.b_refresh)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.b_recycler)
    RecyclerView bRecycler;
    /**
     * Next page number to request; it is reset to 1 on refresh and on resume.
     */
    private int page = 1;
    /**
     * Page size sent with every request.
     */
    private int page_count = 10;
    private String mTitle;
    Unbinder unbinder;
    /**
     * Gates the fetch in onResume; it stays false until initView sees the title "0" or the view
     * has been destroyed once.
     */
    private boolean needLoad=false;
    private NewInvitationsAdapter adapter;
    /**
     * Entries collected across pages; the whole list goes to the adapter after each response.
     */
    private List<NotesBean.MypostdataBean> list=new ArrayList<>();

    /**
     * Stores the title both on the instance and in the arguments bundle, so onCreate can restore
     * it when the system recreates the fragment without this factory.
     */
    public static NotesFragment getInstance(String title) {
        NotesFragment sf = new NotesFragment();
        sf.mTitle = title;
        Bundle args = new Bundle();
        args.putString("title", title);
        sf.setArguments(args);
        return sf;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mTitle = getArguments().getString("title");
        }
    }

    @Override
    public void initView(View view) {
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // mTitle must be non-null here, since equals is called on it; a title of "0" makes the
        // first resume fetch.
        if (mTitle.equals("0")) {
            needLoad = true;
        }
        List<String> list=new ArrayList<>();
        // 10dp converted to pixels as the gap, with a span count of 2 to match the grid layout
        // manager below.
        GridSpacingItemDecoration gridSpacingItemDecoration = new GridSpacingItemDecoration(2, Utils.dpToPx(10));
        bRecycler.setLayoutManager(new GridLayoutManager(getActivity(),2));
        bRecycler.addItemDecoration(gridSpacingItemDecoration);
        adapter = new NewInvitationsAdapter(getActivity());
        bRecycler.setAdapter(adapter);
    }

    @Override
    public int initLayout() {
        return R.layout.fragment_notes;
    }

    private void getData() {
        // Page and size go as decimal strings, so page 3 with size 10 becomes "3" and "10".
        DPresenter.getInstance().getNotes1(this,page+"", page_count+"");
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
        // Releases the bound views, then sets needLoad so the recreated view fetches again on its
        // next resume.
        unbinder.unbind();
        needLoad = true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onFail(String message) {
        // refreshLayout is null after unbind, so a late failure skips the indicators but can still
        // show the toast.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        if (getActivity() != null) {
            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // page is reset even when no fetch follows, so a later load-more asks for page 1, which
        // replaces the list instead of appending.
        page=1;

        if (needLoad) {
            getData();
        }

    }

    @Override
    public void onSuccessNotes(NotesBean mList) {

    }

    @Override
    public void onSuccessNotes3(NotesBean mList) {

    }

    /**
     * Page 1 replaces list and later pages append; a null response returns before anything
     * changes. For example, after page 1 returns 10 entries, page becomes 2. If page 2 then
     * returns none, page stays 2 and the list is unchanged.
     */
    @Override
    public void onSuccessNotes1(NotesBean mList) {
        if(mList==null){
            return;
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if(page==1){
            list.clear();
        }
        if(list!=null){
            list.addAll(mList.getMypostdata());
        }

        // a non-empty page means the next one should be requested
        if(mList.getMypostdata().size()>0){
            page++;
        }
        adapter.setData(list);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // Requests the current page, which onSuccessNotes1 has already moved past the last page
        // that returned entries.
        getData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        page = 1;
        getData();
    }
}
