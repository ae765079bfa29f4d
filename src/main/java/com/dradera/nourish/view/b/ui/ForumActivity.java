/*
 * Shows one post's detail screen and keeps it in step with the server. initView reads the post id
 * and follow state from the intent and prepares sharing. onResume, a new comment, a like callback
 * and the comment adapter's callback all call BPresenter.getInvitationListInfo, and
 * onSuccessInvitation redraws the banner, author, counters, icons, comments and topic tags from
 * the returned ForumBean. Clicks use state from the last load: id1 for comment, like and collect,
 * mLists for the current like and collect flags, and userhome_id for following. Following goes
 * through DPresenter and is tracked locally in is_guanzhu instead of by reloading.
 */
package com.dradera.nourish.view.b.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jiguang.share.android.api.ShareParams;

import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.dradera.nourish.NourishApplication;
import com.dradera.nourish.R;
import com.dradera.nourish.base.BaseActivity;
import com.dradera.nourish.common.CommentPopup;
import com.dradera.nourish.common.GlideImageLoader;
import com.dradera.nourish.net.base.BaseResponse;
import com.dradera.nourish.utils.GlideUtils;
import com.dradera.nourish.utils.ShareUtils;
import com.dradera.nourish.utils.StatusBarUtil;
import com.dradera.nourish.utils.Utils;
import com.dradera.nourish.view.b.bean.ForumBean;
import com.dradera.nourish.view.b.presenter.BPresenter;
import com.dradera.nourish.view.b.ui.adapter.ForumAdapter;
import com.dradera.nourish.view.b.viewer.ForumAddZanViewer;
import com.dradera.nourish.view.b.viewer.IBInfoViewer;
import com.dradera.nourish.view.d.bean.UserHomeBean;
import com.dradera.nourish.view.d.presenter.DPresenter;
import com.dradera.nourish.view.d.viewer.IUserHomeViewer;
import com.dradera.nourish.widget.Banner;
import com.dradera.nourish.widget.FlowLayout;
import com.dradera.nourish.widget.NoDoubleClickListeners;
import com.dradera.nourish.widget.NoScrollListView;

import java.util.ArrayList;
import java.util.List;

