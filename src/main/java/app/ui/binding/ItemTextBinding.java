/*
 * Holds title, subtitle and value text views for a wallet item layout plus a wallet.TextViewModel
 * slot. Subclasses implement setViewModel, and getViewModel returns the stored model. Inflation
 * goes through ViewDataBinding.inflateInternal with app.R.layout.item_credit_wallet.
 */
package app.ui.binding;

public abstract class ItemTextBinding extends androidx.databinding.ViewDataBinding {

  @androidx.annotation.NonNull

  public final android.widget.TextView subtitleText;

  @androidx.annotation.NonNull

  public final android.widget.TextView titleText;

  @androidx.annotation.Nullable

  protected wallet.TextViewModel viewModel;

  @androidx.annotation.NonNull

  public final android.widget.TextView valueText;

  /**
   * Three TextViews of one type arrive in subtitle, title, value order; a swap compiles and shows
   * text in the wrong view.
   */
  protected ItemTextBinding(@androidx.annotation.Nullable java.lang.Object bindingComponent, @androidx.annotation.NonNull android.view.View root, int localFieldCount, @androidx.annotation.NonNull android.widget.TextView subtitleText, @androidx.annotation.NonNull android.widget.TextView titleText, @androidx.annotation.NonNull android.widget.TextView valueText) {
    super(bindingComponent, root, localFieldCount);

    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.valueText = valueText;
  }

  public abstract void setViewModel(@androidx.annotation.Nullable
      wallet.TextViewModel viewModel);

  /**
   * Null until a model is stored in the protected field.
   */
  public wallet.TextViewModel getViewModel() {
    return viewModel;
  }

  @androidx.annotation.NonNull
  public static ItemTextBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    androidx.databinding.DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }
  @androidx.annotation.NonNull
  public static ItemTextBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable java.lang.Object bindingComponent) {
    // attachToRoot true adds the inflated view to root at once. False only uses root for layout
    // params, and the caller attaches the view later.
    return (ItemTextBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, app.R.layout.item_credit_wallet, root, attachToRoot, bindingComponent);
  }
}
