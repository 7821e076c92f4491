/*
 * Carries one response as a tree of mutable beans. The root adds a single data object to
 * CompassResponse, and that object holds a detailed record (find_data), a flat record of mostly
 * display strings (find_data_list_show) and a list of lighter records (other_data). The detailed
 * record nests a unit record, a payment breakdown and a holding breakdown, and each of their line
 * items pairs int rmb and usd amounts with _show strings and two titles. No method computes,
 * converts or validates anything: each getter returns its field and each setter overwrites it, so
 * every value depends on whoever fills the tree. Unset ints read as 0, while unset objects,
 * Strings and lists read as null. All sixteen nested classes are static and Serializable and
 * declare no constructor, so each can be created on its own through the implicit no-argument
 * constructor, with no enclosing instance.
 */
package com.cydevex.estates.response.development;

import com.cydevex.estates.response.CompassResponse;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of this root walks into data and everything below it, and it throws
 * NotSerializableException at the first object that is not Serializable, which is why each nested
 * class implements the interface too. Fields inherited from CompassResponse are written only if
 * that class is itself Serializable; otherwise they are rebuilt through its no-argument
 * constructor on reading. No class here declares serialVersionUID, so Java computes one from each
 * class's structure. Adding, removing or retyping a field changes that value, and bytes written
 * before the change then fail to read with InvalidClassException.
 */
public class DevelopmentHouseTypeResponse extends CompassResponse implements Serializable {

    /**
     * Stays null until setData runs or a mapper fills it. A chain such as getData().getFind_data()
     * therefore needs a null check on the first step before it can reach any nested part.
     */
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    /**
     * Holds three parts that no method here links together, so find_data, find_data_list_show and
     * other_data can each be null, or set, independently of the others. Because the class is
     * static, it can be instantiated without an outer DevelopmentHouseTypeResponse. A
     * reflection-based mapper or standalone construction needs exactly that; a non-static inner
     * class would also capture the enclosing instance.
     */
    public static class DataBeanX implements Serializable {

        /**
         * This part carries the nested unit, payment and holding objects. Its eight
         * currency_price_show_* fields have the same names as eight fields in find_data_list_show,
         * but nothing here copies values between the two, so they can hold different text.
         */
        private FindDataBean find_data;
        /**
         * Every field of an OtherDataBean also exists here with the same name and type. The two
         * classes share no supertype, though, so moving data between this field and the other_data
         * entries means copying each field by hand.
         */
        private FindDataListShowBean find_data_list_show;
        /**
         * The declared type is List, so serialization succeeds only if the concrete list placed
         * here and every element in it are Serializable. The field is null until set, so iteration
         * needs a null check first; an empty list simply yields nothing.
         */
        private List<OtherDataBean> other_data;

        public FindDataBean getFind_data() {
            return find_data;
        }

        public void setFind_data(FindDataBean find_data) {
            this.find_data = find_data;
        }

        public FindDataListShowBean getFind_data_list_show() {
            return find_data_list_show;
        }

        public void setFind_data_list_show(FindDataListShowBean find_data_list_show) {
            this.find_data_list_show = find_data_list_show;
        }

        /**
         * Returns the list object held in the field, not a copy. Adding, removing or reordering
         * entries through the result therefore changes what this bean holds.
         */
        public List<OtherDataBean> getOther_data() {
            return other_data;
        }

        /**
         * Stores the caller's reference as given, so later changes the caller makes to that list
         * show up here. Passing null clears the field.
         */
        public void setOther_data(List<OtherDataBean> other_data) {
            this.other_data = other_data;
        }

        /**
         * Mixes int fields, which read as 0 when never set, with String and object fields, which
         * read as null. A return_cycle of 0 therefore cannot be told apart from one that was never
         * supplied, while the String fields do reveal absence through null.
         */
        public static class FindDataBean implements Serializable {

            /**
             * These ints cannot hold values above 2,147,483,647, so a larger figure cannot be
             * stored in them. return_cycle_holdtotalusd is an int while return_cycle_paytotalusd
             * below is a String, so combining the two arithmetically requires parsing the String
             * first.
             */
            private int return_cycle;
            private int return_cycle_holdtotalusd;
            /**
             * The year and month counts are separate fields set independently. Nothing here
             * derives either one from the other or from return_cycle, so nothing in this class
             * keeps the three consistent.
             */
            private int return_cycle_year_num;
            private int return_cycle_month_num;
            /**
             * Holds the DataBean record, the PayBean breakdown and the HoldBean breakdown. Each is
             * a separate reference that is null until set, so code reading pay amounts must check
             * getPay() before calling anything on it.
             */
            private DataBean data;
            private PayBean pay;
            private HoldBean hold;
            /**
             * Kept as text, unlike the int return_cycle_holdtotalusd above. The getter and setter
             * pass the String through unchanged, so any number formatting in it comes from whoever
             * set it. Integer.parseInt would throw NumberFormatException on text such as "1,200".
             */
            private String return_cycle_paytotalusd;
            /**
             * Both show and return_cycle_show are free text. No code ties them to the numeric
             * return_cycle fields beside them, so updating an int leaves these strings as they
             * were.
             */
            private String show;
            private String return_cycle_show;

            /**
             * The price and unit-price values come as start/end pairs stored in separate Strings.
             * No check ensures a start value precedes its end, and either half may be null while
             * the other is set.
             */
            private String currency_price_show_price;//总价
            private String currency_price_show_price_end;//总价
            private String currency_price_show_rent_income;//出租收益
            private String currency_price_show_added_income;//增值收益
            private String currency_price_show_unit_price_start;//单价范围
            private String currency_price_show_unit_price;//单价
            private String currency_price_show_unit_price_end;//单价
            private String currency_price_show_return_cycle;//持有周期

