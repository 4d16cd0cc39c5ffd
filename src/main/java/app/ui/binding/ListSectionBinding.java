/*
 * Concrete binding for a list section driven by a UseRewardViewModel. It observes the model's
 * counter LiveData and deals LiveData, drives the visibility of a loading bar, an empty message
 * and icon, the list and its header from them, and wires the close button to the model.
 * setViewModel and the two LiveData observers each set their own bit in dirtyFlags and request a
 * rebind. executeBindings takes a snapshot of the bits, clears them, and runs only the blocks
 * whose mask overlaps them. It re-registers each LiveData it reads, so later changes come back
 * through onFieldChange.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.binding.adapters.ViewBindingAdapters;
import app.resources2.ResourceIds;
import app.rewards.voucher.UseRewardViewModel;

public class ListSectionBinding extends ListBinding3  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(ResourceIds.contentLayout, 7);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final ProgressBar loadingBar;
    @NonNull
    private final TextView emptyText;
    @NonNull
    private final ImageView emptyIcon;
    // variables
    @Nullable
    private OnClickListenerImpl clickListener;
    // values
    private long dirtyFlags = -1L;

    public ListSectionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includedLayouts, viewIdMap));
    }

    private ListSectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 matches the two LiveData registration slots, 0 and 1, used in executeBindings.
        // Slots 1, 7, 6 and 2 go to the superclass.
        super(bindingComponent,
                root,
                2,
                (ImageButton) bindings[1],
                (ConstraintLayout) bindings[7],
                (RecyclerView) bindings[6],
                (TextView) bindings[2]);
        this.closeButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.emptyText = (TextView) bindings[3];
        this.emptyText.setTag(null);
        this.emptyIcon = (ImageView) bindings[4];
        this.emptyIcon.setTag(null);
        this.loadingBar = (ProgressBar) bindings[5];
        this.loadingBar.setTag(null);
        this.listView.setTag(null);
        this.headerView.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    private boolean onChangeViewModelStatus(@Nullable MutableLiveData liveData, int fieldId) {
        // LiveData changes arrive with fieldId 0; any other id is left unhandled and returns
        // false.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        return true;
    }

    private boolean onChangeDealsLive(@Nullable MutableLiveData liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        return true;
    }


    @Override
    protected boolean onFieldChange(int fieldIndex, Object object, int fieldId) {
        // fieldIndex is the slot given to updateLiveDataRegistration: 0 for the counter LiveData,
        // 1 for the deals LiveData.
        switch (fieldIndex) {
            default:
                return false;
            case 0:
                return this.onChangeViewModelStatus((MutableLiveData) object, fieldId);
            case 1:
                return this.onChangeDealsLive((MutableLiveData) object, fieldId);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object object) {
        if (12 == variableId) {
            this.setViewModel((UseRewardViewModel) object);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable UseRewardViewModel viewModel) {
        this.listModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlagsLocal;
        synchronized (this) {
            dirtyFlagsLocal = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        /* model things */
        UseRewardViewModel model = this.listModel;

        /* view things */
        OnClickListenerImpl listener = null;
        LiveData<Integer> statusObservable;

        boolean dealEmpty = false;
        boolean dealShow = false;
        int status = 0;
        List deals = null;
        LiveData<?> dealLiveData = null;
        // Mask 0xd is 0x1|0x4|0x8, so the counter is reread on its own change, on a new model or
        // on a full refresh. safeUnbox turns a null value, or a null model, into 0.
        if ((0xdL & dirtyFlagsLocal) != 0L) {
            statusObservable = model != null ? model.getCounterLiveData() : null;
            this.updateLiveDataRegistration(0, statusObservable);
            status = ViewDataBinding.safeUnbox(statusObservable != null ? statusObservable.getValue() : null);
        }
        // Mask 0xe is 0x2|0x4|0x8. A null list leaves dealEmpty false, so dealShow is true; only a
        // non-null empty list makes dealEmpty true. Example: deals emits an empty list, flags
        // become 0x2, and only this block and its matching view block run.
        if ((0xeL & dirtyFlagsLocal) != 0L) {

            dealLiveData = model != null ? model.getDealsLiveData() : null;
            this.updateLiveDataRegistration(1, dealLiveData);

            if (dealLiveData != null) {
                deals = (List) dealLiveData.getValue();
            }
            if (deals != null) {
                dealEmpty = deals.isEmpty();
            }
            dealShow = !dealEmpty;
        }
        // Mask 0xc is 0x4|0x8: the listener depends only on the model reference, not on LiveData
        // values.
        if ((0xcL & dirtyFlagsLocal) != 0L) {
            if (model != null) {
                OnClickListenerImpl cachedListener = this.clickListener;
                if (cachedListener == null) {
                    cachedListener = new OnClickListenerImpl();
                    this.clickListener = cachedListener;
                }
                listener = cachedListener.setModel(model);
            }
        }
        if ((0xcL & dirtyFlagsLocal) != 0L) {
            this.closeButton.setOnClickListener(listener);
        }
        if ((0xeL & dirtyFlagsLocal) != 0L) {
            ViewBindingAdapters.setVisibilityFromBool(this.emptyText, dealEmpty);
            ViewBindingAdapters.setImageVisibility(this.emptyIcon, dealEmpty);
            ViewBindingAdapters.setVisibilityFromBool(this.listView, dealShow);
            // The list and model reach the adapter helper on every deals change, even when the
            // list is null.
            ViewBindingAdapters.setRewardsAdapter(this.listView, deals, model, false);
            ViewBindingAdapters.setVisibilityFromBool(this.headerView, dealShow);
        }
        // This block runs after the deals block, so when both run in one pass its calls on
        // listView and headerView are the last ones applied.
        if ((0xdL & dirtyFlagsLocal) != 0L) {
            ViewBindingAdapters.setVisibilityVisibleIfPositive(this.loadingBar, status);
            ViewBindingAdapters.setVisibilityGoneIfPositive(this.listView, status);
            ViewBindingAdapters.setVisibilityGoneIfPositive(this.headerView, status);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 8L;
        }
        super.requestRebind();
    }

    /**
     * Within executeBindings setModel is only called with a non-null model. When the model is
     * null, listener stays null and the close button's listener is cleared.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private UseRewardViewModel viewModel;
        public OnClickListenerImpl setModel(UseRewardViewModel model) {
            this.viewModel = model;
            return model == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            this.viewModel.bindView(view);
        }
    }
}
