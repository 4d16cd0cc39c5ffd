/*
 * Binds a location search screen to a view model set as variable 12. Three of the model's LiveData
 * values drive the clear button's visibility, the prediction list and the no-results text, and the
 * model itself supplies the click handlers, the field's length cap and its debounced watcher.
 * setItem and onFieldChange only set bits in mDirtyFlags and ask for a rebind. executeBindings
 * later takes and clears those bits under the lock and updates only the views whose bits are set.
 * Each observed LiveData is registered in a fixed slot so that its changes come back through
 * onFieldChange with that slot number.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.adapters.ViewBindingAdapters;
import app.searchlocation.SearchLocationViewModel;

import java.util.List;

/**
 * Binding of fragment_search_location: back, the search field, its clear button, the predictions
 * and the no-results text. Bits: 0x1 clearButtonVisible, 0x2 predictions, 0x4 noResults, 0x8 the
 * view model, 0x10 full invalidate.
 */
public class FragmentSearchLocationBinding extends TextInputBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @NonNull
    private final ImageButton backButton;
    @NonNull
    private final ImageButton clearButton;
    @NonNull
    private final RecyclerView predictionList;
    @NonNull
    private final TextView noResultsText;

    /**
     * Created on first use and kept; each rebind calls setValue to point the same object at the
     * current view model instead of making a new listener.
     */
    private BackListener backListener;
    private ClearListener clearListener;

    /**
     * Starts at -1 so every bit reads as set until the constructor's invalidateAll replaces it
     * with 0x10.
     */
    private long mDirtyFlags = -1L;

    public FragmentSearchLocationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns 6 tagged views: 0 the root, 1 back, 2 the search field, 3 clear, 4
        // the predictions and 5 the no-results text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, null));
    }

    private FragmentSearchLocationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three LiveData slots: 0 clearButtonVisible, 1 predictions, 2 noResults.
        super(bindingComponent, root, 3, (EditText) bindings[2]);
        ((View) bindings[0]).setTag(null);
        this.backButton = (ImageButton) bindings[1];
        this.backButton.setTag(null);
        this.inputText.setTag(null);
        this.clearButton = (ImageButton) bindings[3];
        this.clearButton.setTag(null);
        this.predictionList = (RecyclerView) bindings[4];
        this.predictionList.setTag(null);
        this.noResultsText = (TextView) bindings[5];
        this.noResultsText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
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
        // Any other id returns false, telling the caller this layout has no such variable.
        if (12 == variableId) {
            setItem((SearchLocationViewModel) variable);
            return true;
        }
        return false;
    }

    public void setItem(@Nullable SearchLocationViewModel item) {
        this.mItem = item;
        synchronized (this) {
            // 0x8 is part of every mask in executeBindings, so a new view model re-registers all
            // three LiveData slots and rebinds every view.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    /**
     * Slot N marks bit 1 << N, for whole-value changes (fieldId 0) only.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only whole-value changes (fieldId 0) in slots 0 to 2 are taken; returning true lets the
        // base class request the rebind, while false leaves the flags unchanged.
        if (fieldId != 0 || localFieldId > 2) {
            return false;
        }
        synchronized (this) {
            // For example, a new predictions value (slot 1) sets 0x2; of the masks below only 0x1a
            // matches, so the list is reloaded while the clear button and the no-results text are
            // left alone.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SearchLocationViewModel item = this.mItem;
        Boolean clearVisible = null;
        List predictions = null;
        Boolean noResults = null;

        // Each mask joins one slot bit with 0x8 and 0x10, e.g. 0x19 = 0x1 | 0x8 | 0x10, so a
        // section runs when its own LiveData changed, the view model was replaced or everything
        // was invalidated. With item null, updateLiveDataRegistration is given null and slot 0
        // stops observing.
        if ((dirtyFlags & 0x19L) != 0) {
            LiveData clearButtonVisible = item != null ? item.getClearButtonVisible() : null;
            updateLiveDataRegistration(0, clearButtonVisible);
            clearVisible = clearButtonVisible != null ? (Boolean) clearButtonVisible.getValue() : null;
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            LiveData itemPredictions = item != null ? item.getPredictions() : null;
            updateLiveDataRegistration(1, itemPredictions);
            predictions = itemPredictions != null ? (List) itemPredictions.getValue() : null;
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            LiveData itemNoResults = item != null ? item.getNoResults() : null;
            updateLiveDataRegistration(2, itemNoResults);
            noResults = itemNoResults != null ? (Boolean) itemNoResults.getValue() : null;
        }
        // Listeners, the field's length cap and its debounced watcher follow the view model.
        if ((dirtyFlags & 0x18L) != 0 && item != null) {
            // item is known to be non-null here, so setValue returns the listener itself rather
            // than null.
            this.backButton.setOnClickListener((backListener == null ? (backListener = new BackListener()) : backListener).setValue(item));
            this.clearButton.setOnClickListener((clearListener == null ? (clearListener = new ClearListener()) : clearListener).setValue(item));
            androidx.databinding.adapters.TextViewBindingAdapter.setMaxLength(this.inputText, item.getMaxInputChars());
            ViewBindingAdapters.addDebouncedTextWatcher(this.inputText, item, item.getDebouncePeriod(), item.getMinInputChars());
        }
        if ((dirtyFlags & 0x19L) != 0) {
            ViewBindingAdapters.setVisibleOrGone(this.clearButton, clearVisible);
        }
        // The adapter takes the view model as well, so with no view model the list is not touched
        // on this pass.
        if ((dirtyFlags & 0x1aL) != 0 && item != null) {
            ViewBindingAdapters.setSearchLocationAdapter(this.predictionList, predictions, item);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            ViewBindingAdapters.setVisibleOrGone(this.noResultsText, noResults);
        }
    }

    /**
     * Forwards back clicks to the stored view model; setValue returns null for a null model, so
     * its result can go straight to setOnClickListener.
     */
    public static class BackListener implements View.OnClickListener {
        private SearchLocationViewModel value;

        public BackListener setValue(SearchLocationViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.value.onBackClick(view);
        }
    }

    /**
     * Same pattern as BackListener, forwarding to onClearClick.
     */
    public static class ClearListener implements View.OnClickListener {
        private SearchLocationViewModel value;

        public ClearListener setValue(SearchLocationViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.value.onClearClick(view);
        }
    }
}
