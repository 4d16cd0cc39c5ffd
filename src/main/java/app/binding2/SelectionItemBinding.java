/*
 * Holds the views and four variables of a selection row. SelectionItemBindingImpl uses viewModel
 * with index to pick a scan page image, shows title in labelView, and on a click calls
 * callback.select(index).
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.viewmodel4.UiState;
import app.faceid.viewmodel.SummaryViewModel;

public abstract class SelectionItemBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ConstraintLayout actionLayout;

  /**
   * Found by id rather than by binding tag; SelectionItemBindingImpl binds the page image to a
   * different, private image view.
   */
  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView labelView;

  /**
   * Read together with index on each bind to pick which scan page LiveData to observe.
   */
  protected UiState viewModel;

  protected String title;

  protected SummaryViewModel callback;

  /**
   * Boxed, so it can be null: executeBindings() unboxes null to 0, while onClick passes it through unchanged.
   */
  protected Integer index;

  protected SelectionItemBinding(final Object bindingComponent, final View root
      , final int localFieldCount, final ConstraintLayout HeaderLayout
      , final ConstraintLayout ActionLayout, final ImageView IconView
      , final TextView LabelView) {
    super(bindingComponent, root, localFieldCount);
    this.headerLayout = HeaderLayout;
    this.actionLayout = ActionLayout;
    this.iconView = IconView;
    this.labelView = LabelView;
  }

  public abstract void setViewModel(@Nullable UiState ViewModel);

  public abstract void setTitle(@Nullable java.lang.String Title);

  public abstract void setCallback(@Nullable SummaryViewModel Callback);

  public abstract void setIndex(@Nullable java.lang.Integer Index);
}
