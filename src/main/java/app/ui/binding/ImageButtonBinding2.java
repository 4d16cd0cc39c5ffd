/*
 * Abstract binding base that keeps a close ImageButton and the root ConstraintLayout as public
 * final fields. It reserves a protected EStatementViewModel reference but declares no setter or
 * binding step, so model handling belongs to subclasses.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.estatement.EStatementViewModel;

public abstract class ImageButtonBinding2 extends ViewDataBinding {
    // views
    public final ImageButton closeButton;
    public final ConstraintLayout rootLayout;
    protected EStatementViewModel viewModel;

    protected ImageButtonBinding2(Object _bindingComponent, View _root, int _localFieldCount, ImageButton closeButton, ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.rootLayout = rootLayout;
    }
}
