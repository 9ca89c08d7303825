/*
 * Gives typed access to the horizontal list item layout, which exposes no child views and no
 * variables. Use inflate to build a fresh item view or bind to wrap one that already exists; the
 * concrete class is picked by layout id through the default binding component.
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
 * Binding for horizontal_recycler_view_item.xml, a layout of this app that no screen of this version shows.
 */
public abstract class HorizontalRecyclerViewItemBinding extends ViewDataBinding {

  protected HorizontalRecyclerViewItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static HorizontalRecyclerViewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<HorizontalRecyclerViewItemBinding>inflateInternal(inflater, R.layout.horizontal_recycler_view_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HorizontalRecyclerViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout parameters from the XML are not applied, and the view
    // is left detached for the caller to add.
    return inflate(inflater, null, false);
  }

  public static HorizontalRecyclerViewItemBinding bind(@NonNull View view) {
    return (HorizontalRecyclerViewItemBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.horizontal_recycler_view_item);
  }
}
