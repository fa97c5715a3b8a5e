/*
 * Holds one record about a house and a customer: house text, customer and manager names, rent and
 * deposit, signing info, several int status codes, attached vouchers, log entries, and branch,
 * business and order ids. It is a plain mutable holder: each field has a getter and setter that
 * pass the value through unchanged. Callers must therefore parse the money held as text
 * themselves, and must keep the split time fields consistent. Two static nested holders describe a
 * file entry and a log line with pre-split date parts.
 */
package com.example.jiajiale.bean;

import java.util.List;

/**
 * A new instance has null Strings and lists and 0 for every number, and no getter supplies a
 * default.
 */
public class ExaReceverBean {
    private String house_info; //户型和地址
    /**
     * An int defaults to 0, so an instance whose source was never set reads as the first listed
     * code.
     */
    private int source;         // 0 客户带看 1 房东自己发 2转为正式租客
    /**
     * create_time_d, create_time_h and create_time are stored separately, and setting one does not
     * update the others, so whoever fills them must keep all three on the same moment.
     */
    private String create_time_d; //月份日
    private String create_time_h; //时分
    private String create_time; //yyyy-MM-dd HH:mm
    private String manager_name;
    private String customs_name;
    private String customs_phone;
    /**
     * Rent and deposit are text and the setters accept anything, so callers must parse them before
     * arithmetic and handle null, empty or non-numeric values.
     */
    private String price;  //月付租金
    private String deposit; // 租客押金
    private String latest_sign; // 签约人信息
    private String deposit_remark;
    /**
     * status and deposit_status are separate code sets. By their comments a pending refund is 1
     * here but 2 in deposit_status, so compare each against its own list. An unset status reads as
     * 0.
     */
    private int status; // 0 提交申请  1 待退款 3 已退款 5 派单中 6 已接单待转正 7 已驳回 9 已转正
    private int stage;
    private int deposit_status; // 0：申请退款中 2：待退款 4；待录房 8；已结算
    /**
     * Elements use ClientBean's VouchersListBean type. The setter stores the given list itself, so
     * a change made through either reference shows up in the other.
     */
    private List<ClientBean.VouchersListBean> vouchers_list;
    private int branch_id;
    private int business_id;
    /**
     * orders_id is 64-bit, while branch_id and business_id are int and cannot hold values above
     * 2147483647.
     */
    private long orders_id;
    private List<ClientBean.ActLog_> logs;

    public List<ClientBean.ActLog_> getLogs() {
        return logs;
    }

    /**
     * Stores the list reference as given, so passing null makes getLogs return null rather than an
     * empty list.
     */
    public void setLogs(List<ClientBean.ActLog_> logs) {
        this.logs = logs;
    }

    public long getOrders_id() {
        return orders_id;
    }

    public void setOrders_id(long orders_id) {
        this.orders_id = orders_id;
    }

    public int getBranch_id() {
        return branch_id;
    }

    public void setBranch_id(int branch_id) {
        this.branch_id = branch_id;
    }

    public int getBusiness_id() {
        return business_id;
    }

    public void setBusiness_id(int business_id) {
        this.business_id = business_id;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public String getCreate_time_d() {
        return create_time_d;
    }

    public void setCreate_time_d(String create_time_d) {
        this.create_time_d = create_time_d;
    }

    public String getCreate_time_h() {
        return create_time_h;
    }

    public void setCreate_time_h(String create_time_h) {
        this.create_time_h = create_time_h;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getHouse_info() {
        return house_info;
    }

    public void setHouse_info(String house_info) {
        this.house_info = house_info;
    }

    public String getManager_name() {
        return manager_name;
    }

    public void setManager_name(String manager_name) {
        this.manager_name = manager_name;
    }

    public String getCustoms_name() {
        return customs_name;
    }

    public void setCustoms_name(String customs_name) {
        this.customs_name = customs_name;
    }

    public String getCustoms_phone() {
        return customs_phone;
    }

    public void setCustoms_phone(String customs_phone) {
        this.customs_phone = customs_phone;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getDeposit() {
        return deposit;
    }

    public void setDeposit(String deposit) {
        this.deposit = deposit;
    }

    public String getLatest_sign() {
        return latest_sign;
    }

    public void setLatest_sign(String latest_sign) {
        this.latest_sign = latest_sign;
    }

    public String getDeposit_remark() {
        return deposit_remark;
    }

    public void setDeposit_remark(String deposit_remark) {
        this.deposit_remark = deposit_remark;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStage() {
        return stage;
    }

    public void setStage(int stage) {
        this.stage = stage;
    }

    public int getDeposit_status() {
        return deposit_status;
    }

    public void setDeposit_status(int deposit_status) {
        this.deposit_status = deposit_status;
    }

    public List<ClientBean.VouchersListBean> getVouchers_list() {
        return vouchers_list;
    }

    public void setVouchers_list(List<ClientBean.VouchersListBean> vouchers_list) {
        this.vouchers_list = vouchers_list;
    }


    /**
     * Describes one attached file: a 64-bit id, its URL, an int type code that reads 0 when unset,
     * and an icon string.
     */
    public static class VouchersListBean {

        private long id;
        private String file_url;
        private int file_type;
        private String file_ico;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getFile_url() {
            return file_url;
        }

        public void setFile_url(String file_url) {
            this.file_url = file_url;
        }

        public int getFile_type() {
            return file_type;
        }

        public void setFile_type(int file_type) {
            this.file_type = file_type;
        }

        public String getFile_ico() {
            return file_ico;
        }

        public void setFile_ico(String file_ico) {
            this.file_ico = file_ico;
        }

    }


    /**
     * Describes one log line: notice and remark text plus the creation time in several text forms.
     * The year, month-day and hour parts are independent of create_date and create_time, and
     * nothing here derives one from another.
     */
    public static class LogsBean {

        private String notic;
        private String create_date;
        private String create_date_y;
        private String create_date_md;
        private String create_date_h;
        private String create_time;
        private String remark;

        public String getNotic() {
            return notic;
        }

        public void setNotic(String notic) {
            this.notic = notic;
        }

        public String getCreate_date() {
            return create_date;
        }

        public void setCreate_date(String create_date) {
            this.create_date = create_date;
        }

        public String getCreate_date_y() {
            return create_date_y;
        }

        public void setCreate_date_y(String create_date_y) {
            this.create_date_y = create_date_y;
        }

        public String getCreate_date_md() {
            return create_date_md;
        }

        public void setCreate_date_md(String create_date_md) {
            this.create_date_md = create_date_md;
        }

        public String getCreate_date_h() {
            return create_date_h;
        }

        public void setCreate_date_h(String create_date_h) {
            this.create_date_h = create_date_h;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }
}
