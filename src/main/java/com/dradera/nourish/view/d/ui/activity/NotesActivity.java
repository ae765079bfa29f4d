/*
 * Shows the user's profile header with a three-tab pager for notes, favourites and drafts, and
 * puts each count in its tab title. Each onResume asks DPresenter for the data. onSuccessNotes
 * fills the header every time, but only the first response creates the three fragments, finds the
 * tab layout and the ViewPager through the window's decor view, and wires them together. Later
 * responses only rewrite the tab titles. aBoolean records whether that setup has run, and index
 * carries the starting page from the "id" extra and then follows the visible page.
 */
package com.dradera.nourish.view.d.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dradera.nourish.R;
import com.dradera.nourish.base.BaseActivity;
import com.dradera.nourish.utils.GlideUtils;
import com.dradera.nourish.utils.ViewFindUtils;
import com.dradera.nourish.view.d.bean.NotesBean;
import com.dradera.nourish.view.d.presenter.DPresenter;
import com.dradera.nourish.view.d.ui.fragment.NotesFragment;
import com.dradera.nourish.view.d.ui.fragment.NotesFragment2;
import com.dradera.nourish.view.d.ui.fragment.NotesFragment3;
import com.dradera.nourish.view.d.viewer.NotesViewer;
import com.dradera.nourish.widget.MsgView;
import com.dradera.nourish.widget.OnTabSelectListener;
import com.dradera.nourish.widget.SegmentTabLayouts;

import java.util.ArrayList;

/**
 * 我的笔记
 */
public class NotesActivity extends BaseActivity implements NotesViewer {

    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.user_home_imgbg)
    ImageView userHomeImgbg;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;
    @BindView(R.id.avatar)
    ImageView avatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.fansnum)
    TextView fansnum;
    @BindView(R.id.user_home_ll)
    View userHomeLl;
    @BindView(R.id.rel)
    RelativeLayout rel;
    /**
     * Found in the first onSuccessNotes, so it is null until data has arrived once.
     */
    private SegmentTabLayouts mTabLayout;
    /**
     * The array reference is final, but its three entries are overwritten with count-bearing
     * titles. The tab layout and MyPagerAdapter.getPageTitle both read from it.
     */
    private final String[] mTitles = {"笔记", "收藏", "草稿箱"};

    /**
     * Filled once, in the same order as mTitles, so position i in the pager matches tab title i.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    private View mDecorView;

    private int id;
    /**
     * Page to show first, from the int extra "id" with default 0. onPageSelected updates it, and
     * the first NotesFragment receives it as text.
     */
    private int index;
    /**
     * page and page_count both stay 1 in this class, so every request sends "1" and "1".
     */
    private int page = 1;
    private int page_count = 1;


    /**
     * False until the first onSuccessNotes finishes setup; it then keeps later responses from
     * adding the fragments again.
     */
    private boolean aBoolean = false;


    @Override
    public int initLayout() {
        return R.layout.activity_notes;
    }


    @Override
    public void initView() {
        index = getIntent().getIntExtra("id", 0);

    }

    @Override
    protected void onResume() {
        // Requesting in onResume refreshes counts and profile data each time the user comes back;
        // both callbacks hide the loading indicator.
        super.onResume();
        showLoading();

        DPresenter.getInstance().getNotes(this, page + "", page_count + "");

    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);



    }

    /**
     * Needs mDecorView and mTabLayout to be set already, which is why it is called only from the
     * first onSuccessNotes after both are found.
     */
    private void setupViewPager() {
        ViewPager viewPager = ViewFindUtils.find(mDecorView, R.id.vp);
        viewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));

        mTabLayout.setTabData(mTitles);
        // A tab click moves the pager. The pager listener then reports the page and keeps index
        // and the highlighted tab in sync.
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mTabLayout.setTextBold(1);
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Runs for swipes and for tab clicks, so index always holds the visible page.
                index = position;
                mTabLayout.setCurrentTab(position);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The page listener is registered first, so starting on page 2, for example, also selects
        // tab 2 through onPageSelected.
        viewPager.setCurrentItem(index);


    }

    /**
     * Only the back text is bound, so the default branch is never reached through this binding.
     */
    @OnClick(R.id.tv_left)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            default:
                break;

        }

    }

    @Override
    public void onFail(String msg) {
        hideLoading();
    }

    @Override
    public void onSuccessNotes(NotesBean mList) {
        hideLoading();
        // Each title is the label plus the server count. For example, mypostnum 5 gives "笔记 5".
        mTitles[0] = "笔记 " + mList.getMypostnum();
        mTitles[1] = "收藏 " + mList.getMyscnum();
        mTitles[2] = "草稿箱 " + mList.getMycaognum();
        GlideUtils.setImages(mList.getImage(),userHomeImgbg);
        GlideUtils.setImageCircle(mList.getAvatar(),avatar);
        tvName.setText(mList.getName());
        tvInfo.setText(mList.getBrief());
        fansnum.setText("粉丝: " + mList.getFansnum() + "    关注: " + mList.getGznum());
        // The first response creates the pages. Later ones skip this step, so repeated onResume
        // calls do not add duplicate fragments.
        if (!aBoolean) {
            // The first fragment is given the starting page index as text, while the other two are
            // given their title with the count.
            mFragments.add(NotesFragment.getInstance(index + ""));
            mFragments.add(NotesFragment2.getInstance("收藏 " + mList.getMyscnum()));
            mFragments.add(NotesFragment3.getInstance("草稿箱 " + mList.getMycaognum()));
            // The decor view lets the tab layout and pager be found from the whole window once
            // data has arrived.
            mDecorView = getWindow().getDecorView();
            mTabLayout = ViewFindUtils.find(mDecorView, R.id.tl_1);
            setupViewPager();
            // The message badge of the third tab may be absent; its background is set only when it
            // exists.
            MsgView rtv_2_2 = mTabLayout.getMsgView(2);
            if (rtv_2_2 != null) {
                rtv_2_2.setBackgroundColor(Color.parseColor("#0000ff"));
            }

        } else {

            mTitles[0] = "笔记 " + mList.getMypostnum();
            mTitles[1] = "收藏 " + mList.getMyscnum();
            mTitles[2] = "草稿箱 " + mList.getMycaognum();
            // Passes the updated titles to the tab layout again so the new counts appear; the
            // pager titles read the same array.
            mTabLayout.setTabData(mTitles);
        }

        aBoolean = true;
    }

    @Override
    public void onSuccessNotes1(NotesBean mList) {

    }

    @Override
    public void onSuccessNotes3(NotesBean mList) {

    }

    /**
     * Serves pages from mFragments and titles from mTitles by the same position. getCount is 3
     * after setup and 0 before it.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

    }


}
