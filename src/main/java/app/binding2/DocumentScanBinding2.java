/*
 * Keeps the document scan views in step with a UiState and a DocumentCaptureViewModel. A change
 * arrives in one of three ways: through setState, through setViewModel, or from a registered
 * LiveData reporting through onFieldChange. Each of these marks a bit in mDirtyFlags and asks for
 * a rebind. executeBindings then takes and clears the bits under the lock, reads and re-registers
 * only the LiveData whose bits are set, and pushes values into the views guarded by the same
 * masks. The two buttons send clicks through ClickListener ids into onClick, which forwards them
 * to the view model.
 */
package app.binding2;

import android.graphics.Bitmap;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;

import com.albelio.maxis.faceid.components.MyKadMaskHRA;
import com.albelio.maxis.faceid.components.PassportMaskHRA;

import callback.ClickListener;
import app.faceid.BR;
import app.StringIds;
import app.viewmodel4.UiState;
import app.ViewIds;
import app.faceid.viewmodel.CardSizeSpec;
import app.faceid.viewmodel.DocumentCaptureViewModel;
import face.detection.BindingAdapters;

public class DocumentScanBinding2 extends DocumentScanBaseBinding implements ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids of untagged views to their index in the bindings array; here capture_layout
     * fills index 12, which becomes rootLayout.
     */
    private static final SparseIntArray sViewIds;
    private final ConstraintLayout screenRoot;
    private final View.OnClickListener cancelClickListener;
    private final View.OnClickListener confirmClickListener;
    /**
     * Bit layout: 0x1 idNo, 0x2 card size, 0x4 document type, 0x8 full name and 0x10 photo
     * (LiveData slots 0 to 4), then 0x20 state variable, 0x40 view-model variable and 0x80 full
     * invalidation. executeBindings ORs in derived bits from 0x100 upward for the current pass
     * only.
     */
    private long mDirtyFlags;

    public DocumentScanBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewIds));
    }

    private DocumentScanBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 sizes the local field slots 0 to 4 used by updateLiveDataRegistration and
        // onFieldChange; bindings[0] is the outer ConstraintLayout, kept in screenRoot.
        super(bindingComponent, root, 5,
                (AppCompatButton) bindings[11], (Button) bindings[10], (View) bindings[4], (ImageView) bindings[1],
                (TextView) bindings[5], (MyKadMaskHRA) bindings[2], (PassportMaskHRA) bindings[3],
                (TextView) bindings[7], (TextView) bindings[9], (TextView) bindings[6], (TextView) bindings[8],
                (ConstraintLayout) bindings[12]);
        this.mDirtyFlags = -1L;
        // Clears the binding tags that mapBindings used to locate these views.
        this.confirmButton.setTag(null);
        this.retakeButton.setTag(null);
        this.cardFrame.setTag(null);
        this.previewImage.setTag(null);
        this.scoreText.setTag(null);
        this.screenRoot = (ConstraintLayout) bindings[0];
        this.screenRoot.setTag(null);
        this.myKadMask.setTag(null);
        this.passportMask.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.hintText1.setTag(null);
        this.hintText2.setTag(null);
        setRootTag(root);
        this.cancelClickListener = new ClickListener(this, 2);
        this.confirmClickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x80 is needed here. Each guard in executeBindings either contains 0x80 or is
            // reached through a derived bit that the 0xE6 step sets, so the next pass re-reads
            // each LiveData and re-applies each view.
            this.mDirtyFlags = 128L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when a LiveData registered under localFieldId changes; returning true reports
        // that a rebind is needed, and unknown slots return false.
        switch (localFieldId) {
            case 0:
                return onChangeSubtitle((MutableLiveData) object, fieldId);
            case 1:
                return onChangeCardSize((MutableLiveData) object, fieldId);
            case 2:
                return onChangeDocumentType((MutableLiveData) object, fieldId);
            case 3:
                return onChangeTitle((MutableLiveData) object, fieldId);
            case 4:
                return onChangeCapturedImage((MutableLiveData) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeTitle(MutableLiveData liveData, int fieldId) {
        // Only whole-object notifications (BR._all) set a bit and report a change; each onChange
        // handler here follows the same rule.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCardSize(MutableLiveData liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDocumentType(MutableLiveData liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCapturedImage(MutableLiveData liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSubtitle(MutableLiveData liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other variable id returns false, so the caller knows the variable was not taken.
        if (BR.uiState == variableId) {
            setState((UiState) variable);
            return true;
        }
        if (BR.viewModel == variableId) {
            setViewModel((DocumentCaptureViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setState(UiState state) {
        this.state = state;
        // The bit is set under the same lock that executeBindings uses to take and clear the
        // flags, so a change made during a pass is kept for the next pass.
        synchronized (this) {
            this.mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.uiState);
        super.requestRebind();
        return;
    }

    @Override
    public void setViewModel(DocumentCaptureViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public final void onClick(int listenerId, View view) {
        if (listenerId != 1) {
            if (listenerId == 2) {
                DocumentCaptureViewModel vm = this.viewModel;
                if (vm != null) {
                    vm.onCancelClick();
                    return;
                }
                return;
            }
            return;
        }

        DocumentCaptureViewModel vm = this.viewModel;
        if (vm != null) {
            vm.onConfirmClick();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        Bitmap bitmap;

        String text2;
        boolean flag;
        String text1;
        String text3;

        String value = null;
        int visibility1 = 0;
        int visibility2 = 0;
        int score = 0;

        // Snapshot and clear under the lock; the rest of the pass works on the local copy, which
        // later steps extend with derived bits.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        UiState state = this.state;
        DocumentCaptureViewModel vm = this.viewModel;

        if ((0xFFL & dirtyFlags) != 0) {
            // 0xE6 combines document type, card size, state, view model and invalidation. The
            // score text depends on both the document type and the card size, so the type is
            // re-read whenever any of these changes.
            if ((0xE6L & dirtyFlags) != 0) {
                LiveData data2 = state != null ? state.getDocType() : null;
                updateLiveDataRegistration(2, data2);
                text1 = data2 != null ? (String) data2.getValue() : null;
                // Only the exact string "Passport" sets flag; null or any other value, including
                // other letter case, leaves it false.
                flag = text1 != null && text1.equals("Passport");

                if ((0xA4L & dirtyFlags) != 0) {
                    dirtyFlags |= flag ? 0xA200L : 0x5100L;
                }
                // 0x800 means the passport text resource is needed and 0x400 the MyKad one, and
                // the card-size step reads only the marked one. Example: after setViewModel alone
                // (0x40), the 0xA4 step is skipped but this one runs, so a non-passport type sets
                // 0x400 and only getMyKadTextRes() is read.
                if ((0xE6L & dirtyFlags) != 0) {
                    dirtyFlags |= flag ? 0x800L : 0x400L;
                }

                // 0 is View.VISIBLE and 8 is View.GONE, so exactly one of the two masks is shown.
                visibility2 = flag ? 0 : 8;
                visibility1 = flag ? 8 : 0;
                // Width:height ratio of the card frame for a passport or a MyKad card
                value = flag
                        ? "125:88"
                        : "85.6:53.98";
            } else {
                flag = false;
            }

            // 0xA1 is idNo, state and invalidation; a null state, LiveData or value leaves the
            // subtitle text null.
            if ((0xA1L & dirtyFlags) != 0) {
                LiveData data1 = state != null ? state.getIdNo() : null;
                updateLiveDataRegistration(0, data1);
                text3 = data1 != null ? (String) data1.getValue() : null;
            } else {
                text3 = null;
            }

            if ((0xA8L & dirtyFlags) != 0) {
                LiveData titleData = state != null ? state.getFullName() : null;
                updateLiveDataRegistration(3, titleData);
                text2 = titleData != null ? (String) titleData.getValue() : null;
            } else {
                text2 = null;
            }

            if ((0xB0L & dirtyFlags) != 0) {
                LiveData bitmapData = state != null ? state.getPhoto() : null;
                updateLiveDataRegistration(4, bitmapData);
                bitmap = bitmapData != null ? (Bitmap) bitmapData.getValue() : null;
            } else {
                bitmap = null;
            }
        } else {
            bitmap = null;
            flag = false;
            text3 = null;
            text2 = null;
        }

        int width = 0;
        int height = 0;
        // Reached only when the document type step has set 0x400 or 0x800, which it does for any
        // bit in 0xE6.
        if ((0xC00L & dirtyFlags) != 0) {
            LiveData data = vm != null ? vm.getCardSize() : null;
            updateLiveDataRegistration(1, data);

            CardSizeSpec specs = data != null ? (CardSizeSpec) data.getValue() : null;

            // A null view model, LiveData or CardSizeSpec leaves both at 0, so the score step
            // below clears the text.
            if ((dirtyFlags & 0x400L) != 0) {
                width = specs != null ? specs.getMyKadTextRes() : 0;
            }
            if ((dirtyFlags & 0x800L) != 0) {
                height = specs != null ? specs.getPassportTextRes() : 0;
            }
        }

        // Example: with type "Passport" and getPassportTextRes() returning a non-zero id, score is
        // that id; with any other type, score takes the MyKad value.
        if ((0xE6L & dirtyFlags) != 0) {
            score = flag ? height : width;

        }

        // 0x80 comes from invalidateAll, so the listeners and fixed strings are applied on the
        // first pass and after a full invalidation, not on every change.
        if ((0x80L & dirtyFlags) != 0) {
            // The confirm button is wired to listener 1 (confirm) and the retake button to listener
            // 2 (cancel), as onClick maps those ids.
            this.confirmButton.setOnClickListener(this.confirmClickListener);
            BindingAdapters.setButtonText(
                    this.confirmButton,
                    this.confirmButton.getResources().getString(StringIds.confirm_label));
            this.retakeButton.setOnClickListener(this.cancelClickListener);
            BindingAdapters.setButtonText(
                    this.retakeButton,
                    this.retakeButton.getResources().getString(StringIds.retake_label));
            BindingAdapters.setLabelText(
                    this.hintText1,
                    this.hintText1.getResources().getString(StringIds.hint_1));
            BindingAdapters.setLabelText(
                    this.hintText2,
                    this.hintText2.getResources().getString(StringIds.hint_2));
        }

        // 0xA4 is a subset of 0xE6, so value and both visibilities are always computed before they
        // are applied here; a change to the view model alone does not reach this block.
        if ((0xA4L & dirtyFlags) != 0) {
            BindingAdapters.setDimensionRatio(this.cardFrame, value);
            this.myKadMask.setVisibility(visibility1);
            this.passportMask.setVisibility(visibility2);
        }

        if ((0xB0L & dirtyFlags) != 0) {
            BindingAdapters.setBitmap(this.previewImage, bitmap);
        }

        if ((0xE6L & dirtyFlags) != 0) {
            // A non-zero score is passed to the int overload of setText, which treats it as a string
            // resource id. A score of 0 clears the text.
            if (score != 0) {
                this.scoreText.setText(score);
            } else {
                this.scoreText.setText(null);
            }
        }

        // titleText shows the full name and subtitleText the idNo, each re-applied only when its
        // own bit, the state bit or the invalidation bit is dirty.
        if ((0xA8L & dirtyFlags) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, text2);
        }

        if ((0xA1L & dirtyFlags) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, text3);
        }
    }

    static {
        // Index 12 carries no binding tag, so mapBindings finds it by this view id.
        sViewIds = new SparseIntArray();
        sViewIds.put(ViewIds.capture_layout, 12);
    }
}
