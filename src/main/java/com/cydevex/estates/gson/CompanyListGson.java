/*
 * Models a Gson response listing companies, with its own status and msg fields and a data list of
 * DataBean rows. Each row carries display text, text flags, paging values and two totals.
 * getHouseTotal is a nested rblData object of three counts, and getAgentTotal is a single string.
 * Apart from id, every scalar here is a string, counts and page numbers included, so callers must
 * parse values before doing arithmetic and must handle null for missing keys.
 */
package com.cydevex.estates.gson;

import java.util.List;

public class CompanyListGson {

    private int status;
    private String msg;
    /**
     * Null, not an empty list, when the key is absent or null.
     */
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }


    /**
     * A plain static holder for the three house totals inside getHouseTotal. Each total is text,
     * so a count of 12 arrives as "12" and must be parsed before the totals can be added.
     */
    public static class rblData{

        private String rentHouseTotal;
        private String usedHouseTotal;
        private String landHouseTotal;

        public String getRentHouseTotal() {
            return rentHouseTotal;
        }

        public void setRentHouseTotal(String rentHouseTotal) {
            this.rentHouseTotal = rentHouseTotal;
        }

        public String getUsedHouseTotal() {
            return usedHouseTotal;
        }

        public void setUsedHouseTotal(String usedHouseTotal) {
            this.usedHouseTotal = usedHouseTotal;
        }

        public String getLandHouseTotal() {
            return landHouseTotal;
        }

        public void setLandHouseTotal(String landHouseTotal) {
            this.landHouseTotal = landHouseTotal;
        }
    }

    /**
     * One company row. Gson fills it by field name through its implicit constructor.
     */
    public static class DataBean {

        private int id;
        private String img_show;
        private String name_show;
        private String address_show;
        /**
         * is_authenticate, is_optimal and recommend are strings here, while AttentionDevlmpGson
         * holds recommend as an int, so compare these as text.
         */
        private String is_authenticate;
        private String is_optimal;
        private String new_belong_name;
        private String create_time_show;
        /**
         * The paging fields sit on every row as strings. To get the page count, take it from an
         * element and parse it, for example with Integer.parseInt, which throws
         * NumberFormatException on null or non-numeric text.
         */
        private String currentPage;
        private String currentRows;
        private String totalPage;
        private String total;
        private String recommend;
        /**
         * Both arrays are null when absent and may be empty.
         */
        private List<String> label_show_arr;
        private List<String> company_type_show_arr;

        /**
         * These field names start with get, so the JSON keys are getHouseTotal and getAgentTotal
         * and the accessors double the prefix, as in getGetHouseTotal. Renaming the fields would
         * change the keys Gson reads.
         */
        private rblData getHouseTotal;
        private String getAgentTotal;


        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getImg_show() {
            return img_show;
        }

        public void setImg_show(String img_show) {
            this.img_show = img_show;
        }

        public String getName_show() {
            return name_show;
        }

        public void setName_show(String name_show) {
            this.name_show = name_show;
        }

        public String getAddress_show() {
            return address_show;
        }

        public void setAddress_show(String address_show) {
            this.address_show = address_show;
        }

        public List<String> getCompany_type_show_arr() {
            return company_type_show_arr;
        }

        public void setCompany_type_show_arr(List<String> company_type_show_arr) {
            this.company_type_show_arr = company_type_show_arr;
        }

        public String getRecommend() {
            return recommend;
        }

        public void setRecommend(String recommend) {
            this.recommend = recommend;
        }

        public String getIs_optimal() {
            return is_optimal;
        }

        public void setIs_optimal(String is_optimal) {
            this.is_optimal = is_optimal;
        }

        public String getIs_authenticate() {
            return is_authenticate;
        }

        public void setIs_authenticate(String is_authenticate) {
            this.is_authenticate = is_authenticate;
        }

        public List<String> getLabel_show_arr() {
            return label_show_arr;
        }

        public void setLabel_show_arr(List<String> label_show_arr) {
            this.label_show_arr = label_show_arr;
        }

        public String getNew_belong_name() {
            return new_belong_name;
        }

        public void setNew_belong_name(String new_belong_name) {
            this.new_belong_name = new_belong_name;
        }

        public String getCreate_time_show() {
            return create_time_show;
        }

        public void setCreate_time_show(String create_time_show) {
            this.create_time_show = create_time_show;
        }

        public String getCurrentPage() {
            return currentPage;
        }

        public void setCurrentPage(String currentPage) {
            this.currentPage = currentPage;
        }

        public String getCurrentRows() {
            return currentRows;
        }

        public void setCurrentRows(String currentRows) {
            this.currentRows = currentRows;
        }

        public String getTotalPage() {
            return totalPage;
        }

        public void setTotalPage(String totalPage) {
            this.totalPage = totalPage;
        }

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        /**
         * Returns the nested totals object, or null when the key was absent.
         */
        public rblData getGetHouseTotal() {
            return getHouseTotal;
        }

        public void setGetHouseTotal(rblData getHouseTotal) {
            this.getHouseTotal = getHouseTotal;
        }

        public String getGetAgentTotal() {
            return getAgentTotal;
        }

        public void setGetAgentTotal(String getAgentTotal) {
            this.getAgentTotal = getAgentTotal;
        }

    }
}
