/*
 * Abstract data-binding class for the troubleshoot guide item layout. Its static inflate overloads
 * reach ViewDataBinding.inflateInternal with that layout id, and a concrete subclass implements
 * setInfo, the entry point for handing a LorviZoItemViewModel to the views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources2.ResourceIdsPrimary;
import lorvizo.LorviZoItemViewModel;

public abstract class BannerItemBinding4 extends ViewDataBinding {
  protected LorviZoItemViewModel info;

  protected BannerItemBinding4(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * Forwards to the four-argument overload with a null binding component.
   */
  public static BannerItemBinding4 inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, parent, attachToParent, null);
  }

  public static BannerItemBinding4 inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent, Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, ResourceIdsPrimary.layout_troubleshoot_guide_item, parent,
        attachToParent, bindingComponent);
  }

  /**
   * Returns whatever is held in info, which stays null until something assigns it.
   */
  public LorviZoItemViewModel getInfo() {
    return info;
  }

  public abstract void setInfo(LorviZoItemViewModel info);
}
