/*
 * Runs the face-photo flow. When the TextureView's surface is ready, the camera on the chosen side
 * opens and previews into it. A capture writes the JPEG to face.jpg in the cache dir and shows it
 * over the preview. Sending base64-encodes that file for FacePresenter, whose reply fills four
 * result rows. The camera opens on surface ready or on resume and is released on pause, destroy
 * and surface loss. The photo field links capture, delete and send.
 */
package com.dradera.nourish.view.c.ui.nourish.cameravideo;

import android.graphics.BitmapFactory;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.view.TextureView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dradera.nourish.R;
import com.dradera.nourish.base.BaseActivity;
import com.dradera.nourish.common.MagicDialog;
import com.dradera.nourish.net.base.BaseResponse;
import com.dradera.nourish.utils.Base64FileUtils;
import com.dradera.nourish.view.c.ui.bean.FaceBean;
import com.dradera.nourish.view.c.ui.nourish.ViewfinderView;
import com.dradera.nourish.view.c.ui.nourish.cameravideo.view.AutoFitTextureView;
import com.dradera.nourish.view.c.ui.nourish.cameravideo.view.AutoLocateHorizontalView;
import com.dradera.nourish.view.c.ui.nourish.cameravideo.view.AwbSeekBar;
import com.dradera.nourish.view.c.ui.presenter.FacePresenter;
import com.dradera.nourish.view.c.ui.viewer.FaceViewer;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 体侧魔镜: takes a face photo with the platform camera and shows the face analysis; views are bound by CameraVideoActivity_ViewBinding.
 */
public class CameraVideoActivity extends BaseActivity implements FaceViewer, TextureView.SurfaceTextureListener {
    /**
     * These views are assigned by the binding class named above, which has to run before initView
     * reads tvTitle, tvLeft and videoTexture.
     */
    ImageView videoPhoto, videoSwitchFlash, videoSwitchCamera, videoFouces, videoMinus, videoAdd, ivIconLoading, ivBucketCover;
    AutoFitTextureView videoTexture;
    SeekBar videoRecordSeekBar, videoSeekBar, videoScale, sbAe, sbAWB;
    TextView videoTime, videoSeekTime, tvSbTxt, tvLeft, tvTitle, tvExpression, tvAge, tvPressure, tvBeauty, ivPhoto, tvIconTc1;
    ImageButton videoPlay, videoDelete, videoRecord, videoSave, videoMinePlay;
    AutoLocateHorizontalView videoMenu;
    RelativeLayout videoScaleBarLayout, mLayoutBottom, rlCamera;
    LinearLayout layoutAe, llEffect, llSense, llAWBSetting, layoutAwb, lin1, lin2, lin3, lin4;
    RecyclerView evEffectList, evSenseList;
    AwbSeekBar sbAwb;
    Switch switchAe;
    ViewfinderView viewfinderContent;

    /**
     * The open camera, or null while none is held. The click, capture and delete handlers check it
     * before use.
     */
    private Camera camera;
    /**
     * Which side to open. It starts at the front camera and flips on the switch button.
     */
    private int facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
    /**
     * Tracks the torch set by this screen. It is reset on a side switch and on pause, when the
     * camera holding the torch is released.
     */
    private boolean flashOn;
    /**
     * The last photo written to disk, or null when there is nothing to send.
     */
    private File photo;
    /**
     * Replaced on each send. stopLoading dismisses the latest one.
     */
    private MagicDialog magicDialog;

    @Override
    public int initLayout() {
        return R.layout.activity_camera_video;
    }

    @Override
    public void initView() {
        tvTitle.setText("体侧魔镜");
        tvLeft.setOnClickListener(v -> finish());
        videoTexture.setSurfaceTextureListener(this);
        // A surface that was ready before the listener was set gets no availability callback, so
        // the camera is opened here instead.
        if (videoTexture.isAvailable()) openCamera();
    }

