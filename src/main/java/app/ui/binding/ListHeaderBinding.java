/*
 * Binding base for the list_header2 layout, which has a title, a count and a RecyclerView of
 * items, bound to a NewToHotlinkQuickLinkSectionViewModel. Callers inflate through either
 * overload, and both reach ViewDataBinding.inflateInternal. They then hand the model to the
 * subclass's setViewModel, and getViewModel returns whatever that subclass stored.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import hotlink.quicklink.NewToHotlinkQuickLinkSectionViewModel;
import app.resources2.ResourceIdsPrimary;

public abstract class ListHeaderBinding extends ViewDataBinding {
  public final RecyclerView itemList;

  public final TextView titleView;

  public final TextView countView;

  protected NewToHotlinkQuickLinkSectionViewModel viewModel;

  protected ListHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView itemList, TextView titleView, TextView countView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemList = itemList;
    this.titleView = titleView;
    this.countView = countView;
  }

  public abstract void setViewModel(NewToHotlinkQuickLinkSectionViewModel viewModel);

  public NewToHotlinkQuickLinkSectionViewModel getViewModel() {
    return viewModel;
  }

  public static ListHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * The cast succeeds only if the binding built for list_header2 is this class or a subclass of
   * it; a null component from the three-argument overload is passed through unchanged.
   */
  public static ListHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ((ListHeaderBinding)ViewDataBinding.inflateInternal(inflater, ResourceIdsPrimary.list_header2, root, attachToRoot, component));
  }
}
