/*
 * Turns real-estate listing fields into display text and small label views: static helpers read
 * price, deal type, house type, area and location values and build strings from the Context's
 * string resources, or create and style TextViews. The price helpers (getPrice, getReleasePrice)
 * choose between a land unit price, a total price or the negotiable text. The unit helpers
 * (getUnitType, getReleaseUnit) repeat the same branch tests, so a price and its unit agree when
 * both get the same arguments. No state is kept; each method reads only its arguments and
 * resources. Deal and house types are matched against literal codes such as "dealtype_used",
 * "dealtype_rent" and "housetype_land", and several methods call equals or split on their string
 * arguments without null checks.
 */
package com.cydevex.estates.util;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.cydevex.estates.R;

/**
 * 显示视图处理工具类
 */

public class ViewShowUtil {
    /**
     * 设置列表显示的价格
     *
     * @param context
     * @param faceToFace
     * @param dealType
     * @param houseType
     * @param totalPrice
     * @param unitPrice
     * @return
     */
    public static String getPrice(Context context, int faceToFace, String dealType, String houseType, String totalPrice, String unitPrice) {
        String price = "";
        // Only faceToFace == 0 allows a figure to be shown; any other value goes straight to the
        // negotiable text. Example: faceToFace 0, dealType "dealtype_used", houseType
        // "housetype_land", unitPrice "120" returns "$", the StringUtils.addSpaceStr(1) separator,
        // then "120".
        if (faceToFace == 0) {
            if (!TextUtils.isEmpty(unitPrice)) {
                // dealType and houseType are dereferenced only when unitPrice is non-empty, so
                // they must be non-null in that case.
                if (dealType.equals("dealtype_used")) {
                    if (houseType.equals("housetype_land")) {   //地皮,单价
                        price = "$" + StringUtils.addSpaceStr(1) + unitPrice;
                        return price;
                    }
                }
            }
            // Also reached by land listings without a unit price and by land for rent, so those
            // show the total price when there is one.
            if (!TextUtils.isEmpty(totalPrice)) {
                price = "$" + StringUtils.addSpaceStr(1) + totalPrice;
                return price;
            }
        }
        // Reached when faceToFace is non-zero or when neither price applies, for example a sale of
        // a non-land property with an empty totalPrice.
        price = context.getString(R.string.houseresource_negotiable);
        return price;
    }


    /**
     * 设置列表显示的价格后面的单位
     *
     * @param context
     * @param faceToFace
     * @param dealType
     * @param houseType
     * @param totalPrice
     * @param unitPrice
     * @return
     */
    public static String getUnitType(Context context, int faceToFace, String dealType, String houseType, String totalPrice, String unitPrice) {
        String unit = "";
        // All three flags are computed before the faceToFace test, so dealType and houseType must
        // be non-null even when the result is empty.
        boolean isRentType = dealType.equals("dealtype_rent");//租或买
        boolean isBuyType = dealType.equals("dealtype_used");
        boolean isLandType = houseType.equals("housetype_land"); //地皮
        if (faceToFace == 0) {
            // A rent listing gets the per-month unit only when it has a total price, which matches
            // the total-price branch of getPrice.
            if (isRentType && !TextUtils.isEmpty(totalPrice)) {
                unit = context.getString(R.string.detail_house_each_mounth);
                return unit;
            }
            // For a sale, a unit is chosen only when unitPrice is non-empty. A sale with a total
            // price but no unit price therefore returns an empty unit.
            if (isBuyType && !TextUtils.isEmpty(unitPrice)) {
                if (isLandType) {   //地皮,单价
                    unit = context.getString(R.string.str_square);
                    return unit;
                }
                if (!TextUtils.isEmpty(totalPrice)) {
                    unit = context.getString(R.string.houseresource_each_stite);
                    return unit;
                }
            }
        }
        // Returns an empty string for every case not matched above, including non-zero faceToFace,
        // which is where getPrice shows the negotiable text.
        return unit;

    }

