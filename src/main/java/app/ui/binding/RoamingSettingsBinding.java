/*
 * Binds a scrolling roaming settings screen to a RoamingViewModel; the screen holds a progress
 * bar, a title and two included layouts. Five observed LiveData slots each set one dirty bit, from
 * 0x1 to 0x10, through onFieldChange. setViewModel sets 0x20 and invalidateAll sets 0x40.
 * executeBindings snapshots those bits, re-reads only the LiveData whose masks match and applies
 * the values to the views. The two included bindings share this binding's view model, lifecycle
 * owner, invalidation and pending-work check, and their own bindings run at the end of every pass
 * of this one.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.R;
import app.binding.adapters.ViewBindingAdapters;
import app.roaming.RoamingViewModel;

public class RoamingSettingsBinding extends RoamingSettingsBindingBase {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ScrollView scrollView;
    @NonNull
    private final ConstraintLayout container;
    @NonNull
    private final HolderBinding includedStatus;
    @NonNull
    private final HeaderBinding includedActivating;
    /**
     * Starts fully set; the constructor's invalidateAll replaces it with 0x40, which every mask in
     * executeBindings contains.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // Six binding slots in all, the count mapBindings also receives; the view in slot 1, the
        // ConstraintLayout, holds two included layouts whose bindings land in slots 4 and 5.
        sIncludes.setIncludes(1, new String[]{"layout_turn_on_international_roaming", "layout_activating_international_roaming"},
                new int[]{4, 5},
                new int[]{R.layout.layout_turn_on_international_roaming, R.layout.layout_activating_international_roaming});
        sViewsWithIds = null;
    }

    public RoamingSettingsBinding(@NonNull DataBindingComponent _bindingComponent, @NonNull View _root) {
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 6, sIncludes, sViewsWithIds));
    }

    private RoamingSettingsBinding(DataBindingComponent _bindingComponent, View _root,
                                   Object[] _bindings) {
        // Five observed local fields match onFieldChange cases 0 to 4; the ProgressBar in slot 2
        // and the TextView in slot 3 go to the superclass constructor and are used afterwards as
        // loadingProgressBar and titleTextView.
        super(_bindingComponent, _root, 5,
                (ProgressBar) _bindings[2],
                (TextView) _bindings[3]);
        this.scrollView = (ScrollView) _bindings[0];
        this.scrollView.setTag(null);
        this.container = (ConstraintLayout) _bindings[1];
        this.container.setTag(null);
        this.includedStatus = (HolderBinding) _bindings[4];
        // Links the included binding to this one as its container; the same is done for the second
        // include below.
        setContainedBinding(this.includedStatus);
        this.includedActivating = (HeaderBinding) _bindings[5];
        setContainedBinding(this.includedActivating);
        this.loadingProgressBar.setTag(null);
        this.titleTextView.setTag(null);
        setRootTag(_root);
        invalidateAll();
    }

    /**
     * Reached for slot 0, which executeBindings registers to the Integer loading LiveData; a
     * change with fieldId 0 sets 0x1, selecting mask 0x61.
     */
    private boolean onChangeViewModelEnabled(MutableLiveData ViewModelEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reached for slot 1, the vasDismissed LiveData; a change sets 0x2, selecting mask 0x62.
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
     * Reached for slot 2, the title text LiveData; a change sets 0x4, selecting mask 0x64.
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
     * Reached for slot 3, the button-enabled LiveData; a change sets 0x8, selecting mask 0x68.
     */
    private boolean onChangeViewModelAction(MutableLiveData ViewModelAction, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reached for slot 4, the loading-visible LiveData; a change sets 0x10, selecting mask 0x70.
     */
    private boolean onChangeViewModelTitle(MutableLiveData ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by slot; an unknown slot or a non-zero fieldId returns false, so no rebind is
        // requested.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelEnabled((MutableLiveData) object, fieldId);
            case 1:
                return onChangeViewModelMessage((MutableLiveData) object, fieldId);
            case 2:
                return onChangeViewModelLoading((MutableLiveData) object, fieldId);
            case 3:
                return onChangeViewModelAction((MutableLiveData) object, fieldId);
            case 4:
                return onChangeViewModelTitle((MutableLiveData) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passed on to both included bindings so that their LiveData observation follows the same
        // lifecycle owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        this.includedStatus.setLifecycleOwner(lifecycleOwner);
        this.includedActivating.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 12 is accepted, cast to RoamingViewModel; other ids return false.
        if (12 == variableId) {
            setViewModel((RoamingViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable RoamingViewModel ViewModel) {
        this.roamingViewModel = ViewModel;
        synchronized (this) {
            // 0x20 is in every mask and in 0x60, so a new view model re-reads all five values and
            // is also handed to both included bindings.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock keeps bits set during this pass for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData viewModelLoadingLiveData = null;
        LiveData viewModelVasDismissedLiveData = null;
        int viewModelLoadingInt0 = 0;
        Boolean viewModelVasDismissed = null;
        LiveData viewModelButtonEnabledLiveData = null;
        RoamingViewModel viewModel = this.roamingViewModel;
        Boolean viewModelEnabled1 = null;
        LiveData viewModelTitleTextLiveData = null;
        Integer viewModelLoading = null;
        boolean viewModelVasDismissed10 = false;
        boolean viewModelButtonEnabled3 = false;
        LiveData viewModelLoadingVisibleLiveData = null;
        Boolean viewModelLoadingVisible5 = null;
        boolean viewModelLoadingVisible41 = false;
        String viewModelTitleText2 = null;
        // 0x7f covers bits 0x1 to 0x40. Example: a title text change alone gives 0x4, which
        // matches only 0x64, so only the title text is re-read and only setText on the title runs.
        if ((dirtyFlags & 0x7fL) != 0) {


            if ((dirtyFlags & 0x61L) != 0) {
                if (viewModel != null) {
                    // read ViewModel.loading
                    viewModelLoadingLiveData = viewModel.getRoamingLoading();
                }
                // Without a view model this registers null, leaving slot 0 with no observed
                // LiveData.
                updateLiveDataRegistration(0, viewModelLoadingLiveData);


                // A missing LiveData or a null value ends up as 0 after safeUnbox below, so both
                // views then get state 0.
                if (viewModelLoadingLiveData != null) {
                    // read ViewModel.loading.getValue()
                    viewModelLoading = (Integer) viewModelLoadingLiveData.getValue();
                }


                // read ViewDataBinding.safeUnbox(ViewModel.loading.getValue())
                viewModelLoadingInt0 = ViewDataBinding.safeUnbox(viewModelLoading);
            }
            if ((dirtyFlags & 0x62L) != 0) {
                if (viewModel != null) {
                    // read ViewModel.vasDismissed
                    viewModelVasDismissedLiveData = viewModel.getVasDismissed();
                }
                updateLiveDataRegistration(1, viewModelVasDismissedLiveData);


                // A null Boolean unboxes to false, which is then applied as the visibility of the
                // progress bar and the title.
                if (viewModelVasDismissedLiveData != null) {
                    // read ViewModel.vasDismissed.getValue()
                    viewModelVasDismissed = (Boolean) viewModelVasDismissedLiveData.getValue();
                }


                // read ViewDataBinding.safeUnbox(ViewModel.vasDismissed.getValue())
                viewModelVasDismissed10 = ViewDataBinding.safeUnbox(viewModelVasDismissed);
            }
            if ((dirtyFlags & 0x64L) != 0) {
                if (viewModel != null) {
                    // read ViewModel.titleText
                    viewModelTitleTextLiveData = viewModel.getTitleText();
                }
                updateLiveDataRegistration(2, viewModelTitleTextLiveData);


                if (viewModelTitleTextLiveData != null) {
                    // read ViewModel.titleText.getValue()
                    viewModelTitleText2 = (String) viewModelTitleTextLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {
                if (viewModel != null) {
                    // read ViewModel.buttonEnabled
                    viewModelButtonEnabledLiveData = viewModel.getButtonEnabled();
                }
                updateLiveDataRegistration(3, viewModelButtonEnabledLiveData);


                if (viewModelButtonEnabledLiveData != null) {
                    // read ViewModel.buttonEnabled.getValue()
                    viewModelEnabled1 = (Boolean) viewModelButtonEnabledLiveData.getValue();
                }


                // read ViewDataBinding.safeUnbox(ViewModel.buttonEnabled.getValue())
                viewModelButtonEnabled3 = ViewDataBinding.safeUnbox(viewModelEnabled1);
            }
            if ((dirtyFlags & 0x70L) != 0) {
                if (viewModel != null) {
                    // read ViewModel.loadingVisible
                    viewModelLoadingVisibleLiveData = viewModel.getLoadingVisible();
                }
                updateLiveDataRegistration(4, viewModelLoadingVisibleLiveData);


                if (viewModelLoadingVisibleLiveData != null) {
                    // read ViewModel.loadingVisible.getValue()
                    viewModelLoadingVisible5 = (Boolean) viewModelLoadingVisibleLiveData.getValue();
                }


                // read ViewDataBinding.safeUnbox(ViewModel.loadingVisible.getValue())
                viewModelLoadingVisible41 = ViewDataBinding.safeUnbox(viewModelLoadingVisible5);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x60L) != 0) {

            // Both included layouts receive the same view model, but only when it is replaced or
            // everything is invalidated.
            this.includedStatus.setViewModel(viewModel);
            this.includedActivating.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            // The root of the included status layout is shown or hidden from the button-enabled
            // value, and a null value counts as false.
            ViewBindingAdapters.setVisible(this.includedStatus.getRoot(), viewModelButtonEnabled3);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            // The root of the included activating layout follows the loading-visible value.
            ViewBindingAdapters.setVisible(this.includedActivating.getRoot(), viewModelLoadingVisible41);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // The integer loading state drives both the progress bar and the title through
            // bindViewState.
            ViewBindingAdapters.bindViewState(this.loadingProgressBar, viewModelLoadingInt0);
            ViewBindingAdapters.bindViewState(this.titleTextView, viewModelLoadingInt0);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // Runs after the state calls above, so on a pass where both 0x61 and 0x62 match,
            // setVisible is the last call to touch these two views.
            ViewBindingAdapters.setVisible(this.loadingProgressBar, viewModelVasDismissed10);
            ViewBindingAdapters.setVisible(this.titleTextView, viewModelVasDismissed10);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            TextViewBindingAdapter.setText(this.titleTextView, viewModelTitleText2);
        }
        // Runs every pass: the included bindings carry out any pending work of their own here,
        // even when none of this binding's bits were set.
        ViewDataBinding.executeBindingsOn(this.includedStatus);
        ViewDataBinding.executeBindingsOn(this.includedActivating);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding also counts, since this binding's pass is what
        // executes them.
        if (includedStatus.hasPendingBindings()) {
            return true;
        }
        if (includedActivating.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x40L;
        }
        // The included bindings are invalidated too, so a full refresh reaches their views as
        // well.
        this.includedStatus.invalidateAll();
        this.includedActivating.invalidateAll();
        requestRebind();
    }
}
