/*
 * Downloads an installer from the first URL given to execute and saves it as update.apk. It uses
 * the app's external downloads folder, or the internal files folder when that is unavailable, and
 * reports percent progress to the supplied dialog. On the UI thread it then dismisses the dialog.
 * A null result shows a network error toast; otherwise it opens the system installer with a
 * FileProvider Uri from API 24 on, or a file Uri before that.
 */
package com.cydevex.estates.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;

import androidx.core.content.FileProvider;

import com.cydevex.estates.R;
import com.cydevex.estates.net.CompassRealOkUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import okhttp3.Request;
import okhttp3.Response;

/**
 * 下载新版本安装包：进度显示在传入的对话框（0~100），完成后关闭对话框并打开安装界面。
 */
public class DownloadAPKUtil extends AsyncTask<String, Integer, File> {

    private final Context mContext;
    private final ProgressDialog mDialog;

    public DownloadAPKUtil(Context context, ProgressDialog dialog) {
        this.mContext = context;
        this.mDialog = dialog;
    }

    @Override
    protected File doInBackground(String... urls) {
        File dir = mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) dir = mContext.getFilesDir();
        dir.mkdirs();
        // The file name is fixed, so each download overwrites the previous one.
        File apk = new File(dir, "update.apk");
        Request request = new Request.Builder().url(urls[0]).build();
        try (Response response = CompassRealOkUtil.getInstance().newCall(request).execute()) {
            // A non-2xx status or a missing body returns null, which onPostExecute reports as a
            // network error.
            if (!response.isSuccessful() || response.body() == null) return null;
            long total = response.body().contentLength();
            try (InputStream in = response.body().byteStream(); FileOutputStream out = new FileOutputStream(apk)) {
                byte[] buf = new byte[8192];
                long done = 0;
                int len;
                while ((len = in.read(buf)) != -1) {
                    out.write(buf, 0, len);
                    done += len;
                    // Progress is published only when the length is known, since contentLength is
                    // -1 otherwise. Example: 3,000,000 of 12,000,000 bytes gives 25.
                    if (total > 0) publishProgress((int) (done * 100 / total));
                }
            }
            return apk;
        } catch (Exception e) {
            // Any failure, such as a bad URL, a network drop or a disk error, is logged and turned
            // into null.
            LogUtil.e("DownloadAPKUtil--" + e.getMessage());
            return null;
        }
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        mDialog.setProgress(values[0]);
    }

    @Override
    protected void onPostExecute(File apk) {
        mDialog.dismiss();
        if (apk == null) {
            ToastUtil.showToast(mContext, R.string.notice_network_error);
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK lets the install screen start even when mContext is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".FileProvider", apk);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(apk);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        mContext.startActivity(intent);
    }
}
