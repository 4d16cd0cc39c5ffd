/*
 * Abstract binding base that only holds a NetworkCheckerViewModel in mViewModel for its concrete
 * subclass to bind.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.location.NetworkCheckerViewModel;

public abstract class ViewModelBinding extends ViewDataBinding {

    @Nullable
    protected NetworkCheckerViewModel mViewModel;

    protected ViewModelBinding(Object Object0, View View0, int int0) {
        super(Object0, View0, int0);
    }

}
