/*
 * Abstract binding base for a layout with one LinearLayout, exposed as blockLayout, plus a
 * protected RatePlanViewModel field for the concrete binding to fill.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.lanrelix.ui.RatePlanViewModel;

public abstract class LinearBlockBinding extends ViewDataBinding {
    // Views
    public final LinearLayout blockLayout;

    // Variables
    protected RatePlanViewModel model;

    protected LinearBlockBinding(Object bindingComponent, View root, int localFieldCount,
                                 LinearLayout blockLayout) {
        super(bindingComponent, root, localFieldCount);
        this.blockLayout = blockLayout;
    }
}
