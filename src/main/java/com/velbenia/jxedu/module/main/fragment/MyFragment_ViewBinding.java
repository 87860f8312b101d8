/*
 * Connects MyFragment to its inflated layout. The constructor looks up the three header views,
 * stores them in the fragment's package-private fields, and routes the five clickable rows to
 * MyFragment.onViewClicked. Each clickable view is also kept here so unbind can detach its
 * listener. unbind may run only once: it clears target first, so a second call throws.
 */
package com.velbenia.jxedu.module.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velbenia.jxedu.R;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and set to null by unbind, which uses it to tell whether the bindings
   * are still active.
   */
  private MyFragment target;

  /**
   * The five view fields are kept only so unbind can remove the click listener set on each one.
   */
  private View myPersonllView;
  private View myPersonView;
  private View mySignView;
  private View myRecordView;
  private View mySetView;

  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    // The quoted text is put into the error raised when the id is missing or the view is not of
    // the requested class.
    target.myHead = Utils.findRequiredViewAsType(source, R.id.my_head, "field 'myHead'", ImageView.class);
    target.myName = Utils.findRequiredViewAsType(source, R.id.my_name, "field 'myName'", TextView.class);
    target.myCode = Utils.findRequiredViewAsType(source, R.id.my_code, "field 'myCode'", TextView.class);
    View view;
    // One local variable is reused for all five rows, and each value is copied into its own field
    // before the next lookup.
    view = Utils.findRequiredView(source, R.id.my_personll, "method 'onViewClicked'");
    myPersonllView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on a later
    // main-thread pass, so a fast double tap starts only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through so onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_person, "method 'onViewClicked'");
    myPersonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_sign, "method 'onViewClicked'");
    mySignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_record, "method 'onViewClicked'");
    myRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_set, "method 'onViewClicked'");
    mySetView = view;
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
    // target is copied to a local before the field is cleared, so the fragment's fields can still
    // be reset below.
    MyFragment target = this.target;
    // After the first unbind target is null, so a repeated call fails here instead of touching
    // views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myHead = null;
    target.myName = null;
    target.myCode = null;

    // Removing each listener drops the anonymous class, which holds the fragment through the
    // captured final target.
    myPersonllView.setOnClickListener(null);
    myPersonllView = null;
    myPersonView.setOnClickListener(null);
    myPersonView = null;
    mySignView.setOnClickListener(null);
    mySignView = null;
    myRecordView.setOnClickListener(null);
    myRecordView = null;
    mySetView.setOnClickListener(null);
    mySetView = null;
  }
}
