/*
 * Lets the user edit a profile (name, intro, sex, birth date, region, detailed address,
 * constitution type and avatar) and send it to the presenter. initView wires the click handlers,
 * prefills name and intro from intent extras, builds the three-level region lists from a bundled
 * asset, then requests the current profile, which onSuccessDiscount writes into the fields. The
 * save branch of the click handler reads every field back as trimmed text and calls one of two
 * presenter updates, depending on whether photoData holds a newly cropped avatar path. The
 * presenter answers through onSuccess or onFail, which close the loading dialog the activity
 * opened before each request.
 */
package com.dradera.nourish.view.d.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.finalteam.rxgalleryfinal.RxGalleryFinal;
import cn.finalteam.rxgalleryfinal.RxGalleryFinalApi;
import cn.finalteam.rxgalleryfinal.imageloader.ImageLoaderType;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageRadioResultEvent;
import cn.finalteam.rxgalleryfinal.ui.RxGalleryListener;
import cn.finalteam.rxgalleryfinal.ui.base.IRadioImageCheckedListener;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.dradera.nourish.R;
import com.dradera.nourish.base.BaseActivity;
import com.dradera.nourish.customer.CursorEditText;
import com.dradera.nourish.utils.Base64FileUtils;
import com.dradera.nourish.utils.DateUtils;
import com.dradera.nourish.utils.GlideUtils;
import com.dradera.nourish.utils.LogUtil;
import com.dradera.nourish.utils.PickerUtils;
import com.dradera.nourish.utils.SPUtils;
import com.dradera.nourish.utils.SelectGridPopup;
import com.dradera.nourish.utils.StatusBarUtil;
import com.dradera.nourish.utils.ToastUtils;
import com.dradera.nourish.utils.Utils;
import com.dradera.nourish.utils.dialogs.DialogConfirmUtil;
import com.dradera.nourish.utils.dialogs.DialogLoadingUtil;
import com.dradera.nourish.view.b.bean.FileBean;
import com.dradera.nourish.view.d.bean.CityListBean;
import com.dradera.nourish.view.d.bean.PersonBean;
import com.dradera.nourish.view.d.presenter.DPresenter;
import com.dradera.nourish.view.d.viewer.IPersonViewer;
import com.dradera.nourish.view.login.viewer.IPublicViewer;

import io.reactivex.functions.Consumer;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;

/**
 * Implements both viewer callbacks so the single presenter can report the profile load and the
 * save result back to this screen.
 */
public class UserInforEditActivity extends BaseActivity implements IPublicViewer, IPersonViewer {

    private TextView tv_left;
    private TextView tv_title;
    private TextView tv_right;
    private CursorEditText userName;
    //性别
    private TextView tv_sex;
    //出生日期
    private TextView tv_birthdate;
    //所在地区
    private TextView address_tv_area;
    //详细地址
    private EditText com_address_edit;
    //体质
    private TextView tv_tizhi;
    //简介
    private CursorEditText userMsg;
    //从相册选择图片
    private RelativeLayout user_rl_photo;
    //头像
    private ImageView user_infor_iv;
    /**
     * Shared presenter taken from DPresenter.getInstance in initView; both the profile load and
     * the save pass this activity as their callback.
     */
    private DPresenter presenter;

    /**
     * Base64 text of the last cropped avatar file, written in cropAfter.
     */
    private String base64Image = "";
    /**
     * Avatar state that decides which update save calls: null until the profile loads, an empty
     * url after onSuccessDiscount, and the cropped file path after cropAfter.
     */
    private FileBean photoData;
    /**
     * Prefill values from the launching intent; getStringExtra yields null when an extra is
     * absent, which the isEmpty checks in initView tolerate.
     */
    private String mNickName = "";
    private String mJj = "";

