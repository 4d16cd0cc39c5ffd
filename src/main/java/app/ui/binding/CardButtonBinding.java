/*
 * Abstract data-binding class that holds a card's message TextView and action Button together with
 * the CardViewModel that subclasses bind in setViewModel; the class declares no inflate helpers of
 * its own.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.guide.CardViewModel;

public abstract class CardButtonBinding extends ViewDataBinding {
    public final Button actionButton;
    public final TextView messageText;
    protected CardViewModel viewModel;

    protected CardButtonBinding(Object bindingComponent, View root, int localFieldCount, TextView messageText, Button actionButton) {
        super(bindingComponent, root, localFieldCount);
        this.messageText = messageText;
        this.actionButton = actionButton;
    }

    public abstract void setViewModel(CardViewModel viewModel);
}