            public String getCurrency_price_show_price() {
                return currency_price_show_price;
            }

            public void setCurrency_price_show_price(String currency_price_show_price) {
                this.currency_price_show_price = currency_price_show_price;
            }

            public String getCurrency_price_show_price_end() {
                return currency_price_show_price_end;
            }

            public void setCurrency_price_show_price_end(String currency_price_show_price_end) {
                this.currency_price_show_price_end = currency_price_show_price_end;
            }

            public String getCurrency_price_show_rent_income() {
                return currency_price_show_rent_income;
            }

            public void setCurrency_price_show_rent_income(String currency_price_show_rent_income) {
                this.currency_price_show_rent_income = currency_price_show_rent_income;
            }

            public String getCurrency_price_show_added_income() {
                return currency_price_show_added_income;
            }

            public void setCurrency_price_show_added_income(String currency_price_show_added_income) {
                this.currency_price_show_added_income = currency_price_show_added_income;
            }

            public String getCurrency_price_show_unit_price_start() {
                return currency_price_show_unit_price_start;
            }

            public void setCurrency_price_show_unit_price_start(String currency_price_show_unit_price_start) {
                this.currency_price_show_unit_price_start = currency_price_show_unit_price_start;
            }

            public String getCurrency_price_show_unit_price() {
                return currency_price_show_unit_price;
            }

            public void setCurrency_price_show_unit_price(String currency_price_show_unit_price) {
                this.currency_price_show_unit_price = currency_price_show_unit_price;
            }

            public String getCurrency_price_show_unit_price_end() {
                return currency_price_show_unit_price_end;
            }

            public void setCurrency_price_show_unit_price_end(String currency_price_show_unit_price_end) {
                this.currency_price_show_unit_price_end = currency_price_show_unit_price_end;
            }

            public String getCurrency_price_show_return_cycle() {
                return currency_price_show_return_cycle;
            }

            public void setCurrency_price_show_return_cycle(String currency_price_show_return_cycle) {
                this.currency_price_show_return_cycle = currency_price_show_return_cycle;
            }

            public PayBean getPay() {
                return pay;
            }

            public void setPay(PayBean pay) {
                this.pay = pay;
            }

            public HoldBean getHold() {
                return hold;
            }

            public void setHold(HoldBean hold) {
                this.hold = hold;
            }

            /**
             * Returns the nested DataBean, not the outer DataBeanX. Both types expose a method
             * named getData, so the chain response.getData().getFind_data().getData() passes
             * through two different types that merely share an accessor name.
             */
            public DataBean getData() {
                return data;
            }

            public void setData(DataBean data) {
                this.data = data;
            }

            public int getReturn_cycle() {
                return return_cycle;
            }

            public void setReturn_cycle(int return_cycle) {
                this.return_cycle = return_cycle;
            }

            public int getReturn_cycle_holdtotalusd() {
                return return_cycle_holdtotalusd;
            }

            public void setReturn_cycle_holdtotalusd(int return_cycle_holdtotalusd) {
                this.return_cycle_holdtotalusd = return_cycle_holdtotalusd;
            }

            public int getReturn_cycle_year_num() {
                return return_cycle_year_num;
            }

            public void setReturn_cycle_year_num(int return_cycle_year_num) {
                this.return_cycle_year_num = return_cycle_year_num;
            }

            public int getReturn_cycle_month_num() {
                return return_cycle_month_num;
            }

            public void setReturn_cycle_month_num(int return_cycle_month_num) {
                this.return_cycle_month_num = return_cycle_month_num;
            }


            public String getShow() {
                return show;
            }

            public void setShow(String show) {
                this.show = show;
            }

            public String getReturn_cycle_show() {
                return return_cycle_show;
            }

            public void setReturn_cycle_show(String return_cycle_show) {
                this.return_cycle_show = return_cycle_show;
            }

            public String getReturn_cycle_paytotalusd() {
                return return_cycle_paytotalusd;
            }

            public void setReturn_cycle_paytotalusd(String return_cycle_paytotalusd) {
                this.return_cycle_paytotalusd = return_cycle_paytotalusd;
            }



            /**
             * Stores room counts as ints (bedroom, living_room, bathroom) but area as a String.
             * Room counts can therefore be compared directly, while comparing areas needs parsing.
             * A room count of 0 is both a real value and the default for an unset field.
             */
            public static class DataBean implements Serializable {

                private int id;
                private int sold_status;
                private int bedroom;
                /**
                 * As an int, update_time is limited to 2,147,483,647. The class applies no unit or
                 * conversion, so whatever time value it holds is interpreted by the caller.
                 */
                private int update_time;
                /**
                 * development_id and admin_id are plain ints, not references to other objects.
                 * Matching them to records elsewhere is left to callers, and an unset id reads as
                 * 0.
                 */
                private int development_id;
                private int living_room;
                private String house_type_name;
                private int admin_id;
                private String area;
                /**
                 * This is the only unit-price field in the file declared as int. Every other
                 * unit-price field, in FindDataBean, FindDataListShowBean and OtherDataBean, is a
                 * String, so only this one supports arithmetic without parsing.
                 */
                private int unit_price;
                /**
                 * sold_status and show_sold_status are set independently. No mapping from the int
                 * code to its text lives in this class, so the two can disagree if only one is
                 * updated.
                 */
                private String show_sold_status;
                private String housetype_show;
                private String image_path;
                private int bathroom;
                /**
                 * housetype and housetype_show are two separate Strings. The class neither derives
                 * one from the other nor checks that they agree.
                 */
                private String housetype;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public int getSold_status() {
                    return sold_status;
                }

