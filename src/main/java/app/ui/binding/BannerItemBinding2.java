/*
 * Binds a FavouriteLocationItemViewModel to a list item. The model's name and type go to two text
 * views, and a click anywhere on the root view is forwarded to the model. setViewModel sets bit
 * 0x1 and invalidateAll sets bit 0x2; executeBindings refreshes all three bindings when either bit
 * is set, because nothing inside the model is observed.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.adapters.ViewBindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.location.FavouriteLocationItemViewModel;
import app.resources2.ResourceIds;

public class BannerItemBinding2 extends IconBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Only the icon is found by id, into slot 3; slots 0 to 2 are located by tag.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.itemIcon, 3);
    }

    // views
    private final ConstraintLayout root;
    // variables
    private ClickListener mViewModelOnClickAndroidViewViewOnClickListener;
    /**
     * Starts with all bits set; the constructor's invalidateAll then replaces this with 0x2.
     */
    private long mDirtyFlags = -1L;

    public BannerItemBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, sViewsWithIds));
    }
    private BannerItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no LiveData or observable fields are tracked, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        // Only the tagged views have their tags cleared; the icon in slot 3 is left as it is.
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 12 is the viewModel variable id; any other id returns false.
        if (12 == variableId) {
            setViewModel((FavouriteLocationItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable FavouriteLocationItemViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelName = null;
        FavouriteLocationItemViewModel viewModel = this.viewModel;
        java.lang.String viewModelType = null;
        ClickListener viewModelOnClickAndroidViewViewOnClickListener = null;

        // 0x3 covers both the view-model bit and the full-refresh bit. With a null model, all
        // locals stay null, which clears both texts and the click handler.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    // read viewModel.name
                    viewModelName = viewModel.getName();

                    // One ClickListener is created on first use and reused, with setValue pointing
                    // it at the current model.
                    if (mViewModelOnClickAndroidViewViewOnClickListener == null) {
                        mViewModelOnClickAndroidViewViewOnClickListener = new ClickListener();
                    }
                    viewModelOnClickAndroidViewViewOnClickListener = mViewModelOnClickAndroidViewViewOnClickListener.setValue(viewModel);

                    // read viewModel.type
                    viewModelType = viewModel.getType();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, viewModelName);
            TextViewBindingAdapter.setText(this.subtitleView, viewModelType);
            // The click handler goes on the whole root view, not on the icon.
            ViewBindingAdapters.setSafeClick(this.root, viewModelOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class ClickListener implements View.OnClickListener{
        private FavouriteLocationItemViewModel value;
        public ClickListener setValue(FavouriteLocationItemViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Forwards the click to the model's onClick. setValue is only called with a non-null
            // model here, so value is set whenever this runs.
            this.value.onClick(arg0); 
        }
}
}
