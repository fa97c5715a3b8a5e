package com.example.jiajiale.banksort;

import com.example.jiajiale.bean.CityStateBean;

import java.util.Comparator;

/**
 * Orders cities by sort letter, A to Z, with "#" last.
 */
public class PinyinCityComparator implements Comparator<CityStateBean> {

    @Override
    public int compare(CityStateBean o1, CityStateBean o2) {
        // '[' follows 'Z', so "#" sorts after every letter.
        return o1.getSortLetters().replace('#', '[').compareTo(o2.getSortLetters().replace('#', '['));
    }
}
