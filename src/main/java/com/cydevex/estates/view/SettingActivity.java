/*
 * Builds the settings screen from its layout. Each row's click goes to onMultiClick, which opens
 * another screen, clears Glide's caches or logs out. initData shows the size of the image disk
 * cache, which clearCache later resets to zero.
 */
package com.cydevex.estates.view;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cydevex.estates.R;
import com.cydevex.estates.easyhttp.EasyCallBack;
import com.cydevex.estates.easyhttp.MyEasyHttp;
import com.cydevex.estates.easyhttp.MyEasyRequest;
import com.cydevex.estates.util.StringUtils;
import com.cydevex.estates.util.ToastUtil;
import com.cydevex.estates.view.base.activity.BaseEventActivity;
import com.cydevex.estates.view.ui.SelectUrlActivity;
import com.cydevex.estates.view.ui.WebViewActivity;

import java.io.File;

/**
 * Settings from the Mine tab: language, currency, site, account and security, clearing the image
 * cache, the about / terms / privacy pages, the version, and logging out.
 */
public class SettingActivity extends BaseEventActivity {
    private TextView tv_cache_size;

    @Override
    protected int setContentView() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.text_title_middle)).setText(R.string.setting_page_title);
        ((TextView) findViewById(R.id.tv_version)).setText(StringUtils.getVersionName());
        tv_cache_size = findViewById(R.id.tv_cache_size);
        // Every id here must exist in the layout, because findViewById's result is used without a
        // null check. A click on any of them reaches onMultiClick.
        int[] rows = {R.id.img_back_left, R.id.rel_language, R.id.rel_currency, R.id.rel_site, R.id.rel_account,
                R.id.rel_clear_cache, R.id.rel_about, R.id.rel_terms, R.id.rel_privacy, R.id.tv_logout};
        for (int id : rows) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    protected void initData() {
        // The account row and logout only make sense with a stored token (isLoggedOut() is true
        // without one).
        findViewById(R.id.rel_account).setVisibility(isLoggedOut() ? View.GONE : View.VISIBLE);
        findViewById(R.id.tv_logout).setVisibility(isLoggedOut() ? View.GONE : View.VISIBLE);
        // dirSize returns bytes, and 1048576 is 1024 × 1024, so 5,242,880 bytes shows as 5.0M.
        tv_cache_size.setText(String.format("%.1fM", dirSize(new File(getCacheDir(), "image_manager_disk_cache")) / 1048576f));
    }

    @Override
    protected void onMultiClick(View v) {
        int id = v.getId();
        if (id == R.id.img_back_left) {
            finish();
        } else if (id == R.id.rel_language) {
            intent(ActivityChooseLanguage.class);
        } else if (id == R.id.rel_currency) {
            intent(ActivityCurrencySwitch.class);
        } else if (id == R.id.rel_site) {
            intent(SelectUrlActivity.class);
        } else if (id == R.id.rel_account) {
            intent(ActivityAcount.class);
        } else if (id == R.id.rel_clear_cache) {
            clearCache();
        } else if (id == R.id.rel_about) {
            // The three pages differ only by the fixed type string handed to WebViewActivity.
            openPage("关于我们");
        } else if (id == R.id.rel_terms) {
            openPage("服务协议");
        } else if (id == R.id.rel_privacy) {
            openPage("隐私协议");
        } else if (id == R.id.tv_logout) {
            logout();
        }
    }

    private void openPage(String type) {
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("type", type);
        startActivity(intent);
    }

    /** Glide's disk cache is cleared off the main thread, its memory cache on it. */
    private void clearCache() {
        // Glide rejects clearMemory off the main thread and clearDiskCache on it, so the disk
        // clear needs its own thread.
        Glide.get(this).clearMemory();
        new Thread(() -> {
            Glide.get(getApplicationContext()).clearDiskCache();
            // The label and toast touch views, so they go back to the main thread once the disk
            // clear is done.
            runOnUiThread(() -> {
                tv_cache_size.setText("0.0M");
                ToastUtil.showToast(this, getString(R.string.setting_clear_cache_success));
            });
        }).start();
    }

    /**
     * Adds up file lengths recursively through subfolders. A missing folder, or one that cannot be
     * listed, counts as 0.
     */
    private long dirSize(File dir) {
        long size = 0;
        File[] files = dir.listFiles();
        if (files != null) {
            for (File f : files) {
                size += f.isDirectory() ? dirSize(f) : f.length();
            }
        }
        return size;
    }

    /** index/logout, then the local session is dropped and the login page opens. */
    private void logout() {
        // All four callbacks are empty, so neither the server's reply nor a failure changes
        // anything here.
        MyEasyHttp.create(this).addUrl("index/logout").addPostBean(MyEasyRequest.logoutParams()).post(new EasyCallBack() {
            @Override
            public void onSuccess(String result) {
            }

            @Override
            public void noDataSuccess(String result) {
            }

            @Override
            public void onExceptionError(Exception e) {
            }

            @Override
            public void onFail(Exception e) {
            }
        });
        // Called right after the request is posted, without waiting for any callback.
        resetLogin();
    }
}
