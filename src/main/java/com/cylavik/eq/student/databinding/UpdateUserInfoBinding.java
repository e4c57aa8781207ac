/*
 * Holds typed references to the seventeen id-bearing views of the update_user_info layout and
 * provides static entry points that produce them. inflate creates the view tree from that layout,
 * and bind attaches to a tree that already exists. Both paths end in the data binding library,
 * which creates the binding object and passes the views to the protected constructor. Overloads
 * without a component argument use DataBindingUtil's default component.
 */
package com.cylavik.eq.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylavik.eq.student.R;
import com.cylavik.eq.student.widget.MyRadioButton;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Instances come only from inflate or bind. Every field is final and fixed at construction.
 */
public abstract class UpdateUserInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView emailRequired;

  @NonNull
  public final TextView idcardRequired;

  @NonNull
  public final TextView photoRequired;

  /**
   * sexFemale and sexMale are MyRadioButton widgets, and they sit beside the userSex RadioGroup
   * declared below.
   */
  @NonNull
  public final MyRadioButton sexFemale;

  @NonNull
  public final MyRadioButton sexMale;

  @NonNull
  public final TextView sexRequired;

  @NonNull
  public final EditText userEmail;

  /**
   * userHeader is a Fresco SimpleDraweeView, so images are loaded into it through that library
   * rather than a plain ImageView.
   */
  @NonNull
  public final SimpleDraweeView userHeader;

  @NonNull
  public final EditText userIdcard;

  @NonNull
  public final TextView userIdcardReadonly;

  @NonNull
  public final EditText userName;

  @NonNull
  public final TextView userNameReadonly;

  @NonNull
  public final TextView userNameRequired;

  @NonNull
  public final TextView userNum;

  @NonNull
  public final TextView userNumRequired;

  @NonNull
  public final RadioGroup userSex;

  @NonNull
  public final TextView userSexReadonly;

  /**
   * _localFieldCount is forwarded to ViewDataBinding as the number of observable fields watched.
   * The seventeen views are stored in parameter order, so a subclass that swaps two arguments of
   * the same type, such as sexFemale and sexMale, would compile but bind the wrong widgets.
   */
  protected UpdateUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView emailRequired, TextView idcardRequired, TextView photoRequired,
      MyRadioButton sexFemale, MyRadioButton sexMale, TextView sexRequired, EditText userEmail,
      SimpleDraweeView userHeader, EditText userIdcard, TextView userIdcardReadonly,
      EditText userName, TextView userNameReadonly, TextView userNameRequired, TextView userNum,
      TextView userNumRequired, RadioGroup userSex, TextView userSexReadonly) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emailRequired = emailRequired;
    this.idcardRequired = idcardRequired;
    this.photoRequired = photoRequired;
    this.sexFemale = sexFemale;
    this.sexMale = sexMale;
    this.sexRequired = sexRequired;
    this.userEmail = userEmail;
    this.userHeader = userHeader;
    this.userIdcard = userIdcard;
    this.userIdcardReadonly = userIdcardReadonly;
    this.userName = userName;
    this.userNameReadonly = userNameReadonly;
    this.userNameRequired = userNameRequired;
    this.userNum = userNum;
    this.userNumRequired = userNumRequired;
    this.userSex = userSex;
    this.userSexReadonly = userSexReadonly;
  }

  @NonNull
  public static UpdateUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UpdateUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the tree is added to root. With false, root only supplies layout
    // parameters.
    return ViewDataBinding.<UpdateUserInfoBinding>inflateInternal(inflater, R.layout.update_user_info, root, attachToRoot, component);
  }

  @NonNull
  public static UpdateUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UpdateUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UpdateUserInfoBinding>inflateInternal(inflater, R.layout.update_user_info, null, false, component);
  }

  /**
   * Expects the root of a tree inflated from update_user_info, because the result is cast to this
   * type.
   */
  public static UpdateUserInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UpdateUserInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (UpdateUserInfoBinding)bind(component, view, R.layout.update_user_info);
  }
}
