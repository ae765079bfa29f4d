/*
 * Lists the user's addresses from DPresenter in a RecyclerView. When the intent extra isSelect is
 * true, it acts as a picker: the title changes, and tapping an item posts that AddressBean on the
 * default EventBus and closes the screen. The add button opens AddressEditActivity, and since
 * onResume reloads the list, a new address shows up on return. Only the first request in initView
 * shows the loading dialog.
 */
package com.dradera.nourish.view.d.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dradera.nourish.R;
import com.dradera.nourish.base.BaseActivity;
import com.dradera.nourish.utils.StatusBarUtil;
import com.dradera.nourish.utils.ToastUtils;
import com.dradera.nourish.utils.dialogs.DialogLoadingUtil;
import com.dradera.nourish.view.d.adapter.AddressBusAdapter;
import com.dradera.nourish.view.d.bean.AddressBean;
import com.dradera.nourish.view.d.presenter.DPresenter;
import com.dradera.nourish.view.d.viewer.IAddressViewer;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 地址
 */
public class AddressBusActivity extends BaseActivity implements IAddressViewer {

    private TextView tvLeft, tvTitle;
    private RecyclerView recyclerView;
    private TextView address_add;
    private AddressBusAdapter adapter;
    private DPresenter presenter;
    /**
     * Replaced by each response. The pick listener indexes into it, so positions match the list
     * handed to the adapter.
     */
    private List<AddressBean> mLists;
    private boolean isSelect = false;

    @Override
    public int initLayout() {
        return R.layout.activity_address_bus;
    }

    @Override
    public void initView() {
        StatusBarUtil.setStatusTextColor(true, this);
        tvLeft = findViewById(R.id.tv_left);
        tvTitle = findViewById(R.id.tv_title);
        tvLeft.setOnClickListener(clicks);
        tvTitle.setText("我的地址");
        Intent mIntent = getIntent();
        if (mIntent != null) {
            isSelect = mIntent.getBooleanExtra("isSelect", false);
            if (isSelect) {
                tvTitle.setText("选择地址");
            }
        }
        recyclerView = findViewById(R.id.address_recycler);
        recyclerView.setNestedScrollingEnabled(true);
        // The layout manager never scrolls by itself, so the list relies on an enclosing container
        // to scroll.
        LinearLayoutManager manager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerView.setLayoutManager(manager);
        // The adapter gets isSelect and decides whether item taps reach the listener below.
        adapter = new AddressBusAdapter(this, isSelect);
        recyclerView.setAdapter(adapter);
        adapter.setOnAdapterListener(position -> {
            // Subscribers receive the chosen AddressBean, and finish returns to the screen that
            // opened this one.
            EventBus.getDefault().post(mLists.get(position));
            finish();
        });
        address_add = findViewById(R.id.address_add);
        address_add.setOnClickListener(clicks);
        presenter = DPresenter.getInstance();
        DialogLoadingUtil.showLoading(this);
        presenter.getAddress(this);

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs after initView on first start as well, and again whenever the user comes back, so
        // the list reflects addresses added meanwhile.
        presenter.getAddress(this);
    }

    private View.OnClickListener clicks = view -> {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.address_add:
                startActivity(new Intent(AddressBusActivity.this, AddressEditActivity.class));
                break;
            default:
                break;
        }
    };

    @Override
    public void onSuccessAddress(List<AddressBean> mList) {
        DialogLoadingUtil.hidn();
        mLists = mList;
        // The adapter receives the same list reference that the pick listener reads.
        adapter.setData(mLists);
    }

    @Override
    public void onFail(String str) {
        DialogLoadingUtil.hidn();
        ToastUtils.showToastApplication(str);

    }
}
