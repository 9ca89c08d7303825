/*
 * Exposes the single text view of a log line so callers can write the line text themselves;
 * inflate builds a new row and bind wraps an existing one.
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
 * Binding for log_item.xml: one log line.
 */
public abstract class LogItemBinding extends ViewDataBinding {
  /**
   * Filled from slot 1 of the mapped views in the implementation.
   */
  @NonNull
  public final android.widget.TextView tvLog;

  /**
   * Stores the view passed by the subclass, whose local field count is 0 since nothing is
   * observed.
   */
  protected LogItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvLog) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvLog = tvLog;
  }

  @NonNull
  public static LogItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<LogItemBinding>inflateInternal(inflater, R.layout.log_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LogItemBinding bind(@NonNull View view) {
    return (LogItemBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.log_item);
  }
}
