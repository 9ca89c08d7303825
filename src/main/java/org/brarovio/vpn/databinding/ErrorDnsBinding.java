/*
 * Declares the message text view of the DNS error layout as a public field and one bindable
 * variable, the connect screen's view model, with an abstract setter and a getter. The subclass
 * resolves the text view and passes it through the protected constructor. The inflate and bind
 * helpers pass the error_dns layout id and the default binding component to ViewDataBinding.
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
 * Binding for error_dns.xml: the private DNS error frame of the connect screen.
 */
public abstract class ErrorDnsBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvErrorDnsMessage;
  /**
   * Read through getViewModel; only the subclass's setViewModel writes it.
   */
  @Bindable
  protected org.brarovio.vpn.ui.home.model.ConnectFragmentViewModel mViewModel;

  /**
   * The text view arrives already resolved from the bindings array that the subclass builds.
   */
  protected ErrorDnsBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvErrorDnsMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvErrorDnsMessage = tvErrorDnsMessage;
  }

  public abstract void setViewModel(@Nullable org.brarovio.vpn.ui.home.model.ConnectFragmentViewModel viewModel);

  @Nullable
  public org.brarovio.vpn.ui.home.model.ConnectFragmentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ErrorDnsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ErrorDnsBinding>inflateInternal(inflater, R.layout.error_dns, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ErrorDnsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ErrorDnsBinding bind(@NonNull View view) {
    return (ErrorDnsBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.error_dns);
  }
}
