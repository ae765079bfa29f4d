/*
 * Lists the detailed symptoms under the symptom chosen on the previous screen and lets the user
 * pick one before going to NourishNext7Activity. initView sets up a RecyclerView with
 * NourishNext3Adapter. If a bean came with the intent, it also asks CPresenter for the details of
 * mZzId. onSuccessZZ gives the same list to the field and to the adapter, and the confirm button
 * reads the adapter's selected position back into that list.
 */
package com.dradera.nourish.view.c.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dradera.nourish.R;
import com.dradera.nourish.base.AppManager;
import com.dradera.nourish.base.BaseActivity;
import com.dradera.nourish.utils.StatusBarUtil;
import com.dradera.nourish.utils.ToastUtils;
import com.dradera.nourish.view.c.adapter.NourishNext3Adapter;
import com.dradera.nourish.view.c.bean.NourishUserBean;
import com.dradera.nourish.view.c.bean.ZZBean;
import com.dradera.nourish.view.c.presenter.CPresenter;
import com.dradera.nourish.view.c.viewer.INourishNext3Viewer;

import java.util.ArrayList;
import java.util.List;

/**
 * 症状列表
 */
public class NourishNext3Activity extends BaseActivity implements INourishNext3Viewer {
    private TextView tvLeft, tvTitle;
    private NourishUserBean mData;
    private NourishNext3Adapter adapter;
    /**
     * Starts empty, so the confirm check sees size 0 until the presenter answers; onSuccessZZ
     * replaces it rather than adding to it.
     */
    private List<ZZBean> mLists = new ArrayList<>();

    private View.OnClickListener clicks = (view) -> {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.next3_confirm:
                if (adapter != null){
                    if (mLists != null && mLists.size() > 0){
                        // The adapter's selected position indexes mLists directly, so both must
                        // hold the same list, which onSuccessZZ ensures by passing one reference
                        // to each.
                        mData.mZzDId = mLists.get(adapter.getIndexPosition()).getId();
                        mData.mZzDName = mLists.get(adapter.getIndexPosition()).getName();
                        startActivity(new Intent(NourishNext3Activity.this,NourishNext7Activity.class)
                                .putExtra("mNourish",mData));
                        // Closes the symptom screen as well as this one, so going back from
                        // NourishNext7Activity skips the whole symptom selection.
                        AppManager.getAppManager().finishActivity(NourishNext2Activity.class);
                        finish();
                    }
                }
                break;
        }
    };
    private TextView next3_title, next3_confirm;

    @Override
    public void initView() {
        StatusBarUtil.setStatusTextColor(true,this);
        tvLeft = findViewById(R.id.tv_left);
        tvTitle = findViewById(R.id.tv_title);
        tvLeft.setOnClickListener(clicks);
        tvTitle.setText("健康困扰详情");
        mData = (NourishUserBean) getIntent().getSerializableExtra("mNourish");
        next3_title = findViewById(R.id.next3_title);
        next3_confirm = findViewById(R.id.next3_confirm);
        next3_confirm.setOnClickListener(clicks);
        recyclerView = findViewById(R.id.next3_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new NourishNext3Adapter(this);
        recyclerView.setAdapter(adapter);
        presenter = CPresenter.getInstance();
        // Without a bean, no title is set and no details are fetched, so the list stays empty and
        // confirm does nothing.
        if (mData != null){
            // Title embeds the symptom name picked on the previous screen; for a name X it reads
            // "您的 X 详细症状是：".
            next3_title.setText("您的 " + mData.mZzName + " 详细症状是：");
            presenter.getZzDetailsList(mData.mZzId,this);
        }
    }

    @Override
    public int initLayout() {
        return R.layout.activity_next3;
    }

    private RecyclerView recyclerView;

    private CPresenter presenter;
    @Override
    public void onSuccessZZ(List<ZZBean> lists) {
        // The same list object goes to the adapter, which keeps positions in step for confirm.
        mLists = lists;
        adapter.setData(mLists);
    }

    @Override
    public void onFail(String msg) {
        ToastUtils.showToastApplication(msg);
    }
}
