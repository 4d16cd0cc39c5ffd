/*
 * Binds a summary row to a PrepaidRoamingPlanViewModel through four observed LiveData values: an
 * icon text, a background image string, a description and a price. Each LiveData has its own
 * observable slot and dirty bit: slot 0 uses 0x1, slot 1 uses 0x2, slot 2 uses 0x4 and slot 3 uses
 * 0x8. Bit 0x10 marks a new view model and 0x20 a full rebind. executeBindings clears the flags
 * under the lock, re-reads only the LiveData whose own bit or a shared bit is set, and writes only
 * the matching views. A lazily created listener forwards clicks on mRoot to the model.
 */
package app.ui.binding;

import android.text.Spannable;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import app.binding.adapters.ViewBindingAdapters;
import app.resources2.ResourceIds;
import app.roaming2.PrepaidRoamingPlanViewModel;

public class TitleSubtitleBinding2 extends SummaryItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Gives detailsLayout array slot 5 so mapBindings finds it by id; the static block fills it
     * once per class load.
     */
    @Nullable
    private static final SparseIntArray viewIds = new SparseIntArray();

    // views
    @NonNull
    private final TextView titleView;
    @NonNull
    private final ImageView iconView;
    // variables
    @Nullable
    private ActionClickListener clickHandler;

    // dirty flag
    private long dirtyFlags = -1;

    static {
        viewIds.put(ResourceIds.detailsLayout, 5);
    }

    public TitleSubtitleBinding2(@NonNull androidx.databinding.DataBindingComponent component, @NonNull View view) {
        // The array has six slots, 0 to 5. Slot 5 comes from viewIds, and the others come from the
        // layout's binding tags.
        this(component, view, androidx.databinding.ViewDataBinding.mapBindings(component, view, 6, includes, viewIds));
    }

    private TitleSubtitleBinding2(androidx.databinding.DataBindingComponent component, View view, Object[] objects) {
        // Four observable slots, ids 0 to 3, one for each LiveData registered in executeBindings.
        super(component, view, 4
                , (TextView) objects[3]
                , (TextView) objects[4]
                , (RelativeLayout) objects[0]
                , (LinearLayout) objects[5]
        );
        this.titleView = (TextView) objects[1];
        this.titleView.setTag(null);
        this.iconView = (ImageView) objects[2];
        this.iconView.setTag(null);
        this.mLabelText.setTag(null);
        this.mValueText.setTag(null);
        this.mRoot.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    /**
     * Handles slot 3, which holds the price LiveData, and sets bit 0x8.
     */
    private boolean onTitleChanged(androidx.lifecycle.MutableLiveData LiveData_, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles slot 1, which holds the background image LiveData, and sets bit 0x2.
     */
    private boolean onSubtitleChanged(androidx.lifecycle.MutableLiveData LiveData_, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles slot 2, which holds the description LiveData, and sets bit 0x4.
     */
    private boolean onBodyChanged(androidx.lifecycle.MutableLiveData LiveData_, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles slot 0, which holds the icon text LiveData, and sets bit 0x1.
     */
    private boolean onIconChanged(androidx.lifecycle.MutableLiveData LiveData_, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // These slot numbers must match the first argument of each updateLiveDataRegistration call
        // in executeBindings; otherwise a LiveData change would set the wrong bit.
        switch (localFieldId) {
            case 0:
                return onIconChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1:
                return onSubtitleChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 2:
                return onBodyChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 3:
                return onTitleChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 12 is accepted, the same id setViewModel passes to
        // notifyPropertyChanged.
        if (12 == variableId) {
            setViewModel((PrepaidRoamingPlanViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PrepaidRoamingPlanViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x10 is in every mask executeBindings tests, so a new model re-reads and
            // re-registers all four LiveData and rebinds the click listener.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String viewModelTitleGetValue = null;
        String viewModelSubtitleGetValue = null;
        Spanned viewModelBodyGetValue = null;
        ActionClickListener viewModelOnClickAndroidViewViewAndroidViewViewOnClickListener = null;
        Spannable viewModelBodyGetValue1 = null;
        // Reading the field once keeps the whole pass on a single model.
        PrepaidRoamingPlanViewModel viewModel = this.mViewModel;
        LiveData viewModelTitle = null;
        LiveData viewModelSubtitle = null;
        LiveData viewModelBody = null;
        LiveData viewModelPrice = null;

        // 0x3F covers all six bits.
        long dirtyFlagsAndBr = dirtyFlags & 0x3FL;
        if (dirtyFlagsAndBr != 0) {
            // Each mask is that LiveData's own bit plus 0x30. Example: when only the price
            // LiveData emits, dirtyFlags is 0x8. Then 0x8 & 0x31, 0x8 & 0x32 and 0x8 & 0x34 are
            // all 0 while 0x8 & 0x38 is not, so only the price is read and only mValueText is
            // updated.
            if ((dirtyFlags & 0x31L) != 0) {
                if (viewModel != null) {
                    viewModelTitle = viewModel.getIconText();
                }
                // Registering null, when there is no model, moves slot 0 off whatever LiveData it
                // observed before.
                updateLiveDataRegistration(0, viewModelTitle);

                if (viewModelTitle != null) {
                    viewModelTitleGetValue = (String) viewModelTitle.getValue();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                if (viewModel != null) {
                    viewModelSubtitle = viewModel.getBackgroundImage();
                }
                updateLiveDataRegistration(1, viewModelSubtitle);

                if (viewModelSubtitle != null) {
                    viewModelSubtitleGetValue = (String) viewModelSubtitle.getValue();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                if (viewModel != null) {
                    viewModelBody = viewModel.getDescriptionText();
                }
                updateLiveDataRegistration(2, viewModelBody);

                if (viewModelBody != null) {
                    // The description value must be a Spanned and the price value a Spannable, or
                    // null; any other type fails the cast.
                    viewModelBodyGetValue = (Spanned) viewModelBody.getValue();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                if (viewModel != null) {
                    viewModelPrice = viewModel.getPriceText();
                }
                updateLiveDataRegistration(3, viewModelPrice);

                if (viewModelPrice != null) {
                    viewModelBodyGetValue1 = (Spannable) viewModelPrice.getValue();
                }
            }
            // The listener is rebound only for a new model or a full rebind. With a null model it
            // stays null, so setSafeClick receives null.
            if ((dirtyFlags & 0x30L) != 0) {
                if (viewModel != null) {
                    if (clickHandler == null) {
                        clickHandler = new ActionClickListener();
                    }
                    viewModelOnClickAndroidViewViewAndroidViewViewOnClickListener = clickHandler.bind(viewModel);
                }
            }
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // titleView gets its text from the icon-text LiveData but its visibility from the
            // background-image value, so both bit 0x1 and bit 0x2 affect it.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelTitleGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // One background-image string drives three adapters: titleView visibility, the image
            // loaded into iconView, and iconView visibility.
            ViewBindingAdapters.setVisibilityGoneIfEmpty(this.titleView, viewModelSubtitleGetValue);
            ViewBindingAdapters.loadImageUrlOrHide(this.iconView, viewModelSubtitleGetValue);
            ViewBindingAdapters.setVisibilityIfNotEmptyString(this.iconView, viewModelSubtitleGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mLabelText, viewModelBodyGetValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mValueText, viewModelBodyGetValue1);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            ViewBindingAdapters.setSafeClick(this.mRoot, viewModelOnClickAndroidViewViewAndroidViewViewOnClickListener);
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
            // 0x20 lies in every mask, so this single bit rewrites all views.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * Forwards taps to the bound model's onClick; bind returns this for a non-null model and null
     * otherwise.
     */
    public static class ActionClickListener implements View.OnClickListener {
        @Nullable
        private PrepaidRoamingPlanViewModel item;

        public ActionClickListener bind(@Nullable PrepaidRoamingPlanViewModel item) {
            this.item = item;
            return (this.item == null ? null : this);
        }

        @Override
        public void onClick(View arg0) {
            this.item.onClick(arg0);
        }
    }
}
