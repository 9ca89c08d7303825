/*
 * Describes the data usage frame: a single text view plus one view model variable that the
 * implementation observes. Callers inflate or bind it, then call setViewModel; getViewModel
 * returns whatever was last set, which may be null.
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
 * Binding for include_connection_stats.xml: the data usage frame of the connect screen.
 */
public abstract class IncludeConnectionStatsBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvDataUsage;
  /**
   * Written only by setViewModel in the subclass, which also sends the BR.viewModel change
   * notification.
   */
  @Bindable
  protected org.brarovio.vpn.ui.home.model.ConnectFragmentViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots; the implementation passes 2, one per flow
   * it watches.
   */
  protected IncludeConnectionStatsBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvDataUsage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDataUsage = tvDataUsage;
  }

  /**
   * The implementation stores the value, marks the view model bit dirty and queues a rebind; null
   * is allowed and leads to a null text and dropped flow registrations.
   */
  public abstract void setViewModel(@Nullable org.brarovio.vpn.ui.home.model.ConnectFragmentViewModel viewModel);

  @Nullable
  public org.brarovio.vpn.ui.home.model.ConnectFragmentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static IncludeConnectionStatsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<IncludeConnectionStatsBinding>inflateInternal(inflater, R.layout.include_connection_stats, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeConnectionStatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static IncludeConnectionStatsBinding bind(@NonNull View view) {
    return (IncludeConnectionStatsBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.include_connection_stats);
  }
}
