/*
 * Abstract binding that exposes a RecyclerView and a SwipeRefreshLayout and keeps a nullable
 * FnfViewModel in listPresenter; with no setter or inflate helper here, only subclasses or classes
 * in this package write that field.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import fnf.FnfViewModel;

public abstract class ListScreenBinding2 extends ViewDataBinding {

    // views
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    // variables
    @Nullable
    protected FnfViewModel listPresenter;

    /**
     * Both views are required non-null and stored once in final fields.
     */
    protected ListScreenBinding2(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout refreshLayout) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

}
