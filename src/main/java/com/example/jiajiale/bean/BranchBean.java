package com.example.jiajiale.bean;

/**
 * id is a String, so the "0" entry in the note below must be matched with equals("0").
 */
public class BranchBean {
    public String name;
    public String id;

    /*
    * id = 0
name = 租户集团
    * */
}
