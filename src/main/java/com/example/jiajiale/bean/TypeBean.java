/*
 * Two-level grouping: a named type holds a list of ChildsBean entries, each with an id and a name.
 * All fields are getter-only, so they are filled reflectively or stay null and 0.
 */
package com.example.jiajiale.bean;

import java.util.List;

public class TypeBean {
    private String name;
    private List<ChildsBean> childs;

    public String getName() {
        return name;
    }

    public List<ChildsBean> getChilds() {
        return childs;
    }

    public static class ChildsBean {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
