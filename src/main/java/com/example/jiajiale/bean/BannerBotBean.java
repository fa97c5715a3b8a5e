/*
 * Describes one bottom banner item: an image URL passed to the banner library through
 * getXBannerUrl, a sort value, and a nested PageBean holding an inner page name, an H5 URL and a
 * login flag. Sort and page have getters and setters, and the title returned to the library is
 * always the empty string.
 */
package com.example.jiajiale.bean;

import com.stx.xhb.androidx.entity.BaseBannerInfo;

public class BannerBotBean implements BaseBannerInfo {

    /**
     * sort : 2
     * page : {"innerPage":"","h5Url":""}
     */

    private String bannerImageUrl;
    private int sort;
    private PageBean page;

    public String getBannerImageUrl() {
        return bannerImageUrl;
    }

    public void setBannerImageUrl(String bannerImageUrl) {
        this.bannerImageUrl = bannerImageUrl;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public PageBean getPage() {
        return page;
    }

    public void setPage(PageBean page) {
        this.page = page;
    }

    @Override
    public Object getXBannerUrl() {
        return bannerImageUrl;
    }

    @Override
    public String getXBannerTitle() {
        return "";
    }

    /**
     * This is static nested, so it can be created without a BannerBotBean. needLogin is false and
     * the strings are null whenever no value was stored.
     */
    public static class PageBean {
        /**
         * innerPage :
         * h5Url :
         */

        private String innerPage;
        private String h5Url;
        private boolean needLogin;

        public String getInnerPage() {
            return innerPage;
        }

        public void setInnerPage(String innerPage) {
            this.innerPage = innerPage;
        }

        public String getH5Url() {
            return h5Url;
        }


        public boolean isNeedLogin() {
            return needLogin;
        }

    }
}