                public void setSold_status(int sold_status) {
                    this.sold_status = sold_status;
                }

                public int getBedroom() {
                    return bedroom;
                }

                public void setBedroom(int bedroom) {
                    this.bedroom = bedroom;
                }

                public int getUpdate_time() {
                    return update_time;
                }

                public void setUpdate_time(int update_time) {
                    this.update_time = update_time;
                }

                public int getDevelopment_id() {
                    return development_id;
                }

                public void setDevelopment_id(int development_id) {
                    this.development_id = development_id;
                }

                public int getLiving_room() {
                    return living_room;
                }

                public void setLiving_room(int living_room) {
                    this.living_room = living_room;
                }

                public String getHouse_type_name() {
                    return house_type_name;
                }

                public void setHouse_type_name(String house_type_name) {
                    this.house_type_name = house_type_name;
                }

                public int getAdmin_id() {
                    return admin_id;
                }

                public void setAdmin_id(int admin_id) {
                    this.admin_id = admin_id;
                }

                public String getArea() {
                    return area;
                }

                public void setArea(String area) {
                    this.area = area;
                }

                public int getUnit_price() {
                    return unit_price;
                }

                public void setUnit_price(int unit_price) {
                    this.unit_price = unit_price;
                }

                public String getShow_sold_status() {
                    return show_sold_status;
                }

                public void setShow_sold_status(String show_sold_status) {
                    this.show_sold_status = show_sold_status;
                }

                public String getHousetype_show() {
                    return housetype_show;
                }

                public void setHousetype_show(String housetype_show) {
                    this.housetype_show = housetype_show;
                }

                public String getImage_path() {
                    return image_path;
                }

                public void setImage_path(String image_path) {
                    this.image_path = image_path;
                }

                public int getBathroom() {
                    return bathroom;
                }

                public void setBathroom(int bathroom) {
                    this.bathroom = bathroom;
                }

                public String getHousetype() {
                    return housetype;
                }

                public void setHousetype(String housetype) {
                    this.housetype = housetype;
                }
            }

            /**
             * Groups two named fee objects, a step_fee list and an other_fee list with the totals.
             * The totals are stored as given, not computed from the parts: paytotalrmb holds
             * whatever was set. Summing the transaction_fee, handsel and step_fee amounts may
             * therefore differ from it, and no code here compares them.
             */
            public static class PayBean implements Serializable {

                private TransactionFeeBean transaction_fee;
                private HandselBean handsel;
                /**
                 * paytotalrmb is an int while paytotalusd is a String. Comparing or adding the two
                 * totals means parsing paytotalusd first. Integer.parseInt accepts "2500" but
                 * throws NumberFormatException on "2,500" or "2500.00".
                 */
                private int paytotalrmb;
                private String paytotalrmb_show;
                private String paytotalusd;
                private String paytotalusd_show;
                /**
                 * Elements are StepFeeBean, whose usd is a String, unlike the int usd in the other
                 * fee beans. Totalling usd across step_fee requires parsing each entry: three
                 * entries "100", "250" and "50" sum to 400 only after conversion.
                 */
                private List<StepFeeBean> step_fee;
                /**
                 * Declared as List<?>, so elements come back as plain Object and each one must be
                 * type-checked before any cast. Through this wildcard type, nothing but null can
                 * be added to the list.
                 */
                private List<?> other_fee;

                public TransactionFeeBean getTransaction_fee() {
                    return transaction_fee;
                }

                public void setTransaction_fee(TransactionFeeBean transaction_fee) {
                    this.transaction_fee = transaction_fee;
                }

                public String getPaytotalrmb_show() {
                    return paytotalrmb_show;
                }

                public void setPaytotalrmb_show(String paytotalrmb_show) {
                    this.paytotalrmb_show = paytotalrmb_show;
                }

                public String getPaytotalusd() {
                    return paytotalusd;
                }

                public void setPaytotalusd(String paytotalusd) {
                    this.paytotalusd = paytotalusd;
                }

                public HandselBean getHandsel() {
                    return handsel;
                }

                public void setHandsel(HandselBean handsel) {
                    this.handsel = handsel;
                }

                public int getPaytotalrmb() {
                    return paytotalrmb;
                }

                public void setPaytotalrmb(int paytotalrmb) {
                    this.paytotalrmb = paytotalrmb;
                }

                public String getPaytotalusd_show() {
                    return paytotalusd_show;
                }

                public void setPaytotalusd_show(String paytotalusd_show) {
                    this.paytotalusd_show = paytotalusd_show;
                }

                public List<?> getOther_fee() {
                    return other_fee;
                }

                /**
                 * Accepts a list of any element type, such as a List<String> or a List<Integer>.
                 * What other_fee contains therefore depends entirely on the caller or mapper that
                 * sets it.
                 */
                public void setOther_fee(List<?> other_fee) {
                    this.other_fee = other_fee;
                }

                /**
                 * Returns the live list, so sorting or editing it through the result reorders or
                 * changes the steps this bean holds.
                 */
                public List<StepFeeBean> getStep_fee() {
                    return step_fee;
                }

                public void setStep_fee(List<StepFeeBean> step_fee) {
                    this.step_fee = step_fee;
                }

