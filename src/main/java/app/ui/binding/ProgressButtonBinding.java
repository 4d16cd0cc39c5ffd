/*
 * Binds a row with a text block, a button and a progress bar to a TroubleshootStepsViewModel. Two
 * LiveData sources, a report-enabled flag and a loading value, each own a dirty bit set by
 * onFieldChange, and setItem and invalidateAll set two further bits. executeBindings takes and
 * clears the bits under the lock and re-reads both LiveData on any pending bit. It rebuilds the
 * two click listeners only for a new item or a full invalidate, then sets clicks and visibility.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;

import app.binding.adapters.ViewBindingAdapters;
import troubleshoot.TroubleshootStepsViewModel;

public class ProgressButtonBinding extends ActionBinding {

    private static final IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    // views
    private final LinearLayout mboundView0;
    private final TextView block;
    private final Button mboundView2;
    private final ProgressBar mboundView3;
    // variables
    private ProgressButtonBinding.PrimaryClickListener mPrimaryClickListener;
    private ProgressButtonBinding.SecondaryClickListener mSecondaryClickListener;
    /**
     * Bits: 0x1 report-enabled (field 0), 0x2 loading (field 1), 0x4 new item, 0x8 full
     * invalidate; -1 keeps all of them pending until invalidateAll runs in the constructor.
     */
    private long mDirtyFlags = -1L;

    public ProgressButtonBinding(DataBindingComponent bindingComponent, View rootView) {
        // Four slots: root layout, text block, button and progress bar, in that order.
        this(bindingComponent, rootView, mapBindings(bindingComponent, rootView, 4, sIncludes, sViewsWithIds));
    }

    private ProgressButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields match the two LiveData ids registered in executeBindings; no views are
        // handed to the superclass.
        super(bindingComponent, root, 2);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.block = (TextView) bindings[1];
        this.block.setTag(null);
        this.mboundView2 = (Button) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ProgressBar) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 lies in every mask in executeBindings, so a full invalidate refreshes all three
            // views and both listeners.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Both onChange methods set their bit only for fieldId 0, a change of the LiveData value, and
     * return true; other ids are ignored.
     */
    private boolean onChangeReportEnabled(MutableLiveData ReportEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLoading(MutableLiveData Loading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case n matches id n in updateLiveDataRegistration: 0 is report-enabled, 1 is loading.
        switch (localFieldId) {
            case 0:
                return onChangeReportEnabled((MutableLiveData) object, fieldId);
            case 1:
                return onChangeLoading((MutableLiveData) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 12 is the only variable id accepted.
        if (12 == variableId) {
            setItem((TroubleshootStepsViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setItem(TroubleshootStepsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // variables
        final TroubleshootStepsViewModel viewModel = this.viewModel;
        boolean reportEnabled = false;

        int stateLoading = 0;

        ProgressButtonBinding.PrimaryClickListener primaryClickListener = null;
        ProgressButtonBinding.SecondaryClickListener secondaryClickListener = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // This mask equals the outer test, so the report-enabled LiveData is re-read and
            // re-registered on every rebind, whichever bit triggered it.
            if ((dirtyFlags & 0xfL) != 0) {
                LiveData __ReportEnabled = null;
                if (viewModel != null) {
                    __ReportEnabled = viewModel.getReportEnabled();
                }
                updateLiveDataRegistration(0, __ReportEnabled);

                // A missing LiveData or a null value gives false.
                reportEnabled = ViewDataBinding.safeUnbox(__ReportEnabled != null ? (Boolean) __ReportEnabled.getValue() : null);
            }
            // The listeners depend only on the model, so only bits 0x4 and 0x8 rebuild them; a
            // LiveData emit keeps the current ones.
            if ((dirtyFlags & 0xcL) != 0) {
                if (viewModel != null) {
                    // Both listeners are created once and reused; setValue yields null when there
                    // is no model, so null is then passed to setSafeClick.
                    primaryClickListener = (mPrimaryClickListener == null) ? (mPrimaryClickListener = new PrimaryClickListener()) : mPrimaryClickListener;
                    primaryClickListener = primaryClickListener.setValue(viewModel);
                    secondaryClickListener = (mSecondaryClickListener == null) ? (mSecondaryClickListener = new SecondaryClickListener()) : mSecondaryClickListener;
                    secondaryClickListener = secondaryClickListener.setValue(viewModel);
                }
            }
            if ((dirtyFlags & 0xfL) != 0) {
                LiveData __Loading = null;
                if (viewModel != null) {
                    __Loading = viewModel.getLoading();
                }
                updateLiveDataRegistration(1, __Loading);

                // A missing LiveData or a null value unboxes to 0.
                stateLoading = ViewDataBinding.safeUnbox(__Loading != null ? (Integer) __Loading.getValue() : null);
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            ViewBindingAdapters.setSafeClick(this.block, primaryClickListener);
            ViewBindingAdapters.setSafeClick(this.mboundView2, secondaryClickListener);
        }
        // mboundView2 is shown only when reporting is enabled and not loading; both values are
        // read whenever either changes.
        if ((dirtyFlags & 0xeL) != 0) {
            // Mask 0xe leaves out 0x1, so a report-enabled change alone leaves the progress bar
            // untouched; it receives the raw loading value.
            ViewBindingAdapters.setVisibilityVisibleIfPositive(this.mboundView3, stateLoading);
        }
        if ((dirtyFlags & 0xfL) != 0) {
            // Example: enabled with loading 0 passes 0, enabled with loading 2 passes 2, and
            // disabled passes 1 whatever the loading value.
            ViewBindingAdapters.setVisibilityGoneIfPositive(this.mboundView2, reportEnabled ? stateLoading : 1);
        }
    }

    /**
     * Clicks on the text block go to onSubmitClicked of the held model.
     */
    public static class PrimaryClickListener implements View.OnClickListener {
        private TroubleshootStepsViewModel value;

        @Override
        public void onClick(View arg0) {
            value.onSubmitClicked(arg0);
        }

        public ProgressButtonBinding.PrimaryClickListener setValue(TroubleshootStepsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }

    /**
     * Clicks on the button go to onContactClicked of the held model.
     */
    public static class SecondaryClickListener implements View.OnClickListener {
        private TroubleshootStepsViewModel value;

        @Override
        public void onClick(View arg0) {
            value.onContactClicked(arg0);
        }

        public ProgressButtonBinding.SecondaryClickListener setValue(TroubleshootStepsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
}
