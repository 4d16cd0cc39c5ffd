/*
 * Holds typed references to the views of the home screen layout, plus a bindable HomeViewModel, so
 * screen code reaches views through fields instead of lookups. A concrete subclass passes the
 * views to the protected constructor in a fixed positional order and must supply the binding
 * methods that ViewDataBinding leaves abstract; this class binds no data itself. The constructor
 * first hands the bindings component, root and observed-slot count to ViewDataBinding, then stores
 * each view once, and the final fields never change after that.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.smarteist.autoimageslider.SliderView;

import app.home.HomeViewModel;
import my.com.selmezo.deals.ui.widgets.CustomSwipeToRefresh;
import my.com.selmezo.maxishotlinkui.util.DottedSeekBar;

/**
 * Abstract because executeBindings, setVariable, hasPendingBindings, invalidateAll and
 * onFieldChange are left to a subclass; this type only fixes the set of fields that callers can
 * rely on.
 */
public abstract class AbstractHomeBinding extends ViewDataBinding {
    // views
    @NonNull
    public final TextView balanceText;
    /**
     * A Barrier is a ConstraintLayout helper placed from the edges of the views it references and
     * draws nothing, so it only shapes layout and never shows content.
     */
    @NonNull
    public final Barrier balanceBarrier;
    @NonNull
    public final Button primaryButton;
    @NonNull
    public final Button secondaryButton;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final CardView summaryCard;
    @NonNull
    public final LinearLayout headerLayout;
    /**
     * Typed as the custom DottedSeekBar rather than a plain SeekBar, so a subclass must pass
     * exactly that widget in this position.
     */
    @NonNull
    public final DottedSeekBar usageSeekBar;
    @NonNull
    public final FrameLayout firstFrame;
    @NonNull
    public final FrameLayout secondFrame;
    @NonNull
    public final FrameLayout thirdFrame;
    @NonNull
    public final FrameLayout fourthFrame;
    /**
     * Holds a nested binding object of type ShimmerBinding4 rather than a View; the views of that
     * included layout are reached through it, not through fields here.
     */
    @NonNull
    public final ShimmerBinding4 toolbarInclude;
    @NonNull
    public final ConstraintLayout mainLayout;
    /**
     * Both Guidelines are invisible ConstraintLayout anchors; views constrained to them move
     * whenever a guideline's position changes.
     */
    @NonNull
    public final Guideline startGuideline;
    @NonNull
    public final Guideline endGuideline;
    @NonNull
    public final LinearLayout actionLayout;
    @NonNull
    public final ImageView firstIcon;
    @NonNull
    public final ImageView secondIcon;
    @NonNull
    public final ImageView thirdIcon;
    @NonNull
    public final ImageView fourthIcon;
    @NonNull
    public final ImageButton leftArrowButton;
    @NonNull
    public final ImageButton rightArrowButton;
    @NonNull
    public final ImageButton menuButton;
    /**
     * Banner carousel from the autoimageslider library; its adapter and paging are configured
     * outside this class.
     */
    @NonNull
    public final SliderView bannerSlider;
    @NonNull
    public final ImageView bannerIcon;
    @NonNull
    public final ImageView promoIcon;
    @NonNull
    public final ImageView couponIcon;
    @NonNull
    public final ImageView offerIcon;
    @NonNull
    public final ImageView rewardIcon;
    @NonNull
    public final ImageView alertIcon;
    @NonNull
    public final LinearLayout quotaLayout;
    @NonNull
    public final LinearLayout billLayout;
    @NonNull
    public final LinearLayout planLayout;
    @NonNull
    public final LinearLayout addonLayout;
    @NonNull
    public final LinearLayout historyLayout;
    @NonNull
    public final LinearLayout supportLayout;
    @NonNull
    public final NestedScrollView contentScroll;
    /**
     * ProgressBar and the two RecyclerViews are only held here; showing progress and attaching
     * adapters happen elsewhere.
     */
    @NonNull
    public final ProgressBar loadingBar;
    @NonNull
    public final RecyclerView offersRecycler;
    @NonNull
    public final RecyclerView historyRecycler;
    /**
     * This field is distinct from the root argument given to the constructor, and the two need not
     * be the same view.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * The app's own swipe-to-refresh container; refresh listeners are attached outside this class.
     */
    @NonNull
    public final CustomSwipeToRefresh refreshLayout;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView numberText;
    @NonNull
    public final TextView dataText;
    @NonNull
    public final TextView voiceText;
    @NonNull
    public final TextView smsText;
    @NonNull
    public final TextView expiryText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView amountText;
    /**
     * Typed only as View, so without a cast only generic View operations such as visibility,
     * background or layout params are available.
     */
    @NonNull
    public final View dividerView;
    @NonNull
    public final View spacerView;
    @NonNull
    public final View overlayView;
    @NonNull
    public final CardView footerCard;
    // variables
    @Bindable
    protected HomeViewModel viewModel;

