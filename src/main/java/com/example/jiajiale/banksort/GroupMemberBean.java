package com.example.jiajiale.banksort;

/**
 * A bank of the bank list, with the first letter of its name's pinyin for sorting.
 */
public class GroupMemberBean {
    private String name;
    private String sortLetters;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }
}
