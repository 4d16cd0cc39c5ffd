/*
 * Binds a scrolling screen with two RecyclerViews and an action button to a BillsViewModel, and
 * redraws only the parts whose inputs changed. Each input sets one bit in mDirtyFlags under the
 * object lock. Bits 0x1, 0x2 and 0x4 come from the three observed LiveData slots through
 * onFieldChange, 0x8 comes from setViewModel and 0x10 from invalidateAll. requestRebind schedules
 * executeBindings, which snapshots and clears the flags, re-reads and re-registers only the
 * LiveData whose masks match, then pushes the values into the views through ViewBindingAdapters.
 * One click listener object is kept across passes and rebound to whichever view model is current.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import bills.BillsViewModel;
import app.binding.adapters.ViewBindingAdapters;

import java.util.List;

public class ListScreenBinding extends ListScreenBindingBase {
    /**
     * There are no included layouts and no id-only views, so mapBindings collects just the four
     * tagged views into slots 0 to 3.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final NestedScrollView scrollView;
    @NonNull
    private final RecyclerView firstList;
    @NonNull
    private final RecyclerView secondList;
    @NonNull
    private final Button actionButton;
    /**
     * Created on the first pass that has a view model and reused afterwards; later passes that
     * match mask 0x18 only rebind it to the current view model.
     */
    private ListScreenBinding.ClickListener clickListener;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x10, the
     * bit that every mask in executeBindings includes.
     */
    private long mDirtyFlags = -1L;

    public ListScreenBinding(@NonNull DataBindingComponent _bindingComponent, @NonNull View _root) {
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 4,
                sIncludes, sViewsWithIds));
    }

    private ListScreenBinding(DataBindingComponent _bindingComponent, View _root,
                              Object[] _bindings) {
        // Three observed local fields, matching slots 0 to 2 in onFieldChange and the
        // updateLiveDataRegistration calls.
        super(_bindingComponent, _root, 3);
        this.scrollView = (NestedScrollView) _bindings[0];
        this.scrollView.setTag(null);
        this.firstList = (RecyclerView) _bindings[1];
        this.firstList.setTag(null);
        this.secondList = (RecyclerView) _bindings[2];
        this.secondList.setTag(null);
        this.actionButton = (Button) _bindings[3];
        this.actionButton.setTag(null);
        setRootTag(_root);
        // Marks everything dirty and schedules the first pass, so the views are filled once a view
        // model is set.
        invalidateAll();
    }

    /**
     * Reached for slot 2, which executeBindings registers to the bills LiveData; a change with
     * fieldId 0 sets 0x4, selecting mask 0x1c, and returns true so a rebind follows.
     */
    private boolean onChangeViewModelLoading(MutableLiveData ViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reached for slot 1, the payment history LiveData; a change sets 0x2, which selects mask
     * 0x1a.
     */
    private boolean onChangeViewModelVisible(MutableLiveData ViewModelVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reached for slot 0, the can-apply LiveData that drives the button's visibility; a change
     * sets 0x1, which selects mask 0x19.
     */
    private boolean onChangeViewModelItems(MutableLiveData ViewModelItems, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes by slot number; an unknown slot or a non-zero fieldId returns false, which means
        // no rebind is requested.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelItems((MutableLiveData) object, fieldId);
            case 1:
                return onChangeViewModelVisible((MutableLiveData) object, fieldId);
            case 2:
                return onChangeViewModelLoading((MutableLiveData) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 12 is handled, cast to BillsViewModel; any other id returns false to
        // report that this binding has no such variable.
        if (12 == variableId) {
            setViewModel((BillsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable BillsViewModel ViewModel) {
        this.billsViewModel = ViewModel;
        synchronized (this) {
            // 0x8 is part of every per-value mask, so a new view model makes the next pass re-read
            // and re-register all three LiveData and rebind the click listener.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a change that arrives during
            // this pass sets a fresh bit and triggers another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BillsViewModel viewModel = this.billsViewModel;
        boolean viewModelApplyButtonVisible = false;
        ListScreenBinding.ClickListener viewModelOnApplyClickListener = null;
        LiveData viewModelApplyButtonVisibleLiveData = null;
        LiveData viewModelPaymentHistoryLiveData = null;
        LiveData viewModelBillsLiveData = null;
        Boolean viewModelApplyButtonVisibleValue = null;
        List viewModelPaymentHistory = null;
        List viewModelBills = null;
        // Example: only the payment list changed, so dirtyFlags is 0x2; 0x2 & 0x19 and 0x2 & 0x1c
        // are zero but 0x2 & 0x1a is not, so only the payment history is re-read and only
        // setPaymentsAdapter runs below.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    // read ViewModel.applyButtonVisible
                    viewModelApplyButtonVisibleLiveData = viewModel.getCanApplyLiveData();
                }
                // With no view model this registers null, so slot 0 observes nothing until a view
                // model arrives.
                updateLiveDataRegistration(0, viewModelApplyButtonVisibleLiveData);


                // A missing LiveData or a null value leaves the Boolean null, and safeUnbox turns
                // that into false, which hides the button below.
                if (viewModelApplyButtonVisibleLiveData != null) {
                    // read ViewModel.applyButtonVisible.getValue()
                    viewModelApplyButtonVisibleValue = (Boolean) viewModelApplyButtonVisibleLiveData.getValue();
                }


                // read ViewDataBinding.safeUnbox(ViewModel.applyButtonVisible.getValue())
                viewModelApplyButtonVisible = ViewDataBinding.safeUnbox(viewModelApplyButtonVisibleValue);
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                if (viewModel != null) {
                    // read ViewModel.paymentHistory
                    viewModelPaymentHistoryLiveData = viewModel.getPaymentListLiveData();
                }
                updateLiveDataRegistration(1, viewModelPaymentHistoryLiveData);


                if (viewModelPaymentHistoryLiveData != null) {
                    // read ViewModel.paymentHistory.getValue()
                    viewModelPaymentHistory = (List) viewModelPaymentHistoryLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                if (viewModel != null) {
                    // read ViewModel.bills
                    viewModelBillsLiveData = viewModel.getBillsLiveData();
                }
                updateLiveDataRegistration(2, viewModelBillsLiveData);


                if (viewModelBillsLiveData != null) {
                    // read ViewModel.bills.getValue()
                    viewModelBills = (List) viewModelBillsLiveData.getValue();
                }
            }
            // Matches only 0x8 or 0x10, so LiveData changes never touch the listener.
            if ((dirtyFlags & 0x18L) != 0) {

                if (viewModel != null) {
                    // read ViewModel::onApplyClick
                    viewModelOnApplyClickListener = ((clickListener == null) ? (clickListener = new ListScreenBinding.ClickListener()) : clickListener).bindListener(viewModel);
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1cL) != 0) {
            // Reruns on a bills change, a new view model or a full invalidate; without a view
            // model both the list and the view model passed here are null.
            ViewBindingAdapters.setItemsWithViewModel(this.firstList, viewModelBills, viewModel);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // The second list shows the payments (the first one the statements).
            ViewBindingAdapters.setPaymentsAdapter(this.secondList, viewModelPaymentHistory);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // With no view model the listener variable stayed null above, so the button is given a
            // null listener.
            ViewBindingAdapters.bindButtonClick(this.actionButton, viewModelOnApplyClickListener);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            ViewBindingAdapters.setVisible(this.actionButton, viewModelApplyButtonVisible);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the initial 0x10, means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment is enough because 0x10 alone selects every block in
            // executeBindings.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    // Listener Stub Implementations
    public static class ClickListener implements View.OnClickListener {
        private BillsViewModel value;

        /**
         * Returns null for a null view model, so the button gets no listener; otherwise returns
         * this same reused instance.
         */
        public ClickListener bindListener(BillsViewModel value) {
            this.value = value;
            if (value == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(android.view.View arg0) {


            // Forwards the click, with the clicked view, to onApplyClick on the bound view model.
            this.value.onApplyClick(arg0);
        }
    }
}
