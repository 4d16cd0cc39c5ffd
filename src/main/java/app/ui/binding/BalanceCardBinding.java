/*
 * Data moves one way: setVariable stores the model, and executeBindings pulls its LiveData and
 * pushes their current values into ViewBindingAdapters.setDataBalanceAdapter with the model's data
 * manager. There is a single dirty bit, 0x1, so a new model, an invalidation or a change in any
 * observed slot all rebuild the whole list rather than part of it.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import addons.AddOnPassesViewModel;
import analytics.AnalyticsTracker;
import app.binding.adapters.ViewBindingAdapters;
import app.passes.PassesNavigator;
import my.com.selmezo.hotlink.model.DataBalance;

/**
 * Binding of fragment_third_product: the add-on passes view model's products in its list, with
 * the navigator, tracker, balance and offers they are shown against. Slots 0 to 4 observe those
 * five LiveData; any change rebinds the list.
 */
public class BalanceCardBinding extends RecyclerBinding {

    // 0x1 marks a rebind
    private long mDirtyFlags = -1L;

    public BalanceCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private BalanceCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local fields, one per LiveData slot; bindings[1] is the RecyclerView passed up to
        // RecyclerBinding as itemList.
        super(bindingComponent, root, 5, (RecyclerView) bindings[1]);
        ((View) bindings[0]).setTag(null);
        itemList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id other than 12 is refused with false, so the caller knows this layout has no such
        // variable.
        if (12 != variableId) {
            return false;
        }
        viewModel = (AddOnPassesViewModel) variable;
        notifyPropertyChanged(12);
        invalidateAll();
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // fieldId 0 means a LiveData's whole value changed; localFieldId is not checked because
        // every slot leads to the same full rebind.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        AddOnPassesViewModel model = viewModel;
        // With no model an array of five nulls is used, so the loop below unregisters every slot
        // instead of leaving the previous model's LiveData observed.
        LiveData<?>[] sources = model == null ? new LiveData<?>[5] : new LiveData<?>[] {
            model.getProductsLiveData(), model.getPassesNavigator(), model.getAnalyticsLiveData(),
            model.getBalanceLiveData(), model.getPassesLiveData()
        };
        for (int i = 0; i < sources.length; i++) {
            updateLiveDataRegistration(i, sources[i]);
        }
        // The adapter takes the tracker as non-null: the list waits until it is published.
        if (model != null && sources[2].getValue() != null) {
            // The values are cast to the list, navigator, tracker, balance and passes types the
            // adapter takes; a null products or passes list is passed on as it is.
            ViewBindingAdapters.setDataBalanceAdapter(itemList, (List) sources[0].getValue(),
                (PassesNavigator) sources[1].getValue(), (AnalyticsTracker) sources[2].getValue(),
                model.getDataManager(), (DataBalance) sources[3].getValue(), (List) sources[4].getValue());
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