                /**
                 * Six fields: an int amount with a _show text for each of rmb and usd, plus title1
                 * and title2. HandselBean and the six line items in HoldBean repeat this shape as
                 * separate classes with no shared supertype or interface. Code that formats them
                 * must be written per type or use reflection.
                 */
                public static class TransactionFeeBean implements Serializable {
                    /**
                     * rmb and usd are independent ints, and nothing converts between them.
                     * Changing one leaves the other and both _show strings as they were.
                     */
                    private int rmb;
                    private String rmb_show;
                    private String title1;
                    private String title2;
                    private int usd;
                    private String usd_show;

                    public String getRmb_show() {
                        return rmb_show;
                    }

                    public void setRmb_show(String rmb_show) {
                        this.rmb_show = rmb_show;
                    }

                    public int getRmb() {
                        return rmb;
                    }

                    public void setRmb(int rmb) {
                        this.rmb = rmb;
                    }

                    public String getTitle1() {
                        return title1;
                    }

                    public void setTitle1(String title1) {
                        this.title1 = title1;
                    }

                    public String getTitle2() {
                        return title2;
                    }

                    public void setTitle2(String title2) {
                        this.title2 = title2;
                    }

                    public String getUsd_show() {
                        return usd_show;
                    }

                    public void setUsd_show(String usd_show) {
                        this.usd_show = usd_show;
                    }

                    public int getUsd() {
                        return usd;
                    }

                    public void setUsd(int usd) {
                        this.usd = usd;
                    }
                }

                /**
                 * Has the same fields and types as TransactionFeeBean yet is a distinct class. An
                 * instance of one cannot be assigned to a variable of the other, so shared
                 * handling needs separate overloads.
                 */
                public static class HandselBean implements Serializable {
                    private int rmb;
                    private String rmb_show;
                    private String title1;
                    private String title2;
                    private int usd;
                    private String usd_show;

                    public String getRmb_show() {
                        return rmb_show;
                    }

                    public void setRmb_show(String rmb_show) {
                        this.rmb_show = rmb_show;
                    }

                    public int getRmb() {
                        return rmb;
                    }

                    public void setRmb(int rmb) {
                        this.rmb = rmb;
                    }

                    public String getTitle1() {
                        return title1;
                    }

                    public void setTitle1(String title1) {
                        this.title1 = title1;
                    }

                    public String getTitle2() {
                        return title2;
                    }

                    public void setTitle2(String title2) {
                        this.title2 = title2;
                    }

                    public String getUsd_show() {
                        return usd_show;
                    }

                    public void setUsd_show(String usd_show) {
                        this.usd_show = usd_show;
                    }

                    public int getUsd() {
                        return usd;
                    }

                    public void setUsd(int usd) {
                        this.usd = usd;
                    }
                }

                /**
                 * Matches the other fee beans field for field, except that usd is declared as a
                 * String while rmb stays an int.
                 */
                public static class StepFeeBean implements Serializable {

                    private int rmb;
                    private String rmb_show;
                    private String title1;
                    private String title2;
                    /**
                     * Because usd is text here, a value like "12.50" can be stored unchanged. The
                     * int usd in the sibling beans holds whole numbers only, so mixing a step
                     * amount with a handsel amount requires parsing this one.
                     */
                    private String usd;
                    private String usd_show;

                    public String getRmb_show() {
                        return rmb_show;
                    }

                    public void setRmb_show(String rmb_show) {
                        this.rmb_show = rmb_show;
                    }

                    public int getRmb() {
                        return rmb;
                    }

                    public void setRmb(int rmb) {
                        this.rmb = rmb;
                    }

                    public String getTitle1() {
                        return title1;
                    }

                    public void setTitle1(String title1) {
                        this.title1 = title1;
                    }

                    public String getTitle2() {
                        return title2;
                    }

                    public void setTitle2(String title2) {
                        this.title2 = title2;
                    }

                    public String getUsd_show() {
                        return usd_show;
                    }

                    public void setUsd_show(String usd_show) {
                        this.usd_show = usd_show;
                    }

                    /**
                     * Returns a String where TransactionFeeBean.getUsd and HandselBean.getUsd
                     * return int. Calling code written for those beans, such as an int sum of
                     * getUsd() values, will not compile if switched to this type.
                     */
                    public String getUsd() {
                        return usd;
                    }

                    public void setUsd(String usd) {
                        this.usd = usd;
                    }
                }
            }

            /**
             * Holds totals in both currencies and six line-item objects. As in PayBean, the totals
             * are stored as given rather than derived from the items. Any of the six items may be
             * null, and the two commented ones follow the same shape as the four declared after
             * them.
             */
            public static class HoldBean implements Serializable {

                /**
                 * holdtotalusd and holdtotalrmb are ints bounded by 2,147,483,647. Their _show
                 * strings are separate fields that this class never updates when the ints change.
                 */
                private int holdtotalusd;
                private int holdtotalrmb;
                private String holdtotalrmb_show;
                private String holdtotalusd_show;

                // 出租收益  rent_income
                private RentIncomeBean rent_income;

                // 年回报率 year_income
                private YearIncomeBean year_income;

                /**
                 * Each of these four is a different class with identical field names and types.
                 * They are independent references, so setting one leaves the others null until
                 * they are set as well.
                 */
                private PropertyCostsBean property_costs;
                private PropertyTaxBean property_tax;
                private RentIncomeTaxBean rent_income_tax;
                private AddedIncomeBean added_income;

