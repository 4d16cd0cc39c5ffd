/*
 * Abstract data-binding base for a card bound to EBillViewModel: it keeps eight of the layout's
 * views as public final fields and a protected viewModel that a concrete subclass such as
 * ToggleCardBinding assigns and reads while binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import ebill.EBillViewModel;

public abstract class ActionCardBinding2 extends ViewDataBinding {
    public final LinearLayout actionRow;
    public final ImageButton closeButton;
    public final TextView countText;
    public final TextView durationText;
    public final TextView footerText;
    public final TextView statusText;
    public final TextView subtitleText;
    public final TextView titleText;
    protected EBillViewModel viewModel;

    /**
     * Subclasses pass views already pulled from the mapBindings array. The parameter order differs
     * from the field order, so each argument must match its parameter name, not its declaration
     * position.
     */
    protected ActionCardBinding2(Object o, View root, int localFieldCount, ImageButton closeButton,
                                    TextView titleText, TextView subtitleText, TextView durationText,
                                    LinearLayout actionRow, TextView countText, TextView statusText,
                                    TextView footerText) {
        super(o, root, localFieldCount);
        this.closeButton = closeButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.durationText = durationText;
        this.actionRow = actionRow;
        this.countText = countText;
        this.statusText = statusText;
        this.footerText = footerText;
    }
}
