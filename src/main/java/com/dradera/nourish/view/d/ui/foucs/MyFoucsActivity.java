/*
 * Shows a followed-users page and a followed-topics page in a ViewPager under a segment tab bar,
 * and keeps the tab and the page in step. initView fills the shared fragment list before it builds
 * the pager adapter, because the adapter reads its count and items from that list. Tapping a tab
 * moves the pager, and swiping a page moves the tab highlight. The left title button closes the
 * screen.
 */
package com.dradera.nourish.view.d.ui.foucs;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dradera.nourish.R;
import com.dradera.nourish.base.BaseActivity;
import com.dradera.nourish.utils.StatusBarUtil;
import com.dradera.nourish.view.d.ui.foucs.fragment.MyTopicFragment;
import com.dradera.nourish.view.d.ui.foucs.fragment.MyUserFragment;
import com.dradera.nourish.widget.OnTabSelectListener;
import com.dradera.nourish.widget.SegmentTabLayouts;

import java.util.ArrayList;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 我的关注: followed users and followed topics.
 */
public class MyFoucsActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tl_1)
    SegmentTabLayouts mTabLayout;
    @BindView(R.id.vp)
    ViewPager viewPager;

    /**
     * Tab index equals page index, so these labels must stay in the same order as the fragments
     * added to mFragments. Each label is also handed to its fragment.
     */
    private final String[] mTitles = {"用户", "话题"};
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    @Override
    public int initLayout() {
        return R.layout.activity_my_foucs;
    }

    @Override
    public void initView() {
        StatusBarUtil.setStatusTextColor(true, this);
        tvTitle.setText("我的关注");
        // The fragments must be added before setAdapter below, because MyPagerAdapter takes
        // getCount from this list.
        mFragments.add(MyUserFragment.getInstance(mTitles[0]));
        mFragments.add(MyTopicFragment.getInstance(mTitles[1]));
        viewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        mTabLayout.setTabData(mTitles);
        // Tab-to-page half of the two-way sync. Reselecting the current tab does nothing.
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        // Page-to-tab half of the sync, so a swipe also updates the tab bar.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mTabLayout.setCurrentTab(position);
            }
        });
    }

    @OnClick(R.id.tv_left)
    public void onClick(View view) {
        finish();
    }

    /**
     * Serves the fragments already built in initView by index and never creates new ones itself.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {
        MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }
}
