/*
 * Abstract binding that holds references to fifty-two views of one layout: a header with a back
 * button, buttons and a checkbox, several nested layouts, icons, a RecyclerView, a scroll
 * container, a Lottie animation, a progress bar and twenty numbered info TextViews. Each is a
 * public final field assigned once by the single constructor, after the component, root view and
 * count go to ViewDataBinding. A protected PurchaseViewModel slot is declared, but nothing here
 * sets it or binds any value.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import app.usecase.PurchaseViewModel;
import my.com.selmezo.maxishotlinkui.util.LockableNestedScrollView;

/**
 * No binding logic is declared here, so a concrete subclass must still implement ViewDataBinding's
 * abstract methods such as executeBindings and setVariable.
 */
public abstract class DetailScreenBinding2 extends ViewDataBinding {
    @NonNull
    public final ImageButton backButton;
    /**
     * A ConstraintLayout Barrier is a virtual helper positioned from the edge of a set of
     * referenced views; it is never drawn.
     */
    @NonNull
    public final Barrier barrier;
    @NonNull
    public final RelativeLayout headerLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final Button primaryButton;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final Button secondaryButton;
    /**
     * The only CheckBox in this binding; its checked state is neither read nor bound by this
     * class.
     */
    @NonNull
    public final CheckBox agreeCheckBox;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final ConstraintLayout footerLayout;
    @NonNull
    public final LinearLayout buttonRow;
    /**
     * A ConstraintLayout Guideline is an invisible anchor that other views constrain against; it
     * is held here like any other view.
     */
    @NonNull
    public final Guideline midGuideline;
    @NonNull
    public final ImageView leftIcon;
    @NonNull
    public final ImageView centerIcon;
    @NonNull
    public final ImageView rightIcon;
    @NonNull
    public final TextView badgeText;
    @NonNull
    public final LinearLayout badgeLayout;
    @NonNull
    public final ConstraintLayout planCard;
    @NonNull
    public final RelativeLayout priceLayout;
    @NonNull
    public final LinearLayout detailRowOne;
    @NonNull
    public final LinearLayout detailRowTwo;
    @NonNull
    public final ConstraintLayout summaryLayout;
    /**
     * Lottie view for playing an animation; only the reference is stored, and nothing here starts
     * or stops it.
     */
    @NonNull
    public final LottieAnimationView loadingAnimation;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final LinearLayout actionRow;
    /**
     * One of two progress views kept by this binding, with loadingAnimation; nothing here toggles
     * either.
     */
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RelativeLayout bottomBar;
    /**
     * This class sets no adapter or layout manager on the list.
     */
    @NonNull
    public final RecyclerView itemList;
    /**
     * Scroll container typed as LockableNestedScrollView; the binding stores it without
     * configuring it.
     */
    @NonNull
    public final LockableNestedScrollView scrollView;
    /**
     * Twenty TextViews named only by number; the constructor maps parameter infoTextN to field
     * infoTextN, so callers must pass them in that same order.
     */
    @NonNull
    public final TextView infoText1;
    @NonNull
    public final TextView infoText2;
    @NonNull
    public final TextView infoText3;
    @NonNull
    public final TextView infoText4;
    @NonNull
    public final TextView infoText5;
    @NonNull
    public final TextView infoText6;
    @NonNull
    public final TextView infoText7;
    @NonNull
    public final TextView infoText8;
    @NonNull
    public final TextView infoText9;
    @NonNull
    public final TextView infoText10;
    @NonNull
    public final TextView infoText11;
    @NonNull
    public final TextView infoText12;
    @NonNull
    public final TextView infoText13;
    @NonNull
    public final TextView infoText14;
    @NonNull
    public final TextView infoText15;
    @NonNull
    public final TextView infoText16;
    @NonNull
    public final TextView infoText17;
    @NonNull
    public final TextView infoText18;
    @NonNull
    public final TextView infoText19;
    @NonNull
    public final TextView infoText20;
    /**
     * Held as a plain View, so only base View methods are available on it without a cast.
     */
    @NonNull
    public final View dividerView;

