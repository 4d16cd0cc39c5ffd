/*
 * Binds the camera action screen to an ActionViewModel. Setters and observed LiveData changes set
 * bits in mDirtyFlags, and executeBindings later reads and clears them to update only the affected
 * views. The button's enabled state follows the inverse of the enabled LiveData, and taps on it go
 * through a ClickListener to onActionClick. The title, subtitle and hint strings are loaded from
 * resources only on a full rebind.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.faceid.viewmodel.ActionViewModel;

import face.detection.BindingAdapters;

import app.BR;
import app.StringIds;
import app.viewmodel4.UiState;
import app.ViewIds;
import callback.ClickListener;

public class ActionButtonBinding extends CameraActionBinding implements ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views without binding expressions are found by id and placed in slots 5 to 7; the tagged
     * views fill slots 0 to 4.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(ViewIds.cameraPreview, 5);
        sViewsWithIds.put(ViewIds.messageText, 6);
        sViewsWithIds.put(ViewIds.backgroundImage, 7);
    }
    // views
    private final ConstraintLayout rootLayout;
    // listeners
    private final android.view.View.OnClickListener mCallback;

    public ActionButtonBinding(DataBindingComponent bindingComponent, View root) {
        // Slot 0 is the root, slots 1 to 4 are the title, hint, subtitle and button, and slots 5
        // to 7 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActionButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field: the enabled LiveData at local field 0.
        super(bindingComponent, root, 1
                , (AppCompatButton) bindings[4]
                , (ImageView) bindings[7]
                , (TextView) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[6]
                , (PreviewView) bindings[5]
        );
        this.actionButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.hintText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new ClickListener(this, 1);
        // Replaces the all-ones initializer with the full-rebind bit 0x8, so the first pass binds
        // the strings and the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    private boolean onChangeEnabled(androidx.lifecycle.MutableLiveData ViewModelEnabled, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                // Bit 0x1 means the enabled value changed, so only the button's enabled state is
                // rebound.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEnabled((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.uiState == variableId) {
            setUiState((UiState) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((ActionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUiState(UiState UiState) {
        // The value is only stored: no dirty bit is set, no rebind follows, and executeBindings
        // never reads it.
        this.uiState = UiState;
    }
    @Override
    public void setViewModel(ActionViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 makes the next pass fetch the enabled LiveData from the new view model and
            // move the observer to it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public final void onClick(int ViewId, android.view.View ViewOnClickView) {
        // The view id is ignored, and with no view model set the tap does nothing.
        ActionViewModel viewModel = this.viewModel;
        // viewmodel != null
        if (viewModel != null) {
            viewModel.onActionClick();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the bits under the same lock the setters use, so a change that arrives
        // mid-pass sets fresh bits for another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ActionViewModel ViewModel = this.viewModel;
        String androidResourcesString = null;
        androidx.lifecycle.LiveData viewModelEnabled = null;
        boolean viewModelEnabledNot = false;
        // 0xd covers 0x1, 0x4 and 0x8. For example, setViewModel alone gives 0x4: the button state
        // is rebound, but 0x4 & 0x8 is zero, so the strings are left alone.
        if ((dirtyFlags & 0xdL) != 0) {


                if (ViewModel != null) {
                    viewModelEnabled = ViewModel.getEnabled();
                }
                // Moves the observer to this LiveData; with no view model the value is null and
                // nothing stays observed.
                updateLiveDataRegistration(0, viewModelEnabled);


                // the button is enabled while the flag is false or unset
                viewModelEnabledNot = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(viewModelEnabled != null ? (Boolean) viewModelEnabled.getValue() : null));
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.actionButton.setEnabled(viewModelEnabledNot);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.actionButton.setOnClickListener(mCallback);


                androidResourcesString = this.titleText.getResources().getString(StringIds.actionTitle);
            BindingAdapters.bindText(this.titleText, androidResourcesString);


                androidResourcesString = this.subtitleText.getResources().getString(StringIds.actionSubtitle);
            BindingAdapters.bindText(this.subtitleText, androidResourcesString);


                androidResourcesString = this.hintText.getResources().getString(StringIds.actionHint);
            BindingAdapters.bindText(this.hintText, androidResourcesString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
