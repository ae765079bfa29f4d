// Stand-in for Android-PickerView's WheelView, built on the platform NumberPicker wheel.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.interfaces.IPickerViewData;
import com.contrarywind.listener.OnItemSelectedListener;

import java.util.ArrayList;
import java.util.List;

public class WheelView extends NumberPicker {
    private OnItemSelectedListener listener;
    private boolean cyclic;
    private String label = "";

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setOnValueChangedListener((picker, oldVal, newVal) -> {
            if (listener != null) listener.onItemSelected(newVal);
        });
    }

    public static List<String> texts(List<?> items) {
        List<String> texts = new ArrayList<>();
        if (items != null) {
            for (Object o : items) texts.add(o instanceof IPickerViewData ? ((IPickerViewData) o).getPickerViewText() : String.valueOf(o));
        }
        return texts;
    }

    public void setItems(List<String> items) {
        String[] values = new String[Math.max(1, items.size())];
        for (int i = 0; i < values.length; i++) values[i] = (items.isEmpty() ? "" : items.get(i)) + label;
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(values.length - 1);
        setDisplayedValues(values);
        setWrapSelectorWheel(cyclic);
    }

    public void setAdapter(ArrayWheelAdapter adapter) {
        setItems(texts(adapter.getItems()));
    }

    public void setCurrentItem(int index) {
        setValue(index);
        if (listener != null) listener.onItemSelected(getValue());
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        setWrapSelectorWheel(cyclic);
    }

    public void setLabel(String label) {
        this.label = label == null ? "" : label;
    }

    /**
     * These text colour, size, divider, spacing and typeface setters ignore their argument in this
     * stub, unlike Android-PickerView's WheelView, which draws its items with them.
     */
    public void setTextColorCenter(int color) {
    }

    public void setTextSize(float size) {
    }

    public void setDividerColor(int color) {
    }

    public void setLineSpacingMultiplier(float multiplier) {
    }

    public void setTypeface(Typeface typeface) {
    }
}
