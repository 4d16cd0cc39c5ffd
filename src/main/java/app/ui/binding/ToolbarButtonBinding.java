/*
 * Abstract binding base holding an ImageButton and a RelativeLayout as public fields plus a
 * protected FibreInfoViewModel; the constructor only stores the views and forwards the rest to
 * ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import app.fibre.FibreInfoViewModel;

public abstract class ToolbarButtonBinding extends ViewDataBinding {
    // Views
    public final ImageButton closeButton;
    public final RelativeLayout contentLayout;

    // Variables
    protected FibreInfoViewModel model;

    protected ToolbarButtonBinding(Object bindingComponent, View root, int localFieldCount,
                                   ImageButton closeButton,
                                   RelativeLayout contentLayout) {
        super(bindingComponent, root, localFieldCount);
        this.closeButton = closeButton;
        this.contentLayout = contentLayout;
    }
}
