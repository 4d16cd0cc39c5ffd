/*
 * Binds a settings-style layout to an So1HpDataRbtLatViewModel presenter. Fourteen LiveData values
 * from the presenter drive the views' text, visibility, enabled state and checked state, and three
 * click listeners plus a checkbox inverse binding send user actions back. A new presenter
 * (setSettingsPresenter) or a fired LiveData (onFieldChange) sets a bit in mDirtyFlags and
 * requests a rebind. executeBindings takes and clears those bits under the lock, re-reads and
 * re-observes only the LiveData whose bits are set, and pushes the values into the views. Bits 0x1
 * to 0x2000 stand for observer slots 0 to 13, 0x4000 for a new presenter and 0x8000 for
 * invalidateAll.
 */
package app.ui.binding;

import android.text.Spannable;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.adapters.ViewBindingAdapters;
import app.resources2.ResourceIds;
import html.HtmlBindingAdapter;
import ui.so1.So1HpDataRbtLatViewModel;

/**
 * Views handed to the superclass become its named fields (closeButton, saveButton, enabledCheckBox
 * and so on); the three views only this class touches are kept in the mboundView fields.
 */
public class ScreenBinding2 extends SettingsBinding {
  /**
   * Null because the layout has no included layouts for mapBindings to resolve.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps resource ids of views looked up by id to their slots in the bindings array; none of these
   * slots is touched in executeBindings.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slots 14 to 23 come after the 14 bound views in slots 0 to 13, giving the total of 24 that
    // the constructor passes to mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ResourceIds.main_container2, 14);
    sViewsWithIds.put(ResourceIds.header_text, 15);
    sViewsWithIds.put(ResourceIds.layout_166, 16);
    sViewsWithIds.put(ResourceIds.layout_167, 17);
    sViewsWithIds.put(ResourceIds.layout_162, 18);
    sViewsWithIds.put(ResourceIds.layout_161, 19);
    sViewsWithIds.put(ResourceIds.layout_171, 20);
    sViewsWithIds.put(ResourceIds.divider_1, 21);
    sViewsWithIds.put(ResourceIds.divider_2, 22);
    sViewsWithIds.put(ResourceIds.banner_container, 23);
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;
  /**
   * Shown or hidden from the discount value, in step with the save button.
   */
  @NonNull
  private final ProgressBar mboundView13;
  /**
   * Receives the offer long name as HTML through loadHtmlContent.
   */
  @NonNull
  private final WebView mboundView9;
  /**
   * Listener objects are created on first need and then reused; each presenter change only swaps
   * the presenter they forward to.
   */
  private ClickListenerOne mListenerOne;
  private ClickListenerTwo mListenerTwo;
  private ClickListenerThree mListenerThree;
  // Inverse Binding Event Handlers
  private InverseBindingListener mCheckedCallback;
  // dirty flag
  private long mDirtyFlags = -1L;

