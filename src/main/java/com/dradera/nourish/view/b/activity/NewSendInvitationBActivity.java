/*
 * Edits a saved draft post received through the Intent, lets the user add or remove pictures and
 * pick topics, then publishes it or saves it again as a draft through BPresenter. initView loads
 * the draft's images into three parallel lists: mList feeds the grid adapter, list preselects
 * pictures in the gallery, and fileList holds the upload entries. imagedataBeans tracks the
 * draft's server-side images. Deleting a picture removes the same index from all three lists and
 * queues a server image id in delete_ids, while a gallery pick rebuilds all three lists. Both
 * submit buttons filter out already-uploaded files and strip trailing commas from the id strings,
 * and the presenter answers through onSuccess or onFail.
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
import com.dradera.nourish.utils.StatusBarUtil;
import com.dradera.nourish.utils.ToastUtils;
import com.dradera.nourish.utils.Utils;
import com.dradera.nourish.utils.dialogs.DialogLoadingUtil;
import com.dradera.nourish.view.a.viewer.OnAdapterListener;
import com.dradera.nourish.view.b.adapter.SendGridAdapter;
import com.dradera.nourish.view.b.bean.FileBean;
import com.dradera.nourish.view.b.bean.InvitationBean;
import com.dradera.nourish.view.b.presenter.BPresenter;
import com.dradera.nourish.view.b.ui.ThemeActivity;
import com.dradera.nourish.view.d.bean.NotesBean;
import com.dradera.nourish.view.login.viewer.IPublicViewer;
import com.dradera.nourish.widget.FlowLayout;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class NewSendInvitationBActivity extends BaseActivity implements IPublicViewer {

    private TextView tvLeft, tvTitle, tvRight, tv_baocun;
    private TextView tv_theme, tv_themes, send_type, tvBaocun;
    private EditText send_title, send_scroll_edit;
    private GridView gridView;
    private SendGridAdapter adapter;

    private String base64Image = "";
    private List<String> base64List = new ArrayList<>();
    /**
     * Gallery selection as MediaBean objects, also handed back to the picker so earlier picks
     * appear checked. Index i here matches index i in mList and fileList.
     */
    private List<MediaBean> list = new ArrayList<>();
    /**
     * Paths shown by SendGridAdapter; the sentinel "-1" marks the add-picture cell and is kept as
     * the last entry.
     */
    private List<String> mList = new ArrayList<>();
    private FlowLayout flSearchHot;
    /**
     * Upload entries built from the same paths; copies of it are filtered before each request, so
     * the list itself is never shrunk by sending.
     */
    private List<FileBean> fileList = new ArrayList<>();
    /**
     * Options for the send_type picker; its click case does nothing while this is null or empty.
     */
    private List<InvitationBean> mData;
    /**
     * Id of the option last chosen in the send_type picker.
     */
    private String mbkId = "";
    /**
     * Topic ids, each followed by a comma, e.g. "3,7,"; the final character is cut off into
     * posttalk_id before a request.
     */
    private String posttalk_ids = "";
    /**
     * Id of the draft being edited, passed to sendInvitation on both publish and save.
     */
    private String id = "";
    /**
     * Comma-separated topic names returned by ThemeActivity, used only to build the topic chips.
     */
    private String text = "";
    private List<String> listtext = new ArrayList<>();
    /**
     * Draft record from the Intent; initView dereferences it directly, so the extra must be
     * present.
     */
    private NotesBean.MycaogtdataBean mycaogtdataBean;
    /**
     * The draft's server images that have not been deleted; their names are matched against
     * fileList URLs so those files are not uploaded again.
     */
    private List<NotesBean.MycaogtdataBean.ImagedataBean> imagedataBeans = new ArrayList<>();
    /**
     * Ids of deleted server images, each followed by a comma, e.g. "12,15,".
     */
    private String delete_ids = "";

    private BPresenter presenter;

    /**
     * Trimmed forms of posttalk_ids and delete_ids; each keeps its previous value when its source
     * string is empty.
     */
    private String posttalk_id = "";
    private String delete_id = "";

    @Override
    public void initView() {

        //改变状态栏颜色
        StatusBarUtil.setStatusTextColor(true, this);
        setPath(); //RxGalleryFinal相册
        flSearchHot =(FlowLayout) findViewById(R.id.fl_search_hot);
        tvLeft = (TextView) findViewById(R.id.tv_left);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvRight = (TextView) findViewById(R.id.tv_right);
        tvBaocun = (TextView) findViewById(R.id.tv_baocun);
        tvLeft.setOnClickListener(clicks);
        tvRight.setOnClickListener(clicks);
        tvBaocun.setOnClickListener(clicks);

        // Reads the draft before anything else, because the image lists, title, body and topics
        // are all filled from it.
        mycaogtdataBean = (NotesBean.MycaogtdataBean) getIntent().getSerializableExtra("mycaogtdataBean");
        id = mycaogtdataBean.getId();
        imagedataBeans.addAll(mycaogtdataBean.getImagedata());
        // Builds entry i in mList, list and fileList from draft image i, so positions line up
        // across all three and with imagedataBeans.
        for (int i = 0; i < mycaogtdataBean.getImagedata().size();i ++){
            mList.add(mycaogtdataBean.getImagedata().get(i).getName());

            MediaBean mediaBean = new MediaBean();
            mediaBean.setOriginalPath(mycaogtdataBean.getImagedata().get(i).getName());
            mediaBean.aBoolean = true;
            list.add(mediaBean);

            FileBean fileBean = new FileBean();
            // list.get(i) is the MediaBean appended just above, which is valid because list starts
            // empty.
            fileBean.setUrls(list.get(i).getOriginalPath());
            fileBean.aBoolean = true;
            fileList.add(fileBean);
        }

        presenter = BPresenter.getInstance();

        tv_theme = (TextView) findViewById(R.id.tv_theme);
        tv_themes = (TextView) findViewById(R.id.tv_themes);
        tv_theme.setOnClickListener(clicks);
        tv_themes.setOnClickListener(clicks);
        send_type = (TextView) findViewById(R.id.send_type);
        send_type.setOnClickListener(clicks);
        send_title = (EditText) findViewById(R.id.send_title);
        send_scroll_edit = (EditText) findViewById(R.id.send_scroll_edit);
        tv_baocun = (TextView) findViewById(R.id.tv_baocun);
        tv_baocun.setOnClickListener(clicks);

        gridView = (GridView) findViewById(R.id.send_gridview);
        adapter = new SendGridAdapter(this);
        gridView.setAdapter(adapter);

        // Only a tap on the "-1" add cell does anything; it starts the permission request that
        // leads to the gallery.
        gridView.setOnItemClickListener((adapterView, view, position, l) -> {
            if ("-1".equals(mList.get(position))) {
                requestPermission();
            }
        });

        adapter.setOnDeleteListener(new OnAdapterListener() {
            @Override
            public void onCallback(int position) {// 删除图片
                // Removes the same position from all three lists to keep them aligned. The
                // sentinel is re-added only if it was missing, e.g. a full grid of 9 pictures
                // loses one and gets the add cell back.
                mList.remove(position);
                list.remove(position);
                fileList.remove(position);
                if (!mList.contains("-1")) {
                    mList.add("-1");
                }
                // A position below imagedataBeans.size() is treated as a draft server image: its
                // id is queued for deletion and it is removed, so the later entries shift down
                // like the other lists.
                if (imagedataBeans.size()>position){
                    delete_ids += imagedataBeans.get(position).getId() + ",";
                    imagedataBeans.remove(position);
                }
                adapter.notifyDataSetChanged();
            }
        });
        // The sentinel is appended after the draft images, so the add cell sits at the end of the
        // grid.
        mList.add("-1");
        adapter.setData(mList);

        send_title.setText(mycaogtdataBean.getName());
        send_scroll_edit.setText(mycaogtdataBean.getMessage());
        // Rebuilds the topic chips from the draft: each topic id goes into posttalk_ids with a
        // trailing comma, and each name becomes a "# name #" chip that reopens ThemeActivity with
        // request code 1.
        flSearchHot.removeAllViews();
        for (int z = 0 ; z < mycaogtdataBean.getTalk().size() ; z ++){
            posttalk_ids +=mycaogtdataBean.getTalk().get(z).getId() + ",";
            if (TextUtils.isEmpty(posttalk_ids)){
                tv_theme.setVisibility(View.VISIBLE);
            }else {
                tv_theme.setVisibility(View.GONE);
                TextView textView = new TextView(this);
                textView.setBackground(getResources().getDrawable(R.drawable.bg_1af6_radius12dp_rightb));
                textView.setTextColor(getResources().getColor(R.color.color_FF729A));
                textView.setGravity(Gravity.CENTER);
                ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                // Margins are given in dp and converted by Utils.dpToPx; these chips use a 6dp top
                // margin.
                params.topMargin = Utils.dpToPx(6);
                params.rightMargin = Utils.dpToPx(20);
                textView.setTextSize(10);
                textView.setText("# " + mycaogtdataBean.getTalk().get(z).getName()+ " #");
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(NewSendInvitationBActivity.this, ThemeActivity.class);
                        startActivityForResult(intent, 1);
                    }
                });
                flSearchHot.addView(textView ,params);
            }
        }
    }

    @Override
    public int initLayout() {
        return R.layout.activity_new_send;
    }

    /**
     * Sets the "images" folder for RxGalleryFinal's compressed and cropped output; initView calls
     * it before any picker can open.
     */
    private void setPath() {

        // RxGalleryFinal 压缩与裁剪图片的保存目录
        RxGalleryFinalApi.setImgSaveRxSDCard("images");
        RxGalleryFinalApi.setImgSaveRxCropSDCard("images");

    }

    /**
     * 动态申请权限
     */
    public void requestPermission() {
        // Requests storage read/write and camera together; RxPermissions emits true only when all
        // three are granted, so the gallery opens only then and a denial shows a toast.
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

    private void openRadioImage() {
        // Registers on the shared RxGalleryListener singleton, logging each check or uncheck and
        // warning when the selection limit is hit.
        RxGalleryListener.getInstance().setMultiImageCheckedListener(new IMultiImageCheckedListener() {
            @Override
            public void selectedImg(Object t, boolean isChecked) {
                LogUtil.iYx("--该图片选择状态：" + (isChecked ? "选中" : "取消选中"));
            }

            @Override
            public void selectedImgMax(Object t, boolean isChecked, int maxSize) {
                ToastUtils.showToastApplication("你最多只能选择" + maxSize + "张图片");
            }
        });

        // Multi-select picker capped at 9 pictures, matching the 9-slot check that decides whether
        // the add cell is shown.
        RxGalleryFinal rxGalleryFinal = RxGalleryFinal
                .with(this)
                .image()
                .multiple()
                .maxSize(9)//最大选择数量
                .imageLoader(ImageLoaderType.PICASSO);
        // Passes the current selection so the pictures already in the grid start out checked.
        if (list != null && list.size() > 0) {
            rxGalleryFinal.selected(list);
        }
        rxGalleryFinal.subscribe(new RxBusResultDisposable<ImageMultipleResultEvent>() {
            @Override
            protected void onEvent(ImageMultipleResultEvent imageMultipleResultEvent) throws Exception {
                // The result replaces the old selection instead of adding to it: all three lists
                // are cleared and rebuilt from the returned pictures. imagedataBeans and
                // delete_ids are not touched here.
                if (list != null) {
                    list.clear();
                }
                if (mList!= null){
                    mList.clear();
                }
                if (fileList != null){
                    fileList.clear();
                }
                // list now points at the result's own list, which the next gallery opening passes
                // back as the preselection.
                list = imageMultipleResultEvent.getResult();
                LogUtil.iYx("已选择" + imageMultipleResultEvent.getResult().size() + "张图片");
                for (int i = 0; i < list.size(); i++) {
                    LogUtil.iYx("地址：" + list.get(i).getOriginalPath() + "　　File:" + new File(list.get(i).getOriginalPath()));
                    mList.add(list.get(i).getOriginalPath());
                    FileBean f=new FileBean();
                    f.setUrls(list.get(i).getOriginalPath());
                    f.aBoolean = list.get(i).aBoolean;
                    fileList.add(f);
                }

                // The add cell is shown only below the cap, e.g. 5 picks give 5 paths plus "-1",
                // while 9 picks give no add cell.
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

    private View.OnClickListener clicks = view -> {
        switch (view.getId()) {
            case R.id.tv_left:
                NewSendInvitationBActivity.this.finish();
                break;
            // Publish: the trimmed title and the untrimmed body must both be non-empty, otherwise
            // a toast is shown and nothing is sent.
            case R.id.tv_right:
                String RighttitleStr = send_title.getText().toString().trim();
                if (TextUtils.isEmpty(RighttitleStr)) {
                    ToastUtils.showToastApplication("请输入标题");
                    return;
                }
                String RighttitleCotent = send_scroll_edit.getText().toString();
                if (TextUtils.isEmpty(RighttitleCotent)) {
                    ToastUtils.showToastApplication("请输入正文");
                    return;
                }
                // Files whose URL matches a name from the loaded record are dropped, so only newly
                // picked files go into the copy that is sent. The inner loop runs backwards so removing at a
                // does not skip the next entry.
                List<FileBean> sendFiles = new ArrayList<>(fileList);
                if (imagedataBeans.size()>0){
                    for (int i  = 0 ; i <imagedataBeans.size();i ++){
                        for (int a = sendFiles.size() -1 ; a >= 0 ; a --){
                            if (sendFiles.get(a).getUrls().equals(imagedataBeans.get(i).getName())){
                                sendFiles.remove(a);
                            }
                        }
                    }
                }
                // Cuts the trailing comma, e.g. "3,7," becomes "3,7"; when posttalk_ids is empty,
                // posttalk_id keeps its earlier value, which starts as "".
                if (!TextUtils.isEmpty(posttalk_ids)){
                    posttalk_id = posttalk_ids.substring(0 , posttalk_ids.length() - 1);
                }
                if (!TextUtils.isEmpty(delete_ids)){
                    delete_id = delete_ids.substring(0 , delete_ids.length() - 1);
                }
                // The loading dialog stays up until onSuccess or onFail closes it.
                DialogLoadingUtil.showLoading(NewSendInvitationBActivity.this);
                // Differs from the save branch only in the first argument, "1" here and "0" there;
                // the second argument is always an empty string in this class.
                presenter.sendInvitation("1", "", posttalk_id, id, RighttitleStr, RighttitleCotent, delete_id, sendFiles, NewSendInvitationBActivity.this);
                break;
            case R.id.send_type:
                // Shows a single picker over mData; the chosen item's id goes into mbkId and its
                // text is shown in the darker colour through setTextData.
                if (mData != null && mData.size() > 0) {
                    PickerUtils.showSinglePicker(this, mData, new PickerUtils.OnSelectedListener() {
                                @Override
                                public void onSelectd(int index) {
                                    mbkId = mData.get(index).getId();
                                    setTextData(send_type, mData.get(index).getPickerViewText());
                                }
                            });
                }
                break;
            // Save as draft: same validation, comma trimming and file filtering as publish, in a
            // slightly different order.
            case R.id.tv_baocun:
                String tvbaocunTitle = send_title.getText().toString().trim();
                if (TextUtils.isEmpty(tvbaocunTitle)) {
                    ToastUtils.showToastApplication("请输入标题");
                    return;
                }
                String tvbaocunContent = send_scroll_edit.getText().toString();
                if (TextUtils.isEmpty(tvbaocunContent)) {
                    ToastUtils.showToastApplication("请输入正文");
                    return;
                }
                if (!TextUtils.isEmpty(posttalk_ids)){
                    posttalk_id = posttalk_ids.substring(0 , posttalk_ids.length() - 1);
                }

                if (!TextUtils.isEmpty(delete_ids)){
                    delete_id = delete_ids.substring(0 , delete_ids.length() - 1);
                }
                // Filtering a copy leaves fileList intact, so a failed request can be retried with
                // the same pictures still in the grid.
                List<FileBean> saveFiles = new ArrayList<>(fileList);
                if (imagedataBeans.size()>0){
                    for (int i  = 0 ; i <imagedataBeans.size();i ++){
                        for (int a = saveFiles.size() -1 ; a >= 0 ; a --){
                            if (saveFiles.get(a).getUrls().equals(imagedataBeans.get(i).getName())){
                                saveFiles.remove(a);
                            }
                        }
                    }
                }
                DialogLoadingUtil.showLoading(NewSendInvitationBActivity.this);
                presenter.sendInvitation("0", "", posttalk_id, id, tvbaocunTitle, tvbaocunContent, delete_id, saveFiles, NewSendInvitationBActivity.this);
                break;
            // Both topic views open ThemeActivity with request code 1, and the chosen topics come
            // back through onActivityResult.
            case R.id.tv_theme:
            case R.id.tv_themes:
                Intent intent = new Intent(NewSendInvitationBActivity.this, ThemeActivity.class);
                startActivityForResult(intent, 1);
                break;
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Only result code 1 is handled, whatever the request code. The returned "id" replaces
        // posttalk_ids entirely instead of adding to the draft's topics.
        if (resultCode == 1) {
            Bundle bundle = intent.getExtras();
            posttalk_ids = bundle.getString("id");
            text =  bundle.getString("text");
            // An empty or missing id clears all chips, resets posttalk_ids to "" and shows the
            // tv_theme placeholder again.
            if(TextUtils.isEmpty(posttalk_ids)){
                flSearchHot.removeAllViews();
                posttalk_ids = "";
                tv_theme.setVisibility(View.VISIBLE);
            }else {
                tv_theme.setVisibility(View.GONE);
                // One chip per name, e.g. "Food,Sport" gives "# Food #" and "# Sport #"; these
                // chips use a 12dp top margin.
                String[] textData = text.split(",");
                flSearchHot.removeAllViews();
                for (int i = 0; i < textData.length; i++) {
                    TextView textView = new TextView(this);
                    textView.setBackground(getResources().getDrawable(R.drawable.bg_1af6_radius12dp_rightb));
                    textView.setTextColor(getResources().getColor(R.color.color_FF729A));
                    textView.setGravity(Gravity.CENTER);
                    ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    params.topMargin = Utils.dpToPx(12);
                    params.rightMargin = Utils.dpToPx(20);
                    textView.setTextSize(10);
                    textView.setText("# " + textData[i] + " #");
                    textView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(NewSendInvitationBActivity.this, ThemeActivity.class);
                            startActivityForResult(intent, 1);
                        }
                    });
                    flSearchHot.addView(textView ,params);
                }
            }
        }
    }

    //单独设置颜色
    private void setTextData(TextView textView, String textViewText) {
        // Sets the text and switches to color_333333, which marks a chosen value in the picker
        // field.
        textView.setText(textViewText);
        textView.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
    }


    /**
     * URL-encodes the text as UTF-8, so spaces become '+' and non-ASCII characters become percent
     * escapes; any exception is printed and "" is returned.
     */
    public static String getStringEncode(String ChineseStr) {
        String sEncode = "";
        try {
            sEncode = URLEncoder.encode(ChineseStr, "UTF-8");
        } catch (Exception E) {
            E.printStackTrace();
        }
        return sEncode;
    }

    @Override
    public void onSuccess(String string) {
        // Both publish and save end here on success: the dialog is closed, a toast is shown and
        // the activity finishes.
        DialogLoadingUtil.hidn();
        ToastUtils.showToastApplication("成功");
        finish();
    }

    @Override
    public void onFail(String string) {
        // Closes the dialog and shows the presenter's message; the activity stays open with its
        // lists unchanged so the user can try again.
        DialogLoadingUtil.hidn();
        ToastUtils.showToastApplication(string);
    }
}
