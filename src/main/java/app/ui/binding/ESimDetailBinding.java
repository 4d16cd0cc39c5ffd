/*
 * Binds an eSim progress screen to ESimProgressViewModel. The view model arrives through
 * setViewModel or setVariable, and its 22 LiveData values are observed in numbered slots. A change
 * in any of them only sets a bit in mDirtyFlags. executeBindings later takes and clears those bits
 * under the object lock, re-reads only the LiveData whose bits are set, and derives visibility
 * flags, texts, a drawable and a color from them. It pushes the results into the views through
 * ViewBindingAdapters and the data binding adapters. Five small listener classes forward clicks to
 * view model methods; they are cached and rebound whenever the view model changes.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.binding.adapters.ViewBindingAdapters;
import html.HtmlBindingAdapter;
import app.resources2.AppDrawables;
import app.resources2.ColorRes;
import app.resources2.ResourceIds;
import esim.progress.ESimProgressViewModel;
import my.com.selmezo.hotlink.model.ESimCheckList;
import my.com.selmezo.hotlink.model.ESimCriteriaStatus;
import my.com.selmezo.hotlink.model.ESimRegistrationResponse;

public class ESimDetailBinding extends ScreenBinding {

    /**
     * This layout has no included layouts, so mapBindings receives null for its include table.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the layout ids of views that this class touches only through the base class to their
     * slot in the bindings array. The super call reads these slots by number: headerImage goes to
     * slot 35 and is cast there to ImageView.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.headerImage, 35);
        sViewsWithIds.put(ResourceIds.titleLabel, 36);
        sViewsWithIds.put(ResourceIds.messageLabel, 37);
        sViewsWithIds.put(ResourceIds.captionLabel, 38);
        sViewsWithIds.put(ResourceIds.dividerLine, 39);
        sViewsWithIds.put(ResourceIds.logoImage, 40);
        sViewsWithIds.put(ResourceIds.footerLabel, 41);
    }

    /**
     * The views below are held only by this class and changed only in executeBindings. The
     * constructor takes each one from a fixed slot of the bindings array.
     */
    private final ImageView statusIcon;
    private final TextView titleView;
    private final TextView subtitleView;
    private final TextView descriptionView;
    private final ProgressBar progressBar;
    private final TextView statusTextView;
    private final View dividerView;
    private final TextView leftLabel;
    private final TextView rightLabel;
    private final View separatorView;
    private final TextView criteriaTitleView;
    private final TextView criteriaSubtitleView;
    private final LinearLayout criteriaContainer;
    private final TextView summaryView;
    private final RecyclerView criteriaList;
    private final ProgressBar loadingIndicator;
    private final LinearLayout warningContainer;
    private final ImageView warningIcon;
    private final TextView warningTitleView;
    private final TextView warningMessageView;
    private final RecyclerView deviceCheckList;
    private final LinearLayout actionContainer;
    private final ConstraintLayout noticeLayout;
    private final ConstraintLayout rootLayout;

    /**
     * Each listener is created the first time a pass runs with a view model, then reused. A later
     * view model only rebinds the existing instance instead of allocating a new one.
     */
    private PrimaryClickListener mPrimaryClickListener;
    private SecondaryClickListener mSecondaryClickListener;
    private TermsClickListener mTermsClickListener;
    private HelpClickListener mHelpClickListener;
    private DetailsClickListener mDetailsClickListener;

    /**
     * Bits 0 to 21 mark LiveData slots 0 to 21 as changed. 0x400000 marks a replaced view model
     * and 0x800000 a full invalidation. Every write happens while holding the lock on this. The
     * constructor's call to invalidateAll replaces the initial all-ones value.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated tree under root and fills a 42-slot array, one entry per
     * bound or id-bearing view. The private constructor then unpacks that array.
     */
    public ESimDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }

    private ESimDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class receives 22 as its count of observable slots, which matches the indices 0
        // to 21 passed to updateLiveDataRegistration. It also receives the views it keeps as its
        // own fields, including slots 35 to 41 taken from sViewsWithIds.
        super(bindingComponent, root, 22,
                  (Button) bindings[32],
                  (Button) bindings[33],
                  (LinearLayout) bindings[31],
                  (CardView) bindings[20],
                  (CardView) bindings[21],
                  (ImageButton) bindings[2],
                  (ImageView) bindings[40],
                  (ImageView) bindings[35],
                  (ConstraintLayout) bindings[1],
                  (ConstraintLayout) bindings[3],
                  (TextView) bindings[38],
                  (TextView) bindings[18],
                  (TextView) bindings[37],
                  (TextView) bindings[41],
                  (TextView) bindings[30],
                  (TextView) bindings[17],
                  (TextView) bindings[36],
                  (View) bindings[39]);

        // mapBindings locates these views by the tags set in the layout. Clearing each tag once
        // the view is held leaves the tag free for other code.
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.buttonRow.setTag(null);
        this.firstCard.setTag(null);
        this.secondCard.setTag(null);
        this.closeButton.setTag(null);
        // Slot 0 holds the screen's root layout, which is stored only to clear its tag.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.statusIcon = (ImageView) bindings[10];
        this.statusIcon.setTag(null);
        this.titleView = (TextView) bindings[11];
        this.titleView.setTag(null);
        this.subtitleView = (TextView) bindings[12];
        this.subtitleView.setTag(null);
        this.descriptionView = (TextView) bindings[13];
        this.descriptionView.setTag(null);
        this.progressBar = (ProgressBar) bindings[14];
        this.progressBar.setTag(null);
        this.statusTextView = (TextView) bindings[15];
        this.statusTextView.setTag(null);
        this.dividerView = (View) bindings[16];
        this.dividerView.setTag(null);
        this.noticeLayout = (ConstraintLayout) bindings[19];
        this.noticeLayout.setTag(null);
        this.leftLabel = (TextView) bindings[22];
        this.leftLabel.setTag(null);
        this.rightLabel = (TextView) bindings[23];
        this.rightLabel.setTag(null);
        this.separatorView = (View) bindings[24];
        this.separatorView.setTag(null);
        this.criteriaTitleView = (TextView) bindings[25];
        this.criteriaTitleView.setTag(null);
        this.criteriaSubtitleView = (TextView) bindings[26];
        this.criteriaSubtitleView.setTag(null);
        this.criteriaContainer = (LinearLayout) bindings[27];
        this.criteriaContainer.setTag(null);
        this.summaryView = (TextView) bindings[28];
        this.summaryView.setTag(null);
        this.criteriaList = (RecyclerView) bindings[29];
        this.criteriaList.setTag(null);
        this.loadingIndicator = (ProgressBar) bindings[34];
        this.loadingIndicator.setTag(null);
        this.warningContainer = (LinearLayout) bindings[4];
        this.warningContainer.setTag(null);
        this.warningIcon = (ImageView) bindings[5];
        this.warningIcon.setTag(null);
        this.warningTitleView = (TextView) bindings[6];
        this.warningTitleView.setTag(null);
        this.warningMessageView = (TextView) bindings[7];
        this.warningMessageView.setTag(null);
        this.deviceCheckList = (RecyclerView) bindings[8];
        this.deviceCheckList.setTag(null);
        this.actionContainer = (LinearLayout) bindings[9];
        this.actionContainer.setTag(null);
        this.contentLayout.setTag(null);
        this.headerLayout.setTag(null);
        this.subtitleText.setTag(null);
        this.detailText3.setTag(null);
        this.detailText4.setTag(null);

        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);

        // Sets the full-invalidation bit, so the first pass reads every LiveData and sets every
        // view.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including the one left by the constructor's invalidateAll, means a binding
        // pass still has work to do.
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is a plain assignment rather than an OR. Every mask in executeBindings includes
            // 0x800000, so this single bit already selects every read and every view update, and
            // other pending bits add nothing.
            mDirtyFlags = 0x800000L;
        }
        // Schedules a binding pass rather than running executeBindings here, so several changes
        // before that pass share one run.
        requestRebind();
    }

    @SuppressWarnings("unchecked")
    @Override
    protected boolean onFieldChange(int localFieldIndex, Object observable, int changeId) {
        // Each index is the slot passed to updateLiveDataRegistration in executeBindings, and its
        // handler sets bit 1 << index. For example, slot 19, the retry-attempts LiveData, sets
        // 0x80000. Returning true asks the base class for a rebind; an unknown index returns false
        // and marks nothing.
        switch (localFieldIndex) {
            case 0:
                return onChangePrimaryEnabled((MutableLiveData<Boolean>) observable, changeId);
            case 1:
                return onChangePendingRequest((MutableLiveData<Spannable>) observable, changeId);
            case 2:
                return onChangeDeviceStatus((MutableLiveData<ESimCriteriaStatus>) observable, changeId);
            case 3:
                return onChangeSubtitle((MutableLiveData<String>) observable, changeId);
            case 4:
                return onChangeTitle((MutableLiveData<String>) observable, changeId);
            case 5:
                return onChangeRegistrationResponse((MutableLiveData<ESimRegistrationResponse.ESimResponse>) observable, changeId);
            case 6:
                return onChangeCriteriaVisible((MutableLiveData<Boolean>) observable, changeId);
            case 7:
                return onChangeCriteriaSubtitle((MutableLiveData<String>) observable, changeId);
            case 8:
                return onChangeSecondaryText((MutableLiveData<String>) observable, changeId);
            case 9:
                return onChangeFooterText((MutableLiveData<String>) observable, changeId);
            case 10:
                return onChangeDescription((MutableLiveData<String>) observable, changeId);
            case 11:
                return onChangeSecondaryEnabled((MutableLiveData<Boolean>) observable, changeId);
            case 12:
                return onChangeHeaderText((MutableLiveData<Boolean>) observable, changeId);
            case 13:
                return onChangeWarningVisible((MutableLiveData<String>) observable, changeId);
            case 14:
                return onChangeCriteriaTitle((MutableLiveData<Boolean>) observable, changeId);
            case 15:
                return onChangeCriteriaList((MutableLiveData<List>) observable, changeId);
            case 16:
                return onChangeNoticeVisible((MutableLiveData<String>) observable, changeId);
            case 17:
                return onChangeStatusText((MutableLiveData<String>) observable, changeId);
            case 18:
                return onChangeSecondaryLabel((MutableLiveData<String>) observable, changeId);
            case 19:
                return onChangeTint((MutableLiveData<Integer>) observable, changeId);
            case 20:
                return onChangeBackground((MutableLiveData<Boolean>) observable, changeId);
            case 21:
                return onChangeNoticeEnabled((MutableLiveData<Boolean>) observable, changeId);
            default:
                return false;
        }
    }

    /**
     * Slot 0, read from getShowRetry, sets 0x1. LiveData changes are reported with id 0, so any
     * other id is ignored and returns false without marking a bit.
     */
    private boolean onChangePrimaryEnabled(MutableLiveData<Boolean> data, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    /**
     * Slot 1, read from getPendingRequest, sets 0x2. That bit drives the spannable text of
     * detailText3.
     */
    private boolean onChangePendingRequest(MutableLiveData<Spannable> data, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }

    /**
     * Slot 19, read from getRetryAttempts, sets 0x80000. That bit re-evaluates the visibility of
     * secondaryButton and loadingIndicator from the same count.
     */
    private boolean onChangeTint(MutableLiveData<Integer> data, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x8_0000L;
        }
        return true;
    }

    /**
     * Slot 2, read from getErrorEvent, sets 0x4. That bit re-reads the criteria status for the
     * warning area. Because 0xc04024 includes 0x4, it also enters the response block, which
     * decides warningContainer.
     */
    private boolean onChangeDeviceStatus(MutableLiveData<ESimCriteriaStatus> data, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
    }

    /**
     * Slot 3, read from getToolbarTitle, sets 0x8. That bit updates the text of summaryView.
     */
    private boolean onChangeSubtitle(MutableLiveData<String> data, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        return true;
    }

    /**
     * Slot 4, read from getMessageText, sets 0x10. That bit updates the text and visibility of
     * subtitleView.
     */
    private boolean onChangeTitle(MutableLiveData<String> data, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        return true;
    }

    /**
     * Slot 5, read from getESimResponse, sets 0x20. That bit re-derives hasResponse and
     * paymentFailed, and through them actionContainer, warningContainer and statusIcon.
     */
    private boolean onChangeRegistrationResponse(MutableLiveData<ESimRegistrationResponse.ESimResponse> data, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        return true;
    }

    /**
     * Slot 6, read from getShowDownloadReady, sets 0x40. That bit drives the visibility of
     * criteriaContainer.
     */
    private boolean onChangeCriteriaVisible(MutableLiveData<Boolean> data, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        return true;
    }

    /**
     * Slot 7, read from getSubtitleText, sets 0x80. That bit updates criteriaSubtitleView.
     */
    private boolean onChangeCriteriaSubtitle(MutableLiveData<String> data, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        return true;
    }

    /**
     * Slot 8, read from getRatePlanText, sets 0x100. That bit updates the base-class view
     * subtitleText.
     */
    private boolean onChangeSecondaryText(MutableLiveData<String> data, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        return true;
    }

    /**
     * Slot 9, read from getESimRegId, sets 0x200. That bit updates detailText4.
     */
    private boolean onChangeFooterText(MutableLiveData<String> data, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        return true;
    }

    /**
     * Slot 10, read from getErrorCodeText, sets 0x400. That bit updates descriptionView.
     */
    private boolean onChangeDescription(MutableLiveData<String> data, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x400L;
        }
        return true;
    }

    /**
     * Slot 11, read from isProgressShowing, sets 0x800. That bit sets the enabled state of
     * secondaryButton.
     */
    private boolean onChangeSecondaryEnabled(MutableLiveData<Boolean> data, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x800L;
        }
        return true;
    }

    /**
     * Slot 12, read from isSuccess, sets 0x1000. That bit toggles the two view groups that follow
     * success and its negation.
     */
    private boolean onChangeHeaderText(MutableLiveData<Boolean> data, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x1000L;
        }
        return true;
    }

    /**
     * Slot 13, read from getTitleText, sets 0x2000. That bit updates titleView.
     */
    private boolean onChangeWarningVisible(MutableLiveData<String> data, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x2000L;
        }
        return true;
    }

    /**
     * Slot 14, read from isLoadingProgress, sets 0x4000. That bit belongs to the 0xc04020 payment
     * mask, so it re-runs the payment-failed branch and the statusIcon update.
     */
    private boolean onChangeCriteriaTitle(MutableLiveData<Boolean> data, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x4000L;
        }
        return true;
    }

    /**
     * Slot 15, read from getQrCode, sets 0x8000. That bit hands the list to the adapter setter for
     * criteriaList.
     */
    private boolean onChangeCriteriaList(MutableLiveData<List> data, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x8000L;
        }
        return true;
    }

    /**
     * Slot 16, read from getHeaderText, sets 0x10000. That bit updates criteriaTitleView.
     */
    private boolean onChangeNoticeVisible(MutableLiveData<String> data, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x1_0000L;
        }
        return true;
    }

    /**
     * Slot 17, read from getTimerText, sets 0x20000. That bit updates statusTextView and the
     * visibility of progressBar.
     */
    private boolean onChangeStatusText(MutableLiveData<String> data, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x2_0000L;
        }
        return true;
    }

    /**
     * Slot 18, read from getButtonText, sets 0x40000. That bit updates the text and visibility of
     * secondaryButton.
     */
    private boolean onChangeSecondaryLabel(MutableLiveData<String> data, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x4_0000L;
        }
        return true;
    }

    /**
     * Slot 20, read from getShowPaymentFailed, sets 0x100000. That bit re-picks the divider color
     * and the action container background.
     */
    private boolean onChangeBackground(MutableLiveData<Boolean> data, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x10_0000L;
        }
        return true;
    }

    /**
     * Slot 21, read from getShowSomethingWrong, sets 0x200000. That bit drives the visibility of
     * noticeLayout.
     */
    private boolean onChangeNoticeEnabled(MutableLiveData<Boolean> data, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x20_0000L;
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Variable id 12 is the only variable this layout accepts. Any other id returns false so
        // the caller knows nothing was set. A value of another type fails at the cast.
        if (12 == variableId) {
            setViewModel((ESimProgressViewModel) value);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable ESimProgressViewModel viewModel) {
        // The view model is stored before its bit is set, so the pass started below sees the new
        // one. Bit 0x400000 is part of every read mask, so each slot is re-read and its
        // registration moves to the new view model's LiveData.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x40_0000L;
        }
        // Tells observers of this binding that variable 12 changed.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are copied and zeroed under the lock. A change that arrives during this pass
        // therefore sets fresh bits and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Read once into a local so the whole pass works with a single view model, even if
        // setViewModel runs meanwhile.
        ESimProgressViewModel localViewModel = viewModel;
        int dividerColor;
        SecondaryClickListener secondaryClickListener;
        DetailsClickListener detailsClickListener;
        TermsClickListener termsClickListener;
        HelpClickListener helpClickListener;
        Spannable pendingRequest;
        String toolbarTitle;
        boolean notSuccess;
        String compatibleSubtitle;
        String compatibleTitle;
        ESimCheckList deviceCriteria;
        boolean downloadReadyVisible;
        String ratePlanText;
        String headerText;
        String buttonText;
        boolean buttonTextVisible;
        boolean paymentFailed;
        boolean retryVisible;
        LiveData errorEventData;
        boolean hasResponse;
        String criteriaSubtitle;
        boolean success;
        boolean somethingWrongVisible;
        PrimaryClickListener primaryClickListener;
        int iconRes;
        boolean secondaryEnabled;
        String titleText;
        List qrCodes;
        ESimCriteriaStatus criteriaStatus;
        String regIdState;
        String errorCodeText;
        String timerText;
        boolean timerVisible;
        int retryAttempts;
        Drawable actionBackground;
        String messageText;

        // 0xffffff covers bits 0 to 23, every bit that is set outside this method. If none is set,
        // the locals take the defaults in the else branch.
        if ((0xffFF_FFL & dirtyFlags) != 0L) {
            // Each read mask is the slot's own bit OR 0xc00000, so a slot is re-read when it
            // changed, on full invalidation, or when the view model was replaced. safeUnbox turns
            // a null Boolean into false.
            if ((dirtyFlags & 0xc00001L) != 0L) {
                LiveData showRetryData = localViewModel != null ? localViewModel.getShowRetry() : null;
                updateLiveDataRegistration(0, showRetryData);
                retryVisible = ViewDataBinding.safeUnbox(showRetryData != null ? (Boolean) showRetryData.getValue() : null);
            } else {
                retryVisible = false;
            }
            if ((dirtyFlags & 0xc00002L) != 0L) {
                LiveData pendingRequestData = localViewModel != null ? localViewModel.getPendingRequest() : null;
                updateLiveDataRegistration(1, pendingRequestData);
                pendingRequest = pendingRequestData != null ? (Spannable) pendingRequestData.getValue() : null;
            } else {
                pendingRequest = null;
            }
            // Listeners are bound only when a view model is present. Without one, all five stay
            // null and setSafeClick receives null below.
            if ((dirtyFlags & 0xc00000L) != 0L && localViewModel != null) {
                primaryClickListener = this.mPrimaryClickListener;
                if (primaryClickListener == null) {
                    primaryClickListener = new PrimaryClickListener();
                    this.mPrimaryClickListener = primaryClickListener;
                }
                // bind returns the listener itself for a non-null view model, so the local and the
                // cached field refer to the same object.
                primaryClickListener = primaryClickListener.bind(localViewModel);
                secondaryClickListener = this.mSecondaryClickListener;
                if (secondaryClickListener == null) {
                    secondaryClickListener = new SecondaryClickListener();
                    this.mSecondaryClickListener = secondaryClickListener;
                }
                secondaryClickListener = secondaryClickListener.bind(localViewModel);
                termsClickListener = this.mTermsClickListener;
                if (termsClickListener == null) {
                    termsClickListener = new TermsClickListener();
                    this.mTermsClickListener = termsClickListener;
                }
                termsClickListener = termsClickListener.bind(localViewModel);
                helpClickListener = this.mHelpClickListener;
                if (helpClickListener == null) {
                    helpClickListener = new HelpClickListener();
                    this.mHelpClickListener = helpClickListener;
                }
                helpClickListener = helpClickListener.bind(localViewModel);
                detailsClickListener = this.mDetailsClickListener;
                if (detailsClickListener == null) {
                    detailsClickListener = new DetailsClickListener();
                    this.mDetailsClickListener = detailsClickListener;
                }
                detailsClickListener = detailsClickListener.bind(localViewModel);
            } else {
                primaryClickListener = null;
                secondaryClickListener = null;
                termsClickListener = null;
                helpClickListener = null;
                detailsClickListener = null;
            }
            // The slot 2 value is the ESimCriteriaStatus shown in the warning area. errorEventData
            // is kept so the compatibility check after this block can fall back on it.
            if ((dirtyFlags & 0xc00004L) != 0L) {
                errorEventData = localViewModel != null ? localViewModel.getErrorEvent() : null;
                updateLiveDataRegistration(2, errorEventData);
                criteriaStatus = errorEventData != null ? (ESimCriteriaStatus) errorEventData.getValue() : null;
            } else {
                errorEventData = null;
                criteriaStatus = null;
            }
            // This extraction runs on every pass through the block, but its results are applied
            // only under the 0xc00004 mask. With no status, the icon id is 0 and the texts and
            // criteria are null.
            if (criteriaStatus != null) {
                compatibleSubtitle = criteriaStatus.getESimCompatibleStatusDetailSubtitle();
                compatibleTitle = criteriaStatus.getESimCompatibleStatusTitle();
                iconRes = criteriaStatus.getIcon();
                deviceCriteria = criteriaStatus.getDeviceCriteria();
            } else {
                compatibleSubtitle = null;
                compatibleTitle = null;
                iconRes = 0;
                deviceCriteria = null;
            }
            if ((dirtyFlags & 0xc00008L) != 0L) {
                LiveData toolbarTitleData = localViewModel != null ? localViewModel.getToolbarTitle() : null;
                updateLiveDataRegistration(3, toolbarTitleData);
                toolbarTitle = toolbarTitleData != null ? (String) toolbarTitleData.getValue() : null;
            } else {
                toolbarTitle = null;
            }
            if ((dirtyFlags & 0xc00010L) != 0L) {
                LiveData messageData = localViewModel != null ? localViewModel.getMessageText() : null;
                updateLiveDataRegistration(4, messageData);
                messageText = messageData != null ? (String) messageData.getValue() : null;
            } else {
                messageText = null;
            }
            // Entered when the criteria status (0x4), the response (0x20) or the loading flag
            // (0x4000) changed, or a forcing bit is set. Two results come from one read of the
            // response, each under its own narrower mask.
            if ((0xc04024L & dirtyFlags) != 0L) {
                LiveData responseData = localViewModel != null ? localViewModel.getESimResponse() : null;
                updateLiveDataRegistration(5, responseData);
                ESimRegistrationResponse.ESimResponse response = responseData != null
                        ? (ESimRegistrationResponse.ESimResponse) responseData.getValue() : null;
                // hasResponse depends on slots 2 and 5. The derived bit it sets, 0x8000000 for a
                // response and 0x4000000 for none, chooses which follow-up runs after this block.
                long responseMask = dirtyFlags & 0xc00024L;
                if (responseMask != 0L) {
                    hasResponse = response != null;
                    if (responseMask != 0L) {
                        // Bits above 0xffffff select which conditional expressions are evaluated below
                        if (hasResponse) {
                            dirtyFlags |= 0x800_0000L;
                        } else {
                            dirtyFlags |= 0x400_0000L;
                        }
                    }
                } else {
                    hasResponse = false;
                }
                // paymentFailed depends on slots 5 and 14, and a null response counts as not
                // failed. The derived bit 0x2000000 enables the loading check that decides
                // statusIcon; 0x1000000 marks the not-failed case.
                long paymentMask = dirtyFlags & 0xc04020L;
                if (paymentMask != 0L) {
                    paymentFailed = response != null ? response.isPaymentFailed() : false;
                    if (paymentMask != 0L) {
                        if (paymentFailed) {
                            dirtyFlags |= 0x200_0000L;
                        } else {
                            dirtyFlags |= 0x100_0000L;
                        }
                    }
                } else {
                    paymentFailed = false;
                }
            } else {
                paymentFailed = false;
                hasResponse = false;
            }
            if ((dirtyFlags & 0xc00040L) != 0L) {
                LiveData downloadReadyData = localViewModel != null ? localViewModel.getShowDownloadReady() : null;
                updateLiveDataRegistration(6, downloadReadyData);
                // A null download-ready value unboxes to false before it reaches the visibility
                // adapter for criteriaContainer.
                downloadReadyVisible = ViewDataBinding.safeUnbox(downloadReadyData != null ? (Boolean) downloadReadyData.getValue() : null);
            } else {
                downloadReadyVisible = false;
            }
            if ((dirtyFlags & 0xc00080L) != 0L) {
                LiveData subtitleData = localViewModel != null ? localViewModel.getSubtitleText() : null;
                updateLiveDataRegistration(7, subtitleData);
                criteriaSubtitle = subtitleData != null ? (String) subtitleData.getValue() : null;
            } else {
                criteriaSubtitle = null;
            }
            if ((dirtyFlags & 0xc00100L) != 0L) {
                LiveData ratePlanData = localViewModel != null ? localViewModel.getRatePlanText() : null;
                updateLiveDataRegistration(8, ratePlanData);
                ratePlanText = ratePlanData != null ? (String) ratePlanData.getValue() : null;
            } else {
                ratePlanText = null;
            }
            if ((dirtyFlags & 0xc00200L) != 0L) {
                LiveData regIdStateData = localViewModel != null ? localViewModel.getESimRegId() : null;
                updateLiveDataRegistration(9, regIdStateData);
                regIdState = regIdStateData != null ? (String) regIdStateData.getValue() : null;
            } else {
                regIdState = null;
            }
            if ((dirtyFlags & 0xc00400L) != 0L) {
                LiveData errorCodeData = localViewModel != null ? localViewModel.getErrorCodeText() : null;
                updateLiveDataRegistration(10, errorCodeData);
                errorCodeText = errorCodeData != null ? (String) errorCodeData.getValue() : null;
            } else {
                errorCodeText = null;
            }
            if ((dirtyFlags & 0xc00800L) != 0L) {
                LiveData progressShowingData = localViewModel != null ? localViewModel.isProgressShowing() : null;
                updateLiveDataRegistration(11, progressShowingData);
                // The value read from isProgressShowing becomes secondaryEnabled, so the enabled
                // state of secondaryButton follows that LiveData directly.
                secondaryEnabled = ViewDataBinding.safeUnbox(progressShowingData != null ? (Boolean) progressShowingData.getValue() : null);
            } else {
                secondaryEnabled = false;
            }
            if ((dirtyFlags & 0xc01000L) != 0L) {
                LiveData successData = localViewModel != null ? localViewModel.isSuccess() : null;
                updateLiveDataRegistration(12, successData);
                success = ViewDataBinding.safeUnbox(successData != null ? (Boolean) successData.getValue() : null);
                // notSuccess is the plain negation of success, so a null isSuccess value gives
                // success false and notSuccess true.
                notSuccess = ViewDataBinding.safeUnbox(!success);
            } else {
                success = false;
                notSuccess = false;
            }
            if ((dirtyFlags & 0xc02000L) != 0L) {
                LiveData titleData = localViewModel != null ? localViewModel.getTitleText() : null;
                updateLiveDataRegistration(13, titleData);
                titleText = titleData != null ? (String) titleData.getValue() : null;
            } else {
                titleText = null;
            }
            if ((dirtyFlags & 0xc08000L) != 0L) {
                LiveData qrCodeData = localViewModel != null ? localViewModel.getQrCode() : null;
                updateLiveDataRegistration(15, qrCodeData);
                // Slot 15 is read as a raw List and passed unchanged to setESimStepAdapter.
                qrCodes = qrCodeData != null ? (List) qrCodeData.getValue() : null;
            } else {
                qrCodes = null;
            }
            if ((dirtyFlags & 0xc10000L) != 0L) {
                LiveData headerData = localViewModel != null ? localViewModel.getHeaderText() : null;
                updateLiveDataRegistration(16, headerData);
                headerText = headerData != null ? (String) headerData.getValue() : null;
            } else {
                headerText = null;
            }
            if ((dirtyFlags & 0xc20000L) != 0L) {
                LiveData timerData = localViewModel != null ? localViewModel.getTimerText() : null;
                updateLiveDataRegistration(17, timerData);
                timerText = timerData != null ? (String) timerData.getValue() : null;
                // Only an empty string gives false; both null and non-empty text give true.
                // Traced: null gives true, "" gives false, "abc" gives true.
                timerVisible = !(timerText != null ? timerText.isEmpty() : false);
            } else {
                timerText = null;
                timerVisible = false;
            }
            if ((dirtyFlags & 0xc40000L) != 0L) {
                LiveData buttonTextData = localViewModel != null ? localViewModel.getButtonText() : null;
                updateLiveDataRegistration(18, buttonTextData);
                buttonText = buttonTextData != null ? (String) buttonTextData.getValue() : null;
                // This uses the same rule as the timer text: a null or non-empty button text
                // counts as visible, and only "" gives false.
                buttonTextVisible = !(buttonText != null ? buttonText.isEmpty() : false);
            } else {
                buttonText = null;
                buttonTextVisible = false;
            }
            if ((dirtyFlags & 0xc80000L) != 0L) {
                LiveData retryAttemptsData = localViewModel != null ? localViewModel.getRetryAttempts() : null;
                updateLiveDataRegistration(19, retryAttemptsData);
                // A null count unboxes to 0.
                retryAttempts = ViewDataBinding.safeUnbox(retryAttemptsData != null ? (Integer) retryAttemptsData.getValue() : null);
            } else {
                retryAttempts = 0;
            }
            // 0xd00000 is slot 20's bit 0x100000 plus the two forcing bits. For example,
            // showPaymentFailed true yields activeBackground and activeColor, while false or null
            // yields the inactive pair. Each resource is resolved from the context of the view it
            // will decorate.
            if ((dirtyFlags & 0xd00000L) != 0L) {
                LiveData paymentFailedData = localViewModel != null ? localViewModel.getShowPaymentFailed() : null;
                updateLiveDataRegistration(20, paymentFailedData);
                boolean showPaymentFailed = ViewDataBinding.safeUnbox(paymentFailedData != null ? (Boolean) paymentFailedData.getValue() : null);
                if ((dirtyFlags & 0xd00000L) != 0L) {
                    dirtyFlags |= showPaymentFailed ? 0xa000_0000L : 0x5000_0000L;
                }
                actionBackground = showPaymentFailed
                    ? androidx.appcompat.content.res.AppCompatResources.getDrawable(actionContainer.getContext(), AppDrawables.activeBackground)
                    : androidx.appcompat.content.res.AppCompatResources.getDrawable(actionContainer.getContext(), AppDrawables.inactiveBackground);
                dividerColor = showPaymentFailed
                    ? ViewDataBinding.getColorFromResource(dividerView, ColorRes.activeColor)
                    : ViewDataBinding.getColorFromResource(dividerView, ColorRes.inactiveColor);
            } else {
                dividerColor = 0;
                actionBackground = null;
            }
            if ((dirtyFlags & 0xe00000L) != 0L) {
                LiveData somethingWrongData = localViewModel != null ? localViewModel.getShowSomethingWrong() : null;
                updateLiveDataRegistration(21, somethingWrongData);
                // 0xe00000 is slot 21's bit 0x200000 plus the forcing bits; a null value gives
                // false.
                somethingWrongVisible = ViewDataBinding.safeUnbox(somethingWrongData != null ? (Boolean) somethingWrongData.getValue() : null);
            } else {
                somethingWrongVisible = false;
            }
        } else {
            // With no input bit set, every value falls back to null, false or 0. Each view update
            // below checks a mask that includes an input bit, so none of these defaults is
            // applied.
            secondaryEnabled = false;
            buttonText = null;
            retryAttempts = 0;
            success = false;
            titleText = null;
            actionBackground = null;
            messageText = null;
            detailsClickListener = null;
            helpClickListener = null;
            termsClickListener = null;
            secondaryClickListener = null;
            primaryClickListener = null;
            notSuccess = false;
            buttonTextVisible = false;
            retryVisible = false;
            regIdState = null;
            paymentFailed = false;
            ratePlanText = null;
            qrCodes = null;
            downloadReadyVisible = false;
            criteriaSubtitle = null;
            headerText = null;
            somethingWrongVisible = false;
            errorEventData = null;
            timerText = null;
            timerVisible = false;
            criteriaStatus = null;
            iconRes = 0;
            errorCodeText = null;
            hasResponse = false;
            dividerColor = 0;
            pendingRequest = null;
            toolbarTitle = null;
            compatibleSubtitle = null;
            compatibleTitle = null;
            deviceCriteria = null;
        }

        boolean eSimCompatible;
        // Runs only when the response block found no response. It fetches the error-event LiveData
        // again and re-registers slot 2, keeping the earlier value when no new LiveData is
        // available. A null status counts as not compatible.
        if ((dirtyFlags & 0x400_0000L) != 0L) {
            LiveData criteriaData = localViewModel != null ? localViewModel.getErrorEvent() : errorEventData;
            updateLiveDataRegistration(2, criteriaData);
            if (criteriaData != null) {
                criteriaStatus = (ESimCriteriaStatus) criteriaData.getValue();
            }
            eSimCompatible = criteriaStatus != null ? criteriaStatus.isESimCompatible() : false;
        } else {
            eSimCompatible = false;
        }

        boolean showFailedIcon;
        // Runs only when paymentFailed is true, so slot 14 is registered only on those passes. The
        // flag is the negation of the loading value: a failed payment with loading false or null
        // gives true.
        if ((dirtyFlags & 0x200_0000L) != 0L) {
            LiveData loadingData = localViewModel != null ? localViewModel.isLoadingProgress() : null;
            updateLiveDataRegistration(14, loadingData);
            showFailedIcon = !ViewDataBinding.safeUnbox(loadingData != null ? (Boolean) loadingData.getValue() : null);
        } else {
            showFailedIcon = false;
        }
        long paymentFlags = dirtyFlags & 0xc04020L;
        // Clears the flag whenever the payment inputs were not dirty or the payment did not fail.
        // statusIcon therefore receives true only for a failed payment while loading is not true.
        if (paymentFlags == 0L || !paymentFailed) {
            showFailedIcon = false;
        }
        long responseFlags = dirtyFlags & 0xc00024L;
        boolean warningVisible;
        // A present response gives true outright; without one, the compatibility result decides.
        // Traced: response null with isESimCompatible true gives true, and response null with a
        // null status gives false.
        if (responseFlags != 0L) {
            warningVisible = hasResponse ? true : eSimCompatible;
        } else {
            warningVisible = false;
        }

        // Listener names differ from the views they serve. primaryButton calls onPaymentClick,
        // secondaryButton onCtaClick, firstCard onCallSupportClick, secondCard onHelpClick and
        // closeButton onCloseClick.
        if ((dirtyFlags & 0xc00000L) != 0L) {
            ViewBindingAdapters.setSafeClick(primaryButton, termsClickListener);
            ViewBindingAdapters.setSafeClick(secondaryButton, helpClickListener);
            ViewBindingAdapters.setSafeClick(firstCard, primaryClickListener);
            ViewBindingAdapters.setSafeClick(secondCard, secondaryClickListener);
            ViewBindingAdapters.setSafeClick(closeButton, detailsClickListener);
        }
        if ((dirtyFlags & 0xc00001L) != 0L) {
            // primaryButton visibility follows getShowRetry alone.
            ViewBindingAdapters.setVisibilityFromBool(primaryButton, retryVisible);
        }
        if ((dirtyFlags & 0xc00800L) != 0L) {
            secondaryButton.setEnabled(secondaryEnabled);
        }
        // secondaryButton is also written by the 0xc00800 and 0xc80000 blocks. On a pass where
        // several of these masks match, the retry-count visibility call runs after this one.
        if ((dirtyFlags & 0xc40000L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(secondaryButton, buttonText);
            ViewBindingAdapters.setVisibilityFromBool(secondaryButton, buttonTextVisible);
        }
        // One count drives two views: setVisibilityGoneIfPositive for secondaryButton and
        // setVisibleIfPositive for loadingIndicator.
        if ((dirtyFlags & 0xc80000L) != 0L) {
            ViewBindingAdapters.setVisibilityGoneIfPositive(secondaryButton, retryAttempts);
            ViewBindingAdapters.setVisibleIfPositive(loadingIndicator, retryAttempts);
        }
        // The three labels and contentLayout receive notSuccess, while buttonRow and headerLayout
        // receive success, so the two groups always get opposite values.
        if ((dirtyFlags & 0xc01000L) != 0L) {
            ViewBindingAdapters.setVisibilityFromBool(buttonRow, success);
            ViewBindingAdapters.setVisibilityFromBool(leftLabel, notSuccess);
            ViewBindingAdapters.setVisibilityFromBool(rightLabel, notSuccess);
            ViewBindingAdapters.setVisibilityFromBool(separatorView, notSuccess);
            ViewBindingAdapters.setVisibilityFromBool(contentLayout, notSuccess);
            ViewBindingAdapters.setVisibilityFromBool(headerLayout, success);
        }
        // Gated by paymentFlags rather than a single bit, so statusIcon is refreshed whenever the
        // response, the loading flag or a forcing bit changed.
        if (paymentFlags != 0L) {
            ViewBindingAdapters.setVisibleElseInvisible(statusIcon, showFailedIcon);
        }
        if ((dirtyFlags & 0xc02000L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(titleView, titleText);
        }
        if ((dirtyFlags & 0xc00010L) != 0L) {
            // setTextAndVisibilityString receives the message text, including null, and handles
            // both the text and the visibility of subtitleView.
            ViewBindingAdapters.setTextAndVisibilityString(subtitleView, messageText);
        }
        if ((dirtyFlags & 0xc00400L) != 0L) {
            ViewBindingAdapters.setTextAndVisibilityString(descriptionView, errorCodeText);
        }
        if ((dirtyFlags & 0xc20000L) != 0L) {
            ViewBindingAdapters.setVisibilityFromBool(progressBar, timerVisible);
            ViewBindingAdapters.setTextAndVisibilityString(statusTextView, timerText);
        }
        if ((dirtyFlags & 0xd00000L) != 0L) {
            // The divider gets a ColorDrawable built from dividerColor, and actionContainer gets
            // the drawable chosen earlier. Both are replaced on each change of slot 20.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(dividerView, androidx.databinding.adapters.Converters.convertColorToDrawable(dividerColor));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(actionContainer, actionBackground);
        }
        if ((dirtyFlags & 0xe00000L) != 0L) {
            ViewBindingAdapters.setVisibilityFromBool(noticeLayout, somethingWrongVisible);
        }
        if ((dirtyFlags & 0xc10000L) != 0L) {
            ViewBindingAdapters.setTextAndVisibilityString(criteriaTitleView, headerText);
        }
        if ((dirtyFlags & 0xc00080L) != 0L) {
            ViewBindingAdapters.setTextAndVisibilityString(criteriaSubtitleView, criteriaSubtitle);
        }
        if ((dirtyFlags & 0xc00040L) != 0L) {
            ViewBindingAdapters.setVisibilityFromBool(criteriaContainer, downloadReadyVisible);
        }
        if ((dirtyFlags & 0xc00008L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(summaryView, toolbarTitle);
        }
        if ((dirtyFlags & 0xc08000L) != 0L) {
            ViewBindingAdapters.setESimStepAdapter(criteriaList, qrCodes);
        }
        // The warning container reacts to slots 2 and 5 together, because warningVisible depends
        // on both the response and the criteria status.
        if (responseFlags != 0L) {
            ViewBindingAdapters.setVisibilityGoneIf(warningContainer, warningVisible);
        }
        // All four warning-area views come from the same ESimCriteriaStatus. The subtitle is
        // rendered through the HTML adapter, and the device criteria feed the checklist adapter.
        if ((dirtyFlags & 0xc00004L) != 0L) {
            ViewBindingAdapters.setImageResourceOrHide(warningIcon, iconRes);
            ViewBindingAdapters.setTextAndVisibilityString(warningTitleView, compatibleTitle);
            HtmlBindingAdapter.setHtmlText(warningMessageView, compatibleSubtitle);
            ViewBindingAdapters.setPurchaseChecklist(deviceCheckList, deviceCriteria);
        }
        // actionContainer depends only on slot 5 and the forcing bits, even though hasResponse was
        // computed under a mask that also includes slot 2.
        if ((dirtyFlags & 0xc00020L) != 0L) {
            ViewBindingAdapters.setVisibilityFromBool(actionContainer, hasResponse);
        }
        if ((dirtyFlags & 0xc00100L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(subtitleText, ratePlanText);
        }
        // The Spannable from getPendingRequest is passed as is, keeping any spans it carries.
        if ((dirtyFlags & 0xc00002L) != 0L) {
            ViewBindingAdapters.setSpannableText(detailText3, pendingRequest);
        }
        if ((dirtyFlags & 0xc00200L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(detailText4, regIdState);
        }
    }

    /**
     * Forwards a click to onCallSupportClick of the bound view model; executeBindings attaches it
     * to firstCard.
     */
    public static class PrimaryClickListener implements View.OnClickListener {
        private ESimProgressViewModel viewModel;

        /**
         * Stores the view model and returns itself, or returns null for a null view model so the
         * view gets no listener. onClick uses the stored reference without a check, so a non-null
         * view model must be bound before any click.
         */
        public PrimaryClickListener bind(ESimProgressViewModel viewModel) {
            this.viewModel = viewModel;
            if (viewModel == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(View view) {
            this.viewModel.onCallSupportClick(view);
        }
    }

    /**
     * Forwards a click to onHelpClick; executeBindings attaches it to secondCard. Its bind follows
     * the same null rule as PrimaryClickListener.
     */
    public static class SecondaryClickListener implements View.OnClickListener {
        private ESimProgressViewModel viewModel;

        public SecondaryClickListener bind(ESimProgressViewModel viewModel) {
            this.viewModel = viewModel;
            if (viewModel == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(View view) {
            this.viewModel.onHelpClick(view);
        }
    }

    /**
     * Forwards a click to onPaymentClick; executeBindings attaches it to primaryButton. Its bind
     * follows the same null rule as PrimaryClickListener.
     */
    public static class TermsClickListener implements View.OnClickListener {
        private ESimProgressViewModel viewModel;

        public TermsClickListener bind(ESimProgressViewModel viewModel) {
            this.viewModel = viewModel;
            if (viewModel == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(View view) {
            this.viewModel.onPaymentClick(view);
        }
    }

    /**
     * Forwards a click to onCtaClick; executeBindings attaches it to secondaryButton. Its bind
     * follows the same null rule as PrimaryClickListener.
     */
    public static class HelpClickListener implements View.OnClickListener {
        private ESimProgressViewModel viewModel;

        public HelpClickListener bind(ESimProgressViewModel viewModel) {
            this.viewModel = viewModel;
            if (viewModel == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(View view) {
            this.viewModel.onCtaClick(view);
        }
    }

    /**
     * Forwards a click to onCloseClick; executeBindings attaches it to closeButton. Its bind
     * follows the same null rule as PrimaryClickListener.
     */
    public static class DetailsClickListener implements View.OnClickListener {
        private ESimProgressViewModel viewModel;

        public DetailsClickListener bind(ESimProgressViewModel viewModel) {
            this.viewModel = viewModel;
            if (viewModel == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(View view) {
            this.viewModel.onCloseClick(view);
        }
    }
}
