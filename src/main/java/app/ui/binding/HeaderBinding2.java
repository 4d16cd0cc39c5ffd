/*
 * Abstract binding base for a header layout. The views a subclass passes in are stored as public
 * final fields, and a protected LoyaltyRewardsViewModel reference is reserved. It declares no
 * setViewModel or binding step, so assigning and using the model belongs entirely to subclasses.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.loyalty.reward.LoyaltyRewardsViewModel;

public abstract class HeaderBinding2 extends ViewDataBinding {
    // views
    public final ImageButton backButton;
    public final Button actionButton;
    public final ImageView logoImage;
    public final TextView titleText;
    public final RelativeLayout leftContainer;
    public final RelativeLayout rightContainer;
    public final ConstraintLayout rootLayout;
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;
    /**
     * Only declared here. Nothing in this class assigns it, so it remains null unless a subclass
     * sets it.
     */
    protected LoyaltyRewardsViewModel viewModel;

    /**
     * Views are stored exactly as passed, with no null checks, so a missing view only shows up
     * when a caller touches that field.
     */
    protected HeaderBinding2(Object _bindingComponent, View _root, int _localFieldCount, ImageButton backButton, Button actionButton, ImageView logoImage, TextView titleText, RelativeLayout leftContainer, RelativeLayout rightContainer, ConstraintLayout rootLayout, TextView firstText, TextView secondText, TextView thirdText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.actionButton = actionButton;
        this.logoImage = logoImage;
        this.titleText = titleText;
        this.leftContainer = leftContainer;
        this.rightContainer = rightContainer;
        this.rootLayout = rootLayout;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }
}
