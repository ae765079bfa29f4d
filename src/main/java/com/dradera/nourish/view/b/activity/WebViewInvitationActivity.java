/*
 * Shows a post page in a WebView, taking its address, title and summary from the launching
 * Intent's "mUrl", "mName" and "mMsg" extras. initView sets up the title bar, configures the
 * WebView and prepares share parameters that the right title button hands to ShareUtils. After
 * each page loads, injected script calls back through the InJavaScriptLocalObj bridge, registered
 * as local_obj, so that swipers inside the page keep horizontal touches. Page script can also
 * close the screen or open a user's home page through the same bridge. Full-screen content from
 * the page is moved into a separate container while the title bar is hidden and the orientation
 * flips, and the window's full-screen flag follows the orientation.
 */
package com.dradera.nourish.view.b.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import cn.jiguang.share.android.api.ShareParams;

import com.dradera.nourish.R;
import com.dradera.nourish.utils.LogUtil;
import com.dradera.nourish.utils.ShareUtils;
import com.dradera.nourish.utils.Utils;
import com.dradera.nourish.view.d.activity.UserHomeActivity;

import java.lang.reflect.Method;

/**      帖子      webview**/
public class WebViewInvitationActivity extends AppCompatActivity {

    private FrameLayout flVideoContainer;
    private WebView webView;
    private RelativeLayout rl_title;
    private TextView tvLeft, tvTitle, tvRight;
    private ShareParams shareParams;
    /**
     * The fields start empty, but getStringExtra returns null for a missing extra, so the later
     * TextUtils.isEmpty checks cover both null and empty.
     */
    private String mUrls = "", mName = "", mMsg = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview_invitation);
      /*设置状态栏颜色*/
        Window window = getWindow();
        window.setStatusBarColor(ContextCompat.getColor(this,R.color.color_FF729A));
        initView();
    }

    public void initView() {
        Intent intent = getIntent();
        if (intent != null) {
            mUrls = intent.getStringExtra("mUrl");
            mName = intent.getStringExtra("mName");
            mMsg = intent.getStringExtra("mMsg");
        }
        LogUtil.iYx("--mUrl--" + mUrls);

        rl_title = (RelativeLayout) findViewById(R.id.rl_title);
        tvLeft = (TextView) findViewById(R.id.tv_left);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvRight = (TextView) findViewById(R.id.tv_right);
        Utils.setLeftDrawable(this, tvRight, R.drawable.icon_infx);
        // The title is limited to one line about 8 ems wide and ends in an ellipsis, so long post
        // names are cut off; with no name a fixed default title is used.
        tvTitle.setMaxEms(8);
        tvTitle.setMaxLines(1);
        tvTitle.setEllipsize(TextUtils.TruncateAt.END);
        tvTitle.setText((TextUtils.isEmpty(mName)) ? "帖子详情" : mName);
        tvLeft.setOnClickListener(clicks);
        tvRight.setOnClickListener(clicks);

        webView = (WebView) findViewById(R.id.webview_content);
        flVideoContainer = (FrameLayout) findViewById(R.id.fl_video_container);
        inItWebView();

        //分享功能实现
        shareParams = new ShareParams();
        shareParams.setShareType(3);
        String defateUrl = ShareUtils.defateUrl;
        String defateMsg = ShareUtils.shareMsg;
        String mNaMes = (TextUtils.isEmpty(mName)) ? "" : mName;

        // The share link keeps only the part before the first "&", so "p?id=5&from=app" is shared
        // as "p?id=5"; without a URL the ShareUtils default URL is used.
        String urls = (TextUtils.isEmpty(mUrls)) ? defateUrl : mUrls.split("&")[0];
        // The share text is the message cut to its first 40 characters, e.g. a 55-character
        // message keeps 40; a missing message uses the ShareUtils default text.
        String msg = (TextUtils.isEmpty(mMsg)) ? defateMsg : (mMsg.length() > 40) ? mMsg.substring(0, 40) : mMsg;

        shareParams.setUrl(urls);
        shareParams.setText(msg);
        // mNaMes is empty exactly when mName is, so this shares either mName or a fixed title.
        shareParams.setTitle((TextUtils.isEmpty(mNaMes)) ? "轻滋养帖子详情" : mName);
        // The app launcher icon is decoded and used as the share image.
        Bitmap shareImg = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
        shareParams.setImageData(shareImg);
    }

    private void inItWebView() {
        WebSettings webSettings = webView.getSettings();
        // MyWebChromeClient handles full-screen content; a WebView keeps only one WebViewClient,
        // so the plain one set here is replaced by the one set further down.
        webView.setWebChromeClient(new MyWebChromeClient());
        webView.setWebViewClient(new WebViewClient());

        //滑动条设置
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);


        // 支持js
        // 设置字符编码
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDefaultTextEncodingName("UTF-8");

        webSettings.setBlockNetworkImage(false);// 不阻止加载网络图片
        webSettings.setDisplayZoomControls(false);// 缩放控件
        webSettings.setUseWideViewPort(true);// 支持viewport
        webSettings.setLoadsImagesAutomatically(true);// 支持自动加载img
        webSettings.setLoadWithOverviewMode(true); //缩小内容以适应屏幕
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //以兼容模式加载混合内容
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);  //支持通过JS打开新窗口

        try {
            // On API 16 and later these two settings are looked up by name through reflection and
            // set to false; any exception from the lookup or the call is only printed, and the
            // settings keep their current values.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                //不允许file协议页面中的JS跨域读取本地数据
                Class<?> clazz = webSettings.getClass();
                Method method = clazz.getMethod("setAllowUniversalAccessFromFileURLs",
                        boolean.class);
                if (method != null) {
                    method.invoke(webSettings, false);
                }
                Method fileMethod = clazz.getMethod("setAllowFileAccessFromFileURLs",
                        boolean.class);
                if (fileMethod != null) {
                    fileMethod.invoke(webSettings, false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        webSettings.setPluginState(WebSettings.PluginState.ON);  //支持插件
        webSettings.setDomStorageEnabled(true);   //允许进行DomStorage操作
        // After each page finishes, this client runs script that needs jQuery's $ on the page: a
        // touch move inside a .swiper-container calls closetouch, and a touch start on body calls
        // opentouch, both through the local_obj bridge registered below.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                //容器滚动事件监测
                view.loadUrl("javascript:(function(){" +
                                "   var objs = $('.swiper-container');" +
                                "   for(var i=0;i<objs.length;i++) {" +
                                "      objs[i].ontouchmove=function() {" +
                                "           window.local_obj.closetouch();" +
                                "           return false;" +
                                "      }" +
                                "    } " +
                                "var obody = $('body');" +
                                "  for(var i=0;i<obody.length;i++) {" +
                                "    obody[i].ontouchstart=function() {" +
                                "         window.local_obj.opentouch();" +
                                "        return false;" +
                                "     } " +
                                "}" +
                                "})()");

            }
        });

        //添加与原生交互方法
        webView.addJavascriptInterface(new InJavaScriptLocalObj(this), "local_obj");
        // 加载url
        webView.loadUrl(mUrls);
    }

    /**
     * Bridge object exposed to page script; its annotated methods are called on a WebView
     * background thread, not on the main thread.
     */
    private class InJavaScriptLocalObj {
        private Context mContext;

        public InJavaScriptLocalObj(Context context){
            this.mContext = context;
        }

        @android.webkit.JavascriptInterface
        public void closetouch(){
            LogUtil.iYx("左右滑");
            // Stops parent views from intercepting touches, so a horizontal swipe inside a swiper
            // stays with the WebView; opentouch lets parents intercept again.
            webView.requestDisallowInterceptTouchEvent(true);
        }

        @android.webkit.JavascriptInterface
        public void opentouch(){
            LogUtil.iYx("上下滑");
            webView.requestDisallowInterceptTouchEvent(false);
        }

        @android.webkit.JavascriptInterface
        public void onReturn(){
            // Lets page script close this screen.
            finish();
        }

        /**
         *   跳转到个人主页
         *      id      用户id
         *      cnName    用户名
         * */
        @android.webkit.JavascriptInterface
        public void onUserHome(String id, String cnName){
            // Opens UserHomeActivity with the given id and name as the "mId" and "mName" extras,
            // using the context given to the constructor, which is this activity.
            mContext.startActivity(new Intent(mContext, UserHomeActivity.class)
                    .putExtra("mId", id)
                    .putExtra("mName", cnName));
        }

    }

    /**
     * Moves full-screen content from the page, such as video, into flVideoContainer in place of
     * the WebView and the title bar.
     */
    private class MyWebChromeClient extends WebChromeClient {
        // 全屏视图回调
        CustomViewCallback mCallback;

        @Override
        public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
            // 切换横竖屏
            fullScreen();
            // The WebView and title bar are hidden, and the supplied view becomes the container's
            // child until onHideCustomView removes all its views.
            webView.setVisibility(View.GONE);
            rl_title.setVisibility(View.GONE);
            flVideoContainer.setVisibility(View.VISIBLE);
            flVideoContainer.addView(view);

            mCallback = callback;
            super.onShowCustomView(view, callback);
        }

        @Override
        public void onHideCustomView() {
            // fullScreen flips the orientation again, so showing and then hiding content that
            // started in portrait goes to landscape and back to portrait.
            fullScreen();
            webView.setVisibility(View.VISIBLE);
            rl_title.setVisibility(View.VISIBLE);
            flVideoContainer.setVisibility(View.GONE);
            flVideoContainer.removeAllViews();
            super.onHideCustomView();
        }
    }

    /**
     * 切换横竖屏
     */
    private void fullScreen() {
        // Toggles rather than sets: portrait requests landscape, and any other orientation
        // requests portrait.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            // 设置为横屏
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    private View.OnClickListener clicks = v -> {
        switch (v.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.tv_right:
                // tvTitle is passed to ShareUtils together with the parameters built in initView.
                ShareUtils.showShare(this, tvTitle, shareParams);
                break;
        }
    };

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Called only when the system delivers orientation changes here instead of recreating the
        // activity; portrait clears FLAG_FULLSCREEN and forces the status bar back, and landscape
        // does the reverse.
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_PORTRAIT:   //竖屏，退出全屏
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                break;
            case Configuration.ORIENTATION_LANDSCAPE:
                //横屏，全屏显示
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before super.onDestroy so that its resources are released while
        // the activity is being torn down.
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }
}
