/*
 * Connects a five-view layout to a BrilaNixViewModel: the model's isEligible LiveData drives the
 * footer's visibility, and two reusable click listeners forward taps on the action button and the
 * title text to onWifiPayNowClick and onTemporaryInternetClick. setViewModel and the LiveData
 * callback only OR bits into dirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the lock, then writes only the views whose bits are set. Until a model
 * is set, the footer gets false and both click targets get a null listener.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;

import app.binding.adapters.ViewBindingAdapters;
import app.resources2.ResourceIds;
import brilanix.BrilaNixViewModel;

/**
 * Binds a layout with one observed eligibility value and two click targets to a
 * BrilaNixViewModel; dirty bits are 0x1 eligibility, 0x2 view model, 0x4 full rebind.
 */
public class ActionButtonBinding extends DividerBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Maps the divider view's id to index 4, so mapBindings puts that view where the constructor
     * passes it to the superclass.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(ResourceIds.divider, 4);
    }
    @NonNull
    private final LinearLayout container;
    @NonNull
    private final Button actionButton;
    @NonNull
    private final LinearLayout footer;
    @NonNull
    private final TextView titleText;
    private ActionPrimaryClickListener primaryListener;
    private ActionSecondaryClickListener secondaryListener;

    /**
     * Starts with every bit set, but the constructor's invalidateAll call replaces it with 0x4
     * before any pass runs.
     */
    private  long dirtyFlags = 0xffffffffffffffffL;

    public ActionButtonBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // mapBindings gathers the root's five bound views into an array indexed 0 to 4, and the
        // private constructor casts each slot to its view type.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewIdMap));
    }
    private ActionButtonBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The 1 is the number of observed-field slots; the only slot, 0, holds the eligibility
        // LiveData registered in executeBindings.
        super(bindingComponent, root, 1
            , (View) bindings[4]
            );
        this.container = (LinearLayout) bindings[0];
        // Layout tags are only needed while mapBindings locates the views, so each tag is cleared
        // once the view is cast.
        this.container.setTag(null);
        this.actionButton = (Button) bindings[1];
        this.actionButton.setTag(null);
        this.footer = (LinearLayout) bindings[2];
        this.footer.setTag(null);
        this.titleText = (TextView) bindings[3];
        this.titleText.setTag(null);
        setRootTag(root);
        // Queues the first full bind; no view is written until executeBindings runs.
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
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Called for LiveData slot 0. fieldId 0 is a whole-value change and sets bit 0x1 so the next
     * pass re-reads isEligible. Any other fieldId returns false and marks nothing.
     */
    private boolean onStateChanged(final MutableLiveData liveData, final int fieldId) {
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
        switch (localFieldId) {
            case 0 :
                return onStateChanged((MutableLiveData) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable)  {
        boolean variableSet = true;
        if (12 == variableId) {
            setViewModel((BrilaNixViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 makes the next pass re-read isEligible from the new model and rebind both listeners.
     * notifyPropertyChanged(12) tells this binding's observers that the variable changed.
     */
    public void setViewModel(@Nullable final BrilaNixViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the bits in one synchronized step means a change flagged while
            // views are being written is kept for the next pass rather than lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Boolean state = null;
        boolean footerVisible = false;
        BrilaNixViewModel viewModel = this.viewModel;
        LiveData state1 = null;
        ActionSecondaryClickListener secondaryClick = null;
        ActionPrimaryClickListener primaryClick = null;

        // 0x1: eligibility changed, 0x2: view model changed
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isEligible
                    state1 = viewModel.getIsEligible();
                }
                // Registering slot 0 on every pass moves observation to the current model's
                // LiveData. When state1 is null the slot is dropped, so a replaced model no longer
                // triggers rebinds.
                updateLiveDataRegistration(0, state1);

                if (state1 != null) {
                    // read viewModel.isEligible.getValue()
                    state = (Boolean) state1.getValue();
                }

                // safeUnbox turns a null Boolean into false, so a missing model, missing LiveData
                // or unset value all leave footerVisible false.
                footerVisible = ViewDataBinding.safeUnbox(state);
        }
        // Listeners depend only on the model, so an eligibility-only change (0x1) skips this
        // block. Each listener object is created once and reused; bind repoints it at the current
        // model.
        if ((dirtyFlags & 0x6L) != 0) {

                    if (viewModel != null) {
                        // read (viewModel::onWifiPayNowClick)::onClick
                        primaryClick = ((primaryListener == null) ? (primaryListener = new ActionPrimaryClickListener()) : primaryListener).bind(viewModel);
                    }

                    if (viewModel != null) {
                        // read (viewModel::onTemporaryInternetClick)::onClick
                        secondaryClick = ((secondaryListener == null) ? (secondaryListener = new ActionSecondaryClickListener()) : secondaryListener).bind(viewModel);
                    }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            ViewBindingAdapters.setSafeClick(this.actionButton, primaryClick);
            ViewBindingAdapters.setSafeClick(this.titleText, secondaryClick);
        }
        // Example: isEligible becomes true, onStateChanged sets 0x1, and this pass reads true and
        // updates only the footer because 0x6 is clear.
        if ((dirtyFlags & 0x7L) != 0) {
            ViewBindingAdapters.setVisibilityFromBool(this.footer, footerVisible);
        }
    }

    // Listener Stub Implementations
    public static class ActionPrimaryClickListener implements View.OnClickListener{
        private BrilaNixViewModel value;
        /**
         * Returns null instead of itself for a null model, so setSafeClick receives null rather
         * than a listener holding no model.
         */
        public ActionPrimaryClickListener bind(BrilaNixViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onWifiPayNowClick(arg0);
        }
    }
    public static class ActionSecondaryClickListener implements View.OnClickListener{
        private BrilaNixViewModel value;
        public ActionSecondaryClickListener bind(BrilaNixViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onTemporaryInternetClick(arg0);
        }
    }
}
