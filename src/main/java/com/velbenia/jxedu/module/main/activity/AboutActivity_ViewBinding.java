/*
 * Binds AboutActivity's three header views from a root view. The title is both a field and a click
 * target whose taps call onViewClicked(), which closes the screen. The other two views are only
 * bound as fields so the activity can hide them. unbind() may run once; it nulls the fields and
 * removes the title's listener.
 */
package com.velbenia.jxedu.module.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velbenia.jxedu.R;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  private View myTitleClickView;

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target) {
    // Searching from the decor view covers the whole activity hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    // my_title is found once as a View, cast for the field, and reused as the click target. The
    // activity's onViewClicked takes no argument, so p0 is dropped.
    view = Utils.findRequiredView(source, R.id.my_title, "field 'myTitle' and method 'onViewClicked'");
    target.myTitle = Utils.castView(view, R.id.my_title, "field 'myTitle'", TextView.class);
    myTitleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.myRight = Utils.findRequiredViewAsType(source, R.id.my_right, "field 'myRight'", TextView.class);
    target.myRightTv = Utils.findRequiredViewAsType(source, R.id.my_right_tv, "field 'myRightTv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutActivity target = this.target;
    // Calling unbind() again throws, since target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myTitle = null;
    target.myRight = null;
    target.myRightTv = null;

    // Removing the listener releases the anonymous listener that captures the activity.
    myTitleClickView.setOnClickListener(null);
    myTitleClickView = null;
  }
}
