/*
 * Abstract binding for a scrollable offer-details layout. It exposes close and action buttons, a
 * content ConstraintLayout between start and end guidelines, a footer layout, an icon, a set of
 * text views and two divider views, plus a So1CrpExclusiveOfferViewModel slot. The constructor
 * forwards the binding arguments to ViewDataBinding and then only stores each view it is given; it
 * looks nothing up itself.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import app.offers.so1.So1CrpExclusiveOfferViewModel;

public abstract class PlanDetailsBinding extends ViewDataBinding
{
    public final Button actionButton;
    public final Guideline endGuideline;
    public final TextView footnoteText;
    public final ConstraintLayout footerLayout;
    public final ImageButton closeButton;
    public final View bottomDivider;
    public final ConstraintLayout contentLayout;
    public final TextView discountText;
    public final TextView dateText;
    public final TextView statusText;
    public final TextView amountText;
    public final TextView subtotalText;
    public final TextView totalText;
    public final TextView priceText;
    public final TextView buttonLabel;
    public final ImageView iconView;
    public final TextView descriptionText;
    public final TextView nameText;
    public final NestedScrollView scrollView;
    public final View topDivider;
    public final Guideline startGuideline;
    /**
     * Not assigned in this class and no accessor is declared here.
     */
    protected So1CrpExclusiveOfferViewModel viewModel;
    
    /**
     * The parameter order differs from the field declarations. It runs close button first, then
     * the layouts and guidelines, icon, footer and scroll view. The text views follow in price,
     * name, date, status, amount, description, discount, total, footnote, subtotal, label order,
     * with the two dividers last. A subclass must pass views by this signature, not by field
     * order.
     */
    protected PlanDetailsBinding(final Object o, final View view, final int n, final ImageButton closeButton, final Button actionButton, final ConstraintLayout contentLayout, final Guideline startGuideline, final Guideline endGuideline, final ImageView iconView, final ConstraintLayout footerLayout, final NestedScrollView scrollView, final TextView priceText, final TextView nameText, final TextView dateText, final TextView statusText, final TextView amountText, final TextView descriptionText, final TextView discountText, final TextView totalText, final TextView footnoteText, final TextView subtotalText, final TextView buttonLabel, final View topDivider, final View bottomDivider) {
        super(o, view, n);
        this.closeButton = closeButton;
        this.actionButton = actionButton;
        this.contentLayout = contentLayout;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.iconView = iconView;
        this.footerLayout = footerLayout;
        this.scrollView = scrollView;
        this.priceText = priceText;
        this.nameText = nameText;
        this.dateText = dateText;
        this.statusText = statusText;
        this.amountText = amountText;
        this.descriptionText = descriptionText;
        this.discountText = discountText;
        this.totalText = totalText;
        this.footnoteText = footnoteText;
        this.subtotalText = subtotalText;
        this.buttonLabel = buttonLabel;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
    }
}
