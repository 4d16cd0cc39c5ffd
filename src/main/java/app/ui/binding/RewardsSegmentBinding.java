/*
 * Shows a rewards segment label: the category name and remaining discount from the label model
 * that ItemLabelViewModel returns, in two text views under a container. No LiveData is observed,
 * so onFieldChange rejects every change. Only setViewModel (bit 0x1) or invalidateAll (bit 0x2)
 * trigger a refresh, and values changed inside the label model appear only after one of those
 * calls.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import my.com.selmezo.hotlink.model.MyRewardsSegmentLabelModel;

import app.binding.adapters.ViewBindingAdapters;
import app.rewards2.ItemLabelViewModel;

public class RewardsSegmentBinding extends ContentBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout container;
    private final TextView categoryText;
    private final TextView discountText;

    // values
    private long dirtyFlags = -1L;


    public RewardsSegmentBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: 0 is the container, 1 categoryText and 2 discountText.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private RewardsSegmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // Zero observable fields, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0);

        // bind
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.categoryText = (TextView) bindings[1];
        this.categoryText.setTag(null);
        this.discountText = (TextView) bindings[2];
        this.discountText.setTag(null);


        setRootTag(root);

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
        synchronized (this) {
            // 0x2 lies inside the 0x3 mask, so the constructor's call forces the first bind.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered with updateLiveDataRegistration, so no field change ever requests
        // a rebind here.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {

        // Only variable id 12 is applied, as an ItemLabelViewModel; other ids return false.
        if (12 == variableId) {
            setViewModel((ItemLabelViewModel) value);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setViewModel(ItemLabelViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a setViewModel during this pass
        // schedules another pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        //initiate values
        String viewModelLabelString = null;
        MyRewardsSegmentLabelModel viewModelLabel = null;
        String viewModelLabelDiscount = null;
        ItemLabelViewModel viewModel = this.viewModel;

        // If the view model or its label model is null, both strings stay null and the null values
        // are pushed to both text views.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                viewModelLabel = viewModel.getMyRewardsSegmentLabelModel();

            }

            if (viewModelLabel != null) {
                viewModelLabelString = viewModelLabel.getCategoryName();
                viewModelLabelDiscount = viewModelLabel.getRemainingDiscountLeft();
            }

        }
        // Both views share the single 0x3 mask, so either bit rewrites the two texts together.
        if ((dirtyFlags & 0x3L) != 0) {
            // category name and remaining discount
            androidx.databinding.adapters.TextViewBindingAdapter.setText(categoryText, viewModelLabelString);
            ViewBindingAdapters.setTextAndVisibilityString(discountText, viewModelLabelDiscount);
        }

    }

}
