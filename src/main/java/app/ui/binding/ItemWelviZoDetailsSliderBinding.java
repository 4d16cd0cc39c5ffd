/*
 * Binds a RatePlanItemViewModel to a slider card. The title goes to titleView, the label to
 * emptyView, the description to footerText and the highlights list to the firstList RecyclerView.
 * emptyView is shown or hidden from the promo flag, and the header and footer layouts get the
 * primary and secondary click handlers. Five LiveData are observed at local ids 0 to 4. As in the
 * top-up row, any dirty bit re-reads all of them and rewrites every view. rootLayout, scrollView
 * and secondList are mapped and untagged but receive no data in executeBindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.binding.adapters.ViewBindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;
import app.rateplan.ui.RatePlanItemViewModel;

/**
 * Binding of item_digital_plan_details_slider: maps its tagged views into the fields of ScrollListBinding and holds its variable.
 */
public class ItemWelviZoDetailsSliderBinding extends ScrollListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // Bits 0x1 to 0x10 mark the observed LiveData, 0x20 the variable, 0x40 a full rebind
    private long mDirtyFlags = -1L;

    public ItemWelviZoDetailsSliderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 10 covers the root plus the nine views passed to ScrollListBinding in index
        // order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ItemWelviZoDetailsSliderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 5 is the number of observed LiveData: title, label, description, promo flag
        // and highlights, at ids 0 to 4 in that order.
        super(bindingComponent, root, 5
            , (TextView) bindings[1]
            , (ConstraintLayout) bindings[2]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[4]
            , (NestedScrollView) bindings[5]
            , (TextView) bindings[6]
            , (RecyclerView) bindings[7]
            , (RecyclerView) bindings[8]
            , (TextView) bindings[9]);
        ((View) bindings[0]).setTag(null);
        // mapBindings found these views by their tags, so the tags are cleared once each view is
        // held in a field.
        this.emptyView.setTag(null);
        this.rootLayout.setTag(null);
        this.headerLayout.setTag(null);
        this.footerLayout.setTag(null);
        this.scrollView.setTag(null);
        this.titleView.setTag(null);
        this.firstList.setTag(null);
        this.secondList.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);
        // Run last so that the first frame binds every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 alone stands for a full rebind, and the 0x7f mask in executeBindings catches
            // it.
            mDirtyFlags = 0x40L;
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
        // Only id 12 sets the item. Any other id returns false.
        if (12 == variableId) {
            setItem((RatePlanItemViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setItem(@Nullable RatePlanItemViewModel value) {
        // Stored in mItem, which executeBindings reads back into a local of the same name.
        this.mItem = value;
        synchronized (this) {
            // 0x20 marks a new item.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each observed LiveData marks its own bit; the variable and a full rebind take the next two.
        if (fieldId != 0 || localFieldId < 0 || localFieldId >= 5) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    /**
     * The two listener instances are created once and reused on every later rebind, each
     * re-pointed at the current item.
     */
    private OnSecondaryClickListenerImpl mItemOnSecondaryClick;
    private OnPrimaryClickListenerImpl mItemOnPrimaryClick;
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The bits are copied and cleared under the lock, so a change during this pass marks
            // bits for the next one.
            mDirtyFlags = 0L;
        }
        RatePlanItemViewModel mItem = this.mItem;
        androidx.lifecycle.LiveData<java.lang.String> itemTitleLiveData = null;
        java.lang.String itemTitle = null;
        androidx.lifecycle.LiveData<java.lang.String> itemLabelLiveData = null;
        java.lang.String itemLabel = null;
        androidx.lifecycle.LiveData<android.text.Spanned> itemDescriptionLiveData = null;
        android.text.Spanned itemDescription = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> itemHasPromoLiveData = null;
        java.lang.Boolean itemHasPromo = null;
        androidx.lifecycle.LiveData<java.util.List<my.com.selmezo.hotlink.model.GetRatePlanDetails.Highlights>> itemHighlightsLiveData = null;
        java.util.List<my.com.selmezo.hotlink.model.GetRatePlanDetails.Highlights> itemHighlights = null;
        OnPrimaryClickListenerImpl itemOnPrimaryClick = null;
        OnSecondaryClickListenerImpl itemOnSecondaryClick = null;

        // 0x7f covers all seven bits, so any change re-reads all five LiveData.
        if ((dirtyFlags & 0x7fL) != 0) {
            // Both listeners follow the same item. With no item both stay null, and the header and
            // footer get null click handlers.
            if (mItem != null) {
                // read mItem::onPrimaryClick
                itemOnPrimaryClick = ((mItemOnPrimaryClick == null) ? (mItemOnPrimaryClick = new OnPrimaryClickListenerImpl()) : mItemOnPrimaryClick).setValue(mItem);
                // read mItem::onSecondaryClick
                itemOnSecondaryClick = ((mItemOnSecondaryClick == null) ? (mItemOnSecondaryClick = new OnSecondaryClickListenerImpl()) : mItemOnSecondaryClick).setValue(mItem);
            }
            if (mItem != null) {
                // read mItem.getTitle
                itemTitleLiveData = mItem.getTitle();
            }
            // Called even when the LiveData is null, so the slot stops observing the previous
            // item's data.
            updateLiveDataRegistration(0, itemTitleLiveData);
            if (itemTitleLiveData != null) {
                itemTitle = itemTitleLiveData.getValue();
            }
            if (mItem != null) {
                // read mItem.getLabel
                itemLabelLiveData = mItem.getLabel();
            }
            updateLiveDataRegistration(1, itemLabelLiveData);
            if (itemLabelLiveData != null) {
                itemLabel = itemLabelLiveData.getValue();
            }
            if (mItem != null) {
                // read mItem.getDescription
                itemDescriptionLiveData = mItem.getDescription();
            }
            updateLiveDataRegistration(2, itemDescriptionLiveData);
            if (itemDescriptionLiveData != null) {
                itemDescription = itemDescriptionLiveData.getValue();
            }
            if (mItem != null) {
                // read mItem.getHasPromo
                itemHasPromoLiveData = mItem.getHasPromo();
            }
            updateLiveDataRegistration(3, itemHasPromoLiveData);
            if (itemHasPromoLiveData != null) {
                // A LiveData with no value yet leaves the flag null, and safeUnbox later turns it
                // into false.
                itemHasPromo = itemHasPromoLiveData.getValue();
            }
            if (mItem != null) {
                // read mItem.getHighlights
                itemHighlightsLiveData = mItem.getHighlights();
            }
            updateLiveDataRegistration(4, itemHighlightsLiveData);
            if (itemHighlightsLiveData != null) {
                // Stays null when there is no item or the LiveData has no value, and that null is
                // passed to setHighlightsAdapter.
                itemHighlights = itemHighlightsLiveData.getValue();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x7fL) != 0) {
            TextViewBindingAdapter.setText(this.titleView, itemTitle);
            // The badge shows the current-plan or promo label.
            TextViewBindingAdapter.setText(this.emptyView, itemLabel);
            // A null promo flag unboxes to false before it reaches setVisibilityFromBool.
            ViewBindingAdapters.setVisibilityFromBool(this.emptyView, safeUnbox(itemHasPromo));
            TextViewBindingAdapter.setText(this.footerText, itemDescription);
            ViewBindingAdapters.setHighlightsAdapter(this.firstList, itemHighlights);
            // The primary handler goes on the header layout and the secondary one on the footer
            // layout.
            ViewBindingAdapters.setSafeClick(this.headerLayout, itemOnPrimaryClick);
            ViewBindingAdapters.setSafeClick(this.footerLayout, itemOnSecondaryClick);
        }
    }

    public static class OnPrimaryClickListenerImpl implements View.OnClickListener {
        private RatePlanItemViewModel value;

        public OnPrimaryClickListenerImpl setValue(RatePlanItemViewModel value) {
            this.value = value;
            // Returns null for a null item, so no listener is installed without a target.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.value.onPrimaryClick(view);
        }
    }
    public static class OnSecondaryClickListenerImpl implements View.OnClickListener {
        private RatePlanItemViewModel value;

        public OnSecondaryClickListenerImpl setValue(RatePlanItemViewModel value) {
            this.value = value;
            // Returns null for a null item, the same as the primary listener.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.value.onSecondaryClick(view);
        }
    }
}
