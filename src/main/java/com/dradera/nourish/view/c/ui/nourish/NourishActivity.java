/*
 * Shows a menu screen with four image entries, a cart link and a back link, all handled by one
 * shared click listener. The first three entries set a type code on a single NourishUserBean and
 * pass it as the "mNourish" extra to their next screens. The fourth entry either asks the user to
 * open FuWuActivity first, or requests storage and camera permissions and then opens
 * CameraVideoActivity. During setup, unless the "user_tip" preference is "-1", a four-step guide
 * overlay walks from the fourth entry through the first three. Closing or finishing the guide
 * stores "-1", so the guide stays hidden on later launches.
 */
package com.dradera.nourish.view.c.ui.nourish;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.rmondjone.camera.PermissionUtils;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.dradera.nourish.NourishApplication;
import com.dradera.nourish.R;
import com.dradera.nourish.base.BaseActivity;
import com.dradera.nourish.utils.SPUtils;
import com.dradera.nourish.utils.Utils;
import com.dradera.nourish.utils.dialogs.DialogConfirmUtils;
import com.dradera.nourish.view.a.activity.ShoppingCartActivity;
import com.dradera.nourish.view.c.activity.NourishNext1Activity;
import com.dradera.nourish.view.c.activity.NourishNext4Activity;
import com.dradera.nourish.view.c.activity.NourishNext7Activity;
import com.dradera.nourish.view.c.bean.NourishUserBean;
import com.dradera.nourish.view.c.presenter.CPresenter;
import com.dradera.nourish.view.c.ui.nourish.cameravideo.CameraVideoActivity;
import com.dradera.nourish.widget.GuideView;

public class NourishActivity extends BaseActivity {

    /**
     * The four guide overlays form a chain. Each step's next button hides its own view and shows
     * the next field, so all four must be assigned before the user can tap.
     */
    private GuideView guideView6;
    private GuideView guideView7;
    private GuideView guideView8;
    private GuideView guideView9;
    private CPresenter presenter;
    /**
     * Created once per activity in initView and shared by the first three entries. Each tap
     * overwrites mType just before the bean is put into the Intent, so the extra carries the code
     * of the entry that was tapped.
     */
    private NourishUserBean mData;
    private ImageView iv_c1;
    private ImageView iv_c2;
    private ImageView iv_c3;
    private ImageView iv_c4;
    private TextView c_shoppingcart;
    private TextView tv_left;
    /**
     * Screen size in pixels, read only when the guide will be shown. Only width is used, to center
     * the 300dp guide panels.
     */
    private int width, height;
    /**
     * One listener for all six clickable views, dispatched by view id. Type codes "1", "2" and "3"
     * belong to iv_c1, iv_c2 and iv_c3 respectively.
     */
    private View.OnClickListener clicks = view -> {
        switch (view.getId()) {
            case R.id.iv_c1:
                mData.mType="1";
                startActivity(new Intent(NourishActivity.this, NourishNext7Activity.class).putExtra("mNourish", mData));
                break;
            case R.id.iv_c2:
                mData.mType="2";
                startActivity(new Intent(NourishActivity.this, NourishNext1Activity.class).putExtra("mNourish", mData));
                break;
            case R.id.iv_c3:
                mData.mType="3";
                startActivity(new Intent(NourishActivity.this, NourishNext4Activity.class).putExtra("mNourish", mData));
                break;
            case R.id.iv_c4:
                // If getCeng() returns an empty string, the user goes to the agreement dialog
                // instead of the camera. Confirming the dialog opens FuWuActivity, and cancelling
                // does nothing.
                if (NourishApplication.getInstance().getCeng().equals("")) {
                    DialogConfirmUtils.showConfirmDefault(NourishActivity.this, "温馨提示","使用体侧魔镜前请先阅读《体侧魔镜服务协议》", new DialogConfirmUtils.OnConfirmCallback() {
                        @Override
                        public void onSuccess(String string) {
                            // Opens FuWuActivity with "type" set to "0". The camera flow is
                            // reached only on a later tap, once getCeng() no longer returns an
                            // empty string.
                            startActivity(new Intent(NourishActivity.this, FuWuActivity.class)
                                    .putExtra("type", "0"));
                        }

                        @Override
                        public void onFail(String string) {

                        }
                    });
                } else {
                    //立即体验
                    PermissionUtils.applicationPermissions(NourishActivity.this, new PermissionUtils.PermissionListener() {
                        @Override
                        public void onSuccess(Context context) {
                            // Permission-granted path: opens the camera/video screen with no
                            // extras.
                            Intent intent = new Intent(NourishActivity.this, CameraVideoActivity.class);
                            startActivity(intent);
                        }

                        @Override
                        public void onFailed(Context context) {
                            // The system settings page opens when either the camera or storage
                            // group is permanently denied. Otherwise the user gets only the toast.
                            if (AndPermission.hasAlwaysDeniedPermission(context, Permission.Group.CAMERA)
                                    || AndPermission.hasAlwaysDeniedPermission(context, Permission.Group.STORAGE)) {
                                // Opens the app's system permission settings, passing 0 as the
                                // request code.
                                AndPermission.with(context)
                                        .runtime()
                                        .setting()
                                        .start(0);
                            }
                            // The toast appears on every failure, including right after the
                            // settings page is opened.
                            Toast.makeText(context, context.getString(R.string.permission_camra_storage), Toast.LENGTH_SHORT).show();
                        }
                    },Permission.Group.STORAGE,Permission.Group.CAMERA);

                }
                break;
            case R.id.c_shoppingcart:
                startActivity(new Intent(NourishActivity.this, ShoppingCartActivity.class));
                break;
            case R.id.tv_left:
                // The back text simply closes this screen.
                finish();
                break;

        }
    };

