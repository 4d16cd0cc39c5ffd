/*
 * Holds the views of a form search bar: an optional input, counter, error, label and hint texts,
 * and a clear button. A nullable FormViewModel slot is kept for subclasses.
 */
package app.ui.binding;

import app.ui.form.FormViewModel;

public abstract class SearchBarBinding2 extends androidx.databinding.ViewDataBinding {

  /**
   * Unlike the other views this one is nullable, so code that uses it must check for null first.
   */
  @androidx.annotation.Nullable

  public final android.widget.EditText searchInput;

  @androidx.annotation.NonNull

  public final android.widget.TextView counterText;

  @androidx.annotation.NonNull

  public final android.widget.TextView errorText;

  @androidx.annotation.NonNull

  public final android.widget.TextView labelText;

  @androidx.annotation.NonNull

  public final android.widget.TextView hintText;

  @androidx.annotation.Nullable

  protected FormViewModel viewModel;

  @androidx.annotation.NonNull

  public final android.widget.ImageButton clearButton;

  /**
   * The clear button comes third among the parameters but is assigned last. The four TextViews
   * share a type, so their order here must be kept exactly.
   */
  protected SearchBarBinding2(@androidx.annotation.Nullable java.lang.Object bindingComponent, @androidx.annotation.NonNull android.view.View root, int localFieldCount, @androidx.annotation.Nullable android.widget.EditText searchInput, @androidx.annotation.NonNull android.widget.TextView counterText, @androidx.annotation.NonNull android.widget.ImageButton clearButton, @androidx.annotation.NonNull android.widget.TextView errorText, @androidx.annotation.NonNull android.widget.TextView labelText, @androidx.annotation.NonNull android.widget.TextView hintText) {
    super(bindingComponent, root, localFieldCount);

    this.searchInput = searchInput;
    this.counterText = counterText;
    this.errorText = errorText;
    this.labelText = labelText;
    this.hintText = hintText;
    this.clearButton = clearButton;
  }

}
