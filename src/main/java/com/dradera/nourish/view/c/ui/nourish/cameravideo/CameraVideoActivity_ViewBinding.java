/*
 * Connects the camera and video screen's layout to its activity using Butter Knife: it finds each
 * required view by resource id, casts it to the type the activity field expects and stores it in
 * that field. Five views (flash switch, camera switch, delete, record, save) also get debounced
 * click listeners that call back into the activity. The binding keeps the activity and those five
 * views so that unbind can later null every field and remove every listener. Construction must
 * happen after the activity's content view is set, and unbind may run only once.
 */
package com.dradera.nourish.view.c.ui.nourish.cameravideo;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradera.nourish.R;
import com.dradera.nourish.view.c.ui.nourish.ViewfinderView;
import com.dradera.nourish.view.c.ui.nourish.cameravideo.view.AutoFitTextureView;
import com.dradera.nourish.view.c.ui.nourish.cameravideo.view.AutoLocateHorizontalView;
import com.dradera.nourish.view.c.ui.nourish.cameravideo.view.AwbSeekBar;

/**
 * Holds the activity between construction and unbind; the activity keeps this object as an
 * Unbinder and calls unbind when its views go away.
 */
public class CameraVideoActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses null here as the sign that bindings
     * were already cleared.
     */
    private CameraVideoActivity target;

    /**
     * Views that received click listeners, kept only so unbind can detach those listeners without
     * looking the views up again.
     */
    private View viewSwitchFlash;
    private View viewSwitchCamera;
    private View viewDelete;
    private View viewRecord;
    private View viewSave;

    /**
     * Searches the whole window via the decor view, so every id below must be present in the
     * inflated content; a missing one makes the lookup throw IllegalStateException naming the
     * field.
     */
    public CameraVideoActivity_ViewBinding(CameraVideoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup here is required: an absent id, or a view whose class does not match, throws at
     * once rather than leaving a null field, so layout and field types must be changed together.
     */
    public CameraVideoActivity_ViewBinding(final CameraVideoActivity target, View source) {
        this.target = target;

        // Scratch reference reused for each view that is both assigned to a field and given a
        // click listener.
        View view;
        target.videoPhoto = Utils.findRequiredViewAsType(source, R.id.video_photo, "field 'videoPhoto'", ImageView.class);
        target.videoTexture = Utils.findRequiredViewAsType(source, R.id.video_texture, "field 'videoTexture'", AutoFitTextureView.class);
        target.videoRecordSeekBar = Utils.findRequiredViewAsType(source, R.id.video_record_seek_bar, "field 'videoRecordSeekBar'", SeekBar.class);
        target.videoTime = Utils.findRequiredViewAsType(source, R.id.video_time, "field 'videoTime'", TextView.class);
        // Clickable views use findRequiredView followed by castView instead of
        // findRequiredViewAsType, so the same View object can be stored in the field, kept in
        // viewSwitchFlash and given the listener.
        view = Utils.findRequiredView(source, R.id.video_switch_flash, "field 'videoSwitchFlash' and method 'cameraOnClickListener'");
        target.videoSwitchFlash = Utils.castView(view, R.id.video_switch_flash, "field 'videoSwitchFlash'", ImageView.class);
        viewSwitchFlash = view;
        // DebouncingOnClickListener ignores a click that arrives before the main thread has
        // re-enabled clicks after the previous one, so a fast double tap triggers
        // cameraOnClickListener only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.cameraOnClickListener(v);
            }
        });
        // Flash and camera switch both call the same cameraOnClickListener with the clicked view,
        // so the activity must tell them apart by the view it receives.
        view = Utils.findRequiredView(source, R.id.video_switch_camera, "field 'videoSwitchCamera' and method 'cameraOnClickListener'");
        target.videoSwitchCamera = Utils.castView(view, R.id.video_switch_camera, "field 'videoSwitchCamera'", ImageView.class);
        viewSwitchCamera = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.cameraOnClickListener(v);
            }
        });
        target.videoPlay = Utils.findRequiredViewAsType(source, R.id.video_play, "field 'videoPlay'", ImageButton.class);
        // Delete, record and save call activity methods that take no view argument, so each
        // handler knows its action from which method is called.
        view = Utils.findRequiredView(source, R.id.video_delete, "field 'videoDelete' and method 'deleteVideoOrPicture'");
        target.videoDelete = Utils.castView(view, R.id.video_delete, "field 'videoDelete'", ImageButton.class);
        viewDelete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.deleteVideoOrPicture();
            }
        });
        target.videoMenu = Utils.findRequiredViewAsType(source, R.id.video_menu, "field 'videoMenu'", AutoLocateHorizontalView.class);
        // The record button calls recordVideoOrTakePhoto; the activity decides between video and
        // photo, since this binding passes no mode.
        view = Utils.findRequiredView(source, R.id.video_record, "field 'videoRecord' and method 'recordVideoOrTakePhoto'");
        target.videoRecord = Utils.castView(view, R.id.video_record, "field 'videoRecord'", ImageButton.class);
        viewRecord = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.recordVideoOrTakePhoto();
            }
        });
        view = Utils.findRequiredView(source, R.id.video_save, "field 'videoSave' and method 'saveVideoOrPhoto'");
        target.videoSave = Utils.castView(view, R.id.video_save, "field 'videoSave'", ImageButton.class);
        viewSave = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.saveVideoOrPhoto();
            }
        });
        target.videoMinePlay = Utils.findRequiredViewAsType(source, R.id.video_mine_play, "field 'videoMinePlay'", ImageButton.class);
        target.videoSeekBar = Utils.findRequiredViewAsType(source, R.id.video_seek_bar, "field 'videoSeekBar'", SeekBar.class);
        target.videoSeekTime = Utils.findRequiredViewAsType(source, R.id.video_seek_time, "field 'videoSeekTime'", TextView.class);
        target.videoFouces = Utils.findRequiredViewAsType(source, R.id.video_fouces, "field 'videoFouces'", ImageView.class);
        target.videoMinus = Utils.findRequiredViewAsType(source, R.id.video_minus, "field 'videoMinus'", ImageView.class);
        target.videoScale = Utils.findRequiredViewAsType(source, R.id.video_scale, "field 'videoScale'", SeekBar.class);
        target.videoAdd = Utils.findRequiredViewAsType(source, R.id.video_add, "field 'videoAdd'", ImageView.class);
        target.videoScaleBarLayout = Utils.findRequiredViewAsType(source, R.id.video_scale_bar_layout, "field 'videoScaleBarLayout'", RelativeLayout.class);
        target.mLayoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'mLayoutBottom'", RelativeLayout.class);
        target.layoutAe = Utils.findRequiredViewAsType(source, R.id.layout_ae, "field 'layoutAe'", LinearLayout.class);
        target.llEffect = Utils.findRequiredViewAsType(source, R.id.layout_effect, "field 'llEffect'", LinearLayout.class);
        target.evEffectList = Utils.findRequiredViewAsType(source, R.id.rv_effect_list, "field 'evEffectList'", RecyclerView.class);
        target.llSense = Utils.findRequiredViewAsType(source, R.id.layout_sense, "field 'llSense'", LinearLayout.class);
        target.evSenseList = Utils.findRequiredViewAsType(source, R.id.rv_sense_list, "field 'evSenseList'", RecyclerView.class);
        target.sbAe = Utils.findRequiredViewAsType(source, R.id.sb_ae, "field 'sbAe'", SeekBar.class);
        target.llAWBSetting = Utils.findRequiredViewAsType(source, R.id.layout_setting, "field 'llAWBSetting'", LinearLayout.class);
        // sbAWB and sbAwb are separate fields bound to different ids (awb_seek_bar as a plain
        // SeekBar, sb_awb as AwbSeekBar); renaming either must keep both field names distinct.
        target.sbAWB = Utils.findRequiredViewAsType(source, R.id.awb_seek_bar, "field 'sbAWB'", SeekBar.class);
        target.sbAwb = Utils.findRequiredViewAsType(source, R.id.sb_awb, "field 'sbAwb'", AwbSeekBar.class);
        target.layoutAwb = Utils.findRequiredViewAsType(source, R.id.layout_awb, "field 'layoutAwb'", LinearLayout.class);
        target.rlCamera = Utils.findRequiredViewAsType(source, R.id.rl_camera, "field 'rlCamera'", RelativeLayout.class);
        target.switchAe = Utils.findRequiredViewAsType(source, R.id.switch_ae, "field 'switchAe'", Switch.class);
        target.tvSbTxt = Utils.findRequiredViewAsType(source, R.id.txt_sb_txt, "field 'tvSbTxt'", TextView.class);
        target.viewfinderContent = Utils.findRequiredViewAsType(source, R.id.viewfinder_content, "field 'viewfinderContent'", ViewfinderView.class);
        target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvExpression = Utils.findRequiredViewAsType(source, R.id.tv_expression, "field 'tvExpression'", TextView.class);
        target.lin1 = Utils.findRequiredViewAsType(source, R.id.lin1, "field 'lin1'", LinearLayout.class);
        target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
        target.lin2 = Utils.findRequiredViewAsType(source, R.id.lin2, "field 'lin2'", LinearLayout.class);
        target.tvPressure = Utils.findRequiredViewAsType(source, R.id.tv_pressure, "field 'tvPressure'", TextView.class);
        target.lin3 = Utils.findRequiredViewAsType(source, R.id.lin3, "field 'lin3'", LinearLayout.class);
        target.tvBeauty = Utils.findRequiredViewAsType(source, R.id.tv_beauty, "field 'tvBeauty'", TextView.class);
        target.lin4 = Utils.findRequiredViewAsType(source, R.id.lin4, "field 'lin4'", LinearLayout.class);
        target.ivIconLoading = Utils.findRequiredViewAsType(source, R.id.iv_icon_loading, "field 'ivIconLoading'", ImageView.class);
        target.ivBucketCover = Utils.findRequiredViewAsType(source, R.id.iv_bucket_cover, "field 'ivBucketCover'", ImageView.class);
        // ivPhoto is requested as a TextView, so the element with id iv_photo in the layout must
        // be a TextView or a subclass, or binding throws.
        target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", TextView.class);
        target.tvIconTc1 = Utils.findRequiredViewAsType(source, R.id.tv_icon_tc1, "field 'tvIconTc1'", TextView.class);
    }

    /**
     * Undoes the constructor: clears the target reference, nulls every bound field and removes the
     * five click listeners.
     */
    @Override
    public void unbind() {
        CameraVideoActivity target = this.target;
        // A second call fails fast here, because the first call already set target to null and
        // dropped the saved views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so a repeat call is rejected even if something
        // below throws.
        this.target = null;

        // After this the activity's view fields are null, so any activity code that runs after
        // unbind, such as late callbacks, must not use them without checking.
        target.videoPhoto = null;
        target.videoTexture = null;
        target.videoRecordSeekBar = null;
        target.videoTime = null;
        target.videoSwitchFlash = null;
        target.videoSwitchCamera = null;
        target.videoPlay = null;
        target.videoDelete = null;
        target.videoMenu = null;
        target.videoRecord = null;
        target.videoSave = null;
        target.videoMinePlay = null;
        target.videoSeekBar = null;
        target.videoSeekTime = null;
        target.videoFouces = null;
        target.videoMinus = null;
        target.videoScale = null;
        target.videoAdd = null;
        target.videoScaleBarLayout = null;
        target.mLayoutBottom = null;
        target.layoutAe = null;
        target.llEffect = null;
        target.evEffectList = null;
        target.llSense = null;
        target.evSenseList = null;
        target.sbAe = null;
        target.llAWBSetting = null;
        target.sbAWB = null;
        target.sbAwb = null;
        target.layoutAwb = null;
        target.rlCamera = null;
        target.switchAe = null;
        target.tvSbTxt = null;
        target.viewfinderContent = null;
        target.tvLeft = null;
        target.tvTitle = null;
        target.tvExpression = null;
        target.lin1 = null;
        target.tvAge = null;
        target.lin2 = null;
        target.tvPressure = null;
        target.lin3 = null;
        target.tvBeauty = null;
        target.lin4 = null;
        target.ivIconLoading = null;
        target.ivBucketCover = null;
        target.ivPhoto = null;
        target.tvIconTc1 = null;

        // Each anonymous listener holds the target activity, so removing it from the
        // still-existing view breaks the path from view to activity; the saved reference is then
        // dropped as well.
        viewSwitchFlash.setOnClickListener(null);
        viewSwitchFlash = null;
        viewSwitchCamera.setOnClickListener(null);
        viewSwitchCamera = null;
        viewDelete.setOnClickListener(null);
        viewDelete = null;
        viewRecord.setOnClickListener(null);
        viewRecord = null;
        viewSave.setOnClickListener(null);
        viewSave = null;
    }
}
