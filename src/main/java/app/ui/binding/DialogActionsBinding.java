/*
 * Abstract data binding base for a dialog layout that holds references to its close and confirm
 * buttons, two constraint containers and two guidelines, two icons, twenty text views and two
 * dividers, plus a CynoRaViewModel slot for subclasses. All work happens in the constructor: it
 * forwards the component, root view and observed-field count to ViewDataBinding and stores each
 * view argument in the final field of the same role, so the references never change after
 * construction.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import cynora.CynoRaViewModel;

public abstract class DialogActionsBinding extends ViewDataBinding {

    public final ImageButton mCloseButton;
    public final Button mConfirmButton;
    public final ConstraintLayout mRoot;
    /**
     * Guidelines are invisible ConstraintLayout anchors that other views in the layout can be
     * positioned against.
     */
    public final Guideline mStartGuideline;
    public final Guideline mEndGuideline;
    public final ImageView mLeftIcon;
    public final ImageView mRightIcon;
    public final ConstraintLayout mContentLayout;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView bodyText;
    public final TextView footerText;
    public final TextView labelText;
    public final TextView valueText;
    public final TextView hintText;
    public final TextView captionText;
    public final TextView actionText;
    public final TextView detailText;
    public final TextView infoText;
    public final TextView noteText;
    public final TextView extraText;
    public final TextView helperText;
    public final TextView statusText;
    public final TextView badgeText;
    public final TextView counterText;
    public final TextView tagText;
    public final TextView leftText;
    public final TextView rightText;
    public final View topDivider;
    public final View bottomDivider;

    /**
     * Left null by this class; only subclasses can assign it.
     */
    protected CynoRaViewModel mViewModel;

    /**
     * Parameters are matched to fields by position, so callers must pass views in this order;
     * localFieldCount sizes the observer slots ViewDataBinding allocates.
     */
    protected DialogActionsBinding(Object bindingComponent, View root, int localFieldCount, ImageButton closeButton, Button confirmButton, ConstraintLayout container, Guideline startGuideline, Guideline endGuideline, ImageView leftIcon, ImageView rightIcon, ConstraintLayout contentContainer, TextView titleText, TextView subtitleText, TextView bodyText, TextView footerText, TextView labelText, TextView valueText, TextView hintText, TextView captionText, TextView actionText, TextView detailText, TextView infoText, TextView noteText, TextView extraText, TextView helperText, TextView statusText, TextView badgeText, TextView counterText, TextView tagText, TextView leftText, TextView rightText, View topDivider, View bottomDivider) {
        super(bindingComponent, root, localFieldCount);
        mCloseButton = closeButton;
        mConfirmButton = confirmButton;
        mRoot = container;
        mStartGuideline = startGuideline;
        mEndGuideline = endGuideline;
        mLeftIcon = leftIcon;
        mRightIcon = rightIcon;
        mContentLayout = contentContainer;
        // The this prefix is needed because each parameter shadows the field of the same name.
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.bodyText = bodyText;
        this.footerText = footerText;
        this.labelText = labelText;
        this.valueText = valueText;
        this.hintText = hintText;
        this.captionText = captionText;
        this.actionText = actionText;
        this.detailText = detailText;
        this.infoText = infoText;
        this.noteText = noteText;
        this.extraText = extraText;
        this.helperText = helperText;
        this.statusText = statusText;
        this.badgeText = badgeText;
        this.counterText = counterText;
        this.tagText = tagText;
        this.leftText = leftText;
        this.rightText = rightText;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
    }
}