public class ForumActivity extends BaseActivity implements IBInfoViewer, IUserHomeViewer, ForumAddZanViewer {


    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.tv_guan)
    TextView tvGuan;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.tv_title_info)
    TextView tvTitleInfo;
    @BindView(R.id.tv_title_message)
    TextView tvTitleMessage;
    @BindView(R.id.tv_title_time)
    TextView tvTitleTime;
    @BindView(R.id.zannum)
    TextView zannum;
    @BindView(R.id.zanle)
    TextView zanle;
    @BindView(R.id.collectnum)
    TextView collectnum;
    @BindView(R.id.shouc)
    TextView shouc;
    @BindView(R.id.fenx)
    ImageView fenx;
    @BindView(R.id.fl_search_hot)
    FlowLayout flSearchHot;
    @BindView(R.id.rel)
    LinearLayout rel;
    @BindView(R.id.tv_postnum)
    TextView tvPostnum;
    @BindView(R.id.listview)
    NoScrollListView listview;
    @BindView(R.id.home_banner)
    Banner homeBanner;
    @BindView(R.id.tv_left)
    TextView tvLeft;

    /**
     * Image values from the last load's post_images, cleared and refilled on each load before
     * setBanner hands them to the banner.
     */
    private List<String> banners = new ArrayList<>();
    /**
     * Replaced by the bean's comment list on each load; the comment adapter is built from it.
     */
    private List<ForumBean.CommentBean> comment = new ArrayList<>();
    /**
     * Post id from the intent, used for every detail reload, for RemarkActivity and for the
     * default share link.
     */
    private String id;
    /**
     * Last loaded post; null until the first onSuccessInvitation, so like and collect clicks do
     * nothing before then.
     */
    private ForumBean mLists;
    /**
     * Id taken from the loaded bean and sent with comment, like and collect requests; null before
     * the first load.
     */
    private String id1;
    /**
     * Comment count as text, "0" until a load replaces it.
     */
    private String postnum="0";
    /**
     * Author of the loaded post; null before the first load, which makes a follow click do
     * nothing.
     */
    private String userhome_id;
    /**
     * Follow state: "0" means not followed, anything else means followed; it starts from the
     * intent and flips in onSuccessFollow.
     */
    private String is_guanzhu;
    private ShareParams shareParams;
    /**
     * Share link, title and text overrides read by initView; empty strings keep the defaults.
     */
    private String mUrls = "";
    private String mName = "";
    private String mMsg = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        StatusBarUtil.setStatusTextColor(true, this);
        id = getIntent().getStringExtra("id");
        // is_guanzhu is dereferenced right away below, so the intent must carry this extra as well
        // as id.
        is_guanzhu = getIntent().getStringExtra("is_guanzhu");
        listview.setFocusable(false);

        // Only "0" shows the unfollowed label and style; any other value shows the followed one,
        // matching onSuccessFollow.
        if (is_guanzhu.equals("0")) {
            tvGuan.setText("关注");
            tvGuan.setBackgroundResource(R.drawable.bg_f6_radius15dp_rightb);
        } else {
            tvGuan.setText("已关注");
            tvGuan.setBackgroundResource(R.drawable.bg_c6_15dp);
        }

        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();//获取屏幕的宽度
        wm.getDefaultDisplay().getHeight();
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) rel.getLayoutParams();
        params.width = width;
        // The image area takes the full screen width at a 3:4 ratio, e.g. a width of 1080 gives a
        // height of 1440.
        params.height = width*4/3;
        rel.setLayoutParams(params);

        shareParams = new ShareParams();
        shareParams.setShareType(3);
        // The default link combines the post id and the application's uid.
        String url = "https://203.0.113.10/#/shareDetails?id="+id+"&uid="+NourishApplication.getInstance().getUid();
        // With a non-empty mUrls the link becomes the text before the first '&', e.g. "a&b" gives
        // "a".
        if(!TextUtils.isEmpty(mUrls)){
            String[] split = mUrls.split("&");
            url = split[0];
        }
        shareParams.setUrl(url);

        // Share text falls back to ShareUtils.shareMsg; a longer message is cut to its first 40
        // characters, e.g. 55 characters become 40.
        String msg = ShareUtils.shareMsg;
        if(!TextUtils.isEmpty(mMsg)){
            if(mMsg.length()>40){
                msg = mMsg.substring(0, 40);
            }else{
                msg = mMsg;
            }
        }
        shareParams.setText(msg);
        String title = "轻滋养帖子详情";
        if(!TextUtils.isEmpty(mName)){
            title = mName;
        }

        shareParams.setTitle(title);
        // The launcher icon is decoded here and used as the share image.
        Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
        shareParams.setImageData(bmp);
    }

    @OnClick({R.id.fenx, R.id.tv_postnum, R.id.tv_guan, R.id.tv_comment, R.id.shouc, R.id.zanle,R.id.tv_left})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fenx:
                ShareUtils.showShare(ForumActivity.this,tvTitle,shareParams);
                break;
            case R.id.tv_left:
                finish();
                break;
            case R.id.tv_postnum:
                Intent intent1 = new Intent(ForumActivity.this, RemarkActivity.class);
                intent1.putExtra("id", id);
                startActivity(intent1);
                break;
            case R.id.tv_guan:

                // userhome_id is only set by a load, so a follow tap before one is ignored.
                if (userhome_id == null) {
                    break;
                }
                // Own posts cannot be followed; onSuccessInvitation also hides the button for
                // them.
                if (userhome_id.equals(NourishApplication.getInstance().getUid())) {
                    showToast("不能关注自己");
                    return;
                }
                // Action code "1" follows and "2" unfollows; is_guanzhu changes only when
                // onSuccessFollow reports success.
                if (is_guanzhu.equals("0")) {
                    DPresenter.getInstance().updateFollow(userhome_id, "1", this);
                } else {
                    DPresenter.getInstance().updateFollow(userhome_id, "2", this);
                }
                break;
            case R.id.tv_comment:
                CommentPopup commentPopup = new CommentPopup(ForumActivity.this, "请输入评论...");
                commentPopup.setOnInputComfirmListener(new CommentPopup.OnInputComfirmListener() {
                    @Override
                    public void onInputComfirm(String msg) {
                        // Empty input is dropped; otherwise the comment goes to the loaded post
                        // id1, and onSuccessAddevalute reloads the post to show it.
                        if (!TextUtils.isEmpty(msg)) {
                            BPresenter.getInstance().getAddevalute(ForumActivity.this, id1, msg);
                        }
                    }
                });
                commentPopup.show();
                break;
            case R.id.zanle:
                // Nothing happens until mLists is loaded. "1" likes and "2" unlikes.
                if (mLists == null) {
                    break;
                }
                // The current flag comes from the last load, and onPostAddZanSuccess reloads, so
                // the icon and count follow the server.
                if (mLists.getIs_zan().equals("0")) {
                    BPresenter.getInstance().getPostAddZan(this, id1, "1");
                } else {
                    BPresenter.getInstance().getPostAddZan(this, id1, "2");
                }
                break;
            case R.id.shouc:
                // Collecting also needs the loaded post, for its is_collect flag.
                if (mLists == null) {
                    break;
                }
                if (mLists.getIs_collect().equals("0")) {
                    BPresenter.getInstance().getPostAddCollect(this, id1);
                } else {
                    BPresenter.getInstance().getPostAddCollect(this, id1);
                }
                break;
        }
    }

    /**
     * Reloads on every resume, so returning from RemarkActivity or TopicActivity shows fresh
     * counts and comments; hideLoading in onSuccessInvitation, onError or onFail undoes
     * showLoading.
     */
    @Override
    protected void onResume() {
        super.onResume();
        showLoading();
        BPresenter.getInstance().getInvitationListInfo(ForumActivity.this, id);
    }

    @Override
    public void onSuccessInvitation(ForumBean mList) {
        hideLoading();
        // A null result only removes the loading state and leaves the screen unchanged.
        if (mList == null) {
            return;
        }
        mLists = mList;
        // Clearing first keeps repeated loads from stacking duplicate images.
        banners.clear();
        for (int i = 0; i < mList.getPost_images().size(); i++) {
            banners.add(mList.getPost_images().get(i).getImage());
        }
        userhome_id = mList.getUserhome_id();
        // The follow button is hidden on the user's own posts.
        if (userhome_id.equals(NourishApplication.getInstance().getUid())) {
            tvGuan.setVisibility(View.GONE);
        } else {
            tvGuan.setVisibility(View.VISIBLE);
        }
        // id1 comes from the bean, not the intent, and is what later actions send.
        id1 = mList.getId();
        setBanner();

        GlideUtils.setImageCircle(mList.getUser_avatar(), image);
        tvTitle.setText(mList.getUser_name());
        tvTitleInfo.setText(mList.getName());
        tvTitleMessage.setText(mList.getMessage());
        tvTitleTime.setText("编辑于  " + mList.getCreatetime());
        zannum.setText(mList.getZannum());
        collectnum.setText(mList.getCollectnum());
        postnum = mList.getPostnum();
        // For example, a postnum of "12" shows "查看全部12条评论".
        tvPostnum.setText("查看全部" + postnum + "条评论");

        // Only "0" means not liked or not collected; any other value picks the active icon.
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
        comment = mList.getComment();
        // A new adapter is built on each load; with no comment list the previous adapter stays in
        // place.
        if (mList.getComment() != null) {

            ForumAdapter fatehelpAd = new ForumAdapter(comment, this, new ForumAdapter.OnLookBarClickListener() {
                // The adapter's callback reloads the whole post, refreshing counts along with
                // comments.
                @Override
                public void leftClick() {
                    showLoading();
                    BPresenter.getInstance().getInvitationListInfo(ForumActivity.this, id);
                }
            });
            listview.setAdapter(fatehelpAd);
            fatehelpAd.notifyDataSetChanged();
        }

        // Old tags are removed first so a reload replaces the topic tags rather than appending to
        // them.
        flSearchHot.removeAllViews();
        for (int i = 0; i < mList.getTalk().size(); i++) {
            TextView text = new TextView(this);
            text.setBackground(getResources().getDrawable(R.drawable.bg_1af6_radius12dp_rightb));
            text.setTextColor(getResources().getColor(R.color.color_FF6E99));
            text.setTextSize(12);
            text.setGravity(Gravity.CENTER);
            ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.topMargin = Utils.dpToPx(6);
            layoutParams.rightMargin = Utils.dpToPx(20);
            // position is copied to a final local so each listener opens the tag it was made for.
            final int position = i;
            // A topic named X shows as #X#.
            text.setText("#" + mList.getTalk().get(i).getName() + "#");
            text.setOnClickListener(new NoDoubleClickListeners() {
                @Override
                public void onNoDoubleClick(View v) {
                    startActivity(new Intent(ForumActivity.this, TopicActivity.class).
                            putExtra("id", mList.getTalk().get(position).getId()).
                            putExtra("name", mList.getTalk().get(position).getName()));
                }
            });
            flSearchHot.addView(text, layoutParams);
        }
    }

    /**
     * After a comment is added, the whole post is reloaded rather than the list being updated in
     * place.
     */
    @Override
    public void onSuccessAddevalute(ForumBean mList) {
        showLoading();
        BPresenter.getInstance().getInvitationListInfo(ForumActivity.this, id);
    }

    /**
     * Runs on every load with the refreshed banners list, then starts the banner again.
     */
    private void setBanner() {
        homeBanner.setBannerStyle(1);
        homeBanner.setImageLoader(new GlideImageLoader());
        homeBanner.setImages(banners);
        homeBanner.setBannerAnimation(Transformer.Default);
        homeBanner.isAutoPlay(true);
        homeBanner.setDelayTime(3000);
        homeBanner.setIndicatorGravity(6);
        homeBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {

            }
        });
        homeBanner.start();
    }

    /**
     * Both failure paths clear the loading state; onError shows a fixed message and onFail shows
     * the given text.
     */
    @Override
    public void onError(BaseResponse baseResponse) {
        hideLoading();
        showToast("请求失败");
    }

    @Override
    public void onFail(String t) {
        hideLoading();
        showToast(t);
    }

    @Override
    public void onSuccessFollow(String message) {
        // Flips is_guanzhu and the button's label and style to the opposite state; the post is not
        // reloaded.
        if (is_guanzhu.equals("0")) {
            is_guanzhu = "1";
            tvGuan.setText("已关注");
            tvGuan.setBackgroundResource(R.drawable.bg_c6_15dp);
        } else {
            is_guanzhu = "0";
            tvGuan.setText("关注");
            tvGuan.setBackgroundResource(R.drawable.bg_f6_radius15dp_rightb);

        }
    }

    @Override
    public void onPostAddZanSuccess(ForumBean collentBean) {
        // The returned bean is not used; the post is reloaded to show the server's count and icon.
        showLoading();
        BPresenter.getInstance().getInvitationListInfo(ForumActivity.this, id);
    }

    @Override
    public void ongetDeteleSuccess(ForumBean collentBean) {

    }

    @Override
    public int initLayout() {
        return R.layout.activity_forum;
    }

    @Override
    public void onSuccessDiscount(UserHomeBean mData) {

    }
}
