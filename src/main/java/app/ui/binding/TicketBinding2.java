/*
 * Abstract binding for a ticket item layout holding an icon, a divider, a CustomTicketView and
 * four text views, with a TicketItem variable that subclasses bind through setModel. The static
 * inflate methods build it from ResourceIdsPrimary.item_giveaway_campaign with no parent, so the
 * caller attaches the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources2.ResourceIdsPrimary;
import app.spinwheel.TicketItem;
import my.com.selmezo.maxishotlinkui.util.CustomTicketView;

public abstract class TicketBinding2 extends ViewDataBinding {
    // Views
    public final ImageView ticketIcon;
    public final View divider;
    public final CustomTicketView ticketView;
    public final TextView codeText;
    public final TextView nameText;
    public final TextView dateText;
    public final TextView priceText;

    // Variables
    protected TicketItem model;

    protected TicketBinding2(Object bindingComponent, View root, int localFieldCount,
                             ImageView ticketIcon,
                             View divider,
                             CustomTicketView ticketView,
                             TextView codeText,
                             TextView nameText,
                             TextView dateText,
                             TextView priceText) {
        super(bindingComponent, root, localFieldCount);
        this.ticketIcon = ticketIcon;
        this.divider = divider;
        this.ticketView = ticketView;
        this.codeText = codeText;
        this.nameText = nameText;
        this.dateText = dateText;
        this.priceText = priceText;
    }

    public abstract void setModel(@Nullable TicketItem model);

    /**
     * Delegates with a null component, which selects the default binding component.
     */
    public static TicketBinding2 inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    public static TicketBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With a null parent and attach set to false, the root gets no layout params from a
        // container.
        return ViewDataBinding.inflateInternal(inflater, ResourceIdsPrimary.item_giveaway_campaign, null, false, bindingComponent);
    }
}
