/*
 * Binds RegisterActivity's view fields to views found by id, and clears them on unbind. The
 * one-argument constructor searches the whole window decor view. Each lookup fails at once, naming
 * the field, if the id is missing or the view has the wrong type. Unbinding works once: the target
 * reference is cleared first, so a second call throws IllegalStateException.
 */
package com.velbenia.jxedu.module.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velbenia.jxedu.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which marks that the bindings are gone.
   */
  private RegisterActivity target;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Must run after the activity's content view is set, or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
    this.target = target;

    // The quoted label names the field in the exception thrown when the id is absent or the view
    // is not of the given class.
    target.mainBack = Utils.findRequiredViewAsType(source, R.id.main_back, "field 'mainBack'", ImageView.class);
    target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
    target.mainRight = Utils.findRequiredViewAsType(source, R.id.main_right, "field 'mainRight'", TextView.class);
    target.etRegisterPhone = Utils.findRequiredViewAsType(source, R.id.et_register_phone, "field 'etRegisterPhone'", EditText.class);
    target.etRegisterSmscode = Utils.findRequiredViewAsType(source, R.id.et_register_smscode, "field 'etRegisterSmscode'", EditText.class);
    target.btnRegisterSmscode = Utils.findRequiredViewAsType(source, R.id.btn_register_smscode, "field 'btnRegisterSmscode'", Button.class);
    target.etRegisterName = Utils.findRequiredViewAsType(source, R.id.et_register_name, "field 'etRegisterName'", EditText.class);
    target.etRegisterPassword = Utils.findRequiredViewAsType(source, R.id.et_register_password, "field 'etRegisterPassword'", EditText.class);
    target.etRegisterCfmPassword = Utils.findRequiredViewAsType(source, R.id.et_register_cfm_password, "field 'etRegisterCfmPassword'", EditText.class);
    target.btnRegister = Utils.findRequiredViewAsType(source, R.id.btn_register, "field 'btnRegister'", Button.class);
    target.tvRegisterAgree = Utils.findRequiredViewAsType(source, R.id.tv_register_agree, "field 'tvRegisterAgree'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity no longer holds its views.
    target.mainBack = null;
    target.mainTitle = null;
    target.mainRight = null;
    target.etRegisterPhone = null;
    target.etRegisterSmscode = null;
    target.btnRegisterSmscode = null;
    target.etRegisterName = null;
    target.etRegisterPassword = null;
    target.etRegisterCfmPassword = null;
    target.btnRegister = null;
    target.tvRegisterAgree = null;
  }
}
