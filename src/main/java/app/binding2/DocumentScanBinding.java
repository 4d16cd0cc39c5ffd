/*
 * Binds the document capture screen to a UiState and a DocUploadViewModel, pushes their LiveData
 * values into the views, and routes the two button clicks back to the view model. Setters,
 * LiveData change callbacks and the checkbox listener each OR a bit into the shared dirtyFlags
 * word under the object's lock and then request a rebind. executeBindings later takes a snapshot
 * of that word, clears it, recomputes only the values whose input bits are set and applies them.
 * Bits 0–4 belong to the five LiveData registrations, 5 to uiState, 6 to viewModel, 7 to the
 * consent checkbox and 8 to a full refresh.
 */
package app.binding2;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;

import face.detection.BindingAdapters;
import callback.ClickListener;
import faceid.BR;
import app.StringIds;
import app.viewmodel4.UiState;
import app.ViewIds;
import model.FaceIdStatus;
import app.faceid.viewmodel.DocUploadViewModel;

import com.airbnb.lottie.LottieAnimationView;
import com.albelio.maxis.faceid.components.MyKadMaskHRA;
import com.albelio.maxis.faceid.components.PassportMaskHRA;

/**
 * Implements ClickCallback so that both ClickListener instances feed into onClick, told apart by
 * the integer source id each was built with.
 */