    /**
     * 价格显示
     *
     * @param context
     * @param dealType
     * @param houseType
     * @param unitPrice
     * @param totalPrice
     * @return
     */
    public static String getReleasePrice(Context context, String dealType, String houseType, String unitPrice, String totalPrice) {
        String price = "";
        // Unlike getPrice, there is no faceToFace check, and "0" counts as absent just like an
        // empty string. Land listings use unitPrice and every other type uses totalPrice. Both
        // deal types give the same "$"-prefixed text.
        boolean isLandType = houseType.equals("housetype_land");        //地皮
        if (isLandType) {
            if (!TextUtils.isEmpty(unitPrice) && !unitPrice.equals("0")) {
                boolean isBuyType = dealType.equals("dealtype_used");   //买
                if (isBuyType) {
                    price = "$" + StringUtils.addSpaceStr(1) + unitPrice;
                    return price;
                } else {
                    price = "$" + StringUtils.addSpaceStr(1) + unitPrice;
                    return price;
                }
            }
        } else {                                    //非地皮
            // Example: totalPrice "0" falls through to the negotiable text; totalPrice "350000"
            // returns "$", the separator, then "350000".
            if (!TextUtils.isEmpty(totalPrice) && !totalPrice.equals("0")) {
                boolean isBuyType = dealType.equals("dealtype_used");
                if (isBuyType) {    //买
                    price = "$" + StringUtils.addSpaceStr(1) + totalPrice;
                    return price;
                } else {             //租
                    price = "$" + StringUtils.addSpaceStr(1) + totalPrice;
                    return price;
                }
            }
        }
        price = context.getString(R.string.houseresource_negotiable);
        return price;
    }

    /**
     * 设置Label背景
     *
     * @param context
     * @param status
     * @param textView
     */

    public static void setLabel(Context context, int status, TextView textView) {
        String statusStr = "";
        // Visibility is set before the switch. Status 0 hides the label. A status outside 1–3
        // leaves it visible with empty text and whatever background it had before.
        int visible = status == 0 ? View.GONE : View.VISIBLE;
        textView.setVisibility(visible);
        // Maps 1 to the recommend text on green, 2 to the preferred text on red and 3 to the
        // authenticate text on yellow.
        switch (status) {
            case 1:
                statusStr = context.getString(R.string.str_recommend);
                textView.setBackground(context.getDrawable(R.drawable.bg_label_green));
                break;
            case 2:
                statusStr = context.getResources().getString(R.string.str_preferred);
                textView.setBackground(context.getResources().getDrawable(R.drawable.bg_label_red));
                break;
            case 3:
                statusStr = context.getResources().getString(R.string.str_authenticate);
                textView.setBackground(context.getResources().getDrawable(R.drawable.bg_label_yellow));
                break;
        }
        textView.setText(statusStr);
    }

    /**
     * 设置推荐标签
     *
     * @param context
     * @param isRecommend
     * @param textView
     */
    public static void setLabel(Context context, String isRecommend, TextView textView) {
        String recommendStr = "";
        // isRecommend must not be null: a switch on a null String throws NullPointerException
        // after the view has already been hidden.
        int visible = TextUtils.isEmpty(isRecommend) ? View.GONE : View.VISIBLE;
        textView.setVisibility(visible);
        // Uses the same codes and backgrounds as the int overload, but as strings "1" to "3".
        switch (isRecommend) {
            case "1":
                recommendStr = context.getString(R.string.str_recommend);
                textView.setBackground(context.getDrawable(R.drawable.bg_label_green));
                break;
            case "2":
                recommendStr = context.getResources().getString(R.string.str_preferred);
                textView.setBackground(context.getResources().getDrawable(R.drawable.bg_label_red));
                break;
            case "3":
                recommendStr = context.getResources().getString(R.string.str_authenticate);
                textView.setBackground(context.getResources().getDrawable(R.drawable.bg_label_yellow));
                break;
            // Unlike the int overload, any unknown code, such as "0" or "4", hides the label and
            // clears its text.
            default:
                recommendStr = "";
                textView.setVisibility(View.GONE);
        }
        textView.setText(recommendStr);
    }

