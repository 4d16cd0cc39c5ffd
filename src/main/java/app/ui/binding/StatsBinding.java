/*
 * Base binding for a statistics layout typed to WhatsHotViewModel2. It holds seven cards, three
 * rows, two icons and eleven text views. It stores only the references its subclass resolves and
 * has no binding logic.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import rewards.whatshot.WhatsHotViewModel2;

public abstract class StatsBinding extends ViewDataBinding {

    /**
     * The seven cards are numbered fields filled in constructor argument order, so the order
     * passed by a subclass decides which view each name holds.
     */
    public final CardView statCard1;

    public final CardView statCard2;

    public final CardView statCard3;

    public final CardView statCard4;

    public final CardView statCard5;

    public final CardView statCard6;

    public final CardView statCard7;

    public final LinearLayout row1;

    public final LinearLayout row2;

    public final LinearLayout row3;

    public final ImageView icon1;

    public final ImageView icon2;

    public final TextView valueText1;

    public final TextView valueText2;

    public final TextView valueText3;

    public final TextView valueText4;

    public final TextView valueText5;

    public final TextView valueText6;

    public final TextView valueText7;

    public final TextView valueText8;

    public final TextView valueText9;

    public final TextView valueText10;

    public final TextView valueText11;

    /**
     * Assigned and read only by a subclass, since this class offers no accessors.
     */
    protected WhatsHotViewModel2 viewModel;

    protected StatsBinding(Object bindingComponent, View root, int localFieldCount,
        CardView statCard1, CardView statCard2, CardView statCard3,
        CardView statCard4, CardView statCard5, CardView statCard6,
        CardView statCard7, LinearLayout row1, LinearLayout row2,
        LinearLayout row3, ImageView icon1, ImageView icon2,
        TextView valueText1, TextView valueText2, TextView valueText3,
        TextView valueText4, TextView valueText5, TextView valueText6,
        TextView valueText7, TextView valueText8, TextView valueText9,
        TextView valueText10, TextView valueText11) {
        // The base class gets the observable slot count before the twenty-three view references
        // are stored.
        super(bindingComponent, root, localFieldCount);
        this.statCard1 = statCard1;
        this.statCard2 = statCard2;
        this.statCard3 = statCard3;
        this.statCard4 = statCard4;
        this.statCard5 = statCard5;
        this.statCard6 = statCard6;
        this.statCard7 = statCard7;
        this.row1 = row1;
        this.row2 = row2;
        this.row3 = row3;
        this.icon1 = icon1;
        this.icon2 = icon2;
        this.valueText1 = valueText1;
        this.valueText2 = valueText2;
        this.valueText3 = valueText3;
        this.valueText4 = valueText4;
        this.valueText5 = valueText5;
        this.valueText6 = valueText6;
        this.valueText7 = valueText7;
        this.valueText8 = valueText8;
        this.valueText9 = valueText9;
        this.valueText10 = valueText10;
        this.valueText11 = valueText11;
    }
}
