/*
 * Exposes no view fields and no variables, only static factories that inflate
 * fragment_contact_support_bottom_sheet or bind an existing view of it, each using the default
 * DataBindingComponent.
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
 * Binding for fragment_contact_support_bottom_sheet.xml, a layout of this app that no screen of this version shows.
 */
public abstract class FragmentContactSupportBottomSheetBinding extends ViewDataBinding {

  /**
   * Only forwards to the base class; the concrete subclass passes zero local fields because
   * nothing here is observed.
   */
  protected FragmentContactSupportBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentContactSupportBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the tree to root; false uses root only for layout parameters.
    return ViewDataBinding.<FragmentContactSupportBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_contact_support_bottom_sheet, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentContactSupportBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller must attach the returned root view.
    return inflate(inflater, null, false);
  }

  public static FragmentContactSupportBottomSheetBinding bind(@NonNull View view) {
    // The view must be the root of this layout, or the lookup by layout id will not yield this
    // type.
    return (FragmentContactSupportBottomSheetBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_contact_support_bottom_sheet);
  }
}
