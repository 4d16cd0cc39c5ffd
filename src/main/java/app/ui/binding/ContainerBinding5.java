/*
 * Abstract binding base that exposes a single LinearLayout root, stored from the constructor after
 * the other arguments are forwarded to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ContainerBinding5 extends ViewDataBinding
{
    public final LinearLayout rootLayout;
    
    protected ContainerBinding5(final Object o, final View view, final int n, final LinearLayout rootLayout) {
        super(o, view, n);
        this.rootLayout = rootLayout;
    }
}
