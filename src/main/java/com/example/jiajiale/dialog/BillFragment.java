/*
 * Shows a centered bill dialog whose mode is picked by the title string: a bill split (账单拆分) or a
 * bill discount (账单优惠). Both modes show paymoneyone and paymoneytwo as yuan amounts. Split mode
 * caps the entered upfront amount at paymoneyone and shows what is left. Discount mode caps the
 * entered amount at paymoneytwo and also collects a note. Confirm hands the text to the matching
 * getsuccess method and dismisses, while any other title shows neither section and confirm does
 * nothing.
 */
package com.example.jiajiale.dialog;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.bigkoo.pickerview.view.TimePickerView;
import com.example.jiajiale.R;
import com.example.jiajiale.view.AmountsEditText;

import java.math.BigDecimal;
import java.util.Calendar;

public class BillFragment extends DialogFragment implements View.OnClickListener {
    private getsuccess getsuccess;

    /**
     * Must equal one of the two mode strings compared in onActivityCreated and onClick.
     */
    private String title;
    /**
     * paymoneyone is the total and the split cap, and paymoneytwo is the second shown amount and
     * the discount cap.
     */
    private double paymoneyone, paymoneytwo;
    private TextView moneytwo,paydata;
    private View inflate;
    private AmountsEditText moneyedit, newpayedit;
    private EditText billmess;
    private TimePickerView timePicker;
    private Calendar selectedDate;
    private Calendar startDate;
    private Calendar endDate;

    /**
     * Takes the mode title and the two amounts the dialog displays and caps against.
     */
    public BillFragment(String title, double paymoneyone, double paymoneytwo) {
        this.title = title;
        this.paymoneyone = paymoneyone;
        this.paymoneytwo = paymoneytwo;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Stored so onActivityCreated can look up views through it.
        inflate = inflater.inflate(R.layout.bill_show_dialog, container, false);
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

        // Has to run in onCreate, before the dialog is created, to apply the untitled style.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Dialog);


    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Wires the views once the host activity exists, reading them through inflate.
        super.onActivityCreated(savedInstanceState);
        TextView textView = inflate.findViewById(R.id.bill_closediaolog);
        TextView textuy = inflate.findViewById(R.id.bill_purdiaolog);
        TextView texttitle = inflate.findViewById(R.id.yh_prompt_dialog_title_tv);

        TextView allmoney = inflate.findViewById(R.id.allmoney);
         moneytwo = inflate.findViewById(R.id.oldmoney);
        moneyedit = inflate.findViewById(R.id.newpaymoney);
        TextView tutv = inflate.findViewById(R.id.bill_tutv);
        LinearLayout tosplit = inflate.findViewById(R.id.bill_layoutone);
        LinearLayout tosale = inflate.findViewById(R.id.bill_layouttwo);
        LinearLayout tosaletime = inflate.findViewById(R.id.bill_layoutthree);
        billmess = inflate.findViewById(R.id.bill_message);
        newpayedit = inflate.findViewById(R.id.newpayedit);
        textView.setOnClickListener(this);
        textuy.setOnClickListener(this);
        texttitle.setText(title);
        // Double concatenation keeps the decimal, so 1500 shows as 1500.0元.
        allmoney.setText(paymoneyone + "元");
        moneytwo.setText(paymoneytwo + "元");
        // Split mode shows the upfront-amount row and keeps moneytwo showing what is left after
        // that payment.
        if (title.equals("账单拆分")) {
            tosplit.setVisibility(View.VISIBLE);
            moneyedit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    String s1 = s.toString();
                    // With no input, the remainder shows the full total.
                    if (TextUtils.isEmpty(s1)) {
                        moneytwo.setText(paymoneyone + "元");
                    } else {
                        if (Double.valueOf(s1) > paymoneyone) {
                            // An amount over the cap is replaced by the cap, e.g. 1200 against
                            // 1000 becomes "1000.0"; setText fires the watcher again, and since
                            // 1000.0 is not above the cap the remainder becomes 0.0元.
                            moneyedit.setText(paymoneyone + "");
                            int selectionStart = moneyedit.getText().length();
                            // Moves the cursor to the end of the replaced text so typing continues
                            // after it.
                            moneyedit.setSelection(selectionStart);
                        } else {
                            // Subtracts in BigDecimal and rounds half-up to 2 places, e.g. 1000
                            // minus 250.5 gives 749.50 and shows as 749.5元.
                            BigDecimal bigDecimal = new BigDecimal(paymoneyone);
                            BigDecimal subtract = bigDecimal.subtract(new BigDecimal(s1)).setScale(2, BigDecimal.ROUND_HALF_UP);
                            moneytwo.setText(subtract.doubleValue() + "元");
                        }
                    }
                }
            });
        } else if (title.equals("账单优惠")) {
            // Discount mode relabels the row to 收款金额 (amount received) and shows the discount row,
            // the date row and the note field.
            tutv.setText("收款金额");
            tosale.setVisibility(View.VISIBLE);
            tosaletime.setVisibility(View.VISIBLE);
            billmess.setVisibility(View.VISIBLE);
            newpayedit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    String s1 = s.toString();
                    // This watcher only enforces the cap and updates no other view.
                    if (TextUtils.isEmpty(s1)) {
                        return;
                    } else {
                        // Same capping as split mode, e.g. 350 against a paymoneytwo of 300
                        // becomes "300.0".
                        if (Double.valueOf(s1) > paymoneytwo) {
                            newpayedit.setText(paymoneytwo + "");
                            int selectionStart = newpayedit.getText().length();
                            newpayedit.setSelection(selectionStart);
                        } else {
                            return;
                        }
                    }
                }
            });

        }
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bill_closediaolog:
                dismiss();
                break;
            case R.id.bill_purdiaolog:
                // Sends the raw typed text as the upfront amount, then closes the dialog.
                if (title.equals("账单拆分")) {
                    String string = moneyedit.getText().toString();
                    if (TextUtils.isEmpty(string)) {
                        Toast.makeText(getContext(),"请输入先付金额",Toast.LENGTH_SHORT).show();
                    } else {
                        getsuccess.pushmoney(string);
                        dismiss();
                    }
                } else if (title.equals("账单优惠")) {
                    String string = newpayedit.getText().toString();
                    if (TextUtils.isEmpty(string)) {
                        Toast.makeText(getContext(),"请输入优惠金额",Toast.LENGTH_SHORT).show();
                    } else {
                        // Sends the amount plus the note text, which may be empty, then closes the
                        // dialog.
                        getsuccess.pushyh(string, billmess.getText().toString());
                        dismiss();
                    }
                }
                break;
        }
    }

    public void setsuccess(BillFragment.getsuccess success) {
        this.getsuccess = success;
    }

    /**
     * Implemented by the caller; only the method for the current mode is called.
     */
    public interface getsuccess {
        void pushyh(String money, String mess);

        void pushmoney(String string);
    }

}
