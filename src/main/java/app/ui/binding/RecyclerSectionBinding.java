/*
 * Binds a LorviZoViewModel to a section made of a title text and a RecyclerView. Nothing is
 * observed, so only setViewModel (bit 0x1) and invalidateAll (bit 0x2) trigger work.
 * executeBindings then reads the category text, the item list and the navigator from the model. It
 * hands the text to setTextAndVisibilityString, and the list together with the navigator to
 * setTroubleshootAdapter. A null model sends nulls to both adapters.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.adapters.ViewBindingAdapters;
import lorvizo.OfferListAdapter;
import lorvizo.LorviZoViewModel;

import java.util.List;

/**
 * Section binding with a title and a RecyclerView of troubleshooting guides taken from a
 * LorviZoViewModel.
 */
public class RecyclerSectionBinding extends CardBinding3 {

    /**
     * Null tables mean no included layouts and no extra id-only views; the three bound views come
     * back in bindings[0] to bindings[2].
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout containerLayout;
    @NonNull
    private final TextView titleView;
    @NonNull
    private final RecyclerView recyclerView;

    /**
     * -1 keeps every bit set until the constructor's invalidateAll replaces it with 0x2.
     */
    private long dirtyFlags = -1L;

    public RecyclerSectionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private RecyclerSectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 0 means nothing is observed, so onFieldChange always returns false.
        super(bindingComponent, root, 0);
        this.containerLayout = (LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.recyclerView = (RecyclerView) bindings[2];
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        // Only id 12 is accepted, with an unchecked cast; other ids return false.
        if (12 == variableId) {
            setViewModel((LorviZoViewModel) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable LorviZoViewModel viewModel) {
        // viewModel is a field of CardBinding3.
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        OfferListAdapter navigator = null;
        // A raw List, so its element type is not checked here.
        List guideList = null;
        String guideCategory = null;
        LorviZoViewModel viewModel = this.viewModel;

        // Either the model bit or the full-invalidation bit rereads all three values.
        if ((dirtyFlags & 0x3L) != 0) {

            if (viewModel != null) {
                // read viewModel.guideCategory
                guideCategory = viewModel.getGuideCategory();
                // read viewModel.guideList
                guideList = viewModel.getGuideList();
                // read viewModel.navigator
                navigator = viewModel.getNavigator();
            }
        }


        if ((dirtyFlags & 0x3L) != 0) {

            ViewBindingAdapters.setTextAndVisibilityString(this.titleView,
                    guideCategory);
            // The list and the navigator are always passed together; both are null when the model
            // is null.
            ViewBindingAdapters.setTroubleshootAdapter(this.recyclerView,
                    guideList, navigator);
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
            // Replaces the flags with 0x2, which falls within the 0x3 mask, so the next pass
            // rebinds both views.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
