/*
 * Shows a centered dialog that asks for a verification code before a payment step. Tapping the
 * send label fires one of seven requests, chosen by type and fed by orderid, billcode and paytype.
 * A successful request stores any returned string in paydata, sets isopen and starts a 60-second
 * countdown that blocks resending. Confirm hands the typed code and paydata to the getsuccess
 * callback only once a send has succeeded and the field is not empty. Callers pick the constructor
 * that fills the fields their type needs and call setsuccess before the user can confirm.
 */
package com.example.jiajiale.dialog;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.example.jiajiale.MyApplition;
import com.example.jiajiale.R;
import com.example.jiajiale.network.RequestUtils;
import com.example.jiajiale.network.Utils.BaseObserver;
import com.example.jiajiale.network.Utils.MyObserver;
import com.example.jiajiale.utils.Utils;

public class BankDialogFragment extends DialogFragment implements View.OnClickListener {
    /**
     * title and mess are relabelled for types other than 1, and banktv doubles as the send button
     * and the countdown display.
     */
    private TextView title, mess,banktv;
    private EditText edittx;
    private View inflate;
    /**
     * Receives the code and paydata on confirm, so setsuccess must have been called before then.
     */
    private getsuccess getsuccess;
    /**
     * Sent only by types 6 and 7.
     */
    private long orderid;
    /**
     * Sent with types 2, 4, 6 and 7; types 1, 3 and 5 do not use it.
     */
    private int paytype;
    /**
     * Sent by types 2 to 5.
     */
    private String billcode;
    /**
     * Defaults to 1, so the no-argument constructor yields the plain phone-code flow.
     */
    private int type = 1;
    private CountDownTimer timer;
    /**
     * Turned true only in starttime, and never reset, so one successful send unlocks confirm for
     * the rest of the dialog's life.
     */
    private boolean isopen = false;
    /**
     * Holds the string from the latest successful request of types 2 to 7; type 1 never assigns
     * it, so it stays null there.
     */
    private String paydata;

    /**
     * Leaves type at 1 and orderid, paytype and billcode at their defaults.
     */
    public BankDialogFragment() {
    }

    /**
     * For the order-based types 6 and 7; billcode stays null.
     */
    public BankDialogFragment(int type, long orderid, int paytype) {
        this.type = type;
        this.orderid = orderid;
        this.paytype = paytype;
    }

