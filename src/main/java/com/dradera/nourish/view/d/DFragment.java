/*
 * Shows the signed-in user's profile and account menu, and keeps it current by requesting profile
 * data and a notice indicator on resume, when the fragment is shown again, and on pull-to-refresh.
 * The replies come back through the viewer callbacks, which fill the header, the four counters and
 * the health-level badge. A single click listener routes every menu row to its screen or action.
 * Tapping the header background runs an optional explanation dialog, a permission request, and a
 * gallery pick with a 3:2 crop whose file is uploaded as the new background. The scan row opens a
 * barcode scanner whose result is handed to the presenter in onActivityResult.
 */
package com.dradera.nourish.view.d;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.finalteam.rxgalleryfinal.RxGalleryFinal;
import cn.finalteam.rxgalleryfinal.RxGalleryFinalApi;
import cn.finalteam.rxgalleryfinal.imageloader.ImageLoaderType;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageRadioResultEvent;
import cn.finalteam.rxgalleryfinal.ui.RxGalleryListener;
import cn.finalteam.rxgalleryfinal.ui.base.IRadioImageCheckedListener;
import cn.jiguang.share.android.api.ShareParams;

import com.example.qrcode.ScannerActivity;
import com.google.zxing.BarcodeFormat;
import com.hyphenate.chat.ChatClient;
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
import com.dradera.nourish.utils.LogUtil;
import com.dradera.nourish.utils.SPUtils;
import com.dradera.nourish.utils.ShareUtils;
import com.dradera.nourish.utils.SpUtils1;
import com.dradera.nourish.utils.StatusBarUtil;
import com.dradera.nourish.utils.ToastUtils;
import com.dradera.nourish.utils.Utils;
import com.dradera.nourish.utils.dialogs.DialogConfirmUtil;
import com.dradera.nourish.utils.dialogs.DialogConfirmUtils;
import com.dradera.nourish.view.b.bean.FileBean;
import com.dradera.nourish.view.c.presenter.NumPresenter;
import com.dradera.nourish.view.c.ui.nourish.FuWuActivity;
import com.dradera.nourish.view.c.viewer.NumViewer;
import com.dradera.nourish.view.d.activity.AboutUsActivity;
import com.dradera.nourish.view.d.activity.AccountsSecurityActivity;
import com.dradera.nourish.view.d.activity.AddressBusActivity;
import com.dradera.nourish.view.d.activity.KeChengActivity;
import com.dradera.nourish.view.d.activity.MyDiscountActivity;
import com.dradera.nourish.view.d.activity.MyIntegralActivity;
import com.dradera.nourish.view.d.activity.MyOrderActivity;
import com.dradera.nourish.view.d.activity.NotifyActivity;
import com.dradera.nourish.view.d.activity.ProposalActivity;
import com.dradera.nourish.view.d.activity.ShoppingSouCangActivity;
import com.dradera.nourish.view.d.activity.UserInforEditActivity;
import com.dradera.nourish.view.d.activity.WebViewShareActivity;
import com.dradera.nourish.view.d.bean.MyInforBean;
import com.dradera.nourish.view.d.presenter.DPresenter;
import com.dradera.nourish.view.d.ui.activity.BrowseActivity;
import com.dradera.nourish.view.d.ui.activity.DepositActivity;
import com.dradera.nourish.view.d.ui.activity.NotesActivity;
import com.dradera.nourish.view.d.ui.counselor.CounselorActivity;
import com.dradera.nourish.view.d.ui.foucs.MyFoucsActivity;
import com.dradera.nourish.view.d.viewer.IMyInforViewer;
import com.dradera.nourish.view.login.activity.LoginActivity;
import com.dradera.nourish.view.login.viewer.IPublicViewer;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.Serializable;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

/**
 * Acts as the refresh listener and as both viewer interfaces, so the presenters and the refresh
 * layout report back to this same instance.
 */
public class DFragment extends BaseFragment implements OnRefreshListener, IMyInforViewer, NumViewer {
    /**
     * Rows for the posts, replies/browse history and drafts entries; each one opens its list
     * screen through the shared click listener.
     */
    private LinearLayout lin_my_invitation, lin_my_reply, lin_my_cg;
    private LinearLayout lin_my_discuss;
    private TextView my_phone, my_notify;
    /**
     * Counter texts set to "0" in initView and overwritten with server values in onSuccessMyInfor.
     */
    private TextView my_invitation, my_discuss, my_reply, my_cg;

