/*
 * Shows up to ten symptom choices fetched through CPresenter. When one is tapped, it records that
 * symptom's id and name in the NourishUserBean and opens NourishNext3Activity. initView binds ten
 * fixed TextViews, clears and hides them, then asks the presenter for symptoms that match the sex
 * and age already in the bean. The presenter answers through onSuccessZZ or onFail; onSuccessZZ
 * keeps the list and reveals one TextView per item. Taps made before the list arrives do nothing,
 * because judgeText needs a non-empty list.
 */
package com.dradera.nourish.view.c.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dradera.nourish.R;
import com.dradera.nourish.base.BaseActivity;
import com.dradera.nourish.utils.StatusBarUtil;
import com.dradera.nourish.utils.ToastUtils;
import com.dradera.nourish.view.c.bean.NourishUserBean;
import com.dradera.nourish.view.c.bean.ZZBean;
import com.dradera.nourish.view.c.presenter.CPresenter;
import com.dradera.nourish.view.c.viewer.INourishNext2Viewer;

import java.util.ArrayList;
import java.util.List;

/**
 * 症状
 */
public class NourishNext2Activity extends BaseActivity implements INourishNext2Viewer {

    private TextView tvLeft, tvTitle;

    /**
     * Each button passes its position, with next2_1 to next2_10 mapping to index 0 to 9; this
     * matches the order of textViewsList and of the fetched list.
     */
    private View.OnClickListener clicks = (view) -> {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.next2_1:
                judgeText(0);
                break;
            case R.id.next2_2:
                judgeText(1);
                break;
            case R.id.next2_3:
                judgeText(2);
                break;
            case R.id.next2_4:
                judgeText(3);
                break;
            case R.id.next2_5:
                judgeText(4);
                break;
            case R.id.next2_6:
                judgeText(5);
                break;
            case R.id.next2_7:
                judgeText(6);
                break;
            case R.id.next2_8:
                judgeText(7);
                break;
            case R.id.next2_9:
                judgeText(8);
                break;
            case R.id.next2_10:
                judgeText(9);
                break;
        }
    };
    private NourishUserBean mData;
    private TextView next2_1, next2_2, next2_3, next2_4, next2_5, next2_6, next2_7, next2_8, next2_9, next2_10;

    @Override
    public void initView() {
        StatusBarUtil.setStatusTextColor(true,this);
        tvLeft = findViewById(R.id.tv_left);
        tvTitle = findViewById(R.id.tv_title);
        tvLeft.setOnClickListener(clicks);
        tvTitle.setText("健康困扰选择");
        mData = (NourishUserBean) getIntent().getSerializableExtra("mNourish");
        next2_1 = findViewById(R.id.next2_1);
        next2_2 = findViewById(R.id.next2_2);
        next2_3 = findViewById(R.id.next2_3);
        next2_4 = findViewById(R.id.next2_4);
        next2_5 = findViewById(R.id.next2_5);
        next2_6 = findViewById(R.id.next2_6);
        next2_7 = findViewById(R.id.next2_7);
        next2_8 = findViewById(R.id.next2_8);
        next2_9 = findViewById(R.id.next2_9);
        next2_10 = findViewById(R.id.next2_10);
        next2_1.setOnClickListener(clicks);
        next2_2.setOnClickListener(clicks);
        next2_3.setOnClickListener(clicks);
        next2_4.setOnClickListener(clicks);
        next2_5.setOnClickListener(clicks);
        next2_6.setOnClickListener(clicks);
        next2_7.setOnClickListener(clicks);
        next2_8.setOnClickListener(clicks);
        next2_9.setOnClickListener(clicks);
        next2_10.setOnClickListener(clicks);
        textViewsList.add(next2_1);
        textViewsList.add(next2_2);
        textViewsList.add(next2_3);
        textViewsList.add(next2_4);
        textViewsList.add(next2_5);
        textViewsList.add(next2_6);
        textViewsList.add(next2_7);
        textViewsList.add(next2_8);
        textViewsList.add(next2_9);
        textViewsList.add(next2_10);
        // Every slot starts blank and INVISIBLE, which still takes layout space, so slots left
        // unused stay hidden when fewer than ten symptoms come back.
        for (int i = 0; i < textViewsList.size(); i++) {
            textViewsList.get(i).setText("");
            textViewsList.get(i).setVisibility(View.INVISIBLE);
        }
        presenter = CPresenter.getInstance();
        // Needs mData from the intent, since its mSex and mAge choose which symptoms are returned;
        // the result arrives later through the INourishNext2Viewer callbacks.
        presenter.getZhengZhuang(this,mData.mSex,mData.mAge);
    }

    /**
     * Symptom slots in button order; slot i shows item i of mList.
     */
    private List<TextView> textViewsList = new ArrayList<>();

    private void judgeText(int index){
        if (mList != null && mList.size() > 0){
            // Concatenating with "" turns the id into text; the result is empty only when getId
            // itself yields an empty string, so the check below covers just that case.
            mData.mZzId = "" + mList.get(index).getId();
            mData.mZzName = mList.get(index).getName();
            if (TextUtils.isEmpty(mData.mZzId)){
                ToastUtils.showToastApplication("请选择症状");
                return;
            }
            // This screen is not finished here, so going back from the details screen returns to
            // it; NourishNext3Activity closes it later, on confirm, through AppManager.
            startActivity(new Intent(NourishNext2Activity.this,NourishNext3Activity.class)
                    .putExtra("mNourish",mData));
        }
    }

    @Override
    public int initLayout() {
        return R.layout.activity_next2;
    }

    private CPresenter presenter;
    private List<ZZBean> mList;
    @Override
    public void onSuccessZZ(List<ZZBean> list) {
        mList = list;
        if (mList != null){
            // At most ten items are shown, one per slot; any further items stay in mList with no
            // button, and a null list leaves every slot hidden.
            for (int i = 0; i < mList.size() && i < 10; i++){
                textViewsList.get(i).setVisibility(View.VISIBLE);
                textViewsList.get(i).setText("" + mList.get(i).getName());
            }
        }
    }

    @Override
    public void onFail(String msg) {
        // The presenter's failure message is shown as it is.
        ToastUtils.showToastApplication(msg);
    }
}
