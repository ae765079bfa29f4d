/*
 * Shows a user's home page: header images, avatar, name, brief, follow counts and a two-column
 * grid of that user's posts, all filled from one DPresenter profile fetch made on every onResume.
 * The intent extra "mId" sets the mode: when it equals the logged-in uid the page is the owner's,
 * the button opens profile editing and tapping the small background picks, crops and uploads a new
 * one; otherwise the button follows or unfollows. A loading dialog is shown before each request
 * and hidden by onSuccessDiscount, onSuccessFollow or onFail. isFollow and the cached post list
 * let a follow toggle redraw the grid without fetching again.
 */
package com.dradera.nourish.view.d.ui.foucs;

import android.Manifest;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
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
import com.dradera.nourish.utils.GlideUtils;
import com.dradera.nourish.utils.GridSpacingItemDecoration;
import com.dradera.nourish.utils.LogUtil;
import com.dradera.nourish.utils.StatusBarUtil;
import com.dradera.nourish.utils.ToastUtils;
import com.dradera.nourish.utils.Utils;
import com.dradera.nourish.utils.dialogs.DialogLoadingUtil;
import com.dradera.nourish.view.b.bean.FileBean;
import com.dradera.nourish.view.d.activity.UserInforEditActivity;
import com.dradera.nourish.view.d.bean.UserHomeBean;
import com.dradera.nourish.view.d.presenter.DPresenter;
import com.dradera.nourish.view.d.ui.foucs.adapter.MyNewInvitationAdapter;
import com.dradera.nourish.view.d.viewer.IUserHomeViewer;
import com.dradera.nourish.view.login.viewer.IPublicViewer;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 用户主页
 */
public class MyUserHomeActivity extends BaseActivity implements IUserHomeViewer {
    private TextView tvLeft;
    private TextView tvTitle, user_home_follow, user_home_followme, user_home_jj, user_home_invitation;//"我的关注","粉丝",简介,"帖子"
    private RelativeLayout title_layout;//头部
    private TextView user_home_name, user_home_edit;//昵称，编辑资料/关注TA,按钮
    private ImageView user_home_imgbg, user_home_imgbg2;//背景1大图，背景2小图
    private ImageView user_home_photo;//头像
    /**
     * Target user's id and name from the intent; mIds is compared with the logged-in uid
     * throughout, and an empty or null value always means visitor mode.
     */
    private String mIds = "", mNames = "";
    /**
     * Set from the server's is_guanzhu flag on each load and flipped on each successful follow
     * call; it picks "2" or "1" for the next follow request.
     */
    private boolean isFollow = false;
    private String base64Image = "";
    private GridSpacingItemDecoration decoration;
    private FileBean bgData;
    private RecyclerView b_recycler;
    private MyNewInvitationAdapter newadapter;
    /**
     * Last loaded posts, kept so onSuccessFollow can rebind the adapter with a new follow flag
     * without fetching the profile again.
     */
    private List<UserHomeBean.MypostdataBean> mypostdata = new ArrayList<>();
    private DPresenter presenter;
    private View.OnClickListener clicks = v -> {
        switch (v.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.user_home_imgbg2://随便手机里选一个相册照片上传给服务器更新背景
                // Only the owner may change the background; for a visitor the tap does nothing.
                if (!TextUtils.isEmpty(mIds) && mIds.equals(NourishApplication.getInstance().getUid())) {
                    requestPermission();
                }
                break;
            case R.id.user_home_edit:
                // The mode is read from the button text, so this string must match what initView
                // and onSuccessDiscount set for the owner; any other text, such as "关 注", "关注" or
                // "已关注", falls through to the follow branch.
                if ("编辑资料".equals(user_home_edit.getText().toString())) {
                    startActivity(new Intent(MyUserHomeActivity.this, UserInforEditActivity.class)
                            .putExtra("mNickName", user_home_name.getText().toString())
                            .putExtra("mJj", user_home_jj.getText().toString()));
                } else {
                    DialogLoadingUtil.showLoading(this);
                    // Currently following sends "2", otherwise "1"; the button and grid change
                    // only when onSuccessFollow arrives.
                    if (isFollow) {
                        presenter.updateFollow(mIds, "2", this);
                    } else {
                        presenter.updateFollow(mIds, "1", this);
                    }
                }
                break;
        }
    };

