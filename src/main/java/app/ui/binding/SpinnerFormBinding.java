/*
 * Abstract data-binding holder for a save-location form: a ConstraintLayout root with a region
 * spinner and name, status and value texts, carrying a SaveLocationViewModel in a protected field.
 * It has no setViewModel or inflate helpers, so concrete subclasses supply the binding logic.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.favouritelocation.SaveLocationViewModel;

public abstract class SpinnerFormBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;

    public final Spinner regionSpinner;

    public final TextView nameText;

    public final TextView statusText;

    protected SaveLocationViewModel viewModel;

    public final TextView valueText;

    protected SpinnerFormBinding(final Object bindingComponent, final View root, final int localFieldCount, final ConstraintLayout rootLayout,
                                 final Spinner regionSpinner, final TextView nameText, final TextView statusText, final TextView valueText) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.regionSpinner = regionSpinner;
        this.nameText = nameText;
        this.statusText = statusText;
        this.valueText = valueText;
    }
}
