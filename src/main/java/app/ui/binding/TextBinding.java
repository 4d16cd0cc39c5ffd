/*
 * Abstract binding base with a single text view and a PrileTecTacViewModel field that subclasses
 * fill; the constructor only stores the view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import priletec.PrileTecTacViewModel;

public abstract class TextBinding extends ViewDataBinding {

    public final TextView textView;
    protected PrileTecTacViewModel model;

    protected TextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView textView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }

}
