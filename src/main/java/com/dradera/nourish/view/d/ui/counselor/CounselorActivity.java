/*
 * Shows the user's current counselor level and their progress toward the next one, above an
 * embedded web page. When the view is set up, it configures and loads the WebView, shows a loading
 * indicator and asks the CounselorPresenter singleton for the user's status. The presenter answers
 * through the CounselorViewer callbacks: onCounselorSuccess fills the progress rows and onError
 * shows a toast. Tapping tv_ok sends an application through the same presenter, and
 * onApplyHealthrSuccess requests the status again so the screen shows the new state.
 */
package com.dradera.nourish.view.d.ui.counselor;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dradera.nourish.R;
import com.dradera.nourish.base.BaseActivity;
import com.dradera.nourish.net.base.BaseResponse;
import com.dradera.nourish.utils.GlideUtils;
import com.dradera.nourish.view.d.ui.counselor.bean.CounselorBean;
import com.dradera.nourish.view.d.ui.counselor.presenter.CounselorPresenter;
import com.dradera.nourish.view.d.ui.counselor.viewer.CounselorViewer;

/**
 * The bound views are shared by every level. Each status result only changes the views its own
 * level touches, and nothing resets them between results, so a second result is drawn on top of
 * whatever the first one left visible.
 */
public class CounselorActivity extends BaseActivity implements CounselorViewer {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;
    @BindView(R.id.tv_topic)
    TextView tvTopic;
    @BindView(R.id.imagement)
    ImageView imagement;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.lin)
    LinearLayout lin;
    @BindView(R.id.tv_times)
    TextView tvTimes;
    @BindView(R.id.tv_gou)
    ImageView tvGou;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.rel)
    RelativeLayout rel;
    @BindView(R.id.lin1)
    LinearLayout lin1;
    @BindView(R.id.tv_times1)
    TextView tvTimes1;
    @BindView(R.id.tv_gou1)
    ImageView tvGou1;
    @BindView(R.id.user_home_imgbg)
    ImageView userHomeImgbg;
    @BindView(R.id.tv_gou2)
    ImageView tvGou2;
    @BindView(R.id.lin2)
    LinearLayout lin2;
    @BindView(R.id.user_home_ll)
    View userHomeLl;
    @BindView(R.id.tv_times2)
    TextView tvTimes2;
    @BindView(R.id.tv_yuedu)
    TextView tvYuedu;
    @BindView(R.id.wv_content)
    WebView wvContent;
    @BindView(R.id.tv)
    TextView tv;
    private WebSettings mWebSettings;
    /**
     * zhinum, totalPay and jiannum hold the counts parsed from the latest status for levels 1 to
     * 3. They are read only inside onCounselorSuccess, right after they are set.
     */
    private int zhinum;
    private int totalPay;
    private int jiannum;
    /**
     * Sets up wvContent once and starts loading the page. A later loadUrl on the same view would
     * reuse these settings.
     */
    private void getWebView () {
        mWebSettings = wvContent.getSettings();
        //如果访问的页面中有Javascript，则webview必须设置支持Javascript
        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        mWebSettings.setJavaScriptEnabled(true); // 设置支持javascript脚本
        mWebSettings.setSupportZoom(true);
        mWebSettings.setBuiltInZoomControls(true);
        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setLoadWithOverviewMode(true);
        // The app cache is disabled here and LOAD_NO_CACHE is set below, so each load fetches the
        // page from the network instead of showing stored content.
        mWebSettings.setAppCacheEnabled(false);
        // 开启 DOM storage API 功能
        mWebSettings.setDomStorageEnabled(true);
        //载入图片资源
        mWebSettings.setLoadsImagesAutomatically(true);
        // With this false, media on the page can start playing without a tap first.
        mWebSettings.setMediaPlaybackRequiresUserGesture(false);
        //设置 缓存模式
        mWebSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebSettings.setDefaultTextEncodingName("UTF-8");
        mWebSettings.setBlockNetworkImage(false);
        // Built-in zoom stays on, so pinch-to-zoom works, but the on-screen zoom buttons are
        // hidden.
        mWebSettings.setDisplayZoomControls(false);
        //设置支持文件访问
        mWebSettings.setAllowFileAccess(true);
        // setMixedContentMode exists only from API 21, so older devices skip the call and keep
        // their default behaviour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //允许HTTP和HTTPS混合内容
            wvContent.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        wvContent.loadUrl("http://203.0.113.1/?#/healthConsultant");
        // Because a WebViewClient is attached, links clicked inside the page open in this WebView
        // rather than handing off to an external browser.
        wvContent.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The base implementation returns false, which lets the WebView load the URL
                // itself.
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });
    }
    @Override
    public void initView () {
        // The WebView is configured first so the page starts loading while the status request is
        // in flight. The loading indicator stays up until a presenter callback hides it.
        getWebView();
        showLoading();
        CounselorPresenter.getInstance().goCounselor(this);
    }

    /**
     * tv_left closes the screen; tv_ok submits the application. Any other id is ignored.
     */
    @OnClick({R.id.tv_left, R.id.tv_ok})
    public void onClick (View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.tv_ok:
                //申请调养师
                CounselorPresenter.getInstance().goApplyHealthr(this);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate, so the fields above stay null until that call
        // returns.
        ButterKnife.bind(this);
    }

    @Override
    public int initLayout () {
        return R.layout.activity_counselor;
    }

    @Override
    public void onCounselorSuccess (CounselorBean bean) {
        // The indicator is hidden before the null check, so a null bean still clears it and leaves
        // the screen unchanged.
        hideLoading();
        if (bean == null) return;
        GlideUtils.setImages(bean.getImage(), imagement);
        //   level	用户当前的级别 0 普通用户  1 初级 2 中级 3 高级 4 首席
        switch (bean.getHealthlevel()) {
            case "0"://普通用户
                // Level 0 tracks a single condition, a device purchase, using this local count
                // instead of the shared fields.
                int departnum = Integer.parseInt(bean.getDepartnum());
                userHomeImgbg.setImageResource(R.drawable.guwen1);
                tvYuedu.setText("您当前尚未成为初级调养师");
                tvName.setText("满足以下条件即可成为初级调养师");
                // A count of 0 shows "(0/1)" with the 999999 colour and the circle drawable. A
                // count of 1 or more switches to the colorccc_FFFF709A colour and the gouzi
                // drawable, and reveals tv_ok.
                if (departnum < 1) {
                    tvTimes.setText("购买健康设备（" + departnum + "/1）");
                    tvTimes.setTextColor(getResources().getColor(R.color.color_999999));
                    tvGou.setImageResource(R.drawable.shap_circle_99);
                } else {
                    tvTimes.setText("购买健康设备（" + departnum + "/1）");
                    tvTimes.setTextColor(getResources().getColor(R.color.colorccc_FFFF709A));
                    tvGou.setImageResource(R.drawable.gouzi);
                    tvOk.setVisibility(View.VISIBLE);
                    // An issqhealthl of "1" keeps tv_ok visible but makes it unclickable with a
                    // different background.
                    if (bean.getIssqhealthl().equals("1")) {
                        tvOk.setClickable(false);
                        tvOk.setBackgroundResource(R.drawable.bg_ctoback_radius20dp);
                    }
                }
                break;
            case "1"://初级
                jiannum = Integer.parseInt(bean.getJiannum());
                zhinum = Integer.parseInt(bean.getZhinum());
                lin1.setVisibility(View.VISIBLE);
                userHomeImgbg.setImageResource(R.drawable.guwen2);
                tvYuedu.setText("您当前为初级调养师");
                tvName.setText("满足以下条件即可晋级中级调养师");
                // Each condition is met at the threshold itself. With zhinum 1 the row reads
                // "(1/2)" in grey; with zhinum 2 it turns to the met style.
                if (zhinum < 2) {
                    tvTimes.setText("直接培养2初级调养师（" + zhinum + "/2）");
                    tvTimes.setTextColor(getResources().getColor(R.color.color_999999));
                    tvGou.setImageResource(R.drawable.shap_circle_99);
                } else {
                    tvTimes.setText("直接培养2初级调养师（" + zhinum + "/2）");
                    tvTimes.setTextColor(getResources().getColor(R.color.colorccc_FFFF709A));
                    tvGou.setImageResource(R.drawable.gouzi);
                    // At levels 1 and 2, meeting the direct count hides tv_ok; otherwise its
                    // visibility is left as it was.
                    tvOk.setVisibility(View.GONE);
                }
                if (jiannum < 24) {
                    tvTimes1.setText("团队培养24个初级调养师（" + jiannum + "/24）");
                    tvTimes1.setTextColor(getResources().getColor(R.color.color_999999));
                    tvGou1.setImageResource(R.drawable.shap_circle_99);
                } else {
                    tvTimes1.setText("团队培养24个初级调养师（" + jiannum + "/24）");
                    tvTimes1.setTextColor(getResources().getColor(R.color.colorccc_FFFF709A));
                    tvGou1.setImageResource(R.drawable.gouzi);
                }
                break;
            case "2"://中级
                jiannum = Integer.parseInt(bean.getJiannum());
                zhinum = Integer.parseInt(bean.getZhinum());
                totalPay = Integer.parseInt(bean.getTotalPay());
                // Level 2 shows both extra rows, lin1 and lin2, for the team count and the payment
                // total.
                lin1.setVisibility(View.VISIBLE);
                lin2.setVisibility(View.VISIBLE);
                userHomeImgbg.setImageResource(R.drawable.guwen3);
                tvYuedu.setText("您当前为中级调养师");
                tvName.setText("满足以下条件即可晋级高级调养师");
                if (zhinum < 4) {
                    tvTimes.setText("直接培养4名中级调养师（" + zhinum + "/4）");
                    tvTimes.setTextColor(getResources().getColor(R.color.color_999999));
                    tvGou.setImageResource(R.drawable.shap_circle_99);
                } else {
                    tvTimes.setText("直接培养4名中级调养师（" + zhinum + "/4）");
                    tvTimes.setTextColor(getResources().getColor(R.color.colorccc_FFFF709A));
                    tvGou.setImageResource(R.drawable.gouzi);
                    tvOk.setVisibility(View.GONE);
                }
                if (jiannum < 4) {
                    tvTimes1.setText("团队培养4个中级调养师且不能在一条线（" + jiannum + "/4）");
                    tvTimes1.setTextColor(getResources().getColor(R.color.color_999999));
                    tvGou1.setImageResource(R.drawable.shap_circle_99);
                } else {
                    tvTimes1.setText("团队培养4个中级调养师且不能在一条线（" + jiannum + "/4）");
                    tvTimes1.setTextColor(getResources().getColor(R.color.colorccc_FFFF709A));
                    tvGou1.setImageResource(R.drawable.gouzi);
                }
                // totalPay is compared in whole units. For example, 4999999 shows
                // "(4999999元/500万)" unmet, while 5000000 meets the condition.
                if (totalPay < 5000000) {
                    tvTimes2.setText("团队累计支付金额达到500万（" + totalPay + "元/500万）");
                    tvTimes2.setTextColor(getResources().getColor(R.color.color_999999));
                    tvGou2.setImageResource(R.drawable.shap_circle_99);
                } else {
                    tvTimes2.setText("团队累计支付金额达到500万（" + totalPay + "元/500万）");
                    tvTimes2.setTextColor(getResources().getColor(R.color.colorccc_FFFF709A));
                    tvGou2.setImageResource(R.drawable.gouzi);
                }
                break;
            case "3"://高级
                jiannum = Integer.parseInt(bean.getJiannum());
                zhinum = Integer.parseInt(bean.getZhinum());
                totalPay = Integer.parseInt(bean.getTotalPay());
                // Level 3 hides lin1 and keeps lin2, so tvTimes1 and tvGou1 are updated but not
                // shown.
                lin1.setVisibility(View.GONE);
                lin2.setVisibility(View.VISIBLE);
                userHomeImgbg.setImageResource(R.drawable.guwen4);
                tvYuedu.setText("您当前为高级调养师");
                tvName.setText("满足以下条件即可晋级首席调养师");
                if (zhinum < 6) {
                    tvTimes.setText("直接培养6名高级调养师（" + zhinum + "/6）");
                    tvTimes.setTextColor(getResources().getColor(R.color.color_999999));
                    tvGou.setImageResource(R.drawable.shap_circle_99);
                } else {
                    tvTimes.setText("直接培养6名高级调养师（" + zhinum + "/6）");
                    tvTimes.setTextColor(getResources().getColor(R.color.colorccc_FFFF709A));
                    tvGou.setImageResource(R.drawable.gouzi);
                    // Unlike levels 1 and 2, level 3 shows tv_ok once the direct count reaches 6.
                    tvOk.setVisibility(View.VISIBLE);
                }
                if (jiannum < 6) {
                    tvTimes1.setText("团队培养6个高级调养师且不能在一条线（" + jiannum + "/6）");
                    tvTimes1.setTextColor(getResources().getColor(R.color.color_999999));
                    tvGou1.setImageResource(R.drawable.shap_circle_99);
                } else {
                    tvTimes1.setText("团队培养6个高级调养师且不能在一条线（" + jiannum + "/6）");
                    tvTimes1.setTextColor(getResources().getColor(R.color.colorccc_FFFF709A));
                    tvGou1.setImageResource(R.drawable.gouzi);
                }
                // The 50000000 threshold is well within the int range that Integer.parseInt
                // returns.
                if (totalPay < 50000000) {
                    tvTimes2.setText("团队累计支付金额达到5000万（" + totalPay + "元/5000万）");
                    tvTimes2.setTextColor(getResources().getColor(R.color.color_999999));
                    tvGou2.setImageResource(R.drawable.shap_circle_99);
                } else {
                    tvTimes2.setText("团队累计支付金额达到5000万（" + totalPay + "元/5000万）");
                    tvTimes2.setTextColor(getResources().getColor(R.color.colorccc_FFFF709A));
                    tvGou2.setImageResource(R.drawable.gouzi);
                }
                break;
            // The top level parses no counts and hides the whole lin condition block. Any level
            // outside "0" to "4" matches no case and only the image is updated.
            case "4"://首席
                tvYuedu.setText("您当前为首席调养师");
                tvName.setText("恭喜您！已经晋级为当前最高级别角色！");
                userHomeImgbg.setImageResource(R.drawable.guwen5);
                lin.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onError (BaseResponse bean) {
        hideLoading();
        // Any failure reported by the presenter ends the same way: the indicator is hidden and a
        // generic retry message is shown.
        showToast("请求失败，请稍后重试");
    }

    @Override
    public void onApplyHealthrSuccess (CounselorBean bean) {
        // After a successful application, the status is fetched again, so onCounselorSuccess
        // redraws the rows and hides the indicator.
        showLoading();
        CounselorPresenter.getInstance().goCounselor(this);
    }

}
