/*
 * Gson target for a reply whose data is an array of image entries with a jump target, a title and
 * two int flags, need_show and skipable. It has setters for data and for the id, image and jump
 * fields, so entries can be built or edited after parsing.
 */
package com.cydevex.estates.gson;

import java.io.Serializable;
import java.util.List;

/** Reply of home/getHeadAdv, pop_up_adv/getPopUpAdv. */
public class HomeImgGson extends DBaseGson {
    private List<HomeImgGson.DataBean> data;
    public List<HomeImgGson.DataBean> getData() { return data; }
    /**
     * Replaces the parsed list with the one passed in, keeping that reference.
     */
    public void setData(List<HomeImgGson.DataBean> data) { this.data = data; }

    public static class DataBean implements Serializable {
        private int id;
        private String img;
        private int jump_type;
        private String jump_url;
        /**
         * need_show and skipable are ints with no setters; an absent key reads as 0.
         */
        private int need_show;
        private int skipable;
        private String title;
        public int getId() { return id; }
        public void setId(int id) { this.id = id; }
        public String getImg() { return img; }
        public void setImg(String img) { this.img = img; }
        public int getJump_type() { return jump_type; }
        public void setJump_type(int jump_type) { this.jump_type = jump_type; }
        public String getJump_url() { return jump_url; }
        public void setJump_url(String jump_url) { this.jump_url = jump_url; }
        public int getNeed_show() { return need_show; }
        public int getSkipable() { return skipable; }
        public String getTitle() { return title; }
    }
}
