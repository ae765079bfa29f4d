/*
 * Renders the points-rule HTML that DPresenter delivers to onSuccess into a TextView, and
 * downloads each inline image on its own background thread. The image getter gives Html.fromHtml a
 * LevelListDrawable that shows a 200 by 200 placeholder at level 0. Once a bitmap decodes, the
 * thread posts the drawable and bitmap to MyHandler. On the main thread the handler adds the
 * bitmap at level 1, resizes the bounds and sets the text again so the TextView lays out the new
 * size. The handler must exist before fromHtml runs, and initView creates it before sending the
 * request.
 */
package com.dradera.nourish.view.d.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dradera.nourish.R;
import com.dradera.nourish.base.BaseActivity;
import com.dradera.nourish.utils.LogUtil;
import com.dradera.nourish.utils.StatusBarUtil;
import com.dradera.nourish.utils.ToastUtils;
import com.dradera.nourish.utils.dialogs.DialogLoadingUtil;
import com.dradera.nourish.view.d.presenter.DPresenter;
import com.dradera.nourish.view.login.viewer.IPublicViewer;

import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.URL;

/**
 * Shows the points rules returned by the presenter as HTML, fetching inline images in the
 * background and switching them into a placeholder drawable per image.
 */
public class IntegralRuleActivity extends BaseActivity implements IPublicViewer {

    public static final String HTML_TEXT = "<p><font size=\"3\" color=\"red\">设置了字号和颜色</font></p> \n" +
            "<b><font size=\"5\" color=\"blue\">设置字体加粗 蓝色 5号</font></b></br>\n" +
            "<h1>这个是H1标签</h1></br>\n" +
            "<p>这里显示图片：</p>\n" +
            "<img src=\"https://img0.pconline.com.cn/pconline/1808/06/11566885_13b_thumb.jpg\"/>";

    private TextView tvLeft;
    private TextView tvTitle;
    private TextView about_us_msg;
    private MyHandler handler;

    @Override
    public void initView() {

        StatusBarUtil.setStatusTextColor(true, this);
        tvLeft = findViewById(R.id.tv_left);
        tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText("积分规则");

        tvLeft.setOnClickListener(clicks);

        about_us_msg = findViewById(R.id.about_us_msg);
        // Created before the request below, so it is already set when onSuccess parses the HTML
        // and the image threads start posting to it.
        handler = new MyHandler(this);

        // The dialog is closed in both onSuccess and onFail.
        DialogLoadingUtil.showLoading(this);
        DPresenter.getInstance().getIntegralRule(this);

    }


    /**
     * Each img tag gets its own LevelListDrawable from the image getter;
     * level 0 holds the placeholder and level 1 the downloaded bitmap.
     */
    //设置监听
    Html.ImageGetter imageGetter = new Html.ImageGetter() {
        @Override
        public Drawable getDrawable(final String source) {
            //加入占位图，也就是显示正在加载的图片
            final LevelListDrawable drawable = new LevelListDrawable();
            //相当于两个参数，level和对应的图片
            //0代表的是正在加载的图片
            drawable.addLevel(0, 0, ContextCompat.getDrawable(IntegralRuleActivity.this, R.mipmap.ic_launcher));
            // The placeholder has a fixed size, and the real size is applied only after the
            // download, so until then each image takes 200 by 200 pixels in the text.
            drawable.setBounds(0, 0, 200, 200);

            // A new thread is started for each img tag the parser meets.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        //我这里就直接网络访问了
                        URL url = new URL(source);
                        Bitmap bitmap;
                        // try-with-resources closes the stream even when decoding throws.
                        try (InputStream inputStream = url.openStream()) {
                            bitmap = BitmapFactory.decodeStream(inputStream);
                        }
                        //其实这里应该进行图片压缩，否则会OOM的~

                        //无法解码时保留占位图
                        if (bitmap == null) {
                            return;
                        }

                        //非占位图需要发送到主线程进行刷新
                        Message message = handler.obtainMessage();
                        // Must match the code MyHandler checks. The array carries the target
                        // drawable together with its bitmap, because one handler serves every
                        // image.
                        message.what = 1206;
                        message.obj = new Object[]{drawable, bitmap};
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        // A bad URL or a network error only prints the trace, and the drawable
                        // keeps showing the placeholder.
                        e.printStackTrace();
                    }
                }
            }).start();

            // Returned at once, before the thread finishes, so fromHtml can place the image span
            // without waiting.
            return drawable;
        }
    };

    private View.OnClickListener clicks = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.tv_left) {
                finish();
            }
        }
    };

    @Override
    public void onSuccess(String msg) {
        DialogLoadingUtil.hidn();
        // Null or empty text shows the fallback string instead of being parsed.
        if (!TextUtils.isEmpty(msg)){
            Spanned from;
            // From API 24 the overload with a mode flag is used. FROM_HTML_MODE_LEGACY keeps the
            // older block spacing of the three-argument form below.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                from = Html.fromHtml(msg, Html.FROM_HTML_MODE_LEGACY, imageGetter, null);
            } else {
                from = Html.fromHtml(msg, imageGetter, null);
            }

            about_us_msg.setText(from);
        }else {
            about_us_msg.setText("暂无");
        }

    }

    @Override
    public void onFail(String msg) {
        DialogLoadingUtil.hidn();
        ToastUtils.showToastApplication(msg);
    }

    @Override
    public int initLayout() {
        return R.layout.activity_integral_rule;
    }

    /**
     * Static and holding the activity only weakly, so queued image messages do not keep a closed
     * activity alive.
     */
    private static class MyHandler extends Handler {

        private WeakReference<IntegralRuleActivity> weakReference;

        public MyHandler(IntegralRuleActivity integralRuleActivity) {
            weakReference = new WeakReference<>(integralRuleActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);


            LogUtil.iYx("handleMessage: ");
            if (msg.what == 1206) {
                Object[] data = (Object[]) msg.obj;
                LevelListDrawable drawable = (LevelListDrawable) data[0];
                Bitmap bitmap = (Bitmap) data[1];
                BitmapDrawable bitmapDrawable = new BitmapDrawable(null, bitmap);


                // Null once the activity has been collected; the message is then dropped and the
                // drawable stays at level 0.
                IntegralRuleActivity integralRuleActivity = weakReference.get();

                if (integralRuleActivity != null) {
                    //这里1代表了网络访问正常加载的状态
                    drawable.addLevel(1, 1, bitmapDrawable);
                    // Bounds switch to the bitmap's pixel size; for example, a 640 by 480 image
                    // grows from the 200 by 200 placeholder to 640 by 480.
                    drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
                    //1是加载完成的图片，0是占位图
                    drawable.setLevel(1);


                    // Setting the same text again makes the TextView measure its spans anew, so
                    // the larger bounds take effect. invalidate alone only redraws the existing
                    // layout.
                    CharSequence text = integralRuleActivity.about_us_msg.getText();
                    integralRuleActivity.about_us_msg.setText(text);
                    integralRuleActivity.about_us_msg.invalidate();
                }
            }


        }
    }
}
