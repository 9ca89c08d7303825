/*
 * Keeps the connect screen's views in step with a ConnectFragmentViewModel and forwards two clicks
 * back to that model. The model's StateFlow properties supply texts, content descriptions, an
 * image, visibilities and the connect button's enabled state. Each observed flow and each of the
 * three included child bindings owns one bit of mDirtyFlags, with 0x800 for a new model and 0x1000
 * for a full refresh. onFieldChange, setViewModel and invalidateAll only set bits and ask for a
 * rebind; executeBindings later takes and clears the mask, rereads and re-registers just the dirty
 * flows, writes the results to views, and then runs the children's passes. Invalidation, pending
 * checks and the lifecycle owner are passed on to the children as well.
 */
package org.brarovio.vpn.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.ImageViewBindingAdapter;

/**
 * Holds a single view-model variable and implements the click callback interface, so both click
 * wrappers built in the constructor report back here with a source id: 1 for the connect action
 * button and 2 for the exit selection container.
 */
public class FragmentConnectBindingImpl extends FragmentConnectBinding implements org.brarovio.vpn.generated.callback.OnClickListener.Listener {

    /**
     * Describes where child layouts are included. The root (slot 0) hosts the DNS error and error
     * frame includes in slots 8 and 9, and the scroll view (slot 3) hosts the connection stats
     * include in slot 7. The 16 matches the slot count passed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding slots 10 to 15 so mapBindings can place views that carry an id but
     * no bound expression; slots 1 to 6 are found through binding tags instead.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, 
            new String[] {"error_dns", "include_error_frame"},
            new int[] {8, 9},
            new int[] {org.brarovio.vpn.R.layout.error_dns, org.brarovio.vpn.R.layout.include_error_frame});
        sIncludes.setIncludes(3, 
            new String[] {"include_connection_stats"},
            new int[] {7},
            new int[] {org.brarovio.vpn.R.layout.include_connection_stats});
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
     * The root layout (slot 0) and the scroll view holding the stats include (slot 3) are bound by
     * slot but have no field in the parent binding, so they are kept here to reset their tags.
     */
    @NonNull
    private final android.widget.ScrollView mboundView3;
    // listeners
    private final android.view.View.OnClickListener mCallback12;
    /**
     * Both listeners are created once in the constructor and attached only during a full refresh,
     * since neither depends on the view model; each wrapper carries the source id that
     * _internalCallbackOnClick switches on.
     */
    private final android.view.View.OnClickListener mCallback13;

