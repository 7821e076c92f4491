/*
 * Keeps one membership record as a response object. The response holds a DataBean of flat fields,
 * and DataBean in turn holds one MemberRankBean with a title and four int counts. Accessors only
 * read and write fields, so getData and then getMember_rank can each return null when never set,
 * and code reaching the nested counts must check both steps. Many fields are message and URL
 * strings stored as given; no formatting, selection or checking among them happens in these
 * classes.
 */
package com.cydevex.estates.response.member;

import com.cydevex.estates.response.CompassResponse;

public class MemberRankResponse extends CompassResponse {

    /**
     * Null until setData is called, so callers must check it before reading any member field.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be created without an outer instance and passed to setData.
     */
    public static class DataBean {

        /**
         * Int fields default to 0 when unset, so a 0 read back may mean either "set to 0" or
         * "never set".
         */
        private int id;
        private int rank_id;
        /**
         * expire_time is an int, while expire_time_str and company_expire_time are Strings; all
         * three are set independently and none is computed from another, so they can disagree.
         */
        private int expire_time;
        private int company_id;
        private int applystatus;
        private int is_company_rank;
        /**
         * company_rank_id is a String while rank_id is an int, so comparing the two needs a
         * conversion that this class does not do.
         */
        private String company_rank_id;
        private String company_expire_time;
        /**
         * Like is_company_rank and applystatus, an int with no range check; any value set is kept
         * as given.
         */
        private int is_member;
        private String expire_time_str;
        /**
         * Null until setMember_rank is called, so getMember_rank can return null even when data
         * itself is present.
         */
        private MemberRankBean member_rank;
        /**
         * The message fields are independent Strings; pairs such as no_number_house_msg and
         * yes_number_house_msg are both stored, and choosing between them by is_member or any
         * count is left to the caller.
         */
        private String no_member_msg;
        private String yes_member_function;
        private String no_number_house_msg;
        private String yes_number_house_msg;
        private String submit_member_msg;
        private String month_posts_msg;
        private String cannot_use_batch_refresh;
        private String need_more_releases;
        /**
         * An int count kept apart from remaining_listings_release_msg; that message is not built
         * from this count here.
         */
        private int count_house_land_month;
        private String remaining_listings_release_msg;
        /**
         * Both URL fields are plain Strings, stored without parsing or validation.
         */
        private String agent_app_url;
        private String member_landing_url;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getRank_id() {
            return rank_id;
        }

        public void setRank_id(int rank_id) {
            this.rank_id = rank_id;
        }

        public int getExpire_time() {
            return expire_time;
        }

        public void setExpire_time(int expire_time) {
            this.expire_time = expire_time;
        }

        public int getCompany_id() {
            return company_id;
        }

        public void setCompany_id(int company_id) {
            this.company_id = company_id;
        }

        public int getApplystatus() {
            return applystatus;
        }

        public void setApplystatus(int applystatus) {
            this.applystatus = applystatus;
        }

        public int getIs_company_rank() {
            return is_company_rank;
        }

        public void setIs_company_rank(int is_company_rank) {
            this.is_company_rank = is_company_rank;
        }

        public String getCompany_rank_id() {
            return company_rank_id;
        }

        public void setCompany_rank_id(String company_rank_id) {
            this.company_rank_id = company_rank_id;
        }

        public String getCompany_expire_time() {
            return company_expire_time;
        }

        public void setCompany_expire_time(String company_expire_time) {
            this.company_expire_time = company_expire_time;
        }

        public int getIs_member() {
            return is_member;
        }

        public void setIs_member(int is_member) {
            this.is_member = is_member;
        }

        public String getExpire_time_str() {
            return expire_time_str;
        }

        public void setExpire_time_str(String expire_time_str) {
            this.expire_time_str = expire_time_str;
        }

        /**
         * Returns the held MemberRankBean object, so changes made through it are seen by this
         * DataBean.
         */
        public MemberRankBean getMember_rank() {
            return member_rank;
        }

        public void setMember_rank(MemberRankBean member_rank) {
            this.member_rank = member_rank;
        }

        public String getNo_member_msg() {
            return no_member_msg;
        }

        public void setNo_member_msg(String no_member_msg) {
            this.no_member_msg = no_member_msg;
        }

        public String getYes_member_function() {
            return yes_member_function;
        }

        public void setYes_member_function(String yes_member_function) {
            this.yes_member_function = yes_member_function;
        }

        public String getNo_number_house_msg() {
            return no_number_house_msg;
        }

        public void setNo_number_house_msg(String no_number_house_msg) {
            this.no_number_house_msg = no_number_house_msg;
        }

        public String getYes_number_house_msg() {
            return yes_number_house_msg;
        }

        public void setYes_number_house_msg(String yes_number_house_msg) {
            this.yes_number_house_msg = yes_number_house_msg;
        }

        public String getSubmit_member_msg() {
            return submit_member_msg;
        }

        public void setSubmit_member_msg(String submit_member_msg) {
            this.submit_member_msg = submit_member_msg;
        }

        public String getMonth_posts_msg() {
            return month_posts_msg;
        }

        public void setMonth_posts_msg(String month_posts_msg) {
            this.month_posts_msg = month_posts_msg;
        }

        public String getCannot_use_batch_refresh() {
            return cannot_use_batch_refresh;
        }

        public void setCannot_use_batch_refresh(String cannot_use_batch_refresh) {
            this.cannot_use_batch_refresh = cannot_use_batch_refresh;
        }

        public String getNeed_more_releases() {
            return need_more_releases;
        }

        public void setNeed_more_releases(String need_more_releases) {
            this.need_more_releases = need_more_releases;
        }

        /**
         * Returns the stored count, or 0 if it was never set.
         */
        public int getCount_house_land_month() {
            return count_house_land_month;
        }

        public void setCount_house_land_month(int count_house_land_month) {
            this.count_house_land_month = count_house_land_month;
        }

        public String getRemaining_listings_release_msg() {
            return remaining_listings_release_msg;
        }

        public void setRemaining_listings_release_msg(String remaining_listings_release_msg) {
            this.remaining_listings_release_msg = remaining_listings_release_msg;
        }

        public String getAgent_app_url() {
            return agent_app_url;
        }

        public void setAgent_app_url(String agent_app_url) {
            this.agent_app_url = agent_app_url;
        }

        public String getMember_landing_url() {
            return member_landing_url;
        }

        public void setMember_landing_url(String member_landing_url) {
            this.member_landing_url = member_landing_url;
        }

        /**
         * Static nested bean, so it can be created on its own and attached with setMember_rank.
         */
        public static class MemberRankBean {

            private String title;
            /**
             * The four counts are independent ints that default to 0; for example, house_count is
             * not derived from house_upload or house_refresh.
             */
            private int common_customer;
            private int house_upload;
            private int house_count;
            private int house_refresh;

            /**
             * Returns title as stored, or null when unset.
             */
            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public int getCommon_customer() {
                return common_customer;
            }

            public void setCommon_customer(int common_customer) {
                this.common_customer = common_customer;
            }

            public int getHouse_upload() {
                return house_upload;
            }

            public void setHouse_upload(int house_upload) {
                this.house_upload = house_upload;
            }

            /**
             * Returns house_count as set; it is not checked against house_upload.
             */
            public int getHouse_count() {
                return house_count;
            }

            public void setHouse_count(int house_count) {
                this.house_count = house_count;
            }

            public int getHouse_refresh() {
                return house_refresh;
            }

            public void setHouse_refresh(int house_refresh) {
                this.house_refresh = house_refresh;
            }
        }
    }
}
