/*
 * Exposes no views or variables, only static factories that inflate fragment_offline_help or bind
 * an existing view of it, each through the default DataBindingComponent.
 */
package org.brarovio.vpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import org.brarovio.vpn.R;

/**
 * Binding for fragment_offline_help.xml, a layout of this app that no screen of this version shows.
 */
public abstract class FragmentOfflineHelpBinding extends ViewDataBinding {

  /**
   * Only forwards to the base class; the subclass passes zero local fields.
   */
  protected FragmentOfflineHelpBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentOfflineHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the tree to root; false uses root only for layout parameters.
    return ViewDataBinding.<FragmentOfflineHelpBinding>inflateInternal(inflater, R.layout.fragment_offline_help, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentOfflineHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a parentless root view for the caller to attach.
    return inflate(inflater, null, false);
  }

  public static FragmentOfflineHelpBinding bind(@NonNull View view) {
    // The cast relies on the view being the root of fragment_offline_help.
    return (FragmentOfflineHelpBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_offline_help);
  }
}
