/*
 * Profile page for the user whose id and name arrive as the intent extras "mId" and "mName".
 * initView finds the views by hand and checks whether the page belongs to the signed-in user,
 * whose id matches the application's uid. That check sets the action button's label. onResume then
 * fetches the profile, sending an empty id for the user's own page, and onSuccessDiscount fills in
 * the header, counts and follow state. The same button either opens the edit screen or toggles
 * follow through DPresenter. On the user's own page, tapping the background asks for permissions,
 * then picks, crops and uploads a new background image. A touch listener polls the scroll offset
 * to fade in the title bar.
 */
package com.dradera.nourish.view.d.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.finalteam.rxgalleryfinal.RxGalleryFinal;
import cn.finalteam.rxgalleryfinal.RxGalleryFinalApi;
import cn.finalteam.rxgalleryfinal.imageloader.ImageLoaderType;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageRadioResultEvent;
import cn.finalteam.rxgalleryfinal.ui.RxGalleryListener;
import cn.finalteam.rxgalleryfinal.ui.base.IRadioImageCheckedListener;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.dradera.nourish.NourishApplication;
import com.dradera.nourish.R;
import com.dradera.nourish.base.BaseActivity;
import com.dradera.nourish.customer.ElasticScrollView;
import com.dradera.nourish.utils.GlideUtils;
import com.dradera.nourish.utils.LogUtil;
import com.dradera.nourish.utils.StatusBarUtil;
import com.dradera.nourish.utils.ToastUtils;
import com.dradera.nourish.utils.Utils;
import com.dradera.nourish.utils.dialogs.DialogLoadingUtil;
import com.dradera.nourish.view.b.bean.FileBean;
import com.dradera.nourish.view.d.adapter.UserHomeInvitationAdapter;
import com.dradera.nourish.view.d.bean.UserHomeBean;
import com.dradera.nourish.view.d.presenter.DPresenter;
import com.dradera.nourish.view.d.viewer.IUserHomeViewer;
import com.dradera.nourish.view.login.viewer.IPublicViewer;

import io.reactivex.functions.Consumer;

import java.io.File;

/**
 * Describe: 个人主页
 */
public class UserHomeActivity extends BaseActivity implements IUserHomeViewer {
    private TextView tvLeft;
    private TextView tvTitle;
    private RelativeLayout title_layout;
    private TextView user_home_edit;
    private TextView user_home_name;
    private TextView user_home_jj;
    private ImageView user_home_imgbg;
    private ImageView user_home_imgbg2;
    private ImageView user_home_photo;
    private TextView user_home_invitation;
    private TextView user_home_followme;
    private TextView user_home_follow;
    private RecyclerView recyclerView;
    private UserHomeInvitationAdapter adapter;
    private DPresenter presenter;
    private ElasticScrollView user_home_scrollview;
    /**
     * getStringExtra replaces these start values and may return null when an extra is absent. mIds
     * is checked with TextUtils.isEmpty before each use.
     */
    private String mIds = "";
    private String mNames = "";
    /**
     * After a profile load this matches the server's follow state. Each successful follow update
     * flips it, and it decides which follow code the button sends.
     */
    private boolean isFollow = false;
    private String base64Image = "";
    /**
     * Holds the cropped file's path from the upload until the success callback deletes that file.
     */
    private FileBean bgData;


