/*
 * Builds photo file paths under an app DCIM folder, preferring external app storage and falling
 * back to internal storage.
 */
package com.cydevex.estates.util;

import android.os.Environment;

import com.cydevex.estates.MyApplication;

import java.io.File;

/**
 * 应用相册目录下的文件。
 */
public class FileUtils {

    /** 下载、保存的照片所在子目录 */
    public static final String PATH_PHOTOGRAPH = "photograph";

    /**
     * 应用外部存储 DCIM/dir 下名为 name 的文件（目录不存在时建立），外部存储不可用时落在内部目录。
     */
    public static File getDCIMFile(String dir, String name) {
        File root = MyApplication.getContext().getExternalFilesDir(Environment.DIRECTORY_DCIM);
        if (root == null) {
            root = new File(MyApplication.getContext().getFilesDir(), Environment.DIRECTORY_DCIM);
        }
        File folder = new File(root, dir);
        // mkdirs also returns false when the folder already exists, so its result says nothing
        // here, and the file itself is not created.
        folder.mkdirs();
        return new File(folder, name);
    }
}
