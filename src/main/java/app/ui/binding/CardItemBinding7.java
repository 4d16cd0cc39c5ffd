/*
 * Abstract binding for the lifestyle shop item layout. The inflate overloads resolve that layout
 * through ViewDataBinding.inflateInternal, and setContent, implemented by a concrete subclass, is
 * the entry point for handing a ShopItemViewModel to the views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources2.ResourceIdsPrimary;
import shop.item.ShopItemViewModel;

public abstract class CardItemBinding7 extends ViewDataBinding {
  protected ShopItemViewModel content;

  protected CardItemBinding7(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * Forwards to the four-argument overload with a null binding component.
   */
  public static CardItemBinding7 inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, parent, attachToParent, null);
  }

  public static CardItemBinding7 inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent, Object bindingComponent) {
    // When attachToParent is true, the inflated root is added to parent immediately.
    return ViewDataBinding.inflateInternal(inflater, ResourceIdsPrimary.item_lifestyle_shop, parent,
        attachToParent, bindingComponent);
  }

  public abstract void setContent(ShopItemViewModel content);
}