    /**
     * Built once in initView with the default share URL, message, title and the launcher icon as
     * image data.
     */
    private ShareParams shareParams;

    /**
     * Account menu rows; each one is registered with the shared click listener in initView and
     * matched by view id in onClick.
     */
    private TextView account_jifen, account_brokerage, tv_healthleve, account_we, account_youhui, account_logout, account_opinion, account_tuandui, account_yongjin, account_follow,
            account_share, account_order, account_address, account_anquan, account_shoucang, account_kecheng;
    private TextView account_guwen, account_device;

    private View user_home_ll;
    private ImageView user_home_imgbg;

    /**
     * Pull-to-refresh container; onSuccessMyInfor and onFail both call finishRefresh, so the
     * spinner stops whether the profile request succeeds or fails.
     */
    private SmartRefreshLayout refreshLayout;

    private ImageView my_photo, my_notify_img;

    /**
     * Shared presenter instance; it must be assigned before initData or onActivityResult runs,
     * because both call it without a null check.
     */
    private DPresenter presenter;
    /**
     * Starts true and is set false or true by onHiddenChanged as the fragment is hidden or shown.
     */
    private boolean mUserVisibleHint = true;

    /**
     * Stores the given string under the "str" key of the arguments bundle, which Android keeps
     * when it recreates the fragment.
     */
    public static DFragment newInstance(String str) {
        DFragment newFragment = new DFragment();
        Bundle bundle = new Bundle();
        bundle.putString("str", str);
        newFragment.setArguments(bundle);
        return newFragment;
    }

    @Override
    public int initLayout() {
        return R.layout.fragment_new_d;

    }

    @Override
    public void initView(View rootView) {
        // The header container gets top padding equal to the status bar height further down.
        user_home_ll = rootView.findViewById(R.id.user_home_ll);
        user_home_imgbg = rootView.findViewById(R.id.user_home_imgbg);


        account_anquan = rootView.findViewById(R.id.account_anquan);
        account_kecheng = rootView.findViewById(R.id.account_kecheng);
        lin_my_invitation = rootView.findViewById(R.id.lin_my_invitation);
        lin_my_reply = rootView.findViewById(R.id.lin_my_reply);
        lin_my_cg = rootView.findViewById(R.id.lin_my_cg);
        tv_healthleve = rootView.findViewById(R.id.tv_healthleve);

        lin_my_discuss = rootView.findViewById(R.id.lin_my_discuss);

        my_photo = rootView.findViewById(R.id.my_photo);
        // All clickable views share the single clicks listener, which tells them apart by view id.
        my_photo.setOnClickListener(clicks);

        lin_my_cg.setOnClickListener(clicks);
        lin_my_discuss.setOnClickListener(clicks);
        my_notify_img = rootView.findViewById(R.id.my_notify_img);
        my_notify_img.setOnClickListener(clicks);

        my_phone = rootView.findViewById(R.id.my_phone);
        my_notify = rootView.findViewById(R.id.my_notify);
        my_invitation = rootView.findViewById(R.id.my_invitation);
        my_discuss = rootView.findViewById(R.id.my_discuss);
        my_reply = rootView.findViewById(R.id.my_reply);
        my_cg = rootView.findViewById(R.id.my_cg);
        // Must run before the first request completes, since the success and failure callbacks
        // call refreshLayout.finishRefresh().
        initRefresh(rootView);

        account_shoucang = rootView.findViewById(R.id.account_shoucang);
        account_brokerage = rootView.findViewById(R.id.account_brokerage);
        account_follow = rootView.findViewById(R.id.account_follow);//关注
        account_tuandui = rootView.findViewById(R.id.account_tuandui);//我的团队
        account_guwen = rootView.findViewById(R.id.account_guwen);//顾问申请
        account_yongjin = rootView.findViewById(R.id.account_yongjin);//我的佣金
        account_order = rootView.findViewById(R.id.account_order);//我的订单
        account_youhui = rootView.findViewById(R.id.account_youhui);//优惠卷
        account_jifen = rootView.findViewById(R.id.account_jifen);//我的积分
        account_address = rootView.findViewById(R.id.account_address);//收货地址
        account_device = rootView.findViewById(R.id.account_device);
        account_we = rootView.findViewById(R.id.account_we);//关于我们
        account_opinion = rootView.findViewById(R.id.account_opinion);//建议与反馈
        account_share = rootView.findViewById(R.id.account_share);//分享应用
        account_logout = rootView.findViewById(R.id.account_logout);//退出登录


        account_follow.setOnClickListener(clicks);
        account_tuandui.setOnClickListener(clicks);
        account_guwen.setOnClickListener(clicks);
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

        account_brokerage.setOnClickListener(clicks);
        lin_my_invitation.setOnClickListener(clicks);
        lin_my_reply.setOnClickListener(clicks);
        account_anquan.setOnClickListener(clicks);//账号安全
        account_shoucang.setOnClickListener(clicks);
        user_home_imgbg.setOnClickListener(clicks);
        account_kecheng.setOnClickListener(clicks);
        // Pushes the header content down by the status bar height so it is not drawn under the
        // status bar.
        user_home_ll.setPadding(0, StatusBarUtil.statusBarHeight, 0, 0);
        /* 分享相关 */
        shareParams = new ShareParams();
        shareParams.setShareType(3);
        shareParams.setUrl(ShareUtils.defateUrl);
        shareParams.setText(ShareUtils.shareMsg);
        shareParams.setTitle("轻滋养");
        // Decodes the launcher icon into a bitmap that is attached as the share image.
        Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
        shareParams.setImageData(bmp);


        // Shows the locally stored user name until the profile reply arrives; when nothing is
        // stored it falls back to one full-width space instead of an empty string.
        my_phone.setText(SPUtils.getString("user_name", "　"));
        // Placeholders until onSuccessMyInfor replaces them with the counts from the server.
        my_invitation.setText("0");
        my_discuss.setText("0");
        my_reply.setText("0");
        my_cg.setText("0");


        // Fetched last; every listener above only uses the presenter when it fires, so it is
        // already set by then.
        presenter = DPresenter.getInstance();

    }

