/*
 * A centered chooser with two options whose texts are set from the title passed to the
 * constructor. Tapping the first option reports 0 to a showsuccess listener, and tapping the
 * second reports 1; both taps then dismiss the dialog. In "签约" mode it fetches a remaining count
 * into signnumber and shows it next to the second option, and onClick refuses that option while
 * the count is 0. ispubview and ispriview choose which options are visible in the "签约", "交定金" and
 * "账户选择" modes. setshow must be called before any option is tapped.
 */
package com.example.jiajiale.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.example.jiajiale.MyApplition;
import com.example.jiajiale.R;
import com.example.jiajiale.network.RequestUtils;
import com.example.jiajiale.network.Utils.BaseObserver;

public class SignDialogFragment extends DialogFragment implements View.OnClickListener {

    private showsuccess showsuccess;
    private TextView titletv;
    private TextView contenttv;
    private TextView pubtv;
    private TextView pritv;
    private RelativeLayout fanglayout;

    private String title;
    private View inflate;
    /**
     * Chooses between the getleasenumber and getleasenumberpt requests in getdata.
     */
    private boolean istype;
    private TextView fangnumber;
    /**
     * Remaining count used by the "签约" check in onClick; it starts at 0 until getdata succeeds or
     * the houmeid == 0 branch sets it.
     */
    private int signnumber;
    /**
     * Sent to getleasenumberpt; when it is 0 no request is made at all.
     */
    private long houmeid;
    private boolean ispubview;
    private boolean ispriview;

