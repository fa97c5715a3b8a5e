// Stand-in for Android-PickerView's BasePickerView: a dialog with a title bar over a row of wheels.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.PickerBuilder;
import com.contrarywind.view.WheelView;

public abstract class BasePickerView {
    private final Dialog dialog;
    private final PickerBuilder<?> options;
    private final LinearLayout wheels;

    BasePickerView(PickerBuilder<?> options, boolean center) {
        this.options = options;
        dialog = new Dialog(options.context);
        LinearLayout root = new LinearLayout(options.context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);
        LinearLayout bar = new LinearLayout(options.context);
        bar.setBackgroundColor(options.titleBgColor);
        TextView cancel = text(options.cancelText, options.buttonSize, options.cancelColor);
        TextView title = text(options.titleText, options.titleSize, options.titleColor);
        TextView submit = text(options.submitText, options.buttonSize, options.submitColor);
        cancel.setOnClickListener(v -> dismiss());
        // The dialog closes before the choice is reported; the library's submit button reports the
        // choice first, then dismisses.
        submit.setOnClickListener(v -> {
            dismiss();
            onSubmit(v);
        });
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        wheels = new LinearLayout(options.context);
        root.addView(bar);
        root.addView(wheels);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(options.outSideCancelable);
        // Non-centred pickers here are a Dialog window pinned full-width to the bottom; the
        // library by default attaches its panel to the activity's decor view instead.
        if (!center) {
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private TextView text(String text, int sp, int color) {
        TextView view = new TextView(options.context);
        view.setText(text);
        view.setTextSize(sp);
        view.setTextColor(color);
        view.setGravity(Gravity.CENTER);
        int pad = (int) (12 * options.context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }

    WheelView addWheel(String label) {
        WheelView wheel = new WheelView(options.context);
        wheel.setTextColor(options.centerColor);
        wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, options.contentSize, options.context.getResources().getDisplayMetrics()));
        wheel.setLabel(label);
        wheels.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    abstract void onSubmit(View v);

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }
}
