/*
 * Abstract binding base with no variable that exposes one LinearLayout as contentLayout; the
 * constructor forwards the rest to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class SimpleLayoutBinding extends ViewDataBinding {
    // Views
    public final LinearLayout contentLayout;

    protected SimpleLayoutBinding(Object bindingComponent, View root, int localFieldCount,
                                  LinearLayout contentLayout) {
        super(bindingComponent, root, localFieldCount);
        this.contentLayout = contentLayout;
    }
}
