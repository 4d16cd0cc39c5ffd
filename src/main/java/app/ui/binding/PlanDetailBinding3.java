/*
 * Abstract binding holding the views of a detail layout: two buttons, a checkbox, a
 * ConstraintLayout guideline, eight text views and two plain divider views, plus an
 * AcceptOfferViewModel variable. The constructor takes each view from the subclass and stores it
 * in a public final field, so code holding the binding can reach any view without a lookup. The
 * model field is left for subclasses.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.welrofen.AcceptOfferViewModel;

public abstract class PlanDetailBinding3 extends ViewDataBinding {
    // Views
    public final Button primaryButton;
    public final Button secondaryButton;
    public final CheckBox agreeCheckBox;
    /**
     * A Guideline only positions other views inside a ConstraintLayout and is never drawn.
     */
    public final Guideline guideline;
    public final TextView titleText;
    public final TextView priceText;
    public final TextView periodText;
    public final TextView discountText;
    public final TextView benefitText;
    public final TextView validityText;
    public final TextView balanceText;
    public final TextView footerText;
    public final View dividerTop;
    public final View dividerBottom;

    // Variables
    protected AcceptOfferViewModel model;

    protected PlanDetailBinding3(Object bindingComponent, View root, int localFieldCount,
                                 Button primaryButton,
                                 Button secondaryButton,
                                 CheckBox agreeCheckBox,
                                 Guideline guideline,
                                 TextView titleText,
                                 TextView priceText,
                                 TextView periodText,
                                 TextView discountText,
                                 TextView benefitText,
                                 TextView validityText,
                                 TextView balanceText,
                                 TextView footerText,
                                 View dividerTop,
                                 View dividerBottom) {
        // localFieldCount is forwarded unchanged to ViewDataBinding, which sizes its observer
        // slots from it.
        super(bindingComponent, root, localFieldCount);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.agreeCheckBox = agreeCheckBox;
        this.guideline = guideline;
        this.titleText = titleText;
        this.priceText = priceText;
        this.periodText = periodText;
        this.discountText = discountText;
        this.benefitText = benefitText;
        this.validityText = validityText;
        this.balanceText = balanceText;
        this.footerText = footerText;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
    }
}
