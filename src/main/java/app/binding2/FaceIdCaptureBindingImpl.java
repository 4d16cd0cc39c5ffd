/*
 * Binds a document-capture screen to a UiState and a DocProcessorViewModel. Each setter, and each
 * change seen on an observed LiveData, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings then reads those bits, re-reads only the affected values and pushes them to the
 * views. Bits 0x1, 0x2, 0x4, 0x8 and 0x10 belong to the five LiveData slots that onFieldChange
 * dispatches (document type, captured image, processing, process state, preview image). Bits 0x20
 * and 0x40 belong to the two variables, and 0x80 marks a full invalidate. The document type picks
 * the passport or myKadMask presentation, and the process state drives the button, the error and
 * guide views and the step title.
 */
package app.binding2;

import android.graphics.Bitmap;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.albelio.maxis.faceid.components.MyKadMask;
import com.albelio.maxis.faceid.components.PassportMask;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.faceid.viewmodel.DocProcessorViewModel;
import callback.ClickListener;
import core.BR;
import app.StringIds;
import app.viewmodel4.UiState;
import app.ViewIds;
import face.detection.BindingAdapters;
import model.FaceIdStatus;

/**
 * Implements ClickCallback so that the ClickListener built in the constructor sends confirm-button
 * clicks to onClick with source id 1.
 */
public class FaceIdCaptureBindingImpl extends IdDocumentCaptureBinding implements ClickListener.ClickCallback {

