/*
 * Turns a ClickHandler into click listeners on the configure screen's five entry views. The
 * constructor resolves the views from the bindings array, keeps them in fields and calls
 * invalidateAll, while setHandler stores the handler and sets bit 0x1. Either bit leads to
 * executeBindings, which points five cached listener objects at the current handler, or leaves
 * them out when it is null, and assigns them to the views. Each listener forwards a click to one
 * handler method, so the handler can change without the views getting new listener objects.
 */
package org.brarovio.vpn.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.brarovio.vpn.BR;
import org.brarovio.vpn.R;

/**
 * Portrait binding for the configure screen. Its only live binding is the click handler, which
 * supplies the click listeners of five entry views.
 */
public class FragmentConfigureBindingImpl extends FragmentConfigureBinding  {

    /**
     * Null because this layout includes no other binding layouts, so mapBindings has none to
     * resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;

        // Only the app bar and toolbar are looked up by id. The entry views in slots 1 to 5 reach
        // the bindings array through their binding tags, and the size 8 covers slots 0 to 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 6);
        sViewsWithIds.put(R.id.toolbar, 7);
        // toolbar_layout takes slot 8, the highest index in the table.
        sViewsWithIds.put(R.id.toolbar_layout, 8);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * These entry views have no public fields: slot 1 gets the general listener, slot 3
     * connection, slot 4 about and slot 5 help.
     */
    @NonNull
    private final org.brarovio.vpn.ui.base.view.IconTextEntryView mboundView1;
    @NonNull
    private final org.brarovio.vpn.ui.base.view.IconTextEntryView mboundView3;
    @NonNull
    private final org.brarovio.vpn.ui.base.view.IconTextEntryView mboundView4;
    @NonNull
    private final org.brarovio.vpn.ui.base.view.IconTextEntryView mboundView5;
    // listeners
    private OnClickListenerImpl mHandlerOnGeneralClickedAndroidViewViewOnClickListener;
    /**
     * Each listener object is created the first time a non-null handler is bound and then reused;
     * later passes only call setValue on it.
     */
    private OnClickListenerImpl1 mHandlerOnAppsClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mHandlerOnAboutClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mHandlerOnHelpClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mHandlerOnConnectionClickedAndroidViewViewOnClickListener;

