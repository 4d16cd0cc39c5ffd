/*
 * Abstract binding for a layout holding one EditText. It offers inflate helpers and a
 * RoamingSearchViewModel field that subclasses handle through setViewModel.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources2.ResourceIdsPrimary;
import roaming.RoamingSearchViewModel;

public abstract class EditFragmentBinding extends ViewDataBinding {
   public final EditText input;
   protected RoamingSearchViewModel viewModel;

   protected EditFragmentBinding(Object bindingComponent, View root, int localFieldCount, EditText input) {
      super(bindingComponent, root, localFieldCount);
      this.input = input;
   }

   public static EditFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      DataBindingUtil.getDefaultComponent();
      // This overload always passes a null binding component to the four-argument inflate.
      return inflate(inflater, parent, attachToParent, null);
   }

   public static EditFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
      // Inflates the editFragment layout through inflateInternal and casts the result. The cast
      // holds only if that layout's binding class extends this one.
      return (EditFragmentBinding)ViewDataBinding.inflateInternal(inflater, ResourceIdsPrimary.editFragment, parent, attachToParent, bindingComponent);
   }

   public abstract void setViewModel(RoamingSearchViewModel viewModel);

   public RoamingSearchViewModel getViewModel() {
      return viewModel;
   }
}
