/*
 * Abstract base binding for an input form that holds the edit field, the title and subtitle views,
 * and the ActionViewModel that a concrete subclass binds to them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.action.ActionViewModel;

public abstract class BaseInputBinding extends ViewDataBinding {
    public final EditText input;
    public final TextView subtitleView;
    public final TextView titleView;
    protected ActionViewModel mViewModel;

    /**
     * The first TextView argument becomes titleView and the second becomes subtitleView, so
     * callers must pass them in that order.
     */
    protected BaseInputBinding(Object bindingComponent, View view, int localFieldCount, EditText editText, TextView textView, TextView textView2) {
        super(bindingComponent, view, localFieldCount);
        this.input = editText;
        this.titleView = textView;
        this.subtitleView = textView2;
    }
}
