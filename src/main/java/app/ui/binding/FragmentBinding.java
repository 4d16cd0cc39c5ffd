/*
 * Abstract data-binding base for a large layout with two Buttons, a LinearLayout, an ImageButton,
 * five ImageViews, a ProgressBar, two ConstraintLayout sections, fifteen TextViews, one EditText
 * and four divider Views, each exposed as a public final field. An ESimViewModel is kept in
 * mViewModel for a concrete subclass. No setter or inflate helper is declared here, so every field
 * is filled through the single protected constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.esim.tac.ESimViewModel;

abstract public class FragmentBinding extends androidx.databinding.ViewDataBinding {

    // views
    @NonNull
    public final Button primaryButton;
    @NonNull
    public final Button secondaryButton;
    @NonNull
    public final LinearLayout actionRow;
    @NonNull
    public final ImageView leadingIcon;
    @NonNull
    public final ImageButton closeButton;
    @NonNull
    public final ImageView topIcon;
    @NonNull
    public final ImageView middleIcon;
    @NonNull
    public final ImageView bottomIcon;
    @NonNull
    public final ImageView trailingIcon;
    /**
     * The ProgressBar is stored like every other view, and this class sets no visibility or
     * progress on it.
     */
    @NonNull
    public final ProgressBar loadingBar;
    @NonNull
    public final ConstraintLayout headerLayout;
    @NonNull
    public final ConstraintLayout bodyLayout;
    @NonNull
    public final TextView heading;
    @NonNull
    public final TextView caption;
    @NonNull
    public final TextView labelOne;
    @NonNull
    public final TextView labelTwo;
    @NonNull
    public final TextView labelThree;
    @NonNull
    public final TextView labelFour;
    @NonNull
    public final TextView labelFive;
    /**
     * The EditText is the only editable field here. Reading its text directly goes around
     * mViewModel, since this class sets up no two-way binding.
     */
    @NonNull
    public final EditText inputField;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final TextView unitText;
    @NonNull
    public final TextView footnote;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final TextView badgeText;
    @NonNull
    public final TextView extraTextOne;
    @NonNull
    public final TextView extraTextTwo;
    /**
     * The four dividers are plain Views with no widget type, so only View methods such as
     * setVisibility apply to them without a cast.
     */
    @NonNull
    public final View dividerOne;
    @NonNull
    public final View dividerTwo;
    @NonNull
    public final View dividerThree;
    @NonNull
    public final View dividerFour;
    // variables
    protected ESimViewModel mViewModel;

    /**
     * Thirty-two views follow the three ViewDataBinding arguments, in the same order as the
     * fields. Swapping two of the same type would still compile and wire the wrong view into the
     * field.
     */
    protected FragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button primaryButton
        , Button secondaryButton
        , LinearLayout actionRow
        , ImageView leadingIcon
        , ImageButton closeButton
        , ImageView topIcon
        , ImageView middleIcon
        , ImageView bottomIcon
        , ImageView trailingIcon
        , ProgressBar loadingBar
        , ConstraintLayout headerLayout
        , ConstraintLayout bodyLayout
        , TextView heading
        , TextView caption
        , TextView labelOne
        , TextView labelTwo
        , TextView labelThree
        , TextView labelFour
        , TextView labelFive
        , EditText inputField
        , TextView hintText
        , TextView valueText
        , TextView unitText
        , TextView footnote
        , TextView footerText
        , TextView badgeText
        , TextView extraTextOne
        , TextView extraTextTwo
        , View dividerOne
        , View dividerTwo
        , View dividerThree
        , View dividerFour
    ) {
        // Base construction runs before the assignments, and each field then holds its argument
        // unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.actionRow = actionRow;
        this.leadingIcon = leadingIcon;
        this.closeButton = closeButton;
        this.topIcon = topIcon;
        this.middleIcon = middleIcon;
        this.bottomIcon = bottomIcon;
        this.trailingIcon = trailingIcon;
        this.loadingBar = loadingBar;
        this.headerLayout = headerLayout;
        this.bodyLayout = bodyLayout;
        this.heading = heading;
        this.caption = caption;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.inputField = inputField;
        this.hintText = hintText;
        this.valueText = valueText;
        this.unitText = unitText;
        this.footnote = footnote;
        this.footerText = footerText;
        this.badgeText = badgeText;
        this.extraTextOne = extraTextOne;
        this.extraTextTwo = extraTextTwo;
        this.dividerOne = dividerOne;
        this.dividerTwo = dividerTwo;
        this.dividerThree = dividerThree;
        this.dividerFour = dividerFour;
    }

}
