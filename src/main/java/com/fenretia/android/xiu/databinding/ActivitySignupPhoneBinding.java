/*
 * Declares the view references and bindable variables for a layout with phone, check-code and
 * password inputs. The binding logic lives in ActivitySignupPhoneBindingImpl, which casts entries
 * of its mapped view array into this constructor. Each view field is final and set once here, so
 * callers can read it right after inflation. The two @Bindable fields hold the view model and
 * activity that the subclass's setVariable stores.
 */
package com.fenretia.android.xiu.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cydero.m95xiu.amvvm.signupbyphone.SignUpByPhoneActivity;
import com.cydero.m95xiu.amvvm.signupbyphone.SignupByPhoneViewModle;
import com.cydero.m95xiu.view.ClearableEditText;
import com.cydero.m95xiu.view.LoadingButtonView;
import com.cydero.m95xiu.view.PasswordEditText;
import com.cydero.m95xiu.view.PhoneCodeEditText;

public abstract class ActivitySignupPhoneBinding extends ViewDataBinding {
  public final LoadingButtonView commitButton;

  public final View statusBarHolder;

  public final ClearableEditText checkCodeEdit;

  public final PasswordEditText passwordEdit;

  public final PasswordEditText repeatPasswordEdit;

  public final PhoneCodeEditText phoneEdit;

  public final TextView explainText;

  public final LinearLayout safeCodeLayout;

  public final ScrollView scrollView;

  public final View titleBar;

  public final TextView getRepeatText;

  /**
   * Unlike most views here, this one also gets its text set by the subclass's executeBindings, and
   * only on a full rebind.
   */
  public final TextView loginHintText;

  public final TextView oneKeySignupText;

  @Bindable
  protected SignupByPhoneViewModle signupViewModel;

  @Bindable
  protected SignUpByPhoneActivity activity;

  /**
   * _localFieldCount tells the base class how many observable objects the subclass watches;
   * ActivitySignupPhoneBindingImpl passes 1, the slot that onFieldChange handles as case 0.
   */
  protected ActivitySignupPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoadingButtonView commitButton, View statusBarHolder, ClearableEditText checkCodeEdit,
      PasswordEditText passwordEdit, PasswordEditText repeatPasswordEdit,
      PhoneCodeEditText phoneEdit, TextView explainText, LinearLayout safeCodeLayout,
      ScrollView scrollView, View titleBar, TextView getRepeatText, TextView loginHintText,
      TextView oneKeySignupText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commitButton = commitButton;
    this.statusBarHolder = statusBarHolder;
    this.checkCodeEdit = checkCodeEdit;
    this.passwordEdit = passwordEdit;
    this.repeatPasswordEdit = repeatPasswordEdit;
    this.phoneEdit = phoneEdit;
    this.explainText = explainText;
    this.safeCodeLayout = safeCodeLayout;
    this.scrollView = scrollView;
    this.titleBar = titleBar;
    this.getRepeatText = getRepeatText;
    this.loginHintText = loginHintText;
    this.oneKeySignupText = oneKeySignupText;
  }
}
