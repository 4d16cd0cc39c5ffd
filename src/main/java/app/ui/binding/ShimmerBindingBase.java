/*
 * Abstract data-binding base that holds only a LinearLayout reference as a public final field. It
 * declares no variables and passes construction through to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

abstract public class ShimmerBindingBase extends androidx.databinding.ViewDataBinding {

    // views
    @NonNull
    public final LinearLayout linearLayout;

    protected ShimmerBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout linearLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.linearLayout = linearLayout;
    }

}
