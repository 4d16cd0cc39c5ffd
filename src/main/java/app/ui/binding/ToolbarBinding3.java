/*
 * Declares the abstract binding for a troubleshooting screen's header: a close button, container,
 * nested toolbar binding and four text views, with a protected TroubleshootStepsViewModel slot for
 * subclasses.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import troubleshoot.TroubleshootStepsViewModel;

public abstract class ToolbarBinding3 extends ViewDataBinding {

    public final ImageButton closeButton;
    public final ConstraintLayout container;
    /**
     * A whole child binding rather than a single view, so its own views are reached through this
     * object.
     */
    public final BaseProductBinding toolbar;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView actionView;
    public final TextView hintView;
    protected TroubleshootStepsViewModel mItem;

    protected ToolbarBinding3(Object _bindingComponent, View _root, int _localFieldCount
        , ImageButton closeButton
        , ConstraintLayout container
        , BaseProductBinding toolbar
        , TextView titleView
        , TextView subtitleView
        , TextView actionView
        , TextView hintView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.container = container;
        this.toolbar = toolbar;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.actionView = actionView;
        this.hintView = hintView;
    }
}
