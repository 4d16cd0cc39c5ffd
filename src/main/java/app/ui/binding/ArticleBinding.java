/*
 * Connects a LoginViewModel to the views of one inflated layout and keeps them in step with five
 * LiveData values. The constructor takes views from the slot array built by mapBindings and asks
 * for a full rebind. Each LiveData change arrives through onFieldChange and sets one dirty bit,
 * and setViewModel sets another. executeBindings then takes and clears the bits under the object
 * lock, rereads only the LiveData whose masks matched, moves the observers, and pushes the values
 * to the views. Until a view model is set, every view gets null or zero defaults.
 */
package app.ui.binding;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources2.ResourceIds;
import app.binding.adapters.ViewBindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import login.LoginViewModel;

public class ArticleBinding extends FormWebBinding {
   private static final ViewDataBinding.IncludedLayouts sIncludes;
   /**
    * Ids looked up directly and placed in slots 12 to 19 of the 20-slot array. The constructor
    * casts each slot to the type it expects, so a changed index here needs the same change there.
    */
   private static final SparseIntArray sViewsWithIds;
   /**
    * Both click handler instances are created on the first rebind that has a view model, then
    * reused, with bind swapping in the current model.
    */
   private ArticleBinding.PrimaryClickListener clickListenerA;
   private ArticleBinding.SecondaryClickListener clickListenerB;
   /**
    * Dirty bits, read and written only under synchronized(this). The value is -1 until the
    * constructor's invalidateAll replaces it with the full-rebind bit.
    */
   private long mDirtyFlags;
   private final ConstraintLayout constraintRoot;
   private final ProgressBar loadingIndicator;
   private final GuidelineBinding includedToolbar;
   private final TextView titleText;
   private final Button primaryButton;
   private final ProgressBar secondaryProgress;
   private final LinearLayout footerContainer;
   private final FrameLayout contentFrame;
   private final TextView secondaryLink;

   static {
      sIncludes = null;
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(ResourceIds.articleHeaderImage, 12);
      sViewsWithIds.put(ResourceIds.articleScroll, 13);
      sViewsWithIds.put(ResourceIds.articleHeadline, 14);
      sViewsWithIds.put(ResourceIds.articleSubheadline, 15);
      sViewsWithIds.put(ResourceIds.articleSeparator, 16);
      sViewsWithIds.put(ResourceIds.articleForm, 17);
      sViewsWithIds.put(ResourceIds.articleInputFrame, 18);
      sViewsWithIds.put(ResourceIds.articleInputRow, 19);
   }

   public ArticleBinding(DataBindingComponent bindingComponent, View root) {
      // 20 is the length of the slot array and must cover the highest index the constructor reads,
      // which is 19.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
   }

   private ArticleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The 5 passed to the base class is the number of observed LiveData slots, matching cases 0
      // to 4 in onFieldChange.
      super(bindingComponent, root, 5, (ImageButton)bindings[2], (EditText)bindings[3], (FrameLayout)bindings[18], (LinearLayout)bindings[19], (LinearLayout)bindings[17], (NestedScrollView)bindings[13], (ImageView)bindings[12], (WebView)bindings[9], (TextView)bindings[14], (TextView)bindings[15], (View)bindings[16]);
      this.mDirtyFlags = -1L;
      // Each mapped view's tag is cleared once the view is held in a field.
      this.mCloseButton.setTag((Object)null);
      this.mInputField.setTag((Object)null);
      this.contentFrame = (FrameLayout)bindings[0];
      this.contentFrame.setTag((Object)null);
      this.constraintRoot = (ConstraintLayout)bindings[1];
      this.constraintRoot.setTag((Object)null);
      this.loadingIndicator = (ProgressBar)bindings[10];
      this.loadingIndicator.setTag((Object)null);
      GuidelineBinding includedBinding;
      // Slot 11 may be empty; includedToolbar then stays null, so any use of it must check for
      // that.
      if(bindings[11] != null) {
         includedBinding = GuidelineBinding.bind((View)bindings[11]);
      } else {
         includedBinding = null;
      }

