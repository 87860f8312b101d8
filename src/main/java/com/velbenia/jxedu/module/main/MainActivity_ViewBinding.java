/*
 * Binds MainActivity's tab icons, tab labels, back button, title and right-hand text to their
 * layout views, and sends taps on the title and both tab rows to onViewClicked. The constructor
 * looks up each view by id and fails if a view is missing or has the wrong type. unbind clears
 * every field and detaches the three click listeners, and it may run only once.
 */
package com.velbenia.jxedu.module.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velbenia.jxedu.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * These three view fields keep the clickable title and the two tab rows so that unbind can
   * remove their listeners.
   */
  private View view2131296477;

  private View view2131296473;

  private View view2131296478;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.mainStudyIv = Utils.findRequiredViewAsType(source, R.id.main_study_iv, "field 'mainStudyIv'", ImageView.class);
    target.mainStudyTv = Utils.findRequiredViewAsType(source, R.id.main_study_tv, "field 'mainStudyTv'", TextView.class);
    target.mainMyIv = Utils.findRequiredViewAsType(source, R.id.main_my_iv, "field 'mainMyIv'", ImageView.class);
    target.mainMyTv = Utils.findRequiredViewAsType(source, R.id.main_my_tv, "field 'mainMyTv'", TextView.class);
    target.mainBack = Utils.findRequiredViewAsType(source, R.id.main_back, "field 'mainBack'", ImageView.class);
    // The title is both a bound field and a click target, so it is found once and then cast to
    // TextView for the field.
    view = Utils.findRequiredView(source, R.id.main_title, "field 'mainTitle' and method 'onViewClicked'");
    target.mainTitle = Utils.castView(view, R.id.main_title, "field 'mainTitle'", TextView.class);
    view2131296478 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mainRight = Utils.findRequiredViewAsType(source, R.id.main_right, "field 'mainRight'", TextView.class);
    // The tab rows are only click targets, and no field on the activity refers to them.
    view = Utils.findRequiredView(source, R.id.main_studyll, "method 'onViewClicked'");
    view2131296477 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_myll, "method 'onViewClicked'");
    view2131296473 = view;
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
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call throw instead of touching fields that are
    // already cleared.
    this.target = null;

    target.mainStudyIv = null;
    target.mainStudyTv = null;
    target.mainMyIv = null;
    target.mainMyTv = null;
    target.mainBack = null;
    target.mainTitle = null;
    target.mainRight = null;

    view2131296478.setOnClickListener(null);
    view2131296478 = null;
    view2131296477.setOnClickListener(null);
    view2131296477 = null;
    view2131296473.setOnClickListener(null);
    view2131296473 = null;
  }
}
