/*
 * Shows a centered confirmation dialog summarising a check-in from a CheckinlogBean: house, rent,
 * months, sale business and invite price. Close just dismisses, and confirm calls the getsuccess
 * callback, then dismisses.
 */
package com.example.jiajiale.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.example.jiajiale.R;
import com.example.jiajiale.bean.CheckinlogBean;

public class CheckInFragment extends DialogFragment implements View.OnClickListener {
    private getsuccess getsuccess;
    /**
     * Supplied by the constructor and read in onActivityCreated, so it must be non-null.
     */
    private CheckinlogBean toptitle;
    private View inflate;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept in a field so onActivityCreated can look up the summary views through it.
        inflate = inflater.inflate(R.layout.order_checkin_dialog, container, false);
        Window window = getDialog().getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.CENTER;
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
        return inflate;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs in onCreate so the untitled style applies before the dialog is built.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Dialog);


    }

    /**
     * Keeps the bean whose fields fill the summary once the view exists.
     */
    public CheckInFragment(CheckinlogBean str) {
        this.toptitle = str;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        TextView textView = inflate.findViewById(R.id.checkin_closediaolog);
        TextView textuy = inflate.findViewById(R.id.checkin_purdiaolog);
        TextView checkin_house = inflate.findViewById(R.id.check_house);
        TextView checkin_price = inflate.findViewById(R.id.check_price);
        TextView checkin_time = inflate.findViewById(R.id.check_time);
        TextView checkin_pay = inflate.findViewById(R.id.check_pay);
        TextView checkin_costprice = inflate.findViewById(R.id.check_costprice);
        // The rent and invite prices get a 元 suffix and the month count gets 个月; the house info
        // and sale business are shown as is.
        checkin_house.setText(toptitle.getHouse_info());
        checkin_price.setText(toptitle.getRent_price()+"元");
        checkin_time.setText(toptitle.getMonth_count() + "个月");
        checkin_pay.setText(toptitle.getSale_business());
        checkin_costprice.setText(toptitle.getInvite_price()+"元");
        textView.setOnClickListener(this);
        textuy.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.checkin_closediaolog:
                dismiss();
                break;
            case R.id.checkin_purdiaolog:
                    // The callback runs before dismiss, so setsuccess must have been called before
                    // the user can confirm.
                    getsuccess.onclicker();
                    dismiss();
                break;
        }
    }
    public void setsuccess(CheckInFragment.getsuccess success) {
        this.getsuccess = success;
    }

    /**
     * Implemented by the caller to act when the check-in is confirmed.
     */
    public interface getsuccess {
        void onclicker();
    }
}
