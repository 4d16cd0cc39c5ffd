/*
 * Abstract binding holding an image button, a text label and a TopUpViewModel field that a
 * concrete subclass binds.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.topup4.TopUpViewModel;

public abstract class IconTextBinding extends ViewDataBinding {
    public final ImageButton iconButton;
    public final TextView labelView;
    protected TopUpViewModel mViewModel;

    /**
     * The ImageButton argument comes first and the TextView second.
     */
    protected IconTextBinding(Object bindingComponent, View view, int localFieldCount, ImageButton imageButton, TextView textView) {
        super(bindingComponent, view, localFieldCount);
        this.iconButton = imageButton;
        this.labelView = textView;
    }
}
