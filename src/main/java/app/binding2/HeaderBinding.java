/*
 * Holds the included header's three text views and its icon view as final fields, filled once by a
 * subclass through this constructor.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Header view for layout inclusion.
 */
public abstract class HeaderBinding extends ViewDataBinding {

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final ImageView iconView;

  /**
   * localFieldCount goes straight to ViewDataBinding; HeaderBindingImpl passes 0.
   */
  protected HeaderBinding(final Object bindingComponent, final View root, final int localFieldCount
      , final TextView TitleText, final TextView SubtitleText, final TextView CaptionText
      , final ImageView IconView) {
    super(bindingComponent, root, localFieldCount);
    this.titleText = TitleText;
    this.subtitleText = SubtitleText;
    this.captionText = CaptionText;
    this.iconView = IconView;
  }
}
