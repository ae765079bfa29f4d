/*
 * Shows one course's detail screen: a video player that plays only when the course info marks it
 * bought, a like icon, sharing, a pay button, the first linked product, and a two-tab pager of
 * detail and comment fragments. initView reads the course id from the intent, records a view
 * through the presenter and builds the share parameters. Every onResume shows loading and requests
 * the course info again; the reply arrives in onExcellentInfoSuccess, which either runs the full
 * setup or only refreshes the comment tab title, as aBoolean decides. Posting a comment triggers
 * another info request. A floating view can be dragged and snaps to the screen edges.
 */
package com.dradera.nourish.view.c.ui.hall;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jiguang.share.android.api.ShareParams;
import cn.jzvd.Jzvd;

import com.bumptech.glide.Glide;
import com.dradera.nourish.NourishApplication;
import com.dradera.nourish.R;
import com.dradera.nourish.base.BaseActivity;
import com.dradera.nourish.common.CommentPopup;
import com.dradera.nourish.net.base.BaseResponse;
import com.dradera.nourish.utils.GlideUtils;
import com.dradera.nourish.utils.ShareUtils;
import com.dradera.nourish.utils.ViewFindUtils;
import com.dradera.nourish.view.c.ui.bean.ExcellentInfoBean;
import com.dradera.nourish.view.c.ui.hall.fragment.ExcellentCommentFragment;
import com.dradera.nourish.view.c.ui.hall.fragment.ExcellentDetailFragment;
import com.dradera.nourish.view.c.ui.presenter.ExcellentInfoPresenter;
import com.dradera.nourish.view.c.ui.viewer.ExcellentInfoViewer;
import com.dradera.nourish.widget.JZMediaExo;
import com.dradera.nourish.widget.MsgView;
import com.dradera.nourish.widget.MyJzvdStd;
import com.dradera.nourish.widget.OnTabSelectListener;
import com.dradera.nourish.widget.OnVideoStateListener;
import com.dradera.nourish.widget.SegmentTabLayouted;

import java.util.ArrayList;

