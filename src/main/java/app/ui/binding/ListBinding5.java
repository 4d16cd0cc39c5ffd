/*
 * Abstract binding base that holds an AddOnPurchaseViewModel in mViewModel; the concrete binding
 * implements setViewModel to store it.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.addon.AddOnPurchaseViewModel;

public abstract class ListBinding5 extends ViewDataBinding {

    @Nullable
    protected AddOnPurchaseViewModel mViewModel;

    protected ListBinding5(Object Object0, View View0, int int0) {
        super(Object0, View0, int0);
    }

    public abstract void setViewModel(@Nullable AddOnPurchaseViewModel ViewModel);

}
