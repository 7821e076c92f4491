package com.cydevex.estates.response.eventclick;

import android.app.Activity;
import android.text.TextUtils;

import com.cydevex.estates.easyhttp.EasyCallBack;
import com.cydevex.estates.easyhttp.MyEasyHttp;
import com.cydevex.estates.util.PreferenceUtil;
import com.cydevex.estates.util.dutils.PreferenceManager;

/**
 * Request body for IM and push clicks. Any field a helper does not set stays at its Java default
 * (null or 0) when the object is posted.
 */
public class IMClickParams extends BaseEventClickParams {
    private String arg_type;
    private String arg_value;
    private String arg_role;
    private int push_id;
    /**
     * Explicitly 0, which is the same as the int default. Of the helpers here, only
     * setPushClickPost changes it.
     */
    private int push_type = 0;
    private String is_type;
    private String type_id;
    private int im_type;
    private int demand_id; //求购统计
    private int raw_type;

    public int getRaw_type() {
        return raw_type;
    }

    public void setRaw_type(int raw_type) {
        this.raw_type = raw_type;
    }

    public String getArg_type() {
        return arg_type;
    }

    public void setArg_type(String arg_type) {
        this.arg_type = arg_type;
    }

    public String getArg_role() {
        return arg_role;
    }

    public void setArg_role(String arg_role) {
        this.arg_role = arg_role;
    }

    public String getArg_value() {
        return arg_value;
    }

    public void setArg_value(String arg_value) {
        this.arg_value = arg_value;
    }

    public int getPush_id() {
        return push_id;
    }

    public void setPush_id(int push_id) {
        this.push_id = push_id;
    }

    public int getPush_type() {
        return push_type;
    }

    public void setPush_type(int push_type) {
        this.push_type = push_type;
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

    public String getType_id() {
        return type_id;
    }

    public void setType_id(String type_id) {
        this.type_id = type_id;
    }

    public int getIm_type() {
        return im_type;
    }

    public void setIm_type(int im_type) {
        this.im_type = im_type;
    }

    /**
     * Maps a category and a sale type to an IM type code: land becomes 3 or 4, anything else
     * becomes 1 or 2, and the used deal type picks the higher number of each pair. For example,
     * ("housetype_land", "dealtype_used") gives 4, and ("housetype_flat", "x") gives 1. Both
     * arguments must be non-null, because equals is called on each of them.
     */
    public static int getType(String cate,String sellType){
        int res = 1;
        if (cate.equals("housetype_land")){
            if (sellType.equals("dealtype_used")){
                res = 4;
            }else {
                res = 3;
            }
        }else {
            if (sellType.equals("dealtype_used")){
                res = 2;
            }else {
                res = 1;
            }
        }
        return res;
    }

    /**
     * Base IM click: sets type "1", the clicked id and im_type, and sets is_type and type_id only
     * when they are non-empty.
     */
    public static void setIMClickPost(Activity activity, int id, String is_type, String type_id, int im_type){
        IMClickParams imClickParams = new IMClickParams();
        imClickParams.setType("1");
        imClickParams.setClicked_id(id);
        // Null or empty strings are skipped, so the field stays null rather than becoming an empty
        // string.
        if (!TextUtils.isEmpty(is_type)) {
            imClickParams.setIs_type(is_type);
        }
        if (!TextUtils.isEmpty(type_id)) {
            imClickParams.setType_id(type_id);
        }
        imClickParams.setIm_type(im_type);
        // Posts to the relative path "home/statistics". Every callback is empty, so both failures
        // and responses are dropped silently.
        MyEasyHttp.create(activity).addPostBean(imClickParams).addUrl("home/statistics").post(new EasyCallBack() {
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
     * Same as the base overload, but also records the source page and type, plus raw_type.
     */
    public static void setIMClickPost(Activity activity, int id, String is_type, String type_id,int im_type, int raw_type, int from_page_id, int from_type_id){
        IMClickParams imClickParams = new IMClickParams();
        imClickParams.setType("1");
        imClickParams.setClicked_id(id);
        if (!TextUtils.isEmpty(is_type)) {
            imClickParams.setIs_type(is_type);
        }
        if (!TextUtils.isEmpty(type_id)) {
            imClickParams.setType_id(type_id);
        }
        imClickParams.setIm_type(im_type);
        // The int page and type ids are stored as their decimal strings; for example, 12 becomes
        // "12".
        imClickParams.setFrom_page_id(String.valueOf(from_page_id));
        imClickParams.setFrom_type_id(String.valueOf(from_type_id));
        imClickParams.setRaw_type(raw_type);
        MyEasyHttp.create(activity).addPostBean(imClickParams).addUrl("home/statistics").post(new EasyCallBack() {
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
     * Same as the base overload, but also adds the arg_type, arg_value and arg_role triple.
     */
    public static void setIMClickPost(Activity activity, int id, String is_type, String type_id,int im_type, String argType, String ref_value, String arg_role){
        IMClickParams imClickParams = new IMClickParams();
        imClickParams.setType("1");
        // The arg fields are copied without an emptiness check, so empty strings are sent as they
        // are.
        imClickParams.setArg_type(argType);
        imClickParams.setArg_value(ref_value);
        imClickParams.setArg_role(arg_role);
        imClickParams.setClicked_id(id);
        if (!TextUtils.isEmpty(is_type)) {
            imClickParams.setIs_type(is_type);
        }
        if (!TextUtils.isEmpty(type_id)) {
            imClickParams.setType_id(type_id);
        }
        imClickParams.setIm_type(im_type);
        MyEasyHttp.create(activity).addPostBean(imClickParams).addUrl("home/statistics").post(new EasyCallBack() {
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
     * Builds a PhoneClickParams rather than an IMClickParams, so the body carries the phone-click
     * fields. Type and click id come from the caller instead of being fixed.
     */
    public static void setIMClickPost2(Activity activity, String clickId, String isType, String type, int id, String fromPageId, String fromTypeId){
        PhoneClickParams imClickParams = new PhoneClickParams();
        // Sets the token again from preferences just before sending.
        imClickParams.setToken(PreferenceUtil.getString("USERTOKEN_CURRENT", ""));
        imClickParams.setType(type);
        // Statistic type "2" separates IM clicks from phone clicks ("1") and WhatsApp clicks ("3")
        // on the same endpoint.
        imClickParams.setStatistic_type("2");
        imClickParams.setClick_id(clickId);
        imClickParams.setClicked_id(id);
        if (!TextUtils.isEmpty(isType)) {
            imClickParams.setIs_type(isType);
        }
        imClickParams.setFrom_page_id(fromPageId);
        imClickParams.setFrom_type_id(fromTypeId);
        // Absolute URL: the configured API base followed by "statistical/add", unlike the relative
        // "home/statistics" path.
        String postUrl = PreferenceManager.getInstance().getApiUrl() + "statistical/add";
        MyEasyHttp.create(activity).addPostBean(imClickParams).addUrl(postUrl).post(new EasyCallBack() {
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
     * Push-notification click: type "4", together with the push id and push type. No is_type or
     * type_id is sent.
     */
    public static void setPushClickPost(Activity activity, int id, int pushType, int pushId){
        IMClickParams imClickParams = new IMClickParams();
        imClickParams.setType("4");
        imClickParams.setPush_id(pushId);
        imClickParams.setClicked_id(id);
        imClickParams.setPush_type(pushType);
        MyEasyHttp.create(activity).addPostBean(imClickParams).addUrl("home/statistics").post(new EasyCallBack() {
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
