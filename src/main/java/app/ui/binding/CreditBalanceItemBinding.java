/*
 * Binds a SegmentPopupIntroItemModel to a row made of an icon and a description text. The model is
 * not observed, so only setViewModel (bit 0x1) and invalidateAll (bit 0x2) mark the binding dirty.
 * executeBindings then reads the icon resource and the popup item's desc01 text and hands both to
 * ViewBindingAdapters. With a null model or a null popup item, both adapters receive null.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.binding.adapters.ViewBindingAdapters;
import app.segment.SegmentPopupIntroItemModel;
import my.com.selmezo.hotlink.model.CreditBalance;

public class CreditBalanceItemBinding extends RowBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout containerLayout;
    @NonNull
    private final ImageView iconView;
    @NonNull
    private final TextView descriptionView;

    /**
     * -1 keeps every bit set until the constructor's invalidateAll replaces it with 0x2.
     */
    private long dirtyFlags = -1L;

    public CreditBalanceItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private CreditBalanceItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 0 means no LiveData or observable fields are tracked, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0);
        this.containerLayout = (LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.iconView = (ImageView) bindings[1];
        this.iconView.setTag(null);
        this.descriptionView = (TextView) bindings[2];
        this.descriptionView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        // Only id 12 is accepted, with an unchecked cast; any other id returns false.
        if (12 == variableId) {
            setViewModel((SegmentPopupIntroItemModel) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SegmentPopupIntroItemModel viewModel) {
        // viewModel is a field of RowBinding.
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String desc01 = null;
        Integer mediaIcon = null;
        SegmentPopupIntroItemModel viewModel = this.viewModel;
        CreditBalance.Segment.Item popupItem = null;

        // 0x3 covers both the model bit and the full-invalidation bit, so either one recomputes
        // both views.
        if ((dirtyFlags & 0x3L) != 0) {

            if (viewModel != null) {
                // read viewModel.mediaIcon
                mediaIcon = viewModel.getMediaIcon();
                // read viewModel.popupItem
                popupItem = viewModel.getPopupItem();
            }

            // popupItem stays null when the model is null, so desc01 is then null as well.
            if (popupItem != null) {
                // read viewModel.popupItem.desc01
                desc01 = popupItem.getDesc01();
            }
        }


        if ((dirtyFlags & 0x3L) != 0) {

            // mediaIcon is a boxed Integer that may be null and is passed on as it is.
            ViewBindingAdapters.setDrawableResource(this.iconView,
                    mediaIcon);
            ViewBindingAdapters.setTextAndVisibilityString(this.descriptionView,
                    desc01);
        }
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
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
