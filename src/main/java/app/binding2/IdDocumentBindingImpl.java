/*
 * Binds a document capture screen: the title, subtitle and preview image come from UiState
 * LiveData, and the document type picks one of two masks and a card frame aspect ratio. A card
 * size LiveData on the DocumentCaptureViewModel supplies the hint text. Each LiveData is observed
 * under its own field id, and a change sets one bit in mDirtyFlags; the two setters set 32 or 64,
 * and invalidateAll sets 128. executeBindings takes and clears the bits and tests them against
 * masks to choose what to re-read and which views to touch. It also adds 1024 or 2048 itself to
 * pick the hint.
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
import androidx.lifecycle.LiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.BR;
import app.StringIds;
import app.viewmodel4.UiState;
import app.ViewIds;
import callback.ClickListener;
import com.albelio.maxis.faceid.components.MyKadMask;
import com.albelio.maxis.faceid.components.PassportMask;
import face.detection.BindingAdapters;
import app.faceid.viewmodel.CardSizeSpec;
import app.faceid.viewmodel.DocumentCaptureViewModel;

public class IdDocumentBindingImpl extends IdDocumentBinding
        implements ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags;

    static {
        // There are no included layouts. contentLayout is found by id into slot 12 of the 13 view
        // slots.
        sViewsWithIds.put(ViewIds.contentLayout, 12);
    }

    public IdDocumentBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 13, sIncludes, sViewsWithIds));
    }

    private IdDocumentBindingImpl(DataBindingComponent bindingComponent, View view,
        Object aview[]) {
        // The 5 is the number of observed fields, matching the LiveData field ids 0 to 4 used in
        // executeBindings.
        super(bindingComponent, view, 5, (AppCompatButton) aview[11],
                (Button) aview[10], (View) aview[4], (ImageView) aview[1], (TextView) aview[5], (MyKadMask) aview[2],
                (PassportMask) aview[3], (TextView) aview[7],
                (TextView) aview[9], (TextView) aview[6],
                (TextView) aview[8], (ConstraintLayout) aview[12]);
        mDirtyFlags = -1L;
        nextButton.setTag(null);
        backButton.setTag(null);
        cardFrame.setTag(null);
        previewImage.setTag(null);
        hintText.setTag(null);
        rootLayout = (ConstraintLayout) aview[0];
        rootLayout.setTag(null);
        myKadMask.setTag(null);
        passportMask.setTag(null);
        subtitleText.setTag(null);
        titleText.setTag(null);
        headerText.setTag(null);
        instructionText.setTag(null);
        setRootTag(view);
        // executeBindings puts listener id 1 on backButton and id 2 on nextButton, and onClick
        // dispatches on that id.
        mCallback1 = new ClickListener(this, 1);
        mCallback2 = new ClickListener(this, 2);
        invalidateAll();
    }

    private boolean onChangeModelPassport(androidx.lifecycle.MutableLiveData liveData,
                                   int i) {
        if (i == BR.all) {
            synchronized (this) {
                mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelFront(androidx.lifecycle.MutableLiveData liveData, int i) {
        if (i == BR.all) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelBack(androidx.lifecycle.MutableLiveData liveData, int i) {
        if (i == BR.all) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelSelfie(androidx.lifecycle.MutableLiveData liveData,
                                   int i) {
        if (i == BR.all) {
            synchronized (this) {
                mDirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelStatus(androidx.lifecycle.MutableLiveData liveData,
                                   int i) {
        if (i == BR.all) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field ids match the updateLiveDataRegistration calls: 0 full name sets bit 1, 1 card size
     * spec sets bit 2, 2 document type sets bit 4, 3 id number sets bit 8, and 4 thumbnail sets
     * bit 16. Only a BR.all change counts, and returning true makes the base class schedule a
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int i, Object obj, int j) {
        switch (i) {
            case 0:
                return onChangeModelFront((androidx.lifecycle.MutableLiveData) obj, j);

            case 1:
                return onChangeModelStatus((androidx.lifecycle.MutableLiveData) obj, j);

            case 2:
                return onChangeModelBack((androidx.lifecycle.MutableLiveData) obj, j);

            case 3:
                return onChangeModelPassport((androidx.lifecycle.MutableLiveData) obj, j);

            case 4:
                return onChangeModelSelfie((androidx.lifecycle.MutableLiveData) obj, j);
        }
        return false;
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        if (BR.viewModel == i) {
            setViewModel((UiState) obj);
        } else
        if (BR.screenModel == i) {
            setCaptureModel((DocumentCaptureViewModel) obj);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setViewModel(UiState viewmodeluistate) {
        // Bit 32 lies in every UiState mask (161, 164, 168, 176, 230), so a new UiState re-reads
        // all of its LiveData.
        uiState = viewmodeluistate;
        synchronized (this) {
            mDirtyFlags |= 32L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setCaptureModel(DocumentCaptureViewModel viewmodeldocumentcapturemodel) {
        // Bit 64 lies in mask 230, so the next pass re-reads the document type and then the card
        // size spec.
        captureModel = viewmodeldocumentcapturemodel;
        synchronized (this) {
            mDirtyFlags |= 64L;
        }
        notifyPropertyChanged(BR.screenModel);
        super.requestRebind();
    }

    @Override
    public final void onClick(int i, View view) {
        switch (i) {
            case 1:
                DocumentCaptureViewModel viewmodeldocumentcapturemodel = captureModel;
                if (viewmodeldocumentcapturemodel != null) {
                    viewmodeldocumentcapturemodel.onBackClicked();
                }
                break;

            case 2:
                DocumentCaptureViewModel viewmodeldocumentcapturemodel1 = captureModel;
                if (viewmodeldocumentcapturemodel1 != null) {
                    viewmodeldocumentcapturemodel1.onNextClicked();
                }
                break;

        }
    }

    @Override
    protected void executeBindings() {
        long l;
        synchronized (this) {
            l = mDirtyFlags;
            // Taking and clearing the flags under the lock keeps bits set during this pass for the
            // next one. From here on, l is a local copy that the pass itself may extend.
            mDirtyFlags = 0L;
        }
        UiState uiState = this.uiState;
        DocumentCaptureViewModel captureModel = this.captureModel;
        String title;
        boolean isPassport;
        int myKadVisibility;
        String subtitle;
        Bitmap previewBitmap;
        int passportVisibility;
        String aspectRatio;
        // 0xff covers bits 1 to 128. With none of them set, every UiState value keeps its default
        // and no UiState LiveData is re-read.
        if ((0xffL & l) != 0L) {
            // 161 is 128 + 32 + 1, so the full name is re-read on a full refresh, on a new UiState
            // or on a change of that LiveData.
            if ((l & 161L) != 0L) {
                LiveData titleData;
                if (uiState != null) {
                    titleData = uiState.getFullName();
                } else {
                    titleData = null;
                }
                // Observes titleData under field id 0, replacing any earlier observation. A null
                // argument leaves field 0 unobserved, and the title becomes null.
                updateLiveDataRegistration(0, titleData);
                if (titleData != null) {
                    title = (String) titleData.getValue();
                } else {
                    title = null;
                }
            } else {
                title = null;
            }

            // 230 is 128 + 64 + 32 + 4 + 2, so the document type is also re-read when the capture
            // model or the card size spec changes, because choosing the hint needs isPassport.
            if ((230L & l) != 0L) {
                LiveData documentTypeData;
                if (uiState != null) {
                    documentTypeData = uiState.getDocType();
                } else {
                    documentTypeData = null;
                }
                updateLiveDataRegistration(2, documentTypeData);
                String documentType;
                if (documentTypeData != null) {
                    documentType = (String) documentTypeData.getValue();
                } else {
                    documentType = null;
                }
                if (documentType != null) {
                    // Only the exact string "Passport" counts. A null value, or any other value
                    // including other casing, takes the non-passport branch.
                    isPassport = documentType.equals("Passport");
                } else {
                    isPassport = false;
                }
                if ((l & 164L) != 0L) {
                    if (isPassport) {
                        l |= 41472L;
                    } else {
                        l |= 20736L;
                    }
                }
                // Marks which hint the card size block must read: 2048 for a passport, 1024
                // otherwise. These bits exist only in the local l, never in mDirtyFlags.
                if ((l & 230L) != 0L) {
                    if (isPassport) {
                        l |= 2048L;
                    } else {
                        l |= 1024L;
                    }
                }
                // 164 is 128 + 32 + 4, so mask layout changes follow only a full refresh, a new
                // UiState or a document type change. 0 and 8 are View.VISIBLE and View.GONE, so
                // exactly one mask shows. For example, "Passport" gives a visible passportMask, a
                // gone myKadMask and the ratio "125:88".
                if ((l & 164L) != 0L) {
                    if (isPassport) {
                        passportVisibility = 0;
                    } else {
                        passportVisibility = 8;
                    }
                    if (isPassport) {
                        aspectRatio = "125:88";
                    } else {
                        aspectRatio = "85.6:53.98";
                    }
                    if (isPassport) {
                        myKadVisibility = 8;
                    } else {
                        myKadVisibility = 0;
                    }
                } else {
                    // These defaults never reach the views. The apply step tests 164, which lies
                    // inside 230, where the real values are computed.
                    myKadVisibility = 0;
                    passportVisibility = 0;
                    aspectRatio = null;
                }
            } else {
                isPassport = false;
                myKadVisibility = 0;
                passportVisibility = 0;
                aspectRatio = null;
            }
            if ((l & 168L) != 0L) {
                LiveData subtitleData;
                if (uiState != null) {
                    subtitleData = uiState.getIdNo();
                } else {
                    subtitleData = null;
                }
                updateLiveDataRegistration(3, subtitleData);
                if (subtitleData != null) {
                    subtitle = (String) subtitleData.getValue();
                } else {
                    subtitle = null;
                }
            } else {
                subtitle = null;
            }
            if ((176L & l) != 0L) {
                LiveData previewData;
                if (uiState != null) {
                    previewData = uiState.getThumbnail();
                } else {
                    previewData = null;
                }
                updateLiveDataRegistration(4, previewData);
                if (previewData != null) {
                    previewBitmap = (Bitmap) previewData.getValue();
                } else {
                    previewBitmap = null;
                }
            } else {
                previewBitmap = null;
            }
        } else {
            previewBitmap = null;
            isPassport = false;
            myKadVisibility = 0;
            title = null;
            subtitle = null;
            passportVisibility = 0;
            aspectRatio = null;
        }
        int standardHintRes;
        int passportHintRes;
        // Runs only when the document type block has added 1024 or 2048.
        if ((l & 3072L) != 0L) {
            LiveData cardSizeData;
            if (captureModel != null) {
                cardSizeData = captureModel.getCardSizeSpec();
            } else {
                cardSizeData = null;
            }
            // The card size spec is observed under field id 1, so its changes come back as bit 2.
            updateLiveDataRegistration(1, cardSizeData);
            CardSizeSpec cardSizeSpec;
            if (cardSizeData != null) {
                cardSizeSpec = (CardSizeSpec) cardSizeData.getValue();
            } else {
                cardSizeSpec = null;
            }
            // Only the hint for the chosen type is read; the other stays 0.
            if ((l & 1024L) != 0L && cardSizeSpec != null) {
                standardHintRes = cardSizeSpec.getStandardHintRes();
            } else {
                standardHintRes = 0;
            }
            if ((l & 2048L) != 0L && cardSizeSpec != null) {
                passportHintRes = cardSizeSpec.getPassportHintRes();
            } else {
                passportHintRes = 0;
            }
        } else {
            passportHintRes = 0;
            standardHintRes = 0;
        }

        long hintDirty = l & 230L;
        // Worked case: the card size spec changes, so l = 2. Mask 230 matches, isPassport is read,
        // 2048 is added for a passport, and hintRes becomes getPassportHintRes(). With no spec,
        // hintRes stays 0.
        int hintRes = hintDirty == 0L ? 0 : isPassport ? passportHintRes : standardHintRes;
        // Listeners and content descriptions are set only on a full refresh.
        if ((l & 128L) != 0L) {
            nextButton.setOnClickListener(mCallback2);
            AppCompatButton button = nextButton;
            BindingAdapters.setButtonContentDescription(button,button.getResources().getString(StringIds.nextButtonDescription));
            backButton.setOnClickListener(mCallback1);
            Button button2 = backButton;
            BindingAdapters.setButtonContentDescription(button2,button2.getResources().getString(StringIds.backButtonDescription));
            TextView view = headerText;
            BindingAdapters.setTextContentDescription(view,view.getResources().getString(StringIds.headerDescription));
            view = instructionText;
            BindingAdapters.setTextContentDescription(view,view.getResources().getString(StringIds.instructionDescription));
        }
        if ((l & 164L) != 0L) {
            BindingAdapters.setAspectRatio(cardFrame, aspectRatio);
            myKadMask.setVisibility(myKadVisibility);
            passportMask.setVisibility(passportVisibility);
        }
        if ((l & 176L) != 0L) {
            BindingAdapters.setPreviewBitmap(previewImage, previewBitmap);
        }
        // A 0 resource id leaves hintText unchanged rather than clearing it.
        if (hintDirty != 0L && hintRes != 0) {
            hintText.setText(hintRes);
        }
        // Each text is updated only when its own mask matches, so an unrelated change such as a
        // new thumbnail leaves both texts untouched.
        if ((l & 168L) != 0L) {
            TextViewBindingAdapter.setText(subtitleText, subtitle);
        }
        if ((l & 161L) != 0L) {
            TextViewBindingAdapter.setText(titleText, title);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Only this binding's flags count, because it has no child bindings.
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 128 lies in every mask used by executeBindings, so a full refresh re-reads all the
            // LiveData and re-registers every observer.
            mDirtyFlags = 128L;
        }
        requestRebind();
    }
}
