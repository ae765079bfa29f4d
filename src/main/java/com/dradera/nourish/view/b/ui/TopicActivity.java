/*
 * Shows one topic's page: initView takes the topic id and name from the intent, and getData asks
 * TopicPresenter for the topic with the current sort type, '1' for newest or '2' for hottest.
 * onTopicSuccess fills the header (read and post counts, brief, circular avatar, follow state,
 * initiator name) and builds a TopicAdapter whose callback reloads the same data. The follow
 * button works only after a successful load has set posttalk_id, and its reply simply flips the
 * button label.
 */
package com.dradera.nourish.view.b.ui;

import android.content.Intent;
import android.os.Build;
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
import com.dradera.nourish.view.b.activity.NewSendInvitationActivity;
import com.dradera.nourish.view.b.bean.TopicBean;
import com.dradera.nourish.view.b.presenter.TopicPresenter;
import com.dradera.nourish.view.b.ui.adapter.TopicAdapter;
import com.dradera.nourish.view.b.viewer.ExcTopicViewer;
import com.dradera.nourish.widget.NoScrollListView;

/**
 * 话题
 */
public class TopicActivity extends BaseActivity implements ExcTopicViewer {


    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_topic)
    TextView tvTopic;
    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;
    @BindView(R.id.avatar)
    ImageView avatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.guanzhu)
    TextView guanzhu;
    @BindView(R.id.tv_yuedu)
    TextView tvYuedu;
    @BindView(R.id.brief)
    TextView brief;
    @BindView(R.id.newest)
    TextView newest;
    @BindView(R.id.hottest)
    TextView hottest;
    @BindView(R.id.rel)
    RelativeLayout rel;
    @BindView(R.id.proposal_ok)
    TextView proposalOk;
    @BindView(R.id.user_home_imgbg)
    ImageView userHomeImgbg;
    @BindView(R.id.user_home_ll)
    View userHomeLl;
    @BindView(R.id.listview)
    NoScrollListView listview;
    /**
     * type holds the sort sent with every request and starts at newest; posttalk_id stays null
     * until the first successful load.
     */
    private String id, type = "1", posttalk_id;

    @Override
    public int initLayout() {
        return R.layout.activity_topic;
    }

    @Override
    public void initView() {
        id = getIntent().getStringExtra("id");
        String name = getIntent().getStringExtra("name");
        tvTopic.setText(name);
        getData();
    }

    /**
     * Each call shows loading, and onTopicSuccess or onError hides it.
     */
    private void getData() {
        showLoading();
        TopicPresenter.getInstance().goTopic(id, type, this);
    }

    @OnClick({R.id.tv_left, R.id.proposal_ok,R.id.guanzhu,R.id.newest,R.id.hottest})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.proposal_ok:
                startActivity(new Intent(this, NewSendInvitationActivity.class));
                break;
            case R.id.guanzhu:
                // Until onTopicSuccess has stored the topic's id there is nothing to follow, so
                // the tap is ignored.
                if (posttalk_id == null) {
                    break;
                }
                TopicPresenter.getInstance().goTopicGuan(this, posttalk_id);
                break;
            case R.id.newest:
                // Switching tabs swaps the two background drawables to mark the active one, stores
                // the new sort type and reloads, so later adapter-triggered reloads keep that
                // sort.
                newest.setBackgroundResource(R.drawable.shap_white_semicircle1);
                hottest.setBackgroundResource(R.drawable.bg_f1_15dp);
                type = "1";
                getData();
                break;
            case R.id.hottest:
                hottest.setBackgroundResource(R.drawable.shap_white_semicircle1);
                newest.setBackgroundResource(R.drawable.bg_f1_15dp);
                type = "2";
                getData();
                break;
            default:
                break;
        }
    }

    @Override
    public void onTopicSuccess(TopicBean collentBean) {
        hideLoading();
        if (null == collentBean) {
            return;
        }
        // Kept for the follow request, which uses the id from the response rather than the id the
        // page was opened with.
        posttalk_id = collentBean.getId();
        tvYuedu.setText(collentBean.getTalreadnum() + "阅读       " + collentBean.getDongtai() + "动态");
        brief.setText(collentBean.getBrief());
        GlideUtils.setImageCircle(collentBean.getAvatar(), avatar);
        // '0' shows 关注 (follow), and any other value shows 已关注 (followed).
        if (collentBean.getIs_guanzhu().equals("0")) {
            guanzhu.setText("关注");
        } else {
            guanzhu.setText("已关注");
        }

        // From API 24 the flag-taking fromHtml overload is used, and older releases only have the
        // single-argument form; the name is drawn dark grey followed by a lighter 发起 (started by).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tvName.setText(Html.fromHtml("<font color='#333333'>" + collentBean.getRealname() + "</font> &emsp<font color='#999999'>发起</font><br>", Html.FROM_HTML_MODE_COMPACT));
        } else {
            tvName.setText(Html.fromHtml("<font color='#333333'>" + collentBean.getRealname() + "</font> &emsp<font color='#999999'>发起</font><br>"));
        }
        TopicAdapter adapter = new TopicAdapter(collentBean.getChild(), this, new TopicAdapter.OnLookBarClickListener() {
            @Override
            public void leftClick() {
                getData();
            }
        });
        listview.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onTopicGuanSuccess(TopicBean collentBean) {
        // The returned bean is not read; the label switches between the two texts based on what it
        // currently shows.
        if (guanzhu.getText().toString().equals("关注")) {
            guanzhu.setText("已关注");
        } else {
            guanzhu.setText("关注");
        }
    }

    @Override
    public void onError(BaseResponse baseResponse) {
        hideLoading();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
