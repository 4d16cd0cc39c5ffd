/*
 * Concrete binding whose only view is a RecyclerView root, fed by the feature-list LiveData of a
 * ListViewModel. A LiveData change sets bit 1, a view-model change sets bit 2, and invalidateAll
 * sets bit 4. executeBindings takes and clears these bits under a lock. When any bit is set, it
 * re-registers the LiveData, reads the list and passes it with the view model to the lifestyle
 * adapter helper.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.adapters.ViewBindingAdapters;
import app.viewmodel.lifestyle.ListViewModel;

import java.util.List;

public class ListBinding2 extends RecyclerBinding3 {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No id map is needed: the only view is the root itself, found at index 0 by mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = null;

    // fields
    private long dirtyFlags;

    public ListBinding2(DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of views to map, and that one view is the root RecyclerView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ListBinding2(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // Declares one LiveData observer slot, id 0, which is the slot onFieldChange handles.
        super(bindingComponent, root, 1,
                (RecyclerView)objects[0]);
        // Overwritten at once by invalidateAll, which leaves only bit 4.
        dirtyFlags = -1L;
        recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private boolean onChangeViewModelLiveData(MutableLiveData arg1, int arg7) {
        // Only field id 0, a whole-value change, sets bit 1 and returns true, so a rebind is
        // scheduled; other ids return false.
        if(arg7 == 0) {
            synchronized(this) {
                dirtyFlags |= 1;
            }

            return true;
        }

        return false;
    }

    @Override
    protected boolean onFieldChange(int arg1, Object arg2, int arg3) {
        switch(arg1) {
            case 0: {
                return this.onChangeViewModelLiveData((MutableLiveData)arg2, arg3);
            }
        }

        return false;
    }

    @Override
    public boolean setVariable(int arg2, Object arg3) {
        // 12 is the only variable id accepted, and its value is cast to ListViewModel.
        if(12 == arg2) {
            this.setViewModel((ListViewModel)arg3);
            return true;
        }

        return false;
    }

    /**
     * Bit 2 makes the next pass re-read the list from this view model and move the observer to its
     * LiveData.
     */
    public void setViewModel(ListViewModel listViewModel) {
        this.viewModel = listViewModel;
        synchronized(this) {
            dirtyFlags |= 2;
        }

        this.notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        ListViewModel listViewModel = this.viewModel;
        List items = null;
        // 7 covers all three bits, so any change re-reads and rebinds. For example, posting a new
        // list gives onFieldChange(0, ..., 0), dirtyFlags becomes 1, and 1 & 7 is non-zero.
        if((dirtyFlags & 7L) != 0) {
            LiveData itemsLiveData = null;
            if (listViewModel != null) {
                itemsLiveData = listViewModel.getFeaturesLiveData();
            }

            // Passing null when no view model is set drops the previous observation.
            updateLiveDataRegistration(0, itemsLiveData);

            if (itemsLiveData != null) {
                items = (List) itemsLiveData.getValue();
            }
        }

        if((dirtyFlags & 7L) != 0) {
            // items is null when there is no view model or the LiveData holds no value, and the
            // adapter helper receives it as it is.
            ViewBindingAdapters.setLifestyleAdapter(recyclerView, items, listViewModel);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigned rather than ORed; bit 4 alone matches the mask 7.
            dirtyFlags = 4L;
        }

        requestRebind();
    }
}
