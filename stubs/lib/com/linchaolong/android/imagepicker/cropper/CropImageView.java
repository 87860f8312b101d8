// Stand-in for the image picker library's CropImageView (its enums only), written from this app's calls.
package com.linchaolong.android.imagepicker.cropper;

public final class CropImageView {

    private CropImageView() {
    }

    /** 裁剪辅助线 */
    public enum Guidelines {
        OFF
    }

    /** 裁剪形状（椭圆时输出仍是矩形图片） */
    public enum CropShape {
        OVAL
    }
}
