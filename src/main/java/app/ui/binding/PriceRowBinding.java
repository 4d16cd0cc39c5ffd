/*
 * Abstract data-binding base for a product row that exposes eight views as public final fields,
 * one of them an ObliqueStrikeTextView, and holds a ProductItemViewModel. Callers create it
 * through the static inflate methods, which pass the row layout id to
 * ViewDataBinding.inflateInternal so the library builds the concrete binding. A subclass stores
 * the view model through the abstract setViewModel, and getViewModel returns it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources2.ResourceIdsPrimary;
import calvirel.products.ProductItemViewModel;
import my.com.selmezo.maxishotlinkui.util.ObliqueStrikeTextView;

public abstract class PriceRowBinding extends androidx.databinding.ViewDataBinding {
  public final ImageView iconImage;
  public final TextView titleText;
  public final TextView subtitleText;
  public final ObliqueStrikeTextView strikePriceText;
  public final RelativeLayout headerLayout;
  public final LinearLayout leftLayout;
  public final LinearLayout rightLayout;
  public final TextView footerText;

  protected ProductItemViewModel viewModel;

  protected PriceRowBinding(Object bindingComponent, View root, int localFieldCount,
      ImageView iconImage, TextView titleText, TextView subtitleText,
      ObliqueStrikeTextView strikePriceText, RelativeLayout headerLayout,
      LinearLayout leftLayout, LinearLayout rightLayout, TextView footerText) {
    super(bindingComponent, root, localFieldCount);
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.strikePriceText = strikePriceText;
    this.headerLayout = headerLayout;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.footerText = footerText;
  }

  @NonNull
  public static PriceRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component read here is discarded; the four-argument overload then runs with a
    // null component.
    androidx.databinding.DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static PriceRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The cast succeeds only if the library maps item_postpaid_pass_product to a subclass of this
    // type; anything else throws ClassCastException.
    return (PriceRowBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, ResourceIdsPrimary.item_postpaid_pass_product, root, attachToRoot, bindingComponent);
  }

  public ProductItemViewModel getViewModel() {
    return viewModel;
  }

  public abstract void setViewModel(@Nullable ProductItemViewModel viewModel);
}
