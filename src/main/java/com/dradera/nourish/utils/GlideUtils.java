/*
 * Every String overload goes through load, which applies its RequestOptions to a Glide request
 * bound to the view's context; the resource overload loads without options.
 */
package com.dradera.nourish.utils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/** Loads images (server URLs, local paths or resources) into views with Glide. */
public class GlideUtils {

    private GlideUtils() {
    }

    public static void setImageCircle(String url, ImageView imageView) {
        load(url, imageView, RequestOptions.circleCropTransform());
    }

    public static void setImageFillet(String url, ImageView imageView) {
        // The two-argument form uses a 5 dp radius.
        setImageFillet(5, url, imageView);
    }

    public static void setImageFillet(int radius, String url, ImageView imageView) {
        // The image is centre-cropped first and then rounded, with the radius converted from dp,
        // e.g. 5 dp at density 2 becomes 10 px.
        load(url, imageView, new RequestOptions().transform(new CenterCrop(), new RoundedCorners(Utils.dpToPx(radius))));
    }

    public static void setImages(String url, ImageView imageView) {
        load(url, imageView, new RequestOptions());
    }

    public static void setImages(int resId, ImageView imageView) {
        Glide.with(imageView.getContext()).load(resId).into(imageView);
    }

    private static void load(String url, ImageView imageView, RequestOptions options) {
        Glide.with(imageView.getContext()).load(url).apply(options).into(imageView);
    }
}
