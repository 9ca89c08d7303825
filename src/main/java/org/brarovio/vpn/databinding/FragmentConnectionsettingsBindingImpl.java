/*
 * Binds the connection-settings screen's views to a ClickHandler and a
 * ConnectionFragmentViewModel. It pushes view-model values into the views and sends clicks back to
 * the handler. The constructor collects fourteen views, keeps the ones it needs, then marks
 * everything dirty and asks for a rebind. Setters and observer callbacks only set bits in
 * mDirtyFlags while holding the instance lock. executeBindings later takes a snapshot of those
 * bits, clears them, and re-reads only the sources whose bits are set. Five view-model values are
 * observed as local fields 0–4 (one StateFlow and four LiveData), and three reusable listener
 * objects pass clicks on to the current handler.
 */
package org.brarovio.vpn.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.brarovio.vpn.R;

public class FragmentConnectionsettingsBindingImpl extends FragmentConnectionsettingsBinding  {

    /**
     * No included layouts exist, so mapBindings receives null for includes.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 6–13 of the bindings array; executeBindings reads none of these
        // slots and only hands them to the superclass constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fragment_vpn_app_bar, 6);
        sViewsWithIds.put(R.id.fragment_vpn_toolbar_layout, 7);
        sViewsWithIds.put(R.id.fragment_vpn_toolbar, 8);
        sViewsWithIds.put(R.id.fragment_vpn_settings_header, 9);
        sViewsWithIds.put(R.id.fragment_vpn_settings_server_icon, 10);
        sViewsWithIds.put(R.id.fragment_vpn_settings_divider_1, 11);
        sViewsWithIds.put(R.id.fragment_vpn_settings_my_servers, 12);
        sViewsWithIds.put(R.id.fragment_vpn_settings_turn_bridges_to_off, 13);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;
    /**
     * Slot 5 of the bindings array; it receives the onTorLogsClicked listener during binding.
     */
    @NonNull
    private final org.brarovio.vpn.ui.base.view.IconTextEntryView iconTextEntry;
    // listeners
    private OnClickListenerImpl2 mHandlerOnAlwaysOnClickedAndroidViewViewOnClickListener;
    /**
     * Each listener object is created on the first bind with a non-null handler and reused after
     * that; it only ever holds the latest handler.
     */
    private OnClickListenerImpl1 mHandlerOnBridgeSettingsClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl mHandlerOnTorLogsClickedAndroidViewViewOnClickListener;

