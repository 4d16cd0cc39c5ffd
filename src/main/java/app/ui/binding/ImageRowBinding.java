/*
 * Binds a details view model to an image row whose only bound behaviour is a click on the root
 * layout that calls the view model's onAddLocationClick. The icon, text and image views are found
 * by resource id and handed to the superclass, and no LiveData is observed, so onFieldChange never
 * marks anything dirty. dirtyFlags uses 0x1 for a new view model and 0x2 for a full refresh, and
 * executeBindings acts when either is set.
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
import app.resources2.ResourceIds;
import app.details.DetailsViewModel;

public class ImageRowBinding extends ImageTextBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Three ids fill slots 1 to 3; with the root in slot 0, mapBindings is asked for four
        // slots.
        sViewsWithIds.put(ResourceIds.imageRowIcon, 1);
        sViewsWithIds.put(ResourceIds.imageRowText, 2);
        sViewsWithIds.put(ResourceIds.imageRowImage, 3);
    }

    /**
     * Created lazily on the first bind with a non-null view model and reused for later ones.
     */
    private ImageRowClickListener rowClickListener;
    /**
     * All bits pending until the constructor's invalidateAll sets 0x2.
     */
    private long dirtyFlags = -1L;
    private final ConstraintLayout rootLayout;

    public ImageRowBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ImageRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable slots; slot 3 and slot 1 are the two
        // ImageViews and slot 2 the TextView, in the order the superclass constructor takes them.
        super(bindingComponent, root, 0, (ImageView) bindings[3], (ImageView) bindings[1], (TextView) bindings[2]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Only the root was located by tag, so only its tag is cleared here.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0L) {
                return false;
            }
            return true;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 12 is accepted, and its value must be a DetailsViewModel or the cast
        // fails; other ids return false.
        if (12 == variableId) {
            setViewModel((DetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(DetailsViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // OR-ing keeps a pending full-refresh bit; 0x1 is inside mask 0x3.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed in this binding, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and zeroed under the lock so a new request during binding triggers
        // another pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        DetailsViewModel viewModel = this.viewModel;
        ImageRowClickListener rowClickListenerSetDataViewModelAndViewModelNull = null;
        ImageRowClickListener rowClickListener = null;

        // With a null view model the local listener stays null.
        if (((dirtyFlags & 0x3L) != 0) && (viewModel != null)) {
                if (rowClickListener == null) {
                    // reuse existing field object
                    rowClickListener = this.rowClickListener;
                    if (rowClickListener == null) {
                        this.rowClickListener = new ImageRowClickListener();
                        rowClickListener = this.rowClickListener;
                    }
                }

                // setData returns the listener itself because the view model was checked non-null.
                rowClickListenerSetDataViewModelAndViewModelNull = rowClickListener.setData(viewModel);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: setting a null view model sets 0x1, the listener step is skipped, and
            // setSafeClick receives null for the root layout.
            ViewBindingAdapters.setSafeClick(this.rootLayout, rowClickListenerSetDataViewModelAndViewModelNull);
        }
    }
    // Listener Stub Implementations
    public static class ImageRowClickListener implements View.OnClickListener{
        private DetailsViewModel value;
        public ImageRowClickListener setData(DetailsViewModel item) {
            this.value = item;
            return (value) == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onAddLocationClick(arg0);
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 lies inside mask 0x3, so the first pass binds the click handler.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
