/*
 * Models one demand with its matching agents: getData() gives the demand itself as result and a
 * list of agentArr entries, each an agent's info with a list of houses. agentArr, Info and
 * ArrPhone have setters, so they can be changed or built after parsing, while House and DemandInfo
 * are read-only. position and more in agentArr hold extra per-entry state beside the parsed data.
 */
package com.cydevex.estates.response.demand;

import com.cydevex.estates.response.CompassResponse;
import java.io.Serializable;
import java.util.List;

/** Reply of su_new/demand_details. */
public class DemandDetailsRespose extends CompassResponse {
    private DataBean data;
    public DataBean getData() { return data; }

    public static class DataBean implements Serializable {
        /**
         * Nothing initializes this field, so it is null when the reply has no agentArr key.
         */
        private List<DemandDetailsRespose.DataBean.agentArr> agentArr;
        /**
         * Stored under the key result but typed as DemandInfo.
         */
        private DemandDetailsRespose.DataBean.DemandInfo result;
        public List<DemandDetailsRespose.DataBean.agentArr> getAgentArr() { return agentArr; }
        public DemandDetailsRespose.DataBean.DemandInfo getResult() { return result; }

        /**
         * The lowercase class name matches its field; Java keeps type names and field names in
         * separate namespaces, so both can coexist in DataBean.
         */
        public static class agentArr implements Serializable {
            private Info info;
            private List<House> house;
            /**
             * position defaults to 0 and more to false until set, since neither field is
             * initialized.
             */
            private int position;
            private boolean more;
            public Info getInfo() { return info; }
            public void setInfo(Info info) { this.info = info; }
            public List<House> getHouse() { return house; }
            public void setHouse(List<House> house) { this.house = house; }
            public int getPosition() { return position; }
            public void setPosition(int position) { this.position = position; }
            public boolean isMore() { return more; }
            public void setMore(boolean more) { this.more = more; }

            /**
             * Read-only house summary; prices and area are Strings, so sorting them without
             * parsing compares text, and "900" comes after "1000".
             */
            public static class House implements Serializable {
                private String house_area;
                private String house_city;
                private String house_id;
                private String house_name;
                private String house_province;
                private String img;
                private String sold_price;
                private String unit_price;
                public String getHouse_area() { return house_area; }
                public String getHouse_city() { return house_city; }
                public String getHouse_id() { return house_id; }
                public String getHouse_name() { return house_name; }
                public String getHouse_province() { return house_province; }
                public String getImg() { return img; }
                public String getSold_price() { return sold_price; }
                public String getUnit_price() { return unit_price; }
            }

            /**
             * member_id is an int with only a getter, while the string fields and arr_phone also
             * have setters.
             */
            public static class Info implements Serializable {
                private int member_id;
                private String nickname;
                private String username;
                private String company_name;
                private String headimg;
                private String rongcloud;
                /**
                 * Phones here use ArrPhone with dial and show, not the area_code and tel fields of
                 * the other phone beans.
                 */
                private List<DemandDetailsRespose.DataBean.agentArr.Info.ArrPhone> arr_phone;
                public int getMember_id() { return member_id; }
                public String getNickname() { return nickname; }
                public void setNickname(String nickname) { this.nickname = nickname; }
                public void setUsername(String username) { this.username = username; }
                public String getCompany_name() { return company_name; }
                public void setCompany_name(String company_name) { this.company_name = company_name; }
                public String getHeadimg() { return headimg; }
                public void setHeadimg(String headimg) { this.headimg = headimg; }
                public String getRongcloud() { return rongcloud; }
                public void setRongcloud(String rongcloud) { this.rongcloud = rongcloud; }
                public List<DemandDetailsRespose.DataBean.agentArr.Info.ArrPhone> getArr_phone() { return arr_phone; }
                public void setArr_phone(List<DemandDetailsRespose.DataBean.agentArr.Info.ArrPhone> arr_phone) { this.arr_phone = arr_phone; }

                /**
                 * Holds dial and show separately; nothing here derives one from the other.
                 */
                public static class ArrPhone implements Serializable {
                    private String dial;
                    private String show;
                    public String getDial() { return dial; }
                    public void setDial(String dial) { this.dial = dial; }
                    public String getShow() { return show; }
                    public void setShow(String show) { this.show = show; }
                }
            }
        }

        /**
         * The demand itself: bed_room_number, bathroom and parking are Strings, while day, hour,
         * houseCount and status are ints that read 0 when unset.
         */
        public static class DemandInfo implements Serializable {
            private String bathroom;
            private String bed_room_number;
            private int day;
            private String description;
            private int hour;
            private String house_area;
            private String house_type;
            private String location;
            /**
             * max_area and max_price are Strings, so checking a value against them needs parsing;
             * as text "50" is greater than "200".
             */
            private String max_area;
            private String max_price;
            private String parking;
            private String price;
            private String type;
            private int houseCount;
            private String house_type_name;
            /**
             * This status belongs to the demand and is separate from the status the outer reply
             * inherits from CompassResponse; each is read through a different object.
             */
            private int status;
            public String getBathroom() { return bathroom; }
            public String getBed_room_number() { return bed_room_number; }
            public int getDay() { return day; }
            public String getDescription() { return description; }
            public int getHour() { return hour; }
            public String getHouse_area() { return house_area; }
            public String getHouse_type() { return house_type; }
            public String getLocation() { return location; }
            public String getMax_area() { return max_area; }
            public String getMax_price() { return max_price; }
            public String getParking() { return parking; }
            public String getPrice() { return price; }
            public String getType() { return type; }
            public int getHouseCount() { return houseCount; }
            public String getHouse_type_name() { return house_type_name; }
            public int getStatus() { return status; }
        }
    }
}
