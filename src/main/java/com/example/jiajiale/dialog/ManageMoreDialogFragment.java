/*
 * Shows a bottom-sheet menu with up to five operation rows and a cancel icon, and reports the
 * tapped row as a number from 1 to 5. onActivityCreated sets row labels and visibility from the
 * constructor flags. On the non-island path it also checks codes in the operations_btn list of the
 * current workbench entry from MyApplition. onStart positions and animates the window, and onClick
 * forwards the row number to the listener set through getPassWord, then dismisses.
 */
package com.example.jiajiale.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.example.jiajiale.MyApplition;
import com.example.jiajiale.R;

/**
 *
 * 房源管理操作菜单，按权限显示各操作项
 */

public class ManageMoreDialogFragment extends DialogFragment implements View.OnClickListener {
    private static final String TAG = "PayDialogFragment";
    private View view;
    /**
     * Constructor flags that only decide which rows onActivityCreated shows; island chooses
     * between two separate rule sets.
     */
    private boolean island;
    private String type;
    private boolean isshow;
    private boolean iswx;
    private boolean isbj;
    private int cstatus;

    public ManageMoreDialogFragment(boolean island, String type, boolean isshow, boolean iswx, boolean isbj,int cstatus) {
        this.island = island;
        this.type = type;
        this.isshow = isshow;
        this.iswx = iswx;
        this.isbj = isbj;
        this.cstatus=cstatus;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d(TAG, "onCreateView: ");
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);//去掉标题
        getDialog().setCanceledOnTouchOutside(true);//点击背景可取消
        // The layout is inflated with a null parent, so the root's layout parameters are not
        // resolved against a container.
        view = inflater.inflate(R.layout.manage_dialog_layout, null);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);


        LinearLayout manageone = view.findViewById(R.id.manage_one);
        LinearLayout managetwo = view.findViewById(R.id.manage_two);
        LinearLayout managethree = view.findViewById(R.id.manage_three);
        LinearLayout managefour = view.findViewById(R.id.manage_four);
        LinearLayout managefive = view.findViewById(R.id.manage_five);

        ImageView managecancel = view.findViewById(R.id.manage_cancel);
        TextView manageonetv = view.findViewById(R.id.manage_onetv);
        manageone.setOnClickListener(this);
        managetwo.setOnClickListener(this);
        managethree.setOnClickListener(this);
        managefour.setOnClickListener(this);
        managecancel.setOnClickListener(this);
        managefive.setOnClickListener(this);
       
            // On the island path, iswx and isbj alone decide rows two and three, with no
            // permission check. Rows one, four and five keep whatever visibility the layout gives
            // them.
            if (island) {
                if (iswx) {
                    managetwo.setVisibility(View.VISIBLE);
                }
                if (isbj) {
                    managethree.setVisibility(View.VISIBLE);
                }
            } else {
                // Row one depends on type. It is hidden for 未完善. For 未出租 it is labelled 添加租客 and
                // shown when isshow is set or code 109 is present. For 已出租 it is labelled 续租 and
                // shown when code 149 is present. Any other type leaves it as laid out.
                if (type.equals("未完善")) {
                    manageone.setVisibility(View.GONE);
                
                } else if (type.equals("未出租")) {
                    manageonetv.setText("添加租客");
                    if (isshow){
                        manageone.setVisibility(View.VISIBLE);
                    }else {
                        if (MyApplition.user.workbench_list.get(MyApplition.itempos).operations_btn.contains(109)){
                            manageone.setVisibility(View.VISIBLE);
                        }
                    }
                } else if (type.equals("已出租")) {
                    manageonetv.setText("续租");
                    if (MyApplition.user.workbench_list.get(MyApplition.itempos).operations_btn.contains(149)){
                        manageone.setVisibility(View.VISIBLE);
                    }

                
                
                }
                
        // This block is still inside the non-island branch. With isshow, rows two and three are
        // hidden and row four is shown, whatever the codes. Otherwise row two needs iswx plus code
        // 192, row three needs isbj plus 193, and row five needs a cstatus other than 2 plus code
        // 109; for example, cstatus 2 leaves row five as laid out even when 109 is present.
        if (isshow) {
            managetwo.setVisibility(View.GONE);
            managethree.setVisibility(View.GONE);
            managefour.setVisibility(View.VISIBLE);
        } else {
            if (iswx) {
                if (MyApplition.user.workbench_list.get(MyApplition.itempos).operations_btn.contains(192)) {
                    managetwo.setVisibility(View.VISIBLE);
                }
            }
            if (isbj) {
                if (MyApplition.user.workbench_list.get(MyApplition.itempos).operations_btn.contains(193)) {
                    managethree.setVisibility(View.VISIBLE);
                }
            }
                if (cstatus!=2&&MyApplition.user.workbench_list.get(MyApplition.itempos).operations_btn.contains(109)){
                    managefive.setVisibility(View.VISIBLE);
                }
        }

            }
        
        
        
    }
    
    
    

    @Override
    public void onStart() {
        super.onStart();

        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();//获取系统自带窗口参数
        params.windowAnimations = R.style.DialogFragmentAnimation;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;//设置窗口宽度为父控件的宽度
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;//设置窗口高度为包裹内容
        params.gravity = Gravity.BOTTOM;//设置窗口显示位置
        window.setAttributes(params);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));//设置窗口背景色透明
    }


    @Override
    public void onClick(View v) {
        // Rows one to five each send their own number and then dismiss; the cancel icon dismisses
        // without calling the listener.
        switch (v.getId()) {
            case R.id.manage_one:
                setPassWord.passstr(1);
                dismiss();
                break;
            case R.id.manage_two:
                setPassWord.passstr(2);
                dismiss();
                break;
            case R.id.manage_three:
                setPassWord.passstr(3);
                dismiss();
                break;
            case R.id.manage_four:
                setPassWord.passstr(4);
                dismiss();
                break;
            case R.id.manage_five:
                setPassWord.passstr(5);
                dismiss();
                break;
            case R.id.manage_cancel:
                dismiss();
                break;
            default:
                break;
        }

    }


    //参数为点击的操作项序号1-5
    public interface setPassWord {
        void passstr(int b);
    }

    ;

    private setPassWord setPassWord;

    public void getPassWord(setPassWord setPassWord) {
        this.setPassWord = setPassWord;
    }


}