      this.includedToolbar = includedBinding;
      this.titleText = (TextView)bindings[4];
      this.titleText.setTag((Object)null);
      this.primaryButton = (Button)bindings[5];
      this.primaryButton.setTag((Object)null);
      this.secondaryProgress = (ProgressBar)bindings[6];
      this.secondaryProgress.setTag((Object)null);
      this.footerContainer = (LinearLayout)bindings[7];
      this.footerContainer.setTag((Object)null);
      this.secondaryLink = (TextView)bindings[8];
      this.secondaryLink.setTag((Object)null);
      this.mWebView.setTag((Object)null);
      // setRootTag links the root view back to this binding. invalidateAll then replaces the -1
      // flags with the full-rebind bit and schedules executeBindings.
      this.setRootTag(root);
      this.invalidateAll();
   }

   /**
    * Handles local field 0, which executeBindings registers as the pending-request LiveData. Only
    * fieldId 0, a whole-value change, sets bit 0x1 and returns true; other ids are ignored.
    */
   private boolean onChangeTitle(androidx.lifecycle.MutableLiveData data, int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 1L;
            return true;
         }
      }
      return false;
   }

   /**
    * Local field 1 is the tacText LiveData, which uses bit 0x2.
    */
   private boolean onChangeSubtitle(androidx.lifecycle.MutableLiveData data, int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 2L;
            return true;
         }
      }
      return false;
   }

   /**
    * Local field 4 is the msisdnValid LiveData, so its bit is 0x10 even though it sits third in
    * source order.
    */
   private boolean onChangeEnabled(androidx.lifecycle.MutableLiveData data, int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 16L;
            return true;
         }
      }
      return false;
   }

   /**
    * Local field 2 is the resend-count LiveData, which uses bit 0x4.
    */
   private boolean onChangeProgress(androidx.lifecycle.MutableLiveData data, int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 4L;
            return true;
         }
      }
      return false;
   }

   /**
    * Local field 3 is the loading-state LiveData, which uses bit 0x8.
    */
   private boolean onChangeVisibility(androidx.lifecycle.MutableLiveData data, int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 8L;
            return true;
         }
      }
      return false;
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // localFieldId is the slot passed to updateLiveDataRegistration, and each case sets the bit
      // that executeBindings tests for that LiveData. A true result makes the base class schedule
      // a rebind; an unknown slot returns false and triggers nothing.
      switch(localFieldId) {
      case 0:
         return this.onChangeTitle((androidx.lifecycle.MutableLiveData)object, fieldId);
      case 1:
         return this.onChangeSubtitle((androidx.lifecycle.MutableLiveData)object, fieldId);
      case 2:
         return this.onChangeProgress((androidx.lifecycle.MutableLiveData)object, fieldId);
      case 3:
         return this.onChangeVisibility((androidx.lifecycle.MutableLiveData)object, fieldId);
      case 4:
         return this.onChangeEnabled((androidx.lifecycle.MutableLiveData)object, fieldId);
      default:
         return false;
      }
   }

   @Override
   public boolean setVariable(int variableId, Object value) {
      // Only variable id 12, the view model, is accepted; any other id returns false to tell the
      // caller it is not used here.
      if (12 == variableId) {
         this.setViewModel((LoginViewModel)value);
         return true;
      } else {
         return false;
      }
   }

   @Override
   public void setViewModel(LoginViewModel viewModel) {
      // Only the dirty bit is written under the lock. Bit 0x20 lies inside every mask in
      // executeBindings, so a new view model rereads all LiveData and rebinds every view.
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
      LoginViewModel viewModel = this.mViewModel;
      int pendingRequests;
      int resendCount;
      boolean loading;
      boolean notLoading;
      ArticleBinding.PrimaryClickListener submitListener;
      WebViewClient webViewClient;
      Spanned disclaimer;
      ArticleBinding.SecondaryClickListener backListener;
      String tacText;
      boolean msisdnValid;
      // 0x7f covers all seven bits. When none is set, nothing is read and the else branch leaves
      // every local at its empty default.
      if ((dirtyFlags & 0x7fL) != 0L) {
         // Mask 0x61 is the pending-request bit plus the view-model and full-rebind bits. Example:
         // a full rebind (0x40) matches 0x61, 0x62, 0x64, 0x68 and 0x70, so every LiveData is
         // reread.
         if ((dirtyFlags & 0x61L) != 0L) {
            androidx.lifecycle.LiveData pendingRequestsData;
            if (viewModel != null) {
               pendingRequestsData = viewModel.getPendingRequests();
            } else {
               pendingRequestsData = null;
            }
            // Registering null when there is no view model drops any observer on slot 0; passing a
            // new LiveData moves the observer to it.
            this.updateLiveDataRegistration(0, pendingRequestsData);
            // safeUnbox turns a null value into 0, so an unset count behaves like zero.
            pendingRequests = safeUnbox(pendingRequestsData != null ? (Integer)pendingRequestsData.getValue() : null);
         } else {
            pendingRequests = 0;
         }

         if ((dirtyFlags & 0x62L) != 0L) {
            androidx.lifecycle.LiveData tacData;
            if (viewModel != null) {
               tacData = viewModel.getTacText();
            } else {
               tacData = null;
            }
            this.updateLiveDataRegistration(1, tacData);
            if (tacData != null) {
               tacText = (String)tacData.getValue();
            } else {
               tacText = null;
            }
         } else {
            tacText = null;
         }

         if ((dirtyFlags & 0x64L) != 0L) {
            androidx.lifecycle.LiveData resendCountData;
            if (viewModel != null) {
               resendCountData = viewModel.getResendCount();
            } else {
               resendCountData = null;
            }
            this.updateLiveDataRegistration(2, resendCountData);
            resendCount = safeUnbox(resendCountData != null ? (Integer)resendCountData.getValue() : null);
         } else {
            resendCount = 0;
         }

         if ((dirtyFlags & 0x68L) != 0L) {
            androidx.lifecycle.LiveData loadingData;
            if (viewModel != null) {
               loadingData = viewModel.getLoadingState();
            } else {
               loadingData = null;
            }
            this.updateLiveDataRegistration(3, loadingData);
            // A null loading value counts as false, and notLoading is its inverse, so the two
            // visibility targets below always get opposite flags.
            loading = safeUnbox(loadingData != null ? (Boolean)loadingData.getValue() : null);
            notLoading = safeUnbox(!loading);
         } else {
            loading = false;
            notLoading = false;
         }

         // submitListener is built in this branch. Mask 0x70 includes 0x20 and 0x40, so whenever
         // the 0x60 block below uses it, it has already been set here.
         if ((dirtyFlags & 0x70L) != 0L) {
            androidx.lifecycle.LiveData msisdnValidData;
            if (viewModel != null) {
               ArticleBinding.PrimaryClickListener listener = this.clickListenerA;
               if (listener == null) {
                  listener = new ArticleBinding.PrimaryClickListener();
                  this.clickListenerA = listener;
               }
               submitListener = listener.bind(viewModel);
               msisdnValidData = viewModel.getMsisdnValid();
            } else {
               submitListener = null;
               msisdnValidData = null;
            }
            this.updateLiveDataRegistration(4, msisdnValidData);
            msisdnValid = safeUnbox(msisdnValidData != null ? (Boolean)msisdnValidData.getValue() : null);
         } else {
            submitListener = null;
            msisdnValid = false;
         }

         // The WebView client, the disclaimer and the back handler are not LiveData. They are read
         // once per view-model change or full rebind.
         if ((dirtyFlags & 0x60L) != 0L && viewModel != null) {
            webViewClient = viewModel.createWebViewClient();
            disclaimer = viewModel.getDisclaimer();
            ArticleBinding.SecondaryClickListener listener = this.clickListenerB;
            if (listener == null) {
               listener = new ArticleBinding.SecondaryClickListener();
               this.clickListenerB = listener;
            }
            backListener = listener.bind(viewModel);
         } else {
            webViewClient = null;
            disclaimer = null;
            backListener = null;
         }
      } else {
         msisdnValid = false;
         resendCount = 0;
         pendingRequests = 0;
         loading = false;
         notLoading = false;
         submitListener = null;
         webViewClient = null;
         disclaimer = null;
         backListener = null;
         tacText = null;
      }

      // On a view-model change or full rebind, the listeners, the input watcher, the disclaimer
      // HTML and the WebView client are all reapplied. With a null view model each view gets null
      // and no watcher is added.
      if ((dirtyFlags & 0x60L) != 0L) {
         this.mCloseButton.setOnClickListener(backListener);
         if (viewModel != null) {
            ViewBindingAdapters.addMsisdnWatcher(this.mInputField, viewModel::onError);
         }
         ViewBindingAdapters.setHtmlText(this.titleText, disclaimer);
         ViewBindingAdapters.setSafeClick(this.primaryButton, submitListener);
         this.secondaryLink.setOnClickListener(backListener);
         ViewBindingAdapters.configureWebView(this.mWebView, webViewClient);
      }

      if ((dirtyFlags & 0x62L) != 0L) {
         // The tacText value is written into mInputField.
         TextViewBindingAdapter.setText(this.mInputField, tacText);
      }

      if ((dirtyFlags & 0x70L) != 0L) {
         // The same msisdnValid flag gates the input field's action and the primary button, so
         // both are enabled or disabled together.
         ViewBindingAdapters.setActionWithEnabled(this.mInputField, msisdnValid, submitListener);
         this.primaryButton.setEnabled(msisdnValid);
      }

      if ((dirtyFlags & 0x68L) != 0L) {
         ViewBindingAdapters.setVisibilityFromBool(this.constraintRoot, notLoading);
         ViewBindingAdapters.setVisibilityFromBool(this.footerContainer, loading);
      }

      if ((dirtyFlags & 0x61L) != 0L) {
         // With no view model or a null value, pendingRequests is 0 and that is what
         // loadingIndicator receives.
         ViewBindingAdapters.setVisibilityVisibleIfPositive(this.loadingIndicator, pendingRequests);
      }

      if ((dirtyFlags & 0x64L) != 0L) {
         // The same resendCount goes to primaryButton and secondaryProgress through different
         // visibility adapters, so the two switch together.
         ViewBindingAdapters.setVisibilityGoneIfPositive(this.primaryButton, resendCount);
         ViewBindingAdapters.setVisibilityVisibleIfPositive(this.secondaryProgress, resendCount);
      }
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         // Any set bit, including the constructor's 0x40, means executeBindings still has work to
         // do.
         if (this.mDirtyFlags == 0L) {
            return false;
         }
      }
      return true;
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         // This assigns rather than ORs, because 0x40 alone makes every mask in executeBindings
         // match.
         this.mDirtyFlags = 64L;
      }
      this.requestRebind();
   }

   /**
    * A single reused click handler that forwards clicks to onSubmitMsisdnClicked of the view model
    * last passed to bind.
    */
   public static class PrimaryClickListener implements View.OnClickListener {
      private LoginViewModel viewModel;

      /**
       * Returning null for a null model lets the caller hand the result straight to a view and
       * clear its handler.
       */
      public ArticleBinding.PrimaryClickListener bind(LoginViewModel viewModel) {
         this.viewModel = viewModel;
         if (viewModel == null) {
            return null;
         }
         return this;
      }

      @Override
      public void onClick(View view) {
         this.viewModel.onSubmitMsisdnClicked(view);
      }
   }

   /**
    * Same pattern for onBackClicked; the one instance serves both mCloseButton and secondaryLink.
    */
   public static class SecondaryClickListener implements View.OnClickListener {
      private LoginViewModel viewModel;

      public ArticleBinding.SecondaryClickListener bind(LoginViewModel viewModel) {
         this.viewModel = viewModel;
         if (viewModel == null) {
            return null;
         }
         return this;
      }

      @Override
      public void onClick(View view) {
         this.viewModel.onBackClicked(view);
      }
   }
}
