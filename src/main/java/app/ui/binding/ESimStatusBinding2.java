/*
 * Binds an eSIM status screen's views to an ESimViewModel. Each LiveData the view model exposes is
 * observed under a fixed slot number, and a change to it sets one bit in a 64-bit dirty mask.
 * executeBindings snapshots and clears that mask, reads only the values whose bits are set,
 * derives visibility and drawable choices from them, and pushes the results into the views through
 * binding adapters. Some derived conditions set extra high bits in the local mask during a pass,
 * so later steps read more values only when those values matter. The email field is two-way: a
 * text watcher installed on the first pass writes edits back into the view model.
 */
package app.ui.binding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.adapters.ViewBindingAdapters;
import app.esim.tac.ESimViewModel;
import app.resources2.AppDrawables;
import app.resources2.AppStrings;
import app.resources2.ColorRes;
import app.resources2.ResourceIds;
import app.theme.ThemeColors;

import java.util.List;

import my.com.selmezo.hotlink.model.ESimCheckList;
import my.com.selmezo.hotlink.model.ESimCriteriaStatus;
import my.com.selmezo.hotlink.model.ESimRegistrationResponse;
import my.com.selmezo.hotlink.model.SimInfo;

public class ESimStatusBinding2 extends FragmentBinding {
    /**
     * No included sub-layouts are handed to mapBindings, so every view comes from this layout's
     * own tags and ids.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array for views that have an id but no binding
     * expression. These take slots 43 to 58, after the tagged views in slots 0 to 42, which is why
     * mapBindings is asked for 59 entries.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each slot number here must match the index the private constructor casts, for example
        // slot 43 becomes the status image passed to the superclass.
        sViewsWithIds.put(ResourceIds.status_image, 43);
        sViewsWithIds.put(ResourceIds.status_title, 44);
        sViewsWithIds.put(ResourceIds.status_subtitle, 45);
        sViewsWithIds.put(ResourceIds.status_divider, 46);
        sViewsWithIds.put(ResourceIds.email_label, 47);
        sViewsWithIds.put(ResourceIds.email_icon, 48);
        sViewsWithIds.put(ResourceIds.email_hint, 49);
        sViewsWithIds.put(ResourceIds.email_divider, 50);
        sViewsWithIds.put(ResourceIds.criteria_title, 51);
        sViewsWithIds.put(ResourceIds.criteria_message, 52);
        sViewsWithIds.put(ResourceIds.criteria_note, 53);
        sViewsWithIds.put(ResourceIds.criteria_divider, 54);
        sViewsWithIds.put(ResourceIds.info_title, 55);
        sViewsWithIds.put(ResourceIds.info_divider, 56);
        sViewsWithIds.put(ResourceIds.info_icon, 57);
        sViewsWithIds.put(ResourceIds.info_message, 58);
    }

    // cached click listeners bound to the view model
    private PrimaryActionListener mPrimaryActionListener;
    private SecondaryActionListener mSecondaryActionListener;
    private TertiaryActionListener mTertiaryActionListener;
    // writes the edited email text back into the view model
    private InverseBindingListener emailInputandroidTextAttrChanged = new InverseBindingListener() {
        // Fires on text changes once executeBindings has attached the watcher. It copies the
        // field's text into the view model's email LiveData. The edit is dropped when the view
        // model is null or when the view model returns a null email LiveData.
        @Override
        public void onChange() {
            // Reads the EditText's current content as a String; this is the value stored back into
            // the view model.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(inputField);
            ESimViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelEmail = viewModel.getEmail();
                if (viewModelEmail != null) {
                    // LiveData.setValue must run on the main thread, which holds here because text
                    // watchers fire on it. The new value marks slot 27 dirty, and the next pass
                    // writes the same text back, which setText leaves alone when the contents
                    // already match, so the cursor is not reset.
                    viewModelEmail.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Bits 0 to 30 flag one observed LiveData each, bit 31 flags a new view model and bit 32 flags
     * a full invalidation. The field starts at -1, all bits set, until the constructor's
     * invalidateAll replaces it with bit 32 alone.
     */
    private long mDirtyFlags = -1L;
    /**
     * The mboundView fields hold views that have binding expressions but no field in the
     * superclass; each number suffix is that view's index in the bindings array.
     */
    @NonNull
    private final ConstraintLayout mboundView0;
    private final TextView mboundView11;
    private final ConstraintLayout mboundView12;
    private final ConstraintLayout mboundView15;
    private final LinearLayout mboundView17;
    private final ImageView mboundView18;
    private final TextView mboundView19;
    private final TextView mboundView20;
    private final RecyclerView mboundView21;
    private final LinearLayout mboundView22;
    private final ImageView mboundView23;
    private final TextView mboundView24;
    private final ProgressBar mboundView25;
    private final TextView mboundView26;
    private final TextView mboundView27;
    private final TextView mboundView28;
    private final TextView mboundView29;
    private final TextView mboundView3;
    private final ConstraintLayout mboundView30;
    private final ProgressBar mboundView34;
    private final TextView mboundView35;
    private final LinearLayout mboundView36;
    private final RecyclerView mboundView37;
    private final ProgressBar mboundView5;
    private final NestedScrollView mboundView6;
    private final ConstraintLayout mboundView7;
    private final TextView mboundView9;

