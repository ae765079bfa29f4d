/*
 * Composes a post with a title, body text, up to nine gallery images and optional topic tags, then
 * sends it through BPresenter, which answers in onSuccess or onFail. Images live in three
 * index-aligned lists: mList holds the paths the grid shows plus a trailing "-1" add tile, list
 * holds the MediaBean values fed back to the gallery as the current selection, and fileList holds
 * the FileBean values sent with the post. Topics come back from ThemeActivity through
 * onActivityResult as an id string and a comma-separated label string, which are drawn as tags in
 * a FlowLayout. The top-right button sends with type "1" and the tv_baocun button with type "0".
 */
package com.dradera.nourish.view.b.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.finalteam.rxgalleryfinal.RxGalleryFinal;
import cn.finalteam.rxgalleryfinal.RxGalleryFinalApi;
import cn.finalteam.rxgalleryfinal.bean.MediaBean;
import cn.finalteam.rxgalleryfinal.imageloader.ImageLoaderType;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageMultipleResultEvent;
import cn.finalteam.rxgalleryfinal.ui.RxGalleryListener;
import cn.finalteam.rxgalleryfinal.ui.base.IMultiImageCheckedListener;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.dradera.nourish.R;
import com.dradera.nourish.base.BaseActivity;
import com.dradera.nourish.utils.LogUtil;
import com.dradera.nourish.utils.PickerUtils;
import com.dradera.nourish.utils.SPUtils;
import com.dradera.nourish.utils.StatusBarUtil;
import com.dradera.nourish.utils.ToastUtils;
import com.dradera.nourish.utils.Utils;
import com.dradera.nourish.utils.dialogs.DialogConfirmUtil;
import com.dradera.nourish.utils.dialogs.DialogLoadingUtil;
import com.dradera.nourish.view.a.viewer.OnAdapterListener;
import com.dradera.nourish.view.b.adapter.SendGridAdapter;
import com.dradera.nourish.view.b.bean.FileBean;
import com.dradera.nourish.view.b.bean.InvitationBean;
import com.dradera.nourish.view.b.presenter.BPresenter;
import com.dradera.nourish.view.b.ui.ThemeActivity;
import com.dradera.nourish.view.login.viewer.IPublicViewer;
import com.dradera.nourish.widget.FlowLayout;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class NewSendInvitationActivity extends BaseActivity implements  IPublicViewer {

    private TextView tvLeft;
    private TextView tvTitle;
    private TextView tvRight;
    private GridView gridView;
    /**
     * Grid entries: one original path per picked image, followed by "-1" while fewer than nine are
     * picked.
     */
    private List<String> mList;
    private TextView tvBaocun;
    private String base64Image = "";
    private List<String> base64List = new ArrayList<>();
    /**
     * Current gallery selection, in the same order as mList and fileList.
     */
    private List<MediaBean> list = new ArrayList<>();
    private BPresenter presenter;
    private SendGridAdapter adapter;
    private List<FileBean> fileList;
    private List<InvitationBean> mData;
    private TextView send_type;
    private  String mbkId="";
    /**
     * Topic ids returned by ThemeActivity, or "" when none are chosen; sent with every post.
     */
    private  String posttalk_ids="";
    private  String id="";
    private  String text="";
    private List<String> listtext;
    private FlowLayout flSearchHot;

    private TextView tv_theme;
    private TextView tv_themes;
    private EditText send_title;
    private EditText send_scroll_edit;
    private TextView tv_baocun;
    private TextView send_confirm;
    private String postcate_id;

    /**
     * Shared handler for every clickable view registered in initView.
     */
    private View.OnClickListener clicks = view -> {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.tv_right:
                //获取标题
                String title = send_title.getText().toString().trim();
                // The title is trimmed before the empty check. The body below is not trimmed, so
                // text made only of spaces still counts.
                if (TextUtils.isEmpty(title)){
                    ToastUtils.showToastApplication("请输入标题");
                    return;
                }
                //获取文本

                String scroll_edit = send_scroll_edit.getText().toString();
                if (TextUtils.isEmpty(scroll_edit)){
                    ToastUtils.showToastApplication("请输入正文");
                    return;
                }

                // The loading dialog is hidden in onSuccess or onFail once the presenter answers.
                DialogLoadingUtil.showLoading(this);
                // The first argument "1" is the only difference from the tv_baocun branch, which
                // sends "0". fileList carries the picked images.
                presenter.sendInvitation("1","",posttalk_ids,id,title,scroll_edit,"",fileList,this);

                break;
            case R.id.tv_theme:
            case R.id.tv_themes:
                // Uses request code 1, while onActivityResult checks the result code 1.
                Intent intent = new Intent(this, ThemeActivity.class);
                startActivityForResult(intent,1);


                break;
            case R.id.send_type:
                if (mData != null && mData.size() > 0) {
                    // Opens only when mData holds options. The chosen row's id goes to mbkId and
                    // its label is shown in send_type.
                    PickerUtils.showSinglePicker(this, mData, new PickerUtils.OnSelectedListener() {
                        @Override
                        public void onSelectd(int position) {
                            mbkId = mData.get(position).getId();
                            setTextData(send_type,mData.get(position).getPickerViewText());
                        }
                    });
                }
                break;
           case R.id.tv_baocun:
                 //获取标题
                title = send_title.getText().toString().trim();
                if (TextUtils.isEmpty(title)){
                    ToastUtils.showToastApplication("请输入标题");
                    return;
                }
                //获取文本

                scroll_edit = send_scroll_edit.getText().toString();
                if (TextUtils.isEmpty(scroll_edit)){
                    ToastUtils.showToastApplication("请输入正文");
                    return;
                }

                DialogLoadingUtil.showLoading(this);
                presenter.sendInvitation("0","",posttalk_ids,id,title,scroll_edit,"",fileList,this);

                break;

        }
    };

    @Override
    public void initView() {
        StatusBarUtil.setStatusTextColor(true, this);
        setPath();
        flSearchHot = findViewById(R.id.fl_search_hot);

        listtext = new ArrayList<>();



        tvLeft = findViewById(R.id.tv_left);
        tvTitle = findViewById(R.id.tv_title);
        tvRight = findViewById(R.id.tv_right);
        tvBaocun = findViewById(R.id.tv_baocun);
        tvLeft.setOnClickListener(clicks);
        tvRight.setOnClickListener(clicks);
        tvBaocun.setOnClickListener(clicks);
        getIntent();
        presenter = BPresenter.getInstance();
        list = new ArrayList<>();
        mList = new ArrayList<>();
        fileList = new ArrayList<>();
        tv_theme = findViewById(R.id.tv_theme);
        tv_themes = findViewById(R.id.tv_themes);
        tv_theme.setOnClickListener(clicks);
        tv_themes.setOnClickListener(clicks);

        send_type = findViewById(R.id.send_type);
        send_type.setOnClickListener(clicks);
        send_title = findViewById(R.id.send_title);
        send_scroll_edit = findViewById(R.id.send_scroll_edit);
        tv_baocun = findViewById(R.id.tv_baocun);
        tv_baocun.setOnClickListener(clicks);

        gridView = findViewById(R.id.send_gridview);
        adapter = new SendGridAdapter(this);
        gridView.setAdapter(adapter);
        // Only the "-1" add tile reacts; taps on image tiles do nothing here.
        gridView.setOnItemClickListener((parent, view, position, id) -> {
            if ("-1".equals(mList.get(position))) {
                // The permission explanation appears only while the "dingwei" preference is empty.
                // Confirming stores "1", so later taps go straight to the permission request.
                // Cancelling leaves the preference empty, so the dialog shows again on the next
                // tap.
                if (TextUtils.isEmpty(SPUtils.getString("dingwei", ""))) {
                    DialogConfirmUtil.showConfirmDefault(this, "存储空间/拍摄照片/录音权限说明", "用于拍照视频上传拍照视频场景中读取和写入相册和文件内容", new DialogConfirmUtil.OnConfirmCallback() {
                        @Override
                        public void onSuccess(String msg) {
                            SPUtils.put("dingwei", "1");
                            requestPermission();
                        }
                        @Override
                        public void onFail(String msg) {

                        }
                    });
                } else {
                    requestPermission();
                }
            }
        });
        // Removes the same index from all three lists to keep them aligned; this works because
        // image tiles always come before the "-1" tile. With nine images and no tile, deleting one
        // leaves eight images and adds "-1" back.
        adapter.setOnDeleteListener(new OnAdapterListener() {
            @Override
            public void onCallback(int position) {
                mList.remove(position);
                list.remove(position);
                fileList.remove(position);
                if (!mList.contains("-1")) {
                    mList.add("-1");
                }
                adapter.notifyDataSetChanged();
            }
        });

        // The grid starts with only the add tile.
        mList.add("-1");
        adapter.setData(mList);
    }

    private void setPath() {
        // Sets the folder name the gallery library uses for captured and cropped images.
        RxGalleryFinalApi.setImgSaveRxSDCard("images");
        RxGalleryFinalApi.setImgSaveRxCropSDCard("images");
    }

    public void requestPermission() {
        RxPermissions rxPermissions = new RxPermissions(this);
        // RxPermissions emits a single true only when all three permissions are granted. Any
        // denial shows a toast instead of opening the gallery.
        rxPermissions
                .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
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

    private void openRadioImage() {
        //设置是否支持选中与取消选中监听
        RxGalleryListener.getInstance().setMultiImageCheckedListener(new IMultiImageCheckedListener() {
            @Override
            public void selectedImg(Object o, boolean isChecked) {
                LogUtil.iYx("--该图片选择状态：" + (isChecked ? "选中" : "取消选中"));
            }

            @Override
            public void selectedImgMax(Object o, boolean isChecked, int maxSize) {
                ToastUtils.showToastApplication("你最多只能选择" + maxSize + "张图片");
            }
        });
        RxGalleryFinal rgf = RxGalleryFinal.with(NewSendInvitationActivity.this)
                .image()
                .multiple()
                .maxSize(9)
                .imageLoader(ImageLoaderType.PICASSO);
        // Pre-selects the earlier picks, so reopening the gallery edits the selection instead of
        // adding to it.
        if (list != null && list.size() > 0) {
            rgf.selected(list);
        }
        rgf.subscribe(new RxBusResultDisposable<ImageMultipleResultEvent>() {
            @Override
            protected void onEvent(ImageMultipleResultEvent imageMultipleResultEvent) throws Exception {
                // The result replaces everything: the three lists are emptied, then rebuilt in
                // order from the returned MediaBean list.
                if (list != null) {
                    list.clear();
                }
                if (mList != null) {
                    mList.clear();
                }
                if (fileList != null) {
                    fileList.clear();
                }
                list = imageMultipleResultEvent.getResult();
                LogUtil.iYx("已选择" + imageMultipleResultEvent.getResult().size() + "张图片");
                for (int i = 0; i < list.size(); i++) {
                    LogUtil.iYx("地址：" + list.get(i).getOriginalPath() + "　　File:" + new File(list.get(i).getOriginalPath()));
                    mList.add(list.get(i).getOriginalPath());
                    FileBean fileBean = new FileBean();
                    fileBean.setUrls(list.get(i).getOriginalPath());
                    fileList.add(fileBean);
                }
                // For example, three picks give mList three paths plus "-1", which is four tiles,
                // while nine picks leave no add tile.
                if (mList.size() < 9) {
                    mList.add("-1");
                }
                adapter.setData(mList);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                LogUtil.iYx("结束");
            }
        }).openGallery();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only result code 1 is handled, whichever request started ThemeActivity. The extras hold
        // "id" and "text".
        if (resultCode==1){
            Bundle extras = data.getExtras();
            posttalk_ids = extras.getString("id");
            text = extras.getString("text");
            if (!TextUtils.isEmpty(posttalk_ids)){
                tv_theme.setVisibility(View.GONE);
            }else{
                // An empty or missing id clears the stored ids and the tags, and shows the
                // tv_theme prompt again.
                posttalk_ids="";
                flSearchHot.removeAllViews();

                tv_theme.setVisibility(View.VISIBLE);

                return;
            }
            // Each comma-separated label becomes one tag. For text "a,b", two tags "# a #" and "#
            // b #" replace the old ones.
            String[] split = text.split(",");

            flSearchHot.removeAllViews();
            for (int i = 0; i < split.length; i++) {
                // 循环将标签添加到布局中
                TextView textView = new TextView(this);
                //布局背景

                textView.setBackground(getResources().getDrawable(R.drawable.bg_1af6_radius12dp_rightb));

                textView.setTextColor(getResources().getColor(R.color.color_FF729A));

                textView.setGravity(Gravity.CENTER);

                textView.setTextSize(10);// 设置文字大小

                ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT);

                marginLayoutParams.topMargin = Utils.dpToPx(12);

                marginLayoutParams.rightMargin = Utils.dpToPx(20); // 设置上边和右边的间距

                textView.setText("# "+split[i]+" #");   // 设置标签的内容

                // Tapping a tag reopens ThemeActivity with the same request code, so the new
                // result replaces all tags.
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(NewSendInvitationActivity.this, ThemeActivity.class);
                        startActivityForResult(intent,1);
                    }
                });

                flSearchHot.addView(textView, marginLayoutParams); // 将设置好的标签布局设置到 FlowLayout 中。

            }

        }
    }


    private void setTextData(TextView textView, String pickerViewText) {
        textView.setText(pickerViewText);
        // Switches the label to the dark text colour once a value is chosen.
        textView.setTextColor(ContextCompat.getColor(this,R.color.color_333333));
    }

    /**
     * URL-encodes with UTF-8, so "a b" becomes "a+b". Any exception is printed and "" is returned.
     */
    public static String getStringEncode(String unicodeStr) {
        try {
            String encode = URLEncoder.encode(unicodeStr, "UTF-8");
            return encode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }


    /**
     * 发布成功
     */
    @Override
    public void onSuccess(String msg) {
        // Closes the screen once the post succeeds.
        DialogLoadingUtil.hidn();
        ToastUtils.showToastApplication("成功");
        finish();
    }

    @Override
    public void onFail(String msg) {
        // On failure the screen stays open with all inputs kept, so the user can send again.
        DialogLoadingUtil.hidn();
        ToastUtils.showToastApplication(msg);
    }

    @Override
    public int initLayout() {
        return R.layout.activity_new_send;
    }
}