    /**
     * mapBindings scans root into a 14-slot array and passes it on. Slots 0–5 hold the views this
     * binding updates, and slots 6–13 come from sViewsWithIds.
     */
    public FragmentConnectionsettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    /**
     * The 5 tells the base class how many observable local fields this binding may register (ids
     * 0–4), which matches the cases handled in onFieldChange.
     */
    private FragmentConnectionsettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5
            , (com.google.android.material.appbar.AppBarLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[10]
            , (org.brarovio.vpn.ui.base.view.IconTextEntryView) bindings[4]
            , (org.brarovio.vpn.ui.base.view.IconTextEntryView) bindings[13]
            , (com.google.android.material.materialswitch.MaterialSwitch) bindings[1]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[8]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[11]
            );
        // Once a view has been found, its tag is cleared so the view's tag slot no longer carries
        // the lookup marker.
        this.clBridgeSettingsContainer.setTag(null);
        this.killSwitch.setTag(null);
        // The root view sits in slot 0 and is stored here rather than passed to the superclass
        // constructor.
        this.coordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.iconTextEntry = (org.brarovio.vpn.ui.base.view.IconTextEntryView) bindings[5];
        this.iconTextEntry.setTag(null);
        this.switchUseBridge.setTag(null);
        this.tvCurrentBridgeValue.setTag(null);
        // Links the root view to this binding instance.
        setRootTag(root);
        // Must come after every view field is assigned. It replaces the all-ones initial value of
        // mDirtyFlags with 0x80, so the first executeBindings pass binds every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs because every mask in executeBindings includes 0x80, so any
        // pending specific bits are already covered.
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including bits added by observers since the last
            // pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Id 1 maps to the handler and id 2 to the view model. An unknown id returns false and changes
     * nothing; a value of the wrong type for id 1 or 2 throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setHandler((org.brarovio.vpn.ui.connectionsettings.ClickHandler) variable);
        }
        else if (2 == variableId) {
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
            // Bit 0x20 only matches the handler mask 0xa0, so a new handler re-attaches the three
            // click listeners without re-reading any view-model data.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable org.brarovio.vpn.ui.connectionsettings.model.ConnectionFragmentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x40 is in every view-model mask (0xc1 to 0xd0), so each view-model block
            // re-reads its source and re-registers its observer, since a new view model brings its
            // own LiveData and StateFlow objects.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * The base class calls this when a registered observable reports a change; localFieldId is the
     * slot used at registration. The result is true when a rebind is needed, and false for any
     * unknown slot.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
     * Each change handler sets one bit per source: bridgeType 0x1, height 0x2, useBridge 0x4,
     * visibility 0x8, alpha 0x10. Only fieldId 0 (a whole-value change) counts; any other id
     * returns false and leaves the flags alone.
     */
    private boolean onChangeViewModelBridgeType(kotlinx.coroutines.flow.StateFlow<java.lang.String> ViewModelBridgeType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBridgeSettingsContainerHeight(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelBridgeSettingsContainerHeight, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUseBridge(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelUseBridge, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBridgeSettingContainerVisibility(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelBridgeSettingContainerVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBridgeSettingsContainerAlpha(androidx.lifecycle.LiveData<java.lang.Float> ViewModelBridgeSettingsContainerAlpha, int fieldId) {
        if (fieldId == 0) {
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
        // Copying and clearing the flags inside one lock means a change that arrives during this
        // pass sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        org.brarovio.vpn.ui.connectionsettings.ClickHandler handler = mHandler;
        java.lang.String viewModelBridgeTypeViewModel = null;
        org.brarovio.vpn.ui.connectionsettings.model.ConnectionFragmentViewModel viewModel = mViewModel;
        OnClickListenerImpl handlerOnTorLogsClickedAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 handlerOnBridgeSettingsClickedAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 handlerOnAlwaysOnClickedAndroidViewViewOnClickListener = null;
        boolean viewModelUseBridge = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelUseBridge1 = null;
        java.lang.Integer viewModelBridgeSettingContainerVisibility = null;
        int viewModelBridgeSettingContainerVisibilityInt0 = 0;
        java.lang.Float viewModelBridgeSettingsContainerAlpha = null;
        float viewModelBridgeSettingsContainerAlphaInt0Float = 0f;
        androidx.lifecycle.LiveData<java.lang.Float> viewModelBridgeSettingsContainerAlpha1 = null;
        kotlinx.coroutines.flow.StateFlow<java.lang.String> viewModelBridgeType = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelBridgeSettingsContainerHeight = null;
        java.lang.Integer viewModelBridgeSettingsContainerHeightViewmodel = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelBridgeSettingContainerVisibility1 = null;

        // 0xa0 is 0x80 | 0x20, so this block runs on full invalidation or a handler change. With a
        // null handler all three locals stay null, and the views below receive null listeners.
        if ((dirtyFlags & 0xa0) != 0) {

                if (handler != null) {
                    // read handler::onTorLogsClicked
                    if (mHandlerOnTorLogsClickedAndroidViewViewOnClickListener == null) {
                        mHandlerOnTorLogsClickedAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    // setValue returns the same object for a non-null handler, so the listener
                    // instance is reused and only its handler is swapped.
                    handlerOnTorLogsClickedAndroidViewViewOnClickListener = mHandlerOnTorLogsClickedAndroidViewViewOnClickListener.setValue(handler);
                    // read handler::onBridgeSettingsClicked
                    if (mHandlerOnBridgeSettingsClickedAndroidViewViewOnClickListener == null) {
                        mHandlerOnBridgeSettingsClickedAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                    }
                    handlerOnBridgeSettingsClickedAndroidViewViewOnClickListener = mHandlerOnBridgeSettingsClickedAndroidViewViewOnClickListener.setValue(handler);
                    // read handler::onAlwaysOnClicked
                    if (mHandlerOnAlwaysOnClickedAndroidViewViewOnClickListener == null) {
                        mHandlerOnAlwaysOnClickedAndroidViewViewOnClickListener = new OnClickListenerImpl2();
                    }
                    handlerOnAlwaysOnClickedAndroidViewViewOnClickListener = mHandlerOnAlwaysOnClickedAndroidViewViewOnClickListener.setValue(handler);
                }
        }
        // 0xdf is every bit except 0x20, so a change that touches only the handler skips all
        // view-model reads.
        if ((dirtyFlags & 0xdf) != 0) {


            // Example: bridgeType emits, onFieldChange sets 0x1, and dirtyFlags is 0x1. Then 0x1 &
            // 0xc1 is non-zero, so this block runs, while 0x1 & 0xc2 is zero, so the height block
            // is skipped.
            if ((dirtyFlags & 0xc1) != 0) {

                    if (viewModel != null) {
                        // read viewModel.bridgeType
                        viewModelBridgeType = viewModel.getBridgeType();
                    }
                    // Registration runs even when viewModel is null. This keeps slot 0 tied to
                    // whichever flow is current, so its emissions reach onFieldChange case 0.
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelBridgeType);


                    if (viewModelBridgeType != null) {
                        // read viewModel.bridgeType.getValue()
                        viewModelBridgeTypeViewModel = viewModelBridgeType.getValue();
                    }
            }
            if ((dirtyFlags & 0xc2) != 0) {

                    if (viewModel != null) {
                        // read viewModel.bridgeSettingsContainerHeight
                        viewModelBridgeSettingsContainerHeight = viewModel.getBridgeSettingsContainerHeight();
                    }
                    // Slot 1 must match case 1 in onFieldChange so that height changes set bit
                    // 0x2.
                    updateLiveDataRegistration(1, viewModelBridgeSettingsContainerHeight);


                    if (viewModelBridgeSettingsContainerHeight != null) {
                        // read viewModel.bridgeSettingsContainerHeight.getValue()
                        viewModelBridgeSettingsContainerHeightViewmodel = viewModelBridgeSettingsContainerHeight.getValue();
                    }
            }
            if ((dirtyFlags & 0xc4) != 0) {

                    if (viewModel != null) {
                        // read viewModel.useBridge
                        viewModelUseBridge1 = viewModel.getUseBridge();
                    }
                    // safeUnbox below turns a missing LiveData or a null value into false, so the
                    // switch shows unchecked when there is no data.
                    updateLiveDataRegistration(2, viewModelUseBridge1);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.useBridge.getValue())
                    viewModelUseBridge = androidx.databinding.ViewDataBinding.safeUnbox(viewModelUseBridge1 != null ? viewModelUseBridge1.getValue() : null);
            }
            if ((dirtyFlags & 0xc8) != 0) {

                    if (viewModel != null) {
                        // read viewModel.bridgeSettingContainerVisibility
                        viewModelBridgeSettingContainerVisibility1 = viewModel.getBridgeSettingContainerVisibility();
                    }
                    // Slot 3 observes visibility. A null value is unboxed to 0, which equals
                    // View.VISIBLE, so the container shows when there is no data.
                    updateLiveDataRegistration(3, viewModelBridgeSettingContainerVisibility1);


                    if (viewModelBridgeSettingContainerVisibility1 != null) {
                        // read viewModel.bridgeSettingContainerVisibility.getValue()
                        viewModelBridgeSettingContainerVisibility = viewModelBridgeSettingContainerVisibility1.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.bridgeSettingContainerVisibility.getValue())
                    viewModelBridgeSettingContainerVisibilityInt0 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelBridgeSettingContainerVisibility);
            }
            if ((dirtyFlags & 0xd0) != 0) {

                    if (viewModel != null) {
                        // read viewModel.bridgeSettingsContainerAlpha
                        viewModelBridgeSettingsContainerAlpha1 = viewModel.getBridgeSettingsContainerAlpha();
                    }
                    // Slot 4 observes alpha. A null value is unboxed to 0f, which makes the
                    // container fully transparent until a value arrives.
                    updateLiveDataRegistration(4, viewModelBridgeSettingsContainerAlpha1);


                    if (viewModelBridgeSettingsContainerAlpha1 != null) {
                        // read viewModel.bridgeSettingsContainerAlpha.getValue()
                        viewModelBridgeSettingsContainerAlpha = viewModelBridgeSettingsContainerAlpha1.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.bridgeSettingsContainerAlpha.getValue())
                    viewModelBridgeSettingsContainerAlphaInt0Float = androidx.databinding.ViewDataBinding.safeUnbox(viewModelBridgeSettingsContainerAlpha);
            }
        }
        if ((dirtyFlags & 0xc2) != 0) {

            // Passes the height LiveData itself (null when there is no view model) to
            // ViewBindingUtils.setLayoutHeight.
            org.brarovio.vpn.ui.connectionsettings.model.ViewBindingUtils.setLayoutHeight(this.clBridgeSettingsContainer, viewModelBridgeSettingsContainerHeight);
        }
        if ((dirtyFlags & 0xa0) != 0) {

            // All three listeners are assigned together. When the handler is null, each local is
            // null and every click listener is removed.
            this.clBridgeSettingsContainer.setOnClickListener(handlerOnBridgeSettingsClickedAndroidViewViewOnClickListener);
            this.killSwitch.setOnClickListener(handlerOnAlwaysOnClickedAndroidViewViewOnClickListener);
            this.iconTextEntry.setOnClickListener(handlerOnTorLogsClickedAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xc8) != 0) {

            // Receives the unboxed int, so a null visibility value ends up as 0.
            this.clBridgeSettingsContainer.setVisibility((viewModelBridgeSettingContainerVisibilityInt0));
        }
        if ((dirtyFlags & 0xd0) != 0) {

            // View.setAlpha exists from API level 11, and this check avoids calling it on older
            // platforms.
            if (getBuildSdkInt() >= 11) {
                this.clBridgeSettingsContainer.setAlpha(viewModelBridgeSettingsContainerAlphaInt0Float);
            }
        }
        if ((dirtyFlags & 0xc4) != 0) {

            // The adapter only calls setChecked when the state actually differs, so rebinding the
            // same value does not trigger the switch's change callbacks.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchUseBridge, viewModelUseBridge);
        }
        if ((dirtyFlags & 0xc1) != 0) {

            // The adapter skips the update when the new text equals the current text; a null
            // bridge type clears the label.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCurrentBridgeValue, viewModelBridgeTypeViewModel);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        /**
         * Holds the handler that the next click is forwarded to.
         */
        private org.brarovio.vpn.ui.connectionsettings.ClickHandler value;
        public OnClickListenerImpl setValue(org.brarovio.vpn.ui.connectionsettings.ClickHandler value) {
            this.value = value;
            // Returning null for a null handler lets the caller pass the result straight to
            // setOnClickListener and remove the listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // value is non-null whenever this listener is attached, because executeBindings only
            // attaches it after setValue with a non-null handler.
            this.value.onTorLogsClicked(view);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener {
        private org.brarovio.vpn.ui.connectionsettings.ClickHandler value;
        /**
         * Same contract as OnClickListenerImpl.setValue, but used for the bridge-settings
         * container.
         */
        public OnClickListenerImpl1 setValue(org.brarovio.vpn.ui.connectionsettings.ClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onBridgeSettingsClicked(view);
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener {
        private org.brarovio.vpn.ui.connectionsettings.ClickHandler value;
        /**
         * Same contract as the other listeners, but wired to the kill-switch view.
         */
        public OnClickListenerImpl2 setValue(org.brarovio.vpn.ui.connectionsettings.ClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onAlwaysOnClicked(view);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