                public RentIncomeTaxBean getRent_income_tax() {
                    return rent_income_tax;
                }

                public void setRent_income_tax(RentIncomeTaxBean rent_income_tax) {
                    this.rent_income_tax = rent_income_tax;
                }

                public PropertyTaxBean getProperty_tax() {
                    return property_tax;
                }

                public void setProperty_tax(PropertyTaxBean property_tax) {
                    this.property_tax = property_tax;
                }

                public AddedIncomeBean getAdded_income() {
                    return added_income;
                }

                public void setAdded_income(AddedIncomeBean added_income) {
                    this.added_income = added_income;
                }

                public int getHoldtotalusd() {
                    return holdtotalusd;
                }

                public void setHoldtotalusd(int holdtotalusd) {
                    this.holdtotalusd = holdtotalusd;
                }

                public RentIncomeBean getRent_income() {
                    return rent_income;
                }

                public void setRent_income(RentIncomeBean rent_income) {
                    this.rent_income = rent_income;
                }

                public PropertyCostsBean getProperty_costs() {
                    return property_costs;
                }

                public void setProperty_costs(PropertyCostsBean property_costs) {
                    this.property_costs = property_costs;
                }

                public int getHoldtotalrmb() {
                    return holdtotalrmb;
                }

                public void setHoldtotalrmb(int holdtotalrmb) {
                    this.holdtotalrmb = holdtotalrmb;
                }

                public YearIncomeBean getYear_income() {
                    return year_income;
                }

                public void setYear_income(YearIncomeBean year_income) {
                    this.year_income = year_income;
                }

                public String getHoldtotalusd_show() {
                    return holdtotalusd_show;
                }

                public void setHoldtotalusd_show(String holdtotalusd_show) {
                    this.holdtotalusd_show = holdtotalusd_show;
                }

                public String getHoldtotalrmb_show() {
                    return holdtotalrmb_show;
                }

                public void setHoldtotalrmb_show(String holdtotalrmb_show) {
                    this.holdtotalrmb_show = holdtotalrmb_show;
                }


                /**
                 * Declares title2 after its accessors, at the bottom of the body. Placement inside
                 * a class body does not affect access or default values, so this bean behaves like
                 * its siblings despite the different layout.
                 */
                public static class RentIncomeBean implements Serializable {
                    private int rmb;
                    private String title1;
                    private int usd;
                    private String rmb_show;
                    private String usd_show;

                    public String getRmb_show() {
                        return rmb_show;
                    }

                    public void setRmb_show(String rmb_show) {
                        this.rmb_show = rmb_show;
                    }

                    public int getRmb() {
                        return rmb;
                    }

                    public void setRmb(int rmb) {
                        this.rmb = rmb;
                    }

                    public String getTitle1() {
                        return title1;
                    }

                    public void setTitle1(String title1) {
                        this.title1 = title1;
                    }

                    /**
                     * Refers to title2, which is declared further down. Fields are in scope
                     * throughout the class body, so this forward reference from a method compiles
                     * and behaves normally.
                     */
                    public String getTitle2() {
                        return title2;
                    }

                    public void setTitle2(String title2) {
                        this.title2 = title2;
                    }

                    public int getUsd() {
                        return usd;
                    }

                    public void setUsd(int usd) {
                        this.usd = usd;
                    }

                    public String getUsd_show() {
                        return usd_show;
                    }

                    public void setUsd_show(String usd_show) {
                        this.usd_show = usd_show;
                    }

                    /**
                     * Like the other Strings, title2 is null until setTitle2 is called or a mapper
                     * fills it, regardless of where the declaration sits.
                     */
                    private String title2;
                }

                /**
                 * Keeps rmb and usd as ints, so a figure with a fractional part, such as 4.5,
                 * cannot be held in those fields. Only the _show strings can carry such a value.
                 */
                public static class YearIncomeBean implements Serializable {

                    private String rmb_show;
                    private int rmb;
                    private String title1;
                    private String title2;
                    private int usd;
                    private String usd_show;

                    public String getRmb_show() {
                        return rmb_show;
                    }

                    public void setRmb_show(String rmb_show) {
                        this.rmb_show = rmb_show;
                    }

                    public int getRmb() {
                        return rmb;
                    }

                    public void setRmb(int rmb) {
                        this.rmb = rmb;
                    }

                    public String getTitle1() {
                        return title1;
                    }

                    public void setTitle1(String title1) {
                        this.title1 = title1;
                    }

                    public String getTitle2() {
                        return title2;
                    }

                    public void setTitle2(String title2) {
                        this.title2 = title2;
                    }

                    public int getUsd() {
                        return usd;
                    }

                    public void setUsd(int usd) {
                        this.usd = usd;
                    }

                    public String getUsd_show() {
                        return usd_show;
                    }

                    public void setUsd_show(String usd_show) {
                        this.usd_show = usd_show;
                    }
                }

                /**
                 * The setters accept any int, including negatives, and make no sign check. Whether
                 * an amount here is stored as positive or negative is decided entirely by whoever
                 * sets it.
                 */
                public static class PropertyCostsBean implements Serializable {

                    private String rmb_show;
                    private int rmb;
                    private String title1;
                    private String title2;
                    private int usd;
                    private String usd_show;

                    public String getRmb_show() {
                        return rmb_show;
                    }

                    public void setRmb_show(String rmb_show) {
                        this.rmb_show = rmb_show;
                    }

                    public int getRmb() {
                        return rmb;
                    }

