/*
 * Holds the child views of a card layout: a title, a RecyclerView, a Lottie animation, a content
 * LinearLayout and a CardView. The constructor passes the component, root view and observer count
 * to ViewDataBinding and keeps each child in a final field. Nothing in this class assigns
 * viewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import dialog.UnlockedRewardsViewModel;

public abstract class AnimatedCardBinding extends ViewDataBinding {
    public final TextView titleView;
    public final RecyclerView recyclerView;
    public final LottieAnimationView animationView;
    public final LinearLayout contentLayout;
    public final CardView cardView;
    protected UnlockedRewardsViewModel viewModel;

    protected AnimatedCardBinding(Object arg1, View arg2, int arg3, TextView arg4, RecyclerView arg5, LottieAnimationView arg6, LinearLayout arg7, CardView arg8) {
        super(arg1, arg2, arg3);
        this.titleView = arg4;
        this.recyclerView = arg5;
        this.animationView = arg6;
        this.contentLayout = arg7;
        this.cardView = arg8;
    }
}
