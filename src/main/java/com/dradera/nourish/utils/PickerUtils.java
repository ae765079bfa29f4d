/*
 * Static helpers that build and immediately show wheel pickers from the bigkoo pickerview library.
 * There are two one-column option pickers that report the chosen index, two year-month-day pickers
 * with fixed date ranges, and a date-and-time picker that reports a Date. Each picker is built,
 * filled and shown within a single call, and nothing is kept between calls. getTime turns a chosen
 * Date into text accurate to the minute. The two nested interfaces carry picker results back to
 * callers.
 */
package com.dradera.nourish.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.dradera.nourish.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class PickerUtils {

    /**
     * Only the first-column index reaches the listener; options2 and options3 are ignored for a
     * single column. The data must be set before show so the wheel has rows when it appears.
     */
    public static void showSinglePicker(Context mContext, List dataSource, OnSelectedListener listener){
        OptionsPickerView pvOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                if (listener != null){
                    listener.onSelectd(options1);
                }

            }
        })
                .setCancelColor(ContextCompat.getColor(mContext,R.color.color_888888))
                .setSubmitColor(ContextCompat.getColor(mContext,R.color.color_4081F1))
                .setContentTextSize(16)
                .setTypeface(Typeface.SANS_SERIF)
                .setLineSpacingMultiplier(2.5f)
                .build();
        pvOptions.setPicker(dataSource);

        pvOptions.show();
    }

    /**
     * Shown as a dialog with a white title bar; the cancel text is a single space, so the cancel
     * button stays in place but shows no visible label.
     */
    public static void showWeelPicker(Context mContext, List dataSource, OnSelectedListener listener){
        OptionsPickerView pvOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                if (listener != null){
                    listener.onSelectd(options1);
                }

            }
        })
                .setCancelColor(ContextCompat.getColor(mContext,R.color.color_888888))
                .setSubmitColor(ContextCompat.getColor(mContext,R.color.color_4081F1))
                .setTitleBgColor(ContextCompat.getColor(mContext,R.color.color_white))
                .setContentTextSize(16)
                .setTypeface(Typeface.SANS_SERIF)
                .setLineSpacingMultiplier(2.5f)
                .setCancelText(" ")
                .isDialog(true)
                .build();
        pvOptions.setPicker(dataSource);

        pvOptions.show();
    }



    /**
     * Limits the birthday to between 100 and 18 years before today and opens the wheels 23 years
     * back. Example: if the current year is Y, the range runs from Y-100 to Y-18 on today's month
     * and day, and the initial selection is in Y-23.
     */
    public static void showBirthdayPicker(Context mContext, OnTimeSelectListener listener){
        Calendar nowDate = Calendar.getInstance();
        Calendar tsDate = Calendar.getInstance();
        Calendar teDate = Calendar.getInstance();
        tsDate.add(Calendar.YEAR, -23);
        teDate.add(Calendar.YEAR, -18);
        // Despite its name, nowDate ends up 100 years in the past and serves as the start of the
        // range.
        nowDate.add(Calendar.YEAR, -100);
        // The type array enables only the year, month and day wheels, so the hour, minute and
        // second labels are never displayed.
        TimePickerView pvTime = new TimePickerBuilder(mContext, listener)
                .setType(new boolean[]{true,true,true,false,false,false})
                .setSubmitText("完成")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setLineSpacingMultiplier(2.5f)
                .setSubmitColor(ContextCompat.getColor(mContext,R.color.color_4081F1))//确定按钮文字颜色
                .setCancelColor(ContextCompat.getColor(mContext,R.color.color_888888))//取消按钮文字颜色
                .setDate(tsDate)
                .setRangDate(nowDate, teDate)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .isDialog(false)
                .build();
        pvTime.show();

    }


    /**
     * Covers the last 100 years up to the present and opens on the current date; tsDate and teDate
     * are left at the current time, so today is the latest selectable day.
     */
    public static void showDatePicker(Context mContext, OnTimeSelectListener listener){
        Calendar nowDate = Calendar.getInstance();
        Calendar tsDate = Calendar.getInstance();
        Calendar teDate = Calendar.getInstance();
        nowDate.add(Calendar.YEAR, -100);
        TimePickerView pvTime = new TimePickerBuilder(mContext, listener)
                .setType(new boolean[]{true,true,true,false,false,false})
                .setSubmitText("完成")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setLineSpacingMultiplier(2.5f)
                .setSubmitColor(ContextCompat.getColor(mContext,R.color.color_4081F1))//确定按钮文字颜色
                .setCancelColor(ContextCompat.getColor(mContext,R.color.color_888888))//取消按钮文字颜色
                .setDate(tsDate)
                .setRangDate(nowDate, teDate)
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(false)
                .isDialog(false)
                .build();
        pvTime.show();

    }

    /**
     * 时间选择器
     * @param mContext
     * @param listener
     */
    public static void showTimePickerView(Context mContext, final OnPickerListener listener) {
        // The library callback is wrapped so the caller receives only the Date. The type array
        // shows year through minute with seconds hidden, and setDate after build opens the wheels
        // at the current moment.
        TimePickerView pickerView = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if (listener != null){
                    listener.onSelectd(date);
                }
            }
        }).setCancelColor(ContextCompat.getColor(mContext,R.color.color_888888))
                .setTextColorCenter(ContextCompat.getColor(mContext,R.color.color_4081F1))
                .setContentTextSize(15)
                .setLineSpacingMultiplier(2.5f)
                .setType(new boolean[]{true, true, true, true, true, false})
                .build();
        pickerView.setDate(Calendar.getInstance());
        pickerView.show();

    }

    /**
     * Logs the epoch millis, then formats in the default locale and time zone; HH is a 24-hour
     * clock, so 2:05 p.m. prints as 14:05.
     */
    public static String getTime(Date date){
        LogUtil.iYx("choice date millis: " + date.getTime());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String time = format.format(date);
        return time;
    }


    /**
     * Receives the Date chosen in showTimePickerView.
     */
    public interface OnPickerListener{
        void onSelectd(Date date);
    }

    /**
     * Receives the zero-based row index chosen in either option picker.
     */
    public interface OnSelectedListener{
        void onSelectd(int position);
    }



}
