/*
 * Binds the liveness capture layout to a LivenessViewModel2 presenter and drives an included tips
 * binding held in headerBinding. setPresenter sets bit 0x200, invalidateAll sets 0x400 and
 * onFieldChange sets a LiveData's bit. executeBindings then re-registers the affected presenter
 * LiveData and re-applies the views that depend on them. The included binding is invalidated,
 * given the lifecycle owner, handed the presenter and executed from within this binding's pass. A
 * click on leftIcon comes back through onViewModelCallback, which asks the presenter to retry.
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
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.airbnb.lottie.LottieAnimationView;
import com.albelio.maxis.faceid.components.OvalMaskView;
import com.albelio.maxis.faceid.components.OvalProgressView;
import com.albelio.maxis.faceid.models.LivelinessState;

import callback.LivenessClickListener;
import app.faceid.BR;
import app.LayoutIds;
import app.viewmodel4.UiState;
import app.ViewIds;
import app.faceid.viewmodel.LivenessViewModel2;
import face.detection.BindingAdapters;

/**
 * Binds the liveness capture layout: each LiveData exposed by the presenter gets one dirty bit,
 * and executeBindings() re-reads and re-applies only the views that hang on the bits that changed.
 */
public class LivenessCaptureBinding extends OvalCaptureBinding implements LivenessClickListener.ClickCallback {

    /**
     * Declares one included layout, bottom_sheet_liveliness_tips, at bindings index 9; it is
     * filled in the static block.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Supplies index 10 (the Lottie view) by view id, since that view carries no binding tag.
     */
    private static final SparseIntArray sViewIds;
    private final ConstraintLayout rootLayout;
    private final LivenessClickListener clickListener;
    /**
     * Bits: 0x1 capture status, 0x2 capturing, 0x4 state, 0x8 ready, 0x10 liveness result, 0x40
     * idle and 0x80 enabled (LiveData slots 0, 1, 2, 3, 4, 6 and 7), then 0x20 for slot 5, 0x200
     * presenter and 0x400 full invalidation. executeBindings adds derived bits from 0x800 upward
     * for its own pass.
     */
    private long mDirtyFlags;

