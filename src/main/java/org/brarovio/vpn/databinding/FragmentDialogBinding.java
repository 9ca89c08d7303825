/*
 * Exposes no view fields or variables, only static factories that inflate fragment_dialog or bind
 * an existing view of it, all with the default DataBindingComponent.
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
 * Binding for fragment_dialog.xml, a layout of this app that no screen of this version shows.
 */
public abstract class FragmentDialogBinding extends ViewDataBinding {

  /**
   * Only forwards to the base class; the subclass passes zero local fields.
   */
  protected FragmentDialogBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the tree to root; false uses root only for layout parameters.
    return ViewDataBinding.<FragmentDialogBinding>inflateInternal(inflater, R.layout.fragment_dialog, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a root view with no parent, which the caller must attach.
    return inflate(inflater, null, false);
  }

  public static FragmentDialogBinding bind(@NonNull View view) {
    // The cast relies on the view being the root of fragment_dialog.
    return (FragmentDialogBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_dialog);
  }
}
