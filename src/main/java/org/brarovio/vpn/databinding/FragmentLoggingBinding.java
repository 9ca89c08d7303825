/*
 * Holds the log screen's RecyclerView and toolbar and offers static factories that inflate
 * fragment_logging or bind an existing view of it, through the default DataBindingComponent. It
 * declares no variables, so concrete subclasses only pass the two views in through the
 * constructor.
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
 * Binding for fragment_logging.xml: the log list.
 */
public abstract class FragmentLoggingBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvLogs;
  @NonNull
  public final com.google.android.material.appbar.MaterialToolbar toolbar;

  /**
   * Order matters: rvLogs comes before toolbar, unlike the help binding, and the subclass must
   * pass them in this order.
   */
  protected FragmentLoggingBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView rvLogs, com.google.android.material.appbar.MaterialToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvLogs = rvLogs;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentLoggingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the tree to root; false uses root only for layout parameters.
    return ViewDataBinding.<FragmentLoggingBinding>inflateInternal(inflater, R.layout.fragment_logging, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentLoggingBinding inflate(@NonNull LayoutInflater inflater) {
    // The root view comes back with no parent, so the caller must attach it.
    return inflate(inflater, null, false);
  }

  public static FragmentLoggingBinding bind(@NonNull View view) {
    // The cast relies on the view being the root of fragment_logging.
    return (FragmentLoggingBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_logging);
  }
}
