/*
 * Groups houses by housing name and address like MerchAllBean, but its list holds OldHomeBean
 * entries directly instead of an extra per-code layer. The constructor stores the given list
 * reference, and the fields are both public and reachable through getters and setters.
 */
package com.example.jiajiale.bean;

import java.util.List;

public class OldMerchBean   {
    public String housingname;
    public String addressname;
    public List<OldHomeBean> housebig;

    public OldMerchBean(String housingname, String addressname, List<OldHomeBean> housebig) {
        this.housingname = housingname;
        this.addressname = addressname;
        this.housebig = housebig;
    }

    public String getHousingname() {
        return housingname;
    }

    public void setHousingname(String housingname) {
        this.housingname = housingname;
    }

    public String getAddressname() {
        return addressname;
    }

    public void setAddressname(String addressname) {
        this.addressname = addressname;
    }

    public List<OldHomeBean> getHousebig() {
        return housebig;
    }

    public void setHousebig(List<OldHomeBean> housebig) {
        this.housebig = housebig;
    }


}
