/*
 * Binds a scrolling detail layout of three text views and a button to a ListPromptViewModel. Four
 * observed LiveData values (negative text, list body, title, positive text) and the view model
 * itself each set a bit in dirtyFlags under the instance lock. executeBindings takes and clears
 * those bits and copies only the affected values: the title to subtitleView, the Spannable body to
 * bodyView, the negative text to headlineView and the positive text to actionButton. When the view
 * model changes, the same pass also hands the view model's negative and positive handlers to
 * headlineView and actionButton through two reusable listener holders.
 */
package app.ui.binding;

import android.text.Spannable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import listprompt.ListPromptViewModel;
import app.binding.adapters.ViewBindingAdapters;

public class ScrollDetailBinding2 extends BaseViewBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No views are looked up by id alone. All five slots passed to mapBindings come from tags in
     * the layout.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final ScrollView scrollView;
    @NonNull
    private final TextView subtitleView;
    @NonNull
    private final TextView bodyView;
    @NonNull
    private final TextView headlineView;
    @NonNull
    private final Button actionButton;
    // listeners
    @Nullable
    private PrimaryClickListener primaryListener;
    @Nullable
    private ScrollDetailBinding2.SecondaryClickListener secondaryListener;
    // bits 0x1-0x8: observed LiveData, 0x10: view model, 0x20: rebind everything
    private long dirtyFlags = -1;

    public ScrollDetailBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ScrollDetailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observed-LiveData slots, ids 0 to 3 in onFieldChange.
        super(bindingComponent, root, 4);
        scrollView = (ScrollView) bindings[0];
        scrollView.setTag(null);
        subtitleView = (TextView) bindings[1];
        subtitleView.setTag(null);
        bodyView = (TextView) bindings[2];
        bodyView.setTag(null);
        headlineView = (TextView) bindings[3];
        headlineView.setTag(null);
        actionButton = (Button) bindings[4];
        actionButton.setTag(null);
        setRootTag(root);
        invalidateAll();

    }

    /**
     * Slot 0 (negative text) maps to bit 0x1, slot 1 (list body) to 0x2, slot 2 (title) to 0x4 and
     * slot 3 (positive text) to 0x8. Any other slot returns false, so no rebind follows.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return markDirtyBit0((MutableLiveData) object, fieldId);
            case 1:
                return markDirtyBit1((MutableLiveData) object, fieldId);
            case 2:
                return markDirtyBit2((MutableLiveData) object, fieldId);
            case 3:
                return markDirtyBit3((MutableLiveData) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only fieldId 0, a change of the whole LiveData value, marks the body bit. Other ids return
     * false.
     */
    private boolean markDirtyBit1(MutableLiveData object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean markDirtyBit0(MutableLiveData object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean markDirtyBit3(MutableLiveData object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean markDirtyBit2(MutableLiveData object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 12 is consumed. A value of any other type for that id fails at the
        // ListPromptViewModel cast.
        if (12 == variableId) {
            setViewModel((ListPromptViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x10 is in every mask that executeBindings tests (0x31, 0x32, 0x34, 0x38 and 0x30).
     * Replacing the view model therefore re-reads and re-registers all four LiveData and rebuilds
     * both click listeners.
     */
    public void setViewModel(@Nullable ListPromptViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reading and zeroing the flags together under the lock keeps a change that arrives
        // mid-pass for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ListPromptViewModel viewModel = this.viewModel;
        ScrollDetailBinding2.PrimaryClickListener viewModelNegativeOnClickAndroidViewViewOnClickListener = null;
        ScrollDetailBinding2.SecondaryClickListener viewModelPositiveOnClickAndroidViewViewOnClickListener = null;
        String viewModelNegativeGetValue = null;
        Spannable viewModelGetValue = null;
        String viewModelTitleGetValue = null;
        String viewModelPositiveGetValue = null;
        // 0x3f covers bits 0x1 through 0x20. With none of them set, nothing is read or written.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                // read viewModel.getNegativeLiveData()
                LiveData negativeLiveData = null;
                if (viewModel != null) {
                    negativeLiveData = viewModel.getNegativeLiveData();
                }
                // Slot 0's observer moves to this LiveData, or is removed when it is null. With a
                // null value, headlineView later receives null text.
                updateLiveDataRegistration(0, negativeLiveData);
                if (negativeLiveData != null) {
                    // read viewModel.negativeLiveData.getValue()
                    viewModelNegativeGetValue = (String) negativeLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                // read viewModel.getListLiveData()
                LiveData listLiveData = null;
                if (viewModel != null) {
                    listLiveData = viewModel.getListLiveData();
                }
                // The held value must be a Spannable. The cast fails on any other non-null type.
                updateLiveDataRegistration(1, listLiveData);
                if (listLiveData != null) {
                    // read viewModel.listLiveData.getValue()
                    viewModelGetValue = (Spannable) listLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                // read viewModel.getTitleLiveData()
                LiveData titleLiveData = null;
                if (viewModel != null) {
                    titleLiveData = viewModel.getTitleLiveData();
                }
                updateLiveDataRegistration(2, titleLiveData);
                if (titleLiveData != null) {
                    // read viewModel.titleLiveData.getValue()
                    viewModelTitleGetValue = (String) titleLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                // read viewModel.getPositiveLiveData()
                LiveData positiveLiveData = null;
                if (viewModel != null) {
                    positiveLiveData = viewModel.getPositiveLiveData();
                }
                updateLiveDataRegistration(3, positiveLiveData);
                if (positiveLiveData != null) {
                    // read viewModel.positiveLiveData.getValue()
                    viewModelPositiveGetValue = (String) positiveLiveData.getValue();
                }
            }
            // The handlers depend only on the view model. With a null model both listener locals
            // stay null, and null is passed to setClickAndDisable below.
            if ((dirtyFlags & 0x30L) != 0) {

                if (viewModel != null) {
                    // read viewModel::onNegativeClick
                    viewModelNegativeOnClickAndroidViewViewOnClickListener = ((primaryListener == null) ? (primaryListener = new PrimaryClickListener()) : primaryListener).setPresenter(viewModel);
                    // read viewModel::onPositiveClick
                    viewModelPositiveOnClickAndroidViewViewOnClickListener = ((secondaryListener == null) ? (secondaryListener = new SecondaryClickListener()) : secondaryListener).setPresenter(viewModel);
                }
            }
        }
        // Each view is written only when its own LiveData bit, the view-model bit or the
        // full-rebind bit is set. For example, a title change alone (0x4) touches only
        // subtitleView.
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, viewModelTitleGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.bodyView, viewModelGetValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.headlineView, viewModelNegativeGetValue);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // headlineView, which shows the negative text, takes the negative handler, while
            // actionButton takes the positive one.
            ViewBindingAdapters.setClickAndDisable(this.headlineView, viewModelNegativeOnClickAndroidViewViewOnClickListener);
            ViewBindingAdapters.setClickAndDisable(this.actionButton, viewModelPositiveOnClickAndroidViewViewOnClickListener);
        }
        // actionButton's label follows the positive text and its click handler follows the view
        // model, so the two update under different masks.
        if ((dirtyFlags & 0x38L) != 0) {
            TextViewBindingAdapter.setText(this.actionButton, viewModelPositiveGetValue);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set, which includes the initial -1 before the constructor runs
        // invalidateAll.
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
            // Replaces all pending bits with 0x20, and every mask in executeBindings includes that
            // bit.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * Forwards each click to the presenter's onNegativeClick. setPresenter returns null for a null
     * presenter, so the caller gets no listener.
     */
    public static class PrimaryClickListener implements View.OnClickListener {
        private ListPromptViewModel presenter;

        @Override
        public void onClick(View arg0) {
            presenter.onNegativeClick(arg0);
        }

        public PrimaryClickListener setPresenter(ListPromptViewModel object) {
            this.presenter = object;
            return ((object == null) ? null : this);
        }
    }

    /**
     * Forwards each click to the presenter's onPositiveClick, and executeBindings attaches it to
     * actionButton.
     */
    public static class SecondaryClickListener implements View.OnClickListener {
        private ListPromptViewModel presenter;

        @Override
        public void onClick(View arg0) {
            presenter.onPositiveClick(arg0);
        }

        public ScrollDetailBinding2.SecondaryClickListener setPresenter(ListPromptViewModel object) {
            this.presenter = object;
            return ((object == null) ? null : this);
        }
    }
}
