/*
 * Holds a decoded hot-search result: a single DataBean that carries eight category lists, all with
 * the same SellBean element type and five fields per entry. A caller reads getData() first and
 * then picks a category getter. Nothing links or checks the lists, so a category that was never
 * filled leaves its list null rather than empty, and an unset data object leaves getData() null.
 */
package com.cydevex.estates.response.home;

import com.cydevex.estates.response.CompassResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetHotSearchResponse extends CompassResponse {

    /**
     * Stays null until setData runs or a mapper assigns it, so callers must check it before
     * reaching any category list.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Every category list uses SellBean, so code that renders one category can render any of them
     * without branching on the list it came from.
     */
    public static class DataBean {
        private List<SellBean> apartment;
        private List<SellBean> sell;
        private List<SellBean> rent;
        private List<SellBean> land_sell;
        private List<SellBean> land_rent;
        /**
         * new is a Java keyword and can't be a field name, so the Gson annotation ties the JSON
         * key new to newX. Renaming newX is harmless, but changing the annotation value breaks the
         * mapping.
         */
        @SerializedName("new")
        private List<SellBean> newX;
        private List<SellBean> company;
        private List<SellBean> agent;

        public List<SellBean> getApartment() {
            return apartment;
        }

        public void setApartment(List<SellBean> apartment) {
            this.apartment = apartment;
        }

        public List<SellBean> getSell() {
            return sell;
        }

        public void setSell(List<SellBean> sell) {
            this.sell = sell;
        }

        public List<SellBean> getRent() {
            return rent;
        }

        public void setRent(List<SellBean> rent) {
            this.rent = rent;
        }

        public List<SellBean> getLand_sell() {
            return land_sell;
        }

        public void setLand_sell(List<SellBean> land_sell) {
            this.land_sell = land_sell;
        }

        public List<SellBean> getLand_rent() {
            return land_rent;
        }

        public void setLand_rent(List<SellBean> land_rent) {
            this.land_rent = land_rent;
        }

        public List<SellBean> getNewX() {
            return newX;
        }

        public void setNewX(List<SellBean> newX) {
            this.newX = newX;
        }

        public List<SellBean> getCompany() {
            return company;
        }

        public void setCompany(List<SellBean> company) {
            this.company = company;
        }

        public List<SellBean> getAgent() {
            return agent;
        }

        public void setAgent(List<SellBean> agent) {
            this.agent = agent;
        }

        /**
         * jump_type and type are plain ints, so a value never set reads as 0 and can't be told
         * apart from an explicit 0. The three String fields read as null in the same case.
         */
        public static class SellBean {

            private int jump_type;
            private String jump_content;
            private int type;
            private String show_value;
            private String dealtype;

            public int getJump_type() {
                return jump_type;
            }

            public void setJump_type(int jump_type) {
                this.jump_type = jump_type;
            }

            public String getJump_content() {
                return jump_content;
            }

            public void setJump_content(String jump_content) {
                this.jump_content = jump_content;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getShow_value() {
                return show_value;
            }

            public void setShow_value(String show_value) {
                this.show_value = show_value;
            }

            public String getDealtype() {
                return dealtype;
            }

            public void setDealtype(String dealtype) {
                this.dealtype = dealtype;
            }
        }
    }
}
