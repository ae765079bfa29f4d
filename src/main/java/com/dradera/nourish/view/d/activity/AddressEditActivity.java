/*
 * Lets the user create or edit an address. The screen fills a three-level province/city/county
 * picker from the province.json asset. When the starting intent carries an AddressBean under
 * "mAddress", it prefills every field and reveals the delete button. Saving runs judgeAddress,
 * which validates the inputs and copies the trimmed values into name, phone and address, then
 * passes them with mCitys and mDefault to DPresenter.setAddress, using an empty id to create and
 * the bean's id to update. Save and delete both report back through onSuccess and onFail, which
 * close the loading dialog and then either finish or show the error.
 */
package com.dradera.nourish.view.d.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.dradera.nourish.R;
import com.dradera.nourish.base.BaseActivity;
import com.dradera.nourish.utils.StatusBarUtil;
import com.dradera.nourish.utils.ToastUtils;
import com.dradera.nourish.utils.dialogs.DialogConfirmUtil;
import com.dradera.nourish.utils.dialogs.DialogLoadingUtil;
import com.dradera.nourish.view.d.bean.AddressBean;
import com.dradera.nourish.view.d.bean.CityListBean;
import com.dradera.nourish.view.d.presenter.DPresenter;
import com.dradera.nourish.view.login.viewer.IPublicViewer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * 新增修改地址
 */
public class AddressEditActivity extends BaseActivity implements IPublicViewer {

    private TextView tvLeft;
    private TextView tvTitle;
    private TextView tvRight;
    private TextView address_edit_area;
    private EditText address_edit_name;
    private EditText address_edit_phone;
    private EditText address_edit_detail;
    private ImageView address_edit_open;
    private TextView address_save;

    /**
     * Provinces read from the asset. options2Items and options3Items are index-aligned with this
     * list: options2Items.get(i) holds the city names of province i, and
     * options3Items.get(i).get(j) holds the counties of city j in that province, which is the
     * shape the picker expects.
     */
    private List<CityListBean> options1Items = new ArrayList<>();
    /**
     * 地级市
     */
    private List<List<String>> options2Items = new ArrayList<>();
    /**
     * 县级
     */
    private List<List<List<String>>> options3Items = new ArrayList<>();
    /**
     * Selected area as "province/city/county", set by the picker or, when editing, from the bean;
     * while it is empty judgeAddress rejects the save.
     */
    private String mCitys = "";

    private DPresenter presenter;

    /**
     * Address being edited; null means a new address, which keeps the delete button hidden and
     * sends an empty id on save.
     */
    private AddressBean bean;

    /**
     * Default-address flag sent as "1" or "0", kept in step with the selected state of
     * address_edit_open.
     */
    private String mDefault = "0";
    /**
     * name, phone and address are set only by judgeAddress and are read right after it in the save
     * branch.
     */
    private String name;

    private String phone;
    private String address;


    @Override
    public int initLayout() {
        return R.layout.activity_address_edit;
    }

    @Override
    public void initView() {
        StatusBarUtil.setStatusTextColor(true, this);

        tvLeft = findViewById(R.id.tv_left);
        tvTitle = findViewById(R.id.tv_title);
        tvRight = findViewById(R.id.tv_right);
        tvLeft.setOnClickListener(clicks);
        tvRight.setOnClickListener(clicks);
        tvTitle.setText("新增地址");
        tvRight.setText("删除");
        // Hidden until an existing address is loaded below; INVISIBLE keeps its space in the title
        // bar.
        tvRight.setVisibility(View.INVISIBLE);

        address_edit_name = findViewById(R.id.address_edit_name);
        address_edit_phone = findViewById(R.id.address_edit_phone);
        address_edit_area = findViewById(R.id.address_edit_area);
        address_edit_detail = findViewById(R.id.address_edit_detail);
        address_edit_open = findViewById(R.id.address_edit_open);
        address_save = findViewById(R.id.address_save);

        address_edit_area.setOnClickListener(clicks);
        address_edit_open.setOnClickListener(clicks);
        address_save.setOnClickListener(clicks);

        presenter = DPresenter.getInstance();

        // Runs synchronously from the asset; if reading or parsing fails, the lists stay empty and
        // taps on the area field are ignored.
        inItCity();//加载所有城市信息

        Intent intent = getIntent();
        if (intent != null) {
            bean = (AddressBean) intent.getSerializableExtra("mAddress");
            if (bean != null) {
                tvRight.setVisibility(View.VISIBLE);
                // Prefilling mCitys lets an edited address be saved without reopening the picker.
                mCitys = "" + bean.getArea();

                address_edit_name.setText("" + bean.getName());
                address_edit_phone.setText("" + bean.getPhone());
                address_edit_area.setText(mCitys);
                address_edit_detail.setText("" + bean.getAddress());
                // Only the string "1" marks the default; any other value leaves the switch off and
                // mDefault at "0".
                if ("1".equals(bean.getIsmoren())) {
                    address_edit_open.setSelected(true);
                    mDefault = "1";
                }
            }
        }
    }


