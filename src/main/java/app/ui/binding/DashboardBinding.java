/*
 * Abstract binding that holds final references to a dashboard layout's cards, action button,
 * progress bar, icons, rows, labels, list and swipe-to-refresh container. It also holds an
 * EsimRegistrationViewModel field that a subclass fills. It declares no setter and no binding
 * logic, so a concrete subclass must assign mViewModel and perform the updates.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.esim.registration.EsimRegistrationViewModel;
import my.com.selmezo.deals.ui.widgets.CustomSwipeToRefresh;

public abstract class DashboardBinding extends ViewDataBinding {
    public final Button actionButton;
    public final CardView cardBottom;
    public final CardView cardMiddle;
    public final CardView cardTop;
    public final ImageView iconExtra;
    public final ImageView iconLeft;
    public final ImageView iconRight;
    public final TextView labelFour;
    public final TextView labelOne;
    public final TextView labelThree;
    public final TextView labelTwo;
    public final RecyclerView list;
    public final ProgressBar progressBar;
    public final LinearLayout rowFour;
    public final LinearLayout rowOne;
    public final LinearLayout rowThree;
    public final LinearLayout rowTwo;
    public final CustomSwipeToRefresh refreshLayout;
    protected EsimRegistrationViewModel mViewModel;

    /**
     * The parameter order differs from the field declaration order: the top card comes first, then
     * the button, then the middle and bottom cards, the progress bar, the left and right icons,
     * and so on. Callers must pass views in exactly this constructor order, or references will
     * land in the wrong fields.
     */
    protected DashboardBinding(Object bindingComponent, View view, int localFieldCount, CardView cardView, Button button, CardView cardView2, CardView cardView3, ProgressBar progressBar, ImageView imageView, ImageView imageView2, LinearLayout linearLayout, ImageView imageView3, LinearLayout linearLayout2, LinearLayout linearLayout3, LinearLayout linearLayout4, RecyclerView recyclerView, CustomSwipeToRefresh customSwipeRefreshLayout, TextView textView, TextView textView2, TextView textView3, TextView textView4) {
        super(bindingComponent, view, localFieldCount);
        this.cardTop = cardView;
        this.actionButton = button;
        this.cardMiddle = cardView2;
        this.cardBottom = cardView3;
        this.progressBar = progressBar;
        this.iconLeft = imageView;
        this.iconRight = imageView2;
        // rowOne arrives between the right icon and the extra icon; rows two to four then follow
        // together, before the list.
        this.rowOne = linearLayout;
        this.iconExtra = imageView3;
        this.rowTwo = linearLayout2;
        this.rowThree = linearLayout3;
        this.rowFour = linearLayout4;
        this.list = recyclerView;
        this.refreshLayout = customSwipeRefreshLayout;
        this.labelOne = textView;
        this.labelTwo = textView2;
        this.labelThree = textView3;
        this.labelFour = textView4;
    }
}
