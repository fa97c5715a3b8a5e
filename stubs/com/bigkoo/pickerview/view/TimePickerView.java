// Stand-in for Android-PickerView's TimePickerView: one wheel per chosen date field, kept within the range.
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final TimePickerBuilder options;
    private final WheelView[] wheels = new WheelView[6];
    private final Calendar date;

    public TimePickerView(TimePickerBuilder options) {
        super(options, options.dialog);
        this.options = options;
        date = (Calendar) (options.date != null ? options.date : Calendar.getInstance()).clone();
        for (int i = 0; i < 6; i++) {
            if (!options.type[i]) continue;
            wheels[i] = addWheel(options.labels[i]);
            wheels[i].setOnValueChangedListener((picker, old, chosen) -> update());
        }
        within();
        fill();
    }

    private int min(int field) {
        if (field == 0) return options.start != null ? options.start.get(Calendar.YEAR) : 1900;
        return field == 2 ? 1 : 0;
    }

    private int max(int field) {
        if (field == 0) return options.end != null ? options.end.get(Calendar.YEAR) : 2100;
        if (field == 2) return date.getActualMaximum(Calendar.DAY_OF_MONTH);
        return new int[]{0, 11, 0, 23, 59, 59}[field];
    }

    /** Takes the wheels' values into the date, keeping it a real day within the range. */
    private void update() {
        int[] v = new int[6];
        for (int i = 0; i < 6; i++) v[i] = wheels[i] == null ? date.get(FIELDS[i]) : min(i) + wheels[i].getCurrentItem();
        date.set(v[0], v[1], 1, v[3], v[4], v[5]);
        date.set(Calendar.DAY_OF_MONTH, Math.min(v[2], date.getActualMaximum(Calendar.DAY_OF_MONTH)));
        within();
        fill();
    }

    /**
     * Out-of-range choices snap back to the start or end only after a wheel turns, and every wheel
     * still lists all its months, days and hours; the library's picker instead narrows those
     * wheels in the boundary years.
     */
    private void within() {
        if (options.start != null && date.before(options.start)) date.setTimeInMillis(options.start.getTimeInMillis());
        if (options.end != null && date.after(options.end)) date.setTimeInMillis(options.end.getTimeInMillis());
    }

    /** Shows the date on the wheels, each holding the values its field can take. */
    private void fill() {
        for (int i = 0; i < 6; i++) {
            if (wheels[i] == null) continue;
            int count = max(i) - min(i) + 1;
            if (wheels[i].getAdapter() == null || wheels[i].getAdapter().getItemsCount() != count) {
                List<String> values = new ArrayList<>();
                for (int n = min(i); n <= max(i); n++) values.add(String.valueOf(i == 1 ? n + 1 : n));
                wheels[i].setAdapter(new ArrayWheelAdapter<>(values));
                wheels[i].setCyclic(options.cyclic);
            }
            wheels[i].setCurrentItem(date.get(FIELDS[i]) - min(i));
        }
    }

    @Override
    void onSubmit(View v) {
        update();
        options.listener.onTimeSelect(date.getTime(), v);
    }
}
