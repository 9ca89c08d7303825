/*
 * Holds typed references to the connect screen's views, the nested bindings of its included
 * layouts, and one bindable view model, plus static factories that inflate or bind
 * fragment_connect. Both inflate overloads go through ViewDataBinding.inflateInternal with the
 * default DataBindingComponent, and bind looks up an already inflated view by the same layout id
 * before casting. A concrete subclass fills every field through the protected constructor and
 * implements setViewModel, whose value getViewModel reads back from mViewModel.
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
 * Binding for fragment_connect.xml: the connect screen.
 */
public abstract class FragmentConnectBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clExitSelectionButton;
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clSelectionExitInner;
  /**
   * A nested binding for an included layout, not a View, so its views are reached through its own
   * fields; the same holds for includeError and includeStats.
   */
  @NonNull
  public final ErrorDnsBinding errorDns;
  @NonNull
  public final org.brarovio.vpn.utils.GradientGlowView gradientView;
  @NonNull
  public final android.widget.ImageView imageView5;
  @NonNull
  public final android.widget.ImageView imageView6;
  @NonNull
  public final IncludeErrorFrameBinding includeError;
  @NonNull
  public final IncludeConnectionStatsBinding includeStats;
  @NonNull
  public final android.widget.ImageView ivBackground;
  @NonNull
  public final androidx.constraintlayout.widget.Guideline lowerGuidelineActionBtns;
  @NonNull
  public final com.google.android.material.appbar.MaterialToolbar toolbar;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView toolbarTitle;
  @NonNull
  public final android.widget.TextView tvConnectActionBtn;
  @NonNull
  public final androidx.constraintlayout.widget.Guideline upperGuidelineActionBtns;
  @Bindable
  protected org.brarovio.vpn.ui.home.model.ConnectFragmentViewModel mViewModel;

  /**
   * Arguments are assigned to fields in the same order they arrive, so swapping two of the same
   * type (imageView5 and imageView6, the two guidelines, the two ConstraintLayouts) compiles but
   * wires the wrong view.
   */
  protected FragmentConnectBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout clExitSelectionButton, androidx.constraintlayout.widget.ConstraintLayout clSelectionExitInner, ErrorDnsBinding errorDns, org.brarovio.vpn.utils.GradientGlowView gradientView, android.widget.ImageView imageView5, android.widget.ImageView imageView6, IncludeErrorFrameBinding includeError, IncludeConnectionStatsBinding includeStats, android.widget.ImageView ivBackground, androidx.constraintlayout.widget.Guideline lowerGuidelineActionBtns, com.google.android.material.appbar.MaterialToolbar toolbar, androidx.appcompat.widget.AppCompatTextView toolbarTitle, android.widget.TextView tvConnectActionBtn, androidx.constraintlayout.widget.Guideline upperGuidelineActionBtns) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clExitSelectionButton = clExitSelectionButton;
    this.clSelectionExitInner = clSelectionExitInner;
    this.errorDns = errorDns;
    this.gradientView = gradientView;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.includeError = includeError;
    this.includeStats = includeStats;
    this.ivBackground = ivBackground;
    this.lowerGuidelineActionBtns = lowerGuidelineActionBtns;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvConnectActionBtn = tvConnectActionBtn;
    this.upperGuidelineActionBtns = upperGuidelineActionBtns;
  }

  /**
   * Accepts null, which leaves the screen without a model; getViewModel then returns null.
   */
  public abstract void setViewModel(@Nullable org.brarovio.vpn.ui.home.model.ConnectFragmentViewModel viewModel);

  @Nullable
  public org.brarovio.vpn.ui.home.model.ConnectFragmentViewModel getViewModel() {
    // Returns null until setViewModel has stored a non-null model.
    return mViewModel;
  }

  @NonNull
  public static FragmentConnectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentConnectBinding>inflateInternal(inflater, R.layout.fragment_connect, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentConnectBinding inflate(@NonNull LayoutInflater inflater) {
    // Null root and no attach, so the returned root view has no parent and no layout parameters
    // until a caller adds it.
    return inflate(inflater, null, false);
  }

  public static FragmentConnectBinding bind(@NonNull View view) {
    // The cast assumes the view is the root of an inflated fragment_connect, since the lookup is
    // keyed on that layout id.
    return (FragmentConnectBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_connect);
  }
}
