/*
 * Produces fresh cache paths for camera captures and shrinks images before upload. compressImage
 * reads only the bounds first and picks a power-of-two sample size. It then decodes once at that
 * size and writes a compress_-prefixed JPEG next to the source, keeping the original path whenever
 * decoding or writing fails.
 */
package com.cydevex.estates.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 拍照临时文件与上传前的压缩。
 */
public class FileUtilsNew {

    /** 压缩后长边不超过该像素 */
    private static final int MAX_SIDE = 1280;

    /**
     * 应用图片缓存目录下一个新的 jpg 路径（按时间命名，文件尚未建立）。
     */
    public static String getBitmapDiskFile(Context context) {
        File dir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        File folder = new File(dir, "images");
        folder.mkdirs();
        // Names use the current millisecond, so two calls within the same millisecond return the
        // same path.
        return new File(folder, System.currentTimeMillis() + ".jpg").getAbsolutePath();
    }

    /**
     * 缩小到长边不超过 MAX_SIDE 并以 JPEG 80 另存，返回新路径；解码或写入失败时返回原路径。
     */
    public static String compressImage(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sampleSize = 1;
        // Example: a 4000x3000 image tests 4000, then 2000, then 1000, which is at most 1280, so
        // sampleSize is 4 and the decoded long side is about 1000.
        while (Math.max(options.outWidth, options.outHeight) / sampleSize > MAX_SIDE) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) return path;
        File out = new File(new File(path).getParentFile(), "compress_" + new File(path).getName());
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
            return out.getAbsolutePath();
        } catch (Exception e) {
            LogUtil.e("compressImage--" + e.getMessage());
            return path;
        } finally {
            bitmap.recycle();
        }
    }
}
