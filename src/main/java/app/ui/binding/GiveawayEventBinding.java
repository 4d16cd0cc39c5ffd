/*
 * Binds a giveaway pop-up layout to a GiveawayViewModel. setViewModel stores the model and sets a
 * dirty bit, and executeBindings later reads four LiveData values from it to fill the message text
 * and the list, enable the secondary button, show or hide the left panel and the included
 * single-campaign layout, and attach the click handlers. Each LiveData sits in its own observation
 * slot, so a value change reaches onFieldChange, which sets that slot's dirty bit and triggers a
 * rebind that redoes only the views depending on it. The included child binding receives the same
 * lifecycle owner, invalidation and execution passes.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.binding.adapters.ViewBindingAdapters;
import html.HtmlBindingAdapter;
import app.resources2.ResourceIds;
import app.resources2.ResourceIdsPrimary;
import app.spinwheel.GiveawayViewModel;
import my.com.selmezo.hotlink.model.GiveawayEventResponse;

public class GiveawayEventBinding extends GiveawayEventBindingBase {

    private final ConstraintLayout root;
    private final SingleCampaignGiveawayBinding singleCampaignGiveaway;
    private final TextView popUpMessageText;
    private final Button primaryButton;
    private final Button secondaryButton;

    /**
     * Takes the views found by mapBindings by slot: 0 root, 1 left panel, 2 message text, 3 list,
     * 4 and 5 buttons, 6 the included binding, 7 the container.
     */
    private GiveawayEventBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 4 matches the observed LiveData slots 0 to 3 used by onFieldChange and
        // updateLiveDataRegistration.
        super(bindingComponent, root, 4
                , (LinearLayout) bindings[1]
                , (LinearLayout) bindings[7]
                , (RecyclerView) bindings[3]
                );
        // Tags on these views are cleared once their references are held, because they are only
        // needed while the views are being located.
        this.leftPanel.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.singleCampaignGiveaway = (SingleCampaignGiveawayBinding) bindings[6];
        // Registers the included binding as a child of this one, so it is bound together with this
        // one.
        setContainedBinding(this.singleCampaignGiveaway);
        this.popUpMessageText = (TextView) bindings[2];
        this.popUpMessageText.setTag(null);
        this.primaryButton = (Button) bindings[4];
        this.primaryButton.setTag(null);
        this.secondaryButton = (Button) bindings[5];
        this.secondaryButton.setTag(null);
        this.itemList.setTag(null);
        setRootTag(root);
        // Field initializers run before this body, so this call overwrites the all-ones start
        // value with 0x20 and forces a full first bind.
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included layout observes LiveData too, so it needs the same owner to receive
        // updates.
        this.singleCampaignGiveaway.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, because executeBindings
        // also runs it.
        if (singleCampaignGiveaway.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x20 is the "everything" bit, and each mask tested in executeBindings includes
                // it, so every view is rebound.
                mDirtyFlags = 0x20L;
        }
        singleCampaignGiveaway.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field ids are the slot numbers passed to updateLiveDataRegistration, so slot 2
        // is the secondary-button LiveData. Unknown ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeResponseLiveData((MutableLiveData<GiveawayEventResponse>) object, fieldId);
            case 1 :
                return onChangeCouponsLiveData((MutableLiveData<List>) object, fieldId);
            case 2 :
                return onChangeSecondaryButtonEnabled((LiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeShowSingleCampaign((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeResponseLiveData(MutableLiveData<GiveawayEventResponse> responseLiveData
            , int fieldId) {
        // A fieldId of 0 means the LiveData value itself changed, so only then is bit 0x1 set and
        // a rebind requested.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCouponsLiveData(MutableLiveData<List> couponsLiveData
            , int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSecondaryButtonEnabled(LiveData<Boolean> secondaryButtonEnabled
            , int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShowSingleCampaign(MutableLiveData<Boolean> showSingleCampaign
            , int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a change that arrives while
            // views are being updated sets fresh bits and leads to another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String responseLiveDataPopUpMessage = null;
        boolean AuxLiveDataBooleanValue = false;
        java.lang.Boolean loadingLiveDataValue = null;
        boolean AuxLiveDataSafeUnboxAuxLiveDataValue = false;
        java.lang.Boolean AuxLiveDataValue = null;
        boolean loadingLiveDataValueNot = false;
        GiveawayEventBinding.SecondaryClickListener viewModelSecondaryClick = null;
        java.util.List couponsLiveDataValue = null;
        my.com.selmezo.hotlink.model.GiveawayEventResponse responseLiveDataValue = null;
        GiveawayEventBinding.PrimaryClickListener viewModelPrimaryClick = null;
        app.spinwheel.GiveawayViewModel viewModel = mViewModel;

        // Bits: 0x1 response, 0x2 coupons, 0x4 secondary enabled, 0x8 single campaign, 0x10 view
        // model, 0x20 all. For example, flags equal to 0x4 pass only the 0x34 tests below.
        if ((dirtyFlags & 0x3fL) != 0) {

            // 0x31 is the response bit plus the view-model and all bits, so a new view model also
            // re-reads and re-registers this LiveData.
            if (((dirtyFlags & 0x31L) != 0)) {
                LiveData<?> responseLiveData = null;
                if (viewModel != null) {
                    // read viewModel.responseLiveData
                    responseLiveData = viewModel.getGiveawayEventLiveData();
                }
                // Moves slot 0's observer to the current LiveData, or leaves it unobserved when
                // the view model is null, so later changes to that value call onFieldChange with
                // id 0.
                updateLiveDataRegistration(0, responseLiveData);
                if (responseLiveData != null) {
                    responseLiveDataValue = (GiveawayEventResponse) responseLiveData.getValue();
                }
                if (responseLiveDataValue != null) {
                    // read responseLiveData.popUpMessage
                    responseLiveDataPopUpMessage = responseLiveDataValue.getPopUpMessage();
                }
            }
            if (((dirtyFlags & 0x32L) != 0)) {
                // read viewModel.couponsLiveData
                LiveData<?> couponsLiveData = viewModel != null ? viewModel.getPopUpInfosLiveData() : null;
                updateLiveDataRegistration(1, couponsLiveData);
                couponsLiveDataValue = couponsLiveData != null ? (List) couponsLiveData.getValue() : null;
            }
            // Listeners are only rebound when the view model changes. With a null model this block
            // is skipped and both listener locals stay null, so setOnClickListener receives null.
            if (((dirtyFlags & 0x30L) != 0) && viewModel != null) {
                // click listeners are created once and rebound to the current view model
                if (primaryClickListener == null) {
                    primaryClickListener = new PrimaryClickListener();
                }
                // bind returns null for a null model, so the button would get no handler instead
                // of one that calls through a null field.
                viewModelPrimaryClick = primaryClickListener.bind(viewModel);
                if (secondaryClickListener == null) {
                    secondaryClickListener = new SecondaryClickListener();
                }
                viewModelSecondaryClick = secondaryClickListener.bind(viewModel);
            }
            if (((dirtyFlags & 0x34L) != 0)) {
                LiveData<?> secondaryButtonEnabled = null;
                if (viewModel != null) {
                    // read viewModel.secondaryButtonEnabled
                    secondaryButtonEnabled = viewModel.getRedirectableLiveData();
                }
                updateLiveDataRegistration(2, secondaryButtonEnabled);
                AuxLiveDataValue = secondaryButtonEnabled != null ? (Boolean) secondaryButtonEnabled.getValue() : null;

                // read safeUnbox(viewModel.secondaryButtonEnabled.getValue())
                AuxLiveDataSafeUnboxAuxLiveDataValue = ViewDataBinding.safeUnbox(AuxLiveDataValue);
            }
            if (((dirtyFlags & 0x38L) != 0)) {
                LiveData<?> showSingleCampaign = null;
                if (viewModel != null) {
                    // read viewModel.showSingleCampaign
                    showSingleCampaign = viewModel.getHasSinglePopUpLiveData();
                }
                updateLiveDataRegistration(3, showSingleCampaign);
                loadingLiveDataValue = showSingleCampaign != null ? (Boolean) showSingleCampaign.getValue() : null;

                // read safeUnbox(viewModel.showSingleCampaign.getValue())
                AuxLiveDataBooleanValue = ViewDataBinding.safeUnbox(loadingLiveDataValue);
                // read !safeUnbox(viewModel.showSingleCampaign.getValue())
                loadingLiveDataValueNot = ViewDataBinding.safeUnbox(!AuxLiveDataBooleanValue);
            }
        }
        // Views are updated only for the bits captured above, so a change to one LiveData leaves
        // the other views untouched.
        if ((dirtyFlags & 0x38L) != 0) {
            ViewBindingAdapters.setVisibilityFromBool(this.leftPanel, loadingLiveDataValueNot);
            ViewBindingAdapters.setVisibilityFromBool(this.singleCampaignGiveaway.getRoot(), AuxLiveDataBooleanValue);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // The included binding receives the same view model, which may be null.
            this.singleCampaignGiveaway.setItem(viewModel);
            this.primaryButton.setOnClickListener(viewModelSecondaryClick);
            this.secondaryButton.setOnClickListener(viewModelPrimaryClick);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            HtmlBindingAdapter.setHtmlText(this.popUpMessageText, responseLiveDataPopUpMessage);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            this.secondaryButton.setEnabled(AuxLiveDataSafeUnboxAuxLiveDataValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            ViewBindingAdapters.setAdapterItems(this.itemList, couponsLiveDataValue);
        }
        // Runs the included binding's pending work after its item has been set above.
        executeBindingsOn(singleCampaignGiveaway);
    }
    // Listener Stub Implementations

    public static class PrimaryClickListener implements android.view.View.OnClickListener{
        private app.spinwheel.GiveawayViewModel viewModel;

        public PrimaryClickListener bind(app.spinwheel.GiveawayViewModel viewModel) {
            this.viewModel = viewModel;
            // The same instance is reused across binds and only its target view model changes.
            return (viewModel == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Only reachable after bind returned this, so the model was non-null when the listener
            // was attached.
            this.viewModel.onRedirectClick(arg0);
        }
    }
    // Listener Stub Implementations

    public static class SecondaryClickListener implements android.view.View.OnClickListener{
        private app.spinwheel.GiveawayViewModel viewModel;

        public SecondaryClickListener bind(app.spinwheel.GiveawayViewModel viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.viewModel.onSkipClick(arg0);
        }
    }

    public GiveawayEventBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root into an eight-slot array, using sIncludes and sViewsWithIds
        // to place views that have no binding expressions.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private   GiveawayEventBinding.PrimaryClickListener primaryClickListener;
    private   GiveawayEventBinding.SecondaryClickListener secondaryClickListener;
    /**
     * Overwritten by invalidateAll in the constructor before any bind runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Declares the single_campaign_giveaway layout included under slot 0 and stored in slot 6.
        sIncludes = new IncludedLayouts(8);
        sIncludes.setIncludes(0
            , new String[] {"single_campaign_giveaway"}
            , new int[] {6}
            , new int[] {app.resources2.ResourceIdsPrimary.single_campaign_giveaway
                   }
            );
        sViewsWithIds = new SparseIntArray();
        // The container view has no expressions and is located by its id into slot 7.
        sViewsWithIds.put(ResourceIds.container, 7);
    };
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 12 is the variable id for the view model. Any other id is rejected by returning false.
        if (12 == variableId) {
            setViewModel((app.spinwheel.GiveawayViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable app.spinwheel.GiveawayViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // 0x10 makes the next executeBindings re-read every LiveData from the new model and
            // rebind the listeners and the included item.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(12);
        // Schedules executeBindings instead of running it right away, so several changes can be
        // merged into one pass.
        super.requestRebind();
    }

}
