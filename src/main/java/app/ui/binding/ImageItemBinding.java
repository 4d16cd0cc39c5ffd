/*
 * Abstract binding for the image item layout that exposes its ImageView as a public final field
 * and accepts a RewardViewModel through the abstract setItem. Both inflate overloads end in
 * ViewDataBinding.inflateInternal, and the three-argument one only supplies the default binding
 * component.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources2.ResourceIdsPrimary;
import app.rewards.RewardViewModel;

public abstract class ImageItemBinding extends ViewDataBinding {
  /**
   * Set once in the constructor, so callers reach the view directly without a lookup.
   */
  public final ImageView image;

  protected RewardViewModel item;

  protected ImageItemBinding(Object bindingComponent, View root, int localFieldCount,
      ImageView image) {
    super(bindingComponent, root, localFieldCount);
    this.image = image;
  }

  public static ImageItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Default component is passed through to the inflation below.
    return inflate(inflater, parent, attachToParent,
        DataBindingUtil.getDefaultComponent());
  }

  /**
   * LayoutInflater uses parent for layout parameters even when attachToParent is false, so passing
   * the list container keeps item sizing correct.
   */
  public static ImageItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent, Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, ResourceIdsPrimary.imageItemLayout, parent,
        attachToParent, bindingComponent);
  }

  public abstract void setItem(RewardViewModel item);
}