    /**
     * For the bill-based types 2 to 5; orderid stays 0.
     */
    public BankDialogFragment(int type, String billcode, int paytype) {
        this.type = type;
        this.billcode = billcode;
        this.paytype = paytype;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept in a field because onViewCreated finds its views through inflate, not through the
        // view argument.
        inflate = inflater.inflate(R.layout.bank_prompt_dialog, container, false);
        // Sizes the dialog window here, after the dialog exists: full width, height wrapped to
        // content, centered, transparent background and no decor padding.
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

        // setStyle has to run in onCreate, before the dialog is built, to take effect.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Dialog);

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        title = inflate.findViewById(R.id.yh_prompt_dialog_title_tv);
        mess = inflate.findViewById(R.id.yh_prompt_dialog_content_tv);
        edittx = inflate.findViewById(R.id.bank_edit_now);
        banktv = inflate.findViewById(R.id.banktv_dialog);
        TextView textView = inflate.findViewById(R.id.bank_closediaolog);
        TextView textuy = inflate.findViewById(R.id.bank_purdiaolog);
        // Type 1 keeps the layout's own texts; every other type turns the title into a payment
        // check and shows the bank phone as formatted by Utils.settingphone.
        if(type!=1){
            title.setText("付款验证");
            mess.setText("发送验证码至手机号 "+ Utils.settingphone(MyApplition.user.getBank_phone()));
        }
        textView.setOnClickListener(this);
        banktv.setOnClickListener(this);
        textuy.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bank_closediaolog:
                this.dismiss();
                break;
            case R.id.banktv_dialog:
                switch (type){
                    // Requests a code for the account phone; the result is discarded, so paydata
                    // is left untouched.
                    case 1:
                        RequestUtils.getPhoneCode(getContext(), new BaseObserver<Object>() {
                            @Override
                            public void onSuccess(Object o) {
                                starttime();
                            }

                            @Override
                            public void onFailure(Throwable e, String errorMsg) {
                                Toast.makeText(getContext(),errorMsg, Toast.LENGTH_SHORT).show();

                            }
                        }, MyApplition.user.getPhone());
                        break;
                    // Types 2 and 4 send billcode with paytype, 3 and 5 send billcode alone, and 6
                    // and 7 send orderid with paytype; every success path saves the returned
                    // string and starts the countdown, every failure just shows the error message.
                    case 2:
                        RequestUtils.getlandpaytype(getContext(), new MyObserver<String>(getContext()) {
                            @Override
                            public void onSuccess(String data) {
                                paydata = data;
                                starttime();
                            }

                            @Override
                            public void onFailure(Throwable e, String errorMsg) {
                                Toast.makeText(getContext(),errorMsg, Toast.LENGTH_SHORT).show();

                            }
                        }, billcode,paytype);
                        break;
                    case 3:
                        RequestUtils.getbankpay(getContext(), new MyObserver<String>(getContext()) {
                            @Override
                            public void onSuccess(String data) {
                                paydata = data;
                                starttime();
                            }

                            @Override
                            public void onFailure(Throwable e, String errorMsg) {
                                Toast.makeText(getContext(),errorMsg, Toast.LENGTH_SHORT).show();

                            }
                        }, billcode);
                        break;
                    case 4:
                        RequestUtils.getpayparttpye(getContext(), new MyObserver<String>(getContext()) {
                            @Override
                            public void onSuccess(String data) {
                                paydata = data;
                                starttime();
                            }

                            @Override
                            public void onFailure(Throwable e, String errorMsg) {
                                Toast.makeText(getContext(),errorMsg, Toast.LENGTH_SHORT).show();

                            }
                        }, billcode,paytype);
                        break;
                    case 5:
                        RequestUtils.getbankpartpay(getContext(), new MyObserver<String>(getContext()) {
                            @Override
                            public void onSuccess(String data) {
                                paydata = data;
                                starttime();
                            }

                            @Override
                            public void onFailure(Throwable e, String errorMsg) {
                                Toast.makeText(getContext(),errorMsg, Toast.LENGTH_SHORT).show();

                            }
                        }, billcode);
                        break;
                    case 6:
                        RequestUtils.reseverpaybank(getContext(), new MyObserver<String>(getContext()) {
                            @Override
                            public void onSuccess(String data) {
                                paydata = data;
                                starttime();
                            }

                            @Override
                            public void onFailure(Throwable e, String errorMsg) {
                                Toast.makeText(getContext(),errorMsg, Toast.LENGTH_SHORT).show();

                            }
                        }, orderid,paytype);
                        break;
                    case 7:
                        RequestUtils.getbroadpay(getContext(), new MyObserver<String>(getContext()) {
                            @Override
                            public void onSuccess(String data) {
                                paydata = data;
                                starttime();
                            }

                            @Override
                            public void onFailure(Throwable e, String errorMsg) {
                                Toast.makeText(getContext(),errorMsg, Toast.LENGTH_SHORT).show();

                            }
                        }, orderid,paytype);
                        break;
                    // Any other type sends nothing, so isopen stays false and confirm keeps
                    // refusing.
                    default:
                        break;
                }
                break;
            case R.id.bank_purdiaolog:
                String string = edittx.getText().toString();
                // Confirm is refused until a send has succeeded, then refused again while the
                // field is empty.
                if (!isopen) {
                    Toast.makeText(getContext(), "请先发送验证码", Toast.LENGTH_SHORT).show();
                } else {
                    if (TextUtils.isEmpty(string)) {
                        Toast.makeText(getContext(), "输入验证码", Toast.LENGTH_SHORT).show();
                    } else {
                       // paydata is whatever the last successful request returned, which ties the
                       // code to that server reply.
                       getsuccess.onclicker(string,paydata);
                    }
                }
                break;
        }
    }

    /**
     * Counts down 60 s in 1 s ticks; the label shows remaining whole seconds by integer division,
     * so a tick at 44,999 ms reads 44s.
     */
    private void starttime() {
        isopen = true;
        timer = new CountDownTimer(60000, 1000) {

            public void onTick(long millisUntilFinished) {
                banktv.setText("重新发送(" + millisUntilFinished / 1000 + "s)");

            }

            // Restores the plain resend label and makes banktv tappable again.
            public void onFinish() {
                banktv.setText("重新发送");
                banktv.setClickable(true);
            }
        }.start();
        // Blocks another send until onFinish re-enables the label.
        banktv.setClickable(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // timer is null when no send ever succeeded.
        if (timer != null) {
            // Runs the finish handler by hand, which resets the label text and clickability.
            timer.onFinish();
        }
    }

    public void setsuccess(BankDialogFragment.getsuccess success) {
        this.getsuccess = success;
    }

    /**
     * Implemented by the caller to receive the typed code and the paydata of the last send.
     */
    public interface getsuccess {
        void onclicker(String code,String data);
    }
}
