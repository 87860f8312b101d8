/*
 * Binds SignActivity's title, add icon and list fields, and routes taps on the title and the icon
 * to onViewClicked. unbind clears them and may run only once.
 */
package com.velbenia.jxedu.module.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velbenia.jxedu.R;

public class SignActivity_ViewBinding implements Unbinder {
  private SignActivity target;

  /**
   * Held only so unbind can detach the click listeners.
   */
  private View view2131296500;

  private View view2131296497;

  @UiThread
  public SignActivity_ViewBinding(SignActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignActivity_ViewBinding(final SignActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.my_title, "field 'myTitle' and method 'onViewClicked'");
    target.myTitle = Utils.castView(view, R.id.my_title, "field 'myTitle'", TextView.class);
    view2131296500 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Cast to ImageView to match the declared type of myRight; a different view type in the layout
    // makes castView fail.
    view = Utils.findRequiredView(source, R.id.my_right_tv, "field 'myRight' and method 'onViewClicked'");
    target.myRight = Utils.castView(view, R.id.my_right_tv, "field 'myRight'", ImageView.class);
    view2131296497 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list has no click binding here; item taps come through the adapter instead.
    target.signRv = Utils.findRequiredViewAsType(source, R.id.sign_rv, "field 'signRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignActivity target = this.target;
    // A second unbind throws, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myTitle = null;
    target.myRight = null;
    target.signRv = null;

    view2131296500.setOnClickListener(null);
    view2131296500 = null;
    view2131296497.setOnClickListener(null);
    view2131296497 = null;
  }
}
