/*
 * Holds typed references to one action button and four text views of a row layout, plus a nullable
 * slot for a DirectDebitViewModel, on top of ViewDataBinding. Subclasses supply the views through
 * the constructor and do the actual binding.
 */
package app.ui.binding;

import app.ui.directdebit.DirectDebitViewModel;

public abstract class ActionRowBinding extends androidx.databinding.ViewDataBinding {

  @androidx.annotation.NonNull

  public final android.widget.ImageButton actionButton;

  @androidx.annotation.NonNull

  public final android.widget.TextView captionText;

  @androidx.annotation.NonNull

  public final android.widget.TextView footerText;

  @androidx.annotation.NonNull

  public final android.widget.TextView subtitleText;

  @androidx.annotation.NonNull

  public final android.widget.TextView titleText;

  @androidx.annotation.Nullable

  protected DirectDebitViewModel viewModel;

  /**
   * Views arrive by position, with title before subtitle, caption and footer, which differs from
   * the field order. The four TextViews share a type, so a swapped argument compiles and binds the
   * wrong view.
   */
  protected ActionRowBinding(@androidx.annotation.Nullable java.lang.Object bindingComponent, @androidx.annotation.NonNull android.view.View root, int localFieldCount, @androidx.annotation.NonNull android.widget.ImageButton actionButton, @androidx.annotation.NonNull android.widget.TextView titleText, @androidx.annotation.NonNull android.widget.TextView subtitleText, @androidx.annotation.NonNull android.widget.TextView captionText, @androidx.annotation.NonNull android.widget.TextView footerText) {
    super(bindingComponent, root, localFieldCount);

    this.actionButton = actionButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.captionText = captionText;
    this.footerText = footerText;
  }

}
