/*
 * Shows every evaluation for one goods item in a list. initView reads goodsId from the intent,
 * sets up the RecyclerView with an empty adapter and asks APresenter.getAllEvaluate for the data.
 * The answer comes back in onSuccessAllEvaluate, which fills the adapter, or in onFail, which
 * shows a toast.
 */
package com.dradera.nourish.view.a.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dradera.nourish.R;
import com.dradera.nourish.base.BaseActivity;
import com.dradera.nourish.utils.StatusBarUtil;
import com.dradera.nourish.utils.ToastUtils;
import com.dradera.nourish.view.a.adapter.AllEvaluateAdapter;
import com.dradera.nourish.view.a.bean.AllEvaluateBean;
import com.dradera.nourish.view.a.presenter.APresenter;
import com.dradera.nourish.view.a.viewer.IAllEvaluateViewer;

import java.util.List;

public class AllEvaluateActivity extends BaseActivity implements IAllEvaluateViewer {
    private TextView tvLeft, tvTitle;
    private RecyclerView recyclerView;
    private APresenter presenter;
    private AllEvaluateAdapter adapter;
    /**
     * Starts as an empty string, but getStringExtra returns null when the extra is missing, so
     * null can reach the request.
     */
    private String goodsId = "";

    /**
     * Shared click handler; only the back view does anything.
     */
    private View.OnClickListener clicks = v -> {
        switch (v.getId()) {
            case R.id.tv_left:
                finish();
                break;
            default:
                break;
        }
    };

    @Override
    public void initView() {
        //是否修改状态栏颜色为黑色？可修改状态栏字体颜色
        StatusBarUtil.setStatusTextColor(true, this);
        tvLeft = findViewById(R.id.tv_left);
        tvTitle = findViewById(R.id.tv_title);
        tvLeft.setOnClickListener(clicks);
        tvTitle.setText("全部评价");
        Intent intent = getIntent();
        if (intent != null) {
            goodsId = intent.getStringExtra("goodsId");
        }
        recyclerView = findViewById(R.id.all_evaluate_recyclerview);
        recyclerView.setNestedScrollingEnabled(true);
        // This layout manager refuses vertical scrolling, so the list never scrolls itself and any
        // scrolling has to come from a parent view.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerView.setLayoutManager(layoutManager);
        // The adapter starts with no rows until onSuccessAllEvaluate supplies them.
        adapter = new AllEvaluateAdapter(this);
        recyclerView.setAdapter(adapter);
        presenter = APresenter.getInstance();
        presenter.getAllEvaluate(goodsId, this);
    }

    @Override
    public int initLayout() {
        return R.layout.activity_all_evaluate;
    }

    @Override
    public void onSuccessAllEvaluate(List<AllEvaluateBean> mList) {
        adapter.setData(mList);
    }

    @Override
    public void onFail(String msg) {
        // Failure only shows a toast, so the list stays as it was.
        ToastUtils.showToastApplication(msg);
    }
}
