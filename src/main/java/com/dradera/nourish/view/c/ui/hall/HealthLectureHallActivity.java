/*
 * Builds the health lecture screen: a banner loaded through the presenter, a three-page pager kept
 * in step with a segment tab bar, a search box and a horizontal category strip. A tab tap moves
 * the pager, and a page change moves the tab back. The selected page index decides which of three
 * event types a search posts on EventBus. The third page's fragment sends its categories here as
 * an event; the strip shows them, and a category tap posts a filter event. The shared fields cate,
 * coursecate_id and index carry the filter state between these listeners, and the EventBus
 * registration in initView is paired with unregistration in onDestroy.
 */
package com.dradera.nourish.view.c.ui.hall;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.dradera.nourish.R;
import com.dradera.nourish.base.BaseActivity;
import com.dradera.nourish.common.GlideImageLoader;
import com.dradera.nourish.net.base.BaseResponse;
import com.dradera.nourish.utils.StatusBarUtil;
import com.dradera.nourish.utils.ViewFindUtils;
import com.dradera.nourish.view.c.ui.adapter.HorizontalAdapter;
import com.dradera.nourish.view.c.ui.bean.ExcellentBean;
import com.dradera.nourish.view.c.ui.bean.HealthBannerBean;
import com.dradera.nourish.view.c.ui.hall.fragment.ExcellentFragment;
import com.dradera.nourish.view.c.ui.hall.fragment.ExcellentFragment2;
import com.dradera.nourish.view.c.ui.hall.fragment.ExcellentFragment3;
import com.dradera.nourish.view.c.ui.presenter.HealthbannerPresenter;
import com.dradera.nourish.view.c.ui.viewer.HealthbannerViewer;
import com.dradera.nourish.widget.Banner;
import com.dradera.nourish.widget.HorizontalListView;
import com.dradera.nourish.widget.OnTabSelectListener;
import com.dradera.nourish.widget.SegmentTabLayout;
import com.dradera.nourish.widget.SoftKeyboardUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 健康讲堂
 */
