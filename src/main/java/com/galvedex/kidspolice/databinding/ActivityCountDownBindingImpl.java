/*
 * Connects the countdown layout to a CountDownViewModel through a dirty-flag scheme. The
 * constructor finds the views, then invalidateAll sets the full-rebind bit and asks for a rebind.
 * setViewModel and the observable callbacks routed through onFieldChange each OR in one bit.
 * executeBindings later takes and clears those bits under the lock and, per bit mask, retargets
 * the click listeners, re-reads callNowEnabled or re-reads pauseText, so an update to one
 * observable touches only the views that depend on it. Every read and write of the flags happens
 * inside synchronized(this).
 */
package com.galvedex.kidspolice.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.galvedex.kidspolice.R;
import com.galvedex.kidspolice.viewmodel.CountDownViewModel;

/**
 * Concrete binding for the countdown screen. It wires the four buttons' clicks to the view model,
 * enables call now from viewModel.callNowEnabled and labels pause from viewModel.pauseText, and
 * rebinds when either observable changes.
 */
public class ActivityCountDownBindingImpl extends ActivityCountDownBinding  {

    /**
     * With no included layouts, mapBindings has nothing to expand.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Indices 1 to 4 are absent because the four buttons are found by their binding tags. The
        // root is index 0.
        sViewsWithIds = new SparseIntArray();
        // mapBindings places the view with each id at the given index of the bindings array, and
        // the private constructor then casts each entry into its typed field.
        sViewsWithIds.put(R.id.scroll_view, 5);
        sViewsWithIds.put(R.id.timer_layout, 6);
        sViewsWithIds.put(R.id.minutes_tens, 7);
        sViewsWithIds.put(R.id.minutes_units, 8);
        sViewsWithIds.put(R.id.seconds_tens, 9);
        sViewsWithIds.put(R.id.seconds_units, 10);
        sViewsWithIds.put(R.id.soon, 11);
        sViewsWithIds.put(R.id.adView, 12);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    // listeners
    private OnClickListenerImpl mViewModelOnCallNowClickedAndroidViewViewOnClickListener;
    /**
     * These listener caches, and the one above, start null. Each is created on the first bind that
     * has a view model and is reused afterwards, with setValue swapping only its target.
     */
    private OnClickListenerImpl1 mViewModelOnPauseClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mViewModelOnAddMinuteClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mViewModelOnEndCallClickedAndroidViewViewOnClickListener;

