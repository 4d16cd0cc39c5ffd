package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.deals.ListButtonViewModel;

/**
 * Base binding for a layout holding one ImageButton bound to a ListButtonViewModel.
 */
public abstract class ImageButtonBinding3 extends ViewDataBinding {

    // views
    @NonNull
    public final ImageButton button;
    // variables
    protected ListButtonViewModel viewModel;

    protected ImageButtonBinding3(Object bindingComponent, View view, int localFieldCount, ImageButton button) {
        super(bindingComponent, view, localFieldCount
        );
        this.button = button;
    }
}
