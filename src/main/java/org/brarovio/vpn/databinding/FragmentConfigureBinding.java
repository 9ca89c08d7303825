/*
 * Declares the configure layout's views that have ids as public fields, plus two bindable
 * variables, the click handler and the view model, with abstract setters and plain getters. The
 * subclass resolves the views and passes them through the protected constructor; the getters
 * return whatever the setters last stored, or null before any call. inflate and bind use the
 * configure layout id and the default binding component.
 */
package org.brarovio.vpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import org.brarovio.vpn.R;

/**
 * Binding for fragment_configure.xml: the configure screen.
 */
public abstract class FragmentConfigureBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.appbar.AppBarLayout appBar;
  /**
   * iteApps is the entry whose click the implementation sends to the handler's onAppsClicked.
   */
  @NonNull
  public final org.brarovio.vpn.ui.base.view.IconTextEntryView iteApps;
  @NonNull
  public final com.google.android.material.appbar.MaterialToolbar toolbar;
  @NonNull
  public final com.google.android.material.appbar.CollapsingToolbarLayout toolbarLayout;
  /**
   * Written by setHandler before it marks the handler dirty, and read once per binding pass to
   * build the listeners.
   */
  @Bindable
  protected org.brarovio.vpn.ui.configure.ClickHandler mHandler;
  /**
   * Stored for getViewModel; the implementation does not bind it to any view.
   */
  @Bindable
  protected org.brarovio.vpn.ui.configure.model.ConfigureFragmentViewModel mViewModel;

  protected FragmentConfigureBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.appbar.AppBarLayout appBar, org.brarovio.vpn.ui.base.view.IconTextEntryView iteApps, com.google.android.material.appbar.MaterialToolbar toolbar, com.google.android.material.appbar.CollapsingToolbarLayout toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.iteApps = iteApps;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
  }

  /**
   * The implementation stores the handler, sets its dirty bit and schedules a rebind.
   */
  public abstract void setHandler(@Nullable org.brarovio.vpn.ui.configure.ClickHandler handler);

  @Nullable
  public org.brarovio.vpn.ui.configure.ClickHandler getHandler() {
    return mHandler;
  }

  public abstract void setViewModel(@Nullable org.brarovio.vpn.ui.configure.model.ConfigureFragmentViewModel viewModel);

  @Nullable
  public org.brarovio.vpn.ui.configure.model.ConfigureFragmentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentConfigureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<FragmentConfigureBinding>inflateInternal(inflater, R.layout.fragment_configure, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentConfigureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentConfigureBinding bind(@NonNull View view) {
    return (FragmentConfigureBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_configure);
  }
}
