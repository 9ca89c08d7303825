/*
 * Keeps a connect-screen layout and its three included sub-layouts in step with a
 * ConnectFragmentViewModel. It reads seven StateFlow properties into the toolbar, the connect
 * button, the country image, the exit-node selector and two error frames, and it sends two button
 * clicks back to the view model. Flow changes and setViewModel set bits in the shared mDirtyFlags
 * word under the object's lock, and invalidateAll sets a bit that means everything. requestRebind
 * then schedules executeBindings, which takes and clears the word and touches only the views whose
 * bits are set. Each pass re-registers listeners on the current flows, then runs the included
 * bindings after this one.
 */
package org.brarovio.vpn.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implements the click Listener so the two view-level click callbacks created in the constructor
 * can funnel into _internalCallbackOnClick with their numeric source ids.
 */
public class FragmentConnectBindingSw600dpLandImpl extends FragmentConnectBinding  implements org.brarovio.vpn.generated.callback.OnClickListener.Listener {

    /**
     * Describes the included layouts by binding-array slot; it is static, so every instance of
     * this binding shares one table.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that have no binding expression to their slots in the bindings array, so
     * mapBindings can still hand them to the base class as typed fields.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 16 here must match the slot count passed to mapBindings, because the table indexes
        // the same array of slots 0 through 15.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);
        // Slot 0, the root ConstraintLayout, holds two includes, which land in slots 8 and 9; the
        // super call casts these same slots to ErrorDnsBinding and IncludeErrorFrameBinding.
        sIncludes.setIncludes(0, 
            new String[] {"error_dns", "include_error_frame"},
            new int[] {8, 9},
            new int[] {org.brarovio.vpn.R.layout.error_dns, org.brarovio.vpn.R.layout.include_error_frame});
        // Slot 3, the ScrollView, holds the connection-stats include in slot 7, which becomes the
        // includeStats field.
        sIncludes.setIncludes(3, 
            new String[] {"include_connection_stats"},
            new int[] {7},
            new int[] {org.brarovio.vpn.R.layout.include_connection_stats});
        // Slots 10 to 15 continue after the tagged views in 0 to 9; for example, slot 14 is cast
        // to the exit-selection ConstraintLayout in the super call.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(org.brarovio.vpn.R.id.upper_guideline_action_btns, 10);
        sViewsWithIds.put(org.brarovio.vpn.R.id.lower_guideline_action_btns, 11);
        sViewsWithIds.put(org.brarovio.vpn.R.id.iv_background, 12);
        sViewsWithIds.put(org.brarovio.vpn.R.id.gradient_view, 13);
        sViewsWithIds.put(org.brarovio.vpn.R.id.cl_exit_selection_button, 14);
        sViewsWithIds.put(org.brarovio.vpn.R.id.imageView5, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The root layout and the ScrollView are kept in private fields because the base class has no
     * typed field for them, yet their tags still have to be cleared.
     */
    @NonNull
    private final android.widget.ScrollView mboundView3;
    /**
     * Click listeners are built once in the constructor and attached in executeBindings only on a
     * full invalidation, so rebinding never allocates new listeners.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Public entry point that walks the inflated view tree once through mapBindings, collecting
     * every view and include into a 16-slot array before the private constructor sorts them into
     * fields.
     */
    public FragmentConnectBindingSw600dpLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the filled bindings array and casts each slot to the field type the base class
     * expects; the cast order must match the base constructor's parameter order.
     */
    private FragmentConnectBindingSw600dpLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 10 sizes the base class's local listener slots, matching the local field ids 0
        // through 9 that onFieldChange dispatches on.
        super(bindingComponent, root, 10
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (org.brarovio.vpn.databinding.ErrorDnsBinding) bindings[8]
            , (org.brarovio.vpn.utils.GradientGlowView) bindings[13]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[6]
            , (org.brarovio.vpn.databinding.IncludeErrorFrameBinding) bindings[9]
            , (org.brarovio.vpn.databinding.IncludeConnectionStatsBinding) bindings[7]
            , (android.widget.ImageView) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            );
        // Tags are cleared after mapBindings has read them, so later tag lookups on these views do
        // not see layout-binding tags.
        this.clSelectionExitInner.setTag(null);
        // Registers each include as a child binding of this one so that it is tracked under this
        // binding.
        setContainedBinding(this.errorDns);
        this.imageView6.setTag(null);
        setContainedBinding(this.includeError);
        setContainedBinding(this.includeStats);
        // These two views are taken from slots 0 and 3 only after the super call, because final
        // fields of a subclass can be assigned only then.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.ScrollView) bindings[3];
        this.mboundView3.setTag(null);
        this.toolbar.setTag(null);
        this.toolbarTitle.setTag(null);
        this.tvConnectActionBtn.setTag(null);
        // Marks the root view as owned by this binding, so looking up a binding from this root
        // finds this instance.
        setRootTag(root);
        // listeners
        mCallback10 = new org.brarovio.vpn.generated.callback.OnClickListener(this, 2);
        // Source id 1 drives the connect button and id 2 the exit selector; these numbers must
        // match the cases in _internalCallbackOnClick.
        mCallback9 = new org.brarovio.vpn.generated.callback.OnClickListener(this, 1);
        // Invalidate all
        invalidateAll();
    }

    /**
     * Requests a full rebind; the constructor calls it last, so the first executeBindings pass
     * sees bit 0x800, attaches the click listeners and reads every flow.
     */
    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, which drops any per-property bits; they are not needed, because
        // every mask tested in executeBindings includes 0x800.
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        // Children are invalidated too, so a full refresh also rebinds the included layouts when
        // executeBindingsOn runs them.
        includeStats.invalidateAll();
        errorDns.invalidateAll();
        includeError.invalidateAll();
        // Only schedules the work; the views change later, when executeBindings runs.
        requestRebind();
    }

    /**
     * Reports true if this binding or any of its three includes still has unapplied changes; this
     * binding's own flags are read under the same lock that writers use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Children are checked after the parent's flags, so a clean parent with a dirty include
        // still reports pending work.
        if (includeStats.hasPendingBindings()) {
            return true;
        }
        if (errorDns.hasPendingBindings()) {
            return true;
        }
        if (includeError.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Returns false for any id other than 2, so a caller that sets an unknown variable learns it
     * was ignored and nothing is rebound.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the id of the viewModel variable
        if (2 == variableId) {
            setViewModel((org.brarovio.vpn.ui.home.model.ConnectFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Replacing the view model marks bit 0x400, which every view-model-driven mask in
     * executeBindings includes, so all flows are fetched again from the new model, or left null if
     * it is null.
     */
    @Override
    public void setViewModel(@Nullable org.brarovio.vpn.ui.home.model.ConnectFragmentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The flag is ORed in under the lock, so bits set by flow changes that have not yet
            // been applied are kept.
            mDirtyFlags |= 0x400L;
        }
        // Notifies observers of this binding's own property id 2 before the rebind is scheduled.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Passes the same lifecycle owner to all three includes, so their observations follow the same
     * owner as this binding's.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeStats.setLifecycleOwner(lifecycleOwner);
        errorDns.setLifecycleOwner(lifecycleOwner);
        includeError.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Maps each local field id to a handler that sets one dirty bit; a true return tells the base
     * class a rebind is needed, and an unknown id returns false and changes nothing.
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
    /**
     * Each handler here follows one pattern: only fieldId 0 counts as a change, sets that field's
     * bit and returns true; any other fieldId returns false and leaves the flags alone.
     */
    private boolean onChangeViewModelConnectButtonContentDescription(kotlinx.coroutines.flow.StateFlow<java.lang.String> ViewModelConnectButtonContentDescription, int fieldId) {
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
     * Applies pending changes to the views; each block runs when its mask shares a bit with the
     * snapshot, and every mask includes 0x800 (full refresh) and 0x400 (new view model) besides
     * the bit of its own flow.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The word is copied and cleared under the lock, so a change that arrives while the views
        // are updated sets a fresh bit and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        kotlinx.coroutines.flow.StateFlow<java.lang.String> viewModelConnectButtonContentDescription = null;
        java.lang.String viewModelConnectButtonContentDescriptionGetValue = null;
        kotlinx.coroutines.flow.StateFlow<java.lang.String> viewModelCountryLabel = null;
        java.lang.String viewModelCountryLabelGetValue = null;
        kotlinx.coroutines.flow.StateFlow<android.graphics.drawable.Drawable> viewModelCountryDrawable = null;
        android.graphics.drawable.Drawable viewModelCountryDrawableGetValue = null;
        boolean viewModelCountryDrawableNotNull = false;
        int viewModelCountryDrawableVisibility = 0;
        kotlinx.coroutines.flow.StateFlow<java.lang.Integer> viewModelExitNodeSelectionVisibility = null;
        int viewModelExitNodeSelectionVisibilityGetValue = 0;
        kotlinx.coroutines.flow.StateFlow<java.lang.String> viewModelToolBarTitle = null;
        java.lang.String viewModelToolBarTitleGetValue = null;
        kotlinx.coroutines.flow.StateFlow<org.brarovio.vpn.vpn.ConnectionState> viewModelConnectionState = null;
        org.brarovio.vpn.vpn.ConnectionState viewModelConnectionStateGetValue = null;
        boolean viewModelConnectionStatePrivateDnsError = false;
        boolean viewModelConnectionStateConnectionError = false;
        int errorDnsVisibility = 0;
        int includeErrorVisibility = 0;
        boolean connectButtonEnabled = false;
        kotlinx.coroutines.flow.StateFlow<java.lang.String> viewModelConnectButtonText = null;
        java.lang.String viewModelConnectButtonTextGetValue = null;
        // The view model is read once into a local, so a setViewModel on another thread mid-pass
        // cannot mix two models within one pass.
        org.brarovio.vpn.ui.home.model.ConnectFragmentViewModel viewModel = mViewModel;

        // Gathers all value reads behind one test: 0xd5f is 0x800, 0x400 and 0x100 plus 0x40,
        // 0x10, 0x8, 0x4, 0x2 and 0x1, the bits of the seven flows.
        if ((dirtyFlags & 0xd5fL) != 0) {


            // Example: only the content-description flow changed, so the snapshot is 0x1; 0x1 &
            // 0xc01 is non-zero and this block runs, while the country-label block's 0xc02 gives
            // zero and is skipped.
            if ((dirtyFlags & 0xc01L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.connectButtonContentDescription
                        viewModelConnectButtonContentDescription = viewModel.getConnectButtonContentDescription();
                    }
                    // Re-registers local field 0 on the current flow, even when it is null, so a
                    // flow from a replaced view model stops driving this binding.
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
            // A null drawable, whether the view model, the flow or its value is null, leaves the
            // country image GONE; any non-null drawable makes it VISIBLE.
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
                    viewModelCountryDrawableNotNull = viewModelCountryDrawableGetValue != null;
                if((dirtyFlags & 0xc04L) != 0) {
                    if(viewModelCountryDrawableNotNull) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                    // read viewModel.countryDrawable.getValue() != null ? View.VISIBLE : View.GONE
                    viewModelCountryDrawableVisibility = ((viewModelCountryDrawableNotNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0xc08L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.exitNodeSelectionVisibility
                        viewModelExitNodeSelectionVisibility = viewModel.getExitNodeSelectionVisibility();
                    }
                    // safeUnbox turns a null Integer into 0, so with no view model or an empty
                    // flow the exit selector gets visibility 0, the same value as View.VISIBLE.
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 3, viewModelExitNodeSelectionVisibility);

                    // read viewModel.exitNodeSelectionVisibility.getValue()
                    viewModelExitNodeSelectionVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox((viewModelExitNodeSelectionVisibility != null) ? viewModelExitNodeSelectionVisibility.getValue() : null);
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
            // One connectionState read feeds three results: the DNS error frame shows only for
            // PRIVATE_DNS_ERROR, the generic error frame only for CONNECTION_ERROR, and the
            // connect button is disabled only for PRIVATE_DNS_ERROR, so a null state leaves both
            // frames GONE and the button enabled.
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
                    // read viewModel.connectionState.getValue() == ConnectionState.PRIVATE_DNS_ERROR
                    viewModelConnectionStatePrivateDnsError = ((viewModelConnectionStateGetValue) == (org.brarovio.vpn.vpn.ConnectionState.PRIVATE_DNS_ERROR));
                    // read viewModel.connectionState.getValue() == ConnectionState.CONNECTION_ERROR
                    viewModelConnectionStateConnectionError = ((viewModelConnectionStateGetValue) == (org.brarovio.vpn.vpn.ConnectionState.CONNECTION_ERROR));
                    // read viewModel.connectionState.getValue() != ConnectionState.PRIVATE_DNS_ERROR
                    connectButtonEnabled = ((viewModelConnectionStateGetValue) != (org.brarovio.vpn.vpn.ConnectionState.PRIVATE_DNS_ERROR));
                if((dirtyFlags & 0xc40L) != 0) {
                    if(viewModelConnectionStatePrivateDnsError) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                if((dirtyFlags & 0xc40L) != 0) {
                    if(viewModelConnectionStateConnectionError) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                    // read viewModel.connectionState.getValue() == ConnectionState.PRIVATE_DNS_ERROR ? View.VISIBLE : View.GONE
                    errorDnsVisibility = ((viewModelConnectionStatePrivateDnsError) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.connectionState.getValue() == ConnectionState.CONNECTION_ERROR ? View.VISIBLE : View.GONE
                    includeErrorVisibility = ((viewModelConnectionStateConnectionError) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The button text mask 0xd00 is 0x800 | 0x400 | 0x100, the bit set by
            // onChangeViewModelConnectButtonText.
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
        // Listeners are attached only on the full-refresh bit, which invalidateAll sets; a
        // setViewModel call alone does not reattach them, and it does not need to, because the
        // callbacks read mViewModel at click time.
        if ((dirtyFlags & 0x800L) != 0) {

            this.clSelectionExitInner.setOnClickListener(mCallback10);
            this.tvConnectActionBtn.setOnClickListener(mCallback9);
        }
        // From here on the collected values are written to views, using the same masks as the
        // reads above, so a view is never set from a local that was skipped and left at its
        // default.
        if ((dirtyFlags & 0xc08L) != 0) {

            this.clSelectionExitInner.setVisibility(viewModelExitNodeSelectionVisibilityGetValue);
        }
        // Both error frames and the button's enabled state come from one state read, so they
        // always change together.
        if ((dirtyFlags & 0xc40L) != 0) {

            this.errorDns.getRoot().setVisibility(errorDnsVisibility);
            this.includeError.getRoot().setVisibility(includeErrorVisibility);
            this.tvConnectActionBtn.setEnabled(connectButtonEnabled);
        }
        if ((dirtyFlags & 0xc02L) != 0) {

            // The content description is set only when getBuildSdkInt() returns at least 4;
            // otherwise the label is read but not applied.
            if (getBuildSdkInt() >= 4) {
                this.imageView6.setContentDescription(viewModelCountryLabelGetValue);
            }
        }
        // The drawable and its visibility come from the same value, so the image is never shown
        // without a drawable.
        if ((dirtyFlags & 0xc04L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imageView6, viewModelCountryDrawableGetValue);
            this.imageView6.setVisibility(viewModelCountryDrawableVisibility);
        }
        // The includes get the view model only on a full refresh or a new view model (0xc00); the
        // DNS error include is never given one here.
        if ((dirtyFlags & 0xc00L) != 0) {

            this.includeError.setViewModel(viewModel);
            this.includeStats.setViewModel(viewModel);
        }
        // One toolbar title value feeds three places: the toolbar's content description, its
        // title, and the separate title text view.
        if ((dirtyFlags & 0xc10L) != 0) {

            if (getBuildSdkInt() >= 4) {
                this.toolbar.setContentDescription(viewModelToolBarTitleGetValue);
            }
            this.toolbar.setTitle(viewModelToolBarTitleGetValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.toolbarTitle, viewModelToolBarTitleGetValue);
        }
        // The connect button's label and its content description come from two separate flows, so
        // either can change without rebinding the other.
        if ((dirtyFlags & 0xd00L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvConnectActionBtn, viewModelConnectButtonTextGetValue);
        }
        if ((dirtyFlags & 0xc01L) != 0) {

            if (getBuildSdkInt() >= 4) {
                this.tvConnectActionBtn.setContentDescription(viewModelConnectButtonContentDescriptionGetValue);
            }
        }
        // Children run after this binding has applied its own changes, including any view models
        // just passed to them.
        executeBindingsOn(includeStats);
        executeBindingsOn(errorDns);
        executeBindingsOn(includeError);
    }

    /**
     * Shared entry point for both click listeners; sourceId picks the action, and a null view
     * model makes either click do nothing instead of throwing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        org.brarovio.vpn.ui.home.model.ConnectFragmentViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Case numbers match the ids given to the listeners in the constructor: 1 for the connect
        // button, 2 for the exit-node selector. An unknown id falls through and does nothing.
        switch(sourceId) {
            case 1: {
                // viewModel.connectStateButtonClicked();

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.connectStateButtonClicked();
                }
                break;
            }
            case 2: {
                // viewModel.exitNodeSelectionButtonClicked();

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.exitNodeSelectionButtonClicked();
                }
                break;
            }
        }
    }
}
