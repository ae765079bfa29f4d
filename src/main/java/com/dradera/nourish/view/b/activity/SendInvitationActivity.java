/*
 * Builds the screen for composing a post with a board, a title, body text and up to three gallery
 * images. initView wires the views and seeds the image grid with a single "-1" placeholder, which
 * stands for the add-image cell. Tapping that cell asks for storage and camera permissions and,
 * once they are granted, opens a multi-select gallery. The lists list, mList and fileList are kept
 * index-aligned: a gallery result rebuilds all three, and the adapter's delete callback removes
 * the same index from each. The confirm button validates the input before showing a loading
 * dialog, and the IPublicViewer callbacks hide that dialog.
 */
package com.dradera.nourish.view.b.activity;

import android.Manifest;
import android.text.TextUtils;
import android.view.View;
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
import com.dradera.nourish.utils.StatusBarUtil;
import com.dradera.nourish.utils.ToastUtils;
import com.dradera.nourish.utils.dialogs.DialogLoadingUtil;
import com.dradera.nourish.view.a.viewer.OnAdapterListener;
import com.dradera.nourish.view.b.adapter.SendGridAdapter;
import com.dradera.nourish.view.b.bean.FileBean;
import com.dradera.nourish.view.b.presenter.BPresenter;
import com.dradera.nourish.view.login.viewer.IPublicViewer;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**    发帖界面      发布图文**/
public class SendInvitationActivity extends BaseActivity implements IPublicViewer {

    private BPresenter presenter;

    private TextView tvLeft, tvTitle, send_type, send_confirm;
    private EditText send_title, send_scroll_edit;
    private GridView gridView;
    /**
     * mbkId holds the selected board id; the confirm handler refuses to go on while it is empty.
     */
    private String base64Image = "", mbkId = "";

    private SendGridAdapter adapter;

    private List<String> base64List = new ArrayList<>();
    /**
     * Media beans returned by the gallery; they are handed back to the gallery as the current
     * selection when it is reopened.
     */
    private List<MediaBean> list = new ArrayList<>();
    /**
     * Grid data: one original path per chosen image plus a trailing "-1" placeholder while fewer
     * than three are chosen, e.g. two picks give [p1, p2, "-1"] and three give [p1, p2, p3].
     */
    private List<String> mList = new ArrayList<>();
    /**
     * One FileBean per chosen image, wrapping the same original path at the same index as in list
     * and mList.
     */
    private List<FileBean> fileList = new ArrayList<>();

    @Override
    public void initView() {
        StatusBarUtil.setStatusTextColor(true, SendInvitationActivity.this);
        // Sets the gallery's save folders before any gallery can be opened.
        setPath();

        tvLeft = (TextView) findViewById(R.id.tv_left);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText("发布");

        tvLeft.setOnClickListener(clicks);

        getIntent();
        presenter = BPresenter.getInstance();

        send_type = (TextView) findViewById(R.id.send_type);
        send_type.setOnClickListener(clicks);
        send_title = (EditText) findViewById(R.id.send_title);
        send_scroll_edit = (EditText) findViewById(R.id.send_scroll_edit);
        send_confirm = (TextView) findViewById(R.id.send_confirm);
        send_confirm.setOnClickListener(clicks);

        gridView = (GridView) findViewById(R.id.send_gridview);

        adapter = new SendGridAdapter(this);
        gridView.setAdapter(adapter);
        // Only the placeholder cell reacts to taps; tapping a thumbnail does nothing here.
        gridView.setOnItemClickListener((parent, view, position, id) -> {
            if ("-1".equals(mList.get(position))) {
                requestPermission();
            }
        });

        // The callback argument is used as the index of the removed image, so the same index is
        // removed from all three lists to keep them aligned.
        adapter.setOnDeleteListener(new OnAdapterListener() {
            @Override
            public void onCallback(int content_type) {
                mList.remove(content_type);
                list.remove(content_type);
                fileList.remove(content_type);
                // After a delete the count is below three, so the add cell is restored, and the
                // contains check stops a second placeholder, e.g. deleting index 0 from [p1, "-1"]
                // leaves ["-1"].
                if (!mList.contains("-1")) {
                    mList.add("-1");
                }
                adapter.notifyDataSetChanged();
            }
        });
        // Start with only the add cell so the grid always offers a way to pick images.
        mList.add("-1");
        adapter.setData(mList);
    }

    @Override
    public int initLayout() {
        return R.layout.activity_send;
    }

