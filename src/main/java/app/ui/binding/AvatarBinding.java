/*
 * Wraps a layout whose only captured view is a ShapeableImageView, and offers static factories
 * that inflate it through ViewDataBinding.
 */
package app.ui.binding;

public abstract class AvatarBinding extends androidx.databinding.ViewDataBinding {

  @androidx.annotation.NonNull

  public final com.google.android.material.imageview.ShapeableImageView avatarImage;

  protected AvatarBinding(@androidx.annotation.Nullable java.lang.Object bindingComponent, @androidx.annotation.NonNull android.view.View root, int localFieldCount, @androidx.annotation.NonNull com.google.android.material.imageview.ShapeableImageView avatarImage) {
    super(bindingComponent, root, localFieldCount);

    this.avatarImage = avatarImage;
  }

  @androidx.annotation.NonNull
  public static AvatarBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // The default component returned here is discarded; the call goes on to the four-argument
    // inflate with a null component.
    androidx.databinding.DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @androidx.annotation.NonNull
  public static AvatarBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable java.lang.Object bindingComponent) {
    // inflateInternal inflates the layout resource and returns its binding, and the cast expects
    // that binding to be an AvatarBinding. attachToRoot decides whether the new view is added to
    // root.
    return (AvatarBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, app.resources2.ResourceIdsPrimary.item_partner_more_icons, root, attachToRoot, bindingComponent);
  }

}