    @Override
    public void initView() {
        StatusBarUtil.setStatusTextColor(true, this);
        tv_left = (TextView) findViewById(R.id.tv_left);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setText("编辑资料");
        tv_right = (TextView) findViewById(R.id.tv_right);
        tv_right.setText("保存");

        tv_left.setOnClickListener(clicks);
        tv_right.setOnClickListener(clicks);

        tv_sex = (TextView) findViewById(R.id.tv_sex);
        tv_sex.setOnClickListener(clicks);
        tv_birthdate = (TextView) findViewById(R.id.tv_birthdate);
        tv_birthdate.setOnClickListener(clicks);

        address_tv_area = (TextView) findViewById(R.id.address_tv_area);
        address_tv_area.setOnClickListener(clicks);
        com_address_edit = (EditText) findViewById(R.id.com_address_edit);

        tv_tizhi = (TextView) findViewById(R.id.tv_tizhi);
        tv_tizhi.setOnClickListener(clicks);

        user_rl_photo = (RelativeLayout) findViewById(R.id.user_infor_rl_photo);
        user_rl_photo.setOnClickListener(clicks);

        user_infor_iv = (ImageView) findViewById(R.id.user_infor_iv);

        // Sets the gallery library's photo and crop save folders before any picker can be opened.
        setPath();

        userName = (CursorEditText) findViewById(R.id.user_infor_et_name);
        userMsg = (CursorEditText) findViewById(R.id.user_infor_et_msg);

        // Runs synchronously during setup, so the region lists are filled before the area field
        // can be tapped.
        inItCity();

        // These prefilled values are only interim: onSuccessDiscount overwrites name and intro
        // with the server values once the profile arrives.
        Intent intent = getIntent();
        if (intent != null) {
            mNickName = intent.getStringExtra("mNickName");
            mJj = intent.getStringExtra("mJj");
            if (!TextUtils.isEmpty(mNickName)) {
                userName.setText(mNickName);
            }
            if (!TextUtils.isEmpty(mJj)) {
                userMsg.setText(mJj);
            }
        }

        presenter = DPresenter.getInstance();
        // The loading dialog opened here is closed by whichever callback the presenter fires,
        // onSuccessDiscount or onFail.
        DialogLoadingUtil.showLoading(this);
        presenter.getPersonCenter(this);
    }


    @Override
    public int initLayout() {
        return R.layout.activity_user_edit;
    }

