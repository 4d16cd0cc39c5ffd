/*
 * Binds an offer row to an ItemViewModel: eleven LiveData sources, a resource id and a click
 * listener feed the text, visibility, image and background of its views. Each LiveData owns one
 * dirty bit, set in onFieldChange when it emits, while setItem and invalidateAll set two shared
 * bits. executeBindings snapshots and clears the bits under the lock. For each source whose own
 * bit or a shared bit is set, it re-registers the LiveData, reads its value and writes it to the
 * matching views, leaving the rest untouched.
 */
package app.ui.binding;

import android.text.Spannable;
import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;

import app.binding.adapters.ViewBindingAdapters;
import app.R;
import html.HtmlBindingAdapter;
import my.com.selmezo.maxishotlinkui.util.ObliqueStrikeTextView;
import app.shop.ItemViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;
public class OfferItemBinding extends PriceBinding {

    private static final IncludedLayouts sIncludes = null;

    /**
     * Views that carry an id but no binding expression. R.id.content_layout lands in slot 14 and
     * R.id.container_layout in slot 15 of the mapped array, and both go straight to the
     * superclass.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.content_layout, 14);
        sViewsWithIds.put(R.id.container_layout, 15);
    }

    // views
    private final LinearLayout mboundView0;
    private final LinearLayout mboundView11;
    private final TextView mboundView12;
    private final TextView mboundView2;
    private final ImageView mboundView3;
    private final TextView mboundView7;
    // variables
    private OfferItemBinding.ItemClickListener mItemClickListener;
    /**
     * Bit layout: 0x1 through 0x400 belong to local fields 0 to 10, with field n setting bit 1<<n;
     * 0x800 marks a new item and 0x1000 a full invalidate. Starting at -1 keeps everything pending
     * until the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public OfferItemBinding(DataBindingComponent bindingComponent, View rootView) {
        // Sixteen slots cover the bound views at 0 to 13 plus the two id-only layouts at 14 and
        // 15.
        this(bindingComponent, rootView, mapBindings(bindingComponent, rootView, 16, sIncludes, sViewsWithIds));
    }

    private OfferItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 11 matches the LiveData ids 0 to 10 used in executeBindings; the views passed
        // here become the superclass's named fields.
        super(bindingComponent, root, 11
                , (RelativeLayout) bindings[15]
                , (TextView) bindings[8]
                , (TextView) bindings[9]
                , (ObliqueStrikeTextView) bindings[13]
                , (RelativeLayout) bindings[1]
                , (TextView) bindings[10]
                , (LinearLayout) bindings[14]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        // mapBindings finds the bound views by their tags, which are cleared once each view is
        // held.
        this.mboundView0.setTag(null);
        this.mboundView11 = (LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.nameView.setTag(null);
        this.originalPriceView.setTag(null);
        this.strikePriceView.setTag(null);
        this.priceLayout.setTag(null);
        this.discountView.setTag(null);
        this.infoView.setTag(null);
        this.captionView.setTag(null);
        this.footerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1000 alone lies inside every mask in executeBindings, so a full invalidate
            // refreshes every view.
            mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    /**
     * Each onChange method sets its bit only for fieldId 0, a change of the LiveData value, and
     * returns true; other ids leave the flags alone and return false. The switch in onFieldChange,
     * not the method order, decides which bit a field owns.
     */
    private boolean onChangeEnabled(MutableLiveData Enabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeExpiry(MutableLiveData Expiry, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTitle(MutableLiveData Title, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFooter(MutableLiveData Footer, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeOldPrice(MutableLiveData OldPrice, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDiscount(MutableLiveData Discount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePrice(MutableLiveData Price, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSubtitle(MutableLiveData Subtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBadge(MutableLiveData Badge, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeStatus(MutableLiveData Status, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeImage(MutableLiveData Image, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case number equals the id each LiveData is registered under in executeBindings, so
        // case n sets bit 1<<n; unknown ids return false.
        switch (localFieldId) {
            case 0:
                return onChangeTitle((MutableLiveData) object, fieldId);
            case 1:
                return onChangeSubtitle((MutableLiveData) object, fieldId);
            case 2:
                return onChangePrice((MutableLiveData) object, fieldId);
            case 3:
                return onChangeOldPrice((MutableLiveData) object, fieldId);
            case 4:
                return onChangeDiscount((MutableLiveData) object, fieldId);
            case 5:
                return onChangeBadge((MutableLiveData) object, fieldId);
            case 6:
                return onChangeImage((MutableLiveData) object, fieldId);
            case 7:
                return onChangeStatus((MutableLiveData) object, fieldId);
            case 8:
                return onChangeExpiry((MutableLiveData) object, fieldId);
            case 9:
                return onChangeFooter((MutableLiveData) object, fieldId);
            case 10:
                return onChangeEnabled((MutableLiveData) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 12 is the only variable id this layout takes; other ids return false.
        if (12 == variableId) {
            setItem((ItemViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setItem(ItemViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x800 is in every mask, so a new item re-reads all eleven LiveData and rebuilds the
            // click listener and the icon resource.
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // variables
        final ItemViewModel viewModel = this.viewModel;
        String stateExpiry = null;
        String stateFooter = null;
        int badgeBackground = 0;
        String imageUrl = null;
        Spannable stateTotalValue = null;
        SpannableString stateDiscount = null;
        boolean enabled = false;
        Spannable stateValue = null;
        Spannable stateValue1 = null;
        Spannable stateOff = null;
        String year = null;
        Spannable year1 = null;
        OfferItemBinding.ItemClickListener itemClickListener = null;

        // 0x1fff covers all thirteen bits; every write mask at the end is a subset, so with
        // nothing pending neither reads nor writes happen.
        if ((dirtyFlags & 0x1fffL) != 0) {
            // Each block tests its source's own bit together with 0x800 and 0x1000. Here 0x1801 is
            // field 0's bit 0x1 plus the two shared bits, and the write block for the same view
            // uses the same mask.
            if ((dirtyFlags & 0x1801L) != 0) {
                LiveData __item_Subtitle = null;
                if (viewModel != null) {
                    __item_Subtitle = viewModel.getOfferIconLiveData();
                }
                updateLiveDataRegistration(0, __item_Subtitle);

                if (__item_Subtitle != null) {
                    // The value must be a String or null, or the cast fails; null stays in
                    // stateExpiry and is still written to footerView.
                    stateExpiry = (String) __item_Subtitle.getValue();
                }
            }
            // The listener and the icon resource have no LiveData behind them, so they change only
            // when a new item is set or all bindings are invalidated; getIconRes is read again
            // only then.
            if ((dirtyFlags & 0x1800L) != 0) {
                if (viewModel != null) {
                    // Created once and reused; setValue repoints it at the current model and
                    // yields null when there is none.
                    itemClickListener = (mItemClickListener == null) ? (mItemClickListener = new ItemClickListener()) : mItemClickListener;
                    itemClickListener = itemClickListener.setValue(viewModel);
                    // With no model, badgeBackground stays 0.
                    badgeBackground = viewModel.getIconRes();
                }
            }
            if ((dirtyFlags & 0x1802L) != 0) {
                LiveData __Price_Value = null;
                if (viewModel != null) {
                    __Price_Value = viewModel.getProductRetailPriceLiveData();
                }
                updateLiveDataRegistration(1, __Price_Value);

                if (__Price_Value != null) {
                    stateTotalValue = (Spannable) __Price_Value.getValue();
                }
            }
            if ((dirtyFlags & 0x1804L) != 0) {
                LiveData __Image_Subtitle = null;
                if (viewModel != null) {
                    __Image_Subtitle = viewModel.getProductIconLiveData();
                }
                // This URL drives two views: the image and visibility of mboundView3 and the
                // visibility of mboundView2.
                updateLiveDataRegistration(2, __Image_Subtitle);

                if (__Image_Subtitle != null) {
                    imageUrl = (String) __Image_Subtitle.getValue();
                }
            }
            if ((dirtyFlags & 0x1808L) != 0) {
                LiveData __item_Image = null;
                if (viewModel != null) {
                    __item_Image = viewModel.getOfferIcon2LiveData();
                }
                updateLiveDataRegistration(3, __item_Image);

                if (__item_Image != null) {
                    stateFooter = (String) __item_Image.getValue();
                }
            }
            if ((dirtyFlags & 0x1810L) != 0) {
                LiveData __item_OldPrice = null;
                if (viewModel != null) {
                    __item_OldPrice = viewModel.getCynoRaPriceLiveData();
                }
                updateLiveDataRegistration(4, __item_OldPrice);

                if (__item_OldPrice != null) {
                    stateOff = (Spannable) __item_OldPrice.getValue();
                }
            }
            if ((dirtyFlags & 0x1820L) != 0) {
                LiveData __item_Discount = null;
                if (viewModel != null) {
                    __item_Discount = viewModel.getProductIconTextLiveData();
                }
                updateLiveDataRegistration(5, __item_Discount);

                if (__item_Discount != null) {
                    // This source must hold a SpannableString, not just any Spannable, or the cast
                    // fails.
                    stateDiscount = (SpannableString) __item_Discount.getValue();
                }
            }
            if ((dirtyFlags & 0x1840L) != 0) {
                LiveData __PossibleSavings_Value = null;
                if (viewModel != null) {
                    __PossibleSavings_Value = viewModel.getCynoRaDescriptionLiveData();
                }
                updateLiveDataRegistration(6, __PossibleSavings_Value);

                if (__PossibleSavings_Value != null) {
                    stateValue1 = (Spannable) __PossibleSavings_Value.getValue();
                }
            }
            if ((dirtyFlags & 0x1880L) != 0) {
                LiveData __item_Price = null;
                if (viewModel != null) {
                    __item_Price = viewModel.getProductDescriptionLiveData();
                }
                updateLiveDataRegistration(7, __item_Price);

                if (__item_Price != null) {
                    stateValue = (Spannable) __item_Price.getValue();
                }
            }
            if ((dirtyFlags & 0x1900L) != 0) {
                LiveData __FullTerms_Subtitle = null;
                if (viewModel != null) {
                    __FullTerms_Subtitle = viewModel.getCynoRaTextLiveData();
                }
                updateLiveDataRegistration(8, __FullTerms_Subtitle);

                if (__FullTerms_Subtitle != null) {
                    year = (String) __FullTerms_Subtitle.getValue();
                }
            }
            if ((dirtyFlags & 0x1a00L) != 0) {
                LiveData __Price_Image = null;
                if (viewModel != null) {
                    __Price_Image = viewModel.getProductPriceLiveData();
                }
                updateLiveDataRegistration(9, __Price_Image);

                if (__Price_Image != null) {
                    year1 = (Spannable) __Price_Image.getValue();
                }
            }
            if ((dirtyFlags & 0x1c00L) != 0) {
                LiveData __item_Enabled = null;
                if (viewModel != null) {
                    __item_Enabled = viewModel.isDiscountLiveData();
                }
                updateLiveDataRegistration(10, __item_Enabled);

                // A missing LiveData or a null value unboxes to false.
                enabled = ViewDataBinding.safeUnbox(__item_Enabled != null ? (Boolean) __item_Enabled.getValue() : null);
            }
        }
        // Writes use the same masks as the reads, so a view is set only when its source was
        // re-read; with no model, each value stays null, 0 or false and is still written.
        if ((dirtyFlags & 0x1800L) != 0) {
            ViewBindingAdapters.setSafeClick(this.mboundView0, itemClickListener);
            // HtmlBindingAdapter.setIconRes receives 0 when there is no model.
            HtmlBindingAdapter.setIconRes(this.priceLayout, badgeBackground);
        }
        if ((dirtyFlags & 0x1c00L) != 0) {
            ViewBindingAdapters.setVisibilityFromBool(this.mboundView11, enabled);
        }
        if ((dirtyFlags & 0x1a00L) != 0) {
            // One read of the product price feeds both mboundView12 and originalPriceView.
            TextViewBindingAdapter.setText(this.mboundView12, year1);
            ViewBindingAdapters.setTextAndVisibility(this.originalPriceView, year1);
        }
        if ((dirtyFlags & 0x1820L) != 0) {
            // mboundView2 has two independent writers: its text follows field 5 here, and its
            // visibility follows field 2 below. Example: when only the product icon emits, bit 0x4
            // fails 0x1820 but passes 0x1804, so the text is kept while the visibility and the
            // image change.
            TextViewBindingAdapter.setText(this.mboundView2, stateDiscount);
        }
        if ((dirtyFlags & 0x1804L) != 0) {
            ViewBindingAdapters.setVisibilityGoneIfEmpty(this.mboundView2, imageUrl);
            // Both calls on mboundView3 receive the same URL, so image loading and visibility stay
            // in step.
            ViewBindingAdapters.loadImageUrlOrHide(this.mboundView3, imageUrl);
            ViewBindingAdapters.setVisibilityIfNotEmptyString(this.mboundView3, imageUrl);
        }
        if ((dirtyFlags & 0x1808L) != 0) {
            ViewBindingAdapters.setTextAndVisibilityString(this.mboundView7, stateFooter);
        }
        if ((dirtyFlags & 0x1880L) != 0) {
            ViewBindingAdapters.setTextAndVisibility(this.nameView, stateValue);
        }
        if ((dirtyFlags & 0x1802L) != 0) {
            ViewBindingAdapters.setTextAndVisibility(this.strikePriceView, stateTotalValue);
        }
        if ((dirtyFlags & 0x1810L) != 0) {
            ViewBindingAdapters.setTextAndVisibility(this.discountView, stateOff);
        }
        if ((dirtyFlags & 0x1900L) != 0) {
            ViewBindingAdapters.setTextAndVisibilityString(this.infoView, year);
        }
        if ((dirtyFlags & 0x1840L) != 0) {
            ViewBindingAdapters.setTextAndVisibility(this.captionView, stateValue1);
        }
        if ((dirtyFlags & 0x1801L) != 0) {
            ViewBindingAdapters.setTextAndVisibilityString(this.footerView, stateExpiry);
        }
    }

    /**
     * Forwards clicks on the row to onItemClick of the held model; it is installed on mboundView0
     * through setSafeClick.
     */
    public static class ItemClickListener implements View.OnClickListener {
        private ItemViewModel value;

        @Override
        public void onClick(View arg0) {
            value.onItemClick(arg0);
        }

        public OfferItemBinding.ItemClickListener setValue(ItemViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
}
