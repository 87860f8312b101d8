/*
 * Converts a picture Uri into a file path, and encodes an image file as a Base64 JPEG string.
 */
package com.velbenia.jxedu.common.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

/**
 * 图片路径与编码
 */
public class PictureUtil {

    /**
     * Uri 转文件路径：file:// 取路径，content:// 查询 DATA 列
     */
    public static String getRealFilePath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        // A Uri with no scheme is treated as a plain file path.
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) {
            return uri.getPath();
        }
        String path = null;
        // Schemes other than file and content fall through and return null.
        if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            Cursor cursor = context.getContentResolver().query(uri,
                    new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    // If the provider has no DATA column, index is -1 and the path stays null.
                    if (index > -1) {
                        path = cursor.getString(index);
                    }
                }
                // The cursor is closed whether or not a row was found.
                cursor.close();
            }
        }
        return path;
    }

    /**
     * 读取图片文件，按 JPEG 编码为 Base64 字符串
     */
    public static String bitmapToBase64(String filePath) {
        Bitmap bitmap = BitmapFactory.decodeFile(filePath);
        // decodeFile returns null for a missing or undecodable file; that null is passed on
        // instead of an encoded string.
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The image is re-encoded as JPEG at quality 80 whatever its original format, so the
        // Base64 output is never the original file bytes.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        // NO_WRAP leaves out line breaks, so the result is one continuous string.
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