    private View.OnClickListener clicks = view-> {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.send_confirm:
                // Checks run in the order board, title, body; the first failure shows a toast and
                // returns before the loading dialog. The title is trimmed, so a whitespace-only
                // title counts as empty, but the body is not trimmed.
                if (TextUtils.isEmpty(mbkId)) {
                    ToastUtils.showToastApplication("请选择发帖板块");
                    return;
                }
                if (TextUtils.isEmpty(send_title.getText().toString().trim())) {
                    ToastUtils.showToastApplication("请输入标题");
                    return;
                }
                if (TextUtils.isEmpty(send_scroll_edit.getText().toString())) {
                    ToastUtils.showToastApplication("请输入正文");
                    return;
                }
                DialogLoadingUtil.showLoading(this);
                break;
        }
    };

    private void setPath() {
        RxGalleryFinalApi.setImgSaveRxSDCard("images");
        RxGalleryFinalApi.setImgSaveRxCropSDCard("images");
    }

    /**
     * Requests all three permissions together; RxPermissions emits one Boolean that is true only
     * when every permission is granted, so a single denial shows the refusal toast instead of
     * opening the gallery.
     */
    public void requestPermission() {
        RxPermissions rxPermissions = new RxPermissions(SendInvitationActivity.this);
        rxPermissions
                .request(Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            //简单的图片多选
                            openRadioImage();
                        } else {
                            ToastUtils.showToastApplication("拒绝授权!");
                        }
                    }
                });
    }

    /**
     * 图片多选
     */
    private void openRadioImage() {

        // Registers a listener on the gallery singleton that only logs each toggle and shows a
        // toast when the image limit is reached.
        RxGalleryListener.getInstance().setMultiImageCheckedListener(new IMultiImageCheckedListener() {
            @Override
            public void selectedImg(Object t, boolean isChecked) {
                //这里不做过多的判断，根据判断同志可以知道图片选中还是取消
                LogUtil.iYx("--该图片选择状态：" + (isChecked ? "选中" : "取消选中"));
            }

            @Override
            public void selectedImgMax(Object t, boolean isChecked, int maxSize) {
                //选中超过规定数量回调
                //isChecked = true    则是你选中图片超过maxSize
                //isChecked = false   则是你取消选中图片但是选中的数量已经达到maxSize
                ToastUtils.showToastApplication("你最多只能选择" + maxSize + "张图片");
            }
        });

        // maxSize(3) matches the limit of 3 used when deciding whether to append the add cell
        // after a selection.
        RxGalleryFinal rgf = RxGalleryFinal
                .with(SendInvitationActivity.this)
                .image()
                .multiple()
                .maxSize(3)
                .imageLoader(ImageLoaderType.PICASSO);

        //这里要判断一下，避免重复选择
        if (list != null && list.size() > 0) {
            rgf.selected(list);
        }
        rgf.subscribe(new RxBusResultDisposable<ImageMultipleResultEvent>() {
            @Override
            protected void onEvent(ImageMultipleResultEvent imageMultipleResultEvent) throws Exception {

                // A result replaces the whole selection instead of adding to it, so the three
                // lists are cleared first and rebuilt from it.
                if (list != null) {
                    list.clear();
                }
                if (mList != null) {
                    mList.clear();
                }
                if (fileList != null) {
                    fileList.clear();
                }
                //这里获取的是一个MediaBean
                //大家可以根据需要获取对应的值
                //图片就取getOriginalPath(),视频是getVideoPath()
                list = imageMultipleResultEvent.getResult();
                LogUtil.iYx("已选择" + imageMultipleResultEvent.getResult().size() + "张图片");
                // For each picked image its original path goes into mList and into a new FileBean,
                // at the same index it has in list.
                for (int i = 0; i < list.size(); i++) {
                    LogUtil.iYx("地址：" + list.get(i).getOriginalPath() + "　　File:" + new File(list.get(i).getOriginalPath()));
                    mList.add(list.get(i).getOriginalPath());

                    FileBean bean = new FileBean();
                    bean.setUrls(list.get(i).getOriginalPath());
                    fileList.add(bean);
                }
                // The placeholder is added only below the limit: one pick gives [p1, "-1"], three
                // picks give three paths and no add cell.
                if (mList.size() < 3) {
                    mList.add("-1");
                }
                adapter.setData(mList);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                LogUtil.iYx("结束" );
            }
        }).openGallery();
    }

    private void setTextData(TextView tv, String data){
        tv.setText(data);
        tv.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
    }

    /**
     * URL-encodes a string as UTF-8, e.g. "a b" becomes "a+b"; if encoding throws, the exception
     * is printed and the empty string is returned.
     */
    public static String getStringEncode(String string) {
        String encodeStr = "";
        try {
            encodeStr = URLEncoder.encode(string, "UTF-8");
        } catch (Exception e) {
            //编码出错,返回空串
            e.printStackTrace();
        }
        return encodeStr;
    }

    /**
     * Success callback: hides the loading dialog shown by the confirm button, shows a success
     * toast and closes the screen.
     */
    @Override
    public void onSuccess(String data) {
        DialogLoadingUtil.hidn();
        ToastUtils.showToastApplication("成功");
        finish();
    }

    @Override
    public void onFail(String data) {
        // On failure the dialog is hidden but the screen stays open, and the message passed in is
        // shown as the toast.
        DialogLoadingUtil.hidn();
        ToastUtils.showToastApplication(data);
    }

}
