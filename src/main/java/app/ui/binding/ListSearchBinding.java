/*
 * Holds a back button, a container, a query input and a result list for a search screen, with a
 * nullable RewardsSearchViewModel slot; subclasses supply the views and perform the binding.
 */
package app.ui.binding;

import app.rewards.search.RewardsSearchViewModel;

public abstract class ListSearchBinding extends androidx.databinding.ViewDataBinding {

  /**
   * Protected and nullable; no setter appears in this type.
   */
  @androidx.annotation.Nullable

  protected RewardsSearchViewModel viewModel;

  @androidx.annotation.NonNull

  public final android.widget.ImageButton backButton;

  @androidx.annotation.NonNull

  public final androidx.constraintlayout.widget.ConstraintLayout containerLayout;

  @androidx.annotation.NonNull

  public final android.widget.EditText queryInput;

  @androidx.annotation.NonNull

  public final androidx.recyclerview.widget.RecyclerView resultList;

  /**
   * Each view must match its parameter position. All four have distinct types, so a wrong order
   * fails to compile rather than binding silently.
   */
  protected ListSearchBinding(@androidx.annotation.Nullable java.lang.Object bindingComponent, @androidx.annotation.NonNull android.view.View root, int localFieldCount, @androidx.annotation.NonNull android.widget.ImageButton backButton, @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout containerLayout, @androidx.annotation.NonNull android.widget.EditText queryInput, @androidx.annotation.NonNull androidx.recyclerview.widget.RecyclerView resultList) {
    super(bindingComponent, root, localFieldCount);

    this.backButton = backButton;
    this.containerLayout = containerLayout;
    this.queryInput = queryInput;
    this.resultList = resultList;
  }

}
