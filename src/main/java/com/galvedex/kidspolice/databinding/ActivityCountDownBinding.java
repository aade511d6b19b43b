/*
 * Declares the typed view holder for the countdown screen, holding twelve views from
 * activity_count_down plus the countdown view model. The inflate and bind factories go through
 * ViewDataBinding to inflate the layout or wrap an existing tree, and return this type. A subclass
 * fills the fields through the constructor and supplies setViewModel.
 */
package com.galvedex.kidspolice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvedex.kidspolice.R;
import com.galvedex.kidspolice.viewmodel.CountDownViewModel;

/**
 * Abstract so that the subclass supplies setViewModel and the binding logic, while callers only
 * ever hold this type.
 */
public abstract class ActivityCountDownBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout adView;

  @NonNull
  public final Button addMinute;

  @NonNull
  public final Button callNow;

  @NonNull
  public final Button endCall;

  @NonNull
  public final ImageView minutesTens;

  @NonNull
  public final ImageView minutesUnits;

  @NonNull
  public final Button pause;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ImageView secondsTens;

  @NonNull
  public final ImageView secondsUnits;

  @NonNull
  public final ImageView soon;

  @NonNull
  public final LinearLayout timerLayout;

  /**
   * Protected so the subclass can set it; getViewModel returns null until a model has been set.
   */
  @Bindable
  protected CountDownViewModel mViewModel;

  /**
   * The views arrive in the same alphabetical order as the fields, and _localFieldCount sets how
   * many observable slots the base class reserves.
   */
  protected ActivityCountDownBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout adView, Button addMinute, Button callNow, Button endCall,
      ImageView minutesTens, ImageView minutesUnits, Button pause, ScrollView scrollView,
      ImageView secondsTens, ImageView secondsUnits, ImageView soon, LinearLayout timerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.addMinute = addMinute;
    this.callNow = callNow;
    this.endCall = endCall;
    this.minutesTens = minutesTens;
    this.minutesUnits = minutesUnits;
    this.pause = pause;
    this.scrollView = scrollView;
    this.secondsTens = secondsTens;
    this.secondsUnits = secondsUnits;
    this.soon = soon;
    this.timerLayout = timerLayout;
  }

  public abstract void setViewModel(@Nullable CountDownViewModel viewModel);

  @Nullable
  public CountDownViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component. With attachToRoot true the tree is added to root; with
   * false, root only supplies layout parameters.
   */
  @NonNull
  public static ActivityCountDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCountDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCountDownBinding>inflateInternal(inflater, R.layout.activity_count_down, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCountDownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCountDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add binding.getRoot() to the
    // screen itself.
    return ViewDataBinding.<ActivityCountDownBinding>inflateInternal(inflater, R.layout.activity_count_down, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from activity_count_down instead of inflating a new
   * one.
   */
  public static ActivityCountDownBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCountDownBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind finds or creates the binding by layout id, and the cast assumes the view came
    // from activity_count_down.
    return (ActivityCountDownBinding)bind(component, view, R.layout.activity_count_down);
  }
}
