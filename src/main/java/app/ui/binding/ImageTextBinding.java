/*
 * Abstract data-binding holder for a label flanked by a left and a right image, bound to a
 * DetailsViewModel. The constructor's order is left image, right image, label, and setViewModel is
 * left to the concrete subclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.details.DetailsViewModel;

public abstract class ImageTextBinding extends ViewDataBinding {
    public final ImageView leftImage;

    public final TextView labelText;

    public final ImageView rightImage;

    protected DetailsViewModel viewModel;

    protected ImageTextBinding(final Object bindingComponent, final View root, final int localFieldCount, final ImageView leftImage,
                               final ImageView rightImage, final TextView labelText) {
        super(bindingComponent, root, localFieldCount);
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.labelText = labelText;
    }

    public abstract void setViewModel(DetailsViewModel viewModel);
}
