/*
 * Binds an OfferItemViewModel to a list row. Six LiveData from the model are observed as local
 * fields 0 to 5, each with its own dirty bit; they feed titleView, three superclass text views, a
 * badge and an icon image, while taps on the row go to the model's onItemClick. Change callbacks,
 * setItem and invalidateAll only record bits in dirtyFlags. executeBindings takes and clears the
 * bits under the lock, rereads only the LiveData whose own bit (or the item or full-rebind bit) is
 * set, re-registers them against the current item and then writes the matching views. The click
 * listener object is created once and then reused.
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

import app.resources2.ResourceIds;
import app.binding.adapters.ViewBindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import mu.passes.OfferItemViewModel;

public class DetailPanelBinding2 extends ListItemBinding2  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // These entries let mapBindings find two views by their ids and place them in slots 7 and
        // 8 of the 9-slot array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.itemSeparator2, 7);
        sViewsWithIds.put(ResourceIds.countText, 8);
    }
    @NonNull
    private final LinearLayout rowLayout;

    @NonNull
    private final TextView titleView;

    @NonNull
    private final ImageView iconView;
    private ClickHandler clickAction;
    /**
     * Bits by local field: 0x1 getSubtitleText, 0x2 getTitle, 0x4 getTitleText, 0x8 getCountText,
     * 0x10 getBadgeVisible and 0x20 getImageUrl. 0x40 means the item was replaced and 0x80 means
     * rebind everything. The field starts at -1 until the constructor's invalidateAll sets 0x80.
     */
    private long dirtyFlags = -1;

    public DetailPanelBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private DetailPanelBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Six local fields, slots 0 to 5, one per observed LiveData; the six views passed up
        // become superclass fields, of which titleText, subtitleText, countText and badgeText are
        // bound below.
        super(bindingComponent, root, 6
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (RelativeLayout) bindings[7]
            , (TextView) bindings[4]
            , (LinearLayout) bindings[8]
            , (TextView) bindings[1]
            );
        this.rowLayout = (LinearLayout) bindings[0];
        this.rowLayout.setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        this.iconView = (ImageView) bindings[3];
        this.iconView.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.countText.setTag(null);
        this.badgeText.setTag(null);
        setRootTag(root);
        // Forces a first pass that writes every view, with nulls and false if no item is set yet.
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
                // 0x80 lies inside every mask executeBindings tests, so assigning it alone is
                // enough to rebind everything.
                dirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case matches the slot given to updateLiveDataRegistration in executeBindings;
        // returning true lets the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onTitleTextChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1 :
                return onSubtitleChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 2 :
                return onBodyTextChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 3 :
                return onCaptionChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 4 :
                return onFlagChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 5 :
                return onLabelChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0 holds the getSubtitleText LiveData, so this sets 0x1, which only the subtitle mask
     * 0xc1 picks up. Only fieldId 0, the whole-value change a LiveData reports, counts.
     */
    private boolean onTitleTextChanged(androidx.lifecycle.MutableLiveData itemSubtitleText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 holds getTitle, so 0x2 rebinds only titleView, through mask 0xc2.
     */
    private boolean onSubtitleChanged(androidx.lifecycle.MutableLiveData itemTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 holds getTitleText, so 0x4 rebinds titleText through mask 0xc4.
     */
    private boolean onBodyTextChanged(androidx.lifecycle.MutableLiveData itemTitleText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 holds getCountText, so 0x8 rebinds countText through mask 0xc8.
     */
    private boolean onCaptionChanged(androidx.lifecycle.MutableLiveData itemCountText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 holds getBadgeVisible, so 0x10 rebinds the badge's visibility through mask 0xd0.
     */
    private boolean onFlagChanged(androidx.lifecycle.MutableLiveData itemBadgeVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 holds getImageUrl, so 0x20 reruns the three image-URL adapters through mask 0xe0.
     */
    private boolean onLabelChanged(androidx.lifecycle.MutableLiveData itemImageUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 12 is accepted, and the cast requires an OfferItemViewModel or null;
        // any other id returns false.
        if (12 == variableId) {
            setItem((OfferItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable OfferItemViewModel Item) {
        this.item = Item;
        synchronized(this) {
            // 0x40 lies in 0xc0 and so in every group mask, so a new item rereads all six
            // LiveData, re-registers them against it and resets the click target.
            dirtyFlags |= 0x40L;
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
        OfferItemViewModel item = this.item;
        java.lang.Boolean itemBadgeVisibleGetValue = null;
        boolean itemBadgeVisibleValueToBoolean = false;
        ClickHandler androidViewViewOnClickListenerItem = null;
        java.lang.String itemImageUrlGetValue = null;
        java.lang.String itemCountTextGetValue = null;
        Spannable itemTitleTextGetValue = null;
        Spannable itemSubtitleTextGetValue = null;
        java.lang.String itemTitleGetValue = null;

        // Worked example: a badge update leaves dirtyFlags at 0x10. 0x10 & 0xd0 is non-zero, so
        // only the badge group runs, while 0xc0, 0xe0, 0xc8, 0xc4, 0xc1 and 0xc2 all give zero.
        if ((dirtyFlags & 0xffL) != 0) {


            if ((dirtyFlags & 0xc0L) != 0) {

                    // A null item leaves the listener null, so setSafeClick receives null for the
                    // row.
                    if (item != null) {
                        // read item::onItemClick
                        androidViewViewOnClickListenerItem = ((clickAction == null) ? (clickAction = new ClickHandler()) : clickAction).setItem(item);
                    }
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                    androidx.lifecycle.LiveData<java.lang.Boolean>  badgeVisible = null;

                    if (item != null) {
                        // read item::getBadgeVisible
                        badgeVisible = item.getBadgeVisible();
                    }
                    // Replaces what slot 4 observes with the current item's LiveData, or stops
                    // observing it when that is null, so an old item's LiveData no longer marks
                    // this row dirty.
                    updateLiveDataRegistration(4, badgeVisible);


                // A null item, a null LiveData and a missing value all end as false after
                // safeUnbox below.
                if (badgeVisible != null) {
                    // read item::getBadgeVisible.getValue()
                    itemBadgeVisibleGetValue = badgeVisible.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(item::getBadgeVisible.getValue())
                itemBadgeVisibleValueToBoolean = androidx.databinding.ViewDataBinding.safeUnbox(itemBadgeVisibleGetValue);
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                    androidx.lifecycle.LiveData<java.lang.String>  imageUrl = null;

                    if (item != null) {
                        // read item::getImageUrl
                        imageUrl = item.getImageUrl();
                    }
                    updateLiveDataRegistration(5, imageUrl);


                if (imageUrl != null) {
                    // read item::getImageUrl.getValue()
                    itemImageUrlGetValue = imageUrl.getValue();
                }
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                    androidx.lifecycle.LiveData<java.lang.String>  countText = null;

                    if (item != null) {
                        // read item::getCountText
                        countText = item.getCountText();
                    }
                    updateLiveDataRegistration(3, countText);


                if (countText != null) {
                    // read item::getCountText.getValue()
                    itemCountTextGetValue = countText.getValue();
                }
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                    androidx.lifecycle.LiveData<Spannable>  titleText = null;

                    if (item != null) {
                        // read item::getTitleText
                        titleText = item.getTitleText();
                    }
                    updateLiveDataRegistration(2, titleText);


                if (titleText != null) {
                    // read item::getTitleText.getValue()
                    itemTitleTextGetValue = titleText.getValue();
                }
            }
            if ((dirtyFlags & 0xc1L) != 0) {
                    androidx.lifecycle.LiveData<Spannable>  subtitleText = null;

                    if (item != null) {
                        // read item::getSubtitleText
                        subtitleText = item.getSubtitleText();
                    }
                    updateLiveDataRegistration(0, subtitleText);


                if (subtitleText != null) {
                    // read item::getSubtitleText.getValue()
                    itemSubtitleTextGetValue = subtitleText.getValue();
                }
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                    androidx.lifecycle.LiveData<java.lang.String>  title = null;

                    if (item != null) {
                        // read item::getTitle
                        title = item.getTitle();
                    }
                    updateLiveDataRegistration(1, title);


                if (title != null) {
                    // read item::getTitle.getValue()
                    itemTitleGetValue = title.getValue();
                }
            }
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            ViewBindingAdapters.setSafeClick(this.rowLayout, androidViewViewOnClickListenerItem);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            TextViewBindingAdapter.setText(this.titleView, itemTitleGetValue);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            // The image URL drives three adapters: titleView's visibility, the icon's image load
            // and the icon's visibility. titleView's text comes separately from getTitle in the
            // 0xc2 group.
            ViewBindingAdapters.setVisibilityGoneIfEmpty(this.titleView, itemImageUrlGetValue);
            ViewBindingAdapters.loadImageUrlOrHide(this.iconView, itemImageUrlGetValue);
            ViewBindingAdapters.setVisibilityIfNotEmptyString(this.iconView, itemImageUrlGetValue);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, itemTitleTextGetValue);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            TextViewBindingAdapter.setText(this.subtitleText, itemSubtitleTextGetValue);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            ViewBindingAdapters.setTextAndVisibilityString(this.countText, itemCountTextGetValue);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            ViewBindingAdapters.setVisibilityFromBool(this.badgeText, itemBadgeVisibleValueToBoolean);
        }
    }
    // Listener Stub Implementations
    public static class ClickHandler implements View.OnClickListener {
        private OfferItemViewModel item;
        public ClickHandler setItem(OfferItemViewModel value) {
            this.item = value;
            // A null model yields a null listener, so setSafeClick gets null rather than a handler
            // with no model.
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.item.onItemClick(arg0);
        }
    }
}
