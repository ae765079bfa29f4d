// Stand-in for RxGalleryFinal's MediaActivity: opens the platform image picker and hands the pick to RxGalleryFinal.
package cn.finalteam.rxgalleryfinal.ui.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import cn.finalteam.rxgalleryfinal.RxGalleryFinal;

public class MediaActivity extends Activity {
    public static final String EXTRA_MULTIPLE = "multiple";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) return;
        boolean multiple = getIntent().getBooleanExtra(EXTRA_MULTIPLE, false);
        // This stub hands off to the platform picker, unlike RxGalleryFinal's MediaActivity, which
        // lists the device's images in its own grid.
        Intent get = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE)
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, multiple);
        try {
            startActivityForResult(get, 1);
        } catch (ActivityNotFoundException e) {
            try {
                startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1);
            } catch (ActivityNotFoundException e2) {
                finish();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        List<Uri> uris = new ArrayList<>();
        if (resultCode == RESULT_OK && data != null) {
            if (data.getClipData() != null) {
                for (int i = 0; i < data.getClipData().getItemCount(); i++) uris.add(data.getClipData().getItemAt(i).getUri());
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
        }
        boolean close = true;
        try {
            close = RxGalleryFinal.deliver(this, uris);
        } catch (Exception e) {
            Log.e("RxGalleryFinal", "picking failed", e);
        }
        if (close) finish();
    }
}
