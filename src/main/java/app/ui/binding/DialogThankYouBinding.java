package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of the thank-you dialog; the dialog reads none of its views.
 */
public abstract class DialogThankYouBinding extends ViewDataBinding {

    protected DialogThankYouBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
