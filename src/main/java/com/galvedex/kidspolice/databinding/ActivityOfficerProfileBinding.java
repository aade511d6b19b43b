/*
 * Declares the typed binding for the officer profile layout. Its four view fields are set once by
 * the constructor. The view model lives in a bindable field that the subclass fills through
 * setViewModel. Every static inflate and bind entry point ends in ViewDataBinding's lookup by the
 * activity_officer_profile layout id, and each overload without a component passes
 * DataBindingUtil's default component to the deprecated overload that takes one.
 */
package com.galvedex.kidspolice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.AdView;
import com.galvedex.kidspolice.R;
import com.galvedex.kidspolice.viewmodel.OfficerProfileViewModel;

/**
 * Binding for R.layout.activity_officer_profile. adView is an ads library AdView, while the other
 * fields are platform widgets.
 */
public abstract class ActivityOfficerProfileBinding extends ViewDataBinding {
    @NonNull
    public final AdView adView;
    @NonNull
    public final GridView gridView;
    @NonNull
    public final TextView title;
    @NonNull
    public final Button updateButton;
    /**
     * Stays null until the subclass's setViewModel stores a model; getViewModel only reads it
     * back.
     */
    @Bindable
    protected OfficerProfileViewModel mViewModel;

    /**
     * _localFieldCount tells the base class how many observable objects this binding tracks; the
     * views arrive already located in the inflated layout.
     */
    protected ActivityOfficerProfileBinding(Object _bindingComponent, View _root,
            int _localFieldCount, AdView adView, GridView gridView, TextView title,
            Button updateButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adView = adView;
        this.gridView = gridView;
        this.title = title;
        this.updateButton = updateButton;
    }

    /**
     * Abstract so that the concrete class can also register for the model's change events and
     * schedule a rebind when it stores it.
     */
    public abstract void setViewModel(@Nullable OfficerProfileViewModel viewModel);

    @Nullable
    public OfficerProfileViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityOfficerProfileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated layout is added to root; with false, root only
        // supplies layout parameters and may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityOfficerProfileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityOfficerProfileBinding>inflateInternal(inflater, R.layout.activity_officer_profile, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityOfficerProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityOfficerProfileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null root and false attach inflate the layout on its own, with no parent layout
        // parameters.
        return ViewDataBinding.<ActivityOfficerProfileBinding>inflateInternal(inflater, R.layout.activity_officer_profile, null, false, component);
    }

    @NonNull
    public static ActivityOfficerProfileBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityOfficerProfileBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated activity_officer_profile layout, since the
        // lookup goes by that layout id.
        return (ActivityOfficerProfileBinding)bind(component, view, R.layout.activity_officer_profile);
    }
}
