/*
 * Groups houses two levels deep. A MerchAllBean holds a housing name, an address and HouseBig
 * entries. Each HouseBig holds a house code, its numeric id and the MerchHomeBean.DataListBean
 * rows under that code. Both constructors store the given lists as-is, so the caller's list and
 * the bean's list are the same object.
 */
package com.example.jiajiale.bean;

import java.util.List;

public class MerchAllBean {
    /**
     * These fields are public and also have getters and setters, so both routes reach the same
     * values.
     */
    public   String housingname;
    public   String addressname;
    public   List<HouseBig> housebig;

    public MerchAllBean(String housingname, String addressname, List<HouseBig> housebig) {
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

    public List<HouseBig> getHousebig() {
        return housebig;
    }

    public void setHousebig(List<HouseBig> housebig) {
        this.housebig = housebig;
    }

    public static class HouseBig {
        private String housecode;
        private List<MerchHomeBean.DataListBean> Housesmil;
        private long housecodeid;

        /**
         * The argument order is code, id, list, which differs from the field order. Housesmil is
         * assigned without this because the parameter name differs from it only in case.
         */
        public HouseBig(String housecode, long housecodeid, List<MerchHomeBean.DataListBean> housesmil) {
            this.housecode = housecode;
            this.housecodeid = housecodeid;
            Housesmil = housesmil;

        }

        public String getHousecode() {
            return housecode;
        }

        public long getHousecodeid() {
            return housecodeid;
        }

        public void setHousecodeid(long housecodeid) {
            this.housecodeid = housecodeid;
        }

        public void setHousecode(String housecode) {
            this.housecode = housecode;
        }

        public List<MerchHomeBean.DataListBean> getHousesmil() {
            return Housesmil;
        }

        public void setHousesmil(List<MerchHomeBean.DataListBean> housesmil) {
            Housesmil = housesmil;
        }
    }
}
