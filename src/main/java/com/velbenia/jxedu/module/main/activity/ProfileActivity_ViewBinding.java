/*
 * Connects ProfileActivity's annotated fields and click handler to the views in its layout, using
 * ButterKnife's Utils lookups, which fail when a required view is missing. The constructor fills
 * the seven TextView fields and attaches a listener to the title and to each of the five profile
 * rows. All of these listeners forward to onViewClicked, which sorts clicks by view id. unbind
 * undoes this once, clearing the fields and listeners so the views no longer reach the activity.
 */
package com.velbenia.jxedu.module.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velbenia.jxedu.R;

public class ProfileActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null marks the binding as already cleared.
   */
  private ProfileActivity target;

  /**
   * Kept only so unbind can remove this view's listener. The title and the five rows each have one
   * such field.
   */
  private View view2131296500;

  private View view2131296525;

  private View view2131296523;

  private View view2131296527;

  private View view2131296529;

  private View view2131296531;

  @UiThread
  public ProfileActivity_ViewBinding(ProfileActivity target) {
    // Binds against the window's decor view, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProfileActivity_ViewBinding(final ProfileActivity target, View source) {
    this.target = target;

    View view;
    // The title is both a bound field and a click source, so it is found once and then cast rather
    // than looked up twice.
    view = Utils.findRequiredView(source, R.id.my_title, "field 'myTitle' and method 'onViewClicked'");
    target.myTitle = Utils.castView(view, R.id.my_title, "field 'myTitle'", TextView.class);
    view2131296500 = view;
    // A debouncing listener, so taps in quick succession do not open several dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.myRight = Utils.findRequiredViewAsType(source, R.id.my_right, "field 'myRight'", TextView.class);
    target.profileIdcode = Utils.findRequiredViewAsType(source, R.id.profile_idcode, "field 'profileIdcode'", TextView.class);
    target.profileHomelive = Utils.findRequiredViewAsType(source, R.id.profile_homelive, "field 'profileHomelive'", TextView.class);
    target.profileNowlive = Utils.findRequiredViewAsType(source, R.id.profile_nowlive, "field 'profileNowlive'", TextView.class);
    target.profilePeople = Utils.findRequiredViewAsType(source, R.id.profile_people, "field 'profilePeople'", TextView.class);
    target.profilePhone = Utils.findRequiredViewAsType(source, R.id.profile_phone, "field 'profilePhone'", TextView.class);
    // Row containers are click targets only; no activity field stores them.
    view = Utils.findRequiredView(source, R.id.profile_idcode_ll, "method 'onViewClicked'");
    view2131296525 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.profile_homelive_ll, "method 'onViewClicked'");
    view2131296523 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.profile_nowlive_ll, "method 'onViewClicked'");
    view2131296527 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.profile_people_ll, "method 'onViewClicked'");
    view2131296529 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.profile_phone_ll, "method 'onViewClicked'");
    view2131296531 = view;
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
    ProfileActivity target = this.target;
    // Calling unbind a second time throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myTitle = null;
    target.myRight = null;
    target.profileIdcode = null;
    target.profileHomelive = null;
    target.profileNowlive = null;
    target.profilePeople = null;
    target.profilePhone = null;

    // Each listener is removed before its reference is dropped, so the views stop calling into the
    // activity.
    view2131296500.setOnClickListener(null);
    view2131296500 = null;
    view2131296525.setOnClickListener(null);
    view2131296525 = null;
    view2131296523.setOnClickListener(null);
    view2131296523 = null;
    view2131296527.setOnClickListener(null);
    view2131296527 = null;
    view2131296529.setOnClickListener(null);
    view2131296529 = null;
    view2131296531.setOnClickListener(null);
    view2131296531 = null;
  }
}
