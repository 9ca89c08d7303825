/*
 * Keeps the usage text and the frame's visibility in step with two StateFlows of a
 * ConnectFragmentViewModel. setViewModel and flow emissions only set bits and queue a rebind.
 * executeBindings later takes the bits, re-registers each flow it touches in its local field slot
 * and pushes the current values into the views.
 */
package org.brarovio.vpn.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import org.brarovio.vpn.R;

/**
 * Binds the data usage frame to a ConnectFragmentViewModel: 0x1 the usage text, 0x2 the frame's
 * visibility, 0x4 the view model itself and 0x8 a full invalidate.
 */
public class IncludeConnectionStatsBindingImpl extends IncludeConnectionStatsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_data_usage, 1);
    }
    /**
     * The root LinearLayout, kept because its visibility is bound; it is index 0 of the mapped
     * array.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public IncludeConnectionStatsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private IncludeConnectionStatsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local field slots: 0 for the data usage flow and 1 for the visibility flow.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        if (org.brarovio.vpn.BR.viewModel == variableId) {
            setViewModel((org.brarovio.vpn.ui.home.model.ConnectFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable org.brarovio.vpn.ui.home.model.ConnectFragmentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(org.brarovio.vpn.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only whole-value changes (fieldId 0) from slot 0 or 1 count; anything else returns
        // false, so no rebind follows.
        if (fieldId != 0 || localFieldId < 0 || localFieldId > 1) {
            return false;
        }
        synchronized(this) {
            // For example, an emission of the visibility flow arrives as localFieldId 1 and sets
            // 0x2; executeBindings then finds 0x2 & 0xd == 0 and skips the text, but 0x2 & 0xe ==
            // 2, so it updates the visibility.
            mDirtyFlags |= (localFieldId == 0) ? 0x1L : 0x2L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means changes that arrive during the
            // view update set bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelDataUsageTextGetValue = null;
        java.lang.Integer viewModelStatsVisibilityGetValue = null;
        org.brarovio.vpn.ui.home.model.ConnectFragmentViewModel viewModel = mViewModel;

        // 0xd is 0x1, 0x4 and 0x8: the text flow emitted, the view model changed, or a full
        // invalidate.
        if ((dirtyFlags & 0xdL) != 0) {
            kotlinx.coroutines.flow.StateFlow<java.lang.String> viewModelDataUsageText = null;
            if (viewModel != null) {
                viewModelDataUsageText = viewModel.getDataUsageText();
            }
            // Registers the current flow in slot 0 so its emissions come back through
            // onFieldChange; with a null view model this drops the old registration and the text
            // is set to null.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelDataUsageText);
            if (viewModelDataUsageText != null) {
                viewModelDataUsageTextGetValue = viewModelDataUsageText.getValue();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDataUsage, viewModelDataUsageTextGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            kotlinx.coroutines.flow.StateFlow<java.lang.Integer> viewModelStatsVisibility = null;
            if (viewModel != null) {
                viewModelStatsVisibility = viewModel.getStatsVisibility();
            }
            ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelStatsVisibility);
            if (viewModelStatsVisibility != null) {
                viewModelStatsVisibilityGetValue = viewModelStatsVisibility.getValue();
            }
            // safeUnbox turns a null Integer into 0, which is View.VISIBLE, so the frame shows
            // while no view model or flow is present.
            this.mboundView0.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(viewModelStatsVisibilityGetValue));
        }
    }
}
