/*
 * Holds the help screen's toolbar and help TextView and offers static factories that inflate
 * fragment_help or bind an existing view of it, through the default DataBindingComponent. It
 * declares no variables, so the concrete subclasses only supply the two views through the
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
 * Binding for fragment_help.xml: the help text.
 */
public abstract class FragmentHelpBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.appbar.MaterialToolbar toolbar;
  @NonNull
  public final android.widget.TextView tvHelp;

  /**
   * Arguments map to fields in order: toolbar first, then tvHelp.
   */
  protected FragmentHelpBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.appbar.MaterialToolbar toolbar, android.widget.TextView tvHelp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.tvHelp = tvHelp;
  }

  @NonNull
  public static FragmentHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the tree to root; false uses root only for layout parameters.
    return ViewDataBinding.<FragmentHelpBinding>inflateInternal(inflater, R.layout.fragment_help, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached root view; the caller must add it to a parent.
    return inflate(inflater, null, false);
  }

  public static FragmentHelpBinding bind(@NonNull View view) {
    // The cast relies on the view being the root of fragment_help.
    return (FragmentHelpBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_help);
  }
}
