/*
 * Connects a ConstraintLayout screen to a ConnectFragmentViewModel: toolbar title, connect button
 * text, enabled state and description, country flag image and label, exit-node selector
 * visibility, and an error frame. Each view-model value is a StateFlow. executeBindings reads the
 * flows, registers for their changes and pushes the values into views. When a registered flow
 * changes, onFieldChange sets one bit in mDirtyFlags. setViewModel and invalidateAll also set
 * bits, and requestRebind then schedules executeBindings, which applies only the blocks whose bits
 * are set. Two click listeners route taps on the connect button and the exit-node selector back to
 * the view model. The two included bindings share the view model and lifecycle owner, and are
 * rebound after this one.
 */
package org.brarovio.vpn.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Also acts as the click-listener target: each OnClickListener created in the constructor calls
 * back into _internalCallbackOnClick with its own source id.
 */
public class FragmentConnectBindingLandImpl extends FragmentConnectBinding implements org.brarovio.vpn.generated.callback.OnClickListener.Listener {

    /**
     * Tells mapBindings which layouts are included inside the root view and which binding slots
     * they fill.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding slots 8–13. These views are found by id rather than by tag, so
     * nothing here binds data to them.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized for the 14 slots, indices 0–13, that mapBindings fills.
        sIncludes = new IncludedLayouts(14);
        // Both includes sit inside the root view at index 0. include_connection_stats fills slot 6
        // and include_error_frame fills slot 7; the constructor reads those slots back as
        // includeStats and includeError.
        sIncludes.setIncludes(0,
            new String[] {"include_connection_stats", "include_error_frame"},
            new int[] {6, 7},
            new int[] {org.brarovio.vpn.R.layout.include_connection_stats,
                org.brarovio.vpn.R.layout.include_error_frame});
        // The indices must match the casts in the private constructor. For example, gradient_view
        // goes to slot 11, which is passed on as the GradientGlowView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(org.brarovio.vpn.R.id.upper_guideline_action_btns, 8);
        sViewsWithIds.put(org.brarovio.vpn.R.id.lower_guideline_action_btns, 9);
        sViewsWithIds.put(org.brarovio.vpn.R.id.iv_background, 10);
        sViewsWithIds.put(org.brarovio.vpn.R.id.gradient_view, 11);
        sViewsWithIds.put(org.brarovio.vpn.R.id.cl_exit_selection_button, 12);
        sViewsWithIds.put(org.brarovio.vpn.R.id.imageView5, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    /**
     * mCallback4 and mCallback5 are created once in the constructor with source ids 1 and 2. They
     * are attached to views only when executeBindings sees the 0x800 bit.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    // dirty flags
    private long mDirtyFlags = -1L;

    /**
     * Walks the root view once through mapBindings to collect all 14 slots. It then hands them to
     * the private constructor, so views are looked up only at construction.
     */
    public FragmentConnectBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to its view type and passes it to the superclass. After that it clears the
     * binding tags, adopts the included bindings, creates the click callbacks and marks everything
     * dirty, in that order.
     */
    private FragmentConnectBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 10 is the number of observable slots handled by onFieldChange, ids 0–9. Slot 12
        // (cl_exit_selection_button) comes first and slot 4 becomes clSelectionExitInner. The
        // remaining view slots follow the superclass's parameter order, not slot order.
        super(bindingComponent, root, 10
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , null
            , (org.brarovio.vpn.utils.GradientGlowView) bindings[11]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[5]
            , (org.brarovio.vpn.databinding.IncludeErrorFrameBinding) bindings[7]
            , (org.brarovio.vpn.databinding.IncludeConnectionStatsBinding) bindings[6]
            , (android.widget.ImageView) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            );
        // Clears the tags mapBindings used to locate these views, so the tags do not remain on the
        // views.
        this.clSelectionExitInner.setTag(null);
        this.imageView6.setTag(null);
        // Registers each included binding as a child of this one, so its own changes can reach
        // this binding through onFieldChange slots 5 and 7.
        setContainedBinding(this.includeError);
        setContainedBinding(this.includeStats);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toolbar.setTag(null);
        this.toolbarTitle.setTag(null);
        this.tvConnectActionBtn.setTag(null);
        // Attaches this binding to the root view so it can later be found from that view.
        setRootTag(root);
        // listeners
        mCallback4 = new org.brarovio.vpn.generated.callback.OnClickListener(this, 1);
        // Source id 2 is routed to _internalCallbackOnClick1 (exit-node selector), and id 1 to
        // _internalCallbackOnClick0 (connect button).
        mCallback5 = new org.brarovio.vpn.generated.callback.OnClickListener(this, 2);
        // Runs last, after every view field and callback is set. The first executeBindings pass
        // may touch any of them.
        invalidateAll();
    }

    /**
     * Forces a full rebind of this binding and both includes.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the initial -1L and any pending bits with
                // 0x800 alone. That is enough, because every mask tested in executeBindings
                // includes 0x800, so all blocks run, including the one-time click-listener setup.
                mDirtyFlags = 0x800L;
        }
        // The includes are invalidated separately, because their bindings are applied through
        // executeBindingsOn at the end of executeBindings.
        includeStats.invalidateAll();
        includeError.invalidateAll();
        requestRebind();
    }

    /**
     * True while this binding has any dirty bit or either include still has pending work. Own
     * flags are read under the same lock that writers use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeStats.hasPendingBindings()) {
            return true;
        }
        if (includeError.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts only variable id 2, which is forwarded to setViewModel. Any other id leaves the
     * binding unchanged and returns false, so the caller can tell the variable was not set.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setViewModel((org.brarovio.vpn.ui.home.model.ConnectFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The model is stored before the dirty bit is raised. A rebind triggered by the flag therefore
     * always reads the new model, and passing null is allowed.
     */
    @Override
    public void setViewModel(@Nullable org.brarovio.vpn.ui.home.model.ConnectFragmentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x400 is part of every view-model mask (0xc01, 0xc02 and so on). A new model
            // therefore re-reads and re-registers every flow and hands the model to both includes.
            mDirtyFlags |= 0x400L;
        }
        // Notifies observers of property id 2, the same id setVariable routes here, before
        // scheduling the rebind.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Forwards the owner to both includes, so their own observed values use the same lifecycle as
     * this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeStats.setLifecycleOwner(lifecycleOwner);
        includeError.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Maps each observed slot to its dirty bit. Slots 0–9 set 0x1, 0x2, 0x4, 0x8, 0x10, 0x20,
     * 0x40, 0x80, 0x100 and 0x200 in turn, matching the ids passed to updateStateFlowRegistration
     * in executeBindings. Unknown slot ids return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelConnectButtonContentDescription((kotlinx.coroutines.flow.StateFlow<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelCountryLabel((kotlinx.coroutines.flow.StateFlow<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelCountryDrawable((kotlinx.coroutines.flow.StateFlow<android.graphics.drawable.Drawable>) object, fieldId);
            case 3 :
                return onChangeViewModelExitNodeSelectionVisibility((kotlinx.coroutines.flow.StateFlow<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeViewModelToolBarTitle((kotlinx.coroutines.flow.StateFlow<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeIncludeStats((org.brarovio.vpn.databinding.IncludeConnectionStatsBinding) object, fieldId);
            case 6 :
                return onChangeViewModelConnectionState((kotlinx.coroutines.flow.StateFlow<org.brarovio.vpn.vpn.ConnectionState>) object, fieldId);
            case 7 :
                return onChangeIncludeError((org.brarovio.vpn.databinding.IncludeErrorFrameBinding) object, fieldId);
            case 8 :
                return onChangeViewModelConnectButtonText((kotlinx.coroutines.flow.StateFlow<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeErrorDns((org.brarovio.vpn.databinding.ErrorDnsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelConnectButtonContentDescription(kotlinx.coroutines.flow.StateFlow<java.lang.String> ViewModelConnectButtonContentDescription, int fieldId) {
        // Only a field id of 0 marks the slot dirty and reports the change as handled. Any other
        // id leaves mDirtyFlags untouched and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCountryLabel(kotlinx.coroutines.flow.StateFlow<java.lang.String> ViewModelCountryLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCountryDrawable(kotlinx.coroutines.flow.StateFlow<android.graphics.drawable.Drawable> ViewModelCountryDrawable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelExitNodeSelectionVisibility(kotlinx.coroutines.flow.StateFlow<java.lang.Integer> ViewModelExitNodeSelectionVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelToolBarTitle(kotlinx.coroutines.flow.StateFlow<java.lang.String> ViewModelToolBarTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * The 0x20 bit belongs to no view block in executeBindings. It only schedules a pass that ends
     * by running executeBindingsOn for both includes.
     */
    private boolean onChangeIncludeStats(org.brarovio.vpn.databinding.IncludeConnectionStatsBinding IncludeStats, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelConnectionState(kotlinx.coroutines.flow.StateFlow<org.brarovio.vpn.vpn.ConnectionState> ViewModelConnectionState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeError(org.brarovio.vpn.databinding.IncludeErrorFrameBinding IncludeError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelConnectButtonText(kotlinx.coroutines.flow.StateFlow<java.lang.String> ViewModelConnectButtonText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeErrorDns(org.brarovio.vpn.databinding.ErrorDnsBinding ErrorDns, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies pending changes in two phases. It first reads every needed flow value into locals,
     * then writes them into the views, each write guarded by the same mask as its read. A value
     * that stays unread keeps its default: null, 0 or false.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the flags and clears them under the lock. A change that arrives
        // during this pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable viewModelCountryDrawableGetValue = null;
        java.lang.String viewModelToolBarTitleGetValue = null;
        java.lang.String viewModelCountryLabelGetValue = null;
        org.brarovio.vpn.ui.home.model.ConnectFragmentViewModel viewModel = mViewModel;
        java.lang.String viewModelConnectButtonContentDescriptionGetValue = null;
        boolean viewModelConnectionStateGetValueConnectionErrorEnableTvConnectActionBtnTrue = false;
        kotlinx.coroutines.flow.StateFlow<android.graphics.drawable.Drawable> viewModelCountryDrawable = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelExitNodeSelectionVisibilityGetValue = 0;
        kotlinx.coroutines.flow.StateFlow<java.lang.String> viewModelConnectButtonText = null;
        kotlinx.coroutines.flow.StateFlow<java.lang.String> viewModelConnectButtonContentDescription = null;
        kotlinx.coroutines.flow.StateFlow<java.lang.Integer> viewModelExitNodeSelectionVisibility = null;
        org.brarovio.vpn.vpn.ConnectionState viewModelConnectionStateGetValue = null;
        java.lang.Integer viewModelExitNodeSelectionVisibilityGetValue = null;
        int androidxDatabindingViewDataBindingBoxBooleanViewModelConnectionStateGetValueConnectionErrorViewVISIBLEViewGONE = 0;
        kotlinx.coroutines.flow.StateFlow<org.brarovio.vpn.vpn.ConnectionState> viewModelConnectionState = null;
        boolean viewModelConnectionStateGetValuePrivateDnsErrorDisableTvConnectActionBtnTrue = false;
        kotlinx.coroutines.flow.StateFlow<java.lang.String> viewModelToolBarTitle = null;
        java.lang.String viewModelConnectButtonTextGetValue = null;
        kotlinx.coroutines.flow.StateFlow<java.lang.String> viewModelCountryLabel = null;
        boolean androidxDatabindingViewDataBindingBoxBooleanAndroidxDatabindingViewDataBindingSafeUnboxViewModelCountryDrawableGetValueViewVISIBLEViewGONE = false;
        int viewModelCountryDrawableGetValueViewVISIBLEViewGONE = 0;

        // 0xd5f combines 0x800, 0x400, 0x100, 0x40, 0x10, 0x8, 0x4, 0x2 and 0x1. Changes that only
        // touch include bits (0x20, 0x80, 0x200) skip all view-model reads.
        if ((dirtyFlags & 0xd5fL) != 0) {


            if ((dirtyFlags & 0xc01L) != 0) {

                    // With no view model the flow stays null. Registering null for slot 0 then
                    // drops any earlier registration, and the description stays null.
                    if (viewModel != null) {
                        // read viewModel.connectButtonContentDescription
                        viewModelConnectButtonContentDescription = viewModel.getConnectButtonContentDescription();
                    }
                    // Registers this binding as the observer of the flow under slot 0, so a later
                    // emission comes back as onFieldChange(0, flow, 0) and sets 0x1.
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelConnectButtonContentDescription);


                    if (viewModelConnectButtonContentDescription != null) {
                        // read viewModel.connectButtonContentDescription.getValue()
                        viewModelConnectButtonContentDescriptionGetValue = viewModelConnectButtonContentDescription.getValue();
                    }
            }
            if ((dirtyFlags & 0xc02L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.countryLabel
                        viewModelCountryLabel = viewModel.getCountryLabel();
                    }
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelCountryLabel);


                    if (viewModelCountryLabel != null) {
                        // read viewModel.countryLabel.getValue()
                        viewModelCountryLabelGetValue = viewModelCountryLabel.getValue();
                    }
            }
            if ((dirtyFlags & 0xc04L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.countryDrawable
                        viewModelCountryDrawable = viewModel.getCountryDrawable();
                    }
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 2, viewModelCountryDrawable);


                    if (viewModelCountryDrawable != null) {
                        // read viewModel.countryDrawable.getValue()
                        viewModelCountryDrawableGetValue = viewModelCountryDrawable.getValue();
                    }


                    // read viewModel.countryDrawable.getValue() != null
                    androidxDatabindingViewDataBindingBoxBooleanAndroidxDatabindingViewDataBindingSafeUnboxViewModelCountryDrawableGetValueViewVISIBLEViewGONE = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCountryDrawableGetValue != null);
                if((dirtyFlags & 0xc04L) != 0) {
                    // The flag image is VISIBLE exactly when the drawable is non-null. For
                    // example, a null value from the flow, or a missing view model, gives GONE.
                    if(androidxDatabindingViewDataBindingBoxBooleanAndroidxDatabindingViewDataBindingSafeUnboxViewModelCountryDrawableGetValueViewVISIBLEViewGONE) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                    // the flag is shown only when a drawable is present
                    viewModelCountryDrawableGetValueViewVISIBLEViewGONE = androidxDatabindingViewDataBindingBoxBooleanAndroidxDatabindingViewDataBindingSafeUnboxViewModelCountryDrawableGetValueViewVISIBLEViewGONE ? View.VISIBLE : View.GONE;
            }
            // The visibility value is taken from the view model directly. safeUnbox turns a null
            // Integer into 0, which equals View.VISIBLE, so with no view model the selector is
            // shown.
            if ((dirtyFlags & 0xc08L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.exitNodeSelectionVisibility
                        viewModelExitNodeSelectionVisibility = viewModel.getExitNodeSelectionVisibility();
                    }
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 3, viewModelExitNodeSelectionVisibility);


                    if (viewModelExitNodeSelectionVisibility != null) {
                        // read viewModel.exitNodeSelectionVisibility.getValue()
                        viewModelExitNodeSelectionVisibilityGetValue = viewModelExitNodeSelectionVisibility.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.exitNodeSelectionVisibility.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelExitNodeSelectionVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelExitNodeSelectionVisibilityGetValue);
            }
            if ((dirtyFlags & 0xc10L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.toolBarTitle
                        viewModelToolBarTitle = viewModel.getToolBarTitle();
                    }
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 4, viewModelToolBarTitle);


                    if (viewModelToolBarTitle != null) {
                        // read viewModel.toolBarTitle.getValue()
                        viewModelToolBarTitleGetValue = viewModelToolBarTitle.getValue();
                    }
            }
            // One state value drives two outputs. CONNECTION_ERROR gives a visible error frame,
            // and every other state, including null, gives GONE. The button is enabled for every
            // state except PRIVATE_DNS_ERROR, so a null state leaves it enabled.
            if ((dirtyFlags & 0xc40L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.connectionState
                        viewModelConnectionState = viewModel.getConnectionState();
                    }
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 6, viewModelConnectionState);


                    if (viewModelConnectionState != null) {
                        // read viewModel.connectionState.getValue()
                        viewModelConnectionStateGetValue = viewModelConnectionState.getValue();
                    }


                    // read viewModel.connectionState.getValue() == org.brarovio.vpn.vpn.ConnectionState.CONNECTION_ERROR
                    viewModelConnectionStateGetValueConnectionErrorEnableTvConnectActionBtnTrue = (viewModelConnectionStateGetValue) == (org.brarovio.vpn.vpn.ConnectionState.CONNECTION_ERROR);
                    // read viewModel.connectionState.getValue() != org.brarovio.vpn.vpn.ConnectionState.PRIVATE_DNS_ERROR
                    viewModelConnectionStateGetValuePrivateDnsErrorDisableTvConnectActionBtnTrue = (viewModelConnectionStateGetValue) != (org.brarovio.vpn.vpn.ConnectionState.PRIVATE_DNS_ERROR);
                if((dirtyFlags & 0xc40L) != 0) {
                    if(viewModelConnectionStateGetValueConnectionErrorEnableTvConnectActionBtnTrue) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                    // the error frame is shown only on a connection error
                    androidxDatabindingViewDataBindingBoxBooleanViewModelConnectionStateGetValueConnectionErrorViewVISIBLEViewGONE = viewModelConnectionStateGetValueConnectionErrorEnableTvConnectActionBtnTrue ? View.VISIBLE : View.GONE;
            }
            // 0xd00 combines 0x800, 0x400 and 0x100, so the button text is re-read on a full
            // rebind, a new view model or a new emission from the text flow.
            if ((dirtyFlags & 0xd00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.connectButtonText
                        viewModelConnectButtonText = viewModel.getConnectButtonText();
                    }
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 8, viewModelConnectButtonText);


                    if (viewModelConnectButtonText != null) {
                        // read viewModel.connectButtonText.getValue()
                        viewModelConnectButtonTextGetValue = viewModelConnectButtonText.getValue();
                    }
            }
        }
        // Listeners are attached only on a full rebind. A new view model does not need a new
        // listener, because the click callbacks read mViewModel at click time.
        if ((dirtyFlags & 0x800L) != 0) {

            this.clSelectionExitInner.setOnClickListener(this.mCallback5);
            this.tvConnectActionBtn.setOnClickListener(this.mCallback4);
        }
        // The integer from the view model is passed through unchanged, so it must be one of
        // View.VISIBLE, INVISIBLE or GONE.
        if ((dirtyFlags & 0xc08L) != 0) {

            this.clSelectionExitInner.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelExitNodeSelectionVisibilityGetValue);
        }
        if ((dirtyFlags & 0xc02L) != 0) {

            // The country label becomes the flag image's content description, not visible text.
            // The call is skipped below SDK level 4.
            if (getBuildSdkInt() >= 4) {
                this.imageView6.setContentDescription(viewModelCountryLabelGetValue);
            }
        }
        if ((dirtyFlags & 0xc04L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imageView6, viewModelCountryDrawableGetValue);
            this.imageView6.setVisibility(viewModelCountryDrawableGetValueViewVISIBLEViewGONE);
        }
        // Both values come from the single connection-state read above, so the error frame and the
        // button's enabled state always reflect the same state.
        if ((dirtyFlags & 0xc40L) != 0) {

            this.includeError.getRoot().setVisibility(androidxDatabindingViewDataBindingBoxBooleanViewModelConnectionStateGetValueConnectionErrorViewVISIBLEViewGONE);
            this.tvConnectActionBtn.setEnabled(viewModelConnectionStateGetValuePrivateDnsErrorDisableTvConnectActionBtnTrue);
        }
        // Only a full rebind or a model change (0xc00) passes the model down. Single-flow changes
        // leave the includes' view model as it was.
        if ((dirtyFlags & 0xc00L) != 0) {

            this.includeError.setViewModel(viewModel);
            this.includeStats.setViewModel(viewModel);
        }
        // The same title string fills the toolbar's title, its content description and the
        // separate toolbarTitle text view.
        if ((dirtyFlags & 0xc10L) != 0) {

            if (getBuildSdkInt() >= 4) {
                this.toolbar.setContentDescription(viewModelToolBarTitleGetValue);
            }
            this.toolbar.setTitle(viewModelToolBarTitleGetValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.toolbarTitle, viewModelToolBarTitleGetValue);
        }
        if ((dirtyFlags & 0xd00L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvConnectActionBtn, viewModelConnectButtonTextGetValue);
        }
        if ((dirtyFlags & 0xc01L) != 0) {

            if (getBuildSdkInt() >= 4) {
                this.tvConnectActionBtn.setContentDescription(viewModelConnectButtonContentDescriptionGetValue);
            }
        }
        // Runs after this binding's own views are set, so the includes apply their pending work in
        // the same pass.
        executeBindingsOn(includeStats);
        executeBindingsOn(includeError);
    }
    // callback impls
    private void _internalCallbackOnClick0(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        org.brarovio.vpn.ui.home.model.ConnectFragmentViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // mViewModel is read once into a local, so a concurrent setViewModel cannot swap it
        // between the null check and the call. With no view model the tap is ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.connectStateButtonClicked();
        }
    }
    /**
     * Handles taps on clSelectionExitInner (source id 2). Like the connect callback, it ignores
     * the tap when no view model is set.
     */
    private void _internalCallbackOnClick1(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        org.brarovio.vpn.ui.home.model.ConnectFragmentViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.exitNodeSelectionButtonClicked();
        }
    }
    /**
     * Dispatches on the source id given to each OnClickListener in the constructor. An id other
     * than 1 or 2 does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg) {
        switch(sourceId) {
            case 2: {
                _internalCallbackOnClick1(sourceId, callbackArg);
                break;
            }
            case 1: {
                _internalCallbackOnClick0(sourceId, callbackArg);
                break;
            }
        }
    }
}
