/*
 * Holds the views and the home view model variable for a data-binding subclass. The subclass
 * constructor passes each view in a fixed parameter order, and this constructor stores them in
 * public final fields that callers read directly. The subclass implements setViewModel, while
 * getViewModel returns whatever the viewModel field holds.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.lanrelix.ui.HomeViewModel;

/**
 * Base of the fragment_lanrelix binding (DetailBinding4): the 36 views it binds, in the order its
 * constructor passes them, and the home view model variable.
 */
public abstract class HomeDetailBindingBase extends ViewDataBinding {

    // views
    @NonNull
    public final ImageButton confirmButton;
    @NonNull
    public final CardView cancelCard;
    @NonNull
    public final TextView firstSectionTitle;
    @NonNull
    public final TextView secondSectionTitle;
    @NonNull
    public final TextView thirdSectionTitle;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final LinearLayout firstSectionLayout;
    @NonNull
    public final LinearLayout secondSectionLayout;
    @NonNull
    public final LinearLayout thirdSectionLayout;
    @NonNull
    public final ProgressBar countBadge;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final TextView replyButton;
    @NonNull
    public final TextView editButton;
    @NonNull
    public final TextView playButton;
    @NonNull
    public final TextView filterButton;
    @NonNull
    public final TextView menuButton;
    @NonNull
    public final TextView sortButton;
    @NonNull
    public final TextView ratePlanView;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final TextView mapButton;
    @NonNull
    public final TextView saveButton;
    @NonNull
    public final TextView backButton;
    @NonNull
    public final TextView refreshButton;
    @NonNull
    public final TextView showMoreButton;
    @NonNull
    public final TextView ratingButton;
    @NonNull
    public final TextView retryButton;
    @NonNull
    public final TextView deleteButton;
    @NonNull
    public final TextView openLinkButton;
    @NonNull
    public final TextView reportButton;
    @NonNull
    public final TextView shareButton;
    @NonNull
    public final TextView toggleButton;
    @NonNull
    public final TextView digitalIdView;
    @NonNull
    public final TextView commentsView;
    @NonNull
    public final TextView closeButton;
    @NonNull
    public final TextView followButton;
    @NonNull
    public final TextView callButton;

    // variables
    @Nullable
    protected HomeViewModel viewModel;

    /**
     * Parameters are positional and most share the TextView type. Passing two of them in swapped
     * order still compiles but wires each field to the other's view, so any change to this list
     * must be mirrored in the subclass's call.
     */
    protected HomeDetailBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
        ImageButton confirmButton,
        CardView cancelCard,
        TextView firstSectionTitle,
        TextView secondSectionTitle,
        TextView thirdSectionTitle,
        ConstraintLayout contentLayout,
        LinearLayout firstSectionLayout,
        LinearLayout secondSectionLayout,
        LinearLayout thirdSectionLayout,
        ProgressBar countBadge,
        ScrollView scrollView,
        TextView replyButton,
        TextView editButton,
        TextView playButton,
        TextView filterButton,
        TextView menuButton,
        TextView sortButton,
        TextView ratePlanView,
        TextView labelText,
        TextView mapButton,
        TextView saveButton,
        TextView backButton,
        TextView refreshButton,
        TextView showMoreButton,
        TextView ratingButton,
        TextView retryButton,
        TextView deleteButton,
        TextView openLinkButton,
        TextView reportButton,
        TextView shareButton,
        TextView toggleButton,
        TextView digitalIdView,
        TextView commentsView,
        TextView closeButton,
        TextView followButton,
        TextView callButton) {
        // The base call must come first, as Java requires. _localFieldCount tells ViewDataBinding
        // how many observable slots this binding tracks, and _bindingComponent is passed through
        // unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        // These are plain stores, one per parameter; no view is inspected or tagged here.
        this.confirmButton = confirmButton;
        this.cancelCard = cancelCard;
        this.firstSectionTitle = firstSectionTitle;
        this.secondSectionTitle = secondSectionTitle;
        this.thirdSectionTitle = thirdSectionTitle;
        this.contentLayout = contentLayout;
        this.firstSectionLayout = firstSectionLayout;
        this.secondSectionLayout = secondSectionLayout;
        this.thirdSectionLayout = thirdSectionLayout;
        this.countBadge = countBadge;
        this.scrollView = scrollView;
        this.replyButton = replyButton;
        this.editButton = editButton;
        this.playButton = playButton;
        this.filterButton = filterButton;
        this.menuButton = menuButton;
        this.sortButton = sortButton;
        this.ratePlanView = ratePlanView;
        this.labelText = labelText;
        this.mapButton = mapButton;
        this.saveButton = saveButton;
        this.backButton = backButton;
        this.refreshButton = refreshButton;
        this.showMoreButton = showMoreButton;
        this.ratingButton = ratingButton;
        this.retryButton = retryButton;
        this.deleteButton = deleteButton;
        this.openLinkButton = openLinkButton;
        this.reportButton = reportButton;
        this.shareButton = shareButton;
        this.toggleButton = toggleButton;
        this.digitalIdView = digitalIdView;
        this.commentsView = commentsView;
        this.closeButton = closeButton;
        this.followButton = followButton;
        this.callButton = callButton;
    }

    /**
     * Subclasses supply the setter. This base class never writes viewModel itself, so the field
     * stays null until a subclass sets it.
     */
    public abstract void setViewModel(@Nullable HomeViewModel viewModel);

    @Nullable
    public HomeViewModel getViewModel() {
        // Returns the field as is, which is null when no model has been stored.
        return viewModel;
    }

}
