/*
 * Binds a So1CrpExclusiveOfferViewModel to an offer-detail layout; its header, footer, labels and
 * guidelines are passed to PlanDetailsBinding. Nine LiveData values are observed under local field
 * ids 0–8, and each change sets one low bit of mDirtyFlags; setViewModel sets 0x200 and
 * invalidateAll sets 0x400. executeBindings takes a copy of the bits, reads the affected values,
 * and adds branch bits to that local copy. Those branch bits decide whether the WebView shows the
 * offer's long name or the view model's long name. Two click listeners are cached per binding and
 * rebound to each view model.
 */
package app.ui.binding;

import android.text.Spannable;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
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
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import html.HtmlBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.adapters.ViewBindingAdapters;
import app.offers.so1.So1CrpExclusiveOfferViewModel;
import app.resources2.ResourceIds;
import my.com.selmezo.hotlink.model.PostpaidSO1;

public class PostpaidOfferDetailBinding extends PlanDetailsBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final WebView mWebView;
    private final ProgressBar mProgressBar;
    private final ConstraintLayout mRootLayout;
    /**
     * Both listeners are created on the first rebind that has a non-null view model, then reused.
     */
    private OfferClickListener mOfferClickListener;
    private OfferInfoClickListener mOfferInfoClickListener;
    /**
     * Bits 0x1 to 0x100 each stand for one observed LiveData, in local field id order: 0x1 is id 0
     * and 0x100 is id 8. Bit 0x200 is the view model and 0x400 a full refresh. Bits 0x800–0x4000
     * are only ever set on executeBindings' local copy. The starting -1 is replaced by
     * invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    public PostpaidOfferDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    private PostpaidOfferDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 is the number of local field ids, one per LiveData registration. The casts hand
        // the shared views from the 24-slot array to the base class in the order its constructor
        // takes them.
        super(bindingComponent, root, 9,
                (ImageButton) bindings[1],
                (Button) bindings[10],
                (ConstraintLayout) bindings[12],
                (Guideline) bindings[16],
                (Guideline) bindings[15],
                (ImageView) bindings[2],
                (ConstraintLayout) bindings[23],
                (NestedScrollView) bindings[14],
                (TextView) bindings[13],
                (TextView) bindings[18],
                (TextView) bindings[8],
                (TextView) bindings[22],
                (TextView) bindings[21],
                (TextView) bindings[19],
                (TextView) bindings[5],
                (TextView) bindings[7],
                (TextView) bindings[3],
                (TextView) bindings[6],
                (TextView) bindings[4],
                (View) bindings[17],
                (View) bindings[20]);
        this.closeButton.setTag(null);
        this.actionButton.setTag(null);
        this.iconView.setTag(null);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mProgressBar = (ProgressBar) bindings[11];
        this.mProgressBar.setTag(null);
        this.mWebView = (WebView) bindings[9];
        this.mWebView.setTag(null);
        this.dateText.setTag(null);
        this.discountText.setTag(null);
        this.totalText.setTag(null);
        this.footnoteText.setTag(null);
        this.subtotalText.setTag(null);
        this.buttonLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Each onChange handler sets the bit for its local field id when fieldId is 0, the LiveData
     * value-change case. Any other fieldId returns false and schedules nothing.
     */
    private boolean onChangeTitle(@NonNull LiveData localMutableLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSubtitle(@NonNull LiveData localMutableLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDescription(@NonNull LiveData localMutableLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIconResource(@NonNull LiveData localMutableLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRebateText(@NonNull LiveData localMutableLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAltText(@NonNull LiveData localMutableLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCaption(@NonNull LiveData localMutableLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFooter(@NonNull LiveData localMutableLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBody(@NonNull LiveData localMutableLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field id to bit: 0 shortName 0x1, 1 longName 0x2, 2 strikethroughPrice 0x4, 3
        // savings 0x8, 4 rebateDescription 0x10, 5 offerLongName 0x20, 6 ratePlanName 0x40, 7
        // campaignBanner 0x80, 8 priceText 0x100. These match the updateLiveDataRegistration calls
        // in executeBindings.
        switch (localFieldId) {
            case 0:
                return onChangeTitle((LiveData) object, fieldId);
            case 1:
                return onChangeSubtitle((LiveData) object, fieldId);
            case 2:
                return onChangeDescription((LiveData) object, fieldId);
            case 3:
                return onChangeIconResource((LiveData) object, fieldId);
            case 4:
                return onChangeRebateText((LiveData) object, fieldId);
            case 5:
                return onChangeAltText((LiveData) object, fieldId);
            case 6:
                return onChangeCaption((LiveData) object, fieldId);
            case 7:
                return onChangeFooter((LiveData) object, fieldId);
            case 8:
                return onChangeBody((LiveData) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 12 is accepted; any other id returns false.
        if (12 == variableId) {
            setViewModel((So1CrpExclusiveOfferViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable So1CrpExclusiveOfferViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x200 is in every mask of executeBindings, so a new view model rereads every
            // value and rebinds both listeners.
            this.mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Take the flags and clear them under the lock, so a change arriving mid-pass sets a new
        // bit for a later pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        So1CrpExclusiveOfferViewModel viewModel = this.viewModel;
        PostpaidSO1.CynoRa offer = null;
        boolean hasOffer = false;
        String shortName = null;
        Spannable strikethroughPrice = null;
        int savings = 0;
        String rebateDescription = null;
        String ratePlanName = null;
        OfferInfoClickListener dismissClickListener = null;
        OfferClickListener detailsClickListener = null;
        String campaignBanner = null;
        Spannable priceText = null;

        // 0x7ff covers all eleven input bits, 0x1 through 0x400. If none is set, nothing is read.
        if ((dirtyFlags & 0x7ffL) != 0L) {

            // 0x622 is the view model, a full refresh, longName (0x2) or offerLongName (0x20). Any
            // of these re-decides which long name feeds the WebView.
            if ((dirtyFlags & 0x622L) != 0L) {

                if (viewModel != null) {
                    offer = viewModel.getOffer();
                }

                hasOffer = (offer != null);

                if ((dirtyFlags & 0x622L) != 0L) {
                    if (hasOffer) {
                        // 0x4000 records has-offer and 0x2000 no-offer, in the local copy only.
                        // They steer the PEGA test below and are never written back to
                        // mDirtyFlags.
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }

            }

            if ((dirtyFlags & 0x601L) != 0L) {
                MutableLiveData shortNameData = null;

                if (viewModel != null) {
                    shortNameData = viewModel.getShortName();
                }

                // Registering under id 0 routes later shortName changes to onFieldChange. A null
                // view model passes null and leaves nothing observed in that slot; the other
                // registrations below work the same way with their own ids.
                updateLiveDataRegistration(0, shortNameData);

                shortName = shortNameData != null ? (String) shortNameData.getValue() : null;
            }

            if ((dirtyFlags & 0x604L) != 0L) {
                MutableLiveData strikethroughPriceData = null;

                if (viewModel != null) {
                    strikethroughPriceData = viewModel.getStrikethroughPrice();
                }

                updateLiveDataRegistration(2, strikethroughPriceData);

                strikethroughPrice = strikethroughPriceData != null ? (Spannable) strikethroughPriceData.getValue() : null;
            }

            if ((dirtyFlags & 0x608L) != 0L) {
                MutableLiveData savingsData = null;

                if (viewModel != null) {
                    savingsData = viewModel.getSavings();
                }

                updateLiveDataRegistration(3, savingsData);

                Integer savingsValue = savingsData != null ? (Integer) savingsData.getValue() : null;
                // Null savings unboxes to 0.
                savings = ViewDataBinding.safeUnbox(savingsValue);
            }

            if ((dirtyFlags & 0x610L) != 0L) {
                MutableLiveData rebateDescriptionData = null;

                if (viewModel != null) {
                    rebateDescriptionData = viewModel.getRebateDescription();
                }

                updateLiveDataRegistration(4, rebateDescriptionData);

                rebateDescription = rebateDescriptionData != null ? (String) rebateDescriptionData.getValue() : null;
            }

            if ((dirtyFlags & 0x640L) != 0L) {
                MutableLiveData ratePlanNameData = null;

                if (viewModel != null) {
                    ratePlanNameData = viewModel.getRatePlanName();
                }

                updateLiveDataRegistration(6, ratePlanNameData);

                ratePlanName = ratePlanNameData != null ? (String) ratePlanNameData.getValue() : null;
            }

            // The listeners depend only on the view model, so only 0x200 or 0x400 rebinds them.
            if ((dirtyFlags & 0x600L) != 0L) {
                if (viewModel != null) {

                    OfferInfoClickListener viewModelOnDismissClickViewAndroid =
                            this.mOfferInfoClickListener;

                    if (viewModelOnDismissClickViewAndroid == null) {
                        viewModelOnDismissClickViewAndroid = new OfferInfoClickListener();
                        this.mOfferInfoClickListener = viewModelOnDismissClickViewAndroid;
                    }
                    // bindTo never sees null here, because the block needs a non-null view model.
                    // With no view model both locals stay null and the buttons' listeners are
                    // cleared below.
                    dismissClickListener = viewModelOnDismissClickViewAndroid.bindTo(viewModel);

                    OfferClickListener viewModelOnDetailsClickViewAndroid =
                            this.mOfferClickListener;

                    if (viewModelOnDetailsClickViewAndroid == null) {
                        viewModelOnDetailsClickViewAndroid = new OfferClickListener();
                        this.mOfferClickListener = viewModelOnDetailsClickViewAndroid;
                    }
                    detailsClickListener = viewModelOnDetailsClickViewAndroid.bindTo(viewModel);
                }

            }

            if ((dirtyFlags & 0x680L) != 0L) {
                MutableLiveData campaignBannerData = null;

                if (viewModel != null) {
                    campaignBannerData = viewModel.getCampaignBanner();
                }

                updateLiveDataRegistration(7, campaignBannerData);

                campaignBanner = campaignBannerData != null ? (String) campaignBannerData.getValue() : null;
            }

            if ((dirtyFlags & 0x700L) != 0L) {
                MutableLiveData priceTextData = null;

                if (viewModel != null) {
                    priceTextData = viewModel.getPriceText();
                }

                updateLiveDataRegistration(8, priceTextData);

                priceText = priceTextData != null ? (Spannable) priceTextData.getValue() : null;
            }

        }

        // isPEGA is asked only when the has-offer bit is set and offer is non-null. Because &&
        // binds before ?:, every other case yields false.
        boolean isPega = ((dirtyFlags & 0x4000L) != 0L) && (offer != null) ? offer.isPEGA() : false;

        // Turns the decision into bit 0x1000 (PEGA: use offerLongName) or bit 0x800 (use
        // longName). For example, a view model with a PEGA offer gives 0x200 | 0x4000, so isPega
        // is true and 0x1000 is set. A null offer gives 0x2000, so isPega is false and 0x800 is
        // set.
        if ((dirtyFlags & 0x622L) != 0L) {
            if (!hasOffer) {
                isPega = false;
            }

            if ((dirtyFlags & 0x622L) != 0L) {
                if (isPega) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
        } else {
            // When the branch was not re-decided, neither 0x800 nor 0x1000 is set. Neither long
            // name is then read and the WebView is left as it was.
            isPega = false;
        }

        String longName = null;
        // Only the long name of the chosen branch is read and registered in this pass; the other
        // keeps whatever registration it already had.
        if ((dirtyFlags & 0x800L) != 0L) {
            MutableLiveData longNameData = null;

            if (viewModel != null) {
                longNameData = viewModel.getLongName();
            }

            updateLiveDataRegistration(1, longNameData);

            longName = longNameData != null ? (String) longNameData.getValue() : null;
        }

        String offerLongName = null;
        if ((dirtyFlags & 0x1000L) != 0L) {
            MutableLiveData offerLongNameData = null;

            if (viewModel != null) {
                offerLongNameData = viewModel.getOfferLongName();
            }

            updateLiveDataRegistration(5, offerLongNameData);

            offerLongName = offerLongNameData != null ? (String) offerLongNameData.getValue() : null;
        }

        // PEGA offers show the offer's own long name, others the view model's long name
        String webContent = (dirtyFlags & 0x622L) != 0L ? (isPega ? offerLongName : longName) : null;

        if ((dirtyFlags & 0x600L) != 0L) {

            // With no view model both listeners are null, so the close button's listener is
            // cleared and setSafeClick receives null for the action button.
            this.closeButton.setOnClickListener(dismissClickListener);
            ViewBindingAdapters.setSafeClick(this.actionButton, detailsClickListener);
        }

        if ((dirtyFlags & 0x608L) != 0L) {

            // The same savings value drives both views. For example, 5 is passed as positive to
            // both the action button and the progress bar, and 0 as non-positive to both.
            ViewBindingAdapters.setVisibilityInvisibleIfPositive(this.actionButton, savings);
            ViewBindingAdapters.setVisibilityVisibleIfPositive(this.mProgressBar, savings);
        }

        if ((dirtyFlags & 0x680L) != 0L) {

            // The banner string is handed over as it is, null included.
            ViewBindingAdapters.loadImageUrlOrHide(this.iconView, campaignBanner);
        }

        if ((dirtyFlags & 0x622L) != 0L) {

            // Reached only when the branch was decided in this pass, so webContent is the chosen
            // long name; it can still be null if that LiveData holds no value.
            ViewBindingAdapters.loadHtmlContent(this.mWebView, webContent);
        }

        if ((dirtyFlags & 0x700L) != 0L) {

            // Both labels receive the same priceText Spannable.
            TextViewBindingAdapter.setText(this.dateText, priceText);
            TextViewBindingAdapter.setText(this.discountText, priceText);
        }

        if ((dirtyFlags & 0x601L) != 0L) {
            // shortName goes through the HTML adapter rather than plain text setting.
            HtmlBindingAdapter.setHtml(this.totalText, shortName);
        }

        if ((dirtyFlags & 0x640L) != 0L) {

            TextViewBindingAdapter.setText(this.footnoteText, ratePlanName);
        }

        if ((dirtyFlags & 0x610L) != 0L) {

            TextViewBindingAdapter.setText(this.subtotalText, rebateDescription);
            // Text and visibility both come from the same rebateDescription, null included.
            ViewBindingAdapters.setVisibilityIfNotEmptyString(this.subtotalText, rebateDescription);
        }

        if ((dirtyFlags & 0x604L) != 0L) {

            TextViewBindingAdapter.setText(this.buttonLabel, strikethroughPrice);
            ViewBindingAdapters.setVisibilityIfNotEmpty(this.buttonLabel, strikethroughPrice);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        // There are no included layouts, so only this binding's own bits count.
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x400 alone, which every mask in executeBindings contains.
            this.mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    /**
     * Forwards clicks to onDetailsClick on the bound view model. bindTo returns null for a null
     * model, so the result can go straight to a click setter.
     */
    public static class OfferClickListener implements View.OnClickListener {
        private So1CrpExclusiveOfferViewModel viewModel;

        @Override
        public void onClick(View view) {
            this.viewModel.onDetailsClick(view);
        }

        public OfferClickListener bindTo(So1CrpExclusiveOfferViewModel value) {
            this.viewModel = value;
            return (value == null) ? null : this;
        }
    }

    /**
     * Works the same way as OfferClickListener but forwards to onDismissClick; executeBindings
     * attaches it to the close button.
     */
    public static class OfferInfoClickListener implements View.OnClickListener {
        private So1CrpExclusiveOfferViewModel viewModel;

        @Override
        public void onClick(View view) {
            this.viewModel.onDismissClick(view);
        }

        public OfferInfoClickListener bindTo(So1CrpExclusiveOfferViewModel value) {
            this.viewModel = value;
            return (value == null) ? null : this;
        }
    }

    static {
        sIncludes = null;
        // Views that have an id but no binding expression go to slots 12–23 of the 24-slot array.
        // This block runs during class initialization, which completes before the first
        // constructor call, so mapBindings never sees these fields unset.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.headerLayout, 12);
        sViewsWithIds.put(ResourceIds.headerTitle, 13);
        sViewsWithIds.put(ResourceIds.scrollView, 14);
        sViewsWithIds.put(ResourceIds.guidelineEnd, 15);
        sViewsWithIds.put(ResourceIds.guidelineStart, 16);
        sViewsWithIds.put(ResourceIds.topDivider, 17);
        sViewsWithIds.put(ResourceIds.dateLabel, 18);
        sViewsWithIds.put(ResourceIds.priceLabel, 19);
        sViewsWithIds.put(ResourceIds.bottomDivider, 20);
        sViewsWithIds.put(ResourceIds.discountLabel, 21);
        sViewsWithIds.put(ResourceIds.totalLabel, 22);
        sViewsWithIds.put(ResourceIds.footerLayout, 23);
    }
}