    @Override
    public int initLayout() {
        return R.layout.activity_my_user_home;
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        if (intent != null) {
            mIds = intent.getStringExtra("mId");
            mNames = intent.getStringExtra("mName");
        }
        tvLeft = findViewById(R.id.tv_left);
        tvTitle = findViewById(R.id.tv_title);
        title_layout = findViewById(R.id.title_layout);
        // Top padding of the status bar height keeps the title row below the status bar.
        title_layout.setPadding(0, StatusBarUtil.statusBarHeight, 0, 0);
        tvTitle.setText(mNames + "的主页");
        // The title starts fully transparent; its text is replaced with the loaded name in
        // onSuccessDiscount.
        tvTitle.setAlpha(0.0f);
        tvLeft.setOnClickListener(clicks);
        tvTitle.setOnClickListener(clicks);
        user_home_name = findViewById(R.id.user_home_name);
        user_home_name.setText(mNames);
        user_home_imgbg = findViewById(R.id.user_home_imgbg);
        user_home_imgbg2 = findViewById(R.id.user_home_imgbg2);
        user_home_imgbg2.setOnClickListener(clicks);
        user_home_photo = findViewById(R.id.user_home_photo);
        // The gallery save folders are set here, before openRadioImage can ever open the picker.
        setPath();
        user_home_edit = findViewById(R.id.user_home_edit);
        user_home_edit.setOnClickListener(clicks);
        // Invisible views take no taps, so the button cannot act until the first profile load has
        // chosen between edit, follow and followed.
        user_home_edit.setVisibility(View.INVISIBLE);

        user_home_jj = findViewById(R.id.user_home_jj);
        user_home_follow = findViewById(R.id.user_home_follow);
        user_home_followme = findViewById(R.id.user_home_followme);
        user_home_invitation = findViewById(R.id.user_home_invitation);
        b_recycler = findViewById(R.id.b_recycler);

        presenter = DPresenter.getInstance();
        if (!TextUtils.isEmpty(mIds) && mIds.equals(NourishApplication.getInstance().getUid())) {
            user_home_edit.setText("编辑资料");
        } else {
            user_home_edit.setText("关 注");
        }
        initInvitation();
        // Closed by onSuccessDiscount or onFail once the fetch started in onResume returns.
        DialogLoadingUtil.showLoading(this);//刚开始的loading


    }

    private void initInvitation() {
        // Two columns with 10dp gaps; the decoration's span count must match the
        // GridLayoutManager's 2 or the spacing misaligns.
        decoration = new GridSpacingItemDecoration(2, Utils.dpToPx(10));
        b_recycler.setLayoutManager(new GridLayoutManager(this, 2));
        b_recycler.addItemDecoration(decoration);
        newadapter = new MyNewInvitationAdapter(this);
        b_recycler.setAdapter(newadapter);
    }

   @Override
   protected void onResume() {
       super.onResume();
       //首页，帖子，粉丝，我是关注数，头像，名称
       if (!TextUtils.isEmpty(mIds) && mIds.equals(NourishApplication.getInstance().getUid())) {
           // The owner's own page is requested with an empty id, a visitor's with the target id.
           // Fetching here reloads counts and images after returning from UserInforEditActivity or
           // after a background upload.
           presenter.getUserHome("", this);
       } else {
           presenter.getUserHome(mIds, this);
       }
   }

    @Override
    protected void onDestroy() {
        // Drops the gallery listener singleton's reference to the callback created in
        // openRadioImage, which holds this activity.
        RxGalleryListener.getInstance().setRadioImageCheckedListener(null);
        super.onDestroy();
    }

