/*
 * Binds StudyWebActivity's views under a root view using ButterKnife's Utils. Seven fields are
 * looked up by id and cast to their declared types. Three click targets (back, sw_large, sw_small)
 * all send clicks to the activity's onViewClicked(View), which receives the tapped view so it can
 * branch on its id. The constructor must run after the activity's content is set, because
 * Utils.findRequiredView throws when an id is missing. unbind() reverses this exactly once: it
 * nulls the fields, detaches the listeners and drops the stored click views.
 */
package com.velbenia.jxedu.module.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velbenia.jxedu.R;
import com.velbenia.jxedu.common.widget.MyWebView;

public class StudyWebActivity_ViewBinding implements Unbinder {
  private StudyWebActivity target;

  /**
   * The click views are kept so unbind() can detach their listeners. sw_large and sw_small have no
   * field on the activity, so these references are the only ones held for them.
   */
  private View mainBackClickView;

  private View swLargeClickView;

  private View swSmallClickView;

  @UiThread
  public StudyWebActivity_ViewBinding(StudyWebActivity target) {
    // The window's decor view is the search root, so any view in the activity's hierarchy can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudyWebActivity_ViewBinding(final StudyWebActivity target, View source) {
    this.target = target;

    View view;
    target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
    target.mainRight = Utils.findRequiredViewAsType(source, R.id.main_right, "field 'mainRight'", TextView.class);
    target.swWv = Utils.findRequiredViewAsType(source, R.id.sw_wv, "field 'swWv'", MyWebView.class);
    // main_back is both a field and a click target. It is found once as a plain View, then cast
    // for the field, and that same View gets the listener.
    view = Utils.findRequiredView(source, R.id.main_back, "field 'mainBack' and method 'onViewClicked'");
    target.mainBack = Utils.castView(view, R.id.main_back, "field 'mainBack'", ImageView.class);
    mainBackClickView = view;
    // DebouncingOnClickListener collapses rapid repeated taps into a single doClick call before
    // the activity is notified.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.swPb = Utils.findRequiredViewAsType(source, R.id.sw_pb, "field 'swPb'", ProgressBar.class);
    target.swSecond = Utils.findRequiredViewAsType(source, R.id.sw_second, "field 'swSecond'", TextView.class);
    target.swJindu = Utils.findRequiredViewAsType(source, R.id.sw_jindu, "field 'swJindu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sw_large, "method 'onViewClicked'");
    swLargeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sw_small, "method 'onViewClicked'");
    swSmallClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StudyWebActivity target = this.target;
    // A second unbind() call throws here, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainTitle = null;
    target.mainRight = null;
    target.swWv = null;
    target.mainBack = null;
    target.swPb = null;
    target.swSecond = null;
    target.swJindu = null;

    // Clearing the listeners stops the views from holding the anonymous listeners, which capture
    // target.
    mainBackClickView.setOnClickListener(null);
    mainBackClickView = null;
    swLargeClickView.setOnClickListener(null);
    swLargeClickView = null;
    swSmallClickView.setOnClickListener(null);
    swSmallClickView = null;
  }
}
