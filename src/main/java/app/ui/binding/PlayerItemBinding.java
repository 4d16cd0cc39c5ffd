/*
 * Binds one list row to a PassItemViewModel by observing 22 of its LiveData values and pushing
 * them into text views, visibility or image flags, and three circular progress indicators. A
 * change in any observed LiveData reaches onFieldChange, which ORs that field's bit into
 * mDirtyFlags and returns true so the base class schedules a rebind. setProgress and invalidateAll
 * set the reserved bits 22 and 23 instead and request the rebind themselves. executeBindings takes
 * and clears the flags under the lock, re-reads and re-registers only the LiveData whose mask
 * matches, then writes those values to the views through the binding adapters. Each indicator
 * takes two fields, a value and a limit, that share one mask.
 */
package app.ui.binding;

import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;
import app.binding.adapters.ViewBindingAdapters;
import app.resources2.ResourceIds;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.passes2.PassItemViewModel;

import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * Binds one player list row to a PassItemViewModel. Each of the 22 observed LiveData fields (local
 * ids 0 to 21) owns one bit of mDirtyFlags, equal to 1 << id. Bit 22 marks a new view model and
 * bit 23 a full rebind, so only the low 24 bits are ever meaningful.
 */
public class PlayerItemBinding extends ProgressBinding2 {

    /**
     * Null, so mapBindings builds no bindings for included layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view resource ids to slots 22 to 26 of the array that mapBindings fills. Those views
     * are found by id rather than by binding tag, and slots 0 to 21 hold the tagged views.
     */
    private static final SparseIntArray sViewsWithIds;

