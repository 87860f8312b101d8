/*
 * Connects ForgetPwdActivity's @BindView fields to views in its window and clears them again on
 * unbind. The single-argument constructor uses the window's decor view as the root for every
 * lookup. Each required lookup fails with a message naming the field if the id is missing or the
 * view has a different type. unbind may run only once; a second call throws.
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

public class ForgetPwdActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind; null afterwards marks the bindings as cleared.
   */
  private ForgetPwdActivity target;

  @UiThread
  public ForgetPwdActivity_ViewBinding(ForgetPwdActivity target) {
    // The decor view is the root of the whole window, so every id in the activity layout can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPwdActivity_ViewBinding(ForgetPwdActivity target, View source) {
    this.target = target;

    // The quoted text names the field in the failure message if this view cannot be found or cast.
    target.mainBack = Utils.findRequiredViewAsType(source, R.id.main_back, "field 'mainBack'", ImageView.class);
    target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
    target.mainRight = Utils.findRequiredViewAsType(source, R.id.main_right, "field 'mainRight'", TextView.class);
    target.etForgetpasswordPhone = Utils.findRequiredViewAsType(source, R.id.et_forgetpassword_phone, "field 'etForgetpasswordPhone'", EditText.class);
    target.etForgetpassowordSmscode = Utils.findRequiredViewAsType(source, R.id.et_forgetpassoword_smscode, "field 'etForgetpassowordSmscode'", EditText.class);
    target.btnForgetpassowordSmscode = Utils.findRequiredViewAsType(source, R.id.btn_forgetpassoword_smscode, "field 'btnForgetpassowordSmscode'", Button.class);
    target.etForgetpassowordPassword = Utils.findRequiredViewAsType(source, R.id.et_forgetpassoword_password, "field 'etForgetpassowordPassword'", EditText.class);
    target.etForgetpassowordCfmPassword = Utils.findRequiredViewAsType(source, R.id.et_forgetpassoword_cfm_password, "field 'etForgetpassowordCfmPassword'", EditText.class);
    target.btnForgetpassoword = Utils.findRequiredViewAsType(source, R.id.btn_forgetpassoword, "field 'btnForgetpassoword'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPwdActivity target = this.target;
    // Rejects a second unbind instead of silently nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the activity stop holding its view tree after unbinding.
    target.mainBack = null;
    target.mainTitle = null;
    target.mainRight = null;
    target.etForgetpasswordPhone = null;
    target.etForgetpassowordSmscode = null;
    target.btnForgetpassowordSmscode = null;
    target.etForgetpassowordPassword = null;
    target.etForgetpassowordCfmPassword = null;
    target.btnForgetpassoword = null;
  }
}