    /**
     * Enables pull-down refresh only; load-more stays off, and each pull calls onRefresh on this
     * fragment.
     */
    private void initRefresh(View rootView) {
        refreshLayout = rootView.findViewById(R.id.d_refresh);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(false);//是否启用上拉加载功能
        refreshLayout.setOnRefreshListener(this);

    }

    /**
     * With show/hide transactions onResume does not fire again, so data is reloaded here each time
     * the fragment becomes visible; hiding only clears the flag.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            mUserVisibleHint = false;

            LogUtil.iYx("不可见");
        } else {
            initData();
            mUserVisibleHint = true;

            LogUtil.iYx("可见");
        }
    }

    /**
     * Reloads on every resume, which also covers returning from any screen opened from this menu.
     */
    @Override
    public void onResume() {
        super.onResume();
        initData();
    }

    /**
     * Starts two independent requests, the profile and the notice indicator; their results arrive
     * later through onSuccessMyInfor, onSuccessHome or onFail on this fragment, in whatever order
     * they finish.
     */
    private void initData() {
        presenter.getMyInfor(this);
        NumPresenter.getInstance().get(this);

    }

    /**
     * A pull-down simply reruns the same two requests; the spinner stops once the profile callback
     * arrives.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        initData();

    }

    /**
     * Fills the header from the profile reply and picks the menu label and badge from the health
     * level.
     */
    @Override
    public void onSuccessMyInfor(MyInforBean mData) {
        // Stopped before the null check, so the spinner ends even when the reply carries no data.
        refreshLayout.finishRefresh();
        if (mData != null) {
            GlideUtils.setImageCircle(mData.getAvatar(), my_photo);
            GlideUtils.setImages(mData.getImage(), user_home_imgbg);
            // An empty server name falls back to the stored name, and after that to the full-width
            // space.
            my_phone.setText(TextUtils.isEmpty(mData.getName()) ? SPUtils.getString("user_name", "　") : mData.getName());
            // Prepending "" turns each count into a String, so setText shows it as text; an int
            // argument would instead be looked up as a string resource id.
            my_invitation.setText("" + mData.mypostnum);
            my_discuss.setText("" + mData.myscnum);
            my_reply.setText("" + mData.myviewnum);
            my_cg.setText("" + mData.mycaognum);
            // Only "1" makes the advisor row visible; any other value leaves its visibility as the
            // layout or an earlier reply set it.
            if (mData.is_show.equals("1")){
                // 调养师
                account_guwen.setVisibility(View.VISIBLE);
            }
            // Levels "1" to "4" show a rank badge and label the row as the benefits page, while
            // "0" hides the badge and labels it as the application entry. For example, "3" shows
            // the senior badge. Any other value matches no case and leaves both views unchanged.
            switch (mData.getHealthlevel()) {
                case "4":
                    account_guwen.setText("调养师权益说明");
                    tv_healthleve.setText("首席调养师");
                    tv_healthleve.setVisibility(View.VISIBLE);
                    break;
                case "3":
                    account_guwen.setText("调养师权益说明");
                    tv_healthleve.setText("高级调养师");
                    tv_healthleve.setVisibility(View.VISIBLE);
                    break;
                case "2":
                    account_guwen.setText("调养师权益说明");
                    tv_healthleve.setText("中级调养师");
                    tv_healthleve.setVisibility(View.VISIBLE);
                    break;
                case "1":
                    account_guwen.setText("调养师权益说明");
                    tv_healthleve.setText("初级调养师");
                    tv_healthleve.setVisibility(View.VISIBLE);
                    break;
                case "0":
                    account_guwen.setText("调养师申请入口");
                    tv_healthleve.setVisibility(View.GONE);
                    break;
            }
        }

    }

