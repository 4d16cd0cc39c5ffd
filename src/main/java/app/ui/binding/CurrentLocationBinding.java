/*
 * Abstract binding that keeps a status image, a search text view and a status text view as final
 * public fields, set once from the constructor. It holds the same NetworkCheckerViewModel type the
 * add-location and network-status panels bind; implementations supply setViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.location.NetworkCheckerViewModel;

/**
 * Base binding for the current-location panel of the network checker.
 */
public abstract class CurrentLocationBinding extends ViewDataBinding {

    public final ImageView statusImage;
    public final TextView searchTextView;
    public final TextView statusTextView;

    protected NetworkCheckerViewModel viewModel;

    protected CurrentLocationBinding(Object bindingComponent, View root, int localFieldCount, ImageView statusImage, TextView searchTextView, TextView statusTextView) {
        super(bindingComponent, root, localFieldCount);
        this.statusImage = statusImage;
        this.searchTextView = searchTextView;
        this.statusTextView = statusTextView;
    }

    public abstract void setViewModel(NetworkCheckerViewModel viewModel);
}
