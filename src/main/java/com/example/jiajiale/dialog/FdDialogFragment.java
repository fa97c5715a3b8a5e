/*
 * Runs a staged add-landlord dialog that the confirm and cancel buttons drive: first the landlord
 * type, then the signing method, and for the light-trust type a landlord verification form. The
 * flags isnext and istwo record the current stage. onClick reads them together with the chosen
 * labels odermess and signmess to decide whether to advance, step back, warn or finish. The
 * remaining electronic contract count is fetched when the views are bound and gates the electronic
 * option. Results leave through the showsuccess callback, which must be set with setshow before
 * the user can finish.
 */
package com.example.jiajiale.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.example.jiajiale.MyApplition;
import com.example.jiajiale.R;
import com.example.jiajiale.bean.FdMessBean;
import com.example.jiajiale.network.RequestUtils;
import com.example.jiajiale.network.Utils.BaseObserver;
import com.example.jiajiale.network.Utils.MyObserver;
import com.example.jiajiale.utils.Utils;

public class FdDialogFragment extends DialogFragment implements View.OnClickListener {

    private View inflate;
    private TextView cancle, confirm;
    private TextView title;
    private TextView message;
    private TextView pubtv, pritv, signpritv, signpubtv;
    private RelativeLayout signprilayout;
    private TextView signnumbertv;
    /**
     * Receives the final result; set through setshow.
     */
    private showsuccess showsuccess;
    //订单类型（普通|轻托管）
    private String odermess = "";
    /**
     * Chosen signing method label, "纸质" or "电子"; it stays empty until one is tapped, and the
     * confirm handler rejects the empty value.
     */
    private String signmess = "";
    /**
     * Stays 0 until getdata succeeds, so the electronic option is refused until then.
     */
    private int signnumber;//电子签约剩余份数
    //签约方式显示 / 轻托管可用
    private boolean ispubview, ispriview, islight;
    /**
     * True once the dialog has moved past the landlord type stage to the signing method stage.
     */
    private boolean isnext = false;
    private int typeid = 10;
    /**
     * True while the verification form is showing; only the light-trust type can reach it.
     */
    private boolean istwo;
    private LinearLayout editlayout;
    private EditText username, userphone;
    private LinearLayout errlayout;
    private TextView errtv;

