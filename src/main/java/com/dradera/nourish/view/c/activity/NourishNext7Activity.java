/*
 * Lists goods recommended for the profile in the "mNourish" extra. initView sets the title from
 * the bean, shows loading and calls CPresenter.getNourishGoods with type, age, sex, mZzDId and
 * mTzId. The presenter replies through onSuccessNext7, which hands the list to
 * RecyclerGoodsAdapter, or onFail, which shows a toast. Without the extra no request is sent and
 * the list stays empty. The right icon opens the shopping cart.
 */
package com.dradera.nourish.view.c.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dradera.nourish.R;
import com.dradera.nourish.base.BaseActivity;
import com.dradera.nourish.utils.StatusBarUtil;
import com.dradera.nourish.utils.ToastUtils;
import com.dradera.nourish.utils.dialogs.DialogLoadingUtil;
import com.dradera.nourish.view.a.activity.ShoppingCartActivity;
import com.dradera.nourish.view.a.adapter.RecyclerGoodsAdapter;
import com.dradera.nourish.view.a.bean.ShoppingGoodsBean;
import com.dradera.nourish.view.c.bean.NourishUserBean;
import com.dradera.nourish.view.c.presenter.CPresenter;
import com.dradera.nourish.view.c.viewer.INourishNext7Viewer;

import java.util.List;

/*
* 滋养推荐
* */
public class NourishNext7Activity extends BaseActivity implements INourishNext7Viewer {
    private TextView tvLeft, tvTitle;
    private ImageView ivRight;
    private RecyclerView recyclerView;
    /**
     * Created once in initView and reused for every result, so onSuccessNext7 only passes the list
     * to it.
     */
    private RecyclerGoodsAdapter adapter;

    private CPresenter presenter;
    private NourishUserBean mData;
    @Override
    public int initLayout() {
        return R.layout.activity_next7;
    }

    private View.OnClickListener clicks = view -> {
        switch (view.getId()) {
            case R.id.tv_left://返回
                finish();
                break;
            case R.id.iv_right://购物车
                startActivity(new Intent(NourishNext7Activity.this, ShoppingCartActivity.class));
                break;
        }
    };

    @Override
    public void initView() {
        StatusBarUtil.setStatusTextColor(true, this);
        tvLeft = (TextView) findViewById(R.id.tv_left);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        ivRight = (ImageView) findViewById(R.id.iv_right);
        ivRight.setImageResource(R.drawable.icon_gwc);
        tvLeft.setOnClickListener(clicks);
        ivRight.setOnClickListener(clicks);
        tvTitle.setText("滋养推荐");

        recyclerView = (RecyclerView) findViewById(R.id.next7_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RecyclerGoodsAdapter(this);
        recyclerView.setAdapter(adapter);

        presenter = CPresenter.getInstance();

        mData = (NourishUserBean) getIntent().getSerializableExtra("mNourish");
        if (null != mData){

            // The checks run in order and later ones win. mType "1" with both names empty keeps
            // the seasonal title. With mType "1" and a non-empty mTzName, the last check resets it
            // to the default title set above.
            if ("1".equals(mData.mType)){
                tvTitle.setText("四季滋养推荐");
            }
            if (!TextUtils.isEmpty(mData.mZzDName)){
                tvTitle.setText("滋养推荐");
            }
            if (!TextUtils.isEmpty(mData.mTzName)){
                tvTitle.setText("滋养推荐");
            }

            // Loading is shown only when a request is actually sent; both callbacks hide it.
            DialogLoadingUtil.showLoading(this);

            // Fields are passed exactly as the bean holds them, with no checks here, so unset ids
            // go through as they are.
            presenter.getNourishGoods(mData.mType,mData.mAge,mData.mSex,mData.mZzDId,mData.mTzId,this);
        }

    }

    @Override
    public void onSuccessNext7(List<ShoppingGoodsBean> mLists) {
        DialogLoadingUtil.hidn();
        adapter.setData(mLists);
    }
    @Override
    public void onFail(String msg) {
        // On failure the list keeps whatever it showed before, which is empty on first load.
        DialogLoadingUtil.hidn();
        ToastUtils.showToastApplication(msg);
    }
}
