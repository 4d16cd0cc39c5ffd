/*
 * Binds an EStatementViewModel to a screen with a close button, a progress bar and a statement
 * list. A loading-state Integer and a statements List are observed as LiveData at slots 0 and 1;
 * their callbacks, and setViewModel, set dirtyFlags bits and request a rebind. executeBindings
 * takes and clears those bits under a lock and re-reads only the flagged sources. The same loading
 * count sets the visibility of both the progress bar and the list, while the list adapter receives
 * the statements together with the model's navigator.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.binding.adapters.ViewBindingAdapters;
import app.estatement.EStatementNavigator;
import app.estatement.EStatementViewModel;
import app.resources2.ResourceIds;

public class ProgressListBinding extends ImageButtonBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Registers statementBar at slot 4, after the tagged views in slots 0 to 3.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Built on first use and reused; withViewModel points it at the current model.
     */
    private RewardsClickListener clickListener;

    // Bits 1 and 2 mark the observed LiveData, 4 the view model, 8 a full rebind.
    private long dirtyFlags;

    private final LinearLayout container;

    private final ProgressBar progress;

    private final RecyclerView list;

    /**
     * Index 0 is the loading-state LiveData and 1 the statements LiveData, matching the
     * updateLiveDataRegistration calls in executeBindings.
     */
    @Override
    protected boolean onFieldChange(int index, Object object, int fieldId) {
        if (index != 0) {
            if (index != 1) {
                return false;
            }
            return onChangeListLiveData((MutableLiveData) object, fieldId);
        }
        return onChangeLoadingState((MutableLiveData) object, fieldId);
    }

    @Override
    public boolean setVariable(int fieldId, Object data) {
        if (12 != fieldId) {
            return false;
        }
        setViewModel((EStatementViewModel) data);
        return true;
    }

    static {
        sViewsWithIds.put(ResourceIds.statementBar, 4);
    }

    public ProgressListBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: tagged views 0 to 3 plus statementBar at 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ProgressListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 gives one observer slot per LiveData; slot 1 becomes the inherited
        // close button.
        super(bindingComponent, root, 2, (ImageButton) bindings[1], (ConstraintLayout) bindings[4]);
        // All bits are set only until invalidateAll below replaces them with bit 8 and schedules
        // the first pass.
        this.dirtyFlags = -1;
        this.closeButton.setTag((Object) null);
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        this.container = linearLayout;
        // Removes the binding tag that mapBindings used to locate this view, as for each mapped
        // view here.
        linearLayout.setTag((Object) null);
        ProgressBar progressBar = (ProgressBar) bindings[2];
        this.progress = progressBar;
        progressBar.setTag((Object) null);
        RecyclerView recyclerView = (RecyclerView) bindings[3];
        this.list = recyclerView;
        recyclerView.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long flags;
        // Taking and clearing the flags atomically keeps changes that arrive mid-pass for the next
        // pass.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        EStatementViewModel viewModel = this.viewModel;
        int progressCount = 0;
        RewardsClickListener rewardsClickListener = null;
        EStatementNavigator eStatementNavigator;
        List listLiveDataGetValue;
        // 15 covers every bit; masks 13, 14 and 12 are bit 1, bit 2 and no LiveData bit, each plus
        // 4 for the view model and 8 for a full rebind.
        if ((15 & flags) != 0) {
            if ((flags & 13) != 0) {
                LiveData loadingState = viewModel != null ? viewModel.getLoadingState() : null;
                updateLiveDataRegistration(0, loadingState);
                // safeUnbox turns a missing or null value into 0; for example a loading value of 3
                // gives progressCount 3, and that same 3 feeds both visibility adapters below.
                progressCount = ViewDataBinding.safeUnbox(loadingState != null ? (Integer) loadingState.getValue() : null);
            }
            if ((flags & 14) != 0) {
                LiveData statements;
                if (viewModel != null) {
                    // The navigator is read only under mask 14, so it is refreshed together with
                    // the statements it accompanies into the adapter.
                    eStatementNavigator = viewModel.getEStatementNavigator();
                    statements = viewModel.getStatements();
                } else {
                    eStatementNavigator = null;
                    statements = null;
                }
                updateLiveDataRegistration(1, statements);
                listLiveDataGetValue = statements != null ? (List) statements.getValue() : null;
            } else {
                listLiveDataGetValue = null;
                eStatementNavigator = null;
            }
            // Skipped without a model, so the close button then gets a null listener.
            if ((12 & flags) != 0 && viewModel != null) {
                RewardsClickListener listener = this.clickListener;
                if (listener == null) {
                    listener = new RewardsClickListener();
                    this.clickListener = listener;
                }
                rewardsClickListener = listener.withViewModel(viewModel);
            }
        } else {
            listLiveDataGetValue = null;
            eStatementNavigator = null;
        }
        if ((12 & flags) != 0) {
            this.closeButton.setOnClickListener(rewardsClickListener);
        }
        if ((13 & flags) != 0) {
            // The progress bar and the list receive the same count, so one loading value sets
            // both.
            ViewBindingAdapters.setVisibilityVisibleIfPositive(this.progress, progressCount);
            ViewBindingAdapters.setVisibilityGoneIfPositive(this.list, progressCount);
        }
        if ((14 & flags) != 0) {
            // Runs only when the statements, the model or everything changed; a loading change
            // alone leaves the adapter as it is.
            ViewBindingAdapters.setEStatementAdapter(this.list, listLiveDataGetValue, eStatementNavigator);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 alone satisfies every mask in executeBindings, so the flags are replaced.
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    private boolean onChangeLoadingState(MutableLiveData<Integer> liveData, int fieldId) {
        // Field id 0 means the value itself changed; other ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeListLiveData(MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    public void setViewModel(EStatementViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 4 makes the next pass re-read both LiveData sources and rebuild the close
            // listener.
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    public static class RewardsClickListener implements View.OnClickListener {

        private EStatementViewModel viewModel;

        /**
         * Returns null for a null model so no listener is attached; otherwise this same instance.
         */
        public RewardsClickListener withViewModel(EStatementViewModel value) {
            this.viewModel = value;
            if (value == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(View view) {
            // Calls the model captured by the most recent withViewModel call.
            this.viewModel.onBackClicked(view);
        }
    }
}
