/*
 * Static factories that build requests for MyEasyHttp. Endpoint builders return PostRequest
 * objects for the path plus the configParams suffix, to be executed later, for example through
 * MyEasyHttp.addRequest. Upload builders also attach files as multipart parameters together with
 * prefix and name fields. The HashMap builders make parameter beans for addPostBean, most of them
 * carrying the stored user token.
 */
package com.cydevex.estates.easyhttp;

import android.text.TextUtils;

import com.cydevex.estates.net.BaseService;
import com.cydevex.estates.request.BaseRequest;
import com.cydevex.estates.util.PreferenceUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.body.UIProgressResponseCallBack;
import com.zhouyou.http.request.PostRequest;

import java.io.File;
import java.util.HashMap;
import java.util.List;

public class MyEasyRequest {

    /**
     * Every endpoint path here, and every URL in MyEasyHttp, gets this string appended.
     * getSearchPlaceholder adds "&return_one=0" right after it, so the extra parameter joins its
     * query.
     */
    public static String configParams(){
        return BaseRequest.getInstance().getBaseUrl();
    }

    /**
     * Same as configParams but reads BaseRequest's getBaseUrl2 value.
     */
    public static String configParams2(){
        return BaseRequest.getInstance().getBaseUrl2();
    }


//===app配置===
    public static PostRequest getAppConfig(){
        // EasyHttp.post only builds the request; nothing is sent until execute is called on the
        // returned PostRequest.
        return EasyHttp.post(BaseService.getAppConfig+configParams());
    }

public static PostRequest getDemandTigger(){
    return EasyHttp.post(BaseService.getDemandTrigger+configParams());
}
//===app切换站点===
    public static PostRequest getSwitchSite(){
        return EasyHttp.post("index/switchSite"+configParams());
    }

//===应用配置===
    public static PostRequest getSiteConfig(){
        return EasyHttp.post("index/siteConfig"+configParams());
    }


    public static PostRequest getSearchPlaceholder(){
        // The only endpoint here with an extra query parameter, added after the configParams
        // suffix.
        return EasyHttp.post(BaseService.getSearchPlaceholder+configParams()+"&return_one=0");
    }

   //===首页===

    //首页轮播图
    public static PostRequest newsTopImg(){
        // The home-screen builders below all follow the same pattern and differ only in the
        // endpoint path.
        return EasyHttp.post("home/getNewsRange"+configParams());
    }

    public static PostRequest homeOneAverage(){
        return EasyHttp.post("home/getAverage"+configParams());
    }

    public static PostRequest homePopAdv(){
        return EasyHttp.post("pop_up_adv/getPopUpAdv"+configParams());
    }

    /*
    首页光标图
     */
    public static PostRequest homeCursorImg(){
        return EasyHttp.post("home/getHeadAdv"+configParams());
    }

    public static PostRequest homeTwoHouseTheme(){
        return EasyHttp.post("home/getRentTheme"+configParams());
    }

    public static  PostRequest homeThreeDealData(){
        return EasyHttp.post("home/buyTransaction"+configParams());
    }

    public static  PostRequest homeFourData(){
        return EasyHttp.post("home/getHomeDev"+configParams());
    }

    public static PostRequest homeFiveServiceData(){
        return EasyHttp.post("home/getAgentRange"+configParams());
    }



    /*
    多文件上传，post请求
     */
    public static PostRequest imgDatas(List<File> files) {
        UIProgressResponseCallBack progressCallBack = new UIProgressResponseCallBack() {
            @Override
            public void onUIResponseProgress(long bytesRead, long contentLength, boolean done) {
                long progress = bytesRead * 100 / contentLength;
            }
        };
        PostRequest postRequest = EasyHttp.post(BaseService.upload+configParams())
                .params("prefix","houseinfo/")
                .params("name","android_compass_img")
                .addFileParams("android_compass_img", files, progressCallBack);
        return postRequest;

    }


    /**
     * Adds each file as its own android_compass_img part, in list order. With an empty list, only
     * the prefix and name fields are sent.
     */
    public static PostRequest imgData(List<File> files){
        UIProgressResponseCallBack progressCallBack = new UIProgressResponseCallBack() {
            @Override
            public void onUIResponseProgress(long bytesRead, long contentLength, boolean done) {
                long progress = bytesRead * 100 / contentLength;
            }
        };
        PostRequest postRequest = EasyHttp.post(BaseService.upload+configParams())
                .params("prefix","houseinfo/")
                .params("name","android_compass_img");
        for(File f:files){
            postRequest.params("android_compass_img", f,progressCallBack);
        }
        return postRequest;
    }

