/*
 * Binds a list screen to a LoadingModel; the screen has a menu button, a recycler view of items, a
 * footer and an included layout held as a nested TextPairBinding. The model's loading LiveData is
 * observed in slot 0 and sets bit 0x1, while 0x2 marks a new model and 0x4 a full invalidation.
 * executeBindings shows the nested layout while loading and shows the menu button and footer when
 * not loading. It also passes the model on to the nested binding and the recycler adapter.
 * Invalidation, pending checks, the lifecycle owner and execution are forwarded to the nested
 * binding so both rebind together.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.adapters.ViewBindingAdapters;
import app.resources2.ResourceIdsPrimary;
import app.resources2.ResourceIds;
import lorvizo.LoadingModel;

import java.util.List;

public class TroubleshootListBinding extends ImageButtonRowBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewIdMap;

    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        // The container in slot 2 includes one layout, whose binding lands in slot 5 of the
        // 9-entry array.
        sIncludes.setIncludes(2, new String[]{"layout_troubleshoot_thank_you"}, new int[]{5}, new int[]{ResourceIdsPrimary.layout_troubleshoot_thank_you});

        sViewIdMap = new android.util.SparseIntArray();
        // Views without expressions are found by id and stored in slots 6 to 8 for the superclass.
        sViewIdMap.put(ResourceIds.troubleshootHeader, 6);
        sViewIdMap.put(ResourceIds.troubleshootTitle, 7);
        sViewIdMap.put(ResourceIds.troubleshootSubtitle, 8);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;

    @NonNull
    private final LinearLayout mContentContainer;

    @NonNull
    private final TextPairBinding mThankYouLayout;

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mFooterLayout;

    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mRecyclerView;

    // variables

    @Nullable
    private ItemClickListener mItemClickListener;

    private long mDirtyFlags = -1L;

    public TroubleshootListBinding(@NonNull final androidx.databinding.DataBindingComponent bindingComponent,
                                   @NonNull final View root) {
        this(bindingComponent,
                root,
                androidx.databinding.ViewDataBinding
                        .mapBindings(bindingComponent,
                                root,
                                9,
                                sIncludes,
                                sViewIdMap));
    }

    private TroubleshootListBinding(androidx.databinding.DataBindingComponent bindingComponent,
                                    View root,
                                    Object[] bindings) {
        // 1 is the number of observed LiveData slots.
        super(bindingComponent,
                root,
                1,
                (android.widget.ImageButton) bindings[1],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[6],
                (android.widget.TextView) bindings[8],
                (android.widget.TextView) bindings[7]);
        this.menuButton.setTag(null);
        mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        mRootLayout.setTag(null);
        mContentContainer = (LinearLayout) bindings[2];
        mContentContainer.setTag(null);
        // Nested layout
        mThankYouLayout = (TextPairBinding) bindings[5];
        // Links the nested binding to this one as its container.
        setContainedBinding(mThankYouLayout);
        mFooterLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        mFooterLayout.setTag(null);
        mRecyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[4];
        mRecyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 lies in both masks 0x7 and 0x6, so every view is refreshed; the nested binding
            // keeps its own flags and is invalidated separately.
            mDirtyFlags = 0x4L;
        }
        mThankYouLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested layout counts as pending work for this binding.
        if (mThankYouLayout.hasPendingBindings())
            return true;
        return false;
    }


    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The nested binding needs the same owner to observe its own LiveData values.
        mThankYouLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int index, Object observable, int fieldId) {
        switch (index) {
            case 0:
                // Slot 0 holds the model's loading LiveData, registered in executeBindings.
                return onChangeLoading((androidx.lifecycle.MutableLiveData) observable, fieldId);
        }
        return false;
    }

    private boolean onChangeLoading(androidx.lifecycle.MutableLiveData observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (12 == variableId) {
            setViewModel((lorvizo.LoadingModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable lorvizo.LoadingModel ViewModel) {
        viewModel = ViewModel;
        synchronized (this) {
            // Bit 0x2 is in mask 0x6, which rewires the listener, the nested model and the list
            // adapter, and in 0x7, which re-reads the loading flag.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock keeps bits set during this pass for the next
            // rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        lorvizo.LoadingModel viewModel = this.viewModel;
        long loadingDirty = 0x7L & dirtyFlags;
        boolean isLoadingInverse = false;
        java.util.List items;
        boolean value;
        ItemClickListener viewModelItemClicked1;

        if (loadingDirty != 0) {
            androidx.lifecycle.LiveData isLoading;
            if (viewModel != null) {
                isLoading = viewModel.getIsLoading();
            } else {
                isLoading = null;
            }
            updateLiveDataRegistration(0, isLoading);
            value = androidx.databinding.ViewDataBinding.safeUnbox(isLoading != null ? (Boolean) isLoading.getValue() : null);
            // Example: a null model or a null value gives value false and isLoadingInverse true,
            // so the menu button and footer get true and the nested layout's root gets false.
            isLoadingInverse = androidx.databinding.ViewDataBinding.safeUnbox(!value);
            // The listener and items are rebuilt only for a new model or an invalidation; a
            // loading change alone leaves them null, but they are applied only under mask 0x6
            // below.
            if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
                if (mItemClickListener == null) {
                    mItemClickListener = new ItemClickListener();
                }
                ItemClickListener oItemClickListener = mItemClickListener;
                oItemClickListener = oItemClickListener.setValue(viewModel);
                viewModelItemClicked1 = oItemClickListener;
                items = viewModel.getItems();
            } else {
                items = null;
                viewModelItemClicked1 = null;
            }
        } else {
            viewModelItemClicked1 = null;
            items = null;
            value = false;
        }

        if ((dirtyFlags & 0x6L) != 0) {
            this.menuButton.setOnClickListener(viewModelItemClicked1);
            // The nested binding receives the same model, which may be null.
            this.mThankYouLayout.setViewModel(viewModel);
            // The adapter gets both the item list and the model; with a null model both are null.
            ViewBindingAdapters.setTroubleshootAdapterAlt(this.mRecyclerView, items, viewModel);
        }
        if (loadingDirty != 0) {
            ViewBindingAdapters.setImageVisibility(this.menuButton, isLoadingInverse);
            ViewBindingAdapters.setVisibilityFromBool(this.mThankYouLayout.getRoot(), value);
            ViewBindingAdapters.setVisibilityFromBool(this.mFooterLayout, isLoadingInverse);
        }
        // Runs the nested binding's pending work in this same pass, after its model was set above.
        executeBindingsOn(mThankYouLayout);
    }

    // Listener Stub Implementations
    public static class ItemClickListener implements android.view.View.OnClickListener{
        private lorvizo.LoadingModel viewModel;
        /**
         * Returns null for a null model so the result can clear a view's listener; the binding
         * creates this object once and reuses it.
         */
        public ItemClickListener setValue(lorvizo.LoadingModel viewModel) {
            this.viewModel = viewModel;
            if (viewModel == null) {
                return null;
            }
            return this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Attached to the menu button only while a model is set; a click reaches
            // onItemClicked.
            this.viewModel.onItemClicked(view);
        }
    }
}
