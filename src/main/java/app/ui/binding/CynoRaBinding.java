/*
 * Abstract data-binding base that exposes twelve views of one layout as public final fields: two
 * ConstraintLayouts, two Guidelines, two ImageViews, five TextViews and a plain divider View. It
 * keeps a CynoRaViewModel in the protected mViewModel field and declares no setter, so only a
 * subclass or same-package code can assign it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import cynora.CynoRaViewModel;

abstract public class CynoRaBinding extends androidx.databinding.ViewDataBinding {

    // views
    @NonNull
    public final ConstraintLayout cardRoot;
    /**
     * A Guideline draws nothing, and changing its position at runtime moves every view constrained
     * to it.
     */
    @NonNull
    public final Guideline startGuideline;
    @NonNull
    public final Guideline endGuideline;
    @NonNull
    public final ImageView leftImage;
    @NonNull
    public final ImageView rightImage;
    @NonNull
    public final ConstraintLayout innerLayout;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView bodyView;
    @NonNull
    public final TextView captionView;
    @NonNull
    public final TextView priceView;
    @NonNull
    public final TextView footerView;
    /**
     * The divider is typed as a plain View, so only View methods apply to it without a cast.
     */
    @NonNull
    public final View dividerView;
    // variables
    protected CynoRaViewModel mViewModel;

    protected CynoRaBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout cardRoot
        , Guideline startGuideline
        , Guideline endGuideline
        , ImageView leftImage
        , ImageView rightImage
        , ConstraintLayout innerLayout
        , TextView titleView
        , TextView bodyView
        , TextView captionView
        , TextView priceView
        , TextView footerView
        , View dividerView
    ) {
        // The superclass is set up before any view field is assigned. The arguments follow the
        // field order, so a subclass must pass views in exactly this sequence.
        super(_bindingComponent, _root, _localFieldCount);
        this.cardRoot = cardRoot;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.innerLayout = innerLayout;
        this.titleView = titleView;
        this.bodyView = bodyView;
        this.captionView = captionView;
        this.priceView = priceView;
        this.footerView = footerView;
        this.dividerView = dividerView;
    }

}
