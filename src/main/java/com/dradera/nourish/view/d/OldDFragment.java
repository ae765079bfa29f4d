/*
 * Account screen that shows the user's profile and routes each menu row to its page. initView
 * binds the profile views and the menu rows to one shared click listener, builds share parameters
 * and takes the DPresenter singleton. Every onResume and every pull-to-refresh asks that presenter
 * for the profile, and both callbacks stop the refresh spinner. The device row asks for
 * permissions and then opens a scanner under request code 100, and onActivityResult hands the
 * scanned text back to the presenter. Logout, once confirmed, removes stored keys, opens the login
 * screen and finishes MainActivity.
 */
package com.dradera.nourish.view.d;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jiguang.share.android.api.ShareParams;

import com.example.qrcode.ScannerActivity;
import com.google.zxing.BarcodeFormat;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.dradera.nourish.MainActivity;
import com.dradera.nourish.NourishApplication;
import com.dradera.nourish.R;
import com.dradera.nourish.base.AppManager;
import com.dradera.nourish.base.BaseFragment;
import com.dradera.nourish.utils.GlideUtils;
import com.dradera.nourish.utils.SPUtils;
import com.dradera.nourish.utils.ShareUtils;
import com.dradera.nourish.utils.ToastUtils;
import com.dradera.nourish.utils.Utils;
import com.dradera.nourish.utils.dialogs.DialogConfirmUtil;
import com.dradera.nourish.view.d.activity.AboutUsActivity;
import com.dradera.nourish.view.d.activity.AddressBusActivity;
import com.dradera.nourish.view.d.activity.MyDiscountActivity;
import com.dradera.nourish.view.d.activity.MyFollowActivity;
import com.dradera.nourish.view.d.activity.MyIntegralActivity;
import com.dradera.nourish.view.d.activity.MyOrderActivity;
import com.dradera.nourish.view.d.activity.NotifyActivity;
import com.dradera.nourish.view.d.activity.ProposalActivity;
import com.dradera.nourish.view.d.activity.UserHomeActivity;
import com.dradera.nourish.view.d.activity.WebViewShareActivity;
import com.dradera.nourish.view.d.bean.MyInforBean;
import com.dradera.nourish.view.d.presenter.DPresenter;
import com.dradera.nourish.view.d.viewer.IMyInforViewer;
import com.dradera.nourish.view.login.activity.LoginActivity;

import io.reactivex.functions.Consumer;

import java.io.Serializable;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

/**
 * Implements OnRefreshListener so the pull gesture reloads the profile, and IMyInforViewer so the
 * presenter can deliver its results to this fragment.
 */
public class OldDFragment extends BaseFragment implements OnRefreshListener, IMyInforViewer {
    private ImageView my_photo;
    private TextView my_phone;
    private TextView my_notify;
    private ImageView my_notify_img;
    private TextView my_invitation;
    private TextView my_discuss;
    private TextView my_reply;
    private SmartRefreshLayout refreshLayout;
    private TextView account_follow;
    private TextView account_tuandui;
    private TextView account_yongjin;
    private TextView account_order;
    private TextView account_youhui;
    private TextView account_jifen;
    private TextView account_address;
    private TextView account_device;
    private TextView account_we;
    private TextView account_opinion;
    private TextView account_share;
    private TextView account_logout;
    /**
     * Built once in initView from ShareUtils defaults, with the launcher icon as image data.
     */
    private ShareParams shareParams;
    /**
     * Assigned in initView, then used by initData and the scan handler, so neither may run before
     * initView.
     */
    private DPresenter presenter;

    public static OldDFragment newInstance(String str) {
        OldDFragment oldDFragment = new OldDFragment();
        Bundle bundle = new Bundle();
        bundle.putString("str", str);
        oldDFragment.setArguments(bundle);

        return oldDFragment;
    }

