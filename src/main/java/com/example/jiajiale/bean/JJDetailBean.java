/*
 * Serializable detail record for one property, covering layout, floors, area, pricing, fees,
 * notes, the maintainer and a landlord with identity fields and an image list. It reuses list
 * element types from FullHomeBean and LeaseBean and defines its own nested BranchBean and
 * LandlordBean. The joint field holds another JJDetailBean, so one instance can link to a second
 * of the same type. Fields have getters only, so they stay at defaults unless something fills them
 * reflectively.
 */
package com.example.jiajiale.bean;

import java.io.Serializable;
import java.util.List;

public class JJDetailBean implements Serializable {
    private long id;
    private int status;
    private boolean self;
    /**
     * Same type as the enclosing class, so linked records can form a chain; code that walks
     * getJoint() repeatedly must stop at a null link.
     */
    private JJDetailBean joint;
    private String house_info_all;
    private String title;
    private String label;
    private int price;
    private int deposit;
    private int mortgage;
    private int payfor_once;
    private int bedroom;
    private int living_room;
    private int toilet;
    private int in_floor;
    private int max_floor;
    private int elevator;
    private double built_up;
    /**
     * Boxed Integer, so it can be null; unboxing a null getDirection() into an int throws
     * NullPointerException.
     */
    private Integer direction;
    /**
     * Within this class the simple name means the nested BranchBean below, because a member type
     * shadows package-level types of the same name.
     */
    private BranchBean branch;
    private String maintainer;
    private long maintainer_id;
    private String maintainer_phone;
    private double lfee;
    private double ufee;
    private String furnis;
    private String remark;
    private String roomnotes;
    private String notes;
    /**
     * Shares its element type with FullHomeBean's file list, so file entries built for one can be
     * placed in the other.
     */
    private List<FullHomeBean.FilesListBean> files_list;
    private List<LeaseBean.VouchersListBean> deed_list;
    private LandlordBean landlord;

    public long getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }

    public boolean isSelf() {
        return self;
    }

    public JJDetailBean getJoint() {
        return joint;
    }

    public String getHouse_info_all() {
        return house_info_all;
    }

    public String getTitle() {
        return title;
    }

    public String getLabel() {
        return label;
    }

    public int getPrice() {
        return price;
    }

    public int getDeposit() {
        return deposit;
    }

    public int getMortgage() {
        return mortgage;
    }

    public int getPayfor_once() {
        return payfor_once;
    }

    public int getBedroom() {
        return bedroom;
    }

    public int getLiving_room() {
        return living_room;
    }

    public int getToilet() {
        return toilet;
    }

    public int getIn_floor() {
        return in_floor;
    }

    public int getMax_floor() {
        return max_floor;
    }

    public int getElevator() {
        return elevator;
    }

    public double getBuilt_up() {
        return built_up;
    }

    public Integer getDirection() {
        return direction;
    }

    public BranchBean getBranch() {
        return branch;
    }

    public String getMaintainer() {
        return maintainer;
    }

    public long getMaintainer_id() {
        return maintainer_id;
    }

    public String getMaintainer_phone() {
        return maintainer_phone;
    }

    public double getLfee() {
        return lfee;
    }

    public double getUfee() {
        return ufee;
    }

    public String getFurnis() {
        return furnis;
    }

    public String getRemark() {
        return remark;
    }

    public String getRoomnotes() {
        return roomnotes;
    }

    public String getNotes() {
        return notes;
    }

    public List<FullHomeBean.FilesListBean> getFiles_list() {
        return files_list;
    }

    public List<LeaseBean.VouchersListBean> getDeed_list() {
        return deed_list;
    }

    public LandlordBean getLandlord() {
        return landlord;
    }

    /**
     * Holds only a name string and is Serializable, as every non-transient field type of a
     * serialized JJDetailBean must be.
     */
    public static class BranchBean implements Serializable {
        private String name;

        public String getName() {
            return name;
        }
    }

    /**
     * Identity and contact details of the landlord, with an image list typed by LeaseBean's nested
     * class; all fields, code_type included, are strings.
     */
    public static class LandlordBean implements Serializable {
        private String name;
        private String sex;
        private String phone;
        private String region;
        private String code_num;
        private String code_type;
        private String address;
        private List<LeaseBean.PersonImagesListBean> person_images_list;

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

        public String getCode_type() {
            return code_type;
        }

        public String getAddress() {
            return address;
        }

        public List<LeaseBean.PersonImagesListBean> getPerson_images_list() {
            return person_images_list;
        }
    }
}
