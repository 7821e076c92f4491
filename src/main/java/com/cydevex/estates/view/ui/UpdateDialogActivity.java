/*
 * Shows update notes passed in the launching intent. Once storage permission is granted, it
 * downloads an APK into an "update" folder on external storage, shows progress as megabytes and a
 * percentage, and then opens the system installer on the file. Progress flows from the download
 * callbacks through setMax and setProgressV into the bar; each change posts a message to
 * mViewUpdateHandler, which redraws both texts from the bar's current values. An intent "type" of
 * 1 hides the cancel button, and onKeyDown consumes back presses. onDestroy cancels the download
 * and drops queued redraw messages.
 */
package com.cydevex.estates.view.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;

import com.cydevex.estates.R;
import com.cydevex.estates.util.LogUtil;
import com.cydevex.estates.util.StatusBarUtil;
import com.cydevex.estates.view.base.activity.BaseEventActivity;
import com.cydevex.estates.widget.dwidget.DefaultDialog;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.DownloadProgressCallBack;
import com.zhouyou.http.exception.ApiException;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.text.NumberFormat;
import java.util.List;

/**
 * @Package com.cydevex.estates.view.ui
 * @ClassName: UpdateDialogActivity
 * @Description: 版本更新
 */
public class UpdateDialogActivity extends BaseEventActivity {

    @BindView(R.id.tv_count)
    TextView tv_count;
    @BindView(R.id.tv_update)
    TextView tv_update;
    @BindView(R.id.tv_cancel)
    TextView tv_cancel;
    @BindView(R.id.progress)
    ProgressBar mProgress;
    @BindView(R.id.progress_number)
    TextView mProgressNumber;
    @BindView(R.id.progress_percent)
    TextView mProgressPercent;
    @BindView(R.id.progress_message)
    TextView mProgressMessage;
    @BindView(R.id.lin_d)
    LinearLayout lin;
    @BindView(R.id.lin_operating)
    LinearLayout linOperating;
    @BindView(R.id.tv_again_o)
    TextView tvAgain;

    /**
     * Read once from the intent; 1 means cancel is never offered, including after a download
     * error.
     */
    private int type;
    private String downloadUrl, updateContent;
    private Context mContext;
    private Handler mViewUpdateHandler;
    private NumberFormat mProgressPercentFormat;
    /**
     * Null until initFormats runs; while null, the handler shows an empty number text.
     */
    private String mProgressNumberFormat;
    /**
     * Holds the maximum only while mProgress is null; otherwise the bar itself keeps it.
     */
    private int mMax;
    /**
     * Kept so onDestroy can cancel a download still in progress.
     */
    private Disposable mDownloadDisposable;

    @Override
    protected void initView() {
        mContext = this;

        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null);
        final Intent intent = getIntent();

        type = intent.getIntExtra("type", 0);
        downloadUrl = intent.getStringExtra("downloadUrl");
        updateContent = intent.getStringExtra("updateContent");

        // The update notes are the first thing shown and are hidden once the download starts.
        tv_count.setText(updateContent);

