/*
 * Abstract binding for a shimmer placeholder layout, exposing an overlay View, a Guideline, two
 * ImageViews and a ShimmerFrameLayout as public final fields, with a nullable HomeViewModel in
 * presenter that a concrete subclass sets through setPresenter.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

import app.home.HomeViewModel;

public abstract class ShimmerBinding4 extends ViewDataBinding {

    // views
    @NonNull
    public final View overlay;
    @NonNull
    public final Guideline guideline;
    @NonNull
    public final ImageView leadingImage;
    @NonNull
    public final ImageView trailingImage;
    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    // variables
    @Nullable
    protected HomeViewModel presenter;

    protected ShimmerBinding4(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, @NonNull View overlay, @NonNull Guideline guideline, @NonNull ImageView leadingImage, @NonNull ImageView trailingImage, @NonNull ShimmerFrameLayout shimmerLayout) {
        super(bindingComponent, root, localFieldCount);
        this.overlay = overlay;
        this.guideline = guideline;
        this.leadingImage = leadingImage;
        this.trailingImage = trailingImage;
        this.shimmerLayout = shimmerLayout;
    }
    /**
     * The one abstract member; an implementation decides how a new or null presenter is stored and
     * which views it refreshes.
     */
    public abstract void setPresenter(@Nullable HomeViewModel Presenter);

}
