/*
 * Binds a TopUpMethodViewModel to a row with a clickable container, an icon and a name text. Five
 * LiveData are observed at local ids 0 to 4. Any dirty bit at all makes executeBindings re-read
 * and re-register every one of them and rewrite every view, so a single change refreshes the whole
 * row. The icon is loaded from a remote URL when the has-remote-icon value is true and comes from
 * a drawable resource id otherwise. A tint color resource is applied afterward when it is
 * non-zero. One click listener instance is kept across rebinds and re-pointed at the current view
 * model.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.binding.adapters.ViewBindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.core.widget.ImageViewCompat;
import androidx.core.content.ContextCompat;
import android.widget.TextView;
import android.widget.ImageView;
import android.content.res.ColorStateList;
import topup.method.TopUpMethodViewModel;

/**
 * Binding of item_topup_method: maps its tagged views into the fields of ContainerBinding and holds its variable.
 */
public class ItemTopupMethodBinding extends ContainerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * The icon and name views have no field in ContainerBinding, so this class holds them itself,
     * taken from slots 2 and 3 of the mapped views.
     */
    @NonNull
    private final ImageView mboundView2;
    @NonNull
    private final TextView mboundView3;
    // Bits 0x1 to 0x10 mark the observed LiveData, 0x20 the variable, 0x40 a full rebind
    private long mDirtyFlags = -1L;

    public ItemTopupMethodBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 covers the root, the container, the icon and the name.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemTopupMethodBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 5 is the number of observed LiveData, which matches the five registration
        // slots used in executeBindings.
        super(bindingComponent, root, 5
            , (LinearLayout) bindings[1]);
        ((View) bindings[0]).setTag(null);
        this.container.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 alone stands for a full rebind and falls inside the 0x7f mask.
            mDirtyFlags = 0x40L;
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
        // Only id 12 sets the view model. Any other id returns false.
        if (12 == variableId) {
            setViewModel((TopUpMethodViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable TopUpMethodViewModel value) {
        this.viewModel = value;
        synchronized (this) {
            // 0x20 marks a new view model, which also falls inside the 0x7f mask.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each observed LiveData marks its own bit; the variable and a full rebind take the next two.
        if (fieldId != 0 || localFieldId < 0 || localFieldId >= 5) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    private OnSelectClickListenerImpl mViewModelOnSelectClick;
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        TopUpMethodViewModel viewModel = this.viewModel;
        androidx.lifecycle.LiveData<java.lang.String> viewModelMethodNameLiveData = null;
        java.lang.String viewModelMethodName = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelImageResLiveData = null;
        java.lang.Integer viewModelImageRes = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelRemoteIconUrlLiveData = null;
        java.lang.String viewModelRemoteIconUrl = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelHasRemoteIconLiveData = null;
        java.lang.Boolean viewModelHasRemoteIcon = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelIconTintLiveData = null;
        java.lang.Integer viewModelIconTint = null;
        OnSelectClickListenerImpl viewModelOnSelectClick = null;

        // 0x7f covers all seven bits, so every change, whether to a LiveData, the variable or a
        // full rebind, takes this whole block.
        if ((dirtyFlags & 0x7fL) != 0) {
            // With no view model the listener stays null, and setSafeClick then receives null.
            if (viewModel != null) {
                // read viewModel::onSelectClick
                viewModelOnSelectClick = ((mViewModelOnSelectClick == null) ? (mViewModelOnSelectClick = new OnSelectClickListenerImpl()) : mViewModelOnSelectClick).setValue(viewModel);
            }
            if (viewModel != null) {
                // read viewModel.getMethodName
                viewModelMethodNameLiveData = viewModel.getMethodName();
            }
            // Called even when the LiveData is null, so a slot never keeps observing the previous
            // view model's data.
            updateLiveDataRegistration(0, viewModelMethodNameLiveData);
            if (viewModelMethodNameLiveData != null) {
                viewModelMethodName = viewModelMethodNameLiveData.getValue();
            }
            if (viewModel != null) {
                // read viewModel.getImageRes
                viewModelImageResLiveData = viewModel.getImageRes();
            }
            updateLiveDataRegistration(1, viewModelImageResLiveData);
            if (viewModelImageResLiveData != null) {
                // A LiveData with no value yet leaves this null, and safeUnbox later turns it into
                // 0.
                viewModelImageRes = viewModelImageResLiveData.getValue();
            }
            if (viewModel != null) {
                // read viewModel.getRemoteIconUrl
                viewModelRemoteIconUrlLiveData = viewModel.getRemoteIconUrl();
            }
            updateLiveDataRegistration(2, viewModelRemoteIconUrlLiveData);
            if (viewModelRemoteIconUrlLiveData != null) {
                viewModelRemoteIconUrl = viewModelRemoteIconUrlLiveData.getValue();
            }
            if (viewModel != null) {
                // read viewModel.getHasRemoteIcon
                viewModelHasRemoteIconLiveData = viewModel.getHasRemoteIcon();
            }
            updateLiveDataRegistration(3, viewModelHasRemoteIconLiveData);
            if (viewModelHasRemoteIconLiveData != null) {
                viewModelHasRemoteIcon = viewModelHasRemoteIconLiveData.getValue();
            }
            if (viewModel != null) {
                // read viewModel.getIconTint
                viewModelIconTintLiveData = viewModel.getIconTint();
            }
            updateLiveDataRegistration(4, viewModelIconTintLiveData);
            if (viewModelIconTintLiveData != null) {
                viewModelIconTint = viewModelIconTintLiveData.getValue();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x7fL) != 0) {
            // Runs on every pass, so the container always points at the current view model or gets
            // null.
            ViewBindingAdapters.setSafeClick(this.container, viewModelOnSelectClick);
            TextViewBindingAdapter.setText(this.mboundView3, viewModelMethodName);
            // A remote icon wins over the bundled one.
            if (safeUnbox(viewModelHasRemoteIcon)) {
                ViewBindingAdapters.loadImageUrlOrHide(this.mboundView2, viewModelRemoteIconUrl);
            } else {
                // A null resource id unboxes to 0 before it reaches setImageResource.
                this.mboundView2.setImageResource(safeUnbox(viewModelImageRes));
            }
            // Zero means no tint is set. Any other value is taken as a color resource id, resolved
            // against the root view's context and applied as a single-color tint list.
            if (safeUnbox(viewModelIconTint) != 0) {
                ImageViewCompat.setImageTintList(this.mboundView2, ColorStateList.valueOf(ContextCompat.getColor(getRoot().getContext(), safeUnbox(viewModelIconTint))));
            }
        }
    }

    public static class OnSelectClickListenerImpl implements View.OnClickListener {
        private TopUpMethodViewModel value;

        public OnSelectClickListenerImpl setValue(TopUpMethodViewModel value) {
            this.value = value;
            // Returns null for a null view model, so no listener is installed without a target.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.value.onSelectClick(view);
        }
    }
}
