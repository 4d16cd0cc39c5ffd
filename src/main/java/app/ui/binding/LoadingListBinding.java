/*
 * Declares the abstract base for a loading list layout binding: final references to its header,
 * content, footer and actions layouts, title texts, two progress indicators, a list with its
 * RecyclerView, empty-state texts and divider, and footer texts, plus a protected LoadingItem
 * slot. A concrete subclass supplies the located views through the constructor, which passes the
 * binding component, root and observable slot count on to ViewDataBinding and stores each view as
 * given.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import ui.listener.LoadingItem;

public abstract class LoadingListBinding extends ViewDataBinding {

    public final ImageButton backButton;
    public final ConstraintLayout headerLayout;
    public final ConstraintLayout contentLayout;
    public final ConstraintLayout footerLayout;
    public final LinearLayout actionsLayout;
    public final TextView titleView;
    public final TextView subtitleView;
    public final View divider;
    /**
     * Two separate progress indicators are held: this one and loadingIndicator further down, each
     * tied to its own place in the layout.
     */
    public final CircularProgressIndicator progressIndicator;
    public final Guideline guideline;
    public final ImageView imageView;
    public final LinearLayout listLayout;
    public final RecyclerView recyclerView;
    /**
     * The empty-title, empty-subtitle and empty-divider views form a separate group from the main
     * title, subtitle and divider above.
     */
    public final TextView emptyTitleView;
    public final TextView emptySubtitleView;
    public final View emptyDivider;
    public final CircularProgressIndicator loadingIndicator;
    public final TextView footerTitleView;
    public final TextView footnoteView;
    public final TextView buttonLabelView;
    /**
     * Protected so subclasses can hold the bound item; no accessor for it is declared at this
     * level.
     */
    protected LoadingItem mItem;

    /**
     * _localFieldCount is the number of observable slots a subclass will register, passed straight
     * to ViewDataBinding.
     */
    protected LoadingListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageButton backButton
        , ConstraintLayout headerLayout
        , ConstraintLayout contentLayout
        , ConstraintLayout footerLayout
        , LinearLayout actionsLayout
        , TextView titleView
        , TextView subtitleView
        , View divider
        , CircularProgressIndicator progressIndicator
        , Guideline guideline
        , ImageView imageView
        , LinearLayout listLayout
        , RecyclerView recyclerView
        , TextView emptyTitleView
        , TextView emptySubtitleView
        , View emptyDivider
        , CircularProgressIndicator loadingIndicator
        , TextView footerTitleView
        , TextView footnoteView
        , TextView buttonLabelView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Every view is stored exactly as passed; none is checked for null here.
        this.backButton = backButton;
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.actionsLayout = actionsLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.divider = divider;
        this.progressIndicator = progressIndicator;
        this.guideline = guideline;
        this.imageView = imageView;
        this.listLayout = listLayout;
        this.recyclerView = recyclerView;
        this.emptyTitleView = emptyTitleView;
        this.emptySubtitleView = emptySubtitleView;
        this.emptyDivider = emptyDivider;
        this.loadingIndicator = loadingIndicator;
        this.footerTitleView = footerTitleView;
        this.footnoteView = footnoteView;
        this.buttonLabelView = buttonLabelView;
    }
}
