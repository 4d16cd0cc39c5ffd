/*
 * Abstract binding base for a home screen layout. It exposes the app bar, collapsing toolbar, tab
 * layout, view pager, refresh container, list and five text views as public final fields, plus a
 * HomeViewModel field for subclasses. The constructor receives every view already resolved and
 * only stores them; it binds no data itself.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

import app.viewmodel.lifestyle.HomeViewModel;
import my.com.selmezo.deals.ui.widgets.CustomSwipeToRefresh;

public abstract class HomeScreenBinding extends ViewDataBinding {

    public final AppBarLayout appBar;
    public final CoordinatorLayout coordinatorLayout;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final ImageView imageView;
    public final LinearLayout linearLayout;
    public final RelativeLayout relativeLayout;
    public final RecyclerView recyclerView;
    public final ConstraintLayout contentLayout;
    public final CustomSwipeToRefresh swipeRefresh;
    public final TabLayout tabLayout;
    /**
     * Declares no setter or getter here, so it stays null unless a subclass assigns it.
     */
    protected HomeViewModel viewModel;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView bodyView;
    public final TextView captionView;
    public final TextView footerView;
    public final ViewPager2 viewPager;

    /**
     * Views arrive in a fixed parameter order that callers must follow. The five TextView
     * parameters share a type, so a wrong order still compiles and swaps titleView, subtitleView,
     * bodyView, captionView and footerView.
     */
    protected HomeScreenBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppBarLayout appBar
        , CoordinatorLayout coordinatorLayout
        , CollapsingToolbarLayout collapsingToolbar
        , ImageView imageView
        , LinearLayout linearLayout
        , RelativeLayout relativeLayout
        , RecyclerView recyclerView
        , ConstraintLayout layout
        , CustomSwipeToRefresh swipeRefresh
        , TabLayout tabLayout
        , TextView titleView
        , TextView subtitleView
        , TextView bodyView
        , TextView captionView
        , TextView footerView
        , ViewPager2 viewPager
        ) {
        // The base class is initialized first with the root and the number of observed local
        // fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.coordinatorLayout = coordinatorLayout;
        this.collapsingToolbar = collapsingToolbar;
        this.imageView = imageView;
        this.linearLayout = linearLayout;
        this.relativeLayout = relativeLayout;
        this.recyclerView = recyclerView;
        // The parameter named layout is exposed as contentLayout.
        this.contentLayout = layout;
        this.swipeRefresh = swipeRefresh;
        this.tabLayout = tabLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.bodyView = bodyView;
        this.captionView = captionView;
        this.footerView = footerView;
        this.viewPager = viewPager;
    }

}
