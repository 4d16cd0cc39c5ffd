/*
 * Declares the view fields and the LivenessViewModel2 variable for a card layout with a title, a
 * subtitle, three card and container pairs and an action button; a subclass implements
 * setViewModel and the binding logic.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.faceid.viewmodel.LivenessViewModel2;

public abstract class CardActionsBinding extends ViewDataBinding {

    public final AppCompatButton actionButton;

    public final LinearLayout firstContainer;

    public final CardView firstCard;

    public final LinearLayout secondContainer;

    public final CardView secondCard;

    public final LinearLayout thirdContainer;

    public final CardView thirdCard;

    public final TextView subtitleText;

    public final TextView titleText;

    /**
     * Assigned by the subclass's setViewModel; the action button's click handler reads it at click
     * time rather than at bind time.
     */
    protected LivenessViewModel2 viewModel;

    /**
     * Each view argument is stored once in a public final field, so the views cannot be swapped
     * after construction.
     */
    protected CardActionsBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppCompatButton actionButton, LinearLayout firstContainer, CardView firstCard
            , LinearLayout secondContainer, CardView secondCard, LinearLayout thirdContainer
            , CardView thirdCard, TextView subtitleText, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.firstContainer = firstContainer;
        this.firstCard = firstCard;
        this.secondContainer = secondContainer;
        this.secondCard = secondCard;
        this.thirdContainer = thirdContainer;
        this.thirdCard = thirdCard;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    public abstract void setViewModel(LivenessViewModel2 viewModel);
}