public class DocumentScanBinding extends FaceIdCaptureHraBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // re-reads the checkbox state when it changes
    @NonNull
    private InverseBindingListener invalidateCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            synchronized (DocumentScanBinding.this) {
                // Bit 0x80 is the checkbox bit, so the next pass re-reads consentCheckBox and updates
                // the submit button's enabled state.
                dirtyFlags |= 0x80L;
            }
            requestRebind();
        }
    };
    /**
     * Starts at -1, which has every bit set, until the constructor's invalidateAll replaces it
     * with the full-refresh bit alone.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final View.OnClickListener primaryClickListener;
    @NonNull
    private final View.OnClickListener secondaryClickListener;

    static {
        sIncludes = null;

        // These views are found by id rather than by binding tag, and each goes into the given
        // slot of the bindings array, so slots 13–16 sit after the tagged views in slots 0–12.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.previewView, 13);
        sViewsWithIds.put(ViewIds.overlayLayout, 14);
        sViewsWithIds.put(ViewIds.loadingAnimation, 15);
        sViewsWithIds.put(ViewIds.consentCheckBox, 16);
    }

    /**
     * mapBindings fills a 17-slot array from the inflated view tree, with slot 0 holding the root
     * ConstraintLayout.
     */
    public DocumentScanBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private DocumentScanBinding(DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The 5 sizes the table of observable slots, one for each LiveData registration id 0–4
        // used in executeBindings.
        super(bindingComponent, root, 5
                , (ConstraintLayout) bindings[14]
                , (LottieAnimationView) bindings[15]
                , (AppCompatButton) bindings[12]
                , (AppCompatButton) bindings[10]
                , (View) bindings[5]
                , (CheckBox) bindings[16]
                , (ConstraintLayout) bindings[0]
                , (ImageView) bindings[1]
                , (ImageView) bindings[6]
                , (TextView) bindings[4]
                , (MyKadMaskHRA) bindings[2]
                , (PassportMaskHRA) bindings[3]
                , (TextView) bindings[11]
                , (TextView) bindings[9]
                , (TextView) bindings[8]
                , (TextView) bindings[7]
                , (PreviewView) bindings[13]
        );
        // The tags were only needed to locate these views in mapBindings, so they are cleared
        // here; the four id-mapped views are left as they are.
        nextButton.setTag(null);
        backButton.setTag(null);
        divider.setTag(null);
        captureLayout.setTag(null);
        guideImage.setTag(null);
        cameraHint.setTag(null);
        hintText.setTag(null);
        mykadMask.setTag(null);
        passportMask.setTag(null);
        titleText.setTag(null);
        subtitleText.setTag(null);
        captionText.setTag(null);
        errorText.setTag(null);

        setRootTag(root);

        // The integer passed here is the source id that onClick switches on.
        primaryClickListener = new ClickListener(this, 2);
        secondaryClickListener = new ClickListener(this, 1);

        // Without this call no pass would be scheduled; setting only 0x100 makes the first pass
        // bind every view.
        invalidateAll();
    }

    /**
     * Maps a LiveData registration id to its dirty bit: 0 docType to 0x1, 1 photo to 0x2, 2
     * submitted to 0x4, 3 docState to 0x8 and 4 thumbnail to 0x10. Any other id reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return flagDirtyAt1((MutableLiveData) object, fieldId);
            case 1:
                return flagDirtyAt2((MutableLiveData) object, fieldId);
            case 2:
                return flagDirtyAt4((MutableLiveData) object, fieldId);
            case 3:
                return flagDirtyAt8((MutableLiveData) object, fieldId);
            case 4:
                return flagDirtyAt16((MutableLiveData) object, fieldId);
        }
        return false;
    }

    /**
     * Only a whole-object change (BR._all) marks the bit and returns true, which tells the caller
     * a rebind is needed; other field ids are ignored. The four methods below follow the same
     * pattern.
     */
    private boolean flagDirtyAt1(MutableLiveData object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean flagDirtyAt2(MutableLiveData object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 1L << 1;
            }
            return true;
        }
        return false;
    }

    private boolean flagDirtyAt4(MutableLiveData object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 1L << 2;
            }
            return true;
        }
        return false;
    }

    private boolean flagDirtyAt8(MutableLiveData object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 1L << 3;
            }
            return true;
        }
        return false;
    }

    private boolean flagDirtyAt16(MutableLiveData object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 1L << 4;
            }
            return true;
        }
        return false;
    }

    /**
     * Returns false for any id other than uiState and viewModel, so the caller can tell that the
     * variable does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.uiState == variableId) {
            setUiState((UiState) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((DocUploadViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x20 makes every uiState-derived block (document type, photo, thumbnail) recompute. That
     * recompute also moves the LiveData observers onto the new object's data.
     */
    @Override
    public void setUiState(@Nullable UiState uiState) {
        this.uiState = uiState;
        synchronized (this) {
            dirtyFlags |= 1L << 5;
        }
        notifyPropertyChanged(BR.uiState);
        super.requestRebind();
    }

    /**
     * Bit 0x40 makes the submitted and docState blocks re-read from the new view model and
     * re-register their observers.
     */
    @Override
    public void setViewModel(@Nullable DocUploadViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 1L << 6;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The word is copied and cleared under the lock, so bits set by another thread during this
        // pass survive for the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Each variable is read once into a local, so a setter that runs mid-pass cannot mix the
        // old and new objects within one pass.
        UiState uiState = this.uiState;
        DocUploadViewModel viewModel = this.viewModel;

        boolean isPassport = false;
        String cardSize = null;
        String cardFrameText = null;
        int myKadMaskVisibility = 0;
        int passportMaskVisibility = 0;
        int imageTakenVisibility = 0;
        Bitmap previewImage = null;
        boolean isCheckboxChecked = false;
        boolean notSubmitted = false;
        int errorVisibility = 0;
        int contentVisibility = 0;
        int actionButtonText = 0;
        int actionButtonVisibility = 0;
        boolean noActionButtonText = true;
        LiveData<FaceIdStatus> statusData = null;
        FaceIdStatus status = null;

        // 0x169 covers a full refresh, viewModel, uiState, docState or docType. docState is
        // included because the hint text chosen at the end depends on isPassport.
        if ((dirtyFlags & 0x169L) != 0) {
            LiveData<String> documentType;
            if (uiState != null) {
                documentType = uiState.getDocType();
            } else {
                documentType = null;
            }

            // Registering under id 0 replaces any earlier observer, and passing null just removes
            // it. A missing uiState therefore yields a null docType, which selects the MyKad
            // layout.
            updateLiveDataRegistration(0, documentType);
            String docType = documentType != null ? documentType.getValue() : null;
            // The comparison is exact and case-sensitive, so any other value, including null,
            // counts as not a passport.
            isPassport = (docType != null) && docType.equals("Passport");

            if ((dirtyFlags & 0x121L) != 0) {
                if (isPassport) {
                    dirtyFlags |= 68174848L;
                } else {
                    dirtyFlags |= 34087424L;
                }
            }
            // Bits 0x10000 and 0x8000 are used only within this pass; they choose whether the
            // status-text block below reads the passport text or the MyKad text.
            if ((dirtyFlags & 0x169L) != 0) {
                if (isPassport) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }

            // 0x121 leaves out the viewModel and docState bits, so the frame is rebuilt only on a
            // docType or uiState change. Example: docType "Passport" gives ratio "125:88",
            // passport mask visible, MyKad mask gone and the passport hint as caption.
            if ((dirtyFlags & 0x121L) != 0) {
                cardSize = isPassport ?
                        "125:88" :
                        "85.6:53.98";
                myKadMaskVisibility = isPassport ?
                        View.GONE :
                        View.VISIBLE;
                passportMaskVisibility = isPassport ?
                        View.VISIBLE :
                        View.GONE;

                Resources res = captionText.getResources();
                cardFrameText = res.getString(isPassport
                        ? StringIds.passportHint
                        : StringIds.myKadHint);
            }
        }

        // 0x122 covers a full refresh, uiState or the photo LiveData (id 1). guideImage is visible
        // only while photo holds a non-null bitmap; a null or empty LiveData hides it.
        if ((dirtyFlags & 0x122L) != 0) {
            LiveData<Bitmap> isImageTaken = null;
            if (uiState != null) {
                isImageTaken = uiState.getPhoto();
            }
            updateLiveDataRegistration(1, isImageTaken);

            boolean imageTakenExists = (isImageTaken != null ? isImageTaken.getValue() : null) != null;

            if ((dirtyFlags & 0x122L) != 0) {
                if (imageTakenExists) {
                    dirtyFlags |= 0x400000L;
                } else {
                    dirtyFlags |= 0x200000L;
                }
            }
            imageTakenVisibility = imageTakenExists
                    ? View.VISIBLE
                    : View.GONE;
        }

        // The thumbnail (id 4) supplies guideImage's bitmap independently of the photo that
        // decides its visibility; a null LiveData leaves previewImage null.
        if ((dirtyFlags & 0x130L) != 0) {
            LiveData<Bitmap> previewImageData = null;
            if (uiState != null) {
                previewImageData = uiState.getThumbnail();
            }
            updateLiveDataRegistration(4, previewImageData);

            if (previewImageData != null) {
                previewImage = previewImageData.getValue();
            }
        }

        // The checked state is read straight from the view, not from a model; 0x180 covers a full
        // refresh and the listener's 0x80 bit.
        if ((dirtyFlags & 0x180L) != 0) {
            isCheckboxChecked = consentCheckBox.isChecked();
        }

        if ((dirtyFlags & 0x14cL) != 0) {
            // 0x144 drives the submitted value. A null LiveData or a null value unboxes to false,
            // so notSubmitted is true and backButton stays enabled until submitted holds true.
            if ((dirtyFlags & 0x144L) != 0) {
                LiveData<Boolean> submittedData = null;
                if (viewModel != null) {
                    submittedData = viewModel.getSubmitted();
                }
                updateLiveDataRegistration(2, submittedData);

                Boolean isSubmitted = submittedData != null ? submittedData.getValue() : null;
                notSubmitted = safeUnbox(!safeUnbox(isSubmitted));
            }
            if ((dirtyFlags & 0x148L) != 0) {
                if (viewModel != null) {
                    statusData = viewModel.getDocState();
                }
                updateLiveDataRegistration(3, statusData);

                if (statusData != null) {
                    status = statusData.getValue();
                }

                // Only FaceIdStatus.ERROR counts as an error. A null status behaves like a
                // non-error status: subtitleText is hidden, and cameraHint, captionText and
                // errorText are shown.
                boolean isErrorState = status == FaceIdStatus.ERROR;
                if ((dirtyFlags & 0x148L) != 0) {
                    if (isErrorState) {
                        dirtyFlags |= 16781312L;
                    } else {
                        dirtyFlags |= 8390656L;
                    }
                }
                Integer buttonText = status != null ? status.getButtonText() : null;
                errorVisibility = isErrorState
                        ? View.VISIBLE
                        : View.GONE;
                contentVisibility = isErrorState
                        ? View.GONE
                        : View.VISIBLE;
                // A status with no button text hides the action button and leaves its text as it
                // was.
                if (buttonText != null) {
                    noActionButtonText = false;
                }
                // safeUnbox turns a null button text into 0, which is never applied because
                // noActionButtonText guards the setText call.
                actionButtonText = safeUnbox(buttonText);

                if ((dirtyFlags & 0x148L) != 0) {
                    if (noActionButtonText) {
                        dirtyFlags |= 0x40000L;
                    } else {
                        dirtyFlags |= 0x20000L;
                    }
                }
                actionButtonVisibility = noActionButtonText
                        ? View.GONE
                        : View.VISIBLE;
            }
        }

        int passportStatusText = 0;
        int myKadStatusText = 0;
        // This block runs only when the document-type block set 0x10000 or 0x8000 in this pass. It
        // repeats the docState read and registration because the earlier read happens only under
        // 0x148.
        if ((dirtyFlags & 0x18000L) != 0) {
            if (viewModel != null) {
                statusData = viewModel.getDocState();
            }
            updateLiveDataRegistration(3, statusData);

            if (statusData != null) {
                status = statusData.getValue();
            }

            passportStatusText = (dirtyFlags & 0x10000L) != 0 && status != null
                    ? status.getPassportText()
                    : 0;
            if ((dirtyFlags & 0x8000L) != 0 && status != null) {
                myKadStatusText = status.getMyKadText();
            }
        }

        // Example: isPassport true with a non-null status gives status.getPassportText(); with a
        // null status both texts stay 0.
        int statusText = 0;
        if ((dirtyFlags & 0x169L) != 0) {
            statusText = isPassport ? passportStatusText : myKadStatusText;
        }

        // nextButton is enabled exactly when the consent box is checked.
        if ((dirtyFlags & 0x180L) != 0) {
            this.nextButton.setEnabled(isCheckboxChecked);
        }
        // 0x100 is set only by invalidateAll, so the listeners and fixed strings are applied once
        // per full refresh rather than on every data change.
        if ((dirtyFlags & 0x100L) != 0) {
            this.nextButton.setOnClickListener(this.primaryClickListener);
            final AppCompatButton button = this.nextButton;
            androidx.databinding.adapters.TextViewBindingAdapter.setText(button, button.getResources().getString(StringIds.submitButton));

            this.backButton.setOnClickListener(this.secondaryClickListener);

            // Passes null as the checked-change listener and invalidateCallback as the attribute
            // listener, so each toggle sets 0x80 and requests a rebind.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.consentCheckBox, null, this.invalidateCallback);

            final TextView view = titleText;
            String title = view.getResources().getString(StringIds.loadingText);
            BindingAdapters.setTitleText(view, title);

            final TextView view5 = subtitleText;
            String errorTitle = view5.getResources().getString(StringIds.errorSubtitle);
            BindingAdapters.setStyledText(view5, errorTitle);

            final TextView view6 = errorText;
            String errorDescription1 = view6.getResources().getString(StringIds.headerDescription);
            BindingAdapters.setStyledText(view6, errorDescription1);
        }

        if ((dirtyFlags & 0x144L) != 0) {
            this.backButton.setEnabled(notSubmitted);
        }
        // In the error state subtitleText appears while cameraHint, captionText and errorText are
        // hidden; outside it the reverse holds.
        if ((dirtyFlags & 0x148L) != 0) {
            if (!noActionButtonText) {
                this.backButton.setText(actionButtonText);
            }
            this.backButton.setVisibility(actionButtonVisibility);
            cameraHint.setVisibility(contentVisibility);
            subtitleText.setVisibility(errorVisibility);
            captionText.setVisibility(contentVisibility);
            errorText.setVisibility(contentVisibility);
        }
        if ((dirtyFlags & 0x121L) != 0) {
            BindingAdapters.setAspectRatio(divider, cardSize);
            mykadMask.setVisibility(myKadMaskVisibility);
            passportMask.setVisibility(passportMaskVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(captionText, cardFrameText);
        }
        if ((dirtyFlags & 0x122L) != 0) {
            guideImage.setVisibility(imageTakenVisibility);
        }
        if ((dirtyFlags & 0x130L) != 0) {
            BindingAdapters.setImageBitmap(guideImage, previewImage);
        }
        // A status text of 0 skips setText, so hintText keeps whatever it last showed.
        if ((dirtyFlags & 0x169L) != 0 && statusText != 0) {
            this.hintText.setText(statusText);
        }
    }

    /**
     * Assigns rather than ORs, dropping any pending bits. 0x100 alone passes every mask checked in
     * executeBindings except the two per-pass bits, which the document-type block then sets
     * itself.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x100L;
        }
        requestRebind();
    }

    /**
     * True whenever any bit is still waiting for a pass.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * Source 1 (backButton) calls retryUpload and source 2 (nextButton) calls signalUpload; with
     * no view model the click does nothing.
     */
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            case 1:
                // localize variables for thread safety
                DocUploadViewModel vm = viewModel;
                if (vm != null) {
                    vm.retryUpload();
                }
                break;
            case 2:
                DocUploadViewModel vm1 = this.viewModel;
                if (vm1 != null) {
                    vm1.signalUpload();
                }
                break;
        }
    }
}
