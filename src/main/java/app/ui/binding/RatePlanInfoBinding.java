/*
 * Binds a rate plan info row to a MoreInfoViewModel, showing the current more-info item's image
 * and description. There is no observable data: the view model is read only through a plain
 * getter, so a rebind happens only after setViewModel or invalidateAll. Both set bits in the dirty
 * mask and request a rebind. executeBindings then reads the item and its description and hands
 * them to the image and text adapters.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.adapters.ViewBindingAdapters;
import app.postpaid.plan.MoreInfoViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;
import my.com.selmezo.hotlink.model.GetRatePlanDetails;

public class RatePlanInfoBinding extends ToolbarBinding4 {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // With no includes and no id map, mapBindings finds the three views only through their
        // binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    private final ImageView mboundView1;
    private final TextView mboundView2;
    // runtime
    private long mDirtyFlags = -1L;

    public RatePlanInfoBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RatePlanInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable slots, which is why onFieldChange never has a case to handle.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the placeholder tags that mapBindings used to find these views.
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x2 forces a full rebind and 0x1 marks a new view model; executeBindings acts
                // when either bit is set.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No LiveData or observable fields are registered, so every change notification returns
        // false and schedules nothing.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 12 is accepted; other ids return false.
        if (12 == variableId) {
            setViewModel((MoreInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(MoreInfoViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // The view model is kept in a superclass field, and the rebind below reads it from there.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Takes and clears the mask under the lock so a setViewModel during binding is kept
            // for the next pass.
            mDirtyFlags = 0;
        }
        MoreInfoViewModel viewModel = this.viewModel;
        java.lang.String ViewModelMoreInfoItemDescription = null;
        GetRatePlanDetails.MoreInfo ViewModelMoreInfoItem = null;

        if ((dirtyFlags & 0x3L) != 0) {


                if (viewModel != null) {
                    // read viewModel.moreInfoItem
                    ViewModelMoreInfoItem = viewModel.getMoreInfoItem();
                }


                if (ViewModelMoreInfoItem != null) {
                    // read viewModel.moreInfoItem.description
                    ViewModelMoreInfoItemDescription = ViewModelMoreInfoItem.getDescription();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The image adapter receives the whole item, which may be null; the description stays
            // null when either the view model or the item is null.
            ViewBindingAdapters.bindImageOrResource(this.mboundView1, ViewModelMoreInfoItem);
            TextViewBindingAdapter.setText(this.mboundView2, ViewModelMoreInfoItemDescription);
        }
    }
}
