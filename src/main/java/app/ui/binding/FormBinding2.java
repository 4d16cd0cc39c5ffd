/*
 * Base binding for a form typed to EStatementTacViewModel, holding a back button, two action
 * buttons, a layout and a text input. It stores only the references its subclass resolves.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.estatement.EStatementTacViewModel;

public abstract class FormBinding2 extends ViewDataBinding {

    public final ImageButton backButton;

    public final Button saveButton;

    public final Button cancelButton;

    public final ConstraintLayout formLayout;

    public final EditText inputText;

    /**
     * Assigned and read only by a subclass, since this class has no accessors for it.
     */
    protected EStatementTacViewModel viewModel;

    protected FormBinding2(Object bindingComponent, View root, int localFieldCount,
        ImageButton backButton, Button saveButton, Button cancelButton,
        ConstraintLayout formLayout, EditText inputText) {
        // The base class is set up with the observable slot count before the view references are
        // stored.
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.saveButton = saveButton;
        this.cancelButton = cancelButton;
        this.formLayout = formLayout;
        this.inputText = inputText;
    }
}
