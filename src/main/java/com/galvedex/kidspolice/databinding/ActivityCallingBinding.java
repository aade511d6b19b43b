/*
 * Gives typed access to eleven views of the activity_calling layout, plus a bindable
 * CallingViewModel. The static inflate overloads create the layout through
 * ViewDataBinding.inflateInternal, and bind wraps a view already inflated from it. Overloads
 * without a component argument pass DataBindingUtil's default component on to their deprecated
 * versions. A subclass implements setViewModel, and getViewModel returns the field that method
 * writes.
 */
package com.galvedex.kidspolice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvedex.kidspolice.R;
import com.galvedex.kidspolice.viewmodel.CallingViewModel;

public abstract class ActivityCallingBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout adView;
    @NonNull
    public final ImageView closeRating;
    @NonNull
    public final ImageView copProfile;
    @NonNull
    public final TextView duration;
    @NonNull
    public final Button endCall;
    @NonNull
    public final ImageView keypadImage;
    @NonNull
    public final RelativeLayout pleaseWaitLayout;
    @NonNull
    public final TextView rateDesc;
    @NonNull
    public final ImageView rateIcon;
    @NonNull
    public final RelativeLayout rateLayout;
    @NonNull
    public final Button rateNow;
    @Bindable
    protected CallingViewModel mViewModel;

    /**
     * Stores the eleven views a subclass has already resolved; the first three arguments go
     * straight to ViewDataBinding, where _localFieldCount sizes the set of observable slots the
     * subclass may register.
     */
    protected ActivityCallingBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RelativeLayout adView, ImageView closeRating, ImageView copProfile, TextView duration,
            Button endCall, ImageView keypadImage, RelativeLayout pleaseWaitLayout,
            TextView rateDesc, ImageView rateIcon, RelativeLayout rateLayout, Button rateNow) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adView = adView;
        this.closeRating = closeRating;
        this.copProfile = copProfile;
        this.duration = duration;
        this.endCall = endCall;
        this.keypadImage = keypadImage;
        this.pleaseWaitLayout = pleaseWaitLayout;
        this.rateDesc = rateDesc;
        this.rateIcon = rateIcon;
        this.rateLayout = rateLayout;
        this.rateNow = rateNow;
    }

    public abstract void setViewModel(@Nullable CallingViewModel viewModel);

    @Nullable
    public CallingViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * attachToRoot true adds the new tree to root; false uses root only for layout parameters,
     * matching LayoutInflater.
     */
    @NonNull
    public static ActivityCallingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCallingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityCallingBinding>inflateInternal(inflater, R.layout.activity_calling, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and no attachment, so the root has no container layout parameters
     * until it is added to one.
     */
    @NonNull
    public static ActivityCallingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCallingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityCallingBinding>inflateInternal(inflater, R.layout.activity_calling, null, false, component);
    }

    @NonNull
    public static ActivityCallingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Fetches the binding for R.layout.activity_calling on view and casts it; the cast assumes the
     * view was inflated from that layout.
     */
    @NonNull
    @Deprecated
    public static ActivityCallingBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityCallingBinding)bind(component, view, R.layout.activity_calling);
    }
}
