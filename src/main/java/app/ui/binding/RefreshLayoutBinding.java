/*
 * Abstract binding base for a layout containing a SwipeRefreshLayout, exposed as refreshLayout,
 * plus a protected BalanceViewModel field; the constructor only stores the view.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.balance.BalanceViewModel;

public abstract class RefreshLayoutBinding extends ViewDataBinding {
    // Views
    public final SwipeRefreshLayout refreshLayout;

    // Variables
    protected BalanceViewModel model;

    protected RefreshLayoutBinding(Object bindingComponent, View root, int localFieldCount,
                                   SwipeRefreshLayout refreshLayout) {
        super(bindingComponent, root, localFieldCount);
        this.refreshLayout = refreshLayout;
    }
}
