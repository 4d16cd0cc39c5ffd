/*
 * Abstract binding that exposes one LinearLayout from its layout as the public final container
 * field, which the constructor sets for callers to fill or read.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class LinearContainerBinding extends ViewDataBinding {
  public final LinearLayout container;

  protected LinearContainerBinding(Object bindingComponent, View root, int localFieldCount,
      LinearLayout container) {
    super(bindingComponent, root, localFieldCount);
    this.container = container;
  }
}
