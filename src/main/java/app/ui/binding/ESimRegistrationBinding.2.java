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
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;

import app.binding.adapters.ViewBindingAdapters;
import textbinding.TextBindingAdapter;
import app.resources2.ResourceIds;
import esim2.ESimDetailViewModel;
import my.com.selmezo.hotlink.model.ESimRegistrationResponse;

/**
 * Binds the eSIM detail layout to an ESimDetailViewModel. Dirty bits: 0x1 loading visibility, 0x2
 * SIM status, 0x4 eSIM response, 0x8 created date, 0x10 SIM status value, 0x20 view model, 0x40
 * full rebind.
 */
public class ESimRegistrationBinding extends DetailBinding2 {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // These ids have no expressions and take slots 8 to 26, after the bound views in slots 0
        // to 7; the constructor casts each slot to its exact type, so the indices must stay in
        // step.
        viewIdMap.put(ResourceIds.containerLayout, 8);
        viewIdMap.put(ResourceIds.contentLayout, 9);
        viewIdMap.put(ResourceIds.scrollView, 10);
        viewIdMap.put(ResourceIds.headerText, 11);
        viewIdMap.put(ResourceIds.bodyText, 12);
        viewIdMap.put(ResourceIds.headerImage, 13);
        viewIdMap.put(ResourceIds.detailsLayout, 14);
        viewIdMap.put(ResourceIds.cardView, 15);
        viewIdMap.put(ResourceIds.cardLayout, 16);
        viewIdMap.put(ResourceIds.cardImage, 17);
        viewIdMap.put(ResourceIds.cardTextLayout, 18);
        viewIdMap.put(ResourceIds.cardEndImage, 19);
        viewIdMap.put(ResourceIds.firstRowLayout, 20);
        viewIdMap.put(ResourceIds.secondRowLayout, 21);
        viewIdMap.put(ResourceIds.firstDivider, 22);
        viewIdMap.put(ResourceIds.thirdRowLayout, 23);
        viewIdMap.put(ResourceIds.secondDivider, 24);
        viewIdMap.put(ResourceIds.fourthRowLayout, 25);
        viewIdMap.put(ResourceIds.overlayFrame, 26);
    }
    @NonNull
    private final ConstraintLayout root;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final TextView eSimRegIdText;
    @NonNull
    private final TextView msisdnText;
    @NonNull
    private final TextView statusText;
    @NonNull
    private final ProgressBar progressBar;
    private ESimSecondaryClickListener secondaryListener;
    private ESimPrimaryClickListener primaryListener;

    private  long dirtyFlags = 0xffffffffffffffffL;

    public ESimRegistrationBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 27, includes, viewIdMap));
    }
    private ESimRegistrationBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The 5 is the number of LiveData slots, matching registration indices 0 to 4 in
        // executeBindings.
        super(bindingComponent, root, 5
            , (Button) bindings[6]
            , (Button) bindings[1]
            , (View) bindings[24]
            , (View) bindings[22]
            , (CardView) bindings[15]
            , (ImageView) bindings[17]
            , (ImageView) bindings[19]
            , (ImageView) bindings[13]
            , (LinearLayout) bindings[18]
            , (ConstraintLayout) bindings[16]
            , (LinearLayout) bindings[25]
            , (NestedScrollView) bindings[10]
            , (LinearLayout) bindings[20]
            , (FrameLayout) bindings[26]
            , (ConstraintLayout) bindings[8]
            , (ConstraintLayout) bindings[9]
            , (LinearLayout) bindings[23]
            , (LinearLayout) bindings[21]
            , (LinearLayout) bindings[14]
            , (TextView) bindings[12]
            , (TextView) bindings[11]
            );
        // Clearing binding tags from the superclass-held buttons keeps the tag form used only
        // during layout mapping off the live views.
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.eSimRegIdText = (TextView) bindings[3];
        this.eSimRegIdText.setTag(null);
        this.msisdnText = (TextView) bindings[4];
        this.msisdnText.setTag(null);
        this.statusText = (TextView) bindings[5];
        this.statusText.setTag(null);
        this.progressBar = (ProgressBar) bindings[7];
        this.progressBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 sits in every section mask (0x61, 0x72, 0x64, 0x68, 0x60), so it forces
                // every read and view update.
                dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    private boolean onPlanChanged(final MutableLiveData liveData, final int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Local field 4 is the SIM status value LiveData, so this bit joins 0x2
                        // under the 0x72 mask that drives the title text.
                        dirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onIdChanged(final MutableLiveData liveData, final int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onDetailChanged(final MutableLiveData liveData, final int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onMsisdnChanged(final MutableLiveData liveData, final int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onSimStatusChanged(final MutableLiveData liveData, final int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // The local field id is the index passed to updateLiveDataRegistration, so slot order here
        // must match that in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onSimStatusChanged((MutableLiveData) object, fieldId);
            case 1 :
                return onMsisdnChanged((MutableLiveData) object, fieldId);
            case 2 :
                return onDetailChanged((MutableLiveData) object, fieldId);
            case 3 :
                return onIdChanged((MutableLiveData) object, fieldId);
            case 4 :
                return onPlanChanged((MutableLiveData) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable)  {
        boolean variableSet = true;
        if (12 == variableId) {
            setViewModel((ESimDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable final ESimDetailViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x20 appears in every section mask, because each observed LiveData is fetched from
            // the view model.
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ESimDetailViewModel viewModel = this.mViewModel;
        String simStatusValue;
        String msisdn;
        String eSimRegId;
        String createdDate;
        ESimSecondaryClickListener secondaryClick;
        String simStatus;
        ESimPrimaryClickListener primaryClick;
        int loadingVisibility;

        // 0x20: view model changed, lower bits: observed fields changed
        if ((dirtyFlags & 0x7fL) != 0) {

            // Mask 0x61 is loading change, view model change or full rebind; when unset, the 0
            // default is never written to a view because the update uses the same mask.
            if ((dirtyFlags & 0x61L) != 0) {
                    LiveData loading = null;
                    if (viewModel != null) {
                        loading = viewModel.getLoadingVisibility();
                    }
                    updateLiveDataRegistration(0, loading);

                    // Null or unset loading unboxes to 0.
                    loadingVisibility = ViewDataBinding.safeUnbox(loading != null ? (Integer) loading.getValue() : null);
            } else {
                    loadingVisibility = 0;
            }
            // Status and status value share one mask because setClickableLinkText takes both, so a
            // change to either must refresh the title.
            if ((dirtyFlags & 0x72L) != 0) {
                    LiveData simStatus1 = null;
                    LiveData simStatusValue1 = null;
                    if (viewModel != null) {
                        simStatus1 = viewModel.getSimStatus();
                        simStatusValue1 = viewModel.getSimStatusValue();
                    }
                    // Slot 1 holds the SIM status and slot 4 its value, crossing the listener
                    // names: onMsisdnChanged sets 0x2, onPlanChanged sets 0x10.
                    updateLiveDataRegistration(1, simStatus1);
                    updateLiveDataRegistration(4, simStatusValue1);

                    if (simStatus1 != null) {
                        simStatus = (String) simStatus1.getValue();
                    } else {
                        simStatus = null;
                    }
                    if (simStatusValue1 != null) {
                        simStatusValue = (String) simStatusValue1.getValue();
                    } else {
                        simStatusValue = null;
                    }
            } else {
                    simStatus = null;
                    simStatusValue = null;
            }
            if ((dirtyFlags & 0x64L) != 0) {
                    LiveData detail = null;
                    if (viewModel != null) {
                        detail = viewModel.getESimResponse();
                    }
                    updateLiveDataRegistration(2, detail);

                    ESimRegistrationResponse.ESimResponse esimResponse;
                    if (detail != null) {
                        esimResponse = (ESimRegistrationResponse.ESimResponse) detail.getValue();
                    } else {
                        esimResponse = null;
                    }
                    // Registration id and MSISDN come from one response object, so both are
                    // refreshed together and both fall to null when it is absent.
                    if (esimResponse != null) {
                        msisdn = esimResponse.getMsisdn();
                        eSimRegId = esimResponse.getESimRegId();
                    } else {
                        eSimRegId = null;
                        msisdn = null;
                    }
            } else {
                    eSimRegId = null;
                    msisdn = null;
            }
            if ((dirtyFlags & 0x68L) != 0) {
                    LiveData createdDate1 = null;
                    if (viewModel != null) {
                        createdDate1 = viewModel.getCreatedDate();
                    }
                    updateLiveDataRegistration(3, createdDate1);

                    if (createdDate1 != null) {
                        createdDate = (String) createdDate1.getValue();
                    } else {
                        createdDate = null;
                    }
            } else {
                    createdDate = null;
            }
            // A null view model yields null listeners, removing click actions from both buttons.
            if ((dirtyFlags & 0x60L) != 0 && viewModel != null) {
                    // read (viewModel::onContinueClicked)::onClick
                    primaryClick = ((primaryListener == null) ? (primaryListener = new ESimPrimaryClickListener()) : primaryListener).bind(viewModel);
                    // read (viewModel::onCancelClicked)::onClick
                    secondaryClick = ((secondaryListener == null) ? (secondaryListener = new ESimSecondaryClickListener()) : secondaryListener).bind(viewModel);
            } else {
                    secondaryClick = null;
                    primaryClick = null;
            }
        } else {
            loadingVisibility = 0;
            primaryClick = null;
            simStatus = null;
            simStatusValue = null;
            eSimRegId = null;
            msisdn = null;
            createdDate = null;
            secondaryClick = null;
        }
        if ((dirtyFlags & 0x60L) != 0) {
            ViewBindingAdapters.setSafeClick(this.primaryButton, primaryClick);
            ViewBindingAdapters.setSafeClick(this.secondaryButton, secondaryClick);
        }
        if ((dirtyFlags & 0x72L) != 0) {
            // The view model goes in with the two strings; with a null model the adapter receives
            // null here too.
            ViewBindingAdapters.setClickableLinkText(this.titleText, simStatusValue, simStatus, viewModel, false);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            TextBindingAdapter.setText(this.eSimRegIdText, eSimRegId);
            TextBindingAdapter.setText(this.msisdnText, msisdn);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            TextBindingAdapter.setText(this.statusText, createdDate);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // Uses the unboxed int: 0, including the null case, does not count as positive.
            ViewBindingAdapters.setVisibilityVisibleIfPositive(this.progressBar, loadingVisibility);
        }
    }

    // Listener Stub Implementations
    public static class ESimPrimaryClickListener implements View.OnClickListener{
        private ESimDetailViewModel value;
        public ESimPrimaryClickListener bind(ESimDetailViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onContinueClicked(arg0);
        }
    }
    public static class ESimSecondaryClickListener implements View.OnClickListener{
        private ESimDetailViewModel value;
        public ESimSecondaryClickListener bind(ESimDetailViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onCancelClicked(arg0);
        }
    }
}