        if (type != 1) {
            tv_cancel.setVisibility(View.VISIBLE);
        } else {
            tv_cancel.setVisibility(View.GONE);
        }

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        tv_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestPermission(downloadUrl);
            }
        });

        // The message content is ignored, and each message re-reads the bar's progress and max, so
        // a backlog of messages still shows the latest state. For example, progress 5242880 and
        // max 10485760 give "5.00M/10.00M" and "50%".
        mViewUpdateHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                final int progress = mProgress.getProgress();
                final int max = mProgress.getMax();
                // 字节换算为MB
                Double progB = Double.valueOf(progress) / 1048576.0;
                Double maxB = Double.valueOf(max) / 1048576.0;

                if (UpdateDialogActivity.this.mProgressNumberFormat != null) {
                    String format = UpdateDialogActivity.this.mProgressNumberFormat;
                    mProgressNumber.setText(String.format(format, progB, maxB));
                } else {
                    mProgressNumber.setText("");
                }
                if (mProgressPercentFormat != null) {
                    // A ratio from 0 to 1; the percent format multiplies it by 100 and, with no
                    // fraction digits, rounds it, so 0.333 shows as "33%".
                    double percent = (double) progress / (double) max;
                    SpannableString tmp = new SpannableString(mProgressPercentFormat.format(percent));
                    // Bolds the whole percentage text.
                    tmp.setSpan(new StyleSpan(Typeface.BOLD), 0, tmp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mProgressPercent.setText(tmp);
                } else {
                    mProgressPercent.setText("");
                }
                // Returning false lets the Handler also run its own handleMessage.
                return false;
            }
        });
    }


    /**
     * 请求权限
     */
    private void requestPermission(final String downloadUrl) {
        // If storage permission is already granted, the download starts at once and the library
        // request is skipped.
        if (XXPermissions.isHasPermission(mContext, "android.permission.WRITE_EXTERNAL_STORAGE")) {
            downLoadAPK(downloadUrl);
        } else {
            XXPermissions.with((Activity) mContext)
                    .permission("android.permission.WRITE_EXTERNAL_STORAGE")
                    .request(new OnPermission() {
                        @Override
                        public void hasPermission(List<String> granted, boolean isAll) {
                            // A partial grant asks again, and a full grant downloads only when the
                            // URL is non-null.
                            if (isAll) {
                                if (downloadUrl != null) {
                                    downLoadAPK(downloadUrl);
                                    LogUtil.i("showUpdateDialogOnSuccessParams:开始更新...");
                                }
                            } else {
                                // 重新申请权限
                                requestPermission(downloadUrl);
                            }
                        }

                        @Override
                        public void noPermission(List<String> denied, boolean isNever) {
                            // A permanent denial shows a dialog pointing to settings; any other
                            // denial asks again, which repeats until the user grants or picks
                            // never-ask.
                            if (isNever) {
                                DefaultDialog.showPermissionDialog(mContext, R.string.str_storage_permission, R.string.userinfo_setting_title, R.string.app_cancel);
                            } else {
                                // 重新申请权限
                                requestPermission(downloadUrl);
                            }
                        }
                    });
        }
    }

    /**
     * 下载APK
     */
    private void downLoadAPK(String downloadUrl) {
        // Switches the screen from the prompt to the progress area. initFormats must run before
        // the first progress message so the number and percent texts are not blank.
        linOperating.setVisibility(View.VISIBLE);
        initFormats();
        tv_cancel.setVisibility(View.GONE);
        tv_update.setVisibility(View.GONE);
        tv_count.setVisibility(View.GONE);
        lin.setVisibility(View.VISIBLE);

        // Saves the file as compass.apk under the update folder at the external storage root, and
        // keeps the returned Disposable for cancellation.
        mDownloadDisposable = EasyHttp.downLoad(downloadUrl)
                .savePath(Environment.getExternalStorageDirectory() + "/update/")
                .saveName("compass.apk")
                .execute(new DownloadProgressCallBack<String>() {
                    @Override
                    public void onStart() {
                        setProgressV(0);
                        setMessage(mContext.getString(R.string.string_splash_update_downloading));
                        LogUtil.i("setDownLoadOnSuccess:开始下载...");
                    }

                    @Override
                    public void update(long bytesRead, long contentLength, boolean done) {
                        LogUtil.i("setDownLoadOnSuccess:正在下载bytesRead..." + bytesRead);
                        LogUtil.i("setDownLoadOnSuccess:正在下载contentLength..." + contentLength);
                        // The max is set before the progress on every callback, so the bar's range
                        // covers the reported byte count before the value is applied.
                        setMax((int) contentLength);
                        setProgressV((int) bytesRead);
                    }

                    @Override
                    public void onComplete(final String path) {
                        LogUtil.i("setDownLoadOnSuccess:" + path);
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);

                        Uri photoURI;
                        // On Android 7.0 and later, a file URI is replaced by a FileProvider
                        // content URI, and read and write grants are added so the installer can
                        // open it.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {// 说明系统为7.0以上
                            /*
                             *第二个参数需要和mainfest文件中provider节点的authorities保持一致
                             */
                            photoURI = FileProvider.getUriForFile(mContext,
                                    "com.cydevex.estates.FileProvider", new File(path));

                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);//添加这一句表示对目标应用临时授权该Uri所代表的文件
                            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                            LogUtil.i("setDownLoadOnSuccess:下载成功...");
                            // On Android 8.0 and later, startInstallPermissionSettingActivity is
                            // called when this app cannot request package installs; the installer
                            // intent is started afterwards either way.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                boolean b = mContext.getPackageManager().canRequestPackageInstalls();
                                if (!b) {
                                    startInstallPermissionSettingActivity();
                                }
                            }
                        } else {
                            photoURI = Uri.fromFile(new File(path));
                            LogUtil.i("setDownLoadOnSuccess:下载成功...？？？");
                        }
                        intent.setDataAndType(photoURI,
                                "application/vnd.android.package-archive");
                        // NEW_TASK is added because the intent is started through a Context
                        // reference.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mContext.startActivity(intent);

                        // Shows a retry button that rebuilds the same install intent for the same
                        // path, letting the user reopen the installer after leaving it.
                        tvAgain.setVisibility(View.VISIBLE);
                        tvAgain.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent();
                                intent.setAction(Intent.ACTION_VIEW);

                                Uri photoURI;
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {// 说明系统为7.0以上
                                    /*
                                     *第二个参数需要和mainfest文件中provider节点的authorities保持一致
                                     */
                                    photoURI = FileProvider.getUriForFile(mContext,
                                            "com.cydevex.estates.FileProvider", new File(path));

                                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);//添加这一句表示对目标应用临时授权该Uri所代表的文件
                                    intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                                    LogUtil.i("setDownLoadOnSuccess:下载成功...");
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                        boolean b = mContext.getPackageManager().canRequestPackageInstalls();
                                        if (!b) {
                                            startInstallPermissionSettingActivity();
                                        }
                                    }
                                } else {
                                    photoURI = Uri.fromFile(new File(path));
                                    LogUtil.i("setDownLoadOnSuccess:下载成功...？？？");
                                }
                                intent.setDataAndType(photoURI,
                                        "application/vnd.android.package-archive");
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                mContext.startActivity(intent);
                            }
                        });


                    }

                    @Override
                    public void onError(ApiException e) {
                        LogUtil.i("setDownLoadOnError:" + e.getCause() + "  " + e.getMessage());
                        setMessage(e.getMessage());
                        tv_update.setVisibility(View.VISIBLE);
                        if (type != 1) {
                            tv_cancel.setVisibility(View.VISIBLE);
                        }
                    }
                });

    }

    /**
     * The redraw runs on the looper of the thread that built the handler in initView, not in the
     * caller's stack.
     */
    private void onProgressChanged() {
        mViewUpdateHandler.sendEmptyMessage(0);
    }

    /**
     * Reads from the bar when it is bound and falls back to mMax otherwise.
     */
    public int getMax() {
        if (mProgress != null) {
            return mProgress.getMax();
        }
        return mMax;
    }

    /**
     * With a bound bar the new max is applied and a redraw is queued; without one, the value is
     * only stored in mMax.
     */
    public void setMax(int max) {
        if (mProgress != null) {
            mProgress.setMax(max);
            onProgressChanged();
        } else {
            mMax = max;
        }
    }

    private void initFormats() {
        // Two floating values, each with two decimals and an "M" suffix, for downloaded and total
        // megabytes.
        mProgressNumberFormat = "%1.2fM/%2.2fM";
        mProgressPercentFormat = NumberFormat.getPercentInstance();
        mProgressPercentFormat.setMaximumFractionDigits(0);
    }

    public void setMessage(CharSequence message) {
        if (mProgressMessage != null) {
            mProgressMessage.setText(message);
        }
    }

    /**
     * Unlike setMax, this writes straight to the bar and then queues a redraw.
     */
    public void setProgressV(int value) {
        mProgress.setProgress(value);
        onProgressChanged();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onMultiClick(View v) {

    }

    @Override
    protected int setContentView() {
        return R.layout.dialog_version_update;
    }

    private void startInstallPermissionSettingActivity() {
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected void onDestroy() {
        // Cancels the download and removes pending messages so that neither touches views after
        // the activity is gone.
        EasyHttp.cancelSubscription(mDownloadDisposable);
        mViewUpdateHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The first back press, with repeat count 0, is consumed, so back never closes this
        // screen; only repeats from a held key reach the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
