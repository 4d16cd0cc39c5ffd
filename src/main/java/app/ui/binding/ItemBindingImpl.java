/*
 * Binds a CardViewModel onto a row with a heading, a body and two images. Setting the view model
 * or invalidating raises a dirty bit under the lock. executeBindings takes a copy and clears it,
 * reads the heading, body and click target, and writes all three to the views. A nested listener
 * forwards root clicks to the view model.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.adapters.ViewBindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import card.CardViewModel;
import app.resources2.ResourceIds;

public class ItemBindingImpl extends CardItemBinding5  {

    private static final ViewDataBinding.IncludedLayouts bindingComponent = null;

    /**
     * These two images are found by id, at indexes 3 and 4 of the bindings array, instead of by
     * binding tag.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(ResourceIds.leadingImage, 3);
        viewsWithIds.put(ResourceIds.trailingImage, 4);
    }
    // views
    private final ConstraintLayout rootLayout;
    // variables
    private ItemClickListener clickListener;

    // worst case bit array
    private long dirtyFlags = -1L;

    public ItemBindingImpl(DataBindingComponent component, View view) {
        // 5 slots: 0 is the root layout, 1 and 2 the text views, and 3 and 4 the images registered
        // by id.
        this(component, view, ViewDataBinding.mapBindings(component, view, 5, bindingComponent, viewsWithIds));
    }
    private ItemBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // The images go in as bindings[4] then bindings[3], followed by the text views bindings[2]
        // and bindings[1]. A local field count of 0 means nothing is observed.
        super(component, view, 0
            , (ImageView) bindings[4]
            , (ImageView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        // Only the tagged views have their tags cleared. The two images, located by id, are left
        // untouched.
        this.heading.setTag(null);
        this.body.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();

    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assignment rather than OR leaves just 0x2, which the 0x3 masks in executeBindings
            // still match.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 12 is the only variable accepted, and other ids return false. The cast is unchecked,
        // so a wrong type under id 12 throws ClassCastException.
        if (12 == variableId) {
            setViewModel((CardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(CardViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is swapped under the lock so changes arriving mid-bind trigger another
            // pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String viewModelGetHeading = null;
        CardViewModel ViewModel = viewModel;
        String viewModelGetBody = null;
        ItemClickListener viewModelOnClickAndroidViewViewViewModelViewModel = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null view model leaves both texts and the listener null, which empties the
                // views and clears the click handler.
                if (ViewModel != null) {
                    // read ViewModel.getHeading()
                    viewModelGetHeading = ViewModel.getHeading();
                    // read ViewModel::onClick
                    viewModelOnClickAndroidViewViewViewModelViewModel = (((clickListener == null) ? (clickListener = new ItemClickListener()) : clickListener).setViewModel(ViewModel));
                    // read ViewModel.getBody()
                    viewModelGetBody = ViewModel.getBody();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.heading, viewModelGetHeading);
            TextViewBindingAdapter.setText(this.body, viewModelGetBody);
            // The click listener goes through ViewBindingAdapters.setClickListener rather than
            // being set directly on the view.
            ViewBindingAdapters.setClickListener(this.rootLayout, viewModelOnClickAndroidViewViewViewModelViewModel);
        }
    }
    // Listener Stub Implementations
    public static class ItemClickListener implements android.view.View.OnClickListener{
        /**
         * Holds the view model that receives onClick.
         */
        private CardViewModel viewModel;
        public ItemClickListener setViewModel(CardViewModel viewModel) {
            this.viewModel = viewModel;
            // Returning null for a null view model means no listener is installed.
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Relies on a non-null view model, which holds whenever the binding has installed this
            // listener.
            this.viewModel.onClick(arg0);
        }
    }
}
