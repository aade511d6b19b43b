/*
 * The constructor maps the list and the AdView out of the inflated tree, then invalidateAll sets
 * bit 1 and requests a rebind. setViewModel and onFieldChange share the mDirtyFlags field with
 * executeBindings, and each access happens under synchronized(this). The view model has no effect
 * on the views.
 */
package com.galvedex.kidspolice.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.AdView;
import com.galvedex.kidspolice.R;
import com.galvedex.kidspolice.viewmodel.SettingsViewModel;

/**
 * Concrete binding for the settings screen. It holds no binding expressions, so executeBindings
 * only takes and clears the dirty flags.
 */
public class ActivitySettingsBindingImpl extends ActivitySettingsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The root is index 0. The list is stored at index 1 and the AdView at index 2 of the
        // bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.settings_list, 1);
        sViewsWithIds.put(R.id.adView2, 2);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public ActivitySettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the array size: the root and the two id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivitySettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot is reserved for the view model.
        super(bindingComponent, root, 1
            , (AdView) bindings[2]
            , (ListView) bindings[1]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the root's binding tag once the root has been found.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Requests the first bind, which only resets the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 is the full-rebind bit. Assigning it replaces any other bits that were
                // set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((com.galvedex.kidspolice.viewmodel.SettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.galvedex.kidspolice.viewmodel.SettingsViewModel ViewModel) {
        // Only stores the reference. It registers no slot, sets no dirty bit and requests no
        // rebind, and no expression reads the field.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((SettingsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(SettingsViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                // Sets bit 0 only for fieldId 0. hasPendingBindings then reports true until
                // executeBindings clears it.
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
            // Reading and zeroing the flags under the lock leaves hasPendingBindings false once
            // the pass ends.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
