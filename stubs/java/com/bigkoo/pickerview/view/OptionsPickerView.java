// Stand-in for Android-PickerView (com.bigkoo.pickerview), which is not served:
// one to three linked wheels of options; the chosen positions go to the OnOptionsSelectListener.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.Collections;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final OnOptionsSelectListener listener;
    private final NumberPicker wheel1;
    private final NumberPicker wheel2;
    private final NumberPicker wheel3;
    private List<T> items1 = Collections.emptyList();
    private List<List<T>> items2;
    private List<List<List<T>>> items3;

    public OptionsPickerView(Context context, Options options, OnOptionsSelectListener listener) {
        super(context, options);
        this.listener = listener;
        wheel1 = addWheel();
        wheel2 = addWheel();
        wheel3 = addWheel();
        wheel1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillWheel2(0);
            }
        });
        wheel2.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillWheel3(0);
            }
        });
        refresh();
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        items1 = options1Items == null ? Collections.<T>emptyList() : options1Items;
        items2 = options2Items;
        items3 = options3Items;
        refresh();
    }

    private void refresh() {
        setWheelTexts(wheel1, texts(items1), 0);
        fillWheel2(0);
    }

    private void fillWheel2(int selected) {
        List<T> level2 = pick(items2, wheel1);
        setWheelTexts(wheel2, texts(level2), selected);
        fillWheel3(0);
    }

    private void fillWheel3(int selected) {
        List<List<T>> byFirst = pick(items3, wheel1);
        List<T> level3 = byFirst == null || wheel2.getVisibility() != NumberPicker.VISIBLE ? null
                : wheel2.getValue() < byFirst.size() ? byFirst.get(wheel2.getValue()) : null;
        setWheelTexts(wheel3, texts(level3), selected);
    }

    private static <E> E pick(List<E> list, NumberPicker wheel) {
        if (list == null || wheel.getVisibility() != NumberPicker.VISIBLE) {
            return null;
        }
        int i = wheel.getValue();
        return i < list.size() ? list.get(i) : null;
    }

    private static String[] texts(List<?> items) {
        if (items == null) {
            return new String[0];
        }
        String[] out = new String[items.size()];
        for (int i = 0; i < out.length; i++) {
            Object item = items.get(i);
            out[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText()
                    : String.valueOf(item);
        }
        return out;
    }

    private static int chosen(NumberPicker wheel) {
        return wheel.getVisibility() == NumberPicker.VISIBLE ? wheel.getValue() : 0;
    }

    @Override
    public void returnData() {
        if (listener != null) {
            listener.onOptionsSelect(chosen(wheel1), chosen(wheel2), chosen(wheel3), clickedView());
        }
    }
}
