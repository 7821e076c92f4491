/*
 * Asks the server whether this build needs replacing and, if so, opens the update prompt. update()
 * posts the installed version name as JSON. OkHttp answers on a worker thread, where the reply is
 * parsed, and the outcome is posted to a main-looper Handler, so the callback and startActivity
 * both run on the UI thread. A network error, an unparseable body, a status other than
 * BaseService.SUCCESS, a missing data object or a type outside 1 and 2 each end in failBack().
 */
package com.cydevex.estates.util.update;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.cydevex.estates.net.BaseService;
import com.cydevex.estates.net.CompassRealOkUtil;
import com.cydevex.estates.net.request.BanbenRequest;
import com.cydevex.estates.util.LogUtil;
import com.cydevex.estates.util.StringUtils;
import com.cydevex.estates.view.ui.UpdateDialogActivity;
import com.google.gson.Gson;

import org.json.JSONObject;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * 版本更新检查：把当前版本号发给后台（index/banben），
 * 返回 {status:1, data:{type, url, content}}，type 1 为强制更新、2 为可选更新、其他为无需更新。
 * 需要更新时打开 UpdateDialogActivity（强制更新不能取消）。结果在主线程回调。
 */
public class UpdateAPK {

    private final Context mContext;
    /**
     * The network callbacks run on another thread, so this class touches views, activities and the
     * caller's callback only through this main-looper handler.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public UpdateAPK(Context context) {
        this.mContext = context;
    }

    public void update(final UpdateCallBack callBack) {
        BanbenRequest request = new BanbenRequest();
        request.setBanben(StringUtils.getVersionName());
        CompassRealOkUtil.doPostJson(BaseService.BASE_URL_DEVELOP + BaseService.banben, new Gson().toJson(request), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.i("UpdateAPK--onFailure " + e.getMessage());
                mHandler.post(callBack::failBack);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String result = response.body().string();
                LogUtil.i("UpdateAPK--onResponse " + result);
                // These defaults survive any parse problem, and type 0 makes needUpdate false, so
                // a malformed reply is reported as no update.
                int type = 0;
                String url = "";
                String content = "";
                try {
                    JSONObject json = new JSONObject(result);
                    JSONObject data = json.optJSONObject("data");
                    if (json.optInt("status") == BaseService.SUCCESS && data != null) {
                        type = data.optInt("type");
                        url = data.optString("url");
                        content = data.optString("content");
                    }
                } catch (Exception e) {
                    LogUtil.e("UpdateAPK--" + e.getMessage());
                }
                // Only types 1 and 2 open the prompt; type 3, for example, or the default 0 goes
                // to failBack.
                final boolean needUpdate = type == 1 || type == 2;
                final int finalType = type;
                final String finalUrl = url;
                final String finalContent = content;
                mHandler.post(() -> {
                    if (needUpdate) {
                        Intent intent = new Intent(mContext, UpdateDialogActivity.class);
                        intent.putExtra("type", finalType);
                        intent.putExtra("downloadUrl", finalUrl);
                        intent.putExtra("updateContent", finalContent);
                        // A non-Activity context, such as the application, cannot start an
                        // activity without NEW_TASK; an Activity context keeps the prompt in its
                        // own task.
                        if (!(mContext instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mContext.startActivity(intent);
                        callBack.updateBack();
                    } else {
                        callBack.failBack();
                    }
                });
            }
        });
    }
}