    /**
     * mapBindings walks the inflated root and fills a 16-entry array using sIncludes and
     * sViewsWithIds; the private constructor then unpacks that array by slot.
     */
    public FragmentConnectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentConnectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 11 is the number of observable local field ids, matching cases 0 to 10 in
        // onFieldChange. The remaining arguments hand each slot to the parent's fields, with the
        // three includes arriving as child binding objects rather than views.
        super(bindingComponent, root, 11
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
        // The binding tags only served to locate views during mapping, so each bound view's tag is
        // reset to null here.
        this.clSelectionExitInner.setTag(null);
        // Marking each included binding as contained routes its own rebind requests through this
        // binding, so parent and child passes stay together.
        setContainedBinding(this.errorDns);
        this.imageView6.setTag(null);
        setContainedBinding(this.includeError);
        setContainedBinding(this.includeStats);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.ScrollView) bindings[3];
        this.mboundView3.setTag(null);
        this.toolbar.setTag(null);
        this.toolbarTitle.setTag(null);
        this.tvConnectActionBtn.setTag(null);
        // Tags the root with this binding so the binding can later be looked up from the view.
        setRootTag(root);
        // listeners
        mCallback12 = new org.brarovio.vpn.generated.callback.OnClickListener(this, 1);
        mCallback13 = new org.brarovio.vpn.generated.callback.OnClickListener(this, 2);
        // Forces the first pass. It sets the full-refresh bit, which every group mask in
        // executeBindings includes, so the initial pass reads every flow, registers every observer
        // and attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x1000 is part of every mask tested in executeBindings,
                // so any pending bits it overwrites are covered by the full pass anyway.
                mDirtyFlags = 0x1000L;
        }
        // Children are invalidated too, so their own full pass runs when executeBindings reaches
        // executeBindingsOn.
        includeStats.invalidateAll();
        errorDns.invalidateAll();
        includeError.invalidateAll();
        // Only schedules executeBindings; the views change later, not inside this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work if this binding has any dirty bit or any of the three children
            // has pending bindings, returning on the first one found.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Variable id 2 is the only one handled; any other id returns false so the caller can tell
        // the variable was not accepted. A value of the wrong type fails the cast with a
        // ClassCastException.
        boolean variableSet = true;
        // 2: viewModel variable id
        if (2 == variableId) {
            setViewModel((org.brarovio.vpn.ui.home.model.ConnectFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable org.brarovio.vpn.ui.home.model.ConnectFragmentViewModel ViewModel) {
        // Bit 0x800 is in every read mask, so a new model (or null) makes the next pass reread and
        // re-register every flow and hand the model to all three children.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        // Notifies observers of this binding for id 2, then schedules a pass to apply the new
        // model.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is passed on to all three children; the StateFlow registrations made in
        // executeBindings depend on it to collect values.
        super.setLifecycleOwner(lifecycleOwner);
        includeStats.setLifecycleOwner(lifecycleOwner);
        errorDns.setLifecycleOwner(lifecycleOwner);
        includeError.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids are the ids given to updateStateFlowRegistration (0 to 5, 8, 9) plus the
        // three child bindings (6, 7, 10). Each case sets that id's own bit; for example, a new
        // connectionState value arrives as id 5 and sets 0x20.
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
                return onChangeViewModelConnectionState((kotlinx.coroutines.flow.StateFlow<org.brarovio.vpn.vpn.ConnectionState>) object, fieldId);
            case 6 :
                return onChangeIncludeError((org.brarovio.vpn.databinding.IncludeErrorFrameBinding) object, fieldId);
            case 7 :
                return onChangeIncludeStats((org.brarovio.vpn.databinding.IncludeConnectionStatsBinding) object, fieldId);
            case 8 :
                return onChangeViewModelExitNodeSelectionContentDescription((kotlinx.coroutines.flow.StateFlow<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelConnectButtonText((kotlinx.coroutines.flow.StateFlow<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeErrorDns((org.brarovio.vpn.databinding.ErrorDnsBinding) object, fieldId);
        }
        // Unknown ids mark nothing and return false, so no rebind is requested.
        return false;
    }
    /**
     * Each handler reacts only to fieldId 0, the whole-value change. It sets its bit under the
     * lock and returns true so a rebind is scheduled, while any other fieldId returns false and
     * marks nothing.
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
    private boolean onChangeViewModelConnectionState(kotlinx.coroutines.flow.StateFlow<org.brarovio.vpn.vpn.ConnectionState> ViewModelConnectionState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 lies outside the read mask 0x1b3f, so a change in the error frame child alone
     * rereads no view-model flow and only reaches that child's own pass.
     */
    private boolean onChangeIncludeError(org.brarovio.vpn.databinding.IncludeErrorFrameBinding IncludeError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Like 0x40, bit 0x80 is outside every view-update mask; the stats child still gets its pass
     * through executeBindingsOn at the end.
     */
    private boolean onChangeIncludeStats(org.brarovio.vpn.databinding.IncludeConnectionStatsBinding IncludeStats, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelExitNodeSelectionContentDescription(kotlinx.coroutines.flow.StateFlow<java.lang.String> ViewModelExitNodeSelectionContentDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelConnectButtonText(kotlinx.coroutines.flow.StateFlow<java.lang.String> ViewModelConnectButtonText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 for the DNS error child is likewise never tested in executeBindings except through
     * the final child pass.
     */
    private boolean onChangeErrorDns(org.brarovio.vpn.databinding.ErrorDnsBinding ErrorDns, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the mask under the lock, so a change that arrives while views are being
        // updated sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelConnectButtonContentDescriptionGetValue = null;
        java.lang.String viewModelCountryLabelGetValue = null;
        android.graphics.drawable.Drawable viewModelCountryDrawableGetValue = null;
        java.lang.Integer viewModelExitNodeSelectionVisibilityValueBox = null;
        int viewModelExitNodeSelectionVisibilityValueUnbox = 0;
        int viewModelCountry = 0;
        java.lang.String viewModelToolBarTitleGetValue = null;
        org.brarovio.vpn.vpn.ConnectionState viewModelConnectionStateGetValue = null;
        java.lang.String viewModelExitNodeSelectionContentDescriptionGetValue = null;
        int viewModelConnectionState2 = 0;
        boolean _androidConstraintstAndroidEnabledViewModelConnectionStatePRIVATEDNSERROR = false;
        java.lang.String viewModelConnectButtonTextGetValue = null;
        // The model is read once into a local, so every group in this pass uses the same instance
        // even if setViewModel runs meanwhile.
        org.brarovio.vpn.ui.home.model.ConnectFragmentViewModel viewModel = mViewModel;
        int viewModelConnectionState1 = 0;

        // 0x1b3f is every flow bit plus 0x800 and 0x1000. It leaves out the child bits 0x40, 0x80
        // and 0x400, so a change in a child alone skips all reads here.
        if ((dirtyFlags & 0x1b3fL) != 0) {


            // Each group mask is its flow bit plus 0x1800. For example, 0x1801 is set after a new
            // button description (0x1), a new model (0x800) or a full refresh (0x1000).
            if ((dirtyFlags & 0x1801L) != 0) {
                // read viewModel.connectButtonContentDescription
                kotlinx.coroutines.flow.StateFlow<java.lang.String> viewModelConnectButtonContentDescription = null;
                if (viewModel != null) {
                    viewModelConnectButtonContentDescription = viewModel.getConnectButtonContentDescription();
                }
                // Re-points local field id 0 at the model's current flow. With a null model the
                // flow is null, observation stops, and the description written below is null.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelConnectButtonContentDescription);


                if (viewModelConnectButtonContentDescription != null) {
                    // read viewModel.connectButtonContentDescription.getValue()
                    viewModelConnectButtonContentDescriptionGetValue = viewModelConnectButtonContentDescription.getValue();
                }
            }
            if ((dirtyFlags & 0x1802L) != 0) {
                // read viewModel.countryLabel
                kotlinx.coroutines.flow.StateFlow<java.lang.String> viewModelCountryLabel = null;
                if (viewModel != null) {
                    viewModelCountryLabel = viewModel.getCountryLabel();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelCountryLabel);


                if (viewModelCountryLabel != null) {
                    // read viewModel.countryLabel.getValue()
                    viewModelCountryLabelGetValue = viewModelCountryLabel.getValue();
                }
            }
            // Visibility follows the drawable: a non-null drawable shows imageView6, while null
            // (including when there is no model) gives GONE together with a null image.
            if ((dirtyFlags & 0x1804L) != 0) {
                // read viewModel.countryDrawable
                kotlinx.coroutines.flow.StateFlow<android.graphics.drawable.Drawable> viewModelCountryDrawable = null;
                if (viewModel != null) {
                    viewModelCountryDrawable = viewModel.getCountryDrawable();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, viewModelCountryDrawable);
                if (viewModelCountryDrawable != null) {
                    // read viewModel.countryDrawable.getValue()
                    viewModelCountryDrawableGetValue = viewModelCountryDrawable.getValue();
                }


                // read viewModel.countryDrawable.getValue() != null
                boolean viewModelCountryDrawableGetValueJavaLangObjectNull = (viewModelCountryDrawableGetValue) != (null);
                if((dirtyFlags & 0x1804L) != 0) {
                    if(viewModelCountryDrawableGetValueJavaLangObjectNull) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }


                    // read viewModel.countryDrawable.getValue() != null ? View.VISIBLE : View.GONE
                    viewModelCountry = ((viewModelCountryDrawableGetValueJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x1808L) != 0) {
                // read viewModel.exitNodeSelectionVisibility
                kotlinx.coroutines.flow.StateFlow<java.lang.Integer> viewModelExitNodeSelectionVisibility = null;
                if (viewModel != null) {
                    viewModelExitNodeSelectionVisibility = viewModel.getExitNodeSelectionVisibility();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 3, viewModelExitNodeSelectionVisibility);


                // safeUnbox turns a missing value (no model or no flow) into 0, which equals
                // View.VISIBLE, so the exit selection stays shown when there is no value.
                if (viewModelExitNodeSelectionVisibility != null) {
                    // read viewModel.exitNodeSelectionVisibility.getValue()
                    viewModelExitNodeSelectionVisibilityValueBox = viewModelExitNodeSelectionVisibility.getValue();
                }


                    // read safeUnbox(viewModel.exitNodeSelectionVisibility.getValue())
                    viewModelExitNodeSelectionVisibilityValueUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelExitNodeSelectionVisibilityValueBox);
            }
            // The title feeds three targets below: the toolbar's content description, the
            // toolbar's title, and the toolbarTitle text view.
            if ((dirtyFlags & 0x1810L) != 0) {
                // read viewModel.toolBarTitle
                kotlinx.coroutines.flow.StateFlow<java.lang.String> viewModelToolBarTitle = null;
                if (viewModel != null) {
                    viewModelToolBarTitle = viewModel.getToolBarTitle();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 4, viewModelToolBarTitle);


                if (viewModelToolBarTitle != null) {
                    // read viewModel.toolBarTitle.getValue()
                    viewModelToolBarTitleGetValue = viewModelToolBarTitle.getValue();
                }
            }
            // One state value yields three results. PRIVATE_DNS_ERROR shows the DNS error include
            // and disables the connect button; CONNECTION_ERROR shows the error frame include; any
            // other state, or null with no model, hides both and leaves the button enabled.
            if ((dirtyFlags & 0x1820L) != 0) {
                // read viewModel.connectionState
                kotlinx.coroutines.flow.StateFlow<org.brarovio.vpn.vpn.ConnectionState> viewModelConnectionState = null;
                if (viewModel != null) {
                    viewModelConnectionState = viewModel.getConnectionState();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 5, viewModelConnectionState);


                if (viewModelConnectionState != null) {
                    // read viewModel.connectionState.getValue()
                    viewModelConnectionStateGetValue = viewModelConnectionState.getValue();
                }


                // read viewModel.connectionState.getValue() == org.brarovio.vpn.vpn.ConnectionState.PRIVATE_DNS_ERROR
                boolean viewModelConnectionStatePRIVATEDNSERROR = (viewModelConnectionStateGetValue) == (org.brarovio.vpn.vpn.ConnectionState.PRIVATE_DNS_ERROR);
                // read viewModel.connectionState.getValue() == org.brarovio.vpn.vpn.ConnectionState.CONNECTION_ERROR
                boolean viewModelConnectionStateCONNECTIONERROR = (viewModelConnectionStateGetValue) == (org.brarovio.vpn.vpn.ConnectionState.CONNECTION_ERROR);
                // read viewModel.connectionState.getValue() != org.brarovio.vpn.vpn.ConnectionState.PRIVATE_DNS_ERROR
                boolean viewModelConnectionStateGetValueOrgTorprojectVpnVpnConnectionStatePRIVATEDNSERROR = (viewModelConnectionStateGetValue) != (org.brarovio.vpn.vpn.ConnectionState.PRIVATE_DNS_ERROR);
                if((dirtyFlags & 0x1820L) != 0) {
                    if(viewModelConnectionStatePRIVATEDNSERROR) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                if((dirtyFlags & 0x1820L) != 0) {
                    if(viewModelConnectionStateCONNECTIONERROR) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }


                    // read viewModel.connectionState.getValue() == org.brarovio.vpn.vpn.ConnectionState.PRIVATE_DNS_ERROR ? View.VISIBLE : View.GONE
                    viewModelConnectionState2 = ((viewModelConnectionStatePRIVATEDNSERROR) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.connectionState.getValue() == org.brarovio.vpn.vpn.ConnectionState.CONNECTION_ERROR ? View.VISIBLE : View.GONE
                    viewModelConnectionState1 = ((viewModelConnectionStateCONNECTIONERROR) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.connectionState.getValue() != org.brarovio.vpn.vpn.ConnectionState.PRIVATE_DNS_ERROR
                    _androidConstraintstAndroidEnabledViewModelConnectionStatePRIVATEDNSERROR = viewModelConnectionStateGetValueOrgTorprojectVpnVpnConnectionStatePRIVATEDNSERROR;
            }
            // The flow under local field id 8 fills the exit selection container's content
            // description.
            if ((dirtyFlags & 0x1900L) != 0) {
                // read viewModel.exitNodeSelectionContentDescription
                kotlinx.coroutines.flow.StateFlow<java.lang.String> viewModelExitNodeSelectionContentDescription = null;
                if (viewModel != null) {
                    viewModelExitNodeSelectionContentDescription = viewModel.getExitNodeSelectionContentDescription();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 8, viewModelExitNodeSelectionContentDescription);


                if (viewModelExitNodeSelectionContentDescription != null) {
                    // read viewModel.exitNodeSelectionContentDescription.getValue()
                    viewModelExitNodeSelectionContentDescriptionGetValue = viewModelExitNodeSelectionContentDescription.getValue();
                }
            }
            // The flow under local field id 9 supplies the connect button's text.
            if ((dirtyFlags & 0x1a00L) != 0) {
                // read viewModel.connectButtonText
                kotlinx.coroutines.flow.StateFlow<java.lang.String> viewModelConnectButtonText = null;
                if (viewModel != null) {
                    viewModelConnectButtonText = viewModel.getConnectButtonText();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 9, viewModelConnectButtonText);


                if (viewModelConnectButtonText != null) {
                    // read viewModel.connectButtonText.getValue()
                    viewModelConnectButtonTextGetValue = viewModelConnectButtonText.getValue();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1000L) != 0) {

            // Listeners are set only on a full refresh, since they never change and the model is
            // read at click time instead.
            this.clSelectionExitInner.setOnClickListener(mCallback13);
            this.tvConnectActionBtn.setOnClickListener(mCallback12);
        }
        if ((dirtyFlags & 0x1900L) != 0) {

            // Content descriptions are written only when the build SDK value is at least 4.
            if (getBuildSdkInt() >= 4) {
                this.clSelectionExitInner.setContentDescription(viewModelExitNodeSelectionContentDescriptionGetValue);
            }
        }
        if ((dirtyFlags & 0x1808L) != 0) {

            // The model's int goes straight to setVisibility; for example, an 8 (View.GONE) hides
            // the container.
            this.clSelectionExitInner.setVisibility(viewModelExitNodeSelectionVisibilityValueUnbox);
        }
        if ((dirtyFlags & 0x1820L) != 0) {

            // At most one error include is shown per state, because PRIVATE_DNS_ERROR and
            // CONNECTION_ERROR are distinct values that cannot both match.
            this.errorDns.getRoot().setVisibility(viewModelConnectionState2);
            this.includeError.getRoot().setVisibility(viewModelConnectionState1);
            this.tvConnectActionBtn.setEnabled(_androidConstraintstAndroidEnabledViewModelConnectionStatePRIVATEDNSERROR);
        }
        if ((dirtyFlags & 0x1800L) != 0) {

            // Children get the model only when it changes or on a full refresh. Their passes run
            // at the end of this method, so they see the new model in the same pass.
            this.errorDns.setViewModel(viewModel);
            this.includeError.setViewModel(viewModel);
            this.includeStats.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x1802L) != 0) {

            if (getBuildSdkInt() >= 4) {
                this.imageView6.setContentDescription(viewModelCountryLabelGetValue);
            }
        }
        if ((dirtyFlags & 0x1804L) != 0) {

            // The drawable and its matching visibility are applied together, so a null drawable
            // never leaves an empty image shown.
            ImageViewBindingAdapter.setImageDrawable(this.imageView6, viewModelCountryDrawableGetValue);
            this.imageView6.setVisibility(viewModelCountry);
        }
        if ((dirtyFlags & 0x1810L) != 0) {

            if (getBuildSdkInt() >= 4) {
                this.toolbar.setContentDescription(viewModelToolBarTitleGetValue);
            }
            this.toolbar.setTitle(viewModelToolBarTitleGetValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.toolbarTitle, viewModelToolBarTitleGetValue);
        }
        if ((dirtyFlags & 0x1a00L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvConnectActionBtn, viewModelConnectButtonTextGetValue);
        }
        if ((dirtyFlags & 0x1801L) != 0) {

            if (getBuildSdkInt() >= 4) {
                this.tvConnectActionBtn.setContentDescription(viewModelConnectButtonContentDescriptionGetValue);
            }
        }
        // Runs each child's pending bindings after this binding's own updates and after any new
        // model has been handed over.
        executeBindingsOn(includeStats);
        executeBindingsOn(errorDns);
        executeBindingsOn(includeError);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        org.brarovio.vpn.ui.home.model.ConnectFragmentViewModel viewModel = mViewModel;



        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // A click that arrives before a model is set, or after it is cleared, is dropped
                // without effect.
                if (viewModelJavaLangObjectNull) {




                    // Source id 1, the connect action button.
                    viewModel.connectStateButtonClicked();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Source id 2, the exit selection container.
                    viewModel.exitNodeSelectionButtonClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
