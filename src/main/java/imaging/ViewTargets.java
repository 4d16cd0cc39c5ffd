/*
 * Builds a Coil size resolver that measures the given Android View, with a default-argument
 * variant for the boolean.
 */
package imaging;

import android.view.View;

import coil.size.RealViewSizeResolver;
import coil.size.ViewSizeResolver;

public abstract class ViewTargets {
    public static final ViewSizeResolver create(View view, boolean z) {
        return new RealViewSizeResolver(view, z);
    }

    public static ViewSizeResolver create$default(View view, boolean z, int i, Object obj) {
        // Mask bit 2 marks the boolean as omitted, so it becomes true; for example, i = 2 yields
        // create(view, true).
        if ((i & 2) != 0) {
            z = true;
        }
        return create(view, z);
    }
}
