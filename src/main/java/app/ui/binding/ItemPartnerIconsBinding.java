/*
 * Shows one partner icon from a PartnerIconViewModel: the only bound view is the ImageView at tag
 * 1, which receives the view model's image URL through loadImageUrlOrHide. Setting the view model
 * or invalidating only marks bits in mDirtyFlags and requests a rebind. executeBindings then takes
 * the bits and writes the image. The URL is read once per pass and is not observed afterwards.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.binding.adapters.ViewBindingAdapters;
import android.widget.ImageView;
import app.viewmodel.lifestyle.PartnerIconViewModel;

/**
 * Binding of item_partner_icons: maps its tagged views into the fields of PartnerIconBinding and holds its variable.
 */
public class ItemPartnerIconsBinding extends PartnerIconBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final ImageView mboundView1;
    // 0x1 marks a variable change, 0x2 a full rebind
    private long mDirtyFlags = -1L;

    public ItemPartnerIconsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two tagged views: entry 0 is the root and entry 1 is the icon image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemPartnerIconsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, which matches onFieldChange never reporting a change.
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Variable id 12 is the only one this layout binds; any other id returns false.
        if (12 == variableId) {
            setViewModel((PartnerIconViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable PartnerIconViewModel value) {
        this.viewModel = value;
        synchronized (this) {
            // Example: after construction the flags are 0x2, and this makes them 0x3. The next
            // pass clears them to 0.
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        PartnerIconViewModel viewModel = this.viewModel;
        java.lang.String viewModelPartnerIconImage = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // With no view model the URL stays null. That null is still passed to the adapter,
            // because either bit selects the write.
            if (viewModel != null) {
                // read viewModel.getPartnerIconImage
                viewModelPartnerIconImage = viewModel.getPartnerIconImage();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapters.loadImageUrlOrHide(this.mboundView1, viewModelPartnerIconImage);
        }
    }
}
