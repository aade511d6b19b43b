/*
 * Builds the binding for activity_calling by mapping the inflated tree into twelve indexed slots
 * and passing eleven typed views up to ActivityCallingBinding. sViewsWithIds assigns each id its
 * slot, the private constructor casts the slots into fields, and invalidateAll marks the binding
 * dirty and requests a rebind. mDirtyFlags is shared state guarded by synchronizing on this:
 * invalidateAll and onChangeViewModel set bits, hasPendingBindings tests them, and executeBindings
 * takes and clears them in one locked step.
 */
package com.galvedex.kidspolice.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galvedex.kidspolice.R;
import com.galvedex.kidspolice.viewmodel.CallingViewModel;

public class ActivityCallingBindingImpl extends ActivityCallingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, so ids start at 1; each number must match a cast in the private
        // constructor, e.g. R.id.end_call at 4 becomes the endCall Button.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cop_profile, 1);
        sViewsWithIds.put(R.id.duration, 2);
        sViewsWithIds.put(R.id.keypad_image, 3);
        sViewsWithIds.put(R.id.end_call, 4);
        sViewsWithIds.put(R.id.adView, 5);
        sViewsWithIds.put(R.id.please_wait_layout, 6);
        sViewsWithIds.put(R.id.rate_layout, 7);
        sViewsWithIds.put(R.id.close_rating, 8);
        sViewsWithIds.put(R.id.rate_icon, 9);
        sViewsWithIds.put(R.id.rate_desc, 10);
        sViewsWithIds.put(R.id.rate_now, 11);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public ActivityCallingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: the root at index 0 plus the eleven ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityCallingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves observable slot 0 for the view model; arguments follow the
        // base constructor's order, so closeRating is read from slot 8 though it is passed second.
        super(bindingComponent, root, 1
            , (RelativeLayout) bindings[5]
            , (ImageView) bindings[8]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (Button) bindings[4]
            , (ImageView) bindings[3]
            , (RelativeLayout) bindings[6]
            , (TextView) bindings[10]
            , (ImageView) bindings[9]
            , (RelativeLayout) bindings[7]
            , (Button) bindings[11]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment sets only bit 1 (0x2), tied to no variable in the flag mapping below,
                // so hasPendingBindings reports true until the next executeBindings.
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
        // Variable id 1 is the only one accepted; other ids return false with nothing changed.
        if (1 == variableId) {
            setViewModel((com.galvedex.kidspolice.viewmodel.CallingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.galvedex.kidspolice.viewmodel.CallingViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((CallingViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(CallingViewModel ViewModel, int fieldId) {
        // fieldId 0 stands for a change to the whole observable; it sets bit 0 and returns true so
        // the base class schedules a rebind, while other field ids return false.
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
            // Swapping the flags out under the lock means a change that lands during a pass sets
            // bits for the next pass instead of being wiped.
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
