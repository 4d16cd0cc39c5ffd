/*
 * Keeps the international-roaming prompt in step with a RoamingViewModel: title, disclaimer,
 * countdown text, whether the turn-on button is enabled, and the turn-on and close clicks. Setting
 * the model or a change in any of four observed LiveData sets a bit and schedules a rebind.
 * executeBindings treats any set bit alike: it re-reads all four LiveData, re-registers their
 * observers and rewrites every view. The listener objects are cached in fields and pointed at the
 * current model on each pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.binding.adapters.ViewBindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.widget.TextView;
import android.widget.ImageButton;
import android.widget.Button;
import app.roaming.RoamingViewModel;

/**
 * Binding of layout_turn_on_international_roaming: maps its tagged views into the fields of HolderBinding and holds its variable.
 */
public class LayoutTurnOnInternationalRoamingBinding extends HolderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final Button mboundView4;
    @NonNull
    private final ImageButton mboundView5;
    // Bits 0x1 to 0x8 mark the observed LiveData, 0x10 the variable, 0x20 a full rebind
    private long mDirtyFlags = -1L;

    public LayoutTurnOnInternationalRoamingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six view slots: the root at 0 and the five child views at 1 to 5, matching the casts in
        // the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private LayoutTurnOnInternationalRoamingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observed LiveData slots, 0 to 3, as used by updateLiveDataRegistration and
        // onFieldChange; they are separate from the six view slots.
        super(bindingComponent, root, 4);
        ((View) bindings[0]).setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (Button) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (ImageButton) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // The full-rebind bit makes the first pass register all four observers and fill every
        // view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x20 alone suffices because executeBindings acts on any bit under 0x3f.
            mDirtyFlags = 0x20L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 12 is accepted and other ids return false. A value of another type fails the
        // cast.
        if (12 == variableId) {
            setViewModel((RoamingViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable RoamingViewModel value) {
        // Bit 0x10 only triggers the pass here; since each pass re-reads everything, any set bit
        // gives the same full refresh.
        this.viewModel = value;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each observed LiveData marks its own bit; the variable and a full rebind take the next two.
        if (fieldId != 0 || localFieldId < 0 || localFieldId >= 4) {
            return false;
        }
        synchronized (this) {
            // Example: a timer change on slot 2 sets 0x4, which still rewrites all six view
            // properties.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    /**
     * Listeners are kept across passes, so each rebind reuses the same two objects and only
     * changes the model they point to.
     */
    private OnCloseClickedListenerImpl mViewModelOnCloseClicked;
    private OnTurnOnClickedListenerImpl mViewModelOnTurnOnClicked;
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Taken and cleared together under the lock, so bits set during the pass wait for the
            // next one.
            mDirtyFlags = 0L;
        }
        RoamingViewModel viewModel = this.viewModel;
        androidx.lifecycle.LiveData<java.lang.String> viewModelTitleTextLiveData = null;
        java.lang.String viewModelTitleText = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelDisclaimerTextLiveData = null;
        java.lang.String viewModelDisclaimerText = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelTimerTextLiveData = null;
        java.lang.String viewModelTimerText = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelButtonEnabledLiveData = null;
        java.lang.Boolean viewModelButtonEnabled = null;
        OnTurnOnClickedListenerImpl viewModelOnTurnOnClicked = null;
        OnCloseClickedListenerImpl viewModelOnCloseClicked = null;

        // 0x3f covers every stored bit, so this holds whenever the pass has anything to do.
        if ((dirtyFlags & 0x3fL) != 0) {
            // With a null model both listener locals stay null, and setSafeClick receives null for
            // both buttons.
            if (viewModel != null) {
                // read viewModel::onTurnOnClicked
                viewModelOnTurnOnClicked = ((mViewModelOnTurnOnClicked == null) ? (mViewModelOnTurnOnClicked = new OnTurnOnClickedListenerImpl()) : mViewModelOnTurnOnClicked).setValue(viewModel);
                // read viewModel::onCloseClicked
                viewModelOnCloseClicked = ((mViewModelOnCloseClicked == null) ? (mViewModelOnCloseClicked = new OnCloseClickedListenerImpl()) : mViewModelOnCloseClicked).setValue(viewModel);
            }
            if (viewModel != null) {
                // read viewModel.getTitleText
                viewModelTitleTextLiveData = viewModel.getTitleText();
            }
            // Called even when the LiveData is null, so a null model removes the slot-0 observer
            // left by the previous model.
            updateLiveDataRegistration(0, viewModelTitleTextLiveData);
            if (viewModelTitleTextLiveData != null) {
                viewModelTitleText = viewModelTitleTextLiveData.getValue();
            }
            if (viewModel != null) {
                // read viewModel.getDisclaimerText
                viewModelDisclaimerTextLiveData = viewModel.getDisclaimerText();
            }
            updateLiveDataRegistration(1, viewModelDisclaimerTextLiveData);
            if (viewModelDisclaimerTextLiveData != null) {
                viewModelDisclaimerText = viewModelDisclaimerTextLiveData.getValue();
            }
            if (viewModel != null) {
                // read viewModel.getTimerText
                viewModelTimerTextLiveData = viewModel.getTimerText();
            }
            updateLiveDataRegistration(2, viewModelTimerTextLiveData);
            if (viewModelTimerTextLiveData != null) {
                viewModelTimerText = viewModelTimerTextLiveData.getValue();
            }
            if (viewModel != null) {
                // read viewModel.getButtonEnabled
                viewModelButtonEnabledLiveData = viewModel.getButtonEnabled();
            }
            updateLiveDataRegistration(3, viewModelButtonEnabledLiveData);
            if (viewModelButtonEnabledLiveData != null) {
                viewModelButtonEnabled = viewModelButtonEnabledLiveData.getValue();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3fL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, viewModelTitleText);
            TextViewBindingAdapter.setText(this.mboundView2, viewModelDisclaimerText);
            ViewBindingAdapters.setTextAndVisibilityString(this.mboundView3, viewModelTimerText);
            // A null model or unset value leaves viewModelButtonEnabled null, and safeUnbox turns
            // that into false, disabling the button.
            this.mboundView4.setEnabled(safeUnbox(viewModelButtonEnabled));
            ViewBindingAdapters.setSafeClick(this.mboundView4, viewModelOnTurnOnClicked);
            ViewBindingAdapters.setSafeClick(this.mboundView5, viewModelOnCloseClicked);
        }
    }

    public static class OnTurnOnClickedListenerImpl implements View.OnClickListener {
        private RoamingViewModel value;

        public OnTurnOnClickedListenerImpl setValue(RoamingViewModel value) {
            this.value = value;
            // Returns null for a null model so no listener is installed; otherwise it returns this
            // same cached object.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // Passes the clicked view to the model stored by the last setValue.
            this.value.onTurnOnClicked(view);
        }
    }
    public static class OnCloseClickedListenerImpl implements View.OnClickListener {
        private RoamingViewModel value;

        public OnCloseClickedListenerImpl setValue(RoamingViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // Forwards the close click to the model stored by the last setValue.
            this.value.onCloseClicked(view);
        }
    }
}
