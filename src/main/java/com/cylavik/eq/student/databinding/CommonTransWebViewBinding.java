/*
 * Gives typed access to four views of the common_trans_web_view layout: a top LinearLayout, a
 * loading text, a progress bar and a web view. The inflate and bind overloads all hand that layout
 * id to ViewDataBinding.inflateInternal or bind. Overloads without a component fill it in from
 * DataBindingUtil.getDefaultComponent().
 */
package com.cylavik.eq.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylavik.eq.student.R;
import com.tencent.smtt.sdk.WebView;

public abstract class CommonTransWebViewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout linePageTop;

  @NonNull
  public final TextView loadingText;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * The web view uses the imported WebView type rather than the platform one, so the layout
   * element must be that class.
   */
  @NonNull
  public final WebView webView;

  /**
   * The subclass passes the views in this fixed order, and the constructor stores each in its
   * final field.
   */
  protected CommonTransWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linePageTop, TextView loadingText, ProgressBar progressBar, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linePageTop = linePageTop;
    this.loadingText = loadingText;
    this.progressBar = progressBar;
    this.webView = webView;
  }

  @NonNull
  public static CommonTransWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonTransWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the tree joins root; otherwise root only informs layout.
    return ViewDataBinding.<CommonTransWebViewBinding>inflateInternal(inflater, R.layout.common_trans_web_view, root, attachToRoot, component);
  }

  @NonNull
  public static CommonTransWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonTransWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches, so the caller adds the root view.
    return ViewDataBinding.<CommonTransWebViewBinding>inflateInternal(inflater, R.layout.common_trans_web_view, null, false, component);
  }

  @NonNull
  public static CommonTransWebViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonTransWebViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from common_trans_web_view.
    return (CommonTransWebViewBinding)bind(component, view, R.layout.common_trans_web_view);
  }
}
