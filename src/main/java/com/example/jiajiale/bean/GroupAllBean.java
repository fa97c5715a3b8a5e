/*
 * Holds a named group and its list of child entries, each an id and name pair; the list stays null
 * unless something assigns it reflectively.
 */
package com.example.jiajiale.bean;

import java.util.List;

public class GroupAllBean {
    private String name;
    private List<ChildsBean> childs;

    public String getName() {
        return name;
    }

    public List<ChildsBean> getChilds() {
        return childs;
    }

    public static class ChildsBean {
        private long id;
        private String name;

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
