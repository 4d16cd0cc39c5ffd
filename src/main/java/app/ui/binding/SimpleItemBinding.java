/*
 * Binding base for the item_topup_amount layout, carrying a TopUpAmountItemViewModel and no view
 * fields. Both inflate overloads reach ViewDataBinding.inflateInternal with that layout id and
 * cast the result. setViewModel is abstract, so storing the model and scheduling a rebind belong
 * to the subclass, and getViewModel returns the protected field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources2.ResourceIdsPrimary;
import app.topup2.TopUpAmountItemViewModel;

public abstract class SimpleItemBinding extends ViewDataBinding {
  protected TopUpAmountItemViewModel viewModel;

  protected SimpleItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public TopUpAmountItemViewModel getViewModel() {
    return viewModel;
  }

  public abstract void setViewModel(TopUpAmountItemViewModel viewModel);

  public static SimpleItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  public static SimpleItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ((SimpleItemBinding)ViewDataBinding.inflateInternal(inflater, ResourceIdsPrimary.item_topup_amount, root, attachToRoot, component));
  }
}
