/*
 * Base binding for an eSIM progress screen typed to ESimProgressViewModel. It holds two buttons, a
 * button row, two cards, a close button, two icons, two constraint layouts, seven text views and a
 * divider. Subclasses implement setViewModel. The static inflate methods inflate
 * ResourceIdsPrimary.fragment_about_esim and return its binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import esim.progress.ESimProgressViewModel;
import app.resources2.ResourceIdsPrimary;

public abstract class ScreenBinding extends ViewDataBinding {

    public final Button primaryButton;

    public final Button secondaryButton;

    public final LinearLayout buttonRow;

    public final CardView firstCard;

    public final CardView secondCard;

    public final ImageButton closeButton;

    public final ImageView leftIcon;

    public final ImageView rightIcon;

    public final ConstraintLayout headerLayout;

    public final ConstraintLayout contentLayout;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView detailText1;

    public final TextView detailText2;

    public final TextView detailText3;

    public final TextView detailText4;

    public final TextView detailText5;

    /**
     * Typed as a plain View, so any view class can fill it.
     */
    public final View divider;

    /**
     * Written by the subclass's setViewModel, since this class has no getter.
     */
    protected ESimProgressViewModel viewModel;

    protected ScreenBinding(Object bindingComponent, View root, int localFieldCount,
        Button primaryButton, Button secondaryButton, LinearLayout buttonRow,
        CardView firstCard, CardView secondCard, ImageButton closeButton,
        ImageView leftIcon, ImageView rightIcon, ConstraintLayout headerLayout,
        ConstraintLayout contentLayout, TextView titleText, TextView subtitleText,
        TextView detailText1, TextView detailText2, TextView detailText3,
        TextView detailText4, TextView detailText5, View divider) {
        // The base class gets the observable slot count before the view references are stored.
        super(bindingComponent, root, localFieldCount);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.buttonRow = buttonRow;
        this.firstCard = firstCard;
        this.secondCard = secondCard;
        this.closeButton = closeButton;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText1 = detailText1;
        this.detailText2 = detailText2;
        this.detailText3 = detailText3;
        this.detailText4 = detailText4;
        this.detailText5 = detailText5;
        this.divider = divider;
    }

    /**
     * Subclasses store the model and schedule a rebind.
     */
    public abstract void setViewModel(ESimProgressViewModel viewModel);

    public static ScreenBinding inflate(LayoutInflater inflater) {
        // Inflates with the app's default binding component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ScreenBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Inflates with a null parent and attachToRoot false, so the caller must attach the
        // returned root view itself. The cast fails if the layout's binding is not a
        // ScreenBinding.
        return (ScreenBinding) ViewDataBinding.inflateInternal(inflater, ResourceIdsPrimary.fragment_about_esim,
            null, false, bindingComponent);
    }
}
