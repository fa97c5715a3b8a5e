/*
 * Groups furniture into two lists, one for items inside the room and one for shared items; both
 * hold FurPopBean entries and are stored by reference.
 */
package com.example.jiajiale.bean;

import java.util.List;

public class FurPushBean {

    private List<FurPopBean> room; //房内家具
    private List<FurPopBean> common; // 公共家具

    public List<FurPopBean> getRoom() {
        return room;
    }

    public void setRoom(List<FurPopBean> room) {
        this.room = room;
    }

    public List<FurPopBean> getCommon() {
        return common;
    }

    public void setCommon(List<FurPopBean> common) {
        this.common = common;
    }
}
