// Stand-in for XBanner's BaseBannerInfo: one page of a banner.
package com.stx.xhb.androidx.entity;

public interface BaseBannerInfo {
    Object getXBannerUrl();

    String getXBannerTitle();
}
