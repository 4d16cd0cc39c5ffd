/*
 * Fills one filter row from a RewardsFilterItemViewModel: six LiveData values drive a title, two
 * text lines, a caption, an icon and a selected state, and a click on the action row goes to the
 * model. Each observed LiveData has a slot 0 to 5 whose change sets the matching low bit of
 * dirtyFlags, while setViewModel sets bit 64 and invalidateAll bit 128. executeBindings snapshots
 * and clears the bits under the lock, re-reads only the values whose masks hit, and writes only
 * the views those values feed.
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
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;

import app.binding.adapters.ViewBindingAdapters;
import app.detail.RewardsFilterItemViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;
public class ItemSummaryBinding extends RewardsFilterItemBinding {

    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewIds = null;

    private final LinearLayout container;
    private final TextView captionView;
    private final LinearLayout actionRow;
    private final TextView titleView;
    private final TextView labelView;
    private final TextView subtitleView;
    private final ImageView iconView;
    private RowClickListener listener;
    /**
     * Bits 1, 2, 4, 8, 16 and 32 follow slots 0 to 5, 64 is a new model and 128 a full
     * invalidation; every read mask in executeBindings includes 192, so either of the last two
     * refreshes everything.
     */
    private long dirtyFlags = -1;

    public ItemSummaryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven bound views sit at indices 0 to 6 of the bindings array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewIds));
    }

    private ItemSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six observed slots, one for each LiveData read in executeBindings.
        super(bindingComponent, root, 6);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.captionView = (TextView) bindings[1];
        this.captionView.setTag(null);
        this.actionRow = (LinearLayout) bindings[2];
        this.actionRow.setTag(null);
        this.titleView = (TextView) bindings[3];
        this.titleView.setTag(null);
        this.labelView = (TextView) bindings[4];
        this.labelView.setTag(null);
        this.subtitleView = (TextView) bindings[5];
        this.subtitleView.setTag(null);
        this.iconView = (ImageView) bindings[6];
        this.iconView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int fieldId, Object object, int changeType) {
        // Slot n reaches the handler that sets bit 1<<n, whatever its name; for example slot 2,
        // registered to getButtonTextLive, goes through onSubtitleChanged and sets bit 4.
        switch (fieldId) {
            case 0:
                return onTitleChanged((MutableLiveData) object, changeType);
            case 1:
                return onEnabledChanged((MutableLiveData) object, changeType);
            case 2:
                return onSubtitleChanged((MutableLiveData) object, changeType);
            case 3:
                return onLabelChanged((MutableLiveData) object, changeType);
            case 4:
                return onCaptionChanged((MutableLiveData) object, changeType);
            case 5:
                return onIconChanged((MutableLiveData) object, changeType);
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
        setViewModel((RewardsFilterItemViewModel) value);
        return true;
    }

    @Override
    public void setViewModel(@Nullable RewardsFilterItemViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Because bit 64 is in every read mask, a new model moves all six registrations to its
            // LiveData and rebinds the click listener.
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        boolean selected = false;
        String title = null;
        String label = null;
        Spannable captionText = null;
        Integer iconRes = null;
        String subtitle = null;
        RowClickListener clickListener = null;
        long dirty = 0;
        synchronized (this) {
            dirty = this.dirtyFlags;
            // Taking and clearing the bits in one locked step keeps changes that arrive mid-pass
            // for the next rebind.
            this.dirtyFlags = 0L;
        }
        RewardsFilterItemViewModel model = this.mViewModel;
        // 255 is the union of all eight bits; with nothing dirty the whole read block is skipped,
        // and so is every view write below.
        if ((dirty & 255) != 0) {
            // 193 = 128 + 64 + 1: a full invalidation, a new model or a title change. With a null
            // model, slot 0 is cleared and the title stays null.
            if ((dirty & 193) != 0) {
                LiveData<String> titleLd = model != null ? model.getFilterNameLive() : null;
                updateLiveDataRegistration(0, titleLd);
                title = titleLd != null ? titleLd.getValue() : null;
            }
            if ((dirty & 194) != 0) {
                LiveData<Boolean> selectedLd = model != null ? model.getSelectedLive() : null;
                updateLiveDataRegistration(1, selectedLd);
                // safeUnbox turns a missing or null value into false, so a row with no selected
                // state is drawn as unselected.
                selected = ViewDataBinding.safeUnbox(selectedLd != null ? selectedLd.getValue() : null);
            }
            // A listener is built only for a non-null model; the single RowClickListener is
            // created once and rebound, so the same object serves every model this row shows.
            if ((192 & dirty) != 0 && model != null) {
                if (this.listener == null) {
                    this.listener = new RowClickListener();
                }
                clickListener = this.listener.bind(model);
            }
            if ((dirty & 196) != 0) {
                LiveData<? extends Spannable> captionLd = model != null ? model.getButtonTextLive() : null;
                updateLiveDataRegistration(2, captionLd);
                captionText = captionLd != null ? captionLd.getValue() : null;
            }
            if ((dirty & 200) != 0) {
                LiveData<String> subtitleLd = model != null ? model.getInfoLive() : null;
                updateLiveDataRegistration(3, subtitleLd);
                subtitle = subtitleLd != null ? subtitleLd.getValue() : null;
            }
            if ((dirty & 208) != 0) {
                LiveData<String> labelLd = model != null ? model.getHeaderLive() : null;
                updateLiveDataRegistration(4, labelLd);
                label = labelLd != null ? labelLd.getValue() : null;
            }
            if ((dirty & 224) != 0) {
                LiveData<Integer> iconLd = model != null ? model.getIconLive() : null;
                updateLiveDataRegistration(5, iconLd);
                iconRes = iconLd != null ? iconLd.getValue() : null;
            }
        }
        // Each view write uses the same mask as the read that feeds it, so a local still at its
        // default is never written. Example: the getInfoLive value changes, slot 3 sets bit 8,
        // dirty is 8; it passes only masks 255 and 200, so only that string is re-read and only
        // labelView's text is set.
        if ((dirty & 208) != 0) {
            // captionView shows the getHeaderLive string.
            ViewBindingAdapters.setTextAndVisibilityString(this.captionView, label);
        }
        if ((dirty & 192) != 0) {
            ViewBindingAdapters.setSafeClick(this.actionRow, clickListener);
        }
        if ((dirty & 193) != 0) {
            TextViewBindingAdapter.setText(this.titleView, title);
        }
        // The selected state recolours all three text views and also drives labelView's
        // visibility.
        if ((dirty & 194) != 0) {
            ViewBindingAdapters.setTextColorByState(this.titleView, selected);
            ViewBindingAdapters.setTextColorByState(this.labelView, selected);
            ViewBindingAdapters.setVisibilityFromBool(this.labelView, selected);
            ViewBindingAdapters.setTextColorByState(this.subtitleView, selected);
        }
        if ((dirty & 200) != 0) {
            // labelView's text comes from getInfoLive, while its visibility comes from the
            // selected state above, so each updates on its own bit.
            TextViewBindingAdapter.setText(this.labelView, subtitle);
        }
        if ((dirty & 196) != 0) {
            // subtitleView shows the getButtonTextLive Spannable.
            ViewBindingAdapters.setTextAndVisibility(this.subtitleView, captionText);
        }
        if ((dirty & 224) != 0) {
            ViewBindingAdapters.setDrawableResourceOrNull(this.iconView, iconRes);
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
            // Assigning instead of OR-ing is enough because bit 128 is in every read mask.
            dirtyFlags = 0x80L;
        }
        super.requestRebind();
    }

    private boolean onTitleChanged(MutableLiveData liveData, int changeType) {
        // Only change type 0 marks the row dirty; any other type returns false and triggers no
        // rebind.
        if (changeType == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onEnabledChanged(MutableLiveData liveData, int changeType) {
        if (changeType == 0) {
            synchronized (this) {
                dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onSubtitleChanged(MutableLiveData liveData, int changeType) {
        if (changeType == 0) {
            synchronized (this) {
                dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    private boolean onLabelChanged(MutableLiveData liveData, int changeType) {
        if (changeType == 0) {
            synchronized (this) {
                dirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    private boolean onCaptionChanged(MutableLiveData liveData, int changeType) {
        if (changeType == 0) {
            synchronized (this) {
                dirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }

    private boolean onIconChanged(MutableLiveData liveData, int changeType) {
        if (changeType == 0) {
            synchronized (this) {
                dirtyFlags |= 32;
            }
            return true;
        }
        return false;
    }

    /**
     * Forwards clicks to the bound model's onItemClick; bind returns null for a null model, so
     * setSafeClick then receives null instead of this listener.
     */
    public static class RowClickListener implements View.OnClickListener {

        private RewardsFilterItemViewModel viewModel;

        public RowClickListener bind(@Nullable RewardsFilterItemViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.viewModel.onItemClick(view);
        }
    }
}
