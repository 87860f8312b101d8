/*
 * Connects StudyDetilActivity's annotated view fields to the views with matching ids and routes
 * back-button clicks to its onViewClicked. unbind later clears all of these.
 */
package com.velbenia.jxedu.module.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velbenia.jxedu.R;
import com.velbenia.jxedu.common.widget.tablayout.AoTabLayout;

public class StudyDetilActivity_ViewBinding implements Unbinder {
  private StudyDetilActivity target;

  private View mainBackView;

  /**
   * Uses the activity window's decor view as the root to search for the views.
   */
  @UiThread
  public StudyDetilActivity_ViewBinding(StudyDetilActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudyDetilActivity_ViewBinding(final StudyDetilActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from the layout or the view has a different type,
    // naming the field in the message.
    target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
    target.mainRight = Utils.findRequiredViewAsType(source, R.id.main_right, "field 'mainRight'", TextView.class);
    target.sdTitle = Utils.findRequiredViewAsType(source, R.id.sd_title, "field 'sdTitle'", TextView.class);
    target.sdRv = Utils.findRequiredViewAsType(source, R.id.sd_rv, "field 'sdRv'", RecyclerView.class);
    target.sdName = Utils.findRequiredViewAsType(source, R.id.sd_name, "field 'sdName'", TextView.class);
    target.sd_tt = Utils.findRequiredViewAsType(source, R.id.sd_tt, "field 'sd_tt'", TextView.class);
    target.sdSrl = Utils.findRequiredViewAsType(source, R.id.sd_srl, "field 'sdSrl'", SwipeRefreshLayout.class);
    target.sdTl = Utils.findRequiredViewAsType(source, R.id.sd_tl, "field 'sdTl'", AoTabLayout.class);
    // The back view is kept so that unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.main_back, "method 'onViewClicked'");
    mainBackView = view;
    // DebouncingOnClickListener ignores taps that arrive in quick succession after one is handled,
    // so a burst of clicks calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StudyDetilActivity target = this.target;
    // Clearing target first makes a second unbind fail here instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.mainTitle = null;
    target.mainRight = null;
    target.sdTitle = null;
    target.sdRv = null;
    target.sdName = null;
    target.sd_tt = null;
    target.sdSrl = null;
    target.sdTl = null;

    mainBackView.setOnClickListener(null);
    mainBackView = null;
  }
}
