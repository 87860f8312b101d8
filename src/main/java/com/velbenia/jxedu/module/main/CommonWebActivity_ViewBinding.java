/*
 * Connects CommonWebActivity's WebView and ProgressBar fields and its back-button click to views
 * found in the layout, and undoes that wiring in unbind. The one-argument constructor searches the
 * window's decor view, while the two-argument one accepts any root view.
 */
package com.velbenia.jxedu.module.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velbenia.jxedu.R;

public class CommonWebActivity_ViewBinding implements Unbinder {
  private CommonWebActivity target;

  /**
   * Kept so that unbind can detach the click listener from the back view.
   */
  private View view2131296469;

  @UiThread
  public CommonWebActivity_ViewBinding(CommonWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonWebActivity_ViewBinding(final CommonWebActivity target, View source) {
    this.target = target;

    View view;
    target.wvCommon = Utils.findRequiredViewAsType(source, R.id.wv_common, "field 'wvCommon'", WebView.class);
    target.pbProgress = Utils.findRequiredViewAsType(source, R.id.pb_progress, "field 'pbProgress'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.main_back, "method 'onViewClicked'");
    view2131296469 = view;
    // Taps pass through a debouncing listener before reaching onViewClicked, so a burst of taps
    // does not call it repeatedly.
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
    CommonWebActivity target = this.target;
    // Because the first unbind clears target, a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wvCommon = null;
    target.pbProgress = null;

    view2131296469.setOnClickListener(null);
    view2131296469 = null;
  }
}
