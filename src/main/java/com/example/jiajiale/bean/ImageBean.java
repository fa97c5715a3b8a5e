package com.example.jiajiale.bean;

/**
 * Minimal file reference. id is a boxed Long and may be null.
 */
public class ImageBean {
    public Long id;
    public String file_url;
}