public class ExcellentUnfoActivity extends BaseActivity implements OnVideoStateListener, View.OnTouchListener, ExcellentInfoViewer {
    /**
     * Index of the selected pager page; onPageSelected updates it and tl_3 reselects it, so
     * rebuilding the adapter after a refresh keeps the user on the same tab.
     */
    private int index = 0;
    /**
     * The array reference is final, but its second entry is overwritten with the comment count
     * each time course info arrives, e.g. 7 comments gives "评论(7)".
     */
    private final String[] mTitles = { "详情", "评论(4)" };
    /**
     * Filled once, detail then comment fragment, in tab order; later full setups reuse the same
     * two instances.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private SegmentTabLayouted mTabLayout_3;
    private View mDecorView;
    @BindView(R.id.user_home_ll)
    View userHomeLl;
    /**
     * These are still empty when initView reads them, so the share URL, text and title all take
     * their fallback branches.
     */
    private String mUrls = "";
    private String mName = "";
    private String mMsg = "";
    @BindView(R.id.rl_video)
    LinearLayout rlVideo;
    private RelativeLayout topLayout;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    private long exitTime = 0;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.shouc)
    ImageView shouc;
    @BindView(R.id.fenx)
    ImageView fenx;
    @BindView(R.id.tv_detail)
    RelativeLayout tvDetail;
    @BindView(R.id.sss)
    TextView sss;
    @BindView(R.id.goods_image)
    ImageView goodsImage;
    @BindView(R.id.goods_name)
    TextView goodsName;
    @BindView(R.id.goods_info)
    TextView goodsInfo;
    @BindView(R.id.goods_price)
    TextView goodsPrice;
    @BindView(R.id.tv_shopping_car)
    TextView tvShoppingCar;
    @BindView(R.id.tv_del)
    TextView tvDel;
    @BindView(R.id.tv_price)
    TextView tvPrice;

    @Override
    public int initLayout() {
        return R.layout.activity_excellent_unfo;
    }

    /**
     * While false, the next info response runs the full first-load setup; after that, only the
     * comment title and tabs are refreshed. onResume sets it back to false while the course is not
     * bought.
     */
    private boolean aBoolean = false;
    /**
     * Raw screen position of the finger at ACTION_DOWN; moves are applied as the offset from this
     * point.
     */
    private float x = 0, y = 0;
    /**
     * Window-relative left and top of the floating view at touch start, with the top measured
     * below the visible frame so it matches the translationY space.
     */
    private float startx;
    private float statty;
    private boolean isPause = false;

    private MyJzvdStd videoPlayer;
    private ImageView thumbIv;
    private String id;
    private LinearLayout batteryTimeLayout;
    private TextView videotitle;
    private ImageView videoBack;
    @BindView(R.id.tl_1)
    SegmentTabLayouted tl1;
    @BindView(R.id.vp)
    ViewPager vp;

    int screen = 1;
    private ShareParams shareParams;

    @Override
    public void initView() {
        // Screen width in pixels, cached for the edge snapping in onTouch; the floating view
        // starts 43dp in from the right edge and 185dp down.
        WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        width = wm.getDefaultDisplay().getWidth();
        int dd = dip2px(ExcellentUnfoActivity.this, 43);
        int ff = dip2px(ExcellentUnfoActivity.this, 185);
        sss.setTranslationX(width - dd);
        sss.setTranslationY(ff);
        sss.setOnTouchListener(this);


        // The course id keys every presenter request and the share URL; the view is recorded once
        // per creation here, while the info request itself is sent from onResume.
        id = getIntent().getStringExtra("id");
        ExcellentInfoPresenter.getInstance().goAddScan(id, this);
        videoPlayer = findViewById(R.id.jz_video);
        shareParams = new ShareParams();

        shareParams.setShareType(3);
        String mWebUrl = "https://203.0.113.10/#/healthyDetails?id="+id+"&userhome_id=" + NourishApplication.getInstance().getUid();
        // With mUrls non-empty only the part before the first '&' is shared; otherwise the web URL
        // built above, carrying the course id and the current user id.
        String shareImageUrl = (!TextUtils.isEmpty(mUrls))
                ? mUrls.split("\\&")[0] : mWebUrl;
        shareParams.setUrl(shareImageUrl);
        // The text is capped at 40 characters, e.g. a 55-character message keeps its first 40, and
        // falls back to ShareUtils.shareMsg when empty.
        String sharemsg = (!TextUtils.isEmpty(mMsg))
                ? mMsg.length() > 40 ? mMsg.substring(0, 40) : mMsg : ShareUtils.shareMsg;
        shareParams.setText(sharemsg);
        shareParams.setTitle(TextUtils.isEmpty(mName)
                ? "轻滋养讲堂详情" : mName);
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
        shareParams.setImageData(bitmap);


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Full setup is forced again until a response has shown the course as bought; coming back
        // from the order screen with the old not-bought bean thus lets the next reply set up and
        // start the video. Once bought and loaded, resumes only refresh the tab titles.
        if (collentBeans == null || !"1".equals(collentBeans.getCoursedata().getIs_buy())) {
            aBoolean = false;
        }
        // Resumes the static player paused in onPause before the new request goes out.
        Jzvd.goOnPlayOnResume();
        showLoading();
        ExcellentInfoPresenter.getInstance().goExcellentInfo(id, this);
    }

    @OnClick({R.id.tv_left, R.id.tv_comment, R.id.shouc, R.id.fenx, R.id.tv_detail, R.id.tv_shopping_car, R.id.tv_del, R.id.tv_price,R.id.rl_video})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.tv_comment:
                // The popup's confirm callback posts the typed text for this course; success lands
                // in onExcellentInfoCommentSuccess, which reloads the info so the comment count
                // updates.
                CommentPopup commentPopup = new CommentPopup(this, "请输入评论...");
                commentPopup.setOnInputComfirmListener(new CommentPopup.OnInputComfirmListener() {
                    @Override
                    public void onInputComfirm(String s) {
                        showLoading();
                        ExcellentInfoPresenter.getInstance().goExcellentInfoComment(id, s, ExcellentUnfoActivity.this);
                    }
                });
                commentPopup.show();
                break;
            case R.id.shouc:
                showLoading();
                // The like icon itself changes only when a later info response reports a new
                // is_zan value.
                ExcellentInfoPresenter.getInstance().goZan(id, this);


                break;
            case R.id.fenx:
                ShareUtils.showShare(this, tvTitle, shareParams);
                break;
            case R.id.tv_detail:
                // Both the product detail and order screens receive the last loaded bean, which is
                // null if clicked before the first info response.
                startActivity(new Intent(this, ProductDetailActivity.class).putExtra("collentBeans", collentBeans));
                break;
            case R.id.tv_del:
                // Hides the product strip for the rest of this screen's life; nothing here shows
                // it again.
                tvDetail.setVisibility(View.GONE);
                break;
            case R.id.tv_shopping_car:

                break;
            case R.id.tv_price:
                startActivity(new Intent(this, HallOrderActivity.class)
                        .putExtra("collentBeans", collentBeans)
                );
                break;
            default:
        }
    }


    /**
     * Binds a fresh adapter over mFragments, so titles are read anew from mTitles, links tabs and
     * pager in both directions, then reselects index. It reads mDecorView and mTabLayout_3, so it
     * runs only after onExcellentInfoSuccess has set them.
     */
    private void tl_3() {
        ViewPager vp_3 = ViewFindUtils.find(mDecorView, R.id.vp);
        vp_3.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));

        mTabLayout_3.setTabData(mTitles);
        mTabLayout_3.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mTabLayout_3.setTextBold(1);
                vp_3.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        vp_3.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                index = i;
                mTabLayout_3.setCurrentTab(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        vp_3.setCurrentItem(index);
    }

    /**
     * Pages come from mFragments and titles from mTitles by the same position, so both must hold
     * the same count of entries, two here.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

    }

    private int width;

    // Drags the floating view and snaps it to the left or right edge on release
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                x = event.getRawX();
                y = event.getRawY();
                Log.d("mile", "event.getRawX():" + event.getRawX());
                Log.d("mile", "event.getRawY():" + event.getRawY());
                // The start position comes from the on-screen rect rather than the stored
                // translation, so each drag continues from wherever the last snap left the view.
                Rect outRect1 = new Rect();
                // 获取sss在窗体的坐标
                sss.getGlobalVisibleRect(outRect1);
                startx = outRect1.left;
                Rect outRect2 = new Rect();
                // The visible frame's top is the status bar height; subtracting it turns the
                // window coordinate into the translationY space measured below it.
                getWindow().getDecorView().getWindowVisibleDisplayFrame(outRect2);
                int top = outRect2.top;
                statty = outRect1.top - top;
                break;
            case MotionEvent.ACTION_MOVE:
                Log.d("mile", "MotionEvent.ACTION_MOVE");
                // Follows the finger one to one by adding the raw delta since ACTION_DOWN to the
                // start position.
                sss.setTranslationX(startx + event.getRawX() - x);
                sss.setTranslationY(statty + event.getRawY() - y);
                break;
            case MotionEvent.ACTION_UP:
                // Snaps by comparing the would-be left edge with half the width: with width 1080
                // and density 3, a left of 600 goes to 1080 - 129 = 951, a left of 400 goes to 45.
                if (startx + event.getRawX() - x > width / 2) {
                    int dd = dip2px(ExcellentUnfoActivity.this, 43);

                    sss.setTranslationX(width - dd);

                } else {
                    int dd = dip2px(ExcellentUnfoActivity.this, 15);

                    sss.setTranslationX(dd);
                }
                int dd = dip2px(ExcellentUnfoActivity.this, 15);
                int ff = dip2px(ExcellentUnfoActivity.this, 185);
                // Clamps the vertical position to 15dp..185dp, i.e. 45 to 555 pixels at density 3;
                // a position already in range is kept.
                if(statty+event.getRawY() - y <=dd){
                    sss.setTranslationY(dd);
                }else if(statty + event.getRawY() - y > ff){
                    sss.setTranslationY(ff);
                }else {
                    sss.setTranslationY(statty + event.getRawY() - y);
                }

                break;
        }
        // Returning true consumes the gesture, so the view keeps receiving every move and up
        // event.
        return true;
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating, e.g. 43dp at density 2.75 gives
     * 118.25 + 0.5 = 118.75, so 118.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    public void onAddScanSuccess(String collentBean) {

    }

    /**
     * Latest course info; null until the first response, and handed to the product detail and
     * order screens.
     */
    private ExcellentInfoBean collentBeans;

    /**
     * Receives each info response: updates the like icon every time, then runs either the
     * first-load setup or the comment-count refresh, and finally marks setup done.
     */
    @Override
    public void onExcellentInfoSuccess(ExcellentInfoBean collentBean) {
        hideLoading();
        // A null response keeps the previous bean and views; only the loading indicator is hidden.
        if (collentBean == null) return;
        collentBeans = collentBean;
        // Only the value "0" selects shoucq; any other value selects shouco.
        if (collentBean.getCoursedata().getIs_zan().equals("0")) {
            shouc.setImageResource(R.drawable.shoucq);
        } else {
            shouc.setImageResource(R.drawable.shouco);
        }
        if (!aBoolean) {
            String videoUrl = collentBean.getCoursedata().getFile();
            Glide.with(this).load(collentBean.getCoursedata().getImage()).into(videoPlayer.posterImageView);



                // A bought course sets up and autostarts playback through the ExoPlayer-backed
                // media class and hides the pay button; otherwise the pay button shows the price
                // and the start and retry buttons only show a toast.
                if (collentBean.getCoursedata().getIs_buy().equals("1")) {
                    MyJzvdStd.setVideoImageDisplayType(1);
                    videoPlayer.setUp(videoUrl, "", 0, JZMediaExo.class);
                    // Static flag, so it turns off progress saving for every Jzvd player in the
                    // process.
                    Jzvd.SAVE_PROGRESS = false;
                    videoPlayer.startVideo();
                    tvPrice.setVisibility(View.INVISIBLE);
                } else {
                    tvPrice.setVisibility(View.VISIBLE);
                    tvPrice.setText("支付￥" + collentBean.getCoursedata().getPrice());
                    videoPlayer.findViewById(R.id.start).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showToast("视频未购买");
                        }
                    });
                    videoPlayer.findViewById(R.id.retry_btn).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showToast("视频未购买");
                        }
                    });
                }



            videoPlayer.setOnVideoStateListener(this);
            // Only the first product is shown, while tvShoppingCar shows how many there are; an
            // empty list leaves these views as laid out.
            if (collentBean.getGoodsdata().size() > 0) {
                GlideUtils.setImageFillet(5, collentBean.getGoodsdata().get(0).getImage(), goodsImage);
                goodsName.setText(collentBean.getGoodsdata().get(0).getName());
                goodsInfo.setText(collentBean.getGoodsdata().get(0).getBrief());
                goodsPrice.setText("￥ " + collentBean.getGoodsdata().get(0).getPrice());
                tvShoppingCar.setText(collentBean.getGoodsdata().size() + "");
            }
            mTitles[1] = "评论(" + collentBean.getCommitdata().size() + ")";
            // Tab and pager views are looked up here rather than in initView, and tl_3 depends on
            // both.
            mDecorView = getWindow().getDecorView();
            mTabLayout_3 = ViewFindUtils.find(mDecorView, R.id.tl_1);
            // Guarding on empty keeps repeated full setups from appending duplicate pages, so the
            // detail fragment keeps the bean from the first response.
            if (mFragments.isEmpty()) {
                mFragments.add(ExcellentDetailFragment.getInstance("详情", collentBean));
                mFragments.add(ExcellentCommentFragment.getInstance(id, 1));
            }
            tl_3();
            MsgView msgView = mTabLayout_3.getMsgView(2);
            if (msgView != null) {
                msgView.setBackgroundColor(Color.parseColor("#0000ff"));
            }
        } else {
            // Refresh path: put the new comment count in the title, then rebuild the adapter so
            // the tab shows it.
            mTitles[1] = "评论(" + collentBean.getCommitdata().size() + ")";
            if (index == 1) {
                ExcellentCommentFragment.getInstance(id, index);
            }
            tl_3();
        }

        aBoolean = true;
    }

    @Override
    public void onExcellentInfoCommentSuccess(String collentBean) {
        // Loading is hidden and shown again because a new info request follows; aBoolean is true
        // by now unless onResume reset it, so the reply normally takes the refresh path.
        hideLoading();
        showLoading();
        ExcellentInfoPresenter.getInstance().goExcellentInfo(id, this);
    }

    @Override
    public void onError(BaseResponse baseResponse) {
        hideLoading();
    }

    public void setPause(boolean pause) {
        isPause = pause;
    }

    private int state;

    /**
     * Stores the player state and sets isPause: state 1 clears it, states 2 and 3 set it, any
     * other value leaves it unchanged.
     */
    @Override
    public void OnVideoState(int state) {
        this.state = state;
        switch (state) {
            case 1:
                setPause(false);
                break;
            case 2:
                setPause(true);
                break;
            case 3:
                setPause(true);
                break;
            default:
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Jzvd.goOnPlayOnPause();
    }

    @Override
    public void onBackPressed() {

        // Jzvd.backPress returns true when the player handled back itself, such as leaving
        // fullscreen, and then the activity stays open.
        if (Jzvd.backPress()) {

            screen = 1;
            return;
        }
        finish();

    }

    protected void onVideoPlayer() {

    }

    @Override
    protected void onDestroy() {
        // Releases the player's media backend before the activity is torn down; the checks skip a
        // player with no backend.
        if (videoPlayer != null) {
            if (videoPlayer.mediaInterface != null)
                videoPlayer.mediaInterface.release();
        }
        super.onDestroy();

    }
}
