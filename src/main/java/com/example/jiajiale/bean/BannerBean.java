/*
 * Adapts one banner entry to the banner library's BaseBannerInfo, so the banner view gets its
 * image URL from getXBannerUrl. The three fields are set once by the constructor and have no
 * setters, and the title is always the empty string rather than a field.
 */
package com.example.jiajiale.bean;

import com.stx.xhb.androidx.entity.BaseBannerInfo;

public class BannerBean implements BaseBannerInfo {


    /**
     * cno : 630c8d3a15f93c0001069bfb
     * sort : 1
     */

    private String bannerImageUrl;
    private String cno;
    private int sort;


    public BannerBean(String bannerImageUrl, String cno, int sort) {
        this.bannerImageUrl = bannerImageUrl;
        this.cno = cno;
        this.sort = sort;
    }

    public String getCno() {
        return cno;
    }

    @Override
    public Object getXBannerUrl() {
        return bannerImageUrl;
    }

    @Override
    public String getXBannerTitle() {
        return "";
    }
}
