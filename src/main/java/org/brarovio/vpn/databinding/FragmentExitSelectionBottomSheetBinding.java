/*
 * Declares the public view fields and the bindable view model reference for the exit selection
 * bottom sheet, plus static factory methods that create the binding. The inflate overloads call
 * ViewDataBinding.inflateInternal with R.layout.fragment_exit_selection_bottom_sheet, and bind
 * attaches to a view that is already inflated. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). A subclass fills the view fields through the constructor
 * and implements setViewModel.
 */
package org.brarovio.vpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.radiobutton.MaterialRadioButton;

import org.brarovio.vpn.R;
import org.brarovio.vpn.ui.exitselection.model.ExitSelectionBottomSheetViewModel;

public abstract class FragmentExitSelectionBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ConstraintLayout automaticContainer;

  @NonNull
  public final AppCompatImageView ivCountryFlag;

  @NonNull
  public final RecyclerView rvExitNodes;

  @NonNull
  public final MaterialRadioButton smProtectAllApps;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final AppCompatTextView tvSubtitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  @Bindable
  protected ExitSelectionBottomSheetViewModel mViewModel;

  /**
   * _localFieldCount is passed straight to ViewDataBinding and sets how many observed fields the
   * subclass may register.
   */
  protected FragmentExitSelectionBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBar, ConstraintLayout automaticContainer,
      AppCompatImageView ivCountryFlag, RecyclerView rvExitNodes, MaterialRadioButton smProtectAllApps,
      MaterialToolbar toolbar, TextView tvDescription, AppCompatTextView tvSubtitle,
      AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.automaticContainer = automaticContainer;
    this.ivCountryFlag = ivCountryFlag;
    this.rvExitNodes = rvExitNodes;
    this.smProtectAllApps = smProtectAllApps;
    this.toolbar = toolbar;
    this.tvDescription = tvDescription;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  /**
   * Each subclass decides whether storing a model also marks the binding dirty.
   */
  public abstract void setViewModel(@Nullable ExitSelectionBottomSheetViewModel viewModel);

  @Nullable
  public ExitSelectionBottomSheetViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentExitSelectionBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentExitSelectionBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflating with a null parent and attachToRoot false means the caller must add the root view
    // to a hierarchy itself.
    return ViewDataBinding.<FragmentExitSelectionBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_exit_selection_bottom_sheet, null, false, component);
  }

  @NonNull
  public static FragmentExitSelectionBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentExitSelectionBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root; root may be null only when
    // attachToRoot is false, per LayoutInflater rules.
    return ViewDataBinding.<FragmentExitSelectionBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_exit_selection_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentExitSelectionBottomSheetBinding bind(@NonNull View view) {
    // For a view that is already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentExitSelectionBottomSheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passes the layout id so the matching binding class is created for the view; the result is
    // cast to this type.
    return (FragmentExitSelectionBottomSheetBinding)bind(component, view, R.layout.fragment_exit_selection_bottom_sheet);
  }
}
