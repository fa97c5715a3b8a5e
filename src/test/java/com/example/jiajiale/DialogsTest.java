/*
 * Parameterized Robolectric test that opens every dialog class once, with one case per file in the
 * dialog source directory. open maps a file name to a constructor call with arguments like the
 * ones callers give, building beans from JSON with ScreensTest.bean and ScreensTest.list. A name
 * without an entry fails its case, so each new file there needs a case in open. The test shows the
 * result on an AboutUsActivity host and checks that the dialog's window is showing with content:
 * DialogFragments are shown through the fragment manager and plain Dialogs are shown directly.
 */
package com.example.jiajiale;

import static com.example.jiajiale.ScreensTest.bean;
import static com.example.jiajiale.ScreensTest.list;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.example.jiajiale.activity.AboutUsActivity;
import com.example.jiajiale.dialog.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;
import org.robolectric.Robolectric;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** Opens each dialog of dialog/ on a screen, with the arguments its callers give, and finds its views. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class DialogsTest {
    /**
     * The pattern "{0}" names each case after its dialog, so a failure reports which dialog broke.
     */
    @Parameters(name = "{0}")
    public static List<Object[]> dialogs() {
        List<Object[]> all = new ArrayList<>();
        // replaceFirst drops everything from the first dot, e.g. "PromptDialog.java" becomes
        // "PromptDialog". The case list therefore follows the directory listing, not a fixed list.
        for (String f : new File("src/main/java/com/example/jiajiale/dialog").list()) all.add(new Object[]{f.replaceFirst("\\..*", "")});
        return all;
    }

    private final String name;

    public DialogsTest(String name) {
        this.name = name;
    }

    @SuppressWarnings("unchecked")
    static Object open(String name, FragmentActivity host) throws Exception {
        // JSON for a WbTakerBean, shared by the two dialogs that list staff to choose from.
        String taker = "{id:1,name:'王师傅',phone:'13900000002'}";
        switch (name) {
            case "AddFiveFragment": return new AddFiveFragment(true);
            case "AddLocalFragment": return new AddLocalFragment("新增装饰、装修", "请输入名称", "");
            case "AddMarkFragment": return new AddMarkFragment();
            case "AddNumFragment": return new AddNumFragment();
            case "BankCodeFragment": return new BankCodeFragment();
            case "BankDialogFragment": return new BankDialogFragment(6, 1L, 1);
            case "BillFragment": return new BillFragment("账单优惠", 2000.0, 1800.0);
            // CheckInFragment needs the house, month count and prices that its text views show, so
            // the bean is given all four.
            case "CheckInFragment": return new CheckInFragment((com.example.jiajiale.bean.CheckinlogBean) bean("CheckinlogBean",
                    "{house_info:'高新花园',month_count:1,invite_price:'0',rent_price:'2000'}"));
            case "FdDialogFragment": return new FdDialogFragment(true, true);
            case "FurnitrueDialogFragment": return new FurnitrueDialogFragment(host, (List) list(bean("FurPopBean", "{name:'空调'}")));
            case "FurrentDialogFragment": return new FurrentDialogFragment(host, (List) list(bean("RentpopBean", "{name:'物业费'}")));
            case "LeaseDialogFragment": return new LeaseDialogFragment((List) list(bean("OrderLeaseBean", "{id:1}")));
            case "LeaseMoreDialogFragment": return new LeaseMoreDialogFragment("高新花园", (List) list("添加账单", "添加周期账单"), true);
            case "LeaseRevoreFragment": return new LeaseRevoreFragment("驳回租约", "请输入驳回原因");
            case "LoadProgressDialog": return new LoadProgressDialog(host, "提交中...");
            case "ManageDialogFragment": return new ManageDialogFragment((List) list(bean("WbTakerBean", taker)), "店铺", "请选择店铺");
            case "ManageMoreDialogFragment": return new ManageMoreDialogFragment(false, "整租", true, false, false, 10);
            case "MessVoidFragment": return new MessVoidFragment(true);
            case "PassDialogFragment": return new PassDialogFragment();
            case "PayDialogFragment": return new PayDialogFragment();
            case "PayTypeDialogFragment": return new PayTypeDialogFragment("100.00", "示例商户", "0.00");
            case "PayUserDialogFragment": return new PayUserDialogFragment("收款方", (List) list(bean("BillUserBean", "{name:'示例商户'}")), true);
            case "PersonalDetailsEditor_HeadDialog": return new PersonalDetailsEditor_HeadDialog(host, R.style.Dialog);
            case "PolicyDialogFragment": return new PolicyDialogFragment();
            // PromptDialog is a plain Dialog that needs its texts set before it is shown, so it is
            // built over several steps.
            case "PromptDialog":
                PromptDialog prompt = new PromptDialog(host);
                prompt.setPromptText("提示", "我们需要向您申请定位权限");
                prompt.setButtonText("拒绝", "同意");
                return prompt;
            case "RecomBuyDialogFragment": return new RecomBuyDialogFragment();
            case "SerchManageFragment": return new SerchManageFragment("修改管家", false, "", false);
            case "ShowMessDiaglog": return new ShowMessDiaglog("错误提示", "支付密码错误", "", "知道了", 1);
            case "SignDialogFragment": return new SignDialogFragment("签约", true, 1L, true, true);
            case "SignNotDialogFragment": return new SignNotDialogFragment("提示", "选择多个支付时\n只可选择收款方一致的", "确定");
            case "SpreadCodeFragment": return new SpreadCodeFragment("");
            case "TakerDialogFragment": return new TakerDialogFragment((List) list(bean("WbTakerBean", taker)), "分配订单");
            case "UpdataNameFragment": return new UpdataNameFragment("添加备注");
            case "VideoDialogFragment": return new VideoDialogFragment();
            // Fails any dialog file that has no case here, instead of skipping it.
            default: throw new AssertionError("no caller known for " + name);
        }
    }

    @Test
    public void opensWithItsViews() throws Exception {
        // Signs in first, as the other screen tests do before building activities.
        ScreensTest.signIn();
        FragmentActivity host = Robolectric.setupActivity(AboutUsActivity.class);
        Object dialog = open(name, host);
        Dialog shown;
        if (dialog instanceof DialogFragment) {
            ((DialogFragment) dialog).show(host.getSupportFragmentManager(), "df");
            // DialogFragment.getDialog() is null until the show transaction has run, so the
            // waiting call with an always-true condition comes before it is read.
            StandIn.idleUntil(() -> true);
            shown = ((DialogFragment) dialog).getDialog();
            // A non-null view shows that the fragment's onCreateView ran and inflated its layout.
            assertNotNull(((DialogFragment) dialog).getView());
        } else {
            // Objects that are not DialogFragments are cast to Dialog, which holds for
            // LoadProgressDialog, PersonalDetailsEditor_HeadDialog and PromptDialog among the
            // cases above.
            shown = (Dialog) dialog;
            shown.show();
            StandIn.idleUntil(() -> true);
        }
        assertTrue(shown.isShowing());
        // A decor view with at least one child shows that the window got its content, not just an
        // empty frame.
        assertTrue(((ViewGroup) shown.getWindow().getDecorView()).getChildCount() > 0);
    }
}
