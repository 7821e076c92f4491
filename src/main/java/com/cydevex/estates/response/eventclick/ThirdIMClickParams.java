package com.cydevex.estates.response.eventclick;

import android.app.Activity;

import com.cydevex.estates.easyhttp.EasyCallBack;
import com.cydevex.estates.easyhttp.MyEasyHttp;

public class ThirdIMClickParams extends BaseEventClickParams {
    private String arg_type;
    private String arg_value;
    private String arg_role;
    private int push_id;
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
     * The caller chooses the statistic type; IMClickParams and PhoneClickParams fix that value
     * instead.
     */
    public static void setThirdIMClickPost(Activity activity, String clickType, String type, String infoId, String clickId, String fromPageId, String fromTypeId){
        ThirdIMClickParams imClickParams = new ThirdIMClickParams();
        // clickType is passed through unchecked, so a null stays null in the request.
        imClickParams.setStatistic_type(clickType);
        imClickParams.setType(type);
        // infoId must be a decimal integer string; for example, "123" becomes 123. A null, empty
        // or non-numeric value makes parseInt throw NumberFormatException before any request is
        // sent.
        imClickParams.setClicked_id(Integer.parseInt(infoId));
        imClickParams.setClick_id(clickId);
        imClickParams.setFrom_page_id(fromPageId);
        imClickParams.setFrom_type_id(fromTypeId);
        // Uses "statistical/add" as a relative path rather than prefixing it with the configured
        // API base, and ignores every callback result.
        MyEasyHttp.create(activity).addPostBean(imClickParams).addUrl("statistical/add").post(new EasyCallBack() {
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