    /**
     * 设置标签文字和背景
     *
     * @param context
     * @param text
     * @param recommend
     * @param textView
     */
    public static void setLabel(Context context, String text, int recommend, TextView textView) {
        // Visibility depends only on whether text is empty. The background below is still set when
        // the view is hidden.
        if (TextUtils.isEmpty(text)) {
            textView.setVisibility(View.GONE);

        } else {
            textView.setVisibility(View.VISIBLE);

        }

        textView.setText(text);
        // recommend 3 selects bg_label_n3, 2 selects bg_label_n1, and every other value selects
        // bg_label_n2.
        switch (recommend) {

            case 3:
                textView.setBackground(context.getDrawable(R.drawable.bg_label_n3));
                break;
            case 2:
                textView.setBackground(context.getDrawable(R.drawable.bg_label_n1));
                break;
            default:
                textView.setBackground(context.getResources().getDrawable(R.drawable.bg_label_n2));

                break;
        }

    }

    /**
     * Returns null for any state other than 1, 2 or 3, so callers must check the result before
     * adding it to a layout.
     */
    public static TextView getLabelTextView(Context context, int state, String open, String deliver) {
        TextView textView = null;
        // The outer switch creates the view only for states 1–3. The inner switch then sets the
        // text, colour and background for that state.
        switch (state) {
            case 1:
            case 2:
            case 3:
                textView = new TextView(context);
                // setTextSize(float) uses scaled-pixel units, while setPadding takes raw pixels,
                // so the padding does not scale with the text.
                textView.setTextSize(11);
                textView.setPadding(20, 8, 20, 8);
                switch (state) {
                    case 1:
                        // open must be non-null in state 1 and deliver in state 2. An empty value
                        // shows the default status text; otherwise the value is inserted into the
                        // format resource.
                        if (open.isEmpty()) {
                            textView.setText(R.string.str_devlmp_for_sale);
                        } else {
                            textView.setText(String.format(context.getResources().getString(R.string.str_opentime), open));
                        }
                        textView.setTextColor(Color.parseColor("#F47232"));
                        textView.setBackgroundResource(R.drawable.devlmp_red_status);
                        break;
                    case 2:
                        if (deliver.isEmpty()) {
                            textView.setText(R.string.str_devlmp_for_pending);
                        } else {
                            textView.setText(String.format(context.getResources().getString(R.string.str_deliverytime), deliver));
                        }
                        textView.setTextColor(Color.parseColor("#53B564"));
                        textView.setBackgroundResource(R.drawable.devlmp_blue_status);
                        break;
                    case 3:
                        textView.setText(R.string.str_devlmp_for_sale_out);
                        textView.setTextColor(Color.parseColor("#EE5247"));
                        textView.setBackgroundResource(R.drawable.devlmp_red_x_status);
                        break;
                }
                break;
        }
        return textView;
    }

    public static TextView getRealProperty(Context context) {
        TextView textView = new TextView(context);
        textView.setTextSize(11);
        textView.setPadding(20, 8, 20, 8);
        textView.setText(R.string.string_real_property);
        textView.setTextColor(Color.parseColor("#FFFFFF"));
        textView.setBackgroundResource(R.drawable.house_real_property);
        return textView;
    }

    /**
     * Gives the same views as the four-argument overload with empty open and deliver values, and
     * also returns null outside states 1–3.
     */
    public static TextView getLabelTextView(Context context, int state) {
        TextView textView = null;
        switch (state) {
            case 1:
            case 2:
            case 3:
                textView = new TextView(context);
                textView.setTextSize(11);
                textView.setPadding(20, 8, 20, 8);
                switch (state) {
                    case 1:
                        textView.setText(R.string.str_devlmp_for_sale);
                        textView.setTextColor(Color.parseColor("#F47232"));
                        textView.setBackgroundResource(R.drawable.devlmp_red_status);
                        break;
                    case 2:
                        textView.setText(R.string.str_devlmp_for_pending);
                        textView.setTextColor(Color.parseColor("#53B564"));
                        textView.setBackgroundResource(R.drawable.devlmp_blue_status);
                        break;
                    case 3:
                        textView.setText(R.string.str_devlmp_for_sale_out);
                        textView.setTextColor(Color.parseColor("#EE5247"));
                        textView.setBackgroundResource(R.drawable.devlmp_red_x_status);
                        break;
                }
                break;
        }
        return textView;
    }

    /**
     * Uses the same 11-size text and padding as the status labels, with grey text on the default
     * label background and the given name.
     */
    public static TextView getDefaultTextView(Context context, String name) {
        TextView textView = null;
        textView = new TextView(context);
        textView.setTextSize(11);
        textView.setPadding(20, 8, 20, 8);
        textView.setText(name);
        textView.setTextColor(Color.parseColor("#8E9CAA"));
        textView.setBackgroundResource(R.drawable.devlmp_default_label);
        return textView;
    }

