/*
 * Abstract binding that holds final references to nine views of the top-up detail layout, together
 * with the SosTopUpViewModel in viewData. No inflate method or setter is declared here. Because
 * the class is abstract, instances come only from subclasses that pass every view to the
 * constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.topup3.SosTopUpViewModel;

public abstract class ItemDetailBinding3 extends ViewDataBinding {
  public final View divider;

  public final ImageButton closeButton;

  public final TextView title;

  public final TextView subtitle;

  public final LinearLayout footer;

  public final TextView price;

  public final TextView status;

  public final TextView date;

  public final RelativeLayout contentLayout;

  /**
   * Holds the bound top-up view model. No accessor is declared, so only subclasses and classes in
   * this package can read it.
   */
  protected SosTopUpViewModel viewData;

  protected ItemDetailBinding3(Object bindingComponent, View root, int localFieldCount,
      View divider, ImageButton closeButton, TextView title, TextView subtitle,
      LinearLayout footer, TextView price, TextView status, TextView date,
      RelativeLayout contentLayout) {
    // Java requires the super call first. The views are then stored exactly as given, and none is
    // checked for null.
    super(bindingComponent, root, localFieldCount);
    this.divider = divider;
    this.closeButton = closeButton;
    this.title = title;
    this.subtitle = subtitle;
    this.footer = footer;
    this.price = price;
    this.status = status;
    this.date = date;
    this.contentLayout = contentLayout;
  }
}