    @Override
    public int initLayout() {
        return R.layout.activity_nourish;
    }

    @Override
    public void initView() {
        // All target views must be looked up here before setGuideView6 runs, because each guide
        // step is anchored to one of iv_c1 to iv_c4.
        c_shoppingcart = findViewById(R.id.c_shoppingcart);
        c_shoppingcart.setOnClickListener(clicks);
        tv_left = findViewById(R.id.tv_left);
        iv_c1 = findViewById(R.id.iv_c1);
        iv_c2 = findViewById(R.id.iv_c2);
        iv_c3 = findViewById(R.id.iv_c3);
        iv_c4 = findViewById(R.id.iv_c4);
        iv_c1.setOnClickListener(clicks);
        iv_c2.setOnClickListener(clicks);
        iv_c3.setOnClickListener(clicks);
        iv_c4.setOnClickListener(clicks);
        tv_left.setOnClickListener(clicks);
        presenter = CPresenter.getInstance();
        mData=new NourishUserBean();
        // SPUtils defaults to "1", so a missing key shows the guide. Any stored value other than
        // "-1" shows it again.
        if (!((String) SPUtils.get("user_tip", "1")).equals("-1")) {
            WindowManager wm = (WindowManager) this.getSystemService(WINDOW_SERVICE);
            width = wm.getDefaultDisplay().getWidth();
            height = wm.getDefaultDisplay().getHeight();
            setGuideView6();
        }
    }

