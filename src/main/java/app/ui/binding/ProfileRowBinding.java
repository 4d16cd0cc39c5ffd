/*
 * Binds a BannerItemViewModel to a banner row: a circular icon and a second icon that switch on a
 * loading flag, a divider, a title, a label, a primary styled text and a secondary text. It also
 * sets a row click and a background color for the second icon. Seven LiveData are observed as
 * local fields 0 to 6, each with its own dirty bit; fields 0 and 6 both read getLoading, one
 * driving the icon and divider switch and the other the title's visibility. setViewModel,
 * invalidateAll and the change callbacks only set bits. executeBindings takes and clears those
 * bits under the lock, rereads the matching LiveData, re-registers them for the current model and
 * writes only the views whose masks match.
 */
package app.ui.binding;

import android.text.Spannable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.adapters.ViewBindingAdapters;
import app.whatshot.BannerItemViewModel;

public class ProfileRowBinding extends BadgeItemBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout rowLayout;

    @NonNull
    private final TextView primaryText;

    @NonNull
    private final ImageView iconView2;

    @NonNull
    private final View dividerView;

    @NonNull
    private final TextView secondaryText;
    /**
     * Created on the first bind that has a model and reused afterwards, with setItem pointing it
     * at the latest model.
     */
    private ClickHandler clickAction;
    /**
     * Bits: 0x1 slot 0 (getLoading, icons), 0x2 getBannerText, 0x4 getOfferPriceText, 0x8
     * getBannerImage, 0x10 getBannerIcon, 0x20 getBannerTitle, 0x40 slot 6 (getLoading, title),
     * 0x80 model replaced, 0x100 rebind everything. The field starts at -1 until the constructor's
     * invalidateAll sets 0x100.
     */
    private long dirtyFlags = -1;

    public ProfileRowBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 8 slots: three views go to the superclass and five are kept as fields
        // here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ProfileRowBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Seven local fields, slots 0 to 6, one per observed LiveData; the iconView, titleText and
        // labelText fields used below live in the superclass.
        super(bindingComponent, root, 7
            , (ImageView) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            );
        this.iconView.setTag(null);
        this.rowLayout = (LinearLayout) bindings[0];
        this.rowLayout.setTag(null);
        this.primaryText = (TextView) bindings[4];
        this.primaryText.setTag(null);
        this.iconView2 = (ImageView) bindings[5];
        this.iconView2.setTag(null);
        this.dividerView = (View) bindings[6];
        this.dividerView.setTag(null);
        this.secondaryText = (TextView) bindings[7];
        this.secondaryText.setTag(null);
        this.titleText.setTag(null);
        this.labelText.setTag(null);
        setRootTag(root);
        // Forces a first pass that writes every view, with defaults if no view model is set yet.
        invalidateAll();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
                // 0x100 alone sits inside every group mask, so assigning it rebinds all views.
                dirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case matches the slot given to updateLiveDataRegistration in executeBindings;
        // returning true lets the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onVisibilityChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1 :
                return onSecondaryTextChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 2 :
                return onStyledTextChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 3 :
                return onTitleChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 4 :
                return onCaptionChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 5 :
                return onLabelChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 6 :
                return onEnabledChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0 is the getLoading LiveData read for the icon switch, so 0x1 reruns that group through
     * mask 0x181. Only fieldId 0, the whole-value change a LiveData reports, counts.
     */
    private boolean onVisibilityChanged(androidx.lifecycle.MutableLiveData viewModelShowSecondaryIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 holds getBannerText, so 0x2 rebinds secondaryText through mask 0x182.
     */
    private boolean onSecondaryTextChanged(androidx.lifecycle.MutableLiveData viewModelSecondaryText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 holds getOfferPriceText, so 0x4 rebinds primaryText through mask 0x184.
     */
    private boolean onStyledTextChanged(androidx.lifecycle.MutableLiveData viewModelPrimaryText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 holds getBannerImage, so 0x8 reloads the circular icon image through mask 0x188.
     */
    private boolean onTitleChanged(androidx.lifecycle.MutableLiveData viewModelImageUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 holds getBannerIcon, so 0x10 rebinds labelText through mask 0x190.
     */
    private boolean onCaptionChanged(androidx.lifecycle.MutableLiveData viewModelLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 holds getBannerTitle, so 0x20 rebinds titleText's text through mask 0x1a0.
     */
    private boolean onLabelChanged(androidx.lifecycle.MutableLiveData viewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 reads getLoading again, this time for the title, so 0x40 reruns titleText's
     * visibility through mask 0x1c0.
     */
    private boolean onEnabledChanged(androidx.lifecycle.MutableLiveData viewModelTitleHidden, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 12 is accepted and it is routed to setViewModel; the cast requires a
        // BannerItemViewModel or null, and any other id returns false.
        if (12 == variableId) {
            setViewModel((BannerItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BannerItemViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x80 lies in every group mask, so a new model rereads all seven LiveData, the
            // background color and the click target.
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the bits in one locked step means a change arriving mid-pass sets
        // fresh bits and gets its own pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelSecondaryTextGetValue = null;
        BannerItemViewModel viewModel = this.viewModel;
        java.lang.Boolean viewModelShowSecondaryIconGetValue = null;
        boolean viewModelShowSecondaryIconValueToBoolean = false;
        java.lang.String viewModelImageUrlGetValue = null;
        Spannable viewModelPrimaryTextGetValue = null;
        java.lang.Boolean viewModelTitleHiddenGetValue = null;
        boolean viewModelTitleHiddenValueToBoolean = false;
        boolean viewModelShowSecondaryIconNegated = false;
        ClickHandler androidViewViewOnClickListenerViewModel = null;
        int viewModelIconBackgroundColor = 0;
        java.lang.String viewModelLabelGetValue = null;
        java.lang.String viewModelTitleGetValue = null;

        // Worked example: a banner text update leaves 0x2. 0x2 & 0x182 is non-zero, so only
        // secondaryText is reread and written, while every other mask, including 0x180 for click
        // and color, gives zero.
        if ((dirtyFlags & 0x1ffL) != 0) {


                if ((dirtyFlags & 0x181L) != 0) {
                        androidx.lifecycle.LiveData<java.lang.Boolean>  showSecondaryIcon = null;

                        if (viewModel != null) {
                            // read viewModel::getShowSecondaryIcon
                            showSecondaryIcon = viewModel.getLoading();
                        }
                        // Replaces what slot 0 observes with the current model's getLoading
                        // LiveData, or stops observing on a null model, so a replaced model no
                        // longer marks this row dirty.
                        updateLiveDataRegistration(0, showSecondaryIcon);


                    // The value is then unboxed, with null becoming false, and negated; with no
                    // value, iconView gets true while iconView2 and the divider get false.
                    if (showSecondaryIcon != null) {
                        // read viewModel::getShowSecondaryIcon.getValue()
                        viewModelShowSecondaryIconGetValue = showSecondaryIcon.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel::getShowSecondaryIcon.getValue())
                    viewModelShowSecondaryIconValueToBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowSecondaryIconGetValue);
                    // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel::getShowSecondaryIcon.getValue())
                    viewModelShowSecondaryIconNegated = androidx.databinding.ViewDataBinding.safeUnbox(!viewModelShowSecondaryIconValueToBoolean);
                }
                if ((dirtyFlags & 0x182L) != 0) {
                        androidx.lifecycle.LiveData<java.lang.String>  secondaryText = null;

                        if (viewModel != null) {
                            // read viewModel::getSecondaryText
                            secondaryText = viewModel.getBannerText();
                        }
                        updateLiveDataRegistration(1, secondaryText);


                    if (secondaryText != null) {
                        // read viewModel::getSecondaryText.getValue()
                        viewModelSecondaryTextGetValue = secondaryText.getValue();
                    }
                }
                if ((dirtyFlags & 0x184L) != 0) {
                        androidx.lifecycle.LiveData<? extends CharSequence>  primaryText = null;

                        if (viewModel != null) {
                            // read viewModel::getPrimaryText
                            primaryText = viewModel.getOfferPriceText();
                        }
                        updateLiveDataRegistration(2, primaryText);


                    // The LiveData is typed as any CharSequence, but its value is cast to
                    // Spannable, so it must hold a Spannable or null; a plain String throws
                    // ClassCastException here.
                    if (primaryText != null) {
                        // read viewModel::getPrimaryText.getValue()
                        viewModelPrimaryTextGetValue = (Spannable) primaryText.getValue();
                    }
                }
                if ((dirtyFlags & 0x188L) != 0) {
                        androidx.lifecycle.LiveData<java.lang.String>  imageUrl = null;

                        if (viewModel != null) {
                            // read viewModel::getImageUrl
                            imageUrl = viewModel.getBannerImage();
                        }
                        updateLiveDataRegistration(3, imageUrl);


                    if (imageUrl != null) {
                        // read viewModel::getImageUrl.getValue()
                        viewModelImageUrlGetValue = imageUrl.getValue();
                    }
                }
                if ((dirtyFlags & 0x190L) != 0) {
                        androidx.lifecycle.LiveData<java.lang.String>  label = null;

                        if (viewModel != null) {
                            // read viewModel::getLabel
                            label = viewModel.getBannerIcon();
                        }
                        updateLiveDataRegistration(4, label);


                    if (label != null) {
                        // read viewModel::getLabel.getValue()
                        viewModelLabelGetValue = label.getValue();
                    }
                }
                // The background color and the click target are plain reads, not LiveData, so they
                // change only with a new model or a full rebind; with a null model the color stays
                // 0 and the listener stays null.
                if ((dirtyFlags & 0x180L) != 0) {

                        if (viewModel != null) {
                            // read viewModel::getIconBackgroundColor
                            viewModelIconBackgroundColor = viewModel.getBannerBackgroundColor();
                            // read viewModel::onBannerClicked
                            androidViewViewOnClickListenerViewModel = ((clickAction == null) ? (clickAction = new ClickHandler()) : clickAction).setItem(viewModel);
                        }
                }
                if ((dirtyFlags & 0x1a0L) != 0) {
                        androidx.lifecycle.LiveData<java.lang.String>  title = null;

                        if (viewModel != null) {
                            // read viewModel::getTitle
                            title = viewModel.getBannerTitle();
                        }
                        updateLiveDataRegistration(5, title);


                    if (title != null) {
                        // read viewModel::getTitle.getValue()
                        viewModelTitleGetValue = title.getValue();
                    }
                }
                if ((dirtyFlags & 0x1c0L) != 0) {
                        androidx.lifecycle.LiveData<java.lang.Boolean>  titleHidden = null;

                        if (viewModel != null) {
                            // read viewModel::getTitleHidden
                            titleHidden = viewModel.getLoading();
                        }
                        // Slot 6 is registered to getLoading just as slot 0 is, so the title's
                        // visibility tracks the same source as the icon switch.
                        updateLiveDataRegistration(6, titleHidden);


                    if (titleHidden != null) {
                        // read viewModel::getTitleHidden.getValue()
                        viewModelTitleHiddenGetValue = titleHidden.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel::getTitleHidden.getValue())
                    viewModelTitleHiddenValueToBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTitleHiddenGetValue);
                }
        }
        // Writes start only after all reads; the groups are independent, so in one pass iconView
        // can be touched both by the 0x188 image load and by the 0x181 visibility switch.
        if ((dirtyFlags & 0x188L) != 0) {

            ViewBindingAdapters.loadCircleImageUrl(this.iconView, viewModelImageUrlGetValue);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            // iconView gets the negated loading flag while iconView2 and the divider get the flag
            // itself, so the two icons always receive opposite values.
            ViewBindingAdapters.setImageVisibility(this.iconView, viewModelShowSecondaryIconNegated);
            ViewBindingAdapters.setImageVisibility(this.iconView2, viewModelShowSecondaryIconValueToBoolean);
            ViewBindingAdapters.setVisibilityFromBool(this.dividerView, viewModelShowSecondaryIconValueToBoolean);
        }
        if ((dirtyFlags & 0x180L) != 0) {

            ViewBindingAdapters.setSafeClick(this.rowLayout, androidViewViewOnClickListenerViewModel);
            // convertColorToDrawable wraps the int in a ColorDrawable, so a null model's default
            // of 0 gives a fully transparent background.
            ViewBindingAdapter.setBackground(this.iconView2, Converters.convertColorToDrawable(viewModelIconBackgroundColor));
        }
        if ((dirtyFlags & 0x184L) != 0) {

            ViewBindingAdapters.setTextAndVisibility(this.primaryText, viewModelPrimaryTextGetValue);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            TextViewBindingAdapter.setText(this.secondaryText, viewModelSecondaryTextGetValue);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, viewModelTitleGetValue);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            // While the banner loads the title becomes invisible rather than gone, so it still takes
            // up its space in the row (the adapter takes whether it is visible).
            ViewBindingAdapters.setVisibilityInvisibleIf(this.titleText, !viewModelTitleHiddenValueToBoolean);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            ViewBindingAdapters.setTextAndVisibilityString(this.labelText, viewModelLabelGetValue);
        }
    }
    // Listener Stub Implementations
    public static class ClickHandler implements View.OnClickListener {
        private BannerItemViewModel item;
        public ClickHandler setItem(BannerItemViewModel value) {
            this.item = value;
            // executeBindings calls this only with a non-null model, so the listener it installs
            // always has a model for onClick; a null value returns null.
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.item.onBannerClicked(arg0);
        }
    }
}
