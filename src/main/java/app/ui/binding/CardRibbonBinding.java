/*
 * Binds a WhatsHotRewardsViewModel to a three-card layout. For each of three items it shows a
 * title, a short title in the price views, a flag that makes a card invisible, and a locked flag
 * that shows an included locked ribbon with related views; each card also gets a click handler.
 * Each of the twelve LiveData getters is registered under a local id from 0 to 11. A value change
 * comes back through onFieldChange, which sets that id's bit in dirtyFlags and lets the base class
 * schedule a rebind. executeBindings takes and clears those bits, re-reads only the LiveData whose
 * masks match, writes the values into the views and then runs the three included ribbon bindings;
 * setViewModel and invalidateAll set higher bits that every mask includes, so they refresh
 * everything.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import app.binding.adapters.ViewBindingAdapters;
import app.resources2.ResourceIds;
import app.resources2.ResourceIdsPrimary;
import androidx.databinding.adapters.TextViewBindingAdapter;
import rewards.whatshot.WhatsHotRewardsViewModel;

public class CardRibbonBinding  extends PlanCardsBinding {

    /**
     * Describes the 25 binding slots: the item_ribbon_locked layout is included inside the views
     * at slots 1, 6 and 11, and the binding of each inclusion is stored at slots 16, 17 and 18 in
     * that order.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;
    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(25);
        includedLayouts.setIncludes(
            1,
            new String[] {"item_ribbon_locked"},
            new int[] {16},
            new int[] {ResourceIdsPrimary.item_ribbon_locked});
        includedLayouts.setIncludes(
            6,
            new String[] {"item_ribbon_locked"},
            new int[] {17},
            new int[] {ResourceIdsPrimary.item_ribbon_locked});
        includedLayouts.setIncludes(
            11,
            new String[] {"item_ribbon_locked"},
            new int[] {18},
            new int[] {ResourceIdsPrimary.item_ribbon_locked});
        // Views that have an id but no binding tag are found by id and put in slots 19 to 24; the
        // constructor passes them to the base class as the three card containers and icons.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(ResourceIds.second_card_icon, 19);
        viewIdMap.put(ResourceIds.second_card_container, 20);
        viewIdMap.put(ResourceIds.third_card_icon, 21);
        viewIdMap.put(ResourceIds.third_card_container, 22);
        viewIdMap.put(ResourceIds.first_card_icon, 23);
        viewIdMap.put(ResourceIds.first_card_container, 24);
    }

    @NonNull
    private final RibbonLockedBinding lockedRibbonBottom;
    @Nullable
    private final RibbonLockedBinding lockedRibbonMiddle;
    @Nullable
    private final RibbonLockedBinding lockedRibbonTop;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView subtitleText;
    @NonNull
    private final TextView titleText;
    @Nullable
    private final View dividerBottom;
    @Nullable
    private final View dividerMiddle;
    @Nullable
    private final View dividerTop;
    @Nullable
    private final TextView statusText;

    /**
     * Pending-change bits, always read and written under synchronized(this). Bits 0 to 11 (values
     * 1 to 2048) match the LiveData registration ids, bit 12 (4096) marks a new view model and bit
     * 13 (8192) a full invalidation.
     */
    private long dirtyFlags;

    public CardRibbonBinding(@NonNull DataBindingComponent component, @NonNull  View rootLayout) {
        // mapBindings walks the view tree once and fills a 25-element array indexed by the slots
        // above; the private constructor then takes each view or included binding out of that
        // array by slot.
        this(component, rootLayout, ViewDataBinding.mapBindings(component, rootLayout, 25, includedLayouts, viewIdMap));
    }

    private CardRibbonBinding(DataBindingComponent component, View rootLayout, Object[] binds) {
        // The 12 is the number of local LiveData slots the base class tracks, and it has to match
        // the ids 0 to 11 used by updateLiveDataRegistration and onFieldChange.
        super(
            component,
            rootLayout,
            12,
            (CardView) binds[11],
            (CardView) binds[1],
            (CardView) binds[6],
            (LinearLayout) binds[24],
            (LinearLayout) binds[20],
            (LinearLayout) binds[22],
            (ImageView) binds[23],
            (ImageView) binds[19],
            (ImageView) binds[21],
            (TextView) binds[3],
            (TextView) binds[8],
            (TextView) binds[13],
            (TextView) binds[2],
            (TextView) binds[7],
            (TextView) binds[12]
        );

        // Every bit starts set, but invalidateAll at the end replaces the value with 8192, which
        // every mask in executeBindings includes, so the first pass binds all views.
        this.dirtyFlags = -1L;
        // mapBindings has already located these views, so their binding tags are cleared.
        this.firstCard.setTag((Object) null);
        this.secondCard.setTag((Object) null);
        this.thirdCard.setTag((Object) null);
        this.rootLayout = (LinearLayout) binds[0];
        this.rootLayout.setTag((Object) null);
        this.lockedRibbonTop = (RibbonLockedBinding) binds[16];
        // setContainedBinding links each included ribbon binding to this one as its container.
        this.setContainedBinding(this.lockedRibbonTop);
        this.titleText = (TextView) binds[10];
        this.titleText.setTag((Object) null);
        this.lockedRibbonBottom = (RibbonLockedBinding) binds[18];
        this.setContainedBinding(this.lockedRibbonBottom);
        this.dividerTop = (View) binds[14];
        this.dividerTop.setTag((Object) null);
        this.subtitleText = (TextView) binds[15];
        this.subtitleText.setTag((Object) null);
        this.dividerMiddle = (View) binds[4];
        this.dividerMiddle.setTag((Object) null);
        this.statusText = (TextView) binds[5];
        this.statusText.setTag((Object) null);
        this.lockedRibbonMiddle = (RibbonLockedBinding) binds[17];
        this.setContainedBinding(this.lockedRibbonMiddle);
        this.dividerBottom = (View) binds[9];
        this.dividerBottom.setTag((Object) null);
        this.titleOne.setTag((Object) null);
        this.titleTwo.setTag((Object) null);
        this.titleThree.setTag((Object) null);
        this.priceOne.setTag((Object) null);
        this.priceTwo.setTag((Object) null);
        this.priceThree.setTag((Object) null);
        // setRootTag attaches this binding to the root view so it can be looked up again from that
        // view.
        this.setRootTag(rootLayout);
        this.invalidateAll();
    }

    /**
     * Each onChange handler accepts only field id 0, the id the data binding library uses when an
     * observed LiveData value changes. It then sets its own dirty bit under the lock and returns
     * true so a rebind is scheduled; any other field id returns false and leaves the flags alone.
     * Registration 10 (getItem2Locked) sets 1024, which only the mask 13312 reaches.
     */
    private boolean onChangeViewModelField10(MutableLiveData<Boolean> data, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
           this.dirtyFlags |= 1024L;
        }
        return true;
    }

    /**
     * Registration 6 (getHasItem2) sets 64, reaching the mask 12352 that drives the visibility of
     * firstCard.
     */
    private boolean onChangeLiveDataField6(LiveData<Boolean> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
           this.dirtyFlags |= 64L;
        }
        return true;
    }

    /**
     * Registration 7 (getItem0Locked) sets 128, reaching the mask 12416 for the top ribbon,
     * dividerMiddle and statusText.
     */
    private boolean onChangeViewModelField7(MutableLiveData<Boolean> data, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
          this.dirtyFlags |= 128L;
        }
        return true;
    }

    /**
     * Registration 5 (getHasItem0) sets 32, reaching the mask 12320 for the visibility of
     * secondCard.
     */
    private boolean onChangeLiveDataField5(LiveData<Boolean> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
          this.dirtyFlags |= 32L;
        }
        return true;
    }

    /**
     * Registration 1 (getItem1Locked) sets 2, reaching the mask 12290 for the middle ribbon,
     * titleText and dividerBottom.
     */
    private boolean onChangeViewModelField1(MutableLiveData<Boolean> data, int fieldId) {
        if (fieldId !=  0) {
            return false;
        }
        synchronized (this) {
             this.dirtyFlags |= 2L;
        }
        return true;
    }

    /**
     * Registration 4 (getHasItem1) sets 16, reaching the mask 12304 for the visibility of
     * thirdCard.
     */
    private boolean onChangeLiveDataField4(LiveData<Boolean> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 16L;
        }
        return true;
    }

    /**
     * Registration 8 (getItem2Title) sets 256, reaching the mask 12544 for titleThree.
     */
    private boolean onChangeViewModelField8(MutableLiveData<String> data, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
             this.dirtyFlags |= 256L;
        }
        return true;
    }

    /**
     * Registration 2 (getItem2ShortTitle) sets 4, reaching the mask 12292 for priceThree.
     */
    private boolean onChangeViewModelField2(MutableLiveData<String> data, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
             this.dirtyFlags |= 4L;
        }
        return true;
    }

    /**
     * Registration 0 (getItem0Title) sets 1, reaching the mask 12289 for titleOne.
     */
    private boolean onChangeViewModelField0(MutableLiveData<String> data, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
                this.dirtyFlags |= 1L;
        }
        return true;
    }

    /**
     * Registration 3 (getItem0ShortTitle) sets 8, reaching the mask 12296 for priceOne.
     */
    private boolean onChangeViewModelField3(MutableLiveData<String> data, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
             this.dirtyFlags |= 8L;
        }
        return true;
    }

    /**
     * Registration 11 (getItem1Title) sets 2048, reaching the mask 14336 for titleTwo.
     */
    private boolean onChangeViewModelField11(MutableLiveData<String> data, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
             this.dirtyFlags |= 2048L;
        }
        return true;
    }

    /**
     * Registration 9 (getItem1ShortTitle) sets 512, reaching the mask 12800 for priceTwo.
     */
    private boolean onChangeViewModelField9(MutableLiveData<String> data, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 512L;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int fieldId, @Nullable Object data, int field) {
        switch (fieldId) {
            case 0:
                return onChangeViewModelField0((MutableLiveData<String>) data, field);
            case 1:
                return onChangeViewModelField1((MutableLiveData<Boolean>) data, field);
            case 2:
                return onChangeViewModelField2((MutableLiveData<String>) data, field);
            case 3:
                return onChangeViewModelField3((MutableLiveData<String>) data, field);
            case 4:
                return onChangeLiveDataField4((LiveData<Boolean>) data, field);
            case 5:
                return onChangeLiveDataField5((LiveData<Boolean>) data, field);
            case 6:
                return onChangeLiveDataField6((LiveData<Boolean>) data, field);
            case 7:
                return onChangeViewModelField7((MutableLiveData<Boolean>) data, field);
            case 8:
                return onChangeViewModelField8((MutableLiveData<String>) data, field);
            case 9:
                return onChangeViewModelField9((MutableLiveData<String>) data, field);
            case 10:
                return onChangeViewModelField10((MutableLiveData<Boolean>) data, field);
            case 11:
                return onChangeViewModelField11((MutableLiveData<String>) data, field);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        this.lockedRibbonTop.setLifecycleOwner(owner);
        this.lockedRibbonMiddle.setLifecycleOwner(owner);
        this.lockedRibbonBottom.setLifecycleOwner(owner);
    }

    @Override
    public boolean setVariable(int fieldId, @Nullable Object data) {
        if (12 == fieldId) {
            setViewModel((WhatsHotRewardsViewModel) data);
            return true;
        }
        return false;
    }

    /**
     * Sets bit 4096, which every mask in executeBindings includes, so the next pass re-reads each
     * LiveData from the new model, re-registers observers and rebinds the click handlers. With a
     * null model that pass unregisters all twelve LiveData, writes null text and false flags, and
     * attaches null click listeners.
     */
    public void setViewModel(@Nullable WhatsHotRewardsViewModel viewModel2) {
        this.model = viewModel2;
        synchronized (this) {
             this.dirtyFlags |= 4096L;
        }
        this.notifyPropertyChanged(12);
        super.requestRebind();
    }

    /**
     * Created on first need and then kept; each rebind only points them at the current model, so
     * the cards keep the same listener objects.
     */
    private ClickHandlerJ  jClickListener;
    private ClickHandlerI iClickListener;
    private ClickHandlerK kClickListener;


    @Override
    protected void executeBindings() {
        // The bits are copied and cleared in one locked step, so a change arriving during this
        // pass sets fresh bits for the next pass instead of being lost.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // Every local keeps its default (null string, false flag, null handler) when the model or
        // a LiveData is missing, and those defaults are what the writes below put into the views.
        WhatsHotRewardsViewModel viewModel = this.model;
        ClickHandlerI iClickHandler = null;
        ClickHandlerJ jClickHandler = null;
        ClickHandlerK kClickHandler = null;
        String item0Title = null;
        String item0ShortTitle = null;
        String item1Title = null;
        String item1ShortTitle = null;
        String item2Title = null;
        String item2ShortTitle = null;
        boolean item0Hidden = false;
        boolean item1Hidden = false;
        boolean item2Hidden = false;
        boolean item0Locked = false;
        boolean item1Locked = false;
        boolean item2Locked = false;
        // 16383 covers bits 0 to 13, so the reads run whenever anything is pending. Each inner
        // mask is 12288 (model or invalidation) plus one registration bit; for example, if only
        // the title of item 1 changes, onFieldChange(11) sets 2048, only 14336 = 8192 + 4096 +
        // 2048 matches, and just titleTwo is re-read and set.
        if ((dirtyFlags & 16383) != 0) {

            if ((dirtyFlags & 12289) != 0) {
                LiveData<String> item0TitleData = viewModel != null ? viewModel.getItem0Title() : null;
                // Registering under id 0 replaces any LiveData held under that id, so later value
                // changes come back as onFieldChange(0); passing null clears the registration.
                this.updateLiveDataRegistration(0, (LiveData<?>) item0TitleData);
                if (item0TitleData != null) {
                    item0Title = item0TitleData.getValue();
                }
            }
            if ((dirtyFlags & 12290) != 0) {
                LiveData<Boolean> item1LockedData = viewModel != null ?  viewModel.getItem1Locked() : null;
                this.updateLiveDataRegistration(1, (LiveData<?>) item1LockedData);
                // safeUnbox turns a null Boolean into false, so a missing model or an unset value
                // counts as false.
                item1Locked = ViewDataBinding.safeUnbox(item1LockedData != null ? item1LockedData.getValue() : null);
            }
            // Handlers are rebound only for a non-null model; otherwise the three handler locals
            // stay null and null listeners go to the cards below.
            if ((dirtyFlags & 12288) != 0 && viewModel != null) {
                ClickHandlerJ jClickHandler2 = this.jClickListener;
                // For a non-null model, setViewModel returns the handler itself, so this line both
                // creates or reuses the cached handler and points it at the current model.
                jClickHandler =  jClickHandler2 == null ? (this.jClickListener = new ClickHandlerJ()).setViewModel(viewModel) : jClickHandler2.setViewModel(viewModel);
                ClickHandlerI iClickHandler2 = this.iClickListener;
                iClickHandler =  iClickHandler2 == null ? (this.iClickListener = new ClickHandlerI()).setViewModel(viewModel) : iClickHandler2.setViewModel(viewModel);
                ClickHandlerK kClickHandler2 = this.kClickListener;
                kClickHandler =  kClickHandler2 == null ? (this.kClickListener = new ClickHandlerK( )).setViewModel(viewModel) : kClickHandler2.setViewModel(viewModel);
            }
            if ((dirtyFlags & 12292) != 0) {
                LiveData<String> item2ShortTitleData = viewModel != null ?  viewModel.getItem2ShortTitle() : null;
                this.updateLiveDataRegistration(2, (LiveData<?>) item2ShortTitleData);
                if (item2ShortTitleData != null) {
                    item2ShortTitle = item2ShortTitleData.getValue();
                }
            }
            if ((dirtyFlags & 12296) != 0) {
                LiveData<String> item0ShortTitleData = viewModel != null ?  viewModel.getItem0ShortTitle() : null;
                this.updateLiveDataRegistration(3, (LiveData<?>) item0ShortTitleData);
                if (item0ShortTitleData != null) {
                    item0ShortTitle = item0ShortTitleData.getValue();
                }
            }
            if ((dirtyFlags & 12304) != 0) {
                LiveData<Boolean> item1HiddenData = viewModel != null ?  viewModel.getHasItem1() : null;
                this.updateLiveDataRegistration(4, (LiveData<?>) item1HiddenData);
                item1Hidden = ViewDataBinding.safeUnbox(item1HiddenData != null ? item1HiddenData.getValue() : null);
            }
            if ((dirtyFlags & 12320) != 0) {
                LiveData<Boolean> item0HiddenData = viewModel != null ?  viewModel.getHasItem0() : null;
                this.updateLiveDataRegistration(5, (LiveData<?>) item0HiddenData);
                item0Hidden = ViewDataBinding.safeUnbox(item0HiddenData != null ? item0HiddenData.getValue() : null);
            }
            if ((dirtyFlags & 12352) != 0) {
                LiveData<Boolean> item2HiddenData = viewModel != null ?  viewModel.getHasItem2() : null;
                this.updateLiveDataRegistration(6, (LiveData<?>) item2HiddenData);
                item2Hidden = ViewDataBinding.safeUnbox(item2HiddenData != null ? item2HiddenData.getValue() : null);
            }
            if ((dirtyFlags & 12416) != 0) {
                LiveData<Boolean> item0LockedData = viewModel != null ?  viewModel.getItem0Locked() : null;
                this.updateLiveDataRegistration(7, (LiveData<?>) item0LockedData);
                item0Locked = ViewDataBinding.safeUnbox(item0LockedData != null ? item0LockedData.getValue() : null);
            }
            if ((dirtyFlags & 12544) != 0) {
                LiveData<String> item2TitleData = viewModel != null ?  viewModel.getItem2Title() : null;
                this.updateLiveDataRegistration(8, (LiveData<?>) item2TitleData);
                if (item2TitleData != null) {
                    item2Title = item2TitleData.getValue();
                }
            }
            if ((dirtyFlags & 12800) != 0) {
                LiveData<String> item1ShortTitleData = viewModel != null ?  viewModel.getItem1ShortTitle() : null;
                this.updateLiveDataRegistration(9, (LiveData<?>) item1ShortTitleData);
                item1ShortTitle =  item1ShortTitleData != null ? item1ShortTitleData.getValue() : null;
            }
            if ((dirtyFlags & 13312) != 0) {
                LiveData<Boolean> item2LockedData = viewModel != null ?  viewModel.getItem2Locked() : null;
                this.updateLiveDataRegistration(10, (LiveData<?>) item2LockedData);
                item2Locked = ViewDataBinding.safeUnbox(item2LockedData != null ? item2LockedData.getValue() : null);
            }
            if ((dirtyFlags & 14336) != 0) {
                LiveData<String> item1TitleData = viewModel != null ?  viewModel.getItem1Title() : null;
                this.updateLiveDataRegistration(11, (LiveData<?>) item1TitleData);
                if (item1TitleData != null) {
                    item1Title = item1TitleData.getValue();
                }
            }
        }
        // Each write reuses the mask of the read that produced its value, so a view is only
        // touched when its own LiveData, the model or the whole binding changed.
        if ((dirtyFlags & 12352) != 0) {
            ViewBindingAdapters.setVisibilityInvisibleIf(this.firstCard, item2Hidden);
        }
        if ((dirtyFlags & 12288) != 0) {


            // firstCard gets the handler that calls onItem2Clicked, secondCard the one calling
            // onItem0Clicked and thirdCard the one calling onItem1Clicked.
            ViewBindingAdapters.setSafeClick(firstCard, iClickHandler);
            ViewBindingAdapters.setSafeClick(this.secondCard, jClickHandler);
            ViewBindingAdapters.setSafeClick(this.thirdCard, kClickHandler);
        }
        if ((dirtyFlags & 12320) != 0) {
            ViewBindingAdapters.setVisibilityInvisibleIf(this.secondCard, item0Hidden);
        }
        if ((dirtyFlags & 12304) != 0) {
            ViewBindingAdapters.setVisibilityInvisibleIf(this.thirdCard, item1Hidden);
        }
        if ((dirtyFlags & 12416) != 0) {
            // The top ribbon root, dividerMiddle and statusText are all switched together by the
            // locked flag from getItem0Locked.
            ViewBindingAdapters.setVisibilityFromBool(this.lockedRibbonTop.getRoot(), item0Locked);
            ViewBindingAdapters.setVisibilityFromBool(this.dividerMiddle,  item0Locked);
            ViewBindingAdapters.setVisibilityFromBool(this.statusText, item0Locked);
        }
        if ((dirtyFlags & 12290) != 0) {
            // titleText, the middle ribbon root and dividerBottom follow the flag from
            // getItem1Locked.
            ViewBindingAdapters.setVisibilityFromBool(this.titleText,  item1Locked);
            ViewBindingAdapters.setVisibilityFromBool( this.lockedRibbonMiddle.getRoot(),  item1Locked);
            ViewBindingAdapters.setVisibilityFromBool( this.dividerBottom,  item1Locked);
        }
        if ((dirtyFlags & 13312) != 0) {
            // The bottom ribbon root, dividerTop and subtitleText follow the flag from
            // getItem2Locked.
            ViewBindingAdapters.setVisibilityFromBool(this.lockedRibbonBottom.getRoot(),  item2Locked);
            ViewBindingAdapters.setVisibilityFromBool(this.dividerTop, item2Locked);
            ViewBindingAdapters.setVisibilityFromBool(this.subtitleText, item2Locked);
        }
        if ((dirtyFlags & 12289) != 0) {
            TextViewBindingAdapter.setText(this.titleOne, item0Title);
        }
        if ((dirtyFlags & 14336) != 0) {
            TextViewBindingAdapter.setText(this.titleTwo, item1Title);
        }
        if ((dirtyFlags & 12544) != 0) {
            TextViewBindingAdapter.setText(this.titleThree, item2Title);
        }
        if ((dirtyFlags & 12296) != 0) {
            TextViewBindingAdapter.setText(priceOne,  item0ShortTitle);
        }
        if ((dirtyFlags & 12800) != 0) {
            TextViewBindingAdapter.setText(priceTwo,  item1ShortTitle);
        }
        if ((dirtyFlags & 12292) != 0) {
            TextViewBindingAdapter.setText(this.priceThree, item2ShortTitle);
        }
        // The included ribbons are bound last, after this pass has written its own views, each
        // through its own binding pass.
        ViewDataBinding.executeBindingsOn(this.lockedRibbonTop);
        ViewDataBinding.executeBindingsOn(this.lockedRibbonMiddle);
        ViewDataBinding.executeBindingsOn(this.lockedRibbonBottom);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.lockedRibbonTop.hasPendingBindings()) {
            return true;
        }
        if (this.lockedRibbonMiddle.hasPendingBindings()) {
            return true;
        }
        if (!this.lockedRibbonBottom.hasPendingBindings()) {
            return false;
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Flag that forces every binding to be re-evaluated
            this.dirtyFlags = 8192L;
        }
        this.lockedRibbonTop.invalidateAll();
        this.lockedRibbonMiddle.invalidateAll();
        this.lockedRibbonBottom.invalidateAll();
        this.requestRebind();
    }

    /**
     * Forwards a click to onItem2Clicked on the stored model. executeBindings only attaches it
     * after setViewModel received a non-null model; for null, setViewModel returns null, so no
     * handler is attached.
     */
    public static class ClickHandlerI implements View.OnClickListener {
        private WhatsHotRewardsViewModel viewModel;

        public ClickHandlerI setViewModel( WhatsHotRewardsViewModel viewModel) {
            this.viewModel = viewModel;
            if (viewModel  == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(View view) {
            this.viewModel.onItem2Clicked(view);
        }
    }

    /**
     * Forwards a click to onItem0Clicked and is attached to secondCard; the null-return rule of
     * setViewModel matches the other handlers.
     */
    public static class ClickHandlerJ implements View.OnClickListener {
        private WhatsHotRewardsViewModel viewModel;

        public ClickHandlerJ setViewModel( WhatsHotRewardsViewModel viewModel) {
            this.viewModel = viewModel;
            if (viewModel  == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(View view) {
            this.viewModel.onItem0Clicked(view);
        }
    }

    /**
     * Forwards a click to onItem1Clicked and is attached to thirdCard; the null-return rule of
     * setViewModel matches the other handlers.
     */
    public static class ClickHandlerK implements View.OnClickListener {
        private WhatsHotRewardsViewModel viewModel;

        public ClickHandlerK setViewModel( WhatsHotRewardsViewModel viewModel) {
            this.viewModel = viewModel;
            if (viewModel  == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(View view) {
            this.viewModel.onItem1Clicked(view);
        }
    }
}