    /**
     * Null because the layout includes no nested layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the preview view is located by its view id, and it goes into bindings slot 11;
        // mapBindings fills the other slots from the views the layout marks for binding.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.preview_view, 11);
    }
    // listeners
    private final View.OnClickListener actionListener;

    /**
     * Starts with every bit set, but the constructor's invalidateAll narrows it to 0x80. Every
     * section mask in executeBindings contains 0x80, except 0xc000, whose bits the pass sets
     * itself, so the first pass binds everything.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FaceIdCaptureBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // Maps the 12 bound views of the inflated layout into an array, then hands that array to
        // the private constructor.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 12, sIncludes, sViewsWithIds));
    }
    private FaceIdCaptureBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the local field count, one observer slot for each LiveData id 0 to 4 handled in
        // onFieldChange. Bindings are cast by array index, so index 0 is the root layout and 11
        // the preview view.
        super(bindingComponent, root, 5
            , (AppCompatButton) bindings[10]
            , (View) bindings[5]
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[1]
            , (ImageView) bindings[6]
            , (TextView) bindings[4]
            , (MyKadMask) bindings[2]
            , (PassportMask) bindings[3]
            , (TextView) bindings[9]
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            , (PreviewView) bindings[11]
            );
        // Clears the tag on each view that takes expressions or listeners; previewView, which only
        // fills a slot through its id, is not in this list.
        this.confirmButton.setTag(null);
        this.overlayView.setTag(null);
        this.contentLayout.setTag(null);
        this.frameImage.setTag(null);
        this.logoImage.setTag(null);
        this.titleText.setTag(null);
        this.myKadMask.setTag(null);
        this.passportMask.setTag(null);
        this.nameText.setTag(null);
        this.idText.setTag(null);
        this.hintText.setTag(null);
        // Tags the root view with this binding so the binding can later be looked up from the
        // view.
        setRootTag(root);
        // listeners
        actionListener = new ClickListener(this, 1);
        // Runs last, after actionListener exists, so the first pass can attach the listener under
        // the 0x80 bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, since 0x80 alone already selects every section and any other
        // pending bit would add no work.
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit waits for executeBindings; the lock pairs with the setters and with
        // executeBindings, which clears the flags under the same lock.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // An unknown variable id returns false, so the caller can tell that this layout does not
        // declare that variable.
        boolean variableSet = true;
        if (BR.uiState == variableId) {
            setUiState((UiState) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((DocProcessorViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setUiState(@Nullable UiState UiState) {
        this.uiState = UiState;
        synchronized(this) {
            // 0x20 falls in masks 0xe9, 0xa1, 0xa2 and 0xb0, so a new UiState re-reads the
            // document type and both bitmaps and re-registers their LiveData.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.uiState);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable DocProcessorViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x40 selects the view-model sections 0xc4 and 0xc8 and, through 0xe9, the step
            // title, which needs both the document type and the process state.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration in executeBindings;
        // an unknown slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeUiStateDocumentType((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeUiStateCapturedImage((MutableLiveData<Bitmap>) object, fieldId);
            case 2 :
                return onChangeViewModelProcessing((MutableLiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelProcessState((MutableLiveData<FaceIdStatus>) object, fieldId);
            case 4 :
                return onChangeUiStatePreviewImage((MutableLiveData<Bitmap>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUiStateDocumentType(MutableLiveData<String> UiStateDocumentType, int fieldId) {
        // Only a whole-object change (BR._all) marks the slot dirty; returning true makes the base
        // class request a rebind, and other field ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUiStateCapturedImage(MutableLiveData<Bitmap> UiStateCapturedImage, int fieldId) {
        // 0x2 feeds only the frameImage visibility section, mask 0xa2.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProcessing(MutableLiveData<Boolean> ViewModelProcessing, int fieldId) {
        // 0x4 feeds only the confirm button's enabled state, mask 0xc4.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProcessState(MutableLiveData<FaceIdStatus> ViewModelProcessState, int fieldId) {
        // 0x8 feeds the button and the error and guide visibilities (0xc8) and, through 0xe9, the
        // step title.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUiStatePreviewImage(MutableLiveData<Bitmap> UiStatePreviewImage, int fieldId) {
        // 0x10 feeds only the frameImage bitmap, mask 0xb0.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    // Listener Stub Implementations
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        DocProcessorViewModel viewModel = this.viewModel;

        // With no view model set, the click is dropped; sourceId is not checked because this
        // binding creates a single listener.
        if (viewModel != null) {
            viewModel.retry();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and reset under the lock, so bits that a setter sets while this pass runs are
        // kept for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // localize variables for thread safety
        UiState uiState = this.uiState;
        // Locals keep the pass on one pair of objects even if a setter swaps the fields while it
        // runs.
        DocProcessorViewModel viewModel = this.viewModel;
        Integer statusButtonText = null;
        MutableLiveData<FaceIdStatus> viewModelProcessState = null;
        boolean isPassport;
        String overlayRatio;
        String documentLabel;
        int capturedImageVisibility;
        Bitmap previewImage;
        int myKadMaskVisibility;
        int passportMaskVisibility;
        // 0xfb is every low bit except 0x4, because the processing flag feeds only the button's
        // enabled state and needs none of the uiState reads.
        if ((dirtyFlags & 0xfbL) != 0L) {
            // 0xe9 covers invalidate, both variables, the document type and the process state,
            // because the step title further down needs isPassport even when only the process
            // state changed.
            if ((dirtyFlags & 0xe9L) != 0L) {
                // read uiState.getDocType()
                LiveData<String> uiStateDocumentType;
                if (uiState != null) {
                    uiStateDocumentType = uiState.getDocType();
                } else {
                    uiStateDocumentType = null;
                }
                // Observes the current LiveData in slot 0, or stops observing when it is null, so
                // later value changes arrive in onFieldChange as localFieldId 0.
                updateLiveDataRegistration(0, uiStateDocumentType);
                String documentType;
                if (uiStateDocumentType != null) {
                    documentType = uiStateDocumentType.getValue();
                } else {
                    documentType = null;
                }
                if (documentType != null) {
                    // Exact, case-sensitive match: null or any other value falls back to the
                    // non-passport layout.
                    isPassport = documentType.equals("Passport");
                } else {
                    isPassport = false;
                }
                if ((dirtyFlags & 0xa1L) != 0L) {
                    dirtyFlags |= isPassport ? 34087424L : 17043712L;
                }
                if ((dirtyFlags & 0xe9L) != 0L) {
                    // Records which title branch applies, 0x8000 for passport and 0x4000
                    // otherwise; the 0xc000 block reads the matching title.
                    if (isPassport) {
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }
                // Example: type "Passport" gives the ratio "125:88", passportMask VISIBLE,
                // myKadMask GONE and the passport_label text; any other type gives "85.6:53.98",
                // the reverse visibilities and my_kad_label.
                if ((dirtyFlags & 0xa1L) != 0L) {
                    // overlay aspect ratio of the selected document
                    overlayRatio = isPassport ? "125:88" : "85.6:53.98";
                    myKadMaskVisibility = isPassport ? View.GONE : View.VISIBLE;
                    passportMaskVisibility = isPassport ? View.VISIBLE : View.GONE;
                    documentLabel = idText.getResources().getString(isPassport ? StringIds.passport_label : StringIds.my_kad_label);
                } else {
                    // These zero placeholders (0 is View.VISIBLE) are applied only under the same
                    // 0xa1 test, so they never reach a view; the same holds for the fallbacks
                    // below.
                    overlayRatio = null;
                    documentLabel = null;
                    myKadMaskVisibility = 0;
                    passportMaskVisibility = 0;
                }
            } else {
                overlayRatio = null;
                documentLabel = null;
                isPassport = false;
                myKadMaskVisibility = 0;
                passportMaskVisibility = 0;
            }
            // 0xa2 covers invalidate, uiState and the captured-image slot.
            long capturedImageDirty = dirtyFlags & 0xa2L;
            if (capturedImageDirty != 0L) {
                // read uiState.getPhoto()
                LiveData<Bitmap> uiStateCapturedImage;
                if (uiState != null) {
                    uiStateCapturedImage = uiState.getPhoto();
                } else {
                    uiStateCapturedImage = null;
                }
                updateLiveDataRegistration(1, uiStateCapturedImage);
                // An image counts as present only when both the LiveData and its value are
                // non-null; otherwise frameImage is set to GONE.
                boolean hasCapturedImage = (uiStateCapturedImage != null ? uiStateCapturedImage.getValue() : null) != null;
                if (capturedImageDirty != 0L) {
                    dirtyFlags |= hasCapturedImage ? 2097152L : 1048576L;
                }
                if (!hasCapturedImage) {
                    capturedImageVisibility = View.GONE;
                } else {
                    capturedImageVisibility = View.VISIBLE;
                }
            } else {
                capturedImageVisibility = 0;
            }
            // 0xb0 covers invalidate, uiState and the preview-image slot.
            if ((dirtyFlags & 0xb0L) != 0L) {
                // read uiState.getThumbnail()
                LiveData<Bitmap> uiStatePreviewImage;
                if (uiState != null) {
                    uiStatePreviewImage = uiState.getThumbnail();
                } else {
                    uiStatePreviewImage = null;
                }
                updateLiveDataRegistration(4, uiStatePreviewImage);
                if (uiStatePreviewImage != null) {
                    previewImage = uiStatePreviewImage.getValue();
                } else {
                    previewImage = null;
                }
            } else {
                previewImage = null;
            }
        } else {
            previewImage = null;
            overlayRatio = null;
            documentLabel = null;
            isPassport = false;
            capturedImageVisibility = 0;
            myKadMaskVisibility = 0;
            passportMaskVisibility = 0;
        }
        // Starts true, so a null status or one without button text keeps the confirm button
        // hidden.
        boolean buttonTextMissing = true;
        boolean buttonEnabled;
        FaceIdStatus processState;
        int errorVisibility;
        int guideVisibility;
        int buttonText;
        int buttonVisibility;
        // 0xcc covers invalidate, viewModel, processing and process state, which is the view-model
        // half of the pass.
        if ((dirtyFlags & 0xccL) != 0L) {
            if ((dirtyFlags & 0xc4L) != 0L) {
                // read viewModel.getProcessing()
                LiveData<Boolean> viewModelProcessing;
                if (viewModel != null) {
                    viewModelProcessing = viewModel.getProcessing();
                } else {
                    viewModelProcessing = null;
                }
                updateLiveDataRegistration(2, viewModelProcessing);
                // Enabled is the inverse of processing; a missing LiveData or a null value unboxes
                // to false, so the button stays enabled until processing reads true.
                buttonEnabled = safeUnbox(!safeUnbox(viewModelProcessing != null ? viewModelProcessing.getValue() : null));
            } else {
                buttonEnabled = false;
            }
            long processStateDirty = dirtyFlags & 0xc8L;
            if (processStateDirty != 0L) {
                // read viewModel.getProcessState()
                if (viewModel != null) {
                    viewModelProcessState = viewModel.getProcessState();
                } else {
                    viewModelProcessState = null;
                }
                updateLiveDataRegistration(3, viewModelProcessState);
                if (viewModelProcessState != null) {
                    processState = viewModelProcessState.getValue();
                } else {
                    processState = null;
                }
                // Only ERROR counts; a null status acts like a non-error one, so the guide views
                // show and the error text hides.
                boolean isError = processState == FaceIdStatus.ERROR;
                if (processStateDirty != 0L) {
                    dirtyFlags |= isError ? 8390656L : 4195328L;
                }
                if (processState != null) {
                    // Left null when the status is null or has no button text, which keeps
                    // buttonTextMissing true.
                    statusButtonText = processState.getButtonText();
                }
                errorVisibility = isError ? View.VISIBLE : View.GONE;
                if (isError) {
                    guideVisibility = View.GONE;
                } else {
                    guideVisibility = View.VISIBLE;
                }
                if (statusButtonText != null) {
                    buttonTextMissing = false;
                }
                // A status with no button text unboxes to 0, and buttonVisibility below hides the
                // button; resource id 0 is never set as its text.
                buttonText = safeUnbox(statusButtonText);
                dirtyFlags = (dirtyFlags & 0xc8L) != 0L ? dirtyFlags | (buttonTextMissing ? 131072L : 65536L) : dirtyFlags;
                buttonVisibility = buttonTextMissing ? View.GONE : View.VISIBLE;
            } else {
                processState = null;
                buttonVisibility = 0;
                guideVisibility = 0;
                errorVisibility = 0;
                buttonText = 0;
            }
        } else {
            processState = null;
            buttonVisibility = 0;
            guideVisibility = 0;
            buttonEnabled = false;
            errorVisibility = 0;
            buttonText = 0;
        }
        int passportTitle;
        int myKadTitle;
        // Runs whenever the 0xe9 branch set 0x8000 or 0x4000. The status is fetched again because
        // the 0xc8 block skips it when only the document type or uiState changed.
        if ((dirtyFlags & 0xc000L) != 0L) {
            // With no view model both sources are null, so both titles stay 0 and the title text
            // is left unchanged.
            LiveData<FaceIdStatus> processStateData = viewModel != null ? viewModel.getProcessState() : viewModelProcessState;
            updateLiveDataRegistration(3, processStateData);
            if (processStateData != null) {
                processState = processStateData.getValue();
            }
            passportTitle = (dirtyFlags & 0x8000L) != 0L && processState != null ? processState.getPassportTitle() : 0;
            if ((dirtyFlags & 0x4000L) != 0L && processState != null) {
                myKadTitle = processState.getMyKadTitle();
            } else {
                myKadTitle = 0;
            }
        } else {
            passportTitle = 0;
            myKadTitle = 0;
        }
        long stepTitleDirty = dirtyFlags & 0xe9L;
        // Example: type "Passport" with a non-null status sets 0x8000, so passportTitle =
        // getPassportTitle(), myKadTitle = 0 and the step title is the passport one; any other
        // type takes getMyKadTitle().
        int stepTitleText = stepTitleDirty != 0L ? isPassport ? passportTitle : myKadTitle : 0;
        if ((dirtyFlags & 0xc4L) != 0L) {
            // The enabled state is refreshed only for processing, view-model or full-invalidate
            // changes.
            this.confirmButton.setEnabled(buttonEnabled);
        }
        // Done only on a full invalidate: attaching the click listener and setting the fixed error
        // and guide strings, which no variable changes.
        if ((dirtyFlags & 0x80L) != 0L) {
            this.confirmButton.setOnClickListener(actionListener);
            TextView stepOverView = this.nameText;
            BindingAdapters.bindText(stepOverView, stepOverView.getResources().getString(StringIds.capture_error_text));
            TextView stepIdView = this.hintText;
            BindingAdapters.bindText(stepIdView, stepIdView.getResources().getString(StringIds.capture_guide_text));
        }
        if ((dirtyFlags & 0xc8L) != 0L) {
            if (buttonText != 0) this.confirmButton.setText(buttonText);
            // Error and guide views exclude each other: on ERROR nameText shows while logoImage,
            // idText and hintText go GONE, and the reverse happens otherwise.
            this.confirmButton.setVisibility(buttonVisibility);
            this.logoImage.setVisibility(guideVisibility);
            this.nameText.setVisibility(errorVisibility);
            this.idText.setVisibility(guideVisibility);
            this.hintText.setVisibility(guideVisibility);
        }
        // idText gets its label here but its visibility in the 0xc8 block, so a document change
        // never alters whether idText is shown.
        if ((dirtyFlags & 0xa1L) != 0L) {
            BindingAdapters.bindDimensionRatio(this.overlayView, overlayRatio);
            this.myKadMask.setVisibility(myKadMaskVisibility);
            this.passportMask.setVisibility(passportMaskVisibility);
            TextViewBindingAdapter.setText(this.idText, documentLabel);
        }
        if ((dirtyFlags & 0xa2L) != 0L) {
            // frameImage is VISIBLE only while a captured image is present.
            this.frameImage.setVisibility(capturedImageVisibility);
        }
        if ((dirtyFlags & 0xb0L) != 0L) {
            // The preview bitmap and the captured-image visibility both go to frameImage but
            // update on separate bits, so either can change without the other.
            BindingAdapters.bindImageBitmap(this.frameImage, previewImage);
        }
        // A 0 title is skipped, so titleText keeps its previous text instead of being cleared.
        if (stepTitleDirty != 0L && stepTitleText != 0) {
            this.titleText.setText(stepTitleText);
        }
    }

}