                    public void setRmb(int rmb) {
                        this.rmb = rmb;
                    }

                    public String getTitle1() {
                        return title1;
                    }

                    public void setTitle1(String title1) {
                        this.title1 = title1;
                    }

                    public String getTitle2() {
                        return title2;
                    }

                    public void setTitle2(String title2) {
                        this.title2 = title2;
                    }

                    public int getUsd() {
                        return usd;
                    }

                    public void setUsd(int usd) {
                        this.usd = usd;
                    }

                    public String getUsd_show() {
                        return usd_show;
                    }

                    public void setUsd_show(String usd_show) {
                        this.usd_show = usd_show;
                    }
                }

                /**
                 * Its getRmb and getUsd return 0 when never set, so a loop summing HoldBean's
                 * items counts a missing amount as 0 if the bean exists. If property_tax itself is
                 * null, though, getProperty_tax().getRmb() throws NullPointerException, so the
                 * object needs its own check.
                 */
                public static class PropertyTaxBean implements Serializable {

                    private String rmb_show;
                    private int rmb;
                    private String title1;
                    private String title2;
                    private int usd;
                    private String usd_show;

                    public String getRmb_show() {
                        return rmb_show;
                    }

                    public void setRmb_show(String rmb_show) {
                        this.rmb_show = rmb_show;
                    }

                    public int getRmb() {
                        return rmb;
                    }

                    public void setRmb(int rmb) {
                        this.rmb = rmb;
                    }

                    public String getTitle1() {
                        return title1;
                    }

                    public void setTitle1(String title1) {
                        this.title1 = title1;
                    }

                    public String getTitle2() {
                        return title2;
                    }

                    public void setTitle2(String title2) {
                        this.title2 = title2;
                    }

                    public int getUsd() {
                        return usd;
                    }

                    public void setUsd(int usd) {
                        this.usd = usd;
                    }

                    public String getUsd_show() {
                        return usd_show;
                    }

                    public void setUsd_show(String usd_show) {
                        this.usd_show = usd_show;
                    }
                }

                /**
                 * Both title1 and title2 may be null, since nothing requires either to be set.
                 * Code that renders the two labels needs null handling for each.
                 */
                public static class RentIncomeTaxBean implements Serializable {

                    private String rmb_show;
                    private int rmb;
                    private String title1;
                    private String title2;
                    private int usd;
                    private String usd_show;

                    public String getRmb_show() {
                        return rmb_show;
                    }

                    public void setRmb_show(String rmb_show) {
                        this.rmb_show = rmb_show;
                    }

                    public int getRmb() {
                        return rmb;
                    }

                    public void setRmb(int rmb) {
                        this.rmb = rmb;
                    }

                    public String getTitle1() {
                        return title1;
                    }

                    public void setTitle1(String title1) {
                        this.title1 = title1;
                    }

                    public String getTitle2() {
                        return title2;
                    }

                    public void setTitle2(String title2) {
                        this.title2 = title2;
                    }

                    public int getUsd() {
                        return usd;
                    }

                    public void setUsd(int usd) {
                        this.usd = usd;
                    }

                    public String getUsd_show() {
                        return usd_show;
                    }

                    public void setUsd_show(String usd_show) {
                        this.usd_show = usd_show;
                    }
                }

                /**
                 * The last of HoldBean's line items, mirroring the others field for field. Adding
                 * or retyping a field in this shared shape has to be repeated in each of the nine
                 * classes with these six field names to keep them aligned.
                 */
                public static class AddedIncomeBean implements Serializable {

                    private String rmb_show;
                    private int rmb;
                    private String title1;
                    private String title2;
                    private int usd;
                    private String usd_show;

                    public String getRmb_show() {
                        return rmb_show;
                    }

                    public void setRmb_show(String rmb_show) {
                        this.rmb_show = rmb_show;
                    }

                    public int getRmb() {
                        return rmb;
                    }

                    public void setRmb(int rmb) {
                        this.rmb = rmb;
                    }

                    public String getTitle1() {
                        return title1;
                    }

                    public void setTitle1(String title1) {
                        this.title1 = title1;
                    }

                    public String getTitle2() {
                        return title2;
                    }

                    public void setTitle2(String title2) {
                        this.title2 = title2;
                    }

                    public int getUsd() {
                        return usd;
                    }

                    public void setUsd(int usd) {
                        this.usd = usd;
                    }

                    public String getUsd_show() {
                        return usd_show;
                    }

                    public void setUsd_show(String usd_show) {
                        this.usd_show = usd_show;
                    }
                }
            }
        }

        /**
         * A flat, mostly textual record. Its only ints are id, sold_status, the three room counts
         * and is_land_development, and image_path_list is a List<String>. Every other field is a
         * String that getters return unchanged.
         */
        public static class FindDataListShowBean implements Serializable {

