/*
 * Binds an EsimRegistrationViewModel's LiveData values to a layout whose view references come from
 * DashboardBinding. Changes arrive through setViewModel or onFieldChange, and each ORs a bit into
 * mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits under the
 * object's lock and refreshes only the views whose bits are set. Bits 0x100 and 0x200 fall inside
 * every per-value mask, so they force everything to be re-read. Bits from 0x400 up exist only in
 * the pass's local copy and carry the derived response state (present, pending, ready) to the
 * views that depend on it. Three reusable click listener classes forward clicks to the view model.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;

import java.util.List;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.adapters.ViewBindingAdapters;
import app.esim.registration.EsimRegistrationViewModel;
import my.com.selmezo.hotlink.model.ESimRegistrationResponse;
import my.com.selmezo.deals.ui.widgets.CustomSwipeToRefresh;
import app.resources2.ResourceIds;

public class ESimDownloadBinding extends DashboardBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id is given a fixed slot in the array that mapBindings fills, so these views land
        // at indices 18 to 22, where the private constructor reads them back.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.headerImage, 18);
        sViewsWithIds.put(ResourceIds.headerLayout, 19);
        sViewsWithIds.put(ResourceIds.messageText, 20);
        sViewsWithIds.put(ResourceIds.infoCard, 21);
        sViewsWithIds.put(ResourceIds.footerText, 22);
    }

    public ESimDownloadBinding(DataBindingComponent bindingComponent, View root) {
        // The array has 23 slots, indices 0 to 22, matching the highest index read in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    private ESimDownloadBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The 8 passed up is the number of local observable field ids, matching cases 0 to 7 of
        // onFieldChange; slot 0 is the CustomSwipeToRefresh root.
        super(bindingComponent, root, 8
              , (androidx.cardview.widget.CardView) bindings[13]
              , (android.widget.Button) bindings[14]
              , (androidx.cardview.widget.CardView) bindings[21]
              , (androidx.cardview.widget.CardView) bindings[4]
              , (android.widget.ProgressBar) bindings[2]
              , (android.widget.ImageView) bindings[5]
              , (android.widget.ImageView) bindings[9]
              , (android.widget.LinearLayout) bindings[19]
              , (android.widget.ImageView) bindings[18]
              , (android.widget.LinearLayout) bindings[6]
              , (android.widget.LinearLayout) bindings[10]
              , (android.widget.LinearLayout) bindings[3]
              , (androidx.recyclerview.widget.RecyclerView) bindings[15]
              , (CustomSwipeToRefresh) bindings[0]
              , (android.widget.TextView) bindings[12]
              , (android.widget.TextView) bindings[22]
              , (android.widget.TextView) bindings[16]
              , (android.widget.TextView) bindings[20]
              );
        // Each captured view has its tag cleared, so no marker from inflation stays on it after
        // binding.
        this.cardTop.setTag(null);
        this.actionButton.setTag(null);
        this.cardBottom.setTag(null);
        this.progressBar.setTag(null);
        this.iconLeft.setTag(null);
        this.iconRight.setTag(null);
        this.rowTwo.setTag(null);
        this.rowThree.setTag(null);
        this.rowFour.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        // Slot 17 may be empty, in which case includedLayout stays null instead of binding a
        // GuidelineBinding.
        this.includedLayout = bindings[17] != null ? GuidelineBinding.bind((View) bindings[17]) : null;
        this.actionButton2 = (android.widget.Button) bindings[11];
        this.actionButton2.setTag(null);
        this.titleText = (android.widget.TextView) bindings[7];
        this.titleText.setTag(null);
        this.subtitleText = (android.widget.TextView) bindings[8];
        this.subtitleText.setTag(null);
        this.list.setTag(null);
        this.refreshLayout.setTag(null);
        this.labelOne.setTag(null);
        this.labelThree.setTag(null);
        // The root is tagged with this binding before invalidateAll schedules the first full bind,
        // which reads every value once.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than ORing is enough because 0x200 lies inside every mask
                // executeBindings tests: for example, 0x301 & 0x200 is nonzero, so the status icon
                // is re-read.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own flags are checked; any nonzero bit means a pass is still
            // owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 12 is the view model; any other id returns false so the caller knows the
        // value was not taken.
        if (12 == variableId) {
            setViewModel((EsimRegistrationViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(EsimRegistrationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x100 is inside every 0x3xx mask, so a new view model re-reads all LiveData and
            // re-registers each observer slot against the new model.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each localFieldId is the slot passed to updateLiveDataRegistration in executeBindings,
        // and each case ORs in a single bit: 0 gives 0x1, up to 7 giving 0x80.
        switch (localFieldId) {
            case 0 :
                return onChangeModelTitle((MutableLiveData) object, fieldId);
            case 1 :
                return onChangeModelSubtitle((MutableLiveData) object, fieldId);
            case 2 :
                return onChangeModelLoading((MutableLiveData) object, fieldId);
            case 3 :
                return onChangeModelError((MutableLiveData) object, fieldId);
            case 4 :
                return onChangeModelProgress((MutableLiveData) object, fieldId);
            case 5 :
                return onChangeModelButtonText((MutableLiveData) object, fieldId);
            case 6 :
                return onChangeModelVisibility((MutableLiveData) object, fieldId);
            case 7 :
                return onChangeModelResponse((MutableLiveData) object, fieldId);
        }
        return false;
    }
    /**
     * Local field 0 is the status-icon LiveData registered in executeBindings; its bit 0x1 falls
     * inside mask 0x301, so only iconLeft is refreshed. Only fieldId 0 counts as a change; any
     * other id returns false and leaves the flags as they are.
     */
    private boolean onChangeModelTitle(MutableLiveData ModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }
    /**
     * Local field 1 is the title LiveData; bit 0x2 matches mask 0x302 and refreshes titleText.
     */
    private boolean onChangeModelSubtitle(MutableLiveData ModelSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }
    /**
     * Local field 2 is the response LiveData; bit 0x4 lies in both 0x384 and 0x304, so the derived
     * response state and every view depending on it are recomputed.
     */
    private boolean onChangeModelLoading(MutableLiveData ModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
                    return true;
            }
        }
        return false;
    }
    /**
     * Local field 3 is the subtitle LiveData; bit 0x8 matches mask 0x308 and refreshes
     * subtitleText.
     */
    private boolean onChangeModelError(MutableLiveData ModelError, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
                    return true;
            }
        }
        return false;
    }
    /**
     * Local field 4 is the loading LiveData; bit 0x10 matches mask 0x310 and refreshes the
     * progress bar and rowFour.
     */
    private boolean onChangeModelProgress(MutableLiveData ModelProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
                    return true;
            }
        }
        return false;
    }
    /**
     * Local field 5 is the quick links LiveData; bit 0x20 matches mask 0x320 and resets the list
     * adapter.
     */
    private boolean onChangeModelButtonText(MutableLiveData ModelButtonText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
                    return true;
            }
        }
        return false;
    }
    /**
     * Local field 6 is the group title LiveData; bit 0x40 matches mask 0x340 and refreshes
     * labelThree.
     */
    private boolean onChangeModelVisibility(MutableLiveData ModelVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x40L;
                    return true;
            }
        }
        return false;
    }
    /**
     * Local field 7 is the syncing LiveData; bit 0x80 is in 0x384 but not 0x304, so the response
     * branch and iconRight rerun while the response visibility block is skipped.
     */
    private boolean onChangeModelResponse(MutableLiveData ModelResponse, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x80L;
                    return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Flags are copied and zeroed under the lock, so a change arriving during this pass sets
        // fresh bits and schedules another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        EsimRegistrationViewModel viewModel = this.mViewModel;
        Integer statusIcon;
        String title;
        PrimaryClickListener faqClickListener;
        SecondaryClickListener closeClickListener;
        TertiaryClickListener continueClickListener;
        ESimRegistrationResponse.ESimResponse response;
        boolean hasResponse;
        String subtitle;
        int loading;
        List quickLinks;
        String groupTitle;
        // 0x3ff covers every stored bit; with none set, all values take their defaults and no view
        // is touched.
        if ((0x3ffL & dirtyFlags) != 0L) {
            // Each value block runs when its own bit or 0x100 or 0x200 is set; a null view model
            // registers null, which drops observation on that slot.
            if ((dirtyFlags & 0x301L) != 0L) {
                LiveData statusIconData;
                if (viewModel != null) {
                    statusIconData = viewModel.getStatusIcon();
                } else {
                    statusIconData = null;
                }
                updateLiveDataRegistration(0, statusIconData);
                if (statusIconData != null) {
                    statusIcon = (Integer) statusIconData.getValue();
                } else {
                    statusIcon = null;
                }
            } else {
                statusIcon = null;
            }
            if ((dirtyFlags & 0x302L) != 0L) {
                LiveData titleData;
                if (viewModel != null) {
                    titleData = viewModel.getTitle();
                } else {
                    titleData = null;
                }
                updateLiveDataRegistration(1, titleData);
                if (titleData != null) {
                    title = (String) titleData.getValue();
                } else {
                    title = null;
                }
            } else {
                title = null;
            }
            // Listeners are built only when the model changes or on a full rebind; the cached
            // instances are reused and setValue simply retargets them.
            if ((dirtyFlags & 0x300L) != 0L && viewModel != null) {
                PrimaryClickListener primary = primaryClickListener;
                if (primary == null) {
                    primary = new PrimaryClickListener();
                    primaryClickListener = primary;
                }
                faqClickListener = primary.setValue(viewModel);
                SecondaryClickListener secondary = secondaryClickListener;
                if (secondary == null) {
                    secondary = new SecondaryClickListener();
                    secondaryClickListener = secondary;
                }
                closeClickListener = secondary.setValue(viewModel);
                TertiaryClickListener tertiary = this.tertiaryClickListener;
                if (tertiary == null) {
                    tertiary = new TertiaryClickListener();
                    this.tertiaryClickListener = tertiary;
                }
                continueClickListener = tertiary.setValue(viewModel);
            } else {
                faqClickListener = null;
                closeClickListener = null;
                continueClickListener = null;
            }
            // 0x384 combines the response LiveData (0x4), the syncing LiveData (0x80) and the
            // model and full-rebind bits.
            long responseFlags = dirtyFlags & 0x384L;
            if (responseFlags != 0L) {
                LiveData responseData;
                if (viewModel != null) {
                    responseData = viewModel.getResponse();
                } else {
                    responseData = null;
                }
                updateLiveDataRegistration(2, responseData);
                if (responseData != null) {
                    response = (ESimRegistrationResponse.ESimResponse) responseData.getValue();
                } else {
                    response = null;
                }
                if (response != null) {
                    hasResponse = true;
                } else {
                    hasResponse = false;
                }
                if (responseFlags != 0L) {
                    if (hasResponse) {
                        // 0x800 records that a response is present and 0x400 that it is absent;
                        // both stay in the local copy only.
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }
                // The 0x8000 and 0x4000 bits are set only when the response itself or the model
                // changed, not on a syncing-only change; this bit later gates the readiness read.
                if ((dirtyFlags & 0x304L) != 0L) {
                    dirtyFlags |= hasResponse ? 0x8000L : 0x4000L;
                }
            } else {
                response = null;
                hasResponse = false;
            }
            if ((dirtyFlags & 0x308L) != 0L) {
                LiveData subtitleData;
                if (viewModel != null) {
                    subtitleData = viewModel.getSubtitle();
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
            if ((dirtyFlags & 0x310L) != 0L) {
                LiveData loadingData;
                if (viewModel != null) {
                    loadingData = viewModel.getLoading();
                } else {
                    loadingData = null;
                }
                updateLiveDataRegistration(4, loadingData);
                loading = ViewDataBinding.safeUnbox(loadingData != null ? (Integer) loadingData.getValue() : null);
            } else {
                loading = 0;
            }
            if ((dirtyFlags & 0x320L) != 0L) {
                LiveData quickLinksData;
                if (viewModel != null) {
                    quickLinksData = viewModel.getQuickLinks();
                } else {
                    quickLinksData = null;
                }
                updateLiveDataRegistration(5, quickLinksData);
                if (quickLinksData != null) {
                    quickLinks = (List) quickLinksData.getValue();
                } else {
                    quickLinks = null;
                }
            } else {
                quickLinks = null;
            }
            if ((dirtyFlags & 0x340L) != 0L) {
                LiveData groupTitleData;
                if (viewModel != null) {
                    groupTitleData = viewModel.getGroupTitle();
                } else {
                    groupTitleData = null;
                }
                updateLiveDataRegistration(6, groupTitleData);
                if (groupTitleData != null) {
                    groupTitle = (String) groupTitleData.getValue();
                } else {
                    groupTitle = null;
                }
            } else {
                groupTitle = null;
            }
        } else {
            faqClickListener = null;
            title = null;
            statusIcon = null;
            closeClickListener = null;
            continueClickListener = null;
            response = null;
            subtitle = null;
            quickLinks = null;
            groupTitle = null;
            hasResponse = false;
            loading = 0;
        }
        // A response that is present but not yet ready for download counts as pending
        boolean eSimDownloadReady;
        boolean pendingDownload;
        // Readiness is read whenever a present-response bit is set; pending is its negation, but
        // only under 0x800.
        if ((0x8800L & dirtyFlags) != 0L) {
            if (response != null) {
                eSimDownloadReady = response.isESimDownloadReady();
            } else {
                eSimDownloadReady = false;
            }
            if ((dirtyFlags & 0x800L) != 0L) {
                pendingDownload = !eSimDownloadReady;
            } else {
                pendingDownload = false;
            }
        } else {
            eSimDownloadReady = false;
            pendingDownload = false;
        }
        // Example: a response whose isESimDownloadReady is false gives hasResponse true, 0x800,
        // pendingDownload true and then 0x2000; a ready response gives pendingDownload false and
        // 0x1000.
        long responseFlags = dirtyFlags & 0x384L;
        if (responseFlags != 0L) {
            if (!hasResponse) {
                pendingDownload = false;
            }
            if (responseFlags != 0L) {
                if (pendingDownload) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
        } else {
            pendingDownload = false;
        }
        long responseStateFlags = dirtyFlags & 0x304L;
        // Readiness is reported only when the response-state bits are dirty and a response exists;
        // in every other case it is false.
        if (responseStateFlags == 0L || !hasResponse) {
            eSimDownloadReady = false;
        }
        boolean showIconRight;
        // Syncing is read and observed only when the download is pending (0x2000); a null value
        // unboxes to false, so iconRight is shown.
        if ((dirtyFlags & 0x2000L) != 0L) {
            LiveData syncingData;
            if (viewModel != null) {
                syncingData = viewModel.isSyncing();
            } else {
                syncingData = null;
            }
            updateLiveDataRegistration(7, syncingData);
            showIconRight = !ViewDataBinding.safeUnbox(syncingData != null ? (Boolean) syncingData.getValue() : null);
        } else {
            showIconRight = false;
        }
        boolean responseDirty = (dirtyFlags & 0x384L) != 0L;
        // Without a dirty response or a pending download the right icon is hidden regardless of
        // syncing.
        if (!responseDirty || !pendingDownload) {
            showIconRight = false;
        }
        // cardBottom and actionButton2 share the same continue listener; the refresh listener gets
        // the view model directly, which may be null.
        if ((dirtyFlags & 0x300L) != 0L) {
            cardTop.setOnClickListener(faqClickListener);
            actionButton.setOnClickListener(closeClickListener);
            ViewBindingAdapters.setClickListener(cardBottom, continueClickListener);
            ViewBindingAdapters.setClickListener(actionButton2, continueClickListener);
            ViewBindingAdapters.setRefreshListener(refreshLayout, viewModel);
        }
        // With a pending response, cardBottom, rowTwo and labelOne are shown and refresh is
        // enabled; with a ready response, cardBottom and rowThree are shown instead.
        if (responseStateFlags != 0L) {
            ViewBindingAdapters.setVisibilityFromBool(cardBottom, hasResponse);
            ViewBindingAdapters.setVisibilityFromBool(rowTwo, pendingDownload);
            ViewBindingAdapters.setVisibilityFromBool(rowThree, eSimDownloadReady);
            ViewBindingAdapters.setEnabledOrDisabled(refreshLayout, pendingDownload);
            ViewBindingAdapters.setVisibilityFromBool(labelOne, pendingDownload);
        }
        // The same loading count, 0 when null, goes to both the progress bar adapter and the
        // rowFour adapter.
        if ((dirtyFlags & 0x310L) != 0L) {
            ViewBindingAdapters.setVisibilityVisibleIfPositive(progressBar, loading);
            ViewBindingAdapters.setVisibilityGoneIfPositive(rowFour, loading);
        }
        if ((dirtyFlags & 0x301L) != 0L) {
            ViewBindingAdapters.setImageRes(iconLeft, statusIcon);
        }
        // iconRight is updated on any response or syncing change, using the value computed above.
        if (responseDirty) {
            ViewBindingAdapters.setImageVisibility(iconRight, showIconRight);
        }
        if ((dirtyFlags & 0x302L) != 0L) {
            TextViewBindingAdapter.setText(titleText, title);
        }
        if ((dirtyFlags & 0x308L) != 0L) {
            TextViewBindingAdapter.setText(subtitleText, subtitle);
        }
        if ((dirtyFlags & 0x320L) != 0L) {
            // The view model is passed along with the list, so the adapter can reach it.
            ViewBindingAdapters.setListAdapter(list, quickLinks, viewModel);
        }
        if ((dirtyFlags & 0x340L) != 0L) {
            TextViewBindingAdapter.setText(labelThree, groupTitle);
        }
    }

    /**
     * Null when the layout has no view in slot 17.
     */
    private final GuidelineBinding includedLayout;
    // Bits 0x1-0x80 mark the observed LiveData, 0x100 the view model, 0x200 a full rebind
    private long mDirtyFlags = -1L;
    private final ConstraintLayout rootLayout;
    private final Button actionButton2;
    private final TextView titleText;
    private final TextView subtitleText;
    /**
     * Forwards clicks to onFaqClick of the model last given to setValue; setValue returns null for
     * a null model, so the view then gets no listener. One instance is reused across rebinds.
     */
    public static class PrimaryClickListener implements android.view.View.OnClickListener{
        private EsimRegistrationViewModel value;
        public PrimaryClickListener setValue(EsimRegistrationViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onFaqClick(arg0);
        }
    }
    /**
     * Forwards clicks to onContinueClick; it is bound to both cardBottom and actionButton2.
     */
    public static class TertiaryClickListener implements android.view.View.OnClickListener{
        private EsimRegistrationViewModel value;
        public TertiaryClickListener setValue(EsimRegistrationViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onContinueClick(arg0);
        }
    }
    /**
     * Forwards clicks to onCloseClick; it is bound to actionButton.
     */
    public static class SecondaryClickListener implements android.view.View.OnClickListener{
        private EsimRegistrationViewModel value;
        public SecondaryClickListener setValue(EsimRegistrationViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onCloseClick(arg0);
        }
    }


    /**
     * These are created lazily on the first model bind and kept, so rebinding does not allocate
     * new listeners.
     */
    private PrimaryClickListener primaryClickListener;
    private SecondaryClickListener secondaryClickListener;
    private TertiaryClickListener tertiaryClickListener;
}
