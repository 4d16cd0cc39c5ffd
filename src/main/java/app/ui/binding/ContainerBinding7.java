/*
 * Abstract base that stores the LinearLayout a subclass hands in and passes the observed-field
 * count on to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ContainerBinding7 extends ViewDataBinding {
   public final LinearLayout container;

   protected ContainerBinding7(Object bindingComponent, View root, int localFieldCount, LinearLayout container) {
      super(bindingComponent, root, localFieldCount);
      this.container = container;
   }
}
