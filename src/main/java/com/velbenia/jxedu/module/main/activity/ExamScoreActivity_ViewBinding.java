/*
 * Binds ExamScoreActivity's title, right button, icon and list views to its fields, and sends
 * clicks on the title and the right button to onViewClicked. unbind clears the fields and both
 * listeners once, and throws on a second call.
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

/**
 * Provides Butter Knife's unbinding functionality for
 * {@link ExamScoreActivity}.
 *
 * <p>Use {@code ButterKnife.bind(target)} to get an instance of this class. Call
 * {@link #unbind()} to clear all {@code @Bind} fields.
 */
public class ExamScoreActivity_ViewBinding implements Unbinder {
  private ExamScoreActivity target;

  /**
   * The title and the right button are kept only so unbind can remove their listeners.
   */
  private View view2131296500;

  private View view2131296496;

  @UiThread
  public ExamScoreActivity_ViewBinding(ExamScoreActivity target) {
    // Searches the window's decor view, and so the whole layout, for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExamScoreActivity_ViewBinding(final ExamScoreActivity target, View source) {
    this.target = target;

    View view;
    // The title is both a field and a click target, so it is found once, cast, then given a
    // listener that forwards to onViewClicked.
    view = Utils.findRequiredView(source, R.id.my_title, "field 'myTitle' and method 'onViewClicked'");
    target.myTitle = Utils.castView(view, R.id.my_title, "field 'myTitle'", TextView.class);
    view2131296500 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_right, "field 'myRight' and method 'onViewClicked'");
    target.myRight = Utils.castView(view, R.id.my_right, "field 'myRight'", TextView.class);
    view2131296496 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two views take no clicks, so they are only looked up and cast.
    target.myRightTv = Utils.findRequiredViewAsType(source, R.id.my_right_tv, "field 'myRightTv'", ImageView.class);
    target.esRv = Utils.findRequiredViewAsType(source, R.id.es_rv, "field 'esRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamScoreActivity target = this.target;
    // A second call would reach listener fields that are already null, so it is rejected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myTitle = null;
    target.myRight = null;
    target.myRightTv = null;
    target.esRv = null;

    // Detaching the listeners drops the views' references back to the activity.
    view2131296500.setOnClickListener(null);
    view2131296500 = null;
    view2131296496.setOnClickListener(null);
    view2131296496 = null;
  }
}
