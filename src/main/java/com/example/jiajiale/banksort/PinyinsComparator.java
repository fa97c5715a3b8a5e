package com.example.jiajiale.banksort;

import com.example.jiajiale.bean.StateBean;

import java.util.Comparator;

/**
 * Orders countries and regions by sort letter, A to Z, with "#" last.
 */
public class PinyinsComparator implements Comparator<StateBean> {

    @Override
    public int compare(StateBean o1, StateBean o2) {
        // '[' follows 'Z', so "#" sorts after every letter.
        return o1.getSortLetters().replace('#', '[').compareTo(o2.getSortLetters().replace('#', '['));
    }
}
