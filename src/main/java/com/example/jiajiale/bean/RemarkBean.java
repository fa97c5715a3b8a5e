/*
 * Serializable selectable remark. id and title are fixed by the constructor, content can be
 * replaced through setContent, and ischeck is a public flag that callers flip directly.
 */
package com.example.jiajiale.bean;

import java.io.Serializable;

public class RemarkBean implements Serializable {
    private int id;
    private String title;
    private String content;
    public boolean ischeck;

    public RemarkBean(int id, String title, String content, boolean ischeck) {
        this.id = id;
        this.title = title;
        this.content = content;
        this.ischeck = ischeck;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
