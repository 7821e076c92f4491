/*
 * Builds and posts the "my publish" list requests for the release screen. Each call reads the
 * stored user token, fills a MyPublishRequest with a type ("demand" or "house") and the page taken
 * from the activity's currentPageDemand, and serializes it with Gson. It then posts the JSON to
 * the develop base URL plus the myPublish path, passing the OkHttp Callback through for the
 * response.
 */
package com.cydevex.estates.view;

import android.content.Context;

import com.cydevex.estates.net.BaseService;
import com.cydevex.estates.net.CompassRealOkUtil;
import com.cydevex.estates.request.member.MyPublishRequest;
import com.cydevex.estates.util.LogUtil;
import com.cydevex.estates.util.PreferenceUtil;
import com.google.gson.Gson;

import okhttp3.Callback;

public class ControlUserMyPublish {

    private Context mContext = null;
    private ActivityMyRelease mActivityMyRelease = null;

    /**
     * The activity is kept so the page number is read at request time, not copied here.
     */
    public ControlUserMyPublish(Context context, ActivityMyRelease activity_my_release) {
        mContext = context;
        mActivityMyRelease = activity_my_release;
    }

    public void getUserDemand(Callback callback) {
        LogUtil.i("getUserDemand------------ ");
        String myDemand = BaseService.BASE_URL_DEVELOP + BaseService.myPublish;
        MyPublishRequest myPublishRequest = new MyPublishRequest();
        myPublishRequest.setToken(PreferenceUtil.getString("USERTOKEN_CURRENT", ""));
        myPublishRequest.setType("demand");
        myPublishRequest.setPage("" + mActivityMyRelease.currentPageDemand);
        // Demand requests ask for 10 rows; the house request sets no row count.
        myPublishRequest.setRows("10");
        LogUtil.i("#####-" + new Gson().toJson(myPublishRequest));
        CompassRealOkUtil.doPostJson(myDemand, new Gson().toJson(myPublishRequest), callback);
    }

    public void getUserHouse(Callback callback) {
        LogUtil.i("getUserHouse------------ ");
        String myDemand = BaseService.BASE_URL_DEVELOP + BaseService.myPublish;
        MyPublishRequest myPublishRequest = new MyPublishRequest();
        myPublishRequest.setToken(PreferenceUtil.getString("USERTOKEN_CURRENT", ""));
        myPublishRequest.setType("house");
        myPublishRequest.setPage("" + mActivityMyRelease.currentPageDemand);
        LogUtil.i("#####-" + new Gson().toJson(myPublishRequest));
        CompassRealOkUtil.doPostJson(myDemand, new Gson().toJson(myPublishRequest), callback);
    }

}