    private void openCamera() {
        // The held camera is released before another is opened, so a side switch frees the old
        // device first.
        releaseCamera();
        try {
            // Takes the first camera whose facing matches and stops there.
            for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
                Camera.CameraInfo info = new Camera.CameraInfo();
                Camera.getCameraInfo(i, info);
                if (info.facing == facing) {
                    camera = Camera.open(i);
                    break;
                }
            }
            // With no camera facing that way, Camera.open() with no id opens the first back-facing
            // camera, or returns null if there is none.
            if (camera == null) camera = Camera.open();
            Camera.Size size = camera.getParameters().getPreviewSize();
            // Width and height are passed swapped to match the 90-degree rotation set below. A
            // 1920 by 1080 preview size gives the view a 1080:1920 ratio.
            videoTexture.setAspectRatio(size.height, size.width);
            // A fixed 90 degrees, whichever side is open.
            camera.setDisplayOrientation(90);
            camera.setPreviewTexture(videoTexture.getSurfaceTexture());
            camera.startPreview();
        } catch (Exception e) {
            showToast("无法打开相机");
        }
    }

    private void releaseCamera() {
        if (camera != null) {
            camera.release();
            camera = null;
        }
    }

    void cameraOnClickListener(View v) {
        // Nothing to change while no camera is open.
        if (camera == null) return;
        switch (v.getId()) {
            case R.id.video_switch_flash:
                Camera.Parameters p = camera.getParameters();
                // Torch is the only flash mode used. A camera that lists no flash modes, or lists
                // none with torch, gets a toast and no change.
                if (p.getSupportedFlashModes() == null || !p.getSupportedFlashModes().contains(Camera.Parameters.FLASH_MODE_TORCH)) {
                    showToast("当前摄像头不支持闪光灯");
                    return;
                }
                // The flag flips only after support is confirmed, so a refused press leaves it as
                // it was.
                flashOn = !flashOn;
                p.setFlashMode(flashOn ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
                camera.setParameters(p);
                break;
            case R.id.video_switch_camera:
                facing = facing == Camera.CameraInfo.CAMERA_FACING_FRONT ? Camera.CameraInfo.CAMERA_FACING_BACK : Camera.CameraInfo.CAMERA_FACING_FRONT;
                // Cleared because openCamera below releases the camera that may have had the torch
                // on.
                flashOn = false;
                openCamera();
                break;
        }
    }

    void recordVideoOrTakePhoto() {
        if (camera == null) return;
        // takePicture stops the preview, which stays frozen on the shot until deleteVideoOrPicture
        // restarts it.
        camera.takePicture(null, null, (data, cam) -> {
            // Each capture overwrites the same face.jpg. photo is set before the write, so a
            // failed write resets it to null and a partial file can't be sent.
            try (FileOutputStream out = new FileOutputStream(photo = new File(getCacheDir(), "face.jpg"))) {
                out.write(data);
            } catch (Exception e) {
                photo = null;
                showToast("拍照失败");
                return;
            }
            // The preview image is decoded from the bytes in memory, not read back from the file.
            videoPhoto.setImageBitmap(BitmapFactory.decodeByteArray(data, 0, data.length));
            showPhoto(true);
        });
    }

    void deleteVideoOrPicture() {
        photo = null;
        showPhoto(false);
        // Hides the four result rows so an old analysis is not shown beside the next photo.
        for (LinearLayout lin : new LinearLayout[]{lin1, lin2, lin3, lin4}) lin.setVisibility(View.GONE);
        // Restarts the preview that takePicture stopped.
        if (camera != null) camera.startPreview();
    }

    void saveVideoOrPhoto() {
        // Only a photo that was fully written can be sent.
        if (photo == null) return;
        magicDialog = new MagicDialog(this, "正在检测...");
        magicDialog.show();
        // The whole file is read into one base64 string. The reply comes back to
        // onExcellentSuccess or onError.
        FacePresenter.getInstance().goFace(Base64FileUtils.fileToBase64(photo), this);
    }

    /**
     * Switches between capture mode (record button) and review mode (photo, delete and send), with
     * a matching hint.
     */
    private void showPhoto(boolean shown) {
        videoPhoto.setVisibility(shown ? View.VISIBLE : View.GONE);
        videoDelete.setVisibility(shown ? View.VISIBLE : View.GONE);
        videoSave.setVisibility(shown ? View.VISIBLE : View.GONE);
        videoRecord.setVisibility(shown ? View.GONE : View.VISIBLE);
        tvIconTc1.setText(shown ? "点击发送进行检测，删除重拍" : "请将面部置于框内，点击拍照");
    }

    private void stopLoading() {
        if (magicDialog != null) magicDialog.dismiss();
    }

    @Override
    public void onExcellentSuccess(FaceBean bean) {
        stopLoading();
        // A null result only closes the dialog and leaves the result rows hidden.
        if (bean == null) return;
        tvExpression.setText("表情：" + bean.getExpression());
        tvAge.setText("年龄：" + bean.getAge());
        tvPressure.setText("压力：" + bean.getPressure());
        tvBeauty.setText("颜值：" + bean.getBeauty());
        // The rows become visible only after all four texts are set.
        for (LinearLayout lin : new LinearLayout[]{lin1, lin2, lin3, lin4}) lin.setVisibility(View.VISIBLE);
    }

    @Override
    public void onError(BaseResponse baseResponse) {
        stopLoading();
        showToast(baseResponse.getMsg());
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        openCamera();
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        releaseCamera();
        // Returning true lets the TextureView release the SurfaceTexture itself.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reopens the camera that onPause released, but only if the surface survived. Otherwise
        // onSurfaceTextureAvailable reopens it.
        if (camera == null && videoTexture.isAvailable()) openCamera();
    }

    @Override
    protected void onPause() {
        // Releasing on pause frees the device for other apps. flashOn is cleared to match the
        // released camera.
        releaseCamera();
        flashOn = false;
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // releaseCamera does nothing when pause or surface loss has already released the camera.
        releaseCamera();
        super.onDestroy();
    }
}
