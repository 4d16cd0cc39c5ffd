/*
 * Binds an AppViewModel to a layout whose only mapped view is its FrameLayout root. It observes no
 * LiveData, so a rebind only clears the dirty flags and changes no view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.AppViewModel;

public class PanelBinding extends BaseFieldBinding {
   private static final ViewDataBinding.IncludedLayouts sIncludes;
   private static final SparseIntArray sViewsWithIds = null;
   private long mDirtyFlags;
   private final FrameLayout root;

   static {
      sIncludes = null;
   }

   public PanelBinding(DataBindingComponent bindingComponent, View root) {
      // One slot and no id map, so the array holds just the root in slot 0.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
   }

   private PanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Zero observed fields, which is why onFieldChange always returns false.
      super(bindingComponent, root, 0);
      this.mDirtyFlags = -1L;
      this.root = (FrameLayout)bindings[0];
      this.root.setTag((Object)null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public boolean setVariable(int variableId, Object value) {
      // Variable id 12 goes to setDataModel, which stores the model in the inherited mBrowseButton
      // field. It sets no dirty bit and requests no rebind.
      if (12 == variableId) {
         this.setDataModel((AppViewModel)value);
         return true;
      } else {
         return false;
      }
   }

   public void setDataModel(AppViewModel dataModel) {
      this.mBrowseButton = dataModel;
   }

   @Override
   protected void executeBindings() {
      synchronized(this) {
         this.mDirtyFlags = 0L;
      }
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         if (this.mDirtyFlags == 0L) {
            return false;
         }
      }
      return true;
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         // Bit 0x2 marks a pending rebind. hasPendingBindings reports true until executeBindings
         // clears it.
         this.mDirtyFlags = 2L;
      }
      this.requestRebind();
   }
}
