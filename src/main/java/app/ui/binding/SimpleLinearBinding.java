/*
 * Abstract base that exposes a layout's root LinearLayout as a public field and carries no model
 * variable.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

public abstract class SimpleLinearBinding extends androidx.databinding.ViewDataBinding {

    // views
    @NonNull
    public final LinearLayout container;

    protected SimpleLinearBinding(Object component, View view, int index, LinearLayout container) {
        super(component, view, index);
        this.container = container;
    }
}
