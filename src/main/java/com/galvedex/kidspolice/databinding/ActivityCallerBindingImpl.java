/*
 * Builds the caller binding by mapping the inflated view tree into an indexed array and passing
 * the typed views up to ActivityCallerBinding. The static sViewsWithIds table gives each view id a
 * slot, and the private constructor casts the slots into fields. invalidateAll then marks the
 * binding dirty and asks for a rebind. The mDirtyFlags bits are shared state guarded by
 * synchronizing on this: invalidateAll and onChangeViewModel set them, hasPendingBindings tests
 * them, and executeBindings reads and clears them together.
 */
package com.galvedex.kidspolice.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galvedex.kidspolice.R;
import com.galvedex.kidspolice.view.sliders.LeftImageTouchSlider;
import com.galvedex.kidspolice.view.sliders.RightImageTouchSlider;
import com.galvedex.kidspolice.viewmodel.CallerViewModel;

public class ActivityCallerBindingImpl extends ActivityCallerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, so ids start at 1; each number must match the index the private
        // constructor casts, e.g. R.id.slider at 3 becomes the LeftImageTouchSlider.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.caller_icon, 1);
        sViewsWithIds.put(R.id.layout, 2);
        sViewsWithIds.put(R.id.slider, 3);
        sViewsWithIds.put(R.id.slider2, 4);
        sViewsWithIds.put(R.id.adView, 5);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public ActivityCallerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for 6 slots: the root at index 0 plus the five ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityCallerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, id 0, which onFieldChange routes to the view model;
        // arguments follow the base constructor's order, not slot order, so adView from slot 5
        // goes first.
        super(bindingComponent, root, 1
            , (RelativeLayout) bindings[5]
            , (ImageView) bindings[1]
            , (RelativeLayout) bindings[2]
            , (LeftImageTouchSlider) bindings[3]
            , (RightImageTouchSlider) bindings[4]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment leaves only bit 1 (0x2), which the flag mapping below ties to
                // no variable, and drops a pending bit 0.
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
        // Only variable id 1 is accepted; any other id returns false and changes nothing.
        if (1 == variableId) {
            setViewModel((com.galvedex.kidspolice.viewmodel.CallerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.galvedex.kidspolice.viewmodel.CallerViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((CallerViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(CallerViewModel ViewModel, int fieldId) {
        // fieldId 0 stands for a change to the whole observable; it sets bit 0 and returns true so
        // the base class schedules a rebind, while other ids return false.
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