    public LivenessCaptureBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewIds));
    }

    private LivenessCaptureBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 sizes local field slots 0 to 7; bindings[9] is the included tips binding built
        // from sIncludes, and bindings[0] is the root layout.
        super(bindingComponent, root, 8,
                (CardActionsBinding) bindings[9], (ImageView) bindings[8], (ImageView) bindings[5],
                (FrameLayout) bindings[6], (LottieAnimationView) bindings[10], (OvalMaskView) bindings[3],
                (OvalProgressView) bindings[4], (TextView) bindings[7], (TextView) bindings[1],
                (PreviewView) bindings[2]);
        // All bits start set, so the first pass treats every binding as changed. invalidateAll() then narrows
        // the flags to the single initial-pass bit.
        this.mDirtyFlags = -1L;
        // Hands the included tips binding to the parent, so that its pending changes count in hasPendingBindings()
        // and it is executed together with this one.
        setContainedBinding(this.headerBinding);
        // Clears the binding tags that mapBindings used to find these views.
        this.leftIcon.setTag(null);
        this.rightIcon.setTag(null);
        this.previewFrame.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ovalMask.setTag(null);
        this.ovalProgress.setTag(null);
        this.instructionText.setTag(null);
        this.statusText.setTag(null);
        this.previewView.setTag(null);
        setRootTag(root);
        // This object is the listener's callback, so the click action set on leftIcon ends in
        // onViewModelCallback.
        this.clickListener = new LivenessClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1024 is 0x400, which every guard in executeBindings includes, so the next pass
            // re-reads all presenter LiveData and re-applies every view.
            this.mDirtyFlags = 1024L;
        }
        // The included binding keeps its own flags, so it must be invalidated separately.
        this.headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration; slot 5 is cast to
        // CardActionsBinding, and ids above 7 return false.
        switch (localFieldId) {
            case 0:
                return onChangeStatusText((MutableLiveData) object, fieldId);
            case 1:
                return onChangeHighlighted((MutableLiveData) object, fieldId);
            case 2:
                return onChangeLivelinessState((MutableLiveData) object, fieldId);
            case 3:
                return onChangePreviewVisible((MutableLiveData) object, fieldId);
            case 4:
                return onChangeInstructionText((MutableLiveData) object, fieldId);
            case 5:
                return onChangeState((CardActionsBinding) object, fieldId);
            case 6:
                return onChangeInstructionVisible((MutableLiveData) object, fieldId);
            case 7:
                return onChangeLeftIconVisible((MutableLiveData) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeState(CardActionsBinding binding, int fieldId) {
        // As in each handler here, only BR._all notifications set a bit and report a change.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeHighlighted(MutableLiveData liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLivelinessState(MutableLiveData liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePreviewVisible(MutableLiveData liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeInstructionText(MutableLiveData liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeInstructionVisible(MutableLiveData liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLeftIconVisible(MutableLiveData liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeStatusText(MutableLiveData liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner lets the included binding observe its LiveData under the same
        // lifecycle.
        this.headerBinding.setLifecycleOwner(lifecycleOwner);
        return;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.uiState == variableId) {
            setViewModel((UiState) variable);
            return true;
        }
        if (BR.viewModel == variableId) {
            setPresenter((LivenessViewModel2) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(UiState viewModel) {
        this.viewModel = viewModel;
        return;
    }

    @Override
    public void setPresenter(LivenessViewModel2 presenter) {
        this.presenter = presenter;
        // 0x200 is in every guard except the 0x400-only one. A new presenter therefore makes the
        // next pass re-register all LiveData slots from it and hand it to the included binding.
        synchronized (this) {
            this.mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
        return;
    }

    @Override
    public final kotlin.Unit onViewModelCallback(int callbackId) {
        LivenessViewModel2 vm = this.presenter;
        if (vm != null) {
            vm.retry();
        }
        return null;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        LivenessViewModel2 vm = this.presenter;
        String value1;
        boolean value2;
        String value3;
        boolean isReady;
        int rightIconVis;
        int previewVis;
        int progressVis;
        int maskVis;
        int instructionVis;
        int leftIconVis;
        // 0x6DF covers the seven LiveData bits plus 0x200 and 0x400. Each later guard is a subset
        // of it, so the zeros set in the else branch never reach a view.
        if ((dirtyFlags & 0x6DFL) != 0) {
            if ((dirtyFlags & 0x601L) != 0) {
                // updateLiveDataRegistration() swaps the observed LiveData for this slot. With a null presenter it stops
                // observing, and the text becomes null.
                LiveData data1 = vm != null ? vm.getCaptureStatus() : null;
                updateLiveDataRegistration(0, data1);
                value1 = data1 != null ? (String) data1.getValue() : null;
            } else {
                value1 = null;
            }
            if ((dirtyFlags & 0x602L) != 0) {
                LiveData data2 = vm != null ? vm.getCapturing() : null;
                updateLiveDataRegistration(1, data2);
                Boolean value2Boxed = data2 != null ? (Boolean) data2.getValue() : null;
                // safeUnbox turns a null Boolean into false, so a missing presenter or value
                // counts as not capturing.
                value2 = ViewDataBinding.safeUnbox(value2Boxed);
            } else {
                value2 = false;
            }
            if ((dirtyFlags & 0x604L) != 0) {
                LiveData data3 = vm != null ? vm.getState() : null;
                updateLiveDataRegistration(2, data3);
                LivelinessState state = data3 != null ? (LivelinessState) data3.getValue() : null;
                // Example: state Completed gives isReady false, progress visible (0), preview
                // frame gone (8) and right icon visible (0). A null state matches none of the
                // three states, which leaves the right icon and preview frame gone and the
                // progress visible.
                isReady = (state == LivelinessState.Ready);
                boolean isProcessing = (state == LivelinessState.Processing);
                boolean isCompleted = (state == LivelinessState.Completed);
                if ((dirtyFlags & 0x604L) != 0) {
                    dirtyFlags |= isReady ? 0x40000L : 0x20000L;
                }
                if ((dirtyFlags & 0x604L) != 0) {
                    dirtyFlags |= isProcessing ? 0x100000L : 0x80000L;
                }
                if ((dirtyFlags & 0x604L) != 0) {
                    dirtyFlags |= isCompleted ? 0x1000L : 0x800L;
                }
                progressVis = isReady ? 8 : 0;
                previewVis = isProcessing ? 0 : 8;
                rightIconVis = isCompleted ? 0 : 8;
            } else {
                rightIconVis = 0;
                isReady = false;
                previewVis = 0;
                progressVis = 0;
            }
            if ((dirtyFlags & 0x608L) != 0) {
                LiveData data4 = vm != null ? vm.getReady() : null;
                updateLiveDataRegistration(3, data4);
                Boolean value4Boxed = data4 != null ? (Boolean) data4.getValue() : null;
                boolean previewVisible = ViewDataBinding.safeUnbox(value4Boxed);
                if ((dirtyFlags & 0x608L) != 0) {
                    dirtyFlags |= previewVisible ? 0x4000L : 0x2000L;
                }
                // 4 is View.INVISIBLE: when ready is false or null, the mask and camera preview
                // keep their space in the layout but are not drawn.
                if (!previewVisible) {
                    maskVis = 4;
                } else {
                    maskVis = 0;
                }
            } else {
                maskVis = 0;
            }
            if ((dirtyFlags & 0x610L) != 0) {
                LiveData data5 = vm != null ? vm.getLivenessResult() : null;
                updateLiveDataRegistration(4, data5);
                value3 = data5 != null ? (String) data5.getValue() : null;
            } else {
                value3 = null;
            }
            if ((dirtyFlags & 0x640L) != 0) {
                LiveData data6 = vm != null ? vm.getIdle() : null;
                updateLiveDataRegistration(6, data6);
                Boolean value6Boxed = data6 != null ? (Boolean) data6.getValue() : null;
                boolean instructionVisible = ViewDataBinding.safeUnbox(value6Boxed);
                if ((dirtyFlags & 0x640L) != 0) {
                    dirtyFlags |= instructionVisible ? 0x10000L : 0x8000L;
                }
                // 8 is View.GONE, so the instruction text collapses when idle is false or null.
                if (!instructionVisible) {
                    instructionVis = 8;
                } else {
                    instructionVis = 0;
                }
            } else {
                instructionVis = 0;
            }
            if ((dirtyFlags & 0x680L) != 0) {
                LiveData data7 = vm != null ? vm.getEnabled() : null;
                updateLiveDataRegistration(7, data7);
                Boolean value7Boxed = data7 != null ? (Boolean) data7.getValue() : null;
                boolean leftIconVisible = ViewDataBinding.safeUnbox(value7Boxed);
                if ((dirtyFlags & 0x680L) != 0) {
                    dirtyFlags |= leftIconVisible ? 0x400000L : 0x200000L;
                }
                // leftIcon is shown only when enabled is true; whether it is clickable follows the
                // Ready state separately.
                leftIconVis = leftIconVisible ? 0 : 8;
            } else {
                leftIconVis = 0;
            }
        } else {
            value3 = null;
            value1 = null;
            isReady = false;
            rightIconVis = 0;
            leftIconVis = 0;
            value2 = false;
            previewVis = 0;
            progressVis = 0;
            maskVis = 0;
            instructionVis = 0;
        }
        // On a presenter change or a full invalidation, the included binding receives the same
        // presenter.
        if ((dirtyFlags & 0x600L) != 0) {
            this.headerBinding.setViewModel(vm);
        }
        if ((dirtyFlags & 0x604L) != 0) {
            // Clickable follows isReady, so a null state or any state other than Ready gives
            // false.
            this.leftIcon.setClickable(isReady);
            this.rightIcon.setVisibility(rightIconVis);
            this.previewFrame.setVisibility(previewVis);
            this.ovalProgress.setVisibility(progressVis);
        }
        if ((dirtyFlags & 0x680L) != 0) {
            this.leftIcon.setVisibility(leftIconVis);
        }
        // Only 0x400 guards this, so the click action is attached on the first pass and after each
        // full invalidation.
        if ((dirtyFlags & 0x400L) != 0) {
            BindingAdapters.setOnClickAction(this.leftIcon, this.clickListener);
        }
        if ((dirtyFlags & 0x602L) != 0) {
            // One capturing flag drives the highlight of the frame, mask, progress and preview
            // together.
            BindingAdapters.setHighlighted(this.previewFrame, value2);
            BindingAdapters.setHighlighted(this.ovalMask, value2);
            BindingAdapters.setProgressHighlighted(this.ovalProgress, value2);
            BindingAdapters.setHighlighted(this.previewView, value2);
        }
        if ((dirtyFlags & 0x608L) != 0) {
            this.ovalMask.setVisibility(maskVis);
            this.previewView.setVisibility(maskVis);
        }
        if ((dirtyFlags & 0x610L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.instructionText, value3);
        }
        if ((dirtyFlags & 0x640L) != 0) {
            this.instructionText.setVisibility(instructionVis);
        }
        // statusText takes getCaptureStatus(), while instructionText above takes
        // getLivenessResult().
        if ((dirtyFlags & 0x601L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, value1);
        }
        // Runs the included binding's pending work after this binding's views are set, so it sees
        // the presenter handed over above.
        ViewDataBinding.executeBindingsOn(this.headerBinding);
    }

    static {
        // The 11 matches the size of the bindings array from mapBindings; the include sits inside
        // the root at index 0 and fills index 9.
        ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes = includes;
        includes.setIncludes(0, new String[]{"bottom_sheet_liveliness_tips"}, new int[]{9}, new int[]{LayoutIds.bottom_sheet_liveliness_tips});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewIds = sparseIntArray;
        sparseIntArray.put(ViewIds.lottie_animation, 10);
    }
}
