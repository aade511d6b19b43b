/*
 * Declares the typed view holder for the complain screen's layout, with one public final field per
 * view in activity_complain. A subclass fills these fields once through the protected constructor,
 * using views it has already mapped. The static inflate and bind factories go through
 * ViewDataBinding, either inflating the layout resource or wrapping a view tree that was already
 * inflated, and return this type. This class only reads the view model in mViewModel; setViewModel
 * is left abstract so the subclass can register the model and schedule a rebind.
 */
package com.galvedex.kidspolice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.galvedex.kidspolice.R;
import com.galvedex.kidspolice.viewmodel.ComplainViewModel;

/**
 * Abstract so that the subclass supplies setViewModel and the binding logic, while callers only
 * ever hold this type.
 */
public abstract class ActivityComplainBinding extends ViewDataBinding {
  @NonNull
  public final Button accentLabel;

  @NonNull
  public final Spinner accentSpinner;

  @NonNull
  public final RelativeLayout adView;

  @NonNull
  public final Button callAfterLabel;

  @NonNull
  public final Spinner callAfterSpinner;

  @NonNull
  public final Button callButton;

  @NonNull
  public final ImageView closeAppIcon;

  @NonNull
  public final ImageView complainIcon;

  @NonNull
  public final RelativeLayout complainLayout;

  @NonNull
  public final Button complainTypeLabel;

  @NonNull
  public final Spinner complainTypeSpinner;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ScrollView drawer;

  /**
   * The drawer layout is the root of the tree, so it is the view that getRoot returns for this
   * binding.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final RelativeLayout exitLayout;

  @NonNull
  public final Button genderLabel;

  @NonNull
  public final Spinner genderSpinner;

  @NonNull
  public final TextView navComplain;

  @NonNull
  public final TextView navExit;

  @NonNull
  public final TextView navSettings;

  @NonNull
  public final TextView navShare;

  @NonNull
  public final Button officerGenderLabel;

  @NonNull
  public final Spinner officerGenderSpinner;

  @NonNull
  public final ImageView profilePic;

  @NonNull
  public final View separator2;

  @NonNull
  public final View separator3;

  @NonNull
  public final View separator4;

  @NonNull
  public final View separator5;

  @NonNull
  public final ImageView settingsIcon;

  @NonNull
  public final RelativeLayout settingsLayout;

  @NonNull
  public final ImageView shareAppIcon;

  @NonNull
  public final RelativeLayout shareLayout;

  @Bindable
  protected ComplainViewModel mViewModel;

  /**
   * The views arrive in the same alphabetical order as the fields. _localFieldCount tells the base
   * class how many observable slots to reserve, and the subclass passes 1 for the view model.
   */
  protected ActivityComplainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button accentLabel, Spinner accentSpinner, RelativeLayout adView, Button callAfterLabel,
      Spinner callAfterSpinner, Button callButton, ImageView closeAppIcon, ImageView complainIcon,
      RelativeLayout complainLayout, Button complainTypeLabel, Spinner complainTypeSpinner,
      ConstraintLayout content, ScrollView drawer, DrawerLayout drawerLayout,
      RelativeLayout exitLayout, Button genderLabel, Spinner genderSpinner, TextView navComplain,
      TextView navExit, TextView navSettings, TextView navShare, Button officerGenderLabel,
      Spinner officerGenderSpinner, ImageView profilePic, View separator2, View separator3,
      View separator4, View separator5, ImageView settingsIcon, RelativeLayout settingsLayout,
      ImageView shareAppIcon, RelativeLayout shareLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accentLabel = accentLabel;
    this.accentSpinner = accentSpinner;
    this.adView = adView;
    this.callAfterLabel = callAfterLabel;
    this.callAfterSpinner = callAfterSpinner;
    this.callButton = callButton;
    this.closeAppIcon = closeAppIcon;
    this.complainIcon = complainIcon;
    this.complainLayout = complainLayout;
    this.complainTypeLabel = complainTypeLabel;
    this.complainTypeSpinner = complainTypeSpinner;
    this.content = content;
    this.drawer = drawer;
    this.drawerLayout = drawerLayout;
    this.exitLayout = exitLayout;
    this.genderLabel = genderLabel;
    this.genderSpinner = genderSpinner;
    this.navComplain = navComplain;
    this.navExit = navExit;
    this.navSettings = navSettings;
    this.navShare = navShare;
    this.officerGenderLabel = officerGenderLabel;
    this.officerGenderSpinner = officerGenderSpinner;
    this.profilePic = profilePic;
    this.separator2 = separator2;
    this.separator3 = separator3;
    this.separator4 = separator4;
    this.separator5 = separator5;
    this.settingsIcon = settingsIcon;
    this.settingsLayout = settingsLayout;
    this.shareAppIcon = shareAppIcon;
    this.shareLayout = shareLayout;
  }

  public abstract void setViewModel(@Nullable ComplainViewModel viewModel);

  @Nullable
  public ComplainViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component. With attachToRoot true the inflated tree is added to root;
   * with false, root only supplies layout parameters.
   */
  @NonNull
  public static ActivityComplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityComplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_complain and returns its binding, cast to the type given
    // as the type argument.
    return ViewDataBinding.<ActivityComplainBinding>inflateInternal(inflater, R.layout.activity_complain, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller must put the returned root on screen
   * itself, for example with setContentView(binding.getRoot()).
   */
  @NonNull
  public static ActivityComplainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityComplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityComplainBinding>inflateInternal(inflater, R.layout.activity_complain, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from activity_complain instead of inflating a new one.
   */
  public static ActivityComplainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityComplainBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind finds or creates the binding by layout id, and the cast assumes the view's
    // layout is activity_complain.
    return (ActivityComplainBinding)bind(component, view, R.layout.activity_complain);
  }
}
