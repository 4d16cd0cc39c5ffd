/*
 * Abstract binding base that exposes one LinearLayout container and binds no data; the constructor
 * only stores the view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class LifestyleShimmerBinding extends ViewDataBinding {

    public final LinearLayout container;

    protected LifestyleShimmerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout container
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }

}