            private int id;
            private String show_housetype;
            private String show_unit_price;
            /**
             * Kept alongside the int bedroom, living_room and bathroom counts, but never built
             * from them. The text and the counts can therefore disagree.
             */
            private String show_blb_room_num;
            private String show_rent_income;
            private String show_return_cycle;
            private String show_sold_status;
            private String show_price;
            private String show_title;
            private String show_area;
            private String show_unit_price_start;
            private String show_unit_price_end;
            private String show_added_income;
            private String show_price_end;
            private int sold_status;
            private int bedroom;
            private int living_room;
            private int bathroom;
            private String show_img;
            /**
             * Stored as an int rather than a boolean, so any value is accepted, whether 0, 1 or
             * another number. Callers decide which values count as true.
             */
            private int is_land_development;
            /**
             * These eight fields match by name those in FindDataBean. OtherDataBean has none of
             * them, so code reading them from other_data entries has no such getters to call.
             */
            private String currency_price_show_added_income;
            private String currency_price_show_price_end;
            private String currency_price_show_unit_price;
            private String currency_price_show_unit_price_start;
            private String currency_price_show_price;
            private String currency_price_show_rent_income;
            private String currency_price_show_return_cycle;
            private String currency_price_show_unit_price_end;
            /**
             * Holds several image paths, while show_img holds a single one. Both are set
             * independently, so show_img need not be an element of this list, and either may be
             * null.
             */
            private List<String> image_path_list;
            private String show_decoration;
            /**
             * Within this file, show_decoration and floor_height appear only in this class;
             * DataBean, FindDataBean and OtherDataBean lack them.
             */
            private String floor_height;

            public String getFloor_height() {
                return floor_height;
            }

            public void setFloor_height(String floor_height) {
                this.floor_height = floor_height;
            }

            public String getShow_decoration() {
                return show_decoration;
            }

            public void setShow_decoration(String show_decoration) {
                this.show_decoration = show_decoration;
            }

            public List<String> getImage_path_list() {
                return image_path_list;
            }

            public void setImage_path_list(List<String> image_path_list) {
                this.image_path_list = image_path_list;
            }

            /**
             * Returns 0 both when the value was explicitly 0 and when it was never set, so the two
             * cases cannot be told apart through this getter.
             */
            public int getIs_land_development() {
                return is_land_development;
            }

            public void setIs_land_development(int is_land_development) {
                this.is_land_development = is_land_development;
            }

            public String getCurrency_price_show_price() {
                return currency_price_show_price;
            }

            public void setCurrency_price_show_price(String currency_price_show_price) {
                this.currency_price_show_price = currency_price_show_price;
            }

            public String getCurrency_price_show_price_end() {
                return currency_price_show_price_end;
            }

            public void setCurrency_price_show_price_end(String currency_price_show_price_end) {
                this.currency_price_show_price_end = currency_price_show_price_end;
            }

            public String getCurrency_price_show_rent_income() {
                return currency_price_show_rent_income;
            }

            public void setCurrency_price_show_rent_income(String currency_price_show_rent_income) {
                this.currency_price_show_rent_income = currency_price_show_rent_income;
            }

            public String getCurrency_price_show_added_income() {
                return currency_price_show_added_income;
            }

            public void setCurrency_price_show_added_income(String currency_price_show_added_income) {
                this.currency_price_show_added_income = currency_price_show_added_income;
            }

            public String getCurrency_price_show_unit_price_start() {
                return currency_price_show_unit_price_start;
            }

            public void setCurrency_price_show_unit_price_start(String currency_price_show_unit_price_start) {
                this.currency_price_show_unit_price_start = currency_price_show_unit_price_start;
            }

            public String getCurrency_price_show_unit_price() {
                return currency_price_show_unit_price;
            }

            public void setCurrency_price_show_unit_price(String currency_price_show_unit_price) {
                this.currency_price_show_unit_price = currency_price_show_unit_price;
            }

            public String getCurrency_price_show_unit_price_end() {
                return currency_price_show_unit_price_end;
            }

            public void setCurrency_price_show_unit_price_end(String currency_price_show_unit_price_end) {
                this.currency_price_show_unit_price_end = currency_price_show_unit_price_end;
            }

            public String getCurrency_price_show_return_cycle() {
                return currency_price_show_return_cycle;
            }

            public void setCurrency_price_show_return_cycle(String currency_price_show_return_cycle) {
                this.currency_price_show_return_cycle = currency_price_show_return_cycle;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getShow_added_income() {
                return show_added_income;
            }

            public void setShow_added_income(String show_added_income) {
                this.show_added_income = show_added_income;
            }

            public String getShow_area() {
                return show_area;
            }

            public void setShow_area(String show_area) {
                this.show_area = show_area;
            }

            public int getBedroom() {
                return bedroom;
            }

            public void setBedroom(int bedroom) {
                this.bedroom = bedroom;
            }

            public String getShow_unit_price_start() {
                return show_unit_price_start;
            }

            public void setShow_unit_price_start(String show_unit_price_start) {
                this.show_unit_price_start = show_unit_price_start;
            }

            public String getShow_price() {
                return show_price;
            }

            public void setShow_price(String show_price) {
                this.show_price = show_price;
            }

            public String getShow_title() {
                return show_title;
            }

            public void setShow_title(String show_title) {
                this.show_title = show_title;
            }

            public int getLiving_room() {
                return living_room;
            }

            public void setLiving_room(int living_room) {
                this.living_room = living_room;
            }

            public String getShow_unit_price() {
                return show_unit_price;
            }

            public void setShow_unit_price(String show_unit_price) {
                this.show_unit_price = show_unit_price;
            }

            public String getShow_unit_price_end() {
                return show_unit_price_end;
            }

            public void setShow_unit_price_end(String show_unit_price_end) {
                this.show_unit_price_end = show_unit_price_end;
            }

            public String getShow_housetype() {
                return show_housetype;
            }

            public void setShow_housetype(String show_housetype) {
                this.show_housetype = show_housetype;
            }

            public String getShow_return_cycle() {
                return show_return_cycle;
            }

            public void setShow_return_cycle(String show_return_cycle) {
                this.show_return_cycle = show_return_cycle;
            }

            public String getShow_price_end() {
                return show_price_end;
            }

            public void setShow_price_end(String show_price_end) {
                this.show_price_end = show_price_end;
            }

            public String getShow_rent_income() {
                return show_rent_income;
            }

            public void setShow_rent_income(String show_rent_income) {
                this.show_rent_income = show_rent_income;
            }

            public String getShow_img() {
                return show_img;
            }

            public void setShow_img(String show_img) {
                this.show_img = show_img;
            }

            public String getShow_sold_status() {
                return show_sold_status;
            }

            public void setShow_sold_status(String show_sold_status) {
                this.show_sold_status = show_sold_status;
            }

            public int getSold_status() {
                return sold_status;
            }

            public void setSold_status(int sold_status) {
                this.sold_status = sold_status;
            }

            public int getBathroom() {
                return bathroom;
            }

            public void setBathroom(int bathroom) {
                this.bathroom = bathroom;
            }

            public String getShow_blb_room_num() {
                return show_blb_room_num;
            }

            public void setShow_blb_room_num(String show_blb_room_num) {
                this.show_blb_room_num = show_blb_room_num;
            }

        }

