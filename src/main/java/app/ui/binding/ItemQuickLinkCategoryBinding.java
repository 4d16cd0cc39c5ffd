/*
 * Fills one quick-link category row: the category name goes to a TextView, and the list of links
 * goes to the RecyclerView through setQuickLinkAdapterAlt together with the view model.
 * setViewModel and invalidateAll mark mDirtyFlags and request a rebind. executeBindings then reads
 * the view model's two LiveData values once per pass. Those LiveData are not registered with the
 * binding, so a later change in them reaches the views only on the next setViewModel or
 * invalidateAll.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import app.binding.adapters.ViewBindingAdapters;
import java.util.List;
import my.com.selmezo.hotlink.model.QuickLink;
import quicklink.QuickLinkCategoryViewModel;

/**
 * Binding of item_quick_link_category: maps its tagged views into the fields of QuickLinkCategoryBinding and binds
 * the category's name and its links (the category view model takes their taps).
 */
public class ItemQuickLinkCategoryBinding extends QuickLinkCategoryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final TextView mCategoryName;
    // 0x1 marks a variable change, 0x2 a full rebind
    private long mDirtyFlags = -1L;

    public ItemQuickLinkCategoryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three tagged views: 0 is the root, 1 is the RecyclerView handed to
        // QuickLinkCategoryBinding, and 2 is the category name.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemQuickLinkCategoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[1]);
        ((View) bindings[0]).setTag(null);
        this.recyclerView.setTag(null);
        this.mCategoryName = (TextView) bindings[2];
        this.mCategoryName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 12 is bound; any other id returns false.
        if (12 == variableId) {
            setViewModel((QuickLinkCategoryViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable QuickLinkCategoryViewModel value) {
        // Stored in mViewModel, the field that executeBindings reads. Example: the constructed
        // flags 0x2 become 0x3 here.
        this.mViewModel = value;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        QuickLinkCategoryViewModel viewModel = this.mViewModel;
        // Runs only when a view model is present. With a null view model, both views keep what
        // they last showed.
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            LiveData<String> categoryName = viewModel.getCategoryName();
            // getValue returns the LiveData's current value, or null if no value has been set yet.
            this.mCategoryName.setText(categoryName.getValue());
            LiveData<List<QuickLink>> links = viewModel.getLinks();
            ViewBindingAdapters.setQuickLinkAdapterAlt(this.recyclerView, links.getValue(), viewModel);
        }
    }
}
