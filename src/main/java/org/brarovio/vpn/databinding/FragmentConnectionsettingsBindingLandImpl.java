/*
 * Binds the landscape connection settings screen to a ConnectionFragmentViewModel and a
 * ClickHandler. The setters store the new value, set a bit in mDirtyFlags and ask for a rebind,
 * and executeBindings later reads those bits to decide which views to refresh. Five view model
 * fields are registered in observer slots 0 to 4: a StateFlow for the bridge type and LiveData for
 * the container height, use-bridge state, visibility and alpha. When one of them changes,
 * onFieldChange sets only that field's bit, so only the views that depend on it are rewritten.
 * Clicks go through three small listener classes, each forwarding to one ClickHandler method, and
 * they are reused across rebinds.
 */
package org.brarovio.vpn.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.brarovio.vpn.BR;

/**
 * The fields mHandler and mViewModel, and the view fields such as killSwitch, switchUseBridge and
 * clBridgeSettingsContainer, are inherited from FragmentConnectionsettingsBinding.
 */
public class FragmentConnectionsettingsBindingLandImpl extends FragmentConnectionsettingsBinding {

    /**
     * Null because the layout includes no other layouts that mapBindings would need to bind
     * separately.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each entry pairs a view key with the slot in the bindings array that mapBindings fills.
     * Slots 6 to 12 are found this way; slots 0 to 5 are not listed here.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(2131296356, 6);
        sViewsWithIds.put(2131296883, 7);
        sViewsWithIds.put(2131296926, 8);
        sViewsWithIds.put(2131296533, 9);
        sViewsWithIds.put(2131296964, 10);
        sViewsWithIds.put(2131296917, 11);
        sViewsWithIds.put(2131296744, 12);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * Kept private because the only thing this class does with it is attach the tor-logs click
     * listener.
     */
    @NonNull
    private final org.brarovio.vpn.ui.base.view.IconTextEntryView mboundView5;
    // variables
    private OnClickListenerImpl mHandlerOnTorLogsClickedAndroidViewViewOnClickListener;
    /**
     * These listener fields, together with the one above, start as null. Each is created the first
     * time a non-null handler is bound and is then reused, so a rebind only swaps the handler it
     * forwards to.
     */
    private OnClickListenerImpl1 mHandlerOnBridgeSettingsClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mHandlerOnAlwaysOnClickedAndroidViewViewOnClickListener;
    /**
     * Starts with every bit set, but the constructor calls invalidateAll, which replaces it with
     * 0x80 before any binding runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Asks mapBindings for 13 slots, indices 0 to 12, which covers the highest slot (12) used in
     * sViewsWithIds.
     */
    public FragmentConnectionsettingsBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentConnectionsettingsBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 passed here is the number of observed fields, matching slots 0 to 4 in
        // onFieldChange. The CollapsingToolbarLayout argument is null, so that inherited field is
        // null in this layout and code using it must allow for that.
        super(bindingComponent, root, 5
            , (com.google.android.material.appbar.AppBarLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[9]
            , (org.brarovio.vpn.ui.base.view.IconTextEntryView) bindings[4]
            , (org.brarovio.vpn.ui.base.view.IconTextEntryView) bindings[12]
            , (com.google.android.material.materialswitch.MaterialSwitch) bindings[1]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[7]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) null
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[10]
            );
        // These views are not keyed in sViewsWithIds; once they have been captured into fields,
        // their tags are reset to null.
        this.clBridgeSettingsContainer.setTag(null);
        this.killSwitch.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (org.brarovio.vpn.ui.base.view.IconTextEntryView) bindings[5];
        this.mboundView5.setTag(null);
        this.switchUseBridge.setTag(null);
        this.tvCurrentBridgeValue.setTag(null);
        // Ties this binding to the root view, then marks everything dirty so the first
        // executeBindings writes every bound view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is flag 7, the full-invalidation bit. Every mask tested in executeBindings
                // (0xa0, 0xdf, 0xc1, 0xc2, 0xc4, 0xc8, 0xd0) includes 0x80, so every view branch
                // runs.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a change has not yet been applied to the views by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.handler and BR.viewModel are accepted. Any other id leaves the binding untouched
        // and returns false. The cast throws if the object has the wrong type.
        boolean variableSet = true;
        if (BR.handler == variableId) {
            setHandler((org.brarovio.vpn.ui.connectionsettings.ClickHandler) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((org.brarovio.vpn.ui.connectionsettings.model.ConnectionFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable org.brarovio.vpn.ui.connectionsettings.ClickHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x20 selects only the listener branch in executeBindings. The view model
            // branches test masks that exclude 0x20, so a handler change does not re-read the view
            // model.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable org.brarovio.vpn.ui.connectionsettings.model.ConnectionFragmentViewModel ViewModel) {
        // Bit 0x40 is part of every view model mask (0xc1 through 0xd0), so a new model re-reads
        // and re-registers all five observed fields. A null model results in null reads and
        // default values.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The localFieldId values match the slots used when registering in executeBindings: 0 is
        // the bridge type StateFlow, and 1 to 4 are the LiveData fields. An unknown id returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBridgeType((kotlinx.coroutines.flow.StateFlow<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelBridgeSettingsContainerHeight((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelUseBridge((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelBridgeSettingContainerVisibility((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeViewModelBridgeSettingsContainerAlpha((androidx.lifecycle.LiveData<java.lang.Float>) object, fieldId);
        }
        return false;
    }
    /**
     * Each of these five callbacks reacts only to BR._all. It sets its own bit, 0x1 to 0x10, and
     * returns true so the base class schedules a rebind. Any other fieldId is ignored and returns
     * false.
     */
    private boolean onChangeViewModelBridgeType(kotlinx.coroutines.flow.StateFlow<java.lang.String> ViewModelBridgeType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBridgeSettingsContainerHeight(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelBridgeSettingsContainerHeight, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUseBridge(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelUseBridge, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBridgeSettingContainerVisibility(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelBridgeSettingContainerVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBridgeSettingsContainerAlpha(androidx.lifecycle.LiveData<java.lang.Float> ViewModelBridgeSettingsContainerAlpha, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock. A change that arrives while views are
            // being written therefore sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer viewModelBridgeSettingsContainerHeightGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelUseBridge = null;
        java.lang.Integer viewModelBridgeSettingContainerVisibilityGetValue = null;
        java.lang.String viewModelBridgeTypeGetValue = null;
        java.lang.Float viewModelBridgeSettingsContainerAlphaGetValue = null;
        float viewModelBridgeSettingsContainerAlphaGetValueFloat = 0.0f;
        androidx.lifecycle.LiveData<java.lang.Float> viewModelBridgeSettingsContainerAlpha = null;
        java.lang.Boolean viewModelUseBridgeGetValue = null;
        boolean viewModelUseBridgeGetValueBoolean = false;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelBridgeSettingContainerVisibility = null;
        // mHandler and mViewModel are read once, so the whole pass uses one consistent pair even
        // if a setter runs concurrently.
        org.brarovio.vpn.ui.connectionsettings.ClickHandler handler = mHandler;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelBridgeSettingsContainerHeight = null;
        int viewModelBridgeSettingContainerVisibilityGetValueInt = 0;
        kotlinx.coroutines.flow.StateFlow<java.lang.String> viewModelBridgeType = null;
        org.brarovio.vpn.ui.connectionsettings.model.ConnectionFragmentViewModel viewModel = mViewModel;
        OnClickListenerImpl handlerOnTorLogsClickedAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 handlerOnBridgeSettingsClickedAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 handlerOnAlwaysOnClickedAndroidViewViewOnClickListener = null;

        // 0xa0 is 0x80 | 0x20, so listeners are rebuilt only on full invalidation or a new
        // handler.
        if ((dirtyFlags & 0xa0L) != 0) {



                // With a null handler the three local listeners stay null, and the click listeners
                // set further down are cleared.
                if (handler != null) {
                    // read handler::onTorLogsClicked
                    if (this.mHandlerOnTorLogsClickedAndroidViewViewOnClickListener == null) {
                        this.mHandlerOnTorLogsClickedAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    // setValue returns the same reused instance when handler is non-null, now
                    // pointing at the new handler.
                    handlerOnTorLogsClickedAndroidViewViewOnClickListener = this.mHandlerOnTorLogsClickedAndroidViewViewOnClickListener.setValue(handler);
                    // read handler::onBridgeSettingsClicked
                    if (this.mHandlerOnBridgeSettingsClickedAndroidViewViewOnClickListener == null) {
                        this.mHandlerOnBridgeSettingsClickedAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                    }
                    handlerOnBridgeSettingsClickedAndroidViewViewOnClickListener = this.mHandlerOnBridgeSettingsClickedAndroidViewViewOnClickListener.setValue(handler);
                    // read handler::onAlwaysOnClicked
                    if (this.mHandlerOnAlwaysOnClickedAndroidViewViewOnClickListener == null) {
                        this.mHandlerOnAlwaysOnClickedAndroidViewViewOnClickListener = new OnClickListenerImpl2();
                    }
                    handlerOnAlwaysOnClickedAndroidViewViewOnClickListener = this.mHandlerOnAlwaysOnClickedAndroidViewViewOnClickListener.setValue(handler);
                }
        }
        // 0xdf has every bit except 0x20. For example, dirtyFlags 0x20 gives 0x20 & 0xdf = 0, so a
        // handler-only change skips every view model read.
        if ((dirtyFlags & 0xdfL) != 0) {


            // 0xc1 is full invalidation, a new view model, or a bridgeType emission (0x1). For
            // example, an emission alone gives 0x1 & 0xc1 = 0x1, so this branch runs.
            if ((dirtyFlags & 0xc1L) != 0) {
                    // read viewModel::bridgeType
                    viewModelBridgeType = (viewModel != null) ? viewModel.getBridgeType() : null;
                    // Registering in slot 0 routes later emissions of this flow to onFieldChange
                    // with localFieldId 0.
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelBridgeType);


                    if (viewModelBridgeType != null) {
                        // read viewModel::bridgeType.getValue()
                        viewModelBridgeTypeGetValue = viewModelBridgeType.getValue();
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    // read viewModel::bridgeSettingsContainerHeight
                    viewModelBridgeSettingsContainerHeight = (viewModel != null) ? viewModel.getBridgeSettingsContainerHeight() : null;
                    // Slot 1. The LiveData object itself is kept because the layout-height call
                    // below takes it rather than its value.
                    updateLiveDataRegistration(1, viewModelBridgeSettingsContainerHeight);


                    if (viewModelBridgeSettingsContainerHeight != null) {
                        // read viewModel::bridgeSettingsContainerHeight.getValue()
                        viewModelBridgeSettingsContainerHeightGetValue = viewModelBridgeSettingsContainerHeight.getValue();
                    }
            }
            // safeUnbox turns a missing or null value into false, so the switch shows unchecked
            // when no view model or value exists.
            if ((dirtyFlags & 0xc4L) != 0) {

                    // read viewModel::useBridge
                    viewModelUseBridge = (viewModel != null) ? viewModel.getUseBridge() : null;
                    updateLiveDataRegistration(2, viewModelUseBridge);


                    if (viewModelUseBridge != null) {
                        // read viewModel::useBridge.getValue()
                        viewModelUseBridgeGetValue = viewModelUseBridge.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel::useBridge.getValue())
                    viewModelUseBridgeGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelUseBridgeGetValue);
            }
            // A null visibility value unboxes to 0, which is View.VISIBLE, so the container shows
            // by default.
            if ((dirtyFlags & 0xc8L) != 0) {

                    // read viewModel::bridgeSettingContainerVisibility
                    viewModelBridgeSettingContainerVisibility = (viewModel != null) ? viewModel.getBridgeSettingContainerVisibility() : null;
                    updateLiveDataRegistration(3, viewModelBridgeSettingContainerVisibility);


                    if (viewModelBridgeSettingContainerVisibility != null) {
                        // read viewModel::bridgeSettingContainerVisibility.getValue()
                        viewModelBridgeSettingContainerVisibilityGetValue = viewModelBridgeSettingContainerVisibility.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel::bridgeSettingContainerVisibility.getValue())
                    viewModelBridgeSettingContainerVisibilityGetValueInt = androidx.databinding.ViewDataBinding.safeUnbox(viewModelBridgeSettingContainerVisibilityGetValue);
            }
            // A null alpha unboxes to 0.0f, which makes the container fully transparent.
            if ((dirtyFlags & 0xd0L) != 0) {

                    // read viewModel::bridgeSettingsContainerAlpha
                    viewModelBridgeSettingsContainerAlpha = (viewModel != null) ? viewModel.getBridgeSettingsContainerAlpha() : null;
                    updateLiveDataRegistration(4, viewModelBridgeSettingsContainerAlpha);


                    if (viewModelBridgeSettingsContainerAlpha != null) {
                        // read viewModel::bridgeSettingsContainerAlpha.getValue()
                        viewModelBridgeSettingsContainerAlphaGetValue = viewModelBridgeSettingsContainerAlpha.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel::bridgeSettingsContainerAlpha.getValue())
                    viewModelBridgeSettingsContainerAlphaGetValueFloat = androidx.databinding.ViewDataBinding.safeUnbox(viewModelBridgeSettingsContainerAlphaGetValue);
            }
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // Receives the LiveData object, which may be null, rather than an unboxed value like
            // the other view updates.
            org.brarovio.vpn.ui.connectionsettings.model.ViewBindingUtils.setLayoutHeight(this.clBridgeSettingsContainer, viewModelBridgeSettingsContainerHeight);
        }
        if ((dirtyFlags & 0xa0L) != 0) {

            // The listeners may be null here, which removes any earlier listener from these three
            // views.
            this.clBridgeSettingsContainer.setOnClickListener(handlerOnBridgeSettingsClickedAndroidViewViewOnClickListener);
            this.killSwitch.setOnClickListener(handlerOnAlwaysOnClickedAndroidViewViewOnClickListener);
            this.mboundView5.setOnClickListener(handlerOnTorLogsClickedAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            this.clBridgeSettingsContainer.setVisibility(viewModelBridgeSettingContainerVisibilityGetValueInt);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // setAlpha is applied only when the build SDK is 11 or higher.
            if(getBuildSdkInt() >= 11) {
                this.clBridgeSettingsContainer.setAlpha(viewModelBridgeSettingsContainerAlphaGetValueFloat);
            }
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchUseBridge, viewModelUseBridgeGetValueBoolean);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // A null bridge type value is passed through to setText unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCurrentBridgeValue, viewModelBridgeTypeGetValue);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private org.brarovio.vpn.ui.connectionsettings.ClickHandler value;
        /**
         * Returns null for a null handler, so the view ends up with no listener rather than one
         * that would dereference null inside onClick.
         */
        public OnClickListenerImpl setValue(org.brarovio.vpn.ui.connectionsettings.ClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to ClickHandler.onTorLogsClicked.
            this.value.onTorLogsClicked(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private org.brarovio.vpn.ui.connectionsettings.ClickHandler value;
        public OnClickListenerImpl1 setValue(org.brarovio.vpn.ui.connectionsettings.ClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to ClickHandler.onBridgeSettingsClicked.
            this.value.onBridgeSettingsClicked(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private org.brarovio.vpn.ui.connectionsettings.ClickHandler value;
        public OnClickListenerImpl2 setValue(org.brarovio.vpn.ui.connectionsettings.ClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to ClickHandler.onAlwaysOnClicked.
            this.value.onAlwaysOnClicked(arg0); 
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewModel.bridgeType
        flag 1 (0x2L): viewModel.bridgeSettingsContainerHeight
        flag 2 (0x4L): viewModel.useBridge
        flag 3 (0x8L): viewModel.bridgeSettingContainerVisibility
        flag 4 (0x10L): viewModel.bridgeSettingsContainerAlpha
        flag 5 (0x20L): handler
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
