/*
 * Abstract data-binding base for an icon row: three icons and three text views as public final
 * fields, plus a RewardsVoucherClaimedItemViewModel that a subclass stores through the abstract
 * setViewModel and getViewModel returns. Callers create it through the static inflate methods,
 * which hand the layout id to ViewDataBinding.inflateInternal so the library builds the concrete
 * binding for that layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources2.ResourceIdsPrimary;
import app.rewards2.RewardsVoucherClaimedItemViewModel;

public abstract class IconRowBinding2 extends androidx.databinding.ViewDataBinding {
  public final ImageView leftIcon;
  public final ImageView centerIcon;
  public final ImageView rightIcon;
  public final TextView titleText;
  public final TextView subtitleText;
  public final TextView valueText;

  protected RewardsVoucherClaimedItemViewModel viewModel;

  protected IconRowBinding2(Object bindingComponent, View root, int localFieldCount,
      ImageView leftIcon, ImageView centerIcon, ImageView rightIcon, TextView titleText,
      TextView subtitleText, TextView valueText) {
    super(bindingComponent, root, localFieldCount);
    this.leftIcon = leftIcon;
    this.centerIcon = centerIcon;
    this.rightIcon = rightIcon;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
  }

  @NonNull
  public static IconRowBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component read here is discarded; the four-argument overload then runs with a
    // null component.
    androidx.databinding.DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static IconRowBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The cast succeeds only if the library maps iconRowLayout to a subclass of this type;
    // anything else throws ClassCastException.
    return (IconRowBinding2)androidx.databinding.ViewDataBinding.inflateInternal(inflater, ResourceIdsPrimary.iconRowLayout, root, attachToRoot, bindingComponent);
  }

  public abstract void setViewModel(@Nullable RewardsVoucherClaimedItemViewModel viewModel);

  public RewardsVoucherClaimedItemViewModel getViewModel() {
    return viewModel;
  }
}
