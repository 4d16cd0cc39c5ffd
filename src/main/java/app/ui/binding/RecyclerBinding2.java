/*
 * Binds a CalviRelViewModel to a single RecyclerView, handing it the product list, the
 * sub-category list and the navigator through ViewBindingAdapters.setCalviRelProductAdapter.
 * Changes are tracked as bits in dirtyFlags: each observed LiveData, setViewModel and
 * invalidateAll sets its own bit. executeBindings snapshots and clears those bits under the lock
 * before reading the model. Any set bit causes a full rebind, which also re-registers both
 * LiveData observers against whatever the current model returns.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.adapters.ViewBindingAdapters;
import calvirel.CalviRelViewModel;
import calvirel.products.CalviRelProductNavigator;

import java.util.List;

public class RecyclerBinding2 extends ListBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewsWithIds = null;
    private final RecyclerView recyclerView;

    /**
     * Bit 0x1 marks a sub-category LiveData change, 0x2 a product LiveData change, 0x4 a new view
     * model and 0x8 a full invalidation. The starting -1 is replaced when the constructor calls
     * invalidateAll.
     */
    private long dirtyFlags = -1;

    public RecyclerBinding2(DataBindingComponent bindingComponent, View root) {
        // The root RecyclerView is the only mapped view, so one binding slot is requested.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includedLayouts, viewsWithIds));
    }

    private RecyclerBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local field slots: slot 0 observes the sub-categories LiveData and slot 1 the
        // products LiveData.
        super(bindingComponent, root, 2);
        this.recyclerView = (RecyclerView) bindings[0];
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int branchId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings, so
        // these cases must stay in step with those calls.
        switch(localFieldId) {
            case 0 :
                return onListChanged((androidx.lifecycle.MutableLiveData) object, branchId);
            case 1 :
                return onProductsChanged((androidx.lifecycle.MutableLiveData) object, branchId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 12 is the only one accepted; any other id returns false, telling the caller
        // nothing was set.
        if (12 == variableId) {
            setViewModel((CalviRelViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    private boolean onListChanged(androidx.lifecycle.MutableLiveData calviRelViewModelMutableSubCategory, int fieldId) {
        // Only field id 0 marks the binding dirty, and returning true asks the framework to
        // schedule a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onProductsChanged(androidx.lifecycle.MutableLiveData calviRelViewModelMutableInternetPosts, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change that arrives mid-bind sets a fresh
        // bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        List calviRelViewModelMutableInternetPostsValue = null;
        List calviRelViewModelMutableSubCategoryValue = null;
        CalviRelProductNavigator calviRelViewModelClickHandler = null;
        androidx.lifecycle.LiveData calviRelViewModelMutableSubCategory = null;
        androidx.lifecycle.LiveData calviRelViewModelMutableInternetPosts = null;
        CalviRelViewModel viewModel = this.viewModel;

        // The 0xf mask covers all four bits, so a lone 0x2 product change still re-reads the
        // sub-categories and the navigator too.
        if ((dirtyFlags & 0xfL) != 0) {
            if (viewModel != null) {
                calviRelViewModelMutableSubCategory = viewModel.getSubCategories();
                calviRelViewModelClickHandler = viewModel.getNavigator();
                calviRelViewModelMutableInternetPosts = viewModel.getProducts();
            }
            // With a null model this registers null, which drops any observer previously held in
            // slot 0.
            updateLiveDataRegistration(0, calviRelViewModelMutableSubCategory);


            if (calviRelViewModelMutableSubCategory != null) {
                calviRelViewModelMutableSubCategoryValue = (List) calviRelViewModelMutableSubCategory.getValue();
            }
            updateLiveDataRegistration(1, calviRelViewModelMutableInternetPosts);


            if (calviRelViewModelMutableInternetPosts != null) {
                calviRelViewModelMutableInternetPostsValue = (List) calviRelViewModelMutableInternetPosts.getValue();
            }
        }
        if ((dirtyFlags & 0xfL) != 0) {
            // Both lists are null when the model or its LiveData is null, and the adapter receives
            // those nulls as they are.
            ViewBindingAdapters.setCalviRelProductAdapter(this.recyclerView, calviRelViewModelMutableInternetPostsValue, calviRelViewModelClickHandler, calviRelViewModelMutableSubCategoryValue);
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
            // Assigns rather than ORs, replacing other pending bits; 0x8 on its own already passes
            // the 0xf mask.
            this.dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    public void setViewModel(CalviRelViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
}
