/*
 * Binds AddSignActivity's views from a root view. Six fields are looked up and cast. Four views
 * (title, right button, image and the as_add button) send clicks to onViewClicked(View), which
 * dispatches on the view's id. The constructor requires every id to exist in the hierarchy, since
 * Utils.findRequiredView throws otherwise. unbind() may run once; it nulls the six fields and
 * detaches all four listeners.
 */
package com.velbenia.jxedu.module.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velbenia.jxedu.R;

public class AddSignActivity_ViewBinding implements Unbinder {
  private AddSignActivity target;

  /**
   * The four click views are stored so unbind() can remove their listeners. as_add has no activity
   * field, so this is its only reference.
   */
  private View myTitleClickView;

  private View myRightClickView;

  private View asImgClickView;

  private View asAddClickView;

  @UiThread
  public AddSignActivity_ViewBinding(AddSignActivity target) {
    // Uses the window's decor view so lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddSignActivity_ViewBinding(final AddSignActivity target, View source) {
    this.target = target;

    View view;
    // Views that are both fields and click targets are found once as a View. That view is cast for
    // the field and reused for the listener, so both refer to the same object.
    view = Utils.findRequiredView(source, R.id.my_title, "field 'myTitle' and method 'onViewClicked'");
    target.myTitle = Utils.castView(view, R.id.my_title, "field 'myTitle'", TextView.class);
    myTitleClickView = view;
    // Each debounced listener passes the tapped view through, letting the activity's switch tell
    // the four sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_right, "field 'myRight' and method 'onViewClicked'");
    target.myRight = Utils.castView(view, R.id.my_right, "field 'myRight'", TextView.class);
    myRightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.myRightTv = Utils.findRequiredViewAsType(source, R.id.my_right_tv, "field 'myRightTv'", ImageView.class);
    target.asNameEdt = Utils.findRequiredViewAsType(source, R.id.as_name_edt, "field 'asNameEdt'", EditText.class);
    target.asCodeEdt = Utils.findRequiredViewAsType(source, R.id.as_code_edt, "field 'asCodeEdt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.as_img, "field 'asImg' and method 'onViewClicked'");
    target.asImg = Utils.castView(view, R.id.as_img, "field 'asImg'", ImageView.class);
    asImgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // as_add is only a click target, so it is not cast or assigned to the activity.
    view = Utils.findRequiredView(source, R.id.as_add, "method 'onViewClicked'");
    asAddClickView = view;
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
    AddSignActivity target = this.target;
    // A second unbind() throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myTitle = null;
    target.myRight = null;
    target.myRightTv = null;
    target.asNameEdt = null;
    target.asCodeEdt = null;
    target.asImg = null;

    // Detaching the listeners drops the anonymous listeners that capture the activity.
    myTitleClickView.setOnClickListener(null);
    myTitleClickView = null;
    myRightClickView.setOnClickListener(null);
    myRightClickView = null;
    asImgClickView.setOnClickListener(null);
    asImgClickView = null;
    asAddClickView.setOnClickListener(null);
    asAddClickView = null;
  }
}
