/*
 * Shows a product detail page in a WebView, with native buttons for the cart, favourites,
 * add-to-cart and buy around it. initView wires the buttons, registers on the default EventBus and
 * asks the presenter for the favourite state. onResume reads the page URL, goods id and spec from
 * the launching Intent and loads the page only once. Page JavaScript calls back through the
 * local_obj bridge to steer touch interception, close the screen, or open the address and review
 * screens. An AddressBean arriving on the bus is kept for checkout and pushed into the page
 * through setAddress.
 */
package com.dradera.nourish.view.a.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dradera.nourish.NourishApplication;
import com.dradera.nourish.R;
import com.dradera.nourish.base.BaseActivity;
import com.dradera.nourish.utils.LogUtil;
import com.dradera.nourish.utils.StatusBarUtil;
import com.dradera.nourish.utils.ToastUtils;
import com.dradera.nourish.utils.dialogs.DialogLoadingUtil;
import com.dradera.nourish.view.a.presenter.APresenter;
import com.dradera.nourish.view.d.activity.AddressBusActivity;
import com.dradera.nourish.view.d.bean.AddressBean;
import com.dradera.nourish.view.login.viewer.IPublicViewer;

import java.lang.reflect.Method;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class WebViewDetailsActivity extends BaseActivity {

    private WebView webView;
    /**
     * Base page URL from the Intent extra "mUrl". It is loaded with "&userhome_id=" appended, so
     * it is expected to already carry a query string.
     */
    private String mUrls = "";
    private FrameLayout flVideoContainer;
    private String goodsId = "";
    /**
     * Spec value passed unchanged to the add-to-cart call and to the checkout screen.
     */
    private String mGuiGe = "";
    private TextView tvShoppingCar;
    private TextView tvCollect;
    private TextView tvAddGoods;
    private TextView tvBuy;
    private TextView tvLeft;
    private TextView tvTitle;
    private TextView tvCount;
    private APresenter presenter;
    /**
     * Last favourite state the server confirmed. The favourite button uses it to choose between
     * sending "2" (remove) and "1" (add).
     */
    private boolean isCollect = false;
    /**
     * Stays null until an AddressBean arrives on the bus, and is passed to checkout as it is.
     */
    private AddressBean address;
    private TextView webview_add;
    /**
     * Guards the page load so that resuming after the cart, address or review screens does not
     * reload the page and lose its state.
     */
    private boolean webLoaded = false;

    @Override
    public int initLayout() {
        return R.layout.activity_webview_details;
    }

    @Override
    public void initView() {
        StatusBarUtil.setStatusTextColor(true, this);
        // Unregistered in onDestroy; while registered, any AddressBean posted on the default bus
        // reaches onEventBusData.
        EventBus.getDefault().register(this);
        tvLeft = findViewById(R.id.tv_left);
        tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText("商品详情");
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvShoppingCar = findViewById(R.id.tv_shopping_car);
        tvCount = findViewById(R.id.tv_gwc_num);
        tvCollect = findViewById(R.id.tv_collect);
        tvAddGoods = findViewById(R.id.tv_add_goods);
        tvBuy = findViewById(R.id.tv_buy);
        tvShoppingCar.setOnClickListener(clicks);
        tvCollect.setOnClickListener(clicks);
        tvAddGoods.setOnClickListener(clicks);
        tvBuy.setOnClickListener(clicks);


        webView = findViewById(R.id.webview_detail);
        flVideoContainer = findViewById(R.id.fl_video_container);
        presenter = APresenter.getInstance();
        // Both getCollect callbacks hide this dialog, so it closes on success and on failure.
        DialogLoadingUtil.showLoading(this);
        // Read here because the favourite query needs it; onResume reads the same extra again.
        goodsId = getIntent().getStringExtra("goodsId");
        presenter.getCollect(goodsId, new IPublicViewer() {
            @Override
            public void onSuccess(String data) {
                DialogLoadingUtil.hidn();
                // Only the exact string "1" counts as favourited; any other value, null included,
                // shows the not-favourited icon and text.
                if ("1".equals(data)) {
                    isCollect = true;
                    tvCollect.setText("已收藏");
                    Drawable drawable = getResources().getDrawable(R.drawable.shouco);
                    /// 这一步必须要做,否则不会显示.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvCollect.setCompoundDrawables(null, drawable, null, null);
                } else {
                    isCollect = false;
                    tvCollect.setText("收藏");
                    Drawable drawable = getResources().getDrawable(R.drawable.shouc);
                    /// 这一步必须要做,否则不会显示.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvCollect.setCompoundDrawables(null, drawable, null, null);
                }
            }

            @Override
            public void onFail(String message) {
                DialogLoadingUtil.hidn();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        Intent intent = getIntent();
        if (intent != null) {
            // These extras are re-read on every resume, but only the first resume uses them to
            // load the page.
            mUrls = intent.getStringExtra("mUrl");
            goodsId = intent.getStringExtra("goodsId");
            mGuiGe = intent.getStringExtra("mGuiGe");
        }
        LogUtil.iYx("--mUrl--" + mUrls);
        if (!webLoaded) {
            webLoaded = true;
            inItWebView();
        }
    }

    /**
     * Moves HTML5 full-screen video out of the page into flVideoContainer and back, hiding the
     * WebView while the video is shown.
     */
    private class MyWebChromeClient extends WebChromeClient {
        CustomViewCallback mCallback;

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            // fullScreen flips the orientation here and flips it again in onHideCustomView, so a
            // portrait page turns landscape for the video and returns afterwards.
            fullScreen();
            webView.setVisibility(View.GONE);
            if (webview_add != null) webview_add.setVisibility(View.GONE);
            flVideoContainer.setVisibility(View.VISIBLE);
            flVideoContainer.addView(view);
            mCallback = callback;
            super.onShowCustomView(view, callback);
        }

        @Override
        public void onHideCustomView() {
            fullScreen();
            webView.setVisibility(View.VISIBLE);
            if (webview_add != null) webview_add.setVisibility(View.VISIBLE);
            flVideoContainer.setVisibility(View.GONE);
            // Dropping the old video view leaves the container empty for the next
            // onShowCustomView.
            flVideoContainer.removeAllViews();
            super.onHideCustomView();
        }
    }

    @SuppressLint({"NewApi", "JavascriptInterface"})
    private void inItWebView() {
        WebSettings settings = webView.getSettings();
        webView.setWebChromeClient(new MyWebChromeClient());
        webView.setWebViewClient(new WebViewClient());
        webView.setHorizontalScrollBarEnabled(false);//水平滚动条不显示
        webView.setVerticalScrollBarEnabled(false); //垂直滚动条不显示
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        settings.setJavaScriptEnabled(true);
        settings.setDefaultTextEncodingName("UTF-8");// 设置默认DefaultEncodingName
        settings.setBlockNetworkImage(false);
        settings.setDisplayZoomControls(false); // 取消缩放按钮
        settings.setUseWideViewPort(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setLoadWithOverviewMode(true);
        // MIXED_CONTENT_ALWAYS_ALLOW lets http resources load inside an https page. The setting
        // exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // Called through reflection. Any exception is printed and ignored so the rest of the setup
        // still runs.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                Class<?> clazz = settings.getClass();
                Method method = clazz.getMethod(
                        "setAllowUniversalAccessFromFileURLs", boolean.class);
                if (method != null) {
                    method.invoke(settings, false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        settings.setPluginState(WebSettings.PluginState.ON);
        settings.setDomStorageEnabled(true);
        // Replaces the plain client set above. After every page finishes loading, it injects the
        // touch script.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // The script relies on the page defining $. Touch moves inside .swiper-container
                // call closetouch, and touch starts on body call opentouch. A carousel swipe
                // therefore keeps the parent views from taking the gesture, and the next touch
                // elsewhere gives interception back. Returning false cancels the page's default
                // handling.
                view.loadUrl("javascript:(function(){" +
                        "   var objs = $('.swiper-container');" +
                        "   for(var i=0;i<objs.length;i++) {" +
                        "      objs[i].ontouchmove=function() {" +
                        "           window.local_obj.closetouch();" +
                        "           return false;" +
                        "      }" +
                        "    } " +
                        "var obody = $('body');" +
                        " " +
                        " for(var i=0;i<obody.length;i++) {" +
                        "    obody[i].ontouchstart=function() {" +
                        "         window.local_obj.opentouch();" +
                        "        return false;" +
                        "     }" +
                        " }" +
                        "})()");
            }
        });


        // The name must match window.local_obj used by the injected script and the page. It is
        // added before loadUrl so the first page can use it.
        webView.addJavascriptInterface(new InJavaScriptLocalObj(this), "local_obj");

        // For example, mUrl "detail?id=5" with uid 9 loads "detail?id=5&userhome_id=9".
        webView.loadUrl(mUrls + "&userhome_id=" + NourishApplication.getInstance().getUid());
        System.out.println("qqqqq" + mUrls + "&userhome_id=" + NourishApplication.getInstance().getUid());
    }

    /*
     * js调用android
     */
    private class InJavaScriptLocalObj {
        private Context mContext;

        public InJavaScriptLocalObj(Context context) {
            mContext = context;
        }

        @JavascriptInterface
        public void closetouch() {
            LogUtil.iYx("左右滑");
            webView.requestDisallowInterceptTouchEvent(true);
        }

        @JavascriptInterface
        public void opentouch() {
            LogUtil.iYx("上下滑");
            webView.requestDisallowInterceptTouchEvent(false);
        }

        @JavascriptInterface
        public void onReturn() {
            WebViewDetailsActivity.this.finish();
        }

        @JavascriptInterface
        public void onAddress() {
            WebViewDetailsActivity.this.startActivity(new Intent(WebViewDetailsActivity.this, AddressBusActivity.class)
                    .putExtra("isSelect", true)
            );
        }

        @JavascriptInterface
        public void onSpecs() {

        }

        @JavascriptInterface
        public void onEvaluate() {
            WebViewDetailsActivity.this.startActivity(new Intent(WebViewDetailsActivity.this, AllEvaluateActivity.class)
                    .putExtra("goodsId", goodsId)
            );

        }
    }

    /**
     * Toggles the orientation instead of fixing it: portrait requests landscape, and any other
     * orientation requests portrait.
     */
    private void fullScreen() {
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {// 切换为横屏
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {// 切换为竖屏
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_PORTRAIT:
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                break;
            case Configuration.ORIENTATION_LANDSCAPE:
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                break;
        }
    }

    /**
     * One listener is shared by the four bottom buttons, which are told apart by view id.
     */
    private View.OnClickListener clicks = view -> {
        switch (view.getId()) {
            case R.id.tv_shopping_car:
                startActivity(new Intent(this, ShoppingCartActivity.class));
                break;
            case R.id.tv_collect:
                // Sends "2" to remove a current favourite and "1" to add one.
                if (isCollect) {
                    updateCollects("2");
                } else {
                    updateCollects("1");
                }
                break;
            case R.id.tv_add_goods:
                // Both addShoppingCar callbacks close this dialog and show a toast with the
                // result.
                DialogLoadingUtil.showLoading(this);
                APresenter.getInstance().addShoppingCar(goodsId, mGuiGe, new IPublicViewer() {
                    @Override
                    public void onSuccess(String data) {
                        DialogLoadingUtil.hidn();
                        ToastUtils.showToastApplication("添加成功");
                    }

                    @Override
                    public void onFail(String message) {
                        DialogLoadingUtil.hidn();
                        ToastUtils.showToastApplication("添加失败");
                    }
                });
                break;
            case R.id.tv_buy:
                // mAddress is still null if no address has been picked on the address screen yet.
                startActivity(new Intent(this, PaySubmit1Activity.class)
                                .putExtra("mGoodsId", goodsId)
                                .putExtra("mGuiGe", mGuiGe)
                                .putExtra("mAddress", address)
                );
                break;
            default:
                break;
        }
    };

    /**
     * On success, the new state comes from the requested type, not from the response: "1" means
     * favourited, anything else means not. On failure the state is left unchanged and the server
     * message is shown. Unlike the initial query, no loading dialog is used.
     */
    private void updateCollects(final String type) {
        presenter.updateCollect(goodsId, type, new IPublicViewer() {
            @Override
            public void onSuccess(String data) {
                if ("1".equals(type)) {
                    isCollect = true;
                    tvCollect.setText("已收藏");
                    Drawable drawable = getResources().getDrawable(R.drawable.shouco);
                    /// 这一步必须要做,否则不会显示.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvCollect.setCompoundDrawables(null, drawable, null, null);
                } else {
                    isCollect = false;
                    tvCollect.setText("收藏");
                    Drawable drawable = getResources().getDrawable(R.drawable.shouc);
                    /// 这一步必须要做,否则不会显示.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvCollect.setCompoundDrawables(null, drawable, null, null);
                }
            }

            @Override
            public void onFail(String message) {
                ToastUtils.showToastApplication(message);
            }
        });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusData(AddressBean bean) {
        if (bean != null) {
            LogUtil.iYx("收到！");
            address = bean;
            String add = bean.getArea() + " " + bean.getAddress();
            // quote as a JS string literal so quotes in the address cannot break out of the call
            webView.loadUrl("javascript:setAddress(" + JSONObject.quote(add) + ")");
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before super.onDestroy, and the bus registration is dropped
        // afterwards.
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