    /**
     * retryCount(0) stops the library from automatically resending a failed upload of the file.
     */
    public static PostRequest imgData(File file){
        UIProgressResponseCallBack progressCallBack = new UIProgressResponseCallBack() {
            @Override
            public void onUIResponseProgress(long bytesRead, long contentLength, boolean done) {
                long progress = bytesRead * 100 / contentLength;
            }
        };
        PostRequest postRequest = EasyHttp.post(BaseService.upload+configParams())
                .params("prefix","houseinfo/")
                .params("name","android_compass_img")
                .params("android_compass_img", file,progressCallBack);
        postRequest.retryCount(0);//重试次数
        return postRequest;
    }

    /**
     * Same as imgData(File) except for the complaint/ prefix.
     */
    public static PostRequest imgData2(File file){
        UIProgressResponseCallBack progressCallBack = new UIProgressResponseCallBack() {
            @Override
            public void onUIResponseProgress(long bytesRead, long contentLength, boolean done) {
                long progress = bytesRead * 100 / contentLength;
            }
        };
        PostRequest postRequest = EasyHttp.post(BaseService.upload+configParams())
                .params("prefix","complaint/")
                .params("name","android_compass_img")
                .params("android_compass_img", file,progressCallBack);
        postRequest.retryCount(0);//重试次数
        return postRequest;
    }
    /*
      头像上传
     */
    public static PostRequest avatarData(File file){
        UIProgressResponseCallBack progressCallBack = new UIProgressResponseCallBack() {
            @Override
            public void onUIResponseProgress(long bytesRead, long contentLength, boolean done) {
                long progress = bytesRead * 100 / contentLength;
            }
        };
        PostRequest postRequest = EasyHttp.post(BaseService.upload+configParams())
                .params("prefix","headimg/")
                .params("name","userHeader")
                .params("userHeader", file,progressCallBack);
        postRequest.retryCount(0);//重试次数
        return postRequest;
    }

    //===house
    public static HashMap<String,String> downRelease(int id,String houseName){
        HashMap<String,String> params= new HashMap<String, String>();
        params.put("house_id",id+"");
        params.put("token", PreferenceUtil.getString("USERTOKEN_CURRENT",""));
        params.put("house_name",houseName);

        return params;
    }

    /**
     * The same map as isGetHouse(String) plus a type entry, with the int id converted to text.
     */
    public static HashMap<String,String> isGetHouse(int id,String type){
        HashMap<String,String> params= new HashMap<String, String>();
        params.put("id",id+"");
        params.put("token",PreferenceUtil.getString("USERTOKEN_CURRENT",""));
        params.put("type",type);

        return params;
    }

    public static HashMap<String,String> isGetHouse(String id){
        HashMap<String,String> params= new HashMap<String, String>();
        params.put("id",id);
        params.put("token",PreferenceUtil.getString("USERTOKEN_CURRENT",""));

        return params;
    }



    //===搜索接口===
    public static HashMap<String,String> houseParams(String searchType,int page,String house_name,
                                                     String minRoom,String maxRoom,String minPrice,
                                                     String maxPrice,String cityKey,String landMarkKey){
        HashMap<String,String> params= new HashMap<String, String>();
        params.put("token",PreferenceUtil.getString("USERTOKEN_CURRENT",""));
        params.put("search_type",searchType);
        params.put("page",String.valueOf(page));
        params.put("house_name",house_name);
        params.put("min_room",minRoom);
        params.put("max_room",maxRoom);
        params.put("min_price",minPrice);
        params.put("max_price",maxPrice);

        String[] cityNames=cityKey.split(",");
        for (String cityName:cityNames){
            if (!TextUtils.isEmpty(cityName)){
                // The first non-empty piece creates the entry; later pieces are appended after a
                // comma.
                params.put("city_name",params.containsKey("city_name")?params.get("city_name")+","+cityName:cityName);
            }
        }

        String[] landNames=landMarkKey.split(",");
        for (String landName:landNames){
            if (!TextUtils.isEmpty(landName)){
                params.put("landmark",params.containsKey("landmark")?params.get("landmark")+","+landName:landName);
            }
        }

        return params;

    }


    /*
      退出登录参数
     */
    public static HashMap<String,String> logoutParams(){
        HashMap<String,String> params= new HashMap<String, String>();
        params.put("type","1");
        params.put("token",PreferenceUtil.getString("USERTOKEN_CURRENT",""));
        params.put("cid",PreferenceUtil.getString("UNIQUEIDS",""));
        return params;
    }

}
