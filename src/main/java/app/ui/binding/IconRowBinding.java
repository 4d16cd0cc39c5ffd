/*
 * Binds an icon-and-label row layout to a TextModel. Both inflate overloads end in
 * ViewDataBinding.inflateInternal with the icon_row2 layout id and cast the result to this type,
 * so that layout must produce a binding of this class. The concrete subclass supplies
 * setViewModel, and getViewModel returns the protected field, which only a subclass can assign.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources2.ResourceIdsPrimary;
import app.guide.TextModel;

public abstract class IconRowBinding extends ViewDataBinding {
  public final ImageView iconView;

  public final LinearLayout rowContainer;

  public final TextView labelView;

  protected TextModel viewModel;

  protected IconRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, LinearLayout rowContainer, TextView labelView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.rowContainer = rowContainer;
    this.labelView = labelView;
  }

  public abstract void setViewModel(TextModel viewModel);

  public TextModel getViewModel() {
    return viewModel;
  }

  /**
   * Forwards to the four-argument overload with a null binding component; the result of the
   * default-component lookup is not kept.
   */
  public static IconRowBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  public static IconRowBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ((IconRowBinding)ViewDataBinding.inflateInternal(inflater, ResourceIdsPrimary.icon_row2, root, attachToRoot, component));
  }
}
