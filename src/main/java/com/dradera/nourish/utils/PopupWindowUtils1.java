/*
 * Static helpers that show full-screen popups and keep the current one in a static field, so a
 * later static call can dismiss it. showRegionPopupWindow fills a wheel with strings, reports each
 * index it settles on, and closes on a tap of the dimmed area. showShare shows a focusable share
 * panel whose five targets report codes "1" to "5" through OnPopCallback, and the back key closes
 * it. The hind methods dismiss the window and clear its field, while a new show call replaces the
 * stored reference without dismissing the earlier window. fitPopupWindowOverStatusBar lets the
 * share popup extend under the status bar.
 */
package com.dradera.nourish.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.dradera.nourish.R;
import com.dradera.nourish.customer.SupportPopupWindow;

import java.lang.reflect.Field;
import java.util.List;

public class PopupWindowUtils1 {
    /**
     * Share popup currently shown; set by showShare and cleared by hindPopupWindow.
     */
    private static PopupWindow popupWindow;
    /**
     * Region popup currently shown; set by showRegionPopupWindow and cleared by
     * hindSupportPopupWindow.
     */
    private static SupportPopupWindow supportPopupWindow;

    public static void showRegionPopupWindow(final Context mContext, View viewDown, final List<String> typeItem, OnPopCallback callback){

        View popView = LayoutInflater.from(mContext).inflate(R.layout.pop_region, null);
        // Filling both directions with a dimmed background means taps outside the wheel land on
        // popView, whose click listener below closes the popup.
        supportPopupWindow = new SupportPopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        supportPopupWindow.setOutsideTouchable(true);
        supportPopupWindow.setBackgroundDrawable(ContextCompat.getDrawable(mContext,R.drawable.bg_mengban));



        final WheelView wheelView_time = (WheelView) popView.findViewById(R.id.address_wheelview);
        wheelView_time.setLabel("");
        wheelView_time.setTextColorCenter(ContextCompat.getColor(mContext,R.color.color_4081F1));
        wheelView_time.setTextSize(18);
        wheelView_time.setDividerColor(ContextCompat.getColor(mContext,R.color.transparent));
        wheelView_time.setLineSpacingMultiplier(2.0f);
        wheelView_time.setTypeface(Typeface.DEFAULT);
        wheelView_time.setCyclic(false);
        wheelView_time.setAdapter(new ArrayWheelAdapter(typeItem));
        // Opens on the middle row by integer division, so 5 items start at index 2 and 4 items
        // also start at index 2.
        wheelView_time.setCurrentItem(typeItem.size() / 2);
        wheelView_time.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // The callback receives the index as a decimal string, for example "2" for the
                // third row, while the item text is only logged.
                LogUtil.iYx("------" + typeItem.get(index));
                if (callback != null){
                    callback.onSuccess(index + "");
                }
            }
        });

        // A tap on the backdrop dismisses the popup first and then reports onCancel with an empty
        // string.
        popView.setOnClickListener(v -> {
            hindSupportPopupWindow();
           if (callback != null){
               callback.onCancel("");
           }
        });



        supportPopupWindow.showAsDropDown(viewDown);
    }

    public static void showShare(final Context mContexts, View view, OnPopCallback callback){
        // Without an anchor view the context must be an Activity, whose decor view then becomes
        // the parent for showAtLocation.
        View parentView = view != null ? view : ((Activity)mContexts).getWindow().getDecorView();
        View popView = LayoutInflater.from(mContexts).inflate(R.layout.pop_share, null);
        popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // Lays the popup out in screen coordinates, so its full-screen size also covers the status
        // bar area.
        PopupWindowUtils1.fitPopupWindowOverStatusBar(popupWindow, true);
        popupWindow.setTouchable(true);
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
                // 这里如果返回true的话，touch事件将被拦截
                // 拦截后 PopupWindow的onTouchEvent不被调用，这样点击外部区域无法dismiss
            }
        });
        popupWindow.setBackgroundDrawable(ContextCompat.getDrawable(mContexts,R.drawable.color_transparent_drawable));
        // The dim background is applied 600 ms after the popup appears, so the enter animation
        // plays on a transparent window and the dimming follows.
        new Handler().postDelayed(() -> popView.setBackground(ContextCompat.getDrawable(mContexts,R.drawable.bg_mengban)), 600);
        // Outside touches do not dismiss the popup; closing happens through the backdrop click,
        // the cancel button or the back key.
        popupWindow.setOutsideTouchable(false);
        // A focusable window with content focusable in touch mode lets popView receive key events,
        // which is what allows the back-key listener below to run.
        popupWindow.setFocusable(true);
        popView.setFocusableInTouchMode(true);

        popupWindow.setAnimationStyle(R.style.dialog_animation1);

        popupWindow.showAtLocation(parentView, Gravity.NO_GRAVITY, 0, 0);
        popView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent event) {
                // Back key-down closes the popup but returns false, so the event is not consumed.
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                    hindPopupWindow();
                    return false;
                } else {
                    // 如果不设置view.setFocusableInTouchMode(true);这里的代码不会执行。
                    return false;
                }
            }
        });
        popView.setOnClickListener(view1 -> hindPopupWindow());
        LinearLayout pop_menu_ll = (LinearLayout) popView.findViewById(R.id.pop_menu_ll);
        // The panel consumes its own clicks, so taps inside it never reach popView's dismiss
        // listener.
        pop_menu_ll.setOnClickListener(view12 -> LogUtil.iYx("Pop不关闭"));

        TextView tvWeixin = popView.findViewById(R.id.tv_weixin);
        TextView tvFriend = popView.findViewById(R.id.tv_friend);
        TextView tvQq = popView.findViewById(R.id.tv_qq);
        TextView tvWeibo = popView.findViewById(R.id.tv_weibo);
        TextView tvCopy = popView.findViewById(R.id.tv_copy);
        TextView tvCancel = popView.findViewById(R.id.tv_cancel);
        // Share targets report codes 1 to 5 in row order and leave the popup open; callback is
        // invoked directly here, so it must be non-null.
        tvWeixin.setOnClickListener(view13 -> callback.onSuccess("1"));

        tvFriend.setOnClickListener(view14 -> callback.onSuccess("2"));

        tvQq.setOnClickListener(view15 -> callback.onSuccess("3"));

        tvWeibo.setOnClickListener(view16 -> callback.onSuccess("4"));

        tvCopy.setOnClickListener(view17 -> callback.onSuccess("5"));

        tvCancel.setOnClickListener(view18 -> hindPopupWindow());


    }


    /**
     * Does nothing when no region popup is held; nulling the field makes a repeated call return at
     * once.
     */
    public static void hindSupportPopupWindow(){
        if (supportPopupWindow != null){
            supportPopupWindow.dismiss();
            supportPopupWindow = null;
        }
    }

    /**
     * Does nothing when no share popup is held; nulling the field makes a repeated call return at
     * once.
     */
    public static void hindPopupWindow(){
        if (popupWindow != null){
            popupWindow.dismiss();
            popupWindow = null;
        }
    }


    /**
     * 是否 盖住statusBar
     * @param mPopupWindow
     * @param needFullScreen
     */
    public static void fitPopupWindowOverStatusBar(PopupWindow mPopupWindow, boolean needFullScreen) {

        // On API 21 and later the private PopupWindow field mLayoutInScreen is written by
        // reflection. Access is granted only when needFullScreen is true, so with false the write
        // can raise IllegalAccessException. That exception, like a missing field, is printed and
        // the popup keeps its default layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                Field mLayoutInScreen = PopupWindow.class.getDeclaredField("mLayoutInScreen");
                mLayoutInScreen.setAccessible(needFullScreen);
                mLayoutInScreen.set(mPopupWindow, needFullScreen);
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * onSuccess carries a share code or a wheel index as text; onCancel is called only with an
     * empty string, from the region popup's backdrop.
     */
    public interface OnPopCallback{
        void onSuccess(String str);
        void onCancel(String str);
    }

}
