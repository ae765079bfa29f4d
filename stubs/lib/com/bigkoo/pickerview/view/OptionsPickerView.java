// Stand-in for Android-PickerView's OptionsPickerView: up to three linked option wheels.
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.List;

/**
 * A pick in the first wheel refills the second and third, a pick in the second refills the third;
 * wheels without a list hide and report 0.
 */
public class OptionsPickerView<T> extends BasePickerView {
    private final WheelView wheel1, wheel2, wheel3;
    private List<List<T>> options2;
    private List<List<List<T>>> options3;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        wheel1 = addWheel();
        wheel2 = addWheel();
        wheel3 = addWheel();
        wheel1.setOnItemSelectedListener(index -> fill(true));
        wheel2.setOnItemSelectedListener(index -> fill(false));
    }

    public void setPicker(List<T> options1Items) {
        setPicker(options1Items, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        options2 = options2Items;
        options3 = options3Items;
        wheel1.setItems(WheelView.texts(options1Items));
        wheel1.setValue(0);
        fill(true);
    }

    private static <E> E at(List<E> list, int index) {
        return list != null && index < list.size() ? list.get(index) : null;
    }

    private void fill(boolean second) {
        if (second) {
            wheel2.setItems(WheelView.texts(at(options2, wheel1.getValue())));
            wheel2.setValue(0);
        }
        wheel3.setItems(WheelView.texts(at(at(options3, wheel1.getValue()), wheel2.getValue())));
        wheel3.setValue(0);
        wheel2.setVisibility(options2 == null ? View.GONE : View.VISIBLE);
        wheel3.setVisibility(options3 == null ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onSubmit(View v) {
        options.optionsSelectListener.onOptionsSelect(wheel1.getValue(), options2 == null ? 0 : wheel2.getValue(), options3 == null ? 0 : wheel3.getValue(), v);
    }
}
