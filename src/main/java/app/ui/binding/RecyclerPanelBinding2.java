/*
 * Concrete binding for a panel with a title TextView and a RecyclerView, driven by a
 * CarouselViewModel. setModel marks bit 0x1 and invalidateAll sets 0x2, and each requests a
 * rebind. executeBindings then reads the plan title, the isLegend flag, the navigator callback and
 * the subscription quotas from the model. It hands the list, flag and callback to a RecyclerView
 * adapter helper and sets the title text. No LiveData is observed, so later changes inside the
 * model appear only after setModel or invalidateAll.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.binding.adapters.ViewBindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import ui.listener.CarouselViewModel;
import ui.listener.ItemViewCallback;

public class RecyclerPanelBinding2 extends LabelBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap = null;
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final RecyclerView itemList;
    // values
    private long dirtyFlags = -1L;


    public RecyclerPanelBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap));
    }

    private RecyclerPanelBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 goes to the superclass as its TextView, and slots 0 and 2 are the root and the
        // list, three slots in all.
        super(bindingComponent, root, 0, (TextView) bindings[1]);

        /* views */
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.itemList = (RecyclerView) bindings[2];
        this.itemList.setTag(null);
        this.textView.setTag(null);

        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int fieldIndex, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object object) {
        // Only variable id 13 is accepted; it is the same id setModel notifies.
        if (13 == variableId) {
            this.setModel((CarouselViewModel) object);
            return true;
        }
        return false;
    }

    @Override
    public void setModel(@Nullable CarouselViewModel viewModel) {
        this.model = viewModel;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlagsLocal;
        synchronized(this) {
            dirtyFlagsLocal = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        /* model things */
        CarouselViewModel viewModel = this.model;

        /* view things */
        String title = null;
        List items = null;
        boolean showAll = false;
        ItemViewCallback callback = null;
        // With a null model the title and items stay null, showAll stays false and callback stays
        // null, and these defaults are still passed to the adapter helper and the title below.
        if ((dirtyFlagsLocal & 0x3L) != 0L && viewModel != null) {
            title = viewModel.getPlanTitle();
            showAll = viewModel.isLegend();
            callback = viewModel.getNavigator();
            items = viewModel.getSubscriptionQuotas();
        }
        // 3L equals the 0x3 mask above, so both blocks run on exactly the same passes.
        if ((dirtyFlagsLocal & 3L) != 0L) {
            app.binding.adapters.ViewBindingAdapters.setPostpaidInternetAdapterAlt(this.itemList, items, showAll, callback);
            TextViewBindingAdapter.setText(this.textView, title);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        super.requestRebind();
    }
}
