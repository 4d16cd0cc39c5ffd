/*
 * Binds a layout of four stat cards to a WhatsHotViewModel2 item using Android data binding. The
 * constructor maps the inflated views into slots, and setItem or setVariable stores the item.
 * executeBindings then reads seventeen LiveData values from the item to set texts, visibility and
 * click listeners. One long of dirty bits is the shared state: the change handlers, setItem and
 * invalidateAll set bits under the instance lock, and executeBindings takes and clears them before
 * it updates only the views whose bits are set. Three included locked-ribbon bindings receive the
 * lifecycle owner, invalidation, pending checks and binding runs from this one.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.adapters.ViewBindingAdapters;
import app.resources2.ResourceIds;
import app.resources2.ResourceIdsPrimary;
import rewards.whatshot.WhatsHotViewModel2;

public class ItemCardBinding3 extends StatsBinding {
    /**
     * Says which slots hold included layouts; it is filled in the static block and passed to
     * mapBindings by the public constructor.
     */
    private static final ViewDataBinding.IncludedLayouts includes;
    /**
     * Maps resource IDs to slots for views that mapBindings finds by ID rather than by tag, which
     * are slots 24 to 32.
     */
    private static final SparseIntArray sViewsWithIds;
    private final TextView labelOne;
    private final View dividerOne;
    private final TextView labelTwo;
    private final View dividerTwo;
    private final View dividerThree;
    private final LinearLayout rootLayout;
    /**
     * Each of the four listeners is created once on first bind and then reused, with bind pointing
     * it at the current item.
     */
    private FirstClickListener mFirstClickListener;
    private SecondClickListener mSecondClickListener;
    private ThirdClickListener mThirdClickListener;
    private FourthClickListener mFourthClickListener;
    /**
     * These are child bindings of the included ribbon layouts, registered with setContainedBinding
     * in the constructor.
     */
    private final RibbonLockedBinding lockedRibbonOne;
    private final RibbonLockedBinding lockedRibbonTwo;
    private final RibbonLockedBinding lockedRibbonThree;
    private final TextView titleView;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with the
     * full-rebind bit 18 (262144).
     */
    private long mDirtyFlags = -1L;

    public ItemCardBinding3(DataBindingComponent bindingComponent, View view) {
        // mapBindings walks the inflated tree and returns 33 slots, one per tagged, included or
        // ID-mapped view, and the private constructor casts them by index.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 33, includes, sViewsWithIds));
    }

    private ItemCardBinding3(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // The 17 passed to the superclass is the number of observable local fields, which matches
        // slots 0 to 16 used by onFieldChange and updateLiveDataRegistration.
        super(bindingComponent, view, 17
                , (CardView) objects[26]
                , (CardView) objects[27]
                , (CardView) objects[28]
                , (CardView) objects[1]
                , (CardView) objects[6]
                , (CardView) objects[11]
                , (CardView) objects[16]
                , (LinearLayout) objects[30]
                , (LinearLayout) objects[31]
                , (LinearLayout) objects[32]
                , (ImageView) objects[24]
                , (ImageView) objects[29]
                , (TextView) objects[2]
                , (TextView) objects[3]
                , (TextView) objects[4]
                , (TextView) objects[25]
                , (TextView) objects[13]
                , (TextView) objects[18]
                , (TextView) objects[8]
                , (TextView) objects[5]
                , (TextView) objects[12]
                , (TextView) objects[17]
                , (TextView) objects[7]);
        // Clearing each tag removes the marker mapBindings used to locate the view.
        this.statCard4.setTag(null);
        this.statCard5.setTag(null);
        this.statCard6.setTag(null);
        this.statCard7.setTag(null);
        this.rootLayout = (LinearLayout) objects[0];
        this.rootLayout.setTag(null);
        this.titleView = (TextView) objects[10];
        this.titleView.setTag(null);
        // Slot 22 holds the binding of the ribbon included in the card at slot 11, per the static
        // includes table, and it is linked as a child here.
        this.lockedRibbonOne = (RibbonLockedBinding) objects[22];
        setContainedBinding(this.lockedRibbonOne);
        this.dividerOne = (View) objects[14];
        this.dividerOne.setTag(null);
        this.labelOne = (TextView) objects[15];
        this.labelOne.setTag(null);
        // Slot 23 is the ribbon included in the card at slot 16.
        this.lockedRibbonTwo = (RibbonLockedBinding) objects[23];
        setContainedBinding(this.lockedRibbonTwo);
        this.dividerTwo = (View) objects[19];
        this.dividerTwo.setTag(null);
        this.labelTwo = (TextView) objects[20];
        this.labelTwo.setTag(null);
        // Slot 21 is the ribbon included in the card at slot 6.
        this.lockedRibbonThree = (RibbonLockedBinding) objects[21];
        setContainedBinding(this.lockedRibbonThree);
        this.dividerThree = (View) objects[9];
        this.dividerThree.setTag(null);
        this.valueText1.setTag(null);
        this.valueText2.setTag(null);
        this.valueText3.setTag(null);
        this.valueText5.setTag(null);
        this.valueText6.setTag(null);
        this.valueText7.setTag(null);
        this.valueText8.setTag(null);
        this.valueText9.setTag(null);
        this.valueText10.setTag(null);
        this.valueText11.setTag(null);
        // setRootTag links this binding to the root view, and invalidateAll runs last so the first
        // pass sees every view assigned above.
        setRootTag(view);
        invalidateAll();
    }

    /**
     * Handles slot 9, which executeBindings registers as the countdown-hours LiveData. fieldId 0
     * means the value changed and sets bit 9 (512), which the hours block picks up through its
     * mask 393728 = 512 + 131072 + 262144. Any other fieldId returns false and marks nothing.
     */
    private boolean onBadgeTextChanged(androidx.lifecycle.MutableLiveData item, int fieldId) {
        boolean isChanged = false;
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 512L;
                }
                isChanged = true;
                break;
        }
        return isChanged;
    }

    /**
     * Handles slot 10, the countdown-minutes LiveData, setting bit 10 (1024), which is tested by
     * mask 394240.
     */
    private boolean onTagChanged(androidx.lifecycle.MutableLiveData item, int fieldId) {
        boolean isChanged = false;
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1024L;
                }
                isChanged = true;
                break;
        }
        return isChanged;
    }

    /**
     * Handles slot 3, the countdown-seconds LiveData, setting bit 3 (8), which is tested by mask
     * 393224.
     */
    private boolean onPriceChanged(androidx.lifecycle.MutableLiveData item, int fieldId) {
        boolean isChanged = false;
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 8L;
                }
                isChanged = true;
                break;
        }
        return isChanged;
    }


    /**
     * Handles slot 16, the first short title, setting bit 16 (65536), which is tested by mask
     * 458752.
     */
    private boolean onOutlineChanged(androidx.lifecycle.MutableLiveData item, int fieldId) {
        boolean isChanged = false;
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 65536L;
                }
                isChanged = true;
                break;
        }
        return isChanged;
    }


    /**
     * Handles slot 2, the flash-deal flag that drives statCard4 visibility, setting bit 2 (4).
     */
    private boolean onTitleChanged(androidx.lifecycle.MutableLiveData item, int fieldId) {
        boolean isChanged = false;
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 4L;
                }
                isChanged = true;
                break;
        }
        return isChanged;
    }
    /**
     * Handles slot 15, the flash-locked flag, setting bit 15 (32768), which is tested by mask
     * 425984.
     */
    private boolean onRibbonChanged(androidx.lifecycle.MutableLiveData item, int fieldId) {
        boolean isChanged = false;
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 32768L;
                }
                isChanged = true;
                break;
        }
        return isChanged;
    }
    /**
     * Handles slot 14, the not-flash-deal flag for statCard5, setting bit 14 (16384).
     */
    private boolean onSubtitleChanged(androidx.lifecycle.MutableLiveData item, int fieldId) {
        boolean isChanged = false;
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 16384L;
                }
                isChanged = true;
                break;
        }
        return isChanged;
    }

    /**
     * Handles slot 11, the second-locked flag, setting bit 11 (2048).
     */
    private boolean onIconChanged(androidx.lifecycle.MutableLiveData item, int fieldId) {
        boolean isChanged = false;
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 2048L;
                }
                isChanged = true;
                break;
        }
        return isChanged;
    }

    /**
     * Handles slot 7, the has-second-item flag; it takes LiveData because onFieldChange casts slot
     * 7 to LiveData. It sets bit 7 (128).
     */
    private boolean onEnabledChanged(LiveData item, int fieldId) {
        boolean isChanged = false;
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 128L;
                }
                isChanged = true;
                break;
        }
        return isChanged;
    }

    /**
     * Handles slot 1, the third-locked flag, setting bit 1 (2).
     */
    private boolean onNameChanged(androidx.lifecycle.MutableLiveData item, int fieldId) {
        boolean isChanged = false;
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 2L;
                }
                isChanged = true;
                break;
        }
        return isChanged;
    }

    /**
     * Handles slot 6, the has-third-item flag, also cast as LiveData, setting bit 6 (64).
     */
    private boolean onSelectedChanged(LiveData item, int fieldId) {
        boolean isChanged = false;
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 64L;
                }
                isChanged = true;
                break;
        }
        return isChanged;
    }

    /**
     * Handles slot 8, the flash title, setting bit 8 (256).
     */
    private boolean onImageChanged(androidx.lifecycle.MutableLiveData item, int fieldId) {
        boolean isChanged = false;
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 256L;
                }
                isChanged = true;
                break;
        }
        return isChanged;
    }

    /**
     * Handles slot 4, the flash short title, setting bit 4 (16).
     */
    private boolean onCountChanged(androidx.lifecycle.MutableLiveData item, int fieldId) {
        boolean isChanged = false;
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 16L;
                }
                isChanged = true;
                break;
        }
        return isChanged;
    }

    /**
     * Handles slot 0, the second title, setting bit 0 (1), which is tested by mask 393217.
     */
    private boolean onLabelChanged(androidx.lifecycle.MutableLiveData item, int fieldId) {
        boolean isChanged = false;
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                }
                isChanged = true;
                break;
        }
        return isChanged;
    }

    /**
     * Handles slot 5, the second short title, setting bit 5 (32).
     */
    private boolean onLockedChanged(androidx.lifecycle.MutableLiveData item, int fieldId) {
        boolean isChanged = false;
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 32L;
                }
                isChanged = true;
                break;
        }
        return isChanged;
    }
    /**
     * Handles slot 13, the third title, setting bit 13 (8192).
     */
    private boolean onStatusChanged(androidx.lifecycle.MutableLiveData item, int fieldId) {
        boolean isChanged = false;
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 8192L;
                }
                isChanged = true;
                break;
        }
        return isChanged;
    }

    /**
     * Handles slot 12, the third short title, setting bit 12 (4096).
     */
    private boolean onHintChanged(androidx.lifecycle.MutableLiveData item, int fieldId) {
        boolean isChanged = false;
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 4096L;
                }
                isChanged = true;
                break;
        }
        return isChanged;
    }

    /**
     * localFieldId is the slot number given to updateLiveDataRegistration, and each case sets the
     * bit with the same number, so slot 3 sets 8. A true result tells the base class to schedule a
     * rebind. Ids outside 0 to 16 return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onLabelChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1:
                return onNameChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 2:
                return onTitleChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 3:
                return onPriceChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 4:
                return onCountChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 5:
                return onLockedChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 6:
                return onSelectedChanged((LiveData) object, fieldId);
            case 7:
                return onEnabledChanged((LiveData) object, fieldId);
            case 8:
                return onImageChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 9:
                return onBadgeTextChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 10:
                return onTagChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 11:
                return onIconChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 12:
                return onHintChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 13:
                return onStatusChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 14:
                return onSubtitleChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 15:
                return onRibbonChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 16:
                return onOutlineChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }

    /**
     * Each included ribbon gets the same owner, so its LiveData observation follows the same
     * lifecycle as this binding.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.lockedRibbonThree.setLifecycleOwner(lifecycleOwner);
        this.lockedRibbonOne.setLifecycleOwner(lifecycleOwner);
        this.lockedRibbonTwo.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only variable id 12 is accepted and passed to setItem; any other id returns false to signal
     * that this layout has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, Object object) {
        boolean variableSet = true;
        if (12 == variableId) {
            setItem((WhatsHotViewModel2) object);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the item in the inherited viewModel field and sets bit 17 (131072). Every mask in
     * executeBindings contains that bit, so a new item re-reads all seventeen slots, moves their
     * registrations to the new item's LiveData and rebinds the four listeners.
     */
    public void setItem(WhatsHotViewModel2 Item) {
        this.viewModel = Item;
        synchronized (this) {
            this.mDirtyFlags |= 131072L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    // Bits 0-16 of the dirty flags mark the observed LiveData fields, bit 17 the item and bit 18 a full rebind.
    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock, so a change that arrives while views are
        // being updated sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // When item is null, every block below registers null for its slot, which drops the
        // earlier observer, and leaves its local at null or false.
        WhatsHotViewModel2 item = this.viewModel;
        // Each local keeps its default when its block is skipped. Every view update further down
        // uses the same mask as the block that reads its value, so a default is never written to a
        // view whose bit is clear.
        String countdownHours = null;
        String countdownMinutes = null;
        String countdownSeconds = null;
        String secondTitle = null;
        String thirdTitle = null;
        String flashTitle = null;
        String firstShortTitle = null;
        String secondShortTitle = null;
        String thirdShortTitle = null;
        String flashShortTitle = null;
        boolean flashDeal = false;
        boolean notFlashDeal = false;
        boolean hasSecondItem = false;
        boolean hasThirdItem = false;
        boolean flashLocked = false;
        boolean secondLocked = false;
        boolean thirdLocked = false;
        FirstClickListener firstClickListener = null;
        SecondClickListener secondClickListener = null;
        ThirdClickListener thirdClickListener = null;
        FourthClickListener fourthClickListener = null;

        // Mask 393217 is bit 0 plus bits 17 and 18, so this block runs on a slot 0 change, a new
        // item or a full rebind. The pattern repeats for every slot n, adding 2^n to 393216; for
        // example, slot 3 gives 393224.
        if ((dirtyFlags & 393217) != 0) {
            LiveData secondTitleData = null;
            if (item != null) {
                secondTitleData = item.getSecondTitle();
            }
            // This attaches slot 0's observer to the given LiveData and replaces whatever the slot
            // watched before, so later changes reach onFieldChange with localFieldId 0.
            updateLiveDataRegistration(0, secondTitleData);
            if (secondTitleData != null) {
                secondTitle = (String) secondTitleData.getValue();
            }
        }
        if ((dirtyFlags & 393218) != 0) {
            LiveData thirdLockedData = null;
            if (item != null) {
                thirdLockedData = item.getThirdLocked();
            }
            updateLiveDataRegistration(1, thirdLockedData);
            // safeUnbox turns a null Boolean, whether from a missing LiveData or an unset value,
            // into false.
            thirdLocked = ViewDataBinding.safeUnbox(thirdLockedData != null ? (Boolean) thirdLockedData.getValue() : null);
        }
        // The listeners depend only on the item, so this mask has no LiveData bit and runs only
        // after setItem or invalidateAll. With a null item all four stay null.
        if ((dirtyFlags & 393216) != 0) {
            if (item != null) {
                // Since item is non-null here, each bind returns the cached instance now pointing
                // at this item.
                firstClickListener = ((mFirstClickListener == null) ? (mFirstClickListener = new FirstClickListener()) : mFirstClickListener).bind(item);
                secondClickListener = ((mSecondClickListener == null) ? (mSecondClickListener = new SecondClickListener()) : mSecondClickListener).bind(item);
                thirdClickListener = ((mThirdClickListener == null) ? (mThirdClickListener = new ThirdClickListener()) : mThirdClickListener).bind(item);
                fourthClickListener = ((mFourthClickListener == null) ? (mFourthClickListener = new FourthClickListener()) : mFourthClickListener).bind(item);
            }
        }
        if ((dirtyFlags & 393220) != 0) {
            LiveData flashDealData = null;
            if (item != null) {
                // The flash-deal flag is read from slot 2 and later passed to statCard4
                // visibility.
                flashDealData = item.isFlashDeal();
            }
            updateLiveDataRegistration(2, flashDealData);
            flashDeal = ViewDataBinding.safeUnbox(flashDealData != null ? (Boolean) flashDealData.getValue() : null);
        }
        if ((dirtyFlags & 393224) != 0) {
            LiveData countdownSecondsData = null;
            if (item != null) {
                countdownSecondsData = item.getCountdownSeconds();
            }
            updateLiveDataRegistration(3, countdownSecondsData);
            if (countdownSecondsData != null) {
                countdownSeconds = (String) countdownSecondsData.getValue();
            }
        }
        if ((dirtyFlags & 393232) != 0) {
            LiveData flashShortTitleData = null;
            if (item != null) {
                flashShortTitleData = item.getFlashShortTitle();
            }
            updateLiveDataRegistration(4, flashShortTitleData);
            if (flashShortTitleData != null) {
                flashShortTitle = (String) flashShortTitleData.getValue();
            }
        }
        if ((dirtyFlags & 393248) != 0) {
            LiveData secondShortTitleData = null;
            if (item != null) {
                secondShortTitleData = item.getSecondShortTitle();
            }
            updateLiveDataRegistration(5, secondShortTitleData);
            if (secondShortTitleData != null) {
                secondShortTitle = (String) secondShortTitleData.getValue();
            }
        }
        // hasThirdItem (slot 6) goes to statCard7 through setVisibilityInvisibleIf.
        if ((dirtyFlags & 393280) != 0) {
            LiveData hasThirdItemData = null;
            if (item != null) {
                hasThirdItemData = item.getHasThirdItem();
            }
            updateLiveDataRegistration(6, hasThirdItemData);
            hasThirdItem = ViewDataBinding.safeUnbox(hasThirdItemData != null ? (Boolean) hasThirdItemData.getValue() : null);
        }
        // hasSecondItem (slot 7) goes to statCard6 through setVisibilityInvisibleIf.
        if ((dirtyFlags & 393344) != 0) {
            LiveData hasSecondItemData = null;
            if (item != null) {
                hasSecondItemData = item.getHasSecondItem();
            }
            updateLiveDataRegistration(7, hasSecondItemData);
            hasSecondItem = ViewDataBinding.safeUnbox(hasSecondItemData != null ? (Boolean) hasSecondItemData.getValue() : null);
        }
        if ((dirtyFlags & 393472) != 0) {
            LiveData flashTitleData = null;
            if (item != null) {
                flashTitleData = item.getFlashTitle();
            }
            updateLiveDataRegistration(8, flashTitleData);
            if (flashTitleData != null) {
                flashTitle = (String) flashTitleData.getValue();
            }
        }
        if ((dirtyFlags & 393728) != 0) {
            LiveData countdownHoursData = null;
            if (item != null) {
                countdownHoursData = item.getCountdownHours();
            }
            updateLiveDataRegistration(9, countdownHoursData);
            if (countdownHoursData != null) {
                countdownHours = (String) countdownHoursData.getValue();
            }
        }
        if ((dirtyFlags & 394240) != 0) {
            LiveData countdownMinutesData = null;
            if (item != null) {
                countdownMinutesData = item.getCountdownMinutes();
            }
            updateLiveDataRegistration(10, countdownMinutesData);
            if (countdownMinutesData != null) {
                countdownMinutes = (String) countdownMinutesData.getValue();
            }
        }
        // secondLocked (slot 11) drives the first ribbon, dividerOne and labelOne.
        if ((dirtyFlags & 395264) != 0) {
            LiveData secondLockedData = null;
            if (item != null) {
                secondLockedData = item.getSecondLocked();
            }
            updateLiveDataRegistration(11, secondLockedData);
            secondLocked = ViewDataBinding.safeUnbox(secondLockedData != null ? (Boolean) secondLockedData.getValue() : null);
        }
        if ((dirtyFlags & 397312) != 0) {
            LiveData thirdShortTitleData = null;
            if (item != null) {
                thirdShortTitleData = item.getThirdShortTitle();
            }
            updateLiveDataRegistration(12, thirdShortTitleData);
            if (thirdShortTitleData != null) {
                thirdShortTitle = (String) thirdShortTitleData.getValue();
            }
        }
        if ((dirtyFlags & 401408) != 0) {
            LiveData thirdTitleData = null;
            if (item != null) {
                thirdTitleData = item.getThirdTitle();
            }
            updateLiveDataRegistration(13, thirdTitleData);
            if (thirdTitleData != null) {
                thirdTitle = (String) thirdTitleData.getValue();
            }
        }
        if ((dirtyFlags & 409600) != 0) {
            LiveData notFlashDealData = null;
            if (item != null) {
                // notFlashDeal is a separate LiveData (slot 14) rather than being derived from
                // flashDeal, so the visibility of both first cards comes from the item.
                notFlashDealData = item.isNotFlashDeal();
            }
            updateLiveDataRegistration(14, notFlashDealData);
            notFlashDeal = ViewDataBinding.safeUnbox(notFlashDealData != null ? (Boolean) notFlashDealData.getValue() : null);
        }
        // flashLocked (slot 15) drives the title, the third ribbon and its divider.
        if ((dirtyFlags & 425984) != 0) {
            LiveData flashLockedData = null;
            if (item != null) {
                flashLockedData = item.getFlashLocked();
            }
            updateLiveDataRegistration(15, flashLockedData);
            flashLocked = ViewDataBinding.safeUnbox(flashLockedData != null ? (Boolean) flashLockedData.getValue() : null);
        }
        if ((dirtyFlags & 458752) != 0) {
            LiveData firstShortTitleData = null;
            if (item != null) {
                firstShortTitleData = item.getFirstShortTitle();
            }
            updateLiveDataRegistration(16, firstShortTitleData);
            if (firstShortTitleData != null) {
                firstShortTitle = (String) firstShortTitleData.getValue();
            }
        }
        // The card-to-listener pairing is not in name order. Each card opens the item it shows:
        // statCard4 (the flash first item) gets SecondClickListener (onFirstItemDetailClick),
        // statCard5 (the other first item) ThirdClickListener (onFirstItemClick), statCard6
        // FirstClickListener (onSecondItemClick) and statCard7 FourthClickListener (onThirdItemClick).
        if ((dirtyFlags & 393216) != 0) {
            // Null listeners are passed as well when the item is null.
            ViewBindingAdapters.setSafeClick(this.statCard4, secondClickListener);
            ViewBindingAdapters.setSafeClick(this.statCard5, thirdClickListener);
            ViewBindingAdapters.setSafeClick(this.statCard6, firstClickListener);
            ViewBindingAdapters.setSafeClick(this.statCard7, fourthClickListener);
        }
        // statCard4 and statCard5 each follow their own flag, read from slots 2 and 14.
        if ((dirtyFlags & 393220) != 0) {
            ViewBindingAdapters.setVisibilityFromBool(this.statCard4, flashDeal);
        }
        if ((dirtyFlags & 409600) != 0) {
            ViewBindingAdapters.setVisibilityFromBool(this.statCard5, notFlashDeal);
        }
        // The second and third cards use setVisibilityInvisibleIf rather than
        // setVisibilityFromBool.
        if ((dirtyFlags & 393344) != 0) {
            ViewBindingAdapters.setVisibilityInvisibleIf(this.statCard6, hasSecondItem);
        }
        if ((dirtyFlags & 393280) != 0) {
            ViewBindingAdapters.setVisibilityInvisibleIf(this.statCard7, hasThirdItem);
        }
        if ((dirtyFlags & 425984) != 0) {
            // The title, the ribbon included in the card at slot 6, and dividerThree all follow
            // the same flag.
            ViewBindingAdapters.setVisibilityFromBool(this.titleView, flashLocked);
            ViewBindingAdapters.setVisibilityFromBool(this.lockedRibbonThree.getRoot(), flashLocked);
            ViewBindingAdapters.setVisibilityFromBool(this.dividerThree, flashLocked);
        }
        if ((dirtyFlags & 395264) != 0) {
            // The ribbon included in the card at slot 11 is grouped with dividerOne and labelOne.
            ViewBindingAdapters.setVisibilityFromBool(this.lockedRibbonOne.getRoot(), secondLocked);
            ViewBindingAdapters.setVisibilityFromBool(this.dividerOne, secondLocked);
            ViewBindingAdapters.setVisibilityFromBool(this.labelOne, secondLocked);
        }
        if ((dirtyFlags & 393218) != 0) {
            // The ribbon included in the card at slot 16 is grouped with dividerTwo and labelTwo.
            ViewBindingAdapters.setVisibilityFromBool(this.lockedRibbonTwo.getRoot(), thirdLocked);
            ViewBindingAdapters.setVisibilityFromBool(this.dividerTwo, thirdLocked);
            ViewBindingAdapters.setVisibilityFromBool(this.labelTwo, thirdLocked);
        }
        if ((dirtyFlags & 393728) != 0) {
            // valueText1 to valueText3 show the countdown hours, minutes and seconds from slots 9,
            // 10 and 3.
            TextViewBindingAdapter.setText(this.valueText1, countdownHours);
        }
        if ((dirtyFlags & 394240) != 0) {
            TextViewBindingAdapter.setText(this.valueText2, countdownMinutes);
        }
        if ((dirtyFlags & 393224) != 0) {
            TextViewBindingAdapter.setText(this.valueText3, countdownSeconds);
        }
        if ((dirtyFlags & 393217) != 0) {
            // valueText5 to valueText7 get the second, third and flash titles from slots 0, 13 and
            // 8.
            TextViewBindingAdapter.setText(this.valueText5, secondTitle);
        }
        if ((dirtyFlags & 401408) != 0) {
            TextViewBindingAdapter.setText(this.valueText6, thirdTitle);
        }
        if ((dirtyFlags & 393472) != 0) {
            TextViewBindingAdapter.setText(this.valueText7, flashTitle);
        }
        if ((dirtyFlags & 458752) != 0) {
            // valueText8 to valueText11 get the first, second, third and flash short titles from
            // slots 16, 5, 12 and 4.
            TextViewBindingAdapter.setText(this.valueText8, firstShortTitle);
        }
        if ((dirtyFlags & 393248) != 0) {
            TextViewBindingAdapter.setText(this.valueText9, secondShortTitle);
        }
        if ((dirtyFlags & 397312) != 0) {
            TextViewBindingAdapter.setText(this.valueText10, thirdShortTitle);
        }
        if ((dirtyFlags & 393232) != 0) {
            TextViewBindingAdapter.setText(this.valueText11, flashShortTitle);
        }
        // This class sets only each ribbon root's visibility, so the ribbons run their own pending
        // bindings here, after the parent's views are updated.
        ViewDataBinding.executeBindingsOn(this.lockedRibbonThree);
        ViewDataBinding.executeBindingsOn(this.lockedRibbonOne);
        ViewDataBinding.executeBindingsOn(this.lockedRibbonTwo);
    }

    /**
     * Returns true if this binding or any included ribbon still has dirty bits, so pending work in
     * the children is reported too.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.lockedRibbonThree.hasPendingBindings()) {
            return true;
        }
        if (this.lockedRibbonOne.hasPendingBindings()) {
            return true;
        }
        if (this.lockedRibbonTwo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flags are replaced with bit 18 alone rather than combined with it; every mask in
            // executeBindings contains bit 18, so the next pass refreshes all views and listeners.
            this.mDirtyFlags = 262144L;
        }
        // The children are invalidated before requestRebind, and the parent's pass then runs their
        // work through executeBindingsOn.
        this.lockedRibbonThree.invalidateAll();
        this.lockedRibbonOne.invalidateAll();
        this.lockedRibbonTwo.invalidateAll();
        requestRebind();
    }

    /**
     * Sends clicks to onSecondItemClick of the bound item. bind returns null for a null item, so
     * the card gets null rather than a listener with no item.
     */
    public static class FirstClickListener implements android.view.View.OnClickListener {
        /**
         * This is replaced on every bind, so onClick uses the item bound most recently.
         */
        private WhatsHotViewModel2 model;

        public FirstClickListener bind(WhatsHotViewModel2 item) {
            this.model = item;
            return (item == null) ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.model.onSecondItemClick(view);
        }
    }

    /**
     * Sends clicks to onFirstItemDetailClick, with the same null-returning bind.
     */
    public static class SecondClickListener implements android.view.View.OnClickListener {
        private WhatsHotViewModel2 model;

        public SecondClickListener bind(WhatsHotViewModel2 item) {
            this.model = item;
            return (item == null) ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.model.onFirstItemDetailClick(view);
        }
    }

    /**
     * Sends clicks to onFirstItemClick, with the same null-returning bind.
     */
    public static class ThirdClickListener implements android.view.View.OnClickListener {
        private WhatsHotViewModel2 model;

        public ThirdClickListener bind(WhatsHotViewModel2 item) {
            this.model = item;
            return (item == null) ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.model.onFirstItemClick(view);
        }
    }

    /**
     * Sends clicks to onThirdItemClick, with the same null-returning bind.
     */
    public static class FourthClickListener implements android.view.View.OnClickListener {
        private WhatsHotViewModel2 model;

        public FourthClickListener bind(WhatsHotViewModel2 item) {
            this.model = item;
            return (item == null) ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.model.onThirdItemClick(view);
        }
    }

    static {
        // 33 matches the slot count passed to mapBindings. Each entry says that the view at the
        // first index contains an item_ribbon_locked include whose binding goes to the given slot:
        // 6 to 21, 11 to 22 and 16 to 23.
        includes = new ViewDataBinding.IncludedLayouts(33);
        includes.setIncludes(6, new String[]{"item_ribbon_locked"}, new int[]{21}, new int[]{ResourceIdsPrimary.item_ribbon_locked});
        includes.setIncludes(11, new String[]{"item_ribbon_locked"}, new int[]{22}, new int[]{ResourceIdsPrimary.item_ribbon_locked});
        includes.setIncludes(16, new String[]{"item_ribbon_locked"}, new int[]{23}, new int[]{ResourceIdsPrimary.item_ribbon_locked});
        // These views are found by resource ID into slots 24 to 32; the constructor passes them
        // all to the superclass and does not clear their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.iconImage, 24);
        sViewsWithIds.put(ResourceIds.titleText, 25);
        sViewsWithIds.put(ResourceIds.firstCard, 26);
        sViewsWithIds.put(ResourceIds.secondCard, 27);
        sViewsWithIds.put(ResourceIds.thirdCard, 28);
        sViewsWithIds.put(ResourceIds.secondIconImage, 29);
        sViewsWithIds.put(ResourceIds.firstRow, 30);
        sViewsWithIds.put(ResourceIds.secondRow, 31);
        sViewsWithIds.put(ResourceIds.thirdRow, 32);
    }

}
