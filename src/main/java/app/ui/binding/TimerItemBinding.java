/*
 * Binds a list row to an AddOnPurchaseViewModel. The row's text follows getPurchaseText, and the
 * whole row is shown only when getShowRedeemViuTv is true and getHasRewards is false. LiveData
 * changes and a new model set bits in dirtyFlags under the lock. executeBindings then reads just
 * the affected values, and it reads the hasRewards flag only once the local-mode flag says it is
 * needed.
 */
package app.ui.binding;


import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import app.addon.AddOnPurchaseViewModel;
import app.binding.adapters.ViewBindingAdapters;
import app.resources2.ResourceIds;

public class TimerItemBinding extends ListItemBinding9 {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // itemText is found by id and lands at index 2, the one view handed to the superclass.
        sViewsWithIds.put(ResourceIds.itemText, 2);
    }

    // views
    private final RelativeLayout rootLayout;
    private final TextView labelView;
    private long dirtyFlags = -1;

    public TimerItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3,
                sIncludes, sViewsWithIds));
    }

    private TimerItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed LiveData slots: 0 for the text, 1 for hasRewards and 2
        // for showRedeemViuTv.
        super(bindingComponent, root, 3
                , (TextView) bindings[2]
        );
        // views
        this.rootLayout = ((RelativeLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.labelView = ((TextView) bindings[1]);
        this.labelView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }


    @Override
    protected void executeBindings() {
        // dirty flag
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // localModeActive
        boolean localModeActive = false;
        // viewModel
        AddOnPurchaseViewModel viewModel = this.viewModel;
        // viewModel.getPurchaseText() value
        java.lang.String viewModelTimerLabelGet = null;
        // !viewModel.getHasRewards() value
        boolean viewModelPurchasedNot = false;
        // localModeActive ? !viewModel.getHasRewards() value : false
        boolean rootVisible = false;

        // Bits are 0x1 text, 0x2 hasRewards, 0x4 local mode, 0x8 new model and 0x10 full rebind.
        // The label uses 0x19, and visibility uses 0x1e, which also holds 0x2 so that a hasRewards
        // change re-reads local mode first.
        if ((dirtyFlags & 0x1fL) != 0) {

            if ((dirtyFlags & 0x19L) != 0) {

                // read viewModel.timerLabel
                MutableLiveData viewModelTimerLabel = null;
                if ((viewModel) != (null))
                    viewModelTimerLabel = viewModel.getPurchaseText();
                updateLiveDataRegistration(0, viewModelTimerLabel);

                if ((viewModelTimerLabel) != (null)) {
                    viewModelTimerLabelGet = (java.lang.String) viewModelTimerLabel.getValue();
                }
            }
            if ((dirtyFlags & 0x1eL) != 0) {

                // read viewModel.localModeActive
                MutableLiveData viewModelLocalModeActive = null;
                if ((viewModel) != (null))
                    viewModelLocalModeActive = viewModel.getShowRedeemViuTv();
                updateLiveDataRegistration(2, viewModelLocalModeActive);

                localModeActive = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLocalModeActive != null ? (java.lang.Boolean) viewModelLocalModeActive.getValue() : null);
                // the purchased state is only read when local mode is active
                if (localModeActive) {
                    // These bits live only in the local copy and steer the rest of this pass. 0x40
                    // makes the hasRewards block run, so that value is fetched only while local
                    // mode is on.
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
        }
        // With local mode true and hasRewards false or null, the negated unboxed value is true and
        // the row is shown. With local mode false this block is skipped, and rootVisible stays
        // false.
        if ((dirtyFlags & 0x40L) != 0) {

            // read viewModel.purchased
            MutableLiveData viewModelPurchased = null;
            if ((viewModel) != (null))
                viewModelPurchased = viewModel.getHasRewards();
            updateLiveDataRegistration(1, viewModelPurchased);

            viewModelPurchasedNot = !androidx.databinding.ViewDataBinding.safeUnbox(viewModelPurchased != null ? (java.lang.Boolean) viewModelPurchased.getValue() : null);
        }
        // rootVisible is set only when local mode is on, so the result amounts to local mode and
        // not hasRewards.
        if ((dirtyFlags & 0x1eL) != 0 && localModeActive) {
            rootVisible = viewModelPurchasedNot;
        }
        if ((dirtyFlags & 0x1eL) != 0) {
            ViewBindingAdapters.setVisible(this.rootLayout, rootVisible);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelView, viewModelTimerLabelGet);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 lies in both 0x19 and 0x1e, so a full rebind refreshes both the text and the
            // visibility.
            dirtyFlags = 0x10L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 12:
                this.setViewModel((AddOnPurchaseViewModel) variable);
                return true;
        }
        return false;
    }

    @Override
    public void setViewModel(AddOnPurchaseViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x8 is in both masks, so both blocks re-run and move their observers to the new
            // model's LiveData.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots match the registrations in executeBindings. Slot 0 sets bit 0x1, slot 1 sets 0x2,
        // and slot 2 sets 0x4.
        switch (localFieldId) {
            case 0:
                return onChangeTitle((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1:
                return onChangeSubtitle((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 2:
                return onChangeVisible((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitle(androidx.lifecycle.MutableLiveData viewModelTitle, int fieldId) {
        // Only fieldId 0, the id LiveData changes arrive with, counts as a change of the observed
        // value. Other ids return false and schedule nothing.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSubtitle(androidx.lifecycle.MutableLiveData viewModelSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVisible(androidx.lifecycle.MutableLiveData modelVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
}
