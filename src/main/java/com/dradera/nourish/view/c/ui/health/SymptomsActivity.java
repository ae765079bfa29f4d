/*
 * Shows one symptom record, chosen by the "my_id" intent extra, and lets the user delete it.
 * initView sets up the title bar, shows the loader and asks the shared HealthReportPresenter for
 * the record. The presenter answers through the HealthReportViewer callbacks.
 * onSymptomDetailsDetailSuccess fills the texts and the goods list, onError only hides the loader,
 * and onSymptomDeleteSuccess closes the screen. The my_id field is shared by the load request and
 * the delete confirmation, so both act on the same record.
 */
package com.dradera.nourish.view.c.ui.health;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dradera.nourish.R;
import com.dradera.nourish.base.BaseActivity;
import com.dradera.nourish.net.base.BaseResponse;
import com.dradera.nourish.utils.StatusBarUtil;
import com.dradera.nourish.utils.dialogs.DialogConfirmUtil;
import com.dradera.nourish.view.c.ui.bean.HealthReportBean;
import com.dradera.nourish.view.c.ui.bean.SymptomsBean;
import com.dradera.nourish.view.c.ui.bean.TextRecordBean;
import com.dradera.nourish.view.c.ui.health.adapter.TSymRecordGoodsAdapter;
import com.dradera.nourish.view.c.ui.presenter.HealthReportPresenter;
import com.dradera.nourish.view.c.ui.viewer.HealthReportViewer;
import com.dradera.nourish.widget.NoScrollListView;

/**
 * description:  症状详情
 */
public class SymptomsActivity extends BaseActivity implements HealthReportViewer {
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;
    @BindView(R.id.tv_duigou)
    TextView tvDuigou;
    @BindView(R.id.tv_cxb)
    TextView tvCxb;

    @BindView(R.id.rel)
    RelativeLayout rel;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_choole)
    TextView tvChoole;
    @BindView(R.id.tv_times)
    TextView tvTimes;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.listview_type)
    NoScrollListView listviewType;
    @BindView(R.id.tv_typroject)
    TextView tvTyproject;
    @BindView(R.id.listview)
    NoScrollListView listview;
    @BindView(R.id.tv_common)
    TextView tvCommon;
    /**
     * Flipped by each tv_choole tap to pick tvDuigou's background; it starts false, so the first
     * tap gives g_r and the second gives g_b again.
     */
    private boolean isChecked = false;
    private boolean isBelChecked = false;
    /**
     * Set once in initView from the intent and read again by the delete callback. A missing extra
     * leaves it null, and it is passed on as it is.
     */
    private String my_id;

    @Override
    public int initLayout() {
        return R.layout.activity_symptoms;
    }

    @Override
    public void initView() {
        StatusBarUtil.setStatusTextColor(true, this);
        tvTitle.setText("症状详情");
        // NourishNext3Adaptereds puts this extra when one of its rows is tapped.
        my_id = getIntent().getStringExtra("my_id");
        ivRight.setVisibility(View.VISIBLE);
        // The right-hand icon becomes the delete button that the iv_right case in onClick handles.
        ivRight.setImageDrawable(getResources().getDrawable(R.drawable.del));
        listviewType.setFocusable(false);
        // The loader is cleared by whichever callback arrives, onSymptomDetailsDetailSuccess or
        // onError.
        showLoading();
        HealthReportPresenter.getInstance().goSymptomDetailsDetail(this,my_id);

    }

    @OnClick({R.id.iv_right, R.id.tv_choole,R.id.tv_left})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.iv_right:
                // The delete request is sent only from onSuccess, after the user confirms. Its
                // result comes back in onSymptomDeleteSuccess, which closes the screen. onFail
                // leaves the screen as it is.
                DialogConfirmUtil.showConfirmDefault(this, "确定删除吗?", "", new DialogConfirmUtil.OnConfirmCallback() {
                    @Override
                    public void onSuccess(String s) {
                        HealthReportPresenter.getInstance().goSymptomDelete(SymptomsActivity.this, my_id);
                    }

                    @Override
                    public void onFail(String s) {

                    }
                });
                break;
            case R.id.tv_choole:
                isChecked = !isChecked;
                if (isChecked) {
                    tvDuigou.setBackgroundResource(R.drawable.g_r);
                } else {
                    tvDuigou.setBackgroundResource(R.drawable.g_b);
                }

                break;


        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife fills the @BindView fields and wires the @OnClick handler from the
        // activity's view tree, so the content view must already be set when it runs.
        ButterKnife.bind(this);
    }


    @Override
    public void onError(BaseResponse response) {
        // Only the loader is removed; the views keep whatever text they held before.
        hideLoading();
    }

    @Override
    public void onTextRecordInfoSuccess(TextRecordBean collentBean) {

    }

    @Override
    public void onHealthReportSuccess(HealthReportBean collentBean) {

    }

    @Override
    public void onSymptomDetailsDetailSuccess(SymptomsBean collentBean) {
        hideLoading();
        tvTyproject.setText(collentBean.getTyproject());
        tvName.setText(collentBean.getName());
        // The creation time gets a fixed label in front; a createtime value X is shown as "症状测试
        // X". tvCommon below is built the same way with its own label.
        tvTimes.setText("症状测试 "+collentBean.getCreatetime());
        tvCommon.setText("常见表现： "+collentBean.getCommon());
        // A new adapter is built for each response. The empty info string is the search term
        // handed to FindUtil.findSearch, so the goods are shown with no search term.
        TSymRecordGoodsAdapter goodsAdapter = new TSymRecordGoodsAdapter(collentBean.getGoodsdata(),"", this);
        listviewType.setAdapter(goodsAdapter);
        goodsAdapter.notifyDataSetChanged();

    }

    @Override
    public void onSymptomDeleteSuccess(SymptomsBean collentBean) {
        // Closing the activity returns the user to the screen that opened it, since the record no
        // longer exists.
        hideLoading();
        finish();
    }
}
