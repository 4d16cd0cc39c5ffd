package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.binding.adapters.ViewBindingAdapters;
import app.resources2.ResourceIdsPrimary;
import rewards.history.RewardsHistoryViewModel;

/**
 * Binding of fragment_rewards_revamp_past_rewards, the past-rewards screen: the list of the line's
 * past rewards (its rows open them through the view model), the shimmer while they load, the empty
 * state and the back button. Slots: 0 the items, 1 fetching, 2 empty; bit 0x8 is the view model,
 * 0x10 a full rebind.
 */
public class FragmentRewardsRevampPastRewardsBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The shimmer layout is included at bindings index 4 inside the root (index 0).
        sIncludes.setIncludes(0, new String[]{"layout_rewards_revamp_past_rewards_shimmer"}, new int[]{4},
            new int[]{ResourceIdsPrimary.layout_rewards_revamp_past_rewards_shimmer});
        sViewsWithIds = null;
    }
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final LinearLayout emptyLayout;
    @NonNull
    private final SimpleLinearBinding shimmerBinding;
    @Nullable
    protected RewardsHistoryViewModel mViewModel;
    private BackClickListener mBackClickListener;
    // Bit flags marking which bound values need to be rebound
    private long mDirtyFlags = -1L;

    public FragmentRewardsRevampPastRewardsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentRewardsRevampPastRewardsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.backButton = (ImageButton) bindings[1];
        this.backButton.setTag(null);
        this.list = (RecyclerView) bindings[2];
        this.list.setTag(null);
        this.emptyLayout = (LinearLayout) bindings[3];
        this.emptyLayout.setTag(null);
        this.shimmerBinding = (SimpleLinearBinding) bindings[4];
        setContainedBinding(this.shimmerBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        this.shimmerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return this.shimmerBinding.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 12 is the view-model variable id that BaseFragment sets.
        if (12 == variableId) {
            setViewModel((RewardsHistoryViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable RewardsHistoryViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.shimmerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot n sets bit 2^n; only fieldId 0, a change of the whole value, marks it stale.
        if (localFieldId >= 0 && localFieldId < 3 && fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        RewardsHistoryViewModel viewModel = this.mViewModel;
        List items = null;
        boolean fetching = false;
        boolean empty = false;
        BackClickListener backClickListener = null;

        // Each mask is 0x18 (view model or full rebind) plus the slot's own bit.
        if ((dirtyFlags & 0x19L) != 0) {
            LiveData itemsLiveData = viewModel != null ? viewModel.getItemsLiveData() : null;
            updateLiveDataRegistration(0, itemsLiveData);
            items = itemsLiveData != null ? (List) itemsLiveData.getValue() : null;
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            LiveData fetchingLiveData = viewModel != null ? viewModel.getFetching() : null;
            updateLiveDataRegistration(1, fetchingLiveData);
            fetching = ViewDataBinding.safeUnbox(fetchingLiveData != null ? (Boolean) fetchingLiveData.getValue() : null);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            LiveData emptyLiveData = viewModel != null ? viewModel.getEmpty() : null;
            updateLiveDataRegistration(2, emptyLiveData);
            empty = ViewDataBinding.safeUnbox(emptyLiveData != null ? (Boolean) emptyLiveData.getValue() : null);
        }
        if ((dirtyFlags & 0x18L) != 0 && viewModel != null) {
            if (mBackClickListener == null) {
                mBackClickListener = new BackClickListener();
            }
            backClickListener = mBackClickListener.setValue(viewModel);
        }

        if ((dirtyFlags & 0x18L) != 0) {
            this.backButton.setOnClickListener(backClickListener);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // The view model is the rows' navigator: a tapped row opens its past reward.
            ViewBindingAdapters.setPastRewardsAdapter(this.list, items, viewModel);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            ViewBindingAdapters.setVisibilityFromBool(this.shimmerBinding.getRoot(), fetching);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            ViewBindingAdapters.setVisibilityFromBool(this.emptyLayout, empty);
        }
        ViewDataBinding.executeBindingsOn(this.shimmerBinding);
    }

    /**
     * Holds one view model; setValue returns null for a null view model, so the view gets no
     * listener.
     */
    public static class BackClickListener implements View.OnClickListener {
        private RewardsHistoryViewModel value;

        public BackClickListener setValue(RewardsHistoryViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.value.onViewClicked(view);
        }
    }
}
