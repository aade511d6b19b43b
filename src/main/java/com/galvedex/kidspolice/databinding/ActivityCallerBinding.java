/*
 * Gives typed access to the views of the activity_caller layout together with a bindable
 * CallerViewModel. The static inflate methods build the layout through
 * ViewDataBinding.inflateInternal, and bind wraps a view already inflated from it. Each overload
 * without a component argument forwards DataBindingUtil's default component to its deprecated
 * twin. A subclass supplies setViewModel, and the field it fills is what getViewModel hands back.
 */
package com.galvedex.kidspolice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvedex.kidspolice.R;
import com.galvedex.kidspolice.view.sliders.LeftImageTouchSlider;
import com.galvedex.kidspolice.view.sliders.RightImageTouchSlider;
import com.galvedex.kidspolice.viewmodel.CallerViewModel;

public abstract class ActivityCallerBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout adView;
    @NonNull
    public final ImageView callerIcon;
    @NonNull
    public final RelativeLayout layout;
    @NonNull
    public final LeftImageTouchSlider slider;
    @NonNull
    public final RightImageTouchSlider slider2;
    @Bindable
    protected CallerViewModel mViewModel;

    /**
     * Takes the views a subclass has already located and keeps them in final fields;
     * _localFieldCount tells ViewDataBinding how many observable slots the subclass may register.
     */
    protected ActivityCallerBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout adView,
            ImageView callerIcon, RelativeLayout layout, LeftImageTouchSlider slider,
            RightImageTouchSlider slider2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adView = adView;
        this.callerIcon = callerIcon;
        this.layout = layout;
        this.slider = slider;
        this.slider2 = slider2;
    }

    public abstract void setViewModel(@Nullable CallerViewModel viewModel);

    @Nullable
    public CallerViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * With attachToRoot true the inflated tree is added to root; with false, root only supplies
     * layout parameters, as in LayoutInflater.
     */
    @NonNull
    public static ActivityCallerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCallerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityCallerBinding>inflateInternal(inflater, R.layout.activity_caller, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityCallerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCallerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityCallerBinding>inflateInternal(inflater, R.layout.activity_caller, null, false, component);
    }

    /**
     * Looks up the binding for R.layout.activity_caller on view and casts the result to this type.
     */
    @NonNull
    public static ActivityCallerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCallerBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityCallerBinding)bind(component, view, R.layout.activity_caller);
    }
}