    @Override
    public void initView(View view) {
        my_photo = view.findViewById(R.id.my_photo);
        // The avatar and the bell icon share the clicks listener, which tells views apart by view
        // id.
        my_photo.setOnClickListener(clicks);
        my_notify_img = view.findViewById(R.id.my_notify_img);
        my_notify_img.setOnClickListener(clicks);

        my_phone = view.findViewById(R.id.my_phone);
        my_notify = view.findViewById(R.id.my_notify);
        my_invitation = view.findViewById(R.id.my_invitation);
        my_discuss = view.findViewById(R.id.my_discuss);
        my_reply = view.findViewById(R.id.my_reply);
        // This must run before any presenter callback, because both callbacks call finishRefresh
        // on refreshLayout.
        initRefresh(view);

        account_follow = view.findViewById(R.id.account_follow);
        account_tuandui = view.findViewById(R.id.account_tuandui);
        account_yongjin = view.findViewById(R.id.account_yongjin);
        account_order = view.findViewById(R.id.account_order);
        account_youhui = view.findViewById(R.id.account_youhui);
        account_jifen = view.findViewById(R.id.account_jifen);
        account_address = view.findViewById(R.id.account_address);
        account_device = view.findViewById(R.id.account_device);
        account_we = view.findViewById(R.id.account_we);
        account_opinion = view.findViewById(R.id.account_opinion);
        account_share = view.findViewById(R.id.account_share);
        account_logout = view.findViewById(R.id.account_logout);

        // All twelve menu rows use the same listener, and each of their ids has its own case in
        // clicks.
        account_follow.setOnClickListener(clicks);
        account_tuandui.setOnClickListener(clicks);
        account_yongjin.setOnClickListener(clicks);
        account_order.setOnClickListener(clicks);
        account_youhui.setOnClickListener(clicks);
        account_jifen.setOnClickListener(clicks);
        account_address.setOnClickListener(clicks);
        account_device.setOnClickListener(clicks);
        account_we.setOnClickListener(clicks);
        account_opinion.setOnClickListener(clicks);
        account_share.setOnClickListener(clicks);
        account_logout.setOnClickListener(clicks);

        // The share data combines ShareUtils' default URL and message with the launcher icon
        // decoded into a bitmap.
        shareParams = new ShareParams();
        shareParams.setShareType(3);
        shareParams.setUrl(ShareUtils.defateUrl);
        shareParams.setText(ShareUtils.shareMsg);
        shareParams.setTitle("轻滋养");
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
        shareParams.setImageData(bitmap);

        // Placeholders until the profile arrives: the cached user_name, with a full-width space as
        // fallback, and zero for each count.
        my_phone.setText(SPUtils.getString("user_name", "　"));
        my_invitation.setText("0");
        my_discuss.setText("0");
        my_reply.setText("0");

        presenter = DPresenter.getInstance();
    }

    private void initRefresh(View view) {
        refreshLayout = view.findViewById(R.id.d_refresh);
        // Only pull-down refresh is on; load-more stays off and no load-more handler exists here.
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(this);
    }

    @Override
    public int initLayout() {
        return R.layout.fragment_d;
    }

    @Override
    public void onResume() {
        // The profile is reloaded each time the fragment resumes, so changes made in an activity
        // opened from here show when the user returns.
        super.onResume();
        initData();
    }

    private void initData() {
        presenter.getMyInfor(this);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        initData();
    }

    @Override
    public void onSuccesssmlogin() {

    }

