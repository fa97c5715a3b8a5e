/*
 * Serializable read-only record of a person: a string id, name, sex, phone, region, code number,
 * address and a list of image entries. Unlike the long ids elsewhere in this package, this id is a
 * String, so comparisons need equals rather than ==.
 */
package com.example.jiajiale.bean;

import java.io.Serializable;
import java.util.List;

public class LandMessBean implements Serializable {
    private String id;
    private String name;
    private String sex;
    private String phone;
    private String region;
    private String code_num;
    private String address;
    private List<LeaseBean.PersonImagesListBean> person_images;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSex() {
        return sex;
    }

    public String getPhone() {
        return phone;
    }

    public String getRegion() {
        return region;
    }

    public String getCode_num() {
        return code_num;
    }

    public String getAddress() {
        return address;
    }

    public List<LeaseBean.PersonImagesListBean> getPerson_images() {
        return person_images;
    }
}
