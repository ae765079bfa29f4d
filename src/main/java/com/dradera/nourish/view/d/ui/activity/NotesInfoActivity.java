/*
 * Shows one of the user's own posts: an image banner, the author's avatar, the text, like and
 * favourite state with counts, comments and topic tags. It offers commenting, liking, favouriting,
 * opening all comments and deleting. onResume requests the post through BPresenter using the "id"
 * extra. onSuccessInvitation fills every view, keeps the post in mLists and stores its server id
 * in id1. Like, favourite and comment requests send id1, while reloading, deleting and the
 * full-comment screen use id. After a like or a new comment the post is requested again, so the
 * screen is redrawn from fresh data, and a successful delete closes the activity.
 */
package com.dradera.nourish.view.d.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.dradera.nourish.R;
import com.dradera.nourish.base.BaseActivity;
import com.dradera.nourish.common.CommentPopup;
import com.dradera.nourish.common.GlideImageLoader;
import com.dradera.nourish.net.base.BaseResponse;
import com.dradera.nourish.utils.GlideUtils;
import com.dradera.nourish.utils.StatusBarUtil;
import com.dradera.nourish.utils.Utils;
import com.dradera.nourish.utils.dialogs.DialogConfirmUtil;
import com.dradera.nourish.view.b.bean.ForumBean;
import com.dradera.nourish.view.b.presenter.BPresenter;
import com.dradera.nourish.view.b.ui.RemarkActivity;
import com.dradera.nourish.view.b.ui.TopicActivity;
import com.dradera.nourish.view.b.ui.adapter.ForumAdapter;
import com.dradera.nourish.view.b.viewer.ForumAddZanViewer;
import com.dradera.nourish.view.b.viewer.IBInfoViewer;
import com.dradera.nourish.view.d.bean.UserHomeBean;
import com.dradera.nourish.view.d.viewer.IUserHomeViewer;
import com.dradera.nourish.widget.Banner;
import com.dradera.nourish.widget.FlowLayout;
import com.dradera.nourish.widget.NoDoubleClickListeners;
import com.dradera.nourish.widget.NoScrollListView;

import java.util.ArrayList;
import java.util.List;

public class NotesInfoActivity extends BaseActivity implements IBInfoViewer, IUserHomeViewer, ForumAddZanViewer {

