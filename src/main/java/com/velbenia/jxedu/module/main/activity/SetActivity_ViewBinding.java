/*
 * Binds SetActivity's title, right text and right image fields. Clicks on the title and the three
 * setting rows go to onViewClicked. unbind, which may run only once, clears the three fields and
 * the four listeners.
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

public class SetActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind sees this and throws.
   */
  private SetActivity target;

  /**
   * References kept only so unbind can detach listeners: four in all, one per clickable view.
   */
  private View view2131296500;

  private View view2131296574;

  private View view2131296572;

  private View view2131296573;

  @UiThread
  public SetActivity_ViewBinding(SetActivity target) {
    // Uses the window's decor view, so the activity's content must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetActivity_ViewBinding(final SetActivity target, View source) {
    this.target = target;

    View view;
    // my_title is looked up once and then cast, since it serves as both the myTitle field and a
    // click source.
    view = Utils.findRequiredView(source, R.id.my_title, "field 'myTitle' and method 'onViewClicked'");
    target.myTitle = Utils.castView(view, R.id.my_title, "field 'myTitle'", TextView.class);
    view2131296500 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.myRight = Utils.findRequiredViewAsType(source, R.id.my_right, "field 'myRight'", TextView.class);
    // Bound as an ImageView despite the name, so the layout view must be one or castView fails.
    target.myRightTv = Utils.findRequiredViewAsType(source, R.id.my_right_tv, "field 'myRightTv'", ImageView.class);
    // The three setting rows are click targets only, with no activity field.
    view = Utils.findRequiredView(source, R.id.set_safe, "method 'onViewClicked'");
    view2131296574 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_about, "method 'onViewClicked'");
    view2131296572 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_exit, "method 'onViewClicked'");
    view2131296573 = view;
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
    SetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myTitle = null;
    target.myRight = null;
    target.myRightTv = null;

    // Detaches each listener before dropping its reference, so the rows no longer call into the
    // activity.
    view2131296500.setOnClickListener(null);
    view2131296500 = null;
    view2131296574.setOnClickListener(null);
    view2131296574 = null;
    view2131296572.setOnClickListener(null);
    view2131296572 = null;
    view2131296573.setOnClickListener(null);
    view2131296573 = null;
  }
}
