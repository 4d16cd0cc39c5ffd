/*
 * Abstract binding base for a card layout with a Lottie animation. It exposes eight views as
 * public final fields and keeps a SpinTheWheelConfettiViewModel for subclasses. It has no binding
 * logic of its own: the constructor stores the views it is given and forwards the first three
 * arguments to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import app.spinwheel.SpinTheWheelConfettiViewModel;

public abstract class LottieCardBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final TextView messageView;
    @NonNull
    public final LottieAnimationView animationView;
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final CardView cardView;
    // variables
    protected SpinTheWheelConfettiViewModel viewModel;

    protected LottieCardBinding(Object bindingComponent, View view, int localFieldCount
            , ImageView imageView
            , TextView titleView
            , NestedScrollView scrollView
            , FrameLayout frameLayout
            , TextView messageView
            , LottieAnimationView animationView
            , LinearLayout linearLayout
            , CardView cardView
    ) {
        // The fields are assigned exactly as passed, so the caller must supply already-resolved
        // views for the @NonNull fields to hold.
        super(bindingComponent, view, localFieldCount
        );
        this.imageView = imageView;
        this.titleView = titleView;
        this.scrollView = scrollView;
        this.frameLayout = frameLayout;
        this.messageView = messageView;
        this.animationView = animationView;
        this.linearLayout = linearLayout;
        this.cardView = cardView;
    }
}
