/*
 * Binding base for a tabbed page layout bound to a RewardsRevampViewModel. It holds references to
 * the page's app bar, collapsing toolbar, tabs, pager, two lists, scroll and swipe-refresh
 * containers, two animations, buttons, text views and several plain views. It declares no setter,
 * getter or inflate method, so creating the binding and assigning the protected viewModel are left
 * to subclasses.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

import my.com.selmezo.deals.ui.widgets.CustomSwipeToRefresh;
import app.rewards.RewardsRevampViewModel;

public abstract class TabbedPageBinding extends ViewDataBinding {
  public final AppBarLayout appBar;

  public final Button primaryButton;

  public final Button secondaryButton;

  public final CardView card;

  public final CoordinatorLayout coordinator;

  public final CollapsingToolbarLayout collapsingToolbar;

  public final LinearLayout leftContainer;

  public final LinearLayout rightContainer;

  public final ImageView imageView;

  public final LottieAnimationView introAnimation;

  public final LottieAnimationView outroAnimation;

  public final RecyclerView recyclerView;

  public final RecyclerView secondaryRecyclerView;

  public final NestedScrollView scrollView;

  public final CustomSwipeToRefresh swipeRefresh;

  public final TabLayout tabLayout;

  public final Toolbar toolbar;

  public final TextView titleView;

  public final TextView subtitleView;

  public final TextView detailView;

  public final View contentOverlay;

  public final View bottomSheet;

  public final View headerSpacer;

  public final View footerSpacer;

  public final View progressOverlay;

  public final View emptyStateView;

  public final ViewPager2 pager;

  /**
   * Protected and without a setter here, so only subclasses assign it.
   */
  protected RewardsRevampViewModel viewModel;

  /**
   * Each view reference is stored as given in a final field, so the set of views is fixed for the
   * life of the binding. The order of the 27 view parameters must match what the calling subclass
   * passes, because several share a type: two Buttons, two LinearLayouts, two animation views, two
   * RecyclerViews, three TextViews and six Views. A swap between same-typed parameters would
   * compile without error.
   */
  protected TabbedPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, Button primaryButton, Button secondaryButton, CardView card,
      CoordinatorLayout coordinator, CollapsingToolbarLayout collapsingToolbar,
      LinearLayout leftContainer, LinearLayout rightContainer, ImageView imageView,
      LottieAnimationView introAnimation, LottieAnimationView outroAnimation,
      RecyclerView recyclerView, RecyclerView secondaryRecyclerView, NestedScrollView scrollView,
      CustomSwipeToRefresh swipeRefresh, TabLayout tabLayout, Toolbar toolbar,
      TextView titleView, TextView subtitleView, TextView detailView, View contentOverlay,
      View bottomSheet, View headerSpacer, View footerSpacer, View progressOverlay,
      View emptyStateView, ViewPager2 pager) {
    // _localFieldCount is handed to ViewDataBinding unchanged and sets how many observable slots a
    // subclass may register.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.card = card;
    this.coordinator = coordinator;
    this.collapsingToolbar = collapsingToolbar;
    this.leftContainer = leftContainer;
    this.rightContainer = rightContainer;
    this.imageView = imageView;
    this.introAnimation = introAnimation;
    this.outroAnimation = outroAnimation;
    this.recyclerView = recyclerView;
    this.secondaryRecyclerView = secondaryRecyclerView;
    this.scrollView = scrollView;
    this.swipeRefresh = swipeRefresh;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.detailView = detailView;
    this.contentOverlay = contentOverlay;
    this.bottomSheet = bottomSheet;
    this.headerSpacer = headerSpacer;
    this.footerSpacer = footerSpacer;
    this.progressOverlay = progressOverlay;
    this.emptyStateView = emptyStateView;
    this.pager = pager;
  }
}