public class HealthLectureHallActivity extends BaseActivity implements TextView.OnEditorActionListener, HealthbannerViewer {

    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;
    @BindView(R.id.search_et)
    EditText searchEt;
    @BindView(R.id.home_banner)
    Banner homeBanner;
    @BindView(R.id.hor_listview)
    HorizontalListView horListview;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.lin)
    LinearLayout lin;
    /**
     * Tab bar looked up from the decor view in initView; it is assigned before tl_3 runs because
     * tl_3 uses it at once.
     */
    private SegmentTabLayout mTabLayout_3;
    /**
     * Tab labels; their order and count must match mFragments, because the pager adapter indexes
     * this array with positions counted from mFragments.
     */
    private final String[] mTitles = {
            "精品科普"
            , "热门排行"
            , "科普类别"
    };
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private List<String> banners = new ArrayList<>();//banner图片
    private HorizontalAdapter horizontalAdapter;//分类的Adapter
    /**
     * Categories shown in the strip. onPicEvent fills it only while it is empty, and it is emptied
     * when the pager leaves the third page, so the next category event can refill it.
     */
    private List<ExcellentBean.CateBean> cate = new ArrayList<>();
    /**
     * Selected category id sent with search and category events; an empty string means no category
     * is chosen.
     */
    private String coursecate_id = "";
    private View mDecorView;
    /**
     * Starts at 0, matching the first page selected in tl_3; onEditorAction uses it to choose
     * which event class to post.
     */
    private int index;//用来记录当前被选中的tab

    @Override
    public int initLayout() {
        return R.layout.activity_health_lecture_hall;
    }


    /**
     * @describe：初始化View
     */
    @Override
    public void initView() {
        StatusBarUtil.setStatusTextColor(true, this);
        // 注册EventBus
        EventBus.getDefault().register(this);
        // onHealthbannerSuccess or onError hides this loading indicator.
        showLoading();

        // Passes this activity as the viewer so the presenter can call back into
        // onHealthbannerSuccess or onError.
        HealthbannerPresenter.getInstance().goHealthbanner(HealthLectureHallActivity.this);
        tvTitle.setText("健康科普");


        // The order here fixes page positions 0, 1 and 2, which onEditorAction and onPageSelected
        // rely on.
        mFragments.add(ExcellentFragment.getInstance("精品科普"));
        mFragments.add(ExcellentFragment2.getInstance("热门排行"));
        mFragments.add(ExcellentFragment3.getInstance("科普类别"));

        mDecorView = getWindow().getDecorView();
        mTabLayout_3 = ViewFindUtils.find(mDecorView, R.id.tl_1);
        tl_3();

        //左侧返回
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        //来接受软键盘的完成或确定事件
        searchEt.setOnEditorActionListener(this);

        //分类里所对应的点击事件
        horListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Marks every entry whose id equals the clicked one and clears the rest, so there
                // is a single selection unless two entries share an id.
                for (int j = 0; j < cate.size(); j++) {
                    if (cate.get(j).getId().equals(cate.get(position).getId())) {
                        cate.get(j).aBoolean = true;

                    } else {
                        cate.get(j).aBoolean = false;

                    }
                }

                horizontalAdapter.notifyDataSetChanged();
                // Stored so that a later keyboard search carries the same category.
                coursecate_id = cate.get(position).getId();

                // Inside the anonymous listener, this is the click listener, not the activity, and
                // it becomes the event's content; the current search text goes in as name.
                EventBus.getDefault().post(new ResouresInfoEvents3(this, searchEt.getText().toString(), coursecate_id));


            }
        });

    }

    //banner
    private void setBanner() {
        // Images are the URLs gathered in onHealthbannerSuccess; auto-play advances every 3000 ms.
        homeBanner.setBannerStyle(1);
        homeBanner.setImageLoader(new GlideImageLoader());
        homeBanner.setImages(banners);
        homeBanner.setBannerAnimation(Transformer.Default);
        homeBanner.isAutoPlay(true);
        homeBanner.setDelayTime(3000);
        homeBanner.setIndicatorGravity(6);
        homeBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {

            }
        });
        homeBanner.start();
    }

    /**
     * Wires the pager and the tab bar both ways, so swipes and taps stay in step.
     */
    private void tl_3() {
        final ViewPager vp_3 = ViewFindUtils.find(mDecorView, R.id.vp);
        vp_3.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        mTabLayout_3.setTabData(mTitles);
        mTabLayout_3.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mTabLayout_3.setTextBold(1);
                vp_3.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        vp_3.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mTabLayout_3.setCurrentTab(position);
                index = position;
                // Every page change clears the search text. On the first two pages it also drops
                // the category list and id and hides the strip; on the third page they are kept,
                // so the strip stays as it was.
                searchEt.setText("");
                if (position != 2) {
                    cate.clear();
                    coursecate_id = "";
                    lin.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Selects page 0 explicitly; index keeps its default of 0 to match.
        vp_3.setCurrentItem(0);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @BindView fields stay null until this bind runs.
        ButterKnife.bind(this);
    }

    @Override
    public void onError(BaseResponse baseResponse) {
        // Only hides the loading indicator; the banner is left unfilled on error.
        hideLoading();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

        // Posts the search text and the current category id as the event class of the visible page
        // (0, 1 or 2); any other index posts nothing.
        if (index == 0) {
            EventBus.getDefault().post(new ResouresInfoEvents("", searchEt.getText().toString(), coursecate_id));
        } else if (index == 1) {
            EventBus.getDefault().post(new ResouresInfoEvents2("", searchEt.getText().toString(), coursecate_id));
        } else if (index == 2) {
            EventBus.getDefault().post(new ResouresInfoEvents3("", searchEt.getText().toString(), coursecate_id));
        }
        SoftKeyboardUtil.hideSoftKeyboard(HealthLectureHallActivity.this);
        // Returning false marks the action as not consumed, so the editor's default handling still
        // runs.
        return false;
    }

    /**
     * header -- banner
     */
    @Override
    public void onHealthbannerSuccess(List<HealthBannerBean> healthBannerBean) {
        // Hidden before the null check, so a null list still clears the loading indicator.
        hideLoading();
        if (healthBannerBean == null) return;
        // Cleared first so a repeat success replaces the URLs rather than appending to them; an
        // empty list starts the banner with no images.
        banners.clear();
        for (int i = 0; i < healthBannerBean.size(); i++) {
            banners.add(healthBannerBean.get(i).getImage());
        }
        setBanner();
    }


    /**
     * 接收科普类别的分类数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPicEvent(ExcellentFragment3.ResouresInfoEvent event) {
        coursecate_id = "";
        lin.setVisibility(View.VISIBLE);
        if (cate.size() <= 0) {

            cate.clear();
            cate.addAll(event.cate);
            horizontalAdapter = new HorizontalAdapter(cate, HealthLectureHallActivity.this);
            horListview.setAdapter(horizontalAdapter);
            horizontalAdapter.notifyDataSetChanged();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Pairs with the register call in initView.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 精品科普
     */
    public class ResouresInfoEvents {

        /**
         * onEditorAction always posts an empty string here.
         */
        private Object content;

        /**
         * Search box text at the moment of posting.
         */
        public String name;
        public String coursecate_id;

        public ResouresInfoEvents(Object content, String name, String coursecate_id) {
            this.content = content;
            this.name = name;
            this.coursecate_id = coursecate_id;
        }

        public ResouresInfoEvents() {
        }

        public Object getContent() {
            return content;
        }

        public void setContent(Object content) {
            this.content = content;
        }
    }


    /**
     * 热门排行
     */
    public class ResouresInfoEvents2 {

        private Object content;

        public String name;
        public String coursecate_id;

        public ResouresInfoEvents2(Object content, String name, String coursecate_id) {
            this.content = content;
            this.name = name;
            this.coursecate_id = coursecate_id;
        }

        public ResouresInfoEvents2() {
        }

        public Object getContent() {
            return content;
        }

        public void setContent(Object content) {
            this.content = content;
        }
    }

    /**
     * 科普类别
     */
    public class ResouresInfoEvents3 {

        /**
         * An empty string from a keyboard search, or the category click listener from a strip tap.
         */
        private Object content;

        public String name;
        public String coursecate_id;

        public ResouresInfoEvents3(Object content, String name, String coursecate_id) {
            this.content = content;
            this.name = name;
            this.coursecate_id = coursecate_id;
        }

        public ResouresInfoEvents3() {
        }

        public Object getContent() {
            return content;
        }

        public void setContent(Object content) {
            this.content = content;
        }
    }

    /**
     * Serves the fixed fragment instances from mFragments; getPageTitle assumes mTitles is at
     * least as long as that list.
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
