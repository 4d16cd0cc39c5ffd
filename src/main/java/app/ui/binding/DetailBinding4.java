/*
 * Binds a HomeViewModel to a detail layout through the androidx data binding runtime. The
 * constructor maps the inflated views, setViewModel stores the model, and executeBindings copies
 * its values into the views. Eighteen LiveData values are observed in numbered slots. When one
 * changes, onFieldChange routes to an onChange method that sets that slot's bit in mDirtyFlags,
 * and the next executeBindings refreshes only the views whose guard bits are set. Click handling
 * goes through twenty-eight small listener classes that are created once, cached in fields and
 * re-bound to the current model on each rebind; mDirtyFlags is shared state, guarded by the
 * binding's own lock.
 */
package app.ui.binding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.adapters.ViewBindingAdapters;
import app.lanrelix.ui.HomeViewModel;
import app.resources2.ResourceIds;
import app.resources2.ResourceIdsPrimary3;

/**
 * The base class holds the views that carry click handlers or text bindings. This class adds the
 * other bound views, the listener cache and the dirty-bit bookkeeping that decides which views
 * each pass writes.
 */
public class DetailBinding4 extends HomeDetailBindingBase {

    /**
     * No included layouts are mapped, so mapBindings receives null for the include table.
     */
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to array indices for views found by id rather than by binding tag. It is
     * filled once in the static block at the end of the class.
     */
    private static final SparseIntArray sViewsWithIds;

    /**
     * Listener cache: each of these 28 fields starts null and is created on the first pass that
     * has a model. After that it is reused, and bind points it at the current model. Only
     * executeBindings reads or writes these fields.
     */
    @Nullable
    private PlayClickListener playListener;
    @Nullable
    private RetryClickListener retryListener;
    @Nullable
    private ShareClickListener shareListener;
    @Nullable
    private SaveClickListener saveListener;
    @Nullable
    private DeleteClickListener deleteListener;
    @Nullable
    private EditClickListener editListener;
    @Nullable
    private BackClickListener backListener;
    @Nullable
    private CloseClickListener closeListener;
    @Nullable
    private MenuClickListener menuListener;
    @Nullable
    private ReportClickListener reportListener;
    @Nullable
    private ToggleClickListener toggleListener;
    @Nullable
    private ExpandClickListener expandListener;
    @Nullable
    private ShowMoreClickListener showMoreListener;
    @Nullable
    private OpenLinkClickListener openLinkListener;
    @Nullable
    private FollowClickListener followListener;
    @Nullable
    private ConfirmClickListener confirmListener;
    @Nullable
    private CancelClickListener cancelListener;
    @Nullable
    private RefreshClickListener refreshListener;
    @Nullable
    private FilterClickListener filterListener;
    @Nullable
    private SortClickListener sortListener;
    @Nullable
    private ViewCommentsClickListener commentsListener;
    @Nullable
    private ViewMapClickListener mapListener;
    @Nullable
    private CallClickListener callListener;
    @Nullable
    private EmailClickListener emailListener;
    @Nullable
    private RatingClickListener ratingListener;
    @Nullable
    private FavoriteClickListener favoriteListener;
    @Nullable
    private ReplyClickListener replyListener;
    @Nullable
    private ImageClickListener imageListener;
    /**
     * Pending-change bits. Bit n, for n from 0 to 17, marks observed slot n; 0x40000 marks a new
     * view model and 0x80000 a full invalidation. Each block in executeBindings tests its slot bit
     * together with 0xc0000, so a model swap or invalidateAll refreshes everything. For example, a
     * change in slot 5 sets 0x20, and of the view writes only the 0xc0020 block runs.
     */
    private long mDirtyFlags;
    /**
     * Views taken from the mapped array that the base class does not expose. All are final and
     * assigned once in the private constructor.
     */
    private final ConstraintLayout rootLayout;
    private final View loadingOverlay;
    private final View loadingIndicator;
    private final View emptyState;
    private final View errorBanner;
    private final View descriptionRow;
    private final View footerRow;
    private final View actionDivider;
    private final View actionSpacer;
    private final View ratingRow;
    private final ConstraintLayout detailsContainer;
    private final View detailsDivider;
    private final View titleRow;
    private final View subtitleRow;
    private final View dateRow;
    private final View priceRow;
    /**
     * Typed as TextView but bound only to a click handler, EmailClickListener; no text is written
     * to it here.
     */
    private final TextView priceText;
    private final View offlineBanner;
    /**
     * Receives FavoriteClickListener and is passed hasCreditSegmentTitle for visibility, together
     * with statusDivider.
     */
    private final ConstraintLayout statusContainer;
    private final TextView statusText;
    /**
     * Its drawable resource comes from getTitleResId, and is 0 when there is no model.
     */
    private final ImageView statusIcon;
    private final View statusDivider;

