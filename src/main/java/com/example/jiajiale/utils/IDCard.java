package com.example.jiajiale.utils;

import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;

public class IDCard {
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String CHECKS = "10X98765432";

    /**
     * Checks an 18-character resident ID number (upper-case X): digits, a real birth date not in
     * the future, and the check character. A bad date gives false; ParseException is declared
     * for the callers that catch it.
     */
    public static boolean IDCardValidate(String IDStr) throws ParseException {
        if (IDStr == null || !IDStr.matches("\\d{17}[\\dX]")) {
            return false;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        format.setLenient(false);
        Date birth = format.parse(IDStr.substring(6, 14), new ParsePosition(0));
        if (birth == null || birth.after(new Date())) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (IDStr.charAt(i) - '0') * WEIGHTS[i];
        }
        return IDStr.charAt(17) == CHECKS.charAt(sum % 11);
    }
}
