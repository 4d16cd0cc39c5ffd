/*
 * Abstract binding for the loading-animation layout. It exposes a root LinearLayout, a loading
 * image and a Lottie animation view, plus a HeroBannerViewModel that subclasses assign through
 * setViewModel and getViewModel reads back. Both inflate methods return a binding whose root has
 * no parent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import app.herobanner.HeroBannerViewModel;
import app.resources2.ResourceIdsPrimary;

public abstract class LoadingAnimationBinding extends ViewDataBinding
{
    public final LottieAnimationView animationView;
    public final ImageView loadingImage;
    public final LinearLayout rootLayout;
    protected HeroBannerViewModel viewModel;

    /**
     * Takes the views in root, image, animation order and only stores them.
     */
    protected LoadingAnimationBinding(final Object o, final View view, final int n, final LinearLayout rootLayout, final ImageView loadingImage, final LottieAnimationView animationView) {
        super(o, view, n);
        this.rootLayout = rootLayout;
        this.loadingImage = loadingImage;
        this.animationView = animationView;
    }

    public static LoadingAnimationBinding inflate(final LayoutInflater layoutInflater) {
        DataBindingUtil.getDefaultComponent();
        // Delegates with a null binding component.
        return inflate(layoutInflater, null);
    }

    public static LoadingAnimationBinding inflate(final LayoutInflater layoutInflater, final Object bindingComponent) {
        // A null parent with attach false means the root gets no parent layout params, and the
        // caller must add the view to a hierarchy itself.
        final LoadingAnimationBinding binding = (LoadingAnimationBinding)ViewDataBinding.inflateInternal(layoutInflater, ResourceIdsPrimary.loadingAnimation, null, false, bindingComponent);
        return binding;
    }

    /**
     * Returns null until a subclass assigns the field.
     */
    public HeroBannerViewModel getViewModel() {
        return this.viewModel;
    }

    public abstract void setViewModel(final HeroBannerViewModel p0);
}
