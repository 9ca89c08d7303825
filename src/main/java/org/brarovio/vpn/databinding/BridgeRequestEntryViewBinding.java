/*
 * Provides the typed entry points for the bridge request entry layout: two inflate overloads and
 * bind, all passing that layout id and the default binding component to ViewDataBinding. It
 * declares no view fields and no variables, so a binding of this type offers nothing beyond its
 * root.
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
 * Binding for bridge_request_entry_view.xml, a layout of this app that no screen of this version shows.
 */
public abstract class BridgeRequestEntryViewBinding extends ViewDataBinding {

  /**
   * Subclasses pass 0 here, so no observable fields are registered.
   */
  protected BridgeRequestEntryViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static BridgeRequestEntryViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<BridgeRequestEntryViewBinding>inflateInternal(inflater, R.layout.bridge_request_entry_view, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BridgeRequestEntryViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BridgeRequestEntryViewBinding bind(@NonNull View view) {
    return (BridgeRequestEntryViewBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.bridge_request_entry_view);
  }
}