    /**
     * Used at inflation time. mapBindings walks root and fills a 58-element array, putting the
     * views listed in sViewsWithIds at their indices 50 to 57 and the tagged views at the
     * remaining indices. The private constructor then picks views out of that array.
     */
    public DetailBinding4(DataBindingComponent dataBindingComponent, View root) {
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 58, sIncludes, sViewsWithIds));
    }

    /**
     * Receives the array from mapBindings and splits it between the base class and the fields of
     * this class.
     */
    private DetailBinding4(DataBindingComponent dataBindingComponent, View root, Object[] objArr) {
        // 18 is the count of observable slots, matching cases 0 to 17 in onFieldChange. Each cast
        // fixes an array index to the view type the base class expects, so a view of another type
        // at that index throws ClassCastException here.
        super(dataBindingComponent, root, 18, (ImageButton) objArr[1], (CardView) objArr[3], (TextView) objArr[53], (TextView) objArr[55], (TextView) objArr[57], (ConstraintLayout) objArr[50], (LinearLayout) objArr[52], (LinearLayout) objArr[54], (LinearLayout) objArr[56], (ProgressBar) objArr[2], (ScrollView) objArr[51], (TextView) objArr[29], (TextView) objArr[30], (TextView) objArr[34], (TextView) objArr[36], (TextView) objArr[11], (TextView) objArr[48], (TextView) objArr[43], (TextView) objArr[9], (TextView) objArr[22], (TextView) objArr[24], (TextView) objArr[15], (TextView) objArr[13], (TextView) objArr[20], (TextView) objArr[47], (TextView) objArr[18], (TextView) objArr[46], (TextView) objArr[49], (TextView) objArr[26], (TextView) objArr[41], (TextView) objArr[4], (TextView) objArr[42], (TextView) objArr[38], (TextView) objArr[17], (TextView) objArr[32], (TextView) objArr[45]);
        // Marks every bit dirty. The invalidateAll call at the end of the constructor then
        // replaces this value with the single bit 0x80000.
        this.mDirtyFlags = -1;
        // Clears the binding tag that mapBindings matched on, now that the reference is held in a
        // field.
        this.confirmButton.setTag(null);
        this.cancelCard.setTag(null);
        // Index 0 is the layout root. The fields assigned from here on are views only this class
        // holds and updates.
        this.rootLayout = (ConstraintLayout) objArr[0];
        this.rootLayout.setTag(null);
        this.loadingOverlay = (View) objArr[10];
        this.loadingOverlay.setTag(null);
        this.loadingIndicator = (View) objArr[12];
        this.loadingIndicator.setTag(null);
        this.emptyState = (View) objArr[14];
        this.emptyState.setTag(null);
        this.errorBanner = (View) objArr[16];
        this.errorBanner.setTag(null);
        this.descriptionRow = (View) objArr[19];
        this.descriptionRow.setTag(null);
        this.footerRow = (View) objArr[21];
        this.footerRow.setTag(null);
        this.actionDivider = (View) objArr[23];
        this.actionDivider.setTag(null);
        this.actionSpacer = (View) objArr[25];
        this.actionSpacer.setTag(null);
        this.ratingRow = (View) objArr[27];
        this.ratingRow.setTag(null);
        this.detailsContainer = (ConstraintLayout) objArr[28];
        this.detailsContainer.setTag(null);
        this.detailsDivider = (View) objArr[31];
        this.detailsDivider.setTag(null);
        this.titleRow = (View) objArr[33];
        this.titleRow.setTag(null);
        this.subtitleRow = (View) objArr[35];
        this.subtitleRow.setTag(null);
        this.dateRow = (View) objArr[37];
        this.dateRow.setTag(null);
        this.priceRow = (View) objArr[39];
        this.priceRow.setTag(null);
        this.priceText = (TextView) objArr[40];
        this.priceText.setTag(null);
        this.offlineBanner = (View) objArr[44];
        this.offlineBanner.setTag(null);
        this.statusContainer = (ConstraintLayout) objArr[5];
        this.statusContainer.setTag(null);
        this.statusText = (TextView) objArr[6];
        this.statusText.setTag(null);
        this.statusIcon = (ImageView) objArr[7];
        this.statusIcon.setTag(null);
        this.statusDivider = (View) objArr[8];
        this.statusDivider.setTag(null);
        this.countBadge.setTag(null);
        this.toggleButton.setTag(null);
        this.labelText.setTag(null);
        this.menuButton.setTag(null);
        this.refreshButton.setTag(null);
        this.backButton.setTag(null);
        this.closeButton.setTag(null);
        this.retryButton.setTag(null);
        this.showMoreButton.setTag(null);
        this.mapButton.setTag(null);
        this.saveButton.setTag(null);
        this.reportButton.setTag(null);
        this.replyButton.setTag(null);
        this.editButton.setTag(null);
        this.followButton.setTag(null);
        this.playButton.setTag(null);
        this.filterButton.setTag(null);
        this.commentsView.setTag(null);
        this.shareButton.setTag(null);
        this.digitalIdView.setTag(null);
        this.ratePlanView.setTag(null);
        this.callButton.setTag(null);
        this.deleteButton.setTag(null);
        this.ratingButton.setTag(null);
        this.sortButton.setTag(null);
        this.openLinkButton.setTag(null);
        // Tags root with this binding so the runtime can find the binding from the view. It runs
        // after every field above is assigned.
        setRootTag(root);
        // Schedules the first executeBindings with 0x80000 set, so every block runs once even
        // before a model is set. With a null model, each view gets its default: a null listener,
        // false, 0 or null text.
        invalidateAll();
    }

    /**
     * The runtime calls this when the LiveData registered in the given slot changes. Slot numbers
     * must match the first argument of each updateLiveDataRegistration call in executeBindings;
     * for example, slot 14 holds the value from getUpgradeEnabled and slot 15 the value from
     * getEligible5g. A true result makes the runtime schedule a rebind.
     */
    protected boolean onFieldChange(int androidDataBindingLibraryRowIndex, Object obj, int androidDataBindingLibraryFieldId) {
        switch (androidDataBindingLibraryRowIndex) {
            case 0:
                return onChangeServiceTypeEnabled((MutableLiveData) obj, androidDataBindingLibraryFieldId);
            case 1:
                return onChangeFiveGEnabled((MutableLiveData) obj, androidDataBindingLibraryFieldId);
            case 2:
                return onChangeLoading((MutableLiveData) obj, androidDataBindingLibraryFieldId);
            case 3:
                return onChangePrepaidActions((MediatorLiveData) obj, androidDataBindingLibraryFieldId);
            case 4:
                return onChangeMyDigitalIdTitle((MutableLiveData) obj, androidDataBindingLibraryFieldId);
            case 5:
                return onChangeGsmAvailable((MutableLiveData) obj, androidDataBindingLibraryFieldId);
            case 6:
                return onChangeRatePlanName2((MutableLiveData) obj, androidDataBindingLibraryFieldId);
            case 7:
                return onChangeFriendzEnabled((MutableLiveData) obj, androidDataBindingLibraryFieldId);
            case 8:
                return onChangeDataLoaded((MutableLiveData) obj, androidDataBindingLibraryFieldId);
            case 9:
                return onChangeActiv10Enabled((MutableLiveData) obj, androidDataBindingLibraryFieldId);
            case 10:
                return onChangePostpaidMode((MutableLiveData) obj, androidDataBindingLibraryFieldId);
            case 11:
                return onChangeESimReplacementEnabled((MutableLiveData) obj, androidDataBindingLibraryFieldId);
            case 12:
                return onChangeLifestyleEnabled((MutableLiveData) obj, androidDataBindingLibraryFieldId);
            case 13:
                return onChangePostpaidActions((MediatorLiveData) obj, androidDataBindingLibraryFieldId);
            case 14:
                return onChangeCancelCardHidden((MutableLiveData) obj, androidDataBindingLibraryFieldId);
            case 15:
                return onChange5GDetailsEnabled((MutableLiveData) obj, androidDataBindingLibraryFieldId);
            case 16:
                return onChangePrepaidEInvoiceEnabled((MutableLiveData) obj, androidDataBindingLibraryFieldId);
            case 17:
                return onChangeMyDigitalIdEnabled((MutableLiveData) obj, androidDataBindingLibraryFieldId);
            // An unknown slot reports no change, so no rebind follows.
            default:
                return false;
        }
    }

    /**
     * This layout binds only variable id 12. Any other id is refused with false, and the model is
     * left as it is.
     */
    public boolean setVariable(int androidDataBindingLibraryVariableId, Object obj) {
        if (12 != androidDataBindingLibraryVariableId) {
            return false;
        }
        // An object for id 12 that is not a HomeViewModel throws ClassCastException at this cast.
        setViewModel((HomeViewModel) obj);
        return true;
    }

    /**
     * Slot 1, the LiveData from getFiveGEnabled. Field id 0 means the value itself changed; that
     * sets 0x2, which reruns the 0xc0002 block to choose the on or off label for labelText. Other
     * field ids return false and schedule nothing.
     */
    private boolean onChangeFiveGEnabled(MutableLiveData liveData, int i) {
        if (i == 0) {
            synchronized (this) {
                // The lock keeps this OR from racing the read-and-clear in executeBindings, so a
                // bit set during a pass survives to the next one.
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 13, from getPostpaidActions. This sets 0x2000, which lies in the 0xc6000 mask:
     * postpaidActions is read again, and the cancelCard visibility is recomputed.
     */
    private boolean onChangePostpaidActions(MediatorLiveData liveData, int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8192;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 10, from getPostpaidMode. 0x400 reruns the 0xc0400 block, which writes the ten views
     * tied to postpaidMode and the two tied to its negation.
     */
    private boolean onChangePostpaidMode(MutableLiveData liveData, int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1024;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 0, from getServiceTypeEnabled. 0x1 drives offlineBanner and retryButton visibility
     * through the 0xc0001 block.
     */
    private boolean onChangeServiceTypeEnabled(MutableLiveData liveData, int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 14, whose LiveData comes from getUpgradeEnabled. Its bit 0x4000 is part of the 0xc6000
     * mask, so a change here re-reads postpaidActions first. The upgrade value is read again only
     * if that result is true.
     */
    private boolean onChangeCancelCardHidden(MutableLiveData liveData, int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 16384L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3, from getPrepaidActions. 0x8 reruns the 0xc0008 block, which decides commentsView
     * visibility.
     */
    private boolean onChangePrepaidActions(MediatorLiveData liveData, int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2, from getLoading, which holds an Integer rather than a Boolean. 0x4 reruns the
     * countBadge visibility call.
     */
    private boolean onChangeLoading(MutableLiveData liveData, int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 4, from getMyDigitalIdTitle. 0x10 rewrites only the text of digitalIdView; its
     * visibility belongs to slot 17.
     */
    private boolean onChangeMyDigitalIdTitle(MutableLiveData liveData, int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 6, from getRatePlanName. 0x40 rewrites the text of ratePlanView.
     */
    private boolean onChangeRatePlanName2(MutableLiveData liveData, int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 64;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 15, from getEligible5g. 0x8000 drives the visibility of detailsContainer,
     * detailsDivider and labelText.
     */
    private boolean onChange5GDetailsEnabled(MutableLiveData liveData, int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 32768;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 7, from getFriendzEnabled. 0x80 drives dateRow and refreshButton visibility.
     */
    private boolean onChangeFriendzEnabled(MutableLiveData liveData, int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 128;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 9, from getActiv10Enabled. 0x200 drives subtitleRow and menuButton visibility.
     */
    private boolean onChangeActiv10Enabled(MutableLiveData liveData, int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 512;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 16, from getPrepaidEInvoiceEnabled. 0x10000 drives errorBanner and reportButton
     * visibility through the 0xd0000 mask.
     */
    private boolean onChangePrepaidEInvoiceEnabled(MutableLiveData liveData, int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 65536;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 11, from getESimReplacementEnabled. 0x800 drives footerRow and editButton visibility.
     */
    private boolean onChangeESimReplacementEnabled(MutableLiveData liveData, int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2048;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 5, from getGsmAvailable. 0x20 drives descriptionRow and playButton visibility.
     */
    private boolean onChangeGsmAvailable(MutableLiveData liveData, int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 32;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 12, from getLifestyleEnabled. 0x1000 drives ratingRow and shareButton visibility.
     */
    private boolean onChangeLifestyleEnabled(MutableLiveData liveData, int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4096;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 17, from getMyDigitalIdEnabled. 0x20000 drives digitalIdView visibility through the
     * 0xe0000 mask.
     */
    private boolean onChangeMyDigitalIdEnabled(MutableLiveData liveData, int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 131072L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 8, from getDataLoaded. 0x100 drives titleRow and sortButton visibility.
     */
    private boolean onChangeDataLoaded(MutableLiveData liveData, int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 256;
            }
            return true;
        }
        return false;
    }

    /**
     * Stores the model in the inherited viewModel field and sets 0x40000. Every block mask in
     * executeBindings includes that bit, so the next pass re-reads every value, re-registers every
     * slot against the new model and re-binds each listener. Passing null clears listeners and
     * resets values to their defaults.
     */
    public void setViewModel(@Nullable HomeViewModel homeViewModel) {
        this.viewModel = homeViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x40000L;
        }
        // Tells observers of this binding that variable 12 changed.
        notifyPropertyChanged(12);
        // Schedules executeBindings rather than running it now. Several calls before it runs
        // collapse into one pass, because their bits accumulate in mDirtyFlags.
        super.requestRebind();
    }

    /**
     * Runs when the rebind scheduled by requestRebind comes due. First, for each set bit, it reads
     * the model value and re-registers the matching LiveData slot. Then it writes only the views
     * whose guard bits are set. Each read goes with an updateLiveDataRegistration call, so the
     * binding keeps observing whatever LiveData the current model returns.
     */
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Takes a snapshot of the bits and clears them under the lock. Changes arriving while
            // views are written set fresh bits and cause another pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Read once into a local so the whole pass works on one model. A concurrent setViewModel
        // sets 0x40000, and that change shows in a later pass.
        HomeViewModel viewModel = this.viewModel;
        MenuClickListener menuClickListener;
        RetryClickListener retryClickListener;
        boolean postpaidActions;
        ExpandClickListener expandClickListener;
        CancelClickListener cancelClickListener;
        PlayClickListener playClickListener;
        RefreshClickListener refreshClickListener;
        ReportClickListener reportClickListener;
        String digitalIdTitle;
        FollowClickListener followClickListener;
        boolean prepaidActions;
        CloseClickListener closeClickListener;
        ShowMoreClickListener showMoreClickListener;
        FilterClickListener filterClickListener;
        SortClickListener sortClickListener;
        ViewCommentsClickListener viewCommentsClickListener;
        CallClickListener callClickListener;
        RatingClickListener ratingClickListener;
        ReplyClickListener replyClickListener;
        String ratePlanName;
        boolean myDigitalIdEnabled;
        OpenLinkClickListener openLinkClickListener;
        EditClickListener editClickListener;
        EmailClickListener emailClickListener;
        FavoriteClickListener favoriteClickListener;
        boolean hasCreditSegmentTitle;
        DeleteClickListener deleteClickListener;
        int statusIconRes;
        ToggleClickListener toggleClickListener;
        String creditSegmentTitle;
        String fiveGLabel;
        ImageClickListener imageClickListener;
        BackClickListener backClickListener;
        ConfirmClickListener confirmClickListener;
        int loadingValue;
        ShareClickListener shareClickListener;
        SaveClickListener saveClickListener;
        ViewMapClickListener viewMapClickListener;
        boolean postpaidMode;
        boolean notPostpaidMode;
        boolean prepaidEInvoiceEnabled;
        boolean gsmAvailable;
        boolean eSimReplacementEnabled;
        boolean lifestyleEnabled;
        boolean fiveGDetailsEnabled;
        boolean dataLoaded;
        boolean activ10Enabled;
        boolean friendzEnabled;
        boolean serviceTypeEnabled;
        // 0xfffff covers slot bits 0 to 17 plus 0x40000 and 0x80000. When none is set, the final
        // else branch supplies defaults and nothing is read from the model.
        if ((dirtyFlags & 0xfffffL) != 0) {
            // Listeners, creditSegmentTitle and the title resource are read only on a new model or
            // a full invalidation. They are not observed, so changes to them reach the views only
            // on one of those two events.
            if ((dirtyFlags & 0xc0000L) != 0) {
                if (viewModel != null) {
                    // Each listener is created on first use and kept in its field. bind then
                    // points that instance at the current model, so later rebinds allocate no new
                    // listener objects. The same pattern repeats for all 28 listeners below.
                    PlayClickListener playClickListener2 = this.playListener;
                    if (playClickListener2 == null) {
                        playClickListener2 = new PlayClickListener();
                        this.playListener = playClickListener2;
                    }
                    playClickListener = playClickListener2.bind(viewModel);
                    RetryClickListener retryClickListener2 = this.retryListener;
                    if (retryClickListener2 == null) {
                        retryClickListener2 = new RetryClickListener();
                        this.retryListener = retryClickListener2;
                    }
                    retryClickListener = retryClickListener2.bind(viewModel);
                    ShareClickListener shareClickListener2 = this.shareListener;
                    if (shareClickListener2 == null) {
                        shareClickListener2 = new ShareClickListener();
                        this.shareListener = shareClickListener2;
                    }
                    shareClickListener = shareClickListener2.bind(viewModel);
                    SaveClickListener saveClickListener2 = this.saveListener;
                    if (saveClickListener2 == null) {
                        saveClickListener2 = new SaveClickListener();
                        this.saveListener = saveClickListener2;
                    }
                    saveClickListener = saveClickListener2.bind(viewModel);
                    DeleteClickListener deleteClickListener2 = this.deleteListener;
                    if (deleteClickListener2 == null) {
                        deleteClickListener2 = new DeleteClickListener();
                        this.deleteListener = deleteClickListener2;
                    }
                    deleteClickListener = deleteClickListener2.bind(viewModel);
                    EditClickListener editClickListener2 = this.editListener;
                    if (editClickListener2 == null) {
                        editClickListener2 = new EditClickListener();
                        this.editListener = editClickListener2;
                    }
                    editClickListener = editClickListener2.bind(viewModel);
                    BackClickListener backClickListener2 = this.backListener;
                    if (backClickListener2 == null) {
                        backClickListener2 = new BackClickListener();
                        this.backListener = backClickListener2;
                    }
                    backClickListener = backClickListener2.bind(viewModel);
                    CloseClickListener closeClickListener2 = this.closeListener;
                    if (closeClickListener2 == null) {
                        closeClickListener2 = new CloseClickListener();
                        this.closeListener = closeClickListener2;
                    }
                    closeClickListener = closeClickListener2.bind(viewModel);
                    MenuClickListener menuClickListener2 = this.menuListener;
                    if (menuClickListener2 == null) {
                        menuClickListener2 = new MenuClickListener();
                        this.menuListener = menuClickListener2;
                    }
                    menuClickListener = menuClickListener2.bind(viewModel);
                    ReportClickListener reportClickListener2 = this.reportListener;
                    if (reportClickListener2 == null) {
                        reportClickListener2 = new ReportClickListener();
                        this.reportListener = reportClickListener2;
                    }
                    reportClickListener = reportClickListener2.bind(viewModel);
                    ToggleClickListener toggleClickListener2 = this.toggleListener;
                    if (toggleClickListener2 == null) {
                        toggleClickListener2 = new ToggleClickListener();
                        this.toggleListener = toggleClickListener2;
                    }
                    toggleClickListener = toggleClickListener2.bind(viewModel);
                    ExpandClickListener expandClickListener2 = this.expandListener;
                    if (expandClickListener2 == null) {
                        expandClickListener2 = new ExpandClickListener();
                        this.expandListener = expandClickListener2;
                    }
                    expandClickListener = expandClickListener2.bind(viewModel);
                    ShowMoreClickListener showMoreClickListener2 = this.showMoreListener;
                    if (showMoreClickListener2 == null) {
                        showMoreClickListener2 = new ShowMoreClickListener();
                        this.showMoreListener = showMoreClickListener2;
                    }
                    showMoreClickListener = showMoreClickListener2.bind(viewModel);
                    OpenLinkClickListener openLinkClickListener2 = this.openLinkListener;
                    if (openLinkClickListener2 == null) {
                        openLinkClickListener2 = new OpenLinkClickListener();
                        this.openLinkListener = openLinkClickListener2;
                    }
                    openLinkClickListener = openLinkClickListener2.bind(viewModel);
                    FollowClickListener followClickListener2 = this.followListener;
                    if (followClickListener2 == null) {
                        followClickListener2 = new FollowClickListener();
                        this.followListener = followClickListener2;
                    }
                    followClickListener = followClickListener2.bind(viewModel);
                    ConfirmClickListener confirmClickListener2 = this.confirmListener;
                    if (confirmClickListener2 == null) {
                        confirmClickListener2 = new ConfirmClickListener();
                        this.confirmListener = confirmClickListener2;
                    }
                    confirmClickListener = confirmClickListener2.bind(viewModel);
                    // A plain getter, not LiveData: its value feeds statusText and, through
                    // hasCreditSegmentTitle, the status container and divider.
                    creditSegmentTitle = viewModel.getCreditSegmentTitle();
                    CancelClickListener cancelClickListener2 = this.cancelListener;
                    if (cancelClickListener2 == null) {
                        cancelClickListener2 = new CancelClickListener();
                        this.cancelListener = cancelClickListener2;
                    }
                    cancelClickListener = cancelClickListener2.bind(viewModel);
                    RefreshClickListener refreshClickListener2 = this.refreshListener;
                    if (refreshClickListener2 == null) {
                        refreshClickListener2 = new RefreshClickListener();
                        this.refreshListener = refreshClickListener2;
                    }
                    refreshClickListener = refreshClickListener2.bind(viewModel);
                    FilterClickListener filterClickListener2 = this.filterListener;
                    if (filterClickListener2 == null) {
                        filterClickListener2 = new FilterClickListener();
                        this.filterListener = filterClickListener2;
                    }
                    filterClickListener = filterClickListener2.bind(viewModel);
                    SortClickListener sortClickListener2 = this.sortListener;
                    if (sortClickListener2 == null) {
                        sortClickListener2 = new SortClickListener();
                        this.sortListener = sortClickListener2;
                    }
                    sortClickListener = sortClickListener2.bind(viewModel);
                    ViewCommentsClickListener viewCommentsClickListener2 = this.commentsListener;
                    if (viewCommentsClickListener2 == null) {
                        viewCommentsClickListener2 = new ViewCommentsClickListener();
                        this.commentsListener = viewCommentsClickListener2;
                    }
                    viewCommentsClickListener = viewCommentsClickListener2.bind(viewModel);
                    ViewMapClickListener viewMapClickListener2 = this.mapListener;
                    if (viewMapClickListener2 == null) {
                        viewMapClickListener2 = new ViewMapClickListener();
                        this.mapListener = viewMapClickListener2;
                    }
                    viewMapClickListener = viewMapClickListener2.bind(viewModel);
                    CallClickListener callClickListener2 = this.callListener;
                    if (callClickListener2 == null) {
                        callClickListener2 = new CallClickListener();
                        this.callListener = callClickListener2;
                    }
                    callClickListener = callClickListener2.bind(viewModel);
                    EmailClickListener emailClickListener2 = this.emailListener;
                    if (emailClickListener2 == null) {
                        emailClickListener2 = new EmailClickListener();
                        this.emailListener = emailClickListener2;
                    }
                    emailClickListener = emailClickListener2.bind(viewModel);
                    RatingClickListener ratingClickListener2 = this.ratingListener;
                    if (ratingClickListener2 == null) {
                        ratingClickListener2 = new RatingClickListener();
                        this.ratingListener = ratingClickListener2;
                    }
                    ratingClickListener = ratingClickListener2.bind(viewModel);
                    FavoriteClickListener favoriteClickListener2 = this.favoriteListener;
                    if (favoriteClickListener2 == null) {
                        favoriteClickListener2 = new FavoriteClickListener();
                        this.favoriteListener = favoriteClickListener2;
                    }
                    favoriteClickListener = favoriteClickListener2.bind(viewModel);
                    // Resource id for statusIcon, passed as is to setDrawableResource.
                    statusIconRes = viewModel.getTitleResId();
                    ReplyClickListener replyClickListener2 = this.replyListener;
                    if (replyClickListener2 == null) {
                        replyClickListener2 = new ReplyClickListener();
                        this.replyListener = replyClickListener2;
                    }
                    replyClickListener = replyClickListener2.bind(viewModel);
                    ImageClickListener imageClickListener2 = this.imageListener;
                    if (imageClickListener2 == null) {
                        imageClickListener2 = new ImageClickListener();
                        this.imageListener = imageClickListener2;
                    }
                    imageClickListener = imageClickListener2.bind(viewModel);
                } else {
                    showMoreClickListener = null;
                    imageClickListener = null;
                    openLinkClickListener = null;
                    toggleClickListener = null;
                    expandClickListener = null;
                    playClickListener = null;
                    retryClickListener = null;
                    shareClickListener = null;
                    saveClickListener = null;
                    deleteClickListener = null;
                    editClickListener = null;
                    backClickListener = null;
                    closeClickListener = null;
                    menuClickListener = null;
                    reportClickListener = null;
                    followClickListener = null;
                    creditSegmentTitle = null;
                    confirmClickListener = null;
                    cancelClickListener = null;
                    refreshClickListener = null;
                    filterClickListener = null;
                    sortClickListener = null;
                    viewCommentsClickListener = null;
                    viewMapClickListener = null;
                    callClickListener = null;
                    emailClickListener = null;
                    ratingClickListener = null;
                    favoriteClickListener = null;
                    replyClickListener = null;
                    statusIconRes = 0;
                }
                // An empty string gives false; any other string, and also null, gives true.
                // Examples: "" makes isEmpty true, so the result is false. "Gold" gives true. null
                // makes the ternary yield false, so the result is true, which means a null model
                // passes true to the status container and divider.
                hasCreditSegmentTitle = !(creditSegmentTitle != null ? creditSegmentTitle.isEmpty() : false);
            } else {
                showMoreClickListener = null;
                imageClickListener = null;
                openLinkClickListener = null;
                toggleClickListener = null;
                expandClickListener = null;
                playClickListener = null;
                retryClickListener = null;
                shareClickListener = null;
                saveClickListener = null;
                deleteClickListener = null;
                editClickListener = null;
                backClickListener = null;
                closeClickListener = null;
                menuClickListener = null;
                reportClickListener = null;
                followClickListener = null;
                creditSegmentTitle = null;
                confirmClickListener = null;
                cancelClickListener = null;
                refreshClickListener = null;
                filterClickListener = null;
                sortClickListener = null;
                viewCommentsClickListener = null;
                viewMapClickListener = null;
                callClickListener = null;
                emailClickListener = null;
                ratingClickListener = null;
                favoriteClickListener = null;
                replyClickListener = null;
                statusIconRes = 0;
                hasCreditSegmentTitle = false;
            }
            // Pattern for each observed value: take the LiveData from the model, then re-register
            // its slot so future changes reach the matching onChange method. Passing null drops
            // the old observer. safeUnbox then turns a null LiveData or null value into false.
            if ((dirtyFlags & 0xc0001L) != 0) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getServiceTypeEnabled();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(0, liveData);
                serviceTypeEnabled = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
            } else {
                serviceTypeEnabled = false;
            }
            long fiveGDirtyFlags = dirtyFlags & 0xc0002L;
            if (fiveGDirtyFlags != 0) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getFiveGEnabled();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(1, liveData);
                boolean fiveGEnabled = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
                if (fiveGDirtyFlags != 0) {
                    dirtyFlags |= fiveGEnabled ? 2097152L : 1048576L;
                }
                Resources resources;
                int labelRes;
                // Uses labelText's own resources, so the string follows that view's configuration.
                // true picks fiveGOnLabel; false or null, unboxed to false, picks fiveGOffLabel.
                if (fiveGEnabled) {
                    resources = this.labelText.getResources();
                    labelRes = ResourceIdsPrimary3.fiveGOnLabel;
                } else {
                    resources = this.labelText.getResources();
                    labelRes = ResourceIdsPrimary3.fiveGOffLabel;
                }
                fiveGLabel = resources.getString(labelRes);
            } else {
                fiveGLabel = null;
            }
            if ((dirtyFlags & 0xc0004L) != 0) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getLoading();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(2, liveData);
                // Unboxed as Integer, so a null value becomes 0. That number goes to
                // setVisibilityVisibleIfPositive for countBadge; for example, 3 stays 3 and null
                // gives 0.
                loadingValue = ViewDataBinding.safeUnbox(liveData != null ? (Integer) liveData.getValue() : null);
            } else {
                loadingValue = 0;
            }
            if ((dirtyFlags & 0xc0008L) != 0) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getPrepaidActions();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(3, liveData);
                prepaidActions = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
            } else {
                prepaidActions = false;
            }
            if ((dirtyFlags & 0xc0010L) != 0) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getMyDigitalIdTitle();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(4, liveData);
                // Strings are not unboxed: a null LiveData or null value passes null on to setText
                // for digitalIdView.
                if (liveData != null) {
                    digitalIdTitle = (String) liveData.getValue();
                } else {
                    digitalIdTitle = null;
                }
            } else {
                digitalIdTitle = null;
            }
            if ((dirtyFlags & 0xc0020L) != 0) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getGsmAvailable();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(5, liveData);
                gsmAvailable = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
            } else {
                gsmAvailable = false;
            }
            if ((dirtyFlags & 0xc0040L) != 0) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getRatePlanName();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(6, liveData);
                if (liveData != null) {
                    ratePlanName = (String) liveData.getValue();
                } else {
                    ratePlanName = null;
                }
            } else {
                ratePlanName = null;
            }
            if ((dirtyFlags & 0xc0080L) != 0) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getFriendzEnabled();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(7, liveData);
                friendzEnabled = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
            } else {
                friendzEnabled = false;
            }
            if ((dirtyFlags & 0xc0100L) != 0) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getDataLoaded();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(8, liveData);
                dataLoaded = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
            } else {
                dataLoaded = false;
            }
            if ((dirtyFlags & 0xc0200L) != 0) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getActiv10Enabled();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(9, liveData);
                activ10Enabled = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
            } else {
                activ10Enabled = false;
            }
            if ((dirtyFlags & 0xc0400L) != 0) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getPostpaidMode();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(10, liveData);
                postpaidMode = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
                // The negation of the unboxed value, used for the views that toggle opposite to
                // the postpaid group. true gives postpaidMode true and notPostpaidMode false; null
                // gives false and true.
                notPostpaidMode = ViewDataBinding.safeUnbox(!postpaidMode);
            } else {
                postpaidMode = false;
                notPostpaidMode = false;
            }
            if ((dirtyFlags & 0xc0800L) != 0) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getESimReplacementEnabled();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(11, liveData);
                eSimReplacementEnabled = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
            } else {
                eSimReplacementEnabled = false;
            }
            if ((dirtyFlags & 0xc1000L) != 0) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getLifestyleEnabled();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(12, liveData);
                lifestyleEnabled = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
            } else {
                lifestyleEnabled = false;
            }
            // The mask also includes slot 14's bit 0x4000. A change in the upgrade LiveData
            // therefore re-reads postpaidActions here before the cancel-card check.
            long postpaidActionsDirtyFlags = dirtyFlags & 0xc6000L;
            if (postpaidActionsDirtyFlags != 0) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getPostpaidActions();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(13, liveData);
                postpaidActions = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
                // Sets 0x800000 in the local copy only when postpaid actions are on. The
                // cancel-card block after this section tests that bit, so it reads the slot-14
                // value only in that case.
                if (postpaidActionsDirtyFlags != 0) {
                    if (postpaidActions) {
                        dirtyFlags |= 0x800000L;
                    } else {
                        dirtyFlags |= 0x400000L;
                    }
                }
            } else {
                postpaidActions = false;
            }
            // Slot 15 observes getEligible5g; the result feeds the detailsContainer group,
            // including labelText visibility.
            if ((dirtyFlags & 0xc8000L) != 0) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getEligible5g();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(15, liveData);
                fiveGDetailsEnabled = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
            } else {
                fiveGDetailsEnabled = false;
            }
            // Slot 16; the result is written to errorBanner and reportButton under the same
            // 0xd0000 mask.
            if ((dirtyFlags & 0xd0000L) != 0) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getPrepaidEInvoiceEnabled();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(16, liveData);
                prepaidEInvoiceEnabled = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
            } else {
                prepaidEInvoiceEnabled = false;
            }
            // Slot 17; the result is written only as digitalIdView visibility.
            if ((dirtyFlags & 0xe0000L) != 0) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getMyDigitalIdEnabled();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(17, liveData);
                myDigitalIdEnabled = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
            } else {
                myDigitalIdEnabled = false;
            }
        } else {
            closeClickListener = null;
            backClickListener = null;
            favoriteClickListener = null;
            creditSegmentTitle = null;
            saveClickListener = null;
            refreshClickListener = null;
            retryClickListener = null;
            viewMapClickListener = null;
            cancelClickListener = null;
            toggleClickListener = null;
            emailClickListener = null;
            confirmClickListener = null;
            showMoreClickListener = null;
            menuClickListener = null;
            digitalIdTitle = null;
            fiveGLabel = null;
            openLinkClickListener = null;
            deleteClickListener = null;
            imageClickListener = null;
            expandClickListener = null;
            shareClickListener = null;
            playClickListener = null;
            followClickListener = null;
            editClickListener = null;
            reportClickListener = null;
            ratePlanName = null;
            filterClickListener = null;
            sortClickListener = null;
            viewCommentsClickListener = null;
            callClickListener = null;
            ratingClickListener = null;
            replyClickListener = null;
            hasCreditSegmentTitle = false;
            myDigitalIdEnabled = false;
            prepaidActions = false;
            loadingValue = 0;
            serviceTypeEnabled = false;
            friendzEnabled = false;
            activ10Enabled = false;
            dataLoaded = false;
            fiveGDetailsEnabled = false;
            lifestyleEnabled = false;
            eSimReplacementEnabled = false;
            gsmAvailable = false;
            prepaidEInvoiceEnabled = false;
            notPostpaidMode = false;
            postpaidMode = false;
            statusIconRes = 0;
            postpaidActions = false;
        }
        boolean cancelCardVisible;
        // Runs only when 0x800000 was set earlier in this pass, that is, when postpaid actions are
        // on. Slot 14 is registered only on this path.
        if ((dirtyFlags & 0x800000L) != 0) {
            LiveData liveData;
            if (viewModel != null) {
                liveData = viewModel.getUpgradeEnabled();
            } else {
                liveData = null;
            }
            updateLiveDataRegistration(14, liveData);
            // Visible when the upgrade value is false or null. false gives !false, which is true;
            // true gives false.
            cancelCardVisible = !ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
        } else {
            cancelCardVisible = false;
        }
        // The card is shown only while postpaid actions are on and it has not been hidden.
        boolean postpaidActionsChanged = (dirtyFlags & 0xc6000L) != 0;
        // Example: slot 13 true with an upgrade value of false keeps true, and the card is passed
        // true. Slot 13 false skips the upgrade read, and the card is passed false.
        if (!postpaidActionsChanged || !postpaidActions) {
            cancelCardVisible = false;
        }
        // Listener and status writes share the 0xc0000 guard with the first block, so they run
        // exactly when those values were just computed.
        if ((dirtyFlags & 0xc0000L) != 0) {
            // confirmButton uses the plain View listener setter. Every other clickable view here
            // goes through ViewBindingAdapters.setSafeClick.
            this.confirmButton.setOnClickListener(confirmClickListener);
            ViewBindingAdapters.setSafeClick(this.cancelCard, cancelClickListener);
            ViewBindingAdapters.setSafeClick(this.priceText, emailClickListener);
            ViewBindingAdapters.setSafeClick(this.statusContainer, favoriteClickListener);
            // statusContainer and statusDivider both take hasCreditSegmentTitle, so they show or
            // hide together.
            ViewBindingAdapters.setVisibilityFromBool(this.statusContainer, hasCreditSegmentTitle);
            TextViewBindingAdapter.setText(this.statusText, creditSegmentTitle);
            // 0 is passed when there is no model.
            ViewBindingAdapters.setDrawableResource(this.statusIcon, statusIconRes);
            ViewBindingAdapters.setVisibilityFromBool(this.statusDivider, hasCreditSegmentTitle);
            ViewBindingAdapters.setSafeClick(this.toggleButton, toggleClickListener);
            ViewBindingAdapters.setSafeClick(this.menuButton, menuClickListener);
            ViewBindingAdapters.setSafeClick(this.refreshButton, refreshClickListener);
            ViewBindingAdapters.setSafeClick(this.backButton, backClickListener);
            ViewBindingAdapters.setSafeClick(this.closeButton, closeClickListener);
            ViewBindingAdapters.setSafeClick(this.retryButton, retryClickListener);
            ViewBindingAdapters.setSafeClick(this.showMoreButton, showMoreClickListener);
            ViewBindingAdapters.setSafeClick(this.mapButton, viewMapClickListener);
            ViewBindingAdapters.setSafeClick(this.saveButton, saveClickListener);
            ViewBindingAdapters.setSafeClick(this.reportButton, reportClickListener);
            ViewBindingAdapters.setSafeClick(this.replyButton, replyClickListener);
            ViewBindingAdapters.setSafeClick(this.editButton, editClickListener);
            ViewBindingAdapters.setSafeClick(this.followButton, followClickListener);
            ViewBindingAdapters.setSafeClick(this.playButton, playClickListener);
            ViewBindingAdapters.setSafeClick(this.filterButton, filterClickListener);
            ViewBindingAdapters.setSafeClick(this.commentsView, viewCommentsClickListener);
            ViewBindingAdapters.setSafeClick(this.shareButton, shareClickListener);
            ViewBindingAdapters.setSafeClick(this.digitalIdView, expandClickListener);
            ViewBindingAdapters.setSafeClick(this.ratePlanView, imageClickListener);
            ViewBindingAdapters.setSafeClick(this.callButton, callClickListener);
            ViewBindingAdapters.setSafeClick(this.deleteButton, deleteClickListener);
            ViewBindingAdapters.setSafeClick(this.ratingButton, ratingClickListener);
            ViewBindingAdapters.setSafeClick(this.sortButton, sortClickListener);
            ViewBindingAdapters.setSafeClick(this.openLinkButton, openLinkClickListener);
        }
        // cancelCard visibility is written only when slot 13, slot 14 or a rebind bit is set;
        // otherwise the view keeps its last state.
        if (postpaidActionsChanged) {
            ViewBindingAdapters.setVisibilityFromBool(this.cancelCard, cancelCardVisible);
        }
        // Postpaid group: ten views take postpaidMode. emptyState and replyButton take
        // notPostpaidMode, so they show in the opposite case.
        if ((dirtyFlags & 0xc0400L) != 0) {
            ViewBindingAdapters.setVisibilityFromBool(this.loadingOverlay, postpaidMode);
            ViewBindingAdapters.setVisibilityFromBool(this.loadingIndicator, postpaidMode);
            ViewBindingAdapters.setVisibilityFromBool(this.emptyState, notPostpaidMode);
            ViewBindingAdapters.setVisibilityFromBool(this.actionDivider, postpaidMode);
            ViewBindingAdapters.setVisibilityFromBool(this.actionSpacer, postpaidMode);
            ViewBindingAdapters.setVisibilityFromBool(this.priceRow, postpaidMode);
            ViewBindingAdapters.setVisibilityFromBool(this.backButton, postpaidMode);
            ViewBindingAdapters.setVisibilityFromBool(this.showMoreButton, postpaidMode);
            ViewBindingAdapters.setVisibilityFromBool(this.mapButton, postpaidMode);
            ViewBindingAdapters.setVisibilityFromBool(this.saveButton, postpaidMode);
            ViewBindingAdapters.setVisibilityFromBool(this.replyButton, notPostpaidMode);
            ViewBindingAdapters.setVisibilityFromBool(this.deleteButton, postpaidMode);
        }
        // Driven only by slot 16 or a rebind bit.
        if ((dirtyFlags & 0xd0000L) != 0) {
            ViewBindingAdapters.setVisibilityFromBool(this.errorBanner, prepaidEInvoiceEnabled);
            ViewBindingAdapters.setVisibilityFromBool(this.reportButton, prepaidEInvoiceEnabled);
        }
        if ((dirtyFlags & 0xc0020L) != 0) {
            ViewBindingAdapters.setVisibilityFromBool(this.descriptionRow, gsmAvailable);
            ViewBindingAdapters.setVisibilityFromBool(this.playButton, gsmAvailable);
        }
        if ((dirtyFlags & 0xc0800L) != 0) {
            ViewBindingAdapters.setVisibilityFromBool(this.footerRow, eSimReplacementEnabled);
            ViewBindingAdapters.setVisibilityFromBool(this.editButton, eSimReplacementEnabled);
        }
        if ((dirtyFlags & 0xc1000L) != 0) {
            ViewBindingAdapters.setVisibilityFromBool(this.ratingRow, lifestyleEnabled);
            ViewBindingAdapters.setVisibilityFromBool(this.shareButton, lifestyleEnabled);
        }
        if ((dirtyFlags & 0xc8000L) != 0) {
            // labelText visibility follows slot 15, while its text follows slot 1 in a separate
            // block, so each can change without the other.
            ViewBindingAdapters.setVisibilityFromBool(this.detailsContainer, fiveGDetailsEnabled);
            ViewBindingAdapters.setVisibilityFromBool(this.detailsDivider, fiveGDetailsEnabled);
            ViewBindingAdapters.setVisibilityFromBool(this.labelText, fiveGDetailsEnabled);
        }
        if ((dirtyFlags & 0xc0100L) != 0) {
            ViewBindingAdapters.setVisibilityFromBool(this.titleRow, dataLoaded);
            ViewBindingAdapters.setVisibilityFromBool(this.sortButton, dataLoaded);
        }
        if ((dirtyFlags & 0xc0200L) != 0) {
            ViewBindingAdapters.setVisibilityFromBool(this.subtitleRow, activ10Enabled);
            ViewBindingAdapters.setVisibilityFromBool(this.menuButton, activ10Enabled);
        }
        if ((dirtyFlags & 0xc0080L) != 0) {
            ViewBindingAdapters.setVisibilityFromBool(this.dateRow, friendzEnabled);
            ViewBindingAdapters.setVisibilityFromBool(this.refreshButton, friendzEnabled);
        }
        if ((dirtyFlags & 0xc0001L) != 0) {
            ViewBindingAdapters.setVisibilityFromBool(this.offlineBanner, serviceTypeEnabled);
            ViewBindingAdapters.setVisibilityFromBool(this.retryButton, serviceTypeEnabled);
        }
        if ((dirtyFlags & 0xc0004L) != 0) {
            // The only Integer-driven view: countBadge visibility depends on the number from
            // getLoading rather than on a Boolean.
            ViewBindingAdapters.setVisibilityVisibleIfPositive(this.countBadge, loadingValue);
        }
        if ((dirtyFlags & 0xc0002L) != 0) {
            TextViewBindingAdapter.setText(this.labelText, fiveGLabel);
        }
        if ((dirtyFlags & 0xc0008L) != 0) {
            ViewBindingAdapters.setVisibilityFromBool(this.commentsView, prepaidActions);
        }
        if ((dirtyFlags & 0xc0010L) != 0) {
            // digitalIdView takes its text from slot 4 and its visibility from slot 17. Each has
            // its own block, so either can change alone.
            TextViewBindingAdapter.setText(this.digitalIdView, digitalIdTitle);
        }
        if ((dirtyFlags & 0xe0000L) != 0) {
            ViewBindingAdapters.setVisibilityFromBool(this.digitalIdView, myDigitalIdEnabled);
        }
        if ((dirtyFlags & 0xc0040L) != 0) {
            // ratePlanView text comes from slot 6. null is passed through unchanged when the model
            // or value is missing.
            TextViewBindingAdapter.setText(this.ratePlanView, ratePlanName);
        }
    }

    /**
     * True while any bit is pending, including one set after the last pass started. The check runs
     * under the lock.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Sets 0x80000 alone, replacing any bits already pending. Every block mask includes 0x80000,
     * so the next pass recomputes all values.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 524288L;
        }
        requestRebind();
    }

    /**
     * Attached to retryButton, whose visibility follows slot 0. A click calls onCasesClick on the
     * stored model with the clicked view. bind stores the model and returns this, or null for a
     * null model. The result is therefore either a ready listener or nothing, and can go straight
     * to the view.
     */
    public static class RetryClickListener implements View.OnClickListener {
        private HomeViewModel viewModel;

        public RetryClickListener bind(HomeViewModel value) {
            this.viewModel = value;
            // Returning null means the caller's result, passed to a view, leaves that view without
            // a handler.
            if (value == null) {
                return null;
            }
            return this;
        }

        /**
         * The view only receives this instance as bind returned it for a non-null model, so the
         * stored model is set when the click arrives.
         */
        public void onClick(View v) {
            this.viewModel.onCasesClick(v);
        }
    }

    /**
     * Attached to followButton and forwards a click to onStatementClick on the model stored by the
     * last bind. Same bind contract as RetryClickListener: a null model returns null.
     */
    public static class FollowClickListener implements View.OnClickListener {
        private HomeViewModel viewModel;

        public FollowClickListener bind(HomeViewModel value) {
            this.viewModel = value;
            if (value == null) {
                return null;
            }
            return this;
        }

        public void onClick(View v) {
            this.viewModel.onStatementClick(v);
        }
    }

    /**
     * Attached to playButton, which is shown according to slot 5. A click goes to onRewardsClick;
     * one cached instance serves every rebind.
     */
    public static class PlayClickListener implements View.OnClickListener {
        private HomeViewModel viewModel;

        public PlayClickListener bind(HomeViewModel value) {
            this.viewModel = value;
            if (value == null) {
                return null;
            }
            return this;
        }

        public void onClick(View v) {
            this.viewModel.onRewardsClick(v);
        }
    }

    /**
     * Attached to filterButton. A click calls onDeviceIdClick; no visibility binding touches this
     * button here.
     */
    public static class FilterClickListener implements View.OnClickListener {
        private HomeViewModel viewModel;

        public FilterClickListener bind(HomeViewModel value) {
            this.viewModel = value;
            if (value == null) {
                return null;
            }
            return this;
        }

        public void onClick(View v) {
            this.viewModel.onDeviceIdClick(v);
        }
    }

    /**
     * Attached to backButton, which belongs to the postpaid visibility group. A click calls
     * onBillingAddressClick.
     */
    public static class BackClickListener implements View.OnClickListener {
        private HomeViewModel viewModel;

        public BackClickListener bind(HomeViewModel value) {
            this.viewModel = value;
            if (value == null) {
                return null;
            }
            return this;
        }

        public void onClick(View v) {
            this.viewModel.onBillingAddressClick(v);
        }
    }

    /**
     * The only listener set with setOnClickListener directly, on confirmButton. A click calls
     * onFaqClick.
     */
    public static class ConfirmClickListener implements View.OnClickListener {
        private HomeViewModel viewModel;

        public ConfirmClickListener bind(HomeViewModel value) {
            this.viewModel = value;
            if (value == null) {
                return null;
            }
            return this;
        }

        public void onClick(View v) {
            this.viewModel.onFaqClick(v);
        }
    }

    /**
     * Attached to refreshButton, shown according to slot 7. A click calls onUsageClick.
     */
    public static class RefreshClickListener implements View.OnClickListener {
        private HomeViewModel viewModel;

        public RefreshClickListener bind(HomeViewModel value) {
            this.viewModel = value;
            if (value == null) {
                return null;
            }
            return this;
        }

        public void onClick(View v) {
            this.viewModel.onUsageClick(v);
        }
    }

    /**
     * Attached to closeButton. A click calls onPlanClick; the button's visibility is not bound
     * here.
     */
    public static class CloseClickListener implements View.OnClickListener {
        private HomeViewModel viewModel;

        public CloseClickListener bind(HomeViewModel value) {
            this.viewModel = value;
            if (value == null) {
                return null;
            }
            return this;
        }

        public void onClick(View v) {
            this.viewModel.onPlanClick(v);
        }
    }

    /**
     * Attached to commentsView, whose visibility follows slot 3. A click calls onTutorialClick.
     */
    public static class ViewCommentsClickListener implements View.OnClickListener {
        private HomeViewModel viewModel;

        public ViewCommentsClickListener bind(HomeViewModel value) {
            this.viewModel = value;
            if (value == null) {
                return null;
            }
            return this;
        }

        public void onClick(View v) {
            this.viewModel.onTutorialClick(v);
        }
    }

    /**
     * Attached to priceText, a text view that gets no bound text here. A click calls
     * onValueAddedClick.
     */
    public static class EmailClickListener implements View.OnClickListener {
        private HomeViewModel viewModel;

        public EmailClickListener bind(HomeViewModel value) {
            this.viewModel = value;
            if (value == null) {
                return null;
            }
            return this;
        }

        public void onClick(View v) {
            this.viewModel.onValueAddedClick(v);
        }
    }

    /**
     * Attached to callButton. A click calls onNetworkCheckerClick.
     */
    public static class CallClickListener implements View.OnClickListener {
        private HomeViewModel viewModel;

        public CallClickListener bind(HomeViewModel value) {
            this.viewModel = value;
            if (value == null) {
                return null;
            }
            return this;
        }

        public void onClick(View v) {
            this.viewModel.onNetworkCheckerClick(v);
        }
    }

    /**
     * Attached to ratePlanView, whose text comes from slot 6. A click calls onRoamingSwitchClick.
     */
    public static class ImageClickListener implements View.OnClickListener {
        private HomeViewModel viewModel;

        public ImageClickListener bind(HomeViewModel value) {
            this.viewModel = value;
            if (value == null) {
                return null;
            }
            return this;
        }

        public void onClick(View v) {
            this.viewModel.onRoamingSwitchClick(v);
        }
    }

    /**
     * Attached to openLinkButton. A click calls onStoreLocatorClick.
     */
    public static class OpenLinkClickListener implements View.OnClickListener {
        private HomeViewModel viewModel;

        public OpenLinkClickListener bind(HomeViewModel value) {
            this.viewModel = value;
            if (value == null) {
                return null;
            }
            return this;
        }

        public void onClick(View v) {
            this.viewModel.onStoreLocatorClick(v);
        }
    }

    /**
     * Attached to deleteButton, part of the postpaid visibility group. A click calls onPtpClick.
     */
    public static class DeleteClickListener implements View.OnClickListener {
        private HomeViewModel viewModel;

        public DeleteClickListener bind(HomeViewModel value) {
            this.viewModel = value;
            if (value == null) {
                return null;
            }
            return this;
        }

        public void onClick(View v) {
            this.viewModel.onPtpClick(v);
        }
    }

    /**
     * Attached to sortButton, shown according to slot 8. A click calls onRoamingClick.
     */
    public static class SortClickListener implements View.OnClickListener {
        private HomeViewModel viewModel;

        public SortClickListener bind(HomeViewModel value) {
            this.viewModel = value;
            if (value == null) {
                return null;
            }
            return this;
        }

        public void onClick(View v) {
            this.viewModel.onRoamingClick(v);
        }
    }

    /**
     * Attached to mapButton, part of the postpaid visibility group. A click calls
     * onCreditLimitClick.
     */
    public static class ViewMapClickListener implements View.OnClickListener {
        private HomeViewModel viewModel;

        public ViewMapClickListener bind(HomeViewModel value) {
            this.viewModel = value;
            if (value == null) {
                return null;
            }
            return this;
        }

        public void onClick(View v) {
            this.viewModel.onCreditLimitClick(v);
        }
    }

    /**
     * Attached to saveButton, part of the postpaid visibility group. A click calls
     * onDigitalSpendClick.
     */
    public static class SaveClickListener implements View.OnClickListener {
        private HomeViewModel viewModel;

        public SaveClickListener bind(HomeViewModel value) {
            this.viewModel = value;
            if (value == null) {
                return null;
            }
            return this;
        }

        public void onClick(View v) {
            this.viewModel.onDigitalSpendClick(v);
        }
    }

    /**
     * Attached to reportButton, shown according to slot 16. A click calls onEInvoiceSwitchClick.
     */
    public static class ReportClickListener implements View.OnClickListener {
        private HomeViewModel viewModel;

        public ReportClickListener bind(HomeViewModel value) {
            this.viewModel = value;
            if (value == null) {
                return null;
            }
            return this;
        }

        public void onClick(View v) {
            this.viewModel.onEInvoiceSwitchClick(v);
        }
    }

    /**
     * Attached to replyButton, which takes notPostpaidMode and so shows opposite to the postpaid
     * group. A click calls onUsageHistoryClick.
     */
    public static class ReplyClickListener implements View.OnClickListener {
        private HomeViewModel viewModel;

        public ReplyClickListener bind(HomeViewModel value) {
            this.viewModel = value;
            if (value == null) {
                return null;
            }
            return this;
        }

        public void onClick(View v) {
            this.viewModel.onUsageHistoryClick(v);
        }
    }

    /**
     * Attached to editButton, shown according to slot 11. A click calls onEsimClick.
     */
    public static class EditClickListener implements View.OnClickListener {
        private HomeViewModel viewModel;

        public EditClickListener bind(HomeViewModel value) {
            this.viewModel = value;
            if (value == null) {
                return null;
            }
            return this;
        }

        public void onClick(View v) {
            this.viewModel.onEsimClick(v);
        }
    }

    /**
     * Attached to statusContainer, shown when hasCreditSegmentTitle is true. A click calls
     * onCreditSegmentClick.
     */
    public static class FavoriteClickListener implements View.OnClickListener {
        private HomeViewModel viewModel;

        public FavoriteClickListener bind(HomeViewModel value) {
            this.viewModel = value;
            if (value == null) {
                return null;
            }
            return this;
        }

        public void onClick(View v) {
            this.viewModel.onCreditSegmentClick(v);
        }
    }

    /**
     * Attached to ratingButton. A click calls onPaymentMethodClick.
     */
    public static class RatingClickListener implements View.OnClickListener {
        private HomeViewModel viewModel;

        public RatingClickListener bind(HomeViewModel value) {
            this.viewModel = value;
            if (value == null) {
                return null;
            }
            return this;
        }

        public void onClick(View v) {
            this.viewModel.onPaymentMethodClick(v);
        }
    }

    /**
     * Attached to digitalIdView, whose text comes from slot 4 and visibility from slot 17. A click
     * calls onMyDigitalIdClick.
     */
    public static class ExpandClickListener implements View.OnClickListener {
        private HomeViewModel viewModel;

        public ExpandClickListener bind(HomeViewModel value) {
            this.viewModel = value;
            if (value == null) {
                return null;
            }
            return this;
        }

        public void onClick(View v) {
            this.viewModel.onMyDigitalIdClick(v);
        }
    }

    /**
     * Attached to shareButton, shown according to slot 12. A click calls onLifestyleClick.
     */
    public static class ShareClickListener implements View.OnClickListener {
        private HomeViewModel viewModel;

        public ShareClickListener bind(HomeViewModel value) {
            this.viewModel = value;
            if (value == null) {
                return null;
            }
            return this;
        }

        public void onClick(View v) {
            this.viewModel.onLifestyleClick(v);
        }
    }

    /**
     * Attached to cancelCard, whose visibility comes from slots 13 and 14 together. A click calls
     * onNjjEntryClick.
     */
    public static class CancelClickListener implements View.OnClickListener {
        private HomeViewModel viewModel;

        public CancelClickListener bind(HomeViewModel value) {
            this.viewModel = value;
            if (value == null) {
                return null;
            }
            return this;
        }

        public void onClick(View v) {
            this.viewModel.onNjjEntryClick(v);
        }
    }

    /**
     * Attached to toggleButton. A click calls onEInvoiceClick.
     */
    public static class ToggleClickListener implements View.OnClickListener {
        private HomeViewModel viewModel;

        public ToggleClickListener bind(HomeViewModel value) {
            this.viewModel = value;
            if (value == null) {
                return null;
            }
            return this;
        }

        public void onClick(View v) {
            this.viewModel.onEInvoiceClick(v);
        }
    }

    /**
     * Attached to menuButton, shown according to slot 9. A click calls onBillClick.
     */
    public static class MenuClickListener implements View.OnClickListener {
        private HomeViewModel viewModel;

        public MenuClickListener bind(HomeViewModel value) {
            this.viewModel = value;
            if (value == null) {
                return null;
            }
            return this;
        }

        public void onClick(View v) {
            this.viewModel.onBillClick(v);
        }
    }

    /**
     * Attached to showMoreButton, part of the postpaid visibility group. A click calls
     * onProfileClick.
     */
    public static class ShowMoreClickListener implements View.OnClickListener {
        private HomeViewModel viewModel;

        public ShowMoreClickListener bind(HomeViewModel value) {
            this.viewModel = value;
            if (value == null) {
                return null;
            }
            return this;
        }

        public void onClick(View v) {
            this.viewModel.onProfileClick(v);
        }
    }

    static {
        // These eight views have no binding tag, so mapBindings finds them by id and stores them
        // at indices 50 to 57. The private constructor passes them to the base class unchanged.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(ResourceIds.contentLayout, 50);
        sViewsWithIds.put(ResourceIds.scrollView, 51);
        sViewsWithIds.put(ResourceIds.firstSectionLayout, 52);
        sViewsWithIds.put(ResourceIds.firstSectionTitle, 53);
        sViewsWithIds.put(ResourceIds.secondSectionLayout, 54);
        sViewsWithIds.put(ResourceIds.secondSectionTitle, 55);
        sViewsWithIds.put(ResourceIds.thirdSectionLayout, 56);
        sViewsWithIds.put(ResourceIds.thirdSectionTitle, 57);
    }
}
