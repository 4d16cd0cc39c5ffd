/*
 * Binds one plan item from a PassItemViewModel: eleven LiveData values fill price, strike-through
 * price, badge, icon, caption, description and footer views, and a click on the root view goes to
 * the model's onSelectClicked. Observed slot n sets bit 1<<n in dirtyFlags (1 to 1024),
 * setViewModel sets 2048 and invalidateAll sets 4096. Six views are kept in this class and eight
 * are passed to the superclass constructor. executeBindings snapshots and clears the bits,
 * re-reads each value whose mask hits, and writes only the views that value feeds.
 */
package app.ui.binding;

import android.text.Spannable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;

import app.binding.adapters.ViewBindingAdapters;
import app.resources2.ResourceIds;
import app.ui.passes.PassItemViewModel;
import my.com.selmezo.maxishotlinkui.util.ObliqueStrikeTextView;
import html.HtmlBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
public class PlanPriceBinding extends PlanItemBinding {

    private static final IncludedLayouts includes = null;
    /**
     * Maps two layout ids to bindings indices 12 and 13, so mapBindings places those views there;
     * both are handed to the superclass constructor.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(ResourceIds.planInfoRow, 12);
        viewIds.put(ResourceIds.planLayout, 13);
    }

    private final LinearLayout root;
    private final TextView titleView2;
    private final TextView labelView;
    private final ImageView iconView;
    private final TextView captionView;
    private final LinearLayout visibilityRow;
    private PlanClickListener listener;
    /**
     * Bits 1 to 1024 follow slots 0 to 10, 2048 is a new model and 4096 a full invalidation; 6144
     * = 2048 + 4096 is part of every mask in executeBindings.
     */
    private long dirtyFlags = -1;

