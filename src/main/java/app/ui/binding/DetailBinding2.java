/*
 * Abstract base for a data-binding class over a detail layout tied to ESimDetailViewModel. A
 * subclass finds the views and passes them to the constructor. They are then kept as public final
 * fields that callers use directly. The only mutable state is the protected viewModel reference,
 * which subclasses fill through setViewModel. No binding logic lives here: this type fixes the set
 * of view fields and the constructor shape a subclass must supply.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import esim2.ESimDetailViewModel;

public abstract class DetailBinding2 extends ViewDataBinding {
    // views
    public final Button primaryButton;
    public final Button secondaryButton;
    public final CardView cardContainer;
    public final ImageView imageFirst;
    public final ImageView imageSecond;
    public final ImageView imageThird;
    public final LinearLayout layoutFirst;
    public final ConstraintLayout layoutSecond;
    public final LinearLayout layoutThird;
    public final NestedScrollView scrollContainer;
    public final LinearLayout layoutFourth;
    public final FrameLayout frameContainer;
    public final ConstraintLayout layoutFifth;
    public final ConstraintLayout layoutSixth;
    public final LinearLayout layoutSeventh;
    public final LinearLayout layoutEighth;
    public final LinearLayout layoutNinth;
    public final TextView labelFirst;
    public final TextView labelSecond;
    public final View topDivider;
    public final View bottomDivider;
    /**
     * Protected so subclasses can read it when binding. Nothing in this class assigns it, so it
     * stays null until a subclass sets it.
     */
    protected ESimDetailViewModel viewModel;

    /**
     * Parameter order differs from field order: the two dividers come right after the two buttons
     * and before the card. A subclass must pass views in exactly this sequence. The types catch
     * most swaps, but not swaps between views of the same type, such as imageFirst and
     * imageSecond, or layoutFirst and layoutThird.
     */
    protected DetailBinding2(Object _bindingComponent, View _root, int _localFieldCount, Button primaryButton, Button secondaryButton, View topDivider, View bottomDivider, CardView cardContainer, ImageView imageFirst, ImageView imageSecond, ImageView imageThird, LinearLayout layoutFirst, ConstraintLayout layoutSecond, LinearLayout layoutThird, NestedScrollView scrollContainer, LinearLayout layoutFourth, FrameLayout frameContainer, ConstraintLayout layoutFifth, ConstraintLayout layoutSixth, LinearLayout layoutSeventh, LinearLayout layoutEighth, LinearLayout layoutNinth, TextView labelFirst, TextView labelSecond) {
        // ViewDataBinding sizes its observer slots from _localFieldCount, so it must cover every
        // slot id a subclass later registers.
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.cardContainer = cardContainer;
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
        this.imageThird = imageThird;
        this.layoutFirst = layoutFirst;
        this.layoutSecond = layoutSecond;
        this.layoutThird = layoutThird;
        this.scrollContainer = scrollContainer;
        this.layoutFourth = layoutFourth;
        this.frameContainer = frameContainer;
        this.layoutFifth = layoutFifth;
        this.layoutSixth = layoutSixth;
        this.layoutSeventh = layoutSeventh;
        this.layoutEighth = layoutEighth;
        this.layoutNinth = layoutNinth;
        this.labelFirst = labelFirst;
        this.labelSecond = labelSecond;
    }

    /**
     * Declared abstract so callers can pass the model through this base type. How it is stored,
     * and when views refresh, is left to the subclass.
     */
    public abstract void setViewModel(ESimDetailViewModel viewModel);
}
