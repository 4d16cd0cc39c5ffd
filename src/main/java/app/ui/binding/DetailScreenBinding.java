/*
 * Binds a screen of views to a RoamingDetailsViewModel through Android data binding. The
 * constructor sorts the views of the inflated tree into an indexed array, hands most of them to
 * WebPageBinding, keeps the rest as fields and calls invalidateAll to schedule the first bind. The
 * dirtyFlags mask, guarded by synchronized(this), records what changed: setViewModel sets one bit,
 * each observed LiveData sets its own bit through onFieldChange, and invalidateAll sets a
 * catch-all bit. executeBindings takes and clears the mask, re-reads and re-observes only the
 * LiveData whose bits are set, and pushes the values into the views through binding adapters.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.adapters.ViewBindingAdapters;
import app.resources2.ResourceIds;
import app.roaming2.RoamingDetailsViewModel;

public class DetailScreenBinding extends WebPageBinding  {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array for views located by id rather than by tag;
     * slots 9 and 10 here, which is why the array has 11 entries.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.content_layout, 9);
        sViewsWithIds.put(ResourceIds.details_title, 10);
    }
    // views
    private final ConstraintLayout rootLayout;
    private final ProgressBar loadingBar;
    private final NestedScrollView scrollView;
    private ListFirstClickListener firstClickListener;
    private ListSecondClickListener secondClickListener;

    /**
     * Starts at -1 with every bit set, so hasPendingBindings reports true even before the
     * constructor's invalidateAll replaces the mask with 0x80.
     */
    private long dirtyFlags = -1;

    public DetailScreenBinding(DataBindingComponent bindingComponent, View root) {
        // 11 is the array size: slots 0 to 8 hold tagged views, and slots 9 and 10 hold the views
        // listed in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private DetailScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of local observer slots, matching the registration ids 0 to 5 used in
        // executeBindings; each cast assumes the view in that array slot has that type.
        super(bindingComponent, root, 6
            , (ImageButton) bindings[1]
            , (Button) bindings[7]
            , (ConstraintLayout) bindings[9]
            , (RecyclerView) bindings[6]
            , (RecyclerView) bindings[5]
            , (TextView) bindings[10]
            , (WebView) bindings[8]
            , (TextView) bindings[2]
            );
        // Each tagged view has its binding tag cleared once it has been located.
        this.backButton.setTag(null);
        this.retryButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.loadingBar = (ProgressBar) bindings[3];
        this.loadingBar.setTag(null);
        this.scrollView = (NestedScrollView) bindings[4];
        this.scrollView.setTag(null);
        this.primaryList.setTag(null);
        this.secondaryList.setTag(null);
        this.webView.setTag(null);
        this.footerText.setTag(null);
        // Ties the root view to this binding so the binding can later be looked up from it.
        setRootTag(root);
        // Marks everything dirty and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 7 (0x80) alone suffices, because every block mask
                // in executeBindings (0xc0, 0xc1, 0xc4, 0xc8, 0xd2, 0xe0) includes it, so all
                // values get re-read.
                dirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial -1, means executeBindings still has work to do.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Field id 0 means the LiveData value itself changed; this sets bit 4 (0x10), which
     * executeBindings reads along with the secondary items under mask 0xd2. Returning true makes
     * the base class schedule a rebind; other field ids are ignored.
     */
    private boolean onFirstFieldChanged(androidx.lifecycle.MutableLiveData viewModelSecondaryTitle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 3 (0x8) reruns only the footer text block, mask 0xc8.
     */
    private boolean onSecondFieldChanged(androidx.lifecycle.MutableLiveData viewModelFooterText, int fieldId) {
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
    /**
     * Bit 2 (0x4) reruns only the primary list block, mask 0xc4.
     */
    private boolean onThirdFieldChanged(androidx.lifecycle.MutableLiveData viewModelPrimaryItems, int fieldId) {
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
    /**
     * Bit 1 (0x2) reruns the secondary list block, mask 0xd2, which also re-reads the secondary
     * title.
     */
    private boolean onFourthFieldChanged(androidx.lifecycle.MutableLiveData viewModelSecondaryItems, int fieldId) {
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
    /**
     * Bit 5 (0x20) reruns the loading block, mask 0xe0, which updates both the progress bar and
     * the scroll view.
     */
    private boolean onFifthFieldChanged(androidx.lifecycle.MutableLiveData viewModelLoadingState, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0 (0x1) reruns only the web content block, mask 0xc1.
     */
    private boolean onSixthFieldChanged(androidx.lifecycle.MutableLiveData viewModelWebContent, int fieldId) {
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

    /**
     * localFieldId is the slot passed to updateLiveDataRegistration: 0 web content, 1 secondary
     * items, 2 primary items, 3 footer, 4 secondary title, 5 loading state. The handler names do
     * not follow slot order, so any new observed value needs a matching slot here, a bit in its
     * handler and a mask in executeBindings.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onSixthFieldChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1 :
                return onFourthFieldChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 2 :
                return onThirdFieldChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 3 :
                return onSecondFieldChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 4 :
                return onFirstFieldChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 5 :
                return onFifthFieldChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 12 is the variable id for viewModel; any other id returns false, telling the caller this
        // layout has no such variable.
        if (12 == variableId) {
            setViewModel((RoamingDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(RoamingDetailsViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 6 (0x40) is part of every block mask, so a new view model makes every value get
            // re-read and every observer move to the new model's LiveData.
            dirtyFlags |= 0x40L;
        }
        // Notifies listeners of this binding's own viewModel property, then schedules
        // executeBindings.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the mask under the lock, so changes that arrive during this pass set
        // fresh bits and cause another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        RoamingDetailsViewModel viewModel = this.viewModel;
        ListFirstClickListener viewModelOnRetryClicked = null;
        ListSecondClickListener viewModelOnBackClicked = null;
        String viewModelWebContentValue = null;
        List viewModelSecondaryItemsValue = null;
        String viewModelSecondaryTitleValue = null;
        List viewModelPrimaryItemsValue = null;
        String viewModelFooterTextValue = null;
        // These defaults reach the views when viewModel or its LiveData is null: null text and
        // lists, and 0 for the loading state.
        int viewModelLoadingStateInt = 0;

        // 0xff covers all eight bits, so a pass with nothing dirty skips every read.
        if ((dirtyFlags & 0xffL) != 0) {
            // The listener objects are created once and reused, and setValue points them at the
            // current view model. With no view model, both stay null and the buttons below lose
            // their listeners.
            if ((dirtyFlags & 0xc0L) != 0 && viewModel != null) {
                // read viewModel::onRetryClicked
                if (firstClickListener == null) {
                    firstClickListener = new ListFirstClickListener();
                }
                // This listener is attached to retryButton below, and its onClick calls the view
                // model's onHelpClicked.
                viewModelOnRetryClicked = firstClickListener.setValue(viewModel);

                // read viewModel::onBackClicked
                if (secondClickListener == null) {
                    secondClickListener = new ListSecondClickListener();
                }
                viewModelOnBackClicked = secondClickListener.setValue(viewModel);
            }
            if ((dirtyFlags & 0xc1L) != 0) {
                androidx.lifecycle.LiveData viewModelWebContent = null;
                if (viewModel != null) {
                    // read viewModel.getWebContent()
                    viewModelWebContent = viewModel.getTncText();
                }
                // Re-registers slot 0 on the current LiveData; passing null drops the previous
                // observation, so an old view model's data stops triggering rebinds.
                updateLiveDataRegistration(0, viewModelWebContent);

                if (viewModelWebContent != null) {
                    viewModelWebContentValue = (String) viewModelWebContent.getValue();
                }
            }
            // Items and title are read together because setSecondaryItems takes both, so a change
            // to either one (bit 1 or bit 4) redraws the list with the current pair.
            if ((dirtyFlags & 0xd2L) != 0) {
                androidx.lifecycle.LiveData viewModelSecondaryItems = null;
                androidx.lifecycle.LiveData viewModelSecondaryTitle = null;
                if (viewModel != null) {
                    // read viewModel.getSecondaryItems() and viewModel.getSecondaryTitle()
                    viewModelSecondaryItems = viewModel.getPrepaidProducts();
                    // The footer block also uses getCountryName, but in slot 3, so a single change
                    // of that LiveData sets both 0x10 and 0x8 and refreshes both the list and the
                    // footer.
                    viewModelSecondaryTitle = viewModel.getCountryName();
                }
                updateLiveDataRegistration(1, viewModelSecondaryItems);
                updateLiveDataRegistration(4, viewModelSecondaryTitle);

                if (viewModelSecondaryItems != null) {
                    viewModelSecondaryItemsValue = (List) viewModelSecondaryItems.getValue();
                }
                if (viewModelSecondaryTitle != null) {
                    viewModelSecondaryTitleValue = (String) viewModelSecondaryTitle.getValue();
                }
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                androidx.lifecycle.LiveData viewModelPrimaryItems = null;
                if (viewModel != null) {
                    // read viewModel.getPrimaryItems()
                    viewModelPrimaryItems = viewModel.getPostpaidSubcategories();
                }
                updateLiveDataRegistration(2, viewModelPrimaryItems);

                if (viewModelPrimaryItems != null) {
                    viewModelPrimaryItemsValue = (List) viewModelPrimaryItems.getValue();
                }
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                androidx.lifecycle.LiveData viewModelFooterText = null;
                if (viewModel != null) {
                    // read viewModel.getFooterText()
                    viewModelFooterText = viewModel.getCountryName();
                }
                updateLiveDataRegistration(3, viewModelFooterText);

                if (viewModelFooterText != null) {
                    viewModelFooterTextValue = (String) viewModelFooterText.getValue();
                }
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                androidx.lifecycle.LiveData viewModelLoadingState = null;
                if (viewModel != null) {
                    // read viewModel.getLoadingState()
                    viewModelLoadingState = viewModel.getRoamingListLoading();
                }
                updateLiveDataRegistration(5, viewModelLoadingState);

                // safeUnbox turns a missing Integer, from a null LiveData or one with no value
                // yet, into 0.
                viewModelLoadingStateInt = ViewDataBinding.safeUnbox(viewModelLoadingState != null ? (Integer) viewModelLoadingState.getValue() : null);
            }
        }
        // Runs even when viewModel is null; the listeners are then null, which detaches any
        // earlier ones.
        if ((dirtyFlags & 0xc0L) != 0) {
            this.backButton.setOnClickListener(viewModelOnBackClicked);
            this.retryButton.setOnClickListener(viewModelOnRetryClicked);
        }
        // One loading value drives both views, so the progress bar and the scrolling content
        // switch together.
        if ((dirtyFlags & 0xe0L) != 0) {
            ViewBindingAdapters.setLoadingVisibility(this.loadingBar, viewModelLoadingStateInt);
            ViewBindingAdapters.setContentVisibility(this.scrollView, viewModelLoadingStateInt);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            // The view model is passed along with the list and may be null at this point.
            ViewBindingAdapters.setPrimaryItems(this.primaryList, viewModelPrimaryItemsValue, viewModel);
        }
        if ((dirtyFlags & 0xd2L) != 0) {
            ViewBindingAdapters.setSecondaryItems(this.secondaryList, viewModelSecondaryItemsValue, viewModelSecondaryTitleValue, viewModel);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            // The web content string, possibly null, goes straight to the adapter that loads it
            // into webView.
            ViewBindingAdapters.loadWebContent(this.webView, viewModelWebContentValue);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            TextViewBindingAdapter.setText(this.footerText, viewModelFooterTextValue);
        }
    }
    // flag mapping
    //   flag 0 (0x1L): viewModel.getWebContent()
    //   flag 1 (0x2L): viewModel.getSecondaryItems()
    //   flag 2 (0x4L): viewModel.getPrimaryItems()
    //   flag 3 (0x8L): viewModel.getFooterText()
    //   flag 4 (0x10L): viewModel.getSecondaryTitle()
    //   flag 5 (0x20L): viewModel.getLoadingState()
    //   flag 6 (0x40L): viewModel
    //   flag 7 (0x80L): null
    // end

    public static class ListFirstClickListener implements android.view.View.OnClickListener{
        /**
         * The view model that onClick forwards to. setValue returns null rather than this for a
         * null model, so executeBindings attaches no listener without a target.
         */
        private RoamingDetailsViewModel value;
        public ListFirstClickListener setValue(RoamingDetailsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onHelpClicked(arg0);
        }
    }
    public static class ListSecondClickListener implements android.view.View.OnClickListener{
        /**
         * Works like ListFirstClickListener; this one is attached to backButton and calls
         * onBackClicked.
         */
        private RoamingDetailsViewModel value;
        public ListSecondClickListener setValue(RoamingDetailsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onBackClicked(arg0);
        }
    }
}
