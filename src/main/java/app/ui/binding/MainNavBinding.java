/*
 * Abstract binding holding seven views of one layout: two Lottie animation views, a
 * BottomNavigationView, two FrameLayouts, an ImageView and a FragmentContainerView. Each is stored
 * once by the constructor, after the component, root view and count go to ViewDataBinding.
 * Subclasses implement setViewModel to take a MainViewModel. This class only declares the
 * protected viewModel field and never assigns it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.main.MainViewModel;

public abstract class MainNavBinding extends ViewDataBinding {
    @NonNull
    public final LottieAnimationView animationView;
    @NonNull
    public final BottomNavigationView bottomNav;
    @NonNull
    public final FrameLayout contentFrame;
    @NonNull
    public final FrameLayout bottomFrame;
    @NonNull
    public final ImageView headerImage;
    @NonNull
    public final LottieAnimationView splashAnimation;
    /**
     * FragmentContainerView hosts fragments; this binding keeps the reference but performs no
     * fragment transactions.
     */
    @NonNull
    public final FragmentContainerView fragmentContainer;

    protected MainViewModel viewModel;

    protected MainNavBinding(Object component,
                             View view,
                             int variableCount,
                             LottieAnimationView animationView,
                             BottomNavigationView bottomNav,
                             FrameLayout contentFrame,
                             FrameLayout bottomFrame,
                             ImageView headerImage,
                             LottieAnimationView splashAnimation,
                             FragmentContainerView fragmentContainer) {
        super(component, view, variableCount);
        this.animationView = animationView;
        this.bottomNav = bottomNav;
        this.contentFrame = contentFrame;
        this.bottomFrame = bottomFrame;
        this.headerImage = headerImage;
        this.splashAnimation = splashAnimation;
        this.fragmentContainer = fragmentContainer;
    }

    /**
     * Accepts null; the concrete subclass defines how the model is stored and bound.
     */
    public abstract void setViewModel(@Nullable MainViewModel viewModel);
}