    @Override
    public void onSuccessMyInfor(MyInforBean mData) {
        // The spinner is stopped before the null check, so it also ends when mData is null.
        refreshLayout.finishRefresh();
        if (mData != null) {
            GlideUtils.setImageCircle(mData.getAvatar(), my_photo);
            // An empty or null name falls back to the cached user_name, and then to a full-width
            // space.
            my_phone.setText(TextUtils.isEmpty(mData.getName()) ? SPUtils.getString("user_name", "　") : mData.getName());
            // Concatenating with "" turns each count into text; if a getter returns an int,
            // passing it straight to setText would be read as a string resource id.
            my_invitation.setText("" + mData.getPost_num());
            my_discuss.setText("" + mData.getPl_num());
            my_reply.setText("" + mData.getHf_num());
            // The badge shows only when is_notice is exactly "1"; any other value, including null,
            // hides it, and calling equals on the literal avoids a null dereference.
            if ("1".equals(mData.getIs_notice())) {
                my_notify.setVisibility(View.VISIBLE);
            } else {
                my_notify.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onFail(String msg) {
        refreshLayout.finishRefresh();
    }


    /**
     * A field initializer runs at construction, so this listener already exists when initView
     * registers it; an id with no matching case does nothing.
     */
    private View.OnClickListener clicks = v -> {
        switch (v.getId()) {
            case R.id.my_photo:
                // The user's own uid is passed as mId to open their own home page.
                startActivity(new Intent(getActivity(), UserHomeActivity.class)
                        .putExtra("mId", NourishApplication.getInstance().getUid()));
                break;
            case R.id.my_notify_img:
                startActivity(new Intent(getActivity(), NotifyActivity.class));
                break;

            case R.id.account_follow:
                startActivity(new Intent(getActivity(), MyFollowActivity.class));
                break;
            case R.id.account_tuandui:
                // The team and commission pages are web pages with the uid in their query string;
                // WebViewShareActivity gets the URL as mUrl and the title as mName.
                String url = String.format("https://203.0.113.10/#/myTeam/?uid=%s", NourishApplication.getInstance().getUid());
                startActivity(new Intent(getActivity(), WebViewShareActivity.class).putExtra("mUrl", url)
                        .putExtra("mName", "我的团队"));
                break;
            case R.id.account_yongjin:
                String mUrl = String.format("https://203.0.113.10/#/?uid=%s", NourishApplication.getInstance().getUid());
                startActivity(new Intent(getActivity(), WebViewShareActivity.class).putExtra("mUrl", mUrl)
                        .putExtra("mName", "我的佣金"));

                break;
            case R.id.account_order:
                // selected_tab 0 opens the order list on its first tab.
                startActivity(new Intent(getActivity(), MyOrderActivity.class).putExtra("selected_tab", 0));
                break;
            case R.id.account_youhui:
                startActivity(new Intent(getActivity(), MyDiscountActivity.class));
                break;
            case R.id.account_jifen:
                startActivity(new Intent(getActivity(), MyIntegralActivity.class));
                break;
            case R.id.account_address:
                startActivity(new Intent(getActivity(), AddressBusActivity.class));
                break;
            case R.id.account_device:
                // RxPermissions emits a single Boolean that is true only when all four permissions
                // are granted, so one denial blocks the scanner.
                new RxPermissions(getActivity())
                        .request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                if (aBoolean) {
                                    Intent intent = new Intent(getActivity(), ScannerActivity.class);
                                    // The scan frame is 250 dp square with 150 dp of top padding,
                                    // each converted to pixels by Utils.dpToPx.
                                    intent.putExtra("scan_frame_width", Utils.dpToPx(250));
                                    intent.putExtra("scan_frame_height", Utils.dpToPx(250));
                                    intent.putExtra("scan_frame_top_padding", Utils.dpToPx(150));
                                    Map<String, Object> options = new HashMap<>();
                                    // This limits scanning to QR codes and four linear barcode
                                    // formats; HashMap implements Serializable, which lets the
                                    // options map travel in the Bundle.
                                    options.put("support_barcode_format", EnumSet.of(BarcodeFormat.QR_CODE, BarcodeFormat.CODE_128, BarcodeFormat.CODE_39, BarcodeFormat.CODE_93, BarcodeFormat.CODABAR));
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("scan_code_type", (Serializable) options);
                                    intent.putExtras(bundle);
                                    intent.putExtra("is_enable_scan_from_pic", true);
                                    // Request code 100 must match the check in onActivityResult,
                                    // or the scanned result is dropped.
                                    startActivityForResult(intent, 100);
                                } else {
                                    // On denial only a toast is shown and no scanner opens.
                                    ToastUtils.showToastApplication("拒绝授权!");
                                }
                            }
                        });
                break;
            case R.id.account_we:
                startActivity(new Intent(getActivity(), AboutUsActivity.class));
                break;
            case R.id.account_opinion:
                startActivity(new Intent(getActivity(), ProposalActivity.class));
                break;
            case R.id.account_share:
                // The share page gets the uid and type "1" as query parameters.
                String app_url = String.format("https://203.0.113.10/#/share/?uid=%s&type=%s", NourishApplication.getInstance().getUid(), "1");
                startActivity(new Intent(getActivity(), WebViewShareActivity.class).putExtra("mUrl", app_url)
                        .putExtra("mName", "分享应用"));
                break;
            case R.id.account_logout:
                // Logout waits for confirmation; the onFail callback is empty, so cancelling
                // changes nothing.
                DialogConfirmUtil.showConfirmDefault(getActivity(), "确定退出吗?", "", new DialogConfirmUtil.OnConfirmCallback() {
                    @Override
                    public void onSuccess(String msg) {
                        // Only these two stored keys are removed here, and the push tag is set to
                        // an empty string.
                        SPUtils.remove("user_id_a");
                        SPUtils.remove("user_ceng");
                        NourishApplication.getInstance().setJpushTag("");
                        // Login is started before MainActivity is finished, so the login screen is
                        // already on its way when MainActivity closes.
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                        AppManager.getAppManager().finishActivity(MainActivity.class);
                    }

                    @Override
                    public void onFail(String msg) {

                    }
                });
                break;
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The scanner started with code 100 returns the device code to bind.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK && data != null) {
            // The scanned text from result_content goes to SmloginRequest with this fragment as
            // the viewer for the reply.
            presenter.SmloginRequest(this, data.getStringExtra("result_content"));
        }
        // super is called for every request code, after the scan result has been handled.
        super.onActivityResult(requestCode, resultCode, data);
    }

}
