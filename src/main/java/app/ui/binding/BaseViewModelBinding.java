/*
 * Abstract data-binding base that holds an FnfAddViewModel for subclasses and forwards its
 * constructor arguments unchanged to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import fnf.FnfAddViewModel;

public abstract class BaseViewModelBinding extends ViewDataBinding
{
    protected FnfAddViewModel viewModel;
    
    protected BaseViewModelBinding(final Object o, final View view, final int n) {
        super(o, view, n);
    }
}
