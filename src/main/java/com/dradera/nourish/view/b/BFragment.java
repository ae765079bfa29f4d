/*
 * Shows a two-tab feed screen whose RecyclerView lists invitation posts fetched through the shared
 * BPresenter, with pull-to-refresh and buttons that open search and a new-post screen. Selecting a
 * tab rebuilds the list's layout, decoration and adapter, records the choice in mSelect, and
 * reloads. initData reads mSelect to pick which presenter request to send. The presenter answers
 * through the IBViewer callbacks, which end the refresh animation and give the list to the current
 * adapter. Data is loaded on every resume, every un-hide and every pull, never from initView
 * itself.
 */
package com.dradera.nourish.view.b;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dradera.nourish.R;
import com.dradera.nourish.base.BaseFragment;
import com.dradera.nourish.utils.GridSpacingItemDecoration;
import com.dradera.nourish.utils.LogUtil;
import com.dradera.nourish.utils.Utils;
import com.dradera.nourish.view.b.activity.BSearchActivity;
import com.dradera.nourish.view.b.activity.NewSendInvitationActivity;
import com.dradera.nourish.view.b.adapter.FollowAdapter;
import com.dradera.nourish.view.b.adapter.NewInvitationAdapter;
import com.dradera.nourish.view.b.bean.FollowBean;
import com.dradera.nourish.view.b.bean.InvitationBean;
import com.dradera.nourish.view.b.presenter.BPresenter;
import com.dradera.nourish.view.b.viewer.IBViewer;

import java.util.ArrayList;
import java.util.List;

public class BFragment extends BaseFragment implements OnRefreshListener, IBViewer {

    private TabLayout mType;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private GridSpacingItemDecoration decoration;
    private TextView follow_count;
    private ImageView iv_fatie;

    private BPresenter presenter;
    private NewInvitationAdapter adapter;
    private FollowAdapter adapter2;

    /**
     * Which feed is active: 1 for the first tab, 2 for the second; the tab setup methods write it
     * and initData branches on it.
     */
    private int mSelect = 1;
    private List<String> typeList = new ArrayList<>();
    private List<String> followList = new ArrayList<>();
    /**
     * Set false while the fragment is hidden and true when it is shown again, by onHiddenChanged.
     */
    private boolean mUserVisibleHint = true;