    public PlanPriceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 covers indices 0 to 13, including the two id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, includes, viewIds));
    }

    private PlanPriceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Eleven observed slots, one per LiveData read; bound indices 0, 3, 4, 6, 9 and 10 are not
        // passed up and are stored in this class's own fields below.
        super(bindingComponent, root, 11, (RelativeLayout) bindings[13], (TextView) bindings[7], (TextView) bindings[8], (ObliqueStrikeTextView) bindings[11], (RelativeLayout) bindings[2], (TextView) bindings[5], (LinearLayout) bindings[12], (TextView) bindings[1]);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.titleView2 = (TextView) bindings[10];
        this.titleView2.setTag(null);
        this.labelView = (TextView) bindings[3];
        this.labelView.setTag(null);
        this.iconView = (ImageView) bindings[4];
        this.iconView.setTag(null);
        this.captionView = (TextView) bindings[6];
        this.captionView.setTag(null);
        this.visibilityRow = (LinearLayout) bindings[9];
        this.visibilityRow.setTag(null);
        this.subtitleView.setTag(null);
        this.titleView.setTag(null);
        this.strikeText.setTag(null);
        this.badgeLayout.setTag(null);
        this.priceView.setTag(null);
        this.footerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int fieldId, Object object, int changeType) {
        // Slot n reaches the handler that sets bit 1<<n, whatever its name: slot 8 (getAmountText)
        // goes through onPriceChanged and sets 256, slot 10 (getOfferIcon2) through onNoteChanged
        // and sets 1024.
        switch (fieldId) {
            case 0:
                return onTitleChanged((MutableLiveData) object, changeType);
            case 1:
                return onSubtitleChanged((MutableLiveData) object, changeType);
            case 2:
                return onLabelChanged((MutableLiveData) object, changeType);
            case 3:
                return onVisibleChanged((MutableLiveData) object, changeType);
            case 4:
                return onColorChanged((MutableLiveData) object, changeType);
            case 5:
                return onCaptionChanged((MutableLiveData) object, changeType);
            case 6:
                return onEnabledChanged((MutableLiveData) object, changeType);
            case 7:
                return onStrikeTextChanged((MutableLiveData) object, changeType);
            case 8:
                return onPriceChanged((MutableLiveData) object, changeType);
            case 9:
                return onDescriptionChanged((MutableLiveData) object, changeType);
            case 10:
                return onNoteChanged((MutableLiveData) object, changeType);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Only variable id 12 is routed to setViewModel; other ids return false.
        if (12 != variableId) {
            return false;
        }
        setViewModel((PassItemViewModel) value);
        return true;
    }

    @Override
    public void setViewModel(@Nullable PassItemViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 2048 is in every read mask, so a new model moves all eleven registrations to its
            // LiveData and rebinds the click listener.
            dirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        String iconText;
        String priceIcon;
        Spannable retailPriceText;
        String footerText;
        Spannable strikePriceText;
        String iconImage;
        Spannable descriptionText;
        String offerIcon;
        PlanClickListener clickListener;
        int backgroundRes;
        boolean visible;
        boolean enabled;
        long dirty = 0;
        synchronized (this) {
            dirty = this.dirtyFlags;
            // Taking and clearing the bits in one locked step keeps changes that arrive mid-pass
            // for the next rebind.
            this.dirtyFlags = 0L;
        }
        PassItemViewModel model = this.viewModel;
        // 8191 is bits 1 through 4096 together; if none is set, the final else gives every local
        // its default and no view is written.
        if ((dirty & 8191) != 0) {
            // 6145 = 4096 + 2048 + 1. Each value is re-read only for a full invalidation, a new
            // model or its own slot's change; otherwise its else gives a default that is never
            // written, because the matching view write checks the same mask.
            if ((dirty & 6145) != 0) {
                LiveData<String> iconTextLd = model != null ? model.getIconText() : null;
                updateLiveDataRegistration(0, iconTextLd);
                iconText = iconTextLd != null ? iconTextLd.getValue() : null;
            } else {
                iconText = null;
            }
            if ((dirty & 6146) != 0) {
                LiveData<Spannable> strikeTextLd = model != null ? model.getRetailPriceText() : null;
                updateLiveDataRegistration(1, strikeTextLd);
                retailPriceText = strikeTextLd != null ? strikeTextLd.getValue() : null;
            } else {
                retailPriceText = null;
            }
            if ((dirty & 6148) != 0) {
                LiveData<String> iconImageLd = model != null ? model.getIconImage() : null;
                updateLiveDataRegistration(2, iconImageLd);
                iconImage = iconImageLd != null ? iconImageLd.getValue() : null;
            } else {
                iconImage = null;
            }
            if ((dirty & 6152) != 0) {
                LiveData<Boolean> visibilityLd = model != null ? model.getRetailPriceVisible() : null;
                updateLiveDataRegistration(3, visibilityLd);
                // safeUnbox maps a null Boolean to false, so a missing retail-price flag reaches
                // setVisibilityFromBool as false.
                visible = ViewDataBinding.safeUnbox(visibilityLd != null ? visibilityLd.getValue() : null);
            } else {
                visible = false;
            }
            if ((dirty & 6160) != 0) {
                LiveData<Integer> colorLd = model != null ? model.getBackgroundColorRes() : null;
                updateLiveDataRegistration(4, colorLd);
                // A null colour resource unboxes to 0, and 0 is what HtmlBindingAdapter then
                // receives.
                backgroundRes = ViewDataBinding.safeUnbox(colorLd != null ? colorLd.getValue() : null);
            } else {
                backgroundRes = 0;
            }
            if ((dirty & 6176) != 0) {
                LiveData<String> offerLd = model != null ? model.getOfferIcon() : null;
                updateLiveDataRegistration(5, offerLd);
                offerIcon = offerLd != null ? offerLd.getValue() : null;
            } else {
                offerIcon = null;
            }
            if ((dirty & 6208) != 0) {
                LiveData<Boolean> enabledLd = model != null ? model.getVisible() : null;
                updateLiveDataRegistration(6, enabledLd);
                enabled = ViewDataBinding.safeUnbox(enabledLd != null ? enabledLd.getValue() : null);
            } else {
                enabled = false;
            }
            // A listener exists only for a non-null model; the one PlanClickListener is created
            // once and rebound each time.
            if ((6144 & dirty) != 0 && model != null) {
                if (this.listener == null) {
                    this.listener = new PlanClickListener();
                }
                clickListener = this.listener.bind(model);
            } else {
                clickListener = null;
            }
            if ((6272 & dirty) != 0) {
                LiveData<Spannable> subtitleLd = model != null ? model.getDescriptionText() : null;
                updateLiveDataRegistration(7, subtitleLd);
                descriptionText = subtitleLd != null ? subtitleLd.getValue() : null;
            } else {
                descriptionText = null;
            }
            if ((dirty & 6400) != 0) {
                LiveData<Spannable> titleColorLd = model != null ? model.getAmountText() : null;
                updateLiveDataRegistration(8, titleColorLd);
                strikePriceText = titleColorLd != null ? titleColorLd.getValue() : null;
            } else {
                strikePriceText = null;
            }
            if ((dirty & 6656) != 0) {
                LiveData<String> priceIconLd = model != null ? model.getProductCategory() : null;
                updateLiveDataRegistration(9, priceIconLd);
                priceIcon = priceIconLd != null ? priceIconLd.getValue() : null;
            } else {
                priceIcon = null;
            }
            if ((dirty & 7168) != 0) {
                LiveData<String> descriptionColorLd = model != null ? model.getOfferIcon2() : null;
                updateLiveDataRegistration(10, descriptionColorLd);
                footerText = descriptionColorLd != null ? descriptionColorLd.getValue() : null;
            } else {
                footerText = null;
            }
        } else {
            enabled = false;
            visible = false;
            clickListener = null;
            footerText = null;
            iconImage = null;
            backgroundRes = 0;
            offerIcon = null;
            retailPriceText = null;
            descriptionText = null;
            strikePriceText = null;
            iconText = null;
            priceIcon = null;
        }
        // Write masks mirror the read masks. Example: the amount LiveData posts a value, slot 8
        // sets bit 256 and dirty is 256; 256 & 8191 and 256 & 6400 are non-zero but every other
        // mask gives 0, so only titleView2 and titleView get new text.
        if ((dirty & 6144) != 0) {
            ViewBindingAdapters.setSafeClick(this.root, clickListener);
        }
        if ((dirty & 6400) != 0) {
            // The same amount text goes to both titleView2 and the superclass's titleView.
            TextViewBindingAdapter.setText(this.titleView2, strikePriceText);
            TextViewBindingAdapter.setText(this.titleView, strikePriceText);
        }
        if ((dirty & 7168) != 0) {
            // labelView's text comes from getOfferIcon2, but its visibility comes from
            // getIconImage just below, so the two update on different bits.
            TextViewBindingAdapter.setText(this.labelView, footerText);
        }
        if ((dirty & 6148) != 0) {
            // One image string drives three writes: labelView's visibility through
            // setVisibilityGoneIfEmpty, loading into iconView, and iconView's visibility.
            ViewBindingAdapters.setVisibilityGoneIfEmpty(this.labelView, iconImage);
            ViewBindingAdapters.loadImageUrlOrHide(this.iconView, iconImage);
            ViewBindingAdapters.setVisibilityIfNotEmptyString(this.iconView, iconImage);
        }
        if ((dirty & 6176) != 0) {
            ViewBindingAdapters.setTextAndVisibilityString(this.captionView, offerIcon);
        }
        if ((dirty & 6152) != 0) {
            ViewBindingAdapters.setVisibilityFromBool(this.visibilityRow, visible);
        }
        if ((dirty & 6272) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, descriptionText);
        }
        if ((dirty & 6146) != 0) {
            ViewBindingAdapters.setTextAndVisibility(this.strikeText, retailPriceText);
        }
        if ((dirty & 6160) != 0) {
            // badgeLayout's background takes the colour resource read from slot 4.
            HtmlBindingAdapter.setBackgroundColorRes(this.badgeLayout, backgroundRes);
        }
        if ((dirty & 6145) != 0) {
            ViewBindingAdapters.setTextAndVisibilityString(this.priceView, iconText);
        }
        // footerView's text comes from slot 9 and its visibility from slot 6, so either can change
        // without touching the other.
        if ((dirty & 6656) != 0) {
            TextViewBindingAdapter.setText(this.footerView, priceIcon);
        }
        if ((dirty & 6208) != 0) {
            ViewBindingAdapters.setVisibilityFromBool(this.footerView, enabled);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 4096 is enough because it is in every mask; the constructor's call also
            // replaces the field's initial -1.
            dirtyFlags = 0x1000L;
        }
        super.requestRebind();
    }

    private boolean onTitleChanged(MutableLiveData liveData, int changeType) {
        // Only change type 0 marks dirty; returning true lets the base class schedule the rebind,
        // other types return false.
        if (changeType == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onSubtitleChanged(MutableLiveData liveData, int changeType) {
        if (changeType == 0) {
            synchronized (this) {
                dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onLabelChanged(MutableLiveData liveData, int changeType) {
        if (changeType == 0) {
            synchronized (this) {
                dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    private boolean onVisibleChanged(MutableLiveData liveData, int changeType) {
        if (changeType == 0) {
            synchronized (this) {
                dirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    private boolean onColorChanged(MutableLiveData liveData, int changeType) {
        if (changeType == 0) {
            synchronized (this) {
                dirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }

    private boolean onCaptionChanged(MutableLiveData liveData, int changeType) {
        if (changeType == 0) {
            synchronized (this) {
                dirtyFlags |= 32;
            }
            return true;
        }
        return false;
    }

    private boolean onEnabledChanged(MutableLiveData liveData, int changeType) {
        if (changeType == 0) {
            synchronized (this) {
                dirtyFlags |= 64;
            }
            return true;
        }
        return false;
    }

    private boolean onStrikeTextChanged(MutableLiveData liveData, int changeType) {
        if (changeType == 0) {
            synchronized (this) {
                dirtyFlags |= 128;
            }
            return true;
        }
        return false;
    }

    private boolean onPriceChanged(MutableLiveData liveData, int changeType) {
        if (changeType == 0) {
            synchronized (this) {
                dirtyFlags |= 256;
            }
            return true;
        }
        return false;
    }

    private boolean onDescriptionChanged(MutableLiveData liveData, int changeType) {
        if (changeType == 0) {
            synchronized (this) {
                dirtyFlags |= 512;
            }
            return true;
        }
        return false;
    }

    private boolean onNoteChanged(MutableLiveData liveData, int changeType) {
        if (changeType == 0) {
            synchronized (this) {
                dirtyFlags |= 1024;
            }
            return true;
        }
        return false;
    }

    /**
     * Forwards clicks to the bound model's onSelectClicked; bind returns null for a null model, so
     * the root's setSafeClick then receives null.
     */
    public static class PlanClickListener implements View.OnClickListener {

        private PassItemViewModel viewModel;

        public PlanClickListener bind(@Nullable PassItemViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.viewModel.onSelectClicked(view);
        }
    }
}
