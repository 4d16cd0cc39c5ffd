/*
 * Keeps the network-status panel in step with a NetworkCheckerViewModel. Setting the model, or a
 * change in any of its five observed LiveData, sets a bit in mDirtyFlags and schedules a rebind.
 * executeBindings then takes and clears those bits under the lock. It re-reads and re-registers
 * only the LiveData whose own bit or a model bit is set, and writes only the matching views. The
 * two click listeners are cached objects that are pointed at the current model again on each model
 * change rather than rebuilt.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import app.binding.adapters.ViewBindingAdapters;
import app.location.NetworkCheckerViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binding of layout_check_network_status: maps its tagged views into the fields of CheckNetworkBinding and holds its variable.
 * The panel shows the outcome of a network check while the details are expanded: the alert line in
 * its colour, the outage message, a save-location button and the troubleshoot button whose words
 * follow the outcome. Bits: 0x1 details expanded, 0x2 alert text, 0x4 alert colour, 0x8 status
 * text, 0x10 action text, 0x20 new view model, 0x40 full rebind.
 */
public class LayoutCheckNetworkStatusBinding extends CheckNetworkBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No include table and no id table are given, so mapBindings fills every slot from the
        // layout's tagged views.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView alertTextView;
    @NonNull
    private final TextView statusTextView;
    @NonNull
    private final Button saveLocationButton;
    @NonNull
    private final Button troubleshootButton;
    // listeners
    @Nullable
    private SaveLocationClickListener saveLocationListener;
    @Nullable
    private TroubleshootClickListener troubleshootListener;
    private long mDirtyFlags = -1L;

    public LayoutCheckNetworkStatusBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the views into an array indexed by slot: 0 is the root layout, and 1 to 4 are
        // the alert text, the status text and the two buttons, which is the order the private
        // constructor reads them in.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private LayoutCheckNetworkStatusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 observed LiveData: localFieldId 0 through 4 in onFieldChange.
        super(bindingComponent, root, 5);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing each view's binding tag after mapping frees the tag; setRootTag then marks the
        // root with this binding.
        this.mboundView0.setTag(null);
        this.alertTextView = (TextView) bindings[1];
        this.alertTextView.setTag(null);
        this.statusTextView = (TextView) bindings[2];
        this.statusTextView.setTag(null);
        this.saveLocationButton = (Button) bindings[3];
        this.saveLocationButton.setTag(null);
        this.troubleshootButton = (Button) bindings[4];
        this.troubleshootButton.setTag(null);
        setRootTag(root);
        // Starting from the full-rebind bit means the first pass registers all five observers and
        // writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x40 alone is enough because every mask tested in executeBindings (0x61,
            // 0x62, 0x64, 0x68, 0x70, 0x60) includes it.
            mDirtyFlags = 0x40L;
        }
        // Schedules the pass instead of running it here, so several changes before the next frame
        // fold into one executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the full-rebind bit set during
            // construction.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 12 is handled, and any other id returns false. A value that is not a
        // NetworkCheckerViewModel fails the cast.
        if (12 == variableId) {
            setViewModel((NetworkCheckerViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable NetworkCheckerViewModel value) {
        // The field is stored before the bit is set, so the scheduled pass reads the new model.
        // Bit 0x20 makes every block fetch its LiveData again and re-register, which moves the
        // observers off the old model. A null model unregisters all five and leaves false, null
        // text and colour 0.
        this.viewModel = value;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        // Notifies listeners of this binding that variable 12 changed, then schedules the pass.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId n sets bit 1 << n; 0 is BR._all
        if (localFieldId >= 0 && localFieldId <= 4 && fieldId == 0) {
            synchronized (this) {
                // Example: the status text is slot 3, so its change sets 1 << 3 = 0x8, and only
                // the status block runs next pass.
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        // Other slots or field ids are ignored and report no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and zeroing the flags under one lock means bits set during the pass are kept
            // for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        NetworkCheckerViewModel viewModel = this.viewModel;
        // Defaults used when the model or a LiveData is null: false, null text and colour 0.
        boolean viewModelDetailsExpandedValue = false;
        String viewModelAlertTextValue = null;
        int viewModelAlertColorValue = 0;
        String viewModelStatusTextValue = null;
        String viewModelActionTextValue = null;
        SaveLocationClickListener viewModelOnSaveLocationClicked = null;
        TroubleshootClickListener viewModelOnTroubleshootClicked = null;

        // 0x7F is every stored bit; each block below takes its own bit plus 0x60.
        if ((dirtyFlags & 0x7FL) != 0) {
            if ((dirtyFlags & 0x61L) != 0) {
                // updateLiveDataRegistration moves the slot-0 observer to this LiveData, or
                // removes it when null, so later value changes reach onFieldChange as slot 0.
                LiveData<Boolean> viewModelDetailsExpanded = viewModel != null ? viewModel.getDetailsExpanded() : null;
                updateLiveDataRegistration(0, viewModelDetailsExpanded);
                // A null value counts as collapsed, so the panel stays hidden until a check returns.
                viewModelDetailsExpandedValue = ViewDataBinding.safeUnbox(viewModelDetailsExpanded != null ? viewModelDetailsExpanded.getValue() : null);
            }
            if ((dirtyFlags & 0x62L) != 0) {
                // Example: with dirtyFlags 0x2, only this block and the alert-text write run, and
                // the alert colour keeps its last value.
                MutableLiveData<String> viewModelAlertText = viewModel != null ? viewModel.getAlertText() : null;
                updateLiveDataRegistration(1, viewModelAlertText);
                viewModelAlertTextValue = viewModelAlertText != null ? viewModelAlertText.getValue() : null;
            }
            if ((dirtyFlags & 0x64L) != 0) {
                MutableLiveData<Integer> viewModelAlertColor = viewModel != null ? viewModel.getAlertColor() : null;
                updateLiveDataRegistration(2, viewModelAlertColor);
                // safeUnbox turns a null colour into 0, which setTextColor applies as a fully
                // transparent colour.
                viewModelAlertColorValue = ViewDataBinding.safeUnbox(viewModelAlertColor != null ? viewModelAlertColor.getValue() : null);
            }
            if ((dirtyFlags & 0x68L) != 0) {
                MutableLiveData<String> viewModelStatusText = viewModel != null ? viewModel.getStatusText() : null;
                updateLiveDataRegistration(3, viewModelStatusText);
                viewModelStatusTextValue = viewModelStatusText != null ? viewModelStatusText.getValue() : null;
            }
            if ((dirtyFlags & 0x70L) != 0) {
                MutableLiveData<String> viewModelActionText = viewModel != null ? viewModel.getActionText() : null;
                updateLiveDataRegistration(4, viewModelActionText);
                viewModelActionTextValue = viewModelActionText != null ? viewModelActionText.getValue() : null;
            }
            // The two listeners follow only the model, not any LiveData.
            if ((dirtyFlags & 0x60L) != 0 && viewModel != null) {
                // read viewModel::onSaveLocationClicked
                viewModelOnSaveLocationClicked = (saveLocationListener == null ? (saveLocationListener = new SaveLocationClickListener()) : saveLocationListener).setValue(viewModel);
                // read viewModel::onTroubleshootClicked
                viewModelOnTroubleshootClicked = (troubleshootListener == null ? (troubleshootListener = new TroubleshootClickListener()) : troubleshootListener).setValue(viewModel);
            }
        }
        // Each write uses the same mask as its read, so a view is only touched when its local
        // holds a value that was just read rather than a default.
        if ((dirtyFlags & 0x61L) != 0) {
            ViewBindingAdapters.setVisibilityFromBool(this.mboundView0, viewModelDetailsExpandedValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            TextViewBindingAdapter.setText(this.alertTextView, viewModelAlertTextValue);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            this.alertTextView.setTextColor(viewModelAlertColorValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            TextViewBindingAdapter.setText(this.statusTextView, viewModelStatusTextValue);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            TextViewBindingAdapter.setText(this.troubleshootButton, viewModelActionTextValue);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // With a null model both locals stay null, so the buttons lose their listeners instead
            // of keeping ones tied to an old model.
            this.saveLocationButton.setOnClickListener(viewModelOnSaveLocationClicked);
            this.troubleshootButton.setOnClickListener(viewModelOnTroubleshootClicked);
        }
    }

    // Listener Stub Implementations
    public static class SaveLocationClickListener implements View.OnClickListener {
        private NetworkCheckerViewModel value;

        /**
         * Points the cached listener at the model and returns it. For a null model it returns
         * null, so no click handler is installed.
         */
        public SaveLocationClickListener setValue(NetworkCheckerViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Forwards the click, with the clicked view, to the model stored by the last setValue.
            this.value.onSaveLocationClicked(arg0);
        }
    }

    public static class TroubleshootClickListener implements View.OnClickListener {
        private NetworkCheckerViewModel value;

        /**
         * Same contract as the save-location listener: it returns null for a null model and
         * otherwise returns this same cached object.
         */
        public TroubleshootClickListener setValue(NetworkCheckerViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onTroubleshootClicked(arg0);
        }
    }
}
