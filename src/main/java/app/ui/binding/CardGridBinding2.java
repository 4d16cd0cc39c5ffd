/*
 * Abstract binding that exposes three parallel card groups: plan, tariff and summary. Each group
 * is a CardView with a LinearLayout container, an icon, a title and a price. It also keeps a
 * WhatsHotViewModel slot for subclasses. The constructor only stores the views it is handed and
 * does no lookup or binding itself, so a subclass must supply every view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import rewards.whatshot.WhatsHotViewModel;

public abstract class CardGridBinding2 extends ViewDataBinding
{
    public final CardView planCard;
    public final LinearLayout planContainer;
    public final ImageView planIcon;
    public final TextView planPrice;
    public final TextView planTitle;
    public final CardView summaryCard;
    public final LinearLayout summaryContainer;
    public final ImageView summaryIcon;
    public final TextView summaryPrice;
    public final TextView summaryTitle;
    public final CardView tariffCard;
    public final LinearLayout tariffContainer;
    public final ImageView tariffIcon;
    public final TextView tariffPrice;
    public final TextView tariffTitle;
    /**
     * Not assigned in this class and no setter is declared here, so assigning it falls to
     * subclasses.
     */
    protected WhatsHotViewModel viewModel;
    
    /**
     * Arguments are grouped by widget type (cards, then containers, then icons, then title/price
     * pairs) rather than by card, so a caller passing views by position must follow this order,
     * not the field order.
     */
    protected CardGridBinding2(final Object o, final View view, final int n, final CardView planCard, final CardView tariffCard, final CardView summaryCard, final LinearLayout planContainer, final LinearLayout tariffContainer, final LinearLayout summaryContainer, final ImageView planIcon, final ImageView tariffIcon, final ImageView summaryIcon, final TextView planTitle, final TextView planPrice, final TextView tariffTitle, final TextView tariffPrice, final TextView summaryTitle, final TextView summaryPrice) {
        super(o, view, n);
        this.planCard = planCard;
        this.tariffCard = tariffCard;
        this.summaryCard = summaryCard;
        this.planContainer = planContainer;
        this.tariffContainer = tariffContainer;
        this.summaryContainer = summaryContainer;
        this.planIcon = planIcon;
        this.tariffIcon = tariffIcon;
        this.summaryIcon = summaryIcon;
        this.planTitle = planTitle;
        this.planPrice = planPrice;
        this.tariffTitle = tariffTitle;
        this.tariffPrice = tariffPrice;
        this.summaryTitle = summaryTitle;
        this.summaryPrice = summaryPrice;
    }
}
