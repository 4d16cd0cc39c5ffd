/*
 * Abstract binding for the segment reward item layout. It holds the layout's two LinearLayout
 * panels and a ShapeableImageView avatar as final fields, and receives a RewardViewModel through
 * the abstract setEntry. Both inflate overloads finish in ViewDataBinding.inflateInternal with
 * that layout id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import app.resources2.ResourceIdsPrimary;
import app.rewards.RewardViewModel;

public abstract class ShapeImageItemBinding extends ViewDataBinding {
  public final LinearLayout leftPanel;

  public final LinearLayout rightPanel;

  public final ShapeableImageView avatar;

  /**
   * Uses the same RewardViewModel type that ImageItemBinding binds. No getter is declared, so only
   * subclasses and package classes read it.
   */
  protected RewardViewModel entry;

  protected ShapeImageItemBinding(Object bindingComponent, View root, int localFieldCount,
      LinearLayout leftPanel, LinearLayout rightPanel, ShapeableImageView avatar) {
    super(bindingComponent, root, localFieldCount);
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
    this.avatar = avatar;
  }

  /**
   * The default component fetched here is not passed on, and the four-argument overload receives
   * null.
   */
  public static ShapeImageItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, parent, attachToParent, null);
  }

  public static ShapeImageItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent, Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, ResourceIdsPrimary.item_segment_reward,
        parent, attachToParent, bindingComponent);
  }

  public abstract void setEntry(RewardViewModel entry);
}
