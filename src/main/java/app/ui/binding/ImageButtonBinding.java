/*
 * Base for a layout binding that exposes one ImageButton as closeButton and keeps a
 * ReentryPointsViewModel for subclasses to bind; it adds no binding logic itself.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;

import androidx.databinding.ViewDataBinding;

import app.reentry.ReentryPointsViewModel;

public abstract class ImageButtonBinding extends ViewDataBinding {

    public final ImageButton closeButton;

    protected ReentryPointsViewModel viewModel;

    protected ImageButtonBinding(Object bindingComponent, View rootView, int localFieldCount, ImageButton btnClose) {
        super(bindingComponent, rootView, localFieldCount);
        this.closeButton = btnClose;
    }
}
