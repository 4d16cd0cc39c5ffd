/*
 * Abstract binding base over a scrolling content layout. A subclass passes in the root
 * ConstraintLayout, an inner LinearLayout, a NestedScrollView and two image views, which are kept
 * as public final fields. It must implement setViewModel for the SegmentRewardsViewModel held in
 * the protected viewModel field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import app.segment.SegmentRewardsViewModel;

public abstract class MainContentBinding extends ViewDataBinding {
    // views
    public final ImageView imageEnd;
    public final ImageView imageStart;
    public final LinearLayout contentLayout;
    public final ConstraintLayout rootLayout;
    public final NestedScrollView scrollView;
    protected SegmentRewardsViewModel viewModel;

    /**
     * The root layout comes first and the two images last, the reverse of the field declarations.
     * Subclasses must follow this parameter order; the two ImageView arguments cannot be told
     * apart by type.
     */
    protected MainContentBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, LinearLayout contentLayout, NestedScrollView scrollView, ImageView imageStart, ImageView imageEnd) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.scrollView = scrollView;
        this.imageStart = imageStart;
        this.imageEnd = imageEnd;
    }

    //setters
    public abstract void setViewModel(SegmentRewardsViewModel viewModel);
}
