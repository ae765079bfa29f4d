/*
 * Loads the page named by the "mUrl" intent extra into a WebView and lets that page control the
 * activity through a JavaScript bridge registered as local_obj. Bridge calls arrive off the UI
 * thread, so back and share requests are re-posted as EventBus strings and handled by onEventBus
 * on the main thread. A transfer request instead goes straight to the WeChat SDK and leaves a flag
 * that onResume consumes. A loading dialog opened in initView stays up until the page reports full
 * progress, and full-screen web video swaps the WebView for a separate container while flipping
 * orientation.
 */
package com.dradera.nourish.view.d.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import cn.jiguang.share.android.api.ShareParams;

import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessView;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.dradera.nourish.NourishApplication;
import com.dradera.nourish.R;
import com.dradera.nourish.net.UrlConfig;
import com.dradera.nourish.utils.LogUtil;
import com.dradera.nourish.utils.ShareUtils;
import com.dradera.nourish.utils.dialogs.DialogLoadingUtil;

import java.lang.reflect.Method;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WebViewShareActivity extends AppCompatActivity {
    private TextView tvTitle, tvLeft, tvRight;
    private String mUrls = "", mName = "";
    private WebView webView;
    private FrameLayout flVideoContainer;
    private IWXAPI api;
    private ShareParams shareParams;
    /**
     * Written by the bridge thread after a transfer request is sent and cleared by onResume on the
     * UI thread, which is why it is volatile.
     */
    private volatile boolean mTransferRequested = false;
    /**
     * URL of the page now loading; onPageStarted writes it on the UI thread and
     * WeChatMerchantTransfer reads it on the bridge thread to check which host asked for a
     * transfer.
     */
    private volatile String mPageUrl = "";
    /**
     * Only the left title button is handled here; clicks from any other view id do nothing.
     */
    private View.OnClickListener clicks = view -> {
        if (view.getId() == R.id.tv_left) {
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview_share);
        // Registered before the page loads so that events posted by the bridge reach onEventBus;
        // onDestroy unregisters.
        EventBus.getDefault().register(this);
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.color_FF729A));
        initView();

    }

    public void initView() {

        Intent intent = getIntent();
        // Without an intent both fields keep their initial empty values; with one, a missing extra
        // makes them null.
        if (intent != null) {
            mUrls = intent.getStringExtra("mUrl");
            mName = intent.getStringExtra("mName");
        }

        // Kept in a field because the bridge method WeChatMerchantTransfer sends its request
        // through this API object.
        api = WXAPIFactory.createWXAPI(this, "WX_APP_ID", false);
        api.registerApp("WX_APP_ID");
        LogUtil.iYx("--mUrl--" + mUrls);

        // Shown here and hidden only by the progress callback set in inItWebView once loading
        // reaches 100.
        DialogLoadingUtil.showLoading(this);

        webView = findViewById(R.id.webview_content);
        flVideoContainer = findViewById(R.id.fl_video_container);
        // inItWebView ends by loading mUrls, so the extras must already be read when it runs.
        inItWebView();
        // The share payload is built once up front and used only when the page asks to share,
        // through onEventBus.
        shareParams = new ShareParams();
        shareParams.setShareType(3);
        String url = String.format("https://203.0.113.10/#/share/?uid=%s&type=%s",
                NourishApplication.getInstance().getUid(), "2");
        shareParams.setUrl(TextUtils.isEmpty(url) ? ShareUtils.defateUrl : url);
        shareParams.setText(ShareUtils.shareMsg);
        shareParams.setTitle("轻滋养");
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);//Bitmap变量是指图片
        shareParams.setImageData(bitmap);

    }

    @SuppressLint("SetJavaScriptEnabled")
    private void inItWebView() {

        WebSettings settings = webView.getSettings();

        webView.setWebChromeClient(new MyWebChromeClient());
        webView.setWebViewClient(new WebViewClient());

        // 设置格式
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

        // 设置缓存
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setJavaScriptEnabled(true);// 让WebView支持JavaScript脚本
        settings.setDefaultTextEncodingName("UTF-8");// 设置默认编码
        // Network images are held back while the page loads; the progress callback lifts the block
        // at 100 so they load after the rest of the page.
        settings.setBlockNetworkImage(true);

        // 当使用localstorage时，关闭了 setDomStorageEnabled，localstorage将不可用
        settings.setDisplayZoomControls(false);//隐藏缩放按钮
        // 将图片调整到适合webview的大小
        settings.setUseWideViewPort(true);
        // 加载图片
        settings.setLoadsImagesAutomatically(true);
        // 缩放至屏幕的大小
        settings.setLoadWithOverviewMode(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // Universal file-URL access is switched off through reflection; if the lookup or the call
        // throws, the trace is printed and setup continues.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                Method method = settings.getClass().getMethod(
                        "setAllowUniversalAccessFromFileURLs", boolean.class);
                if (method != null) {
                    method.invoke(settings, false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // This client replaces the one set earlier; it keeps MyWebChromeClient's full-screen video
        // handling and adds the progress hook.
        webView.setWebChromeClient(new MyWebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Intermediate progress values are ignored; only reaching 100 unblocks images and
                // closes the loader.
                if (newProgress == 100) {

                    settings.setBlockNetworkImage(false);
                    DialogLoadingUtil.hidn();
                }
            }
        });
        settings.setPluginState(WebSettings.PluginState.ON);
        settings.setDomStorageEnabled(true);

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Recorded at each page start so the host check in WeChatMerchantTransfer follows
                // the page currently loading.
                mPageUrl = url;
            }

            @Override
            public void onPageFinished(WebView view, String url) {

                // After each page finishes, the injected script uses the page's $ function to
                // attach touch handlers: a touch move inside any .swiper-container calls
                // closetouch so parent views stop intercepting, and a touch start anywhere in the
                // body calls opentouch to give interception back. It relies on the page defining
                // $; without it the script fails inside the page and no handler is attached.
                view.loadUrl("javascript:(function(){" +
                        "   var objs = $('.swiper-container');" +
                        "   for(var i=0;i<objs.length;i++) {" +
                        "      objs[i].ontouchmove=function() {" +
                        "           window.local_obj.closetouch();" +
                        "           return false;" +
                        "      }" +
                        "    }" +
                        "" +
                        " var obody = $('body');" +
                        "  for(var i=0;i<obody.length;i++) {" +
                        "    obody[i].ontouchstart=function() {" +
                        "         window.local_obj.opentouch();" +
                        "        return false;" +
                        "     }" +
                        " }" +
                        "})()");

            }
        });
        // The name local_obj must match the window.local_obj calls in the injected script and the
        // page; it is added before loadUrl so the first page already sees it.
        webView.addJavascriptInterface(new InJavaScriptLocalObj(this), "local_obj");
        webView.loadUrl(mUrls);
    }

    /**
     * Flips the requested orientation: portrait becomes landscape and anything else becomes
     * portrait, so the show and hide callbacks, which both call this, undo each other.
     */
    private void fullScreen() {
        int currentOrientation = getResources().getConfiguration().orientation;
        if (currentOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * 网页视频全屏播放时切换横竖屏并显示视频容器
     */
    private class MyWebChromeClient extends WebChromeClient {
        WebChromeClient.CustomViewCallback mCallback;

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            // The video view takes the WebView's place inside flVideoContainer until
            // onHideCustomView reverses each step.
            fullScreen();
            webView.setVisibility(View.GONE);
            flVideoContainer.setVisibility(View.VISIBLE);
            flVideoContainer.addView(view);
            mCallback = callback;
            super.onShowCustomView(view, callback);
        }

        @Override
        public void onHideCustomView() {
            fullScreen();
            webView.setVisibility(View.VISIBLE);
            flVideoContainer.setVisibility(View.GONE);
            // Emptying the container means the next onShowCustomView adds its view to a bare
            // container.
            flVideoContainer.removeAllViews();
            super.onHideCustomView();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Checks the orientation of the screen and toggles the fullscreen flags accordingly
        super.onConfigurationChanged(newConfig);
        // Portrait drops the full-screen window flag and landscape sets it; other orientation
        // values leave the flags unchanged.
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_PORTRAIT:
                Window window = getWindow();
                window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                window.addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                break;
            case Configuration.ORIENTATION_LANDSCAPE:
                Window windowsss = getWindow();
                windowsss.clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                windowsss.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        onBack();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key walks the WebView history first and consumes the event; only with no
        // history left does the activity finish.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webView.canGoBack()) {
                webView.goBack();
                return true;
            } else {
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(String view) {
        // These strings match the ones posted by the bridge's onReturn and onShare; any other
        // String on the bus is ignored here.
        if ("回退".equals(view)) {
            onBack();
        }
        if ("分享".equals(view)) {
            ShareUtils.showShare(this, tvTitle, shareParams);
        }
    }

    /**
     * Same history-first rule as the back key, applied when the page itself asks to go back.
     */
    private void onBack() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    /**
     * Page script calls these JavascriptInterface methods on a WebView thread, not the UI thread,
     * which is why onReturn and onShare only post events.
     */
    private class InJavaScriptLocalObj {
        private Context mContext;

        public InJavaScriptLocalObj(Context context) {
            mContext = context;
        }

        @android.webkit.JavascriptInterface
        public void closetouch() {
            LogUtil.iYx("左右滑");
            // Passing true stops ancestor views from taking over the touch stream, so the page's
            // swiper keeps horizontal drags.
            webView.requestDisallowInterceptTouchEvent(true);
        }

        @android.webkit.JavascriptInterface
        public void opentouch() {
            LogUtil.iYx("上下滑");
            webView.requestDisallowInterceptTouchEvent(false);
        }

        @android.webkit.JavascriptInterface
        public void onReturn(String txt) {
            // The txt argument is unused; the posted event makes onEventBus run the back step on
            // the main thread.
            EventBus.getDefault().post("回退");

        }

        @android.webkit.JavascriptInterface
        public void onShare(String txt) {

            EventBus.getDefault().post("分享");

        }

        @android.webkit.JavascriptInterface
        public void WeChatMerchantTransfer(String query) {
            // Only the app's own pages may ask for a transfer.
            if (!Uri.parse(UrlConfig.BASE_URL).getHost().equals(Uri.parse(mPageUrl).getHost())) {
                return;
            }
            System.out.println("qqqqqqqqqqqqqqqqqqqqqq" + query);
            api.getWXAppSupportAPI();
            // Builds an open-business-view request of type requestMerchantTransfer that carries
            // the page's query string unchanged.
            WXOpenBusinessView.Req req = new WXOpenBusinessView.Req();
            req.businessType = "requestMerchantTransfer";
            req.query = query;
            Boolean b = api.sendReq(req);
            // The send result becomes the flag, so only a request the SDK accepted makes onResume
            // step the page back; the same result picks the toast text.
            mTransferRequested = b;
            if (b)
                Toast.makeText(WebViewShareActivity.this, "提现成功", Toast.LENGTH_LONG).show();
            else
                Toast.makeText(WebViewShareActivity.this, "提现失败", Toast.LENGTH_LONG).show();
        }

    }

    /**
     * 释放资源
     **/
    @Override
    protected void onDestroy() {
        // The WebView is destroyed before EventBus unregistration and before super.onDestroy.
        if (webView != null) {
            webView.destroy();
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // After a transfer request was sent, returning to this screen steps back once in the page
        // history and clears the flag so later resumes don't repeat it; with no history the flag
        // stays set.
        if (mTransferRequested && webView.canGoBack()) {
            mTransferRequested = false;
            webView.goBack();
        }
    }
}
