/*
 * Holds the dialog texts as a title, two info strings and two phone strings under data. It does
 * not extend CompassResponse, so it exposes no status or msg.
 */
package com.cydevex.estates.response.development;

import java.io.Serializable;

/** Reply of development/appointment: the texts of the discount dialog; travels in an Intent. */
public class AlertCBean implements Serializable {
    private DataBean data;
    public DataBean getData() { return data; }

    public static class DataBean implements Serializable {
        private String info1;
        private String info2;
        private String tel1;
        private String tel2;
        private String title;
        public String getInfo1() { return info1; }
        public String getInfo2() { return info2; }
        public String getTel1() { return tel1; }
        public String getTel2() { return tel2; }
        public String getTitle() { return title; }
    }
}
