/*
 * Abstract data-binding base that holds a DetailsViewModel for subclasses; its constructor only
 * forwards to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.details.DetailsViewModel;

public abstract class DetailsBinding extends ViewDataBinding
{
    protected DetailsViewModel viewModel;
    
    protected DetailsBinding(final Object o, final View view, final int n) {
        super(o, view, n);
    }
}
