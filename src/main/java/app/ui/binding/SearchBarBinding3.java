/*
 * Binds the rewards search screen to its view model. Typed text is pushed into the view model's
 * query, and the view model's results LiveData fills the result list. Its empty-state LiveData
 * drives the container's visibility, and the back button forwards to onViewClick. The dirty-flag
 * word combines observer callbacks (bits 0x1 and 0x2), a new view model (0x4) and a full rebind
 * (0x8). In executeBindings, each group of views is rewritten only when its own mask of those bits
 * is set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.binding.adapters.ViewBindingAdapters;
import app.rewards.search.RewardsSearchViewModel;
import my.com.selmezo.hotlink.model.Reward;

/**
 * Binding of fragment_rewards_revamp_search: maps its tagged views into the fields of ListSearchBinding. The typed text
 * is the view model's query, its results fill the list, its empty state shows the empty message (containerLayout) and
 * the back button goes back.
 */
public class SearchBarBinding3 extends ListSearchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // 0x1 results, 0x2 emptyState, 0x4 a new view model, 0x8 a full rebind
    private long mDirtyFlags = -1L;
    /**
     * Created on first need and then re-pointed at each new view model.
     */
    private BackClickListener mBackClickListener;
    // Copies the typed text into viewModel.getQuery(), which the screen searches by.
    private InverseBindingListener queryInputTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(queryInput);
            RewardsSearchViewModel model = viewModel;
            // If no view model is set yet, the typed text is dropped instead of being stored.
            if (model != null) {
                model.getQuery().setValue(text);
            }
        }
    };

    public SearchBarBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are five slots: the root, then the back button, the empty-message container, the
        // query input and the result list, in the order the private constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private SearchBarBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local field slots are reserved: slot 0 for the results LiveData and slot 1 for the
        // empty-state LiveData.
        super(bindingComponent, root, 2
            , (android.widget.ImageButton) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]);
        ((View) bindings[0]).setTag(null);
        this.backButton.setTag(null);
        this.containerLayout.setTag(null);
        this.queryInput.setTag(null);
        this.resultList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 passes every mask in executeBindings, including the one that attaches the text
            // watcher.
            mDirtyFlags = 0x8L;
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
        if (12 == variableId) {
            setViewModel((RewardsSearchViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable RewardsSearchViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x4 is part of masks 0xd, 0xe and 0xc. A new view model therefore re-reads the
            // results, the empty state and the back listener, but does not re-attach the text
            // watcher.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is viewModel.results, slot 1 viewModel.emptyState.
        if (fieldId != 0 || localFieldId > 1) {
            return false;
        }
        synchronized (this) {
            // Slot 0 sets 0x1 and slot 1 sets 0x2. For example, an emptyState change sets 0x2,
            // which only the 0xe mask picks up, so only the container is refreshed. Returning true
            // asks the base class for a rebind.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        RewardsSearchViewModel model = viewModel;
        List<Reward> results = null;
        boolean emptyState = false;
        BackClickListener backClick = null;
        // Mask 0xd is a results change, a new view model or a full rebind. Re-registering slot 0
        // moves the observer to the current model's LiveData, or drops it when the model is null.
        if ((dirtyFlags & 0xdL) != 0) {
            LiveData<List<Object>> resultsData = model != null ? model.getResults() : null;
            updateLiveDataRegistration(0, resultsData);
            if (resultsData != null && resultsData.getValue() != null) {
                // The double cast treats the List<Object> as List<Reward> without checking its
                // elements. A null LiveData or a null value leaves results null.
                results = (List<Reward>) (List<?>) resultsData.getValue();
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            MutableLiveData<Boolean> emptyStateData = model != null ? model.getEmptyState() : null;
            updateLiveDataRegistration(1, emptyStateData);
            // safeUnbox turns a missing LiveData or a null value into false.
            emptyState = safeUnbox(emptyStateData != null ? emptyStateData.getValue() : null);
        }
        // The listener is built only for a non-null model; otherwise backClick stays null and
        // setSafeClick receives null.
        if ((dirtyFlags & 0xcL) != 0 && model != null) {
            backClick = (mBackClickListener == null ? (mBackClickListener = new BackClickListener()) : mBackClickListener).setValue(model);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            ViewBindingAdapters.setSafeClick(this.backButton, backClick);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The watcher is attached only when 0x8 is set, that is, once per full invalidation,
            // not on every result or model change.
            TextViewBindingAdapter.setTextWatcher(this.queryInput, null, null, null, queryInputTextWatcher);
        }
        if ((dirtyFlags & 0xdL) != 0 && model != null) {
            // When there is no view model this call is skipped, and the list is left untouched.
            ViewBindingAdapters.setRewardsAdapter(this.resultList, results, model, false);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            ViewBindingAdapters.setVisibilityFromBool(this.containerLayout, emptyState);
        }
    }

    /**
     * setValue(null) returns null so that no listener is installed; onClick forwards to the stored
     * model's onViewClick.
     */
    public static class BackClickListener implements View.OnClickListener {
        private RewardsSearchViewModel value;

        public BackClickListener setValue(RewardsSearchViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // This relies on value being non-null, which holds because the listener is only handed
            // out by a setValue call that returned it.
            this.value.onViewClick(view);
        }
    }
}
