/*
 * Connects LoginActivity's @BindView fields to views in its window and routes clicks from six
 * views to onViewClicked. Each clickable view gets a DebouncingOnClickListener, so a rapid second
 * tap is dropped and doLogin cannot fire twice at once. The forgot-password view gets only a
 * listener and no field. unbind nulls the fields, removes every listener it added and may run only
 * once.
 */
package com.velbenia.jxedu.module.login;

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
import com.velbenia.jxedu.common.widget.LoginButton;
import com.velbenia.jxedu.common.widget.PasswordEditText;
import com.velbenia.jxedu.common.widget.StereoView;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Clickable views are kept here so unbind can detach their listeners even after the target's
   * fields are cleared.
   */
  private View loginPhonenextView;
  private View loginPwdupView;
  private View loginPwdnextView;
  private View loginPhonedelView;
  private View mainRightView;
  private View loginForgotpwdView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.loginPhone = Utils.findRequiredViewAsType(source, R.id.login_phone, "field 'loginPhone'", EditText.class);
    // The view is looked up once and used both for the field cast and for the listener, so both
    // refer to the same instance.
    view = Utils.findRequiredView(source, R.id.login_phonenext, "field 'loginPhonenext' and method 'onViewClicked'");
    target.loginPhonenext = Utils.castView(view, R.id.login_phonenext, "field 'loginPhonenext'", ImageView.class);
    loginPhonenextView = view;
    // Debouncing ignores further clicks until the first one has been handled, guarding against
    // double submits.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_pwdup, "field 'login_pwdup' and method 'onViewClicked'");
    target.login_pwdup = Utils.castView(view, R.id.login_pwdup, "field 'login_pwdup'", ImageView.class);
    loginPwdupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.loginPwd = Utils.findRequiredViewAsType(source, R.id.login_pwd, "field 'loginPwd'", PasswordEditText.class);
    view = Utils.findRequiredView(source, R.id.login_pwdnext, "field 'loginPwdnext' and method 'onViewClicked'");
    target.loginPwdnext = Utils.castView(view, R.id.login_pwdnext, "field 'loginPwdnext'", LoginButton.class);
    loginPwdnextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_phonedel, "field 'login_phonedel' and method 'onViewClicked'");
    target.login_phonedel = Utils.castView(view, R.id.login_phonedel, "field 'login_phonedel'", ImageView.class);
    loginPhonedelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.loginStereoView = Utils.findRequiredViewAsType(source, R.id.login_stereoView, "field 'loginStereoView'", StereoView.class);
    target.mainBack = Utils.findRequiredViewAsType(source, R.id.main_back, "field 'mainBack'", ImageView.class);
    target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.main_right, "field 'mainRight' and method 'onViewClicked'");
    target.mainRight = Utils.castView(view, R.id.main_right, "field 'mainRight'", TextView.class);
    mainRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Only a click handler is needed here; the activity has no field for this view.
    view = Utils.findRequiredView(source, R.id.login_forgotpwd, "method 'onViewClicked'");
    loginForgotpwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // Rejects a second unbind, since the listener views below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginPhone = null;
    target.loginPhonenext = null;
    target.login_pwdup = null;
    target.loginPwd = null;
    target.loginPwdnext = null;
    target.login_phonedel = null;
    target.loginStereoView = null;
    target.mainBack = null;
    target.mainTitle = null;
    target.mainRight = null;

    // Removing the listeners stops the views from calling into the activity after unbinding; each
    // view reference is then dropped.
    loginPhonenextView.setOnClickListener(null);
    loginPhonenextView = null;
    loginPwdupView.setOnClickListener(null);
    loginPwdupView = null;
    loginPwdnextView.setOnClickListener(null);
    loginPwdnextView = null;
    loginPhonedelView.setOnClickListener(null);
    loginPhonedelView = null;
    mainRightView.setOnClickListener(null);
    mainRightView = null;
    loginForgotpwdView.setOnClickListener(null);
    loginForgotpwdView = null;
  }
}
