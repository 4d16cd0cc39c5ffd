/*
 * Binds a pass or plan summary layout to a PassDetailViewModel. Twelve LiveData values (offer
 * icons, prices, amount, description, icon image and text, tint, progress, divider flag, category)
 * feed text, image, visibility, tint and click state on about a dozen views. Each LiveData change
 * sets bit 1 << slot in dirtyFlags through onFieldChange, setViewModel sets 0x1000 and
 * invalidateAll sets 0x2000. executeBindings clears the flags under the lock, reads and
 * re-registers only the LiveData whose bit or the 0x3000 pair is set, then pushes each value to
 * its views through the binding adapters.
 */
package app.ui.binding;

import android.text.Spannable;
import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import my.com.selmezo.maxishotlinkui.util.ObliqueStrikeTextView;

import app.binding.adapters.ViewBindingAdapters;
import html.HtmlBindingAdapter;
import app.internet.passes.PassDetailViewModel;
import app.resources2.ResourceIds;

public class PlanSummaryBinding extends PlanDetailBinding {


    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The price_layout and btn_layout ids map to slots 13 and 14, so those two views are found by
     * id rather than by a binding tag and land at the end of the 15-slot array.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ResourceIds.price_layout, 13);
        sViewsWithIds.put(ResourceIds.btn_layout, 14);
    }

    // views
    private final LinearLayout rootLayout4;
    private final TextView titleText3;
    private final TextView subtitleText3;
    private final ImageView iconView2;
    private final TextView priceText2;
    private final ProgressBar progressBar;
    // values
    private long dirtyFlags = -1L;
    //listener
    private ViewClickListener clickListener;


    public PlanSummaryBinding(DataBindingComponent bindingComponent, View root) {
        // 15 slots: 0 to 12 come from binding tags and 13 to 14 from the id map above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private PlanSummaryBinding(DataBindingComponent bindingComponent, View root,
                               Object[] bindings) {

        // The 12 observable fields match localFieldId 0 to 11 in onFieldChange. The two views
        // found by id, slots 14 and 13, go to the superclass together with seven tagged slots.
        super(bindingComponent, root, 12,
                (RelativeLayout) bindings[14],
                (TextView) bindings[7],
                (LinearLayout) bindings[0],
                (TextView) bindings[9],
                (ObliqueStrikeTextView) bindings[12],
                (RelativeLayout) bindings[2],
                (TextView) bindings[5],
                (LinearLayout) bindings[13],
                (TextView) bindings[1]);

        // bind
        this.rootLayout4 = (LinearLayout) bindings[10];
        // Slots 10, 11, 3, 4, 6 and 8 are held in this class's own fields because the superclass
        // constructor does not take them.
        this.rootLayout4.setTag(null);
        this.titleText3 = (TextView) bindings[11];
        this.titleText3.setTag(null);
        this.subtitleText3 = (TextView) bindings[3];
        this.subtitleText3.setTag(null);
        this.iconView2 = (ImageView) bindings[4];
        this.iconView2.setTag(null);
        this.priceText2 = (TextView) bindings[6];
        this.priceText2.setTag(null);
        this.progressBar = (ProgressBar) bindings[8];
        this.progressBar.setTag(null);
        this.priceText.setTag(null);
        this.priceLayout.setTag(null);
        this.footerText.setTag(null);
        this.oldPriceText.setTag(null);
        this.discountLayout.setTag(null);
        this.discountText.setTag(null);
        this.titleText.setTag(null);


        setRootTag(root);

        // invalidateAll sets 0x2000 and schedules the first pass, so every view is written once at
        // creation.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2000 lies inside 0x3000 and so inside every refresh mask. This one bit, assigned
            // rather than ORed, rebinds every view.
            dirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots: 0 offer icon, 1 retail price text, 2 icon image, 3 has-retail-price, 4 tint, 5
        // secondary offer icon, 6 progress, 7 show divider, 8 description, 9 amount text, 10
        // category, 11 icon spannable. Slot n sets bit 1 << n, for example 11 gives 0x800. Unknown
        // slots return false.
        switch (localFieldId) {
            case 0:
                return onChangeFlag1((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1:
                return onChangeFlag2((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 2:
                return onChangeFlag4((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 3:
                return onChangeFlag8((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 4:
                return onChangeFlag10((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 5:
                return onChangeFlag20((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 6:
                return onChangeFlag40((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 7:
                return onChangeFlag80((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 8:
                return onChangeFlag100((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 9:
                return onChangeFlag200((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 10:
                return onChangeFlag400((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 11:
                return onChangeFlag800((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeFlag1(androidx.lifecycle.MutableLiveData flag1, int fieldId) {
        // LiveData changes arrive with field id 0. Any other id is ignored, which applies to all
        // twelve handlers below.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFlag2(androidx.lifecycle.MutableLiveData flags2, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFlag4(androidx.lifecycle.MutableLiveData flags4, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFlag8(androidx.lifecycle.MutableLiveData flag8, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFlag10(androidx.lifecycle.MutableLiveData flag10, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFlag20(androidx.lifecycle.MutableLiveData flag20, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFlag40(androidx.lifecycle.MutableLiveData flag40, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFlag80(androidx.lifecycle.MutableLiveData flag80, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFlag100(androidx.lifecycle.MutableLiveData flag100, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFlag200(androidx.lifecycle.MutableLiveData flag200, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFlag400(androidx.lifecycle.MutableLiveData flag400, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFlag800(androidx.lifecycle.MutableLiveData flag800, int fieldId) {
        // 0x800 is the highest LiveData bit, which leaves 0x1000 for setViewModel and 0x2000 for
        // invalidateAll.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {

        // Only variable id 12 is applied, and it must be a PassDetailViewModel or the cast fails.
        // Other ids return false.
        if (12 == variableId) {
            setViewModel((PassDetailViewModel) value);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setViewModel(PassDetailViewModel viewModel) {
        // Bit 0x1000 makes the next pass fetch and register all twelve LiveData from the new model
        // and rebuild the click listener.
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The snapshot is taken and zeroed under the lock, so changes flagged during this pass set
        // new bits for the next one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        //initiate values
        androidx.lifecycle.LiveData viewModelDiscount = null;
        String viewModelDiscountString = null;
        androidx.lifecycle.LiveData viewModelPrice = null;
        Spannable viewModelRetailS = null;
        androidx.lifecycle.LiveData viewModelIconPath = null;
        String viewModelIconPathString = null;
        androidx.lifecycle.LiveData viewModelHasRetailPrice = null;
        boolean hasRetailPrice = false;
        androidx.lifecycle.LiveData viewModelTint = null;
        int viewModelTintS = 0;
        androidx.lifecycle.LiveData viewModelSubtitle = null;
        String viewModelSubtitleString = null;
        androidx.lifecycle.LiveData viewModelProgress = null;
        int viewModelProgressS = 0;
        boolean isViewModelProgressZero = false;
        androidx.lifecycle.LiveData viewModelDividerVisible = null;
        boolean flag = false;
        ViewClickListener viewModelToViewClickListener = null;
        androidx.lifecycle.LiveData viewModelSpannable = null;
        Spannable viewModelS = null;
        androidx.lifecycle.LiveData viewModelAmountText = null;
        Spannable viewModelAmount = null;
        androidx.lifecycle.LiveData viewModelFooter = null;
        String viewModelFooterString = null;
        androidx.lifecycle.LiveData viewModelIconText = null;
        SpannableString viewModelIconSpannable = null;
        PassDetailViewModel viewModel = this.viewModel;

        // 0x3fff covers all fourteen bits, and each branch pairs one LiveData bit with 0x3000.
        // Example: only progress changed, so the flags are 0x40, only the two 0x3040 branches run,
        // and just the progress bar and priceLayout's clickable state are updated.
        if ((dirtyFlags & 0x3fffL) != 0) {

            if ((dirtyFlags & 0x3001L) != 0) {
                if (viewModel != null) {
                    viewModelDiscount = viewModel.getOfferIcon();
                }
                // Registering under a slot swaps out the LiveData watched there, so an old view
                // model's values stop triggering rebinds after setViewModel.
                updateLiveDataRegistration(0, viewModelDiscount);
                if (viewModelDiscount != null) {
                    viewModelDiscountString = (String) viewModelDiscount.getValue();
                }
            }

            if ((dirtyFlags & 0x3002L) != 0) {
                if (viewModel != null) {
                    viewModelPrice = viewModel.getRetailPriceText();
                }
                updateLiveDataRegistration(1, viewModelPrice);

                if (viewModelPrice != null) {
                    // The value is cast to Spannable; a LiveData holding another type throws
                    // ClassCastException here.
                    viewModelRetailS = (Spannable) viewModelPrice.getValue();
                }
            }

            if ((dirtyFlags & 0x3004L) != 0) {

                if (viewModel != null) {
                    viewModelIconPath = viewModel.getIconImage();
                }
                updateLiveDataRegistration(2, viewModelIconPath);
                if (viewModelIconPath != null) {
                    viewModelIconPathString = (String) viewModelIconPath.getValue();
                }
            }

            if ((dirtyFlags & 0x3008L) != 0) {

                if (viewModel != null) {
                    viewModelHasRetailPrice = viewModel.getHasRetailPrice();
                }
                updateLiveDataRegistration(3, viewModelHasRetailPrice);

                // A missing LiveData or a null value becomes false.
                hasRetailPrice = ViewDataBinding.safeUnbox(viewModelHasRetailPrice != null ? (Boolean) viewModelHasRetailPrice.getValue() : null);
            }


            if ((dirtyFlags & 0x3010L) != 0) {
                if (viewModel != null) {
                    viewModelTint = viewModel.getTint();
                }
                updateLiveDataRegistration(4, viewModelTint);
                // A missing or null tint becomes 0, and that 0 is passed on to setTint.
                viewModelTintS = ViewDataBinding.safeUnbox(viewModelTint != null ? (Integer) viewModelTint.getValue() : null);
            }

            if ((dirtyFlags & 0x3020L) != 0) {
                if (viewModel != null) {
                    viewModelSubtitle = viewModel.getSecondaryOfferIcon();

                }
                updateLiveDataRegistration(5, viewModelSubtitle);

                if (viewModelSubtitle != null) {
                    viewModelSubtitleString = (String) viewModelSubtitle.getValue();
                }
            }

            if ((dirtyFlags & 0x3040L) != 0) {

                if (viewModel != null) {
                    viewModelProgress = viewModel.getProgress();
                }
                updateLiveDataRegistration(6, viewModelProgress);

                // A missing or null progress becomes 0 and so counts as zero. Example: 0 makes
                // isViewModelProgressZero true, while 5 or -1 makes it false.
                viewModelProgressS = ViewDataBinding.safeUnbox(viewModelProgress != null ? (Integer) viewModelProgress.getValue() : null);
                isViewModelProgressZero = viewModelProgressS == 0;
            }

            if ((dirtyFlags & 0x3080L) != 0) {

                if (viewModel != null) {
                    viewModelDividerVisible = viewModel.getShowDivider();
                }
                updateLiveDataRegistration(7, viewModelDividerVisible);

                flag = ViewDataBinding.safeUnbox(viewModelDividerVisible != null ? (Boolean) viewModelDividerVisible.getValue() : null);
            }

            // The listener depends only on the view model itself, so it is rebuilt just for bits
            // 0x1000 or 0x2000.
            if ((dirtyFlags & 0x3000L) != 0) {
                if (viewModel != null) {
                    // One listener instance is reused and pointed at the current model. With a
                    // null model the local stays null.
                    if (clickListener == null) {
                        clickListener = new ViewClickListener();
                    }
                    viewModelToViewClickListener = clickListener
                            .withViewModel(viewModel);

                }
            }
            if ((dirtyFlags & 0x3100L) != 0) {
                if (viewModel != null) {
                    viewModelSpannable = viewModel.getDescription();
                }
                updateLiveDataRegistration(8, viewModelSpannable);
                if (viewModelSpannable != null) {

                    viewModelS = (Spannable) viewModelSpannable.getValue();
                }
            }

            if ((dirtyFlags & 0x3200L) != 0) {
                if (viewModel != null) {
                    viewModelAmountText = viewModel.getAmountText();
                }
                updateLiveDataRegistration(9, viewModelAmountText);
                if (viewModelAmountText != null) {
                    viewModelAmount = (Spannable) viewModelAmountText.getValue();
                }
            }

            if ((dirtyFlags & 0x3400L) != 0) {
                if (viewModel != null) {
                    viewModelFooter = viewModel.getCategory();
                }
                updateLiveDataRegistration(10, viewModelFooter);
                if (viewModelFooter != null) {
                    viewModelFooterString = (String) viewModelFooter.getValue();
                }
            }

            if ((dirtyFlags & 0x3800L) != 0) {
                if (viewModel != null) {
                    viewModelIconText = viewModel.getIconSpannable();
                }
                updateLiveDataRegistration(11, viewModelIconText);

                if (viewModelIconText != null) {
                    // This casts to SpannableString, narrower than the Spannable used for the
                    // other text values, so a different Spannable implementation fails here.
                    viewModelIconSpannable = (SpannableString) viewModelIconText.getValue();
                }
            }
        }
        // The amount goes to both titleText3 and footerText, so the two always show the same
        // value.
        if ((dirtyFlags & 0x3200L) != 0) {
            // amount text
            androidx.databinding.adapters.TextViewBindingAdapter.setText(titleText3, viewModelAmount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(footerText, viewModelAmount);
        }

        if ((dirtyFlags & 0x3800L) != 0) {
            // icon text
            androidx.databinding.adapters.TextViewBindingAdapter.setText(subtitleText3, viewModelIconSpannable);
        }

        if ((dirtyFlags & 0x3008L) != 0) {
            // retail price row visibility
            ViewBindingAdapters.setVisibilityFromBool(rootLayout4, hasRetailPrice);
        }
        // The icon path drives three calls on two views: subtitleText3's visibility and
        // iconView2's image and visibility. subtitleText3's text itself comes from the icon
        // spannable under 0x3800, so text and visibility refresh on different bits.
        if ((dirtyFlags & 0x3004L) != 0) {
            // icon text visibility
            ViewBindingAdapters.setVisibilityGoneIfEmpty(subtitleText3, viewModelIconPathString);

            // icon image
            ViewBindingAdapters.loadImageUrlOrHide(iconView2, viewModelIconPathString);
            ViewBindingAdapters.setVisibilityIfNotEmptyString(iconView2, viewModelIconPathString);
        }

        if ((dirtyFlags & 0x3020L) != 0) {
            // secondary offer icon text
            ViewBindingAdapters.setTextAndVisibilityString(priceText2, viewModelSubtitleString);
        }

        // Both calls use the same progress value, so visibility and clickability change together.
        if ((dirtyFlags & 0x3040L) != 0) {
            // set visibility
            ViewBindingAdapters.setVisibilityVisibleIfPositive(progressBar, viewModelProgressS);

            // clickable only while no progress is shown
            priceLayout.setClickable(isViewModelProgressZero);
        }

        if ((dirtyFlags & 0x3100L) != 0) {
            // description
            androidx.databinding.adapters.TextViewBindingAdapter.setText(priceText, viewModelS);
        }

        // This runs after the clickable update in the same pass. With a null view model the
        // listener passed is null.
        if ((dirtyFlags & 0x3000L) != 0) {
            // set click
            ViewBindingAdapters.setSafeClick(priceLayout, viewModelToViewClickListener);
        }

        if ((dirtyFlags & 0x3002L) != 0) {
            // retail price
            ViewBindingAdapters.setTextAndVisibility(oldPriceText, viewModelRetailS);
        }

        // The tint integer goes to discountLayout through HtmlBindingAdapter, not through the
        // view's own tint API.
        if ((dirtyFlags & 0x3010L) != 0) {
            // tint
            HtmlBindingAdapter.setTint(discountLayout, viewModelTintS);
        }

        if ((dirtyFlags & 0x3001L) != 0) {

            // offer icon text
            ViewBindingAdapters.setTextAndVisibilityString(discountText, viewModelDiscountString);
        }


        // titleText takes its text from the category (bit 0x400) but its visibility from the
        // divider flag below (bit 0x80), so either can change without the other.
        if ((dirtyFlags & 0x3400L) != 0) {
            // category
            androidx.databinding.adapters.TextViewBindingAdapter.setText(titleText, viewModelFooterString);
        }

        if ((dirtyFlags & 0x3080L) != 0) {
            // category visibility
            ViewBindingAdapters.setVisibilityFromBool(titleText, flag);
        }
    }

    /*
     * Listeners
     * */

    public static class ViewClickListener implements View.OnClickListener {

        private PassDetailViewModel viewModel;

        /**
         * For a null model this returns null instead of the listener, so the caller can pass the
         * result on directly to clear a click handler.
         */
        public ViewClickListener withViewModel(PassDetailViewModel viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null) ? null : this;
        }

        @Override
        public void onClick(View view) {
            // Forwards the click to onPassClick of the model last passed to withViewModel.
            viewModel.onPassClick(view);
        }
    }


}
