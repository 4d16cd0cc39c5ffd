/*
 * Binds a panel to a SaveLocationViewModel; the panel has back and next buttons, a status text,
 * two progress bars, a type spinner and a value text. Six LiveData values of the view model are
 * observed in slots 0 to 5, and each sets its own bit from 0x1 up to 0x20. Bit 0x40 marks a new
 * view model and 0x80 a full invalidation. executeBindings reads the flagged values and derives an
 * enabled state for the status text from the location name and the type text, then pushes only the
 * affected values to the views. Clicks and spinner selections reach the view model through five
 * small listener classes, each created once and repointed on each rebind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.adapters.ViewBindingAdapters;
import html.HtmlBindingAdapter;
import app.favouritelocation.SaveLocationViewModel;
import app.resources2.ResourceIds;

import java.util.List;

public class ProgressPanelBinding extends SpinnerFormBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Views without binding expressions are still found by id and stored in binding slots 8 to 10,
     * which the private constructor passes to the superclass.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewIdMap = new android.util.SparseIntArray();

    static {
        sViewIdMap.put(ResourceIds.locationTypeLayout, 8);
        sViewIdMap.put(ResourceIds.locationTitle, 9);
        sViewIdMap.put(ResourceIds.locationTypeLabel, 10);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;

    @NonNull
    private final android.widget.ImageButton mBackButton;

    @NonNull
    private final android.widget.ImageButton mNextButton;

    @NonNull
    private final android.widget.ProgressBar mLoadingIndicator;

    @NonNull
    private final android.widget.TextView mStatusText;

    @NonNull
    private final android.widget.ProgressBar mSecondaryLoading;

    // variables

    @Nullable
    private SpinnerItemListener mSpinnerListener;

    @Nullable
    private BackListener mBackListener;

    @Nullable
    private CloseListener mCloseListener;

    @Nullable
    private NextListener mNextListener;

    @Nullable
    private RetryListener mRetryListener;

    /**
     * Starts fully set, so hasPendingBindings is true before the constructor's invalidateAll
     * narrows it to 0x80.
     */
    private long mDirtyFlags = -1L;

    public ProgressPanelBinding(@NonNull final androidx.databinding.DataBindingComponent bindingComponent,
                                @NonNull final View root) {
        this(bindingComponent,
                root,
                androidx.databinding.ViewDataBinding
                        .mapBindings(bindingComponent,
                                root,
                                11,
                                sIncludes,
                                sViewIdMap));
    }

    private ProgressPanelBinding(androidx.databinding.DataBindingComponent bindingComponent,
                                 View root,
                                 Object[] bindings) {
        // 6 is the count of observed LiveData slots; mapBindings filled an 11-entry array, with
        // slots 8 to 10 coming from sViewIdMap.
        super(bindingComponent,
                root,
                6,
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[8],
                (android.widget.Spinner) bindings[5],
                (android.widget.TextView) bindings[10],
                (android.widget.TextView) bindings[4],
                (android.widget.TextView) bindings[9]);

        mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        mRootLayout.setTag(null);
        mBackButton = (android.widget.ImageButton) bindings[1];
        mBackButton.setTag(null);
        mNextButton = (android.widget.ImageButton) bindings[2];
        mNextButton.setTag(null);
        mLoadingIndicator = (android.widget.ProgressBar) bindings[3];
        mLoadingIndicator.setTag(null);
        mStatusText = (android.widget.TextView) bindings[6];
        mStatusText.setTag(null);
        mSecondaryLoading = (android.widget.ProgressBar) bindings[7];
        mSecondaryLoading.setTag(null);
        regionSpinner.setTag(null);
        valueText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x80 is included in every mask used in executeBindings, so an invalidation refreshes
            // all views and listeners.
            mDirtyFlags = 0x80L;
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
    protected boolean onFieldChange(int index, Object observable, int fieldId) {
        // The index is the slot used in updateLiveDataRegistration: 0 hasType, 1 the type text, 2
        // save loading, 3 type index, 4 delete loading, 5 location name. Each handler sets its
        // slot's bit, and that bit alone decides what is refreshed.
        switch (index) {
            case 0:
                return onChangeHasType((androidx.lifecycle.MutableLiveData) observable, fieldId);
            case 1:
                return onChangeLoading((androidx.lifecycle.MutableLiveData) observable, fieldId);
            case 2:
                return onChangeProgress((androidx.lifecycle.MutableLiveData) observable, fieldId);
            case 3:
                return onChangeEnabled((androidx.lifecycle.MutableLiveData) observable, fieldId);
            case 4:
                return onChangeRetryState((androidx.lifecycle.MutableLiveData) observable, fieldId);
            case 5:
                return onChangeSubtitle((androidx.lifecycle.MutableLiveData) observable, fieldId);

        }
        return false;
    }

    private boolean onChangeRetryState(androidx.lifecycle.MutableLiveData observable, int fieldId) {
        // Only field id 0, a new LiveData value, counts; other ids return false and leave the
        // flags untouched.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Slot 4, delete loading: bit 0x10 falls in mask 0xd0, which refreshes the next
            // button's loading state and the first progress bar.
            mDirtyFlags |= 0x10L;
        }
        return true;
    }

    private boolean onChangeHasType(androidx.lifecycle.MutableLiveData observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Slot 0: bit 0x1 reaches only mask 0xc1, the next button's visibility.
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    private boolean onChangeSubtitle(androidx.lifecycle.MutableLiveData observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Slot 5: bit 0x20 is in masks 0xe2 and 0xe0, so both the value text and the status
            // text's enabled state are recomputed.
            mDirtyFlags |= 0x20L;
        }
        return true;
    }

    private boolean onChangeProgress(androidx.lifecycle.MutableLiveData observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Slot 2: bit 0x4 reaches mask 0xc4, the status text's loading state and the second
            // progress bar.
            mDirtyFlags |= 0x4L;
        }
        return true;
    }

    private boolean onChangeLoading(androidx.lifecycle.MutableLiveData observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Slot 1 holds the type LiveData, so this bit 0x2 is only in mask 0xe2: a new type
            // text re-reads the location name, which then decides whether the type text is read
            // again.
            mDirtyFlags |= 0x2L;
        }
        return true;
    }

    private boolean onChangeEnabled(androidx.lifecycle.MutableLiveData observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Slot 3: bit 0x8 reaches mask 0xc8, the spinner's selected position.
            mDirtyFlags |= 0x8L;
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only this variable id is accepted; a mismatched id returns false, and a value of another
        // type fails the cast.
        if (12 == variableId) {
            setViewModel((app.favouritelocation.SaveLocationViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable app.favouritelocation.SaveLocationViewModel ViewModel) {
        viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        // Bit 0x40 sits in every mask read from the stored flags, so a new view model rebinds the
        // listeners, the spinner entries and all LiveData-driven views.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock keeps any bit set during this pass for the next
            // rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.favouritelocation.SaveLocationViewModel viewModel = this.viewModel;
        NextListener viewModelDismissClicked;
        CloseListener viewModelGeneralClicked1;
        BackListener viewModelBackClicked2;
        SpinnerItemListener spinnerListener;
        java.util.List highlights;
        RetryListener viewModelCloseClicked;
        boolean hasType;
        int progressStatus;
        int progress;
        int status;
        java.lang.String string_modelSubtitle;
        boolean subTitleNotEmpty;

        if ((dirtyFlags & 0xffL) != 0) {
            // Listeners are created once and reused, and setValue repoints each at the current
            // model. With a null model, all five listener values and the spinner entries become
            // null, which clears them from the views below.
            if ((dirtyFlags & 0xc0L) != 0 && viewModel != null) {
                if (mNextListener == null) {
                    mNextListener = new NextListener();
                }
                viewModelDismissClicked = mNextListener.setValue(viewModel);

                if (mCloseListener == null) {
                    mCloseListener = new CloseListener();
                }
                viewModelGeneralClicked1 = mCloseListener.setValue(viewModel);

                if (mBackListener == null) {
                    mBackListener = new BackListener();
                }
                viewModelBackClicked2 = mBackListener.setValue(viewModel);

                if (mSpinnerListener == null) {
                    mSpinnerListener = new SpinnerItemListener();
                }
                spinnerListener = mSpinnerListener.setValue(viewModel);

                // getTypes supplies the spinner entries; it is read only for a new model or an
                // invalidation, not on LiveData updates.
                highlights = viewModel.getTypes();

                if (mRetryListener == null) {
                    mRetryListener = new RetryListener();
                }
                viewModelCloseClicked = mRetryListener.setValue(viewModel);
            } else {
                viewModelDismissClicked = null;
                viewModelGeneralClicked1 = null;
                viewModelBackClicked2 = null;
                spinnerListener = null;
                highlights = null;
                viewModelCloseClicked = null;
            }

            if ((dirtyFlags & 0xc1L) != 0) {
                androidx.lifecycle.LiveData hasTypeLiveData;
                if (viewModel != null) {
                    hasTypeLiveData = viewModel.getHasType();
                } else {
                    hasTypeLiveData = null;
                }
                updateLiveDataRegistration(0, hasTypeLiveData);
                // safeUnbox turns a missing LiveData or a null value into false, so the next
                // button's visibility falls back to the false case.
                hasType = androidx.databinding.ViewDataBinding.safeUnbox(
                        hasTypeLiveData != null ? (Boolean) hasTypeLiveData.getValue() : null);
            } else {
                hasType = false;
            }

            if ((dirtyFlags & 0xc4L) != 0) {
                androidx.lifecycle.LiveData saveLocationLoading;
                if (viewModel != null) {
                    saveLocationLoading = viewModel.getSaveLocationLoading();
                } else {
                    saveLocationLoading = null;
                }
                updateLiveDataRegistration(2, saveLocationLoading);
                // A null value unboxes to 0 here, and the same holds for the type index and delete
                // loading below.
                progressStatus = androidx.databinding.ViewDataBinding.safeUnbox(
                        saveLocationLoading != null ? (Integer) saveLocationLoading.getValue() : null);
            } else {
                progressStatus = 0;
            }

            if ((dirtyFlags & 0xc8L) != 0) {
                androidx.lifecycle.LiveData typeIndexLiveData;
                if (viewModel != null) {
                    typeIndexLiveData = viewModel.getTypeIndexLiveData();
                } else {
                    typeIndexLiveData = null;
                }
                updateLiveDataRegistration(3, typeIndexLiveData);
                progress = androidx.databinding.ViewDataBinding.safeUnbox(
                        typeIndexLiveData != null ? (Integer) typeIndexLiveData.getValue() : null);
            } else {
                progress = 0;
            }

            if ((dirtyFlags & 0xd0L) != 0) {
                androidx.lifecycle.LiveData deleteLoading;
                if (viewModel != null) {
                    deleteLoading = viewModel.getDeleteLoading();
                } else {
                    deleteLoading = null;
                }
                updateLiveDataRegistration(4, deleteLoading);
                status = androidx.databinding.ViewDataBinding.safeUnbox(
                        deleteLoading != null ? (Integer) deleteLoading.getValue() : null);
            } else {
                status = 0;
            }

            // Mask 0xe2 covers the location name, the type text, a new model and an invalidation.
            long locationNameDirty = dirtyFlags & 0xe2L;
            if (locationNameDirty != 0) {
                androidx.lifecycle.LiveData locationName;
                if (viewModel != null) {
                    locationName = viewModel.getLocationName();
                } else {
                    locationName = null;
                }
                updateLiveDataRegistration(5, locationName);
                if (locationName != null) {
                    string_modelSubtitle = (java.lang.String) locationName.getValue();
                } else {
                    string_modelSubtitle = null;
                }
                boolean empty;
                // A null name counts as not empty, so subTitleNotEmpty is true for null and false
                // only for an empty string.
                if (string_modelSubtitle != null) {
                    empty = string_modelSubtitle.isEmpty();
                } else {
                    empty = false;
                }
                subTitleNotEmpty = !empty;
                if (locationNameDirty != 0) {
                    // 0x200 marks that the type text has to be read as well
                    if (!empty) {
                        // Bits 0x100 and 0x200 exist only in this local copy, never in
                        // mDirtyFlags; 0x100 leaves the type text unread.
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
            } else {
                string_modelSubtitle = null;
                subTitleNotEmpty = false;
            }
        } else {
            string_modelSubtitle = null;
            progressStatus = 0;
            viewModelDismissClicked = null;
            viewModelGeneralClicked1 = null;
            viewModelBackClicked2 = null;
            spinnerListener = null;
            highlights = null;
            viewModelCloseClicked = null;
            hasType = false;
            progress = 0;
            status = 0;
            subTitleNotEmpty = false;
        }

        boolean enabled;
        // When the name is empty, this block is skipped, so slot 1 keeps whatever registration an
        // earlier pass left.
        if ((dirtyFlags & 0x200L) != 0) {
            androidx.lifecycle.LiveData typeLiveData;
            if (viewModel != null) {
                typeLiveData = viewModel.getTypeLiveData();
            } else {
                typeLiveData = null;
            }
            updateLiveDataRegistration(1, typeLiveData);
            java.lang.String string_statusStatus;
            if (typeLiveData != null) {
                string_statusStatus = (java.lang.String) typeLiveData.getValue();
            } else {
                string_statusStatus = null;
            }
            // A null type text also counts as non-empty. Example: name "Home" with type "" gives
            // enabled = !true = false, while name "Home" with type "Work" gives true.
            enabled = !(string_statusStatus != null ? string_statusStatus.isEmpty() : false);
        } else {
            enabled = false;
        }
        long locationNameFlags = dirtyFlags & 0xe2L;
        // Forces false when the name inputs were not flagged or the name is empty; enabled is only
        // written when locationNameFlags is nonzero, so an unflagged pass leaves the view
        // unchanged.
        if (locationNameFlags == 0 || !subTitleNotEmpty) {
            enabled = false;
        }

        if ((dirtyFlags & 0xc0L) != 0) {
            // The back button calls onBackClicked through a plain click listener. The next button
            // (RetryListener, onCloseClicked) and the status text go through setSafeClick. The
            // value text's NextListener calls onDismissClicked.
            this.mBackButton.setOnClickListener(viewModelBackClicked2);
            // The place title opens the place search; the icon, shown for a saved location, asks to remove it.
            ViewBindingAdapters.setSafeClick(this.mNextButton, viewModelCloseClicked);
            // The status text's CloseListener calls onSaveClicked; the same view also takes the
            // enabled state derived above and the save-loading state below.
            ViewBindingAdapters.setSafeClick(this.mStatusText, viewModelGeneralClicked1);
            // Entries are set before the selection listener and before the 0xc8 step, so on a full
            // rebind the type index is applied to the new entries.
            androidx.databinding.adapters.AbsSpinnerBindingAdapter.setEntries(this.regionSpinner, highlights);
            androidx.databinding.adapters.AdapterViewBindingAdapter.setOnItemSelectedListener(this.regionSpinner, spinnerListener, null, null);
            this.valueText.setOnClickListener(viewModelDismissClicked);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            // The next button and the first progress bar follow the delete-loading integer, while
            // the status text and the second progress bar follow save loading below.
            ViewBindingAdapters.applyLoadingState(this.mNextButton, status);
            ViewBindingAdapters.applyProgressState(this.mLoadingIndicator, status);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            ViewBindingAdapters.setImageVisibility(this.mNextButton, hasType);
        }
        if (locationNameFlags != 0) {
            this.mStatusText.setEnabled(enabled);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            ViewBindingAdapters.applyLoadingState(this.mStatusText, progressStatus);
            ViewBindingAdapters.applyProgressState(this.mSecondaryLoading, progressStatus);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            // progress is the type index LiveData value, defaulting to 0 when absent.
            HtmlBindingAdapter.setSelection(this.regionSpinner, progress);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            // Mask 0xe0 omits 0x2, so a type-text change alone recomputes enabled but does not
            // rewrite the value text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, string_modelSubtitle);
        }
    }

    // Listener Stub Implementations
    public static class RetryListener implements android.view.View.OnClickListener{
        /**
         * The binding hands this listener to a view only after setValue with a non-null model.
         */
        private app.favouritelocation.SaveLocationViewModel viewModel;
        /**
         * Returns null for a null model so the result can be given straight to a view to remove
         * its listener; the field is overwritten either way.
         */
        public RetryListener setValue(app.favouritelocation.SaveLocationViewModel viewModel) {
            this.viewModel = viewModel;
            if (viewModel == null) {
                return null;
            }
            return this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Attached to the next button; a click reaches onCloseClicked.
            this.viewModel.onCloseClicked(view);
        }
    }
    public static class CloseListener implements android.view.View.OnClickListener{
        private app.favouritelocation.SaveLocationViewModel viewModel;
        public CloseListener setValue(app.favouritelocation.SaveLocationViewModel viewModel) {
            this.viewModel = viewModel;
            if (viewModel == null) {
                return null;
            }
            return this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Attached to the status text; a click reaches onSaveClicked.
            this.viewModel.onSaveClicked(view);
        }
    }
    public static class BackListener implements android.view.View.OnClickListener{
        private app.favouritelocation.SaveLocationViewModel viewModel;
        public BackListener setValue(app.favouritelocation.SaveLocationViewModel viewModel) {
            this.viewModel = viewModel;
            if (viewModel == null) {
                return null;
            }
            return this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Attached to the back button; a click reaches onBackClicked.
            this.viewModel.onBackClicked(view);
        }
    }
    public static class SpinnerItemListener implements androidx.databinding.adapters.AdapterViewBindingAdapter.OnItemSelected{
        private app.favouritelocation.SaveLocationViewModel viewModel;
        public SpinnerItemListener setValue(app.favouritelocation.SaveLocationViewModel viewModel) {
            this.viewModel = viewModel;
            if (viewModel == null) {
                return null;
            }
            return this;
        }
        @Override
        public void onItemSelected(android.widget.AdapterView parent,android.view.View view,int position,long id) {
            // Forwards the spinner selection unchanged; the nothing-selected and attribute-changed
            // callbacks are passed as null at binding time, so only selections reach the model.
            this.viewModel.onTypeSelected(parent,view,position,id);
        }
    }
    public static class NextListener implements android.view.View.OnClickListener{
        private app.favouritelocation.SaveLocationViewModel viewModel;
        public NextListener setValue(app.favouritelocation.SaveLocationViewModel viewModel) {
            this.viewModel = viewModel;
            if (viewModel == null) {
                return null;
            }
            return this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Attached to the value text; a click reaches onDismissClicked.
            this.viewModel.onDismissClicked(view);
        }
    }
}
