/*
 * One bill period with its payment time, total and detail lines. The public fields are read
 * directly, with no getter.
 */
package com.example.jiajiale.bean;

import java.util.List;

public class BilllookBean {
    private String period;
    private String defray_time;
    /**
     * Kept as text, while each detail's actual_amount is a double.
     */
    public String actualTotalAmount;
    private List<DetailsBean> details;

    public String getPeriod() {
        return period;
    }

    public String getDefray_time() {
        return defray_time;
    }

    public List<DetailsBean> getDetails() {
        return details;
    }

    /**
     * One detail line: name, amount as a double, remark, range text and carried-over amount as
     * text.
     */
    public static class DetailsBean {
        private String name;
        public double actual_amount;
        private String remark;
        private String range_str;
        public String carry_over_amount;

        public String getName() {
            return name;
        }

        public String getRemark() {
            return remark;
        }

        public String getRange_str() {
            return range_str;
        }
    }
}