    /**
     * Same sizing as the other label views, with green text on the rb_label background.
     */
    public static TextView getRBLabelTextView(Context context, String name) {
        TextView textView = null;
        textView = new TextView(context);
        textView.setTextSize(11);
        textView.setPadding(20, 8, 20, 8);
        textView.setText(name);
        textView.setTextColor(Color.parseColor("#3BB97F"));
        textView.setBackgroundResource(R.drawable.rb_label);
        return textView;
    }

    /**
     * Same sizing, with white text on the purple status background.
     */
    public static TextView getPropertiesTypeTextView(Context context, String name) {
        TextView textView = null;
        textView = new TextView(context);
        textView.setTextSize(11);
        textView.setPadding(20, 8, 20, 8);
        textView.setText(name);
        textView.setTextColor(Color.parseColor("#FFFFFF"));
        textView.setBackgroundResource(R.drawable.devlmp_purple_status);
        return textView;
    }

    /**
     * Only 3 and 4 have text (shelf and refuse). Every other status gives an empty string.
     */
    public static String getStatus(Context context, int status1) {
        String status = "";
        switch (status1) {
            case 3:
                status = context.getString(R.string.str_shelf);
                break;
            case 4:
                status = context.getString(R.string.str_refuse);
                break;
        }
        return status;
    }


    /**
     * Follows the same land and non-land tests as getReleasePrice, including "0" counting as
     * absent, but returns units and only when faceToFace == 0. Note the argument order: totalPrice
     * comes before unitPrice, and dealType and houseType come last.
     */
    public static String getReleaseUnit(Context context, int faceToFace, String totalPrice, String unitPrice, String dealType, String houseType) {

        String unit = "";
        if (faceToFace == 0) {
            boolean isLandType = houseType.equals("housetype_land");        //地皮
            // Land uses the per-square unit for a sale and str_land_rent_unit otherwise. Non-land
            // uses the per-unit text for a sale and the per-month text otherwise.
            if (isLandType) {
                if (!TextUtils.isEmpty(unitPrice) && !unitPrice.equals("0")) {
                    boolean isBuyType = dealType.equals("dealtype_used");   //买
                    if (isBuyType) {
                        unit = context.getString(R.string.str_square);
                        return unit;
                    } else {
                        unit = context.getString(R.string.str_land_rent_unit);
                        return unit;
                    }
                }
            } else {                                    //非地皮
                if (!TextUtils.isEmpty(totalPrice) && !totalPrice.equals("0")) {
                    boolean isBuyType = dealType.equals("dealtype_used");
                    if (isBuyType) {    //买
                        unit = context.getString(R.string.houseresource_each_stite);
                        return unit;
                    } else {             //租
                        unit = context.getString(R.string.houseresource_each_month);
                        return unit;
                    }
                }
            }
        }
        return unit;

    }

    /**
     * 地皮面积显示
     *
     * @param context
     * @param verticalSpace
     * @param landArea
     * @return
     */
    public static String getLandProperty(Context context, String verticalSpace, String landArea) {

        // Example: verticalSpace "5" and landArea "200" give "5", the vertical separator resource,
        // "200" and the area suffix, with no added spaces. Only one of them gives just that part,
        // and neither gives "".
        String landPropertyText = "";
        if (!TextUtils.isEmpty(verticalSpace)) {
            if (!TextUtils.isEmpty(landArea)) {
                landPropertyText = verticalSpace + context.getString(R.string.str_vertical_space) + landArea + context.getString(R.string.str_area_square);
            } else {
                landPropertyText = verticalSpace;
            }
        } else {
            if (!TextUtils.isEmpty(landArea)) {
                landPropertyText = landArea + context.getString(R.string.str_area_square);
            }
        }
        return landPropertyText;

    }


