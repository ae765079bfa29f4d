/*
 * Shows the user's point balance and a record list switched by two tabs, earned records and spent
 * records, which request type "1" and type "2" from DPresenter.getMyIntegral. Each request opens
 * the loading dialog, and the result sets both the balance and the list. The selected tab's label
 * is enlarged and bolded by walking TabLayout's child views. A separate link opens
 * IntegralRuleActivity with the rules.
 */
package com.dradera.nourish.view.d.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.dradera.nourish.R;
import com.dradera.nourish.base.BaseActivity;
import com.dradera.nourish.utils.StatusBarUtil;
import com.dradera.nourish.utils.ToastUtils;
import com.dradera.nourish.utils.dialogs.DialogLoadingUtil;
import com.dradera.nourish.view.d.adapter.IntegralAdapter;
import com.dradera.nourish.view.d.bean.MyIntegralBean;
import com.dradera.nourish.view.d.presenter.DPresenter;
import com.dradera.nourish.view.d.viewer.IMyIntegralViewer;

public class MyIntegralActivity extends BaseActivity implements IMyIntegralViewer {

    private TabLayout mType;
    private RecyclerView recyclerView;
    private IntegralAdapter adapter;
    private TextView integral_jifen;
    private TextView integral_selectjifen;
    private DPresenter presenter;
    private TextView tvLeft;
    private TextView tvTitle;

    @Override
    public void initView() {
        StatusBarUtil.setStatusTextColor(true, this);
        tvLeft = findViewById(R.id.tv_left);
        tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText("我的积分");
        tvLeft.setOnClickListener(clicks);
        integral_jifen = findViewById(R.id.integral_jifen);
        integral_selectjifen = findViewById(R.id.integral_selectjifen);
        integral_selectjifen.setOnClickListener(clicks);

        initTypeListener();

        recyclerView = findViewById(R.id.integral_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new IntegralAdapter(this);
        recyclerView.setAdapter(adapter);

        presenter = DPresenter.getInstance();

        // The first tab is selected before the listener is attached, so its data is loaded here
        // rather than by onTabSelected.
        initData("1");
    }

    private View.OnClickListener clicks = view -> {
        switch (view.getId()) {
            case R.id.integral_selectjifen:
                //跳转积分规则
                startActivity(new Intent(this, IntegralRuleActivity.class));

                break;
            case R.id.tv_left:
                finish();
                break;

        }
    };


    private void initTypeListener() {
        mType = findViewById(R.id.integral_Type);
        // Added as selected at index 0 while no listener exists yet.
        mType.addTab(mType.newTab().setText("获取记录"), 0, true);
        mType.addTab(mType.newTab().setText("使用记录"));
        //默认选中第一项并加粗
        TextView txv = (TextView) ((LinearLayout) ((LinearLayout) mType.getChildAt(0)).getChildAt(0)).getChildAt(1);
        txv.setTextSize(18);
        txv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        mType.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                //通过索引获取选中项
                TextView txv = (TextView) ((LinearLayout) ((LinearLayout) mType.getChildAt(0)).getChildAt(tab.getPosition())).getChildAt(1);
                txv.setTextSize(18);     //字体加粗
                txv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

                int position = tab.getPosition();
                // Position 0 maps to type 1 and position 1 to type 2, matching the two tabs added
                // above.
                switch (position) {
                    case 0:
                        initData("1");
                        break;
                    case 1:
                        initData("2");
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                //通过索引获取未选中项
                TextView txv =
                        (TextView) ((LinearLayout) ((LinearLayout) mType.getChildAt(0)).getChildAt(tab.getPosition())).getChildAt(1);
                // Unselected labels return to size 16 and normal weight, against size 18 and bold
                // for the selected one.
                txv.setTextSize(16);
                txv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }

            // Tapping the current tab again does not reload.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

    }

    private void initData(String value) {
        // Every tab switch shows the dialog, and both result callbacks close it.
        DialogLoadingUtil.showLoading(this);

        presenter.getMyIntegral(value, this);
    }

    @Override
    public void onSuccessMyIntegral(MyIntegralBean mData) {
        DialogLoadingUtil.hidn();
        // String concatenation turns the balance into text, whatever its type.
        integral_jifen.setText(mData.getIntegral()+"");
        adapter.setData(mData.getList());
    }

    @Override
    public void onFail(String msg) {
        DialogLoadingUtil.hidn();
        ToastUtils.showToastApplication(msg);
    }

    @Override
    public int initLayout() {
        return R.layout.activity_integral;
    }
}
