/*
 * Abstract data-binding holder for a panel with a title, a subtitle and one action button inside a
 * button panel, tied to an EsimEligibilityViewModel. The constructor only stores the views it is
 * handed, and a concrete subclass implements setViewModel to do the actual binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import esim.ui.EsimEligibilityViewModel;

public abstract class ActionPanelBinding extends ViewDataBinding {
    public final Button actionButton;

    public final LinearLayout buttonPanel;

    /**
     * Nothing here assigns this field, so it stays null until a subclass's setViewModel stores the
     * model.
     */
    protected EsimEligibilityViewModel viewModel;
    public final TextView subtitleText;
    public final TextView titleText;

    protected ActionPanelBinding(final Object bindingComponent, final View root, final int localFieldCount, final Button actionButton,
                                 final LinearLayout buttonPanel, final TextView subtitleText, final TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.buttonPanel = buttonPanel;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    public abstract void setViewModel(EsimEligibilityViewModel viewModel);
}
