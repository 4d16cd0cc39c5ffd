/*
 * Holds an icon, a title, a subtitle and a time text view for a claimed-deal item layout, together
 * with a RewardsDealsClaimedItemViewModel that subclasses set and getViewModel reads. Static
 * inflate methods create it from a LayoutInflater, with or without a binding component.
 */
package app.ui.binding;

import app.rewards2.RewardsDealsClaimedItemViewModel;

public abstract class ItemCardBinding extends androidx.databinding.ViewDataBinding {

  @androidx.annotation.NonNull

  public final android.widget.ImageView iconImage;

  @androidx.annotation.NonNull

  public final android.widget.TextView timeText;

  @androidx.annotation.NonNull

  public final android.widget.TextView subtitleText;

  @androidx.annotation.NonNull

  public final android.widget.TextView titleText;

  @androidx.annotation.Nullable

  protected RewardsDealsClaimedItemViewModel viewModel;

  /**
   * The time view comes last among the parameters but is declared second among the fields. The
   * three TextViews share a type, so callers must keep this exact order or the texts land in the
   * wrong views.
   */
  protected ItemCardBinding(@androidx.annotation.Nullable java.lang.Object bindingComponent, @androidx.annotation.NonNull android.view.View root, int localFieldCount, @androidx.annotation.NonNull android.widget.ImageView iconImage, @androidx.annotation.NonNull android.widget.TextView subtitleText, @androidx.annotation.NonNull android.widget.TextView titleText, @androidx.annotation.NonNull android.widget.TextView timeText) {
    super(bindingComponent, root, localFieldCount);

    this.iconImage = iconImage;
    this.timeText = timeText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  public abstract void setViewModel(@androidx.annotation.Nullable
      RewardsDealsClaimedItemViewModel viewModel);

  /**
   * Returns whatever sits in the protected field, which is null until a model has been stored
   * there.
   */
  public RewardsDealsClaimedItemViewModel getViewModel() {
    return viewModel;
  }

  @androidx.annotation.NonNull
  public static ItemCardBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // The default component is fetched and dropped; the four-argument overload receives null.
    androidx.databinding.DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }
  @androidx.annotation.NonNull
  public static ItemCardBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable java.lang.Object bindingComponent) {
    return (ItemCardBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, app.resources2.ResourceIdsPrimary.item_rewards_revamp_deals_claimed, root, attachToRoot, bindingComponent);
  }
}
