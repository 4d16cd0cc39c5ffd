/*
 * Abstract data-binding base for the item_fnf layout that holds no view fields, only an
 * FnfItemViewModel stored through the abstract setViewModel and returned by getViewModel. The
 * static inflate methods pass the layout id to ViewDataBinding.inflateInternal and cast the
 * result.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources2.ResourceIdsPrimary;
import fnf.FnfItemViewModel;

public abstract class SheetBinding extends androidx.databinding.ViewDataBinding {
  protected FnfItemViewModel viewModel;

  /**
   * Only the component, root and observed-field count go to ViewDataBinding, because this class
   * keeps no views.
   */
  protected SheetBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  @NonNull
  public static SheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    androidx.databinding.DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static SheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (SheetBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, ResourceIdsPrimary.item_fnf, root, attachToRoot, bindingComponent);
  }

  public FnfItemViewModel getViewModel() {
    return viewModel;
  }

  public abstract void setViewModel(@Nullable FnfItemViewModel viewModel);
}
