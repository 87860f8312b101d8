/*
 * Connects MediaPlayActivity's @BindView fields and click handler to views found by id in a source
 * view, and clears them again in unbind. The constructor fills the six fields and routes taps on
 * main_back and mp_courcedesc to onViewClicked. The two clicked views are kept in fields so unbind
 * can remove their listeners.
 */
package com.velbenia.jxedu.module.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.velbenia.jxedu.R;

public class MediaPlayActivity_ViewBinding implements Unbinder {
  private MediaPlayActivity target;

  private View view2131296469;

  private View view2131296484;

  @UiThread
  public MediaPlayActivity_ViewBinding(MediaPlayActivity target) {
    // Uses the window's decor view as the root in which every id is looked up.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MediaPlayActivity_ViewBinding(final MediaPlayActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an error naming the field if the id is missing or the view has
    // another type.
    target.mp_video = Utils.findRequiredViewAsType(source, R.id.mp_video, "field 'mp_video'", JzvdStd.class);
    target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
    target.mainRight = Utils.findRequiredViewAsType(source, R.id.main_right, "field 'mainRight'", TextView.class);
    target.mpTitle = Utils.findRequiredViewAsType(source, R.id.mp_title, "field 'mpTitle'", TextView.class);
    target.mpRv = Utils.findRequiredViewAsType(source, R.id.mp_rv, "field 'mpRv'", RecyclerView.class);
    target.mpDesc = Utils.findRequiredViewAsType(source, R.id.mp_desc, "field 'mpDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.main_back, "method 'onViewClicked'");
    view2131296469 = view;
    // ButterKnife's debouncing listener ignores rapid repeat taps before forwarding to the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mp_courcedesc, "method 'onViewClicked'");
    view2131296484 = view;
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
    MediaPlayActivity target = this.target;
    // A second unbind is rejected, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mp_video = null;
    target.mainTitle = null;
    target.mainRight = null;
    target.mpTitle = null;
    target.mpRv = null;
    target.mpDesc = null;

    // Removing the listeners drops their references to the activity.
    view2131296469.setOnClickListener(null);
    view2131296469 = null;
    view2131296484.setOnClickListener(null);
    view2131296484 = null;
  }
}
