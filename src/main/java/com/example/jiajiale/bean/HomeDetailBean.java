/*
 * Holds the full detail of one listing: layout, area, floors, rent figures, furniture lists, a
 * district, files, and the agent or apartment business with its feature switches. It is a plain
 * holder and no method computes anything. Private fields are reached through getters and setters,
 * while a set of public fields is read and written directly. Several amounts appear twice, as an
 * int and as a public text field, and the two are independent. Nested types describe furniture
 * entries, the district, the business, file entries and on/off feature flags.
 */
package com.example.jiajiale.bean;

import java.util.List;

/**
 * A new instance has null references, 0 for numbers and false for booleans, so an unset elevator
 * reads as 0, the no-elevator code.
 */
public class HomeDetailBean {
    private long id;
    private int source;
    private String house_info_all;
    private String phone;
    /**
     * Both furniture lists hold Furni_ entries and are stored by reference, so edits to a returned
     * list change this object.
     */
    private List<Furni_> furnis_list;
    private List<Furni_> public_furnis_list;
    private District_ district; // 公寓
    private String cover;
    private int bedroom;
    private int living_room;
    private int toilet;
    private double built_up;
    private String label;
    /**
     * price holds whole yuan as an int, so fractions cannot be kept. price_c is a separate text
     * field that setPrice does not touch, so the two can disagree unless both are filled together.
     */
    private int price; // 租金 int 类型 单位：元

    public String price_c;

    private int mortgage;
    /**
     * mortgage and payfor_once follow the same pairing as price: each has a public text companion
     * that is set independently of the int.
     */
    public String mortgage_c; //押金
    private int payfor_once; //交租频率
    public String payfor_once_c;
    private int direction; //房间朝向

    private int max_floor;
    private int in_floor; //所在楼层
    private int elevator; // 0 无电梯，1有电梯
    private String remark;
    public String house_info;
    public String roomnotes; //房内情况
    private int is_favorite;
    public int cstatus; // 客户收藏时 0 待审核 1 已审核
    /**
     * expiry_days is a code, not a day count: a 30-day period is stored as 2, so map it back
     * before any date arithmetic.
     */
    public int expiry_days; // 有效天数 7天1 30天2 90天3 180天4 365天5
    public boolean light_trust; // 明星房客
    /**
     * master_id is a public id separate from the private id field, and no code here links the two.
     */
    public long master_id; //房源id
    private BusinessBean business; //经纪人/公寓信息
    /**
     * Entries use FullHomeBean's FilesListBean type; the list is stored and returned by reference.
     */
    private List<FullHomeBean.FilesListBean> files_list;
    public String title;

    public District_ getDistrict() {
        return district;
    }

    public void setDistrict(District_ district) {
        this.district = district;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getHouse_info_all() {
        return house_info_all;
    }

    public void setHouse_info_all(String house_info_all) {
        this.house_info_all = house_info_all;
    }


    public String getCover() {
        return cover;
    }

    public int getIs_favorite() {
        return is_favorite;
    }

    public void setIs_favorite(int is_favorite) {
        this.is_favorite = is_favorite;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public int getBedroom() {
        return bedroom;
    }

    public void setBedroom(int bedroom) {
        this.bedroom = bedroom;
    }

    public int getLiving_room() {
        return living_room;
    }

    public void setLiving_room(int living_room) {
        this.living_room = living_room;
    }

    public int getToilet() {
        return toilet;
    }

    public void setToilet(int toilet) {
        this.toilet = toilet;
    }

    public double getBuilt_up() {
        return built_up;
    }

    public void setBuilt_up(double built_up) {
        this.built_up = built_up;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getMortgage() {
        return mortgage;
    }

    public void setMortgage(int mortgage) {
        this.mortgage = mortgage;
    }

    public int getPayfor_once() {
        return payfor_once;
    }

    public void setPayfor_once(int payfor_once) {
        this.payfor_once = payfor_once;
    }

    public int getDirection() {
        return direction;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public int getMax_floor() {
        return max_floor;
    }

    public void setMax_floor(int max_floor) {
        this.max_floor = max_floor;
    }

    public int getIn_floor() {
        return in_floor;
    }

    public void setIn_floor(int in_floor) {
        this.in_floor = in_floor;
    }

    public int getElevator() {
        return elevator;
    }

    public void setElevator(int elevator) {
        this.elevator = elevator;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }


    public BusinessBean getBusiness() {
        return business;
    }

    public void setBusiness(BusinessBean business) {
        this.business = business;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }


    public List<FullHomeBean.FilesListBean> getFiles_list() {
        return files_list;
    }

    public void setFiles_list(List<FullHomeBean.FilesListBean> files_list) {
        this.files_list = files_list;
    }

    public List<Furni_> getFurnis_list() {
        return furnis_list;
    }

    public void setFurnis_list(List<Furni_> furnis_list) {
        this.furnis_list = furnis_list;
    }

    public List<Furni_> getPublic_furnis_list() {
        return public_furnis_list;
    }

    public void setPublic_furnis_list(List<Furni_> public_furnis_list) {
        this.public_furnis_list = public_furnis_list;
    }

    /**
     * id is a boxed Integer and is null when absent, while is_checked is an int that defaults to
     * 0. There are no methods, so fields are read directly.
     */
    public static class Furni_ {
        public Integer id;
        public String name;
        public String ico_image;
        public int is_checked;

    }

    /**
     * District_ is an inner class, not static, so creating one needs an enclosing HomeDetailBean,
     * as in home.new District_(). Its id is a Long and can be null.
     */
    public class District_ {
        public Long id;
        public String name;
        public String address;
        public String position;

        public Long getId() {
            return id;
        }

        public void setId(Long id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
            this.position = position;
        }
    }

    /**
     * Business details with private fields behind getters and setters, plus a public function
     * field of flags that has no accessor and is null until assigned.
     */
    public static class BusinessBean {
        private String name;
        private String logo_image;
        private String license_image;
        private String brief;
        private int house_count;
        public WorkQuan function;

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
    }

    /**
     * File entry with a 64-bit id and a URL, which default to 0 and null.
     */
    public static class FilesListBean {

        private long id;
        private String file_url;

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
    }

    /**
     * Feature switches are read directly. Each boolean defaults to false, so an unset flag reads
     * as off, and wb_time defaults to 0.
     */
    public static class WorkQuan {
        public boolean sign_required_ID_card; //签租合同是否需要身份证
        public boolean deposit_payment_offline; //定金是否允许线下缴纳
        public boolean wb_repair; // 支持报修
        public boolean wb_clean; // 支持保洁
        public int wb_time; // 报修时间
        public boolean workbench_lease_0; // 工单 0 签约工单 1 收定金
        public boolean workbench_lease_1; //工 单 房内情况
        public boolean deposit_payment_online; //工单 收定金 房东宝-线上缴付定金
        public boolean wb_repair_workbench; //维修工单 boss-工作台
        public boolean wb_clean_workbench; // 保洁工单 boss-工作台
    }
}
