/*
 * A city with id, name, status and a sale flag, plus two values the app sets itself: a check mark
 * and the sort letter. PinyinCityComparator reads getSortLetters, so the sort letter must be set
 * before sorting, or the comparison throws on null.
 */
package com.example.jiajiale.bean;

public class CityStateBean {
    private int id;
    private String name;
    private int status;
    private boolean sale_business;
    /**
     * The only flag with a setter; it starts false.
     */
    private boolean ischeck;
    /**
     * Null until setSortLetters; "#" sorts after every letter.
     */
    private String sortLetters;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getStatus() {
        return status;
    }

    public boolean isSale_business() {
        return sale_business;
    }

    public boolean isIscheck() {
        return ischeck;
    }

    public void setIscheck(boolean ischeck) {
        this.ischeck = ischeck;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }
}
