/*
 * Binds a scrolling status prompt to a WelviZoPromptViewModel: a progress bar, a content layout,
 * status text, two buttons and a dialog title. Six observed LiveData slots set bits 0x1 to 0x20
 * through onFieldChange. setViewModel sets 0x40 and invalidateAll sets 0x80. executeBindings
 * snapshots those bits and re-reads only the values whose masks match. The dialog title's
 * visibility comes from two LiveData values, and the grace-period LiveData is read and registered
 * only on passes where the balance is sufficient, which is signalled by adding bit 0x100 to the
 * local copy of the flags. The two click listeners are reused and rebound to the current view
 * model, and they forward to its cancel and confirm handlers.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import welvizo.prompt.WelviZoPromptViewModel;
import app.binding.adapters.ViewBindingAdapters;

public class RoamingStatusBinding extends RoamingStatusBindingBase {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final ScrollView scrollView;
    @NonNull
    private final ProgressBar progressBar;
    @NonNull
    private final TextView statusText;
    @NonNull
    private final Button firstButton;
    @NonNull
    private final Button secondButton;
    @NonNull
    private final TextView dialogTitleText;
    // fields
    private RoamingStatusBinding.FirstClickListener firstListener;
    /**
     * Both listener objects are created on first use in executeBindings and reused; between passes
     * only their bound view model changes.
     */
    private RoamingStatusBinding.SecondClickListener secondListener;
    /**
     * Starts fully set; the constructor's invalidateAll replaces it with 0x80, a bit that every
     * mask in executeBindings includes.
     */
    private long mDirtyFlags = -1L;

    public RoamingStatusBinding(@NonNull DataBindingComponent _bindingComponent,
                                @NonNull View _root) {
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 7,
                sIncludes, sViewsWithIds));
    }

    private RoamingStatusBinding(DataBindingComponent _bindingComponent, View _root,
                                 Object[] _bindings) {
        // Six observed local fields match onFieldChange cases 0 to 5; the LinearLayout in slot 2
        // goes to the superclass constructor and is used afterwards as contentLayout.
        super(_bindingComponent, _root, 6,
                (LinearLayout) _bindings[2]);
        this.contentLayout.setTag(null);
        this.scrollView = (ScrollView) _bindings[0];
        this.scrollView.setTag(null);
        this.progressBar = (ProgressBar) _bindings[1];
        this.progressBar.setTag(null);
        this.statusText = (TextView) _bindings[3];
        this.statusText.setTag(null);
        this.firstButton = (Button) _bindings[4];
        this.firstButton.setTag(null);
        this.secondButton = (Button) _bindings[5];
        this.secondButton.setTag(null);
        this.dialogTitleText = (TextView) _bindings[6];
        this.dialogTitleText.setTag(null);
        setRootTag(_root);
        invalidateAll();
    }

    /**
     * Reached for slot 5, the dialog title LiveData; a change sets 0x20, selecting mask 0xe0.
     */
    private boolean onChangeViewModelStatus(MutableLiveData ViewModelStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reached for slot 3, the description text LiveData; a change sets 0x8, selecting mask 0xc8.
     */
    private boolean onChangeViewModelEnabled(MutableLiveData ViewModelEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reached for slot 1, the grace-period LiveData; a change sets 0x2, which is part of 0xd2, the
     * mask that re-reads the balance and recomputes the dialog title's visibility.
     */
    private boolean onChangeViewModelMessage(MutableLiveData ViewModelMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reached for slot 4, the balance-sufficient LiveData; a change sets 0x10, also part of 0xd2.
     */
    private boolean onChangeViewModelAction(MutableLiveData ViewModelAction, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reached for slot 0, the Integer quantity LiveData; a change sets 0x1, selecting mask 0xc1.
     */
    private boolean onChangeViewModelTitle(MutableLiveData ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reached for slot 2, the message LiveData; a change sets 0x4, selecting mask 0xc4.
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers follow the updateLiveDataRegistration calls in executeBindings; an unknown
        // slot or a non-zero fieldId returns false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelTitle((MutableLiveData) object, fieldId);
            case 1:
                return onChangeViewModelMessage((MutableLiveData) object, fieldId);
            case 2:
                return onChangeViewModelLoading((MutableLiveData) object, fieldId);
            case 3:
                return onChangeViewModelEnabled((MutableLiveData) object, fieldId);
            case 4:
                return onChangeViewModelAction((MutableLiveData) object, fieldId);
            case 5:
                return onChangeViewModelStatus((MutableLiveData) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 12 is accepted, cast to WelviZoPromptViewModel; other ids return false.
        if (12 == variableId) {
            setViewModel((WelviZoPromptViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable WelviZoPromptViewModel ViewModel) {
        this.promptViewModel = ViewModel;
        synchronized (this) {
            // 0x40 is in every mask, so a new view model re-reads all values, rebinds both
            // listeners and recomputes the dialog title's visibility.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock keeps bits set during this pass for a later one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelQuantityInt0 = 0;
        boolean viewModelIsInGracePeriod = false;
        Integer viewModelQuantity = null;
        LiveData viewModelQuantityLiveData = null;
        boolean viewModelDialogTitleVisible = false;
        String viewModelMessage = null;
        String viewModelItemPlanDescription = null;
        LiveData viewModelMessageLiveData = null;
        LiveData viewModelInGracePeriodLiveData = null;
        LiveData viewModelDescriptionTextLiveData = null;
        RoamingStatusBinding.SecondClickListener viewModelSubmitItAndroidViewViewOnClickListenerSecondClickListenerNullSecondClickListenerCreate = null;
        LiveData viewModelIsBalanceSufficientLiveData = null;
        LiveData viewModelDialogTitleLiveData = null;
        String viewModelDialogTitle = null;
        RoamingStatusBinding.FirstClickListener viewModelCancelItAndroidViewViewOnClickListenerFirstClickListenerNullFirstClickListenerCreate = null;
        WelviZoPromptViewModel viewModel = this.promptViewModel;
        boolean viewModelBalanceInsufficient10 = false;
        Boolean viewModelInGracePeriod3 = null;
        boolean viewModelIsBalanceSufficient1 = false;
        Boolean viewModelBalanceInsufficient4 = null;
        // 0xff covers bits 0x1 to 0x80; bits 0x100 and 0x200 are never stored in mDirtyFlags and
        // exist only on the local copy during this pass.
        if ((dirtyFlags & 0xffL) != 0) {


            if ((dirtyFlags & 0xc1L) != 0) {
                if (viewModel != null) {
                    // read ViewModel.quantity
                    viewModelQuantityLiveData = viewModel.getQuantityLiveData();
                }
                // Without a view model this registers null, so slot 0 observes nothing, and
                // safeUnbox then turns the missing quantity into 0.
                updateLiveDataRegistration(0, viewModelQuantityLiveData);


                if (viewModelQuantityLiveData != null) {
                    // read ViewModel.quantity.getValue()
                    viewModelQuantity = (Integer) viewModelQuantityLiveData.getValue();
                }


                // read ViewDataBinding.safeUnbox(ViewModel.quantity.getValue())
                viewModelQuantityInt0 = ViewDataBinding.safeUnbox(viewModelQuantity);
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                if (viewModel != null) {
                    // read ViewModel.message
                    viewModelMessageLiveData = viewModel.getMessageLiveData();
                }
                updateLiveDataRegistration(2, viewModelMessageLiveData);


                if (viewModelMessageLiveData != null) {
                    // read ViewModel.message.getValue()
                    viewModelMessage = (String) viewModelMessageLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                if (viewModel != null) {
                    // read ViewModel.itemPlan.description
                    viewModelDescriptionTextLiveData = viewModel.getDescriptionTextLiveData();
                }
                updateLiveDataRegistration(3, viewModelDescriptionTextLiveData);


                if (viewModelDescriptionTextLiveData != null) {
                    // read ViewModel.itemPlan.description.getValue()
                    viewModelItemPlanDescription = (String) viewModelDescriptionTextLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0xc0L) != 0) {

                // Listeners are rebuilt only on 0x40 or 0x80 and only with a non-null view model;
                // otherwise both stay null and the buttons are given null listeners.
                if (viewModel != null) {
                    // read ViewModel::cancel
                    viewModelCancelItAndroidViewViewOnClickListenerFirstClickListenerNullFirstClickListenerCreate = ((firstListener == null) ? (firstListener = new RoamingStatusBinding.FirstClickListener()) : firstListener).bindListener(viewModel);
                    // read ViewModel::submit
                    viewModelSubmitItAndroidViewViewOnClickListenerSecondClickListenerNullSecondClickListenerCreate = ((secondListener == null) ? (secondListener = new RoamingStatusBinding.SecondClickListener()) : secondListener).bindListener(viewModel);
                }
            }
            // Runs for a balance change (0x10), a grace-period change (0x2), a new view model or a
            // full refresh, since the title's visibility depends on both values.
            if ((dirtyFlags & 0xd2L) != 0) {
                if (viewModel != null) {
                    // read ViewModel.isBalanceSufficient
                    viewModelIsBalanceSufficientLiveData = viewModel.getBalanceSufficientLiveData();
                }
                updateLiveDataRegistration(4, viewModelIsBalanceSufficientLiveData);


                if (viewModelIsBalanceSufficientLiveData != null) {
                    // read ViewModel.isBalanceSufficient.getValue()
                    viewModelBalanceInsufficient4 = (Boolean) viewModelIsBalanceSufficientLiveData.getValue();
                }


                // read ViewDataBinding.safeUnbox(ViewModel.isBalanceSufficient.getValue())
                viewModelIsBalanceSufficient1 = ViewDataBinding.safeUnbox(viewModelBalanceInsufficient4);


                // read !(ViewDataBinding.safeUnbox(ViewModel.isBalanceSufficient.getValue()))
                viewModelBalanceInsufficient10 = !(viewModelIsBalanceSufficient1);
                // A sufficient balance adds 0x100 to the local copy, which makes the grace-period
                // block after this batch run in this same pass; an insufficient one adds 0x200
                // instead, and that block is skipped.
                if ((dirtyFlags & 0xd2L) != 0) {
                    // the grace period is only read when the balance is sufficient
                    if (viewModelIsBalanceSufficient1) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                if (viewModel != null) {
                    // read ViewModel.dialogTitle
                    viewModelDialogTitleLiveData = viewModel.getDialogTitleLiveData();
                }
                updateLiveDataRegistration(5, viewModelDialogTitleLiveData);


                if (viewModelDialogTitleLiveData != null) {
                    // read ViewModel.dialogTitle.getValue()
                    viewModelDialogTitle = (String) viewModelDialogTitleLiveData.getValue();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x100L) != 0) {
            if (viewModel != null) {
                // read ViewModel.isInGracePeriod
                viewModelInGracePeriodLiveData = viewModel.getInGracePeriodLiveData();
            }
            // Slot 1 is registered only here, so on passes with an insufficient balance this call
            // is skipped and slot 1 keeps whatever registration it had before.
            updateLiveDataRegistration(1, viewModelInGracePeriodLiveData);


            // A missing LiveData or a null value unboxes to false, so the title is then hidden
            // when the balance is sufficient.
            if (viewModelInGracePeriodLiveData != null) {
                // read ViewModel.isInGracePeriod.getValue()
                viewModelInGracePeriod3 = (Boolean) viewModelInGracePeriodLiveData.getValue();
            }


            // read ViewDataBinding.safeUnbox(ViewModel.isInGracePeriod.getValue())
            viewModelIsInGracePeriod = ViewDataBinding.safeUnbox(viewModelInGracePeriod3);
        }
        // batch finished

        if ((dirtyFlags & 0xd2L) != 0) {
            // Example: balance false makes insufficient true, so the title is shown whatever the
            // grace period is. Balance true with grace period null unboxes to false, so the title
            // is hidden. A null balance unboxes to false and is treated as insufficient, so the
            // title is shown.
            if (viewModelBalanceInsufficient10) {
                viewModelDialogTitleVisible = true;
            } else {
                viewModelDialogTitleVisible = viewModelIsInGracePeriod;
            }
        }
        // batch finished
        if ((dirtyFlags & 0xc1L) != 0) {
            // The integer quantity, 0 when missing, drives the state of both the content layout
            // and the progress bar.
            ViewBindingAdapters.bindLayoutState(this.contentLayout, viewModelQuantityInt0);
            ViewBindingAdapters.bindViewState(this.progressBar, viewModelQuantityInt0);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            TextViewBindingAdapter.setText(this.statusText, viewModelMessage);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            ViewBindingAdapters.bindClick(this.firstButton, viewModelCancelItAndroidViewViewOnClickListenerFirstClickListenerNullFirstClickListenerCreate);
            // The second button gets the confirm listener through bindSecondaryClick, while its
            // text comes from the description value below.
            ViewBindingAdapters.bindSecondaryClick(this.secondButton, viewModelSubmitItAndroidViewViewOnClickListenerSecondClickListenerNullSecondClickListenerCreate);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            // Rebinds on a description change (0x8) as well as on 0x40 or 0x80.
            TextViewBindingAdapter.setText(this.secondButton, viewModelItemPlanDescription);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            TextViewBindingAdapter.setText(this.dialogTitleText, viewModelDialogTitle);
        }
        if ((dirtyFlags & 0xd2L) != 0) {
            // Applies the value derived above, which on a 0xd2 pass reflects the balance and, when
            // needed, the grace period read in this same pass.
            ViewBindingAdapters.setVisible(this.dialogTitleText, viewModelDialogTitleVisible);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the initial 0x80, means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x80 alone is enough because every mask in executeBindings includes it.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    // Listener Stub Implementations
    public static class FirstClickListener implements View.OnClickListener {
        private WelviZoPromptViewModel value;

        /**
         * Returns null for a null view model and this reused instance otherwise.
         */
        public FirstClickListener bindListener(WelviZoPromptViewModel value) {
            this.value = value;
            if (value == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(android.view.View arg0) {


            // Forwards the click, with the clicked view, to onCancelClick on the bound view model.
            this.value.onCancelClick(arg0);
        }
    }

    // Listener Stub Implementations
    public static class SecondClickListener implements View.OnClickListener {
        private WelviZoPromptViewModel value;

        /**
         * Returns null for a null view model and this reused instance otherwise.
         */
        public SecondClickListener bindListener(WelviZoPromptViewModel value) {
            this.value = value;
            if (value == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(android.view.View arg0) {


            // Forwards the click, with the clicked view, to onConfirmClick on the bound view
            // model.
            this.value.onConfirmClick(arg0);
        }
    }
}