    public SignDialogFragment(String toptitle, boolean istype, long mid, boolean ispubview, boolean ispriview) {
        this.title = toptitle;
        this.istype = istype;
        houmeid = mid;
        this.ispubview = ispubview;
        this.ispriview = ispriview;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        inflate = inflater.inflate(R.layout.sign_prompt_dialog, container, false);
        Window window = getDialog().getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);
        window.getDecorView().setPadding(0, 0, 0, 0);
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
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Dialog);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        titletv = inflate.findViewById(R.id.yh_prompt_dialog_title_tv);
        contenttv = inflate.findViewById(R.id.yh_prompt_dialog_content_tv);
        pubtv = inflate.findViewById(R.id.fang_public);
        pritv = inflate.findViewById(R.id.fang_pri);
        fanglayout = inflate.findViewById(R.id.fang_prilayout);
        fangnumber = inflate.findViewById(R.id.fang_prinumber);
        // Clicks are attached to pubtv and to fanglayout, so taps on the second option are handled
        // through its container's id in onClick.
        pubtv.setOnClickListener(this);
        fanglayout.setOnClickListener(this);
        // A title that matches none of these branches leaves the layout's own texts and visibility
        // unchanged.
        if (title.equals("切换环境")) {
            titletv.setText("切换环境");
            contenttv.setText("选择你要切换的环境");
            pubtv.setText("正式环境");
            pritv.setText("测试环境");
        } else if (title.equals("签约")) {
            // Until the request returns, and for good if it fails, signnumber stays 0, so tapping
            // the second option shows the toast and dismisses.
            if (houmeid != 0) {
                getdata();
            } else {
                // With no id, signnumber is set nonzero so the check in onClick never blocks the
                // second option.
                signnumber = 100;
            }
            // If both flags are false, no branch runs and both options keep the visibility the
            // layout gives them.
            if (ispubview && ispriview) {
                pubtv.setVisibility(View.VISIBLE);
                fanglayout.setVisibility(View.VISIBLE);
            } else if (!ispubview && ispriview) {
                pubtv.setVisibility(View.GONE);
                fanglayout.setVisibility(View.VISIBLE);
            } else if (ispubview && !ispriview) {
                pubtv.setVisibility(View.VISIBLE);
                fanglayout.setVisibility(View.GONE);
            }

        } else if (title.equals("交定金")) {
            titletv.setText("交定金");
            contenttv.setText("请选择定金收取方式");
            pubtv.setText("线下收取");
            pritv.setText("线上订单协议收取");
            if (ispubview && ispriview) {
                pubtv.setVisibility(View.VISIBLE);
                fanglayout.setVisibility(View.VISIBLE);
            } else if (!ispubview && ispriview) {
                pubtv.setVisibility(View.GONE);
                fanglayout.setVisibility(View.VISIBLE);
            } else if (ispubview && !ispriview) {
                pubtv.setVisibility(View.VISIBLE);
                fanglayout.setVisibility(View.GONE);
            }

        } else if (title.equals("账户选择")) {
            titletv.setText("选择账户");
            contenttv.setText("请选择要操作的账户");
            // Keeps only the last four characters of each account number, so "…6789" is shown as
            // "(6789)". Both account strings must be at least four characters long, or substring
            // throws.
            String hustr = MyApplition.user.getBank_account();
            hustr = hustr.substring(hustr.length() - 4, hustr.length());
            String qstr = MyApplition.user.getBusiness_bank_account();
            qstr = qstr.substring(qstr.length() - 4, qstr.length());
            pubtv.setText("个户: " + MyApplition.user.getBank_name() + "(" + hustr + ")");
            pritv.setText("公户: " + MyApplition.user.getBusiness_bank_name() + "(" + qstr + ")");
            if (ispubview && ispriview) {
                pubtv.setVisibility(View.VISIBLE);
                fanglayout.setVisibility(View.VISIBLE);
            } else if (!ispubview && ispriview) {
                pubtv.setVisibility(View.GONE);
                fanglayout.setVisibility(View.VISIBLE);
            } else if (ispubview && !ispriview) {
                pubtv.setVisibility(View.VISIBLE);
                fanglayout.setVisibility(View.GONE);
            }
        } else if (title.equals("添加周期账单")) {
            titletv.setText("添加周期账单");
            contenttv.setText("请选择周期账单方式");
            pubtv.setText("跟随房租");
            pritv.setText("自定义");

        }
    }

    /**
     * The result sets both the count label and signnumber; on failure the server message is shown
     * as a toast and signnumber is left as it was.
     */
    private void getdata() {
        if (istype) {
            RequestUtils.getleasenumber(getContext(), new BaseObserver<Integer>() {
                @Override
                public void onSuccess(Integer integer) {
                    fangnumber.setText("(余" + integer + "份)");
                    signnumber = integer;
                }

                @Override
                public void onFailure(Throwable e, String s) {
                    Toast.makeText(getContext(), s, Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            RequestUtils.getleasenumberpt(getContext(), new BaseObserver<Integer>() {
                @Override
                public void onSuccess(Integer integer) {
                    fangnumber.setText("(余" + integer + "份)");
                    signnumber = integer;
                }

                @Override
                public void onFailure(Throwable e, String s) {
                    Toast.makeText(getContext(), s, Toast.LENGTH_SHORT).show();
                }
            }, houmeid);

        }


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fang_public:
                // The first option always reports 0, with no count check, in every mode.
                showsuccess.shows(0);
                dismiss();
                break;
            case R.id.fang_prilayout:
                {
                    // The count check applies only in "签约" mode. In every other mode the second
                    // option always reports 1.
                    if (title.equals("签约")&&signnumber==0) {
                        Toast.makeText(getContext(),"电子签约份数已用完,联系平台人员充值",Toast.LENGTH_SHORT).show();
                    }else {
                        showsuccess.shows(1);
                    }
                // The dialog closes whether or not the listener was called, so a blocked sign-up
                // still ends the dialog after the toast.
                dismiss();
                break;
                }

        }

    }

    public void setshow(showsuccess showsuccess) {
        this.showsuccess = showsuccess;
    }

    public interface showsuccess {
        /**
         * The argument is 0 for the first option and 1 for the second.
         */
        void shows(int positin);
    }
}
