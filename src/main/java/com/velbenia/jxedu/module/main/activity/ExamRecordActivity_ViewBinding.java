/*
 * Binds ExamRecordActivity's views to its fields and routes clicks on seven views to its
 * onViewClicked. The constructor looks up each view by id under the given root and fails when one
 * is missing or of the wrong type. Each clickable view is kept in its own field so unbind can
 * later detach its listener. unbind works once: it clears the activity's view fields and all the
 * listeners, and a second call throws.
 */
package com.velbenia.jxedu.module.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velbenia.jxedu.R;

/**
 * Provides Butter Knife's unbinding functionality for
 * {@link ExamRecordActivity}.
 *
 * <p>Use {@code ButterKnife.bind(target)} to get an instance of this class. Call
 * {@link #unbind()} to clear all {@code @Bind} fields.
 */
public class ExamRecordActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, which also marks the binding as cleared.
   */
  private ExamRecordActivity target;

  /**
   * These clickable views are held only so unbind can remove their listeners.
   */
  private View view2131296385;

  private View view2131296384;

  private View view2131296368;

  private View view2131296374;

  private View view2131296371;

  private View view2131296386;

  private View view2131296469;

  @UiThread
  public ExamRecordActivity_ViewBinding(ExamRecordActivity target) {
    // Uses the window's decor view as the root, so the ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExamRecordActivity_ViewBinding(final ExamRecordActivity target, View source) {
    this.target = target;

    View view;
    target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
    target.mainRight = Utils.findRequiredViewAsType(source, R.id.main_right, "field 'mainRight'", TextView.class);
    // A view that is both a field and a click target is found once, cast for the field, then given
    // a listener.
    view = Utils.findRequiredView(source, R.id.ex_record_pro, "field 'exRecordPro' and method 'onViewClicked'");
    target.exRecordPro = Utils.castView(view, R.id.ex_record_pro, "field 'exRecordPro'", TextView.class);
    view2131296385 = view;
    // The debouncing listener passes the tapped view to onViewClicked, whose switch tells the
    // views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ex_record_org, "field 'exRecordOrg' and method 'onViewClicked'");
    target.exRecordOrg = Utils.castView(view, R.id.ex_record_org, "field 'exRecordOrg'", TextView.class);
    view2131296384 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ercTime = Utils.findRequiredViewAsType(source, R.id.erc_time, "field 'ercTime'", TextView.class);
    target.ercJindu = Utils.findRequiredViewAsType(source, R.id.erc_jindu, "field 'ercJindu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.erc_ll, "field 'ercLl' and method 'onViewClicked'");
    target.ercLl = Utils.castView(view, R.id.erc_ll, "field 'ercLl'", LinearLayout.class);
    view2131296368 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.erpTime = Utils.findRequiredViewAsType(source, R.id.erp_time, "field 'erpTime'", TextView.class);
    target.erpJindu = Utils.findRequiredViewAsType(source, R.id.erp_jindu, "field 'erpJindu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.erp_ll, "field 'erpLl' and method 'onViewClicked'");
    target.erpLl = Utils.castView(view, R.id.erp_ll, "field 'erpLl'", LinearLayout.class);
    view2131296374 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ergTime = Utils.findRequiredViewAsType(source, R.id.erg_time, "field 'ergTime'", TextView.class);
    target.ergJindu = Utils.findRequiredViewAsType(source, R.id.erg_jindu, "field 'ergJindu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.erg_ll, "field 'ergLl' and method 'onViewClicked'");
    target.ergLl = Utils.castView(view, R.id.erg_ll, "field 'ergLl'", LinearLayout.class);
    view2131296371 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ex_record_sourse, "field 'exRecordSourse' and method 'onViewClicked'");
    target.exRecordSourse = Utils.castView(view, R.id.ex_record_sourse, "field 'exRecordSourse'", LinearLayout.class);
    view2131296386 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back view has a click handler but no field, so it is looked up without a cast.
    view = Utils.findRequiredView(source, R.id.main_back, "method 'onViewClicked'");
    view2131296469 = view;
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
    ExamRecordActivity target = this.target;
    // Rejects a second unbind, because by then the listener fields below are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears each bound field so the activity no longer refers to its views.
    target.mainTitle = null;
    target.mainRight = null;
    target.exRecordPro = null;
    target.exRecordOrg = null;
    target.ercTime = null;
    target.ercJindu = null;
    target.ercLl = null;
    target.erpTime = null;
    target.erpJindu = null;
    target.erpLl = null;
    target.ergTime = null;
    target.ergJindu = null;
    target.ergLl = null;
    target.exRecordSourse = null;

    // Removing each listener breaks the link from the view back to the activity.
    view2131296385.setOnClickListener(null);
    view2131296385 = null;
    view2131296384.setOnClickListener(null);
    view2131296384 = null;
    view2131296368.setOnClickListener(null);
    view2131296368 = null;
    view2131296374.setOnClickListener(null);
    view2131296374 = null;
    view2131296371.setOnClickListener(null);
    view2131296371 = null;
    view2131296386.setOnClickListener(null);
    view2131296386 = null;
    view2131296469.setOnClickListener(null);
    view2131296469 = null;
  }
}
