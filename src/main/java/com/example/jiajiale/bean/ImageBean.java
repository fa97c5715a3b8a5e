package com.example.jiajiale.bean;

/**
 * Minimal file reference. id is a String and may be null.
 */
public class ImageBean {
    public String id;
    public String file_url;
}
