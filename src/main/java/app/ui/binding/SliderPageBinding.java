/*
 * Keeps a slider page in step with a WelviZoViewModel through data binding. Setting the model, or
 * a change in any of the nine LiveData values it observes, sets a bit in dirtyFlags and requests a
 * rebind. executeBindings later takes and clears those bits and re-reads only the LiveData whose
 * groups are dirty. It re-registers that LiveData under fixed local field ids 0 to 8 and pushes
 * the values into the slider, animation, progress bar, call-to-action button, title and back
 * button. Every update of dirtyFlags after construction happens inside synchronized(this), so bits
 * set by observers while a pass runs survive for the next pass.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.smarteist.autoimageslider.SliderView;

import app.binding.adapters.ViewBindingAdapters;
import app.rateplan.ui.WelviZoViewModel;
import app.resources2.ResourceIds;
import androidx.databinding.adapters.TextViewBindingAdapter;
public class SliderPageBinding extends SliderViewBinding {
  /**
   * Null means no included layouts, so mapBindings resolves only views that belong to this layout.
   */
  private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = null;

  /**
   * Maps a view id to its slot in the bindings array: lottie_popup becomes slot 7, the FrameLayout
   * handed to the superclass, while mapBindings fills slots 0 to 6 from the layout itself.
   */
  private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

  // views
  private final RelativeLayout rootLayout;

  private final LottieAnimationView lottieView;

  private final ProgressBar progressBar;

  private final Button ctaButton;

  private final TextView planTitleView;

  private final ImageButton backButton;

  // listeners
  private PrimaryClickListener primaryClickListener;

  /**
   * Both listener objects are created lazily in executeBindings and reused across passes; only the
   * model they point at changes on each rebind.
   */
  private SecondaryClickListener secondaryClickListener;

  // state
  private long dirtyFlags = -1L;

  static {
    VIEWS_WITH_IDS.put(ResourceIds.lottie_popup, 7);
  }

  public SliderPageBinding(DataBindingComponent bindingComponent,
      View root) {
    // Resolves 8 views (slots 0 to 7) from the inflated root, then delegates to the private
    // constructor that unpacks them by index.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, INCLUDED_LAYOUTS, VIEWS_WITH_IDS));
  }
  private SliderPageBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Passes 9 as the local field count because executeBindings registers LiveData under ids 0 to
    // 8; slots 7 and 2 become the superclass's FrameLayout and slider.
    super(bindingComponent, root, 9
      , (android.widget.FrameLayout) bindings[7]
      , (com.smarteist.autoimageslider.SliderView) bindings[2]
      );
    // slider is already assigned by the superclass constructor; its tag is cleared here in the
    // same way as the views below.
    this.slider.setTag(null);
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.lottieView = (LottieAnimationView) bindings[1];
    this.lottieView.setTag(null);
    this.progressBar = (ProgressBar) bindings[3];
    this.progressBar.setTag(null);
    this.ctaButton = (Button) bindings[4];
    this.ctaButton.setTag(null);
    this.planTitleView = (TextView) bindings[5];
    this.planTitleView.setTag(null);
    this.backButton = (ImageButton) bindings[6];
    this.backButton.setTag(null);
    setRootTag(root);
    // Runs last, after every view field is assigned, so the first pass sees all views and applies
    // everything through bit 0x400.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the flags with 0x400 rather than ORing it in; every group mask in
        // executeBindings includes this bit, so the next pass recomputes and applies every value.
        dirtyFlags = 0x400L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True whenever any change bit is still waiting for executeBindings to clear it.
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = false;
    // Only variable id 12 is accepted; any other id returns false so the caller knows this binding
    // has no such variable, and a value of another type makes the cast throw ClassCastException.
    if (12 == variableId) {
      setViewModel((WelviZoViewModel) variable);
      variableSet = true;
    }
    return variableSet;
  }

  /**
   * Stores the model in the inherited field and sets bit 0x200, which every group mask includes,
   * then notifies property 12 and schedules a rebind. A null model is accepted: on the next pass
   * every LiveData registration is dropped and each view gets null, false or 0.
   */
  public void setViewModel(WelviZoViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      dirtyFlags |= 0x200L;
    }
    notifyPropertyChanged(12);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onLiveDataBit0Changed((androidx.lifecycle.MutableLiveData) object, fieldId);
        case 1 :
            return onLiveDataBit1Changed((androidx.lifecycle.MutableLiveData) object, fieldId);
        case 2 :
            return onLiveDataBit2Changed((androidx.lifecycle.MutableLiveData) object, fieldId);
        case 3 :
            return onLiveDataBit3Changed((androidx.lifecycle.MutableLiveData) object, fieldId);
        case 4 :
            return onLiveDataBit4Changed((androidx.lifecycle.MutableLiveData) object, fieldId);
        case 5 :
            return onLiveDataBit5Changed((androidx.lifecycle.MutableLiveData) object, fieldId);
        case 6 :
            return onLiveDataBit6Changed((androidx.lifecycle.MutableLiveData) object, fieldId);
        case 7 :
            return onLiveDataBit7Changed((androidx.lifecycle.MutableLiveData) object, fieldId);
        case 8 :
            return onLiveDataBit8Changed((androidx.lifecycle.MutableLiveData) object, fieldId);
    }
    return false;
  }
  /**
   * Bit 0x1 is the account balance (local field 0). Only fieldId 0 sets it; any other fieldId
   * leaves the flags alone and returns false, and the handlers below follow the same pattern.
   */
  private boolean onLiveDataBit0Changed(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }
  /**
   * Bit 0x2 is the secondary icon (local field 1).
   */
  private boolean onLiveDataBit1Changed(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }
  /**
   * Bit 0x4 is the call-to-action text (local field 2).
   */
  private boolean onLiveDataBit2Changed(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        return true;
      }
    }
    return false;
  }
  /**
   * Bit 0x8 is the primary icon (local field 3).
   */
  private boolean onLiveDataBit3Changed(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        return true;
      }
    }
    return false;
  }
  /**
   * Bit 0x10 is the plan title (local field 4).
   */
  private boolean onLiveDataBit4Changed(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        return true;
      }
    }
    return false;
  }
  /**
   * Bit 0x20 is getCtaEnabled as used for the button background (local field 5).
   */
  private boolean onLiveDataBit5Changed(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        return true;
      }
    }
    return false;
  }
  /**
   * Bit 0x40 is the background image URL (local field 6).
   */
  private boolean onLiveDataBit6Changed(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            dirtyFlags |= 0x40L;
        }
        return true;
      }
    }
    return false;
  }
  /**
   * Bit 0x80 is the scrolled flag (local field 7).
   */
  private boolean onLiveDataBit7Changed(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            dirtyFlags |= 0x80L;
        }
        return true;
      }
    }
    return false;
  }
  /**
   * Bit 0x100 is getCtaEnabled as used for clickability (local field 8).
   */
  private boolean onLiveDataBit8Changed(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            dirtyFlags |= 0x100L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Snapshots and clears the flags under the lock, so a LiveData change arriving mid-pass sets
    // fresh bits and triggers another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    WelviZoViewModel viewModel = this.viewModel;
    Drawable secondaryIcon;
    Drawable primaryIcon;
    boolean ctaEnabled;
    String ctaText;
    String planTitle;
    String backgroundImageUrl;
    boolean scrolled;
    boolean ctaClickable;
    PrimaryClickListener continueListener;
    int accountBalance;
    SecondaryClickListener backListener;

    // Bits: 0x1 balance, 0x2 secondary icon, 0x4 CTA text, 0x8 primary icon, 0x10 plan title, 0x20
    // CTA enabled, 0x40 background URL, 0x80 scrolled, 0x100 CTA clickable, 0x200 model set, 0x400
    // invalidate all. Each group tests its own bits plus 0x600. For example, a plan title change
    // leaves only 0x10, so only the 0x610 group reads data and only planTitleView's text is set.
    if ((dirtyFlags & 0x7ffL) != 0) {
        if ((dirtyFlags & 0x601L) != 0) {
                androidx.lifecycle.LiveData accountBalanceData;
                if (viewModel != null) {
                    accountBalanceData = viewModel.getAccountBalance();
                } else {
                    accountBalanceData = null;
                }
                // Registering under id 0 routes this LiveData's changes to onLiveDataBit0Changed;
                // a null argument drops any earlier registration for that id.
                updateLiveDataRegistration(0, accountBalanceData);
                // safeUnbox turns a null Integer, from a null model or an unset value, into 0.
                accountBalance = ViewDataBinding.safeUnbox(accountBalanceData != null ? (Integer) accountBalanceData.getValue() : null);
        } else {
                accountBalance = 0;
        }
        // Listeners are rebuilt only when the model is set or everything is invalidated; a null
        // model leaves both null, so the back button's click handler is cleared when applied.
        if ((dirtyFlags & 0x600L) != 0 && viewModel != null) {
                PrimaryClickListener primary = this.primaryClickListener;
                if (primary == null) {
                    primary = new PrimaryClickListener();
                    this.primaryClickListener = primary;
                }
                // bind returns the same reused instance, now pointing at the current model, so a
                // pass does not allocate a new listener.
                continueListener = primary.bind(viewModel);
                SecondaryClickListener secondary = this.secondaryClickListener;
                if (secondary == null) {
                    secondary = new SecondaryClickListener();
                    this.secondaryClickListener = secondary;
                }
                backListener = secondary.bind(viewModel);
        } else {
                continueListener = null;
                backListener = null;
        }
        // Kept as one group because all three values feed a single setSelectableBackground call,
        // so any of bits 0x2, 0x8 or 0x20 refreshes all three together.
        if ((dirtyFlags & 0x62aL) != 0) {
                androidx.lifecycle.LiveData secondaryIconData;
                androidx.lifecycle.LiveData primaryIconData;
                androidx.lifecycle.LiveData ctaEnabledData;
                if (viewModel != null) {
                    secondaryIconData = viewModel.getSecondaryIcon();
                    primaryIconData = viewModel.getPrimaryIcon();
                    ctaEnabledData = viewModel.getCtaEnabled();
                } else {
                    secondaryIconData = null;
                    primaryIconData = null;
                    ctaEnabledData = null;
                }
                updateLiveDataRegistration(1, secondaryIconData);
                updateLiveDataRegistration(3, primaryIconData);
                updateLiveDataRegistration(5, ctaEnabledData);
                secondaryIcon = secondaryIconData != null ? (Drawable) secondaryIconData.getValue() : null;
                primaryIcon = primaryIconData != null ? (Drawable) primaryIconData.getValue() : null;
                // A null Boolean unboxes to false here and in the later Boolean groups.
                ctaEnabled = ViewDataBinding.safeUnbox(ctaEnabledData != null ? (Boolean) ctaEnabledData.getValue() : null);
        } else {
                secondaryIcon = null;
                primaryIcon = null;
                ctaEnabled = false;
        }
        if ((dirtyFlags & 0x604L) != 0) {
                androidx.lifecycle.LiveData ctaTextData;
                if (viewModel != null) {
                    ctaTextData = viewModel.getCtaText();
                } else {
                    ctaTextData = null;
                }
                updateLiveDataRegistration(2, ctaTextData);
                if (ctaTextData != null) {
                    ctaText = (String) ctaTextData.getValue();
                } else {
                    ctaText = null;
                }
        } else {
                ctaText = null;
        }
        if ((dirtyFlags & 0x610L) != 0) {
                androidx.lifecycle.LiveData planTitleData;
                if (viewModel != null) {
                    planTitleData = viewModel.getPlanTitle();
                } else {
                    planTitleData = null;
                }
                updateLiveDataRegistration(4, planTitleData);
                if (planTitleData != null) {
                    planTitle = (String) planTitleData.getValue();
                } else {
                    planTitle = null;
                }
        } else {
                planTitle = null;
        }
        if ((dirtyFlags & 0x640L) != 0) {
                androidx.lifecycle.LiveData backgroundImageUrlData;
                if (viewModel != null) {
                    backgroundImageUrlData = viewModel.getBackgroundImageUrl();
                } else {
                    backgroundImageUrlData = null;
                }
                updateLiveDataRegistration(6, backgroundImageUrlData);
                if (backgroundImageUrlData != null) {
                    backgroundImageUrl = (String) backgroundImageUrlData.getValue();
                } else {
                    backgroundImageUrl = null;
                }
        } else {
                backgroundImageUrl = null;
        }
        if ((dirtyFlags & 0x680L) != 0) {
                androidx.lifecycle.LiveData scrolledData;
                if (viewModel != null) {
                    scrolledData = viewModel.isScrolled();
                } else {
                    scrolledData = null;
                }
                updateLiveDataRegistration(7, scrolledData);
                scrolled = ViewDataBinding.safeUnbox(scrolledData != null ? (Boolean) scrolledData.getValue() : null);
        } else {
                scrolled = false;
        }
        // Reads getCtaEnabled a second time under local field 8, apart from field 5, so
        // clickability has its own bit 0x100 and its own apply step.
        if ((dirtyFlags & 0x700L) != 0) {
                androidx.lifecycle.LiveData ctaClickableData;
                if (viewModel != null) {
                    ctaClickableData = viewModel.getCtaEnabled();
                } else {
                    ctaClickableData = null;
                }
                updateLiveDataRegistration(8, ctaClickableData);
                ctaClickable = ViewDataBinding.safeUnbox(ctaClickableData != null ? (Boolean) ctaClickableData.getValue() : null);
        } else {
                ctaClickable = false;
        }
    } else {
        // No bit is set, so every value keeps its default and none of the apply blocks below runs,
        // since each tests a subset of 0x7ff.
        accountBalance = 0;
        continueListener = null;
        backListener = null;
        secondaryIcon = null;
        primaryIcon = null;
        ctaEnabled = false;
        ctaText = null;
        planTitle = null;
        backgroundImageUrl = null;
        scrolled = false;
        ctaClickable = false;
    }
    // batch finished
    if ((dirtyFlags & 0x600L) != 0) {
        // The slider receives the model itself rather than a LiveData value, so it is rebound only
        // when the model changes or all is invalidated.
        ViewBindingAdapters.bindHeroSlider(this.slider, viewModel);
        ViewBindingAdapters.bindClickListener(this.ctaButton, continueListener);
        this.backButton.setOnClickListener(backListener);
    }
    if ((dirtyFlags & 0x640L) != 0) {
        // The background image URL is given to the animation view.
        ViewBindingAdapters.bindLottieUrl(this.lottieView, backgroundImageUrl);
    }
    if ((dirtyFlags & 0x601L) != 0) {
        // A null balance arrives here as 0.
        ViewBindingAdapters.setVisibilityVisibleIfPositive(this.progressBar, accountBalance);
    }
    if ((dirtyFlags & 0x700L) != 0) {
        this.ctaButton.setClickable(ctaClickable);
    }
    if ((dirtyFlags & 0x604L) != 0) {
        // Text and background both target ctaButton but under separate masks, so a text change
        // alone does not redo the background.
        TextViewBindingAdapter.setText(this.ctaButton, ctaText);
    }
    if ((dirtyFlags & 0x62aL) != 0) {
        ViewBindingAdapters.setSelectableBackground(this.ctaButton, ctaEnabled, primaryIcon, secondaryIcon);
    }
    if ((dirtyFlags & 0x610L) != 0) {
        TextViewBindingAdapter.setText(this.planTitleView, planTitle);
    }
    if ((dirtyFlags & 0x680L) != 0) {
        // scrolled drives planTitleView's visibility, while its text comes from the 0x610 group.
        ViewBindingAdapters.setVisibilityFromBool(this.planTitleView, scrolled);
    }
  }
  // Listener Stub Implementations
  public static class PrimaryClickListener implements android.view.View.OnClickListener{
        /**
         * The model each click is forwarded to; bind overwrites it on every pass.
         */
        private WelviZoViewModel value;

        /**
         * Returns null for a null model so the caller installs no listener, though the field is
         * still overwritten.
         */
        public PrimaryClickListener bind(WelviZoViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            // Forwards the click to onContinueClick on the bound model.
            this.value.onContinueClick(view);
        }
  }
  public static class SecondaryClickListener implements android.view.View.OnClickListener{
        private WelviZoViewModel value;

        /**
         * Same null contract as PrimaryClickListener.bind: a null model yields a null listener.
         */
        public SecondaryClickListener bind(WelviZoViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            // Forwards the click to onBackClick on the bound model.
            this.value.onBackClick(view);
        }
  }
}
