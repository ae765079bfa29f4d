/*
 * Shows a two-tab screen: the first tab lists invitation posts in a two-column grid through
 * InvitationAdapter, the second lists follow entries in one column through FollowAdapter, with a
 * count label. Switching tabs swaps the layout manager, adapter and visible controls and sets
 * mSelect. initData reads mSelect to call either getInvitationList or getFollowList on the shared
 * BPresenter. Results arrive through IBViewer callbacks that stop the refresh and fill the
 * matching adapter. Data loads once in initView, then on each tab change and pull; the post button
 * opens SendInvitationActivity with the current posts.
 */
package com.dradera.nourish.view.b;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dradera.nourish.R;
import com.dradera.nourish.base.BaseFragment;
import com.dradera.nourish.utils.GridSpacingItemDecoration;
import com.dradera.nourish.utils.LogUtil;
import com.dradera.nourish.utils.Utils;
import com.dradera.nourish.view.b.activity.SendInvitationActivity;
import com.dradera.nourish.view.b.adapter.FollowAdapter;
import com.dradera.nourish.view.b.adapter.InvitationAdapter;
import com.dradera.nourish.view.b.bean.FollowBean;
import com.dradera.nourish.view.b.bean.InvitationBean;
import com.dradera.nourish.view.b.presenter.BPresenter;
import com.dradera.nourish.view.b.viewer.IBViewer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OldBFragment extends BaseFragment implements OnRefreshListener, IBViewer {

    private TabLayout mType;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private GridSpacingItemDecoration decoration;
    private TextView follow_count;
    private ImageView iv_fatie;

    private BPresenter presenter;
    private InvitationAdapter adapter;
    private FollowAdapter adapter2;

    /**
     * 1 selects the posts tab, 2 the follow tab; initInvitation and initFollow write it, initData
     * reads it.
     */
    private int mSelect = 1;
    private List<String> typeList = new ArrayList<>();
    private List<String> followList = new ArrayList<>();
    private boolean mUserVisibleHint = true;

    /**
     * Stores str in the arguments bundle under the key "str", which survives re-creation of the
     * fragment.
     */
    public static OldBFragment newInstance(String str) {
        OldBFragment fragment = new OldBFragment();
        Bundle bundle = new Bundle();
        bundle.putString("str", str);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int initLayout() {
        return R.layout.fragment_b;
    }

    @Override
    public void initView(View view) {
        mType = view.findViewById(R.id.b_Type);
        // Tabs are built before the list views are found; the selection listener only fires on
        // later taps, so the order is safe.
        initTypeListener();
        initRefresh(view);
        recyclerView = view.findViewById(R.id.b_recycler);
        decoration = new GridSpacingItemDecoration(2, Utils.dpToPx(10));
        follow_count = view.findViewById(R.id.follow_count);
        iv_fatie = view.findViewById(R.id.iv_fatie);
        iv_fatie.setOnClickListener(clicks);
        // Must follow the findViewById calls above, since it uses follow_count, iv_fatie,
        // recyclerView and decoration.
        initInvitation();
        presenter = BPresenter.getInstance();
        // Runs after the presenter is assigned; this is the first load, for the posts tab.
        initData();
    }

    private void initTypeListener() {
        // The first tab is added already selected before the listener is attached, so its bold
        // styling is applied by hand below rather than in onTabSelected.
        mType.addTab(mType.newTab().setText("帖子"), 0, true);
        mType.addTab(mType.newTab().setText("关注"));
        // Tab view structure: child 0 of the TabLayout is the strip of tab views, and child 1 of a
        // tab view is taken as its label.
        LinearLayout linearLayout = (LinearLayout) mType.getChildAt(0);
        LinearLayout linearLayout1 = (LinearLayout) linearLayout.getChildAt(0);
        TextView textView = (TextView) linearLayout1.getChildAt(1);
        textView.setTextSize(18);
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        mType.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                LinearLayout linearLayout = (LinearLayout) mType.getChildAt(0);
                LinearLayout linearLayout1 = (LinearLayout) linearLayout.getChildAt(tab.getPosition());
                TextView textView = (TextView) linearLayout1.getChildAt(1);
                textView.setTextSize(18);
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                // Position 0 sets up posts (mSelect 1), position 1 sets up follows (mSelect 2);
                // the new adapter is in place before initData asks for data.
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
        // Pull-down refresh only, with no load-more; onRefresh reruns initData for the current
        // tab.
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(this);
    }

    /**
     * Posts tab: hides the count label, shows the post button, and uses a two-column grid with
     * spacing and a new InvitationAdapter.
     */
    private void initInvitation() {
        follow_count.setVisibility(View.GONE);
        iv_fatie.setVisibility(View.VISIBLE);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        // At most one copy stays attached, because initFollow removes the decoration whenever the
        // follow tab is shown.
        recyclerView.addItemDecoration(decoration);
        adapter = new InvitationAdapter(getActivity());
        recyclerView.setAdapter(adapter);
        mSelect = 1;
    }

    /**
     * Follow tab: shows the count label, hides the post button, and switches to a single column
     * without grid spacing and a new FollowAdapter, which onSuccessFollow then fills.
     */
    private void initFollow() {
        follow_count.setVisibility(View.VISIBLE);
        iv_fatie.setVisibility(View.GONE);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.removeItemDecoration(decoration);
        adapter2 = new FollowAdapter(getActivity());
        recyclerView.setAdapter(adapter2);
        mSelect = 2;
    }

    /**
     * mSelect 1 asks for posts with two empty strings; any other value asks for the follow list.
     */
    private void initData() {
        if (mSelect == 1) {
            presenter.getInvitationList(this, "", "");
        } else {
            presenter.getFollowList(this);
        }
    }

    /**
     * 重写这个方法,来检测界面的隐藏和显示
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only records visibility and logs; becoming visible does not reload, so the list stays as
        // it was.
        if (hidden) {
            mUserVisibleHint = false;
            LogUtil.iYx("不可见qq");
        } else {
            mUserVisibleHint = true;
            LogUtil.iYx("可见qq");
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        initData();
    }

    @Override
    public void onSuccessInvitation(List<InvitationBean> mList) {
        // Stops the refresh spinner, then gives the list to the posts adapter.
        refreshLayout.finishRefresh();
        adapter.setData(mList);
    }

    @Override
    public void onSuccessInvitation1(List<InvitationBean> mList) {

    }

    @Override
    public void onSuccessFollow(List<FollowBean> mList) {
        refreshLayout.finishRefresh();
        adapter2.setData(mList);
        // The label is the count plus 个用户: 3 entries give "3个用户", a null list gives "0个用户".
        follow_count.setText((mList != null ? mList.size() : 0) + "个用户");
    }

    @Override
    public void onFail(String msg) {
        // Only ends the refresh; the message is not shown and the list is left as it was.
        refreshLayout.finishRefresh();
    }

    private View.OnClickListener clicks = new View.OnClickListener() {
        @SuppressLint("NonConstantResourceId")
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.iv_fatie:
                    // Passes the posts adapter's current list as the extra "mInvitation"; the cast
                    // holds only if that list's runtime class implements Serializable.
                    startActivity(new Intent(getActivity(), SendInvitationActivity.class).putExtra("mInvitation", (Serializable) adapter.getData()));
                    break;
            }
        }
    };

}
