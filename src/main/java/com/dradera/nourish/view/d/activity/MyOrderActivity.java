/*
 * Runs the "my orders" screen: a tab strip bound to a ViewPager whose pages come from
 * OrderPageAdapter, plus a back button and a search button. initView finds the views and sets the
 * title. It binds the tabs to the pager, installs the adapter and feeds it the five tab titles. It
 * then reads the "selected_tab" intent extra to decide which page opens first. The layout comes
 * from initLayout, and the views are looked up in initView.
 */
package com.dradera.nourish.view.d.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.dradera.nourish.R;
import com.dradera.nourish.base.BaseActivity;
import com.dradera.nourish.utils.StatusBarUtil;
import com.dradera.nourish.utils.Utils;
import com.dradera.nourish.view.d.adapter.OrderPageAdapter;

/**
 *我的
 * 订单
 */
public class MyOrderActivity extends BaseActivity {

    private TextView tvLeft,tvTitle;
    private ImageView ivRight;
    private TabLayout tabLayout;
    /**
     * The index of each title here is the page index, so a "selected_tab" value of 2 opens the
     * page under the third title.
     */
    private String[] tabNmaes = new String[]{"全部","待付款","待发货","待收货","待评价"};
    private ViewPager viewPager;
    private OrderPageAdapter adapter;

    @Override
    public void initView() {
        StatusBarUtil.setStatusTextColor(true, this);
        tvLeft = findViewById(R.id.tv_left);
        tvTitle = findViewById(R.id.tv_title);
        ivRight = findViewById(R.id.iv_right);
        ivRight.setImageResource(R.drawable.icon_search);
        tvTitle.setText("我的订单");

        tvLeft.setOnClickListener(clicks);
        ivRight.setOnClickListener(clicks);

        tabLayout = findViewById(R.id.my_order_tab);
        viewPager = findViewById(R.id.my_order_viewpager);
        // The tabs are bound before the pager has an adapter. They take their titles from whatever
        // adapter the pager holds afterwards.
        tabLayout.setupWithViewPager(viewPager);
        adapter = new OrderPageAdapter(getSupportFragmentManager());
        // The 5 dp gap between pages is converted to pixels for the current screen density.
        viewPager.setPageMargin(Utils.dpToPx(5));  //设置page的间距
        viewPager.setAdapter(adapter);
        adapter.setData(tabNmaes);

        // A missing extra gives the default 0, which is already the pager's first page, so only a
        // nonzero index moves the pager.
        int status = getIntent().getIntExtra("selected_tab", 0);
        if (status != 0){
            viewPager.setCurrentItem(status);
        }

    }

    /**
     * This one listener serves both title-bar controls: the left text closes the screen and the
     * right icon opens OrderSearchActivity.
     */
    private View.OnClickListener clicks = view -> {
        switch (view.getId()){
            case R.id.tv_left:
                finish();
                break;
            case R.id.iv_right:  //搜索
                startActivity(new Intent(this, OrderSearchActivity.class));
                break;
        }
    };

    @Override
    public int initLayout() {
        return R.layout.activity_my_order;
    }
}
