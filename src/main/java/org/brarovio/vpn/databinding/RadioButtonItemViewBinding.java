/*
 * Gives typed access to the radio button item layout, which exposes no child views and no
 * variables. The binding mainly serves to inflate the layout or to wrap an already inflated view,
 * and both routes pick the concrete class by layout id.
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
 * Binding for radio_button_item_view.xml, a layout of this app that no screen of this version shows.
 */
public abstract class RadioButtonItemViewBinding extends ViewDataBinding {

  protected RadioButtonItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static RadioButtonItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<RadioButtonItemViewBinding>inflateInternal(inflater, R.layout.radio_button_item_view, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RadioButtonItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without a parent, so the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  public static RadioButtonItemViewBinding bind(@NonNull View view) {
    return (RadioButtonItemViewBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.radio_button_item_view);
  }
}
