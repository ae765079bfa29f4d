/*
 * Base for the app's activities. onCreate makes the status bar transparent, registers the activity
 * with AppManager, sets the layout from initLayout, binds it with ButterKnife, calls initView and
 * then pads the top of the layout by the status bar height. onDestroy dismisses the loading
 * dialog, passes the activity to AppManager.finishActivity and releases the binding. The toast and
 * loading helpers each keep one live instance and replace the previous one on every call.
 */
package com.dradera.nourish.base;

import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dradera.nourish.MainActivity;
import com.dradera.nourish.common.LoadingDialog;
import com.dradera.nourish.utils.LogUtil;
import com.dradera.nourish.utils.StatusBarUtil;
import com.dradera.nourish.utils.ToastUtil;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public abstract class BaseActivity extends AppCompatActivity {

    public Toast toast;
    Unbinder bind;
    //加载对话框
    private LoadingDialog loadingDialog;

    /**
     * 初始化布局
     */
    public abstract int initLayout();

    public abstract void initView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("enter Activity", getClass().getSimpleName());
        transparentStatusBar();//设置透明状态栏
        StatusBarUtil.setStatusTextColor(false, this);
        AppManager.getAppManager().addActivity(this);
        // The layout must be set before binding, because ButterKnife looks the views up in it, and
        // initView comes after binding so subclasses can use the bound fields.
        setContentView(initLayout());
        bind = ButterKnife.bind(this);
        initView();
        //微调布局（避免控件紧贴屏幕顶部）
        setViewPaddingTop();
    }

    /**
     * 设置状态栏是否占位
     */
    public void transparentStatusBar() {
        Window window = getWindow();
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // With a navigation bar, the translucent flag is swapped for
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS and a transparent status bar color.
            if (checkDeviceHasNavigationBar()) {//有无导航栏的判断
                //添加 这个后，如果底部有实体按钮的话，按钮底色将成为透明色
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                //抹掉SYSTEM_CHROME_BAR相关状态栏的属性
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.setStatusBarColor(Color.TRANSPARENT);
            }
            //部分机型的statusbar会有半透明的黑色背景
        }
        // From Nougat on, the decor view's private semi-transparent status bar color is set to
        // transparent by reflection; if the class or field is missing, the exception is ignored
        // and the default tint stays.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                Class<?> decorViewClazz = Class.forName("com.android.internal.policy.DecorView");
                Field field = decorViewClazz.getDeclaredField("mSemiTransparentStatusBarColor");
                field.setAccessible(true);
                field.setInt(getWindow().getDecorView(), Color.TRANSPARENT);//改为透明
            } catch (Exception e) {
            }
        }
    }
    /**
     * 判断是否存在NavigationBar
     */
    public boolean checkDeviceHasNavigationBar() {
        // Starts from the framework flag config_showNavigationBar, or false if that resource is
        // absent. The qemu.hw.mainkeys property then overrides it: "1" means no navigation bar and
        // "0" means one, while any other value or a reflection failure keeps the framework flag.
        boolean hasNavigationBar = false;
        Resources rs = getResources();
        int id = rs.getIdentifier("config_showNavigationBar", "bool", "android");
        if (id > 0) {
            hasNavigationBar = rs.getBoolean(id);
        }
        try {
            Class<?> systemPropertiesClass = Class.forName("android.os.SystemProperties");
            Method m = systemPropertiesClass.getMethod("get", String.class);
            String navBarOverride = (String) m.invoke(systemPropertiesClass, "qemu.hw.mainkeys");
            if ("1".equals(navBarOverride)) {
                hasNavigationBar = false;
            } else if ("0".equals(navBarOverride)) {
                hasNavigationBar = true;
            }
        } catch (Exception e) {

        }
        return hasNavigationBar;
    }
    /**
     * 设置布局内容
     */
    private void setViewPaddingTop() {
        // MainActivity is skipped because BaseFragment pads its fragments instead. The first child
        // of the layout root gets the padding, or the root itself when it has no children;
        // setPadding also sets left, right and bottom to 0.
        if (!(this instanceof MainActivity)) {
            ViewGroup contentView = findViewById(android.R.id.content);
            View view = contentView.getChildAt(0);
            if (view instanceof ViewGroup) {
                View childItem = ((ViewGroup) view).getChildAt(0);
                if (childItem != null) {
                    LogUtil.iYx("--该Activity第一个子View的ID是:--"+childItem.getId());
                    childItem.setPadding(0, StatusBarUtil.statusBarHeight, 0, 0);
                } else {
                    view.setPadding(0, StatusBarUtil.statusBarHeight, 0, 0);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        hideLoading();
        AppManager.getAppManager().finishActivity(this);
        bind.unbind();
    }
    /**
     * 显示Toast
     *
     * @param msg 内容
     */
    public void showToast(String msg) {
        // Cancelling the previous toast lets a new message replace it at once rather than queue
        // behind it.
        if (toast != null) {
            toast.cancel();
        }
        toast = ToastUtil.show(this, msg);
    }

    /**
     * 显示加载对话框
     */
    public void showLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
    }

    /**
     * 隐藏加载对话框
     */
    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }
}
