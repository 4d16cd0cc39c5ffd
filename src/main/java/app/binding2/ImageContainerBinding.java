/*
 * Declares the image container's view fields and its eight bindable values, with an abstract
 * setter for each value. ImageContainerBindingImpl implements each setter to store the value in
 * the protected field, mark it dirty and request a rebind. DocumentLayoutBinding drives its three
 * containers through these setters.
 */
package app.binding2;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ImageContainerBinding extends ViewDataBinding {

  @NonNull
  public final ImageView startImage;

  @NonNull
  public final ImageView centerImage;

  @NonNull
  public final ImageView endImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * Applied as startImage's dimension ratio string, such as "564:381", not shown as text.
   */
  protected String label;

  protected Drawable startIcon;

  protected Drawable endIcon;

  protected String subtitle;

  /**
   * Boxed; a null weight unboxes to 0 when it is applied.
   */
  protected Float weight;

  protected Drawable rightIcon;

  protected String caption;

  /**
   * Boxed; null unboxes to false, which hides endImage and subtitleText.
   */
  protected Boolean visible;

  protected ImageContainerBinding(final Object bindingComponent, final View root
      , final int localFieldCount, final ImageView StartImage, final ImageView CenterImage
      , final ImageView EndImage, final TextView TitleText, final TextView SubtitleText) {
    super(bindingComponent, root, localFieldCount);
    this.startImage = StartImage;
    this.centerImage = CenterImage;
    this.endImage = EndImage;
    this.titleText = TitleText;
    this.subtitleText = SubtitleText;
  }

  public abstract void setLabel(@Nullable java.lang.String Label);

  public abstract void setStartIcon(@Nullable Drawable StartIcon);

  public abstract void setEndIcon(@Nullable Drawable EndIcon);

  public abstract void setSubtitle(@Nullable java.lang.String Subtitle);

  public abstract void setWeight(@Nullable java.lang.Float Weight);

  public abstract void setRightIcon(@Nullable Drawable RightIcon);

  public abstract void setCaption(@Nullable java.lang.String Caption);

  public abstract void setVisible(@Nullable java.lang.Boolean Visible);
}
