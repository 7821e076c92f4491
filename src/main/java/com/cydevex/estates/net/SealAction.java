/*
 * Posts a request built from the given user id on the shared client and blocks until the reply
 * arrives, then turns the body into a GetUserInfoByIdResponse. A transport failure or a non-2xx
 * status surfaces as the checked HttpException.
 */
package com.cydevex.estates.net;

import android.content.Context;

import com.cydevex.estates.net.http.HttpException;
import com.cydevex.estates.net.response.GetUserInfoByIdResponse;
import com.cydevex.estates.request.rong.GetUserRongInfoRequest;
import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 聊天相关的同步请求，在后台线程（doInBackground）中调用。
 */
public class SealAction {

    private final Context mContext;

    public SealAction(Context context) {
        this.mContext = context;
    }

    /**
     * 按融云用户id取昵称和头像（rong/getUserInfo），返回 {code, result{id, nickname, portraitUri}}。
     */
    public GetUserInfoByIdResponse getUserInfoById(String userid) throws HttpException {
        GetUserRongInfoRequest request = new GetUserRongInfoRequest();
        request.setRongcloud(userid);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(request));
        Request httpRequest = new Request.Builder().url(BaseService.BASE_URL_DEVELOP + BaseService.getUserRongInfo).post(body).build();
        // The call runs synchronously on CompassRealOkUtil's client, so that client's timeouts
        // apply, and CompassRealOkUtil.cancelAll also aborts it as an IOException wrapped below.
        // try-with-resources closes the response on every path.
        try (Response response = CompassRealOkUtil.getInstance().newCall(httpRequest).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                throw new HttpException("getUserInfoById http " + response.code());
            }
            // The body can be read only once. A malformed body throws Gson's unchecked
            // JsonSyntaxException, which is not turned into HttpException.
            return new Gson().fromJson(response.body().string(), GetUserInfoByIdResponse.class);
        } catch (IOException e) {
            throw new HttpException(e);
        }
    }
}
