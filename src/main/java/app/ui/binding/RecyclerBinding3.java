/*
 * Abstract data binding with a single RecyclerView and a ListViewModel field. The constructor
 * passes the component, root and observer count to ViewDataBinding and stores the list view.
 * ListBinding2 extends it and assigns viewModel in its setter.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel.lifestyle.ListViewModel;

public abstract class RecyclerBinding3 extends ViewDataBinding {
    public final RecyclerView recyclerView;
    protected ListViewModel viewModel;

    protected RecyclerBinding3(Object arg1, View arg2, int arg3, RecyclerView arg4) {
        super(arg1, arg2, arg3);
        this.recyclerView = arg4;
    }
}
