/*
 * Abstract data-binding base that holds the layout's LinearLayout container and passes component,
 * root and observed-field count to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

public abstract class ContainerBinding4 extends androidx.databinding.ViewDataBinding {
  public final LinearLayout container;

  protected ContainerBinding4(Object bindingComponent, View root, int localFieldCount,
      LinearLayout container) {
    super(bindingComponent, root, localFieldCount);
    this.container = container;
  }
}
