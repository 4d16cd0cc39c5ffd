package app.ui.binding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the what's-hot title placeholder card; it binds no values.
 */
public abstract class ShimmerCardBaseBinding extends ViewDataBinding {

    public final CardView shimmerCard;

    protected ShimmerCardBaseBinding(Object bindingComponent, View root, int localFieldCount, CardView shimmerCard) {
        super(bindingComponent, root, localFieldCount);
        this.shimmerCard = shimmerCard;
    }
}
