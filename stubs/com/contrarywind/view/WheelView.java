// Stand-in for Android-PickerView's WheelView: a wheel of an adapter's items, on a NumberPicker.
package com.contrarywind.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;

public class WheelView extends NumberPicker {
    private ArrayWheelAdapter<?> adapter;
    private String label = "";

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
    }

    public ArrayWheelAdapter<?> getAdapter() {
        return adapter;
    }

    public void setAdapter(ArrayWheelAdapter<?> adapter) {
        this.adapter = adapter;
        fill();
    }

    public void setLabel(String label) {
        this.label = label == null ? "" : label;
        fill();
    }

    public void setCyclic(boolean cyclic) {
        setWrapSelectorWheel(cyclic);
    }

    public int getCurrentItem() {
        return getValue();
    }

    public void setCurrentItem(int index) {
        setValue(index);
    }

    private void fill() {
        int n = adapter == null ? 0 : adapter.getItemsCount();
        String[] shown = {""};
        if (n > 0) shown = new String[n];
        // The label is joined to every item here, while the library's WheelView by default draws
        // it once, beside the centre item.
        for (int i = 0; i < n; i++) shown[i] = adapter.getItem(i) + label;
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(shown.length - 1);
        setDisplayedValues(shown);
    }
}
