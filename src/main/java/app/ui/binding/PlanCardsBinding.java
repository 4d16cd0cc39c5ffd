/*
 * Abstract binding for a layout of three parallel cards, each made of a CardView, an inner
 * LinearLayout, an icon, a title and a price text, with a WhatsHotRewardsViewModel as its
 * variable. A subclass supplies every view through the constructor, which only stores them in
 * public final fields so callers can reach the views directly. The model field is left for the
 * subclass to set.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import rewards.whatshot.WhatsHotRewardsViewModel;

public abstract class PlanCardsBinding extends ViewDataBinding {
    // Cards
    public final CardView firstCard;
    public final CardView secondCard;
    public final CardView thirdCard;

    // Layouts
    public final LinearLayout firstLayout;
    public final LinearLayout secondLayout;
    public final LinearLayout thirdLayout;

    // Views
    public final android.widget.ImageView firstIcon;
    public final android.widget.ImageView secondIcon;
    public final android.widget.ImageView thirdIcon;
    public final TextView titleOne;
    public final TextView titleTwo;
    public final TextView titleThree;
    public final TextView priceOne;
    public final TextView priceTwo;
    public final TextView priceThree;

    // Variables
    protected WhatsHotRewardsViewModel model;

    protected PlanCardsBinding(Object bindingComponent, View root, int localFieldCount,
                               CardView firstCard,
                               CardView secondCard,
                               CardView thirdCard,
                               LinearLayout firstLayout,
                               LinearLayout secondLayout,
                               LinearLayout thirdLayout,
                               android.widget.ImageView firstIcon,
                               android.widget.ImageView secondIcon,
                               android.widget.ImageView thirdIcon,
                               TextView titleOne,
                               TextView titleTwo,
                               TextView titleThree,
                               TextView priceOne,
                               TextView priceTwo,
                               TextView priceThree) {
        // localFieldCount is passed through unchanged; this class observes nothing itself.
        super(bindingComponent, root, localFieldCount);
        this.firstCard = firstCard;
        this.secondCard = secondCard;
        this.thirdCard = thirdCard;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.titleOne = titleOne;
        this.titleTwo = titleTwo;
        this.titleThree = titleThree;
        this.priceOne = priceOne;
        this.priceTwo = priceTwo;
        this.priceThree = priceThree;
    }
}
