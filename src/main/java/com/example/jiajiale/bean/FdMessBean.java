package com.example.jiajiale.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Holds a person's name, sex, phone, code number and list of images. It is Serializable, but
 * writing it succeeds only if each LeaseBean.PersonImagesListBean in the list is Serializable too.
 */
public class FdMessBean implements Serializable {
    private String name;
    private String sex;
    private String phone;
    private String code_num;
    private List<LeaseBean.PersonImagesListBean> person_images;

    public String getName() {
        return name;
    }

    public String getSex() {
        return sex;
    }

    public String getPhone() {
        return phone;
    }

    public String getCode_num() {
        return code_num;
    }

    public List<LeaseBean.PersonImagesListBean> getPerson_images() {
        return person_images;
    }
}
