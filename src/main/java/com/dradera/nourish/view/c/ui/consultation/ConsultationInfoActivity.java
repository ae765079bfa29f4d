/*
 * Shows one case entry in detail, looked up by the "id" extra of the launching Intent. initView
 * starts the loading indicator and asks ConsultationPresenter for the entry.
 * onConsultationInfoSuccess fills in the date, the HTML content and reply, the responder's name,
 * title and round avatar, and lists the entry's goods through ConsultationInfoAdapter. onError
 * closes the loading indicator and shows a toast, and the list callback of the shared viewer
 * interface is left empty here.
 */
package com.dradera.nourish.view.c.ui.consultation;

import android.os.Bundle;
import android.text.Html;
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
import com.dradera.nourish.utils.GlideUtils;
import com.dradera.nourish.utils.StatusBarUtil;
import com.dradera.nourish.view.c.ui.bean.ConsultationBean;
import com.dradera.nourish.view.c.ui.bean.CousultationInfoBean;
import com.dradera.nourish.view.c.ui.consultation.adapter.ConsultationInfoAdapter;
import com.dradera.nourish.view.c.ui.presenter.ConsultationPresenter;
import com.dradera.nourish.view.c.ui.viewer.ConsultationViewer;
import com.dradera.nourish.widget.NoScrollListView;

import java.util.List;

public class ConsultationInfoActivity extends BaseActivity implements ConsultationViewer {

    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;
    @BindView(R.id.tv_times)
    TextView tvTimes;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.listview)
    NoScrollListView listview;
    @BindView(R.id.tv_backcontent)
    TextView tvBackcontent;
    @BindView(R.id.my_photo)
    ImageView myPhoto;
    @BindView(R.id.my_name)
    TextView myName;
    @BindView(R.id.tv_zhiweri)
    TextView tvZhiweri;

    @Override
    public void initView() {
        StatusBarUtil.setStatusTextColor(true, this);
        tvTitle.setText("案例详情");
        // Stops the embedded list from taking focus, so it does not take focus from the views
        // above it when its rows are set.
        listview.setFocusable(false);
        // If the extra is missing, the id is null and is passed to the presenter as is.
        String id = getIntent().getStringExtra("id");
        showLoading();
        ConsultationPresenter.getInstance().goConsultationInfo(this,id);
    }

    @Override
    public int initLayout() {
        return R.layout.activity_consultation_info;
    }

    @OnClick({R.id.tv_left})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind looks up the @BindView fields in the activity's current content view,
        // so it has to run after the layout has been set.
        ButterKnife.bind(this);
    }

    @Override
    public void onConsultationSuccess(List<ConsultationBean> collentBean) {

    }

    @Override
    public void onConsultationInfoSuccess(CousultationInfoBean collentBean) {
        hideLoading();
        // A null result only hides the loading indicator and leaves the detail views unfilled.
        if(collentBean==null){
            return;
        }
        tvTimes.setText(collentBean.getCreatetime());
        // The content and the reply arrive as HTML and are rendered through Html.fromHtml, so
        // their tags become styled text instead of being shown literally.
        tvContent.setText(Html.fromHtml(collentBean.getContent()));
        myName.setText(collentBean.getUserhome_name());
        tvZhiweri.setText(collentBean.getUserhome_chenname());
        tvBackcontent.setText(Html.fromHtml(collentBean.getBackcontent()));
        GlideUtils.setImageCircle(collentBean.getUserhome_avatar(),myPhoto);

       // The entry's own goods list feeds a separate adapter that is attached to the embedded
       // list.
       ConsultationInfoAdapter consultationInfoAdapter=new ConsultationInfoAdapter(collentBean.getGoodsdata(),ConsultationInfoActivity.this);
        listview.setAdapter(consultationInfoAdapter);
        consultationInfoAdapter.notifyDataSetChanged();

    }

    @Override
    public void onError(BaseResponse baseResponse) {
        hideLoading();
        // Unlike the list screen, a failure here also shows a toast with a fixed message.
        showToast("加载失败");
    }
}
