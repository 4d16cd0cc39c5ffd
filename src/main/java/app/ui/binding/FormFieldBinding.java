/*
 * Abstract binding that exposes an editable input field and a helper text view, plus a
 * DetailViewModel slot for subclasses. The constructor stores both views after passing the binding
 * arguments to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.ui.listeners.DetailViewModel;

public abstract class FormFieldBinding extends ViewDataBinding
{
    public final EditText inputField;
    public final TextView helperText;
    protected DetailViewModel viewModel;
    
    protected FormFieldBinding(final Object o, final View view, final int n, final EditText inputField, final TextView helperText) {
        super(o, view, n);
        this.inputField = inputField;
        this.helperText = helperText;
    }
}
