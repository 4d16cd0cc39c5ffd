/*
 * Declares the abstract binding for a giveaway ticket layout: a guideline, icon, divider, custom
 * ticket view and five text views (title, subtitle, price, footer, value), set once by the
 * constructor. The GiveawayViewModel is held in mItem and supplied through the abstract setItem,
 * which subclasses implement to store it and refresh the views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.spinwheel.GiveawayViewModel;
import my.com.selmezo.maxishotlinkui.util.CustomTicketView;

public abstract class TicketBinding extends ViewDataBinding {

    public final Guideline guideline;
    public final ImageView icon;
    public final View divider;
    public final CustomTicketView ticketView;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView priceView;
    public final TextView footerView;
    public final TextView valueView;
    /**
     * Protected so the subclass's setItem can store the item; no getter is declared here.
     */
    protected GiveawayViewModel mItem;

    protected TicketBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Guideline guideline
        , ImageView icon
        , View divider
        , CustomTicketView ticketView
        , TextView titleView
        , TextView subtitleView
        , TextView priceView
        , TextView footerView
        , TextView valueView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.guideline = guideline;
        this.icon = icon;
        this.divider = divider;
        this.ticketView = ticketView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.priceView = priceView;
        this.footerView = footerView;
        this.valueView = valueView;
    }

    public abstract void setItem(GiveawayViewModel Item);
}
