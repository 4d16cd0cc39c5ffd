/*
 * Holds the single RecyclerView of an add-on passes layout plus a nullable AddOnPassesViewModel
 * slot for subclasses; the constructor only hands the binding data to ViewDataBinding and stores
 * the list.
 */
package app.ui.binding;

import addons.AddOnPassesViewModel;

public abstract class RecyclerBinding extends androidx.databinding.ViewDataBinding {

  @androidx.annotation.Nullable

  protected AddOnPassesViewModel viewModel;

  @androidx.annotation.NonNull

  public final androidx.recyclerview.widget.RecyclerView itemList;

  protected RecyclerBinding(@androidx.annotation.Nullable java.lang.Object bindingComponent, @androidx.annotation.NonNull android.view.View root, int localFieldCount, @androidx.annotation.NonNull androidx.recyclerview.widget.RecyclerView itemList) {
    super(bindingComponent, root, localFieldCount);

    this.itemList = itemList;
  }

}
