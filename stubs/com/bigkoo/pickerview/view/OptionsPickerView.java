// Stand-in for Android-PickerView's OptionsPickerView: wheels of a list and of the sub-list of its chosen item.
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.contrarywind.view.WheelView;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final OptionsPickerBuilder options;
    private final WheelView first, second;
    private List<? extends List<? extends T>> subItems;

    public OptionsPickerView(OptionsPickerBuilder options) {
        super(options, false);
        this.options = options;
        first = addWheel(options.labels[0]);
        second = addWheel(options.labels[1]);
        first.setWrapSelectorWheel(false);
        second.setWrapSelectorWheel(false);
        first.setOnValueChangedListener((picker, old, chosen) -> fillSecond(options.restoreItem ? 0 : second.getCurrentItem()));
    }

    public void setPicker(List<? extends T> items) {
        setPicker(items, null);
    }

    public void setPicker(List<? extends T> items, List<? extends List<? extends T>> subItems) {
        this.subItems = subItems;
        first.setAdapter(new ArrayWheelAdapter<>(items));
        second.setVisibility(subItems == null ? View.GONE : View.VISIBLE);
        fillSecond(0);
    }

    private void fillSecond(int keep) {
        if (subItems == null || subItems.isEmpty()) return;
        List<? extends T> items = subItems.get(first.getCurrentItem());
        second.setAdapter(new ArrayWheelAdapter<>(items));
        second.setCurrentItem(Math.min(keep, Math.max(items.size() - 1, 0)));
    }

    @Override
    void onSubmit(View v) {
        // The third index is always 0 here, as only two wheels exist; the library can report a
        // chosen third.
        options.listener.onOptionsSelect(first.getCurrentItem(), subItems == null ? 0 : second.getCurrentItem(), 0, v);
    }
}