    protected AbstractHomeBinding(Object bindingComponent, View root, int localFieldCount
            , TextView balanceText
            , Barrier balanceBarrier
            , Button primaryButton
            , Button secondaryButton
            , TextView subtitleText
            , CardView summaryCard
            , LinearLayout headerLayout
            , DottedSeekBar usageSeekBar
            , FrameLayout firstFrame
            , FrameLayout secondFrame
            , FrameLayout thirdFrame
            , FrameLayout fourthFrame
            , ShimmerBinding4 toolbarInclude
            , ConstraintLayout mainLayout
            , Guideline startGuideline
            , Guideline endGuideline
            , LinearLayout actionLayout
            , ImageView firstIcon
            , ImageView secondIcon
            , ImageView thirdIcon
            , ImageView fourthIcon
            , ImageButton leftArrowButton
            , ImageButton rightArrowButton
            , ImageButton menuButton
            , SliderView bannerSlider
            , ImageView bannerIcon
            , ImageView promoIcon
            , ImageView couponIcon
            , ImageView offerIcon
            , ImageView rewardIcon
            , ImageView alertIcon
            , LinearLayout quotaLayout
            , LinearLayout billLayout
            , LinearLayout planLayout
            , LinearLayout addonLayout
            , LinearLayout historyLayout
            , LinearLayout supportLayout
            , NestedScrollView contentScroll
            , ProgressBar loadingBar
            , RecyclerView offersRecycler
            , RecyclerView historyRecycler
            , ConstraintLayout rootLayout
            , CustomSwipeToRefresh refreshLayout
            , TextView nameText
            , TextView numberText
            , TextView dataText
            , TextView voiceText
            , TextView smsText
            , TextView expiryText
            , TextView priceText
            , TextView statusText
            , TextView dateText
            , TextView amountText
            , View dividerView
            , View spacerView
            , View overlayView
            , CardView footerCard
    ) {
        // Java requires super to run first; localFieldCount is the number of observable slots the
        // subclass will register for change tracking.
        super(bindingComponent, root, localFieldCount);
        // Every final field is assigned exactly once here; adding a view means adding a field, a
        // parameter in the matching position and an assignment.
        this.balanceText = balanceText;
        this.balanceBarrier = balanceBarrier;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.subtitleText = subtitleText;
        this.summaryCard = summaryCard;
        this.headerLayout = headerLayout;
        this.usageSeekBar = usageSeekBar;
        this.firstFrame = firstFrame;
        this.secondFrame = secondFrame;
        this.thirdFrame = thirdFrame;
        this.fourthFrame = fourthFrame;
        // Stores the nested binding itself, not its root view.
        this.toolbarInclude = toolbarInclude;
        this.mainLayout = mainLayout;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.actionLayout = actionLayout;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.fourthIcon = fourthIcon;
        this.leftArrowButton = leftArrowButton;
        this.rightArrowButton = rightArrowButton;
        this.menuButton = menuButton;
        this.bannerSlider = bannerSlider;
        this.bannerIcon = bannerIcon;
        this.promoIcon = promoIcon;
        this.couponIcon = couponIcon;
        this.offerIcon = offerIcon;
        this.rewardIcon = rewardIcon;
        this.alertIcon = alertIcon;
        this.quotaLayout = quotaLayout;
        this.billLayout = billLayout;
        this.planLayout = planLayout;
        this.addonLayout = addonLayout;
        this.historyLayout = historyLayout;
        this.supportLayout = supportLayout;
        this.contentScroll = contentScroll;
        this.loadingBar = loadingBar;
        this.offersRecycler = offersRecycler;
        this.historyRecycler = historyRecycler;
        this.rootLayout = rootLayout;
        this.refreshLayout = refreshLayout;
        this.nameText = nameText;
        this.numberText = numberText;
        this.dataText = dataText;
        this.voiceText = voiceText;
        this.smsText = smsText;
        this.expiryText = expiryText;
        this.priceText = priceText;
        this.statusText = statusText;
        this.dateText = dateText;
        this.amountText = amountText;
        this.dividerView = dividerView;
        this.spacerView = spacerView;
        this.overlayView = overlayView;
        this.footerCard = footerCard;
    }
}
