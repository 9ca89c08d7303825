/*
 * Holds the icon and title views of the icon and text entry layout so callers can set them
 * directly, since the binding carries no variables. An instance is created by inflate or attached
 * to an existing view by bind. The subclass fills both fields from the mapped view array.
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
 * Binding for icon_text_entry_view.xml: the icon and the title of an IconTextEntryView.
 */
public abstract class IconTextEntryViewBinding extends ViewDataBinding {
  /**
   * Filled from index 1 of the mapped view array, the slot that sViewsWithIds gives to
   * R.id.iv_icon.
   */
  @NonNull
  public final android.widget.ImageView ivIcon;
  /**
   * Filled from index 2, the slot for R.id.tv_title.
   */
  @NonNull
  public final android.widget.TextView tvTitle;

  protected IconTextEntryViewBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivIcon, android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static IconTextEntryViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<IconTextEntryViewBinding>inflateInternal(inflater, R.layout.icon_text_entry_view, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IconTextEntryViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static IconTextEntryViewBinding bind(@NonNull View view) {
    return (IconTextEntryViewBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.icon_text_entry_view);
  }
}
