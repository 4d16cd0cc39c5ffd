/*
 * Binds one selectable button to a top-up amount item view model: the button shows the amount
 * text, switches between a selected and an unselected icon according to the selected flag, and
 * forwards clicks to the model. A LiveData change or a new view model only ORs a flag into
 * mDirtyFlags and requests a rebind. executeBindings later snapshots and clears those flags and
 * refreshes only the views whose masks intersect them. Flag values: 1 unselected icon, 2 selected,
 * 4 text, 8 selected icon, 16 view model, 32 full rebind.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.binding.adapters.ViewBindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.topup2.TopUpAmountItemViewModel;

public class ButtonBinding extends SimpleItemBinding {

    /**
     * With no included layouts and no views found by id, mapBindings fills its single slot with
     * the tagged root button.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewsWithIds = null;
    /**
     * Created lazily on the first pass with a non-null view model, then reused and rebound on
     * later passes.
     */
    private ClickListener clickListener;
    /**
     * Every read and write of these flags happens inside synchronized(this), because change
     * callbacks and executeBindings can touch them at different times.
     */
    private long mDirtyFlags;
    private final Button button;

    public ButtonBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 1, includedLayouts, viewsWithIds));
    }

    private ButtonBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // The 4 is the number of LiveData registration slots; slots 0 to 3 are the ones dispatched
        // in onFieldChange.
        super(bindingComponent, view, 4);
        mDirtyFlags = -1;
        button = (Button) objArr[0];
        button.setTag(null);
        setRootTag(view);
        // invalidateAll replaces the -1 with the full-rebind flag 32 alone and schedules the first
        // binding pass.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 12 is accepted; any other id returns false so the caller knows this
        // layout has no such variable.
        if (12 == variableId) {
            setViewModel((TopUpAmountItemViewModel) variable);
            return true;
        }
        return false;
    }

    private boolean onUnselectedIconChanged(MutableLiveData liveData, int fieldId) {
        // Only fieldId 0 sets the flag and returns true, which makes the base class schedule a
        // rebind; any other fieldId leaves the flags untouched.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onSelectedChanged(MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onTextChanged(MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    private boolean onSelectedIconChanged(MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(TopUpAmountItemViewModel viewModel) {
        // The field is assigned before the flag is set, so the next executeBindings, which reads
        // this.viewModel after its snapshot, sees the new model.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 16;
        }
        // Observers are told under the same id that setVariable accepts, and requestRebind then
        // schedules executeBindings.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings, so
        // these cases must stay in step with those calls: 0 unselected icon, 1 selected, 2 text, 3
        // selected icon.
        switch (localFieldId) {
            case 0:
                return onUnselectedIconChanged((MutableLiveData) object, fieldId);
            case 1:
                return onSelectedChanged((MutableLiveData) object, fieldId);
            case 2:
                return onTextChanged((MutableLiveData) object, fieldId);
            case 3:
                return onSelectedIconChanged((MutableLiveData) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long flags;
        Drawable unselectedIcon = null;
        boolean isEnable = false;
        LiveData titleLiveData = null;
        String titleText = null;
        ClickListener listenerInstance = null;
        // Snapshotting and clearing under the lock means a change that arrives while views are
        // being updated sets fresh flags for the next pass instead of being lost.
        synchronized (this) {
            flags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TopUpAmountItemViewModel viewModel = this.viewModel;
        LiveData isSelectedLiveData = null;
        Boolean selected = null;
        LiveData unselectedIconLiveData = null;
        LiveData selectedIconLiveData = null;
        Drawable selectedIcon = null;
        long dirtyFlags;
        dirtyFlags = flags & 63;
        if (dirtyFlags != 0) {

            // Mask 59 (1+2+8+16+32) covers both icons, the selected flag, a new model and a full
            // rebind. Example: only selected changes, so flags are 2; 2 & 59 = 2 runs this block
            // while 2 & 52 = 0 leaves the text alone.
            if ((dirtyFlags & 59) != 0) {
                if (viewModel != null) {
                    unselectedIconLiveData = viewModel.getUnselectedIcon();
                    isSelectedLiveData = viewModel.getSelected();
                    selectedIconLiveData = viewModel.getSelectedIcon();
                }
                // Registration runs even with a null model, so the slots drop a previous model's
                // LiveData; all three are re-registered together because any of these flags leads
                // here.
                updateLiveDataRegistration(0, unselectedIconLiveData);
                updateLiveDataRegistration(1, isSelectedLiveData);
                updateLiveDataRegistration(3, selectedIconLiveData);
                if (unselectedIconLiveData != null) {
                    unselectedIcon = (Drawable) unselectedIconLiveData.getValue();
                }
                if (isSelectedLiveData != null) {
                    selected = (Boolean) isSelectedLiveData.getValue();
                }
                if (selectedIconLiveData != null) {
                    selectedIcon = (Drawable) selectedIconLiveData.getValue();
                }
                // safeUnbox turns a null Boolean, from no model or no value yet, into false.
                isEnable = ViewDataBinding.safeUnbox(selected);
            }

            // Mask 52 (4+16+32): text change, new view model or full rebind.
            if ((dirtyFlags & 52) != 0) {
                if (viewModel != null) {
                    titleLiveData = viewModel.getAmountText();
                }
                updateLiveDataRegistration(2, titleLiveData);
                if (titleLiveData != null) {
                    titleText = (String) titleLiveData.getValue();
                }
            }
        }
        // The listener is rebuilt only on a new model or full rebind (48 = 16+32); with a null
        // model listenerInstance stays null and is passed on below.
        if ((dirtyFlags & 48) != 0 && viewModel != null) {

            if (this.clickListener == null) {
                this.clickListener = new ClickListener();
            }
            // bind stores the model and returns the same instance, so the button keeps one
            // listener object across models.
            listenerInstance = this.clickListener.bind(viewModel);
        }

        if ((dirtyFlags & 48) != 0) {
            ViewBindingAdapters.setClickListener(this.button, listenerInstance);
        }

        if ((dirtyFlags & 52) != 0) {
            TextViewBindingAdapter.setText(this.button, titleText);
        }
        if ((dirtyFlags & 59) != 0) {
            // Both icons and the unboxed flag are passed together, so a change to any one of them
            // re-runs this call with all current values.
            ViewBindingAdapters.setSelectableIcon(this.button, isEnable, selectedIcon, unselectedIcon);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment drops any partial flags, since 32 alone satisfies every mask in
            // executeBindings.
            mDirtyFlags = 32;
        }
        requestRebind();
    }

    /**
     * Calls the model's onItemClick with the clicked view; bind returns null for a null model so
     * that null can go straight to the listener setter.
     */
    public static class ClickListener implements View.OnClickListener {

        private TopUpAmountItemViewModel model;

        public ClickListener bind(TopUpAmountItemViewModel model) {
            this.model = model;
            if (model == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(View view) {
            this.model.onItemClick(view);
        }
    }
}
