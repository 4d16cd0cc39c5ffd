/*
 * Abstract binding with no view fields or inflate methods, holding only a
 * RewardsPreferenceSubcategoriesViewModel for subclasses to use.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import rewards.RewardsPreferenceSubcategoriesViewModel;

public abstract class SimpleItemBinding3 extends ViewDataBinding {
  protected RewardsPreferenceSubcategoriesViewModel data;

  protected SimpleItemBinding3(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }
}
