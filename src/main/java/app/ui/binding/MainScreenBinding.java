/*
 * Holds typed references to every view of a large coordinator-based screen. These include an app
 * bar with a collapsing toolbar and toolbar, header and footer sections, a tab strip and
 * ViewPager2, two RecyclerViews inside a nested scroll, a swipe-to-refresh wrapper and several
 * text views. An InternetViewModel slot sits alongside them for subclasses to fill. Nothing here
 * binds data; subclasses supply all views through the one constructor and do the binding.
 */
package app.ui.binding;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import internet.InternetViewModel;
import my.com.selmezo.deals.ui.widgets.CustomSwipeToRefresh;

public abstract class MainScreenBinding extends androidx.databinding.ViewDataBinding {

  @androidx.annotation.NonNull

  public final com.google.android.material.appbar.AppBarLayout appBar;

  @androidx.annotation.NonNull

  public final android.widget.ImageView avatarImage;

  @androidx.annotation.NonNull

  public final androidx.constraintlayout.widget.ConstraintLayout bottomBar;

  @androidx.annotation.NonNull

  public final androidx.recyclerview.widget.RecyclerView primaryList;

  @androidx.annotation.NonNull

  public final com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbar;

  @androidx.annotation.NonNull

  public final android.widget.LinearLayout contentLayout;

  @androidx.annotation.NonNull

  public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;

  /**
   * Typed as a plain View, so only View methods are available on it.
   */
  @androidx.annotation.NonNull

  public final android.view.View divider;

  @androidx.annotation.NonNull

  public final android.widget.TextView headerTitle;

  @androidx.annotation.NonNull

  public final android.widget.LinearLayout headerLayout;

  @androidx.annotation.NonNull

  public final android.widget.LinearLayout footerLayout;

  @androidx.annotation.NonNull

  public final android.widget.TextView hintText;

  @androidx.annotation.NonNull

  public final android.widget.TextView headerSubtitle;

  @androidx.annotation.NonNull

  public final android.widget.TextView infoText;

  /**
   * Nullable and protected; this type offers no setter, so any binding of the model happens in
   * subclasses.
   */
  @androidx.annotation.Nullable

  protected InternetViewModel viewModel;

  @androidx.annotation.NonNull

  public final NestedScrollView scrollContainer;

  /**
   * Typed as the app's CustomSwipeToRefresh, so callers reach its own methods without a cast.
   */
  @androidx.annotation.NonNull

  public final CustomSwipeToRefresh swipeRefresh;

  @androidx.annotation.NonNull

  public final android.widget.LinearLayout tabContainer;

  @androidx.annotation.NonNull

  public final com.google.android.material.tabs.TabLayout tabs;

  @androidx.annotation.NonNull

  public final android.widget.TextView badgeText;

  /**
   * A child ConstraintLayout captured by the constructor; the binding's root View is passed to
   * super separately.
   */
  @androidx.annotation.NonNull

  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  @androidx.annotation.NonNull

  public final androidx.appcompat.widget.Toolbar toolbar;

  @androidx.annotation.NonNull

  public final androidx.viewpager2.widget.ViewPager2 pager;

  /**
   * Typed through the imported RecyclerView, the same class as primaryList.
   */
  @androidx.annotation.NonNull

  public final RecyclerView secondaryList;

  /**
   * The parameter order differs from the field order; for example, headerLayout comes second here
   * but is declared late among the fields. Several parameters share a type: five TextViews, four
   * LinearLayouts, two ConstraintLayouts and two RecyclerViews. A swapped argument therefore
   * compiles and silently wires the wrong view, so callers must follow this exact sequence.
   */
  protected MainScreenBinding(@androidx.annotation.Nullable java.lang.Object bindingComponent, @androidx.annotation.NonNull android.view.View root, int localFieldCount, @androidx.annotation.NonNull com.google.android.material.appbar.AppBarLayout appBar, @androidx.annotation.NonNull android.widget.LinearLayout headerLayout, @androidx.annotation.NonNull android.widget.TextView headerTitle, @androidx.annotation.NonNull androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout, @androidx.annotation.NonNull android.widget.LinearLayout contentLayout, @androidx.annotation.NonNull com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbar, @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootLayout, @androidx.annotation.NonNull android.view.View divider, @androidx.annotation.NonNull android.widget.ImageView avatarImage, @androidx.annotation.NonNull android.widget.LinearLayout tabContainer, @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout bottomBar, @androidx.annotation.NonNull android.widget.LinearLayout footerLayout, @androidx.annotation.NonNull androidx.recyclerview.widget.RecyclerView primaryList, @androidx.annotation.NonNull androidx.recyclerview.widget.RecyclerView secondaryList, @androidx.annotation.NonNull androidx.core.widget.NestedScrollView scrollContainer, @androidx.annotation.NonNull my.com.selmezo.deals.ui.widgets.CustomSwipeToRefresh swipeRefresh, @androidx.annotation.NonNull com.google.android.material.tabs.TabLayout tabs, @androidx.annotation.NonNull android.widget.TextView hintText, @androidx.annotation.NonNull androidx.appcompat.widget.Toolbar toolbar, @androidx.annotation.NonNull android.widget.TextView headerSubtitle, @androidx.annotation.NonNull android.widget.TextView infoText, @androidx.annotation.NonNull android.widget.TextView badgeText, @androidx.annotation.NonNull androidx.viewpager2.widget.ViewPager2 pager) {
    // localFieldCount tells the base class how many observable slots to reserve, and the subclass
    // chooses that number.
    super(bindingComponent, root, localFieldCount);

    // Every field is final, so these assignments are the only place the views can be set, and each
    // must be assigned exactly once.
    this.appBar = appBar;
    this.headerLayout = headerLayout;
    this.headerTitle = headerTitle;
    this.coordinatorLayout = coordinatorLayout;
    this.contentLayout = contentLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.rootLayout = rootLayout;
    this.divider = divider;
    this.avatarImage = avatarImage;
    this.tabContainer = tabContainer;
    this.bottomBar = bottomBar;
    this.footerLayout = footerLayout;
    this.primaryList = primaryList;
    this.secondaryList = secondaryList;
    this.scrollContainer = scrollContainer;
    this.swipeRefresh = swipeRefresh;
    this.tabs = tabs;
    this.hintText = hintText;
    this.toolbar = toolbar;
    this.headerSubtitle = headerSubtitle;
    this.infoText = infoText;
    this.badgeText = badgeText;
    this.pager = pager;
  }

}
