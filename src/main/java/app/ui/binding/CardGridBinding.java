/*
 * Abstract data-binding holder for six card views with no model variable. The constructor takes
 * the cards in first-to-sixth order, which differs from the field declaration order, so a subclass
 * must pass its mapped views in exactly the parameter order.
 */
package app.ui.binding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class CardGridBinding extends ViewDataBinding {
    public final CardView cardFirst;
    public final CardView cardFifth;
    public final CardView cardFourth;
    public final CardView cardSecond;
    public final CardView cardSixth;
    public final CardView cardThird;

    protected CardGridBinding(final Object bindingComponent, final View root, final int localFieldCount, final CardView cardFirst,
                              final CardView cardSecond, final CardView cardThird, final CardView cardFourth, final CardView cardFifth, final CardView cardSixth) {
        super(bindingComponent, root, localFieldCount);
        this.cardFirst = cardFirst;
        this.cardSecond = cardSecond;
        this.cardThird = cardThird;
        this.cardFourth = cardFourth;
        this.cardFifth = cardFifth;
        this.cardSixth = cardSixth;
    }
}
