/*
 * Connects a DalriVanViewModel to a detail layout inside a ScrollView and keeps its text, click
 * handlers and visibility in step with five LiveData values. Each LiveData change comes in through
 * onFieldChange and sets one dirty bit; setViewModel sets 0x20 and invalidateAll sets 0x40.
 * executeBindings takes and clears the bits under the lock, rereads only the LiveData whose masks
 * match, and moves the observers with updateLiveDataRegistration. It then applies each group of
 * view updates under the same mask. Click handlers and the postpaid flag change only on a
 * view-model change or a full rebind.
 */
package app.ui.binding;

import android.text.Spannable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources2.ResourceIds;
import app.binding.adapters.ViewBindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import dalrivan.DalriVanViewModel;

public class ToolbarBinding5 extends BaseDetailBinding {
   private static final ViewDataBinding.IncludedLayouts sIncludes;
   /**
    * Ids mapped directly into slots 8 to 10 of the 11-slot array; the constructor's casts depend
    * on these positions.
    */
   private static final SparseIntArray sViewsWithIds;
   /**
    * Both handler instances are created on the first rebind that has a view model, then reused
    * with the new model bound in.
    */
   private ActionClickListener clickListenerA;
   private ToggleClickListener callback;
   /**
    * Dirty bits, always read and written under synchronized(this).
    */
   private long mDirtyFlags;
   private final ScrollView scrollRoot;
   private final ProgressBar progressBar;
   private final TextView titleText;

   static {
      sIncludes = null;
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(ResourceIds.detailSeparatorTop, 8);
      sViewsWithIds.put(ResourceIds.detailSeparatorBottom, 9);
      sViewsWithIds.put(ResourceIds.detailLabel, 10);
   }

   public ToolbarBinding5(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
   }