    /**
     * Not assigned anywhere in this class and starts as null; no setter is declared here either.
     */
    protected PurchaseViewModel viewModel;

    protected DetailScreenBinding2(Object component,
                                   View view,
                                   int variableCount,
                                   ImageButton backButton,
                                   Barrier barrier,
                                   RelativeLayout headerLayout,
                                   TextView titleText,
                                   Button primaryButton,
                                   TextView subtitleText,
                                   Button secondaryButton,
                                   CheckBox agreeCheckBox,
                                   TextView hintText,
                                   ConstraintLayout contentLayout,
                                   ConstraintLayout footerLayout,
                                   LinearLayout buttonRow,
                                   Guideline midGuideline,
                                   ImageView leftIcon,
                                   ImageView centerIcon,
                                   ImageView rightIcon,
                                   TextView badgeText,
                                   LinearLayout badgeLayout,
                                   ConstraintLayout planCard,
                                   RelativeLayout priceLayout,
                                   LinearLayout detailRowOne,
                                   LinearLayout detailRowTwo,
                                   ConstraintLayout summaryLayout,
                                   LottieAnimationView loadingAnimation,
                                   TextView valueText,
                                   TextView labelText,
                                   LinearLayout actionRow,
                                   ProgressBar progressBar,
                                   RelativeLayout bottomBar,
                                   RecyclerView itemList,
                                   LockableNestedScrollView scrollView,
                                   TextView infoText1,
                                   TextView infoText2,
                                   TextView infoText3,
                                   TextView infoText4,
                                   TextView infoText5,
                                   TextView infoText6,
                                   TextView infoText7,
                                   TextView infoText8,
                                   TextView infoText9,
                                   TextView infoText10,
                                   TextView infoText11,
                                   TextView infoText12,
                                   TextView infoText13,
                                   TextView infoText14,
                                   TextView infoText15,
                                   TextView infoText16,
                                   TextView infoText17,
                                   TextView infoText18,
                                   TextView infoText19,
                                   TextView infoText20,
                                   View dividerView) {
        // Java requires this call first, so every view field is still null while the superclass
        // constructor runs.
        super(component, view, variableCount);
        this.backButton = backButton;
        this.barrier = barrier;
        this.headerLayout = headerLayout;
        this.titleText = titleText;
        this.primaryButton = primaryButton;
        this.subtitleText = subtitleText;
        this.secondaryButton = secondaryButton;
        this.agreeCheckBox = agreeCheckBox;
        this.hintText = hintText;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.buttonRow = buttonRow;
        this.midGuideline = midGuideline;
        this.leftIcon = leftIcon;
        this.centerIcon = centerIcon;
        this.rightIcon = rightIcon;
        this.badgeText = badgeText;
        this.badgeLayout = badgeLayout;
        this.planCard = planCard;
        this.priceLayout = priceLayout;
        this.detailRowOne = detailRowOne;
        this.detailRowTwo = detailRowTwo;
        this.summaryLayout = summaryLayout;
        this.loadingAnimation = loadingAnimation;
        this.valueText = valueText;
        this.labelText = labelText;
        this.actionRow = actionRow;
        this.progressBar = progressBar;
        this.bottomBar = bottomBar;
        this.itemList = itemList;
        this.scrollView = scrollView;
        // The numbered views are copied one to one. Because all share the TextView type, a swapped
        // argument would compile and silently attach the wrong view to a field.
        this.infoText1 = infoText1;
        this.infoText2 = infoText2;
        this.infoText3 = infoText3;
        this.infoText4 = infoText4;
        this.infoText5 = infoText5;
        this.infoText6 = infoText6;
        this.infoText7 = infoText7;
        this.infoText8 = infoText8;
        this.infoText9 = infoText9;
        this.infoText10 = infoText10;
        this.infoText11 = infoText11;
        this.infoText12 = infoText12;
        this.infoText13 = infoText13;
        this.infoText14 = infoText14;
        this.infoText15 = infoText15;
        this.infoText16 = infoText16;
        this.infoText17 = infoText17;
        this.infoText18 = infoText18;
        this.infoText19 = infoText19;
        this.infoText20 = infoText20;
        this.dividerView = dividerView;
    }
}
