package com.cydevex.estates.response.eventclick;

import android.app.Activity;
import android.text.TextUtils;

import com.cydevex.estates.easyhttp.EasyCallBack;
import com.cydevex.estates.easyhttp.MyEasyHttp;
import com.cydevex.estates.util.PreferenceUtil;
import com.cydevex.estates.util.dutils.PreferenceManager;

public class PhoneClickParams extends BaseEventClickParams {
    /**
     * The dialled number, filled only by setPhoneClickPost from its phoneNum argument.
     */
    private String content;//手机号码
    private int phone_type;
    private String type_id;
    private String is_type;
    private int demand_id; // 求购电话统计
    private int im_type;

    public int getIm_type() {
        return im_type;
    }

    public void setIm_type(int im_type) {
        this.im_type = im_type;
    }

    public int getDemand_id() {
        return demand_id;
    }

    public void setDemand_id(int demand_id) {
        this.demand_id = demand_id;
    }

    public String getIs_type() {
        return is_type;
    }

    public void setIs_type(String is_type) {
        this.is_type = is_type;
    }

    public int getPhone_type() {
        return phone_type;
    }

    public void setPhone_type(int phone_type) {
        this.phone_type = phone_type;
    }

    public String getType_id() {
        return type_id;
    }

    public void setType_id(String type_id) {
        this.type_id = type_id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Maps a category and a sale type to a phone type code: land becomes 5 or 6, anything else
     * becomes 7 or 8. For example, ("housetype_land", "dealtype_used") gives 6, and a non-land
     * listing with "dealtype_new" gives 8. Both arguments must be non-null.
     */
    public static int getType(String cate,String sellType){
        // Has no initial value; the compiler accepts this only because each of the four branches
        // assigns it.
        int res;
        if (cate.equals("housetype_land")){
            if (sellType.equals("dealtype_used")){
                res = 6;
            }else {
                res = 5;
            }
        }else {
            if (sellType.equals("dealtype_used")){
                res = 7;
            }else {
                res = 8;
            }
        }
        return res;
    }

    /**
     * Phone click on the "home/statistics" path: type "2", the clicked id, phone_type, type_id and
     * the dialled number.
     */
    public static void setPhoneClickPost(Activity activity, int id, String is_type, int phone_type, String type_id, String phoneNum){
        PhoneClickParams phoneClickParams = new PhoneClickParams();
        phoneClickParams.setType("2");
        phoneClickParams.setClicked_id(id);
        // An empty or null is_type leaves the field null.
        if (!TextUtils.isEmpty(is_type)) {
            phoneClickParams.setIs_type(is_type);
        }
        if (!TextUtils.isEmpty(type_id)) {
            phoneClickParams.setType_id(type_id);
        }
        phoneClickParams.setType_id(type_id);
        phoneClickParams.setPhone_type(phone_type);
        phoneClickParams.setContent(phoneNum);
        // Here the URL is added before the bean; the other helpers add them in the opposite order.
        MyEasyHttp.create(activity).addUrl("home/statistics").addPostBean(phoneClickParams).post(new EasyCallBack() {
            @Override
            public void noDataSuccess(String data) {

            }

            @Override
            public void onSuccess(String data) {

            }

            @Override
            public void onFail(Exception e) {

            }

            @Override
            public void onExceptionError(Exception e) {

            }
        });
    }

    /**
     * Phone click with statistic_type "1", posted with the caller's type, click id and source page
     * and type ids.
     */
    public static void setPhoneClickPost2(Activity activity, String clickId, String isType, String type, int id, String fromPageId, String fromTypeId){
        PhoneClickParams phoneClickParams = new PhoneClickParams();
        // Sets the token again from preferences right before the request is built.
        phoneClickParams.setToken(PreferenceUtil.getString("USERTOKEN_CURRENT", ""));
        phoneClickParams.setType(type);
        phoneClickParams.setStatistic_type("1");
        phoneClickParams.setClick_id(clickId);
        phoneClickParams.setClicked_id(id);
        if (!TextUtils.isEmpty(isType)) {
            phoneClickParams.setIs_type(isType);
        }
        phoneClickParams.setFrom_page_id(fromPageId);
        phoneClickParams.setFrom_type_id(fromTypeId);
        // Absolute URL formed from the configured API base and "statistical/add".
        String postUrl = PreferenceManager.getInstance().getApiUrl() + "statistical/add";
        MyEasyHttp.create(activity).addUrl(postUrl).addPostBean(phoneClickParams).post(new EasyCallBack() {
            @Override
            public void noDataSuccess(String data) {

            }

            @Override
            public void onSuccess(String data) {

            }

            @Override
            public void onFail(Exception e) {

            }

            @Override
            public void onExceptionError(Exception e) {

            }
        });
    }

    /**
     * Matches setPhoneClickPost2 field for field, except that statistic_type is "3".
     */
    public static void setWhatsappClickPost2(Activity activity, String clickId, String isType, String type, int id, String fromPageId, String fromTypeId){
        PhoneClickParams phoneClickParams = new PhoneClickParams();
        phoneClickParams.setToken(PreferenceUtil.getString("USERTOKEN_CURRENT", ""));
        phoneClickParams.setType(type);
        phoneClickParams.setStatistic_type("3");
        phoneClickParams.setClick_id(clickId);
        phoneClickParams.setClicked_id(id);
        if (!TextUtils.isEmpty(isType)) {
            phoneClickParams.setIs_type(isType);
        }
        phoneClickParams.setFrom_page_id(fromPageId);
        phoneClickParams.setFrom_type_id(fromTypeId);
        String postUrl = PreferenceManager.getInstance().getApiUrl() + "statistical/add";
        MyEasyHttp.create(activity).addUrl(postUrl).addPostBean(phoneClickParams).post(new EasyCallBack() {
            @Override
            public void noDataSuccess(String data) {

            }

            @Override
            public void onSuccess(String data) {

            }

            @Override
            public void onFail(Exception e) {

            }

            @Override
            public void onExceptionError(Exception e) {

            }
        });
    }
}
