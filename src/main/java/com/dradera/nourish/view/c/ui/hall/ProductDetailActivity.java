/*
 * Shows a course video together with its linked goods, taking everything from the
 * ExcellentInfoBean passed in the intent extra "collentBeans". initView plays or locks the video
 * through onVideoPlayer, then fills a header from the first goods entry and a list from all of
 * them. The player reports state changes through OnVideoState, which keeps a pause flag. The
 * lifecycle methods pause the player, route back presses through it and release its media
 * interface.
 */
package com.dradera.nourish.view.c.ui.hall;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import com.bumptech.glide.Glide;
import com.dradera.nourish.R;
import com.dradera.nourish.base.BaseActivity;
import com.dradera.nourish.utils.GlideUtils;
import com.dradera.nourish.view.c.ui.bean.ExcellentInfoBean;
import com.dradera.nourish.view.c.ui.hall.adapter.ProductAdapter;
import com.dradera.nourish.widget.JZMediaExo;
import com.dradera.nourish.widget.MyJzvdStd;
import com.dradera.nourish.widget.NoScrollListView;
import com.dradera.nourish.widget.OnVideoStateListener;

import java.util.List;

public class ProductDetailActivity extends BaseActivity implements OnVideoStateListener {


    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;
    @BindView(R.id.tv_shopping_car)
    TextView tvShoppingCar;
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
    @BindView(R.id.listview)
    NoScrollListView listview;
    @BindView(R.id.user_home_ll)
    View userHomeLl;
    @BindView(R.id.tv_detail)
    RelativeLayout tvDetail;
    @BindView(R.id.rl_video)
    LinearLayout rlVideo;
    /**
     * Read once in initView; every later method assumes it is non-null.
     */
    private ExcellentInfoBean collentBean;
    private MyJzvdStd videoPlayer;
    private long duration;
    private boolean isPause = false;
    /**
     * Reset to 1 when the player consumes a back press.
     */
    int screen = 1;
    private int state;

    @Override
    public int initLayout() {
        return R.layout.activity_product_detail;
    }


    /**
     * @describe：初始化View
     */
    @Override
    public void initView() {
        collentBean = (ExcellentInfoBean) getIntent().getSerializableExtra("collentBeans");
        videoPlayer = findViewById(R.id.jz_video);

        // Runs before the goods check, so the video is set up even when there are no goods.
        onVideoPlayer();
        // With no goods, the header and the list stay as laid out.
        if (collentBean.getGoodsdata().size() > 0) {
            GlideUtils.setImageFillet(5, collentBean.getGoodsdata().get(0).getImage(), goodsImage);
            goodsName.setText(collentBean.getGoodsdata().get(0).getName());
            goodsInfo.setText(collentBean.getGoodsdata().get(0).getBrief());
            goodsPrice.setText("￥ "+collentBean.getGoodsdata().get(0).getPrice());
            // Shows the number of goods; for example, three entries show "3".
            tvShoppingCar.setText(collentBean.getGoodsdata().size() + "");

            List<ExcellentInfoBean.GoodsdataBean> goodsdata = collentBean.getGoodsdata();
            ProductAdapter productAdapter = new ProductAdapter(goodsdata, this);

            listview.setAdapter(productAdapter);
            productAdapter.notifyDataSetChanged();

        }
    }

    /**
     * 视频播放器
     */
    protected void onVideoPlayer() {

        String videoUrl = collentBean.getCoursedata().getFile();
        Glide.with(this).load(collentBean.getCoursedata().getImage()).into(videoPlayer.posterImageView);
        // Only the exact string "1" counts as bought. A bought video plays straight away, with
        // saved progress turned off.
        if (collentBean.getCoursedata().getIs_buy().equals("1")) {//视频已购买
            MyJzvdStd.setVideoImageDisplayType(1);
            videoPlayer.setUp(videoUrl, "", 0, JZMediaExo.class);
            Jzvd.SAVE_PROGRESS = false;
            videoPlayer.startVideo();
        } else {

            // Unbought: the start and retry buttons show a toast instead of playing, while the
            // poster loaded above still shows.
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


        // Registered in both cases so that OnVideoState receives player states.
        videoPlayer.setOnVideoStateListener(this);
    }

    @OnClick(R.id.tv_left)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;

        }
    }



    public void setPause(boolean isPause) {
        this.isPause = isPause;
    }

    @Override
    public void OnVideoState(int state) {
        this.state=state;
        // State 1 (playing) clears the pause flag, states 2 (paused) and 3 (completed) set it, and
        // any other value only updates state.
        switch (state) {
            case 1: //播放状态

                setPause(false);

                break;
            case 2://暂停

                setPause(true);

                break;
            case 3://播放完成

                setPause(true);

                break;

        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the current player when the screen leaves the foreground.
        Jzvd.goOnPlayOnPause();

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        // If the player handles the back press itself, for example by leaving full screen, the
        // activity stays open.
        if (Jzvd.backPress()) {
            screen = 1;
            return;
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        if (videoPlayer != null) {
            // The media interface is released before super.onDestroy, and only when both the
            // player and its interface exist.
            if (videoPlayer.mediaInterface != null)
                videoPlayer.mediaInterface.release();

        }
        super.onDestroy();
    }

}
