/*
 * Models a Gson response that extends DBaseGson and adds a single data object holding a set of
 * named int counts. Gson fills each count by its field name, so a count whose key is missing reads
 * 0. No count here is derived from another, and the setters only store values.
 */
package com.cydevex.estates.gson;

public class FollowNumGson  extends DBaseGson{

    /**
     * One object, not a list. It is null when the key is absent, so check it before reading any
     * count.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Declared apart from the other counts, but Gson ignores declaration order and maps it by
         * name like the rest.
         */
        private int promotions_num;

        public int getPromotions_num() {
            return promotions_num;
        }

        public void setPromotions_num(int promotions_num) {
            this.promotions_num = promotions_num;
        }

        /**
         * All counts are primitive ints: an absent key gives 0, and a value beyond the int range
         * makes Gson fail the parse rather than wrap around.
         */
        private int buy;
        private int business_rent;
        private int business_buy;
        private int rent;
        private int used;
        private int land;
        private int dev;
        private int agent;
        private int release_land;
        private int release_house;
        private int release_demand;

        public int getBuy() {
            return buy;
        }

        public void setBuy(int buy) {
            this.buy = buy;
        }

        public int getBusiness_rent() {
            return business_rent;
        }

        public void setBusiness_rent(int business_rent) {
            this.business_rent = business_rent;
        }

        public int getBusiness_buy() {
            return business_buy;
        }

        public void setBusiness_buy(int business_buy) {
            this.business_buy = business_buy;
        }

        public int getRent() {
            return rent;
        }

        public void setRent(int rent) {
            this.rent = rent;
        }

        public int getUsed() {
            return used;
        }

        public void setUsed(int used) {
            this.used = used;
        }

        public int getLand() {
            return land;
        }

        public void setLand(int land) {
            this.land = land;
        }

        public int getDev() {
            return dev;
        }

        public void setDev(int dev) {
            this.dev = dev;
        }

        public int getAgent() {
            return agent;
        }

        public void setAgent(int agent) {
            this.agent = agent;
        }

        public int getRelease_land() {
            return release_land;
        }

        public void setRelease_land(int release_land) {
            this.release_land = release_land;
        }

        public int getRelease_house() {
            return release_house;
        }

        public void setRelease_house(int release_house) {
            this.release_house = release_house;
        }

        public int getRelease_demand() {
            return release_demand;
        }

        public void setRelease_demand(int release_demand) {
            this.release_demand = release_demand;
        }
    }
}
