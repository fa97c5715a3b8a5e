/*
 * Outer class with no members of its own, grouping two serializable nested classes that each hold
 * a single file_url string.
 */
package com.example.jiajiale.bean;

import java.io.Serializable;

public class LandHouseBean {

    public static class CertificateImagesBean implements Serializable {
        private String file_url;

        public String getFile_url() {
            return file_url;
        }
    }

    public static class ContractImagesBean implements Serializable {
        private String file_url;

        public String getFile_url() {
            return file_url;
        }
    }
}
