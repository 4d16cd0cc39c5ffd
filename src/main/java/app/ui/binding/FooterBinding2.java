/*
 * Abstract binding that stores the layout's LinearLayout as a public final field and forwards the
 * binding component, root and local field count to ViewDataBinding; it declares no variables and
 * no inflate methods.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class FooterBinding2 extends ViewDataBinding {

    // views
    @NonNull
    public final LinearLayout footerLayout;

    protected FooterBinding2(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, @NonNull LinearLayout footerLayout) {
        super(bindingComponent, root, localFieldCount);
        this.footerLayout = footerLayout;
    }

}
