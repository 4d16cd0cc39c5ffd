/*
 * Abstract data binding holding an EditText for input and a TextView for an error message, with a
 * PrileTecViewModel field that nothing in this class assigns; no inflate helpers are declared.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import priletec.PrileTecViewModel;

public abstract class InputBinding extends ViewDataBinding {
    public final EditText inputEditText;
    public final TextView errorView;
    protected PrileTecViewModel viewModel;

    protected InputBinding(Object arg1, View arg2, int arg3, EditText arg4, TextView arg5) {
        super(arg1, arg2, arg3);
        this.inputEditText = arg4;
        this.errorView = arg5;
    }
}
