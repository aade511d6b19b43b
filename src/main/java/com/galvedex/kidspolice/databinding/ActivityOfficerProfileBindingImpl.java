/*
 * Binds the officer profile layout, observing one object, the view model, with two dirty bits. Bit
 * 0x1 is set when the model is replaced or reports a whole-object change, and bit 0x2 is set by
 * invalidateAll. executeBindings takes and clears the bits under the lock. If either bit was set,
 * it gives the update button a reused click listener that forwards to the model's onUpdateClicked,
 * or null when there is no model.
 */
package com.galvedex.kidspolice.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.AdView;
import com.galvedex.kidspolice.R;
import com.galvedex.kidspolice.viewmodel.OfficerProfileViewModel;

/**
 * Concrete binding for the officer picture screen that wires the update button's click to the view
 * model. It rebinds whenever the view model is replaced or reports a change.
 */
public class ActivityOfficerProfileBindingImpl extends ActivityOfficerProfileBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots of the bindings array; slots 0 (root) and 1 (update button) are
        // not listed here and are located by tag instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.grid_view, 3);
        sViewsWithIds.put(R.id.adView, 4);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    // listeners
    private OnClickListenerImpl mViewModelOnUpdateClickedAndroidViewViewOnClickListener;

    public ActivityOfficerProfileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills an array of 5 views, indexed by the slots above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityOfficerProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the view model, observed as local field 0.
        super(bindingComponent, root, 1
            , (AdView) bindings[4]
            , (GridView) bindings[3]
            , (TextView) bindings[2]
            , (Button) bindings[1]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clearing the tags that located the root and the button leaves them as plain views;
        // setRootTag then records this binding on the root.
        this.mboundView0.setTag(null);
        this.updateButton.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 so the first executeBindings runs even before any model is set, installing
        // a null listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces any pending bits, but 0x2 alone already passes the 0x3
                // test in executeBindings, so nothing is skipped.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero bits mean a change has not yet been applied; there are no included child
            // bindings to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the view model variable; any other id returns false to say the variable was not
        // accepted.
        if (1 == variableId) {
            setViewModel((com.galvedex.kidspolice.viewmodel.OfficerProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.galvedex.kidspolice.viewmodel.OfficerProfileViewModel ViewModel) {
        // Moves the change listener from the old model to the new one under local field 0, so
        // later onFieldChange calls arrive with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells this binding's own observers that property 1 changed, then schedules
        // executeBindings.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((OfficerProfileViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(OfficerProfileViewModel ViewModel, int fieldId) {
        // Only fieldId 0, the whole object changing, marks the binding dirty; other property ids
        // return false and cause no rebind.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock means a change arriving while binding
            // sets fresh bits and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galvedex.kidspolice.viewmodel.OfficerProfileViewModel viewModel = mViewModel;
        android.view.View.OnClickListener viewModelOnUpdateClickedAndroidViewViewOnClickListener = null;
        // Example: after construction the flags are 0x2 with a null model, so the button gets a
        // null listener; after setViewModel they are 0x1 and a listener is built.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel::onUpdateClicked
                    viewModelOnUpdateClickedAndroidViewViewOnClickListener = (((mViewModelOnUpdateClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnUpdateClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnUpdateClickedAndroidViewViewOnClickListener).setValue(viewModel));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.updateButton.setOnClickListener(viewModelOnUpdateClickedAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private OfficerProfileViewModel value;
        public OnClickListenerImpl setValue(OfficerProfileViewModel value) {
            this.value = value;
            // Returns null for a null model, so the button then has no listener at all.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onUpdateClicked(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
