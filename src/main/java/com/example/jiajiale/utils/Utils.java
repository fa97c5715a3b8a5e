package com.example.jiajiale.utils;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Base64;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.example.jiajiale.MyApplition;
import com.example.jiajiale.activity.LoginActivity;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

public class Utils {
    private static final String[] DIRECTIONS = {"东", "南", "西", "北", "东南", "西南", "东北", "西北", "东西", "南北"};
    private static final String NUMS = "零一二三四五六七八九";
    private static final String[] UNITS = {"", "十", "百", "千"};
    private static long lastClickTime;

    /**
     * date ("yyyy-MM-dd") moved by month months and then day days, in the same format.
     */
    public static String dateAddMonth(String date, int month, int day) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(format.parse(date, new ParsePosition(0)));
        calendar.add(Calendar.MONTH, month);
        calendar.add(Calendar.DATE, day);
        return format.format(calendar.getTime());
    }

    /**
     * True when the permissions are granted; otherwise asks for them and gives false, so the
     * user taps again once they are granted.
     */
    public static boolean getpermissone(Context context, String... permissions) {
        if (XXPermissions.hasPermission(context, permissions)) {
            return true;
        }
        XXPermissions.with(context).permission(permissions).request(new OnPermission() {
            @Override
            public void hasPermission(List<String> granted, boolean all) {
            }

            @Override
            public void noPermission(List<String> denied, boolean never) {
            }
        });
        return false;
    }

    public static boolean getpermissphone(Context context) {
        return getpermissone(context, Manifest.permission.CALL_PHONE);
    }

    public static boolean getpermissphoto(Context context) {
        return getpermissone(context, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * False for a tap within a second of the last one that passed.
     */
    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < 1000) {
            return false;
        }
        lastClickTime = now;
        return true;
    }

    /**
     * True when the user is signed in; otherwise opens the login screen and gives false.
     */
    public static boolean getLogin(Context context) {
        if ((Boolean) MyApplition.appmessage.getSharedPreference("logintype", false)) {
            return true;
        }
        context.startActivity(new Intent(context, LoginActivity.class));
        return false;
    }

    /**
     * Lets the user pick one of list, titled title, with label after each choice; the choice is
     * written into view. A choice such as "提前5" leaves just its number, which the screens read
     * back as an int.
     */
    public static void settitle(final TextView view, String title, final List<String> list, Context context, String label) {
        OptionsPickerView<String> pvOptions = new OptionsPickerBuilder(context, (options1, options2, options3, v) ->
                view.setText(list.get(options1).replaceFirst("^提前(?=\\d+$)", "")))
                .setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText(title)
                .setLabels(label, null, null)
                .setOutSideCancelable(true)
                .build();
        pvOptions.setPicker(list);
        pvOptions.show();
    }

    public static boolean isPhoneNumber(String phone) {
        return phone.matches("1[3-9]\\d{9}");
    }

    /**
     * A money amount: digits without a leading zero, and at most two decimals.
     */
    public static boolean isConformRules(String money) {
        return money.matches("(0|[1-9]\\d*)(\\.\\d{1,2})?");
    }

    /**
     * Luhn check of a 15 to 19 digit card number.
     */
    public static boolean checkBankCard(String card) {
        if (!card.matches("\\d{15,19}")) {
            return false;
        }
        int sum = 0;
        for (int i = card.length() - 1, k = 0; i >= 0; i--, k++) {
            int d = card.charAt(i) - '0';
            if (k % 2 == 1) {
                d = d * 2 > 9 ? d * 2 - 9 : d * 2;
            }
            sum += d;
        }
        return sum % 10 == 0;
    }

    /**
     * Name of direction code 0 to 9; anything else gives "".
     */
    public static String getdirection(Integer direction) {
        return direction != null && direction >= 0 && direction < DIRECTIONS.length ? DIRECTIONS[direction] : "";
    }

    /**
     * Chinese numerals for a count under 10000, e.g. 3 gives "三".
     */
    public static String numberToChinese(int num) {
        return num == 0 ? "零" : sectionTrans(num);
    }

    /**
     * Chinese numerals for 1 to 9999, e.g. 12 gives "十二" and 105 "一百零五"; 0 gives "".
     */
    public static String sectionTrans(int section) {
        StringBuilder sb = new StringBuilder();
        boolean zero = true;
        for (int unit = 0; section > 0; unit++, section /= 10) {
            int v = section % 10;
            if (v != 0) {
                sb.insert(0, NUMS.charAt(v) + UNITS[unit]);
            } else if (!zero) {
                sb.insert(0, '零');
            }
            zero = v == 0;
        }
        return sb.toString().replaceFirst("^一十", "十");
    }

    /**
     * Full-width characters made half-width, so that text wraps evenly.
     */
    public static String ToDBC(String input) {
        char[] c = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            if (c[i] == 12288) {
                c[i] = ' ';
            } else if (c[i] > 65280 && c[i] < 65375) {
                c[i] = (char) (c[i] - 65248);
            }
        }
        return new String(c);
    }

    /**
     * 1 when time1 is later than time2 (or the same, with orEqual), otherwise 0 when they are
     * the same and -1 when earlier. Both are written in the same pattern, e.g. "yyyy-MM-dd HH".
     */
    public static int timeCompare(String time1, String time2, boolean orEqual) {
        int c = time1.compareTo(time2);
        return c > 0 || (c == 0 && orEqual) ? 1 : c == 0 ? 0 : -1;
    }

    /**
     * A phone number with its middle four digits hidden.
     */
    public static String settingphone(String phone) {
        return phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
    }

    /**
     * A card number with all but its last four digits hidden.
     */
    public static String settingcode(String code) {
        return code.replaceAll("\\d(?=\\d{4})", "*");
    }

    /**
     * Only letters, digits and Chinese characters of str.
     */
    public static String stringFilter(String str) {
        return str.replaceAll("[^a-zA-Z0-9\\u4E00-\\u9FA5]", "");
    }

    /**
     * True when every digit is one more, or every digit one less, than the one before.
     */
    public static boolean isSequentialNumber(String str) {
        boolean up = true, down = true;
        for (int i = 1; i < str.length(); i++) {
            int d = str.charAt(i) - str.charAt(i - 1);
            up &= d == 1;
            down &= d == -1;
        }
        return up || down;
    }

    public static String stringToMD5(String str) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(str.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static String stringToBase(String str) {
        return Base64.encodeToString(str.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public static boolean isWeixinAvilible(Context context) {
        return isInstalled(context, "com.tencent.mm");
    }

    public static boolean isAliPayInstalled(Context context) {
        return isInstalled(context, "com.eg.android.AlipayGphone");
    }

    private static boolean isInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
