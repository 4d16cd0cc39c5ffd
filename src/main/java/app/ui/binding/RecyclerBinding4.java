package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.page.HotlinkMuPassesViewModel;

/**
 * Base binding for a layout holding one RecyclerView bound to a HotlinkMuPassesViewModel.
 */
public abstract class RecyclerBinding4 extends ViewDataBinding {

    // views
    @NonNull
    public final RecyclerView recyclerView;
    // variables
    protected HotlinkMuPassesViewModel viewModel;

    protected RecyclerBinding4(Object bindingComponent, View view, int localFieldCount, RecyclerView recyclerView) {
        super(bindingComponent, view, localFieldCount
        );
        this.recyclerView = recyclerView;
    }
}
