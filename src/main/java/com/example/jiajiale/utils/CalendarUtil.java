package com.example.jiajiale.utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CalendarUtil {

    /**
     * The months from the one of begin to the one of end, both "yyyy-MM-dd", as "yyyy-MM".
     */
    public static List<String> queryData(String begin, String end) {
        List<String> list = new ArrayList<>();
        int year = Integer.parseInt(begin.substring(0, 4));
        int month = Integer.parseInt(begin.substring(5, 7));
        String last = end.substring(0, 7);
        while (true) {
            String item = String.format(Locale.CHINA, "%04d-%02d", year, month);
            if (item.compareTo(last) > 0) {
                return list;
            }
            list.add(item);
            if (++month > 12) {
                month = 1;
                year++;
            }
        }
    }
}
