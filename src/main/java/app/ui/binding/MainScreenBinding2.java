/*
 * Abstract binding for a screen whose layout has eighteen views, from header, body and footer
 * ConstraintLayouts to a TabLayout and a ViewPager2, each exposed as a public final field. It
 * keeps a nullable BillsViewModel in pageViewModel but declares no setter or inflate method, so
 * construction and binding logic come from subclasses.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.billing.BillsViewModel;

import com.google.android.material.tabs.TabLayout;

public abstract class MainScreenBinding2 extends ViewDataBinding {

    // views
    @NonNull
    public final TextView titleText;
    @NonNull
    public final RelativeLayout contentContainer;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final ImageView iconStart;
    @NonNull
    public final ImageView iconEnd;
    @NonNull
    public final ConstraintLayout headerLayout;
    @NonNull
    public final ConstraintLayout bodyLayout;
    @NonNull
    public final ConstraintLayout footerLayout;
    @NonNull
    public final ImageView logoImage;
    @NonNull
    public final TextView countText;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final ViewPager2 pager;

    // variables
    @Nullable
    protected BillsViewModel pageViewModel;

    /**
     * The eighteen view parameters follow the field order; since eight are TextViews, three
     * ImageViews and three ConstraintLayouts, a subclass that swaps two of the same type compiles
     * but binds the wrong view.
     */
    protected MainScreenBinding2(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, @NonNull TextView titleText, @NonNull RelativeLayout contentContainer, @NonNull TabLayout tabLayout, @NonNull TextView subtitleText, @NonNull TextView statusText, @NonNull TextView emptyText, @NonNull ImageButton backButton, @NonNull ImageView iconStart, @NonNull ImageView iconEnd, @NonNull ConstraintLayout headerLayout, @NonNull ConstraintLayout bodyLayout, @NonNull ConstraintLayout footerLayout, @NonNull ImageView logoImage, @NonNull TextView countText, @NonNull TextView dateText, @NonNull TextView timeText, @NonNull TextView labelText, @NonNull ViewPager2 pager) {
        // The base constructor runs first, as Java requires, before any view field is assigned;
        // localFieldCount is passed through unchanged.
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.contentContainer = contentContainer;
        this.tabLayout = tabLayout;
        this.subtitleText = subtitleText;
        this.statusText = statusText;
        this.emptyText = emptyText;
        this.backButton = backButton;
        this.iconStart = iconStart;
        this.iconEnd = iconEnd;
        this.headerLayout = headerLayout;
        this.bodyLayout = bodyLayout;
        this.footerLayout = footerLayout;
        this.logoImage = logoImage;
        this.countText = countText;
        this.dateText = dateText;
        this.timeText = timeText;
        this.labelText = labelText;
        this.pager = pager;
    }

}
