/*
 * Binds the liveness capture screen to a LivenessViewModel by observing seven of its LiveData
 * values, each in its own local field slot with its own dirty bit. A change to any of them, a new
 * view model or a full invalidation sets bits in mDirtyFlags. executeBindings then reads those
 * bits, refetches only the affected LiveData and updates the matching views. The liveness state
 * drives several views at once: the left icon's clickability, the right icon, the progress ring
 * and the preview container, whose visibility combines several states. Taps on the left icon reach
 * startCapture through a LivenessClickListener.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.albelio.maxis.faceid.components.OvalMaskView;
import com.albelio.maxis.faceid.components.OvalProgressView;
import com.albelio.maxis.faceid.models.AILivelinessState;

import app.BR;
import app.viewmodel4.UiState;
import app.ViewIds;
import callback.LivenessClickListener;

import app.faceid.viewmodel.LivenessViewModel;

import androidx.databinding.adapters.TextViewBindingAdapter;
import face.detection.BindingAdapters;

public class LivenessScreenBinding extends FaceCaptureBinding implements LivenessClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the animation view is found by id, at slot 9; slots 0 to 8 are filled from binding
     * tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(ViewIds.animationView, 9);
    }
    // views
    private final ConstraintLayout rootLayout;
    // listeners
    private final LivenessClickListener mCallback;

    public LivenessScreenBinding(DataBindingComponent bindingComponent, View root) {
        // Ten slots: slot 0 is the root layout, slots 1 to 8 are the tagged views, and slot 9 is
        // the animation view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private LivenessScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Seven observed fields, one for each LiveData registered in executeBindings under local
        // ids 0 to 6.
        super(bindingComponent, root, 7
                , (ImageView) bindings[8]
                , (ImageView) bindings[6]
                , (FrameLayout) bindings[5]
                , (LottieAnimationView) bindings[9]
                , (OvalMaskView) bindings[3]
                , (OvalProgressView) bindings[4]
                , (TextView) bindings[7]
                , (TextView) bindings[1]
                , (PreviewView) bindings[2]
        );
        this.leftIcon.setTag(null);
        this.rightIcon.setTag(null);
        this.previewContainer.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.maskView.setTag(null);
        this.progressRing.setTag(null);
        this.instructionText.setTag(null);
        this.statusText.setTag(null);
        this.cameraPreview.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new LivenessClickListener(this, 1);
        // Replaces the all-ones initializer with only bit 0x200, the full-rebind bit, which is
        // also the one that installs the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every section mask in executeBindings (each has the form 0x3NN) contains 0x200,
                // so all views are rebound; only this bit triggers setOnClick.
                mDirtyFlags = 0x200L;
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

    private boolean onChangeDoneFlag(androidx.lifecycle.MutableLiveData ViewModelDoneFlag, int fieldId) {
        // LiveData changes arrive with fieldId BR.all, and returning true lets the base class
        // schedule a rebind for the bit just set.
        if (fieldId == BR.all) {
            synchronized(this) {
                // Slot 2 holds the liveness state LiveData, which feeds four views, so this bit
                // reaches the most bindings.
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProcessingFlag(androidx.lifecycle.MutableLiveData ViewModelProcessingFlag, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStatusText(androidx.lifecycle.MutableLiveData ViewModelStatusText, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFaceVisible(androidx.lifecycle.MutableLiveData ViewModelFaceVisible, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCompletedFlag(androidx.lifecycle.MutableLiveData ViewModelCompletedFlag, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeReadyFlag(androidx.lifecycle.MutableLiveData ViewModelReadyFlag, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMessageText(androidx.lifecycle.MutableLiveData ViewModelMessageText, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Go by the slot, not the handler name. Slot 0 is getFrameSnapshot (bit 0x1), 1 is
        // getCapturing (0x2), 2 is getState (0x4), 3 is getEnabled (0x8), 4 is getFaceImage
        // (0x10), 5 is getTipVisible (0x20) and 6 is getHintVisible (0x40).
        switch (localFieldId) {
            case 0 :
                return onChangeStatusText((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1 :
                return onChangeReadyFlag((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 2 :
                return onChangeDoneFlag((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 3 :
                return onChangeCompletedFlag((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 4 :
                return onChangeProcessingFlag((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 5 :
                return onChangeMessageText((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 6 :
                return onChangeFaceVisible((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.uiState == variableId) {
            // The uiState variable is routed to setDetails and viewModel to setCaptureState; any
            // other id returns false.
            setDetails((UiState) variable);
        }
        else if (BR.viewModel == variableId) {
            setCaptureState((LivenessViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDetails(UiState Details) {
        // The value is only stored: no dirty bit or rebind follows, and executeBindings never
        // reads it.
        this.details = Details;
    }
    @Override
    public void setCaptureState(LivenessViewModel CaptureState) {
        this.viewModel = CaptureState;
        synchronized(this) {
            // Every section mask contains bit 0x100, so the next pass refetches all seven LiveData
            // from the new view model and moves each observer.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public final kotlin.Unit onViewModelCallback(int ViewId) {
        // The view id is ignored; without a view model the tap does nothing, and null is returned
        // in place of Unit either way.
        LivenessViewModel viewModel = this.viewModel;
        // viewmodel != null
        if (viewModel != null) {
            viewModel.startCapture();
        }
        return null;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits under the lock. The bits above 0x200 that are set later in
        // this method exist only in the local copy and are never written back.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String statusTextGet = null;
        LivenessViewModel ViewModel = this.viewModel;
        boolean capturing = false;
        androidx.lifecycle.LiveData viewModelStatusText = null;
        androidx.lifecycle.LiveData viewModelCapturing = null;
        AILivelinessState livelinessStateGet = null;
        boolean viewModelLivenessStateReady = false;
        boolean viewModelLivenessStateDone = false;
        int viewModelLivenessStateCompletedViewVISIBLEViewGONE = 0;
        int viewModelLivenessStateReadyViewGONEViewVISIBLE = 0;
        boolean viewModelLivenessStateCompleted = false;
        androidx.lifecycle.LiveData viewModelEnabled = null;
        int viewModelEnabledViewVISIBLEViewINVISIBLE = 0;
        androidx.lifecycle.LiveData viewModelFaceImage = null;
        String viewModelFaceImageGet = null;
        androidx.lifecycle.LiveData viewModelLivenessState = null;
        androidx.lifecycle.LiveData viewModelTipVisible = null;
        int viewModelTipVisibleViewVISIBLEViewGONE = 0;
        boolean viewModelLivenessStateReadyToProcess = false;
        boolean viewModelLivenessStateProcessing = false;
        int viewModelLivenessStateProcessingViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData viewModelHintVisible = null;
        int viewModelHintVisibleViewVISIBLEViewGONE = 0;
        // 0x37f is the seven LiveData bits plus 0x100 and 0x200; with none of them set, no
        // LiveData is refetched.
        if ((dirtyFlags & 0x37fL) != 0) {
            if ((dirtyFlags & 0x301L) != 0) {
                if (ViewModel != null) {
                    // Slot 0 holds the frame snapshot LiveData, whose string later becomes
                    // statusText's text.
                    viewModelStatusText = ViewModel.getFrameSnapshot();
                }
                updateLiveDataRegistration(0, viewModelStatusText);
                if (viewModelStatusText != null) {
                    statusTextGet = (String) viewModelStatusText.getValue();
                }
            }
            if ((dirtyFlags & 0x302L) != 0) {
                if (ViewModel != null) {
                    viewModelCapturing = ViewModel.getCapturing();
                }
                updateLiveDataRegistration(1, viewModelCapturing);
                // A null LiveData or a null value unboxes to false, so capturing stays off until
                // the view model reports otherwise.
                capturing = ViewDataBinding.safeUnbox(viewModelCapturing != null ? (Boolean) viewModelCapturing.getValue() : null);
            }
            if ((dirtyFlags & 0x304L) != 0) {
                if (ViewModel != null) {
                    viewModelLivenessState = ViewModel.getState();
                }
                updateLiveDataRegistration(2, viewModelLivenessState);
                if (viewModelLivenessState != null) {
                    livelinessStateGet = (AILivelinessState) viewModelLivenessState.getValue();
                }
                // With a null state all three comparisons are false: the left icon is not
                // clickable, the right icon is GONE and the progress ring is VISIBLE.
                viewModelLivenessStateReady = (livelinessStateGet) == (AILivelinessState.Ready);
                viewModelLivenessStateDone = (livelinessStateGet) == (AILivelinessState.Done);
                viewModelLivenessStateCompleted = (livelinessStateGet) == (AILivelinessState.Completed);
                if((dirtyFlags & 0x304L) != 0) {
                        if(viewModelLivenessStateReady) {
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x4000L;
                        }
                }
                if((dirtyFlags & 0x304L) != 0) {
                        if(viewModelLivenessStateDone) {
                                dirtyFlags |= 0x800000L;
                        }
                        else {
                                // 0x400000 marks a state that is not Done; it gates the
                                // ReadyToProcess comparison after this block.
                                dirtyFlags |= 0x400000L;
                        }
                }
                if((dirtyFlags & 0x304L) != 0) {
                        if(viewModelLivenessStateCompleted) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                }
                // The progress ring hides only in Ready, and the right icon shows only in
                // Completed.
                viewModelLivenessStateReadyViewGONEViewVISIBLE = ((viewModelLivenessStateReady) ? (View.GONE) : (View.VISIBLE));
                viewModelLivenessStateCompletedViewVISIBLEViewGONE = ((viewModelLivenessStateCompleted) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x308L) != 0) {
                if (ViewModel != null) {
                    viewModelEnabled = ViewModel.getEnabled();
                }
                updateLiveDataRegistration(3, viewModelEnabled);
                boolean viewModelEnabledGet = ViewDataBinding.safeUnbox(viewModelEnabled != null ? (Boolean) viewModelEnabled.getValue() : null);
                if((dirtyFlags & 0x308L) != 0) {
                        if(viewModelEnabledGet) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                }
                // INVISIBLE rather than GONE, so the mask and preview keep their layout space
                // while disabled.
                viewModelEnabledViewVISIBLEViewINVISIBLE = ((viewModelEnabledGet) ? (View.VISIBLE) : (View.INVISIBLE));
            }
            if ((dirtyFlags & 0x310L) != 0) {
                if (ViewModel != null) {
                    viewModelFaceImage = ViewModel.getFaceImage();
                }
                updateLiveDataRegistration(4, viewModelFaceImage);
                if (viewModelFaceImage != null) {
                    // Cast to String, this value becomes instructionText's text.
                    viewModelFaceImageGet = (String) viewModelFaceImage.getValue();
                }
            }
            if ((dirtyFlags & 0x320L) != 0) {
                if (ViewModel != null) {
                    viewModelTipVisible = ViewModel.getTipVisible();
                }
                updateLiveDataRegistration(5, viewModelTipVisible);
                boolean viewModelTipVisibleGet = ViewDataBinding.safeUnbox(viewModelTipVisible != null ? (Boolean) viewModelTipVisible.getValue() : null);
                if((dirtyFlags & 0x320L) != 0) {
                        if(viewModelTipVisibleGet) {
                                dirtyFlags |= 0x20000L;
                        }
                        else {
                                dirtyFlags |= 0x10000L;
                        }
                }
                viewModelTipVisibleViewVISIBLEViewGONE = ((viewModelTipVisibleGet) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x340L) != 0) {
                if (ViewModel != null) {
                    viewModelHintVisible = ViewModel.getHintVisible();
                }
                updateLiveDataRegistration(6, viewModelHintVisible);
                // A false or missing hint flag hides the left icon entirely (GONE), whatever the
                // liveness state is.
                boolean viewModelHintVisibleGet = ViewDataBinding.safeUnbox(viewModelHintVisible != null ? (Boolean) viewModelHintVisible.getValue() : null);
                if((dirtyFlags & 0x340L) != 0) {
                        if(viewModelHintVisibleGet) {
                                dirtyFlags |= 0x2000000L;
                        }
                        else {
                                dirtyFlags |= 0x1000000L;
                        }
                }
                viewModelHintVisibleViewVISIBLEViewGONE = ((viewModelHintVisibleGet) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // the preview container stays visible while the state is Done, ReadyToProcess or Processing
        if ((dirtyFlags & 0x400000L) != 0) {
            // Runs only when the state is not Done; when it is Done, ReadyToProcess is forced true
            // below, so this comparison is not needed.
            viewModelLivenessStateReadyToProcess = (livelinessStateGet) == (AILivelinessState.ReadyToProcess);
        }
        // This chain reads livelinessStateGet and bit 0x400000 from the state section above, so it
        // has to stay after that section.
        if ((dirtyFlags & 0x304L) != 0) {
            if (viewModelLivenessStateDone) {
                    viewModelLivenessStateReadyToProcess = true;
            }
            if((dirtyFlags & 0x304L) != 0) {
                    if(viewModelLivenessStateReadyToProcess) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            // 0x100000 marks a state that is neither Done nor ReadyToProcess; it
                            // gates the Processing comparison next.
                            dirtyFlags |= 0x100000L;
                    }
            }
        }
        else {
            // When the state section did not run, these derived values go unused, because the
            // views they feed are only touched under 0x304.
            viewModelLivenessStateReadyToProcess = false;
        }
        if ((dirtyFlags & 0x100000L) != 0) {
            // Trace for state Processing: not Done sets 0x400000, the ReadyToProcess comparison is
            // false, 0x100000 is set, this comparison is true, and previewContainer becomes
            // VISIBLE. For Done, both comparisons are skipped and the values are forced true
            // instead.
            viewModelLivenessStateProcessing = (livelinessStateGet) == (AILivelinessState.Processing);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            if (viewModelLivenessStateReadyToProcess) {
                    viewModelLivenessStateProcessing = true;
            }
            if((dirtyFlags & 0x304L) != 0) {
                    if(viewModelLivenessStateProcessing) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
            }
            viewModelLivenessStateProcessingViewVISIBLEViewGONE = ((viewModelLivenessStateProcessing) ? (View.VISIBLE) : (View.GONE));
        }

        if ((dirtyFlags & 0x304L) != 0) {
            // The left icon accepts taps only in the Ready state; its visibility is bound
            // separately, from the hint LiveData.
            this.leftIcon.setClickable(viewModelLivenessStateReady);
            this.rightIcon.setVisibility(viewModelLivenessStateCompletedViewVISIBLEViewGONE);
            this.previewContainer.setVisibility(viewModelLivenessStateProcessingViewVISIBLEViewGONE);
            this.progressRing.setVisibility(viewModelLivenessStateReadyViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            this.leftIcon.setVisibility(viewModelHintVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x200L) != 0) {
            // The click listener is attached only on a full rebind, since mCallback never changes.
            BindingAdapters.setOnClick(this.leftIcon, mCallback);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            // One capturing value drives four views through the shared adapters, so a new view
            // model or a capturing change rebinds all four together.
            BindingAdapters.bindCapturing(this.previewContainer, capturing);
            BindingAdapters.bindCapturingPreview(this.maskView, capturing);
            BindingAdapters.bindCapturing(this.progressRing, capturing);
            BindingAdapters.bindCapturingPreview(this.cameraPreview, capturing);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            this.maskView.setVisibility(viewModelEnabledViewVISIBLEViewINVISIBLE);
            this.cameraPreview.setVisibility(viewModelEnabledViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            // The text is null when there is no view model or the LiveData has no value yet.
            TextViewBindingAdapter.setText(this.instructionText, viewModelFaceImageGet);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            this.instructionText.setVisibility(viewModelTipVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            // statusText shows the frame snapshot string, which is null until that LiveData has a
            // value.
            TextViewBindingAdapter.setText(this.statusText, statusTextGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