   private ToolbarBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The 5 is the number of observed LiveData slots, matching cases 0 to 4 of onFieldChange.
      super(bindingComponent, root, 5, (TextView)bindings[4], (TextView)bindings[5], (TextView)bindings[10], (TextView)bindings[3], (TextView)bindings[2], (TextView)bindings[1], (View)bindings[8], (View)bindings[9]);
      this.mDirtyFlags = -1L;
      this.mTitleView.setTag((Object)null);
      this.mSubtitleView.setTag((Object)null);
      this.scrollRoot = (ScrollView)bindings[0];
      this.scrollRoot.setTag((Object)null);
      this.progressBar = (ProgressBar)bindings[6];
      this.progressBar.setTag((Object)null);
      this.titleText = (TextView)bindings[7];
      this.titleText.setTag((Object)null);
      this.mIdView.setTag((Object)null);
      this.mStatusView.setTag((Object)null);
      this.mCountView.setTag((Object)null);
      this.setRootTag(root);
      // Replaces the -1 set above with the full-rebind bit and schedules the first
      // executeBindings.
      this.invalidateAll();
   }

   /**
    * Local field 0 is the getCreditLoading LiveData, which uses bit 0x1. Only fieldId 0, a
    * whole-value change, marks it dirty.
    */
   private boolean onChangeFlagCountVisibility(androidx.lifecycle.MutableLiveData data, int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 1L;
            return true;
         }
      }
      return false;
   }

   /**
    * Local field 1 is the getPassDetail LiveData, which uses bit 0x2.
    */
   private boolean onChangeFlagSubtitle(androidx.lifecycle.MutableLiveData data, int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 2L;
            return true;
         }
      }
      return false;
   }

   /**
    * Local field 2 is the getAmountText LiveData, which uses bit 0x4.
    */
   private boolean onChangeFlagStatus(androidx.lifecycle.MutableLiveData data, int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 4L;
            return true;
         }
      }
      return false;
   }

   /**
    * Local field 3 is the getButtonText LiveData, which uses bit 0x8.
    */
   private boolean onChangeFlagFooter(androidx.lifecycle.MutableLiveData data, int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 8L;
            return true;
         }
      }
      return false;
   }

   /**
    * Local field 4 is the getTitle LiveData, which uses bit 0x10.
    */
   private boolean onChangeFlagProgress(androidx.lifecycle.MutableLiveData data, int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 16L;
            return true;
         }
      }
      return false;
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Cases match the slot indices passed to updateLiveDataRegistration. A true result makes the
      // base class schedule a rebind.
      switch(localFieldId) {
      case 0:
         return this.onChangeFlagCountVisibility((androidx.lifecycle.MutableLiveData)object, fieldId);
      case 1:
         return this.onChangeFlagSubtitle((androidx.lifecycle.MutableLiveData)object, fieldId);
      case 2:
         return this.onChangeFlagStatus((androidx.lifecycle.MutableLiveData)object, fieldId);
      case 3:
         return this.onChangeFlagFooter((androidx.lifecycle.MutableLiveData)object, fieldId);
      case 4:
         return this.onChangeFlagProgress((androidx.lifecycle.MutableLiveData)object, fieldId);
      default:
         return false;
      }
   }

   @Override
   public boolean setVariable(int variableId, Object value) {
      // Only variable id 12, the view model, is accepted; any other id returns false.
      if (12 == variableId) {
         this.setViewModel((DalriVanViewModel)value);
         return true;
      } else {
         return false;
      }
   }

   public void setViewModel(DalriVanViewModel viewModel) {
      // 0x20 is part of every mask in executeBindings, so a new view model refreshes all views and
      // points every observer at the new LiveData.
      this.mViewModel = viewModel;
      synchronized(this) {
         this.mDirtyFlags |= 32L;
      }
      this.notifyPropertyChanged(12);
      super.requestRebind();
   }

   @Override
   protected void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }
      // Bits 0x1-0x10 mark the observed LiveData fields, 0x20 the view model, 0x40 a full rebind.
      DalriVanViewModel viewModel = this.mViewModel;
      // Starts false so that, when the 0x60 block runs with a null view model, the titleText
      // visibility adapter receives false.
      boolean footerVisible = false;
      int countVisibility;
      Spannable statusText;
      Spannable idText;
      String subtitleText;
      String countText;
      ToggleClickListener toggleListener;
      ActionClickListener actionListener;
      if ((dirtyFlags & 0x7fL) != 0L) {
         // Example: a change to the credit-loading LiveData sets 0x1. That matches 0x61 but none
         // of 0x60, 0x62, 0x64, 0x68 or 0x70, so only countVisibility is reread. Only the
         // mSubtitleView and progressBar visibility are then updated.
         if ((dirtyFlags & 0x61L) != 0L) {
            androidx.lifecycle.LiveData countVisibilityData;
            if (viewModel != null) {
               countVisibilityData = viewModel.getCreditLoading();
            } else {
               countVisibilityData = null;
            }
            this.updateLiveDataRegistration(0, countVisibilityData);
            // A missing LiveData or a null value gives 0.
            countVisibility = safeUnbox(countVisibilityData != null ? (Integer)countVisibilityData.getValue() : null);
         } else {
            countVisibility = 0;
         }

         // getPostpaidBarred is a plain value, not observed, so it updates only when the view
         // model is set or all bindings are invalidated.
         if ((dirtyFlags & 0x60L) != 0L && viewModel != null) {
            ToggleClickListener toggle = this.callback;
            if (toggle == null) {
               toggle = new ToggleClickListener();
               this.callback = toggle;
            }
            // With a non-null model, bind stores it and returns the same instance, which is then
            // handed to the view.
            toggleListener = toggle.bind(viewModel);
            ActionClickListener action = this.clickListenerA;
            if (action == null) {
               action = new ActionClickListener();
               this.clickListenerA = action;
            }
            actionListener = action.bind(viewModel);
            footerVisible = viewModel.getPostpaidBarred();
         } else {
            toggleListener = null;
            actionListener = null;
         }

         if ((dirtyFlags & 0x62L) != 0L) {
            androidx.lifecycle.LiveData statusData;
            if (viewModel != null) {
               statusData = viewModel.getPassDetail();
            } else {
               statusData = null;
            }
            // Passing null when there is no view model drops the observer on slot 1.
            this.updateLiveDataRegistration(1, statusData);
            if (statusData != null) {
               statusText = (Spannable)statusData.getValue();
            } else {
               statusText = null;
            }
         } else {
            statusText = null;
         }

         if ((dirtyFlags & 0x64L) != 0L) {
            androidx.lifecycle.LiveData idData;
            if (viewModel != null) {
               idData = viewModel.getAmountText();
            } else {
               idData = null;
            }
            this.updateLiveDataRegistration(2, idData);
            if (idData != null) {
               idText = (Spannable)idData.getValue();
            } else {
               idText = null;
            }
         } else {
            idText = null;
         }

         if ((dirtyFlags & 0x68L) != 0L) {
            androidx.lifecycle.LiveData subtitleData;
            if (viewModel != null) {
               subtitleData = viewModel.getButtonText();
            } else {
               subtitleData = null;
            }
            this.updateLiveDataRegistration(3, subtitleData);
            if (subtitleData != null) {
               subtitleText = (String)subtitleData.getValue();
            } else {
               subtitleText = null;
            }
         } else {
            subtitleText = null;
         }

         if ((dirtyFlags & 0x70L) != 0L) {
            androidx.lifecycle.LiveData countData;
            if (viewModel != null) {
               countData = viewModel.getTitle();
            } else {
               countData = null;
            }
            this.updateLiveDataRegistration(4, countData);
            if (countData != null) {
               countText = (String)countData.getValue();
            } else {
               countText = null;
            }
         } else {
            countText = null;
         }
      } else {
         countVisibility = 0;
         toggleListener = null;
         actionListener = null;
         statusText = null;
         idText = null;
         subtitleText = null;
         countText = null;
      }

      // The cancel handler goes to mTitleView and the confirm handler to mSubtitleView. With a
      // null view model both receive null.
      if ((dirtyFlags & 0x60L) != 0L) {
         ViewBindingAdapters.setClickAndDisable(this.mTitleView, actionListener);
         ViewBindingAdapters.setSafeClick(this.mSubtitleView, toggleListener);
         ViewBindingAdapters.setVisibilityFromBool(this.titleText, footerVisible);
      }

      if ((dirtyFlags & 0x68L) != 0L) {
         TextViewBindingAdapter.setText(this.mSubtitleView, subtitleText);
      }

      if ((dirtyFlags & 0x61L) != 0L) {
         // The same count goes to mSubtitleView and progressBar, so both change visibility in the
         // same pass.
         ViewBindingAdapters.setVisibilityInvisibleIfPositive(this.mSubtitleView, countVisibility);
         ViewBindingAdapters.setVisibilityVisibleIfPositive(this.progressBar, countVisibility);
      }

      if ((dirtyFlags & 0x64L) != 0L) {
         TextViewBindingAdapter.setText(this.mIdView, idText);
      }

      if ((dirtyFlags & 0x62L) != 0L) {
         ViewBindingAdapters.setTextAndVisibility(this.mStatusView, statusText);
      }

      if ((dirtyFlags & 0x70L) != 0L) {
         TextViewBindingAdapter.setText(this.mCountView, countText);
         // countText sets the text of mCountView and, through a second adapter, its visibility as
         // well.
         ViewBindingAdapters.setVisibilityIfNotEmptyString(this.mCountView, countText);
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
         // This overwrites rather than ORs, since 0x40 alone satisfies every mask.
         this.mDirtyFlags = 64L;
      }
      this.requestRebind();
   }

   /**
    * Forwards clicks to onCancelClick of the view model last passed to bind; one instance is
    * reused across rebinds.
    */
   public static class ActionClickListener implements View.OnClickListener {
      private DalriVanViewModel viewModel;

      /**
       * Returns null for a null view model so the result can clear a view's handler directly.
       */
      public ToolbarBinding5.ActionClickListener bind(DalriVanViewModel viewModel) {
         this.viewModel = viewModel;
         if (viewModel == null) {
            return null;
         }
         return this;
      }

      @Override
      public void onClick(View view) {
         this.viewModel.onCancelClick(view);
      }
   }

   /**
    * Same pattern as ActionClickListener, forwarding clicks to onConfirmClick.
    */
   public static class ToggleClickListener implements View.OnClickListener {
      private DalriVanViewModel viewModel;

      public ToolbarBinding5.ToggleClickListener bind(DalriVanViewModel viewModel) {
         this.viewModel = viewModel;
         if (viewModel == null) {
            return null;
         }
         return this;
      }

      @Override
      public void onClick(View view) {
         this.viewModel.onConfirmClick(view);
      }
   }
}