    private View.OnClickListener clicks = view -> {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.address_edit_area:
                // Guards the picker against an empty province list, for example when province.json
                // could not be read or parsed.
                if (options1Items != null && options1Items.size() > 0) {
                    showAddress();
                }
                break;
            case R.id.address_edit_open:

                if (address_edit_open.isSelected()) {
                    address_edit_open.setSelected(false);
                    mDefault = "0";
                } else {
                    address_edit_open.setSelected(true);
                    mDefault = "1";
                }
                break;
            case R.id.address_save:
                // judgeAddress shows its own toast on failure, so nothing else happens here when
                // it returns false.
                if (judgeAddress()) {
                    DialogLoadingUtil.showLoading(this);
                    if (bean == null) {
                        presenter.setAddress("", name, phone, mCitys, address, mDefault, this);
                    } else {
                        presenter.setAddress(bean.getId(), name, phone, mCitys, address, mDefault, this);
                    }

                }
                break;
            case R.id.tv_right:
                if (bean != null) {
                    // Deletion asks for confirmation first, and only the dialog's onSuccess calls
                    // the presenter; the result comes back to this activity's onSuccess or onFail.
                    DialogConfirmUtil.showConfirmDefault(AddressEditActivity.this, "确定删除该地址吗?", "",
                            new DialogConfirmUtil.OnConfirmCallback() {
                                @Override
                                public void onSuccess(String tag) {
                                    presenter.addressDeletes(bean.getId(), AddressEditActivity.this);
                                }

                                @Override
                                public void onFail(String tag) {

                                }
                            });
                }
                break;
            default:
                break;
        }
    };


    /**
     * 城市选择弹窗
     */
    private void showAddress() {

        //条件选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(AddressEditActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // The index triple maps straight into the aligned lists. For example, picks 2, 0,
                // 3 give the name of province 2, then city 0 of that province, then county 3 of
                // that city. For a city with no counties the only entry is "", so the text ends
                // with a trailing slash.
                mCitys = options1Items.get(options1).getPickerViewText() +
                        "/" + options2Items.get(options1).get(option2) +
                        "/" + options3Items.get(options1).get(option2).get(options3);
                address_edit_area.setText(mCitys);
            }
        })
                .setCancelColor(ContextCompat.getColor(this, R.color.color_888888))
                .setTypeface(Typeface.DEFAULT)
                .build();

        //设置条件
        pvOptions.setPicker(options1Items, options2Items, options3Items);
        pvOptions.show();
    }


    /**
     * 判读填写信息
     */
    private boolean judgeAddress() {
        // Checks run in screen order and stop at the first empty field, so only one toast shows;
        // because of trim, whitespace-only input counts as empty.
        name = address_edit_name.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showToastApplication("请输入联系人");
            return false;
        }
        phone = address_edit_phone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showToastApplication("请输入联系电话");
            return false;
        }

        // mCitys is checked directly rather than read from a view, because the area text is only
        // ever set from the picker or the bean.
        if (TextUtils.isEmpty(mCitys)) {
            ToastUtils.showToastApplication("请选择所在地区");
            return false;
        }

        address = address_edit_detail.getText().toString().trim();
        if (TextUtils.isEmpty(address)) {
            ToastUtils.showToastApplication("请输入详细地址");
            return false;
        }

        return true;
    }


    @Override
    public void onSuccess(String requestCode) {
        // Closes the screen after both a save and a delete.
        DialogLoadingUtil.hidn();
        finish();
    }

    @Override
    public void onFail(String error) {
        DialogLoadingUtil.hidn();
        ToastUtils.showToastApplication(error);
    }


    /**
     * 加载原生json文件
     */
    private void inItCity() {
        String jsonData = getJson(this, "province.json");
        options1Items = parseData(jsonData);
        // For each province, builds one list of city names and one parallel list of county lists,
        // and appends both at the province's own index.
        for (int i = 0; i < options1Items.size(); i++) {//遍历省份
            List<String> options2Item = new ArrayList<>();//地级市列表

            List<List<String>> options2type = new ArrayList<>(); //地级市

            for (int j = 0; j < options1Items.get(i).getCityList().size(); j++) {//遍历该省份的所有城市
                options2Item.add(options1Items.get(i).getCityList().get(j).getName());

                List<String> options3Item = new ArrayList<>();//县级列表

                // A city with null or empty county data gets a single "" entry. This gives the
                // third picker column one item for that city and keeps the indices in
                // onOptionsSelect valid.
                if (options1Items.get(i).getCityList().get(j).getArea() == null
                        || options1Items.get(i).getCityList().get(j).getArea().size() == 0) {
                    options3Item.add("");
                } else {
                    options3Item.addAll(options1Items.get(i).getCityList().get(j).getArea());
                }
                options2type.add(options3Item);
            }
            options2Items.add(options2Item);
            options3Items.add(options2type);
        }
    }

    /**
     * Reads an asset file into one string, joining lines with no separator; raw line breaks are
     * only whitespace in valid JSON, so nothing is lost. On IOException the error is printed and
     * whatever was read so far is returned.
     */
    private String getJson(Context context, String fileName) {
        StringBuilder stringBuilder = new StringBuilder();
        AssetManager assetManager = context.getAssets();
        // try-with-resources closes the reader and the asset stream even when reading fails.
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
     * 解析数据
     */
    private static List<CityListBean> parseData(String result) {
        // Each array element is turned back into text and mapped by Gson onto a CityListBean. Any
        // exception stops the loop, and the beans added so far are returned, so the result may be
        // partial or empty but is never null.
        List<CityListBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                CityListBean cityListBean = gson.fromJson(data.optJSONObject(i).toString(),
                        CityListBean.class);
                detail.add(cityListBean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }

}
