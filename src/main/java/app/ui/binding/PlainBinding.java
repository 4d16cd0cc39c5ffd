package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base with no views or variables of its own.
 */
public abstract class PlainBinding extends ViewDataBinding {

    protected PlainBinding(Object Object0, View View0, int int0) {
        super(Object0, View0, int0);
    }

}
