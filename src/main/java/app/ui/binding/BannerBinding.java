/*
 * Holds two icons, a label and the root RelativeLayout of a reward banner layout, with a
 * RewardViewModel slot that subclasses fill through setViewModel. The factories inflate without a
 * parent, so the caller must add the view to a hierarchy itself.
 */
package app.ui.binding;

import app.rewards.RewardViewModel;

public abstract class BannerBinding extends androidx.databinding.ViewDataBinding {

  @androidx.annotation.NonNull

  public final android.widget.ImageView leftIcon;

  @androidx.annotation.NonNull

  public final android.widget.TextView labelText;

  @androidx.annotation.NonNull

  public final android.widget.RelativeLayout rootLayout;

  @androidx.annotation.Nullable

  protected RewardViewModel viewModel;

  @androidx.annotation.NonNull

  public final android.widget.ImageView rightIcon;

  /**
   * Views arrive by position. The two ImageViews share a type, so swapping left and right compiles
   * and mirrors the icons.
   */
  protected BannerBinding(@androidx.annotation.Nullable java.lang.Object bindingComponent, @androidx.annotation.NonNull android.view.View root, int localFieldCount, @androidx.annotation.NonNull android.widget.ImageView leftIcon, @androidx.annotation.NonNull android.widget.ImageView rightIcon, @androidx.annotation.NonNull android.widget.TextView labelText, @androidx.annotation.NonNull android.widget.RelativeLayout rootLayout) {
    super(bindingComponent, root, localFieldCount);

    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.labelText = labelText;
    this.rootLayout = rootLayout;
  }

  /**
   * Abstract: each concrete subclass decides how a new model reaches the views.
   */
  public abstract void setViewModel(@androidx.annotation.Nullable
      RewardViewModel viewModel);

  @androidx.annotation.NonNull
  public static BannerBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    androidx.databinding.DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @androidx.annotation.NonNull
  public static BannerBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable java.lang.Object bindingComponent) {
    // With a null parent and attachToRoot false, no parent layout params are applied at inflation
    // time.
    return (BannerBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, app.resources2.ResourceIdsPrimary.item_unlocked_reward, null, false, bindingComponent);
  }

}
