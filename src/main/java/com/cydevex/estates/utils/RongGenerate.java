/*
 * Draws a one-letter placeholder avatar and keeps it as a PNG under the cache folder, so repeat
 * calls with the same id and letter return the stored file without redrawing. The file name hashes
 * the id plus the letter, and the background colour hashes the id alone.
 */
package com.cydevex.estates.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.text.TextUtils;

import com.cydevex.estates.MyApplication;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 聊天用户没有头像时生成默认头像：按用户id取底色，中间是昵称首字。
 */
public class RongGenerate {

    private static final int SIZE = 120;
    private static final int[] COLORS = {0xFFE57373, 0xFF64B5F6, 0xFF81C784, 0xFFFFB74D, 0xFF9575CD, 0xFF4DB6AC};

    /**
     * 生成（已生成时直接复用）头像 PNG，返回其 file:// 地址；写文件失败返回空串。
     */
    public static String generateDefaultAvatar(String name, String id) {
        // No name gives "#"; otherwise the first character is upper-cased, so "alice" gives "A".
        String letter = TextUtils.isEmpty(name) ? "#" : name.substring(0, 1).toUpperCase();
        // Without an id the letter serves as the key, so all such users share one file and one
        // colour per initial.
        String key = TextUtils.isEmpty(id) ? letter : id;
        File dir = new File(MyApplication.getContext().getCacheDir(), "avatar");
        dir.mkdirs();
        File file = new File(dir, Integer.toHexString((key + letter).hashCode()) + ".png");
        if (file.exists()) {
            return Uri.fromFile(file).toString();
        }
        Bitmap bitmap = Bitmap.createBitmap(SIZE, SIZE, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Taking abs after the modulo maps a negative hash into 0..5 as well.
        canvas.drawColor(COLORS[Math.abs(key.hashCode() % COLORS.length)]);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setTextSize(SIZE / 2f);
        paint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Shifting the baseline by half of ascent plus descent puts the glyph's vertical centre at
        // the bitmap centre.
        canvas.drawText(letter, SIZE / 2f, SIZE / 2f - (fm.ascent + fm.descent) / 2, paint);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return Uri.fromFile(file).toString();
        } catch (Exception e) {
            return "";
        } finally {
            bitmap.recycle();
        }
    }
}
