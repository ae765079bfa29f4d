/*
 * Builds the app's home screen. initView sizes the banner container and may start a first-run
 * guide overlay. onResume, unhiding and pull-to-refresh ask HomePresenter for home content.
 * onResume and unhiding also ask NumPresenter for the notification badge text, and the results
 * come back through the two onSuccessHome overloads and onFail. The home payload fills the image
 * banner and four NoScrollListView lists, including shop goods copied into the shopping module's
 * bean type. onViewClicked sends each tapped entry to its screen, to a WeChat customer-service
 * chat, or through a chain of preference flags, agreement and permission checks before the
 * camera-video screen. The "user_tip" preference ties the guide overlay to the visibility of line1
 * and linConsul.
 */
package com.dradera.nourish.view.c;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.rmondjone.camera.PermissionUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.dradera.nourish.NourishApplication;
import com.dradera.nourish.R;
import com.dradera.nourish.base.BaseFragment;
import com.dradera.nourish.common.GlideImageLoader;
import com.dradera.nourish.utils.LogUtil;
import com.dradera.nourish.utils.SPUtils;
import com.dradera.nourish.utils.SpUtils1;
import com.dradera.nourish.utils.Utils;
import com.dradera.nourish.utils.dialogs.DialogConfirmUtil;
import com.dradera.nourish.utils.dialogs.DialogConfirmUtils;
import com.dradera.nourish.view.a.bean.NewShoppingBean;
import com.dradera.nourish.view.c.activity.NourishNext1Activity;
import com.dradera.nourish.view.c.activity.NourishNext4Activity;
import com.dradera.nourish.view.c.activity.NourishNext7Activity;
import com.dradera.nourish.view.c.bean.HomeBean;
import com.dradera.nourish.view.c.bean.NourishUserBean;
import com.dradera.nourish.view.c.presenter.HomePresenter;
import com.dradera.nourish.view.c.presenter.NumPresenter;
import com.dradera.nourish.view.c.ui.activity.SearchActivity;
import com.dradera.nourish.view.c.ui.adapter.ConsultAdapter;
import com.dradera.nourish.view.c.ui.adapter.EvaluateAdapter;
import com.dradera.nourish.view.c.ui.adapter.HelthAdapter;
import com.dradera.nourish.view.c.ui.adapter.NewShoppAdapter;
import com.dradera.nourish.view.c.ui.consultation.ConsultationActivity;
import com.dradera.nourish.view.c.ui.hall.HealthLectureHallActivity;
import com.dradera.nourish.view.c.ui.health.HealthReportOneActivity;
import com.dradera.nourish.view.c.ui.nourish.FuWuActivity;
import com.dradera.nourish.view.c.ui.nourish.cameravideo.CameraVideoActivity;
import com.dradera.nourish.view.c.viewer.HomeViewer;
import com.dradera.nourish.view.c.viewer.NumViewer;
import com.dradera.nourish.view.d.activity.NotifyActivity;
import com.dradera.nourish.widget.Banner;
import com.dradera.nourish.widget.GuideView;
import com.dradera.nourish.widget.NoScrollListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 这个是首页
 */
public class CFragment extends BaseFragment implements OnRefreshLoadMoreListener, HomeViewer, NumViewer {