    /**
     * One listener for all clickable views, dispatched by view id; it is a field initialiser, so
     * it exists before initView attaches it.
     */
    private View.OnClickListener clicks = view -> {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.tv_right:
                String name = userName.getText().toString().trim();
                String sex = tv_sex.getText().toString().trim();
                String birthdate = tv_birthdate.getText().toString().trim();
                String area = address_tv_area.getText().toString().trim();
                String address = com_address_edit.getText().toString().trim();
                String tizhi = tv_tizhi.getText().toString().trim();
                String jj = userMsg.getText().toString().trim();
                DialogLoadingUtil.showLoading(this);
                // Null means the profile has not loaded yet and an empty url means no new avatar
                // was cropped; both send an empty avatar through updateUserHome1, while a cropped
                // path goes with the FileBean through updateUserHome.
                if (photoData == null || photoData.getUrls().equals("")) {
                    presenter.updateUserHome1(name, jj, sex, birthdate, area, address, tizhi, "", this);
                } else {
                    presenter.updateUserHome(name, jj, sex, birthdate, area, address, tizhi, photoData, this);
                }
                break;
            case R.id.tv_sex:
                List<String> list_sex = new ArrayList<String>();
                list_sex.add("男");
                list_sex.add("女");
                // The confirm callback maps the chosen position back into list_sex, so position 1
                // writes 女 into the field, which save later reads as text.
                SelectGridPopup popup_type = new SelectGridPopup(UserInforEditActivity.this, list_sex, "选择性别", 0);
                popup_type.setOnComfirmListener(new SelectGridPopup.OnComfirmListener() {
                    @Override
                    public void onComfirm(int position) {
                        tv_sex.setText(list_sex.get(position));
                    }
                });
                popup_type.show(tv_sex);
                break;
            case R.id.tv_birthdate:
                PickerUtils.showBirthdayPicker(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // Formats the picked date as text, so 5 March 1990 becomes 1990年03月05日,
                        // and that string is what save sends.
                        String time = DateUtils.getDateStr(date, "yyyy年MM月dd日");
                        tv_birthdate.setText(time);
                    }
                });
                break;
            case R.id.address_tv_area:
                // If the asset could not be read or parsed, options1Items is empty and tapping the
                // area field does nothing.
                if (this.options1Items != null && this.options1Items.size() > 0) {
                    showAddress();
                }
                break;
            case R.id.tv_tizhi:
                List<String> list_tizhi = new ArrayList<String>();
                list_tizhi.add("无");
                list_tizhi.add("平和质");
                list_tizhi.add("特禀质");
                list_tizhi.add("气郁质");
                list_tizhi.add("血瘀质");
                list_tizhi.add("湿热质");
                list_tizhi.add("痰湿质");
                list_tizhi.add("阴虚质");
                list_tizhi.add("阳虚质");
                list_tizhi.add("气虚质");
                // Same pattern as the sex popup: the index returned on confirm selects the entry
                // from list_tizhi, so position 0 stores 无.
                SelectGridPopup popup = new SelectGridPopup(UserInforEditActivity.this, list_tizhi, "选择体质状态", 0);
                popup.setOnComfirmListener(new SelectGridPopup.OnComfirmListener() {
                    @Override
                    public void onComfirm(int position) {
                        tv_tizhi.setText(list_tizhi.get(position));
                    }
                });
                popup.show(tv_tizhi);
                break;
            case R.id.user_infor_rl_photo:
                // The first tap shows an explanation dialog; confirming stores "1" under dingwei
                // so later taps go straight to the permission request. Cancelling stores nothing,
                // so the dialog appears again next time.
                if (!TextUtils.isEmpty(SPUtils.getString("dingwei", ""))) {
                    requestPermission();
                } else {
                    DialogConfirmUtil.showConfirmDefault(UserInforEditActivity.this, "相机/存储空间/拍摄照片/录音权限说明", "用于拍照视频,拍摄照片上传拍照视频场景中读取和写入相册和文件内容", new DialogConfirmUtil.OnConfirmCallback() {
                        @Override
                        public void onSuccess(String str) {
                            SPUtils.put("dingwei", "1");
                            requestPermission();
                        }

                        @Override
                        public void onFail(String msg) {

                        }
                    });
                }
                break;
        }
    };


    @Override
    protected void onDestroy() {
        // Clears the gallery library's singleton listener so it no longer holds the anonymous
        // listener that writes into this activity's views.
        RxGalleryListener.getInstance().setRadioImageCheckedListener(null);
        super.onDestroy();
    }

    public void requestPermission() {
        // The three permissions are requested together and one Boolean arrives; only a true value
        // opens the picker, anything else just shows a toast.
        new RxPermissions(this).request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA
        ).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean b) throws Exception {
                if (b) {
                    openRadioImage();
                } else {
                    ToastUtils.showToastApplication("拒绝授权!");
                }
            }
        });
    }

    private void setPath() {
        //图片 拍照 裁剪保存sd 卡路径
        RxGalleryFinalApi.setImgSaveRxSDCard("images");
        RxGalleryFinalApi.setImgSaveRxCropSDCard("images");
    }

    private void openRadioImage() {
        // Registered before the gallery opens so the crop result reaches this activity: cropAfter
        // gets the cropped file path, shows it as a circular avatar, encodes it and records the
        // path in photoData so save takes the updateUserHome branch.
        RxGalleryListener.getInstance().setRadioImageCheckedListener(new IRadioImageCheckedListener() {
            @Override
            public void cropAfter(Object t) {//裁切结束之后

                LogUtil.iYx("-----裁切完毕：" + t.toString());
                GlideUtils.setImageCircle(t.toString(), user_infor_iv);
                File imageBase64 = new File(t.toString());
                LogUtil.iYx("-----File---" + imageBase64);
                base64Image = Base64FileUtils.fileToBase64(new File(t.toString()));
                photoData = new FileBean();
                photoData.setUrls(t.toString());
            }

            @Override
            public boolean isActivityFinish() {

                return true;
            }
        });

        // Single-image mode with a square 1:1 crop; the onEvent subscriber only logs the original
        // path, while the usable result arrives through cropAfter above.
        RxGalleryFinal.with(this)
                .image()
                .radio()
                .crop()
                .cropWithAspectRatio(1f, 1f)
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
     * Save completed: closes the loading dialog, then deletes the local cropped image file
     * recorded in photoData.
     */
    @Override
    public void onSuccess(String msg) {
        DialogLoadingUtil.hidn();
        ToastUtils.showToastApplication("保存成功");
        //在这里删除路径
        try {
            Utils.deleteImage(photoData.getUrls());
        } catch (Exception e) {
            LogUtil.iYx("UserInforEditActivity删除指定路径图片失败");
        }
        finish();
    }


    @Override
    public void onSuccessDiscount(PersonBean mData) {
        DialogLoadingUtil.hidn();
        if (mData != null) {
            userName.setText(mData.getName());
            userMsg.setText(mData.getBrief());
            tv_sex.setText(mData.getSex());
            tv_birthdate.setText(mData.getBirthday());
            address_tv_area.setText(mData.getHouse());
            // The detailed address field is filled from getEmail.
            com_address_edit.setText(mData.getEmail());
            tv_tizhi.setText(mData.getTizhi());
            GlideUtils.setImageCircle(mData.getAvatar(), user_infor_iv);
            // An empty url marks the avatar as unchanged, so a save without a new crop goes
            // through updateUserHome1.
            photoData = new FileBean();
            photoData.setUrls("");
        }
    }

    @Override
    public void onFail(String msg) {
        DialogLoadingUtil.hidn();
        ToastUtils.showToastApplication(msg);
    }

    /***************************************************选择城市***********************************************************/
    private List<CityListBean> options1Items = new ArrayList<>();
    private List<List<String>> options2Items = new ArrayList<>();
    private List<List<List<String>>> options3Items = new ArrayList<>();

    private void showAddress() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // The picker reports one index per column; for (2, 0, 3) this reads the third
                // province, its first city and that city's fourth area, joined as
                // province/city/area. A city without areas holds one empty string, so the text
                // ends with a slash.
                String opt1tx = options1Items.get(options1).getPickerViewText();
                String opt2tx = options2Items.get(options1).get(options2);
                String opt3tx = options3Items.get(options1).get(options2).get(options3);
                String addressString = opt1tx + "/" + opt2tx + "/" + opt3tx;
                address_tv_area.setText(addressString);
            }
        }).setCancelColor(ContextCompat.getColor(this, R.color.color_888888)).setTypeface(Typeface.DEFAULT).build();
        pvOptions.setPicker(options1Items, options2Items, options3Items);
        pvOptions.show();
    }

    private void inItCity() {
        // Each province appends one city list and one area list, keeping options2Items and
        // options3Items index-aligned with options1Items.
        options1Items = parseData(getJson(this, "province.json"));
        for (int i = 0; i < options1Items.size(); i++) {//遍历省份
            List<String> cityName = new ArrayList<>();
            List<List<String>> areaName = new ArrayList<>();
            for (int c = 0; c < options1Items.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                cityName.add(options1Items.get(i).getCityList().get(c).getName());//添加城市
                ArrayList<String> city_AreaList = new ArrayList<>();//该城市的所有地区列表
                // A null or empty area list is replaced by a single empty entry so the third
                // picker column always has an index 0 to select.
                if (options1Items.get(i).getCityList().get(c).getArea() == null || options1Items.get(i).getCityList().get(c).getArea().size() == 0) {
                    city_AreaList.add("");
                } else {
                    city_AreaList.addAll(options1Items.get(i).getCityList().get(c).getArea());
                }
                areaName.add(city_AreaList);//添加该省所有地区数据
            }
            options2Items.add(cityName);
            options3Items.add(areaName);
        }
    }

    /***************************************************选择城市***********************************************************/

    private String getJson(Context context, String fileName) {
        // Reads the whole asset as text, joining lines without separators, which does not affect
        // the JSON. On an IOException the text read so far is returned, and parseData then yields
        // whatever it can parse from it.
        StringBuilder stringBuilder = new StringBuilder();
        AssetManager assetManager = context.getAssets();
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                assetManager.open(fileName)))) {
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

    /**
     * Walks the top-level JSON array and lets Gson map each element's text to a CityListBean; any
     * exception stops the loop and returns the provinces parsed so far, so unreadable input gives
     * an empty list.
     */
    private static List<CityListBean> parseData(String result) {//Gson 解析
        List<CityListBean> detail = new ArrayList<CityListBean>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                CityListBean entity = gson.fromJson(data.optJSONObject(i).toString(), CityListBean.class);
                detail.add(entity);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return detail;
    }
}
