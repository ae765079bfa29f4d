/*
 * Sets up app-wide state: a static instance, default pull-to-refresh header and footer, the log
 * flag, the status bar height and the request manager. The logged-in user's id, level and name
 * live in SharedPreferences through SPUtils, and the getters read them back with "" as the
 * default. The push alias is set through a Handler, which retries after ten seconds when the push
 * SDK answers code 6002. setUserInfo registers and logs in the chat user, and onOtherLogin clears
 * the stored user and opens the login screen.
 */
package com.dradera.nourish;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import androidx.multidex.MultiDexApplication;

import cn.jpush.android.api.BasicPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.hyphenate.chat.ChatClient;
import com.hyphenate.helpdesk.callback.Callback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.dradera.nourish.base.AppManager;
import com.dradera.nourish.net.base.RequestManager;
import com.dradera.nourish.utils.LogUtil;
import com.dradera.nourish.utils.SPUtils;
import com.dradera.nourish.utils.StatusBarUtil;
import com.dradera.nourish.view.login.activity.LoginActivity;

import java.util.HashSet;
import java.util.Set;

public class NourishApplication extends MultiDexApplication  implements RequestManager.OnOtherLoginListener{
    /**
     * Set in onCreate, so getInstance returns null before the application is created.
     */
    public static NourishApplication instance;

    //设置全局默认的刷新头和加载尾
    static {
        // The static block runs at class load, so these creators are in place before any
        // SmartRefreshLayout is built.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                layout.setPrimaryColorsId(R.color.transparent, R.color.color_464646);
                return new ClassicsHeader(context);
            }
        });
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                return new ClassicsFooter(context).setDrawableSize(20);
            }
        });
    }

    public static NourishApplication getInstance() {
        return instance;
    }
    /**
     * Copied into LogUtil.LEVEL in onCreate; true turns on the app's logging.
     */
    public static boolean isDebug =true;
    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        if(isDebug){
            LogUtil.LEVEL = true;
        }else {
            LogUtil.LEVEL = false;
        }

        // Measures the status bar once here and keeps it in StatusBarUtil.statusBarHeight for
        // later screens.
        StatusBarUtil.getStatusBarHeight2(this);
        LogUtil.iYx("---状态栏高度：---"+StatusBarUtil.statusBarHeight);
        RequestManager.getInstance().iniv(this);
    }

    private void JpushSet() {
        BasicPushNotificationBuilder builder = new BasicPushNotificationBuilder(this);
        builder.statusBarDrawable = R.mipmap.ic_launcher;
        builder.notificationDefaults = Notification.DEFAULT_SOUND
                | Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS;
        // Registers this builder under id 1, with the launcher icon and default sound, vibration
        // and lights.
        JPushInterface.setPushNotificationBuilder(1, builder);

    }


    private static final int MSG_SET_ALIAS = 1001;
    /**
     * Goes through mHandler, so the alias call runs on the thread that created the handler and a
     * retry can reuse the same message type.
     */
    public void setJpushTag(String id) {
        mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS, id));
    }

    public void setSc(String sc) {
        SPUtils.put("sc",sc);
    }

    public void setUserInfo(String user){
        // A null user is ignored; otherwise it registers and then logs in with the same id, both
        // asynchronously, with every result ignored.
        if(user!=null){
            ChatClient.getInstance().register(user, "123456", new Callback() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onError(int i, String s) {

                }

                @Override
                public void onProgress(int i, String s) {

                }
            });
            ChatClient.getInstance().login(user, "123456", new Callback() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onError(int i, String s) {

                }

                @Override
                public void onProgress(int i, String s) {

                }
            });
        }
    }
    /**
     * Each getter returns "" when the key is missing, e.g. after logout has removed it.
     */
    public String getUid(){
        return  SPUtils.getString("user_id_a","");
    }
    public String getCeng(){
        return  SPUtils.getString("user_ceng","");
    }
    public String getName(){
        return  SPUtils.getString("user_name","");
    }
    public String getSc(){
        return  SPUtils.getString("sc","");
    }
    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {
        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            // Code 0 only logs; code 6002 resends the same alias after 1000*10 = 10000 ms; any
            // other code is dropped without a retry.
            switch (code) {
                case 0:
                    Log.d("JPushAlias", "gotResult: successful");
                    break;
                case 6002:
                    mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_ALIAS, alias), 1000 * 10);
                    break;
            }
        }
    };

    private final Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SET_ALIAS:
                    Set<String> tagSet = new HashSet<>();
                    tagSet.add((String) msg.obj);
                    // Sets only the alias from msg.obj and passes null tags; the result comes back
                    // in mAliasCallback.
                    JPushInterface.setAliasAndTags(getApplicationContext(), (String) msg.obj, null, mAliasCallback);
                    break;
                default:
                    break;
            }
        }
    };


    /**
     * Runs when another login is reported. It clears the stored user and push alias, then starts
     * login with FLAG_ACTIVITY_NEW_TASK, which is needed because the application context has no
     * task, and finally closes MainActivity.
     */
    @Override
    public void onOtherLogin() {
        SPUtils.remove("user_id_a");
        SPUtils.remove("user_ceng");
        SPUtils.remove("user_name");
        getInstance().setJpushTag("");
        startActivity(new Intent(this,LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        AppManager.getAppManager().finishActivity(MainActivity.class);
    }



}