    /**
     * 地皮面积
     *
     * @param context
     * @param verticalSpace
     * @param landArea
     * @return
     */
    public static String getLandAreaText(Context context, String verticalSpace, String landArea) {
        // landArea must be non-null. Only "0" counts as absent here: an empty landArea with an
        // empty verticalSpace returns just the area suffix.
        String landPropertyText = "";
        if (TextUtils.isEmpty(verticalSpace)) {
            if (landArea.equals("0")) {
                landPropertyText = "";
            } else {
                landPropertyText = landArea + context.getString(R.string.str_area_square);
            }
        } else {
            // Unlike getLandProperty, the separator is padded on both sides with the
            // StringUtils.addSpaceStr(1) spacing.
            String vertical = StringUtils.addSpaceStr(1) + context.getString(R.string.str_vertical_space) + StringUtils.addSpaceStr(1);
            if (landArea.equals("0")) {
                landPropertyText = verticalSpace;
            } else {
                landPropertyText = verticalSpace + vertical + landArea + context.getString(R.string.str_area_square);
            }
        }
        return landPropertyText;
    }

    /**
     * //地皮总价格
     *
     * @param context
     * @param totalPrice
     * @return
     */

    public static String getLandTotalPrice(Context context, String totalPrice) {
        String landTotalPriceText = "";

        // totalPrice must be non-null. An empty value or "0" hides the text; otherwise the result
        // is the total-price label, ":" and the value.
        if (totalPrice.equals("") || totalPrice.equals("0")) {

            landTotalPriceText = "";
        } else {
            landTotalPriceText = context.getString(R.string.str_price_total) + ":" + totalPrice;
        }

        return landTotalPriceText;
    }

    /**
     * 获取我发布的房屋标题
     *
     * @param context
     * @param province
     * @param dealType
     * @param houseType
     * @param price
     * @return
     */

    public static String getHouseTitle(Context context, String province, String dealType, String houseType, String price) {
        String title = "";
        String price_str = "";
        String type_str = "";
        String houseType_str = "";
        // province is a comma-separated list. Empty segments are skipped and each kept segment is
        // followed by a separator. Example: "A,,B" gives "A", separator, "B", separator.
        String[] provinceArray = province.split(",");
        for (int i = 0; i < provinceArray.length; i++) {
            if (!TextUtils.isEmpty(provinceArray[i])) {
                title = title + provinceArray[i] + StringUtils.addSpaceStr(1);
            }
        }
        // Here the deal type is tested against "sell", not "dealtype_used", and any other value is
        // treated as rent.
        if (dealType.equals("sell")) {
            type_str = context.getString(R.string.str_release_type_sell) + StringUtils.addSpaceStr(1);
            if (!TextUtils.isEmpty(price)) {
                // houseType is compared with the localized mine_myattent_land string, so it must
                // be a display name here, not a code. The price has no separator after "$".
                if (houseType.equals(context.getString(R.string.mine_myattent_land))) {
                    price_str = "$" + price + context.getString(R.string.str_square);
                } else {
                    price_str = "$" + price + context.getString(R.string.houseresource_each_stite);

                }

            }
        } else {
            type_str = context.getString(R.string.str_release_type_rent) + StringUtils.addSpaceStr(1);
            if (!TextUtils.isEmpty(price)) {
                if (houseType.equals(context.getString(R.string.mine_myattent_land))) {
                    price_str = "$" + price + context.getString(R.string.str_land_rent_unit);
                } else {
                    price_str = "$" + price + context.getString(R.string.houseresource_each_month);
                }

            }
        }
        if (!TextUtils.isEmpty(houseType)) {
            houseType_str = houseType + StringUtils.addSpaceStr(1);
        }
        // The parts are joined as location, house type, deal type, then price. Any empty part is
        // simply omitted.
        return title + houseType_str + type_str + price_str;
    }

