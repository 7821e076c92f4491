/*
 * Starts the camera so it writes a photo to a given path, and turns a returned image Uri into a
 * file path. openCamera creates the parent folders and passes a FileProvider Uri from API 24 on,
 * or a file Uri before that, as EXTRA_OUTPUT. uriConvertPath returns the path of file or
 * scheme-less Uris directly and otherwise queries the media _data column.
 */
package com.cydevex.estates.util;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * 调用相机拍照、把相册返回的 Uri 转为文件路径。
 */
public class CameraUtils {

    /**
     * 拍照保存到 path，结果回到 activity 的 onActivityResult(requestCode)。
     * 7.0 起经 FileProvider（授权名 包名 + ".FileProvider"）交给相机。
     */
    public static void openCamera(Activity activity, int requestCode, String path) {
        File file = new File(path);
        if (file.getParentFile() != null) file.getParentFile().mkdirs();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".FileProvider", file);
            // The camera app writes to the file through this content Uri, so it is granted both
            // read and write access to it.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * file: 直接取路径；content: 查询 _data 列，查不到返回 null。
     */
    public static String uriConvertPath(Context context, Uri uri) {
        if (uri == null) return null;
        // A null scheme is treated like file:, so a bare path parsed into a Uri comes back
        // unchanged.
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme()) || uri.getScheme() == null) {
            return uri.getPath();
        }
        String path = null;
        Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                // getColumnIndexOrThrow throws IllegalArgumentException if the provider does not
                // expose the _data column.
                path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
            }
            // The cursor is closed whether or not a row was found; no row or a null cursor leaves
            // path null.
            cursor.close();
        }
        return path;
    }
}
