/*
 * Binds a product price row to ProductItemViewModel, whose properties are LiveData. Each of the
 * eleven properties has its own observer slot, 0 to 10, and dirty bit, 0x1 to 0x400; 0x800 marks a
 * new model and 0x1000 a full refresh. When a registered LiveData emits, onFieldChange sets that
 * slot's bit and a rebind follows. executeBindings then re-reads and re-registers only the
 * properties whose bit, or 0x800 or 0x1000, is set, and rewrites only the views fed by them.
 */
package app.ui.binding;

import android.text.Spannable;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.binding.adapters.ViewBindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.resources2.ResourceIds;
import calvirel.products.ProductItemViewModel;
import my.com.selmezo.maxishotlinkui.util.ObliqueStrikeTextView;

@SuppressWarnings("unchecked")
public class PriceItemBinding extends PriceRowBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Four views are found by resource id at slots 12 to 15. Slot 0 is the root and slots 1 to
        // 11 are located through the layout's view tags.
        sViewsWithIds.put(ResourceIds.priceContainer, 12);
        sViewsWithIds.put(ResourceIds.itemImage, 13);
        sViewsWithIds.put(ResourceIds.contentLayout, 14);
        sViewsWithIds.put(ResourceIds.detailLayout, 15);
    }

    private final android.widget.LinearLayout containerLayout;
    private final TextView originalPriceView;
    private final TextView titleView;
    private final TextView subtitleView;
    private final ImageView iconView;
    private final TextView discountView;
    private final TextView descriptionView;
    private final LinearLayout badgeLayout;
    private ItemClickHandler mClickListener;

    public PriceItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Sixteen slots cover indices 0 to 15, matching the highest id slot registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private PriceItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 11 sizes the observer slots for the eleven LiveData properties
        // registered in executeBindings. The eight views passed here become PriceRowBinding
        // fields, so their order must match that constructor.
        super(bindingComponent, root, 11
                , (ImageView) bindings[13]
                , (TextView) bindings[7]
                , (TextView) bindings[8]
                , (ObliqueStrikeTextView) bindings[11]
                , (RelativeLayout) bindings[12]
                , (LinearLayout) bindings[15]
                , (LinearLayout) bindings[14]
                , (TextView) bindings[1]
        );
        // The root LinearLayout is kept privately because it receives the row's click listener.
        this.containerLayout = (LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.originalPriceView = (TextView) bindings[10];
        this.originalPriceView.setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        this.subtitleView = (TextView) bindings[3];
        this.subtitleView.setTag(null);
        this.iconView = (ImageView) bindings[4];
        this.iconView.setTag(null);
        this.discountView = (TextView) bindings[5];
        this.discountView.setTag(null);
        this.descriptionView = (TextView) bindings[6];
        this.descriptionView.setTag(null);
        this.badgeLayout = (LinearLayout) bindings[9];
        this.badgeLayout.setTag(null);
        // The tag-located views held by the superclass have their lookup tags cleared as well.
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.strikePriceText.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);
        // The first bind runs with only the full-refresh bit, so it reads every property and
        // registers all eleven observers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1000 alone triggers every read block, because each block's mask includes 0x1800.
            mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 12 is the only variable. Other ids return false and leave the binding unchanged, and
        // a value of the wrong type throws ClassCastException at the cast.
        if (12 == variableId) {
            setViewModel((ProductItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(ProductItemViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // 0x800 is part of every read mask, so a new model forces all eleven LiveData reads
            // and re-registrations on the next bind. This also moves the observers off the
            // previous model's LiveData.
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration, and each case sets the bit
        // of that slot, whatever the handler is called. Slot 0 is the LiveData from getOfferIcon1,
        // slot 1 from getRetailPrice, slot 5 from getHasRetailPrice, and slot 10 from
        // getHeaderTitle.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelTitle((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1:
                return onChangeViewModelName((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 2:
                return onChangeViewModelSubtitle((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 3:
                return onChangeViewModelDesc((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 4:
                return onChangeViewModelLabel((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 5:
                return onChangeViewModelPrice((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 6:
                return onChangeViewModelStrike((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 7:
                return onChangeViewModelFlag((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 8:
                return onChangeViewModelIcon((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 9:
                return onChangeViewModelVisible((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 10:
                return onChangeViewModelBadge((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        // A slot outside 0 to 10 reports no change.
        return false;
    }

    private boolean onChangeViewModelTitle(androidx.lifecycle.MutableLiveData ViewModelTitle, int fieldId) {
        // Only fieldId 0 counts as a change. Any other id returns false without dirtying anything,
        // so no rebind is asked for.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Example: the retailPrice LiveData emits and slot 1 arrives here, setting 0x2. The next
     * executeBindings runs only the 0x1802 read block and the strikePriceText update.
     */
    private boolean onChangeViewModelName(androidx.lifecycle.MutableLiveData ViewModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSubtitle(androidx.lifecycle.MutableLiveData ViewModelSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelDesc(androidx.lifecycle.MutableLiveData ViewModelDesc, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelLabel(androidx.lifecycle.MutableLiveData ViewModelLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelPrice(androidx.lifecycle.MutableLiveData ViewModelPrice, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelStrike(androidx.lifecycle.MutableLiveData ViewModelStrike, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 7 is the highlighted LiveData. Its bit 0x80 drives only the visibility of footerText.
     */
    private boolean onChangeViewModelFlag(androidx.lifecycle.MutableLiveData ViewModelFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIcon(androidx.lifecycle.MutableLiveData ViewModelIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelVisible(androidx.lifecycle.MutableLiveData ViewModelVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 10 is the headerTitle LiveData. Its bit 0x400 feeds only the footerText text.
     */
    private boolean onChangeViewModelBadge(androidx.lifecycle.MutableLiveData ViewModelBadge, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshotting and clearing under the lock means a LiveData change that lands while
            // views are being written keeps its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelOfferIcon1 = null;
        ProductItemViewModel viewModel = this.viewModel;
        Spannable viewModelRetailPrice = null;
        java.lang.String viewModelOfferIcon = null;
        java.lang.String viewModelIconText = null;
        java.lang.String viewModelSecondIconText = null;
        Spannable viewModelPrice = null;
        Spanned viewModelDescription = null;
        ItemClickHandler androidxDatabindingViewDataBindingSafeUnboxViewModelHighlightedViewModelClickHandlerWithViewModelViewModel = null;
        java.lang.Boolean viewModelHasRetailPrice = null;
        java.lang.Boolean viewModelHighlighted = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelHighlighted = false;
        java.lang.String viewModelOfferIcon2 = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelHasRetailPrice = false;
        java.lang.String viewModelHeaderTitle = null;

        // 0x1fff is every bit this class uses. With none set, nothing is read or written.
        if (((dirtyFlags & 0x1fffL) != 0L)) {


            // Each read block runs when its own bit, 0x800 (new model) or 0x1000 (full refresh) is
            // set. 0x1801 here is the offerIcon1 bit plus those two.
            if (((dirtyFlags & 0x1801L) != 0L)) {
                androidx.lifecycle.LiveData viewModelOfferIcon1Data = null;
                if (viewModel != null) {
                    // read viewModel.offerIcon1
                    viewModelOfferIcon1Data = viewModel.getOfferIcon1();
                }
                // Points slot 0 at the current LiveData, dropping any observer on a previous one.
                // A null model passes null, which ends the observation. ViewDataBinding only
                // observes LiveData once a lifecycle owner has been set on the binding.
                updateLiveDataRegistration(0, viewModelOfferIcon1Data);


                // Either a null LiveData or one without a value leaves the string null, and
                // discountView is bound from null.
                if (viewModelOfferIcon1Data != null) {
                    // read the current value of viewModel.offerIcon1
                    viewModelOfferIcon1 = (java.lang.String) viewModelOfferIcon1Data.getValue();
                }
            }
            if (((dirtyFlags & 0x1802L) != 0L)) {
                androidx.lifecycle.LiveData viewModelRetailPriceData = null;
                if (viewModel != null) {
                    // read viewModel.retailPrice
                    viewModelRetailPriceData = viewModel.getRetailPrice();
                }
                // Slot 1 follows retailPrice. The value is cast to Spannable, so any other type
                // held there throws ClassCastException.
                updateLiveDataRegistration(1, viewModelRetailPriceData);


                if (viewModelRetailPriceData != null) {
                    // read the current value of viewModel.retailPrice
                    viewModelRetailPrice = (Spannable) viewModelRetailPriceData.getValue();
                }
            }
            if (((dirtyFlags & 0x1804L) != 0L)) {
                androidx.lifecycle.LiveData viewModelOfferIconData = null;
                if (viewModel != null) {
                    // read viewModel.offerIcon
                    viewModelOfferIconData = viewModel.getOfferIcon();
                }
                updateLiveDataRegistration(2, viewModelOfferIconData);


                if (viewModelOfferIconData != null) {
                    // read the current value of viewModel.offerIcon
                    viewModelOfferIcon = (java.lang.String) viewModelOfferIconData.getValue();
                }
            }
            // 0x1808 is the iconText bit 0x8 plus the model and refresh bits. iconText feeds
            // titleView.
            if (((dirtyFlags & 0x1808L) != 0L)) {
                androidx.lifecycle.LiveData viewModelIconTextData = null;
                if (viewModel != null) {
                    // read viewModel.iconText
                    viewModelIconTextData = viewModel.getIconText();
                }
                updateLiveDataRegistration(3, viewModelIconTextData);


                if (viewModelIconTextData != null) {
                    // read the current value of viewModel.iconText
                    viewModelIconText = (java.lang.String) viewModelIconTextData.getValue();
                }
            }
            if (((dirtyFlags & 0x1810L) != 0L)) {
                androidx.lifecycle.LiveData viewModelSecondIconTextData = null;
                if (viewModel != null) {
                    // read viewModel.secondIconText
                    viewModelSecondIconTextData = viewModel.getSecondIconText();
                }
                updateLiveDataRegistration(4, viewModelSecondIconTextData);


                if (viewModelSecondIconTextData != null) {
                    // read the current value of viewModel.secondIconText
                    viewModelSecondIconText = (java.lang.String) viewModelSecondIconTextData.getValue();
                }
            }
            // hasRetailPrice is read as a Boolean and later unboxed, so its LiveData may carry
            // null.
            if (((dirtyFlags & 0x1820L) != 0L)) {
                androidx.lifecycle.LiveData viewModelHasRetailPriceData = null;
                if (viewModel != null) {
                    // read viewModel.hasRetailPrice
                    viewModelHasRetailPriceData = viewModel.getHasRetailPrice();
                }
                updateLiveDataRegistration(5, viewModelHasRetailPriceData);


                if (viewModelHasRetailPriceData != null) {
                    // read the current value of viewModel.hasRetailPrice
                    viewModelHasRetailPrice = (java.lang.Boolean) viewModelHasRetailPriceData.getValue();
                }


                // safeUnbox maps a null Boolean to false, so an unset hasRetailPrice is bound
                // exactly like false.
                androidxDatabindingViewDataBindingSafeUnboxViewModelHasRetailPrice = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHasRetailPrice);
            }
            if (((dirtyFlags & 0x1840L) != 0L)) {
                androidx.lifecycle.LiveData viewModelOfferIcon2Data = null;
                if (viewModel != null) {
                    // read viewModel.offerIcon2
                    viewModelOfferIcon2Data = viewModel.getOfferIcon2();
                }
                updateLiveDataRegistration(6, viewModelOfferIcon2Data);


                if (viewModelOfferIcon2Data != null) {
                    // read the current value of viewModel.offerIcon2
                    viewModelOfferIcon2 = (java.lang.String) viewModelOfferIcon2Data.getValue();
                }
            }
            // Slot 7 tracks highlighted. Its value only controls the visibility of footerText.
            if (((dirtyFlags & 0x1880L) != 0L)) {
                androidx.lifecycle.LiveData viewModelHighlightedData = null;
                if (viewModel != null) {
                    // read viewModel.highlighted
                    viewModelHighlightedData = viewModel.getHighlighted();
                }
                updateLiveDataRegistration(7, viewModelHighlightedData);


                if (viewModelHighlightedData != null) {
                    // read the current value of viewModel.highlighted
                    viewModelHighlighted = (java.lang.Boolean) viewModelHighlightedData.getValue();
                }


                // The same null-to-false rule applies to highlighted.
                androidxDatabindingViewDataBindingSafeUnboxViewModelHighlighted = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHighlighted);
            }
            // The click handler depends only on the model, so this block ignores the eleven
            // property bits and runs only on 0x800 or 0x1000.
            if (((dirtyFlags & 0x1800L) != 0L)) {

                // With a null model the handler is not touched and the click variable stays null,
                // so the row's listener is set to null below.
                if (viewModel != null) {
                    // the click handler is created once and reused
                    ItemClickHandler viewModelClickHandler = this.mClickListener;
                    if (viewModelClickHandler == null) {
                        viewModelClickHandler = new ItemClickHandler();
                        this.mClickListener = viewModelClickHandler;
                    }
                    // One handler object is kept across model changes; only its model reference is
                    // swapped.
                    androidxDatabindingViewDataBindingSafeUnboxViewModelHighlightedViewModelClickHandlerWithViewModelViewModel = viewModelClickHandler.setValue(viewModel);
                }
            }
            if (((dirtyFlags & 0x1900L) != 0L)) {
                androidx.lifecycle.LiveData viewModelDescriptionData = null;
                if (viewModel != null) {
                    // read viewModel.description
                    viewModelDescriptionData = viewModel.getDescription();
                }
                // description is cast to Spanned rather than String. The styled value goes to
                // titleText as it is.
                updateLiveDataRegistration(8, viewModelDescriptionData);


                if (viewModelDescriptionData != null) {
                    // read the current value of viewModel.description
                    viewModelDescription = (Spanned) viewModelDescriptionData.getValue();
                }
            }
            // 0x1a00 is the price bit 0x200 plus the model and refresh bits. The price feeds two
            // views below.
            if (((dirtyFlags & 0x1a00L) != 0L)) {
                androidx.lifecycle.LiveData viewModelPriceData = null;
                if (viewModel != null) {
                    // read viewModel.price
                    viewModelPriceData = viewModel.getPrice();
                }
                updateLiveDataRegistration(9, viewModelPriceData);


                if (viewModelPriceData != null) {
                    // read the current value of viewModel.price
                    viewModelPrice = (Spannable) viewModelPriceData.getValue();
                }
            }
            // 0x1c00 is the headerTitle bit 0x400 plus the model and refresh bits.
            if (((dirtyFlags & 0x1c00L) != 0L)) {
                androidx.lifecycle.LiveData viewModelHeaderTitleData = null;
                if (viewModel != null) {
                    // read viewModel.headerTitle
                    viewModelHeaderTitleData = viewModel.getHeaderTitle();
                }
                updateLiveDataRegistration(10, viewModelHeaderTitleData);


                if (viewModelHeaderTitleData != null) {
                    // read the current value of viewModel.headerTitle
                    viewModelHeaderTitle = (java.lang.String) viewModelHeaderTitleData.getValue();
                }
            }
        }

        // The click listener is rebound only after a model change or full refresh, never on a
        // property emission.
        if ((dirtyFlags & 0x1800L) != 0) {

            ViewBindingAdapters.setSafeClick(this.containerLayout, androidxDatabindingViewDataBindingSafeUnboxViewModelHighlightedViewModelClickHandlerWithViewModelViewModel);
        }
        // The same price Spannable goes to originalPriceView and to the inherited subtitleText, so
        // both always change together.
        if ((dirtyFlags & 0x1a00L) != 0) {

            TextViewBindingAdapter.setText(this.originalPriceView, viewModelPrice);
            TextViewBindingAdapter.setText(this.subtitleText, viewModelPrice);
        }
        // iconText and secondIconText fill titleView and subtitleView through the string adapter,
        // each on its own bit.
        if ((dirtyFlags & 0x1808L) != 0) {

            ViewBindingAdapters.setTextAndVisibilityString(this.titleView, viewModelIconText);
        }
        if ((dirtyFlags & 0x1810L) != 0) {

            ViewBindingAdapters.setTextAndVisibilityString(this.subtitleView, viewModelSecondIconText);
        }
        // Two adapters touch iconView in order: the image load first, then visibility based on the
        // same offerIcon string.
        if ((dirtyFlags & 0x1804L) != 0) {

            ViewBindingAdapters.loadImageUrlOrHide(this.iconView, viewModelOfferIcon);
            ViewBindingAdapters.setVisibilityIfNotEmptyString(this.iconView, viewModelOfferIcon);
        }
        // offerIcon1 (bit 0x1) fills discountView, and offerIcon2 (bit 0x40) fills descriptionView
        // just below.
        if ((dirtyFlags & 0x1801L) != 0) {

            ViewBindingAdapters.setTextAndVisibilityString(this.discountView, viewModelOfferIcon1);
        }
        if ((dirtyFlags & 0x1840L) != 0) {

            ViewBindingAdapters.setTextAndVisibilityString(this.descriptionView, viewModelOfferIcon2);
        }
        // badgeLayout visibility follows hasRetailPrice. A null value is bound as the false
        // produced by safeUnbox.
        if ((dirtyFlags & 0x1820L) != 0) {

            ViewBindingAdapters.setVisibilityFromBool(this.badgeLayout, androidxDatabindingViewDataBindingSafeUnboxViewModelHasRetailPrice);
        }
        // The description (bit 0x100) goes to the inherited titleText, not to titleView.
        if ((dirtyFlags & 0x1900L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, viewModelDescription);
        }
        // retailPrice is a Spannable, so it uses setTextAndVisibility rather than the string
        // adapter used for the other text fields.
        if ((dirtyFlags & 0x1802L) != 0) {

            ViewBindingAdapters.setTextAndVisibility(this.strikePriceText, viewModelRetailPrice);
        }
        // footerText takes its text from headerTitle and its visibility from highlighted, so the
        // two can refresh on separate passes.
        if ((dirtyFlags & 0x1c00L) != 0) {

            TextViewBindingAdapter.setText(this.footerText, viewModelHeaderTitle);
        }
        // Example: highlighted emits null and slot 7 sets 0x80. Only the 0x1880 read and this
        // block run, so footerText visibility is set from false while its text stays as it was.
        if ((dirtyFlags & 0x1880L) != 0) {

            ViewBindingAdapters.setVisibilityFromBool(this.footerText, androidxDatabindingViewDataBindingSafeUnboxViewModelHighlighted);
        }
    }

    // callback impls
    public static class ItemClickHandler implements android.view.View.OnClickListener {
        /**
         * Holds the model from the latest setValue call. One instance is reused for the life of
         * the binding.
         */
        private ProductItemViewModel viewModel;

        public ItemClickHandler setValue(ProductItemViewModel viewModel) {
            this.viewModel = viewModel;
            // Null in, null out: a cleared model removes the row's click listener rather than
            // installing one with no model to call.
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            // Forwards the clicked view to the model's onProductClick.
            this.viewModel.onProductClick(view);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.offerIcon1
        flag 1 (0x2L): viewModel.retailPrice
        flag 2 (0x4L): viewModel.offerIcon
        flag 3 (0x8L): viewModel.iconText
        flag 4 (0x10L): viewModel.secondIconText
        flag 5 (0x20L): viewModel.hasRetailPrice
        flag 6 (0x40L): viewModel.offerIcon2
        flag 7 (0x80L): viewModel.highlighted
        flag 8 (0x100L): viewModel.description
        flag 9 (0x200L): viewModel.price
        flag 10 (0x400L): viewModel.headerTitle
        flag 11 (0x800L): viewModel
        flag 12 (0x1000L): null
    flag mapping end*/
}
