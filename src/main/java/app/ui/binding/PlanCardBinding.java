/*
 * Binds a card grid layout to a WhatsHotViewModel, filling item titles and prices, card
 * visibility, lock-ribbon visibility and click handlers from twelve LiveData values. Each LiveData
 * is observed in its own slot; a change in slot n sets dirty bit 1 << n, and setting the presenter
 * or invalidating sets the high bits that force every value to be re-read. executeBindings takes
 * and clears the mask, re-reads only the values whose bits are set, pushes them to the views, then
 * runs the three included ribbon bindings. Invalidation, pending-binding checks and lifecycle
 * owner calls are forwarded to those three child bindings so they stay in step with the parent.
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
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.binding.adapters.ViewBindingAdapters;
import app.resources2.ResourceIds;
import app.resources2.ResourceIdsPrimary;
import androidx.databinding.adapters.TextViewBindingAdapter;
import rewards.whatshot.WhatsHotViewModel;

public class PlanCardBinding extends CardGridBinding2  {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are 25 binding slots; slots 1, 6 and 11 each include one item_ribbon_locked
        // layout, whose bindings go in slots 16, 17 and 18.
        sIncludes = new IncludedLayouts(25);
        sIncludes.setIncludes(1, 
            new String[] {"item_ribbon_locked"},
            new int[] {16},
            new int[] {ResourceIdsPrimary.item_ribbon_locked});
        sIncludes.setIncludes(6, 
            new String[] {"item_ribbon_locked"},
            new int[] {17},
            new int[] {ResourceIdsPrimary.item_ribbon_locked});
        sIncludes.setIncludes(11, 
            new String[] {"item_ribbon_locked"},
            new int[] {18},
            new int[] {ResourceIdsPrimary.item_ribbon_locked});
        sViewsWithIds = new SparseIntArray();
        // These ids map to slots 19 to 24, which the constructor passes to the superclass as the
        // item layouts and icons.
        sViewsWithIds.put(ResourceIds.firstItemIcon, 19);
        sViewsWithIds.put(ResourceIds.firstItemLayout, 20);
        sViewsWithIds.put(ResourceIds.secondItemIcon, 21);
        sViewsWithIds.put(ResourceIds.secondItemLayout, 22);
        sViewsWithIds.put(ResourceIds.thirdItemIcon, 23);
        sViewsWithIds.put(ResourceIds.thirdItemLayout, 24);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    private final TextView titleText;
    private final TextView subtitleText;
    private final TextView footerText;

    /**
     * The child binding created for slot 16; the constructor links each ribbon field to its slot
     * through setContainedBinding.
     */
    private final RibbonLockedBinding ribbonLockedTitle;

    private final RibbonLockedBinding ribbonLockedSubtitle;

    private final RibbonLockedBinding ribbonLockedFooter;

    private final View dividerTop;
    private final View dividerBottom;
    private final View dividerFooter;
    // variables
    private FirstClickListener mFirstListener;
    /**
     * Listener fields are created on first use in executeBindings and then reused, so a presenter
     * change only swaps the presenter inside each listener.
     */
    private SecondClickListener mSecondListener;
    private ThirdClickListener mThirdListener;
    // runtime
    private long mDirtyFlags = -1L;

    public PlanCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private PlanCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 12 is the number of observable slots, one for each updateLiveDataRegistration index
        // 0 to 11 in executeBindings.
        super(bindingComponent, root, 12
            , (CardView) bindings[1]
            , (CardView) bindings[6]
            , (CardView) bindings[11]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[20]
            , (ImageView) bindings[21]
            , (ImageView) bindings[23]
            , (ImageView) bindings[19]
            , (TextView) bindings[8]
            , (TextView) bindings[13]
            , (TextView) bindings[3]
            , (TextView) bindings[7]
            , (TextView) bindings[12]
            , (TextView) bindings[2]
            );
        this.planCard.setTag(null);
        this.summaryCard.setTag(null);
        this.tariffCard.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.ribbonLockedTitle = (RibbonLockedBinding) bindings[16];
        // setContainedBinding registers the included binding as a child of this one.
        setContainedBinding(this.ribbonLockedTitle);
        this.titleText = (TextView) bindings[10];
        this.titleText.setTag(null);

        this.ribbonLockedSubtitle = (RibbonLockedBinding) bindings[18];
        setContainedBinding(this.ribbonLockedSubtitle);
        this.dividerBottom = (View) bindings[14];
        this.dividerBottom.setTag(null);
        this.footerText = (TextView) bindings[15];
        this.footerText.setTag(null);
        this.dividerTop = (View) bindings[4];
        this.dividerTop.setTag(null);
        this.subtitleText = (TextView) bindings[5];
        this.subtitleText.setTag(null);

        this.ribbonLockedFooter = (RibbonLockedBinding) bindings[17];
        setContainedBinding(this.ribbonLockedFooter);
        this.dividerFooter = (View) bindings[9];
        this.dividerFooter.setTag(null);

        this.summaryTitle.setTag(null);
        this.planPrice.setTag(null);
        this.planTitle.setTag(null);
        this.tariffPrice.setTag(null);
        this.tariffTitle.setTag(null);
        this.summaryPrice.setTag(null);
        // Tags are cleared first and invalidateAll runs last, so the first pass sees every view
        // ready and every bit dirty.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x2000 is the full-rebind bit; 0x1000 is the presenter bit, and bits 0x1 to
                // 0x800 are the twelve LiveData slots.
                mDirtyFlags = 0x2000L;
        }
        // Child bindings keep their own dirty masks, so a full invalidation must reach them too.
        ribbonLockedTitle.invalidateAll();
        ribbonLockedFooter.invalidateAll();
        ribbonLockedSubtitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any included ribbon binding counts as pending for this binding.
        if (ribbonLockedTitle.hasPendingBindings()) {
            return true;
        }
        if (ribbonLockedFooter.hasPendingBindings()) {
            return true;
        }
        if (ribbonLockedSubtitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers follow the registration order in executeBindings: 0 second title, 1
        // third locked, 2 first short title, 3 second short title, 4 has third item, 5 has second
        // item, 6 has first item, 7 second locked, 8 first title, 9 third short title, 10 third
        // title, 11 first locked. Each handler sets the bit 1 << slot regardless of its name.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleTextFlag((MutableLiveData) object, fieldId);
            case 1 :
                return onChangeTitleFlag((MutableLiveData) object, fieldId);
            case 2 :
                return onChangeSubtitleTextFlag((MutableLiveData) object, fieldId);
            case 3 :
                return onChangeRibbonVisibleFlag((MutableLiveData) object, fieldId);
            case 4 :
                return onChangeSubtitleFlag((LiveData) object, fieldId);
            case 5 :
                return onChangeSecondItemFlag((LiveData) object, fieldId);
            case 6 :
                return onChangeFooterVisibleFlag((LiveData) object, fieldId);
            case 7 :
                return onChangeRibbonFlag((MutableLiveData) object, fieldId);
            case 8 :
                return onChangeDividerFlag((MutableLiveData) object, fieldId);
            case 9 :
                return onChangePlanFlag((MutableLiveData) object, fieldId);
            case 10 :
                return onChangeFooterTextFlag((MutableLiveData) object, fieldId);
            case 11 :
                return onChangeFooterFlag((MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleTextFlag(MutableLiveData TitleText, int fieldId) {
        // Only fieldId 0 counts as a change; any other field id is ignored and returns false, so
        // no rebind is scheduled.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleFlag(MutableLiveData Title, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubtitleTextFlag(MutableLiveData SubtitleText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRibbonVisibleFlag(MutableLiveData RibbonVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubtitleFlag(LiveData Subtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSecondItemFlag(LiveData SecondItem, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFooterVisibleFlag(LiveData FooterVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRibbonFlag(MutableLiveData Ribbon, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDividerFlag(MutableLiveData Divider, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlanFlag(MutableLiveData Plan, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFooterTextFlag(MutableLiveData FooterText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFooterFlag(MutableLiveData Footer, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included bindings get the same owner so their own LiveData observers follow the same
        // lifecycle.
        ribbonLockedTitle.setLifecycleOwner(lifecycleOwner);
        ribbonLockedFooter.setLifecycleOwner(lifecycleOwner);
        ribbonLockedSubtitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 12 is accepted; other ids return false.
        if (12 == variableId) {
            setPresenter((WhatsHotViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(WhatsHotViewModel Presenter) {
        // The presenter lives in a superclass field named viewModel, which executeBindings reads.
        this.viewModel = Presenter;
        synchronized (this) {
            // 0x1000 is part of every read mask below, so a new presenter re-reads all twelve
            // values and rebuilds the listeners.
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Snapshots and clears the mask under the lock, so changes that arrive while binding
            // set fresh bits for the next pass.
            mDirtyFlags = 0;
        }
        WhatsHotViewModel viewModel = this.viewModel;
        FirstClickListener firstListener = null;
        SecondClickListener secondListener = null;
        ThirdClickListener thirdListener = null;
        java.lang.String secondTitle = null;
        boolean thirdLocked = false;
        java.lang.String firstShortTitle = null;
        java.lang.String secondShortTitle = null;
        boolean hasThirdItem = false;
        boolean hasSecondItem = false;
        boolean hasFirstItem = false;
        boolean secondLocked = false;
        java.lang.String firstTitle = null;
        java.lang.String thirdShortTitle = null;
        java.lang.String thirdTitle = null;
        boolean firstLocked = false;

        // 0x3fff covers every bit; with none set the reads are skipped, but the child bindings
        // still run at the end.
        if ((dirtyFlags & 0x3fffL) != 0) {


                // When the presenter is null this block is skipped, the local listeners stay null,
                // and the click adapters below receive null.
                if ((dirtyFlags & 0x3000L) != 0 && viewModel != null) {
                    // read Presenter.onThirdItemClick
                    mThirdListener = (mThirdListener == null) ?
                        new ThirdClickListener() : mThirdListener;
                    // setPresenter returns the listener itself for a non-null presenter, or null
                    // for a null one.
                    thirdListener = mThirdListener.setPresenter(viewModel);
                    // read Presenter.onSecondItemClick
                    mFirstListener = (mFirstListener == null) ?
                        new FirstClickListener() : mFirstListener;
                    firstListener = mFirstListener.setPresenter(viewModel);
                    // read Presenter.onFirstItemClick
                    mSecondListener = (mSecondListener == null) ?
                        new SecondClickListener() : mSecondListener;
                    secondListener = mSecondListener.setPresenter(viewModel);
                }
            // Each read block tests 0x3000 plus its own slot bit. For example, a change in the
            // third-locked LiveData sets 0x2; 0x2 & 0x3002 is non-zero, so only that value is
            // re-read, while a full invalidation (0x2000) matches every block.
            if ((dirtyFlags & 0x3001L) != 0) {
                    LiveData secondTitleData = null;
                    if (viewModel != null) {
                        // read Presenter.getSecondTitle()
                        secondTitleData = viewModel.getSecondTitle();
                    }
                    // Re-registering on each pass moves the observer to the current presenter's
                    // LiveData; with a null presenter the slot gets null and nothing is observed
                    // there.
                    updateLiveDataRegistration(0, secondTitleData);

                    secondTitle = secondTitleData != null ? (String) secondTitleData.getValue() : null;
            }
            if ((dirtyFlags & 0x3002L) != 0) {
                    LiveData thirdLockedData = null;
                    if (viewModel != null) {
                        // read Presenter.getThirdLocked()
                        thirdLockedData = viewModel.getThirdLocked();
                    }
                    updateLiveDataRegistration(1, thirdLockedData);

                    // safeUnbox turns a null Boolean into false, so a missing LiveData or an unset
                    // value leaves the lock flag false.
                    thirdLocked = ViewDataBinding.safeUnbox(thirdLockedData != null ? (Boolean) thirdLockedData.getValue() : null);
            }
            if ((dirtyFlags & 0x3004L) != 0) {
                    LiveData firstShortTitleData = null;
                    if (viewModel != null) {
                        // read Presenter.getFirstShortTitle()
                        firstShortTitleData = viewModel.getFirstShortTitle();
                    }
                    updateLiveDataRegistration(2, firstShortTitleData);

                    firstShortTitle = firstShortTitleData != null ? (String) firstShortTitleData.getValue() : null;
            }
            if ((dirtyFlags & 0x3008L) != 0) {
                    LiveData secondShortTitleData = null;
                    if (viewModel != null) {
                        // read Presenter.getSecondShortTitle()
                        secondShortTitleData = viewModel.getSecondShortTitle();
                    }
                    updateLiveDataRegistration(3, secondShortTitleData);

                    secondShortTitle = secondShortTitleData != null ? (String) secondShortTitleData.getValue() : null;
            }
            if ((dirtyFlags & 0x3010L) != 0) {
                    LiveData hasThirdItemData = null;
                    if (viewModel != null) {
                        // read Presenter.getHasThirdItem()
                        hasThirdItemData = viewModel.getHasThirdItem();
                    }
                    updateLiveDataRegistration(4, hasThirdItemData);

                    // The has-item flags also default to false through safeUnbox when the LiveData
                    // or its value is null.
                    hasThirdItem = ViewDataBinding.safeUnbox(hasThirdItemData != null ? (Boolean) hasThirdItemData.getValue() : null);
            }
            if ((dirtyFlags & 0x3020L) != 0) {
                    LiveData hasSecondItemData = null;
                    if (viewModel != null) {
                        // read Presenter.getHasSecondItem()
                        hasSecondItemData = viewModel.getHasSecondItem();
                    }
                    updateLiveDataRegistration(5, hasSecondItemData);

                    hasSecondItem = ViewDataBinding.safeUnbox(hasSecondItemData != null ? (Boolean) hasSecondItemData.getValue() : null);
            }
            if ((dirtyFlags & 0x3040L) != 0) {
                    LiveData hasFirstItemData = null;
                    if (viewModel != null) {
                        // read Presenter.getHasFirstItem()
                        hasFirstItemData = viewModel.getHasFirstItem();
                    }
                    updateLiveDataRegistration(6, hasFirstItemData);

                    hasFirstItem = ViewDataBinding.safeUnbox(hasFirstItemData != null ? (Boolean) hasFirstItemData.getValue() : null);
            }
            if ((dirtyFlags & 0x3080L) != 0) {
                    LiveData secondLockedData = null;
                    if (viewModel != null) {
                        // read Presenter.getSecondLocked()
                        secondLockedData = viewModel.getSecondLocked();
                    }
                    updateLiveDataRegistration(7, secondLockedData);

                    secondLocked = ViewDataBinding.safeUnbox(secondLockedData != null ? (Boolean) secondLockedData.getValue() : null);
            }
            if ((dirtyFlags & 0x3100L) != 0) {
                    LiveData firstTitleData = null;
                    if (viewModel != null) {
                        // read Presenter.getFirstTitle()
                        firstTitleData = viewModel.getFirstTitle();
                    }
                    updateLiveDataRegistration(8, firstTitleData);

                    firstTitle = firstTitleData != null ? (String) firstTitleData.getValue() : null;
            }
            if ((dirtyFlags & 0x3200L) != 0) {
                    LiveData thirdShortTitleData = null;
                    if (viewModel != null) {
                        // read Presenter.getThirdShortTitle()
                        thirdShortTitleData = viewModel.getThirdShortTitle();
                    }
                    updateLiveDataRegistration(9, thirdShortTitleData);

                    thirdShortTitle = thirdShortTitleData != null ? (String) thirdShortTitleData.getValue() : null;
            }
            if ((dirtyFlags & 0x3400L) != 0) {
                    LiveData thirdTitleData = null;
                    if (viewModel != null) {
                        // read Presenter.getThirdTitle()
                        thirdTitleData = viewModel.getThirdTitle();
                    }
                    updateLiveDataRegistration(10, thirdTitleData);

                    thirdTitle = thirdTitleData != null ? (String) thirdTitleData.getValue() : null;
            }
            if ((dirtyFlags & 0x3800L) != 0) {
                    LiveData firstLockedData = null;
                    if (viewModel != null) {
                        // read Presenter.getFirstLocked()
                        firstLockedData = viewModel.getFirstLocked();
                    }
                    updateLiveDataRegistration(11, firstLockedData);

                    firstLocked = ViewDataBinding.safeUnbox(firstLockedData != null ? (Boolean) firstLockedData.getValue() : null);
            }
        }
        // View updates use the same per-slot masks, so a view is only touched when the value it
        // reads was re-read in this pass.
        if ((dirtyFlags & 0x3040L) != 0) {
            ViewBindingAdapters.setVisibilityInvisibleIf(this.planCard, hasFirstItem);
        }
        if ((dirtyFlags & 0x3000L) != 0) {
            // planCard gets the listener from mSecondListener, summaryCard the one from
            // mFirstListener, and tariffCard the one from mThirdListener.
            ViewBindingAdapters.setSafeClick(this.planCard, secondListener);
            ViewBindingAdapters.setSafeClick(this.summaryCard, firstListener);
            ViewBindingAdapters.setSafeClick(this.tariffCard, thirdListener);
        }
        if ((dirtyFlags & 0x3020L) != 0) {
            ViewBindingAdapters.setVisibilityInvisibleIf(this.summaryCard, hasSecondItem);
        }
        if ((dirtyFlags & 0x3010L) != 0) {
            ViewBindingAdapters.setVisibilityInvisibleIf(this.tariffCard, hasThirdItem);
        }
        if ((dirtyFlags & 0x3800L) != 0) {
            // The first-locked flag controls three views together: the title ribbon root, the top
            // divider and the subtitle text.
            ViewBindingAdapters.setVisibilityFromBool(this.ribbonLockedTitle.getRoot(), firstLocked);
            ViewBindingAdapters.setVisibilityFromBool(this.dividerTop, firstLocked);
            ViewBindingAdapters.setVisibilityFromBool(this.subtitleText, firstLocked);
        }
        if ((dirtyFlags & 0x3080L) != 0) {
            // The second-locked flag controls the title text, the footer ribbon root and the
            // footer divider.
            ViewBindingAdapters.setVisibilityFromBool(this.titleText, secondLocked);
            ViewBindingAdapters.setVisibilityFromBool(this.ribbonLockedFooter.getRoot(), secondLocked);
            ViewBindingAdapters.setVisibilityFromBool(this.dividerFooter, secondLocked);
        }
        if ((dirtyFlags & 0x3002L) != 0) {
            // The third-locked flag controls the subtitle ribbon root, the bottom divider and the
            // footer text.
            ViewBindingAdapters.setVisibilityFromBool(this.ribbonLockedSubtitle.getRoot(), thirdLocked);
            ViewBindingAdapters.setVisibilityFromBool(this.dividerBottom, thirdLocked);
            ViewBindingAdapters.setVisibilityFromBool(this.footerText, thirdLocked);
        }
        if ((dirtyFlags & 0x3001L) != 0) {
            // A null string from a missing presenter or unset LiveData is passed on to setText.
            TextViewBindingAdapter.setText(this.summaryTitle, secondTitle);
        }
        if ((dirtyFlags & 0x3400L) != 0) {
            TextViewBindingAdapter.setText(this.planPrice, thirdTitle);
        }
        if ((dirtyFlags & 0x3100L) != 0) {
            TextViewBindingAdapter.setText(this.planTitle, firstTitle);
        }
        if ((dirtyFlags & 0x3008L) != 0) {
            TextViewBindingAdapter.setText(this.tariffPrice, secondShortTitle);
        }
        if ((dirtyFlags & 0x3200L) != 0) {
            TextViewBindingAdapter.setText(this.tariffTitle, thirdShortTitle);
        }
        if ((dirtyFlags & 0x3004L) != 0) {
            TextViewBindingAdapter.setText(this.summaryPrice, firstShortTitle);
        }
        // Child bindings run after the parent has set their roots' visibility; each one executes
        // only if it has pending work.
        ViewDataBinding.executeBindingsOn(ribbonLockedTitle);
        ViewDataBinding.executeBindingsOn(ribbonLockedFooter);
        ViewDataBinding.executeBindingsOn(ribbonLockedSubtitle);
    }
    /**
     * The listener's presenter is set in executeBindings before the listener is attached, and
     * onClick forwards the clicked view to the presenter.
     */
    public static class FirstClickListener implements View.OnClickListener{
        private WhatsHotViewModel presenter;
        public FirstClickListener setPresenter(WhatsHotViewModel Presenter) {
            this.presenter = Presenter;
            // Returning null for a null presenter means no click listener is attached when there
            // is no presenter.
            return (Presenter == null) ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Passes the click to onSecondItemClick.
            presenter.onSecondItemClick(arg0);
        }
    }
    public static class SecondClickListener implements View.OnClickListener{
        private WhatsHotViewModel presenter;
        public SecondClickListener setPresenter(WhatsHotViewModel Presenter) {
            this.presenter = Presenter;
            return (Presenter == null) ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Passes the click to onFirstItemClick.
            presenter.onFirstItemClick(arg0);
        }
    }
    public static class ThirdClickListener implements View.OnClickListener{
        private WhatsHotViewModel presenter;
        public ThirdClickListener setPresenter(WhatsHotViewModel Presenter) {
            this.presenter = Presenter;
            return (Presenter == null) ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Passes the click to onThirdItemClick.
            presenter.onThirdItemClick(arg0);
        }
    }
}