    /**
     * mapBindings walks the inflated tree and fills a 59-entry array from view tags and the id
     * table above, then hands the array to the private constructor.
     */
    public ESimStatusBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 59, sIncludes, sViewsWithIds));
    }

    /**
     * The 31 passed up is the number of observable slots, matching cases 0 to 30 in onFieldChange.
     * The views the superclass exposes as named fields are cast from the same array by fixed
     * index.
     */
    private ESimStatusBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 31
            , (Button) bindings[40]
            , (Button) bindings[41]
            , (LinearLayout) bindings[39]
            , (ImageView) bindings[43]
            , (ImageButton) bindings[2]
            , (ImageView) bindings[48]
            , (ImageView) bindings[57]
            , (ImageView) bindings[10]
            , (ImageView) bindings[8]
            , (ProgressBar) bindings[42]
            , (ConstraintLayout) bindings[1]
            , (ConstraintLayout) bindings[4]
            , (TextView) bindings[44]
            , (TextView) bindings[33]
            , (TextView) bindings[31]
            , (TextView) bindings[55]
            , (TextView) bindings[49]
            , (TextView) bindings[58]
            , (TextView) bindings[38]
            , (EditText) bindings[32]
            , (TextView) bindings[14]
            , (TextView) bindings[47]
            , (TextView) bindings[13]
            , (TextView) bindings[45]
            , (TextView) bindings[51]
            , (TextView) bindings[16]
            , (TextView) bindings[53]
            , (TextView) bindings[52]
            , (View) bindings[46]
            , (View) bindings[50]
            , (View) bindings[56]
            , (View) bindings[54]
            );
        // Clearing each binding tag that mapBindings used to locate a view leaves the views
        // untagged once they are held in fields.
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.actionRow.setTag(null);
        this.closeButton.setTag(null);
        this.bottomIcon.setTag(null);
        this.trailingIcon.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (ConstraintLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView15 = (ConstraintLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView17 = (LinearLayout) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (ImageView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView20 = (TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (RecyclerView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (LinearLayout) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (ImageView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (TextView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (ProgressBar) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (TextView) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView27 = (TextView) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView28 = (TextView) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView29 = (TextView) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView30 = (ConstraintLayout) bindings[30];
        this.mboundView30.setTag(null);
        this.mboundView34 = (ProgressBar) bindings[34];
        this.mboundView34.setTag(null);
        this.mboundView35 = (TextView) bindings[35];
        this.mboundView35.setTag(null);
        this.mboundView36 = (LinearLayout) bindings[36];
        this.mboundView36.setTag(null);
        this.mboundView37 = (RecyclerView) bindings[37];
        this.mboundView37.setTag(null);
        this.mboundView5 = (ProgressBar) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (NestedScrollView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (ConstraintLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.loadingBar.setTag(null);
        this.headerLayout.setTag(null);
        this.bodyLayout.setTag(null);
        this.caption.setTag(null);
        this.labelOne.setTag(null);
        this.labelFive.setTag(null);
        this.inputField.setTag(null);
        this.hintText.setTag(null);
        this.unitText.setTag(null);
        this.badgeText.setTag(null);
        // Ties the root view to this binding object so the binding can be found from the view.
        setRootTag(root);
        // The first pass must see every bit so that all values are read, all observers are
        // registered and the email text watcher is installed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100000000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (12 == variableId) {
            setViewModel((ESimViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 31 is in every value block's mask, so a new view model causes every LiveData to be
     * re-read and every observer to be moved to the new instance. With a null view model, each
     * value falls back to null, false or 0, and the click listeners become null.
     */
    public void setViewModel(@Nullable ESimViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80000000L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowContinueButton((MutableLiveData<?>) object, fieldId);
            case 1 :
                return onChangeViewModelSubtitleText((MutableLiveData<?>) object, fieldId);
            case 2 :
                return onChangeViewModelEmailInputTextColor((MutableLiveData<?>) object, fieldId);
            case 3 :
                return onChangeViewModelNoteText((MutableLiveData<?>) object, fieldId);
            case 4 :
                return onChangeViewModelCriteriaStatus((MutableLiveData<?>) object, fieldId);
            case 5 :
                return onChangeViewModelStatusText((MutableLiveData<?>) object, fieldId);
            case 6 :
                return onChangeViewModelTitleText((MutableLiveData<?>) object, fieldId);
            case 7 :
                return onChangeViewModelRegistrationResponse((MutableLiveData<?>) object, fieldId);
            case 8 :
                return onChangeViewModelSimDescription((MutableLiveData<?>) object, fieldId);
            case 9 :
                return onChangeViewModelShowCheckList((MutableLiveData<?>) object, fieldId);
            case 10 :
                return onChangeViewModelCompatibleMessage((MutableLiveData<?>) object, fieldId);
            case 11 :
                return onChangeViewModelCheckListItems((MutableLiveData<?>) object, fieldId);
            case 12 :
                return onChangeViewModelSimTitle((MutableLiveData<?>) object, fieldId);
            case 13 :
                return onChangeViewModelEmailActionText((MutableLiveData<?>) object, fieldId);
            case 14 :
                return onChangeViewModelEmailActionState((MutableLiveData<?>) object, fieldId);
            case 15 :
                return onChangeViewModelListTitle((MutableLiveData<?>) object, fieldId);
            case 16 :
                return onChangeViewModelEmailContainerBackground((MutableLiveData<?>) object, fieldId);
            case 17 :
                return onChangeViewModelStatusDetailText((MutableLiveData<?>) object, fieldId);
            case 18 :
                return onChangeViewModelPrimaryButtonEnabled((MutableLiveData<?>) object, fieldId);
            case 19 :
                return onChangeViewModelContentState((MutableLiveData<?>) object, fieldId);
            case 20 :
                return onChangeViewModelRegistrationStatusText((MutableLiveData<?>) object, fieldId);
            case 21 :
                return onChangeViewModelPaymentResolved((MutableLiveData<?>) object, fieldId);
            case 22 :
                return onChangeViewModelEditingEmail((MutableLiveData<?>) object, fieldId);
            case 23 :
                return onChangeViewModelCompatibleTitle((MutableLiveData<?>) object, fieldId);
            case 24 :
                return onChangeViewModelHeaderTitle((MutableLiveData<?>) object, fieldId);
            case 25 :
                return onChangeViewModelPendingStatus((MutableLiveData<?>) object, fieldId);
            case 26 :
                return onChangeViewModelPrimaryButtonText((MutableLiveData<?>) object, fieldId);
            case 27 :
                return onChangeViewModelEmail((MutableLiveData<?>) object, fieldId);
            case 28 :
                return onChangeViewModelPrimaryButtonState((MutableLiveData<?>) object, fieldId);
            case 29 :
                return onChangeViewModelSimInfo((MutableLiveData<?>) object, fieldId);
            case 30 :
                return onChangeViewModelStatusHighlighted((MutableLiveData<?>) object, fieldId);
        }
        return false;
    }
    /**
     * A fieldId of 0 means the whole value changed, which is what LiveData reports. Any other
     * fieldId leaves the mask untouched and returns false, so no rebind is requested.
     */
    private boolean onChangeViewModelShowContinueButton(MutableLiveData<?> ViewModelShowContinueButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubtitleText(MutableLiveData<?> ViewModelSubtitleText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmailInputTextColor(MutableLiveData<?> ViewModelEmailInputTextColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNoteText(MutableLiveData<?> ViewModelNoteText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCriteriaStatus(MutableLiveData<?> ViewModelCriteriaStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStatusText(MutableLiveData<?> ViewModelStatusText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitleText(MutableLiveData<?> ViewModelTitleText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRegistrationResponse(MutableLiveData<?> ViewModelRegistrationResponse, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSimDescription(MutableLiveData<?> ViewModelSimDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowCheckList(MutableLiveData<?> ViewModelShowCheckList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCompatibleMessage(MutableLiveData<?> ViewModelCompatibleMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCheckListItems(MutableLiveData<?> ViewModelCheckListItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSimTitle(MutableLiveData<?> ViewModelSimTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmailActionText(MutableLiveData<?> ViewModelEmailActionText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmailActionState(MutableLiveData<?> ViewModelEmailActionState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelListTitle(MutableLiveData<?> ViewModelListTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmailContainerBackground(MutableLiveData<?> ViewModelEmailContainerBackground, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStatusDetailText(MutableLiveData<?> ViewModelStatusDetailText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPrimaryButtonEnabled(MutableLiveData<?> ViewModelPrimaryButtonEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelContentState(MutableLiveData<?> ViewModelContentState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRegistrationStatusText(MutableLiveData<?> ViewModelRegistrationStatusText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 21 is registered from getShowDownload only on passes where the registration response
     * reports a failed payment. Emissions therefore reach this handler only while that observer is
     * in place.
     */
    private boolean onChangeViewModelPaymentResolved(MutableLiveData<?> ViewModelPaymentResolved, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEditingEmail(MutableLiveData<?> ViewModelEditingEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCompatibleTitle(MutableLiveData<?> ViewModelCompatibleTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHeaderTitle(MutableLiveData<?> ViewModelHeaderTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPendingStatus(MutableLiveData<?> ViewModelPendingStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPrimaryButtonText(MutableLiveData<?> ViewModelPrimaryButtonText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Edits typed into the field come through here as well, via the inverse listener writing to
     * the same email LiveData.
     */
    private boolean onChangeViewModelEmail(MutableLiveData<?> ViewModelEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPrimaryButtonState(MutableLiveData<?> ViewModelPrimaryButtonState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSimInfo(MutableLiveData<?> ViewModelSimInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStatusHighlighted(MutableLiveData<?> ViewModelStatusHighlighted, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The mask is snapshotted and cleared in one locked step. A change that arrives while
            // views are being updated sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Reading the view model once means every getter in this pass sees the same instance, even
        // if setViewModel runs concurrently.
        ESimViewModel viewModel = this.mViewModel;
        LiveData<String> viewModelCompatibleMessage;
        LiveData<String> viewModelCompatibleTitle;
        boolean emailNotNullOrEmpty;
        SimInfo info;
        LiveData<ESimCriteriaStatus> viewModelCriteriaStatus;
        String descriptionText;
        SecondaryActionListener continueListener;
        TertiaryActionListener emailActionListener;
        boolean e2E;
        String registrationStatusText;
        int emailInputTextColor;
        Spannable noteSpannable;
        String subtitleText;
        String titleText;
        String simTitle;
        String emailActionText;
        boolean primaryButtonEnabled;
        boolean editingEmail;
        String primaryButtonText;
        boolean primaryButtonTextNotEmpty;
        String emailInputValue;
        Drawable simIconDrawable;
        Drawable statusBackground;
        boolean showContinueButton;
        PrimaryActionListener primaryActionListener;
        ESimCheckList deviceCriteria;
        Drawable scrollBackground;
        boolean showCheckList;
        String listTitle;
        String statusDetailText;
        boolean hasPendingStatus;
        int primaryButtonState;
        ESimCriteriaStatus status;
        int icon;
        ESimRegistrationResponse.ESimResponse response;
        boolean paymentFailed;
        List checkListItems;
        String headerTitle;
        Drawable simStatusIconDrawable;
        String statusText;
        boolean eSimCompatible;
        String simDescription;
        int contentState;
        LiveData<ESimRegistrationResponse.ESimResponse> viewModelRegistrationResponse;
        String eSimCompatibleStatusTitle;
        Drawable emailContainerBackground;
        String eSimCompatibleStatusDetailSubtitle;
        int emailTextColor;
        boolean noRegistrationResponse;
        boolean responseMissing;
        String compatibleMessage;
        String compatibleTitle;
        boolean hasResponse;
        int emailActionState;
        boolean notEditingEmail;
        // At entry only bits 0 to 32 can be set, so this test fails only when the mask was empty.
        // In that case the else branch resets every local to its default.
        if ((dirtyFlags & 0x1ffffffffL) != 0L) {
            // Each block uses the same pattern: its mask is its slot bit plus 0x180000000 (bits 31
            // and 32). updateLiveDataRegistration moves the slot's observer onto the current
            // LiveData, or drops it when that LiveData is null. safeUnbox turns a null Boolean
            // into false and a null Integer into 0.
            if ((dirtyFlags & 0x180000001L) != 0L) {
                LiveData<Boolean> liveData = viewModel != null ? viewModel.getShowRetry() : null;
                updateLiveDataRegistration(0, liveData);
                showContinueButton = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
            } else {
                showContinueButton = false;
            }
            if ((dirtyFlags & 0x180000002L) != 0L) {
                LiveData<String> liveData = viewModel != null ? viewModel.getSubtitle() : null;
                updateLiveDataRegistration(1, liveData);
                subtitleText = liveData != null ? liveData.getValue() : null;
            } else {
                subtitleText = null;
            }
            if ((dirtyFlags & 0x180000004L) != 0L) {
                LiveData<Integer> liveData = viewModel != null ? viewModel.getEmailTextColor() : null;
                updateLiveDataRegistration(2, liveData);
                emailInputTextColor = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
            } else {
                emailInputTextColor = 0;
            }
            if ((dirtyFlags & 0x180000008L) != 0L) {
                LiveData<? extends Spannable> liveData = viewModel != null ? viewModel.getNoteText() : null;
                updateLiveDataRegistration(3, liveData);
                noteSpannable = liveData != null ? liveData.getValue() : null;
            } else {
                noteSpannable = null;
            }
            // The mask 0x180800410 also covers slots 10 and 23 because the compatible message and
            // title visibility need eSimCompatible. A change to either of those must re-read the
            // criteria status.
            if ((dirtyFlags & 0x180800410L) != 0L) {
                viewModelCriteriaStatus = viewModel != null ? viewModel.getCriteriaStatus() : null;
                updateLiveDataRegistration(4, viewModelCriteriaStatus);
                status = viewModelCriteriaStatus != null ? viewModelCriteriaStatus.getValue() : null;
                // The icon, title, subtitle and device criteria are needed only when the criteria
                // status itself changed, or the view model or a full invalidation did. A change to
                // slot 10 or 23 alone leaves them null, and their view updates are skipped too.
                if ((dirtyFlags & 0x180000010L) != 0L && status != null) {
                    eSimCompatibleStatusDetailSubtitle = status.getESimCompatibleStatusDetailSubtitle();
                    eSimCompatibleStatusTitle = status.getESimCompatibleStatusTitle();
                    icon = status.getIcon();
                    deviceCriteria = status.getDeviceCriteria();
                } else {
                    eSimCompatibleStatusDetailSubtitle = null;
                    eSimCompatibleStatusTitle = null;
                    icon = 0;
                    deviceCriteria = null;
                }
                if (status != null) {
                    eSimCompatible = status.isESimCompatible();
                } else {
                    eSimCompatible = false;
                }
                // Records the compatibility outcome as a derived bit. Bit 0x10000000000 means
                // compatible, and later lets the compatible message be read for its emptiness
                // check.
                if ((dirtyFlags & 0x180000410L) != 0L) {
                    dirtyFlags |= eSimCompatible ? 0x10000000000L : 0x8000000000L;
                }
                // The same split for the title: 0x400000000000 is set only when compatible, and it
                // gates the later read of the error-code LiveData.
                if ((dirtyFlags & 0x180800010L) != 0L) {
                    dirtyFlags |= eSimCompatible ? 0x400000000000L : 0x200000000000L;
                }
            } else {
                viewModelCriteriaStatus = null;
                status = null;
                eSimCompatibleStatusDetailSubtitle = null;
                eSimCompatibleStatusTitle = null;
                icon = 0;
                deviceCriteria = null;
                eSimCompatible = false;
            }
            // Listeners are rebuilt only on a view-model change or a full invalidation. Each
            // cached instance is reused and re-pointed at the view model. descriptionText comes
            // from a plain getter, not LiveData, so it refreshes only on these passes.
            if ((dirtyFlags & 0x180000000L) != 0L && viewModel != null) {
                PrimaryActionListener cachedPrimary = mPrimaryActionListener;
                if (cachedPrimary == null) {
                    cachedPrimary = new PrimaryActionListener();
                    mPrimaryActionListener = cachedPrimary;
                }
                primaryActionListener = cachedPrimary.setValue(viewModel);
                SecondaryActionListener cachedSecondary = mSecondaryActionListener;
                if (cachedSecondary == null) {
                    cachedSecondary = new SecondaryActionListener();
                    mSecondaryActionListener = cachedSecondary;
                }
                continueListener = cachedSecondary.setValue(viewModel);
                descriptionText = viewModel.getHintText();
                TertiaryActionListener cachedTertiary = mTertiaryActionListener;
                if (cachedTertiary == null) {
                    cachedTertiary = new TertiaryActionListener();
                    mTertiaryActionListener = cachedTertiary;
                }
                emailActionListener = cachedTertiary.setValue(viewModel);
            } else {
                primaryActionListener = null;
                continueListener = null;
                emailActionListener = null;
                descriptionText = null;
            }
            if ((dirtyFlags & 0x180000020L) != 0L) {
                LiveData<String> liveData = viewModel != null ? viewModel.getPrimaryMessage() : null;
                updateLiveDataRegistration(5, liveData);
                statusText = liveData != null ? liveData.getValue() : null;
            } else {
                statusText = null;
            }
            if ((dirtyFlags & 0x180000040L) != 0L) {
                LiveData<String> liveData = viewModel != null ? viewModel.getTitle() : null;
                updateLiveDataRegistration(6, liveData);
                titleText = liveData != null ? liveData.getValue() : null;
            } else {
                titleText = null;
            }
            // Covers slots 4, 7 and 21, because the response-container visibility and the
            // payment-failure icon both depend on this response.
            if ((dirtyFlags & 0x180200090L) != 0L) {
                viewModelRegistrationResponse = viewModel != null ? viewModel.getRegistrationResponse() : null;
                updateLiveDataRegistration(7, viewModelRegistrationResponse);
                response = viewModelRegistrationResponse != null ? viewModelRegistrationResponse.getValue() : null;
                if ((dirtyFlags & 0x180000090L) != 0L) {
                    // hasResponse is computed when slot 4, slot 7, the view model or an
                    // invalidation is flagged, since showResponseContainer combines it with
                    // eSimCompatible.
                    hasResponse = response != null;
                    if ((dirtyFlags & 0x180000080L) != 0L) {
                        dirtyFlags |= hasResponse ? 274877906944L : 137438953472L;
                    }
                    if ((dirtyFlags & 0x180000090L) != 0L) {
                        // A missing response sets 0x20000000000000, one of the bits in the
                        // 0x25000000000000 mask that re-reads the criteria status later in the
                        // pass. Without a response, the container's visibility falls back to
                        // eSimCompatible.
                        dirtyFlags |= hasResponse ? 18014398509481984L : 9007199254740992L;
                    }
                    // The scroll view's background follows hasResponse, bg_registered when a
                    // response exists and bg_default otherwise, and it is resolved only when slot
                    // 7 is in play.
                    if ((dirtyFlags & 0x180000080L) != 0L) {
                        Context context;
                        int backgroundRes;
                        if (hasResponse) {
                            context = mboundView6.getContext();
                            backgroundRes = AppDrawables.bg_registered;
                        } else {
                            context = mboundView6.getContext();
                            backgroundRes = AppDrawables.bg_default;
                        }
                        scrollBackground = AppCompatResources.getDrawable(context, backgroundRes);
                    } else {
                        scrollBackground = null;
                    }
                } else {
                    scrollBackground = null;
                    hasResponse = false;
                }
                // responseMissing is first set only when slot 7 is in play. It can be refreshed
                // further on when the E2E-compatible path needs it after only other slots changed.
                responseMissing = (dirtyFlags & 0x180000080L) != 0L && response == null;
                // A failed payment sets 0x1000000000, which is the only route to reading
                // getShowDownload below. With no response, paymentFailed is false.
                long paymentFlags = dirtyFlags & 0x180200080L;
                if (paymentFlags != 0L) {
                    if (response != null) {
                        paymentFailed = response.isPaymentFailed();
                    } else {
                        paymentFailed = false;
                    }
                    dirtyFlags |= paymentFailed ? 68719476736L : 34359738368L;
                } else {
                    paymentFailed = false;
                }
            } else {
                viewModelRegistrationResponse = null;
                scrollBackground = null;
                responseMissing = false;
                response = null;
                hasResponse = false;
                paymentFailed = false;
            }
            if ((dirtyFlags & 0x180000100L) != 0L) {
                LiveData<String> liveData = viewModel != null ? viewModel.getDetailText() : null;
                updateLiveDataRegistration(8, liveData);
                simDescription = liveData != null ? liveData.getValue() : null;
            } else {
                simDescription = null;
            }
            if ((dirtyFlags & 0x180000210L) != 0L) {
                LiveData<Boolean> liveData = viewModel != null ? viewModel.getShowCheckList() : null;
                updateLiveDataRegistration(9, liveData);
                showCheckList = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
                // A shown check list sets 0x4000000000000, which is in the re-read mask, because
                // the container also needs eSimCompatible.
                dirtyFlags |= showCheckList ? 1125899906842624L : 562949953421312L;
            } else {
                showCheckList = false;
            }
            if ((dirtyFlags & 0x180000400L) != 0L) {
                viewModelCompatibleMessage = viewModel != null ? viewModel.getApiMessage() : null;
                updateLiveDataRegistration(10, viewModelCompatibleMessage);
                compatibleMessage = viewModelCompatibleMessage != null ? viewModelCompatibleMessage.getValue() : null;
            } else {
                viewModelCompatibleMessage = null;
                compatibleMessage = null;
            }
            if ((dirtyFlags & 0x180000800L) != 0L) {
                LiveData<? extends List> liveData = viewModel != null ? viewModel.getCheckListItems() : null;
                updateLiveDataRegistration(11, liveData);
                checkListItems = liveData != null ? liveData.getValue() : null;
            } else {
                checkListItems = null;
            }
            if ((dirtyFlags & 0x180001000L) != 0L) {
                LiveData<String> liveData = viewModel != null ? viewModel.getStatusTitle() : null;
                updateLiveDataRegistration(12, liveData);
                simTitle = liveData != null ? liveData.getValue() : null;
            } else {
                simTitle = null;
            }
            if ((dirtyFlags & 0x180002000L) != 0L) {
                LiveData<String> liveData = viewModel != null ? viewModel.getEmailHelperText() : null;
                updateLiveDataRegistration(13, liveData);
                emailActionText = liveData != null ? liveData.getValue() : null;
            } else {
                emailActionText = null;
            }
            if ((dirtyFlags & 0x180004000L) != 0L) {
                // getVerifyLoading is cast to LiveData of Integer. The unboxed int feeds both the
                // email progress bar and the caption's label state.
                LiveData<Integer> liveData = viewModel != null ? (LiveData<Integer>) viewModel.getVerifyLoading() : null;
                updateLiveDataRegistration(14, liveData);
                emailActionState = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
            } else {
                emailActionState = 0;
            }
            if ((dirtyFlags & 0x180008000L) != 0L) {
                LiveData<String> liveData = viewModel != null ? viewModel.getFooterText() : null;
                updateLiveDataRegistration(15, liveData);
                listTitle = liveData != null ? liveData.getValue() : null;
            } else {
                listTitle = null;
            }
            if ((dirtyFlags & 0x180010000L) != 0L) {
                LiveData<? extends Drawable> liveData = viewModel != null ? viewModel.getEmailHintColor() : null;
                updateLiveDataRegistration(16, liveData);
                emailContainerBackground = liveData != null ? liveData.getValue() : null;
            } else {
                emailContainerBackground = null;
            }
            if ((dirtyFlags & 0x180020000L) != 0L) {
                LiveData<String> liveData = viewModel != null ? viewModel.getSecondaryMessage() : null;
                updateLiveDataRegistration(17, liveData);
                statusDetailText = liveData != null ? liveData.getValue() : null;
            } else {
                statusDetailText = null;
            }
            if ((dirtyFlags & 0x180040000L) != 0L) {
                LiveData<Boolean> liveData = viewModel != null ? viewModel.getCanProceed() : null;
                updateLiveDataRegistration(18, liveData);
                primaryButtonEnabled = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
            } else {
                primaryButtonEnabled = false;
            }
            if ((dirtyFlags & 0x180080000L) != 0L) {
                // contentState drives the action row, the header text, the page progress bar and
                // the scroll view together, so one LiveData switches the whole page between its
                // states.
                LiveData<Integer> liveData = viewModel != null ? (LiveData<Integer>) viewModel.getDefaultLoading() : null;
                updateLiveDataRegistration(19, liveData);
                contentState = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
            } else {
                contentState = 0;
            }
            if ((dirtyFlags & 0x180100000L) != 0L) {
                LiveData<String> liveData = viewModel != null ? viewModel.getServiceStatus() : null;
                updateLiveDataRegistration(20, liveData);
                registrationStatusText = liveData != null ? liveData.getValue() : null;
            } else {
                registrationStatusText = null;
            }
            if ((dirtyFlags & 0x180400000L) != 0L) {
                LiveData<Boolean> liveData = viewModel != null ? viewModel.getEditingEmail() : null;
                updateLiveDataRegistration(22, liveData);
                editingEmail = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
                // notEditingEmail is the plain negation of editingEmail. It makes the caption
                // clickable and shows the read-only email label while the input is hidden.
                notEditingEmail = ViewDataBinding.safeUnbox(!editingEmail);
            } else {
                editingEmail = false;
                notEditingEmail = false;
            }
            if ((dirtyFlags & 0x180800000L) != 0L) {
                viewModelCompatibleTitle = viewModel != null ? viewModel.getErrorCode() : null;
                updateLiveDataRegistration(23, viewModelCompatibleTitle);
                compatibleTitle = viewModelCompatibleTitle != null ? viewModelCompatibleTitle.getValue() : null;
            } else {
                viewModelCompatibleTitle = null;
                compatibleTitle = null;
            }
            if ((dirtyFlags & 0x181000000L) != 0L) {
                LiveData<String> liveData = viewModel != null ? viewModel.getSimTypeLabel() : null;
                updateLiveDataRegistration(24, liveData);
                headerTitle = liveData != null ? liveData.getValue() : null;
            } else {
                headerTitle = null;
            }
            if ((dirtyFlags & 0x182000000L) != 0L) {
                LiveData<String> liveData = viewModel != null ? viewModel.getCountdownText() : null;
                updateLiveDataRegistration(25, liveData);
                String pendingStatus = liveData != null ? liveData.getValue() : null;
                // A null countdown counts as present: null gives true, "" gives false and "abc"
                // gives true. The pending progress bar is therefore shown for null text.
                hasPendingStatus = !(pendingStatus != null ? pendingStatus.isEmpty() : false);
            } else {
                hasPendingStatus = false;
            }
            if ((dirtyFlags & 0x184000000L) != 0L) {
                LiveData<String> liveData = viewModel != null ? viewModel.getButtonText() : null;
                updateLiveDataRegistration(26, liveData);
                primaryButtonText = liveData != null ? liveData.getValue() : null;
                // The same null rule applies: a null button text gives true, so the secondary
                // button stays visible with no label; only "" hides it.
                primaryButtonTextNotEmpty = !(primaryButtonText != null ? primaryButtonText.isEmpty() : false);
            } else {
                primaryButtonText = null;
                primaryButtonTextNotEmpty = false;
            }
            if ((dirtyFlags & 0x188000000L) != 0L) {
                LiveData<String> liveData = viewModel != null ? viewModel.getEmail() : null;
                updateLiveDataRegistration(27, liveData);
                emailInputValue = liveData != null ? liveData.getValue() : null;
            } else {
                emailInputValue = null;
            }
            if ((dirtyFlags & 0x190000000L) != 0L) {
                LiveData<Integer> liveData = viewModel != null ? (LiveData<Integer>) viewModel.getRequestLoading() : null;
                updateLiveDataRegistration(28, liveData);
                primaryButtonState = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
            } else {
                primaryButtonState = 0;
            }
            // Covers slots 4, 7 and 29, because compatibleE2E and the response-missing view depend
            // on SIM info combined with the criteria status and the response.
            if ((dirtyFlags & 0x1a0000090L) != 0L) {
                LiveData<SimInfo> liveData = viewModel != null ? viewModel.getSimInfo() : null;
                updateLiveDataRegistration(29, liveData);
                info = liveData != null ? liveData.getValue() : null;
                // Only slot 29, the view model or an invalidation recomputes the SIM-derived
                // icons, the email text and its colour. A change to slot 4 or 7 alone skips them.
                long simInfoFlags = dirtyFlags & 0x1a0000000L;
                if (simInfoFlags != 0L) {
                    ESimRegistrationResponse eSimRegistrationResponse;
                    boolean p2E;
                    if (info != null) {
                        eSimRegistrationResponse = info.getESimRegistrationResponse();
                        p2E = info.isP2E();
                        emailNotNullOrEmpty = info.isEmailNotNullOrEmpty();
                    } else {
                        eSimRegistrationResponse = null;
                        p2E = false;
                        emailNotNullOrEmpty = false;
                    }
                    dirtyFlags |= p2E ? 4503616807239680L : 2251808403619840L;
                    if ((dirtyFlags & 0x1a0000000L) != 0L) {
                        // An email that is present sets 0x100000000000000, which lets the email
                        // string be taken from info below. Otherwise a different bit is set and
                        // the placeholder string is used.
                        dirtyFlags |= emailNotNullOrEmpty ? 360287970189639680L : 180143985094819840L;
                    }
                    // A null info also gives a null registration response here, so the email
                    // container is shown whenever the SIM info is absent.
                    noRegistrationResponse = eSimRegistrationResponse == null;
                    Context context;
                    int iconRes;
                    if (p2E) {
                        context = trailingIcon.getContext();
                        iconRes = AppDrawables.ic_sim_status_p2e;
                    } else {
                        context = trailingIcon.getContext();
                        iconRes = AppDrawables.ic_sim_status;
                    }
                    // isP2E selects between two icon pairs: ic_sim_status_p2e or ic_sim_status for
                    // the trailing icon, and ic_sim_p2e or ic_sim for the bottom icon.
                    simStatusIconDrawable = AppCompatResources.getDrawable(context, iconRes);
                    if (p2E) {
                        simIconDrawable = AppCompatResources.getDrawable(bottomIcon.getContext(), AppDrawables.ic_sim_p2e);
                    } else {
                        simIconDrawable = AppCompatResources.getDrawable(bottomIcon.getContext(), AppDrawables.ic_sim);
                    }
                    // The email label's colour follows the presence check: the primary text colour
                    // for a real address, and the placeholder colour for the not-provided string.
                    if (emailNotNullOrEmpty) {
                        emailTextColor = getColorFromResource(labelOne, ThemeColors.text_primary);
                    } else {
                        emailTextColor = getColorFromResource(labelOne, ColorRes.email_placeholder_text);
                    }
                } else {
                    emailTextColor = 0;
                    simStatusIconDrawable = null;
                    emailNotNullOrEmpty = false;
                    noRegistrationResponse = false;
                    simIconDrawable = null;
                }
                if (info != null) {
                    e2E = info.isE2E();
                } else {
                    e2E = false;
                }
                if ((dirtyFlags & 0x1a0000090L) != 0L) {
                    // E2E true sets 0x1000000000000, part of the re-read mask, because
                    // compatibleE2E needs eSimCompatible even when the criteria block was skipped.
                    dirtyFlags |= e2E ? 281474976710656L : 140737488355328L;
                }
            } else {
                emailTextColor = 0;
                e2E = false;
                info = null;
                simStatusIconDrawable = null;
                emailNotNullOrEmpty = false;
                noRegistrationResponse = false;
                simIconDrawable = null;
            }
            if ((dirtyFlags & 0x1c0000000L) != 0L) {
                LiveData<Boolean> liveData = viewModel != null ? viewModel.getPollingActive() : null;
                updateLiveDataRegistration(30, liveData);
                // The polling flag chooses the status panel background, bg_status_highlighted or
                // bg_status_normal. The drawable is resolved with that panel's own context.
                boolean statusHighlighted = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
                dirtyFlags |= statusHighlighted ? 4398046511104L : 2199023255552L;
                Context context;
                int backgroundRes;
                if (statusHighlighted) {
                    context = mboundView22.getContext();
                    backgroundRes = AppDrawables.bg_status_highlighted;
                } else {
                    context = mboundView22.getContext();
                    backgroundRes = AppDrawables.bg_status_normal;
                }
                statusBackground = AppCompatResources.getDrawable(context, backgroundRes);
            } else {
                statusBackground = null;
            }
        } else {
            showContinueButton = false;
            primaryButtonTextNotEmpty = false;
            primaryButtonEnabled = false;
            primaryButtonText = null;
            primaryButtonState = 0;
            contentState = 0;
            simIconDrawable = null;
            descriptionText = null;
            simStatusIconDrawable = null;
            emailTextColor = 0;
            emailActionListener = null;
            continueListener = null;
            primaryActionListener = null;
            noRegistrationResponse = false;
            checkListItems = null;
            listTitle = null;
            emailActionState = 0;
            viewModelCriteriaStatus = null;
            status = null;
            emailContainerBackground = null;
            headerTitle = null;
            statusDetailText = null;
            viewModelRegistrationResponse = null;
            statusText = null;
            hasPendingStatus = false;
            icon = 0;
            registrationStatusText = null;
            viewModelCompatibleMessage = null;
            compatibleMessage = null;
            eSimCompatible = false;
            statusBackground = null;
            deviceCriteria = null;
            responseMissing = false;
            response = null;
            eSimCompatibleStatusDetailSubtitle = null;
            paymentFailed = false;
            showCheckList = false;
            eSimCompatibleStatusTitle = null;
            e2E = false;
            scrollBackground = null;
            hasResponse = false;
            viewModelCompatibleTitle = null;
            compatibleTitle = null;
            simDescription = null;
            info = null;
            emailNotNullOrEmpty = false;
            simTitle = null;
            editingEmail = false;
            emailActionText = null;
            emailInputValue = null;
            notEditingEmail = false;
            emailInputTextColor = 0;
            noteSpannable = null;
            subtitleText = null;
            titleText = null;
        }
        // Re-reads the criteria status when E2E is true, the check list is shown or no response
        // exists. In those cases eSimCompatible is still needed though its block may have been
        // skipped. Example: only SimInfo emits with isE2E true, so eSimCompatible was left false
        // above, and it is fetched here.
        if ((dirtyFlags & 0x25000000000000L) != 0L) {
            LiveData<ESimCriteriaStatus> liveData = viewModel != null ? viewModel.getCriteriaStatus() : viewModelCriteriaStatus;
            updateLiveDataRegistration(4, liveData);
            if (liveData != null) {
                status = liveData.getValue();
            }
            if (status != null) {
                eSimCompatible = status.isESimCompatible();
            }
            // The compatibility bits are derived again after the re-read, so the message and title
            // reads below see the current outcome.
            if ((dirtyFlags & 0x180000410L) != 0L) {
                dirtyFlags |= eSimCompatible ? 0x10000000000L : 0x8000000000L;
            }
            if ((dirtyFlags & 0x180800010L) != 0L) {
                dirtyFlags |= eSimCompatible ? 0x400000000000L : 0x200000000000L;
            }
        }
        String email;
        // The address is taken from info only when the presence bit was set; otherwise it stays
        // null until the placeholder step.
        if ((dirtyFlags & 0x100000000000000L) != 0L && info != null) {
            email = info.getEmail();
        } else {
            email = null;
        }
        boolean showPaymentFailedIcon;
        // getShowDownload is read only when payment failed, and the icon is its negation. For
        // example, a failed payment with showDownload false shows the icon, while showDownload
        // true hides it.
        if ((dirtyFlags & 0x1000000000L) != 0L) {
            LiveData<Boolean> liveData = viewModel != null ? viewModel.getShowDownload() : null;
            updateLiveDataRegistration(21, liveData);
            showPaymentFailedIcon = !ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
        } else {
            showPaymentFailedIcon = false;
        }
        // Clears the icon flag whenever the payment-failure block was not evaluated or payment did
        // not fail, so showDownload alone cannot show it.
        if ((dirtyFlags & 0x180200080L) == 0L || !paymentFailed) {
            showPaymentFailedIcon = false;
        }
        boolean compatibleE2E;
        if ((dirtyFlags & 0x1a0000090L) != 0L) {
            // compatibleE2E is e2E and eSimCompatible. When it is true it sets 0x100000000000,
            // which triggers the responseMissing refresh below.
            compatibleE2E = e2E ? eSimCompatible : false;
            dirtyFlags |= compatibleE2E ? 17592186044416L : 8796093022208L;
        } else {
            compatibleE2E = false;
        }
        long checkListFlags = dirtyFlags & 0x180000210L;
        boolean showCheckListContainer;
        if (checkListFlags != 0L) {
            // The check-list container needs both the flag and compatibility: showCheckList true
            // with eSimCompatible false keeps it hidden.
            showCheckListContainer = showCheckList ? eSimCompatible : false;
        } else {
            showCheckListContainer = false;
        }
        long responseFlags = dirtyFlags & 0x180000090L;
        boolean showResponseContainer;
        if (responseFlags != 0L) {
            // true when a response exists or the device is compatible. This value is passed to
            // setGone for the container, so with no response and no compatibility the value is
            // false.
            showResponseContainer = hasResponse ? true : eSimCompatible;
        } else {
            showResponseContainer = false;
        }
        long emailFlags = dirtyFlags & 0x1a0000000L;
        if (emailFlags != 0L) {
            // A missing address is replaced with the email_not_provided string resource, loaded
            // through the label's resources.
            if (!emailNotNullOrEmpty) {
                email = labelOne.getResources().getString(AppStrings.email_not_provided);
            }
        } else {
            // When the SIM info was not re-evaluated, email is null, but the label update that
            // would use it is skipped in that case as well.
            email = null;
        }
        // Refreshes responseMissing from the current response LiveData on E2E-compatible passes.
        // It falls back to the response captured earlier when no view model is set.
        if ((dirtyFlags & 0x100000000000L) != 0L) {
            LiveData<ESimRegistrationResponse.ESimResponse> liveData = viewModel != null ? viewModel.getRegistrationResponse() : viewModelRegistrationResponse;
            updateLiveDataRegistration(7, liveData);
            responseMissing = (liveData != null ? liveData.getValue() : response) == null;
        }
        boolean compatibleMessageNotEmpty;
        // The compatible message is read for its emptiness only when compatible. The same null
        // rule applies: null gives true and "" gives false.
        if ((dirtyFlags & 0x10000000000L) != 0L) {
            LiveData<String> liveData = viewModel != null ? viewModel.getApiMessage() : viewModelCompatibleMessage;
            updateLiveDataRegistration(10, liveData);
            if (liveData != null) {
                compatibleMessage = liveData.getValue();
            }
            compatibleMessageNotEmpty = !(compatibleMessage != null ? compatibleMessage.isEmpty() : false);
        } else {
            compatibleMessageNotEmpty = false;
        }
        boolean compatibleTitleNotEmpty;
        // The error code is read for its emptiness only when compatible. A null code counts as
        // non-empty, so the title can be shown with no text.
        if ((dirtyFlags & 0x400000000000L) != 0L) {
            LiveData<String> liveData = viewModel != null ? viewModel.getErrorCode() : viewModelCompatibleTitle;
            updateLiveDataRegistration(23, liveData);
            if (liveData != null) {
                compatibleTitle = liveData.getValue();
            }
            compatibleTitleNotEmpty = !(compatibleTitle != null ? compatibleTitle.isEmpty() : false);
        } else {
            compatibleTitleNotEmpty = false;
        }
        long compatibleMessageFlags = dirtyFlags & 0x180000410L;
        boolean showCompatibleMessage;
        if (compatibleMessageFlags != 0L) {
            // The message is shown only when compatible and non-empty. For example, compatible
            // with "" hides it, and incompatible hides it whatever the text.
            showCompatibleMessage = !eSimCompatible ? false : compatibleMessageNotEmpty;
        } else {
            showCompatibleMessage = false;
        }
        long noResponseFlags = dirtyFlags & 0x1a0000090L;
        boolean showCompatibleWithoutResponse;
        if (noResponseFlags != 0L) {
            // Shows the compatible-without-response view only when E2E, compatible and no response
            // all hold together.
            showCompatibleWithoutResponse = compatibleE2E ? responseMissing : false;
        } else {
            showCompatibleWithoutResponse = false;
        }
        long compatibleTitleFlags = dirtyFlags & 0x180800010L;
        // Nested condition: false unless the title inputs changed, and then it equals
        // eSimCompatible and the title's non-empty result.
        boolean showCompatibleTitle = compatibleTitleFlags != 0L ? eSimCompatible ? compatibleTitleNotEmpty : false : false;
        // The continue listener is attached to both the primary button and the close button. The
        // primary-action listener goes on the secondary button, and the email action goes on the
        // caption. With a null view model these receive null listeners.
        if ((dirtyFlags & 0x180000000L) != 0L) {
            ViewBindingAdapters.setOnClick(this.primaryButton, continueListener);
            ViewBindingAdapters.setOnClick(this.secondaryButton, primaryActionListener);
            ViewBindingAdapters.setOnClick(this.closeButton, continueListener);
            ViewBindingAdapters.setOnClick(this.caption, emailActionListener);
            ViewBindingAdapters.bindEmailInput(this.inputField, viewModel);
            TextViewBindingAdapter.setText(this.badgeText, descriptionText);
        }
        if ((dirtyFlags & 0x180000001L) != 0L) {
            // The primary button's visibility follows getShowRetry, through the showContinueButton
            // local.
            ViewBindingAdapters.setVisible(this.primaryButton, showContinueButton);
        }
        if ((dirtyFlags & 0x180040000L) != 0L) {
            this.secondaryButton.setEnabled(primaryButtonEnabled);
        }
        if ((dirtyFlags & 0x184000000L) != 0L) {
            TextViewBindingAdapter.setText(this.secondaryButton, primaryButtonText);
            ViewBindingAdapters.setVisible(this.secondaryButton, primaryButtonTextNotEmpty);
        }
        if ((dirtyFlags & 0x190000000L) != 0L) {
            // One request-loading value drives both the secondary button's content state and the
            // loading bar, so the two switch together.
            ViewBindingAdapters.setContentState(this.secondaryButton, primaryButtonState);
            ViewBindingAdapters.setProgressState(this.loadingBar, primaryButtonState);
        }
        if ((dirtyFlags & 0x180080000L) != 0L) {
            ViewBindingAdapters.setContentState(this.actionRow, contentState);
            ViewBindingAdapters.setContentState(this.mboundView3, contentState);
            ViewBindingAdapters.setProgressState(this.mboundView5, contentState);
            ViewBindingAdapters.setContentState(this.mboundView6, contentState);
        }
        // Covers slot 29, the view model and invalidation: the icons, email container visibility,
        // email text and its colour are applied as a group.
        if (emailFlags != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.bottomIcon, simIconDrawable);
            ImageViewBindingAdapter.setImageDrawable(this.trailingIcon, simStatusIconDrawable);
            ViewBindingAdapters.setVisible(this.mboundView30, noRegistrationResponse);
            TextViewBindingAdapter.setText(this.labelOne, email);
            this.labelOne.setTextColor(emailTextColor);
        }
        if ((dirtyFlags & 0x180000100L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView11, simDescription);
        }
        if ((dirtyFlags & 0x180000080L) != 0L) {
            // hasResponse switches between the pre-registration views (mboundView7, mboundView12)
            // and the response views (mboundView22, bodyLayout).
            ViewBindingAdapters.setGone(this.mboundView12, hasResponse);
            ViewBindingAdapters.setVisible(this.mboundView22, hasResponse);
            ViewBindingAdapter.setBackground(this.mboundView6, scrollBackground);
            ViewBindingAdapters.setGone(this.mboundView7, hasResponse);
            // The header layout shows when no response exists, while the body layout shows when
            // one does, so exactly one of the two is visible after a slot 7 update.
            ViewBindingAdapters.setVisible(this.headerLayout, responseMissing);
            ViewBindingAdapters.setVisible(this.bodyLayout, hasResponse);
        }
        if (noResponseFlags != 0L) {
            // Driven by the compatible-E2E-without-response flag, and updated whenever slot 4, 7
            // or 29 is in play.
            ViewBindingAdapters.setVisible(this.mboundView15, showCompatibleWithoutResponse);
        }
        if (responseFlags != 0L) {
            // setGone receives the response-or-compatible result, so this container's state is
            // tied to that value rather than to hasResponse alone.
            ViewBindingAdapters.setGone(this.mboundView17, showResponseContainer);
        }
        if ((dirtyFlags & 0x180000010L) != 0L) {
            // The criteria details go together into four views: the icon resource, the optional
            // title, styled subtitle text and the device criteria list.
            ViewBindingAdapters.setImageResource(this.mboundView18, icon);
            ViewBindingAdapters.setOptionalText(this.mboundView19, eSimCompatibleStatusTitle);
            ViewBindingAdapters.setStyledText(this.mboundView20, eSimCompatibleStatusDetailSubtitle);
            ViewBindingAdapters.setCriteria(this.mboundView21, deviceCriteria);
        }
        if ((dirtyFlags & 0x1c0000000L) != 0L) {
            // The status panel background follows slot 30, and it can change without any other
            // status field changing.
            ViewBindingAdapter.setBackground(this.mboundView22, statusBackground);
        }
        if ((dirtyFlags & 0x180200080L) != 0L) {
            // setVisibleOrInvisible is used here, so the payment-failure icon keeps its layout
            // space when hidden.
            ViewBindingAdapters.setVisibleOrInvisible(this.mboundView23, showPaymentFailedIcon);
        }
        if ((dirtyFlags & 0x180100000L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView24, registrationStatusText);
        }
        if ((dirtyFlags & 0x182000000L) != 0L) {
            ViewBindingAdapters.setVisible(this.mboundView25, hasPendingStatus);
        }
        if ((dirtyFlags & 0x180000020L) != 0L) {
            ViewBindingAdapters.setOptionalText(this.mboundView26, statusText);
        }
        if ((dirtyFlags & 0x180020000L) != 0L) {
            ViewBindingAdapters.setOptionalText(this.mboundView27, statusDetailText);
        }
        if ((dirtyFlags & 0x180800000L) != 0L) {
            // The title text follows slot 23, while its visibility is computed separately from
            // compatibility. A text change with no visibility change touches only the text.
            TextViewBindingAdapter.setText(this.mboundView28, compatibleTitle);
        }
        if (compatibleTitleFlags != 0L) {
            ViewBindingAdapters.setVisible(this.mboundView28, showCompatibleTitle);
        }
        if ((dirtyFlags & 0x180000400L) != 0L) {
            // The message text follows slot 10, and its visibility is set in the next step from
            // the compatibility and emptiness results.
            TextViewBindingAdapter.setText(this.mboundView29, compatibleMessage);
        }
        if (compatibleMessageFlags != 0L) {
            ViewBindingAdapters.setVisible(this.mboundView29, showCompatibleMessage);
        }
        if ((dirtyFlags & 0x181000000L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView3, headerTitle);
        }
        if ((dirtyFlags & 0x180010000L) != 0L) {
            ViewBindingAdapter.setBackground(this.mboundView30, emailContainerBackground);
        }
        if ((dirtyFlags & 0x180004000L) != 0L) {
            ViewBindingAdapters.setProgressState(this.mboundView34, emailActionState);
            // The email action state drives both its progress bar and the caption's label state
            // from the same integer.
            ViewBindingAdapters.setLabelState(this.caption, emailActionState);
        }
        if ((dirtyFlags & 0x180008000L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView35, listTitle);
        }
        if (checkListFlags != 0L) {
            ViewBindingAdapters.setVisible(this.mboundView36, showCheckListContainer);
        }
        if ((dirtyFlags & 0x180000800L) != 0L) {
            // The check-list items go to the list adapter via setItems; a null list is passed
            // through as is.
            ViewBindingAdapters.setItems(this.mboundView37, checkListItems);
        }
        if ((dirtyFlags & 0x180001000L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView9, simTitle);
        }
        if ((dirtyFlags & 0x180400000L) != 0L) {
            // Editing mode swaps the read-only label for the input field and disables caption
            // clicks while the input is active.
            this.caption.setClickable(notEditingEmail);
            ViewBindingAdapters.setVisible(this.labelOne, notEditingEmail);
            ViewBindingAdapters.setVisible(this.inputField, editingEmail);
        }
        if ((dirtyFlags & 0x180002000L) != 0L) {
            TextViewBindingAdapter.setText(this.caption, emailActionText);
        }
        if ((dirtyFlags & 0x180000008L) != 0L) {
            ViewBindingAdapters.setSpannableText(this.labelFive, noteSpannable);
        }
        if ((dirtyFlags & 0x188000000L) != 0L) {
            // Writes the view model's email into the field. Because setText skips identical
            // content, echoes of the user's own typing leave the cursor in place.
            TextViewBindingAdapter.setText(this.inputField, emailInputValue);
        }
        if ((dirtyFlags & 0x180000004L) != 0L) {
            // The input's text colour is an int from getEmailTextColor, and a null value becomes 0
            // through safeUnbox.
            this.inputField.setTextColor(emailInputTextColor);
        }
        if ((dirtyFlags & 0x100000000L) != 0L) {
            // Bit 32 is set only by invalidateAll, so the watcher that feeds the inverse listener
            // is attached on full passes, starting with the constructor's first pass.
            TextViewBindingAdapter.setTextWatcher(this.inputField, null, null, null, emailInputandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x180000002L) != 0L) {
            TextViewBindingAdapter.setText(this.hintText, subtitleText);
        }
        if ((dirtyFlags & 0x180000040L) != 0L) {
            TextViewBindingAdapter.setText(this.unitText, titleText);
        }
    }

    /**
     * Holds a view model and forwards clicks to onPrimaryActionClicked. setValue returns null for
     * a null view model, so no listener is attached. The instance is cached in the binding and
     * re-pointed on each listener pass.
     */
    public static class PrimaryActionListener implements View.OnClickListener {
        private ESimViewModel value;

        public PrimaryActionListener setValue(ESimViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onPrimaryActionClicked(arg0);
        }
    }
    /**
     * Forwards clicks to onContinueClicked. The same instance serves both the primary button and
     * the close button, and setValue returns null when given a null view model.
     */
    public static class SecondaryActionListener implements View.OnClickListener {
        private ESimViewModel value;

        public SecondaryActionListener setValue(ESimViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onContinueClicked(arg0);
        }
    }
    /**
     * Forwards caption clicks to onEmailActionClicked. Like the other two, it returns itself from
     * setValue only for a non-null view model, and it is reused across passes.
     */
    public static class TertiaryActionListener implements View.OnClickListener {
        private ESimViewModel value;

        public TertiaryActionListener setValue(ESimViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onEmailActionClicked(arg0);
        }
    }
}