    /**
     * Guarded by this. The onChangeField handlers, setProgress and invalidateAll OR bits into it,
     * and executeBindings reads it and resets it to zero in one locked step. hasPendingBindings
     * treats any nonzero value as pending work.
     */
    private long mDirtyFlags;
    @NonNull
    private final RelativeLayout mRootLayout;
    @NonNull
    private final ImageView mIconView;
    @NonNull
    private final TextView mTitleView;
    @NonNull
    private final TextView mSubtitleView;
    @NonNull
    private final TextView mValueView;
    /**
     * Receives the same getExpiryText value as subtitleText and mDetailView, all three written in
     * one block of executeBindings.
     */
    @NonNull
    private final TextView mTimeView;
    @NonNull
    private final RelativeLayout mContainer;
    @NonNull
    private final ImageView mArrowView;
    @NonNull
    private final TextView mCountView;
    @NonNull
    private final TextView mLabelView;
    @NonNull
    private final ImageView mStatusIcon;
    @NonNull
    private final TextView mInfoView;
    @NonNull
    private final TextView mDetailView;
    @NonNull
    private final TextView mArtistView;
    @NonNull
    private final TextView mAlbumView;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.contentContainer, 22);
        sViewsWithIds.put(ResourceIds.rowFirst, 23);
        sViewsWithIds.put(ResourceIds.rowContainer, 24);
        sViewsWithIds.put(ResourceIds.rowThird, 25);
        sViewsWithIds.put(ResourceIds.rowSecond, 26);
    }

    public PlayerItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // mapBindings fills a 27-slot array: slots 0 to 21 with the tagged views and slots 22 to
        // 26 through sViewsWithIds. The private constructor casts each slot to a fixed view type,
        // so moving a view to another slot in the layout makes those casts fail.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 27, sIncludes, sViewsWithIds));
    }

    private PlayerItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view, @NonNull Object[] boundViews) {
        // The 22 passed up matches the number of local field ids handled in onFieldChange, 0 to 21. Changing
        // the number of observed LiveData fields means changing this count, the switch in onFieldChange and
        // the bit masks in executeBindings together.
        super(bindingComponent, view, 22, (TextView) boundViews[4], (TextView) boundViews[6], (RelativeLayout) boundViews[22], (TextView) boundViews[5], (LinearLayout) boundViews[23], (LinearLayout) boundViews[26], (LinearLayout) boundViews[25], (RelativeLayout) boundViews[24], (RelativeLayout) boundViews[8], (CircularProgressIndicator) boundViews[1], (CircularProgressIndicator) boundViews[17], (CircularProgressIndicator) boundViews[9]);
        // Starts with every bit set so nothing counts as clean before the first bind. invalidateAll() below
        // then replaces this with bit 23 alone, which still selects every branch in executeBindings.
        this.mDirtyFlags = -1;
        // Clears the binding tags that mapBindings used to find these views, first for the views
        // held by the superclass. Views in slots 22 to 26 were found by id and keep their tags.
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.countText.setTag(null);
        this.mRootLayout = (RelativeLayout) boundViews[0];
        this.mRootLayout.setTag(null);
        this.mIconView = (ImageView) boundViews[10];
        this.mIconView.setTag(null);
        this.mTitleView = (TextView) boundViews[11];
        this.mTitleView.setTag(null);
        this.mSubtitleView = (TextView) boundViews[12];
        this.mSubtitleView.setTag(null);
        this.mValueView = (TextView) boundViews[13];
        this.mValueView.setTag(null);
        this.mTimeView = (TextView) boundViews[14];
        this.mTimeView.setTag(null);
        this.mContainer = (RelativeLayout) boundViews[15];
        this.mContainer.setTag(null);
        this.mArrowView = (ImageView) boundViews[16];
        this.mArrowView.setTag(null);
        this.mCountView = (TextView) boundViews[18];
        this.mCountView.setTag(null);
        this.mLabelView = (TextView) boundViews[19];
        this.mLabelView.setTag(null);
        this.mStatusIcon = (ImageView) boundViews[2];
        this.mStatusIcon.setTag(null);
        this.mInfoView = (TextView) boundViews[20];
        this.mInfoView.setTag(null);
        this.mDetailView = (TextView) boundViews[21];
        this.mDetailView.setTag(null);
        this.mArtistView = (TextView) boundViews[3];
        this.mArtistView.setTag(null);
        this.mAlbumView = (TextView) boundViews[7];
        this.mAlbumView.setTag(null);
        this.rightPanel.setTag(null);
        this.loadingIndicator.setTag(null);
        this.uploadIndicator.setTag(null);
        this.syncIndicator.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(view);
        // Runs after every view field is assigned, so the bind it schedules never meets an unset
        // view.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 23 marks every binding as dirty
            this.mDirtyFlags = 8388608L;
        }
        // Called outside the lock; it only schedules executeBindings, which takes the lock again
        // itself.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeField0((MutableLiveData) object, fieldId);
            case 1:
                return onChangeField1((MutableLiveData) object, fieldId);
            case 2:
                return onChangeField2((MutableLiveData) object, fieldId);
            case 3:
                return onChangeField3((MutableLiveData) object, fieldId);
            case 4:
                return onChangeField4((MutableLiveData) object, fieldId);
            case 5:
                return onChangeField5((MutableLiveData) object, fieldId);
            case 6:
                return onChangeField6((MutableLiveData) object, fieldId);
            case 7:
                return onChangeField7((MutableLiveData) object, fieldId);
            case 8:
                return onChangeField8((MutableLiveData) object, fieldId);
            case 9:
                return onChangeField9((MutableLiveData) object, fieldId);
            case 10:
                return onChangeField10((MutableLiveData) object, fieldId);
            case 11:
                return onChangeField11((MutableLiveData) object, fieldId);
            case 12:
                return onChangeField12((MutableLiveData) object, fieldId);
            case 13:
                return onChangeField13((MutableLiveData) object, fieldId);
            case 14:
                return onChangeField14((MutableLiveData) object, fieldId);
            case 15:
                return onChangeField15((MutableLiveData) object, fieldId);
            case 16:
                return onChangeField16((MutableLiveData) object, fieldId);
            case 17:
                return onChangeField17((MutableLiveData) object, fieldId);
            case 18:
                return onChangeField18((MutableLiveData) object, fieldId);
            case 19:
                return onChangeField19((MutableLiveData) object, fieldId);
            case 20:
                return onChangeField20((MutableLiveData) object, fieldId);
            case 21:
                return onChangeField21((MutableLiveData) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * All 22 handlers follow this pattern. Only field id 0, the whole-value notification a
     * LiveData observer sends, ORs in 1 << localId under the lock; for example, handler 9 ORs 512
     * (0x200). Any other field id leaves the flags unchanged and returns false, so no rebind is
     * scheduled.
     */
    private boolean onChangeField0(MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeField1(MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeField2(MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeField3(MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeField4(MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeField5(MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 32;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeField6(MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 64;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeField7(MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 128;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeField8(MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 256;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeField9(MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 512;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeField10(MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1024;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeField11(MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2048;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeField12(MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4096;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 13 (0x2000) shares mask 0xc02800 with bit 11, so this handler also causes getBaseBalance
     * to be re-read for loadingIndicator.
     */
    private boolean onChangeField13(MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8192;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeField14(MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 16384;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeField15(MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 32768;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 16 (0x10000) shares mask 0xc10004 with bit 2, so a change here re-reads both halves of
     * the uploadIndicator pair.
     */
    private boolean onChangeField16(MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 65536;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeField17(MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 131072;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 18 (0x40000) shares mask 0xc44000 with bit 14, so the syncIndicator value and limit are
     * re-read together.
     */
    private boolean onChangeField18(MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 262144;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeField19(MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 524288;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeField20(MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1048576;
            }
            return true;
        }
        return false;
    }

    /**
     * Highest field bit. Bit 22 directly above it belongs to setProgress and bit 23 to
     * invalidateAll.
     */
    private boolean onChangeField21(MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2097152;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (13 != variableId) {
            return false;
        }
        setProgress((PassItemViewModel) variable);
        return true;
    }

    @Override
    public void setProgress(@Nullable PassItemViewModel playerViewModel) {
        // A null model is allowed. executeBindings then registers null under every local id, which
        // drops the previous model's observers, and sends null text, false flags and null
        // indicator values to the views.
        this.viewModel = playerViewModel;
        synchronized (this) {
            // Sets bit 22 (4194304). Every mask in executeBindings includes 0x400000, so swapping the model
            // recomputes every field.
            this.mDirtyFlags |= 4194304;
        }
        // Id 13 is the same variable id that setVariable accepts.
        notifyPropertyChanged(13);
        // Schedules a bind instead of running one now. Flag bits set before that bind runs are all
        // handled by the same executeBindings pass.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking the flags and zeroing them in one locked step means a LiveData change
            // arriving while the views are being written sets a fresh bit for the next pass
            // instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Read once, so every field in this pass comes from the same model even if setProgress
        // runs meanwhile.
        PassItemViewModel playerViewModel = this.viewModel;
        boolean containerFlag;
        boolean arrowFlag;
        String commonLabel;
        SpannableString subtitleSpan;
        String titleViewText;
        boolean statusIconFlag;
        Integer syncLimit;
        Integer uploadValue;
        Integer uploadLimit;
        String artistText;
        String countViewText;
        SpannableString titleSpan;
        Integer loadingLimit;
        Integer loadingValue;
        Integer syncValue;
        String valueText;
        boolean rightPanelFlag;
        String infoText;
        SpannableString labelSpan;
        String countLabel;
        boolean iconFlag;
        String albumText;
        // Bits 0-21 belong to the LiveData fields, bit 22 to the view model, bit 23 to a full rebind
        if ((0xffffffL & dirtyFlags) != 0L) {
            // Every compute block follows this shape. It gets the LiveData from the model, or null
            // without one, and re-registers it under its local id so later changes reach
            // onFieldChange; this replaces whatever was registered under that id before, so a new
            // model's LiveData takes over from the old one's. It then reads the current value.
            if ((dirtyFlags & 0xc00001L) != 0L) {
                LiveData liveData;
                if (playerViewModel != null) {
                    liveData = playerViewModel.getHasPeakQuota();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(0, liveData);
                // safeUnbox turns a null model, a null LiveData or a null value into false.
                rightPanelFlag = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
            } else {
                rightPanelFlag = false;
            }
            if ((dirtyFlags & 0xc00002L) != 0L) {
                LiveData liveData;
                if (playerViewModel != null) {
                    liveData = playerViewModel.getPassName();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(1, liveData);
                if (liveData != null) {
                    albumText = (String) liveData.getValue();
                } else {
                    albumText = null;
                }
            } else {
                albumText = null;
            }
            // Tests bits 2 and 16 together, so a change to either getOffPeakBalance or
            // getOffPeakTotal re-reads both. For example, flags 0x10000 from handler 16 give
            // 0x10000 & 0xc10004 = 0x10000, which is nonzero.
            if ((dirtyFlags & 0xc10004L) != 0L) {
                LiveData liveData;
                LiveData secondLiveData;
                if (playerViewModel != null) {
                    liveData = playerViewModel.getOffPeakBalance();
                    secondLiveData = playerViewModel.getOffPeakTotal();
                } else {
                    liveData = null;
                    secondLiveData = null;
                }
                // Both registrations run even when only one of the two bits was set, keeping ids 2
                // and 16 bound to the current model's LiveData.
                updateLiveDataRegistration(2, liveData);
                updateLiveDataRegistration(16, secondLiveData);
                if (liveData != null) {
                    uploadValue = (Integer) liveData.getValue();
                } else {
                    uploadValue = null;
                }
                if (secondLiveData != null) {
                    uploadLimit = (Integer) secondLiveData.getValue();
                } else {
                    uploadLimit = null;
                }
            } else {
                uploadValue = null;
                uploadLimit = null;
            }
            if ((dirtyFlags & 0xc00008L) != 0L) {
                LiveData liveData;
                if (playerViewModel != null) {
                    liveData = playerViewModel.getOffPeakTotalText();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(3, liveData);
                if (liveData != null) {
                    infoText = (String) liveData.getValue();
                } else {
                    infoText = null;
                }
            } else {
                infoText = null;
            }
            if ((dirtyFlags & 0xc00010L) != 0L) {
                LiveData liveData;
                if (playerViewModel != null) {
                    liveData = playerViewModel.getHasOffPeakQuota();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(4, liveData);
                containerFlag = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
            } else {
                containerFlag = false;
            }
            if ((dirtyFlags & 0xc00020L) != 0L) {
                LiveData liveData;
                if (playerViewModel != null) {
                    liveData = playerViewModel.getBaseQuotaText();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(5, liveData);
                if (liveData != null) {
                    artistText = (String) liveData.getValue();
                } else {
                    artistText = null;
                }
            } else {
                artistText = null;
            }
            if ((dirtyFlags & 0xc00040L) != 0L) {
                LiveData liveData;
                if (playerViewModel != null) {
                    liveData = playerViewModel.getOffPeakUnlimited();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(6, liveData);
                arrowFlag = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
            } else {
                arrowFlag = false;
            }
            if ((dirtyFlags & 0xc00080L) != 0L) {
                LiveData liveData;
                if (playerViewModel != null) {
                    liveData = playerViewModel.getExpiryText();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(7, liveData);
                if (liveData != null) {
                    commonLabel = (String) liveData.getValue();
                } else {
                    commonLabel = null;
                }
            } else {
                commonLabel = null;
            }
            if ((dirtyFlags & 0xc00100L) != 0L) {
                LiveData liveData;
                if (playerViewModel != null) {
                    liveData = playerViewModel.getPeakBalanceText();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(8, liveData);
                if (liveData != null) {
                    // The LiveData must hold a SpannableString; any other value type fails this
                    // cast during binding.
                    subtitleSpan = (SpannableString) liveData.getValue();
                } else {
                    subtitleSpan = null;
                }
            } else {
                subtitleSpan = null;
            }
            if ((dirtyFlags & 0xc00200L) != 0L) {
                LiveData liveData;
                if (playerViewModel != null) {
                    liveData = playerViewModel.getPeakQuotaText();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(9, liveData);
                if (liveData != null) {
                    titleViewText = (String) liveData.getValue();
                } else {
                    titleViewText = null;
                }
            } else {
                titleViewText = null;
            }
            if ((dirtyFlags & 0xc00400L) != 0L) {
                LiveData liveData;
                if (playerViewModel != null) {
                    liveData = playerViewModel.getBaseBalanceText();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(10, liveData);
                if (liveData != null) {
                    titleSpan = (SpannableString) liveData.getValue();
                } else {
                    titleSpan = null;
                }
            } else {
                titleSpan = null;
            }
            // Bits 11 and 13: getBaseBalance becomes the value and getBaseTotal the limit for
            // loadingIndicator.
            if ((dirtyFlags & 0xc02800L) != 0L) {
                LiveData liveData;
                LiveData secondLiveData;
                if (playerViewModel != null) {
                    liveData = playerViewModel.getBaseBalance();
                    secondLiveData = playerViewModel.getBaseTotal();
                } else {
                    secondLiveData = null;
                    liveData = null;
                }
                updateLiveDataRegistration(11, liveData);
                updateLiveDataRegistration(13, secondLiveData);
                if (liveData != null) {
                    loadingValue = (Integer) liveData.getValue();
                } else {
                    loadingValue = null;
                }
                if (secondLiveData != null) {
                    loadingLimit = (Integer) secondLiveData.getValue();
                } else {
                    loadingLimit = null;
                }
            } else {
                loadingLimit = null;
                loadingValue = null;
            }
            if ((dirtyFlags & 0xc01000L) != 0L) {
                LiveData liveData;
                if (playerViewModel != null) {
                    liveData = playerViewModel.getBaseUnlimited();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(12, liveData);
                statusIconFlag = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
            } else {
                statusIconFlag = false;
            }
            // Bits 14 and 18. Id 14 is registered for getPeakTotal, which becomes the limit, and
            // id 18 for getPeakBalance, which becomes the value; the assignment order here is the
            // reverse of the indicator's argument order.
            if ((dirtyFlags & 0xc44000L) != 0L) {
                LiveData liveData;
                LiveData secondLiveData;
                if (playerViewModel != null) {
                    liveData = playerViewModel.getPeakTotal();
                    secondLiveData = playerViewModel.getPeakBalance();
                } else {
                    secondLiveData = null;
                    liveData = null;
                }
                updateLiveDataRegistration(14, liveData);
                updateLiveDataRegistration(18, secondLiveData);
                if (liveData != null) {
                    syncLimit = (Integer) liveData.getValue();
                } else {
                    syncLimit = null;
                }
                if (secondLiveData != null) {
                    syncValue = (Integer) secondLiveData.getValue();
                } else {
                    syncValue = null;
                }
            } else {
                syncValue = null;
                syncLimit = null;
            }
            if ((dirtyFlags & 0xc08000L) != 0L) {
                LiveData liveData;
                if (playerViewModel != null) {
                    liveData = playerViewModel.getPeakUnlimited();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(15, liveData);
                iconFlag = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
            } else {
                iconFlag = false;
            }
            if ((dirtyFlags & 0xc20000L) != 0L) {
                LiveData liveData;
                if (playerViewModel != null) {
                    liveData = playerViewModel.getOffPeakBalanceText();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(17, liveData);
                if (liveData != null) {
                    labelSpan = (SpannableString) liveData.getValue();
                } else {
                    labelSpan = null;
                }
            } else {
                labelSpan = null;
            }
            if ((dirtyFlags & 0xc80000L) != 0L) {
                LiveData liveData;
                if (playerViewModel != null) {
                    liveData = playerViewModel.getBaseTotalText();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(19, liveData);
                if (liveData != null) {
                    countLabel = (String) liveData.getValue();
                } else {
                    countLabel = null;
                }
            } else {
                countLabel = null;
            }
            // 0xd00000 is bits 23, 22 and 20, so only handler 20 or the two reserved bits select
            // this block.
            if ((dirtyFlags & 0xd00000L) != 0L) {
                LiveData liveData;
                if (playerViewModel != null) {
                    liveData = playerViewModel.getOffPeakQuotaText();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(20, liveData);
                if (liveData != null) {
                    countViewText = (String) liveData.getValue();
                } else {
                    countViewText = null;
                }
            } else {
                countViewText = null;
            }
            // 0xe00000 is bits 23, 22 and 21, the mask for the highest field bit.
            if ((dirtyFlags & 0xe00000L) != 0L) {
                LiveData liveData;
                if (playerViewModel != null) {
                    liveData = playerViewModel.getPeakTotalText();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(21, liveData);
                if (liveData != null) {
                    valueText = (String) liveData.getValue();
                } else {
                    valueText = null;
                }
            } else {
                valueText = null;
            }
        } else {
            // Reached only when none of bits 0 to 23 is set. These defaults just give every local
            // a definite value; each write mask below then tests zero, so no view is touched.
            countLabel = null;
            valueText = null;
            statusIconFlag = false;
            iconFlag = false;
            titleSpan = null;
            albumText = null;
            countViewText = null;
            labelSpan = null;
            containerFlag = false;
            infoText = null;
            arrowFlag = false;
            commonLabel = null;
            subtitleSpan = null;
            titleViewText = null;
            artistText = null;
            rightPanelFlag = false;
            loadingValue = null;
            loadingLimit = null;
            uploadValue = null;
            uploadLimit = null;
            syncValue = null;
            syncLimit = null;
        }
        // The write masks repeat the compute masks one for one. A value left null because its
        // block was skipped therefore never reaches a view, and changing one mask means changing
        // its twin above.
        if ((dirtyFlags & 0xc00400L) != 0L) {
            ViewBindingAdapters.setSpannableText(this.titleText, titleSpan);
        }
        if ((dirtyFlags & 0xc00080L) != 0L) {
            // One value feeds three views, so the single bit 7 (0x80) refreshes all of them.
            TextViewBindingAdapter.setText(this.subtitleText, commonLabel);
            TextViewBindingAdapter.setText(this.mTimeView, commonLabel);
            TextViewBindingAdapter.setText(this.mDetailView, commonLabel);
        }
        if ((dirtyFlags & 0xc80000L) != 0L) {
            ViewBindingAdapters.setTextValue(this.countText, countLabel);
        }
        if ((dirtyFlags & 0xc08000L) != 0L) {
            ViewBindingAdapters.setImageFlag(this.mIconView, iconFlag);
        }
        if ((dirtyFlags & 0xc00200L) != 0L) {
            ViewBindingAdapters.setTextValue(this.mTitleView, titleViewText);
        }
        if ((dirtyFlags & 0xc00100L) != 0L) {
            ViewBindingAdapters.setSpannableText(this.mSubtitleView, subtitleSpan);
        }
        if ((dirtyFlags & 0xe00000L) != 0L) {
            ViewBindingAdapters.setTextValue(this.mValueView, valueText);
        }
        if ((dirtyFlags & 0xc00010L) != 0L) {
            ViewBindingAdapters.setViewFlag(this.mContainer, containerFlag);
        }
        if ((dirtyFlags & 0xc00040L) != 0L) {
            ViewBindingAdapters.setImageFlag(this.mArrowView, arrowFlag);
        }
        if ((dirtyFlags & 0xd00000L) != 0L) {
            ViewBindingAdapters.setTextValue(this.mCountView, countViewText);
        }
        if ((dirtyFlags & 0xc20000L) != 0L) {
            ViewBindingAdapters.setSpannableText(this.mLabelView, labelSpan);
        }
        if ((dirtyFlags & 0xc01000L) != 0L) {
            ViewBindingAdapters.setImageFlag(this.mStatusIcon, statusIconFlag);
        }
        if ((dirtyFlags & 0xc00008L) != 0L) {
            ViewBindingAdapters.setTextValue(this.mInfoView, infoText);
        }
        if ((dirtyFlags & 0xc00020L) != 0L) {
            ViewBindingAdapters.setTextValue(this.mArtistView, artistText);
        }
        if ((dirtyFlags & 0xc00002L) != 0L) {
            TextViewBindingAdapter.setText(this.mAlbumView, albumText);
        }
        if ((dirtyFlags & 0xc00001L) != 0L) {
            ViewBindingAdapters.setViewFlag(this.rightPanel, rightPanelFlag);
        }
        if ((dirtyFlags & 0xc02800L) != 0L) {
            // Value and limit are passed together, which is why the two bits behind them share one
            // mask. For example, after invalidateAll only bit 23 (0x800000) is set, and 0x800000 &
            // 0xc02800 is nonzero, so this runs on the first bind.
            ViewBindingAdapters.setIndicatorValues(this.loadingIndicator, loadingValue, loadingLimit);
        }
        if ((dirtyFlags & 0xc10004L) != 0L) {
            ViewBindingAdapters.setIndicatorValues(this.uploadIndicator, uploadValue, uploadLimit);
        }
        if ((dirtyFlags & 0xc44000L) != 0L) {
            // Gets (getPeakBalance, getPeakTotal) as value and limit, refreshed by bit 14, bit 18
            // or either reserved bit.
            ViewBindingAdapters.setIndicatorValues(this.syncIndicator, syncValue, syncLimit);
        }
    }
}
