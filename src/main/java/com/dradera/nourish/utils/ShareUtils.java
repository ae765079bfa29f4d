/*
 * Offers a share sheet, hands the chosen target to the JShare SDK or copies the link to the
 * clipboard, and separately copies bundled assets into the app cache. showShare delegates the
 * popup to PopupWindowUtils and, in its success callback, closes the popup and maps the returned
 * position string to a platform. Every platform share reports back through the one static
 * mPlatActionListener, which only logs the outcome. copyAssetAndWrite does not take part in the
 * sharing path.
 */
package com.dradera.nourish.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.PlatActionListener;
import cn.jiguang.share.android.api.Platform;
import cn.jiguang.share.android.api.ShareParams;
import cn.jiguang.share.qqmodel.QQ;
import cn.jiguang.share.wechat.Wechat;
import cn.jiguang.share.wechat.WechatMoments;
import cn.jiguang.share.weibo.SinaWeibo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

public class ShareUtils {


    public static String defateUrl = "http://www.shop.example";
    public static String shareMsg = "享受轻松愉悦的轻滋养生活~";

    public static void showShare(final Context mContext, View view, final ShareParams shareParams) {
        PopupWindowUtils.showShare(mContext, view, new PopupWindowUtils.OnPopCallback() {
            @Override
            public void onSuccess(String position) {
                // The popup is closed first, whichever position was chosen.
                PopupWindowUtils.hindPopupWindow();
                // Positions "1" to "4" pick the Wechat, WechatMoments, QQ and SinaWeibo platforms;
                // "5" copies shareParams' URL as plain text instead of sharing; any other value
                // does nothing.
                switch (position) {
                    case "1":
                        JShareInterface.share(Wechat.Name, shareParams, mPlatActionListener);
                        break;
                    case "2":
                        JShareInterface.share(WechatMoments.Name, shareParams, mPlatActionListener);
                        break;
                    case "3":
                        JShareInterface.share(QQ.Name, shareParams, mPlatActionListener);
                        break;
                    case "4":
                        JShareInterface.share(SinaWeibo.Name, shareParams, mPlatActionListener);
                        break;
                    case "5":
                        ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context
                                .CLIPBOARD_SERVICE);
                        ClipData clipData = ClipData.newPlainText("Label", shareParams.getUrl());
                        cmb.setPrimaryClip(clipData);
                        ToastUtils.showToastApplication("已经复制到剪切板");
                        break;
                }
            }

            @Override
            public void onCancel(String position) {

            }
        });
    }


    /**
     * 分享监听
     */
    private static PlatActionListener mPlatActionListener = new PlatActionListener() {
        @Override
        public void onComplete(Platform platform, int action, HashMap<String, Object> data) {

            LogUtil.iYx("分享成功");

        }

        @Override
        public void onError(Platform platform, int action, int errorCode, Throwable error) {

            // Logs the error's message when there is one, followed by the platform's error code.
            LogUtil.iYx("分享失败" + (null != error ? error.getMessage() : "") + "---" + errorCode);
        }

        @Override
        public void onCancel(Platform platform, int action) {

            LogUtil.iYx("分享取消");
        }
    };


    /**
     * 复制assets资源到缓存目录
     *
     * @param fileName 文件名称
     */
    public static boolean copyAssetAndWrite(Context mContext, String fileName) {
        try {
            File cacheDir = mContext.getCacheDir();
            if (!cacheDir.exists()) {
                cacheDir.mkdirs();
            }
            File outFile = new File(cacheDir, fileName);
            // A missing file is first created empty; an existing file longer than 10 bytes counts
            // as already copied and returns true without touching the asset. Example: a 5-byte
            // leftover is overwritten from the asset, while a 2 KB file is kept as is.
            if (!outFile.exists()) {
                boolean res = outFile.createNewFile();
                if (!res) {
                    return false;
                }
            } else {
                if (outFile.length() > 10) {//表示已经写入一次
                    return true;
                }
            }
            try (InputStream is = mContext.getAssets().open(fileName);
                 FileOutputStream fos = new FileOutputStream(outFile)) {
                // Copies in 1 KB chunks, writing only as many bytes as each read returned;
                // try-with-resources closes both streams even when a write fails.
                byte[] buffer = new byte[1024];
                int byteCount = 0;
                while ((byteCount = is.read(buffer)) != -1) {
                    fos.write(buffer, 0, byteCount);
                }
            } catch (IOException e) {
                // A copy cut short is deleted, so the next call copies again.
                outFile.delete();
                throw e;
            }
            return true;
        } catch (IOException e) {
            // Any IOException, from creating the file, opening the asset or copying, is printed
            // and reported as false.
            e.printStackTrace();
            return false;
        }
    }
}
