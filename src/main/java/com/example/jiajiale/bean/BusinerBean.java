/*
 * Models a merchant profile: name, logo and license image names, a short text, a house count, and
 * a nested FunctionBean of on/off feature switches. Both classes are plain mutable holders with
 * one getter and one setter per field, and the function field is the only link between them. When
 * no function object was stored, getFunction returns null, so callers must check for null before
 * reading any switch.
 */
package com.example.jiajiale.bean;

public class BusinerBean {


    /**
     * name : 韭菜
     * logo_image : mes
     * license_image : mes
     * brief : mes
     * house_count : 39
     * function : {"workbench":true,"workbench_lease_1":true,"workbench_lease_0":true,"sign_required_ID_card":false,"wb_repair":true,"wb_clean":true,"wb_workbench":true,"deposit_payment_offline":false,"deposit_payment_online":false}
     */

    private String name;
    private String logo_image;
    private String license_image;
    private String brief;
    /**
     * This is 0 when unset, which reads the same as a merchant with no houses.
     */
    private int house_count;
    /**
     * Calling setFunction replaces all nine switches at once, because they live in the nested
     * object rather than here.
     */
    private FunctionBean function;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogo_image() {
        return logo_image;
    }

    public void setLogo_image(String logo_image) {
        this.logo_image = logo_image;
    }

    public String getLicense_image() {
        return license_image;
    }

    public void setLicense_image(String license_image) {
        this.license_image = license_image;
    }

    public String getBrief() {
        return brief;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public int getHouse_count() {
        return house_count;
    }

    public void setHouse_count(int house_count) {
        this.house_count = house_count;
    }

    public FunctionBean getFunction() {
        return function;
    }

    public void setFunction(FunctionBean function) {
        this.function = function;
    }

    /**
     * This is a static nested holder of nine independent booleans. Each is false unless set, so a
     * switch missing from the data reads as off.
     */
    public static class FunctionBean {
        /**
         * workbench : true
         * workbench_lease_1 : true
         * workbench_lease_0 : true
         * sign_required_ID_card : false
         * wb_repair : true
         * wb_clean : true
         * wb_workbench : true
         * deposit_payment_offline : false
         * deposit_payment_online : false
         */

        private boolean workbench;
        /**
         * The two lease switches are separate fields, so both, one or neither can be true; the
         * sample shows both true.
         */
        private boolean workbench_lease_1;
        private boolean workbench_lease_0;
        private boolean sign_required_ID_card;
        private boolean wb_repair;
        private boolean wb_clean;
        private boolean wb_workbench;
        /**
         * Offline and online deposit payment are separate switches with no rule tying them
         * together; the sample shows both false.
         */
        private boolean deposit_payment_offline;
        private boolean deposit_payment_online;

        public boolean isWorkbench() {
            return workbench;
        }

        public void setWorkbench(boolean workbench) {
            this.workbench = workbench;
        }

        public boolean isWorkbench_lease_1() {
            return workbench_lease_1;
        }

        public void setWorkbench_lease_1(boolean workbench_lease_1) {
            this.workbench_lease_1 = workbench_lease_1;
        }

        public boolean isWorkbench_lease_0() {
            return workbench_lease_0;
        }

        public void setWorkbench_lease_0(boolean workbench_lease_0) {
            this.workbench_lease_0 = workbench_lease_0;
        }

        public boolean isSign_required_ID_card() {
            return sign_required_ID_card;
        }

        public void setSign_required_ID_card(boolean sign_required_ID_card) {
            this.sign_required_ID_card = sign_required_ID_card;
        }

        public boolean isWb_repair() {
            return wb_repair;
        }

        public void setWb_repair(boolean wb_repair) {
            this.wb_repair = wb_repair;
        }

        public boolean isWb_clean() {
            return wb_clean;
        }

        public void setWb_clean(boolean wb_clean) {
            this.wb_clean = wb_clean;
        }

        public boolean isWb_workbench() {
            return wb_workbench;
        }

        public void setWb_workbench(boolean wb_workbench) {
            this.wb_workbench = wb_workbench;
        }

        public boolean isDeposit_payment_online() {
            return deposit_payment_online;
        }

        public void setDeposit_payment_online(boolean deposit_payment_online) {
            this.deposit_payment_online = deposit_payment_online;
        }

        public boolean isDeposit_payment_offline() {
            return deposit_payment_offline;
        }

        public void setDeposit_payment_offline(boolean deposit_payment_offline) {
            this.deposit_payment_offline = deposit_payment_offline;
        }
    }
}
