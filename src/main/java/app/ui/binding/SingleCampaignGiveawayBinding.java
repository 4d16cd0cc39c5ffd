/*
 * Binds a giveaway pop-up to a GiveawayViewModel that exposes six LiveData strings. These are the
 * title, subtitle, chance, type, icon url and ticket image, and they are written into the matching
 * text views, the icon and the ticket view. Each LiveData is observed in its own slot. A change, a
 * new item or a full invalidation sets a bit in one shared dirty word, and executeBindings
 * consumes that word under the binding's lock. Every trigger passes the same 0xff mask, so any
 * single change re-reads all six values and rewrites all six views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.binding.adapters.ViewBindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.spinwheel.GiveawayViewModel;
import my.com.selmezo.maxishotlinkui.util.CustomTicketView;

/**
 * Binding of single_campaign_giveaway: maps its tagged views into the fields of TicketBinding and holds its variable.
 */
public class SingleCampaignGiveawayBinding extends TicketBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // Bits 0x1 to 0x20 mark the observed LiveData, 0x40 the variable, 0x80 a full rebind
    private long mDirtyFlags = -1L;

    public SingleCampaignGiveawayBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are ten slots: the root at 0, then the guideline, icon, divider, ticket view and
        // five text views at 1 to 9, cast in that order below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private SingleCampaignGiveawayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six local fields are reserved, one per pop-up LiveData, which is why onFieldChange
        // accepts only localFieldId 0 to 5.
        super(bindingComponent, root, 6
            , (Guideline) bindings[1]
            , (ImageView) bindings[2]
            , (View) bindings[3]
            , (CustomTicketView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]);
        ((View) bindings[0]).setTag(null);
        this.guideline.setTag(null);
        this.icon.setTag(null);
        this.divider.setTag(null);
        this.ticketView.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.priceView.setTag(null);
        this.footerView.setTag(null);
        this.valueView.setTag(null);
        setRootTag(root);
        // invalidateAll sets 0x80, which passes the 0xff mask, so the first rebind registers all
        // six slots even while mItem is null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (12 == variableId) {
            // Id 12 maps to setItem, and the cast fails for any value that is not a
            // GiveawayViewModel.
            setItem((GiveawayViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setItem(@Nullable GiveawayViewModel value) {
        // The field is written before bit 0x40 is set, so the rebind that follows reads the new
        // item.
        this.mItem = value;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each observed LiveData marks its own bit; the variable and a full rebind take the next two.
        if (fieldId != 0 || localFieldId < 0 || localFieldId >= 6) {
            return false;
        }
        synchronized (this) {
            // localFieldId n sets bit 1 << n; for example, slot 3, the type LiveData, sets 0x8.
            // Returning true asks the base class for a rebind.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed together under the lock, so a change that lands during
        // the view writes triggers its own later rebind.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        GiveawayViewModel mItem = this.mItem;
        androidx.lifecycle.LiveData<java.lang.String> itemPopUpTitleLiveData = null;
        java.lang.String itemPopUpTitle = null;
        androidx.lifecycle.LiveData<java.lang.String> itemPopUpSubtitleLiveData = null;
        java.lang.String itemPopUpSubtitle = null;
        androidx.lifecycle.LiveData<java.lang.String> itemPopUpChanceLiveData = null;
        java.lang.String itemPopUpChance = null;
        androidx.lifecycle.LiveData<java.lang.String> itemPopUpTypeLiveData = null;
        java.lang.String itemPopUpType = null;
        androidx.lifecycle.LiveData<java.lang.String> itemPopUpIconLiveData = null;
        java.lang.String itemPopUpIcon = null;
        androidx.lifecycle.LiveData<java.lang.String> itemPopUpImageLiveData = null;
        java.lang.String itemPopUpImage = null;

        // 0xff covers all six LiveData bits, the item bit and the full-rebind bit. For example, a
        // subtitle update sets only 0x2 yet still re-reads and rewrites the title, chance, type,
        // icon and image too.
        if ((dirtyFlags & 0xffL) != 0) {
            if (mItem != null) {
                // read mItem.getPopUpTitleLiveData
                itemPopUpTitleLiveData = mItem.getPopUpTitleLiveData();
            }
            // Registering null, when there is no item, drops any earlier observer in slot 0, so a
            // cleared item stops driving the title.
            updateLiveDataRegistration(0, itemPopUpTitleLiveData);
            if (itemPopUpTitleLiveData != null) {
                // getValue is null until the LiveData holds a value, and the text view then
                // receives null.
                itemPopUpTitle = itemPopUpTitleLiveData.getValue();
            }
            if (mItem != null) {
                // read mItem.getPopUpSubtitleLiveData
                itemPopUpSubtitleLiveData = mItem.getPopUpSubtitleLiveData();
            }
            updateLiveDataRegistration(1, itemPopUpSubtitleLiveData);
            if (itemPopUpSubtitleLiveData != null) {
                itemPopUpSubtitle = itemPopUpSubtitleLiveData.getValue();
            }
            if (mItem != null) {
                // read mItem.getPopUpChanceLiveData
                itemPopUpChanceLiveData = mItem.getPopUpChanceLiveData();
            }
            updateLiveDataRegistration(2, itemPopUpChanceLiveData);
            if (itemPopUpChanceLiveData != null) {
                itemPopUpChance = itemPopUpChanceLiveData.getValue();
            }
            if (mItem != null) {
                // read mItem.getPopUpTypeLiveData
                itemPopUpTypeLiveData = mItem.getPopUpTypeLiveData();
            }
            // The slot numbers must keep matching onFieldChange's bits: 0 title, 1 subtitle, 2
            // chance, 3 type, 4 icon, 5 image.
            updateLiveDataRegistration(3, itemPopUpTypeLiveData);
            if (itemPopUpTypeLiveData != null) {
                itemPopUpType = itemPopUpTypeLiveData.getValue();
            }
            if (mItem != null) {
                // read mItem.getPopUpIconLiveData
                itemPopUpIconLiveData = mItem.getPopUpIconLiveData();
            }
            updateLiveDataRegistration(4, itemPopUpIconLiveData);
            if (itemPopUpIconLiveData != null) {
                itemPopUpIcon = itemPopUpIconLiveData.getValue();
            }
            if (mItem != null) {
                // read mItem.getPopUpImageLiveData
                itemPopUpImageLiveData = mItem.getPopUpImageLiveData();
            }
            updateLiveDataRegistration(5, itemPopUpImageLiveData);
            if (itemPopUpImageLiveData != null) {
                itemPopUpImage = itemPopUpImageLiveData.getValue();
            }
        }
        // batch finished
        if ((dirtyFlags & 0xffL) != 0) {
            TextViewBindingAdapter.setText(this.titleView, itemPopUpTitle);
            TextViewBindingAdapter.setText(this.subtitleView, itemPopUpSubtitle);
            // The chance text goes to priceView and the type text to valueView; the guideline,
            // divider and footerView receive nothing from this binding.
            TextViewBindingAdapter.setText(this.priceView, itemPopUpChance);
            TextViewBindingAdapter.setText(this.valueView, itemPopUpType);
            ViewBindingAdapters.loadImageUrlOrHide(this.icon, itemPopUpIcon);
            // The image url reaches the ticket view through its own adapter, separate from the
            // icon's loadImageUrlOrHide call.
            ViewBindingAdapters.setTicketImage(this.ticketView, itemPopUpImage);
        }
    }
}