    /**
     * 需求生成
     *
     * @return
     */
    public static String getDemand(Context context, int weMarketType, String houseType, String dealType,
                                   String propertyType, String houseArea, String budget, String houseTypeString) {
        String demand = "";
        String title = "";
        String type = "";
        String type1 = "";
        String property = "";
        String area = "";
        String budgetStr = "";
        // weMarketType 0–4 picks the title. Any other value leaves the title empty.
        switch (weMarketType) {
            case 0:
                title = context.getString(R.string.myrelease_rent_house_1);
                break;
            case 1:
                title = context.getString(R.string.myrelease_buy_house_1);
                break;
            case 2:
                title = context.getString(R.string.myrelease_find_new_property_1);
                break;
            case 3:
                title = context.getString(R.string.myrelease_rent_land_1);
                break;
            case 4:
                title = context.getString(R.string.myrelease_buy_land_1);
                break;
        }

        // houseType here holds a comma-separated list of regions, joined with separators and empty
        // entries skipped. The region part is always added, even when the list is empty.
        String[] areaArray = houseType.split(",");
        for (int i = 0; i < areaArray.length; i++) {
            if (!TextUtils.isEmpty(areaArray[i])) {
                type = type + areaArray[i] + StringUtils.addSpaceStr(1);
            }
        }
        type = context.getString(R.string.str_region_1) + ":" + type + ";";

        if (!TextUtils.isEmpty(dealType)) {
            type1 = context.getString(R.string.str_type) + ":" + dealType + ";";
        }
        if (!TextUtils.isEmpty(propertyType)) {
            property = context.getString(R.string.str_property_1) + ":" + propertyType + ";";
        }
        if (!TextUtils.isEmpty(houseArea)) {
            // Types 0–2 use the str_area_size_1 label and every other type uses str_area_size_2.
            if (weMarketType == 0 || weMarketType == 1 || weMarketType == 2) {
                area = context.getString(R.string.str_area_size_1) + ":" + houseArea + ";";
            } else {
                area = context.getString(R.string.str_area_size_2) + ":" + houseArea + ";";
            }

        }
        if (!TextUtils.isEmpty(budget)) {
            budgetStr = context.getString(R.string.userdemand_budget_1) + ":" + budget + ";";
        }
        if (!TextUtils.isEmpty(houseTypeString)) {
            // The houseTypeString parameter is reused to hold its formatted part, wrapped by two
            // label resources.
            houseTypeString = context.getString(R.string.str_house_type_1) + ":" + houseTypeString + context.getString(R.string.str_house_type_2) + ";";
        }

        // The parts are joined in an order that differs from the parameter order: title, region,
        // deal type, house type, property, area, budget.
        demand = title + type + type1 + houseTypeString + property + area + budgetStr;
        return demand;
    }

    /**
     * 拼接楼盘的面积
     *
     * @param context
     * @param minArea
     * @param maxArea
     * @return
     */
    public static String getDevlmpArea(Context context, String minArea, String maxArea) {
        String str = "";
        // Both arguments must be non-null. With only minArea the result is " | min"-style text
        // plus the area suffix. With maxArea it shows "min—max", even when minArea is empty.
        if (maxArea.equals("")) {
            if (!minArea.equals("")) {
                str = StringUtils.addSpaceStr(1) + context.getString(R.string.str_vertical_space) + StringUtils.addSpaceStr(1) + minArea + context.getString(R.string.str_area_square);
            }
        } else {
            str = StringUtils.addSpaceStr(1) + context.getString(R.string.str_vertical_space) + StringUtils.addSpaceStr(1) + minArea + "—" + maxArea + context.getString(R.string.str_area_square);
        }
        return str;
    }

    /**
     * 楼盘价格拼接
     *
     * @param context
     * @param type
     * @return
     */

    public static String getDevlmpPrice(Context context, String type) {


        String str = "";
        // type "4" or "5" uses the per-unit suffix and any other value, including "", uses the
        // per-square suffix. Example: "4" gives the per-unit text, a space and str_square_up; "2"
        // gives the per-square text alone.
        if (type.equals("4") || type.equals("5")) {
            str = context.getString(R.string.houseresource_each_stite);

        } else {
            str = context.getString(R.string.str_square);

        }
        // Types "1" and "4" add the str_square_up text after a space.
        if (type.equals("1") || type.equals("4")) {
            str += " " + context.getString(R.string.str_square_up);
        }
        return str;
    }

    /**
     * Joins the two values with a comma when both are present, returns whichever is non-empty
     * otherwise, and returns "" when both are empty or null.
     */
    public static String getDemandLocation(String provinece, String city) {
        if (TextUtils.isEmpty(provinece)) {
            if (!TextUtils.isEmpty(city)) {
                return city;
            }
            return "";
        }
        if (TextUtils.isEmpty(city)) {
            return provinece;
        }
        return provinece + "," + city;
    }
}