    public void requestPermission() {
        RxPermissions rxPermission = new RxPermissions(this);
        // RxPermissions emits a single true only when all three permissions are granted; any
        // denial shows a toast and no picker opens.
        rxPermission.request(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
        ).subscribe(new Consumer<Boolean>() {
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
        RxGalleryFinalApi.setImgSaveRxSDCard("images");
        RxGalleryFinalApi.setImgSaveRxCropSDCard("images");
    }

    private void openRadioImage() {
        // The listener is registered before the gallery opens so cropAfter receives the cropped
        // file path.
        RxGalleryListener.getInstance()
                .setRadioImageCheckedListener(new IRadioImageCheckedListener() {
                    @Override
                    public void cropAfter(Object t) {//裁剪后的路径
                        LogUtil.iYx("-----裁切完毕：" + t.toString());
                        LogUtil.iYx("-----File---" + new File(t.toString()));
                        bgData = new FileBean();
                        // bgData is a field so the success callback below can delete the same
                        // cropped file after the upload.
                        bgData.setUrls(t.toString());
                        presenter.updateUserHomeBg(bgData, new IPublicViewer() {
                            @Override
                            public void onSuccess(String message) {
                                ToastUtils.showToastApplication("修改成功");
                                // Re-runs the profile fetch so the background stored on the server
                                // replaces the one on screen.
                                onResume();//更新大图
                                try {
                                    // The local cropped file is removed only after a successful
                                    // upload; a failed delete is just logged and the file stays.
                                    Utils.deleteImage(bgData.getUrls());
                                } catch (Exception e) {
                                    LogUtil.iYx("UserHomeActivity删除指定路径图片失败");
                                }
                            }

                            @Override
                            public void onFail(String message) {
                                ToastUtils.showToastApplication(message);
                            }
                        });

                    }

                    @Override
                    public boolean isActivityFinish() {
                        return true;
                    }
                });
        RxGalleryFinal.with(this)
                .image()
                .radio()
                .crop()
                .cropWithAspectRatio(3.0f, 2.0f)
                .imageLoader(ImageLoaderType.PICASSO)
                .subscribe(new RxBusResultDisposable<ImageRadioResultEvent>() {
                    @Override
                    protected void onEvent(ImageRadioResultEvent imageRadioResultEvent) throws Exception {
                        LogUtil.iYx("-----选中了图片路径：" + imageRadioResultEvent.getResult().getOriginalPath());
                    }
                })
                .openGallery();
    }

    @Override
    public void onSuccessDiscount(UserHomeBean mData) {
        DialogLoadingUtil.hidn();
        if (mData != null) {
            tvTitle.setText(mData.getName() + "的主页");
            // Owner mode is checked first, so the is_guanzhu flag is ignored on one's own page and
            // isFollow keeps its old value.
            if (!TextUtils.isEmpty(mIds) && mIds.equals(NourishApplication.getInstance().getUid())) {
                user_home_edit.setText("编辑资料");
            } else if ("1".equals(mData.getIs_guanzhu())) {
                isFollow = true;
                user_home_edit.setText("已关注");
            } else {
                isFollow = false;
                user_home_edit.setText("关注");
            }
            user_home_edit.setVisibility(View.VISIBLE);
            GlideUtils.setImages(mData.getImage(), user_home_imgbg);
            GlideUtils.setImageCircle(mData.getAvatar(), user_home_photo);
            user_home_name.setText("" + mData.getName());
            user_home_jj.setText("" + mData.getBrief());
            user_home_follow.setText("" + mData.getGz_num());//我的关注
            user_home_followme.setText("" + mData.getBgz_num());//粉丝
            //保存帖子数据，关注状态改变时直接更新列表
            this.mypostdata = mData.getMypostdata();
            // The adapter receives the follow flag together with the posts, in the same "1"/"0"
            // form that onSuccessFollow passes.
            newadapter.setData(mData.getMypostdata(), mData.getIs_guanzhu());
        }

    }

    @Override
    public void onSuccessFollow(String message) {
        DialogLoadingUtil.hidn();
        // The new state comes from the local flag, not from the response message: after an
        // unfollow the stored posts are rebound with "0", after a follow with "1".
        if (isFollow) {
            isFollow = false;
            user_home_edit.setText("关注");
            newadapter.setData(mypostdata, "0");
        } else {
            isFollow = true;
            user_home_edit.setText("已关注");
            newadapter.setData(mypostdata, "1");
        }

    }

    @Override
    public void onFail(String info) {
        DialogLoadingUtil.hidn();
        ToastUtils.showToastApplication(info);
    }
}
