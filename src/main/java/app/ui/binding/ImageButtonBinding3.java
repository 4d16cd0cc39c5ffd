package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import ralvoVel.RalvoVelViewModel;

/**
 * Base binding for a layout holding one ImageButton bound to a RalvoVelViewModel.
 */
public abstract class ImageButtonBinding3 extends ViewDataBinding {

    // views
    @NonNull
    public final ImageButton button;
    // variables
    protected RalvoVelViewModel viewModel;

    protected ImageButtonBinding3(Object bindingComponent, View view, int localFieldCount, ImageButton button) {
        super(bindingComponent, view, localFieldCount
        );
        this.button = button;
    }
}