    public ActivityCountDownBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the array size: the root at 0, the four tagged buttons at 1 to 4 and the eight
        // id-mapped views at 5 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityCountDownBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observable slots: 0 viewModel.callNowEnabled, 1 viewModel.pauseText, 2 viewModel.
        super(bindingComponent, root, 3
            , (RelativeLayout) bindings[12]
            , (Button) bindings[3]
            , (Button) bindings[1]
            , (Button) bindings[4]
            , (ImageView) bindings[7]
            , (ImageView) bindings[8]
            , (Button) bindings[2]
            , (ScrollView) bindings[5]
            , (ImageView) bindings[9]
            , (ImageView) bindings[10]
            , (ImageView) bindings[11]
            , (LinearLayout) bindings[6]
            );
        // The buttons carried binding tags so mapBindings could find them. Clearing the tags once
        // the fields are set leaves the views untagged.
        this.addMinute.setTag(null);
        this.callNow.setTag(null);
        this.endCall.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pause.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Schedules the first full bind. No view shows view model data until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, since bit 3 alone makes every mask in
                // executeBindings match. For example, 0x8 & 0xd is non-zero, so every expression
                // is recomputed.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the initial all-ones value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the variable id of viewModel. Any other id is left unset and reported with false.
        if (1 == variableId) {
            setViewModel((com.galvedex.kidspolice.viewmodel.CountDownViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.galvedex.kidspolice.viewmodel.CountDownViewModel ViewModel) {
        // Moves slot 2 to the new view model and stops observing the previous one. A null argument
        // leaves slot 2 observing nothing.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 2 makes executeBindings redo the listeners and re-read both observables, since
            // masks 0xc, 0xd and 0xe all include 0x4.
            mDirtyFlags |= 0x4L;
        }
        // Tells observers of this binding that property 1 changed, before the rebind is requested.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, so the slot numbers here must
        // match those used in setViewModel and executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCallNowEnabled((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelPauseText((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModel((CountDownViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCallNowEnabled(ObservableBoolean ViewModelCallNowEnabled, int fieldId) {
        // Only fieldId 0 is acted on. Other ids return false and set no bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPauseText(ObservableField<String> ViewModelPauseText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(CountDownViewModel ViewModel, int fieldId) {
        // A change reported by the view model itself is treated like a new view model: it sets bit
        // 2, so all three groups rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags in one locked step means a change that arrives while
            // the views are being updated sets a fresh bit and triggers another pass, rather than
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CountDownViewModel viewModel = mViewModel;
        ObservableBoolean viewModelCallNowEnabled = null;
        boolean viewModelCallNowEnabledGet = false;
        ObservableField<String> viewModelPauseText = null;
        String viewModelPauseTextGet = null;
        OnClickListenerImpl viewModelOnCallNowClickedAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 viewModelOnPauseClickedAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 viewModelOnAddMinuteClickedAndroidViewViewOnClickListener = null;
        OnClickListenerImpl3 viewModelOnEndCallClickedAndroidViewViewOnClickListener = null;

        // 0xf covers all four bits. When none is set, nothing below runs.
        if ((dirtyFlags & 0xfL) != 0) {
            // Bit 2 (view model) or bit 3 (invalidateAll) retargets the click listeners.
            if ((dirtyFlags & 0xcL) != 0) {
                // With a null view model the four listener locals stay null, so the later
                // setOnClickListener calls remove any earlier handlers.
                if (viewModel != null) {
                    // read viewModel::onCallNowClicked
                    viewModelOnCallNowClickedAndroidViewViewOnClickListener = (((mViewModelOnCallNowClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnCallNowClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnCallNowClickedAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::onPauseClicked
                    viewModelOnPauseClickedAndroidViewViewOnClickListener = (((mViewModelOnPauseClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnPauseClickedAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelOnPauseClickedAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::onAddMinuteClicked
                    viewModelOnAddMinuteClickedAndroidViewViewOnClickListener = (((mViewModelOnAddMinuteClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnAddMinuteClickedAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mViewModelOnAddMinuteClickedAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::onEndCallClicked
                    viewModelOnEndCallClickedAndroidViewViewOnClickListener = (((mViewModelOnEndCallClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnEndCallClickedAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mViewModelOnEndCallClickedAndroidViewViewOnClickListener).setValue(viewModel));
                }
            }
            // Runs for bit 0, 2 or 3. For example, after callNowEnabled alone changes the flags
            // are 0x1, so 0x1 & 0xd is non-zero here, while 0x1 & 0xc is zero and the listeners
            // are left alone.
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.callNowEnabled
                    viewModelCallNowEnabled = viewModel.callNowEnabled;
                }
                // Re-registers slot 0 on the current observable on every pass, so a replaced view
                // model's field is observed instead of the old one. A null value drops the
                // observation.
                updateRegistration(0, viewModelCallNowEnabled);
                if (viewModelCallNowEnabled != null) {
                    // If the view model or its field is null, the value stays false, which
                    // disables call now.
                    viewModelCallNowEnabledGet = viewModelCallNowEnabled.get();
                }
            }
            // Runs for bit 1, 2 or 3. A lone pauseText change (0x2) reaches here but skips the two
            // blocks above.
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    // read viewModel.pauseText
                    viewModelPauseText = viewModel.pauseText;
                }
                updateRegistration(1, viewModelPauseText);
                if (viewModelPauseText != null) {
                    // A null field leaves the label text null.
                    viewModelPauseTextGet = viewModelPauseText.get();
                }
            }
        }
        // The views are written only after all reads, and each group is written only when its own
        // mask matched.
        if ((dirtyFlags & 0xcL) != 0) {
            this.addMinute.setOnClickListener(viewModelOnAddMinuteClickedAndroidViewViewOnClickListener);
            this.callNow.setOnClickListener(viewModelOnCallNowClickedAndroidViewViewOnClickListener);
            this.endCall.setOnClickListener(viewModelOnEndCallClickedAndroidViewViewOnClickListener);
            this.pause.setOnClickListener(viewModelOnPauseClickedAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.callNow.setEnabled(viewModelCallNowEnabledGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.pause, viewModelPauseTextGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private CountDownViewModel value;
        /**
         * Returning null for a null value means the caller assigns a null listener rather than one
         * with no target.
         */
        public OnClickListenerImpl setValue(CountDownViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null here because a listener is handed to a button only after setValue
            // returned this.
            this.value.onCallNowClicked(arg0);
        }
    }
    /**
     * This class and the two below follow the same pattern, each forwarding the click to a
     * different view model method: pause, add minute and end call.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private CountDownViewModel value;
        public OnClickListenerImpl1 setValue(CountDownViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onPauseClicked(arg0);
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private CountDownViewModel value;
        public OnClickListenerImpl2 setValue(CountDownViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onAddMinuteClicked(arg0);
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private CountDownViewModel value;
        public OnClickListenerImpl3 setValue(CountDownViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onEndCallClicked(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.callNowEnabled
        flag 1 (0x2L): viewModel.pauseText
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
