/*
 * Binds a RewardsFilterViewModel to a filter screen made of a name TextView with a start drawable
 * and back click, a RecyclerView of filters, a prompt container, a clear TextView and a submit
 * Button. Setting the view model, or a change in any of its six observed LiveData values, sets a
 * bit in mDirtyFlags. executeBindings then takes and clears those bits under the lock, re-reads
 * only the LiveData groups whose mask matches, re-registers their observers and pushes the values
 * to the affected views. Three nested listener classes are created once, cached, and rebound to
 * the current view model on each view-model or full rebind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.detail.RewardsFilterNavigator;
import app.detail.RewardsFilterViewModel;
import app.binding.adapters.ViewBindingAdapters;

import java.util.List;

public class CardDetailBinding extends ViewModelBinding2 {

    /**
     * There are no included layouts and no views looked up by id alone, so mapBindings supplies
     * all six views in the bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Each cached listener is created the first time executeBindings needs it and reused
     * afterwards; bind only swaps the view model it forwards to, so a rebind makes no new listener
     * objects.
     */
    private CardDetailBinding.OnRetryClickListener mCachedClickListener;
    private CardDetailBinding.OnCloseClickListener mCachedCloseListener;
    private OnActionClickListener mCachedActionListener;
    // Bits 0x1-0x20 track the observed LiveData fields, 0x40 the view model, 0x80 a full rebind.
    private long mDirtyFlags = -1;
    private final LinearLayout mRoot;
    private final TextView mName;
    private final RecyclerView mItems;
    private final LinearLayout mContainer;
    private final TextView mTitle;
    private final Button mButton;

    public CardDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills six slots, and the private constructor relies on index 0 being the
        // root LinearLayout through index 5 being the Button; a layout whose views don't match
        // fails with ClassCastException at the casts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private CardDetailBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The 6 here matches the LiveData slots 0 to 5 that executeBindings registers through
        // updateLiveDataRegistration.
        super(bindingComponent, root, 6);
        this.mRoot = (LinearLayout) bindings[0];
        // Each view's tag is cleared once the view is captured in its field.
        this.mRoot.setTag(null);
        this.mName = (TextView) bindings[1];
        this.mName.setTag(null);
        this.mItems = (RecyclerView) bindings[2];
        this.mItems.setTag(null);
        this.mContainer = (LinearLayout) bindings[3];
        this.mContainer.setTag(null);
        this.mTitle = (TextView) bindings[4];
        this.mTitle.setTag(null);
        this.mButton = (Button) bindings[5];
        this.mButton.setTag(null);
        setRootTag(root);
        // invalidateAll replaces the initial -1 with only 0x80, which every mask in
        // executeBindings includes, so the first pass binds every view.
        invalidateAll();
    }

    /**
     * Each handler maps one LiveData slot to its dirty bit, here slot 3, the back drawable value,
     * to 0x8. Only fieldId 0, the id a LiveData value change is reported with, sets the bit; any
     * other id returns false, so the framework schedules no rebind.
     */
    private boolean onChangeModelField3(final MutableLiveData model, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 4, the filter list, marks 0x10.
     */
    private boolean onChangeModelField4(final MutableLiveData model, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1, the prompt flag, marks 0x2.
     */
    private boolean onChangeModelField1(final MutableLiveData model, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 0, the selected filter position, marks 0x1.
     */
    private boolean onChangeModelField0(final MutableLiveData model, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 5, the show-back flag, marks 0x20.
     */
    private boolean onChangeModelField5(final MutableLiveData model, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2, the title, marks 0x4.
     */
    private boolean onChangeModelField2(final MutableLiveData model, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Dispatches on the slot index given to updateLiveDataRegistration; an index outside 0 to
        // 5 returns false and marks nothing.
        switch (localFieldId) {
            case 0:
                return onChangeModelField0((MutableLiveData) object, fieldId);
            case 1:
                return onChangeModelField1((MutableLiveData) object, fieldId);
            case 2:
                return onChangeModelField2((MutableLiveData) object, fieldId);
            case 3:
                return onChangeModelField3((MutableLiveData) object, fieldId);
            case 4:
                return onChangeModelField4((MutableLiveData) object, fieldId);
            case 5:
                return onChangeModelField5((MutableLiveData) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 12 is accepted, and its value must be a RewardsFilterViewModel or the
        // cast throws; any other id returns false so the caller learns the variable was not bound
        // here.
        boolean variableSet = true;
        switch (variableId) {
            case 12: {
                setViewModel((RewardsFilterViewModel) variable);
                break;
            }
            default: {
                variableSet = false;
            }
        }
        return variableSet;
    }

    public void setViewModel(@Nullable RewardsFilterViewModel in_viewModel) {
        // Bit 0x40 is in every mask of executeBindings, so a new view model, null included,
        // refreshes all views and re-registers every LiveData slot against it.
        this.viewModel = in_viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed in one locked step, so a LiveData change that arrives
        // while views are being set marks a fresh bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        RewardsFilterViewModel viewModel = this.viewModel;
        CardDetailBinding.OnRetryClickListener backClickListener;
        boolean promptVisible;
        Integer backDrawable;
        List rewardsFilterList;
        String title;
        CardDetailBinding.OnCloseClickListener clearClickListener;
        RewardsFilterNavigator detailHeader;
        OnActionClickListener submitClickListener;
        int filterPosition;
        boolean showBack;
        String dialogTag;

        // 0xFF covers all eight stored bits. When none is set, every local takes its default and
        // none of the view setters at the end runs, since each of their guards is a subset of
        // 0xFF.
        if ((dirtyFlags & 0xFFL) != 0) {
            // 0xD1 joins the selected position (0x1) and filter list (0x10) with the view-model
            // and full bits, because setFilterAdapter takes both values. For example, a new
            // selected position sets only 0x1, so this block and setFilterAdapter run while the
            // title, prompt and back blocks are skipped.
            if ((dirtyFlags & 0xD1L) != 0) {
                LiveData<?> filterSelected;
                LiveData<?> filterListData;
                if (viewModel != null) {
                    filterSelected = viewModel.getSelectedFilter();
                    // dialogTag and the navigator from requireNavigator are plain getters, not
                    // observed, so they are refreshed only when one of the 0xD1 bits is set.
                    dialogTag = viewModel.getDialogTag();
                    detailHeader = viewModel.requireNavigator();
                    filterListData = viewModel.getFilterList();
                } else {
                    filterListData = null;
                    filterSelected = null;
                    dialogTag = null;
                    detailHeader = null;
                }
                // Registering null when there is no view model detaches slots 0 and 4, so LiveData
                // of an earlier view model stops marking bits here.
                updateLiveDataRegistration(0, filterSelected);
                updateLiveDataRegistration(4, filterListData);
                Integer selectedPosition = filterSelected != null ? (Integer) filterSelected.getValue() : null;
                if (filterListData != null) {
                    rewardsFilterList = (List) filterListData.getValue();
                } else {
                    rewardsFilterList = null;
                }
                // safeUnbox turns a null position into 0, so an unset selection is bound as
                // position 0.
                filterPosition = ViewDataBinding.safeUnbox(selectedPosition);
            } else {
                filterPosition = 0;
                rewardsFilterList = null;
                dialogTag = null;
                detailHeader = null;
            }

            // The back listener and showBack share mask 0xE0, so a show-back change (0x20) also
            // rebinds the cached back listener to the current view model.
            if ((dirtyFlags & 0xE0L) != 0) {
                LiveData<?> needsBackData;
                if (viewModel != null) {
                    if (mCachedClickListener == null) {
                        mCachedClickListener = new OnRetryClickListener();
                    }
                    backClickListener = mCachedClickListener.bind(viewModel);
                    needsBackData = viewModel.getShowBack();
                } else {
                    backClickListener = null;
                    needsBackData = null;
                }
                updateLiveDataRegistration(5, needsBackData);
                // A missing LiveData or a null value unboxes to false.
                showBack = ViewDataBinding.safeUnbox(needsBackData != null ? (Boolean) needsBackData.getValue() : null);
            } else {
                backClickListener = null;
                showBack = false;
            }

            if ((dirtyFlags & 0xC2L) != 0) {
                LiveData<?> filterPromptData;
                if (viewModel != null) {
                    filterPromptData = viewModel.getPromptBeforeSubmitting();
                } else {
                    filterPromptData = null;
                }
                updateLiveDataRegistration(1, filterPromptData);
                // As with showBack, a null prompt value unboxes to false.
                promptVisible = ViewDataBinding.safeUnbox(filterPromptData != null ? (Boolean) filterPromptData.getValue() : null);
            } else {
                promptVisible = false;
            }

            if ((dirtyFlags & 0xC4L) != 0) {
                LiveData<?> titleData;
                if (viewModel != null) {
                    titleData = viewModel.getTitle();
                } else {
                    titleData = null;
                }
                updateLiveDataRegistration(2, titleData);
                if (titleData != null) {
                    title = (String) titleData.getValue();
                } else {
                    title = null;
                }
            } else {
                title = null;
            }

            if ((dirtyFlags & 0xC8L) != 0) {
                LiveData<?> backDrawableData;
                if (viewModel != null) {
                    backDrawableData = viewModel.getBackVisibility();
                } else {
                    backDrawableData = null;
                }
                // The Integer from getBackVisibility is kept as is, possibly null, and later
                // passed to setStartDrawableResource on the name view.
                updateLiveDataRegistration(3, backDrawableData);
                if (backDrawableData != null) {
                    backDrawable = (Integer) backDrawableData.getValue();
                } else {
                    backDrawable = null;
                }
            } else {
                backDrawable = null;
            }

            // 0xC0 holds only the view-model and full bits, since the clear and submit listeners
            // depend on nothing observed. With a null view model both stay null, and the views
            // have their listeners removed below.
            if ((dirtyFlags & 0xC0L) != 0 && viewModel != null) {
                if (mCachedCloseListener == null) {
                    mCachedCloseListener = new OnCloseClickListener();
                }
                clearClickListener = mCachedCloseListener.bind(viewModel);

                if (mCachedActionListener == null) {
                    mCachedActionListener = new OnActionClickListener();
                }
                submitClickListener = mCachedActionListener.bind(viewModel);
            } else {
                clearClickListener = null;
                submitClickListener = null;
            }
        } else {
            filterPosition = 0;
            showBack = false;
            title = null;
            backClickListener = null;
            dialogTag = null;
            promptVisible = false;
            rewardsFilterList = null;
            backDrawable = null;
            detailHeader = null;
            clearClickListener = null;
            submitClickListener = null;
        }

        // Each setter runs only under the same mask that produced its value, so a local left at
        // its default in a skipped block is never written to a view.
        if ((dirtyFlags & 0xC4L) != 0) {
            TextViewBindingAdapter.setText(mName, title);
        }
        if ((dirtyFlags & 0xC8L) != 0) {
            ViewBindingAdapters.setStartDrawableResource(mName, backDrawable);
        }
        if ((dirtyFlags & 0xE0L) != 0) {
            // setClickListener sets the back listener and also makes the name view clickable only
            // when showBack is true.
            ViewBindingAdapter.setClickListener(mName, backClickListener, showBack);
        }
        if ((dirtyFlags & 0xD1L) != 0) {
            ViewBindingAdapters.setFilterAdapter(mItems, dialogTag, rewardsFilterList, filterPosition, detailHeader);
        }
        if ((dirtyFlags & 0xC2L) != 0) {
            ViewBindingAdapters.setVisibilityFromBool(mContainer, promptVisible);
        }
        if ((dirtyFlags & 0xC0L) != 0) {
            mTitle.setOnClickListener(clearClickListener);
            ViewBindingAdapters.setSafeClick(mButton, submitClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any stored bit counts as pending, including the initial -1 before the constructor's
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing drops pending per-field bits, which loses nothing
            // because 0x80 is in every mask of executeBindings.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * Forwards clicks to onClearClick of the bound view model. bind returns null for a null view
     * model, so the view then gets no listener rather than one whose onClick would dereference
     * null.
     */
    public static class OnCloseClickListener implements View.OnClickListener {

        private RewardsFilterViewModel viewModel;

        public OnCloseClickListener bind(RewardsFilterViewModel value) {
            this.viewModel = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.viewModel.onClearClick(arg0);
        }
    }

    /**
     * Forwards clicks to onSubmitClick; bind has the same null rule as the other listeners.
     */
    public static class OnActionClickListener implements View.OnClickListener {

        private RewardsFilterViewModel viewModel;

        public OnActionClickListener bind(RewardsFilterViewModel value) {
            this.viewModel = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.viewModel.onSubmitClick(arg0);
        }
    }

    /**
     * Forwards clicks to onBackClick of the bound view model; a null view model makes bind return
     * null.
     */
    public static class OnRetryClickListener implements View.OnClickListener {

        private RewardsFilterViewModel viewModel;

        public OnRetryClickListener bind(RewardsFilterViewModel value) {
            this.viewModel = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.viewModel.onBackClick(arg0);
        }
    }

}