    @BindView(R.id.tv_consul_li)
    TextView tvConsulLi;
    @BindView(R.id.tv_consultation)
    TextView tvConsultation;
    @BindView(R.id.tv_hat)
    TextView tvHat;
    @BindView(R.id.tv_health)
    TextView tvHealth;
    @BindView(R.id.line1)
    RelativeLayout line1;
    @BindView(R.id.listview)
    NoScrollListView listview;
    @BindView(R.id.consult_listview)
    NoScrollListView consultListview;
    @BindView(R.id.evaluate_listview)
    NoScrollListView evaluateListview;
    @BindView(R.id.fo_listview)
    NoScrollListView foListview;
    @BindView(R.id.search_tv)
    TextView searchTv;
    @BindView(R.id.my_notify)
    TextView myNotify;
    @BindView(R.id.my_notify_img)
    ImageView myNotifyImg;
    @BindView(R.id.cancel_tv)
    TextView cancelTv;
    @BindView(R.id.home_banner)
    Banner homeBanner;
    @BindView(R.id.tv_anli)
    TextView tvAnli;
    @BindView(R.id.relads)
    RelativeLayout relads;
    @BindView(R.id.iv_c1)
    TextView ivC1;
    @BindView(R.id.iv_c2)
    TextView ivC2;
    @BindView(R.id.iv_c3)
    TextView ivC3;
    @BindView(R.id.iv_c4)
    TextView ivC4;
    @BindView(R.id.rl_one)
    RelativeLayout rlOne;
    @BindView(R.id.rl_two)
    RelativeLayout rlTwo;
    @BindView(R.id.scrollable)
    ScrollView scrollable;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rel)
    RelativeLayout rel;
    @BindView(R.id.tv_bg)
    TextView tvBg;
    @BindView(R.id.tv_jiankang)
    TextView tvJiankang;
    @BindView(R.id.lin_lay)
    LinearLayout linLay;
    @BindView(R.id.newline1)
    LinearLayout newline1;
    @BindView(R.id.lin_consul)
    LinearLayout linConsul;
    @BindView(R.id.lin_consuls)
    LinearLayout linConsuls;
    /**
     * Image strings for the banner, rebuilt from each home payload in onSuccessHome and handed to
     * homeBanner by setBanner.
     */
    private List<String> banners = new ArrayList<String>();

    /**
     * A single NourishUserBean reused for every click on iv_c1 to iv_c3; only its mType is changed
     * before it is passed as the "mNourish" extra.
     */
    private NourishUserBean mData;
    /**
     * Screen width in pixels, captured once in initView; it drives both the banner container size
     * and the guide arrow offsets via itemwidth.
     */
    private int width;
    private int height;

    /**
     * Tracks whether the fragment is currently shown, flipped by onHiddenChanged; it starts true
     * because a new fragment begins visible.
     */
    private boolean mUserVisibleHint = true;

    /**
     * Factory that stores the given text in the fragment arguments under the key "str", so the
     * value survives the fragment being recreated by the system.
     */
    public static CFragment newInstance(String content) {
        CFragment fragment = new CFragment();
        Bundle args = new Bundle();
        args.putString("str", content);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int initLayout() {
        return R.layout.fragment_c;
    }

    /**
     * Runs with the layout inflated and views bound, so rel, line1 and linConsul are usable here.
     */
    @Override
    public void initView(View v) {
        WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        width = wm.getDefaultDisplay().getWidth();
        height = wm.getDefaultDisplay().getHeight();
        // Forces the banner container to full screen width with a fixed 344:150 aspect ratio, so
        // the banner height scales with the device.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rel.getLayoutParams();
        layoutParams.width = width;
        // Integer division truncates; for a 1080 px wide screen the height is 1080 * 150 / 344 =
        // 162000 / 344 = 470 px.
        layoutParams.height = width * 150 / 344;
        rel.setLayoutParams(layoutParams);
        mData = new NourishUserBean();
        // "user_tip" defaults to "1", so on a fresh install the guide runs; every dismiss path in
        // setGuideView5 writes "-1", which skips this block on later views.
        String user_tip = (String) SPUtils.get("user_tip", "1");
        if (!user_tip.equals("-1")) {
            // line1 and linConsul stay hidden while the guide is up; setGuideView5's dismiss
            // handlers make them visible again.
            line1.setVisibility(View.GONE);
            linConsul.setVisibility(View.GONE);
            // Width of one of four equal columns after 30 dp of side padding; if dpToPx(30) gives
            // 90 px on a 1080 px screen, itemwidth is 990 / 4 = 247 px (truncated).
            itemwidth = (width - Utils.dpToPx(30)) / 4;
            setGuideView5();
        }

    }

    /**
     * Reloads the home data and the badge each time the fragment resumes, so returning from a
     * child activity shows fresh content.
     */
    @Override
    public void onResume() {
        super.onResume();
        // The listener is (re)attached here rather than in initView, so refresh callbacks are only
        // wired once the fragment is resumed.
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // Marks load-more as exhausted at once; the screen only supports pull-to-refresh, and
        // onLoadMore does nothing.
        refreshLayout.finishLoadMoreWithNoMoreData();
        HomePresenter.getInstance().getHome(this);
        NumPresenter.getInstance().get(this);
    }

    /**
     * Fragments swapped by show/hide do not get onResume, so data is reloaded here when the
     * fragment becomes visible again.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            mUserVisibleHint = false;
            LogUtil.iYx("不可见");
        } else {
            HomePresenter.getInstance().getHome(this);
            NumPresenter.getInstance().get(this);
            mUserVisibleHint = true;
            LogUtil.iYx("可见");
        }
    }


    /**
     * Reconfigures and restarts the banner with the current banners list; onSuccessHome calls it
     * after every successful load, so each refresh restarts the carousel from scratch.
     */
    private void setBanner() {
        // Style 1 and, below, indicator gravity 6 are passed straight to the Banner widget; their
        // meaning lives in that widget.
        homeBanner.setBannerStyle(1);
        //设置图片加载器
        homeBanner.setImageLoader(new GlideImageLoader());
        //设置图片链接
        homeBanner.setImages(banners);
        //设置banner动画效果
        homeBanner.setBannerAnimation(Transformer.Default);

        //设置自动轮播
        homeBanner.isAutoPlay(true);
        //设置轮播时间
        homeBanner.setDelayTime(3000);
        //设置指示器位置（当banner模式中有指示器时）
        homeBanner.setIndicatorGravity(6);

        // A listener is registered but taps on a slide have no effect.
        homeBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
            }
        });
        //开始调用banner
        homeBanner.start();
    }


    /**
     * Column width in pixels set in initView; the guide arrow margins in setGuideView and
     * setGuideView5 are computed from it, so it must be set before either runs.
     */
    int itemwidth;

    private GuideView guideView1;
    private GuideView guideView2;
    private GuideView guideView3;
    private GuideView guideView4;
    private GuideView guideView5;
    /**
     * Counts how many times the user advanced through the guide with a "next" button; each step
     * handler increments it.
     */
    int step = 1;

    /**
     * Single ButterKnife click handler for all the listed views; ids not in the switch fall to
     * default and do nothing.
     */
    @OnClick({R.id.search_tv, R.id.cancel_tv, R.id.my_notify_img, R.id.tv_health, R.id.tv_consultation, R.id.tv_consul_li, R.id.tv_hat, R.id.iv_c1, R.id.iv_c2, R.id.iv_c3, R.id.iv_c4})
    public void onViewClicked(View v) {
        switch (v.getId()) {

            case R.id.tv_health:
                startActivity(new Intent(getActivity(), HealthReportOneActivity.class));
                break;
            case R.id.my_notify_img:
                startActivity(new Intent(getActivity(), NotifyActivity.class));
                break;
            // Opens a WeChat customer-service chat by building an IWXAPI for the configured app id
            // and sending a WXOpenCustomerServiceChat request with the corp id and service URL;
            // nothing is checked about the result of sendReq.
            case R.id.tv_consultation://微信客服
                IWXAPI api;
                api = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID");
                WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
                req.corpId = "YOUR_CORP_ID"; // 企业ID
                req.url = "https://work.weixin.qq.com/kfid/YOUR_KFID"; // 客服URL
                api.sendReq(req);

                break;
            case R.id.tv_consul_li:
                startActivity(new Intent(getActivity(), ConsultationActivity.class));
                break;
            case R.id.search_tv:
                startActivity(new Intent(getActivity(), SearchActivity.class));
                break;
            case R.id.tv_hat:
                startActivity(new Intent(getActivity(), HealthLectureHallActivity.class));
                break;
            case R.id.iv_c1:
                // The three nourish entries differ only in the mType written into the shared mData
                // ("1", "2" or "3") and in the target activity.
                mData.mType = "1";
                startActivity(new Intent(getActivity(), NourishNext7Activity.class).putExtra("mNourish", mData));
                break;
            case R.id.iv_c2:
                mData.mType = "2";
                startActivity(new Intent(getActivity(), NourishNext1Activity.class).putExtra("mNourish", mData));
                break;
            case R.id.iv_c3:
                mData.mType = "3";
                startActivity(new Intent(getActivity(), NourishNext4Activity.class).putExtra("mNourish", mData));
                break;
            // The camera entry passes up to three gates in order: the first-use explanation (pref
            // "dingwei"), the service agreement (getCeng() empty), then camera and storage
            // permission with an extra intro dialog until pref "tupian" is "1".
            case R.id.iv_c4:
                // An empty "dingwei" means the explanation dialog has never been confirmed;
                // cancelling it stores nothing, so it reappears on the next tap.
                if (TextUtils.isEmpty(SPUtils.getString("dingwei", ""))) {
                    DialogConfirmUtil.showConfirmDefault(getActivity(),
                            "相机/存储空间/拍摄照片/录音权限说明",
                            "用于拍照视频,拍摄照片上传拍照视频场景中读取和写入相册和文件内容",
                            new DialogConfirmUtil.OnConfirmCallback() {
                                @Override
                                public void onSuccess(String content) {
                                    // Marks the explanation as shown, then continues inside the
                                    // callback with the same agreement and permission steps that
                                    // the code after this block runs.
                                    SPUtils.put("dingwei", "1");

                                    // While getCeng() returns an empty string, the user is sent to
                                    // FuWuActivity with type "0" to read the agreement instead of
                                    // reaching the camera.
                                    if (NourishApplication.getInstance().getCeng().equals("")) {
                                        DialogConfirmUtils.showConfirmDefault(getActivity(),
                                                "温馨提示",
                                                "使用体侧魔镜前请先阅读《体侧魔镜服务协议》",
                                                new DialogConfirmUtils.OnConfirmCallback() {
                                                    @Override
                                                    public void onSuccess(String content) {
                                                        startActivity(new Intent(getActivity(), FuWuActivity.class).putExtra("type", "0"));
                                                    }

                                                    @Override
                                                    public void onFail(String content) {
                                                    }
                                                });
                                        // Stops here so the permission request is not started
                                        // before the agreement is handled.
                                        return;
                                    }
                                    // "tupian" is "1" only after permissions were granted once; in
                                    // that case the intro dialog is skipped and permissions are
                                    // requested directly.
                                    if (SpUtils1.getString("tupian", "").equals("1")) {

                                        // Requests the STORAGE and CAMERA groups together;
                                        // onSuccess stores the flag and opens CameraVideoActivity.
                                        PermissionUtils.applicationPermissions(getActivity(), new PermissionUtils.PermissionListener() {
                                            @Override
                                            public void onSuccess(Context context) {
                                                SpUtils1.putString("tupian", "1");
                                                Intent intent = new Intent(getActivity(), CameraVideoActivity.class);
                                                startActivity(intent);
                                            }

                                            // If neither group was permanently denied, only a
                                            // toast is shown so the user can try again; otherwise
                                            // the system settings screen for the app is opened via
                                            // AndPermission with request code 0, then the toast is
                                            // shown.
                                            @Override
                                            public void onFailed(Context context) {
                                                //是否永远拒绝
                                                if (!AndPermission.hasAlwaysDeniedPermission(context, Permission.Group.CAMERA)
                                                        && !AndPermission.hasAlwaysDeniedPermission(context, Permission.Group.STORAGE)) {
                                                    Toast.makeText(context, context.getString(R.string.permission_camra_storage), Toast.LENGTH_SHORT).show();
                                                    return;
                                                }
                                                AndPermission.with(context).runtime().setting().start(0);
                                                Toast.makeText(context, context.getString(R.string.permission_camra_storage), Toast.LENGTH_SHORT).show();
                                            }
                                        }, Permission.Group.STORAGE, Permission.Group.CAMERA);
                                    } else {
                                        // First-time path: a custom dialog with no/ok buttons
                                        // explains the request; ok starts the permission request
                                        // and the dialog is dismissed only on success.
                                        final Dialog tipDialog = new Dialog(getActivity());
                                        tipDialog.setContentView(R.layout.dialog);
                                        TextView no = (TextView) tipDialog.findViewById(R.id.no);
                                        TextView ok = (TextView) tipDialog.findViewById(R.id.ok);
                                        tipDialog.show();
                                        no.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                tipDialog.dismiss();
                                            }
                                        });
                                        ok.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                PermissionUtils.applicationPermissions(getActivity(), new PermissionUtils.PermissionListener() {
                                                    @Override
                                                    public void onSuccess(Context context) {
                                                        SpUtils1.putString("tupian", "1");
                                                        tipDialog.dismiss();
                                                        Intent intent = new Intent(getActivity(), CameraVideoActivity.class);
                                                        startActivity(intent);
                                                    }

                                                    @Override
                                                    public void onFailed(Context context) {
                                                        //是否永远拒绝
                                                        if (!AndPermission.hasAlwaysDeniedPermission(context, Permission.Group.CAMERA)
                                                                && !AndPermission.hasAlwaysDeniedPermission(context, Permission.Group.STORAGE)) {
                                                            Toast.makeText(context, context.getString(R.string.permission_camra_storage), Toast.LENGTH_SHORT).show();
                                                            return;
                                                        }
                                                        AndPermission.with(context).runtime().setting().start(0);
                                                        Toast.makeText(context, context.getString(R.string.permission_camra_storage), Toast.LENGTH_SHORT).show();
                                                    }
                                                }, Permission.Group.STORAGE, Permission.Group.CAMERA);
                                            }
                                        });
                                    }
                                }

                                @Override
                                public void onFail(String content) {
                                }
                            });
                    // Returns because the rest of the flow continues inside the confirmation
                    // callback, not right after the dialog is shown.
                    return;
                }
                // Same agreement check as inside the explanation callback, reached when "dingwei"
                // was already set on an earlier tap.
                if (NourishApplication.getInstance().getCeng().equals("")) {
                    DialogConfirmUtils.showConfirmDefault(getActivity(),
                            "温馨提示",
                            "使用体侧魔镜前请先阅读《体侧魔镜服务协议》",
                            new DialogConfirmUtils.OnConfirmCallback() {
                                @Override
                                public void onSuccess(String content) {
                                    startActivity(new Intent(getActivity(), FuWuActivity.class).putExtra("type", "0"));
                                }

                                @Override
                                public void onFail(String content) {
                                }
                            });
                    // No permission request is made until the agreement condition is satisfied.
                    return;
                }
                // Permissions were granted before; request them again because the user may have
                // revoked them since.
                if (SpUtils1.getString("tupian", "").equals("1")) {
                    PermissionUtils.applicationPermissions(getActivity(), new PermissionUtils.PermissionListener() {
                        @Override
                        public void onSuccess(Context context) {
                            SpUtils1.putString("tupian", "1");
                            Intent intent = new Intent(getActivity(), CameraVideoActivity.class);
                            startActivity(intent);
                        }

                        @Override
                        public void onFailed(Context context) {
                            //是否永远拒绝
                            if (!AndPermission.hasAlwaysDeniedPermission(context, Permission.Group.CAMERA)
                                    && !AndPermission.hasAlwaysDeniedPermission(context, Permission.Group.STORAGE)) {
                                Toast.makeText(context, context.getString(R.string.permission_camra_storage), Toast.LENGTH_SHORT).show();
                                return;
                            }
                            // Reached only when camera or storage is marked "always denied", where
                            // a runtime prompt would not appear, so the settings page is the only
                            // way to grant them.
                            AndPermission.with(context).runtime().setting().start(0);
                            Toast.makeText(context, context.getString(R.string.permission_camra_storage), Toast.LENGTH_SHORT).show();
                        }
                    }, Permission.Group.STORAGE, Permission.Group.CAMERA);
                } else {
                    // The dialog and its buttons are created on every tap; the final local is
                    // needed so the inner listeners can dismiss it.
                    final Dialog tipDialog = new Dialog(getActivity());
                    tipDialog.setContentView(R.layout.dialog);
                    TextView no = (TextView) tipDialog.findViewById(R.id.no);
                    TextView ok = (TextView) tipDialog.findViewById(R.id.ok);
                    tipDialog.show();
                    no.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            tipDialog.dismiss();
                        }
                    });
                    ok.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            PermissionUtils.applicationPermissions(getActivity(), new PermissionUtils.PermissionListener() {
                                @Override
                                public void onSuccess(Context context) {
                                    // The flag is written before navigating, so later taps take
                                    // the direct-request branch.
                                    SpUtils1.putString("tupian", "1");
                                    tipDialog.dismiss();
                                    Intent intent = new Intent(getActivity(), CameraVideoActivity.class);
                                    startActivity(intent);
                                }

                                @Override
                                public void onFailed(Context context) {
                                    //是否永远拒绝
                                    if (!AndPermission.hasAlwaysDeniedPermission(context, Permission.Group.CAMERA)
                                            && !AndPermission.hasAlwaysDeniedPermission(context, Permission.Group.STORAGE)) {
                                        Toast.makeText(context, context.getString(R.string.permission_camra_storage), Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                    AndPermission.with(context).runtime().setting().start(0);
                                    Toast.makeText(context, context.getString(R.string.permission_camra_storage), Toast.LENGTH_SHORT).show();
                                }
                            }, Permission.Group.STORAGE, Permission.Group.CAMERA);
                        }
                    });
                }
                break;
            default:
                break;

        }
    }

    /**
     * Pull-to-refresh reloads only the home content; the badge from NumPresenter is refreshed on
     * resume and unhide.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        HomePresenter.getInstance().getHome(this);
    }

    /**
     * Left empty because load-more is marked as having no more data in onResume and onSuccessHome.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {

    }

    /**
     * Callback with the home payload; fills the banner, three content lists and the goods list
     * from one response.
     */
    @Override
    public void onSuccessHome(HomeBean bean) {
        // A null payload returns before any view work, including the refresh-finishing calls
        // below.
        if (bean == null) return;
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // Resets load-more to "no more data" after each response so the footer stays disabled.
        refreshLayout.finishLoadMoreWithNoMoreData();

        // Clearing first keeps repeated refreshes from appending duplicate slides to the shared
        // list.
        banners.clear();
        for (int i = 0; i < bean.getBanner().size(); i++) {
            banners.add(bean.getBanner().get(i).getImage());
        }
        // Called after the list is rebuilt so the banner receives the new images.
        setBanner();

        // New adapters are created on every response instead of updating old ones, so each list
        // always shows exactly the latest payload.
        HelthAdapter mHelthAdapter = new HelthAdapter(bean.getCourse(), getActivity());
        ConsultAdapter mConsultAdapter = new ConsultAdapter(bean.getInformationdata(), getActivity());
        EvaluateAdapter mEvaluateAdapter = new EvaluateAdapter(bean.getPj(), getActivity());
        listview.setAdapter(mHelthAdapter);
        mHelthAdapter.notifyDataSetChanged();
        consultListview.setAdapter(mConsultAdapter);
        mConsultAdapter.notifyDataSetChanged();
        evaluateListview.setAdapter(mEvaluateAdapter);
        mEvaluateAdapter.notifyDataSetChanged();

        // The goods list is replaced only when the payload has goods; a null or empty list leaves
        // whatever adapter foListview already had.
        List<HomeBean.GoodsdataBean> goods = bean.getGoodsdata();
        if (goods != null && goods.size() > 0) {
            List<NewShoppingBean.GoodsdataBean> mGoodsdataBeans = new ArrayList<NewShoppingBean.GoodsdataBean>();
            for (int i = 0; i < goods.size(); i++) {
                HomeBean.GoodsdataBean bean1 = goods.get(i);
                // NewShoppAdapter works on NewShoppingBean items, so each home goods entry is
                // copied field by field: brief, price id, id, image, name and price; any other
                // field is not carried over.
                NewShoppingBean.GoodsdataBean bean2 = new NewShoppingBean.GoodsdataBean();
                bean2.setBrief(bean1.getBrief());
                bean2.setGoodsprice_id(bean1.getGoodsprice_id());
                bean2.setId(bean1.getId());
                bean2.setImage(bean1.getImage());
                bean2.setName(bean1.getName());
                bean2.setPrice(bean1.getPrice());
                mGoodsdataBeans.add(bean2);
            }
            // The empty string is passed as NewShoppAdapter's second argument unchanged.
            NewShoppAdapter mNewShoppAdapter = new NewShoppAdapter(mGoodsdataBeans, "", getActivity());
            foListview.setAdapter(mNewShoppAdapter);
            mNewShoppAdapter.notifyDataSetChanged();

        }
    }

    /**
     * A failed request only stops the refresh spinner; the lists keep their previous contents.
     */
    @Override
    public void onFail(String msg) {
        refreshLayout.finishRefresh();
    }

    /**
     * String overload: any non-empty text shows the myNotify badge and an empty or null string
     * hides it; the text itself is not displayed here.
     */
    @Override
    public void onSuccessHome(String info) {
        if (TextUtils.isEmpty(info)) {
            myNotify.setVisibility(View.GONE);
        } else {
            myNotify.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds guide steps 2 to 4 on the four columns and chains them: each "next" hides the current
     * step and shows the following one, step 4's "next" moves on to setGuideView5, and each
     * "close" stores "user_tip" as "-1".
     */
    private void setGuideView() {
        View customGuideView1 = LayoutInflater.from(getActivity()).inflate(R.layout.item_close_step, null, false);
        TextView tv_close_1 = customGuideView1.findViewById(R.id.tv_close);
        TextView tv_step_1 = customGuideView1.findViewById(R.id.tv_step);
        View step_1 = LayoutInflater.from(getActivity()).inflate(R.layout.item_1_step, null, false);
        LinearLayout ll_step_1 = step_1.findViewById(R.id.ll_step);

        // Arrow offset is half a column plus the 15 dp side padding; with itemwidth 247 and
        // dpToPx(15) = 45 px, l1 = 123 + 45 = 168.
        int l1 = itemwidth / 2 + Utils.dpToPx(15);
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams1.setMargins(l1, 10, 0, 0);
        ll_step_1.setLayoutParams(layoutParams1);

        View customGuideView2 = LayoutInflater.from(getActivity()).inflate(R.layout.item_close_step, null, false);
        TextView tv_close_2 = customGuideView2.findViewById(R.id.tv_close);
        TextView tv_step_2 = customGuideView2.findViewById(R.id.tv_step);
        View step_2 = LayoutInflater.from(getActivity()).inflate(R.layout.item_2_step, null, false);
        LinearLayout ll_step_2 = step_2.findViewById(R.id.ll_step);

        // Moves one column right and pulls back 60 dp of image offset; with the same numbers and
        // dpToPx(60) = 180, l2 = 168 + 247 - 180 = 235.
        int l2 = itemwidth / 2 + Utils.dpToPx(15) + itemwidth - Utils.dpToPx(60);
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams2.setMargins(l2, 10, 0, 0);
        ll_step_2.setLayoutParams(layoutParams2);

        // Step 2 highlights tvHealth with a circle and places its hint below the target.
        guideView2 = GuideView.Builder.newInstance(getActivity())
                .setTargetView(tvHealth)
                .setCustomGuideView(step_2, customGuideView2)
                .setDirction(GuideView.Direction.BOTTOM)
                .setShape(GuideView.MyShape.CIRCULAR)
                .build();

        View customGuideView3 = LayoutInflater.from(getActivity()).inflate(R.layout.item_close_step, null, false);
        TextView tv_close_3 = customGuideView3.findViewById(R.id.tv_close);
        TextView tv_step_3 = customGuideView3.findViewById(R.id.tv_step);
        View step_3 = LayoutInflater.from(getActivity()).inflate(R.layout.item_3_step, null, false);
        LinearLayout ll_step_3 = step_3.findViewById(R.id.ll_step);

        // Two columns right minus 130 dp; with dpToPx(130) = 390, l3 = 168 + 494 - 390 = 272.
        int l3 = itemwidth / 2 + Utils.dpToPx(15) + itemwidth * 2 - Utils.dpToPx(130);
        LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams3.setMargins(l3, 10, 0, 0);
        ll_step_3.setLayoutParams(layoutParams3);

        guideView3 = GuideView.Builder.newInstance(getActivity())
                .setTargetView(tvConsultation)
                .setCustomGuideView(step_3, customGuideView3)
                .setDirction(GuideView.Direction.BOTTOM)
                .setShape(GuideView.MyShape.CIRCULAR)
                .build();

        View customGuideView4 = LayoutInflater.from(getActivity()).inflate(R.layout.item_close_step, null, false);
        TextView tv_close_4 = customGuideView4.findViewById(R.id.tv_close);
        TextView tv_step_4 = customGuideView4.findViewById(R.id.tv_step);
        View step_4 = LayoutInflater.from(getActivity()).inflate(R.layout.item_4_step, null, false);
        LinearLayout ll_step_4 = step_4.findViewById(R.id.ll_step);

        // Three columns right minus 250 dp, the same formula setGuideView5 uses; with dpToPx(250)
        // = 750, l4 = 168 + 741 - 750 = 159.
        int l4 = itemwidth / 2 + Utils.dpToPx(15) + itemwidth * 3 - Utils.dpToPx(250);
        LinearLayout.LayoutParams layoutParams4 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams4.setMargins(l4, 10, 0, 0);
        ll_step_4.setLayoutParams(layoutParams4);

        tv_step_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                step++;
                guideView1.hide();
                guideView2.show();
            }
        });
        tv_close_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                guideView1.hide();
                SPUtils.put("user_tip", "-1");
            }
        });
        tv_step_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                step++;
                guideView2.hide();
                guideView3.show();
            }
        });
        tv_close_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                guideView2.hide();
                SPUtils.put("user_tip", "-1");
            }
        });
        tv_step_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                step++;
                guideView3.hide();
                guideView4.show();
            }
        });
        tv_close_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                guideView3.hide();
                SPUtils.put("user_tip", "-1");
            }
        });
        // Hides linConsul before step 5, which highlights linConsuls, and hands over to
        // setGuideView5.
        tv_step_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linConsul.setVisibility(View.GONE);
                step++;
                guideView4.hide();
                setGuideView5();
            }
        });
        // Closing at step 4 restores linConsul but leaves line1 as it was.
        tv_close_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                guideView4.hide();
                SPUtils.put("user_tip", "-1");
                linConsul.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Builds and immediately shows the last guide step over linConsuls. Each of its three buttons
     * hides the overlay, stores "user_tip" as "-1" so the guide is not shown again, and makes
     * linConsul and line1 visible.
     */
    private void setGuideView5() {
        View customGuideView5 = LayoutInflater.from(getActivity()).inflate(R.layout.item_close_step, null, false);
        TextView tv_close_5 = customGuideView5.findViewById(R.id.tv_close);
        TextView tv_step_5 = customGuideView5.findViewById(R.id.tv_step);
        View step_5 = LayoutInflater.from(getActivity()).inflate(R.layout.item_5_step, null, false);
        LinearLayout ll_step_5 = step_5.findViewById(R.id.ll_step);
        TextView tv_title_5 = step_5.findViewById(R.id.tv_title);

        //Utils.dpToPx(15):左右的间距params.setMargins()
        //itemwidth / 2:小圆点居中
        //Utils.dpToPx(250):图片的宽度的一半
        int l5 = itemwidth * 3 + Utils.dpToPx(15) + itemwidth / 2 - Utils.dpToPx(250);
        LinearLayout.LayoutParams layoutParams5 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // With itemwidth 247 and dpToPx scaling 15 dp to 45 and 250 dp to 250 * 3 = 750, l5 = 741
        // + 45 + 123 - 750 = 159; the 200 px bottom margin lifts the hint above the target because
        // it is drawn on top.
        layoutParams5.setMargins(l5, 0, 0, 200);
        ll_step_5.setLayoutParams(layoutParams5);
        // Tapping the title ends the guide like close does and also opens ConsultationActivity.
        tv_title_5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                guideView5.hide();
                SPUtils.put("user_tip", "-1");
                linConsul.setVisibility(View.VISIBLE);
                line1.setVisibility(View.VISIBLE);
                startActivity(new Intent(getActivity(), ConsultationActivity.class));
            }
        });
        // The hint sits above the target and the highlight is a rectangle rather than the circles
        // of earlier steps.
        guideView5 = GuideView.Builder.newInstance(getActivity())
                .setTargetView(linConsuls)
                .setCustomGuideView(step_5, customGuideView5)
                .setDirction(GuideView.Direction.TOP)
                .setShape(GuideView.MyShape.RECTANGULAR).build();
        // Corner radius for the rectangular highlight, set after build because the builder chain
        // does not take it.
        guideView5.setRadius(15);
        // "Next" on the last step ends the guide; it restores the same views and preference as
        // close.
        tv_step_5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                step++;
                guideView5.hide();
                SPUtils.put("user_tip", "-1");
                linConsul.setVisibility(View.VISIBLE);
                line1.setVisibility(View.VISIBLE);
            }
        });
        // Closing restores line1 and linConsul, hidden in initView, so the home layout is complete
        // again.
        tv_close_5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                guideView5.hide();
                SPUtils.put("user_tip", "-1");
                linConsul.setVisibility(View.VISIBLE);
                line1.setVisibility(View.VISIBLE);
            }
        });
        // Shown at once, so calling this from initView puts the overlay up as the fragment's view
        // is set up.
        guideView5.show();
    }
}
