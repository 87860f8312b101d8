/*
 * Connects PersonActivity's @BindView fields and click handler to views looked up by id, and
 * undoes that in unbind. my_title is both a bound field and a click target, so it is found once
 * and then cast. person_headll and person_namell only get click listeners. The three clicked views
 * are kept in fields so unbind can remove their listeners.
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

public class PersonActivity_ViewBinding implements Unbinder {
  private PersonActivity target;

  private View view2131296500;

  private View view2131296518;

  private View view2131296520;

  @UiThread
  public PersonActivity_ViewBinding(PersonActivity target) {
    // Looks every id up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonActivity_ViewBinding(final PersonActivity target, View source) {
    this.target = target;

    View view;
    // The description string names both the field and the method, and is used in the error if the
    // view is missing.
    view = Utils.findRequiredView(source, R.id.my_title, "field 'myTitle' and method 'onViewClicked'");
    target.myTitle = Utils.castView(view, R.id.my_title, "field 'myTitle'", TextView.class);
    view2131296500 = view;
    // Debouncing ignores rapid repeat taps before forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.myRight = Utils.findRequiredViewAsType(source, R.id.my_right, "field 'myRight'", TextView.class);
    target.personHead = Utils.findRequiredViewAsType(source, R.id.person_head, "field 'personHead'", ImageView.class);
    target.personName = Utils.findRequiredViewAsType(source, R.id.person_name, "field 'personName'", TextView.class);
    target.personCode = Utils.findRequiredViewAsType(source, R.id.person_code, "field 'personCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.person_headll, "method 'onViewClicked'");
    view2131296518 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.person_namell, "method 'onViewClicked'");
    view2131296520 = view;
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
    PersonActivity target = this.target;
    // Calling unbind twice throws, as target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myTitle = null;
    target.myRight = null;
    target.personHead = null;
    target.personName = null;
    target.personCode = null;

    // Clearing the listeners drops the anonymous listeners, and with them their hold on the
    // activity.
    view2131296500.setOnClickListener(null);
    view2131296500 = null;
    view2131296518.setOnClickListener(null);
    view2131296518 = null;
    view2131296520.setOnClickListener(null);
    view2131296520 = null;
  }
}
