/*
 * Binds the views of a StudyFragment's layout to the fragment's fields and sends clicks on seven
 * of them to its single onViewClicked handler, through ButterKnife's Unbinder contract. The
 * constructor looks up each required view in source, casts it and stores it on the target. For
 * each clickable view it also keeps the View in a private field, so that unbind can later detach
 * the listener. unbind may run only once: it drops the target, nulls each field the constructor
 * set and removes each click listener.
 */
package com.velbenia.jxedu.module.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velbenia.jxedu.R;
import com.velbenia.jxedu.common.widget.CircleProgressView;

public class StudyFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value here marks the bindings as already cleared.
   */
  private StudyFragment target;

  /**
   * Each View field below keeps one click target so unbind can remove its listener after the
   * fragment's own fields are nulled.
   */
  private View view2131296409;

  private View view2131296407;

  private View view2131296403;

  private View view2131296410;

  private View view2131296399;

  private View view2131296408;

  private View view2131296414;

  @UiThread
  public StudyFragment_ViewBinding(final StudyFragment target, View source) {
    this.target = target;

    // Reused for each clickable lookup, since that view is needed both for the cast and for
    // attaching the listener.
    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view has another type;
    // the quoted text names the member in that error.
    target.spv1 = Utils.findRequiredViewAsType(source, R.id.spv1, "field 'spv1'", CircleProgressView.class);
    target.spv2 = Utils.findRequiredViewAsType(source, R.id.spv2, "field 'spv2'", CircleProgressView.class);
    target.spv3 = Utils.findRequiredViewAsType(source, R.id.spv3, "field 'spv3'", CircleProgressView.class);
    // fs_org is both a field and a click target, so it is found untyped first, then cast into
    // fsOrg, then given a listener.
    view = Utils.findRequiredView(source, R.id.fs_org, "field 'fsOrg' and method 'onViewClicked'");
    target.fsOrg = Utils.castView(view, R.id.fs_org, "field 'fsOrg'", TextView.class);
    view2131296409 = view;
    // DebouncingOnClickListener drops a click that comes too soon after an accepted one, so rapid
    // taps reach onViewClicked once; the handler must tell views apart by clickedView.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.fs_group, "field 'fsGroup' and method 'onViewClicked'");
    target.fsGroup = Utils.castView(view, R.id.fs_group, "field 'fsGroup'", TextView.class);
    view2131296407 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.fsCompanytime = Utils.findRequiredViewAsType(source, R.id.fs_companytime, "field 'fsCompanytime'", TextView.class);
    target.fsCompanytv = Utils.findRequiredViewAsType(source, R.id.fs_companytv, "field 'fsCompanytv'", TextView.class);
    target.fsCompanynum = Utils.findRequiredViewAsType(source, R.id.fs_companynum, "field 'fsCompanynum'", TextView.class);
    target.fsProtime = Utils.findRequiredViewAsType(source, R.id.fs_protime, "field 'fsProtime'", TextView.class);
    target.fsProtv = Utils.findRequiredViewAsType(source, R.id.fs_protv, "field 'fsProtv'", TextView.class);
    target.fsPronum = Utils.findRequiredViewAsType(source, R.id.fs_pronum, "field 'fsPronum'", TextView.class);
    target.fsClasstime = Utils.findRequiredViewAsType(source, R.id.fs_classtime, "field 'fsClasstime'", TextView.class);
    target.fsClasstv = Utils.findRequiredViewAsType(source, R.id.fs_classtv, "field 'fsClasstv'", TextView.class);
    target.fsClassnum = Utils.findRequiredViewAsType(source, R.id.fs_classnum, "field 'fsClassnum'", TextView.class);
    target.fsSrl = Utils.findRequiredViewAsType(source, R.id.fs_srl, "field 'fsSrl'", SwipeRefreshLayout.class);
    // These views are click targets only, with no field on the fragment, so the reference is kept
    // solely in this class.
    view = Utils.findRequiredView(source, R.id.fs_companyll, "method 'onViewClicked'");
    view2131296403 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.fs_proll, "method 'onViewClicked'");
    view2131296410 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.fs_classll, "method 'onViewClicked'");
    view2131296399 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.fs_kaoshi, "method 'onViewClicked'");
    view2131296408 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.fs_record, "method 'onViewClicked'");
    view2131296414 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StudyFragment target = this.target;
    // A second call fails fast instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest, so the guard above still holds if a later line throws.
    this.target = null;

    // Nulling the fragment's fields lets the view hierarchy be collected while the fragment
    // instance lives on.
    target.spv1 = null;
    target.spv2 = null;
    target.spv3 = null;
    target.fsOrg = null;
    target.fsGroup = null;
    target.fsCompanytime = null;
    target.fsCompanytv = null;
    target.fsCompanynum = null;
    target.fsProtime = null;
    target.fsProtv = null;
    target.fsPronum = null;
    target.fsClasstime = null;
    target.fsClasstv = null;
    target.fsClassnum = null;
    target.fsSrl = null;

    // Each anonymous listener captures target, so a listener left attached would keep the fragment
    // reachable from its views.
    view2131296409.setOnClickListener(null);
    view2131296409 = null;
    view2131296407.setOnClickListener(null);
    view2131296407 = null;
    view2131296403.setOnClickListener(null);
    view2131296403 = null;
    view2131296410.setOnClickListener(null);
    view2131296410 = null;
    view2131296399.setOnClickListener(null);
    view2131296399 = null;
    view2131296408.setOnClickListener(null);
    view2131296408 = null;
    view2131296414.setOnClickListener(null);
    view2131296414 = null;
  }
}