    /**
     * ishave and isprivte decide whether the paper and the electronic signing options appear at
     * the signing method stage.
     */
    public FdDialogFragment(boolean ishave, boolean isprivte) {
        ispubview = ishave;
        ispriview = isprivte;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The dialog window is styled here with a transparent background and no decor padding, so
        // only the inflated layout shows, stretched to full width and sized to its content.
        inflate = inflater.inflate(R.layout.fd_prompt_dialog, container, false);
        Window window = getDialog().getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);
        window.getDecorView().setPadding(0, 0, 0, 0);
        // 设置宽度为屏宽, 居中显示。
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wlp);
        return inflate;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate so the title-less style is in place before the dialog is built.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Dialog);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Views are looked up from the view kept by onCreateView, which the lifecycle runs first.
        cancle = inflate.findViewById(R.id.yh_prompt_dialog_cancel_tv);
        confirm = inflate.findViewById(R.id.yh_prompt_dialog_determine_tv);
        message = inflate.findViewById(R.id.yh_prompt_dialog_content_tv);
        title = inflate.findViewById(R.id.yh_prompt_dialog_title_tv);
        pubtv = inflate.findViewById(R.id.fang_public);
        pritv = inflate.findViewById(R.id.fang_pri);
        signpubtv = inflate.findViewById(R.id.sign_public);
        signprilayout = inflate.findViewById(R.id.sign_pri_layout);
        signpritv = inflate.findViewById(R.id.sign_pri);
        signnumbertv = inflate.findViewById(R.id.sign_prinumber);

        editlayout = inflate.findViewById(R.id.edit_layout);
        username = inflate.findViewById(R.id.useername);
        userphone = inflate.findViewById(R.id.userphone);

        errlayout = inflate.findViewById(R.id.prom_errlayout);
        errtv = inflate.findViewById(R.id.prom_errtv);

        // Every button routes to onClick, which switches on the view id.
        cancle.setOnClickListener(this);
        confirm.setOnClickListener(this);
        pubtv.setOnClickListener(this);
        pritv.setOnClickListener(this);
        signpubtv.setOnClickListener(this);
        signprilayout.setOnClickListener(this);
        //能否使用轻托管
        if (MyApplition.user.workbench_list.get(MyApplition.itempos).light_trust) {
            // The light-trust type button is only made visible here when the current workbench
            // item allows it; islight remembers this so the back step can show it again.
            pritv.setVisibility(View.VISIBLE);
            islight = true;
        }
        // The count request starts as soon as the views are bound.
        getdata();
    }

    private void getdata() {
        // Asynchronous: on success the count is shown beside the electronic option and stored; on
        // failure only a toast appears and signnumber keeps 0.
        RequestUtils.getleasenumber(getContext(), new BaseObserver<Integer>() {
            @Override
            public void onSuccess(Integer integer) {
                signnumbertv.setText("(余" + integer + "份)");
                signnumber = integer;
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                Toast.makeText(FdDialogFragment.this.getContext(), errorMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The type buttons act as a pair: the tapped one gets the highlighted style and the
            // other the normal style, and the label recorded here is what later branches compare
            // against.
            case R.id.fang_public://普通
                pubtv.setTextColor(Color.parseColor("#FFFFFF"));
                pubtv.setBackgroundResource(R.drawable.login_botton_bg);
                pritv.setTextColor(Color.parseColor("#333333"));
                pritv.setBackgroundResource(R.drawable.login_botton_norbg);
                odermess = "普通";
                break;
            case R.id.fang_pri://轻托管
                pritv.setTextColor(Color.parseColor("#FFFFFF"));
                pritv.setBackgroundResource(R.drawable.login_botton_bg);
                pubtv.setTextColor(Color.parseColor("#333333"));
                pubtv.setBackgroundResource(R.drawable.login_botton_norbg);
                odermess = "轻托管";
                break;
            case R.id.sign_public://纸质
                signpubtv.setTextColor(Color.parseColor("#FFFFFF"));
                signpubtv.setBackgroundResource(R.drawable.login_botton_bg);
                signpritv.setTextColor(Color.parseColor("#333333"));
                signprilayout.setBackgroundResource(R.drawable.login_botton_norbg);
                signnumbertv.setTextColor(Color.parseColor("#333333"));
                signmess = "纸质";
                break;
            // The electronic option is a layout holding two text views, so both its label and the
            // remaining count switch colour.
            case R.id.sign_pri_layout://电子
                signpritv.setTextColor(Color.parseColor("#FFFFFF"));
                signprilayout.setBackgroundResource(R.drawable.login_botton_bg);
                signpubtv.setTextColor(Color.parseColor("#333333"));
                signpubtv.setBackgroundResource(R.drawable.login_botton_norbg);
                signnumbertv.setTextColor(Color.parseColor("#FFFFFF"));
                signmess = "电子";
                break;
            // Branches are checked in order, so each guard only runs when the earlier ones pass.
            // Example: type 轻托管, method 电子, count 3. The first tap moves to the method stage, the
            // second opens verification, and the third checks name and phone and calls yzfd.
            case R.id.yh_prompt_dialog_determine_tv:
                //下一步
                if (TextUtils.isEmpty(odermess)) {
                    Toast.makeText(getContext(), "请选择房东类型", Toast.LENGTH_SHORT).show();
                } else if (!isnext) {
                    //进入签约方式选择
                    message.setText("请选择签约方式");
                    pubtv.setVisibility(View.GONE);
                    pritv.setVisibility(View.GONE);
                    if (ispubview) {
                        signpubtv.setVisibility(View.VISIBLE);
                    }
                    if (ispriview) {
                        signprilayout.setVisibility(View.VISIBLE);
                    }
                    confirm.setText("确定");
                    cancle.setText("上一步");
                    isnext = true;
                } else if (isnext && TextUtils.isEmpty(signmess)) {
                    Toast.makeText(getContext(), "请选择签约方式", Toast.LENGTH_SHORT).show();
                } else if (isnext && signmess.equals("电子") && signnumber == 0) {
                    Toast.makeText(getContext(), "电子签约份数已用完,联系平台人员充值", Toast.LENGTH_SHORT).show();
                } else if (isnext && odermess.equals("普通")) {
                    //普通结束(普通订单，选择签约方式)
                    showsuccess.shows(signmess);
                    dismiss();
                } else if (isnext && odermess.equals("轻托管") && !istwo) {
                    //轻托管需先验证房东
                    title.setText("房东验证");
                    message.setText("请验证房东开户信息");
                    editlayout.setVisibility(View.VISIBLE);
                    // The signing options are hidden but signmess is kept, so it is sent along
                    // with the verification result.
                    signpubtv.setVisibility(View.GONE);
                    signprilayout.setVisibility(View.GONE);
                    istwo = true;
                } else if (istwo && (TextUtils.isEmpty(username.getText().toString()) || TextUtils.isEmpty(userphone.getText().toString()))) {
                    Toast.makeText(getContext(), "房东信息不全", Toast.LENGTH_SHORT).show();
                } else if (istwo && !TextUtils.isEmpty(username.getText().toString()) && !TextUtils.isEmpty(userphone.getText().toString())) {
                    //验证房东
                    if (Utils.isPhoneNumber(userphone.getText().toString())) {
                        yzfd();
                    } else {
                        Toast.makeText(getContext(), "请检查手机号码", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case R.id.yh_prompt_dialog_cancel_tv:
                //房东验证页面返回签约方式
                if (istwo) {
                    editlayout.setVisibility(View.GONE);
                    title.setText("添加房东");
                    message.setText("请选择签约方式");
                    // Clears any earlier verification error so it does not reappear on the next
                    // visit.
                    errlayout.setVisibility(View.GONE);
                    if (ispubview) {
                        signpubtv.setVisibility(View.VISIBLE);
                    }
                    if (ispriview) {
                        signprilayout.setVisibility(View.VISIBLE);
                    }
                    istwo = false;
                } else if (isnext) {
                    //签约方式页面返回房东类型
                    isnext = false;
                    cancle.setText("取消");
                    message.setText("请选择房东类型");
                    pubtv.setVisibility(View.VISIBLE);
                    if (islight) {
                        pritv.setVisibility(View.VISIBLE);//轻托管
                    }
                    signpubtv.setVisibility(View.GONE);
                    signprilayout.setVisibility(View.GONE);
                    confirm.setText("下一步");
                } else {
                    //房东类型页面
                    dismiss();
                }
                break;
        }
    }

    private void yzfd() {
        // Sends the entered name and phone. Success hands the returned landlord data and the
        // signing label to islight and closes the dialog; failure keeps the dialog open and shows
        // the server message in the error row.
        RequestUtils.fdveriey(getContext(), new MyObserver<FdMessBean>(getContext()) {
            @Override
            public void onSuccess(FdMessBean fdMessBean) {
                showsuccess.islight(fdMessBean, signmess);
                FdDialogFragment.this.dismiss();
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                errlayout.setVisibility(View.VISIBLE);
                errtv.setText(errorMsg);
            }
        }, username.getText().toString(), userphone.getText().toString());
    }

    //设置回调
    public void setshow(showsuccess showsuccess) {
        this.showsuccess = showsuccess;
    }

    /**
     * Two outcomes: shows for the ordinary type, and islight after a successful verification for
     * the light-trust type.
     */
    public interface showsuccess {
        //选择签约方式（普通）
        void shows(String sign);

        //验证成功(轻托管)
        void islight(FdMessBean fdMessBean, String istype);

    }
}
