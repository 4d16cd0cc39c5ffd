/*
 * Binds an UpsellViewModel to a detail screen: twelve LiveData values from the model drive text,
 * text colour, visibility and enabled state of the views, and two model methods become click
 * handlers. Each LiveData owns one bit in dirtyFlags, and the model variable and a full
 * invalidation own two more. onFieldChange and setViewModel set bits under a lock. executeBindings
 * takes and clears them, then rereads and rewrites only the groups whose bit, or a model or
 * invalidation bit, is set. The constructor ends in invalidateAll, so the first pass writes every
 * view.
 */
package app.ui.binding;

import android.text.Spannable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.binding.adapters.ViewBindingAdapters;
import app.upsell.UpsellViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;
public class DetailScreenBinding3 extends SummaryBinding2
{


    /**
     * No included layouts, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = (ViewDataBinding.IncludedLayouts)null;
    /**
     * Maps three view ids to binding slots 12 to 14; filled in the static block at the end of the
     * class.
     */
    private static final SparseIntArray sViewsWithIds;
    private final ScrollView scrollView;
    private final ProgressBar loadingBar;
    private final Button retryButton;
    private final TextView titleText9;
    private final ProgressBar statusBar;
    private final TextView messageText;
    private final ProgressBar footerBar;
    private final TextView subtitleText4;
    private final TextView detailText;
    private final TextView actionText;
    /**
     * Created on first need in executeBindings and reused on later passes; only its target model
     * is swapped.
     */
    private OnReloadClickListener reloadListener;
    private OnRetryClickListener retryListener;
    /**
     * Bit layout: 0x1 through 0x800 are LiveData local field ids 0 to 11 (bit = 1 << id), 0x1000
     * is the view model variable and 0x2000 is full invalidation. Always read and written inside
     * synchronized(this).
     */
    private long dirtyFlags;

