/*
 * Bottom sheet where the user picks WeChat or Alipay for a payment whose amount, payee name and
 * optional fee come in through the constructor. onCreateView only inflates and keeps the root.
 * onActivityCreated then finds the views, fills in the payee, the amount with a ¥ prefix and the
 * fee line, and routes clicks to onClick. Picking a row checks its box, unchecks the other and
 * records the choice in paytype. The confirm button checks that a choice was made and that the
 * matching app is installed before passing the choice string to the registered listener.
 */
package com.example.jiajiale.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.example.jiajiale.MyApplition;
import com.example.jiajiale.R;
import com.example.jiajiale.utils.Utils;
import com.example.jiajiale.view.PasswordEditText;

public class PayTypeDialogFragment extends DialogFragment implements PasswordEditText.OnTextInputListener, View.OnClickListener {

    private static final String TAG = "PayDialogFragment";
    private CheckBox wechatcheck;
    private CheckBox zfbcheck;
    /**
     * Null until a payment row is tapped; then holds the literal "微信" or "支付宝", which onClick
     * compares against and passes on.
     */
    private String paytype;//支付方式
    private String paypricestr;
    private String paynamestr;
    /**
     * Fee as text; when null, no fee line is made visible.
     */
    private String charstr;//手续费
    private TextView payname;
    private TextView payprice;//支付金额
    private TextView charprice;//手续费
    private TextView bankmess;//银行账号
    /**
     * Root kept from onCreateView so onActivityCreated can look up its children.
     */
    private View view;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The values are only stored here; they are written to the views once those exist, in
     * onActivityCreated.
     */
    public PayTypeDialogFragment(String paypricestr, String paynamestr, String charstr) {
        this.paypricestr = paypricestr;
        this.paynamestr = paynamestr;
        this.charstr = charstr;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        Log.d(TAG, "onCreateView: ");
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(false);
        view = inflater.inflate(R.layout.layout_paytype_dialog, null);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        //获取关闭按钮控件
        ImageView cancel = (ImageView) view.findViewById(R.id.iv_exit);
        RelativeLayout wechat_pay = (RelativeLayout) view.findViewById(R.id.wechat_pay);
        RelativeLayout zfb_pay = (RelativeLayout) view.findViewById(R.id.zfb_pay);
        wechatcheck = (CheckBox) view.findViewById(R.id.wechat_check);
        zfbcheck = (CheckBox) view.findViewById(R.id.zfb_check);
        //确认支付
        TextView gotopay = (TextView) view.findViewById(R.id.gotopay_tv);
        //支付明细
        payname = (TextView) view.findViewById(R.id.payee_payname);
        payprice = (TextView) view.findViewById(R.id.payee_payprice);
        charprice = (TextView) view.findViewById(R.id.payee_charprice);
        //设置点击事件
        cancel.setOnClickListener(this);
        wechat_pay.setOnClickListener(this);
        zfb_pay.setOnClickListener(this);
        gotopay.setOnClickListener(this);
        payname.setText(paynamestr);
        // The string is shown unformatted, e.g. "100" shows as ¥100.
        payprice.setText("¥" + paypricestr);
        // The fee line is only made visible for a positive fee: "2.5" shows 含手续费:2.5元, while "0"
        // or a negative value leaves the view as the layout defines it. A non-numeric string makes
        // parseDouble throw NumberFormatException.
        if (charstr != null) {
            if (Double.parseDouble(charstr) > 0) {
                charprice.setVisibility(View.VISIBLE);
                charprice.setText("含手续费:" + charstr + "元");
            }
        }
        if (MyApplition.user.getPerson_status() == 2 && MyApplition.user.getBank_status() == 2) {
            String scidnum = MyApplition.user.getBank_account().substring(MyApplition.user.getBank_account().length() - 4, MyApplition.user.getBank_account().length());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        //设置Dialog的进入和退出的Animation
        lp.windowAnimations = R.style.DialogFragmentAnimation;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        //将属性设置给窗体
        window.setAttributes(lp);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public interface setPassWord {
        void passstr(String pass);
    }

    private setPassWord setPassWord;

    /**
     * Forwards the text to the same callback that also receives the chosen payment type.
     */
    @Override
    public void onComplete(String text) {
        //获取密码输入之后的处理
        setPassWord.passstr(text);
    }

    /**
     * Stores the callback used by onComplete and by a confirmed payment choice; it must be set
     * before confirm is tapped.
     */
    public void getPassWord(setPassWord setpassWord) {
        this.setPassWord = setpassWord;
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_exit:
                dismiss();
                break;
            // Setting both boxes on every tap keeps the two options mutually exclusive.
            case R.id.wechat_pay:
                wechatcheck.setChecked(true);
                zfbcheck.setChecked(false);
                paytype = "微信";
                break;
            case R.id.zfb_pay:
                wechatcheck.setChecked(false);
                zfbcheck.setChecked(true);
                paytype = "支付宝";
                break;
            case R.id.gotopay_tv:
                //调起支付页面
                if (TextUtils.isEmpty(paytype)) {
                    Toast.makeText(getContext(), "请选择支付方式", Toast.LENGTH_SHORT).show();
                } else {
                    // The callback fires only when the matching app is reported installed;
                    // otherwise a toast is shown and the sheet stays open for another try.
                    if (paytype.equals("微信")) {
                        if (!Utils.isWeixinAvilible(getContext())) {
                            Toast.makeText(getContext(), "手机上暂未安装微信", Toast.LENGTH_SHORT).show();
                        } else setPassWord.passstr(paytype);
                    } else if (paytype.equals("支付宝")) {
                        if (!Utils.isAliPayInstalled(getContext())) {
                            Toast.makeText(getContext(), "手机上暂未安装支付宝", Toast.LENGTH_SHORT).show();
                        } else setPassWord.passstr(paytype);
                    }
                }
                break;
        }
    }

}
