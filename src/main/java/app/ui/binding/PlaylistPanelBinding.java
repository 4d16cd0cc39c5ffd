/*
 * Binds a screen that has a back button and a RecyclerView to a QuickLinkViewModel. The view
 * model's quickLinks LiveData is observed as local field 0. Whenever that value, the view model or
 * the whole binding changes, executeBindings passes the current list and the view model to a
 * ViewBindingAdapters method for the RecyclerView. The back button's listener forwards to the view
 * model's onBackClicked and is rebuilt only when the view model changes or on full invalidation.
 * Setters and observer callbacks set bits in pendingFlags under a lock, and executeBindings drains
 * them.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import app.binding.adapters.ViewBindingAdapters;
import app.R;
import login.QuickLinkViewModel;

import java.util.List;

public class PlaylistPanelBinding extends RecyclerScreenBinding  {

    
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    static {
        // The panel_image view goes to slot 5 and panel_layout to slot 6, both found by id. Their
        // tags are left as they are.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.panel_image, 5);
        viewsWithIds.put(R.id.panel_layout, 6);
    }
    
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private final android.widget.FrameLayout rootFrame;
    private final GuidelineBinding includedHeader;
    /**
     * Bit layout: 0x1 is the quickLinks value, 0x2 a new view model and 0x4 full invalidation. The
     * field starts at -1 until the constructor's invalidateAll sets it to 0x4.
     */
    private long pendingFlags = -1;
    private ButtonClickHandler clickListener;
    
    public PlaylistPanelBinding(androidx.databinding.DataBindingComponent binder, View view) {
        this(binder, view, androidx.databinding.ViewDataBinding.mapBindings(binder, view, 7, includes, viewsWithIds));
    }
    
    private PlaylistPanelBinding(androidx.databinding.DataBindingComponent binder, View view, Object[] bindings) {
        // Declares one observed local field. Slots go to the superclass as 2 back button, 6 linear
        // layout, 5 image and 3 RecyclerView; slots 0 and 1 are the root frame and constraint
        // layout.
        super(binder, view, 1
            , (android.widget.ImageButton) bindings[2],
            (android.widget.LinearLayout) bindings[6],
            (android.widget.ImageView) bindings[5],
            (androidx.recyclerview.widget.RecyclerView) bindings[3]
        );
        this.backButton.setTag(null);
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        // Slot 4 holds the root of an included layout. It is wrapped with GuidelineBinding.bind
        // only when mapBindings found it; otherwise the field is null.
        this.includedHeader = (bindings[4] != null) ? GuidelineBinding.bind((android.view.View) bindings[4]) : null;
        this.list.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
                if (pendingFlags != 0) {
                    return true;
                }
        }
        return false;
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                pendingFlags = 4;
        }
        requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId
    ) {
        // Local field 0 is the quickLinks LiveData, and only a value change (fieldId 0) sets bit
        // 0x1 and triggers a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeLiveData((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLiveData(androidx.lifecycle.MutableLiveData LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    pendingFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 12 is accepted. Other ids return false and leave viewModel unchanged.
        if (12 == variableId) {
            setViewModel((QuickLinkViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    
    @Override
    public void setViewModel(QuickLinkViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x2 is set before requestRebind so the scheduled pass rebinds both the listener
            // and the list.
            pendingFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot and clears the bits under the lock, so changes made during the pass
            // are kept for the next one.
            dirtyFlags = pendingFlags;
            pendingFlags = 0;
        }
        QuickLinkViewModel viewModel = this.viewModel;
        List quickLinksGetValue = null;
        ButtonClickHandler viewModelOnBackClickedViewImpl = null;
        androidx.lifecycle.LiveData quickLinks = null;
    
        // 0x7 matches any bit. With a null viewModel the registration is given null, which removes
        // the old observer, and the adapter later receives a null list.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.quickLinks
                    quickLinks = viewModel.getQuickLinks();
                }
            updateLiveDataRegistration(0, quickLinks);


            if (quickLinks != null) {
                    // read viewModel.quickLinks.getValue()
                    quickLinksGetValue = (List) quickLinks.getValue();
            }
        }
        // For example, a quickLinks change alone (0x1) fails the 0x6 test, so the listener is left
        // as it is and only the adapter call runs.
        if ((dirtyFlags & 0x6L) != 0) {
            if (viewModel != null) {
                viewModelOnBackClickedViewImpl = this.clickListener;
                if (viewModelOnBackClickedViewImpl == null) {
                    viewModelOnBackClickedViewImpl = new ButtonClickHandler();
                    this.clickListener = viewModelOnBackClickedViewImpl;
                }
                viewModelOnBackClickedViewImpl = viewModelOnBackClickedViewImpl.bindViewModel(viewModel);
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The listener is null when viewModel is null.
            this.backButton.setOnClickListener(viewModelOnBackClickedViewImpl);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The list argument is null when there is no view model or no value in quickLinks yet.
            ViewBindingAdapters.setNewToHotlinkAdapterAlt(this.list, quickLinksGetValue, viewModel);
        }
    }
    /**
     * On a click, calls onBackClicked of the view model last passed to bindViewModel. It returns
     * null from bindViewModel for a null view model.
     */
    public static class ButtonClickHandler implements android.view.View.OnClickListener {
        private QuickLinkViewModel value;
        public ButtonClickHandler bindViewModel(QuickLinkViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onBackClicked(arg0); 
        }
    }

    
}
