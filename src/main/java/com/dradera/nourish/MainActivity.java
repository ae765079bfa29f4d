/*
 * Hosts five tab fragments in one container and switches between them by hiding every fragment and
 * then showing or adding the chosen one. The tab position numbers do not follow button order:
 * buttons one to five open positions 2, 4, 1, 5 and 3. The current fragment and position survive
 * rotation or process death through the saved-state bundle. The activity also asks for the latest
 * version, listens to the chat connection to log in again or send the user to login, and reacts to
 * EventBus messages sent by push and health-report screens. A second back press within two seconds
 * closes it.
 */
package com.dradera.nourish;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import cn.jpush.android.api.JPushInterface;

import com.hyphenate.chat.ChatClient;
import com.hyphenate.helpdesk.callback.Callback;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.dradera.nourish.base.AppManager;
import com.dradera.nourish.base.BaseActivity;
import com.dradera.nourish.common.NewVersionDialog;
import com.dradera.nourish.config.bean.VersionInfo;
import com.dradera.nourish.config.presenter.ConfigPresenter;
import com.dradera.nourish.config.viewer.VersionViewer;
import com.dradera.nourish.net.base.BaseResponse;
import com.dradera.nourish.utils.AnimationUtils;
import com.dradera.nourish.utils.LogUtil;
import com.dradera.nourish.utils.MyJpushUserInfo;
import com.dradera.nourish.utils.SPUtils;
import com.dradera.nourish.utils.Utils;
import com.dradera.nourish.view.a.AFragment;
import com.dradera.nourish.view.b.BFragment;
import com.dradera.nourish.view.c.CFragment;
import com.dradera.nourish.view.c.ui.health.HealthReportOneActivity;
import com.dradera.nourish.view.d.DFragment;
import com.dradera.nourish.view.d.activity.MyOrderDetailsActivity;
import com.dradera.nourish.view.d.activity.NotifyActivity;
import com.dradera.nourish.view.e.EFragment;
import com.dradera.nourish.view.login.activity.LoginActivity;
import com.dradera.nourish.view.login.bean.UpdateBean;
import com.dradera.nourish.view.login.viewer.IGetMyInfoViewer;
import com.dradera.nourish.widget.EquipmentUtil;

import io.reactivex.functions.Consumer;

import listener.Md5CheckResultListener;
import listener.OnBtnClickListener;

import model.UiConfig;
import model.UpdateConfig;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import update.UpdateAppUtils;

/**
 * Acts as the viewer for the version and user-info presenters, so results arrive through
 * onGetVersion, onCheckUpdateSuccess and onError.
 */
public class MainActivity extends BaseActivity implements VersionViewer ,IGetMyInfoViewer {
    /**
     * Saved in onSaveInstanceState under "currentFragment" and read back in inItFragmentManager.
     */
    private Fragment currentFragment; //标记当前fragment
    //management 管理
    private FragmentManager mFragmentManager;
    /**
     * Holds one of 1 to 5 as used by onSelectedView, not the button index; 0 means no tab has been
     * chosen yet.
     */
    private int currentPosition = 0;//标记当前fragment 位置


    /**
     * Each fragment field stays null until its tab is first selected or a restored instance is
     * found, and non-null means the fragment is already in the container, so later selections show
     * it instead of adding it again.
     */
    private CFragment cFragment;
    private AFragment aFragment;
    private BFragment bFragment;
    private DFragment dFragment;
    private EFragment eFragment;
    private LinearLayout tab_one_btn, tab_two_btn, tab_three_btn, tab_four_btn,tab_five_btn;

    private TextView tab_one_icon, tab_two_icon, tab_three_icon, tab_four_icon,tab_five_icon;
    private TextView tab_one_tv, tab_two_tv, tab_three_tv, tab_four_tv,tab_five_tv;
    /**
     * Kept as a field so onDestroy removes the same instance that initView added.
     */
    private MyConnectionListener connectionListener = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy; it delivers the String, ResouresInfoEventsed and
        // MyJpushUserInfo events handled below.
        EventBus.getDefault().register(this);

