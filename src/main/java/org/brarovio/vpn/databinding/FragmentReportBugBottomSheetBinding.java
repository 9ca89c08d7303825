/*
 * Gives typed access to the bottom sheet layout, which exposes no child views and no variables. An
 * instance comes either from inflate, which builds a new view tree, or from bind, which wraps a
 * view already inflated from this layout; both look up the concrete class by layout id through the
 * default binding component.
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
 * Binding for fragment_report_bug_bottom_sheet.xml, a layout of this app that no screen of this version shows.
 */
public abstract class FragmentReportBugBottomSheetBinding extends ViewDataBinding {

  protected FragmentReportBugBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentReportBugBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<FragmentReportBugBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_report_bug_bottom_sheet, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentReportBugBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  public static FragmentReportBugBottomSheetBinding bind(@NonNull View view) {
    return (FragmentReportBugBottomSheetBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_report_bug_bottom_sheet);
  }
}
