/*
 * Binds a BoosterItemViewModel to a header row. The model's image URL, selected icon resource and
 * name are observed as LiveData in slots 0–2, and a click on the container is forwarded to the
 * model. Observer callbacks, setViewModel and invalidateAll each set a bit in dirtyFlags and
 * request a rebind. executeBindings takes the bits, re-reads only the affected values,
 * re-registers their observers and writes the results to the four views. The click listener object
 * is created once and retargeted whenever a non-null model is bound.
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
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.adapters.ViewBindingAdapters;
import app.renroto.BoosterItemViewModel;

public class ItemHeaderBinding extends HeaderBinding3 {
    // views
    @NonNull
    private final LinearLayout container;
    @NonNull
    private final ImageView iconView;
    @NonNull
    private final TextView titleView;
    // variables
    @Nullable
    private HeaderClickListener clickListener;

    /**
     * Bits 0x1, 0x2 and 0x4 mark LiveData slots 0–2, 0x8 a new view model and 0x10 a full
     * invalidation.
     */
    private long dirtyFlags;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds = null;

    public ItemHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four views are collected: index 3 goes to the base class and indices 0–2 are kept here.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewIds));
    }

    private ItemHeaderBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Three LiveData slots, matching the cases handled in onFieldChange.
        super(bindingComponent, root, 3, (ImageView) bindings[3]);
        this.dirtyFlags = -1L;
        this.logoImage.setTag((Object) null);
        (this.container = (LinearLayout) bindings[0]).setTag((Object) null);
        (this.titleView = (TextView) bindings[1]).setTag((Object) null);
        (this.iconView = (ImageView) bindings[2]).setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 16L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        if (12 == variableId) {
            this.setViewModel((BoosterItemViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable final BoosterItemViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x8L;
        }
        this.notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            default: {
                return false;
            }
            case 2: {
                return this.onIconChanged((MutableLiveData) object, fieldId);
            }
            case 1: {
                return this.onSubtitleChanged((MutableLiveData) object, fieldId);
            }
            case 0: {
                return this.onTitleChanged((MutableLiveData) object, fieldId);
            }
        }
    }

    /**
     * Only fieldId 0 is acted on; the lock keeps the bit from being lost against the
     * take-and-clear in executeBindings.
     */
    private boolean onTitleChanged(final MutableLiveData liveData, final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
            return true;
        }
    }

    private boolean onSubtitleChanged(final MutableLiveData liveData, final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
            return true;
        }
    }

    private boolean onIconChanged(final MutableLiveData liveData, final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x4L;
            return true;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Takes and clears the bits atomically, so a change during this pass triggers a new one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final BoosterItemViewModel viewModel = this.viewModel;
        HeaderClickListener headerClickListener = null;
        Integer iconValue = null;
        String imageUrlValue;
        String nameValue;
        if ((0x1FL & dirtyFlags) != 0x0L) {
            // Worked example: a new selected icon value sets 0x2, which matches only mask 0x1A. So
            // only logoImage is updated, while the URL, name and listener keep their previous
            // state.
            if ((dirtyFlags & 0x19L) != 0x0L) {
                LiveData imageUrl;
                if (viewModel != null) {
                    imageUrl = viewModel.getImageUrl();
                } else {
                    imageUrl = null;
                }
                // Slot 0 now observes the current model's image URL, or nothing when the model is
                // null.
                this.updateLiveDataRegistration(0, imageUrl);
                if (imageUrl != null) {
                    imageUrlValue = (String) imageUrl.getValue();
                } else {
                    imageUrlValue = null;
                }
            } else {
                imageUrlValue = null;
            }
            if ((dirtyFlags & 0x1AL) != 0x0L) {
                LiveData selectedIcon;
                if (viewModel != null) {
                    selectedIcon = viewModel.getSelectedIcon();
                } else {
                    selectedIcon = null;
                }
                this.updateLiveDataRegistration(1, selectedIcon);
                if (selectedIcon != null) {
                    iconValue = (Integer) selectedIcon.getValue();
                } else {
                    iconValue = null;
                }
            } else {
                iconValue = null;
            }
            if ((dirtyFlags & 0x1CL) != 0x0L) {
                LiveData name;
                if (viewModel != null) {
                    name = viewModel.getName();
                } else {
                    name = null;
                }
                this.updateLiveDataRegistration(2, name);
                if (name != null) {
                    nameValue = (String) name.getValue();
                } else {
                    nameValue = null;
                }
            } else {
                nameValue = null;
            }
            // The listener is rebuilt only on a new model or a full invalidation; with a null
            // model it stays null and the container's click handler is removed.
            if ((dirtyFlags & 0x18L) != 0x0L && viewModel != null) {
                HeaderClickListener listener = this.clickListener;
                if (listener == null) {
                    listener = new HeaderClickListener();
                    this.clickListener = listener;
                }
                headerClickListener = listener.withTarget(viewModel);
            }
        } else {
            headerClickListener = null;
            imageUrlValue = null;
            nameValue = null;
        }
        if ((dirtyFlags & 0x1AL) != 0x0L) {
            // logoImage receives the selected icon resource, which may be null.
            ViewBindingAdapters.setDrawableResourceOrNull(this.logoImage, iconValue);
        }
        if ((dirtyFlags & 0x18L) != 0x0L) {
            this.container.setOnClickListener(headerClickListener);
        }
        if ((dirtyFlags & 0x1CL) != 0x0L) {
            TextViewBindingAdapter.setText(this.titleView, nameValue);
        }
        if ((dirtyFlags & 0x19L) != 0x0L) {
            // The image URL goes to iconView through loadImageUrlOrHide.
            ViewBindingAdapters.loadImageUrlOrHide(this.iconView, imageUrlValue);
        }
    }

    /**
     * Reusable click forwarder: withTarget stores the model and returns null for a null model, so
     * no listener is attached. onClick calls the model's onClick with the clicked view.
     */
    public static class HeaderClickListener implements View.OnClickListener {
        private BoosterItemViewModel target;

        public HeaderClickListener withTarget(BoosterItemViewModel vm) {
            this.target = vm;
            return vm == null ? null : this;
        }

        @Override
        public void onClick(View v) {
            target.onClick(v);
        }
    }
}
