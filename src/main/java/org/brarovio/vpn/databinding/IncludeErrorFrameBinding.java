/*
 * Describes the error frame: one message text view and one view model variable. Callers inflate or
 * bind it and may pass a view model, though the implementation stores the value without reading
 * it.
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
 * Binding for include_error_frame.xml: the connection error frame of the connect screen.
 */
public abstract class IncludeErrorFrameBinding extends ViewDataBinding {
  /**
   * The message text view, mapped from slot 1; nothing in the binding sets its text, so callers
   * write to it directly.
   */
  @NonNull
  public final android.widget.TextView tvErrorMessage;
  /**
   * Holds the last value given to setViewModel; getViewModel returns it as is, null included.
   */
  @Bindable
  protected org.brarovio.vpn.ui.home.model.ConnectFragmentViewModel mViewModel;

  /**
   * Both implementations pass 0 here, as they observe nothing.
   */
  protected IncludeErrorFrameBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvErrorMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvErrorMessage = tvErrorMessage;
  }

  public abstract void setViewModel(@Nullable org.brarovio.vpn.ui.home.model.ConnectFragmentViewModel viewModel);

  @Nullable
  public org.brarovio.vpn.ui.home.model.ConnectFragmentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static IncludeErrorFrameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<IncludeErrorFrameBinding>inflateInternal(inflater, R.layout.include_error_frame, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeErrorFrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static IncludeErrorFrameBinding bind(@NonNull View view) {
    return (IncludeErrorFrameBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.include_error_frame);
  }
}
