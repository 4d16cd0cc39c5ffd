/*
 * Binds a panel holding a title, a RecyclerView, a progress bar and two image buttons to a
 * RewardsPreferenceSubcategoriesViewModel. Three LiveData properties are observed. items feeds the
 * RecyclerView adapter, selectedCount sets the visibility of the progress bar and retry button,
 * and hasSelection sets whether the retry button is enabled. Three cached click handlers forward
 * taps on the title, share button and retry button to three view model methods. Setters and
 * observer callbacks OR bits into pendingFlags under a lock, and executeBindings drains them and
 * updates only the views those bits cover.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.adapters.ViewBindingAdapters;
import rewards.RewardsPreferenceSubcategoriesViewModel;

import java.util.ArrayList;

public class ProgressRecyclerBinding extends SimpleItemBinding3  {

    
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    /**
     * There are no includes and no id lookups, so all six views come from the tag scan.
     */
    private static final SparseIntArray viewsWithIds = null;
    // views
    private final android.widget.FrameLayout frameRoot;
    
    private final TextView titleText;
    
    private final ProgressBar progressBar;
    
    private final ImageView retryButton;
    
    private final RecyclerView itemList;
    
    private final ImageView shareButton;
    /**
     * Bit layout: 0x1 items, 0x2 selectedCount, 0x4 hasSelection, 0x8 a new view model and 0x10
     * full invalidation.
     */
    private long pendingFlags = -1;

    /**
     * Each of the three handler caches is created on first need and rebound to data on every pass
     * where 0x18 matches and data is non-null.
     */
    private RetryClickHandler retryHandler;

    private ShareClickHandler shareHandler;

    private MoreClickHandler moreHandler;


    public ProgressRecyclerBinding(androidx.databinding.DataBindingComponent binder, View view) {
        // Asks for six slots: 0 frame, 1 title, 2 RecyclerView, 3 share button, 4 progress bar and
        // 5 retry button.
        this(binder, view, androidx.databinding.ViewDataBinding.mapBindings(binder, view, 6, includes, viewsWithIds));
    }
    
    private ProgressRecyclerBinding(androidx.databinding.DataBindingComponent binder, View view, Object[] bindings) {
        // Declares three observed local fields: 0 items, 1 selectedCount and 2 hasSelection.
        super(binder, view, 3
        );
        this.frameRoot = (android.widget.FrameLayout) bindings[0];
        this.frameRoot.setTag(null);
        
        titleText = (TextView) bindings[1];
        titleText.setTag(null);
        itemList = (RecyclerView) bindings[2];
        // Unlike the other views, the list's tag is replaced with the literal "anim" rather than
        // cleared, so anything reading the tag after binding finds that string.
        itemList.setTag("anim");
        shareButton = (ImageView) bindings[3];
        shareButton.setTag(null);
        progressBar = (ProgressBar) bindings[4];
        progressBar.setTag(null);
        retryButton = (ImageView) bindings[5];
        retryButton.setTag(null);
        
        setRootTag(view);
        invalidateAll();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
                if (pendingFlags != 0) {
                    return true;
                }
        }
        return false;
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is also the only bit the flex layout step below tests, so that step runs
                // only on full invalidation.
                pendingFlags = 16;
        }
        requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId
    ) {
        // Local ids map to bits as 0 items to 0x1, 1 selectedCount to 0x2 and 2 hasSelection to
        // 0x4.
        switch (localFieldId) {
            case 0 :
                return onChangeLiveDataA((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1 :
                return onChangeLiveDataB((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 2 :
                return onChangeLiveDataC((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLiveDataA(androidx.lifecycle.MutableLiveData LiveData, int fieldId) {
        // Only a value change (fieldId 0) marks the property dirty and asks for a rebind. The
        // other two handlers differ only in their bit.
        if (fieldId == 0) {
            synchronized(this) {
                    pendingFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLiveDataB(androidx.lifecycle.MutableLiveData LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    pendingFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLiveDataC(androidx.lifecycle.MutableLiveData LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    pendingFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 12 is accepted, and any other id returns false.
        if (12 == variableId) {
            setViewModel((RewardsPreferenceSubcategoriesViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    
    public void setViewModel(RewardsPreferenceSubcategoriesViewModel viewModel) {
        // Stores into data, the field that executeBindings reads, then sets 0x8 before asking for
        // the rebind.
        this.data = viewModel;
        synchronized(this) {
            pendingFlags |= 0x8L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = pendingFlags;
            // Takes a snapshot and clears the bits under the lock. Later changes set new bits for
            // another pass.
            pendingFlags = 0;
        }
        RewardsPreferenceSubcategoriesViewModel data = this.data;
        ArrayList dataGetItemsGetValue = null;
        java.lang.Boolean dataGetHasSelectionGetValue = null;
        java.lang.Integer dataGetSelectedCountGetValue = null;
        int androidxdatabindingViewDataBindingSafeUnboxDataGetSelectedCountGetValue = 0;
        RetryClickHandler viewModelOnSubmitClickedViewImpl = null;
        ShareClickHandler viewModelOnCancelClickedViewImpl = null;
        MoreClickHandler viewModelOnSaveClickedViewImpl = null;
        androidx.lifecycle.LiveData dataItems = null;
        androidx.lifecycle.LiveData dataHasSelection = null;
        androidx.lifecycle.LiveData dataSelectedCount = null;
    
        // 0x1f covers all five bits.
        if ((dirtyFlags & 0x1fL) != 0) {

            // 0x19 combines full invalidation, a new view model and the items bit.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (data != null) {
                        // read data.items
                        dataItems = data.getItems();
                    }
                // With null data this registers null, which drops the earlier observer, and the
                // adapter then gets a null list.
                updateLiveDataRegistration(0, dataItems);


                if (dataItems != null) {
                        // read data.items.getValue()
                        dataGetItemsGetValue = (ArrayList) dataItems.getValue();
                }
            }
            // 0x1c combines full invalidation, a new view model and the hasSelection bit.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (data != null) {
                        // read data.hasSelection
                        dataHasSelection = data.getHasSelection();
                    }
                updateLiveDataRegistration(2, dataHasSelection);


                if (dataHasSelection != null) {
                        // read data.hasSelection.getValue()
                        dataGetHasSelectionGetValue = (java.lang.Boolean) dataHasSelection.getValue();
                }
            }
            // 0x1a combines full invalidation, a new view model and the selectedCount bit.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (data != null) {
                        // read data.selectedCount
                        dataSelectedCount = data.getSelectedCount();
                    }
                updateLiveDataRegistration(1, dataSelectedCount);


                // The unboxing call below turns a null Integer into 0, so both visibility adapters
                // always receive an int. For example, a count of 3 passes 3, while a missing view
                // model or unset LiveData passes 0.
                if (dataSelectedCount != null) {
                        // read data.selectedCount.getValue()
                        dataGetSelectedCountGetValue = (java.lang.Integer) dataSelectedCount.getValue();
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(data.selectedCount.getValue())
                    androidxdatabindingViewDataBindingSafeUnboxDataGetSelectedCountGetValue = androidx.databinding.ViewDataBinding.safeUnbox(dataGetSelectedCountGetValue);
            }
            // With null data the three handlers stay null, so each button's listener is set to
            // null.
            if ((dirtyFlags & 0x18L) != 0) {
                if (data != null) {
                    viewModelOnSubmitClickedViewImpl = this.retryHandler;
                    if (viewModelOnSubmitClickedViewImpl == null) {
                        viewModelOnSubmitClickedViewImpl = new RetryClickHandler();
                        this.retryHandler = viewModelOnSubmitClickedViewImpl;
                    }
                    viewModelOnSubmitClickedViewImpl = viewModelOnSubmitClickedViewImpl.bindViewModel(data);
                    viewModelOnCancelClickedViewImpl = this.shareHandler;
                    if (viewModelOnCancelClickedViewImpl == null) {
                        viewModelOnCancelClickedViewImpl = new ShareClickHandler();
                        this.shareHandler = viewModelOnCancelClickedViewImpl;
                    }
                    viewModelOnCancelClickedViewImpl = viewModelOnCancelClickedViewImpl.bindViewModel(data);
                    viewModelOnSaveClickedViewImpl = this.moreHandler;
                    if (viewModelOnSaveClickedViewImpl == null) {
                        viewModelOnSaveClickedViewImpl = new MoreClickHandler();
                        this.moreHandler = viewModelOnSaveClickedViewImpl;
                    }
                    viewModelOnSaveClickedViewImpl = viewModelOnSaveClickedViewImpl.bindViewModel(data);
                }
            }
        }
        // Wiring: the title uses MoreClickHandler and calls onSaveClicked, the share button uses
        // ShareClickHandler and calls onCancelClicked, and the retry button uses RetryClickHandler
        // and calls onSubmitClicked.
        if ((dirtyFlags & 0x18L) != 0) {

            this.titleText.setOnClickListener(viewModelOnSaveClickedViewImpl);
            this.shareButton.setOnClickListener(viewModelOnCancelClickedViewImpl);
            this.retryButton.setOnClickListener(viewModelOnSubmitClickedViewImpl);
        }
        // Runs only on full invalidation (the constructor or an explicit invalidateAll). Setting a
        // new view model does not repeat it.
        if ((dirtyFlags & 0x10L) != 0) {

            ViewBindingAdapters.setFlexLayout(this.itemList, true);
        }
        // The adapter receives both the item list and the view model, and the list may be null.
        if ((dirtyFlags & 0x19L) != 0) {

            ViewBindingAdapters.setPreferenceSubcategoriesAdapter(this.itemList, dataGetItemsGetValue, data);
        }
        // For example, when selectedCount changes to 3, pendingFlags is 0x2. Only the 0x1a blocks
        // run, so both visibility adapters get 3, while the list, the handlers and the enabled
        // state are left as they are.
        if ((dirtyFlags & 0x1aL) != 0) {

            ViewBindingAdapters.setVisibilityVisibleIfPositive(this.progressBar, androidxdatabindingViewDataBindingSafeUnboxDataGetSelectedCountGetValue);
            ViewBindingAdapters.setVisibilityGoneIfPositive(this.retryButton, androidxdatabindingViewDataBindingSafeUnboxDataGetSelectedCountGetValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // The Boolean passed is null when data is null or hasSelection holds no value.
            ViewBindingAdapters.setEnabledOrDisabled(this.retryButton, dataGetHasSelectionGetValue);
        }
    }



    /**
     * Calls onSaveClicked on the bound view model. bindViewModel returns null for a null view
     * model.
     */
    public static class MoreClickHandler implements android.view.View.OnClickListener {
        private RewardsPreferenceSubcategoriesViewModel value;
        public MoreClickHandler bindViewModel(RewardsPreferenceSubcategoriesViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSaveClicked(arg0); 
        }
    }

    /**
     * Calls onCancelClicked on the bound view model, and is attached to the share button.
     */
    public static class ShareClickHandler implements android.view.View.OnClickListener {
        private RewardsPreferenceSubcategoriesViewModel value;
        public ShareClickHandler bindViewModel(RewardsPreferenceSubcategoriesViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onCancelClicked(arg0); 
        }
    }

    /**
     * Calls onSubmitClicked on the bound view model, and is attached to the retry button.
     */
    public static class RetryClickHandler implements android.view.View.OnClickListener {
        private RewardsPreferenceSubcategoriesViewModel value;
        public RetryClickHandler bindViewModel(RewardsPreferenceSubcategoriesViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSubmitClicked(arg0); 
        }
    }
    
}
