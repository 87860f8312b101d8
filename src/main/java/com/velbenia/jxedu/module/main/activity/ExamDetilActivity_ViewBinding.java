/*
 * Connects an ExamDetilActivity to its layout. Seven view fields are filled from views found under
 * a root view. Five views (the counter, previous, next, back and submit) send clicks to the
 * activity's onViewClicked with the clicked view, which switches on its id. unbind nulls the
 * fields and removes each click listener, and can run only once.
 */
package com.velbenia.jxedu.module.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velbenia.jxedu.R;

public class ExamDetilActivity_ViewBinding implements Unbinder {
  private ExamDetilActivity target;

  /**
   * Each view that gets a listener is kept in its own field so unbind can detach it.
   */
  private View view2131296352;

  private View view2131296350;

  private View view2131296348;

  private View view2131296469;

  private View view2131296347;

  @UiThread
  public ExamDetilActivity_ViewBinding(ExamDetilActivity target) {
    // With no root given, lookups search the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExamDetilActivity_ViewBinding(final ExamDetilActivity target, View source) {
    this.target = target;

    View view;
    target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
    target.mainRight = Utils.findRequiredViewAsType(source, R.id.main_right, "field 'mainRight'", TextView.class);
    target.edRv = Utils.findRequiredViewAsType(source, R.id.ed_rv, "field 'edRv'", RecyclerView.class);
    target.edNum = Utils.findRequiredViewAsType(source, R.id.ed_num, "field 'edNum'", TextView.class);
    // The counter view is both a field and a click target, so it is found once and then cast to
    // TextView.
    view = Utils.findRequiredView(source, R.id.ed_total, "field 'edTotal' and method 'onViewClicked'");
    target.edTotal = Utils.castView(view, R.id.ed_total, "field 'edTotal'", TextView.class);
    view2131296352 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, so onViewClicked can tell the five sources apart by id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ed_pre, "field 'ed_pre' and method 'onViewClicked'");
    target.ed_pre = Utils.castView(view, R.id.ed_pre, "field 'ed_pre'", TextView.class);
    view2131296350 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ed_next, "field 'ed_next' and method 'onViewClicked'");
    target.ed_next = Utils.castView(view, R.id.ed_next, "field 'ed_next'", TextView.class);
    view2131296348 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back and submit views are looked up only for clicks and are not stored on the activity.
    view = Utils.findRequiredView(source, R.id.main_back, "method 'onViewClicked'");
    view2131296469 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ed_btn, "method 'onViewClicked'");
    view2131296347 = view;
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
    ExamDetilActivity target = this.target;
    // Calling unbind twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainTitle = null;
    target.mainRight = null;
    target.edRv = null;
    target.edNum = null;
    target.edTotal = null;
    target.ed_pre = null;
    target.ed_next = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which hold
    // the captured activity.
    view2131296352.setOnClickListener(null);
    view2131296352 = null;
    view2131296350.setOnClickListener(null);
    view2131296350 = null;
    view2131296348.setOnClickListener(null);
    view2131296348 = null;
    view2131296469.setOnClickListener(null);
    view2131296469 = null;
    view2131296347.setOnClickListener(null);
    view2131296347 = null;
  }
}