    /**
     * Post id from the launching intent, used for loading, deleting and opening the comment list.
     */
    private String id;
    /**
     * Id taken from the loaded post and sent with like, favourite and comment requests; it is null
     * until the first post arrives.
     */
    private String id1;
    /**
     * Comment count shown in the "view all" link; it starts at "0" and is replaced by each
     * response.
     */
    private String postnum = "0";

    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_guan)
    TextView tvGuan;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.home_banner)
    Banner homeBanner;
    @BindView(R.id.rel)
    LinearLayout rel;
    @BindView(R.id.tv_title_info)
    TextView tvTitleInfo;
    @BindView(R.id.tv_title_message)
    TextView tvTitleMessage;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.zanle)
    TextView zanle;
    @BindView(R.id.zannum)
    TextView zannum;
    @BindView(R.id.shouc)
    TextView shouc;
    @BindView(R.id.collectnum)
    TextView collectnum;
    @BindView(R.id.listview)
    NoScrollListView listview;
    @BindView(R.id.fl_search_hot)
    FlowLayout flSearchHot;
    @BindView(R.id.tv_postnum)
    TextView tvPostnum;
    @BindView(R.id.fenx)
    ImageView fenx;


    /**
     * Image addresses for the banner, rebuilt from the post's images on each response.
     */
    private List<String> banners = new ArrayList<>();
    private List<ForumBean.CommentBean> comment = new ArrayList<>();
    /**
     * Latest loaded post; the like and favourite clicks do nothing while it is null.
     */
    private ForumBean mLists;

    @Override
    public int initLayout() {
        return R.layout.activity_forum;
    }


    @Override
    public void initView() {
        StatusBarUtil.setStatusTextColor(true, this);
        id = getIntent().getStringExtra("id");
        listview.setFocusable(false);
        tvGuan.setVisibility(View.GONE);
        ivRight.setVisibility(View.VISIBLE);
        // The right-hand title icon is made visible and turned into the delete button.
        ivRight.setImageDrawable(getResources().getDrawable(R.drawable.del));
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        int height = wm.getDefaultDisplay().getHeight();
        LinearLayout.LayoutParams relativeParms = (LinearLayout.LayoutParams) rel.getLayoutParams();
        relativeParms.width = width;
        // Gives the banner area a 3:4 shape at full screen width. For example, a width of 1080
        // gives a height of 1080 * 4 / 3 = 1440.
        relativeParms.height = width * 4 / 3;
        rel.setLayoutParams(relativeParms);
    }

    @OnClick({R.id.tv_left, R.id.tv_comment, R.id.zanle, R.id.shouc, R.id.tv_postnum,
            R.id.iv_right, R.id.fenx})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_comment:
                // Blank input is ignored. Non-empty text is posted against id1, and
                // onSuccessAddevalute then reloads the post.
                CommentPopup pop = new CommentPopup(this, "请输入评论...");
                pop.setOnInputComfirmListener(new CommentPopup.OnInputComfirmListener() {
                    @Override
                    public void onInputComfirm(String mMessage) {
                        if (!TextUtils.isEmpty(mMessage)) {
                            BPresenter.getInstance().getAddevalute(NotesInfoActivity.this, id1, mMessage);
                        }
                    }
                });
                pop.show();
                break;
            case R.id.iv_right:
                // Deletion waits for confirmation; ongetDeteleSuccess later hides the loading
                // indicator and closes the screen.
                DialogConfirmUtil.showConfirmDefault(this, "确定删除吗?", "", new DialogConfirmUtil.OnConfirmCallback() {
                    @Override
                    public void onSuccess(String result) {
                        showLoading();
                        BPresenter.getInstance().getDetele(NotesInfoActivity.this, id);
                    }

                    @Override
                    public void onFail(String msg) {

                    }
                });

                break;
            case R.id.zanle:
                if (mLists == null) {
                    break;
                }
                // An is_zan of "0" sends "1" and any other value sends "2". Calling equals means
                // the response must carry a non-null is_zan.
                if (mLists.getIs_zan().equals("0")) {
                    BPresenter.getInstance().getPostAddZan(this, id1, "1");
                } else {
                    BPresenter.getInstance().getPostAddZan(this, id1, "2");
                }
                break;
            case R.id.tv_left:
                finish();
                break;
            case R.id.shouc:
                if (mLists == null) {
                    break;
                }
                // Both favourite states send the same request with id1.
                if (mLists.getIs_collect().equals("0")) {
                    BPresenter.getInstance().getPostAddCollect(this, id1);
                } else {
                    BPresenter.getInstance().getPostAddCollect(this, id1);
                }
                break;
            case R.id.tv_postnum:
                // Opens the full comment list for the post using the intent id, not id1.
                Intent intent = new Intent(this, RemarkActivity.class);
                intent.putExtra("id", id);
                startActivity(intent);
                break;
            case R.id.fenx:
                break;
            default:
                break;

        }

    }

    /**
     * Reloading on every resume means changes made on other screens, such as the comment list,
     * appear when the user returns.
     */
    @Override
    protected void onResume() {
        super.onResume();
        showLoading();

        BPresenter.getInstance().getInvitationListInfo(this, id);

    }

    @Override
    public void onFail(String msg) {
        hideLoading();
        // A toast appears only when the failure carries a message; otherwise the loading indicator
        // is just hidden.
        if (!TextUtils.isEmpty(msg)) {
            showToast(msg);
        }
    }

    @Override
    public void onSuccessInvitation(final ForumBean mList) {
        hideLoading();
        // A null post only hides the loading indicator, and the previous content stays on screen.
        if (mList == null)
            return;
        mLists = mList;
        banners.clear();
        // Copies the image strings in their given order; the post must have a non-null image list.
        for (int i = 0; i < mList.getPost_images().size(); i++) {
            banners.add(mList.getPost_images().get(i).getImage());
        }
        // Stored before any action can use it, so like, favourite and comment requests target the
        // loaded post.
        id1 = mList.getId();
        // Called after banners has been refilled, so each response sets up and starts the banner
        // again with the current images.
        setBanner();
        GlideUtils.setImageCircle(mList.getUser_avatar(), image);
        tvTitle.setText("我发布的笔记");
        tvTitleInfo.setText(mList.getName());
        tvTitleMessage.setText(mList.getMessage());
        zannum.setText(mList.getZannum());
        collectnum.setText(mList.getCollectnum());
        postnum = mList.getPostnum();
        // For example, postnum "12" shows "查看全部12条评论".
        tvPostnum.setText("查看全部" + postnum + "条评论");
        // "0" selects the not-yet-liked or not-yet-favourited icon, and any other value selects
        // the active one.
        if (mList.getIs_zan().equals("0")) {
            zanle.setBackgroundResource(R.drawable.zanle);
        } else {
            zanle.setBackgroundResource(R.drawable.zanle1);
        }
        if (mList.getIs_collect().equals("0")) {
            shouc.setBackgroundResource(R.drawable.shouc);
        } else {
            shouc.setBackgroundResource(R.drawable.shouco);
        }
        // Without a comment list in the response, the list view keeps the adapter from the
        // previous response.
        comment.clear();
        if (mList.getComment() != null) {
            comment = mList.getComment();
            // The adapter's callback reloads the whole post with the loading indicator shown.
            ForumAdapter forumAdapter = new ForumAdapter(mList.getComment(), this, new ForumAdapter.OnLookBarClickListener() {
                @Override
                public void leftClick() {
                    showLoading();
                    BPresenter.getInstance().getInvitationListInfo(NotesInfoActivity.this, id);
                }
            });
            listview.setAdapter(forumAdapter);
            forumAdapter.notifyDataSetChanged();
        }
        // Old tags are removed first so repeated responses do not stack duplicate labels.
        flSearchHot.removeAllViews();
        for (int i = 0; i < mList.getTalk().size(); i++) {
            TextView label = new TextView(this);
            label.setBackground(getResources().getDrawable(R.drawable.bg_1af6_radius12dp_rightb));
            label.setTextColor(getResources().getColor(R.color.color_FF6E99));
            label.setTextSize(12);
            label.setGravity(Gravity.CENTER);
            ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // Each tag gets a 6 dp top margin and a 20 dp right margin, converted to pixels for
            // the layout.
            layoutParams.topMargin = Utils.dpToPx(6);
            layoutParams.rightMargin = Utils.dpToPx(20);
            label.setText(mList.getTalk().get(i).getName());
            // Copies the loop index into a local the listener can capture, so each tag opens its
            // own topic with that topic's id and name.
            int finalI = i;
            label.setOnClickListener(new NoDoubleClickListeners() {
                @Override
                public void onNoDoubleClick(View v) {
                    startActivity(new Intent(NotesInfoActivity.this, TopicActivity.class)
                            .putExtra("id", mList.getTalk().get(finalI).getId())
                            .putExtra("name", mList.getTalk().get(finalI).getName()));
                }
            });
            flSearchHot.addView(label, layoutParams);
        }
    }

    @Override
    public void onSuccessDiscount(UserHomeBean mData) {

    }

    @Override
    public void onError(BaseResponse baseResponse) {

    }

    @Override
    public void onSuccessFollow(String mData) {

    }

    @Override
    public void onSuccessAddevalute(ForumBean mList) {
        // Reloads the post so the new comment and the updated count appear.
        showLoading();
        BPresenter.getInstance().getInvitationListInfo(this, id);
    }

    /**
     * @方法介绍 设置Banner
     **/
    private void setBanner() {

        //设置样式，里面有很多种样式可以自己都看看效果
        homeBanner.setBannerStyle(1);
        //设置图片加载器
        homeBanner.setImageLoader(new GlideImageLoader());
        //设置图片网址或地址的集合
        homeBanner.setImages(banners);
        //设置轮播的动画效果，里面有很多种特效，可以看效果
        homeBanner.setBannerAnimation(Transformer.Default);
        //设置自动轮播
        homeBanner.isAutoPlay(true);
        //设置轮播间隔时间
        homeBanner.setDelayTime(3000);
        //设置指示器的位置，居中，左，右
        homeBanner.setIndicatorGravity(6);
        //设置点击监听
        homeBanner.setOnBannerListener(new OnBannerListener() {
            // Clicks on banner images are ignored.
            @Override
            public void OnBannerClick(int position) {

            }
        });
        //banner设置方法全部调用完毕时最后调用
        homeBanner.start();
    }

    @Override
    public void onPostAddZanSuccess(ForumBean collentBean) {
        // Reloads the post so the like icon and count reflect the server's new state.
        showLoading();
        BPresenter.getInstance().getInvitationListInfo(this, id);
    }

    @Override
    public void ongetDeteleSuccess(ForumBean collentBean) {
        hideLoading();
        finish();
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields and click handlers to the views in the layout returned
        // by initLayout.
        ButterKnife.bind(this);


    }

}