    @Override
    public void onSuccesssmlogin() {

    }

    /**
     * A non-empty string shows the notice indicator next to the bell; null or an empty string
     * hides it.
     */
    @Override
    public void onSuccessHome(String mList) {
        if (!TextUtils.isEmpty(mList)) {
            my_notify.setVisibility(View.VISIBLE);
        } else {
            my_notify.setVisibility(View.GONE);

        }

    }

    /**
     * Only stops the spinner; the views keep the values from the last successful load.
     */
    @Override
    public void onFail(String str) {
        refreshLayout.finishRefresh();
    }

    /* 我的界面点击事件 */
    private View.OnClickListener clicks = new View.OnClickListener() {

        // Routes each tap by view id; a view with no matching case does nothing.
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                // The "dingwei" key records that the explanation dialog was confirmed once. Until
                // then every tap shows the dialog first, and cancelling leaves the key unset, so
                // the dialog appears again on the next tap.
                case R.id.user_home_imgbg://背景
                    //判断是否第一次开启相机权限
                    if (TextUtils.isEmpty(SPUtils.getString("dingwei", ""))) {
                        DialogConfirmUtil.showConfirmDefault(getActivity(), "相机/存储空间/拍摄照片/录音权限说明", "用于拍照视频,拍摄照片上传拍照视频场景中读取和写入相册和文件内容",
                                new com.dradera.nourish.utils.dialogs.DialogConfirmUtil.OnConfirmCallback() {
                                    @Override
                                    public void onSuccess(String v) {
                                        // Saved before the permission request, so later taps skip
                                        // the dialog even if the user then denies the permissions.
                                        SPUtils.put("dingwei", "1");
                                        requestPermission();
                                    }

                                    @Override
                                    public void onFail(String v) {

                                    }
                                });
                    } else {
                        requestPermission();
                    }
                    break;
                case R.id.my_photo://头像
                    startActivity(new Intent(getActivity(), UserInforEditActivity.class));
                    break;
                case R.id.my_notify_img://通知
                    startActivity(new Intent(getActivity(), NotifyActivity.class));
                    break;
                case R.id.lin_my_invitation://我的帖子
                    // The same notes screen serves three lists, chosen by the "id" extra: 0 here,
                    // 1 for the discuss row and 2 for drafts.
                    startActivity(new Intent(getActivity(), NotesActivity.class).putExtra("id", 0));
                    break;
                case R.id.lin_my_discuss:
                    startActivity(new Intent(getActivity(), NotesActivity.class).putExtra("id", 1));

                    break;
                case R.id.lin_my_reply://最近浏览
                    startActivity(new Intent(getActivity(), BrowseActivity.class));
                    break;
                case R.id.lin_my_cg://草稿
                    startActivity(new Intent(getActivity(), NotesActivity.class).putExtra("id", 2));

                    break;
                case R.id.account_order://订单
                    // Opens the order screen on its first tab.
                    startActivity(new Intent(getActivity(), MyOrderActivity.class).putExtra("selected_tab", 0));

                    break;
                case R.id.account_logout://退出登录
                    // Logout waits for confirmation; cancelling does nothing.
                    DialogConfirmUtil.showConfirmDefault(getActivity(), "确定退出吗?", "", new com.dradera.nourish.utils.dialogs.DialogConfirmUtil.OnConfirmCallback() {
                        @Override
                        public void onSuccess(String v) {
                            // Signs out of the chat client, removes the stored user id, level and
                            // name, and clears the push tag before switching screens.
                            ChatClient.getInstance().logout(false, null);
                            SPUtils.remove("user_id_a");
                            SPUtils.remove("user_ceng");
                            SPUtils.remove("user_name");
                            NourishApplication.getInstance().setJpushTag("");
                            // The login screen is started before MainActivity, which hosts this
                            // fragment, is finished, so there is a screen to land on.
                            startActivity(new Intent(getActivity(), LoginActivity.class));
                            AppManager.getAppManager().finishActivity(MainActivity.class);


                        }

                        @Override
                        public void onFail(String v) {

                        }
                    });
                    break;
                case R.id.account_anquan://账号安全
                    startActivity(new Intent(getActivity(), AccountsSecurityActivity.class));
                    break;
                case R.id.account_brokerage:
                    startActivity(new Intent(getActivity(), DepositActivity.class));
                    break;
                // When the "luyin" key in SpUtils1 is "1", the permissions are requested right
                // away. Otherwise a custom explanation dialog comes first and the request runs
                // only after its ok button. A full grant stores "1", so later taps skip the
                // dialog.
                case R.id.account_device://扫描二维码
                    // Created per tap from the host activity and captured by the dialog's ok
                    // listener below.
                    RxPermissions rxPermissions=new RxPermissions(getActivity());
                    if ((SpUtils1.getString("luyin", "")).equals("1")) {
                        rxPermissions
                                .request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO)
                                .subscribe(new Consumer<Boolean>() {
                                    @Override
                                    public void accept(Boolean aBoolean) throws Exception {
                                        // RxPermissions emits one boolean that is true only when
                                        // all four permissions are granted.
                                        if (aBoolean) {
                                            SpUtils1.putString("luyin","1");
                                            Intent intent = new Intent(getActivity(), ScannerActivity.class);
                                            // Scanner frame geometry in pixels: a 250dp square
                                            // placed 150dp from the top, converted for the current
                                            // screen density.
                                            intent.putExtra("scan_frame_width", Utils.dpToPx(250));
                                            intent.putExtra("scan_frame_height", Utils.dpToPx(250));
                                            intent.putExtra("scan_frame_top_padding", Utils.dpToPx(150));
                                            Map<String, Object> hints = new HashMap<>();
                                            // Accepts QR codes plus four one-dimensional barcode
                                            // formats; the set is passed in a map under
                                            // "support_barcode_format".
                                            EnumSet<BarcodeFormat> barcodeFormatEnumSet = EnumSet.of(BarcodeFormat.QR_CODE, BarcodeFormat.CODE_128, BarcodeFormat.CODE_39, BarcodeFormat.CODE_93, BarcodeFormat.CODABAR);
                                            hints.put("support_barcode_format", barcodeFormatEnumSet); //设置码的格式
                                            Bundle bundle = new Bundle();
                                            // The cast succeeds because HashMap implements
                                            // Serializable, so the hints map can go into the
                                            // bundle.
                                            bundle.putSerializable("scan_code_type", (Serializable) hints);
                                            intent.putExtras(bundle);
                                            // Also lets the scanner decode a code from a picture.
                                            intent.putExtra("is_enable_scan_from_pic", true);
                                            // The result comes back to onActivityResult with this
                                            // request code.
                                            startActivityForResult(intent, REQ_QR_CODE_BIND);
                                        } else {
                                            // Oups permission denied
                                            ToastUtils.showToastApplication("拒绝授权!");
                                        }
                                    }
                                });
                    } else {
                        // Explanation dialog shown before the first permission request; "no" only
                        // dismisses it.
                        final Dialog dialog = new Dialog(getActivity());
                        dialog.setContentView(R.layout.dialog);
                        final TextView no = dialog.findViewById(R.id.no);
                        final TextView ok = dialog.findViewById(R.id.ok);
                        dialog.show();
                        no.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The dialog is dismissed before the request, so the system
                                // permission prompt is not shown on top of it.
                                dialog.dismiss();
                                rxPermissions
                                        .request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO)
                                        .subscribe(new Consumer<Boolean>() {
                                            @Override
                                            public void accept(Boolean aBoolean) throws Exception {
                                                // Same grant handling as the direct branch above:
                                                // store "1", then open the scanner with identical
                                                // settings.
                                                if (aBoolean) {
                                                    SpUtils1.putString("luyin","1");
                                                    Intent intent = new Intent(getActivity(), ScannerActivity.class);
                                                    intent.putExtra("scan_frame_width", Utils.dpToPx(250));
                                                    intent.putExtra("scan_frame_height", Utils.dpToPx(250));
                                                    intent.putExtra("scan_frame_top_padding", Utils.dpToPx(150));
                                                    Map<String, Object> hints = new HashMap<>();
                                                    EnumSet<BarcodeFormat> barcodeFormatEnumSet = EnumSet.of(BarcodeFormat.QR_CODE, BarcodeFormat.CODE_128, BarcodeFormat.CODE_39, BarcodeFormat.CODE_93, BarcodeFormat.CODABAR);
                                                    hints.put("support_barcode_format", barcodeFormatEnumSet); //设置码的格式
                                                    Bundle bundle = new Bundle();
                                                    bundle.putSerializable("scan_code_type", (Serializable) hints);
                                                    intent.putExtras(bundle);
                                                    intent.putExtra("is_enable_scan_from_pic", true);
                                                    startActivityForResult(intent, REQ_QR_CODE_BIND);
                                                } else {
                                                    // Oups permission denied
                                                    ToastUtils.showToastApplication("拒绝授权!");
                                                }
                                            }
                                        });
                            }
                        });


                    }



                    break;
                case R.id.account_follow://关注
                    startActivity(new Intent(getActivity(), MyFoucsActivity.class));

                    break;
                case R.id.account_guwen://顾问申请菜单
                    // When "user_gw" is "1", or unset because the default is "1", a notice asks
                    // the user to read the recruitment standard and confirming opens the service
                    // page with type "1". Any other stored value goes straight to the counselor
                    // screen.
                    if (((String)SPUtils.get("user_gw","1")).equals("1")){
                        DialogConfirmUtils.showConfirmDefault(getActivity(), "温馨提示", "申请健康顾问请先阅读\n《健康顾问招募标准》", new DialogConfirmUtils.OnConfirmCallback() {
                            @Override
                            public void onSuccess(String v) {
                                startActivity(new Intent(getActivity(), FuWuActivity.class).putExtra("type","1"));

                            }

                            @Override
                            public void onFail(String v) {
                            }
                        });
                    }else {
                        startActivity(new Intent(getActivity(), CounselorActivity.class));
                    }
                    break;
                case R.id.account_jifen://我的积分
                    startActivity(new Intent(getActivity(), MyIntegralActivity.class));
                    break;
                case R.id.account_kecheng://我的课程
                    startActivity(new Intent(getActivity(), KeChengActivity.class));
                    break;
                case R.id.account_share://分享应用
                    // The query string carries the current uid and type=1; for uid 42 it ends in
                    // "?uid=42&type=1". The page opens in the web share screen under the given
                    // title.
                    String url = "https://203.0.113.10/#/share/?uid=" + NourishApplication.getInstance().getUid() + "&type=" + "1";
                    startActivity(new Intent(getActivity(), WebViewShareActivity.class).putExtra("mUrl", url).putExtra("mName", "分享应用"));
                    break;
                case R.id.account_shoucang://购物收藏
                    startActivity(new Intent(getActivity(), ShoppingSouCangActivity.class));
                    break;
                case R.id.account_tuandui://我的团队
                    String name1 = "我的分享";
                    // Team page in the same web screen, keyed only by the current uid.
                    String url1 = "https://203.0.113.10/#/myTeam/?uid=" + NourishApplication.getInstance().getUid();
                    startActivity(new Intent(getActivity(), WebViewShareActivity.class).putExtra("mUrl", url1).putExtra("mName", name1));

                    break;
                case R.id.account_we://关于我们
                    startActivity(new Intent(getActivity(), AboutUsActivity.class));
                    break;
                case R.id.account_yongjin://我的佣金
                    String name3 = "我的红包";
                    // Same pattern for the red-packet page: the uid goes in the query and the
                    // title goes in "mName".
                    String url3 = "https://203.0.113.10/#/?uid=" + NourishApplication.getInstance().getUid();
                    startActivity(new Intent(getActivity(), WebViewShareActivity.class).putExtra("mUrl", url3).putExtra("mName", name3));

                    break;
                case R.id.account_youhui://优惠卷
                    startActivity(new Intent(getActivity(), MyDiscountActivity.class));

                    break;
                case R.id.account_address://收货地址
                    startActivity(new Intent(getActivity(), AddressBusActivity.class));
                    break;
                case R.id.account_opinion://建议与反馈
                    startActivity(new Intent(getActivity(), ProposalActivity.class));

                    break;
            }

        }

    };
    /**
     * Request code that ties the scanner launch to its result in onActivityResult.
     */
    private static final int REQ_QR_CODE_BIND = 100;

    /**
     * Holds the cropped file path from cropAfter so the upload success callback can delete that
     * local file.
     */
    private FileBean bgData;

    /**
     * Only a scanner result with RESULT_OK and non-null data is acted on: its "result_content"
     * string goes to the presenter's scan-login request. The superclass is called in every case.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.i("qrscan", requestCode + "==onActivityResult: " + resultCode + data);
        if (requestCode == REQ_QR_CODE_BIND) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    String content = data.getStringExtra("result_content");
                    Log.i("qrscan", "==EXTRA_RESULT_CONTENT: " + content);
                    presenter.SmloginRequest(this,content);
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }





    /**
     * Requested through the fragment. The gallery opens only when storage and camera are all
     * granted; otherwise a denial toast is shown.
     */
    public void requestPermission() {
        new RxPermissions(this)
                .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            openRadioImage();
                        } else {
                            // Oups permission denied
                            ToastUtils.showToastApplication("拒绝授权!");

                        }
                    }
                });
    }

    /**
     * Sets the folder name "images" on external storage for saved and cropped images.
     */
    private void setPath() {
        // 设置保存在 /sdcard/{path}
        RxGalleryFinalApi.setImgSaveRxSDCard("images");
        // 裁剪功能 设置保存在 /sdcard/{path}
        RxGalleryFinalApi.setImgSaveRxCropSDCard("images");

    }

    /**
     * Registers the crop listener before opening the gallery, so the cropped result reaches this
     * fragment. The picker allows a single image with cropping, and the crop is what gets
     * uploaded.
     */
    private void openRadioImage() {
        //监听选择图片
        RxGalleryListener.getInstance().setRadioImageCheckedListener(new IRadioImageCheckedListener() {
            @Override
            public void cropAfter(Object t) {
                // The listener receives the cropped file's path as an Object; toString() gives the
                // path string used for the upload and the later delete.
                LogUtil.iYx("-----裁切完毕：" + t.toString());
                LogUtil.iYx("-----File---" + new File(t.toString()));
                bgData = new FileBean();
                bgData.setUrls(t.toString());
                // Uploads the cropped file as the profile background. On failure the server
                // message is shown and the local file is kept.
                presenter.updateUserHomeBg(bgData, new IPublicViewer() {
                    @Override
                    public void onSuccess(String s) {
                        ToastUtils.showToastApplication("修改成功");
                        // Calling onResume reruns initData, so the header reloads and shows the
                        // new background.
                        DFragment.this.onResume();
                        // A failed delete is only logged and does not undo the successful upload.
                        try {
                            Utils.deleteImage(bgData.getUrls());
                        } catch (Exception e) {
                            LogUtil.iYx("UserHomeActivity删除指定路径图片失败");
                        }
                    }

                    @Override
                    public void onFail(String s) {
                        ToastUtils.showToastApplication(s);
                    }
                });
            }


            @Override
            public boolean isActivityFinish() {
                return true;
            }
        });
        RxGalleryFinal.with(getActivity())
                .image()
                .radio()
                .crop()//单图才有切割功能
                .cropWithAspectRatio(3.0f, 2.0f)//单图才有切割功能
                .imageLoader(ImageLoaderType.PICASSO)
                .subscribe(new RxBusResultDisposable<ImageRadioResultEvent>() {
                    @Override
                    protected void onEvent(ImageRadioResultEvent imageRadioResultEvent) throws Exception {
                        // Only logs the original path of the picked image; the upload happens in
                        // cropAfter once cropping is done.
                        LogUtil.iYx("-----选中了图片路径：" + imageRadioResultEvent.getResult().getOriginalPath());
                    }
                })
                .openGallery();
    }

}
