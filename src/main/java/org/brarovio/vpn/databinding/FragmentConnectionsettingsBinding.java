/*
 * Declares the abstract binding for the fragment_connectionsettings layout. It holds public
 * references to the layout's views, filled once by a subclass constructor, plus the handler and
 * view model that subclasses store through the abstract setters. The static inflate overloads
 * build both the view tree and its binding from the layout resource, while bind attaches a binding
 * to a view that is already inflated. Overloads that take no component fall back to
 * DataBindingUtil's default component.
 */
package org.brarovio.vpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.materialswitch.MaterialSwitch;

import org.brarovio.vpn.R;
import org.brarovio.vpn.ui.base.view.IconTextEntryView;
import org.brarovio.vpn.ui.connectionsettings.ClickHandler;
import org.brarovio.vpn.ui.connectionsettings.model.ConnectionFragmentViewModel;

public abstract class FragmentConnectionsettingsBinding extends ViewDataBinding {
  /**
   * The view fields are final and assigned only in the constructor, so they stay fixed for the
   * life of the binding.
   */
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ConstraintLayout clBridgeSettingsContainer;

  @NonNull
  public final ImageView icConnectionSettings;

  @NonNull
  public final IconTextEntryView killSwitch;

  @NonNull
  public final IconTextEntryView quickstart;

  @NonNull
  public final MaterialSwitch switchUseBridge;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final TextView tvBridgeInfo;

  @NonNull
  public final TextView tvCurrentBridgeTitle;

  @NonNull
  public final TextView tvCurrentBridgeValue;

  @NonNull
  public final View viewDivider;

  /**
   * Written by the subclass setters and read as-is by the getters below.
   */
  @Bindable
  protected ClickHandler mHandler;

  @Bindable
  protected ConnectionFragmentViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks. The view
   * arguments must arrive in the order declared here.
   */
  protected FragmentConnectionsettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, ConstraintLayout clBridgeSettingsContainer, ImageView icConnectionSettings,
      IconTextEntryView killSwitch, IconTextEntryView quickstart, MaterialSwitch switchUseBridge,
      MaterialToolbar toolbar, CollapsingToolbarLayout toolbarLayout, TextView tvBridgeInfo,
      TextView tvCurrentBridgeTitle, TextView tvCurrentBridgeValue, View viewDivider) {
    // The superclass has to be constructed before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.clBridgeSettingsContainer = clBridgeSettingsContainer;
    this.icConnectionSettings = icConnectionSettings;
    this.killSwitch = killSwitch;
    this.quickstart = quickstart;
    this.switchUseBridge = switchUseBridge;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.tvBridgeInfo = tvBridgeInfo;
    this.tvCurrentBridgeTitle = tvCurrentBridgeTitle;
    this.tvCurrentBridgeValue = tvCurrentBridgeValue;
    this.viewDivider = viewDivider;
  }

  /**
   * Left to the concrete subclass, which decides whether setting the handler schedules a rebind.
   */
  public abstract void setHandler(@Nullable ClickHandler handler);

  @Nullable
  public ClickHandler getHandler() {
    return mHandler;
  }

  public abstract void setViewModel(@Nullable ConnectionFragmentViewModel viewModel);

  @Nullable
  public ConnectionFragmentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentConnectionsettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload, which inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentConnectionsettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConnectionsettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_connectionsettings and creates the binding for its views.
    return ViewDataBinding.<FragmentConnectionsettingsBinding>inflateInternal(inflater, R.layout.fragment_connectionsettings, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentConnectionsettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the tree detached, so the caller must add
    // getRoot() itself.
    return ViewDataBinding.<FragmentConnectionsettingsBinding>inflateInternal(inflater, R.layout.fragment_connectionsettings, null, false, component);
  }

  public static FragmentConnectionsettingsBinding bind(@NonNull View view) {
    // Uses the default component, which may be null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentConnectionsettingsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a ViewDataBinding for this layout id, and the cast relies on the view
    // having been inflated from that layout.
    return (FragmentConnectionsettingsBinding)bind(component, view, R.layout.fragment_connectionsettings);
  }
}
