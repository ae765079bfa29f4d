// Stand-in for RxGalleryFinal: hands image picking to the platform picker (MediaActivity) and delivers the result.
package cn.finalteam.rxgalleryfinal;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import cn.finalteam.rxgalleryfinal.bean.MediaBean;
import cn.finalteam.rxgalleryfinal.imageloader.ImageLoaderType;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageMultipleResultEvent;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageRadioResultEvent;
import cn.finalteam.rxgalleryfinal.ui.RxGalleryListener;
import cn.finalteam.rxgalleryfinal.ui.activity.MediaActivity;
import cn.finalteam.rxgalleryfinal.ui.base.IMultiImageCheckedListener;
import cn.finalteam.rxgalleryfinal.ui.base.IRadioImageCheckedListener;

public class RxGalleryFinal {
    private static RxGalleryFinal pending;
    private final Context context;
    private boolean multiple, crop;
    private float aspectX = 1, aspectY = 1;
    private int maxSize = 9;
    private List<MediaBean> selected = new ArrayList<>();
    private RxBusResultDisposable<Object> disposable;

    private RxGalleryFinal(Context context) {
        this.context = context;
    }

    public static RxGalleryFinal with(Context context) {
        return new RxGalleryFinal(context);
    }

    public RxGalleryFinal image() {
        return this;
    }

    public RxGalleryFinal multiple() {
        multiple = true;
        return this;
    }

    public RxGalleryFinal radio() {
        multiple = false;
        return this;
    }

    public RxGalleryFinal crop() {
        crop = true;
        return this;
    }

    public RxGalleryFinal cropWithAspectRatio(float x, float y) {
        aspectX = x;
        aspectY = y;
        return this;
    }

    public RxGalleryFinal maxSize(int maxSize) {
        this.maxSize = maxSize;
        return this;
    }

    /**
     * The loader type is ignored in this stub, unlike RxGalleryFinal, which uses it to choose the
     * image library that draws the gallery.
     */
    public RxGalleryFinal imageLoader(ImageLoaderType type) {
        return this;
    }

    public RxGalleryFinal selected(List<MediaBean> list) {
        selected = new ArrayList<>(list);
        return this;
    }

    @SuppressWarnings("unchecked")
    public RxGalleryFinal subscribe(RxBusResultDisposable<?> disposable) {
        this.disposable = (RxBusResultDisposable<Object>) disposable;
        return this;
    }

    public void openGallery() {
        pending = this;
        context.startActivity(new Intent(context, MediaActivity.class).putExtra(MediaActivity.EXTRA_MULTIPLE, multiple));
    }

    public static boolean deliver(Context context, List<Uri> uris) throws IOException {
        RxGalleryFinal request = pending;
        pending = null;
        if (request == null || uris.isEmpty()) return true;
        RxGalleryListener listeners = RxGalleryListener.getInstance();
        Object event;
        if (request.multiple) {
            IMultiImageCheckedListener listener = listeners.getMultiImageCheckedListener();
            List<MediaBean> result = new ArrayList<>(request.selected);
            for (Uri uri : uris) {
                MediaBean bean = new MediaBean();
                bean.setOriginalPath(copy(context, uri, RxGalleryFinalApi.imageDir, "IMG_").getAbsolutePath());
                if (result.size() >= request.maxSize) {
                    if (listener != null) listener.selectedImgMax(bean, true, request.maxSize);
                    break;
                }
                result.add(bean);
                if (listener != null) listener.selectedImg(bean, true);
            }
            event = new ImageMultipleResultEvent(result);
        } else {
            MediaBean bean = new MediaBean();
            bean.setOriginalPath(copy(context, uris.get(0), RxGalleryFinalApi.imageDir, "IMG_").getAbsolutePath());
            event = new ImageRadioResultEvent(bean);
        }
        if (request.disposable != null && !request.disposable.isDisposed()) {
            request.disposable.onNext(event);
            request.disposable.onComplete();
            request.disposable.dispose();
        }
        IRadioImageCheckedListener radio = listeners.getRadioImageCheckedListener();
        if (request.multiple || !request.crop || radio == null) return true;
        radio.cropAfter(request.crop(context, ((ImageRadioResultEvent) event).getResult().getOriginalPath()));
        return radio.isActivityFinish();
    }

    /**
     * Crops the picked image to the set aspect ratio around its centre without showing any screen,
     * unlike RxGalleryFinal, which opens a cropping page for the user.
     */
    private File crop(Context context, String path) throws IOException {
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, o);
        o.inJustDecodeBounds = false;
        while (Math.max(o.outWidth, o.outHeight) / (o.inSampleSize == 0 ? 1 : o.inSampleSize) > 2048) o.inSampleSize = Math.max(2, o.inSampleSize * 2);
        Bitmap src = BitmapFactory.decodeFile(path, o);
        if (src == null) throw new IOException("not an image: " + path);
        int w = src.getWidth(), h = src.getHeight();
        int cw = w, ch = Math.round(w * aspectY / aspectX);
        if (ch > h) {
            ch = h;
            cw = Math.round(h * aspectX / aspectY);
        }
        Bitmap out = Bitmap.createBitmap(src, (w - cw) / 2, (h - ch) / 2, cw, ch);
        File file = new File(dir(context, RxGalleryFinalApi.cropDir), "CROP_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream os = new FileOutputStream(file)) {
            out.compress(Bitmap.CompressFormat.JPEG, 90, os);
        }
        return file;
    }

    private static File dir(Context context, String name) {
        File base = context.getExternalFilesDir(null);
        File dir = new File(base != null ? base : context.getFilesDir(), name);
        dir.mkdirs();
        return dir;
    }

    private static File copy(Context context, Uri uri, String dirName, String prefix) throws IOException {
        File file = new File(dir(context, dirName), prefix + System.nanoTime() + ".jpg");
        try (InputStream in = context.getContentResolver().openInputStream(uri); OutputStream os = new FileOutputStream(file)) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) os.write(buf, 0, n);
        }
        return file;
    }
}
