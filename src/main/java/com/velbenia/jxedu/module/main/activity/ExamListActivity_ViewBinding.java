/*
 * Connects an ExamListActivity to its title, right-hand label, exam RecyclerView and refresh
 * layout, all found under a root view, and sends back-view clicks to the activity's no-argument
 * onViewClicked. unbind nulls those fields and removes the listener, and can run only once.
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

public class ExamListActivity_ViewBinding implements Unbinder {
  private ExamListActivity target;

  /**
   * Held so unbind can detach the back view's click listener.
   */
  private View view2131296469;

  @UiThread
  public ExamListActivity_ViewBinding(ExamListActivity target) {
    // Without a root, views are found in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExamListActivity_ViewBinding(final ExamListActivity target, View source) {
    this.target = target;

    View view;
    target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
    target.mainRight = Utils.findRequiredViewAsType(source, R.id.main_right, "field 'mainRight'", TextView.class);
    target.examRv = Utils.findRequiredViewAsType(source, R.id.exam_rv, "field 'examRv'", RecyclerView.class);
    // The refresh layout must exist in the layout, because the activity stops its spinner after
    // every reply.
    target.examSl = Utils.findRequiredViewAsType(source, R.id.exam_sl, "field 'examSl'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.main_back, "method 'onViewClicked'");
    view2131296469 = view;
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
    ExamListActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainTitle = null;
    target.mainRight = null;
    target.examRv = null;
    target.examSl = null;

    // Detaching the listener stops the back view from holding on to the captured activity.
    view2131296469.setOnClickListener(null);
    view2131296469 = null;
  }
}