    /**
     * Stores str in the arguments bundle under the key "str", which Android keeps when it
     * re-creates the fragment, unlike a constructor argument.
     */
    public static BFragment newInstance(String str) {
        BFragment fragment = new BFragment();
        Bundle bundle = new Bundle();
        bundle.putString("str", str);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int initLayout() {
        return R.layout.fragment_b_new;
    }

    @Override
    public void initView(View view) {
        mType = view.findViewById(R.id.b_Type);
        // Tabs are built before the list views are looked up; this works because the selection
        // listener only runs on later user taps, not during setup.
        initTypeListener();
        initRefresh(view);
        recyclerView = view.findViewById(R.id.b_recycler);
        TextView tv_search_et = view.findViewById(R.id.tv_search_et);
        // Spacing for the two-column grid, 10 dp converted to pixels; kept in a field so the same
        // instance can be removed before it is re-added.
        decoration = new GridSpacingItemDecoration(2, Utils.dpToPx(10));
        follow_count = view.findViewById(R.id.follow_count);
        iv_fatie = view.findViewById(R.id.iv_fatie);
        iv_fatie.setOnClickListener(clicks);
        // initInvitation uses follow_count, iv_fatie, recyclerView and decoration, so it must come
        // after their assignments; it starts the screen on the first tab.
        initInvitation();
        // The presenter must be assigned before initData runs, since initData calls it without a
        // null check.
        presenter = BPresenter.getInstance();
        tv_search_et.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().startActivity(new Intent(getActivity(), BSearchActivity.class));
            }
        });
    }

    private void initTypeListener() {
        // The first tab is added already selected before the listener exists, so onTabSelected
        // never sees it and its bold styling is applied by hand just below.
        mType.addTab(mType.newTab().setText("达人圈"), 0, true);
        mType.addTab(mType.newTab().setText("关注"));
        // Reaches into the TabLayout's views: child 0 is the strip holding the tab views, and
        // child 1 of a tab view is taken as its label text.
        LinearLayout linearLayout = (LinearLayout) mType.getChildAt(0);
        LinearLayout linearLayout1 = (LinearLayout) linearLayout.getChildAt(0);
        TextView textView = (TextView) linearLayout1.getChildAt(1);
        textView.setTextSize(18);
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        mType.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A selected label becomes 18 sp bold, matching the first tab's manual styling;
                // unselected labels go back to 16 sp normal.
                LinearLayout linearLayout = (LinearLayout) mType.getChildAt(0);
                LinearLayout linearLayout1 = (LinearLayout) linearLayout.getChildAt(tab.getPosition());
                TextView textView = (TextView) linearLayout1.getChildAt(1);
                textView.setTextSize(18);
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                // Position 0 runs initInvitation (mSelect 1), position 1 runs initFollow (mSelect
                // 2); the adapter is rebuilt before initData so the results land in the new
                // adapter.
                switch (tab.getPosition()) {
                    case 0:
                        initInvitation();
                        initData();
                        break;
                    case 1:
                        initFollow();
                        initData();
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                LinearLayout linearLayout = (LinearLayout) mType.getChildAt(0);
                LinearLayout linearLayout1 = (LinearLayout) linearLayout.getChildAt(tab.getPosition());
                TextView textView = (TextView) linearLayout1.getChildAt(1);
                textView.setTextSize(16);
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void initRefresh(View view) {
        refreshLayout = view.findViewById(R.id.b_refresh);
        // Pull-down refresh only, with no load-more; onRefresh simply reruns initData.
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(this);
    }

    /**
     * Sets up the first tab: hides the count label, shows the post button, installs a two-column
     * grid with a fresh NewInvitationAdapter, and sets mSelect to 1.
     */
    private void initInvitation() {
        follow_count.setVisibility(View.GONE);
        iv_fatie.setVisibility(View.VISIBLE);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Removing the decoration before adding it keeps exactly one copy attached; without this
        // each tab switch would stack another copy and widen the gaps.
        recyclerView.removeItemDecoration(decoration);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        recyclerView.addItemDecoration(decoration);
        adapter = new NewInvitationAdapter(getActivity());
        recyclerView.setAdapter(adapter);
        mSelect = 1;
    }

    /**
     * Same grid, decoration and new NewInvitationAdapter as the first tab; only mSelect differs,
     * set to 2.
     */
    private void initFollow() {
        follow_count.setVisibility(View.GONE);
        iv_fatie.setVisibility(View.VISIBLE);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.removeItemDecoration(decoration);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        recyclerView.addItemDecoration(decoration);
        adapter = new NewInvitationAdapter(getActivity());
        recyclerView.setAdapter(adapter);
        mSelect = 2;
    }

    /**
     * mSelect 1 calls getInvitationList with two empty strings; any other value calls
     * getInvitationList1 with "" and "1". Replies come back through the IBViewer callbacks below.
     */
    private void initData() {
        if (mSelect == 1) {
            presenter.getInvitationList(this, "", "");
        } else {
            presenter.getInvitationList1(this, "", "1");
        }
    }

    /**
     * 重写这个方法,来检测界面的隐藏和显示
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding only clears the flag; becoming visible again also reloads, so the feed is current
        // after a show.
        if (hidden) {
            mUserVisibleHint = false;
            LogUtil.iYx("不可见qq");
        } else {
            mUserVisibleHint = true;
            LogUtil.iYx("可见qq");
            initData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, including the first display, since initView does not load data
        // itself.
        initData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        initData();
    }

    @Override
    public void onSuccessInvitation(List<InvitationBean> mList) {
        // Each callback stops the refresh spinner first, so a pull ends whether the request
        // succeeds or fails.
        refreshLayout.finishRefresh();
        adapter.setData(mList);
    }

    @Override
    public void onSuccessInvitation1(List<InvitationBean> mList) {
        refreshLayout.finishRefresh();
        adapter.setData(mList);
    }

    @Override
    public void onSuccessFollow(List<FollowBean> mList) {
        refreshLayout.finishRefresh();
        adapter2.setData(mList);
        // The label is the count followed by 个用户: a list of 3 gives "3个用户", a null list gives
        // "0个用户".
        follow_count.setText((mList != null ? mList.size() : 0) + "个用户");
    }

    @Override
    public void onFail(String msg) {
        // Only ends the refresh; the message is not shown and the current list stays in place.
        refreshLayout.finishRefresh();
    }

    /**
     * One listener for clickable views, dispatching on view id; only the post button is handled,
     * opening NewSendInvitationActivity.
     */
    private View.OnClickListener clicks = new View.OnClickListener() {
        @SuppressLint("NonConstantResourceId")
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.iv_fatie:
                    startActivity(new Intent(getActivity(), NewSendInvitationActivity.class));
                    break;
            }
        }
    };
    /**
     * ButterKnife binding handle, created in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds this fragment against the root view that BaseFragment's onCreateView builds.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinds once the view is destroyed, so the bound view references are not held past the
        // view's life.
        unbinder.unbind();
    }

}
