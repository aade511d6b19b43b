/*
 * Abstract binding for the settings layout. It holds the two views found in the layout and the
 * view model field, while a subclass supplies setViewModel. Every inflate and bind factory
 * resolves to ViewDataBinding with R.layout.activity_settings, using DataBindingUtil's default
 * component unless one is passed.
 */
package com.galvedex.kidspolice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.AdView;
import com.galvedex.kidspolice.R;
import com.galvedex.kidspolice.viewmodel.SettingsViewModel;

/**
 * Binding for R.layout.activity_settings: the settings list and the ads library AdView below it.
 */
public abstract class ActivitySettingsBinding extends ViewDataBinding {
    @NonNull
    public final AdView adView2;
    @NonNull
    public final ListView settingsList;
    @Bindable
    protected SettingsViewModel mViewModel;

    /**
     * _localFieldCount is passed straight to ViewDataBinding as the number of observable slots the
     * subclass uses.
     */
    protected ActivitySettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AdView adView2, ListView settingsList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adView2 = adView2;
        this.settingsList = settingsList;
    }

    public abstract void setViewModel(@Nullable SettingsViewModel viewModel);

    @Nullable
    public SettingsViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, so callers need not pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root only supplies layout parameters. When it is true, the
        // inflated tree is added to root.
        return ViewDataBinding.<ActivitySettingsBinding>inflateInternal(inflater, R.layout.activity_settings, root, attachToRoot, component);
    }

    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent, so the returned tree is detached and carries no parent layout
        // parameters.
        return ViewDataBinding.<ActivitySettingsBinding>inflateInternal(inflater, R.layout.activity_settings, null, false, component);
    }

    @NonNull
    public static ActivitySettingsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySettingsBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated activity_settings layout, since the lookup goes
        // by that layout id. The cast assumes the result is this type.
        return (ActivitySettingsBinding)bind(component, view, R.layout.activity_settings);
    }
}
