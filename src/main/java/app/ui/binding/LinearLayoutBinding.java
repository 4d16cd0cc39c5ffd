package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import app.renroto.RenroToViewModel;

/**
 * Base for layouts whose root is a LinearLayout bound to a RenroToViewModel held in presenter.
 */
public abstract class LinearLayoutBinding extends androidx.databinding.ViewDataBinding {

    // views
    @NonNull
    public final LinearLayout container;
    // variables
    protected RenroToViewModel presenter;

    protected LinearLayoutBinding(Object component, View view, int index, LinearLayout container) {
        super(component, view, index);
        this.container = container;
    }
}
