/*
 * The home shop screen. Each resume, and each time the fragment is shown again, it asks APresenter
 * for category, banner, coupon and goods data and for the cart list, and asks NumPresenter for the
 * notice badge; the matching viewer callbacks fill the views. The first category response after
 * the view is created or reshown builds the ViewPager of category pages, its dot indicator and the
 * banner, and the aBoolean flag limits later responses to coupon and goods updates. A keyboard
 * search, or a category pick arriving through EventBus, switches to the result layout and
 * refetches with the new name or type. Coupon claims go through getNewLqcoupon, and a successful
 * claim refetches the data.
 */
package com.dradera.nourish.view.a;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.dradera.nourish.R;
import com.dradera.nourish.base.BaseFragment;
import com.dradera.nourish.common.CallDialog;
import com.dradera.nourish.common.GlideImageLoader;
import com.dradera.nourish.utils.LogUtil;
import com.dradera.nourish.utils.Utils;
import com.dradera.nourish.view.a.activity.ShoppingCartActivity;
import com.dradera.nourish.view.a.bean.NewShoppingBean;
import com.dradera.nourish.view.a.bean.ShopStoreListBean;
import com.dradera.nourish.view.a.bean.ShoppingCartBean;
import com.dradera.nourish.view.a.presenter.APresenter;
import com.dradera.nourish.view.a.ui.adapter.ANewfragmentAdapter;
import com.dradera.nourish.view.a.ui.adapter.AfragmentAdapter;
import com.dradera.nourish.view.a.ui.fragment.ClassifyFragment;
import com.dradera.nourish.view.a.ui.fragment.ClassifyTwoFragment;
import com.dradera.nourish.view.a.viewer.IShoppingCarDataViewer;
import com.dradera.nourish.view.a.viewer.IShoppingNewViewer;
import com.dradera.nourish.view.c.presenter.NumPresenter;
import com.dradera.nourish.view.c.ui.activity.SearchActivity;
import com.dradera.nourish.view.c.ui.adapter.NewShoppAdapter;
import com.dradera.nourish.view.c.viewer.NumViewer;
import com.dradera.nourish.view.d.activity.NotifyActivity;
import com.dradera.nourish.widget.Banner;
import com.dradera.nourish.widget.NoScrollGridView;
import com.dradera.nourish.widget.NoScrollListView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AFragment extends BaseFragment implements OnRefreshLoadMoreListener, IShoppingNewViewer, IShoppingCarDataViewer, EditText.OnEditorActionListener, TextWatcher, NumViewer {

    @BindView(R.id.search_tv)
    TextView searchTv;
    @BindView(R.id.my_notify_img)
    ImageView myNotifyImg;
    @BindView(R.id.my_notify)
    TextView myNotify;
    Unbinder unbinder;
    @BindView(R.id.relativ)
    RelativeLayout relativ;
    @BindView(R.id.home_banner)
    Banner homeBanner;
    @BindView(R.id.vp)
    ViewPager vpContent;
    @BindView(R.id.linearLayout)
    LinearLayout linearLayout;
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private ClassifyFragment excellentFragment;
    private ClassifyTwoFragment excellen;
    @BindView(R.id.tv_immediately)
    TextView tvImmediately;
    @BindView(R.id.c_shoppingcart)
    TextView cShoppingcart;
    @BindView(R.id.rel)
    RelativeLayout rel;
    @BindView(R.id.listview)
    NoScrollListView listview;
    @BindView(R.id.search_et)
    EditText searchEt;
    @BindView(R.id.tv_shopping_num)
    TextView tvShoppingNum;
    /**
     * Number of full pages of ten categories, set from the category count in onSuccessShoping;
     * together with remainder it decides the page count and the dot count.
     */
    private int pageCount;
    /**
     * Categories left over after the full pages; a non-zero value adds one more page, e.g. 23
     * categories give pageCount 2, remainder 3 and three pages.
     */
    private int remainder;
    @BindView(R.id.lin_lay)
    LinearLayout linLay;
    @BindView(R.id.re)
    RelativeLayout re;
    @BindView(R.id.lin_lay2)
    LinearLayout linLay2;
    @BindView(R.id.cancel_tv)
    TextView cancelTv;
    @BindView(R.id.delete_iv)
    ImageView deleteIv;
    @BindView(R.id.tv_name_info)
    TextView tvNameInfo;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    private List<NewShoppingBean.GooscateBean> gooscate;
    private List<String> banners = new ArrayList<>();
    /**
     * Search keyword that getData sends to getNewShopping; set from the search box on submit and
     * cleared when the box is submitted empty.
     */
    private String name = "";
    /**
     * Category type that getData sends to getNewShopping; only onPicEvent sets it.
     */
    private String type = "";
    /**
     * Last category response; both coupon click handlers read its coupon list, so they rely on a
     * response having arrived.
     */
    private NewShoppingBean newShoppingBean;
    @BindView(R.id.tv_day)
    TextView tvDay;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.gv_student)
    NoScrollGridView gvStudent;
    Unbinder unbinder1;
    Unbinder unbinder2;
    Unbinder unbinder3;

    public static AFragment newInstance(String frangName) {
        AFragment fragment = new AFragment();
        Bundle args = new Bundle();
        args.putString("str", frangName);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * False until a category response has built the pager, indicator and banner; it is reset in
     * onDestroyView and when the fragment is shown again, so the next response rebuilds them.
     */
    private boolean aBoolean = false;

    @Override
    public void initView(View view) {
        // Registering here lets onPicEvent receive category picks; onDestroyView removes the
        // registration.
        EventBus.getDefault().register(this);

        WindowManager wm = (WindowManager) getActivity().getSystemService(getContext().WINDOW_SERVICE);

        // The banner container is sized to the screen width with a 375:450 aspect, e.g. 1080 px
        // wide gives 1080*450/375 = 1296 px tall; multiplying before the integer division keeps
        // the result exact for such widths.
        int width = wm.getDefaultDisplay().getWidth();
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rel.getLayoutParams();
        params.width = width;
        params.height = width * 450 / 375;
        System.out.println("qqqqqqqqqqqq" + width + "qqq" + wm.getDefaultDisplay().getHeight());
        rel.setLayoutParams(params);

        searchEt.setOnEditorActionListener(this);

        searchEt.addTextChangedListener(this);
        //刷新
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // Pending refresh and load-more states are closed at once and load more is marked as
        // having no more data, because onRefresh and onLoadMore do nothing.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        refreshLayout.finishLoadMoreWithNoMoreData();
        gvStudent.setFocusable(false);
        listview.setFocusable(false);
        vpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Redraws the dots with the new page highlighted; when pageCount is 0 there is a
                // single page, so dot 0 stays selected.
                if (pageCount == 0) {
                    getInit(0);
                } else {
                    getInit(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
//        选取优惠券
        gvStudent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Grid item i maps to coupon i+1, because coupon 0 is shown in the header card
                // handled by tv_immediately. Only an unclaimed coupon (islq "0") sends a claim
                // request and shows a CallDialog; onSuccessNewLqcoupon then reloads the data.
                if (newShoppingBean.getCoupon().get(i+1).getIslq().equals("0")) {
                    //没有领取
                    APresenter.getInstance().getNewLqcoupon(newShoppingBean.getCoupon().get(i+1).getId(), AFragment.this);
                    CallDialog callDialog = new CallDialog(getContext());
                    callDialog.show();
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Data is fetched on every resume, not only once in initView.
        getData();
    }

    /**
     * Sends three independent requests whose results arrive in onSuccessShoping(NewShoppingBean),
     * onSuccessShoping(List) and onSuccessHome; type and name select the category and the keyword.
     */
    private void getData() {
        //分类
        APresenter.getInstance().getNewShopping(type, name, this);
//        购物车
        APresenter.getInstance().getShoppingCarData(this);
//        小红点提示
        NumPresenter.getInstance().get(this);
    }


    //    广告
    private void setBanner() {
        //设置样式
        homeBanner.setBannerStyle(1);
        //设置图片加载器
        homeBanner.setImageLoader(new GlideImageLoader());
        //设置图片网址或地址的集合
        homeBanner.setImages(banners);
        //设置轮播的动画效果
        homeBanner.setBannerAnimation(Transformer.Default);
        //设置是否自动轮播
        homeBanner.isAutoPlay(true);
        //设置轮播间隔时间
        homeBanner.setDelayTime(3000);
        //设置指示器的位置
        homeBanner.setIndicatorGravity(6);
        //设置点击事件
        homeBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
            }
        });
        //banner设置方法全部调用完毕时最后调用
        homeBanner.start();
    }


    /**
     * 根据position来动态生成对应数量的点
     */
    private void getInit(int position) {
        //将点的容器清空
        linearLayout.removeAllViews();

        //创建点
        //线性布局对象的初始化
        LinearLayout view = new LinearLayout(getActivity());
        //布局参数
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 40);
        //将线性布局设置到容器中
        view.setLayoutParams(layoutParams);
        //设置布向：横向
        view.setOrientation(LinearLayout.HORIZONTAL);
        //设置布局位置重心在中间
        view.setGravity(Gravity.CENTER);
        //判断余数
        LinearLayout.LayoutParams layoutParams1 = null;
        // The dot count matches ScreenSlidePagerAdapter.getCount: pageCount+1 when categories
        // remain after the full pages, otherwise pageCount; e.g. 15 categories give pageCount 1,
        // remainder 5 and two dots.
        if (remainder > 0) {
            for (int j = 0; j < pageCount + 1; j++) {
                //创建图片对象,代表点的图像
                ImageView imageView = new ImageView(getContext());
                // The selected dot is drawn 15dp wide with indicator_ff and the others 5dp wide
                // with indicator_cc, all 7dp tall; the margins are raw pixels, not dp.
                if (j == position) {
                    layoutParams1 = new LinearLayout.LayoutParams(Utils.dpToPx(15), Utils.dpToPx(7));
                    layoutParams1.setMargins(5, 5, 5, 5);
                    imageView.setLayoutParams(layoutParams1);
                    imageView.setImageResource(R.drawable.indicator_ff);
                } else {
                    layoutParams1 = new LinearLayout.LayoutParams(Utils.dpToPx(5), Utils.dpToPx(7));
                    layoutParams1.setMargins(5, 5, 5, 5);
                    imageView.setLayoutParams(layoutParams1);
                    imageView.setImageResource(R.drawable.indicator_cc);
                }
                //给线性布局添加点
                view.addView(imageView);
            }
        } else {
            // An exact multiple of ten, e.g. 20 categories, gives pageCount 2 and exactly two
            // dots.
            for (int j = 0; j < pageCount; j++) {
                //创建图片对象,代表点的图像
                ImageView imageView = new ImageView(getContext());
                if (j == position) {
                    layoutParams1 = new LinearLayout.LayoutParams(Utils.dpToPx(15), Utils.dpToPx(7));
                    layoutParams1.setMargins(5, 5, 5, 5);
                    imageView.setLayoutParams(layoutParams1);
                    imageView.setImageResource(R.drawable.indicator_ff);
                } else {
                    layoutParams1 = new LinearLayout.LayoutParams(Utils.dpToPx(5), Utils.dpToPx(7));
                    layoutParams1.setMargins(5, 5, 5, 5);
                    imageView.setLayoutParams(layoutParams1);
                    imageView.setImageResource(R.drawable.indicator_cc);
                }
                //给线性布局添加点
                view.addView(imageView);
            }
        }
        //将整个布局放入容器
        linearLayout.addView(view);
    }


    //    输入事件
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Accepts the keyboard send action or the Enter key; for a key event only ACTION_UP goes
        // on, so one press runs the search once while the down event is still consumed.
        if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            if (event != null && event.getAction() != KeyEvent.ACTION_UP) {
                return true;
            }
            // Empty text clears the keyword and reloads without changing the layout; other text
            // hides the home block and banner, shows the result block and reloads filtered by the
            // keyword.
            if (TextUtils.isEmpty(searchEt.getText().toString())) {
                name = "";
                getData();
            } else {
                linLay.setVisibility(View.GONE);
                homeBanner.setVisibility(View.GONE);
                linLay2.setVisibility(View.VISIBLE);
                name = searchEt.getText().toString();
                getData();
            }
            return true;
        }
        return false;
    }

    /**
     * Receives a category pick posted from ANewfragmentAdapter on the main thread; stores its
     * type, shows the result block titled with the category name, and reloads goods and cart with
     * an empty keyword.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPicEvent(ANewfragmentAdapter.ResouresInfoEvent event) {
        type = event.getType();
        linLay.setVisibility(View.GONE);
        homeBanner.setVisibility(View.GONE);
        linLay2.setVisibility(View.VISIBLE);
        tvNameInfo.setText(event.name);
        APresenter.getInstance().getNewShopping(type, "", this);
        APresenter.getInstance().getShoppingCarData(this);
    }

    @Override
    public int initLayout() {
        return R.layout.fragment_new_a;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding runs after the base class has built the view; the Unbinder is released in
        // onDestroyView.
        unbinder3 = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder3.unbind();
        // Clearing aBoolean makes the next category response rebuild the pager for a new view.
        aBoolean = false;
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onSuccessShoping(NewShoppingBean mData) {
        //分类
        if (mData == null) return;

        this.newShoppingBean = mData;
        gooscate = mData.getGooscate();
        // A category with id -1 is appended to the response's own list before counting, so it is
        // included in pageCount and remainder and appears as the last entry on the pages.
        NewShoppingBean.GooscateBean goodsdataBean = new NewShoppingBean.GooscateBean();
        goodsdataBean.setId("-1");
        goodsdataBean.setName("储蓄卡");
        gooscate.add(goodsdataBean);
        int count = gooscate.size();
        // The pager, indicator and banner are built only once per view or reshow; later responses,
        // such as those after a claim, search or category pick, only update coupons and goods.
        if (!aBoolean) {
            if (count > 0) {
                // Ten categories per page: e.g. 23 categories give pageCount 2 and remainder 3, so
                // three pages and three dots.
                this.pageCount = count / 10;
                remainder = count % 10;
                getInit(0);
            }
            this.newShoppingBean = mData;

            // The new adapter reads pageCount, remainder and gooscate from the fields, so those
            // must be assigned before it is set.
            vpContent.setAdapter(new ScreenSlidePagerAdapter(getChildFragmentManager()));
            vpContent.setCurrentItem(0);
            banners.clear();
            // banners is cleared and refilled from the response's image addresses before setBanner
            // passes it to the banner.
            for (int i = 0; i < mData.getBanner().size(); i++) {
                banners.add(mData.getBanner().get(i).getImage());
            }
            //广告
            setBanner();
        }
        aBoolean = true;
//        代金劵
        if (mData.getCoupon().size() > 0) {
            tvName.setText("新FO见面礼：" + mData.getCoupon().get(0).getCoupons_money() + "元代金券");
            tvDay.setText("有效期：" + mData.getCoupon().get(0).getDay() + "天");
            if (mData.getCoupon().get(0).getIslq().equals("0")) {
                relativ.setBackgroundResource(R.drawable.qqq);
                tvImmediately.setText("立即领取");
                tvImmediately.setBackgroundResource(R.drawable.bg_a_fragment_15dp);
                tvImmediately.setTextColor(getResources().getColor(R.color.color_FF583A));
            } else {
                relativ.setBackgroundResource(R.drawable.qqq1);
                tvImmediately.setText("已领取");
                tvImmediately.setBackgroundResource(R.drawable.bg_a1_fragment_15dp);
                tvImmediately.setTextColor(getResources().getColor(R.color.color_888888));
            }
        } else {
            relativ.setVisibility(View.GONE);
        }
//        抵扣卡适配器
        if (mData.getCoupon().size() > 1) {
            AfragmentAdapter myGridViewAdapter = new AfragmentAdapter(mData.getCoupon(), getActivity());
            gvStudent.setAdapter(myGridViewAdapter);
            myGridViewAdapter.notifyDataSetChanged();
        }
//        购物商品
        NewShoppAdapter adapter = new NewShoppAdapter(mData.getGoodsdata(), "", getActivity());
        listview.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onSuccessNewLqcoupon(NewShoppingBean mData) {
//       更新抵扣卡子状态
        APresenter.getInstance().getNewShopping("", "", this);
    }

    @Override
    public void onSuccessShoping(List<ShoppingCartBean> mData) {
        // The badge shows the number of cart entries, or 0 when the response is null.
        if (mData == null) {
            tvShoppingNum.setText("0");
            return;
        }
        tvShoppingNum.setText("" + mData.size());
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {

    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
    }

    /**
     * Failures are ignored, and the views keep their earlier contents.
     */
    @Override
    public void onFail(String message) {

    }

    /**
     * The fragment is registered as a text watcher in initView but reacts to no edits; a search
     * runs only through onEditorAction.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    //菜单点击事件
    @OnClick({R.id.c_shoppingcart, R.id.search_tv, R.id.my_notify_img, R.id.tv_immediately, R.id.delete_iv})
    public void onViewClicked(View view) {
        // Search, notice and cart open their screens; delete clears the search box without
        // reloading; the claim button claims coupon 0 when it is unclaimed.
        switch (view.getId()) {
            //点击搜索
            case R.id.search_tv:
                startActivity(new Intent(getActivity(), SearchActivity.class));
                break;
            case R.id.delete_iv:
                searchEt.setText("");
                break;
            //点击消息通知
            case R.id.my_notify_img:
                startActivity(new Intent(getActivity(), NotifyActivity.class));
                break;
            case R.id.c_shoppingcart:
                startActivity(new Intent(getActivity(), ShoppingCartActivity.class));
                break;
            case R.id.tv_immediately:
                // Reads the header coupon from the last response; the claim request and CallDialog
                // follow, and the reload happens in onSuccessNewLqcoupon.
                if (newShoppingBean.getCoupon().get(0).getIslq().equals("0")) {
                    //没有领取
                    APresenter.getInstance().getNewLqcoupon(newShoppingBean.getCoupon().get(0).getId(), AFragment.this);
                    CallDialog callDialog = new CallDialog(getContext());
                    callDialog.show();
                }

                break;
        }
    }

    // 是否可见
    private boolean mUserVisibleHint = true;

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When the fragment is shown again, the home layout is restored and aBoolean is reset so
        // the pager, indicator and banner are rebuilt, then everything is refetched; hiding only
        // records that the fragment is not visible.
        if (hidden) {
            //不可见
            mUserVisibleHint = false;
            LogUtil.iYx("不可见");
        } else {
            linLay.setVisibility(View.VISIBLE);
            homeBanner.setVisibility(View.VISIBLE);
            linLay2.setVisibility(View.GONE);
            //可见
            mUserVisibleHint = true;
            LogUtil.iYx("可见");
            aBoolean = false;
            getData();
        }
    }

    @Override
    public void onSuccessHome(String mList) {
        // The notice badge is shown for a non-empty string and hidden for a null or empty one.
        if (TextUtils.isEmpty(mList)) {
            myNotify.setVisibility(View.GONE);
        } else {
            myNotify.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onSuccessShopStoreList(List<ShopStoreListBean> shopStoreListBean) {

    }

    /**
     * 自定义PagerAdapter
     */
    private class ScreenSlidePagerAdapter extends FragmentStatePagerAdapter {

        private int count;

        public ScreenSlidePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // With no full page there is only one page, so the dots are redrawn with dot 0
            // selected; every page gets the whole category list plus its own index.
            if (pageCount == 0) {
                getInit(0);
                return ClassifyFragment.getInstance(0, gooscate);
            } else {
                return ClassifyFragment.getInstance(position, gooscate);
            }

        }

        @Override
        public int getCount() {
            // Pages are pageCount+1 when categories are left over, pageCount for an exact multiple
            // of ten, and 1 when there are fewer than ten; e.g. 7 gives 1, 20 gives 2 and 21 gives
            // 3.
            if (pageCount > 0) {
                if (remainder > 0) {
                    count = pageCount + 1;
                    return count;
                } else {
                    count = pageCount;
                    return count;
                }
            } else {
                count = 1;
                return count;
            }
        }
    }
}
