// Stand-in for the image picker library's CropImage (its ActivityBuilder only), written from this app's calls.
package com.linchaolong.android.imagepicker.cropper;

public final class CropImage {

    private CropImage() {
    }

    /** 裁剪参数；ImagePicker 按这些值在进程内裁剪 */
    public static final class ActivityBuilder {
        /**
         * This stub stores the multi-touch flag but the in-process crop never reads it, nor
         * guidelines or cropShape. In the library these settings configure the interactive crop
         * screen.
         */
        public boolean multiTouchEnabled = true;
        public CropImageView.Guidelines guidelines;
        public CropImageView.CropShape cropShape;
        /** 输出尺寸，0 表示不缩放 */
        public int reqWidth;
        public int reqHeight;
        /** 宽高比，0 表示不限制 */
        public int aspectRatioX;
        public int aspectRatioY;

        public ActivityBuilder setMultiTouchEnabled(boolean multiTouchEnabled) {
            this.multiTouchEnabled = multiTouchEnabled;
            return this;
        }

        public ActivityBuilder setGuidelines(CropImageView.Guidelines guidelines) {
            this.guidelines = guidelines;
            return this;
        }

        public ActivityBuilder setCropShape(CropImageView.CropShape cropShape) {
            this.cropShape = cropShape;
            return this;
        }

        public ActivityBuilder setRequestedSize(int reqWidth, int reqHeight) {
            this.reqWidth = reqWidth;
            this.reqHeight = reqHeight;
            return this;
        }

        public ActivityBuilder setAspectRatio(int aspectRatioX, int aspectRatioY) {
            this.aspectRatioX = aspectRatioX;
            this.aspectRatioY = aspectRatioY;
            return this;
        }
    }
}