    public DetailScreenBinding3(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 15-slot array: slots 0 to 11 are found from the layout's binding
        // tags and slots 12 to 14 through sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private DetailScreenBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 14, 12 and 13 are the id-located views from sViewsWithIds; slots 1 and 2 become
        // the inherited subtitleText and valueText that executeBindings writes at its end.
        super(bindingComponent, root, 12
            ,(LinearLayout) bindings[14]
            ,(LinearLayout) bindings[12]
            ,(TextView) bindings[13]
            ,(TextView) bindings[1]
            ,(TextView) bindings[2]
            );
        // All bits set first; invalidateAll below then replaces this with 0x2000, which still
        // passes every 0x3xxx test, so the first pass binds everything.
        this.dirtyFlags = -1L;
        this.scrollView = (ScrollView) bindings[0];
        // The views were located through their tags, so each tag is cleared once the reference is
        // held in a field.
        this.scrollView.setTag((Object)null);
        this.loadingBar = (ProgressBar) bindings[10];
        this.loadingBar.setTag((Object)null);
        this.retryButton = (Button) bindings[11];
        this.retryButton.setTag((Object)null);
        this.titleText9 = (TextView) bindings[3];
        this.titleText9.setTag((Object)null);
        this.statusBar = (ProgressBar) bindings[4];
        this.statusBar.setTag((Object)null);
        this.messageText = (TextView) bindings[5];
        this.messageText.setTag((Object)null);
        this.footerBar = (ProgressBar) bindings[6];
        this.footerBar.setTag((Object)null);
        this.subtitleText4 = (TextView) bindings[7];
        this.subtitleText4.setTag((Object)null);
        this.detailText = (TextView) bindings[8];
        this.detailText.setTag((Object)null);
        this.actionText = (TextView) bindings[9];
        this.actionText.setTag((Object)null);
        this.subtitleText.setTag((Object)null);
        this.valueText.setTag((Object)null);
        // Links the root view to this binding.
        setRootTag(root);
        // Must run last, after every view field is assigned, because it schedules executeBindings,
        // which writes to all of them.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeField0((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1 :
                return onChangeField1((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 2 :
                return onChangeField2((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 3 :
                return onChangeField3((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 4 :
                return onChangeField4((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 5 :
                return onChangeField5((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 6 :
                return onChangeField6((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 7 :
                return onChangeField7((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 8 :
                return onChangeField8((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 9 :
                return onChangeField9((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 10 :
                return onChangeField10((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 11 :
                return onChangeField11((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeField0(androidx.lifecycle.MutableLiveData object, int fieldId) {
        // Only fieldId 0 marks the value dirty; any other id returns false. Example: the
        // upgradeDescription LiveData (id 0) emits, bit 0x1 is set, and the next pass rereads just
        // that value and rewrites valueText.
        if (fieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeField1(androidx.lifecycle.MutableLiveData object, int fieldId) {
        // Handlers 1 to 11 follow the same rule with bit 1 << id; for example id 5 (claimLoading)
        // sets 0x20, which reaches the 0x3020 blocks in executeBindings.
        if (fieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeField2(androidx.lifecycle.MutableLiveData object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeField3(androidx.lifecycle.MutableLiveData object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeField4(androidx.lifecycle.MutableLiveData object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeField5(androidx.lifecycle.MutableLiveData object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeField6(androidx.lifecycle.MutableLiveData object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeField7(androidx.lifecycle.MutableLiveData object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeField8(androidx.lifecycle.MutableLiveData object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeField9(androidx.lifecycle.MutableLiveData object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeField10(androidx.lifecycle.MutableLiveData object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeField11(androidx.lifecycle.MutableLiveData object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (12 == variableId) {
            setViewModel((UpsellViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * No equality check: setting the same model again still sets 0x1000 and reruns every group.
     */
    public void setViewModel(UpsellViewModel ViewModel) {
        // Stored in a field declared in the superclass, which executeBindings reads back.
        this.viewModel = ViewModel;
        synchronized(this) {
            this.dirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing under one lock means a change that arrives during this pass sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once so every group in this pass works against the same model object.
        UpsellViewModel viewModel = this.viewModel;
        java.lang.String viewModelTitle = null;
        java.lang.String viewModelDescription = null;
        Spannable viewModelBaseDescription = null;
        boolean viewModelUpgradeWarning = false;
        boolean viewModelBaseVisible = false;
        Spannable viewModelUpgradeMessage = null;
        Spannable viewModelUpgradeDescription = null;
        int viewModelTextColor = 0;
        OnReloadClickListener viewModelOnReloadClick = null;
        int viewModelClaimLoading = 0;
        int viewModelProductLoading = 0;
        OnRetryClickListener viewModelOnRetryClick = null;
        int viewModelCreditLoading = 0;
        Spannable viewModelCreditBalance = null;
        androidx.lifecycle.LiveData viewModelUpgradeDescription1 = null;
        androidx.lifecycle.LiveData viewModelUpgradeWarning1 = null;
        androidx.lifecycle.LiveData viewModelDescription1 = null;
        androidx.lifecycle.LiveData viewModelCreditBalance1 = null;
        androidx.lifecycle.LiveData viewModelMessage1 = null;
        androidx.lifecycle.LiveData viewModelBaseVisible1 = null;
        androidx.lifecycle.LiveData viewModelBaseDescription1 = null;
        androidx.lifecycle.LiveData viewModelProductLoading1 = null;
        androidx.lifecycle.LiveData viewModelTitle1 = null;
        androidx.lifecycle.LiveData viewModelClaimLoading1 = null;
        androidx.lifecycle.LiveData viewModelTextColor1 = null;
        androidx.lifecycle.LiveData viewModelCreditLoading1 = null;

        // 0x3fff covers all fourteen bits; if none is set, every test below is false as well.
        if ((dirtyFlags & 0x3fffL) != 0) {


            // Each group tests its own bit or 0x3000, so a new model or invalidateAll rereads all
            // twelve values, while a single LiveData change rereads only its group.
            if ((dirtyFlags & 0x3001L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.upgradeDescription
                        viewModelUpgradeDescription1 = viewModel.getUpgradeDescription();
                    }
                    // With a null model the LiveData stays null, and registering null drops any
                    // observer left from an earlier model.
                    updateLiveDataRegistration(0, viewModelUpgradeDescription1);


                    if (viewModelUpgradeDescription1 != null) {
                        // read viewModel.upgradeDescription.getValue()
                        viewModelUpgradeDescription = (Spannable) viewModelUpgradeDescription1.getValue();
                    }
            }
            if ((dirtyFlags & 0x3002L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.baseDescription
                        viewModelBaseDescription1 = viewModel.getBaseDescription();
                    }
                    updateLiveDataRegistration(1, viewModelBaseDescription1);


                    if (viewModelBaseDescription1 != null) {
                        // read viewModel.baseDescription.getValue()
                        viewModelBaseDescription = (Spannable) viewModelBaseDescription1.getValue();
                    }
            }
            if ((dirtyFlags & 0x3004L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.baseVisible
                        viewModelBaseVisible1 = viewModel.getBaseVisible();
                    }
                    updateLiveDataRegistration(2, viewModelBaseVisible1);

                    // safeUnbox turns a missing LiveData or a null value into false here, and into
                    // 0 for the Integer values below.
                    viewModelBaseVisible = ViewDataBinding.safeUnbox(viewModelBaseVisible1 != null ? (java.lang.Boolean) viewModelBaseVisible1.getValue() : null);
            }
            if ((dirtyFlags & 0x3008L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.creditLoading
                        viewModelCreditLoading1 = viewModel.getCreditLoading();
                    }
                    updateLiveDataRegistration(3, viewModelCreditLoading1);

                    viewModelCreditLoading = ViewDataBinding.safeUnbox(viewModelCreditLoading1 != null ? (java.lang.Integer) viewModelCreditLoading1.getValue() : null);
            }
            if ((dirtyFlags & 0x3010L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.textColor
                        viewModelTextColor1 = viewModel.getTextColor();
                    }
                    updateLiveDataRegistration(4, viewModelTextColor1);

                    viewModelTextColor = ViewDataBinding.safeUnbox(viewModelTextColor1 != null ? (java.lang.Integer) viewModelTextColor1.getValue() : null);
            }
            if ((dirtyFlags & 0x3020L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.claimLoading
                        viewModelClaimLoading1 = viewModel.getClaimLoading();
                    }
                    updateLiveDataRegistration(5, viewModelClaimLoading1);

                    viewModelClaimLoading = ViewDataBinding.safeUnbox(viewModelClaimLoading1 != null ? (java.lang.Integer) viewModelClaimLoading1.getValue() : null);
            }
            // Click handlers depend only on the model object, not on any LiveData, so only the
            // model and invalidation bits refresh them. With a null model both stay null and the
            // views get no handler.
            if ((dirtyFlags & 0x3000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel::onReloadClick
                        viewModelOnReloadClick = (((reloadListener == null) ? (reloadListener = new OnReloadClickListener()) : reloadListener)).setValue(viewModel);
                        // read viewModel::onRetryClick
                        viewModelOnRetryClick = (((retryListener == null) ? (retryListener = new OnRetryClickListener()) : retryListener)).setValue(viewModel);
                    }
            }
            if ((dirtyFlags & 0x3040L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.upgradeMessage
                        viewModelMessage1 = viewModel.getUpgradeMessage();
                    }
                    updateLiveDataRegistration(6, viewModelMessage1);


                    if (viewModelMessage1 != null) {
                        // read viewModel.upgradeMessage.getValue()
                        viewModelUpgradeMessage = (Spannable) viewModelMessage1.getValue();
                    }
            }
            if ((dirtyFlags & 0x3080L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle1 = viewModel.getTitle();
                    }
                    updateLiveDataRegistration(7, viewModelTitle1);


                    if (viewModelTitle1 != null) {
                        // read viewModel.title.getValue()
                        viewModelTitle = (java.lang.String) viewModelTitle1.getValue();
                    }
            }
            if ((dirtyFlags & 0x3100L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.description
                        viewModelDescription1 = viewModel.getDescription();
                    }
                    updateLiveDataRegistration(8, viewModelDescription1);


                    if (viewModelDescription1 != null) {
                        // read viewModel.description.getValue()
                        viewModelDescription = (java.lang.String) viewModelDescription1.getValue();
                    }
            }
            if ((dirtyFlags & 0x3200L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.productLoading
                        viewModelProductLoading1 = viewModel.getProductLoading();
                    }
                    updateLiveDataRegistration(9, viewModelProductLoading1);

                    viewModelProductLoading = ViewDataBinding.safeUnbox(viewModelProductLoading1 != null ? (java.lang.Integer) viewModelProductLoading1.getValue() : null);
            }
            if ((dirtyFlags & 0x3400L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.creditBalance
                        viewModelCreditBalance1 = viewModel.getCreditBalance();
                    }
                    updateLiveDataRegistration(10, viewModelCreditBalance1);


                    if (viewModelCreditBalance1 != null) {
                        // read viewModel.creditBalance.getValue()
                        viewModelCreditBalance = (Spannable) viewModelCreditBalance1.getValue();
                    }
            }
            if ((dirtyFlags & 0x3800L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.upgradeWarning
                        viewModelUpgradeWarning1 = viewModel.getUpgradeWarning();
                    }
                    updateLiveDataRegistration(11, viewModelUpgradeWarning1);

                    viewModelUpgradeWarning = ViewDataBinding.safeUnbox(viewModelUpgradeWarning1 != null ? (java.lang.Boolean) viewModelUpgradeWarning1.getValue() : null);
            }
        }
        // Each view write repeats the mask of its read, because outside that mask the locals still
        // hold defaults (null, 0, false) that would wipe the view.
        if ((dirtyFlags & 0x3020L) != 0) {
            // One value drives two views: claimLoading goes to loadingBar and actionText through
            // opposite visibility adapters.
            ViewBindingAdapters.setVisibilityVisibleIfPositive(this.loadingBar, viewModelClaimLoading);
            ViewBindingAdapters.setVisibilityGoneIfPositive(this.actionText, viewModelClaimLoading);
        }
        if ((dirtyFlags & 0x3000L) != 0) {

            // The button calls onUpgradeClick and actionText calls onBaseClaimClick, through the
            // two listener instances.
            ViewBindingAdapters.setSafeClick(this.retryButton, viewModelOnRetryClick);
            ViewBindingAdapters.setSafeClick(this.actionText, viewModelOnReloadClick);
        }
        if ((dirtyFlags & 0x3040L) != 0) {

            // The retry button's label comes from upgradeMessage.
            TextViewBindingAdapter.setText(this.retryButton, viewModelUpgradeMessage);
        }
        if ((dirtyFlags & 0x3400L) != 0) {

            // titleText9 takes three sources, creditBalance text, textColor and creditLoading
            // visibility, each behind its own mask, so a change to one does not touch the others.
            TextViewBindingAdapter.setText(this.titleText9, viewModelCreditBalance);
        }
        if ((dirtyFlags & 0x3010L) != 0) {

            // A missing textColor unboxes to 0, which as an ARGB colour is fully transparent.
            this.titleText9.setTextColor(viewModelTextColor);
        }
        if ((dirtyFlags & 0x3008L) != 0) {

            ViewBindingAdapters.setVisibilityGoneIfPositive(this.titleText9, viewModelCreditLoading);
            ViewBindingAdapters.setVisibilityVisibleIfPositive(this.statusBar, viewModelCreditLoading);
        }
        if ((dirtyFlags & 0x3800L) != 0) {

            ViewBindingAdapters.setVisibilityFromBool(this.messageText, viewModelUpgradeWarning);
        }
        if ((dirtyFlags & 0x3200L) != 0) {

            ViewBindingAdapters.setVisibilityVisibleIfPositive(this.footerBar, viewModelProductLoading);
        }
        if ((dirtyFlags & 0x3080L) != 0) {

            TextViewBindingAdapter.setText(this.subtitleText4, viewModelTitle);
        }
        if ((dirtyFlags & 0x3100L) != 0) {

            TextViewBindingAdapter.setText(this.detailText, viewModelDescription);
        }
        if ((dirtyFlags & 0x3004L) != 0) {

            // baseVisible sets the enabled state, not visibility; a missing value unboxes to false
            // and disables actionText.
            this.actionText.setEnabled(viewModelBaseVisible);
        }
        if ((dirtyFlags & 0x3002L) != 0) {

            // subtitleText and valueText are inherited views built from binding slots 1 and 2.
            TextViewBindingAdapter.setText(this.subtitleText, viewModelBaseDescription);
        }
        if ((dirtyFlags & 0x3001L) != 0) {

            TextViewBindingAdapter.setText(this.valueText, viewModelUpgradeDescription);
        }
    }
    // Listener Stub Implementations

    public static class OnRetryClickListener implements View.OnClickListener{
        private UpsellViewModel value;
        /**
         * Returns null for a null model so no handler is attached; otherwise the listener itself,
         * ready to attach.
         */
        public OnRetryClickListener setValue(UpsellViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            // value is set whenever executeBindings attaches this listener, since setValue is only
            // called with a non-null model.
            this.value.onUpgradeClick(view);
        }
    }
    public static class OnReloadClickListener implements View.OnClickListener{
        /**
         * Same contract as OnRetryClickListener, routed to onBaseClaimClick.
         */
        private UpsellViewModel value;
        public OnReloadClickListener setValue(UpsellViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            this.value.onBaseClaimClick(view);
        }
    }
    // End Listener Stub Implementations

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial 0x2000, means a pass is still owed.
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs: pending LiveData bits are dropped, but 0x2000 alone makes
            // every group and view write run.
            this.dirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    static {
        // The content, toolbar and container ids go to slots 12, 13 and 14, the views passed to
        // the superclass constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(app.R.id.content, 12);
        sViewsWithIds.put(app.R.id.toolbar, 13);
        sViewsWithIds.put(app.R.id.container, 14);

    }

}
