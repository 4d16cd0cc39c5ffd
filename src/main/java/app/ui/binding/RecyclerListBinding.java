/*
 * Abstract binding that exposes a single RecyclerView, stored from the constructor, and a
 * QuickLinksMoreViewModel slot that subclasses fill; the remaining constructor arguments go to
 * ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import quicklink.QuickLinksMoreViewModel;

public abstract class RecyclerListBinding extends ViewDataBinding
{
    public final RecyclerView recyclerView;
    protected QuickLinksMoreViewModel viewModel;
    
    protected RecyclerListBinding(final Object o, final View view, final int n, final RecyclerView recyclerView) {
        super(o, view, n);
        this.recyclerView = recyclerView;
    }
}
