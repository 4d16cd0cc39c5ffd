/*
 * Keeps a status screen in step with a UiState and a HeaderViewModel held by the base class.
 * Setters and LiveData callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock and updates only the views
 * those bits cover. The photo, full name and id number are observed LiveData, so a change in any
 * of them refreshes the image and texts without a new state being set.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import app.faceid.viewmodel.HeaderViewModel;
import app.viewmodel4.UiState;

/**
 * Binding of fragment_hra_status: maps its tagged views into the fields of FaceResultBaseBinding and holds its variable.
 */
public class FragmentHraStatusBinding extends FaceResultBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final Button mboundView4;
    @Nullable
    private View.OnClickListener mCallback1;
    // Bits 0x1 to 0x2 mark variable changes, 0x4 a full rebind, 0x8 to 0x20 the state's photo, full
    // name and id number
    private long mDirtyFlags = -1L;

    public FragmentHraStatusBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers the layout's five tagged views into bindings[0..4], which the
        // private constructor casts by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentHraStatusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields, matching the three LiveData slots
        // registered in executeBindings.
        super(bindingComponent, root, 3
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]);
        this.rootLayout.setTag(null);
        this.statusImage.setTag(null);
        this.titleText.setTag(null);
        this.messageText.setTag(null);
        this.mboundView4 = (Button) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // The button ends the flow through the view model set at click time.
        mCallback1 = view -> {
            HeaderViewModel viewModel = this.viewModel;
            if (viewModel != null) {
                viewModel.onRetakeClicked();
            }
        };
        // The first pass must attach the click listener, and only the 0x4 bit does that.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of or-ing replaces the -1L start value, leaving just the
            // full-rebind bit, which both masks in executeBindings include.
            mDirtyFlags = 0x4L;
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
        // Only variable id 12 is accepted; the view model can be set only through setViewModel.
        if (12 == variableId) {
            setState((UiState) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setState(@Nullable UiState value) {
        this.state = value;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable HeaderViewModel value) {
        this.viewModel = value;
        synchronized (this) {
            // Bit 0x2 lies outside both masks in executeBindings, so a new view model updates no
            // view; the listener reads the field when clicked.
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local fields 0 to 2 are the state's photo, full name and id number.
        if (fieldId != 0 || localFieldId < 0 || localFieldId > 2) {
            // Returning false means no rebind follows for other fields or event ids.
            return false;
        }
        synchronized (this) {
            // Example: a new full name on local field 1 gives 0x8 << 1 = 0x10, which falls inside
            // the 0x3d mask.
            mDirtyFlags |= 0x8L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing in one locked step means a change arriving during binding sets
            // fresh bits for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        UiState state = this.state;
        LiveData<android.graphics.Bitmap> statePhotoLiveData = null;
        LiveData<String> stateFullNameLiveData = null;
        LiveData<String> stateIdNoLiveData = null;
        android.graphics.Bitmap statePhoto = null;
        String stateFullName = null;
        String stateIdNo = null;

        // 0x3d is 0x1 | 0x4 | 0x8 | 0x10 | 0x20: a new state, a full rebind or any observed value
        // change, and all three values are reread together.
        if ((dirtyFlags & 0x3dL) != 0) {
            if (state != null) {
                // read state.photo, state.fullName, state.idNo
                statePhotoLiveData = state.getPhoto();
                stateFullNameLiveData = state.getFullName();
                stateIdNoLiveData = state.getIdNo();
            }
            // Slot numbers 0 to 2 here must match the shift in onFieldChange.
            updateLiveDataRegistration(0, statePhotoLiveData);
            updateLiveDataRegistration(1, stateFullNameLiveData);
            updateLiveDataRegistration(2, stateIdNoLiveData);
            if (statePhotoLiveData != null) {
                statePhoto = statePhotoLiveData.getValue();
            }
            if (stateFullNameLiveData != null) {
                stateFullName = stateFullNameLiveData.getValue();
            }
            if (stateIdNoLiveData != null) {
                stateIdNo = stateIdNoLiveData.getValue();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3dL) != 0) {
            // With no state or no value yet, the image and texts are given null.
            this.statusImage.setImageBitmap(statePhoto);
            TextViewBindingAdapter.setText(this.titleText, stateFullName);
            TextViewBindingAdapter.setText(this.messageText, stateIdNo);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView4.setOnClickListener(mCallback1);
        }
    }
}
