/*
 * Binding base for the item layout that carries an ItemViewModel but exposes no view fields. The
 * inflate overloads pass ResourceIdsPrimary.item to ViewDataBinding.inflateInternal and cast the
 * result, and subclasses implement setViewModel; with no getter declared, the model is readable
 * only from subclasses.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import item.ItemViewModel;
import app.resources2.ResourceIdsPrimary;

public abstract class ItemBinding extends ViewDataBinding {
  protected ItemViewModel viewModel;

  protected ItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(ItemViewModel viewModel);

  public static ItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  public static ItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ((ItemBinding)ViewDataBinding.inflateInternal(inflater, ResourceIdsPrimary.item, root, attachToRoot, component));
  }
}
