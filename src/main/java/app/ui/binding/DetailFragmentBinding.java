/*
 * Pushes the values of a RewardDetailViewModel's LiveData fields into the views of a detail
 * layout, and wires two click listeners back to that model. A LiveData change reaches
 * onFieldChange, which sets one bit in mDirtyFlags. A new model passed to setViewModel, or a call
 * to invalidateAll, sets a bit that covers every field. requestRebind then leads to
 * executeBindings, which snapshots and clears the mask, reads and re-registers only the LiveData
 * whose bits are set, and calls the matching setters. mDirtyFlags is the only shared mutable state
 * and is always touched under synchronized(this), so changes made on other threads are folded into
 * the next pass.
 */
package app.ui.binding;

import android.text.Spannable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import alertdialog2.RewardDetailViewModel;
import app.binding.adapters.ViewBindingAdapters;
import app.resources2.ResourceIds;
import androidx.databinding.adapters.TextViewBindingAdapter;
/**
 * The named views written below (actionButton, titleText, headerLayout and the rest) are not
 * declared here; they are handed to ProfileBinding through the super call in the private
 * constructor and are used as inherited fields.
 */
public class DetailFragmentBinding extends ProfileBinding  {

    /**
     * Stays null because this layout pulls in no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the resource ids of views that have an id but no binding expression to their slots (19
     * to 22) in the array that mapBindings fills.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Root of the layout, slot 0 of the bindings array; it and the other mboundView fields are
     * views with binding expressions that ProfileBinding does not expose.
     */
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final ImageButton mboundView1;
    @NonNull
    private final TextView mboundView15;
    @NonNull
    private final ProgressBar mboundView18;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final ProgressBar mboundView3;
    @NonNull
    private final NestedScrollView mboundView4;
    /**
     * Created on the first pass that has a model and then reused; each model change only calls
     * bind on the same instance.
     */
    @Nullable
    private FirstClickListener mActionButtonOnClickAndroidViewViewOnClickListener;
    @Nullable
    private SecondClickListener mDetailFragmentModelOnActionClickAndroidViewViewOnClickListener;
    /**
     * Bit mask of pending work: bits 0 to 15 each stand for the LiveData registered under the same
     * local field id, bit 16 (65536) for a new view model, and bit 17 (131072) for invalidateAll;
     * executeBindings may add higher bits to its local copy only.
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        // Slots 19 to 22 lie above the 0 to 18 used by views with expressions, so the array passed
        // to mapBindings needs 23 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.item_vertical_margin, 19);
        sViewsWithIds.put(ResourceIds.resumeLayout, 20);
        sViewsWithIds.put(ResourceIds.viewCardEmpty, 21);
        sViewsWithIds.put(ResourceIds.tv_description_title_1, 22);
    }

    /**
     * mapBindings walks the root view and fills a 23-slot array with the views found by tag or by
     * id; the private constructor then casts each slot to its expected type.
     */
    public DetailFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    /**
     * The 16 passed to super is the number of local field ids this binding observes, matching the
     * registrations 0 to 15 made in executeBindings.
     */
    private DetailFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 16, (Button) bindings[17], (TextView) bindings[10], (View) bindings[21], (TextView) bindings[11], (ImageView) bindings[5], (TextView) bindings[12], (TextView) bindings[8], (TextView) bindings[7], (TextView) bindings[22], (TextView) bindings[14], (RelativeLayout) bindings[16], (RelativeLayout) bindings[20], (RelativeLayout) bindings[19], (TextView) bindings[13], (TextView) bindings[9], (TextView) bindings[6]);
        mDirtyFlags = -1;
        // mapBindings has already located each view by its tag, so the tags are cleared before the
        // views are used.
        actionButton.setTag(null);
        titleText.setTag(null);
        summaryText.setTag(null);
        avatarImage.setTag(null);
        nameText.setTag(null);
        emailText.setTag(null);
        phoneText.setTag(null);
        websiteText.setTag(null);
        headerLayout.setTag(null);
        mboundView0 = (RelativeLayout) bindings[0];
        mboundView0.setTag(null);
        mboundView1 = (ImageButton) bindings[1];
        mboundView1.setTag(null);
        mboundView15 = (TextView) bindings[15];
        mboundView15.setTag(null);
        mboundView18 = (ProgressBar) bindings[18];
        mboundView18.setTag(null);
        mboundView2 = (TextView) bindings[2];
        mboundView2.setTag(null);
        mboundView3 = (ProgressBar) bindings[3];
        mboundView3.setTag(null);
        mboundView4 = (NestedScrollView) bindings[4];
        mboundView4.setTag(null);
        noteText.setTag(null);
        statusText.setTag(null);
        dateText.setTag(null);
        // Links the binding to its root view so the binding can later be found from that view.
        setRootTag(root);
        // Sets only bit 17, which is part of every dirty mask tested in executeBindings, so the
        // first pass writes every view.
        invalidateAll();
    }

    /**
     * Each onFlagChangedN marks bit 1 shl N for local field id N, here 3 giving 8; only fieldId 0
     * counts as a change, and returning true tells the caller a rebind is needed.
     */
    private boolean onFlagChanged3(MutableLiveData<String> flag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags = mDirtyFlags | 8;
            }
            return true;
        }
        return false;
    }

    /**
     * Field id 6 is the LiveData from getCtaLoading, so bit 64 later drives the action button's
     * content and progress state.
     */
    private boolean onFlagChanged6(MutableLiveData<Integer> flag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags = mDirtyFlags | 64;
            }
            return true;
        }
        return false;
    }

    private boolean onFlagChanged1(MutableLiveData<String> flag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags = mDirtyFlags | 2;
            }
            return true;
        }
        return false;
    }

    private boolean onFlagChanged0(MutableLiveData<Boolean> flag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags = mDirtyFlags | 1;
            }
            return true;
        }
        return false;
    }

    private boolean onFlagChanged9(MutableLiveData<Boolean> flag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags = mDirtyFlags | 512;
            }
            return true;
        }
        return false;
    }

    private boolean onFlagChanged7(MutableLiveData<Boolean> flag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags = mDirtyFlags | 128;
            }
            return true;
        }
        return false;
    }

    private boolean onFlagChanged5(MutableLiveData<Integer> flag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags = mDirtyFlags | 32;
            }
            return true;
        }
        return false;
    }

    /**
     * Id 15 is the highest local field id; its bit 32768 is the top bit of the range 0x3ffff that
     * executeBindings checks first.
     */
    private boolean onFlagChanged15(MutableLiveData<String> flag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags = mDirtyFlags | 32768;
            }
            return true;
        }
        return false;
    }

    /**
     * Id 14 is registered with the LiveData from getDescription, whose value is written to
     * nameText.
     */
    private boolean onFlagChanged14(MutableLiveData<Spannable> flag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags = mDirtyFlags | 16384;
            }
            return true;
        }
        return false;
    }

    private boolean onFlagChanged10(MutableLiveData<String> flag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags = mDirtyFlags | 1024;
            }
            return true;
        }
        return false;
    }

    private boolean onFlagChanged13(MutableLiveData<String> flag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags = mDirtyFlags | 8192;
            }
            return true;
        }
        return false;
    }

    private boolean onFlagChanged12(MutableLiveData<String> flag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags = mDirtyFlags | 4096;
            }
            return true;
        }
        return false;
    }

    private boolean onFlagChanged11(MutableLiveData<Spannable> flag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags = mDirtyFlags | 2048;
            }
            return true;
        }
        return false;
    }

    private boolean onFlagChanged8(MutableLiveData<Spannable> flag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags = mDirtyFlags | 256;
            }
            return true;
        }
        return false;
    }

    private boolean onFlagChanged2(MutableLiveData<String> flag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags = mDirtyFlags | 4;
            }
            return true;
        }
        return false;
    }

    private boolean onFlagChanged4(MutableLiveData<String> flag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags = mDirtyFlags | 16;
            }
            return true;
        }
        return false;
    }

    /**
     * Dispatches by the local field id given to updateLiveDataRegistration in executeBindings, so
     * the cases here and the ids used there must stay in step; any id outside 0 to 15 is reported
     * as no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onFlagChanged0((MutableLiveData) object, fieldId);
            case 1:
                return onFlagChanged1((MutableLiveData) object, fieldId);
            case 2:
                return onFlagChanged2((MutableLiveData) object, fieldId);
            case 3:
                return onFlagChanged3((MutableLiveData) object, fieldId);
            case 4:
                return onFlagChanged4((MutableLiveData) object, fieldId);
            case 5:
                return onFlagChanged5((MutableLiveData) object, fieldId);
            case 6:
                return onFlagChanged6((MutableLiveData) object, fieldId);
            case 7:
                return onFlagChanged7((MutableLiveData) object, fieldId);
            case 8:
                return onFlagChanged8((MutableLiveData) object, fieldId);
            case 9:
                return onFlagChanged9((MutableLiveData) object, fieldId);
            case 10:
                return onFlagChanged10((MutableLiveData) object, fieldId);
            case 11:
                return onFlagChanged11((MutableLiveData) object, fieldId);
            case 12:
                return onFlagChanged12((MutableLiveData) object, fieldId);
            case 13:
                return onFlagChanged13((MutableLiveData) object, fieldId);
            case 14:
                return onFlagChanged14((MutableLiveData) object, fieldId);
            case 15:
                return onFlagChanged15((MutableLiveData) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only variable id 12 is accepted; any other id returns false so the caller knows the variable
     * does not belong to this layout, and a value that is not a RewardDetailViewModel fails the
     * cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (12 != variableId) {
            return false;
        }
        setViewModel((RewardDetailViewModel) variable);
        return true;
    }

    /**
     * A null model is allowed: every getter is then skipped, text values become null, numbers 0,
     * and both click listeners are cleared.
     */
    public void setViewModel(@Nullable RewardDetailViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 16 is part of every dirty mask, so a new model makes the next pass reread all
            // sixteen LiveData fields and rebind the listeners.
            this.mDirtyFlags = this.mDirtyFlags | 65536;
        }
        // Property id 12 is the same id that setVariable accepts, so observers of this binding
        // learn that the model changed.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    /**
     * Runs in two phases: first it reads every value whose dirty bit is set and refreshes its
     * LiveData registration, then it calls only the setters whose masks match, so views whose
     * inputs did not change are left untouched.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The mask is copied and cleared under the lock, so a change that arrives while this pass
        // runs sets its bit again and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // The model is read once so the whole pass uses the same instance even if setViewModel
        // runs meanwhile.
        RewardDetailViewModel detailFragmentModel = this.viewModel;
        int emailTextVisibility;
        FirstClickListener actionButtonOnClickAndroidViewViewOnClickListener;
        SecondClickListener detailFragmentModelOnActionClickAndroidViewViewOnClickListener;
        String titleTextValue;
        int actionLoadingState;
        boolean headerAllowed;
        String emailTextValue;
        String imageUrlValue;
        String dateTextValue;
        String actionButtonTextValue;
        Spannable websiteTextValue;
        String toolbarTitleValue;
        String summaryTextValue;
        Integer loadingStateValue;
        int phoneTextVisibility;
        Spannable nameTextValue;
        String statusTextValue;
        LiveData<Integer> loadingState;
        Spannable noteTextValue;
        int loadingStateInt;
        // 0x3ffff spans bits 0 to 17; if none is set there is nothing to read, and the else branch
        // only supplies defaults.
        if ((0x3ffffL & dirtyFlags) != 0) {
            // Each value has a mask of 0x30000 plus its own bit; here 0x30001 means a new model,
            // invalidateAll, or a change of the getGiveaway LiveData.
            long emailVisibleDirty = dirtyFlags & 0x30001L;
            if (emailVisibleDirty != 0) {
                LiveData<Boolean> emailVisible;
                if (detailFragmentModel != null) {
                    emailVisible = detailFragmentModel.getGiveaway();
                } else {
                    emailVisible = null;
                }
                // Registering slot 0 again replaces whatever LiveData was observed there before,
                // so a new model's LiveData is observed from now on; passing null drops the slot's
                // registration.
                updateLiveDataRegistration(0, emailVisible);
                // safeUnbox turns a missing or null value into false, so emailText is hidden until
                // a true value arrives.
                boolean emailVisibleValue = ViewDataBinding.safeUnbox(emailVisible != null ? emailVisible.getValue() : null);
                if (emailVisibleDirty != 0) {
                    dirtyFlags |= emailVisibleValue ? 8388608L : 4194304L;
                }
                // Visibility 8 is View.GONE and 0 is View.VISIBLE: a giveaway value of true gives
                // 0, while false or null gives 8.
                if (!emailVisibleValue) {
                    emailTextVisibility = 8;
                } else {
                    emailTextVisibility = 0;
                }
            } else {
                emailTextVisibility = 0;
            }
            if ((dirtyFlags & 0x30002L) != 0) {
                LiveData<String> toolbarTitle;
                if (detailFragmentModel != null) {
                    toolbarTitle = detailFragmentModel.getHeaderLabel();
                } else {
                    toolbarTitle = null;
                }
                updateLiveDataRegistration(1, toolbarTitle);
                if (toolbarTitle != null) {
                    toolbarTitleValue = toolbarTitle.getValue();
                } else {
                    toolbarTitleValue = null;
                }
            } else {
                toolbarTitleValue = null;
            }
            // The listeners depend only on the model, so they are rebuilt just when bit 16 or 17
            // is set; with a null model both stay null and the views lose their click handling.
            if ((dirtyFlags & 0x30000L) != 0 && detailFragmentModel != null) {
                FirstClickListener firstClickListener = this.mActionButtonOnClickAndroidViewViewOnClickListener;
                if (firstClickListener == null) {
                    firstClickListener = new FirstClickListener();
                    this.mActionButtonOnClickAndroidViewViewOnClickListener = firstClickListener;
                }
                // bind stores the model and returns the same listener, which is what the action
                // button receives.
                actionButtonOnClickAndroidViewViewOnClickListener = firstClickListener.bind(detailFragmentModel);
                SecondClickListener secondClickListener = this.mDetailFragmentModelOnActionClickAndroidViewViewOnClickListener;
                if (secondClickListener == null) {
                    secondClickListener = new SecondClickListener();
                    this.mDetailFragmentModelOnActionClickAndroidViewViewOnClickListener = secondClickListener;
                }
                detailFragmentModelOnActionClickAndroidViewViewOnClickListener = secondClickListener.bind(detailFragmentModel);
            } else {
                detailFragmentModelOnActionClickAndroidViewViewOnClickListener = null;
                actionButtonOnClickAndroidViewViewOnClickListener = null;
            }
            if ((dirtyFlags & 0x30004L) != 0) {
                LiveData<String> dateText;
                if (detailFragmentModel != null) {
                    dateText = detailFragmentModel.getDatetime();
                } else {
                    dateText = null;
                }
                updateLiveDataRegistration(2, dateText);
                if (dateText != null) {
                    dateTextValue = dateText.getValue();
                } else {
                    dateTextValue = null;
                }
            } else {
                dateTextValue = null;
            }
            if ((dirtyFlags & 0x30008L) != 0) {
                LiveData<String> titleText;
                if (detailFragmentModel != null) {
                    titleText = detailFragmentModel.getTitle();
                } else {
                    titleText = null;
                }
                updateLiveDataRegistration(3, titleText);
                if (titleText != null) {
                    titleTextValue = titleText.getValue();
                } else {
                    titleTextValue = null;
                }
            } else {
                titleTextValue = null;
            }
            if ((dirtyFlags & 0x30010L) != 0) {
                LiveData<String> emailText;
                if (detailFragmentModel != null) {
                    emailText = detailFragmentModel.getPromoLabel();
                } else {
                    emailText = null;
                }
                updateLiveDataRegistration(4, emailText);
                if (emailText != null) {
                    emailTextValue = emailText.getValue();
                } else {
                    emailTextValue = null;
                }
            } else {
                emailTextValue = null;
            }
            if ((dirtyFlags & 0x30020L) != 0) {
                if (detailFragmentModel != null) {
                    loadingState = detailFragmentModel.getVoucherCount();
                } else {
                    loadingState = null;
                }
                updateLiveDataRegistration(5, loadingState);
                if (loadingState != null) {
                    loadingStateValue = loadingState.getValue();
                } else {
                    loadingStateValue = null;
                }
                // A null count unboxes to 0; the same int later drives the progress bar and the
                // scroll content.
                loadingStateInt = ViewDataBinding.safeUnbox(loadingStateValue);
            } else {
                loadingState = null;
                loadingStateValue = null;
                loadingStateInt = 0;
            }
            if ((dirtyFlags & 0x30040L) != 0) {
                LiveData<Integer> actionLoading;
                if (detailFragmentModel != null) {
                    actionLoading = detailFragmentModel.getCtaLoading();
                } else {
                    actionLoading = null;
                }
                updateLiveDataRegistration(6, actionLoading);
                actionLoadingState = ViewDataBinding.safeUnbox(actionLoading != null ? actionLoading.getValue() : null);
            } else {
                actionLoadingState = 0;
            }
            // 0x300a0 holds bit 7 (getPastVisible) and bit 5 (getVoucherCount), so the header is
            // recomputed when either input changes, not just the flag read here.
            long headerHiddenDirty = dirtyFlags & 0x300a0L;
            if (headerHiddenDirty != 0) {
                LiveData<Boolean> headerHidden;
                if (detailFragmentModel != null) {
                    headerHidden = detailFragmentModel.getPastVisible();
                } else {
                    headerHidden = null;
                }
                updateLiveDataRegistration(7, headerHidden);
                boolean headerHiddenValue = ViewDataBinding.safeUnbox(headerHidden != null ? headerHidden.getValue() : null);
                // The header may only be shown when the getPastVisible value is false or null.
                headerAllowed = !headerHiddenValue;
                if (headerHiddenDirty != 0) {
                    if (!headerHiddenValue) {
                        // Marks that the voucher count must be checked before showing the header;
                        // with 0x100000 instead, the count is never consulted for it.
                        dirtyFlags |= 0x200000L;
                    } else {
                        dirtyFlags |= 0x100000L;
                    }
                }
            } else {
                // No header input changed, so this default is never applied: headerDirty below is
                // false too.
                headerAllowed = false;
            }
            if ((dirtyFlags & 0x30100L) != 0) {
                LiveData<? extends Spannable> websiteText;
                if (detailFragmentModel != null) {
                    websiteText = detailFragmentModel.getWebsite();
                } else {
                    websiteText = null;
                }
                updateLiveDataRegistration(8, websiteText);
                if (websiteText != null) {
                    websiteTextValue = websiteText.getValue();
                } else {
                    websiteTextValue = null;
                }
            } else {
                websiteTextValue = null;
            }
            long phoneVisibleDirty = dirtyFlags & 0x30200L;
            if (phoneVisibleDirty != 0) {
                LiveData<Boolean> phoneVisible;
                if (detailFragmentModel != null) {
                    phoneVisible = detailFragmentModel.getDigital();
                } else {
                    phoneVisible = null;
                }
                updateLiveDataRegistration(9, phoneVisible);
                // As with the email flag, null counts as false, so phoneText is hidden until
                // getDigital yields true.
                boolean phoneVisibleValue = ViewDataBinding.safeUnbox(phoneVisible != null ? phoneVisible.getValue() : null);
                if (phoneVisibleDirty != 0) {
                    dirtyFlags |= phoneVisibleValue ? 524288L : 262144L;
                }
                if (!phoneVisibleValue) {
                    phoneTextVisibility = 8;
                } else {
                    phoneTextVisibility = 0;
                }
            } else {
                phoneTextVisibility = 0;
            }
            if ((dirtyFlags & 0x30400L) != 0) {
                LiveData<String> summaryText;
                if (detailFragmentModel != null) {
                    summaryText = detailFragmentModel.getDetailLabel();
                } else {
                    summaryText = null;
                }
                updateLiveDataRegistration(10, summaryText);
                if (summaryText != null) {
                    summaryTextValue = summaryText.getValue();
                } else {
                    summaryTextValue = null;
                }
            } else {
                summaryTextValue = null;
            }
            if ((dirtyFlags & 0x30800L) != 0) {
                LiveData<Spannable> noteText;
                if (detailFragmentModel != null) {
                    noteText = detailFragmentModel.getTnc();
                } else {
                    noteText = null;
                }
                updateLiveDataRegistration(11, noteText);
                if (noteText != null) {
                    noteTextValue = noteText.getValue();
                } else {
                    noteTextValue = null;
                }
            } else {
                noteTextValue = null;
            }
            if ((dirtyFlags & 0x31000L) != 0) {
                LiveData<String> statusText;
                if (detailFragmentModel != null) {
                    statusText = detailFragmentModel.getStatusLabel();
                } else {
                    statusText = null;
                }
                updateLiveDataRegistration(12, statusText);
                if (statusText != null) {
                    statusTextValue = statusText.getValue();
                } else {
                    statusTextValue = null;
                }
            } else {
                statusTextValue = null;
            }
            if ((dirtyFlags & 0x32000L) != 0) {
                LiveData<String> imageUrl;
                if (detailFragmentModel != null) {
                    imageUrl = detailFragmentModel.getImageUrl();
                } else {
                    imageUrl = null;
                }
                updateLiveDataRegistration(13, imageUrl);
                if (imageUrl != null) {
                    imageUrlValue = imageUrl.getValue();
                } else {
                    imageUrlValue = null;
                }
            } else {
                imageUrlValue = null;
            }
            if ((dirtyFlags & 0x34000L) != 0) {
                LiveData<? extends Spannable> nameText;
                if (detailFragmentModel != null) {
                    nameText = detailFragmentModel.getDescription();
                } else {
                    nameText = null;
                }
                updateLiveDataRegistration(14, nameText);
                if (nameText != null) {
                    nameTextValue = nameText.getValue();
                } else {
                    nameTextValue = null;
                }
            } else {
                nameTextValue = null;
            }
            if ((dirtyFlags & 0x38000L) != 0) {
                LiveData<String> actionButtonText;
                if (detailFragmentModel != null) {
                    actionButtonText = detailFragmentModel.getCtaText();
                } else {
                    actionButtonText = null;
                }
                updateLiveDataRegistration(15, actionButtonText);
                if (actionButtonText != null) {
                    actionButtonTextValue = actionButtonText.getValue();
                } else {
                    actionButtonTextValue = null;
                }
            } else {
                actionButtonTextValue = null;
            }
        } else {
            websiteTextValue = null;
            toolbarTitleValue = null;
            noteTextValue = null;
            actionLoadingState = 0;
            detailFragmentModelOnActionClickAndroidViewViewOnClickListener = null;
            emailTextVisibility = 0;
            actionButtonTextValue = null;
            statusTextValue = null;
            summaryTextValue = null;
            actionButtonOnClickAndroidViewViewOnClickListener = null;
            titleTextValue = null;
            imageUrlValue = null;
            nameTextValue = null;
            phoneTextVisibility = 0;
            emailTextValue = null;
            headerAllowed = false;
            loadingState = null;
            loadingStateValue = null;
            loadingStateInt = 0;
            dateTextValue = null;
        }
        // the loading state is only needed for the header when the header is not hidden
        boolean loadingStateIsZero;
        // Reached only when the header is allowed; the voucher count LiveData is fetched and
        // registered under slot 5 again, and if it is null the value read earlier is used, which
        // also unboxes to 0.
        if ((dirtyFlags & 0x200000L) != 0) {
            if (detailFragmentModel != null) {
                loadingState = detailFragmentModel.getVoucherCount();
            }
            updateLiveDataRegistration(5, loadingState);
            loadingStateInt = ViewDataBinding.safeUnbox(loadingState != null ? loadingState.getValue() : loadingStateValue);
            // Only a count of exactly 0, or a null count, lets the header show.
            if (loadingStateInt == 0) {
                loadingStateIsZero = true;
            } else {
                loadingStateIsZero = false;
            }
        } else {
            loadingStateIsZero = false;
        }
        boolean headerDirty = (dirtyFlags & 0x300a0L) != 0;
        boolean headerVisible;
        if (headerDirty) {
            // Example: getPastVisible false and count 0 gives visible; the same with count 3 gives
            // hidden; getPastVisible true gives hidden without reading the count.
            headerVisible = headerAllowed ? loadingStateIsZero : false;
        } else {
            headerVisible = false;
        }
        // From here each view is written only when one of its inputs is dirty; the order of the
        // blocks does not matter, since each writes a different property or view.
        if ((dirtyFlags & 0x38000L) != 0) {
            TextViewBindingAdapter.setText(this.actionButton, actionButtonTextValue);
        }
        if ((dirtyFlags & 0x30040L) != 0) {
            // The single getCtaLoading int sets both the button's content state and the progress
            // bar in slot 18, so the two always reflect the same state.
            ViewBindingAdapters.bindContentState(this.actionButton, actionLoadingState);
            ViewBindingAdapters.bindProgressState(this.mboundView18, actionLoadingState);
        }
        if ((dirtyFlags & 0x30000L) != 0) {
            // The action button's listener goes through a binding adapter, while the image button
            // in slot 1 gets its listener directly.
            ViewBindingAdapters.bindOnClick(this.actionButton, actionButtonOnClickAndroidViewViewOnClickListener);
            this.mboundView1.setOnClickListener(detailFragmentModelOnActionClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x30008L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, titleTextValue);
        }
        if ((dirtyFlags & 0x30400L) != 0) {
            TextViewBindingAdapter.setText(this.summaryText, summaryTextValue);
        }
        if ((dirtyFlags & 0x32000L) != 0) {
            ViewBindingAdapters.bindImageUrl(this.avatarImage, imageUrlValue);
        }
        if ((dirtyFlags & 0x34000L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, nameTextValue);
        }
        if ((dirtyFlags & 0x30010L) != 0) {
            // emailText and phoneText both show the getPromoLabel text; whether each is seen is
            // set on its own, by getGiveaway for emailText and getDigital for phoneText.
            TextViewBindingAdapter.setText(this.emailText, emailTextValue);
            TextViewBindingAdapter.setText(this.phoneText, emailTextValue);
        }
        if ((dirtyFlags & 0x30001L) != 0) {
            this.emailText.setVisibility(emailTextVisibility);
        }
        if ((dirtyFlags & 0x30200L) != 0) {
            this.phoneText.setVisibility(phoneTextVisibility);
        }
        if ((dirtyFlags & 0x30100L) != 0) {
            // The getWebsite Spannable goes to websiteText and to the text view in slot 15, which
            // also gets it through setText right after its adapter call.
            ViewBindingAdapters.bindSpannable(this.websiteText, websiteTextValue);
            ViewBindingAdapters.bindSpannable(this.mboundView15, websiteTextValue);
            TextViewBindingAdapter.setText(this.mboundView15, websiteTextValue);
        }
        if (headerDirty) {
            // headerVisible is true only when the header is allowed and the count is 0, as worked
            // out above.
            ViewBindingAdapters.bindVisible(this.headerLayout, headerVisible);
        }
        if ((dirtyFlags & 0x30002L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, toolbarTitleValue);
        }
        if ((dirtyFlags & 0x30020L) != 0) {
            // The getVoucherCount int sets both the progress bar in slot 3 and the scroll view in
            // slot 4 through the same adapters used for the action button.
            ViewBindingAdapters.bindProgressState(this.mboundView3, loadingStateInt);
            ViewBindingAdapters.bindContentState(this.mboundView4, loadingStateInt);
        }
        if ((dirtyFlags & 0x30800L) != 0) {
            TextViewBindingAdapter.setText(this.noteText, noteTextValue);
        }
        if ((dirtyFlags & 0x31000L) != 0) {
            TextViewBindingAdapter.setText(this.statusText, statusTextValue);
        }
        if ((dirtyFlags & 0x30004L) != 0) {
            // The date string is passed to an adapter rather than plain setText, so any formatting
            // happens in ViewBindingAdapters.
            ViewBindingAdapters.bindFormattedText(this.dateText, dateTextValue);
        }
    }

    /**
     * Reports true while any dirty bit, including bit 16 or 17, waits for executeBindings to clear
     * the mask.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The mask is replaced rather than ORed, since bit 17 alone already matches every
            // dirty mask in executeBindings.
            this.mDirtyFlags = 131072;
        }
        requestRebind();
    }

    /**
     * One instance is kept per binding and given the current model on each rebind, so the action
     * button always calls the model last bound.
     */
    public static class FirstClickListener implements View.OnClickListener {
        private RewardDetailViewModel mViewModel;

        /**
         * Returns null for a null model so the view ends up with no listener rather than one that
         * would call through a null reference.
         */
        public FirstClickListener bind(RewardDetailViewModel value) {
            this.mViewModel = value;
            if (value == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(View arg0) {
            // Forwards the click and the clicked view to the model's onUseClicked.
            this.mViewModel.onUseClicked(arg0);
        }
    }

    /**
     * Same pattern as FirstClickListener, but installed on the image button in slot 1 and
     * forwarding to onActionClick.
     */
    public static class SecondClickListener implements View.OnClickListener {
        private RewardDetailViewModel mViewModel;

        public SecondClickListener bind(RewardDetailViewModel value) {
            this.mViewModel = value;
            if (value == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(View arg0) {
            this.mViewModel.onActionClick(arg0);
        }
    }
}