    @Override
    public int initLayout() {
        return R.layout.activity_user_home;
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        if (intent != null) {
            mIds = intent.getStringExtra("mId");
            mNames = intent.getStringExtra("mName");
        }

        tvLeft = (TextView) findViewById(R.id.tv_left);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        title_layout = (RelativeLayout) findViewById(R.id.title_layout);
        // Pads the title bar by the status bar height so its content sits below the status bar.
        title_layout.setPadding(0, StatusBarUtil.statusBarHeight, 0, 0);
        tvTitle.setText(mNames + "的主页");
        // The title starts invisible. The scroll handler and the title click later show or hide
        // it.
        tvTitle.setAlpha(0);
        tvLeft.setOnClickListener(clicks);
        tvTitle.setOnClickListener(clicks);
        user_home_name = (TextView) findViewById(R.id.user_home_name);
        user_home_name.setText(mNames);

        user_home_imgbg = (ImageView) findViewById(R.id.user_home_imgbg);
        user_home_imgbg2 = (ImageView) findViewById(R.id.user_home_imgbg2);
        user_home_imgbg2.setOnClickListener(clicks);
        user_home_photo = (ImageView) findViewById(R.id.user_home_photo);
        setPath();
        user_home_edit = (TextView) findViewById(R.id.user_home_edit);
        user_home_edit.setOnClickListener(clicks);
        // The button stays hidden until onSuccessDiscount shows it, so it cannot be tapped before
        // the follow state is known.
        user_home_edit.setVisibility(View.INVISIBLE);
        user_home_jj = (TextView) findViewById(R.id.user_home_jj);
        user_home_follow = (TextView) findViewById(R.id.user_home_follow);
        user_home_followme = (TextView) findViewById(R.id.user_home_followme);
        user_home_invitation = (TextView) findViewById(R.id.user_home_invitation);
        user_home_scrollview = (ElasticScrollView) findViewById(R.id.user_home_scrollview);
        inItScorllY();
        recyclerView = (RecyclerView) findViewById(R.id.user_home_recycler);
        recyclerView.setNestedScrollingEnabled(true);
        // With vertical scrolling turned off in the layout manager, the list does not scroll on
        // its own and the enclosing ElasticScrollView does all the scrolling.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerView.setLayoutManager(layoutManager);
        adapter = new UserHomeInvitationAdapter(this);
        recyclerView.setAdapter(adapter);

        presenter = DPresenter.getInstance();

        // This own-profile check is repeated in onResume and in the background click. The click
        // handler and onSuccessDiscount compare against the label set here to tell the edit case
        // from the follow case.
        if (!TextUtils.isEmpty(mIds) && mIds.equals(NourishApplication.getInstance().getUid())) {
            user_home_edit.setText("编辑资料");
        } else {
            user_home_edit.setText("关 注");
        }
        // This dialog is hidden by onSuccessDiscount or onFail once the profile request from
        // onResume finishes.
        DialogLoadingUtil.showLoading(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, so coming back from the edit screen reloads the profile. A
        // successful background upload also reloads it, because it calls onResume directly.
        if (!TextUtils.isEmpty(mIds) && mIds.equals(NourishApplication.getInstance().getUid())) {
            presenter.getUserHome("", this);
        } else {
            presenter.getUserHome(mIds, this);
        }
    }

    private View.OnClickListener clicks = view -> {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.tv_title:
                // The smooth scroll does not go through the touch listener that usually updates
                // the bar. So after 300 ms the title is hidden and the bar background cleared by
                // hand.
                user_home_scrollview.smoothScrollTo(0, 0);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        tvTitle.setAlpha(0);
                        title_layout.setBackgroundColor(Color.argb(0, 0, 0, 0));
                    }
                }, 300);

                break;
            case R.id.user_home_imgbg2:
                // Only the page's owner can change the background. On anyone else's page the tap
                // does nothing.
                if (TextUtils.isEmpty(mIds))
                    return;
                if (mIds.equals(NourishApplication.getInstance().getUid())) {
                    requestPermission();
                }
                break;
            case R.id.user_home_edit:
                // The button's label is its state. The own-profile label opens the edit screen
                // with the current name and brief, and any other label means a follow toggle.
                if ("编辑资料".equals(user_home_edit.getText().toString())) {
                    startActivity(new Intent(UserHomeActivity.this, UserInforEditActivity.class).putExtra("mNickName", user_home_name.getText().toString()).putExtra("mJj", user_home_jj.getText().toString()));
                    return;
                }
                DialogLoadingUtil.showLoading(this);
                // The code sent depends on isFollow: "2" while following, "1" otherwise.
                if (isFollow) {
                    presenter.updateFollow(mIds, "2", this);
                } else {
                    presenter.updateFollow(mIds, "1", this);
                }
                break;
            default:
                break;
        }
    };

    @Override
    protected void onDestroy() {
        // Clears the gallery's shared singleton listener so it no longer refers to this activity
        // after it is destroyed.
        RxGalleryListener.getInstance().setRadioImageCheckedListener(null);
        super.onDestroy();
    }

    public void requestPermission() {
        // The three permissions are asked for together. RxPermissions emits true only when all of
        // them are granted.
        new RxPermissions(this).request(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            openRadioImage();
                        } else {
                            ToastUtils.showToastApplication("拒绝授权!");
                        }
                    }
                });
    }


    private void setPath() {
        // Sets where picked images and cropped images are saved. This runs in initView, before any
        // gallery use.
        RxGalleryFinalApi.setImgSaveRxSDCard("images");
        RxGalleryFinalApi.setImgSaveRxCropSDCard("images"); //用于图片裁切后的存储路径
    }

    /**
     * 单图片模式:从相册中单选图片并进行裁剪
     */
    private void openRadioImage() {

        //单选图片事件回调
        RxGalleryListener.getInstance().setRadioImageCheckedListener(new IRadioImageCheckedListener() {
            // t's string form is the cropped file's path, which is used for the upload and for the
            // later deletion.
            @Override
            public void cropAfter(Object t) {
                LogUtil.iYx("-----裁切完毕：" + t.toString());

                LogUtil.iYx("-----File---" + new File(t.toString()));
                bgData = new FileBean();
                bgData.setUrls(t.toString());
                // The upload result goes to the inner UserHomeViewer, not to this activity's
                // IUserHomeViewer callbacks.
                presenter.updateUserHomeBg(bgData, new UserHomeViewer());

            }

            @Override
            public boolean isActivityFinish() {
                return true;
            }
        });

        // Picks one image, crops it to a 3:2 ratio and loads it with Picasso. The subscribed event
        // only logs the original path, and cropAfter starts the upload.
        RxGalleryFinal
                .with(this)
                .image()
                .radio()
                .crop()
                .cropWithAspectRatio(3, 2)
                .imageLoader(ImageLoaderType.PICASSO)
                .subscribe(new RxBusResultDisposable<ImageRadioResultEvent>() {
                    @Override
                    protected void onEvent(ImageRadioResultEvent imageRadioResultEvent) throws Exception {
                        LogUtil.iYx("-----选中了图片路径：" + imageRadioResultEvent.getResult().getOriginalPath());
                    }
                })
                .openGallery();
    }

    /**
     * Receives the background-upload result. On success it reloads the profile by calling
     * onResume, then deletes the local cropped file, and a failed deletion is only logged. On
     * failure it shows the message and keeps the file.
     */
    class UserHomeViewer implements IPublicViewer {
        @Override
        public void onSuccess(String str) {
            ToastUtils.showToastApplication("修改成功");
            onResume();
            try {
                Utils.deleteImage(bgData.getUrls());
            } catch (Exception e) {
                LogUtil.iYx("UserHomeActivity删除指定路径图片失败");
            }
        }

        @Override
        public void onFail(String msg) {
            ToastUtils.showToastApplication(msg);

        }
    }


    private void inItScorllY() {
        user_home_scrollview.setOnTouchListener(new View.OnTouchListener() {
            private int lastY = 0;
            // touchEventId tags this handler's messages, so handleMessage acts only on its own
            // checks.
            private int touchEventId = -9983761;
            private int maxTIME = 1000;
            private int timeCount = 0;
            // Maps the scroll offset to the title bar's look. At 0 or less the bar is transparent
            // and the title hidden. Within the first 100 dp both fade in proportionally, and
            // beyond that the title is opaque and the bar uses a gradient drawable. If headM were
            // 300 px and lastY 150, scale would be 0.5, the background alpha (int)(127.5) = 127
            // and the title alpha 0.5.
            Handler handler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    if (msg.what == touchEventId) {
                        lastY = user_home_scrollview.getScrollY();
                        LogUtil.iYx("=======mScrollView滑动了:===:" + lastY);


                        int headM = Utils.dpToPx(100);
                        if (lastY <= 0) {
                            tvTitle.setAlpha(0);
                            title_layout.setBackgroundColor(Color.argb(0b00000000, 0, 0, 0));
                        } else if (lastY > 0 && lastY <= headM) {
                            float scale = (float) lastY / (float) headM;
                            int hex = (int) (255 * scale);

                            title_layout.setBackgroundColor(Color.argb(hex, 0xff, 0x7b, 0x9c));
                            float fla = scale * 1;
                            tvTitle.setAlpha(fla);

                        } else {
                            tvTitle.setAlpha(1);

                            title_layout.setBackgroundResource(R.drawable.bg_color_to_color);
                        }
                    }
                }
            };

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Each touch event schedules one offset check 5 ms later.
                        handler.sendMessageDelayed(handler.obtainMessage(touchEventId, v), 5);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        handler.sendMessageDelayed(handler.obtainMessage(touchEventId, v), 5);
                        break;
                    case MotionEvent.ACTION_UP:
                        handler.sendMessageDelayed(handler.obtainMessage(touchEventId, v), 5);
                        // The view may keep scrolling after the finger lifts, so a runnable
                        // repeats every 100 ms and adds 200 to timeCount each run. The runs at
                        // 200, 400, 600, 800 and 1000 each post a check. The sixth run reaches
                        // 1200, resets the count to 0 and stops.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                timeCount += 200;
                                if (timeCount <= maxTIME) {
                                    handler.sendMessageDelayed(handler.obtainMessage(touchEventId, ""), 5);
                                    new Handler().postDelayed(this, 100);
                                } else {
                                    timeCount = 0;
                                }
                            }
                        }, 100);

                        break;
                }


                // Returning false leaves the event to the scroll view, so it still scrolls
                // normally.
                return false;
            }
        });

    }

    /**
     * If mData is null, the only effect is that the loading dialog is hidden.
     */
    @Override
    public void onSuccessDiscount(UserHomeBean mData) {
        DialogLoadingUtil.hidn();
        if (mData != null) {
            tvTitle.setText(mData.getName() + "的主页");
            // Only "1" marks the profile as followed. Any other value resets the follow label, but
            // never the edit label of your own profile.
            if ("1".equals(mData.getIs_guanzhu())) {
                isFollow = true;
                user_home_edit.setText("已关注");
            } else if (!"编辑资料".equals(user_home_edit.getText().toString())) {
                isFollow = false;
                user_home_edit.setText("关注");
            }
            user_home_edit.setVisibility(View.VISIBLE);


            // The background and the circular avatar are loaded through GlideUtils. The + "" turns
            // each value, including the numeric counts, into a String for setText.
            GlideUtils.setImages(mData.getImage(), user_home_imgbg);
            GlideUtils.setImageCircle(mData.getAvatar(), user_home_photo);

            user_home_name.setText(mData.getName() + "");
            user_home_jj.setText(mData.getBrief() + "");
            user_home_follow.setText(mData.getGz_num() + "");
            user_home_followme.setText(mData.getBgz_num() + "");

        }
    }

    /**
     * Flips the local flag and label without reading the response string.
     */
    @Override
    public void onSuccessFollow(String str) {
        DialogLoadingUtil.hidn();
        if (isFollow) {
            isFollow = false;
            user_home_edit.setText("关注");
        } else {
            isFollow = true;
            user_home_edit.setText("已关注");
        }
    }

    /**
     * The profile load and the follow update share this failure path. Background-upload failures
     * go to UserHomeViewer instead.
     */
    @Override
    public void onFail(String str) {
        DialogLoadingUtil.hidn();
        ToastUtils.showToastApplication(str);
    }

}
