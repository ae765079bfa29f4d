/*
 * Loads a service text from FuWuPresenter for the "type" extra and picks the title from TITLES by
 * the same number. The text arrives in onExcellentSuccess and is rendered as HTML. Types 0 and 1
 * also show an agree button that writes a flag through SPUtils and closes the screen.
 */
package com.dradera.nourish.view.c.ui.nourish;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dradera.nourish.R;
import com.dradera.nourish.base.BaseActivity;
import com.dradera.nourish.net.base.BaseResponse;
import com.dradera.nourish.utils.SPUtils;
import com.dradera.nourish.utils.StatusBarUtil;
import com.dradera.nourish.view.c.ui.presenter.FuWuPresenter;
import com.dradera.nourish.view.c.ui.viewer.FuWuViewer;
/**
 * Service texts by "type": 0 体侧魔镜服务协议, 1 健康顾问招募标准, 2 用户协议, 3 隐私政策; agreeing to 0 or 1 is stored.
 */
public class FuWuActivity extends BaseActivity implements FuWuViewer {
    /**
     * Indexed by the parsed type, so the order must stay 0 to 3 as the type values run.
     */
    private static final String[] TITLES = {"体侧魔镜服务协议", "健康顾问招募标准", "用户协议", "隐私政策"};
    private TextView tvContent;
    private String type;

    @Override
    public int initLayout() {
        return R.layout.activity_text;
    }

    @Override
    public void initView() {
        StatusBarUtil.setStatusTextColor(true, this);
        type = getIntent().getStringExtra("type");
        tvContent = findViewById(R.id.tv_content);
        TextView tvAgree = findViewById(R.id.tv_agree);
        ((TextView) findViewById(R.id.tv_title)).setText(TITLES[Integer.parseInt(type)]);
        findViewById(R.id.tv_left).setOnClickListener(v -> finish());
        if ("0".equals(type) || "1".equals(type)) {
            tvAgree.setVisibility(View.VISIBLE);
            tvAgree.setOnClickListener(v -> {
                // Type 0 stores "1" under user_ceng, and type 1 stores "0" under user_gw.
                if ("0".equals(type)) SPUtils.put("user_ceng", "1");
                else SPUtils.put("user_gw", "0");
                finish();
            });
        }
        // The loading indicator started here is hidden in both the success and the error callback.
        showLoading();
        FuWuPresenter.getInstance().goFace(type, this);
    }

    @Override
    public void onExcellentSuccess(String bean) {
        hideLoading();
        // An empty or null reply shows 暂无. Otherwise the HTML string becomes styled text.
        tvContent.setText(TextUtils.isEmpty(bean) ? "暂无" : Html.fromHtml(bean));
    }

    @Override
    public void onError(BaseResponse baseResponse) {
        hideLoading();
        showToast(baseResponse.getMsg());
    }
}
