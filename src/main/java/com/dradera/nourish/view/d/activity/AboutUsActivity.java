/*
 * Shows an "about us" page with a title bar, the current version and two links that open
 * FuWuActivity with type "2" or "3". It then asks DPresenter for the about text and renders it as
 * HTML in about_us_msg. A loading dialog opened in initView is hidden by either onSuccess or
 * onFail. For each img tag, imageGetter returns the shared LevelListDrawable at once, showing the
 * launcher icon, and downloads the bitmap on a background thread. The thread posts the bitmap to
 * MyHandler with what 1206, and the handler swaps it in on the main thread and re-sets the text so
 * the TextView redraws.
 */
package com.dradera.nourish.view.d.activity;

import android.content.Intent;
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
import com.dradera.nourish.utils.Utils;
import com.dradera.nourish.utils.dialogs.DialogLoadingUtil;
import com.dradera.nourish.view.c.ui.nourish.FuWuActivity;
import com.dradera.nourish.view.d.presenter.DPresenter;
import com.dradera.nourish.view.login.viewer.IPublicViewer;

import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.URL;

/**
 * 关于我们
 */
public class AboutUsActivity extends BaseActivity implements IPublicViewer {
    private TextView tvLeft, tvTitle, tv , tv1, tv2;
    private TextView about_us_msg;
    private MyHandler handler;
    /**
     * Shared by every image in the text: level 0 holds the placeholder and level 1 the downloaded
     * bitmap.
     */
    private LevelListDrawable mDrawable = new LevelListDrawable();
    public static final String  HTML_TEXT ="<p><font size=\"3\" color=\"red\">设置了字号和颜色</font></p> \n" +
            "<b><font size=\"5\" color=\"blue\">设置字体加粗 蓝色 5号</font></b></br>\n" +
            "<h1>这个是H1标签</h1></br>\n" +
            "<p>这里显示图片：</p>\n" +
            "<img src=\"https://img0.pconline.com.cn/pconline/1808/06/11566885_13b_thumb.jpg\"/>";

    @Override
    public int initLayout() {
        return R.layout.activity_about_us;
    }

    @Override
    public void initView() {
        StatusBarUtil.setStatusTextColor(true, this);
        tvLeft = findViewById(R.id.tv_left);
        tvTitle = findViewById(R.id.tv_title);
        tv = findViewById(R.id.tv);
        tv1 = findViewById(R.id.tv1);
        tv2 = findViewById(R.id.tv2);
        tvTitle.setText("关于我们");
        tvLeft.setOnClickListener(clicks);
        tv1.setOnClickListener(clicks);
        tv2.setOnClickListener(clicks);
        tv.setText("当前版本"+ Utils.getVersionName());
        about_us_msg=findViewById(R.id.about_us_msg);
        // Created on the main thread, so the no-argument Handler constructor binds MyHandler to
        // the main looper and handleMessage may touch views.
        handler=new MyHandler(this);
        DialogLoadingUtil.showLoading(this);
        DPresenter.getInstance().getAboutus(this);
    }

    /**
     * tv1 and tv2 open the same screen, told apart only by the "type" extra.
     */
    private View.OnClickListener clicks = view -> {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.tv1:
                startActivity(new Intent(AboutUsActivity.this, FuWuActivity.class).putExtra("type","2"));
                break;
            case R.id.tv2:
                startActivity(new Intent(AboutUsActivity.this, FuWuActivity.class).putExtra("type","3"));
                break;
            default:
                break;
        }
    };



    @Override
    public void onSuccess(String notes){
        DialogLoadingUtil.hidn();
        // Null or empty notes skip parsing and show the placeholder text.
        if(!TextUtils.isEmpty(notes)){
            Spanned spanned;
            // From API 24 the flags overload is used; FROM_HTML_MODE_LEGACY keeps the pre-N
            // parsing, so both branches render alike.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                spanned = Html.fromHtml(notes, Html.FROM_HTML_MODE_LEGACY, imageGetter, null);
            } else {
                spanned = Html.fromHtml(notes, imageGetter, null);
            }
            // Html.fromHtml calls imageGetter synchronously for each img tag while parsing, so
            // downloads have already started when the text is set.
            about_us_msg.setText(spanned);
        }else {
            about_us_msg.setText("暂无");
        }
    }

    @Override
    public void onFail(String str) {
        DialogLoadingUtil.hidn();
        ToastUtils.showToastApplication(str);
    }

    /**
     * Returns straight away with the placeholder; the real image arrives later through the
     * handler.
     */
    Html.ImageGetter imageGetter = new Html.ImageGetter() {
        @Override
        public Drawable getDrawable(final String url) {
            // Level range 0..0 maps to the launcher icon. The 200x200 bounds give the placeholder
            // a size, since a drawable without bounds draws at zero size.
            mDrawable.addLevel(0, 0, ContextCompat.getDrawable(AboutUsActivity.this, R.mipmap.ic_launcher));//先显示默认图片
            mDrawable.setBounds(0, 0, 200, 200);
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Bitmap bitmap;
                    try {
                        // Runs off the main thread, because network I/O on it throws
                        // NetworkOnMainThreadException. try-with-resources closes the stream even
                        // if decoding fails, and decodeStream returns null for undecodable data,
                        // which the handler then ignores.
                        try (InputStream is = new URL(url).openStream()) {
                            bitmap = BitmapFactory.decodeStream(is);
                        }
                        Message message = handler.obtainMessage();
                        // 1206 is the only code that handleMessage acts on.
                        message.what = 1206;
                        message.obj = bitmap;
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).start();
            return mDrawable;
        }
    };


    /**
     * Static with a weak reference, so queued messages don't hold a closed activity; once it has
     * been collected, the message is dropped.
     */
    private static class MyHandler extends Handler {
        private WeakReference<AboutUsActivity> weakReference;

        public MyHandler(AboutUsActivity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            LogUtil.iYx("handleMessage: " );
            if (msg.what == 1206) {
                Bitmap bitmap = (Bitmap) msg.obj;
                Drawable drawable = new BitmapDrawable(null, bitmap);
                AboutUsActivity act = this.weakReference.get();
                if (act != null && bitmap != null) {
                    // Adding level 1 and selecting it replaces the placeholder. The bounds then
                    // follow the bitmap's pixel size, so a 640x480 bitmap replaces the 200x200
                    // box.
                    act.mDrawable.addLevel(1, 1, drawable);
                    act.mDrawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
                    act.mDrawable.setLevel(1);
                    // Setting the same text again makes the TextView rebuild its layout with the
                    // new image bounds; invalidate alone only redraws.
                    CharSequence t = act.about_us_msg.getText();
                    act.about_us_msg.setText(t);
                    act.about_us_msg.invalidate();
                }
            }
        }
    }




}