  public ScreenBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the root view and fills a 24-slot array, placing tagged views and the
    // sViewsWithIds entries at their indices.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
  }

  private ScreenBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 14 is the number of LiveData observer slots, matching onFieldChange cases 0 to 13; the casts
    // must keep the superclass constructor's parameter order.
    super(bindingComponent, root, 14
        , (ImageButton) bindings[1]
        , (Button) bindings[12]
        , (CheckBox) bindings[10]
        , (ConstraintLayout) bindings[14]
        , (Guideline) bindings[18]
        , (Guideline) bindings[17]
        , (ImageView) bindings[2]
        , (ConstraintLayout) bindings[23]
        , (NestedScrollView) bindings[16]
        , (TextView) bindings[15]
        , (TextView) bindings[7]
        , (TextView) bindings[22]
        , (TextView) bindings[20]
        , (TextView) bindings[5]
        , (TextView) bindings[8]
        , (TextView) bindings[3]
        , (TextView) bindings[6]
        , (TextView) bindings[4]
        , (TextView) bindings[11]
        , (View) bindings[19]
        , (View) bindings[21]
    );
    // Runs when the user toggles enabledCheckBox and copies the new state into the presenter's
    // checkedFlag; with no presenter or a null checkedFlag the change is dropped. Writing the
    // LiveData fires observer slot 4, so bit 0x10 is set and the checkbox is rebound from the
    // value just stored.
    this.mCheckedCallback = new InverseBindingListener() {
      @Override
      public void onChange() {
        // writes the checkbox state back into settingsPresenter.getCheckedFlag()
        boolean checked = enabledCheckBox.isChecked();
        // Read at call time, so the callback follows whichever presenter is current even though it
        // is attached only once.
        So1HpDataRbtLatViewModel settingsPresenter = mSettingsPresenter;
        if (settingsPresenter != null) {
          MutableLiveData<Boolean> checkedFlag = settingsPresenter.getCheckedFlag();
          if (checkedFlag != null) {
            checkedFlag.setValue(checked);
          }
        }
      }
    };
    // The 14 views bound in executeBindings (slots 0 to 13) have their tags cleared once
    // mapBindings has placed them in the array.
    this.closeButton.setTag(null);
    this.saveButton.setTag(null);
    this.enabledCheckBox.setTag(null);
    this.avatarImage.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView13 = (ProgressBar) bindings[13];
    this.mboundView13.setTag(null);
    this.mboundView9 = (WebView) bindings[9];
    this.mboundView9.setTag(null);
    this.subtitleText.setTag(null);
    this.phoneText.setTag(null);
    this.addressText.setTag(null);
    this.noteText.setTag(null);
    this.versionText.setTag(null);
    this.extraText.setTag(null);
    this.actionText.setTag(null);
    // Links the root view to this binding object.
    setRootTag(root);
    // Schedules the first full bind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigns rather than ORs; 0x8000 alone is enough because every mask tested in
      // executeBindings includes it.
      mDirtyFlags = 0x8000L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // True while any change is waiting for executeBindings.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 12 is the only variable id accepted here.
    if (12 == variableId) {
      setSettingsPresenter((So1HpDataRbtLatViewModel) variable);
    }
    else {
      // Any other id returns false so the caller can tell the variable was not applied.
      variableSet = false;
    }
    return variableSet;
  }

  public void setSettingsPresenter(@Nullable So1HpDataRbtLatViewModel SettingsPresenter) {
    // The field is written outside the lock; only the dirty bit is set under it.
    this.mSettingsPresenter = SettingsPresenter;
    synchronized(this) {
      // 0x4000 is in every mask but the 0x8000-only one, so a new presenter re-reads all 14
      // LiveData and rebuilds the click listeners but does not re-attach the checkbox inverse
      // listener.
      mDirtyFlags |= 0x4000L;
    }
    // Tells observers of this binding that variable 12 changed.
    notifyPropertyChanged(12);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateLiveDataRegistration in executeBindings, and case n
    // sets bit 1 shifted left by n. For example a change in the discount LiveData arrives as slot
    // 6, sets 0x40, and the next pass matches mask 0xc040 and updates only the save button and
    // progress bar. Unknown slots return false.
    switch (localFieldId) {
      case 0 :
        return onChangeSettingsPresenterContinueVisible((MutableLiveData<Boolean>) object, fieldId);
      case 1 :
        return onChangeSettingsPresenterDataLatOrPayFlag((MutableLiveData<Boolean>) object, fieldId);
      case 2 :
        return onChangeSettingsPresenterShortName((MutableLiveData<String>) object, fieldId);
      case 3 :
        return onChangeSettingsPresenterStrikePriceText((MutableLiveData<Spannable>) object, fieldId);
      case 4 :
        return onChangeSettingsPresenterCheckedFlag((MutableLiveData<Boolean>) object, fieldId);
      case 5 :
        return onChangeSettingsPresenterTermsText((MutableLiveData<Spanned>) object, fieldId);
      case 6 :
        return onChangeSettingsPresenterDiscount((MutableLiveData<Integer>) object, fieldId);
      case 7 :
        return onChangeSettingsPresenterCpRebateCompDesc((MutableLiveData<String>) object, fieldId);
      case 8 :
        return onChangeSettingsPresenterOfferLongName((MutableLiveData<String>) object, fieldId);
      case 9 :
        return onChangeSettingsPresenterRatePlanName((MutableLiveData<String>) object, fieldId);
      case 10 :
        return onChangeSettingsPresenterTitle((MutableLiveData<String>) object, fieldId);
      case 11 :
        return onChangeSettingsPresenterCampaignBanner((MutableLiveData<String>) object, fieldId);
      case 12 :
        return onChangeSettingsPresenterPriceText((MutableLiveData<Spannable>) object, fieldId);
      case 13 :
        return onChangeSettingsPresenterRbtLatFlag((MutableLiveData<Boolean>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeSettingsPresenterContinueVisible(MutableLiveData<Boolean> SettingsPresenterContinueVisible, int fieldId) {
    // Only fieldId 0 marks the slot dirty; any other field id is ignored and reported as
    // unhandled.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeSettingsPresenterDataLatOrPayFlag(MutableLiveData<Boolean> SettingsPresenterDataLatOrPayFlag, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  /**
   * Slot 2, bit 0x4, feeds addressText through HtmlBindingAdapter.
   */
  private boolean onChangeSettingsPresenterShortName(MutableLiveData<String> SettingsPresenterShortName, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeSettingsPresenterStrikePriceText(MutableLiveData<Spannable> SettingsPresenterStrikePriceText, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  /**
   * Slot 4, bit 0x10, also fires after the inverse listener writes the checkbox state back.
   */
  private boolean onChangeSettingsPresenterCheckedFlag(MutableLiveData<Boolean> SettingsPresenterCheckedFlag, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeSettingsPresenterTermsText(MutableLiveData<Spanned> SettingsPresenterTermsText, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  /**
   * Slot 6, bit 0x40, drives the save button and the progress bar together.
   */
  private boolean onChangeSettingsPresenterDiscount(MutableLiveData<Integer> SettingsPresenterDiscount, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeSettingsPresenterCpRebateCompDesc(MutableLiveData<String> SettingsPresenterCpRebateCompDesc, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeSettingsPresenterOfferLongName(MutableLiveData<String> SettingsPresenterOfferLongName, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x100L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeSettingsPresenterRatePlanName(MutableLiveData<String> SettingsPresenterRatePlanName, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x200L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeSettingsPresenterTitle(MutableLiveData<String> SettingsPresenterTitle, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x400L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeSettingsPresenterCampaignBanner(MutableLiveData<String> SettingsPresenterCampaignBanner, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x800L;
      }
      return true;
    }
    return false;
  }

  /**
   * Slot 12, bit 0x1000, is tested through mask 0xd000 rather than 0xc000 plus the bit, the same
   * value in another form.
   */
  private boolean onChangeSettingsPresenterPriceText(MutableLiveData<Spannable> SettingsPresenterPriceText, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1000L;
      }
      return true;
    }
    return false;
  }

  /**
   * Slot 13, bit 0x2000, is tested through mask 0xe000 and controls two views.
   */
  private boolean onChangeSettingsPresenterRbtLatFlag(MutableLiveData<Boolean> SettingsPresenterRbtLatFlag, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2000L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and clearing the bits in one locked step means a change arriving during this pass
      // sets fresh bits and triggers another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Read once into a local so every block below sees the same presenter.
    So1HpDataRbtLatViewModel settingsPresenter = mSettingsPresenter;
    // All locals start as null, false or 0, so with a null presenter the views receive null text,
    // false flags, a zero discount and null listeners.
    LiveData<Boolean> settingsPresenterContinueVisible = null;
    Boolean settingsPresenterContinueVisibleGetValue = null;
    boolean settingsPresenterContinueVisibleGetValueBoolValueOfSettingsPresenterContinueVisibleGetValue = false;
    LiveData<Boolean> settingsPresenterDataLatOrPayFlag = null;
    Boolean settingsPresenterDataLatOrPayFlagGetValue = null;
    boolean settingsPresenterDataLatOrPayFlagGetValueBoolValueOfSettingsPresenterDataLatOrPayFlagGetValue = false;
    LiveData<String> settingsPresenterShortName = null;
    String settingsPresenterShortNameGetValue = null;
    LiveData<Spannable> settingsPresenterStrikePriceText = null;
    Spannable settingsPresenterStrikePriceTextGetValue = null;
    LiveData<Boolean> settingsPresenterCheckedFlag = null;
    Boolean settingsPresenterCheckedFlagGetValue = null;
    boolean settingsPresenterCheckedFlagGetValueBoolValueOfSettingsPresenterCheckedFlagGetValue = false;
    LiveData<Spanned> settingsPresenterTermsText = null;
    Spanned settingsPresenterTermsTextGetValue = null;
    LiveData<Integer> settingsPresenterDiscount = null;
    Integer settingsPresenterDiscountGetValue = null;
    int settingsPresenterDiscount0 = 0;
    LiveData<String> settingsPresenterCpRebateCompDesc = null;
    String settingsPresenterCpRebateCompDescGetValue = null;
    LiveData<String> settingsPresenterOfferLongName = null;
    String settingsPresenterOfferLongNameGetValue = null;
    ClickListenerOne settingsPresenterJavaLangObjectNull = null;
    ClickListenerTwo settingsPresenterJavaLangObjectNull_1 = null;
    ClickListenerThree settingsPresenterJavaLangObjectNull_2 = null;
    LiveData<String> settingsPresenterRatePlanName = null;
    String settingsPresenterRatePlanNameGetValue = null;
    LiveData<String> settingsPresenterTitle = null;
    String settingsPresenterTitleGetValue = null;
    LiveData<String> settingsPresenterCampaignBanner = null;
    String settingsPresenterCampaignBannerGetValue = null;
    LiveData<Spannable> settingsPresenterPriceText = null;
    Spannable settingsPresenterPriceTextGetValue = null;
    LiveData<Boolean> settingsPresenterRbtLatFlag = null;
    Boolean settingsPresenterRbtLatFlagGetValue = null;
    boolean settingsPresenterRbtLatFlagGetValueBoolValueOfSettingsPresenterRbtLatFlagGetValue = false;

    // 0xffff covers all sixteen bits, so this is skipped only when nothing is dirty.
    if ((dirtyFlags & 0xffffL) != 0) {
        // Each mask is 0x8000 (invalidateAll) plus 0x4000 (new presenter) plus the slot's own bit,
        // here 0x1 for slot 0.
        if ((dirtyFlags & 0xc001L) != 0) {
            if (settingsPresenter != null) {
                // read settingsPresenter.getContinueVisible()
                settingsPresenterContinueVisible = settingsPresenter.getContinueVisible();
            }
            // Moves observer slot 0 to the current LiveData, or drops it when that is null, so a
            // later value change reaches onFieldChange as slot 0.
            updateLiveDataRegistration(0, settingsPresenterContinueVisible);

            if (settingsPresenterContinueVisible != null) {
                // read settingsPresenter.getContinueVisible().getValue()
                settingsPresenterContinueVisibleGetValue = settingsPresenterContinueVisible.getValue();
            }

            // read safeUnbox(settingsPresenter.getContinueVisible().getValue())
            settingsPresenterContinueVisibleGetValueBoolValueOfSettingsPresenterContinueVisibleGetValue = safeUnbox(settingsPresenterContinueVisibleGetValue);
        }
        if ((dirtyFlags & 0xc002L) != 0) {
            if (settingsPresenter != null) {
                // read settingsPresenter.getDataLatOrPayFlag()
                settingsPresenterDataLatOrPayFlag = settingsPresenter.getDataLatOrPayFlag();
            }
            updateLiveDataRegistration(1, settingsPresenterDataLatOrPayFlag);

            if (settingsPresenterDataLatOrPayFlag != null) {
                // read settingsPresenter.getDataLatOrPayFlag().getValue()
                settingsPresenterDataLatOrPayFlagGetValue = settingsPresenterDataLatOrPayFlag.getValue();
            }

            // read safeUnbox(settingsPresenter.getDataLatOrPayFlag().getValue())
            settingsPresenterDataLatOrPayFlagGetValueBoolValueOfSettingsPresenterDataLatOrPayFlagGetValue = safeUnbox(settingsPresenterDataLatOrPayFlagGetValue);
        }
        if ((dirtyFlags & 0xc004L) != 0) {
            if (settingsPresenter != null) {
                // read settingsPresenter.getShortName()
                settingsPresenterShortName = settingsPresenter.getShortName();
            }
            updateLiveDataRegistration(2, settingsPresenterShortName);

            if (settingsPresenterShortName != null) {
                // read settingsPresenter.getShortName().getValue()
                settingsPresenterShortNameGetValue = settingsPresenterShortName.getValue();
            }
        }
        if ((dirtyFlags & 0xc008L) != 0) {
            if (settingsPresenter != null) {
                // read settingsPresenter.getStrikePriceText()
                settingsPresenterStrikePriceText = settingsPresenter.getStrikePriceText();
            }
            updateLiveDataRegistration(3, settingsPresenterStrikePriceText);

            if (settingsPresenterStrikePriceText != null) {
                // read settingsPresenter.getStrikePriceText().getValue()
                settingsPresenterStrikePriceTextGetValue = settingsPresenterStrikePriceText.getValue();
            }
        }
        if ((dirtyFlags & 0xc010L) != 0) {
            if (settingsPresenter != null) {
                // read settingsPresenter.getCheckedFlag()
                settingsPresenterCheckedFlag = settingsPresenter.getCheckedFlag();
            }
            updateLiveDataRegistration(4, settingsPresenterCheckedFlag);

            if (settingsPresenterCheckedFlag != null) {
                // read settingsPresenter.getCheckedFlag().getValue()
                settingsPresenterCheckedFlagGetValue = settingsPresenterCheckedFlag.getValue();
            }

            // read safeUnbox(settingsPresenter.getCheckedFlag().getValue())
            settingsPresenterCheckedFlagGetValueBoolValueOfSettingsPresenterCheckedFlagGetValue = safeUnbox(settingsPresenterCheckedFlagGetValue);
        }
        if ((dirtyFlags & 0xc020L) != 0) {
            if (settingsPresenter != null) {
                // read settingsPresenter.getTermsText()
                settingsPresenterTermsText = settingsPresenter.getTermsText();
            }
            updateLiveDataRegistration(5, settingsPresenterTermsText);

            if (settingsPresenterTermsText != null) {
                // read settingsPresenter.getTermsText().getValue()
                settingsPresenterTermsTextGetValue = settingsPresenterTermsText.getValue();
            }
        }
        // Mask 0xc040: slot 6 bit 0x40 plus the presenter and invalidate bits.
        if ((dirtyFlags & 0xc040L) != 0) {
            if (settingsPresenter != null) {
                // read settingsPresenter.getDiscount()
                settingsPresenterDiscount = settingsPresenter.getDiscount();
            }
            updateLiveDataRegistration(6, settingsPresenterDiscount);

            if (settingsPresenterDiscount != null) {
                // read settingsPresenter.getDiscount().getValue()
                settingsPresenterDiscountGetValue = settingsPresenterDiscount.getValue();
            }

            // read safeUnbox(settingsPresenter.getDiscount().getValue())
            settingsPresenterDiscount0 = safeUnbox(settingsPresenterDiscountGetValue);
        }
        if ((dirtyFlags & 0xc080L) != 0) {
            if (settingsPresenter != null) {
                // read settingsPresenter.getCpRebateCompDesc()
                settingsPresenterCpRebateCompDesc = settingsPresenter.getCpRebateCompDesc();
            }
            updateLiveDataRegistration(7, settingsPresenterCpRebateCompDesc);

            if (settingsPresenterCpRebateCompDesc != null) {
                // read settingsPresenter.getCpRebateCompDesc().getValue()
                settingsPresenterCpRebateCompDescGetValue = settingsPresenterCpRebateCompDesc.getValue();
            }
        }
        if ((dirtyFlags & 0xc100L) != 0) {
            if (settingsPresenter != null) {
                // read settingsPresenter.getOfferLongName()
                settingsPresenterOfferLongName = settingsPresenter.getOfferLongName();
            }
            updateLiveDataRegistration(8, settingsPresenterOfferLongName);

            if (settingsPresenterOfferLongName != null) {
                // read settingsPresenter.getOfferLongName().getValue()
                settingsPresenterOfferLongNameGetValue = settingsPresenterOfferLongName.getValue();
            }
        }
        // Listeners depend only on the presenter, so they are refreshed just for 0x4000 or 0x8000;
        // with no presenter the three locals stay null and the views get null listeners below.
        if ((dirtyFlags & 0xc000L) != 0 && settingsPresenter != null) {
            if (mListenerOne == null) {
                mListenerOne = new ClickListenerOne();
            }
            // read (mListenerOne).setValue(settingsPresenter::onToggleChecked)
            settingsPresenterJavaLangObjectNull = (mListenerOne).setValue(settingsPresenter);

            if (mListenerTwo == null) {
                mListenerTwo = new ClickListenerTwo();
            }
            // read (mListenerTwo).setValue(settingsPresenter::onCloseClick)
            settingsPresenterJavaLangObjectNull_1 = (mListenerTwo).setValue(settingsPresenter);

            if (mListenerThree == null) {
                mListenerThree = new ClickListenerThree();
            }
            // read (mListenerThree).setValue(settingsPresenter::onContinueClick)
            settingsPresenterJavaLangObjectNull_2 = (mListenerThree).setValue(settingsPresenter);
        }
        if ((dirtyFlags & 0xc200L) != 0) {
            if (settingsPresenter != null) {
                // read settingsPresenter.getRatePlanName()
                settingsPresenterRatePlanName = settingsPresenter.getRatePlanName();
            }
            updateLiveDataRegistration(9, settingsPresenterRatePlanName);

            if (settingsPresenterRatePlanName != null) {
                // read settingsPresenter.getRatePlanName().getValue()
                settingsPresenterRatePlanNameGetValue = settingsPresenterRatePlanName.getValue();
            }
        }
        if ((dirtyFlags & 0xc400L) != 0) {
            if (settingsPresenter != null) {
                // read settingsPresenter.getTitle()
                settingsPresenterTitle = settingsPresenter.getTitle();
            }
            updateLiveDataRegistration(10, settingsPresenterTitle);

            if (settingsPresenterTitle != null) {
                // read settingsPresenter.getTitle().getValue()
                settingsPresenterTitleGetValue = settingsPresenterTitle.getValue();
            }
        }
        if ((dirtyFlags & 0xc800L) != 0) {
            if (settingsPresenter != null) {
                // read settingsPresenter.getCampaignBanner()
                settingsPresenterCampaignBanner = settingsPresenter.getCampaignBanner();
            }
            updateLiveDataRegistration(11, settingsPresenterCampaignBanner);

            if (settingsPresenterCampaignBanner != null) {
                // read settingsPresenter.getCampaignBanner().getValue()
                settingsPresenterCampaignBannerGetValue = settingsPresenterCampaignBanner.getValue();
            }
        }
        // 0xd000 is 0x8000 plus 0x4000 plus slot 12's bit 0x1000.
        if ((dirtyFlags & 0xd000L) != 0) {
            if (settingsPresenter != null) {
                // read settingsPresenter.getPriceText()
                settingsPresenterPriceText = settingsPresenter.getPriceText();
            }
            updateLiveDataRegistration(12, settingsPresenterPriceText);

            if (settingsPresenterPriceText != null) {
                // read settingsPresenter.getPriceText().getValue()
                settingsPresenterPriceTextGetValue = settingsPresenterPriceText.getValue();
            }
        }
        // 0xe000 is 0x8000 plus 0x4000 plus slot 13's bit 0x2000.
        if ((dirtyFlags & 0xe000L) != 0) {
            if (settingsPresenter != null) {
                // read settingsPresenter.getRbtLatFlag()
                settingsPresenterRbtLatFlag = settingsPresenter.getRbtLatFlag();
            }
            updateLiveDataRegistration(13, settingsPresenterRbtLatFlag);

            if (settingsPresenterRbtLatFlag != null) {
                // read settingsPresenter.getRbtLatFlag().getValue()
                settingsPresenterRbtLatFlagGetValue = settingsPresenterRbtLatFlag.getValue();
            }

            // read safeUnbox(settingsPresenter.getRbtLatFlag().getValue())
            settingsPresenterRbtLatFlagGetValueBoolValueOfSettingsPresenterRbtLatFlagGetValue = safeUnbox(settingsPresenterRbtLatFlagGetValue);
        }
    }
    // Listener locals are non-null only when block 514 ran with a presenter.
    if ((dirtyFlags & 0xc000L) != 0) {
        this.closeButton.setOnClickListener(settingsPresenterJavaLangObjectNull_1);
        // The save button gets the continue listener through ViewBindingAdapters.setSafeClick
        // instead of a plain setOnClickListener.
        ViewBindingAdapters.setSafeClick(this.saveButton, settingsPresenterJavaLangObjectNull_2);
        this.enabledCheckBox.setOnClickListener(settingsPresenterJavaLangObjectNull);
    }
    if ((dirtyFlags & 0xc002L) != 0) {
        // A null flag unboxes to false, which leaves the save button disabled.
        this.saveButton.setEnabled(settingsPresenterDataLatOrPayFlagGetValueBoolValueOfSettingsPresenterDataLatOrPayFlagGetValue);
    }
    if ((dirtyFlags & 0xc400L) != 0) {
        // The save button's label comes from the presenter's title.
        TextViewBindingAdapter.setText(this.saveButton, settingsPresenterTitleGetValue);
    }
    if ((dirtyFlags & 0xc040L) != 0) {
        // The same discount value goes to the save button and the progress bar through two
        // different adapters, so both views change together.
        ViewBindingAdapters.setVisibilityInvisibleIfPositive(this.saveButton, settingsPresenterDiscount0);
        ViewBindingAdapters.setVisibilityVisibleIfPositive(this.mboundView13, settingsPresenterDiscount0);
    }
    if ((dirtyFlags & 0xc010L) != 0) {
        // Sets the box from checkedFlag; a null value unboxes to false.
        CompoundButtonBindingAdapter.setChecked(this.enabledCheckBox, settingsPresenterCheckedFlagGetValueBoolValueOfSettingsPresenterCheckedFlagGetValue);
    }
    if ((dirtyFlags & 0xe000L) != 0) {
        // One rbtLatFlag value sets visibility on both the checkbox and actionText.
        ViewBindingAdapters.setInvisibleBoolValue(this.enabledCheckBox, settingsPresenterRbtLatFlagGetValueBoolValueOfSettingsPresenterRbtLatFlagGetValue);
        ViewBindingAdapters.setInvisibleBoolValue(this.actionText, settingsPresenterRbtLatFlagGetValueBoolValueOfSettingsPresenterRbtLatFlagGetValue);
    }
    if ((dirtyFlags & 0x8000L) != 0) {
        // Tested on 0x8000 alone, so this runs after invalidateAll but not after a presenter
        // change; mCheckedCallback reads the presenter at call time, so that is enough.
        CompoundButtonBindingAdapter.setListeners(this.enabledCheckBox, null, mCheckedCallback);
    }
    if ((dirtyFlags & 0xc800L) != 0) {
        // The campaign banner string is passed to loadImageUrlOrHide for avatarImage.
        ViewBindingAdapters.loadImageUrlOrHide(this.avatarImage, settingsPresenterCampaignBannerGetValue);
    }
    if ((dirtyFlags & 0xc100L) != 0) {
        // Updates the WebView only when the offer long name slot, presenter or full invalidate is
        // dirty.
        ViewBindingAdapters.loadHtmlContent(this.mboundView9, settingsPresenterOfferLongNameGetValue);
    }
    if ((dirtyFlags & 0xc001L) != 0) {
        // The continue-visible flag, null treated as false, sets subtitleText's visibility.
        ViewBindingAdapters.setInvisibleBoolValue(this.subtitleText, settingsPresenterContinueVisibleGetValueBoolValueOfSettingsPresenterContinueVisibleGetValue);
    }
    if ((dirtyFlags & 0xd000L) != 0) {
        // phoneText shows the price Spannable from slot 12.
        TextViewBindingAdapter.setText(this.phoneText, settingsPresenterPriceTextGetValue);
    }
    if ((dirtyFlags & 0xc004L) != 0) {
        // addressText gets the short name through HtmlBindingAdapter.setHtml rather than plain
        // setText.
        HtmlBindingAdapter.setHtml(this.addressText, settingsPresenterShortNameGetValue);
    }
    if ((dirtyFlags & 0xc200L) != 0) {
        // noteText shows the rate plan name from slot 9.
        TextViewBindingAdapter.setText(this.noteText, settingsPresenterRatePlanNameGetValue);
    }
    if ((dirtyFlags & 0xc080L) != 0) {
        // versionText gets the same string both as text and as the input for its visibility.
        TextViewBindingAdapter.setText(this.versionText, settingsPresenterCpRebateCompDescGetValue);
        ViewBindingAdapters.setVisibilityIfNotEmptyString(this.versionText, settingsPresenterCpRebateCompDescGetValue);
    }
    if ((dirtyFlags & 0xc008L) != 0) {
        // extraText's text and visibility both come from the strike price Spannable.
        TextViewBindingAdapter.setText(this.extraText, settingsPresenterStrikePriceTextGetValue);
        ViewBindingAdapters.setVisibilityIfNotEmpty(this.extraText, settingsPresenterStrikePriceTextGetValue);
    }
    if ((dirtyFlags & 0xc020L) != 0) {
        // actionText gets the terms Spanned through setLinkText; its visibility is set separately
        // from rbtLatFlag.
        ViewBindingAdapters.setLinkText(this.actionText, settingsPresenterTermsTextGetValue);
    }
  }
  // Listener Stub Implementations
  public static class ClickListenerOne implements android.view.View.OnClickListener{
      private So1HpDataRbtLatViewModel value;
      @Override
      public void onClick(android.view.View arg0) {
          value.onToggleChecked(arg0); 
      }
  
      public ClickListenerOne setValue(So1HpDataRbtLatViewModel value) {
          this.value = value;
          // Returning null for a null presenter means the view is given no listener.
          return value == null ? null : this;
      }
  }
  /**
   * Forwards a click on closeButton to the presenter's onCloseClick.
   */
  public static class ClickListenerTwo implements android.view.View.OnClickListener{
      private So1HpDataRbtLatViewModel value;
      @Override
      public void onClick(android.view.View arg0) {
          value.onCloseClick(arg0); 
      }
  
      public ClickListenerTwo setValue(So1HpDataRbtLatViewModel value) {
          this.value = value;
          return value == null ? null : this;
      }
  }
  /**
   * Forwards a click on saveButton to the presenter's onContinueClick, through setSafeClick.
   */
  public static class ClickListenerThree implements android.view.View.OnClickListener{
      private So1HpDataRbtLatViewModel value;
      @Override
      public void onClick(android.view.View arg0) {
          value.onContinueClick(arg0); 
      }
  
      public ClickListenerThree setValue(So1HpDataRbtLatViewModel value) {
          this.value = value;
          return value == null ? null : this;
      }
  }
}
