/*
 * Abstract data-binding class exposing a button bar with positive and negative buttons and the
 * divider views above and below it. It also has a protected CreditBalanceViewModel field named
 * actionHandler.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.creditbalance.CreditBalanceViewModel;

public abstract class DialogButtonsBinding extends ViewDataBinding {
    protected CreditBalanceViewModel actionHandler;
    public final Button negativeButton;
    public final Button positiveButton;
    public final View dividerBottom;
    public final LinearLayout buttonBar;
    public final View dividerTop;

    /**
     * The constructor parameters come in a different order from the field declarations, so each
     * one is matched to its field by name rather than by position.
     */
    protected DialogButtonsBinding(Object bindingComponent, View root, int localFieldCount, Button positiveButton, Button negativeButton, LinearLayout buttonBar, View dividerTop, View dividerBottom) {
        super(bindingComponent, root, localFieldCount);
        this.negativeButton = negativeButton;
        this.positiveButton = positiveButton;
        this.buttonBar = buttonBar;
        this.dividerBottom = dividerBottom;
        this.dividerTop = dividerTop;
    }

}
