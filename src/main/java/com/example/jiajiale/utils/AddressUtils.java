/*
 * init reads the asset on each call and rebuilds four shared static lists, grouping rows by
 * province code in first-seen order. A province index p selects the matching entry in all four
 * lists. Readers see empty lists until init has run, and also after a failed read.
 */
package com.example.jiajiale.utils;

import android.content.Context;

import com.example.jiajiale.bean.AddressBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * Provinces and their cities for the two-level region picker, read from assets/address.json, a
 * list of AddressBean rows.
 */
public class AddressUtils {
    /** Province names. */
    public static List<String> oneList = new ArrayList<>();
    /** City names of each province. */
    public static List<List<String>> twoList = new ArrayList<>();
    /** Province codes. */
    public static List<String> fourList = new ArrayList<>();
    /** City codes of each province. */
    public static List<List<String>> fiveList = new ArrayList<>();

    public static void init(Context context) {
        // Clearing first makes a repeated init rebuild the lists rather than append to them.
        oneList.clear();
        twoList.clear();
        fourList.clear();
        fiveList.clear();
        List<AddressBean> rows;
        try (InputStreamReader reader = new InputStreamReader(context.getAssets().open("address.json"), "utf-8")) {
            rows = new Gson().fromJson(reader, new TypeToken<List<AddressBean>>() {
            }.getType());
        } catch (Exception e) {
            // Any failure, such as a missing asset or bad JSON, prints the trace and returns with
            // the lists empty.
            e.printStackTrace();
            return;
        }
        for (AddressBean row : rows) {
            int p = fourList.indexOf(row.provinceCode);
            if (p < 0) {
                p = fourList.size();
                oneList.add(row.provinceName);
                fourList.add(row.provinceCode);
                twoList.add(new ArrayList<>());
                fiveList.add(new ArrayList<>());
            }
            // A duplicate city code within a province is skipped. Rows A/c1, B/c2, A/c3 give
            // oneList [A, B] and twoList [[c1, c3], [c2]].
            if (!fiveList.get(p).contains(row.cityCode)) {
                twoList.get(p).add(row.cityName);
                fiveList.get(p).add(row.cityCode);
            }
        }
    }
}
