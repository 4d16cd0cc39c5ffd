/*
 * Binds an eSIM detail view model, set as variable 12, to a registration screen whose views are
 * mostly fields of DetailBinding2, with five more held here. Five LiveData values sit in slots 0
 * to 4, and a change in one sets that slot's bit so executeBindings rebinds only the views fed by
 * it. setViewModel sets 0x20 and invalidateAll sets 0x40, and every section's mask includes both,
 * so either refreshes everything. The two buttons use listener objects from
 * EsimRegistrationBinding that are kept in fields and repointed at the current view model, and the
 * title line is built from two values at once.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import app.binding.adapters.ViewBindingAdapters;
import esim2.ESimDetailViewModel;
import my.com.selmezo.hotlink.model.ESimRegistrationResponse;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binding of fragment_sim_replacement_alternative: maps its tagged views into the fields of DetailBinding2 and binds
 * the view model as the eSIM installation alternative's binding (EsimRegistrationBinding) does: the FAQ link line,
 * the registration's id and number, its date, the progress and the two buttons.
 */
public class FragmentSimReplacementAlternativeBinding extends DetailBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // 0x1 progress, 0x2 FAQ url, 0x4 registration, 0x8 created date, 0x10 FAQ text (the local field ids 0 to 4),
    // 0x20 a variable change, 0x40 a full rebind
    private long mDirtyFlags = -1L;
    /**
     * Views at tag indexes 22 to 26, which the superclass does not declare, so they are kept here.
     */
    private final TextView titleView;
    private final TextView eSimRegIdView;
    private final TextView msisdnView;
    private final TextView createdDateView;
    private final ProgressBar progressBar;
    /**
     * Created on first use and reused; each rebind only repoints them at the current view model.
     */
    private EsimRegistrationBinding.FirstClickListener firstClickListener;
    private EsimRegistrationBinding.SecondClickListener secondClickListener;

    public FragmentSimReplacementAlternativeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 tagged views: 0 the root, 1 to 21 passed to DetailBinding2 and 22 to 26 held in this
        // class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }

    private FragmentSimReplacementAlternativeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of LiveData slots used in executeBindings.
        super(bindingComponent, root, 5
            , (Button) bindings[1]
            , (Button) bindings[2]
            , (View) bindings[3]
            , (View) bindings[4]
            , (CardView) bindings[5]
            , (ImageView) bindings[6]
            , (ImageView) bindings[7]
            , (ImageView) bindings[8]
            , (LinearLayout) bindings[9]
            , (ConstraintLayout) bindings[10]
            , (LinearLayout) bindings[11]
            , (NestedScrollView) bindings[12]
            , (LinearLayout) bindings[13]
            , (FrameLayout) bindings[14]
            , (ConstraintLayout) bindings[15]
            , (ConstraintLayout) bindings[16]
            , (LinearLayout) bindings[17]
            , (LinearLayout) bindings[18]
            , (LinearLayout) bindings[19]
            , (TextView) bindings[20]
            , (TextView) bindings[21]);
        ((View) bindings[0]).setTag(null);
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.topDivider.setTag(null);
        this.bottomDivider.setTag(null);
        this.cardContainer.setTag(null);
        this.imageFirst.setTag(null);
        this.imageSecond.setTag(null);
        this.imageThird.setTag(null);
        this.layoutFirst.setTag(null);
        this.layoutSecond.setTag(null);
        this.layoutThird.setTag(null);
        this.scrollContainer.setTag(null);
        this.layoutFourth.setTag(null);
        this.frameContainer.setTag(null);
        this.layoutFifth.setTag(null);
        this.layoutSixth.setTag(null);
        this.layoutSeventh.setTag(null);
        this.layoutEighth.setTag(null);
        this.layoutNinth.setTag(null);
        this.labelFirst.setTag(null);
        this.labelSecond.setTag(null);
        this.titleView = (TextView) bindings[22];
        this.titleView.setTag(null);
        this.eSimRegIdView = (TextView) bindings[23];
        this.eSimRegIdView.setTag(null);
        this.msisdnView = (TextView) bindings[24];
        this.msisdnView.setTag(null);
        this.createdDateView = (TextView) bindings[25];
        this.createdDateView.setTag(null);
        this.progressBar = (ProgressBar) bindings[26];
        this.progressBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 alone is enough: each section mask includes it, so the next pass re-registers
            // all slots and rebinds every view.
            mDirtyFlags = 0x40L;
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
        if (12 == variableId) {
            setViewModel((ESimDetailViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable ESimDetailViewModel value) {
        this.viewModel = value;
        synchronized (this) {
            // 0x20 is in every mask as well, so a new view model re-registers all five slots and
            // refreshes all views and both click handlers.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field ids are the ids passed to updateLiveDataRegistration in executeBindings.
        if (fieldId == 0 && localFieldId >= 0 && localFieldId <= 4) {
            synchronized (this) {
                // For example, a new created date (slot 3) sets 0x8; of the masks below only 0x68
                // matches, so just the date text is updated.
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ESimDetailViewModel viewModel = this.viewModel;
        int progress = 0;
        String buttonText = null;
        String titleText = null;
        String msisdn = null;
        String esimReg = null;
        String createdDate = null;
        EsimRegistrationBinding.FirstClickListener onContinueClick = null;
        EsimRegistrationBinding.SecondClickListener onCancelClick = null;

        // Masks read as slot bits plus 0x20 and 0x40: 0x61 is slot 0, 0x72 slots 1 and 4, 0x64
        // slot 2, 0x68 slot 3, and 0x60 only a variable change or full rebind.
        if ((dirtyFlags & 0x61L) != 0L) {
            LiveData<Integer> progressLiveData = viewModel != null ? viewModel.getLoadingVisibility() : null;
            updateLiveDataRegistration(0, progressLiveData);
            // safeUnbox turns a null value into 0, so with no view model or no value yet the
            // progress is 0.
            progress = ViewDataBinding.safeUnbox(progressLiveData != null ? progressLiveData.getValue() : null);
        }
        // The title line needs both values, so a change in either slot 1 or slot 4 rereads both
        // and rebuilds it; updating only one would leave it built with a stale half.
        if ((dirtyFlags & 0x72L) != 0L) {
            LiveData<String> buttonTextLiveData = viewModel != null ? viewModel.getSimStatus() : null;
            LiveData<String> titleTextLiveData = viewModel != null ? viewModel.getSimStatusValue() : null;
            updateLiveDataRegistration(1, buttonTextLiveData);
            updateLiveDataRegistration(4, titleTextLiveData);
            buttonText = buttonTextLiveData != null ? buttonTextLiveData.getValue() : null;
            titleText = titleTextLiveData != null ? titleTextLiveData.getValue() : null;
        }
        if ((dirtyFlags & 0x64L) != 0L) {
            LiveData<ESimRegistrationResponse.ESimResponse> eSimStatusLiveData = viewModel != null ? viewModel.getESimResponse() : null;
            updateLiveDataRegistration(2, eSimStatusLiveData);
            ESimRegistrationResponse.ESimResponse eSimStatus = eSimStatusLiveData != null ? eSimStatusLiveData.getValue() : null;
            // With no response both values stay null and the id and number views are given null
            // text.
            if (eSimStatus != null) {
                msisdn = eSimStatus.getMsisdn();
                esimReg = eSimStatus.getESimRegId();
            }
        }
        if ((dirtyFlags & 0x68L) != 0L) {
            LiveData<String> createdDateLiveData = viewModel != null ? viewModel.getCreatedDate() : null;
            updateLiveDataRegistration(3, createdDateLiveData);
            createdDate = createdDateLiveData != null ? createdDateLiveData.getValue() : null;
        }
        // Without a view model the listener locals stay null, so both buttons get null handlers
        // below.
        if ((dirtyFlags & 0x60L) != 0L && viewModel != null) {
            if (firstClickListener == null) {
                firstClickListener = new EsimRegistrationBinding.FirstClickListener();
            }
            onContinueClick = firstClickListener.setViewModel(viewModel);
            if (secondClickListener == null) {
                secondClickListener = new EsimRegistrationBinding.SecondClickListener();
            }
            onCancelClick = secondClickListener.setViewModel(viewModel);
        }

        if ((dirtyFlags & 0x60L) != 0L) {
            ViewBindingAdapters.setSafeClick(this.primaryButton, onContinueClick);
            ViewBindingAdapters.setSafeClick(this.secondaryButton, onCancelClick);
        }
        if ((dirtyFlags & 0x72L) != 0L) {
            // Both strings are read in the same section above, so this always sees a matching
            // pair.
            ViewBindingAdapters.setClickableLinkText(this.titleView, titleText, buttonText, viewModel, false);
        }
        if ((dirtyFlags & 0x64L) != 0L) {
            TextViewBindingAdapter.setText(this.eSimRegIdView, esimReg);
            TextViewBindingAdapter.setText(this.msisdnView, msisdn);
        }
        if ((dirtyFlags & 0x68L) != 0L) {
            // Runs on 0x8, 0x20 or 0x40 only, so progress or status changes never rewrite the
            // date.
            TextViewBindingAdapter.setText(this.createdDateView, createdDate);
        }
        if ((dirtyFlags & 0x61L) != 0L) {
            ViewBindingAdapters.setVisibilityVisibleIfPositive(this.progressBar, progress);
        }
    }
}
