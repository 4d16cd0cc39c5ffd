/*
 * Abstract data-binding holder for a prompt dialog's two buttons, the panel holding them and a
 * divider view, carrying a PromptDialogViewModel for subclasses. The constructor takes the buttons
 * first even though the panel field is declared first, so subclasses must match the parameter
 * order.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.promptdialog.PromptDialogViewModel;

public abstract class DualButtonBinding extends ViewDataBinding {
    public final LinearLayout buttonPanel;

    public final View divider;

    public final Button primaryButton;

    public final Button secondaryButton;

    protected PromptDialogViewModel viewModel;

    protected DualButtonBinding(final Object bindingComponent, final View root, final int localFieldCount, final Button primaryButton,
                                final Button secondaryButton, final LinearLayout buttonPanel, final View divider) {
        super(bindingComponent, root, localFieldCount);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.buttonPanel = buttonPanel;
        this.divider = divider;
    }
}
