/*
 * Wires the complain screen's view model to its click handlers. The constructor maps all 32 views
 * once, clears the tags on the tagged views and calls invalidateAll, which sets a dirty bit and
 * requests a rebind. setViewModel and change notices from the registered view model also set bits
 * and request a rebind. executeBindings then takes and clears the bits under the lock and points
 * five reusable listener objects at the current view model, installing them on the call button and
 * the four drawer rows. Each listener forwards a click, with the clicked view, to one view model
 * method.
 */
package com.galvedex.kidspolice.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galvedex.kidspolice.R;

public class ActivityComplainBindingImpl extends ActivityComplainBinding {

    /**
     * Null because this layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array. Views without expressions get slots 6 to 31
     * here; slots 0 to 5 hold the root and the five views with click expressions, which are found
     * through their binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content, 6);
        sViewsWithIds.put(R.id.gender_label, 7);
        sViewsWithIds.put(R.id.gender_spinner, 8);
        sViewsWithIds.put(R.id.complain_type_label, 9);
        sViewsWithIds.put(R.id.complain_type_spinner, 10);
        sViewsWithIds.put(R.id.accent_label, 11);
        sViewsWithIds.put(R.id.accent_spinner, 12);
        sViewsWithIds.put(R.id.officer_gender_label, 13);
        sViewsWithIds.put(R.id.officer_gender_spinner, 14);
        sViewsWithIds.put(R.id.call_after_label, 15);
        sViewsWithIds.put(R.id.call_after_spinner, 16);
        sViewsWithIds.put(R.id.adView, 17);
        sViewsWithIds.put(R.id.drawer, 18);
        sViewsWithIds.put(R.id.profile_pic, 19);
        sViewsWithIds.put(R.id.complain_icon, 20);
        sViewsWithIds.put(R.id.separator2, 21);
        sViewsWithIds.put(R.id.nav_complain, 22);
        sViewsWithIds.put(R.id.settings_icon, 23);
        sViewsWithIds.put(R.id.separator3, 24);
        sViewsWithIds.put(R.id.nav_settings, 25);
        sViewsWithIds.put(R.id.close_app_icon, 26);
        sViewsWithIds.put(R.id.separator4, 27);
        sViewsWithIds.put(R.id.nav_exit, 28);
        sViewsWithIds.put(R.id.share_app_icon, 29);
        sViewsWithIds.put(R.id.separator5, 30);
        sViewsWithIds.put(R.id.nav_share, 31);
    }
    // listeners
    private OnClickListenerImpl mViewModelOnCallClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mViewModelShareApplicationAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mViewModelCloseDrawerAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mViewModelExitApplicationAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mViewModelOpenSettingsAndroidViewViewOnClickListener;

    public ActivityComplainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 32 is the size of the bindings array, one slot per mapped view, covering indexes 0
        // through 31.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private ActivityComplainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves slot 0 for watching the view model. Each cast takes
        // a view from its mapped slot; for example, bindings[0] is the drawer layout root and
        // bindings[1] is the call button.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[11]
            , (android.widget.Spinner) bindings[12]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.Button) bindings[15]
            , (android.widget.Spinner) bindings[16]
            , (android.widget.Button) bindings[1]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.Button) bindings[9]
            , (android.widget.Spinner) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.ScrollView) bindings[18]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.Button) bindings[7]
            , (android.widget.Spinner) bindings[8]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[31]
            , (android.widget.Button) bindings[13]
            , (android.widget.Spinner) bindings[14]
            , (android.widget.ImageView) bindings[19]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[27]
            , (android.view.View) bindings[30]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.RelativeLayout) bindings[5]
            );
        // Clears the binding tags on the five views that take listeners; setRootTag then tags the
        // root with this binding so a later bind on the same view can find it.
        this.callButton.setTag(null);
        this.complainLayout.setTag(null);
        this.drawerLayout.setTag(null);
        this.exitLayout.setTag(null);
        this.settingsLayout.setTag(null);
        this.shareLayout.setTag(null);
        setRootTag(root);
        // Forces a first binding pass even before any view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit. It lies outside the view model bit 0x1, but the
                // 0x3 mask in executeBindings covers it, so the first pass still sets or clears
                // the listeners.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from a new view model, a change notice or invalidateAll, counts
            // as pending until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the variable id that setViewModel reports to notifyPropertyChanged; for any other
        // id the method returns false and ignores the value.
        if (1 == variableId) {
            setViewModel((com.galvedex.kidspolice.viewmodel.ComplainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.galvedex.kidspolice.viewmodel.ComplainViewModel ViewModel) {
        // Registers the new model in slot 0, replacing whatever was registered there, so change
        // notices from the model reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Sets bit 0x1 under the same lock that executeBindings holds while it reads and
            // clears the flags.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the viewModel variable changed, then schedules the
        // rebind that applies the new listeners.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered, so a notice from any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.galvedex.kidspolice.viewmodel.ComplainViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.galvedex.kidspolice.viewmodel.ComplainViewModel ViewModel, int fieldId) {
        // A notice with field id 0 marks the view model dirty and returns true, which leads to a
        // rebind. Any other field id returns false, because the bindings use only method
        // references and read no single property.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags in one locked step, so a change that arrives while
            // binding runs sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galvedex.kidspolice.viewmodel.ComplainViewModel viewModel = mViewModel;
        OnClickListenerImpl viewModelOnCallClickedAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 viewModelShareApplicationAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 viewModelCloseDrawerAndroidViewViewOnClickListener = null;
        OnClickListenerImpl3 viewModelExitApplicationAndroidViewViewOnClickListener = null;
        OnClickListenerImpl4 viewModelOpenSettingsAndroidViewViewOnClickListener = null;

        // The 0x3 mask covers both the view model bit and the invalidate-all bit. With a null view
        // model, every listener local stays null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                // read viewModel::onCallClicked
                viewModelOnCallClickedAndroidViewViewOnClickListener = (((mViewModelOnCallClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnCallClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnCallClickedAndroidViewViewOnClickListener).setValue(viewModel));
                // read viewModel::shareApplication
                viewModelShareApplicationAndroidViewViewOnClickListener = (((mViewModelShareApplicationAndroidViewViewOnClickListener == null) ? (mViewModelShareApplicationAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelShareApplicationAndroidViewViewOnClickListener).setValue(viewModel));
                // read viewModel::closeDrawer
                viewModelCloseDrawerAndroidViewViewOnClickListener = (((mViewModelCloseDrawerAndroidViewViewOnClickListener == null) ? (mViewModelCloseDrawerAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mViewModelCloseDrawerAndroidViewViewOnClickListener).setValue(viewModel));
                // read viewModel::exitApplication
                viewModelExitApplicationAndroidViewViewOnClickListener = (((mViewModelExitApplicationAndroidViewViewOnClickListener == null) ? (mViewModelExitApplicationAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mViewModelExitApplicationAndroidViewViewOnClickListener).setValue(viewModel));
                // read viewModel::openSettings
                viewModelOpenSettingsAndroidViewViewOnClickListener = (((mViewModelOpenSettingsAndroidViewViewOnClickListener == null) ? (mViewModelOpenSettingsAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mViewModelOpenSettingsAndroidViewViewOnClickListener).setValue(viewModel));
            }
        }
        // Runs whenever the mask matches, even with a null view model. For example,
        // setViewModel(null) passes null to all five setOnClickListener calls and removes the old
        // handlers.
        if ((dirtyFlags & 0x3L) != 0) {
            this.callButton.setOnClickListener(viewModelOnCallClickedAndroidViewViewOnClickListener);
            this.complainLayout.setOnClickListener(viewModelCloseDrawerAndroidViewViewOnClickListener);
            this.exitLayout.setOnClickListener(viewModelExitApplicationAndroidViewViewOnClickListener);
            this.settingsLayout.setOnClickListener(viewModelOpenSettingsAndroidViewViewOnClickListener);
            this.shareLayout.setOnClickListener(viewModelShareApplicationAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.galvedex.kidspolice.viewmodel.ComplainViewModel value;
        public OnClickListenerImpl setValue(com.galvedex.kidspolice.viewmodel.ComplainViewModel value) {
            this.value = value;
            // Returning null for a null model lets executeBindings pass the result straight to
            // setOnClickListener, which clears the handler.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onCallClicked(arg0);
        }
    }
    /**
     * Forwards a click to shareApplication; this listener is installed on the share row.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.galvedex.kidspolice.viewmodel.ComplainViewModel value;
        public OnClickListenerImpl1 setValue(com.galvedex.kidspolice.viewmodel.ComplainViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.shareApplication(arg0);
        }
    }
    /**
     * Forwards a click to closeDrawer; this listener is installed on the complain row of the
     * drawer.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.galvedex.kidspolice.viewmodel.ComplainViewModel value;
        public OnClickListenerImpl2 setValue(com.galvedex.kidspolice.viewmodel.ComplainViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.closeDrawer(arg0);
        }
    }
    /**
     * Forwards a click to exitApplication; this listener is installed on the exit row.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.galvedex.kidspolice.viewmodel.ComplainViewModel value;
        public OnClickListenerImpl3 setValue(com.galvedex.kidspolice.viewmodel.ComplainViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.exitApplication(arg0);
        }
    }
    /**
     * Forwards a click to openSettings; this listener is installed on the settings row.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.galvedex.kidspolice.viewmodel.ComplainViewModel value;
        public OnClickListenerImpl4 setValue(com.galvedex.kidspolice.viewmodel.ComplainViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.openSettings(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag mapping end*/
}