    public FragmentConfigureBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings is given 9 slots, indexes 0 to 8, so slot 8 fits in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 0 local fields, which matches onFieldChange reporting no change; bindings[2] becomes
     * iteApps.
     */
    private FragmentConfigureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The last view argument is null because this layout has no slot for it.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[6]
            , (org.brarovio.vpn.ui.base.view.IconTextEntryView) bindings[2]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[7]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[8]
            );
        // Clears the binding tags read during lookup, after the views are already held in fields.
        this.iteApps.setTag(null);
        // The root in slot 0 and the four entry views without fields of their own are cast from
        // the same array, so a view of another type fails here with ClassCastException.
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (org.brarovio.vpn.ui.base.view.IconTextEntryView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (org.brarovio.vpn.ui.base.view.IconTextEntryView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (org.brarovio.vpn.ui.base.view.IconTextEntryView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (org.brarovio.vpn.ui.base.view.IconTextEntryView) bindings[5];
        this.mboundView5.setTag(null);
        // Stores the binding on the root view; invalidateAll then schedules the first pass with
        // bit 0x4.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * The flags are assigned, not ORed, so a pending 0x1 is dropped; nothing is lost, because 0x4
     * makes executeBindings do the same work.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidation bit. executeBindings tests mask 0x5, and 0x4 & 0x5
                // = 0x4, so the first pass always sets the listeners.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * True from any setHandler or invalidateAll until executeBindings has cleared the flags;
     * setViewModel leaves it unchanged.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Both setters accept null, so a null value still returns true; a value of the wrong type
     * throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the handler and id 2 the view model. Other ids return false.
        if (1 == variableId) {
            setHandler((org.brarovio.vpn.ui.configure.ClickHandler) variable);
        }
        else if (2 == variableId) {
            setViewModel((org.brarovio.vpn.ui.configure.model.ConfigureFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is written before the bit is set, so the pass that sees 0x1 reads the new handler.
     */
    @Override
    public void setHandler(@Nullable org.brarovio.vpn.ui.configure.ClickHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x1 marks the handler as changed, so the next executeBindings rewires every
            // listener.
            mDirtyFlags |= 0x1L;
        }
        // Tells property-change callbacks registered on this binding that the handler changed,
        // then schedules the rebind.
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }
    /**
     * No dirty bit or notification here, so a new view model alone never schedules a pass.
     */
    @Override
    public void setViewModel(@Nullable org.brarovio.vpn.ui.configure.model.ConfigureFragmentViewModel ViewModel) {
        // executeBindings never reads the view model, so storing it is all this layout needs.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The mask 0x5 is 0x1 | 0x4. For example, after setHandler(h) the flags are 0x1, and 0x1 & 0x5
     * = 0x1, so all five listeners point at h; after setHandler(null) the same test passes but
     * every view gets a null listener; with flags 0 the pass changes nothing.
     */
    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock. A setter that runs during this pass
        // sets its bit again for the next pass instead of losing it.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The handler is read once into a local, so all five listeners in one pass use the same
        // handler.
        org.brarovio.vpn.ui.configure.ClickHandler handler = mHandler;
        // These locals stay null unless this pass binds a non-null handler; they are what the
        // views receive below.
        OnClickListenerImpl handlerOnGeneralClickedAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 handlerOnAppsClickedAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 handlerOnAboutClickedAndroidViewViewOnClickListener = null;
        OnClickListenerImpl3 handlerOnHelpClickedAndroidViewViewOnClickListener = null;
        OnClickListenerImpl4 handlerOnConnectionClickedAndroidViewViewOnClickListener = null;

        // Runs when the handler changed (0x1) or after invalidateAll (0x4).
        if ((dirtyFlags & 0x5L) != 0) {
            // With a null handler every local listener stays null, so the views below have their
            // click listeners cleared.
            if (handler != null) {
                // read handler::onGeneralClicked
                if (this.mHandlerOnGeneralClickedAndroidViewViewOnClickListener == null) {
                    this.mHandlerOnGeneralClickedAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                // setValue returns the cached object itself here, since handler is non-null.
                handlerOnGeneralClickedAndroidViewViewOnClickListener = this.mHandlerOnGeneralClickedAndroidViewViewOnClickListener.setValue(handler);
                // read handler::onAppsClicked
                if (this.mHandlerOnAppsClickedAndroidViewViewOnClickListener == null) {
                    this.mHandlerOnAppsClickedAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                }
                handlerOnAppsClickedAndroidViewViewOnClickListener = this.mHandlerOnAppsClickedAndroidViewViewOnClickListener.setValue(handler);
                // read handler::onAboutClicked
                if (this.mHandlerOnAboutClickedAndroidViewViewOnClickListener == null) {
                    this.mHandlerOnAboutClickedAndroidViewViewOnClickListener = new OnClickListenerImpl2();
                }
                handlerOnAboutClickedAndroidViewViewOnClickListener = this.mHandlerOnAboutClickedAndroidViewViewOnClickListener.setValue(handler);
                // read handler::onHelpClicked
                if (this.mHandlerOnHelpClickedAndroidViewViewOnClickListener == null) {
                    this.mHandlerOnHelpClickedAndroidViewViewOnClickListener = new OnClickListenerImpl3();
                }
                handlerOnHelpClickedAndroidViewViewOnClickListener = this.mHandlerOnHelpClickedAndroidViewViewOnClickListener.setValue(handler);
                // read handler::onConnectionClicked
                if (this.mHandlerOnConnectionClickedAndroidViewViewOnClickListener == null) {
                    this.mHandlerOnConnectionClickedAndroidViewViewOnClickListener = new OnClickListenerImpl4();
                }
                handlerOnConnectionClickedAndroidViewViewOnClickListener = this.mHandlerOnConnectionClickedAndroidViewViewOnClickListener.setValue(handler);
            }
        }
        // Same mask as above, so listeners are reassigned only when they may have changed.
        if ((dirtyFlags & 0x5L) != 0) {

            // iteApps, in slot 2, is the only entry exposed as a public field, and it receives the
            // apps listener.
            this.iteApps.setOnClickListener(handlerOnAppsClickedAndroidViewViewOnClickListener);
            this.mboundView1.setOnClickListener(handlerOnGeneralClickedAndroidViewViewOnClickListener);
            this.mboundView3.setOnClickListener(handlerOnConnectionClickedAndroidViewViewOnClickListener);
            this.mboundView4.setOnClickListener(handlerOnAboutClickedAndroidViewViewOnClickListener);
            this.mboundView5.setOnClickListener(handlerOnHelpClickedAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * onClick reads this field on every click, so a later setValue retargets a listener
         * already attached to a view.
         */
        private org.brarovio.vpn.ui.configure.ClickHandler value;
        /**
         * Returns null for a null handler, so the view gets no listener at all instead of one that
         * forwards to nothing.
         */
        public OnClickListenerImpl setValue(org.brarovio.vpn.ui.configure.ClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // In this file value only ever holds a non-null handler, because executeBindings calls
            // setValue only inside its handler != null branch.
            this.value.onGeneralClicked(arg0); 
        }
    }
    /**
     * The four classes below follow the same pattern, each forwarding to a different handler
     * method.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private org.brarovio.vpn.ui.configure.ClickHandler value;
        public OnClickListenerImpl1 setValue(org.brarovio.vpn.ui.configure.ClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Attached to iteApps, the apps entry in slot 2.
            this.value.onAppsClicked(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private org.brarovio.vpn.ui.configure.ClickHandler value;
        public OnClickListenerImpl2 setValue(org.brarovio.vpn.ui.configure.ClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Attached to mboundView4, slot 4.
            this.value.onAboutClicked(arg0); 
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private org.brarovio.vpn.ui.configure.ClickHandler value;
        public OnClickListenerImpl3 setValue(org.brarovio.vpn.ui.configure.ClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Attached to mboundView5, slot 5.
            this.value.onHelpClicked(arg0); 
        }
    }
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private org.brarovio.vpn.ui.configure.ClickHandler value;
        public OnClickListenerImpl4 setValue(org.brarovio.vpn.ui.configure.ClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Attached to mboundView3, slot 3.
            this.value.onConnectionClicked(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