    /**
     * Builds the whole four-step guide, but shows only the first step. The chain runs iv_c4 →
     * iv_c1 → iv_c2 → iv_c3, and every step has a close button that ends the chain and persists
     * "-1".
     */
    private void setGuideView6() {
        int ckwidth = iv_c4.getWidth();
        int ckheight = iv_c4.getHeight();

        // view6 holds the close (tv_close) and next (tv_step) buttons, while view66 holds this
        // step's content panel.
        final View view6 = LayoutInflater.from(this).inflate(R.layout.item_close_step, null, false);
        final TextView close6 = view6.findViewById(R.id.tv_close);
        final TextView close_right6 = view6.findViewById(R.id.tv_step);
        final View view66 = LayoutInflater.from(this).inflate(R.layout.item_6_step, null, false);
        final LinearLayout ll_step66 = view66.findViewById(R.id.ll_step);
        // The panel is 300dp wide with wrap-content height (-2). The left margin (width - 300dp) /
        // 2 centers it: if dpToPx(300) gives 900 on a 1080-pixel-wide screen, the left margin is
        // 90.
        final LinearLayout.LayoutParams layoutParams66 = new LinearLayout.LayoutParams(Utils.dpToPx(300), -2);
        // The 130 top margin is in raw pixels. It is used by the two steps whose guide sits below
        // the target (Direction.BOTTOM).
        layoutParams66.setMargins((width - Utils.dpToPx(300)) / 2, 130, 0, 0);
        ll_step66.setLayoutParams(layoutParams66);
        ll_step66.setGravity(Gravity.CENTER);

        // The first step highlights the fourth entry, iv_c4, even though it is last on the menu.
        guideView6 = GuideView.Builder.newInstance(this)
                .setTargetView(iv_c4)//设置目标
                .setCustomGuideView(view66, view6)
                .setDirction(GuideView.Direction.BOTTOM)
                .setShape(GuideView.MyShape.RECTANGULAR)
                .build();
        guideView6.setRadius(10);
        // Advances to step two. guideView7 is assigned later in this method, but a click can only
        // run after the method returns, so the field is set by then.
        close_right6.setOnClickListener(new View.OnClickListener() {//下一步的点击事件
            @Override
            public void onClick(View v) {
                guideView6.hide();
                guideView7.show();
            }
        });
        // Closing at any step stores "-1", so the guide will not show on later visits.
        close6.setOnClickListener(new View.OnClickListener() {//关闭整个新手引导的点击事件
            @Override
            public void onClick(View v) {
                guideView6.hide();
                SPUtils.put("user_tip", "-1");
            }
        });
        // Only step one is shown here. Steps two to four stay hidden until each previous next
        // button is tapped.
        guideView6.show();

        final View view7 = LayoutInflater.from(this).inflate(R.layout.item_close_step, null, false);
        final TextView close7 = view7.findViewById(R.id.tv_close);
        final TextView close_right7 = view7.findViewById(R.id.tv_step);
        final View view77 = LayoutInflater.from(this).inflate(R.layout.item_7_step, null, false);
        final LinearLayout ll_step77 = view77.findViewById(R.id.ll_step);
        final LinearLayout.LayoutParams layoutParams77 = new LinearLayout.LayoutParams(Utils.dpToPx(300), -2);
        layoutParams77.setMargins((width - Utils.dpToPx(300)) / 2, 130, 0, 0);
        ll_step77.setLayoutParams(layoutParams77);
        ll_step77.setGravity(Gravity.CENTER);

        // Step two highlights iv_c1, also with its panel below the target.
        guideView7 = GuideView.Builder.newInstance(this)
                .setTargetView(iv_c1)//设置目标
                .setCustomGuideView(view77, view7)
                .setDirction(GuideView.Direction.BOTTOM)
                .setShape(GuideView.MyShape.RECTANGULAR)
                .build();
        guideView7.setRadius(10);
        close_right7.setOnClickListener(new View.OnClickListener() {//下一步的点击事件
            @Override
            public void onClick(View v) {
                guideView7.hide();
                guideView8.show();
            }
        });
        close7.setOnClickListener(new View.OnClickListener() {//关闭整个新手引导的点击事件
            @Override
            public void onClick(View v) {
                guideView7.hide();
                SPUtils.put("user_tip", "-1");
            }
        });

        final View view8 = LayoutInflater.from(this).inflate(R.layout.item_close_step, null, false);
        final TextView close8 = view8.findViewById(R.id.tv_close);
        final TextView close_right8 = view8.findViewById(R.id.tv_step);
        final View view88 = LayoutInflater.from(this).inflate(R.layout.item_8_step, null, false);
        final LinearLayout ll_step88 = view88.findViewById(R.id.ll_step);
        final LinearLayout.LayoutParams layoutParams88 = new LinearLayout.LayoutParams(Utils.dpToPx(300), -2);
        // Steps three and four put the panel above the target (Direction.TOP). They use a
        // 400-pixel bottom margin instead of a top margin.
        layoutParams88.setMargins((width - Utils.dpToPx(300)) / 2, 0, 0, 400);
        ll_step88.setLayoutParams(layoutParams88);
        ll_step88.setGravity(Gravity.CENTER);

        // Step three highlights iv_c2.
        guideView8 = GuideView.Builder.newInstance(this)
                .setTargetView(iv_c2)//设置目标
                .setCustomGuideView(view88, view8)
                .setDirction(GuideView.Direction.TOP)
                .setShape(GuideView.MyShape.RECTANGULAR)
                .build();
        guideView8.setRadius(10);
        close_right8.setOnClickListener(new View.OnClickListener() {//下一步的点击事件
            @Override
            public void onClick(View v) {
                guideView8.hide();
                guideView9.show();
            }
        });
        close8.setOnClickListener(new View.OnClickListener() {//关闭整个新手引导的点击事件
            @Override
            public void onClick(View v) {
                guideView8.hide();
                SPUtils.put("user_tip", "-1");
            }
        });

        final View view9 = LayoutInflater.from(this).inflate(R.layout.item_close_step, null, false);
        final TextView close9 = view9.findViewById(R.id.tv_close);
        final TextView close_right9 = view9.findViewById(R.id.tv_step);
        final View view99 = LayoutInflater.from(this).inflate(R.layout.item_9_step, null, false);
        final LinearLayout ll_step99 = view99.findViewById(R.id.ll_step);
        final LinearLayout.LayoutParams layoutParams99 = new LinearLayout.LayoutParams(Utils.dpToPx(300), -2);
        layoutParams99.setMargins((width - Utils.dpToPx(300)) / 2, 0, 0, 400);
        ll_step99.setLayoutParams(layoutParams99);
        ll_step99.setGravity(Gravity.CENTER);

        // Step four, the last, highlights iv_c3.
        guideView9 = GuideView.Builder.newInstance(this)
                .setTargetView(iv_c3)//设置目标
                .setCustomGuideView(view99, view9)
                .setDirction(GuideView.Direction.TOP)
                .setShape(GuideView.MyShape.RECTANGULAR)
                .build();
        guideView9.setRadius(10);
        // The last step's next button behaves like close: it ends the guide and stores "-1",
        // because no further step exists.
        close_right9.setOnClickListener(new View.OnClickListener() {//下一步的点击事件
            @Override
            public void onClick(View v) {
                guideView9.hide();
                SPUtils.put("user_tip", "-1");
            }
        });
        close9.setOnClickListener(new View.OnClickListener() {//关闭整个新手引导的点击事件
            @Override
            public void onClick(View v) {
                guideView9.hide();
                SPUtils.put("user_tip", "-1");
            }
        });
    }

}
