/*
 * Offers two routes to constitution-based nourishment. The user can pick a constitution type from
 * a list fetched through CPresenter, or take the questionnaire through NourishNext41Activity. The
 * list comes back through onSuccessTz into NourishNext4Adapter. Tapping a row copies that row's id
 * and name into the NourishUserBean and opens NourishNext7Activity.
 */
package com.dradera.nourish.view.c.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dradera.nourish.R;
import com.dradera.nourish.base.BaseActivity;
import com.dradera.nourish.utils.StatusBarUtil;
import com.dradera.nourish.view.c.adapter.NourishNext4Adapter;
import com.dradera.nourish.view.c.bean.NourishUserBean;
import com.dradera.nourish.view.c.bean.TZBean;
import com.dradera.nourish.view.c.presenter.CPresenter;
import com.dradera.nourish.view.c.viewer.INourishNext4Viewer;

import java.util.List;

public class NourishNext4Activity extends BaseActivity implements INourishNext4Viewer {

    private TextView next4_select, tvLeft, tvTitle;
    private RecyclerView recyclerView;
    private NourishNext4Adapter adapter;
    private NourishUserBean mData;

    private View.OnClickListener clicks = (view) -> {
        switch (view.getId()) {
            case R.id.next4_select:
                // The bean goes on unchanged; the sex choice and the questionnaire answers are
                // added on later screens.
                startActivity(new Intent(NourishNext4Activity.this,NourishNext41Activity.class)
                .putExtra("mNourish",mData));
                break;
            case R.id.tv_left:
                finish();
                break;
        }
    };

    private CPresenter presenter;
    @Override
    public void initView() {
        StatusBarUtil.setStatusTextColor(true,this);
        tvLeft = findViewById(R.id.tv_left);
        tvTitle = findViewById(R.id.tv_title);
        tvLeft.setOnClickListener(clicks);
        tvTitle.setText("体质滋养");
        mData = (NourishUserBean) getIntent().getSerializableExtra("mNourish");
        next4_select = findViewById(R.id.next4_select);
        next4_select.setOnClickListener(clicks);
        recyclerView = findViewById(R.id.next4_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new NourishNext4Adapter(this);
        recyclerView.setAdapter(adapter);
        presenter = CPresenter.getInstance();
        // Rows appear only once onSuccessTz gives the result to the adapter.
        presenter.getTzList(this);

        adapter.setOnAdapterListener(integer -> {
            // The listener's integer is a row position in adapter.getData(), so it has to match
            // the list last passed to setData; each tap overwrites mTzId and mTzName.
            mData.mTzId = adapter.getData().get(integer).getId();
            mData.mTzName = adapter.getData().get(integer).getName();
            // This screen stays open, so going back from NourishNext7Activity returns here for
            // another choice.
            startActivity(new Intent(NourishNext4Activity.this,NourishNext7Activity.class)
                    .putExtra("mNourish",mData));
        });
    }

    @Override
    public int initLayout() {
        return R.layout.activity_next4;
    }

    @Override
    public void onSuccessTz(List<TZBean> list) {
        // Replaces the adapter's rows with the fetched constitution types.
        adapter.setData(list);
    }

    @Override
    public void onFail(String msg) {
    }
}
