/*
 * Result shape pairing a totalCount with a dataList of entries. totalCount is stored apart from
 * the list, so it need not equal the list's size.
 */
package com.example.jiajiale.bean;

import java.util.List;

public class SpreadBean {
    private int totalCount;
    private List<DataListBean> dataList;

    public int getTotalCount() {
        return totalCount;
    }

    public List<DataListBean> getDataList() {
        return dataList;
    }

    /**
     * Each entry has a nickname and a recommend_time held as a list of strings rather than a
     * single string.
     */
    public static class DataListBean {
        private List<String> recommend_time;
        private String nickname;

        public List<String> getRecommend_time() {
            return recommend_time;
        }

        public String getNickname() {
            return nickname;
        }
    }
}
