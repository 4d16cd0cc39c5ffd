/*
 * Binds a usage screen to an UnlimitedYoutubeViewModel. Five observed LiveData values fill two
 * text views and drive the visibility of three progress bars and an actions layout, and two cached
 * listeners forward clicks to the view model. Local field ids 0 to 4 (title, description,
 * quantity, redeemLoading, selectedQuantity) set dirty bits 0x1 to 0x10, a new view model sets
 * 0x20, and a full invalidation sets 0x40. executeBindings takes and clears the bits, rereads each
 * LiveData whose own bit or either shared bit is set, and calls only the setters whose masks
 * match.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;

import app.binding.adapters.ViewBindingAdapters;
import app.resources2.ResourceIds;
import app.rewards.youtube.UnlimitedYoutubeViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;
public class UsageProgressBinding extends BaseProgressBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Gives the content layout slot 8 and the header text slot 9, both passed to the base
        // class; tagged views fill slots 0 to 7.
        sViewsWithIds.put(ResourceIds.usageContentLayout, 8);
        sViewsWithIds.put(ResourceIds.usageHeaderText, 9);
    }
    // views
    private final ScrollView scrollRoot;
    private final ProgressBar loadingBar;
    private final ProgressBar syncBar;
    private final TextView balanceText;
    private final TextView usageText;
    private final TextView limitText;
    private final ProgressBar progressBar;
    private final LinearLayout actionsLayout;
    // cached click listeners
    private ViewAllClickListener viewAllListener;
    private UsageProgressBinding.PayClickListener payListener;

    /**
     * The -1 holds only until the constructor's invalidateAll sets 0x40.
     */
    private long mDirtyFlags = -1;

    public UsageProgressBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects the view tree into 10 slots, indexed the way the private
        // constructor reads them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private UsageProgressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of local fields, one per observed LiveData id from 0 to 4.
        super(bindingComponent, root, 5
            , (LinearLayout) bindings[8]
            , (TextView) bindings[9]
        );
        this.scrollRoot = (ScrollView) bindings[0];
        this.scrollRoot.setTag(null);
        this.loadingBar = (ProgressBar) bindings[1];
        this.loadingBar.setTag(null);
        this.syncBar = (ProgressBar) bindings[2];
        this.syncBar.setTag(null);
        this.balanceText = (TextView) bindings[3];
        this.balanceText.setTag(null);
        this.usageText = (TextView) bindings[4];
        this.usageText.setTag(null);
        this.limitText = (TextView) bindings[5];
        this.limitText.setTag(null);
        this.progressBar = (ProgressBar) bindings[6];
        this.progressBar.setTag(null);
        this.actionsLayout = (LinearLayout) bindings[7];
        this.actionsLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 64 is 0x40, inside every mask in executeBindings, so the first pass binds all views.
            mDirtyFlags = 64;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids map to bits in order, regardless of handler name: 0 title to 0x1, 1 description to
        // 0x2, 2 quantity to 0x4, 3 redeemLoading to 0x8, and 4 selectedQuantity to 0x10.
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((MutableLiveData) object, fieldId);
            case 1 :
                return onChangeUsage((MutableLiveData) object, fieldId);
            case 2 :
                return onChangeDays((MutableLiveData) object, fieldId);
            case 3 :
                return onChangeLimit((MutableLiveData) object, fieldId);
            case 4 :
                return onChangeColor((MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitle(MutableLiveData ViewModelontractEnd, int fieldId) {
        // Field id 0 means the LiveData value itself changed; returning true makes the base class
        // schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUsage(MutableLiveData ViewModelontractStart, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDays(MutableLiveData ViewModelontractStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLimit(MutableLiveData ViewModelunlimitedYoutube, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeColor(MutableLiveData ViewModeluserManual, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 12 is the id of the viewModel variable
        if (12 == variableId) {
            setViewModel((UnlimitedYoutubeViewModel) variable);
        }
        else {
            // Any variable id other than 12 is rejected, and the view model stays as it was.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(UnlimitedYoutubeViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x20 is part of every mask, so a new view model rereads and re-registers all five
            // LiveData and rebuilds the listeners.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits are copied and cleared under the lock, so changes that arrive during binding
            // are kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Field References
        UnlimitedYoutubeViewModel viewModel = this.viewModel;
        int redeemLoading;
        int selectedQuantity;
        java.lang.String descriptionString;
        int quantity;
        UsageProgressBinding.PayClickListener payListenerOnClickAndroidViewView0;
        ViewAllClickListener viewAllListenerOnClickAndroidViewView1;
        java.lang.String titleString;

        // 0x7f covers all seven bits; if none is set, defaults are taken and no setter runs.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Example: a new title sets 0x1, and 0x1 & 0x61 is nonzero, so the title is reread and
            // balanceText updated, while the other groups keep their defaults and their setters
            // are skipped.
            if ((dirtyFlags & 0x61L) != 0) {

                    LiveData viewModelTitle2;
                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle2 = viewModel.getTitle();
                    } else {
                        viewModelTitle2 = null;
                    }
                    // Swaps the LiveData observed under id 0; a null view model leaves it
                    // unobserved, so its changes stop setting 0x1.
                    updateLiveDataRegistration(0, viewModelTitle2);


                    if (viewModelTitle2 != null) {
                        // read viewModel.title.getValue()
                        titleString = (java.lang.String) viewModelTitle2.getValue();
                    } else {
                        titleString = null;
                    }
            } else {
                titleString = null;
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    LiveData viewModelDescription2;
                    if (viewModel != null) {
                        // read viewModel.description
                        viewModelDescription2 = viewModel.getDescription();
                    } else {
                        viewModelDescription2 = null;
                    }
                    updateLiveDataRegistration(1, viewModelDescription2);


                    if (viewModelDescription2 != null) {
                        // read viewModel.description.getValue()
                        descriptionString = (java.lang.String) viewModelDescription2.getValue();
                    } else {
                        descriptionString = null;
                    }
            } else {
                descriptionString = null;
            }
            // Listeners depend only on bits 0x20 and 0x40; each is created once and pointed at the
            // view model by init, and a null view model leaves both null.
            if ((dirtyFlags & 0x60L) != 0 && viewModel != null) {

                    if (viewAllListener == null) {

                        viewAllListener = new ViewAllClickListener();
                    }
                    viewAllListenerOnClickAndroidViewView1 = viewAllListener.init(viewModel
                    );

                    if (payListener == null) {

                        payListener = new UsageProgressBinding.PayClickListener();
                    }
                    payListenerOnClickAndroidViewView0 = payListener.init(viewModel
                    );
            } else {
                viewAllListenerOnClickAndroidViewView1 = null;
                payListenerOnClickAndroidViewView0 = null;
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    LiveData viewModelQuantity;
                    if (viewModel != null) {
                        // read viewModel.quantity
                        viewModelQuantity = viewModel.getQuantity();
                    } else {
                        viewModelQuantity = null;
                    }
                    updateLiveDataRegistration(2, viewModelQuantity);

                    // safeUnbox maps a null LiveData or null value to 0, so a missing quantity is
                    // passed on as 0.
                    quantity = safeUnbox(viewModelQuantity != null ? (java.lang.Integer) viewModelQuantity.getValue() : null);
            } else {
                quantity = 0;
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    LiveData viewModelRedeem;
                    if (viewModel != null) {
                        // read viewModel.redeemLoading
                        viewModelRedeem = viewModel.getRedeemLoading();
                    } else {
                        viewModelRedeem = null;
                    }
                    updateLiveDataRegistration(3, viewModelRedeem);

                    // redeemLoading is read as an Integer and unboxed the same way, with null
                    // becoming 0.
                    redeemLoading = safeUnbox(viewModelRedeem != null ? (java.lang.Integer) viewModelRedeem.getValue() : null);
            } else {
                redeemLoading = 0;
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    LiveData viewModelSelectedQuantity;
                    if (viewModel != null) {
                        // read viewModel.selectedQuantity
                        viewModelSelectedQuantity = viewModel.getSelectedQuantity();
                    } else {
                        viewModelSelectedQuantity = null;
                    }
                    updateLiveDataRegistration(4, viewModelSelectedQuantity);

                    // selectedQuantity likewise becomes 0 when missing, and that 0 feeds both the
                    // progress bar and actions layout setters.
                    selectedQuantity = safeUnbox(viewModelSelectedQuantity != null ? (java.lang.Integer) viewModelSelectedQuantity.getValue() : null);
            } else {
                selectedQuantity = 0;
            }
        } else {
            // These defaults never reach the views, since each setter below is guarded by a mask
            // within 0x7f.
            selectedQuantity = 0;
            quantity = 0;
            titleString = null;
            descriptionString = null;
            viewAllListenerOnClickAndroidViewView1 = null;
            payListenerOnClickAndroidViewView0 = null;
            redeemLoading = 0;
        }
        // batch finished

        if ((dirtyFlags & 0x64L) != 0) {
                // loadingBar follows quantity, and syncBar below follows redeemLoading, each
                // through setVisibilityVisibleIfPositive.
                ViewBindingAdapters.setVisibilityVisibleIfPositive(this.loadingBar, quantity);
        }
        if ((dirtyFlags & 0x68L) != 0) {
                ViewBindingAdapters.setVisibilityVisibleIfPositive(this.syncBar, redeemLoading);
        }
        if ((dirtyFlags & 0x61L) != 0) {
                TextViewBindingAdapter.setText(this.balanceText, titleString);
        }
        if ((dirtyFlags & 0x62L) != 0) {
                TextViewBindingAdapter.setText(this.usageText, descriptionString);
        }
        if ((dirtyFlags & 0x60L) != 0) {
                // limitText forwards clicks to onCancelClick through a plain listener, and
                // actionsLayout forwards to onRedeemClick through setSafeClick.
                this.limitText.setOnClickListener(viewAllListenerOnClickAndroidViewView1);
                ViewBindingAdapters.setSafeClick(this.actionsLayout, payListenerOnClickAndroidViewView0);
        }
        if ((dirtyFlags & 0x70L) != 0) {
                // The same selectedQuantity drives both views through opposite adapters; for
                // example, 3 goes to setVisibilityVisibleIfPositive for the progress bar and to
                // setVisibilityGoneIfPositive for the actions layout.
                ViewBindingAdapters.setVisibilityVisibleIfPositive(this.progressBar, selectedQuantity);
                ViewBindingAdapters.setVisibilityGoneIfPositive(this.actionsLayout, selectedQuantity);
        }
    }
    // Listener Stub Implementations
    public static class ViewAllClickListener implements android.view.View.OnClickListener{
        private UnlimitedYoutubeViewModel value;
        /**
         * Returns null for a null view model, so no listener is installed whose onClick would
         * dereference null.
         */
        public ViewAllClickListener init(UnlimitedYoutubeViewModel value) {
            this.value = value;
            if (value == null) {
                return null;
            }
            return this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onCancelClick(arg0); 
        }
    }
    public static class PayClickListener implements android.view.View.OnClickListener{
        private UnlimitedYoutubeViewModel value;
        /**
         * Same contract: a null view model yields null, which leaves the actions layout without a
         * click handler.
         */
        public UsageProgressBinding.PayClickListener init(UnlimitedYoutubeViewModel value) {
            this.value = value;
            if (value == null) {
                return null;
            }
            return this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onRedeemClick(arg0); 
        }
    }
}
