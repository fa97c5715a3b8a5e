/*
 * Getter-only update description. version_code is an int, so it can be compared numerically, for
 * example 12 > 11, unlike the version_name text. mandatory is an int rather than a boolean, so
 * callers test it against a number.
 */
package com.example.jiajiale.bean;

public class UpDataBean {
    private int version_code;
    private String version_name;
    private String version_desc;
    private String file_path;
    private int mandatory;

    public int getVersion_code() {
        return version_code;
    }

    public String getVersion_name() {
        return version_name;
    }

    public String getVersion_desc() {
        return version_desc;
    }

    public String getFile_path() {
        return file_path;
    }

    public int getMandatory() {
        return mandatory;
    }
}
