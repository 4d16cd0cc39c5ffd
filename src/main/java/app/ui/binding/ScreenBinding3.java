/*
 * Abstract base binding with no views of its own that holds a DetailViewModel for subclasses to
 * bind.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ui.internetclaimed.DetailViewModel;

public abstract class ScreenBinding3 extends ViewDataBinding {
   protected DetailViewModel viewModel;

   protected ScreenBinding3(Object bindingComponent, View root, int localFieldCount) {
      super(bindingComponent, root, localFieldCount);
   }
}
