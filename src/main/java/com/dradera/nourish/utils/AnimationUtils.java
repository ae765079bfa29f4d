/*
 * scale pulses a view: it cancels any running animation and resets the scale, then grows the view
 * to 1.2 times in 150 ms and brings it back in another 150 ms.
 */
package com.dradera.nourish.utils;

import android.view.View;

/** Short view animations. */
public class AnimationUtils {

    private AnimationUtils() {
    }

    public static void scale(View view) {
        view.animate().cancel();
        view.setScaleX(1f);
        view.setScaleY(1f);
        view.animate().scaleX(1.2f).scaleY(1.2f).setDuration(150)
                .withEndAction(() -> view.animate().scaleX(1f).scaleY(1f).setDuration(150).start())
                .start();
    }
}