        // onSelectedView touches the tab icons and labels, so the views looked up in initView must
        // already be set when this runs.
        inItFragmentManager(savedInstanceState);
        // Uses the stored user id as the push alias; with no logged-in user this is the empty
        // string.
        NourishApplication.getInstance().setJpushTag(NourishApplication.getInstance().getUid());
    }

    @Override
    public int initLayout() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        tab_one_btn = findViewById(R.id.tab_one_btn);
        tab_two_btn = findViewById(R.id.tab_two_btn);
        tab_three_btn = findViewById(R.id.tab_three_btn);
        tab_four_btn = findViewById(R.id.tab_four_btn);
        tab_five_btn = findViewById(R.id.tab_five_btn);
        tab_one_icon = findViewById(R.id.tab_one_icon);
        tab_two_icon = findViewById(R.id.tab_two_icon);
        tab_three_icon = findViewById(R.id.tab_three_icon);
        tab_four_icon = findViewById(R.id.tab_four_icon);
        tab_five_icon = findViewById(R.id.tab_five_icon);
        tab_one_tv = findViewById(R.id.tab_one_tv);
        tab_two_tv = findViewById(R.id.tab_two_tv);
        tab_three_tv = findViewById(R.id.tab_three_tv);
        tab_four_tv = findViewById(R.id.tab_four_tv);
        tab_five_tv = findViewById(R.id.tab_five_tv);
        tab_one_btn.setOnClickListener(clicks);
        tab_two_btn.setOnClickListener(clicks);
        tab_three_btn.setOnClickListener(clicks);
        tab_four_btn.setOnClickListener(clicks);
        tab_five_btn.setOnClickListener(clicks);
        // Sends the request now; the answer comes back asynchronously in onGetVersion.
        getVersion();

        // Added here and removed in onDestroy, so one listener lives for the life of this
        // activity.
        connectionListener = new MyConnectionListener();
        //注册一个监听连接状态的listener
        ChatClient.getInstance().addConnectionListener(connectionListener);
    }




    public void getVersion(){
        ConfigPresenter.getInstance().getNewVersion(this);
    }
    @Override
    public void onGetVersion(VersionInfo version) {
        // With no download file there is nothing to open, so no dialog is shown.
        if (TextUtils.isEmpty(version.file)){
            return;
        }

        // Compares the local integer version code with version_number parsed as a double, e.g.
        // local 18 and "19" gives 18 < 19.0 and shows the dialog; a value that is not numeric
        // makes parseDouble throw.
        if (Utils.getVersionCode() < Double.parseDouble(version.version_number)){
            // Only a force value of exactly "1" makes the update mandatory.
            final boolean isUpload = version.force.equals("1");
            NewVersionDialog dialog = new NewVersionDialog(this,isUpload);
            dialog.setOnConfirmListener(new NewVersionDialog.OnConfirmListener(){

                @Override
                public void onCancel() {
                    // An optional update just closes the dialog, while a mandatory one exits the
                    // whole app, so the user cannot continue on the old version.
                    if(!isUpload){
                        dialog.dismiss();
                    }else{
                        AppManager.getAppManager().AppExit();
                    }

                }
                @Override
                public void onConfirm() {
                    // Hands the file URL to whatever app handles ACTION_VIEW, then exits so the
                    // download happens outside this app.
                    Uri uri = Uri.parse(version.file);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                    AppManager.getAppManager().AppExit();
                }
            });
            dialog.show();
        }
    }

    @Override
    public void onCheckUpdateSuccess(UpdateBean upschema) {
        // A null result means there is nothing to compare, so the method returns quietly.
        if(upschema==null)
            return;
        // Equal or newer local code only shows a toast, e.g. local 18 with server 18 stops here.
        int local = EquipmentUtil.getVersionCode(MainActivity.this);
        if(local>=upschema.getVersion_number()){
            showToast("当前已是最新版本");
            return;
        }
        UpdateConfig updateConfig = new UpdateConfig();
        updateConfig.setAlwaysShowDownLoadDialog(true);
        updateConfig.setShowNotification(false);
        updateConfig.setCheckWifi(true);
        updateConfig.setNeedCheckMd5(true);
        updateConfig.setNotifyImgRes(R.mipmap.ic_launcher);
        // Passes true to setForce when the server's force is "0" and false for any other value.
        updateConfig.setForce(upschema.getForce().equals("0"));
        UiConfig uiConfig = new UiConfig();
        uiConfig.setUiType("PLENTIFUL");
        uiConfig.setContentTextSize(16F);

        uiConfig.setUpdateBtnBgRes(R.drawable.shape_theme_color_3dp);
        uiConfig.setUpdateLogoImgRes(R.mipmap.ic_launcher);
        // Configures the update library with the APK URL, an empty title, content built from the
        // app name, and the UI and update settings above; update() starts the flow.
        UpdateAppUtils
                .getInstance()
                .apkUrl(upschema.getFile())
                .updateTitle("")
                .updateContent(getString(R.string.app_name)+" 有新版本可用，请点击更新")
                .uiConfig(uiConfig)
                .updateConfig(updateConfig)
                .setCancelBtnClickListener(new OnBtnClickListener() {
                    // Returns false for every cancel click, and that value goes back to the update
                    // library.
                    @Override
                    public boolean onClick() {
                        return false;
                    }
                })
                .setMd5CheckResultListener(new Md5CheckResultListener() {
                    @Override
                    public void onResult(boolean result) {
                        // Only a failed MD5 check is reported to the user; a passing check shows
                        // nothing.
                        if (!result){
                            MainActivity.this.showToast("安装包校验失败");
                        }
                    }
                }).update();
    }
    //初始化fragment管理器
    private void inItFragmentManager(Bundle savedInstanceState) {
        mFragmentManager = getSupportFragmentManager();
        // With no saved state this is a fresh start, and position 1 (the middle button, CFragment)
        // is shown first.
        if (savedInstanceState == null) {
            LogUtil.iYx("----------走默认视图-------------");
            onSelectedView(1);
        } else {// 用于横竖屏切换和Activity 由于内存不足被销毁后恢复显示数据
            LogUtil.iYx("----------走销毁后视图-------------");
            // Both keys exist only if onSaveInstanceState had a current fragment; otherwise getInt
            // yields 0, and onSelectedView then takes its default branch and selects nothing.
            currentFragment = mFragmentManager.getFragment(savedInstanceState, "currentFragment");
            currentPosition = savedInstanceState.getInt("position");
            mFragmentManager.beginTransaction().replace(R.id.act_main_container, currentFragment);
            // The FragmentManager recreates the fragments itself, so the fields are rebound to
            // those instances; without this, onSelectedView would add a second copy of each tab.
            for (Fragment f : mFragmentManager.getFragments()) {
                if (f instanceof AFragment) aFragment = (AFragment) f;
                else if (f instanceof BFragment) bFragment = (BFragment) f;
                else if (f instanceof CFragment) cFragment = (CFragment) f;
                else if (f instanceof DFragment) dFragment = (DFragment) f;
                else if (f instanceof EFragment) eFragment = (EFragment) f;
            }
            onSelectedView(currentPosition);
        }
    }


    /**
     * Maps each button to its position: one to 2, two to 4, three to 1, four to 5, five to 3.
     */
    private View.OnClickListener clicks = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tab_one_btn:
                    onSelectedView(2);
                    break;
                case R.id.tab_two_btn:
                    onSelectedView(4);
                    break;
                case R.id.tab_three_btn:
                    onSelectedView(1);
                    break;
                case R.id.tab_four_btn:
                    onSelectedView(5);
                    break;
                case R.id.tab_five_btn:
                    onSelectedView(3);
                    break;

            }
        }
    };


    /**
     * Resets every tab to its unselected icon and grey text, hides all existing fragments, then
     * highlights the chosen tab and shows or creates its fragment, all in one transaction.
     */
    private void onSelectedView(int position) {
        tab_one_icon.setBackgroundResource(R.drawable.pic_home_n);
        tab_two_icon.setBackgroundResource(R.drawable.pic_forum_n);
        tab_three_icon.setBackgroundResource(R.drawable.home_n);
        tab_four_icon.setBackgroundResource(R.drawable.pic_my_n);
        tab_five_icon.setBackgroundResource(R.drawable.rl_n);
        tab_one_tv.setTextColor(ContextCompat.getColor(this, R.color.color_999999));
        tab_two_tv.setTextColor(ContextCompat.getColor(this, R.color.color_999999));
        tab_three_tv.setTextColor(ContextCompat.getColor(this, R.color.color_999999));
        tab_four_tv.setTextColor(ContextCompat.getColor(this, R.color.color_999999));
        tab_five_tv.setTextColor(ContextCompat.getColor(this, R.color.color_999999));
        FragmentTransaction ft = mFragmentManager.beginTransaction();
        if (aFragment != null) {
            ft.hide(aFragment);
        }
        if (bFragment != null) {
            ft.hide(bFragment);
        }
        if (cFragment != null) {
            ft.hide(cFragment);
        }
        if (dFragment != null) {
            ft.hide(dFragment);
        }
        if (eFragment != null) {
            ft.hide(eFragment);
        }

        switch (position) {
            // An unknown position such as 0 only logs, leaving every fragment hidden and
            // currentFragment unchanged.
            default:
                LogUtil.iYx("------------MainActivity_给定position错误-----------");
                break;

            case 1:
                tab_three_icon.setBackgroundResource(R.drawable.home_s);
                tab_three_tv.setTextColor(ContextCompat.getColor(this, R.color.color_000000));
                AnimationUtils.scale(tab_three_icon);
                AnimationUtils.scale(tab_three_tv);
                // The fragment is created lazily on first selection and only shown afterwards,
                // which keeps its state across tab switches.
                if (cFragment == null) {
                    cFragment = CFragment.newInstance("CFragment");
                    ft.add(R.id.act_main_container, cFragment);
                } else {
                    ft.show(cFragment);
                }
                currentFragment = cFragment;
                currentPosition = 1;
                break;

            case 2:
                tab_one_icon.setBackgroundResource(R.drawable.pic_home_s);
                tab_one_tv.setTextColor(ContextCompat.getColor(this, R.color.color_000000));
                AnimationUtils.scale(tab_one_icon);
                AnimationUtils.scale(tab_one_tv);
                if (aFragment == null) {
                    aFragment = AFragment.newInstance("AFragment");
                    ft.add(R.id.act_main_container, aFragment);
                } else {
                    ft.show(aFragment);
                }
                currentFragment = aFragment;
                currentPosition = 2;
                break;

            case 3:
                tab_five_icon.setBackgroundResource(R.drawable.rl_s);
                tab_five_tv.setTextColor(ContextCompat.getColor(this, R.color.color_000000));
                AnimationUtils.scale(tab_five_icon);
                AnimationUtils.scale(tab_five_tv);
                if (eFragment == null) {
                    eFragment = EFragment.newInstance("EFragment");
                    ft.add(R.id.act_main_container, eFragment);
                } else {
                    ft.show(eFragment);
                }
                currentFragment = eFragment;
                currentPosition = 3;
                break;
            case 4:
                tab_two_icon.setBackgroundResource(R.drawable.pic_forum_s);
                tab_two_tv.setTextColor(ContextCompat.getColor(this, R.color.color_000000));
                AnimationUtils.scale(tab_two_icon);
                AnimationUtils.scale(tab_two_tv);
                if (bFragment == null) {
                    bFragment = BFragment.newInstance("BFragment");
                    ft.add(R.id.act_main_container, bFragment);
                } else {
                    ft.show(bFragment);
                }
                currentFragment = bFragment;
                currentPosition = 4;
                break;

            case 5:
                tab_four_icon.setBackgroundResource(R.drawable.pic_my_s);
                tab_four_tv.setTextColor(ContextCompat.getColor(this, R.color.color_000000));
                AnimationUtils.scale(tab_four_icon);
                AnimationUtils.scale(tab_four_tv);
                if (dFragment == null) {
                    dFragment = DFragment.newInstance("DFragment");
                    ft.add(R.id.act_main_container, dFragment);
                } else {
                    ft.show(dFragment);
                }
                currentFragment = dFragment;
                currentPosition = 5;

                break;

        }
        // commitAllowingStateLoss lets a switch triggered after state has been saved, such as an
        // EventBus delivery, go through instead of throwing, at the cost of that change possibly
        // not being saved.
        ft.commitAllowingStateLoss();
    }

    //保存当前fragment及位置
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Nothing is saved when no tab has been selected, which leads to the position-0 case on
        // restore.
        if (currentFragment != null) {
            outState.putInt("position",currentPosition);
            mFragmentManager.putFragment(outState, "currentFragment", currentFragment);
        }
        super.onSaveInstanceState(outState);

    }

    //申请权限
    public void requestPermission() {
        // Requests coarse and fine location together; RxPermissions emits a single Boolean that is
        // true only when both are granted.
        RxPermissions permissions = new RxPermissions(this);
        permissions.request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {//允许权限申请

                        } else {//拒绝权限申请

                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here stops EventBus from holding this destroyed activity and calling it
        // later.
        EventBus.getDefault().unregister(this);
        if (connectionListener != null) {
            ChatClient.getInstance().removeConnectionListener(connectionListener);
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    /**
     * @param eventBusEntity 切换页面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void tabEventBus(String eventBusEntity) {
        if (eventBusEntity.contains("切换选人")) {

        }
    }

    /**
     * @param eventBusEntity 切换页面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPicEvent(HealthReportOneActivity.ResouresInfoEventsed eventBusEntity) {
        // Type 2 switches to position 2, the AFragment tab on the first button; other types are
        // ignored.
        if(eventBusEntity.getType()== 2){
            onSelectedView(2);
        }


    }



    @Override
    public void onError(BaseResponse error) {

    }

    /**
     * Time of the last back press that showed the exit toast; 0 means none yet.
     */
    private long exitTime = 0;

    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Only the first event of a press counts, so holding the key does not exit. At t=0 the gap
        // from exitTime 0 is large and a toast shows; a press at t=1500 ms is within 2000 and
        // finishes; a press at t=2500 ms toasts again. Returning true consumes the key, so
        // onBackPressed is not reached.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
                exitTime = System.currentTimeMillis();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiverEvent(MyJpushUserInfo myJpushUserInfo) {
        // Clears all shown push notifications, then routes by id: "-1" opens the notification
        // list, and any other id opens order details with that id as "orderId".
        JPushInterface.clearAllNotifications(this);
        if (myJpushUserInfo.getPushmessage_id().equals("-1")) { //通知详情列表
            startActivity(new Intent(this,NotifyActivity.class));
        } else {
            startActivity(new Intent(this, MyOrderDetailsActivity.class).putExtra("orderId", myJpushUserInfo.getPushmessage_id()));
        }
    }

    /**
     * 连接监听listener
     */
    public class MyConnectionListener implements ChatClient.ConnectionListener{

        @Override
        public void onConnected() {
        }

        @Override
        public void onDisconnected(final int errorCode) {
            // The callback is posted to the UI thread before it starts activities or changes app
            // state.
            MainActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // 错误码206时清除登录信息并跳转登录页，否则重新登录
                    if(errorCode == 206){
                        // Clears the same three preference keys as NourishApplication.onOtherLogin
                        // and empties the push alias, then closes this activity and opens login.
                        ChatClient.getInstance().logout(false, null);
                        SPUtils.remove("user_id_a");
                        SPUtils.remove("user_ceng");
                        SPUtils.remove("user_name");
                        NourishApplication.getInstance().setJpushTag("");
                        AppManager.getAppManager().finishActivity(MainActivity.class);
                        startActivity(new Intent(MainActivity.this, LoginActivity.class));
                    }else{
                        // Any other code logs in again with the stored user id; the callbacks
                        // ignore the outcome, so a failed retry is not reported.
                        ChatClient.getInstance().login(NourishApplication.getInstance().getUid(), "123456", new Callback() {
                            @Override
                            public void onSuccess() {

                            }

                            @Override
                            public void onProgress(int progress, String status) {

                            }

                            @Override
                            public void onError(int code, String message) {

                            }
                        });
                    }
                }
            });
        }
    }


    @Override
    protected void onResume() {


        super.onResume();
    }
}
