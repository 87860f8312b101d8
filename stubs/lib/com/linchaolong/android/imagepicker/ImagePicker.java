// Stand-in for the image picker library's ImagePicker (com.linchaolong.android.imagepicker), written from this app's calls.
package com.linchaolong.android.imagepicker;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;

import com.linchaolong.android.imagepicker.cropper.CropImage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;

/**
 * 从相册或相机取图，可选在进程内按 {@link CropImage.ActivityBuilder} 居中裁剪。
 * 宿主 Activity 需把 onActivityResult / onRequestPermissionsResult 转给本类。
 * Android 7+ 拍照的输出文件经 FileProvider 共享，authority 为 "包名.fileprovider"。
 */
public class ImagePicker {

    private static final int REQUEST_PICK = 0x2A01;
    private static final int REQUEST_CAMERA = 0x2A02;
    private static final int REQUEST_PERMISSION = 0x2A03;
    /** 裁剪前解码的最大边长 */
    private static final int MAX_DECODE_SIDE = 2048;

    private String title;
    private boolean cropImage;
    private Callback callback;
    private File cameraFile;

    /** 取图回调 */
    public interface Callback {
        void onPickImage(Uri imageUri);

        void onCropImage(Uri imageUri);

        void cropConfig(CropImage.ActivityBuilder builder);

        void onPermissionDenied(int requestCode, String[] permissions, int[] grantResults);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCropImage(boolean cropImage) {
        this.cropImage = cropImage;
    }

    public void startGallery(Activity activity, Callback callback) {
        this.callback = callback;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        start(activity, Intent.createChooser(intent, title), REQUEST_PICK);
    }

    public void startCamera(Activity activity, Callback callback) {
        this.callback = callback;
        if (needsPermission(activity, Manifest.permission.CAMERA)) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, REQUEST_PERMISSION);
            return;
        }
        openCamera(activity);
    }

    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_PERMISSION || callback == null) return;
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) granted &= result == PackageManager.PERMISSION_GRANTED;
        if (granted) {
            openCamera(activity);
        } else {
            callback.onPermissionDenied(requestCode, permissions, grantResults);
        }
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        if (callback == null || resultCode != Activity.RESULT_OK) return;
        Uri uri;
        if (requestCode == REQUEST_PICK) {
            uri = data == null ? null : data.getData();
        } else if (requestCode == REQUEST_CAMERA) {
            uri = cameraFile == null ? null : Uri.fromFile(cameraFile);
        } else {
            return;
        }
        if (uri == null) return;
        callback.onPickImage(uri);
        if (!cropImage) return;
        // Unlike the library, which opens its interactive crop screen and reports the result in a
        // later activity result, this stub crops at once in-process with no user step. It takes a
        // centered region matching the aspect ratio, scales it to the requested size, and calls
        // onCropImage before this method returns.
        CropImage.ActivityBuilder builder = new CropImage.ActivityBuilder();
        callback.cropConfig(builder);
        try {
            callback.onCropImage(Uri.fromFile(crop(activity, uri, builder)));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void openCamera(Activity activity) {
        File dir = activity.getExternalCacheDir();
        if (dir == null) dir = activity.getCacheDir();
        cameraFile = new File(dir, "camera_" + System.currentTimeMillis() + ".jpg");
        Uri output = Build.VERSION.SDK_INT >= 24
                ? FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", cameraFile)
                : Uri.fromFile(cameraFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        start(activity, intent, REQUEST_CAMERA);
    }

    private static void start(Activity activity, Intent intent, int requestCode) {
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /** 清单里声明了且尚未授予的权限才需要申请 */
    private static boolean needsPermission(Context context, String permission) {
        if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) return false;
        try {
            String[] declared = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
            return declared != null && Arrays.asList(declared).contains(permission);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** 按宽高比居中裁剪，再缩放到指定尺寸，写成 JPEG 到缓存目录 */
    private static File crop(Context context, Uri uri, CropImage.ActivityBuilder b) throws IOException {
        Bitmap src = decode(context, uri);
        int w = src.getWidth();
        int h = src.getHeight();
        int cw = w;
        int ch = h;
        if (b.aspectRatioX > 0 && b.aspectRatioY > 0) {
            if ((long) w * b.aspectRatioY > (long) h * b.aspectRatioX) {
                cw = Math.max(1, h * b.aspectRatioX / b.aspectRatioY);
            } else {
                ch = Math.max(1, w * b.aspectRatioY / b.aspectRatioX);
            }
        }
        Bitmap out = Bitmap.createBitmap(src, (w - cw) / 2, (h - ch) / 2, cw, ch);
        if (b.reqWidth > 0 && b.reqHeight > 0 && (b.reqWidth != cw || b.reqHeight != ch)) {
            out = Bitmap.createScaledBitmap(out, b.reqWidth, b.reqHeight, true);
        }
        File file = new File(context.getCacheDir(), "crop_" + System.currentTimeMillis() + ".jpg");
        OutputStream os = new FileOutputStream(file);
        try {
            out.compress(Bitmap.CompressFormat.JPEG, 90, os);
        } finally {
            os.close();
        }
        return file;
    }

    /** 采样解码（content:// 或 file://），并按 EXIF 方向转正 */
    private static Bitmap decode(Context context, Uri uri) throws IOException {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        InputStream in = open(context, uri);
        try {
            BitmapFactory.decodeStream(in, null, opts);
        } finally {
            in.close();
        }
        int sample = 1;
        while (Math.max(opts.outWidth, opts.outHeight) / sample > MAX_DECODE_SIDE) sample *= 2;
        opts = new BitmapFactory.Options();
        opts.inSampleSize = sample;
        in = open(context, uri);
        Bitmap bitmap;
        try {
            bitmap = BitmapFactory.decodeStream(in, null, opts);
        } finally {
            in.close();
        }
        if (bitmap == null) throw new IOException("cannot decode " + uri);
        int degrees = rotation(context, uri);
        if (degrees == 0) return bitmap;
        Matrix m = new Matrix();
        m.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
    }

    private static InputStream open(Context context, Uri uri) throws IOException {
        InputStream in = context.getContentResolver().openInputStream(uri);
        if (in == null) throw new IOException("cannot open " + uri);
        return in;
    }

    private static int rotation(Context context, Uri uri) {
        try {
            ExifInterface exif;
            if ("file".equals(uri.getScheme())) {
                exif = new ExifInterface(uri.getPath());
            } else if (Build.VERSION.SDK_INT >= 24) {
                InputStream in = open(context, uri);
                try {
                    exif = new ExifInterface(in);
                } finally {
                    in.close();
                }
            } else {
                return 0;
            }
            switch (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }
}
