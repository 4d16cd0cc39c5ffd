/*
 * Holds the close button and container of a layout bound to a SupportContactViewModel; it declares
 * no setter, getter or inflate method, so the protected viewModel field is assigned only by
 * subclasses.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import app.support.ui.SupportContactViewModel;

public abstract class ImageActionBinding extends ViewDataBinding {
  public final ImageButton closeButton;

  public final RelativeLayout container;

  protected SupportContactViewModel viewModel;

  protected ImageActionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton closeButton, RelativeLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.container = container;
  }
}
