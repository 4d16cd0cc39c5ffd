/*
 * Abstract data-binding holder for a row made of a ConstraintLayout, a menu image button and title
 * and subtitle texts, carrying a LoadingModel in a protected field. It offers no setViewModel or
 * inflate helpers, so concrete subclasses supply all of the binding logic.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import lorvizo.LoadingModel;

public abstract class ImageButtonRowBinding extends ViewDataBinding {
    public final ImageButton menuButton;

    public final ConstraintLayout rootLayout;

    public final TextView subtitleText;

    public final TextView titleText;

    protected LoadingModel viewModel;

    protected ImageButtonRowBinding(final Object bindingComponent, final View root, final int localFieldCount, final ImageButton menuButton,
                                    final ConstraintLayout rootLayout, final TextView subtitleText, final TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.menuButton = menuButton;
        this.rootLayout = rootLayout;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }
}
