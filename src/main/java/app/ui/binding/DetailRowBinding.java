/*
 * Abstract data-binding base for a row layout that exposes fourteen views as public final fields
 * and holds a VoucherDetailViewModel. The constructor passes the component, root and
 * observed-field count to ViewDataBinding and then only stores the views it receives, in parameter
 * order, so a concrete subclass must supply them in that same order.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.voucherdetail.VoucherDetailViewModel;

public abstract class DetailRowBinding extends androidx.databinding.ViewDataBinding {
  public final Button actionButton;
  public final TextView titleText;
  public final View divider;
  public final TextView subtitleText;
  public final ImageView iconImage;
  public final TextView priceText;
  public final TextView originalPriceText;
  public final TextView discountText;
  public final TextView badgeText;
  public final RelativeLayout headerLayout;
  public final RelativeLayout bodyLayout;
  public final RelativeLayout footerLayout;
  public final TextView valueText;
  public final TextView captionText;

  /**
   * Protected and with no accessor or setter here, so only subclasses and code in this package
   * read or write it.
   */
  protected VoucherDetailViewModel viewModel;

  protected DetailRowBinding(Object bindingComponent, View root, int localFieldCount,
      Button actionButton, TextView titleText, View divider, TextView subtitleText,
      ImageView iconImage, TextView priceText, TextView originalPriceText,
      TextView discountText, TextView badgeText, RelativeLayout headerLayout,
      RelativeLayout bodyLayout, RelativeLayout footerLayout, TextView valueText,
      TextView captionText) {
    super(bindingComponent, root, localFieldCount);
    this.actionButton = actionButton;
    this.titleText = titleText;
    this.divider = divider;
    this.subtitleText = subtitleText;
    this.iconImage = iconImage;
    this.priceText = priceText;
    this.originalPriceText = originalPriceText;
    this.discountText = discountText;
    this.badgeText = badgeText;
    this.headerLayout = headerLayout;
    this.bodyLayout = bodyLayout;
    this.footerLayout = footerLayout;
    this.valueText = valueText;
    this.captionText = captionText;
  }

}
