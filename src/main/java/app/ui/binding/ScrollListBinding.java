/*
 * Declares the abstract binding for the rate plan details slider layout: final references to its
 * empty text, root, header and footer layouts, scroll view, title, two RecyclerViews and footer
 * text, with a RatePlanItemViewModel item that subclasses set through setItem. The static inflate
 * overloads inflate that layout through ViewDataBinding.inflateInternal and cast the result to
 * this type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.rateplan.ui.RatePlanItemViewModel;
import app.resources2.ResourceIdsPrimary;

public abstract class ScrollListBinding extends ViewDataBinding {

    public final TextView emptyView;
    public final ConstraintLayout rootLayout;
    public final LinearLayout headerLayout;
    public final LinearLayout footerLayout;
    public final NestedScrollView scrollView;
    public final TextView titleView;
    public final RecyclerView firstList;
    public final RecyclerView secondList;
    public final TextView footerText;
    /**
     * Read through getItem; written by subclasses in their setItem.
     */
    protected RatePlanItemViewModel mItem;

    protected ScrollListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView emptyView
        , ConstraintLayout rootLayout
        , LinearLayout headerLayout
        , LinearLayout footerLayout
        , NestedScrollView scrollView
        , TextView titleView
        , RecyclerView firstList
        , RecyclerView secondList
        , TextView footerText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyView = emptyView;
        this.rootLayout = rootLayout;
        this.headerLayout = headerLayout;
        this.footerLayout = footerLayout;
        this.scrollView = scrollView;
        this.titleView = titleView;
        this.firstList = firstList;
        this.secondList = secondList;
        this.footerText = footerText;
    }

    public RatePlanItemViewModel getItem() {
        return mItem;
    }

    /**
     * Subclasses store the item and schedule the rebind that pushes it into the views.
     */
    public abstract void setItem(RatePlanItemViewModel Item);

    public static ScrollListBinding inflate(LayoutInflater inflater) {
        // the default component is fetched and used for inflation
        // The one-argument form passes the default component to the two-argument overload.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The layout is inflated with no parent and without attaching, so the caller must add the
     * returned root to a view hierarchy. The cast holds only if that layout's binding class
     * extends this one.
     */
    public static ScrollListBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return (ScrollListBinding) ViewDataBinding.inflateInternal(inflater, ResourceIdsPrimary.item_digital_plan_details_slider, null, false, bindingComponent);
    }
}
