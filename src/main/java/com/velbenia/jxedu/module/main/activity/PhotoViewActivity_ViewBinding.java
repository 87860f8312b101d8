/*
 * Binds PhotoViewActivity's single PhotoView field by id and clears it on unbind. By default it
 * searches the window decor view. A second unbind throws IllegalStateException because the target
 * is cleared first.
 */
package com.velbenia.jxedu.module.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velbenia.jxedu.R;
import com.velbenia.jxedu.common.widget.photoview.PhotoView;

public class PhotoViewActivity_ViewBinding implements Unbinder {
  private PhotoViewActivity target;

  @UiThread
  public PhotoViewActivity_ViewBinding(PhotoViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhotoViewActivity_ViewBinding(PhotoViewActivity target, View source) {
    this.target = target;

    // Throws, naming the field, if pv_photoview is absent or is not a PhotoView.
    target.pvPhotoview = Utils.findRequiredViewAsType(source, R.id.pv_photoview, "field 'pvPhotoview'", PhotoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pvPhotoview = null;
  }
}
