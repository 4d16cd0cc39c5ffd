package imaging;

import android.view.View;

public abstract class ViewTargets {
    public static final ViewTarget create(View view, boolean z) {
        return new ViewTargetImpl(view, z);
    }

    /**
     * Default-argument bridge: when bit 2 of the mask is set, z was omitted and defaults to true.
     */
    public static ViewTarget create$default(View view, boolean z, int i, Object obj) {
        if ((i & 2) != 0) {
            z = true;
        }
        return create(view, z);
    }
}