        /**
         * Its twenty fields all appear, with the same names and types, in FindDataListShowBean,
         * which adds eleven more. Converting one of these into a FindDataListShowBean means
         * copying the twenty and leaving the extra eleven at null or 0.
         */
        public static class OtherDataBean implements Serializable {

            private int id;
            private String show_housetype;
            private String show_unit_price;
            private String show_blb_room_num;
            private String show_rent_income;
            private String show_return_cycle;
            private String show_sold_status;
            private String show_price;
            private String show_title;
            private String show_area;
            private String show_unit_price_start;
            private String show_unit_price_end;
            private String show_added_income;
            private String show_price_end;
            private int sold_status;
            private int bedroom;
            private int living_room;
            private int bathroom;
            private String show_img;
            /**
             * Null until set, so a loop over an entry's images needs a null check. An empty list
             * simply yields no paths.
             */
            private List<String> image_path_list;

            /**
             * Returns the live reference, as in the other beans. If two entries were set with the
             * same list object, they share it, so editing through one changes what the other
             * returns.
             */
            public List<String> getImage_path_list() {
                return image_path_list;
            }

            public void setImage_path_list(List<String> image_path_list) {
                this.image_path_list = image_path_list;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getShow_added_income() {
                return show_added_income;
            }

            public void setShow_added_income(String show_added_income) {
                this.show_added_income = show_added_income;
            }

            public String getShow_area() {
                return show_area;
            }

            public void setShow_area(String show_area) {
                this.show_area = show_area;
            }

            public int getBedroom() {
                return bedroom;
            }

            public void setBedroom(int bedroom) {
                this.bedroom = bedroom;
            }

            public String getShow_unit_price_start() {
                return show_unit_price_start;
            }

            public void setShow_unit_price_start(String show_unit_price_start) {
                this.show_unit_price_start = show_unit_price_start;
            }

            public String getShow_price() {
                return show_price;
            }

            public void setShow_price(String show_price) {
                this.show_price = show_price;
            }

            public String getShow_title() {
                return show_title;
            }

            public void setShow_title(String show_title) {
                this.show_title = show_title;
            }

            public int getLiving_room() {
                return living_room;
            }

            public void setLiving_room(int living_room) {
                this.living_room = living_room;
            }

            public String getShow_unit_price() {
                return show_unit_price;
            }

            public void setShow_unit_price(String show_unit_price) {
                this.show_unit_price = show_unit_price;
            }

            public String getShow_unit_price_end() {
                return show_unit_price_end;
            }

            public void setShow_unit_price_end(String show_unit_price_end) {
                this.show_unit_price_end = show_unit_price_end;
            }

            public String getShow_housetype() {
                return show_housetype;
            }

            public void setShow_housetype(String show_housetype) {
                this.show_housetype = show_housetype;
            }

            public String getShow_return_cycle() {
                return show_return_cycle;
            }

            public void setShow_return_cycle(String show_return_cycle) {
                this.show_return_cycle = show_return_cycle;
            }

            public String getShow_price_end() {
                return show_price_end;
            }

            public void setShow_price_end(String show_price_end) {
                this.show_price_end = show_price_end;
            }

            public String getShow_rent_income() {
                return show_rent_income;
            }

            public void setShow_rent_income(String show_rent_income) {
                this.show_rent_income = show_rent_income;
            }

            public String getShow_img() {
                return show_img;
            }

            public void setShow_img(String show_img) {
                this.show_img = show_img;
            }

            public String getShow_sold_status() {
                return show_sold_status;
            }

            public void setShow_sold_status(String show_sold_status) {
                this.show_sold_status = show_sold_status;
            }

            /**
             * Returns 0 for an entry whose status was never set. Filtering other_data for
             * sold_status 0 therefore also picks up such entries.
             */
            public int getSold_status() {
                return sold_status;
            }

            public void setSold_status(int sold_status) {
                this.sold_status = sold_status;
            }

            public int getBathroom() {
                return bathroom;
            }

            public void setBathroom(int bathroom) {
                this.bathroom = bathroom;
            }

            /**
             * Like the rest, this pair stores and returns the text unchanged, so the format of the
             * room-count text is whatever the setter received.
             */
            public String getShow_blb_room_num() {
                return show_blb_room_num;
            }

            public void setShow_blb_room_num(String show_blb_room_num) {
                this.show_blb_room_num = show_blb_room_num;
            }

        }
    }
}
