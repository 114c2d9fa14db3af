/*
 * Image helpers for picking and uploading photos. getSampleSizeBitmap decodes a file downsampled
 * to fit a bound. readPictureDegree and rotate turn a camera photo upright. saveSampleSizeBitmap
 * chains the bounded decode with a JPEG write to a temporary file.
 */
package com.rendabex.rc.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class MyBitmapUtils {

    /**
     * 按需要的宽高压缩读取图片：采样率取 2 的幂，使图片不超过 reqWidth x reqHeight
     */
    public static Bitmap getSampleSizeBitmap(String path, BitmapFactory.Options opts, int reqWidth,
            int reqHeight) {
        // The first pass reads only the image dimensions into opts. The caller's Options object is
        // changed and then reused for the real decode.
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, opts);
        int inSampleSize = 1;
        // Example: a 4000×3000 photo with a 1000×1000 bound tries sample sizes 1 and 2, then stops
        // at 4, which gives 1000×750.
        while (opts.outWidth / inSampleSize > reqWidth || opts.outHeight / inSampleSize > reqHeight) {
            inSampleSize *= 2;
        }
        opts.inSampleSize = inSampleSize;
        opts.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, opts);
    }

    /**
     * 读取照片的旋转角度（EXIF），返回 0、90、180 或 270
     */
    public static int readPictureDegree(String path, Context context) {
        try {
            ExifInterface exif = new ExifInterface(path);
            // A missing orientation tag counts as normal, and mirrored orientations also fall
            // through to 0.
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 旋转图片
     */
    public static Bitmap rotate(Bitmap bitmap, int degree) {
        // A zero angle returns the same object rather than a copy.
        if (degree == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        // The result has the rotated dimensions, so 90° turns 1000×750 into 750×1000; filtering
        // smooths the resampling.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * 把图片压缩到屏幕大小，另存为临时 JPEG 文件，返回该文件的路径（用完由调用者删除）
     */
    public static String saveSampleSizeBitmap(String path, int screenWidth, int screenHeight) {
        Bitmap bitmap = getSampleSizeBitmap(path, new BitmapFactory.Options(), screenWidth, screenHeight);
        // The file goes in the JVM temp directory with a millisecond timestamp in its name. The
        // path is returned even if writing failed.
        File file = new File(System.getProperty("java.io.tmpdir"),
                "upload_" + System.currentTimeMillis() + ".jpg");
        try {
            FileOutputStream out = new FileOutputStream(file);
            // Quality 100 keeps the JPEG at maximum quality, so any size saving comes only from
            // the downsampling.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file.getAbsolutePath();
    }
}
