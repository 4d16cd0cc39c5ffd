/*
 * Binds a rewards landing layout to a RewardsRevampViewModel by mapping 49 view slots, three of
 * which hold nested shimmer bindings, and then pushing up to 28 LiveData values from the view
 * model into those views. Each LiveData is registered under a local field id from 0 to 27. When
 * one reports a whole-value change, onFieldChange routes it to a handler that sets that id's bit
 * in mDirtyFlags. setViewModel and invalidateAll set bits 28 and 29. executeBindings takes and
 * clears the flags, reads only the dirty values, derives combined states and updates only the
 * views whose masks match, while five small listener classes forward taps back to view-model
 * methods.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

import app.binding.adapters.ViewBindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import html.HtmlBindingAdapter;
import app.resources2.DimenRes;
import app.resources2.ResourceIds;
import app.resources2.ResourceIdsPrimary;
import app.rewards.RewardsRevampViewModel;
import my.com.selmezo.hotlink.model.rewardsRevamp.WhatsHotItems;
import my.com.selmezo.maxishotlinkui.ui.rewardsrevamp.landing.RewardsRevampLandingFragment;
import my.com.selmezo.deals.ui.widgets.CustomSwipeToRefresh;

/**
 * Hands 27 typed views and the observable-field count of 28 to TabbedPageBinding and keeps the
 * other bound views and the three included bindings in its own fields. The superclass views, such
 * as primaryButton, coordinator and pager, are used here through inherited fields.
 */
public class RewardsRevampLandingBinding extends TabbedPageBinding {

    /**
     * Names the included layouts for mapBindings: the views in slots 18, 28 and 36 each contain
     * one included layout, whose bindings land in slots 42, 43 and 44.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Maps the ids of views that carry no binding expression (app bar, collapsing toolbar,
     * toolbar, separator) to slots 45 to 48, so mapBindings can still place them; all four are
     * only passed on to the superclass.
     */
    @Nullable
    private static final SparseIntArray SPARSE_VIEW_IDS;

    static {
        // The capacity of 49 must equal the slot count given to mapBindings in the public
        // constructor, because slot indices run from 0 to 48.
        INCLUDES = new ViewDataBinding.IncludedLayouts(49);
        // The included layout inside slot 18 gets its binding stored in slot 42, and the
        // constructor casts that slot to CardGridBinding for whatsHotShimmer.
        INCLUDES.setIncludes(18,
                new String[]{"rewards_revamp_whatshot_shimmer_layout"},
                new int[]{42},
                new int[]{ResourceIdsPrimary.rewards_revamp_whatshot_shimmer_layout});
        // The included layout inside slot 28, which is also mboundView28, lands in slot 43 and
        // becomes mboundView43.
        INCLUDES.setIncludes(28,
                new String[]{"rewards_revamp_deals_shimmer_layout"},
                new int[]{43},
                new int[]{ResourceIdsPrimary.rewards_revamp_deals_shimmer_layout});
        // The included layout inside slot 36 lands in slot 44 and becomes mboundView44.
        INCLUDES.setIncludes(36,
                new String[]{"rewards_revamp_deals_category_shimmer_layout"},
                new int[]{44},
                new int[]{ResourceIdsPrimary.rewards_revamp_deals_category_shimmer_layout});
        SPARSE_VIEW_IDS = new SparseIntArray();
        SPARSE_VIEW_IDS.put(ResourceIds.appBarLayout, 45);
        SPARSE_VIEW_IDS.put(ResourceIds.collapsingToolbar, 46);
        SPARSE_VIEW_IDS.put(ResourceIds.toolbar, 47);
        SPARSE_VIEW_IDS.put(ResourceIds.separator, 48);
    }

    /**
     * Each listener is created the first time a non-null view model is bound and is reused on
     * later rebinds; it holds the current view model and forwards one kind of click to it.
     */
    private TertiaryClickListener tertiaryListener;
    private QuaternaryClickListener quaternaryListener;
    private QuinaryClickListener quinaryListener;
    private SecondaryClickListener secondaryListener;
    private PrimaryClickListener primaryListener;

    /**
     * Bits 0 to 27 belong to the LiveData local field ids, bit 28 (0x10000000) to setViewModel and
     * bit 29 (0x20000000) to invalidateAll. Bits above 29 are only ever set on the local copy
     * inside executeBindings. The field is only read or written inside synchronized(this), and the
     * starting value of -1 is replaced by invalidateAll at the end of construction.
     */
    private long mDirtyFlags = -1L;

    /**
     * The screen's root layout, taken from slot 0.
     */
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Shows the text from getOfflineMessage and is visible only while getRewardsUnavailable holds
     * true.
     */
    @NonNull
    private final TextView mboundView1;
    /**
     * Shown or hidden from unavailableOrBanner, the opposite case to the views driven by
     * availableWithoutBanner.
     */
    @NonNull
    private final ImageView mboundView12;
    /**
     * Shown from availableWithoutBanner, which is the same flag coordinator uses.
     */
    @NonNull
    private final FrameLayout mboundView13;
    /**
     * Gets a gradient background built from the top and bottom colour LiveData.
     */
    @NonNull
    private final View mboundView14;
    /**
     * The binding of the layout included in slot 18; its root visibility follows the value from
     * getWhatsHotLoading.
     */
    @NonNull
    private final CardGridBinding whatsHotShimmer;
    /**
     * Shows the text from getWhatsHotError through an adapter that sets both the text and the
     * visibility.
     */
    @NonNull
    private final TextView mboundView20;
    /**
     * Receives the retry listener through a plain setOnClickListener instead of setSafeClick.
     */
    @NonNull
    private final ImageView mboundView23;
    /**
     * Opens my rewards on click, and its selected state follows getVouchersLoaded.
     */
    @NonNull
    private final ImageView mboundView24;
    /**
     * Becomes clickable only once getWhatsHotLoaded reports true.
     */
    @NonNull
    private final View mboundView26;
    /**
     * Hosts the deals shimmer include and is shown from hideCategoryFilters.
     */
    @NonNull
    private final LinearLayout mboundView28;
    /**
     * The binding of the layout included in slot 28; its root is shown from getDealsLoading.
     */
    @NonNull
    private final BaseBinding mboundView43;
    /**
     * Visibility follows whether the getMessage text is empty.
     */
    @NonNull
    private final FrameLayout mboundView29;
    /**
     * Shows the segment reward message as HTML, and its visibility follows showSegmentRewards.
     */
    @NonNull
    private final TextView mboundView30;
    /**
     * The segment rewards list; its adapter is set with true as the last argument, and it is
     * hidden through dealsLoading.
     */
    @NonNull
    private final RecyclerView mboundView31;
    @NonNull
    private final View mboundView32;
    @NonNull
    private final TextView mboundView33;
    /**
     * The binding of the layout included in slot 36; its root is shown from getDealsLoading, like
     * mboundView43.
     */
    @NonNull
    private final ViewBindingBase mboundView44;
    /**
     * Shown through an adapter that takes the getMessage text.
     */
    @NonNull
    private final LinearLayout mboundView38;
    /**
     * This icon and mboundView40 are toggled in opposite ways by the isEmptyMessage value.
     */
    @NonNull
    private final ImageView mboundView39;
    @NonNull
    private final ImageView mboundView40;
    /**
     * Displays the getMessage text itself.
     */
    @NonNull
    private final TextView mboundView41;

    /**
     * mapBindings walks the inflated tree under root and fills a 49-slot array using INCLUDES and
     * SPARSE_VIEW_IDS. The private constructor then casts each slot to its view or binding type.
     */
    public RewardsRevampLandingBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 49, INCLUDES, SPARSE_VIEW_IDS));
    }

    /**
     * Passes 28, the number of local field ids that onFieldChange handles, and 27 views to the
     * superclass. It then stores its own views and nested bindings, tags the root and schedules a
     * full first bind. Slot indices and cast types must match the layout and the two static
     * tables, otherwise a cast here throws ClassCastException.
     */
    private RewardsRevampLandingBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 28
                , (AppBarLayout) bindings[45]
                , (Button) bindings[7]
                , (Button) bindings[9]
                , (CardView) bindings[25]
                , (CoordinatorLayout) bindings[17]
                , (CollapsingToolbarLayout) bindings[46]
                , (LinearLayout) bindings[36]
                , (LinearLayout) bindings[18]
                , (ImageView) bindings[2]
                , (LottieAnimationView) bindings[15]
                , (LottieAnimationView) bindings[35]
                , (RecyclerView) bindings[37]
                , (RecyclerView) bindings[34]
                , (NestedScrollView) bindings[27]
                , (CustomSwipeToRefresh) bindings[16]
                , (TabLayout) bindings[22]
                , (Toolbar) bindings[47]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[19]
                , (View) bindings[6]
                , (View) bindings[48]
                , (View) bindings[3]
                , (View) bindings[11]
                , (View) bindings[10]
                , (View) bindings[8]
                , (ViewPager2) bindings[21]
        );
        // Clears the tag that mapBindings used to find each view with binding expressions; views
        // reached only by id were never tagged, so they are not touched.
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.card.setTag(null);
        this.coordinator.setTag(null);
        this.leftContainer.setTag(null);
        this.rightContainer.setTag(null);
        this.imageView.setTag(null);
        this.introAnimation.setTag(null);
        this.outroAnimation.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView12 = (ImageView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (FrameLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (View) bindings[14];
        this.mboundView14.setTag(null);
        this.whatsHotShimmer = (CardGridBinding) bindings[42];
        // Registering the included binding as contained makes this binding its container, so that
        // rebind requests from the child go through this one.
        setContainedBinding(this.whatsHotShimmer);
        this.mboundView20 = (TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView23 = (ImageView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (ImageView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView26 = (View) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView28 = (LinearLayout) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView43 = (BaseBinding) bindings[43];
        setContainedBinding(this.mboundView43);
        this.mboundView29 = (FrameLayout) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView30 = (TextView) bindings[30];
        this.mboundView30.setTag(null);
        this.mboundView31 = (RecyclerView) bindings[31];
        this.mboundView31.setTag(null);
        this.mboundView32 = (View) bindings[32];
        this.mboundView32.setTag(null);
        this.mboundView33 = (TextView) bindings[33];
        this.mboundView33.setTag(null);
        this.mboundView44 = (ViewBindingBase) bindings[44];
        setContainedBinding(this.mboundView44);
        this.mboundView38 = (LinearLayout) bindings[38];
        this.mboundView38.setTag(null);
        this.mboundView39 = (ImageView) bindings[39];
        this.mboundView39.setTag(null);
        this.mboundView40 = (ImageView) bindings[40];
        this.mboundView40.setTag(null);
        this.mboundView41 = (TextView) bindings[41];
        this.mboundView41.setTag(null);
        this.recyclerView.setTag(null);
        this.secondaryRecyclerView.setTag(null);
        this.scrollView.setTag(null);
        this.swipeRefresh.setTag(null);
        this.tabLayout.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.detailView.setTag(null);
        this.contentOverlay.setTag(null);
        this.headerSpacer.setTag(null);
        this.footerSpacer.setTag(null);
        this.progressOverlay.setTag(null);
        this.emptyStateView.setTag(null);
        this.pager.setTag(null);
        // Stores this binding on the root view so that it can be looked up from the view later.
        setRootTag(root);
        // Sets the invalidate-all bit, which every update block in executeBindings tests, so the
        // first pass applies every value.
        invalidateAll();
    }

    /**
     * Handles local field 18, the LiveData from getSelectedCategoryPosition. Like every handler
     * below, it reacts only to fieldId 0, meaning a whole-value change, then sets its own bit and
     * returns true so that a rebind is scheduled. It has nothing to do with setViewModel, which
     * uses bit 28.
     */
    private boolean setViewModelChanged(MutableLiveData ld, int ft) {
        if (ft != 0) return false;
        synchronized (this) {
            mDirtyFlags |= 0x40000L;
        }
        return true;
    }

    /**
     * Handles local field 23 (getCategories). Its bit 0x800000 sits in the 0x30840000 mask
     * together with field 18, so the category adapter always gets the list and the selected index
     * from the same pass.
     */
    private boolean onCategoriesChanged(MutableLiveData ld, int ft) {
        if (ft != 0) return false;
        synchronized (this) {
            mDirtyFlags |= 0x800000L;
        }
        return true;
    }

    /**
     * Handles local field 14 (getMessage); bit 0x4000 refreshes mboundView29, mboundView38 and
     * mboundView41.
     */
    private boolean onMessageChanged(MutableLiveData ld, int ft) {
        if (ft != 0) return false;
        synchronized (this) {
            mDirtyFlags |= 0x4000L;
        }
        return true;
    }

    /**
     * Handles local field 16 (isEmptyMessage); bit 0x10000 flips the two message icons.
     */
    private boolean onErrorChanged(MutableLiveData ld, int ft) {
        if (ft != 0) return false;
        synchronized (this) {
            mDirtyFlags |= 0x10000L;
        }
        return true;
    }

    /**
     * Handles local field 17 (getDealsLoading); bit 0x20000 drives both shimmer includes and the
     * three lists.
     */
    private boolean onTotalChanged(MutableLiveData ld, int ft) {
        if (ft != 0) return false;
        synchronized (this) {
            mDirtyFlags |= 0x20000L;
        }
        return true;
    }

    /**
     * Handles local field 4 (getAlertButtonText), which sets the text of secondaryButton.
     */
    private boolean onHeaderChanged(MutableLiveData ld, int ft) {
        if (ft != 0) return false;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        return true;
    }

    /**
     * Handles local field 20 (getAlertIcon), which sets the drawable on imageView.
     */
    private boolean onColorChanged(MutableLiveData ld, int ft) {
        if (ft != 0) return false;
        synchronized (this) {
            mDirtyFlags |= 0x100000L;
        }
        return true;
    }

    /**
     * Handles local field 26 (getAlertDescription), which sets the text of subtitleView.
     */
    private boolean onStateChanged(MutableLiveData ld, int ft) {
        if (ft != 0) return false;
        synchronized (this) {
            mDirtyFlags |= 0x4000000L;
        }
        return true;
    }

    /**
     * Handles local field 0 (getAlertTitle), which sets titleView through the text-and-visibility
     * adapter.
     */
    private boolean onTitleChanged(MutableLiveData ld, int ft) {
        if (ft != 0) return false;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    /**
     * Handles local field 22 (getBottomColor). It shares the 0x30401000 mask with field 12, so a
     * change in either colour re-reads both before the gradient is rebuilt.
     */
    private boolean onIndicatorChanged(MutableLiveData ld, int ft) {
        if (ft != 0) return false;
        synchronized (this) {
            mDirtyFlags |= 0x400000L;
        }
        return true;
    }

    /**
     * Handles local field 12 (getTopColor), which pairs with field 22 for the gradient on
     * mboundView14.
     */
    private boolean onIndexChanged(MutableLiveData ld, int ft) {
        if (ft != 0) return false;
        synchronized (this) {
            mDirtyFlags |= 0x1000L;
        }
        return true;
    }

    /**
     * Handles local field 7 (getRewardsEnabled), which switches touch on the two reward lists.
     */
    private boolean onDescriptionChangedOld(MutableLiveData ld, int ft) {
        if (ft != 0) return false;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        return true;
    }

    /**
     * Handles local field 25 (getWhatsHotLoaded), which sets whether mboundView26 is clickable.
     */
    private boolean onSelectedChanged(MutableLiveData ld, int ft) {
        if (ft != 0) return false;
        synchronized (this) {
            mDirtyFlags |= 0x2000000L;
        }
        return true;
    }

    /**
     * Handles local field 15 (getBackgroundLottieUrl), which loads introAnimation.
     */
    private boolean onDescriptionChanged(MutableLiveData ld, int ft) {
        if (ft != 0) return false;
        synchronized (this) {
            mDirtyFlags |= 0x8000L;
        }
        return true;
    }

    /**
     * Handles local field 21 (getOfflineMessage), which sets the text of mboundView1.
     */
    private boolean onHeightChanged(MutableLiveData ld, int ft) {
        if (ft != 0) return false;
        synchronized (this) {
            mDirtyFlags |= 0x200000L;
        }
        return true;
    }

    /**
     * Handles local field 3 (getRewardsUnavailable). Its bit 0x8 is in both the 0x30000008 mask
     * and the combined 0x30002008 mask with the alert flag.
     */
    private boolean onFlagChanged(MutableLiveData ld, int ft) {
        if (ft != 0) return false;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        return true;
    }

    /**
     * Handles local field 11 (getRewards), which feeds the adapter of secondaryRecyclerView.
     */
    private boolean onListChanged(MutableLiveData ld, int ft) {
        if (ft != 0) return false;
        synchronized (this) {
            mDirtyFlags |= 0x800L;
        }
        return true;
    }

    /**
     * Handles local field 8 (getVouchersLoaded), which sets the selected state of mboundView24.
     */
    private boolean onBadgeChanged(MutableLiveData ld, int ft) {
        if (ft != 0) return false;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        return true;
    }

    /**
     * Handles local field 2 (getSegmentRewardMessage), which sets the HTML text of mboundView30.
     */
    private boolean onSubtitleChanged(MutableLiveData ld, int ft) {
        if (ft != 0) return false;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
    }

    /**
     * Handles local field 19 (getSegmentRewards), which feeds both the mboundView31 adapter and
     * showSegmentRewards.
     */
    private boolean onItemsChanged(MutableLiveData ld, int ft) {
        if (ft != 0) return false;
        synchronized (this) {
            mDirtyFlags |= 0x80000L;
        }
        return true;
    }

    /**
     * Handles local field 1 (getShowBuyValidity), which sets the visibility of primaryButton,
     * progressOverlay and emptyStateView.
     */
    private boolean onLoadingChanged(MutableLiveData ld, int ft) {
        if (ft != 0) return false;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }

    /**
     * Handles local field 24 (getShowRewards), which sets the visibility of recyclerView.
     */
    private boolean onClickableChanged(MutableLiveData ld, int ft) {
        if (ft != 0) return false;
        synchronized (this) {
            mDirtyFlags |= 0x1000000L;
        }
        return true;
    }

    /**
     * Handles local field 13 (getShowAlert). Bit 0x2000 appears in two masks: it drives the six
     * alert views and the combined availability flags.
     */
    private boolean onEnabledChanged(MutableLiveData ld, int ft) {
        if (ft != 0) return false;
        synchronized (this) {
            mDirtyFlags |= 0x2000L;
        }
        return true;
    }

    /**
     * Handles local field 9 (getShowCategoryFilters), which sets the filter views and the
     * scrollView padding.
     */
    private boolean onCountChanged(MutableLiveData ld, int ft) {
        if (ft != 0) return false;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        return true;
    }

    /**
     * Handles local field 6 (getDealFilterEnabled), which sets the visibility of tabLayout.
     */
    private boolean onToggleChanged(MutableLiveData ld, int ft) {
        if (ft != 0) return false;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        return true;
    }

    /**
     * Handles local field 5 (getWhatsHotError), which sets mboundView20, tabLayout and pager.
     */
    private boolean onSectionChanged(MutableLiveData ld, int ft) {
        if (ft != 0) return false;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        return true;
    }

    /**
     * Handles local field 10 (getWhatsHotItems). It is the only handler that takes a plain
     * LiveData.
     */
    private boolean onFragmentChanged(LiveData ld, int ft) {
        if (ft != 0) return false;
        synchronized (this) {
            mDirtyFlags |= 0x400L;
        }
        return true;
    }

    /**
     * Handles local field 27 (getWhatsHotLoading), which sets the What's Hot shimmer and content
     * views.
     */
    private boolean onMarginChanged(MutableLiveData ld, int ft) {
        if (ft != 0) return false;
        synchronized (this) {
            mDirtyFlags |= 0x8000000L;
        }
        return true;
    }

    /**
     * localFieldId is the id given to updateLiveDataRegistration in executeBindings. The case
     * numbers here, the registration ids there and the bit each handler sets must stay in step, or
     * a change would refresh the wrong views. An unknown id returns false, so no rebind is
     * scheduled.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onTitleChanged((MutableLiveData) object, fieldId);
            case 1:
                return onLoadingChanged((MutableLiveData) object, fieldId);
            case 2:
                return onSubtitleChanged((MutableLiveData) object, fieldId);
            case 3:
                return onFlagChanged((MutableLiveData) object, fieldId);
            case 4:
                return onHeaderChanged((MutableLiveData) object, fieldId);
            case 5:
                return onSectionChanged((MutableLiveData) object, fieldId);
            case 6:
                return onToggleChanged((MutableLiveData) object, fieldId);
            case 7:
                return onDescriptionChangedOld((MutableLiveData) object, fieldId);
            case 8:
                return onBadgeChanged((MutableLiveData) object, fieldId);
            case 9:
                return onCountChanged((MutableLiveData) object, fieldId);
            case 10:
                return onFragmentChanged((LiveData) object, fieldId);
            case 11:
                return onListChanged((MutableLiveData) object, fieldId);
            case 12:
                return onIndexChanged((MutableLiveData) object, fieldId);
            case 13:
                return onEnabledChanged((MutableLiveData) object, fieldId);
            case 14:
                return onMessageChanged((MutableLiveData) object, fieldId);
            case 15:
                return onDescriptionChanged((MutableLiveData) object, fieldId);
            case 16:
                return onErrorChanged((MutableLiveData) object, fieldId);
            case 17:
                return onTotalChanged((MutableLiveData) object, fieldId);
            case 18:
                return setViewModelChanged((MutableLiveData) object, fieldId);
            case 19:
                return onItemsChanged((MutableLiveData) object, fieldId);
            case 20:
                return onColorChanged((MutableLiveData) object, fieldId);
            case 21:
                return onHeightChanged((MutableLiveData) object, fieldId);
            case 22:
                return onIndicatorChanged((MutableLiveData) object, fieldId);
            case 23:
                return onCategoriesChanged((MutableLiveData) object, fieldId);
            case 24:
                return onClickableChanged((MutableLiveData) object, fieldId);
            case 25:
                return onSelectedChanged((MutableLiveData) object, fieldId);
            case 26:
                return onStateChanged((MutableLiveData) object, fieldId);
            case 27:
                return onMarginChanged((MutableLiveData) object, fieldId);
        }
        return false;
    }

    /**
     * Passes the same owner on to the three included bindings, so that LiveData bound inside them
     * is observed under the same lifecycle as this binding's own.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.whatsHotShimmer.setLifecycleOwner(lifecycleOwner);
        this.mboundView43.setLifecycleOwner(lifecycleOwner);
        this.mboundView44.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only variable id 12 is accepted, and it is the same id that setViewModel notifies. Any other
     * id returns false and leaves the view model unchanged; a value of the wrong type under id 12
     * fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (12 != variableId) {
            variableSet = false;
        } else {
            setViewModel((RewardsRevampViewModel) variable);
        }
        return variableSet;
    }

    /**
     * Works in three phases. First it reads each dirty LiveData and re-registers it under its
     * local field id. Then it derives combined flags, some of which add bits 30 to 37 to the local
     * copy only. Finally it applies values to views block by block. Every block's mask includes
     * 0x30000000, so a new view model or invalidateAll refreshes every view, and a single LiveData
     * change touches only its own views.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the flags together under the lock means a change that arrives while
        // views are being updated sets a bit for the next pass and is not lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        RewardsRevampViewModel viewModel = this.viewModel;
        // It is always null, so a missing What's Hot loading LiveData unboxes to 0.
        Integer absentInteger = null;
        Boolean showErrorBannerValue;
        LiveData showErrorBannerLd;
        String segmentMessage;
        String errorTitle;
        boolean validityHidden;
        SecondaryClickListener secondaryClick;
        QuaternaryClickListener quaternaryClick;
        QuinaryClickListener quinaryClick;
        String loadingMessage;
        WhatsHotItems whatsHotItems;
        Boolean dealsReady;
        RewardsRevampLandingFragment landingFragment;
        List filteredRewards;
        int bottomColor;
        List categories;
        int selectedCategoryIndex;
        boolean whatsHotLoaded;
        List segmentRewards;
        boolean validityShown;
        boolean rewardsAvailable;
        PrimaryClickListener primaryClick;
        TertiaryClickListener tertiaryClick;
        boolean hideCategoryFilters;
        String errorButtonText;
        boolean dealFilterEnabled;
        boolean rewardsUnavailable;
        int topColor;
        boolean messageIsError;
        boolean messageIsNotError;
        String offlineMessage;
        boolean loading;
        int segmentRewardsPresent;
        String errorDescription;
        String backgroundLottieUrl;
        Integer errorIcon;
        boolean showErrorBanner;
        float categoryFilterHeight;
        boolean showCategoryFilters;
        int whatsHotLoading;
        String errorMessage;
        int dealsLoading;
        String messageText;
        boolean rewardsEnabled;
        // Bits 0 to 29 are the only ones set outside this method. When none of them is set, the
        // else branch leaves every value at its default and none of the view blocks below runs.
        if ((0x3fffffffL & dirtyFlags) != 0L) {
            // Each read follows one pattern: fetch the LiveData only if a view model exists,
            // register it under its field id (a null LiveData drops any earlier observation), then
            // take its current value, or null when absent.
            if ((dirtyFlags & 0x30000001L) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getAlertTitle();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(0, liveData);
                if (liveData != null) {
                    errorTitle = (String) liveData.getValue();
                } else {
                    errorTitle = null;
                }
            } else {
                errorTitle = null;
            }
            if ((dirtyFlags & 0x30000002L) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getShowBuyValidity();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(1, liveData);
                // safeUnbox turns a null Boolean into false. For example, with no view model,
                // validityShown is false and validityHidden is true, so primaryButton gets false
                // and progressOverlay and emptyStateView get true.
                validityShown = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
                validityHidden = ViewDataBinding.safeUnbox(!validityShown);
            } else {
                validityShown = false;
                validityHidden = false;
            }
            // Click listeners are cached and rebound whenever the view model changes.
            if ((dirtyFlags & 0x30000000L) != 0L && viewModel != null) {
                // getTitle is a plain getter and not LiveData, so the detailView text only changes
                // on a new view model or a full invalidate.
                loadingMessage = viewModel.getTitle();
                SecondaryClickListener secondaryListener = this.secondaryListener;
                if (secondaryListener == null) {
                    secondaryListener = new SecondaryClickListener();
                    this.secondaryListener = secondaryListener;
                }
                // bind stores the view model and returns the listener itself; it would return null
                // only for a null view model, which the condition of this branch excludes.
                secondaryClick = secondaryListener.bind(viewModel);
                PrimaryClickListener primaryListener = this.primaryListener;
                if (primaryListener == null) {
                    primaryListener = new PrimaryClickListener();
                    this.primaryListener = primaryListener;
                }
                primaryClick = primaryListener.bind(viewModel);
                TertiaryClickListener tertiaryListener = this.tertiaryListener;
                if (tertiaryListener == null) {
                    tertiaryListener = new TertiaryClickListener();
                    this.tertiaryListener = tertiaryListener;
                }
                tertiaryClick = tertiaryListener.bind(viewModel);
                QuaternaryClickListener quaternaryListener = this.quaternaryListener;
                if (quaternaryListener == null) {
                    quaternaryListener = new QuaternaryClickListener();
                    this.quaternaryListener = quaternaryListener;
                }
                quaternaryClick = quaternaryListener.bind(viewModel);
                QuinaryClickListener quinaryListener = this.quinaryListener;
                if (quinaryListener == null) {
                    quinaryListener = new QuinaryClickListener();
                    this.quinaryListener = quinaryListener;
                }
                quinaryClick = quinaryListener.bind(viewModel);
            } else {
                // Without a view model, every click handler and the title resolve to null, and
                // these nulls are handed to the views at the bind step below.
                secondaryClick = null;
                primaryClick = null;
                tertiaryClick = null;
                quaternaryClick = null;
                quinaryClick = null;
                loadingMessage = null;
            }
            if ((dirtyFlags & 0x30000004L) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getSegmentRewardMessage();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(2, liveData);
                if (liveData != null) {
                    segmentMessage = (String) liveData.getValue();
                } else {
                    segmentMessage = null;
                }
            } else {
                segmentMessage = null;
            }
            // Bit 3 (rewards unavailable) and bit 13 (alert shown) share this mask because both
            // feed availableWithoutBanner and unavailableOrBanner further down.
            long rewardsUnavailableDirty = dirtyFlags & 0x30002008L;
            if (rewardsUnavailableDirty != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getRewardsUnavailable();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(3, liveData);
                rewardsUnavailable = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
                if (rewardsUnavailableDirty != 0L) {
                    // Records on the local copy which way the flag went: 0x200000000 when rewards
                    // are unavailable and 0x100000000 when they are available.
                    dirtyFlags |= rewardsUnavailable ? 8589934592L : 4294967296L;
                }
                rewardsAvailable = !rewardsUnavailable;
                // Adds 0x800000000 when rewards are available and 0x400000000 otherwise. For
                // example, unavailable = false sets both 0x100000000 and 0x800000000, so the later
                // test against 0x900000000 passes and the alert flag is re-read.
                if ((dirtyFlags & 0x30002008L) != 0L) {
                    if (!rewardsUnavailable) {
                        dirtyFlags |= 0x800000000L;
                    } else {
                        dirtyFlags |= 0x400000000L;
                    }
                }
            } else {
                rewardsUnavailable = false;
                rewardsAvailable = false;
            }
            if ((dirtyFlags & 0x30000010L) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getAlertButtonText();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(4, liveData);
                if (liveData != null) {
                    errorButtonText = (String) liveData.getValue();
                } else {
                    errorButtonText = null;
                }
            } else {
                errorButtonText = null;
            }
            if ((dirtyFlags & 0x30000020L) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getWhatsHotError();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(5, liveData);
                if (liveData != null) {
                    errorMessage = (String) liveData.getValue();
                } else {
                    errorMessage = null;
                }
            } else {
                errorMessage = null;
            }
            if ((dirtyFlags & 0x30000040L) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getDealFilterEnabled();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(6, liveData);
                dealFilterEnabled = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
            } else {
                dealFilterEnabled = false;
            }
            if ((dirtyFlags & 0x30000080L) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getRewardsEnabled();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(7, liveData);
                rewardsEnabled = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
            } else {
                rewardsEnabled = false;
            }
            if ((dirtyFlags & 0x30000100L) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getVouchersLoaded();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(8, liveData);
                if (liveData != null) {
                    dealsReady = (Boolean) liveData.getValue();
                } else {
                    dealsReady = null;
                }
            } else {
                dealsReady = null;
            }
            long categoryFiltersDirty = dirtyFlags & 0x30000200L;
            if (categoryFiltersDirty != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getShowCategoryFilters();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(9, liveData);
                showCategoryFilters = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
                if (categoryFiltersDirty != 0L) {
                    // Records 0x2000000000 when the filters show and 0x1000000000 when they are
                    // hidden, on the local copy only.
                    dirtyFlags |= showCategoryFilters ? 137438953472L : 68719476736L;
                }
                boolean categoryFiltersHidden = !showCategoryFilters;
                if (showCategoryFilters) {
                    // The padding comes from one of two dimension resources, resolved through
                    // scrollView's resources, and is later applied to scrollView itself.
                    categoryFilterHeight = scrollView.getResources().getDimension(DimenRes.filtersVisiblePadding);
                } else {
                    categoryFilterHeight = scrollView.getResources().getDimension(DimenRes.filtersHiddenPadding);
                }
                hideCategoryFilters = ViewDataBinding.safeUnbox(categoryFiltersHidden);
            } else {
                hideCategoryFilters = false;
                categoryFilterHeight = 0.0F;
                showCategoryFilters = false;
            }
            if ((dirtyFlags & 0x30000400L) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getWhatsHotItems();
                    // getLandingFragment is a plain getter read together with the items, so
                    // bindWhatsHotPager receives both each time field 10 or the view model
                    // changes.
                    landingFragment = viewModel.getLandingFragment();
                } else {
                    liveData = null;
                    landingFragment = null;
                }
                updateLiveDataRegistration(10, liveData);
                if (liveData != null) {
                    whatsHotItems = (WhatsHotItems) liveData.getValue();
                } else {
                    whatsHotItems = null;
                }
            } else {
                whatsHotItems = null;
                landingFragment = null;
            }
            if ((dirtyFlags & 0x30000800L) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getRewards();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(11, liveData);
                if (liveData != null) {
                    filteredRewards = (List) liveData.getValue();
                } else {
                    filteredRewards = null;
                }
            } else {
                filteredRewards = null;
            }
            // Both colours are read and registered together because the gradient needs both; a
            // null colour unboxes to 0.
            if ((dirtyFlags & 0x30401000L) != 0L) {
                LiveData topColorLd;
                LiveData bottomColorLd;
                if (viewModel != null) {
                    topColorLd = viewModel.getTopColor();
                    bottomColorLd = viewModel.getBottomColor();
                } else {
                    bottomColorLd = null;
                    topColorLd = null;
                }
                updateLiveDataRegistration(12, topColorLd);
                updateLiveDataRegistration(22, bottomColorLd);
                Integer topColorValue = topColorLd != null ? (Integer) topColorLd.getValue() : null;
                Integer bottomColorValue = bottomColorLd != null ? (Integer) bottomColorLd.getValue() : null;
                topColor = ViewDataBinding.safeUnbox(topColorValue);
                bottomColor = ViewDataBinding.safeUnbox(bottomColorValue);
            } else {
                bottomColor = 0;
                topColor = 0;
            }
            if ((dirtyFlags & 0x30002000L) != 0L) {
                if (viewModel != null) {
                    // Kept in outer variables so that the later re-read of the alert flag can fall
                    // back to them.
                    showErrorBannerLd = viewModel.getShowAlert();
                } else {
                    showErrorBannerLd = null;
                }
                updateLiveDataRegistration(13, showErrorBannerLd);
                if (showErrorBannerLd != null) {
                    showErrorBannerValue = (Boolean) showErrorBannerLd.getValue();
                } else {
                    showErrorBannerValue = null;
                }
                showErrorBanner = ViewDataBinding.safeUnbox(showErrorBannerValue);
            } else {
                showErrorBannerValue = null;
                showErrorBannerLd = null;
                showErrorBanner = false;
            }
            if ((dirtyFlags & 0x30004000L) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getMessage();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(14, liveData);
                if (liveData != null) {
                    messageText = (String) liveData.getValue();
                } else {
                    messageText = null;
                }
            } else {
                messageText = null;
            }
            if ((dirtyFlags & 0x30008000L) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getBackgroundLottieUrl();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(15, liveData);
                if (liveData != null) {
                    backgroundLottieUrl = (String) liveData.getValue();
                } else {
                    backgroundLottieUrl = null;
                }
            } else {
                backgroundLottieUrl = null;
            }
            if ((dirtyFlags & 0x30010000L) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.isEmptyMessage();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(16, liveData);
                messageIsError = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
                messageIsNotError = ViewDataBinding.safeUnbox(!messageIsError);
            } else {
                messageIsError = false;
                messageIsNotError = false;
            }
            if ((dirtyFlags & 0x30020000L) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getDealsLoading();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(17, liveData);
                dealsLoading = ViewDataBinding.safeUnbox(liveData != null ? (Integer) liveData.getValue() : null);
            } else {
                dealsLoading = 0;
            }
            // The selected position and the category list are read together so that
            // setCategoryAdapter never receives a list from one pass with an index from another; a
            // null index unboxes to 0.
            if ((dirtyFlags & 0x30840000L) != 0L) {
                LiveData selectedCategoryIndexLd;
                LiveData categoriesLd;
                if (viewModel != null) {
                    selectedCategoryIndexLd = viewModel.getSelectedCategoryPosition();
                    categoriesLd = viewModel.getCategories();
                } else {
                    categoriesLd = null;
                    selectedCategoryIndexLd = null;
                }
                updateLiveDataRegistration(18, selectedCategoryIndexLd);
                updateLiveDataRegistration(23, categoriesLd);
                Integer selectedCategoryRaw = selectedCategoryIndexLd != null
                        ? (Integer) selectedCategoryIndexLd.getValue() : null;
                if (categoriesLd != null) {
                    categories = (List) categoriesLd.getValue();
                } else {
                    categories = null;
                }
                selectedCategoryIndex = ViewDataBinding.safeUnbox(selectedCategoryRaw);
            } else {
                categories = null;
                selectedCategoryIndex = 0;
            }
            long segmentRewardsDirty = dirtyFlags & 0x30080000L;
            if (segmentRewardsDirty != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getSegmentRewards();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(19, liveData);
                if (liveData != null) {
                    segmentRewards = (List) liveData.getValue();
                } else {
                    segmentRewards = null;
                }
                // For example, any non-null list, even an empty one, sets segmentRewardsPresent to
                // 1 and bit 0x80000000, while a null list sets 0 and bit 0x40000000. Emptiness is
                // checked later.
                if (segmentRewards != null) {
                    segmentRewardsPresent = 1;
                } else {
                    segmentRewardsPresent = 0;
                }
                dirtyFlags = segmentRewardsDirty != 0L
                        ? dirtyFlags | (segmentRewardsPresent != 0 ? 2147483648L : 1073741824L) : dirtyFlags;
            } else {
                segmentRewards = null;
                segmentRewardsPresent = 0;
            }
            if ((dirtyFlags & 0x30100000L) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getAlertIcon();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(20, liveData);
                if (liveData != null) {
                    errorIcon = (Integer) liveData.getValue();
                } else {
                    errorIcon = null;
                }
            } else {
                errorIcon = null;
            }
            if ((dirtyFlags & 0x30200000L) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getOfflineMessage();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(21, liveData);
                if (liveData != null) {
                    offlineMessage = (String) liveData.getValue();
                } else {
                    offlineMessage = null;
                }
            } else {
                offlineMessage = null;
            }
            // The value from getShowRewards is stored as loading and only decides the visibility
            // of recyclerView.
            if ((dirtyFlags & 0x31000000L) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getShowRewards();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(24, liveData);
                loading = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
            } else {
                loading = false;
            }
            if ((dirtyFlags & 0x32000000L) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getWhatsHotLoaded();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(25, liveData);
                whatsHotLoaded = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
            } else {
                whatsHotLoaded = false;
            }
            if ((dirtyFlags & 0x34000000L) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getAlertDescription();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(26, liveData);
                if (liveData != null) {
                    errorDescription = (String) liveData.getValue();
                } else {
                    errorDescription = null;
                }
            } else {
                errorDescription = null;
            }
            if ((dirtyFlags & 0x38000000L) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getWhatsHotLoading();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(27, liveData);
                // A null value, or a missing LiveData (which yields absentInteger), unboxes to 0.
                whatsHotLoading = ViewDataBinding.safeUnbox(liveData != null ? (Integer) liveData.getValue() : absentInteger);
            } else {
                whatsHotLoading = 0;
            }
        } else {
            backgroundLottieUrl = null;
            errorIcon = null;
            quinaryClick = null;
            tertiaryClick = null;
            secondaryClick = null;
            errorButtonText = null;
            quaternaryClick = null;
            loadingMessage = null;
            primaryClick = null;
            segmentRewards = null;
            offlineMessage = null;
            showErrorBannerValue = null;
            showErrorBannerLd = null;
            errorMessage = null;
            dealsReady = null;
            messageText = null;
            segmentMessage = null;
            categories = null;
            filteredRewards = null;
            errorTitle = null;
            errorDescription = null;
            landingFragment = null;
            whatsHotItems = null;
            categoryFilterHeight = 0.0F;
            hideCategoryFilters = false;
            showCategoryFilters = false;
            rewardsAvailable = false;
            dealFilterEnabled = false;
            selectedCategoryIndex = 0;
            loading = false;
            messageIsError = false;
            messageIsNotError = false;
            rewardsEnabled = false;
            dealsLoading = 0;
            whatsHotLoaded = false;
            whatsHotLoading = 0;
            bottomColor = 0;
            topColor = 0;
            rewardsUnavailable = false;
            segmentRewardsPresent = 0;
            showErrorBanner = false;
            validityShown = false;
            validityHidden = false;
        }
        // The error banner state is also needed when only the rewards availability changed.
        boolean notShowErrorBanner;
        // Runs only when rewardsUnavailable came out false, because only that case sets
        // 0x100000000 and 0x800000000. If only bit 3 changed, the 0x30002000 block was skipped and
        // showErrorBanner still holds its default false. For example, with the alert up and
        // rewards turning available, skipping this re-read would give availableWithoutBanner the
        // value true.
        if ((dirtyFlags & 0x900000000L) != 0L) {
            // With a null view model it falls back to showErrorBannerLd and showErrorBannerValue,
            // which are null too in that case, so showErrorBanner becomes false.
            LiveData liveData = viewModel != null ? viewModel.getShowAlert() : showErrorBannerLd;
            updateLiveDataRegistration(13, liveData);
            showErrorBanner = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : showErrorBannerValue);
            if ((dirtyFlags & 0x800000000L) != 0L) {
                notShowErrorBanner = !showErrorBanner;
            } else {
                notShowErrorBanner = false;
            }
        } else {
            notShowErrorBanner = false;
        }
        // isEmpty is only consulted when the present bit 0x80000000 is set. For example, a
        // two-item list gives true, an empty list gives false, and a null list gives false without
        // any call.
        boolean segmentRewardsNotEmpty = (dirtyFlags & 0x80000000L) != 0L
                ? !(segmentRewards != null ? segmentRewards.isEmpty() : false) : false;
        long segmentRewardsDirty = dirtyFlags & 0x30080000L;
        boolean showSegmentRewards;
        if (segmentRewardsDirty != 0L) {
            // showSegmentRewards is true only for a non-null, non-empty list; it drives
            // mboundView30, mboundView32 and mboundView33 together.
            showSegmentRewards = segmentRewardsPresent == 0 ? false : segmentRewardsNotEmpty;
        } else {
            showSegmentRewards = false;
        }
        long rewardsUnavailableDirty = dirtyFlags & 0x30002008L;
        boolean availableWithoutBanner;
        boolean unavailableOrBanner;
        if (rewardsUnavailableDirty != 0L) {
            // For example, available with no alert gives availableWithoutBanner true and
            // unavailableOrBanner false. Unavailable gives availableWithoutBanner false and
            // unavailableOrBanner true, whatever the alert is.
            availableWithoutBanner = !rewardsAvailable ? false : notShowErrorBanner;
            unavailableOrBanner = rewardsUnavailable ? true : showErrorBanner;
        } else {
            availableWithoutBanner = false;
            unavailableOrBanner = false;
        }
        // Listeners and the swipe refresh are rewired only on a new view model or a full
        // invalidate. setRefreshListener receives the view model itself, which is null when none
        // is set.
        if ((dirtyFlags & 0x30000000L) != 0L) {
            ViewBindingAdapters.setSafeClick(primaryButton, primaryClick);
            ViewBindingAdapters.setSafeClick(secondaryButton, secondaryClick);
            ViewBindingAdapters.setSafeClick(card, quinaryClick);
            mboundView23.setOnClickListener(tertiaryClick);
            ViewBindingAdapters.setSafeClick(mboundView24, quaternaryClick);
            ViewBindingAdapters.setRefreshListener(swipeRefresh, viewModel);
            TextViewBindingAdapter.setText(detailView, loadingMessage);
        }
        // primaryButton follows validityShown, while progressOverlay and emptyStateView get the
        // inverse.
        if ((dirtyFlags & 0x30000002L) != 0L) {
            ViewBindingAdapters.setVisibilityFromBool(primaryButton, validityShown);
            ViewBindingAdapters.setVisibilityFromBool(progressOverlay, validityHidden);
            ViewBindingAdapters.setVisibilityFromBool(emptyStateView, validityHidden);
        }
        if ((dirtyFlags & 0x30000010L) != 0L) {
            TextViewBindingAdapter.setText(secondaryButton, errorButtonText);
        }
        // These six views follow the alert flag together; imageView takes it through the
        // visible-or-invisible adapter, and the others through setVisibilityFromBool.
        if ((dirtyFlags & 0x30002000L) != 0L) {
            ViewBindingAdapters.setVisibilityFromBool(secondaryButton, showErrorBanner);
            ViewBindingAdapters.setVisibleOrInvisible(imageView, showErrorBanner);
            ViewBindingAdapters.setVisibilityFromBool(subtitleView, showErrorBanner);
            ViewBindingAdapters.setVisibilityFromBool(contentOverlay, showErrorBanner);
            ViewBindingAdapters.setVisibilityFromBool(headerSpacer, showErrorBanner);
            ViewBindingAdapters.setVisibilityFromBool(footerSpacer, showErrorBanner);
        }
        // coordinator and mboundView13 get availableWithoutBanner, and mboundView12 gets the
        // opposite case, unavailableOrBanner.
        if (rewardsUnavailableDirty != 0L) {
            ViewBindingAdapters.setVisibilityFromBool(coordinator, availableWithoutBanner);
            ViewBindingAdapters.setVisibleOrInvisible(mboundView12, unavailableOrBanner);
            ViewBindingAdapters.setVisibilityFromBool(mboundView13, availableWithoutBanner);
        }
        // leftContainer and mboundView28 get the hidden flag while outroAnimation gets the shown
        // flag, and the scrollView padding switches between the two dimens.
        if ((dirtyFlags & 0x30000200L) != 0L) {
            ViewBindingAdapters.setVisibilityFromBool(leftContainer, hideCategoryFilters);
            ViewBindingAdapters.setVisibleOrInvisible(outroAnimation, showCategoryFilters);
            ViewBindingAdapters.setVisibilityFromBool(mboundView28, hideCategoryFilters);
            ViewBindingAdapter.setPadding(scrollView, categoryFilterHeight);
        }
        // The drawable comes from getAlertIcon, while the visibility of the same imageView comes
        // from the alert flag, so each changes on its own.
        if ((dirtyFlags & 0x30100000L) != 0L) {
            ViewBindingAdapters.setDrawableResourceOrNull(imageView, errorIcon);
        }
        if ((dirtyFlags & 0x30008000L) != 0L) {
            ViewBindingAdapters.setLottieUrl(introAnimation, backgroundLottieUrl);
        }
        if ((dirtyFlags & 0x30200000L) != 0L) {
            TextViewBindingAdapter.setText(mboundView1, offlineMessage);
        }
        // The text of mboundView1 comes from the offline message block above, and its visibility
        // comes from the rewards-unavailable flag.
        if ((dirtyFlags & 0x30000008L) != 0L) {
            ViewBindingAdapters.setVisibilityFromBool(mboundView1, rewardsUnavailable);
        }
        if ((dirtyFlags & 0x30401000L) != 0L) {
            ViewBindingAdapters.setGradientBackground(mboundView14, topColor, bottomColor);
        }
        // tabLayout, detailView, pager and recyclerView have their visibility set in more than one
        // block. When several of those blocks are dirty in one pass, for example after
        // setViewModel, the last call decides the result: for tabLayout that is the
        // dealFilterEnabled block and for pager the error block. When one LiveData changes alone,
        // only its block runs.
        if ((dirtyFlags & 0x38000000L) != 0L) {
            ViewBindingAdapters.setVisibilityVisibleIfPositive(whatsHotShimmer.getRoot(), whatsHotLoading);
            ViewBindingAdapters.setVisibilityGoneIfPositive(tabLayout, whatsHotLoading);
            ViewBindingAdapters.setVisibilityGoneIfPositive(detailView, whatsHotLoading);
            ViewBindingAdapters.setVisibilityGoneIfPositive(pager, whatsHotLoading);
        }
        // An empty or null error message is passed to mboundView20, tabLayout and pager through
        // adapters that take a string and set visibility from it.
        if ((dirtyFlags & 0x30000020L) != 0L) {
            ViewBindingAdapters.setTextAndVisibilityString(mboundView20, errorMessage);
            ViewBindingAdapters.setVisibilityGoneIfEmpty(tabLayout, errorMessage);
            ViewBindingAdapters.setVisibilityGoneIfEmpty(pager, errorMessage);
        }
        if ((dirtyFlags & 0x30000100L) != 0L) {
            ViewBindingAdapters.setImageSelected(mboundView24, dealsReady);
        }
        if ((dirtyFlags & 0x32000000L) != 0L) {
            mboundView26.setClickable(whatsHotLoaded);
        }
        // The same dealsLoading count goes to the two shimmer roots and the three lists through
        // adapters with opposite names; the visibility of recyclerView is set again by the
        // getShowRewards block further down when that block is also dirty.
        if ((dirtyFlags & 0x30020000L) != 0L) {
            ViewBindingAdapters.setVisibilityVisibleIfPositive(mboundView43.getRoot(), dealsLoading);
            ViewBindingAdapters.setVisibilityGoneIfPositive(mboundView31, dealsLoading);
            ViewBindingAdapters.setVisibilityVisibleIfPositive(mboundView44.getRoot(), dealsLoading);
            ViewBindingAdapters.setVisibilityGoneIfPositive(recyclerView, dealsLoading);
            ViewBindingAdapters.setVisibilityGoneIfPositive(secondaryRecyclerView, dealsLoading);
        }
        // The getMessage text drives the visibility of mboundView29 and mboundView38 and the text
        // of mboundView41.
        if ((dirtyFlags & 0x30004000L) != 0L) {
            ViewBindingAdapters.setVisibilityGoneIfEmpty(mboundView29, messageText);
            ViewBindingAdapters.setVisibilityIfNotEmptyString(mboundView38, messageText);
            TextViewBindingAdapter.setText(mboundView41, messageText);
        }
        if ((dirtyFlags & 0x30000004L) != 0L) {
            HtmlBindingAdapter.setHtmlText(mboundView30, segmentMessage);
        }
        // The segment list is passed to setRewardsAdapter with true, and the filtered list at the
        // later block with false; both calls also receive the view model.
        if (segmentRewardsDirty != 0L) {
            ViewBindingAdapters.setVisibilityFromBool(mboundView30, showSegmentRewards);
            ViewBindingAdapters.setRewardsAdapter(mboundView31, segmentRewards, viewModel, true);
            ViewBindingAdapters.setVisibilityFromBool(mboundView32, showSegmentRewards);
            ViewBindingAdapters.setVisibilityFromBool(mboundView33, showSegmentRewards);
        }
        // The same enabled flag switches touch handling on both reward lists.
        if ((dirtyFlags & 0x30000080L) != 0L) {
            ViewBindingAdapters.setRecyclerTouchEnabled(mboundView31, rewardsEnabled);
            ViewBindingAdapters.setRecyclerTouchEnabled(secondaryRecyclerView, rewardsEnabled);
        }
        // messageIsNotError and messageIsError are always computed as opposites, so exactly one of
        // the two icons is asked to be visible.
        if ((dirtyFlags & 0x30010000L) != 0L) {
            ViewBindingAdapters.setVisibleOrInvisible(mboundView39, messageIsNotError);
            ViewBindingAdapters.setVisibleOrInvisible(mboundView40, messageIsError);
        }
        if ((dirtyFlags & 0x31000000L) != 0L) {
            ViewBindingAdapters.setVisibilityFromBool(recyclerView, loading);
        }
        // The category adapter receives the list, the view model and the selected index in one
        // call.
        if ((dirtyFlags & 0x30840000L) != 0L) {
            ViewBindingAdapters.setCategoryAdapter(recyclerView, categories, viewModel, selectedCategoryIndex);
        }
        if ((dirtyFlags & 0x30000800L) != 0L) {
            ViewBindingAdapters.setRewardsAdapter(secondaryRecyclerView, filteredRewards, viewModel, false);
        }
        if ((dirtyFlags & 0x30000040L) != 0L) {
            ViewBindingAdapters.setVisibilityFromBool(tabLayout, dealFilterEnabled);
        }
        if ((dirtyFlags & 0x30000001L) != 0L) {
            ViewBindingAdapters.setTextAndVisibilityString(titleView, errorTitle);
        }
        if ((dirtyFlags & 0x34000000L) != 0L) {
            TextViewBindingAdapter.setText(subtitleView, errorDescription);
        }
        // The pager gets the landing fragment and the What's Hot items from the same read.
        if ((dirtyFlags & 0x30000400L) != 0L) {
            ViewBindingAdapters.bindWhatsHotPager(pager, landingFragment, whatsHotItems);
        }

        // Nested ViewBindings
        ViewDataBinding.executeBindingsOn(this.whatsHotShimmer);
        // Each included binding runs its own pending updates after this binding has applied its
        // values.
        ViewDataBinding.executeBindingsOn(this.mboundView43);
        ViewDataBinding.executeBindingsOn(this.mboundView44);
    }

    /**
     * Sets bit 28, which is part of every block's mask, notifies property 12 (the same id that
     * setVariable accepts) and schedules a rebind; the views change only when executeBindings
     * runs. A null view model resets every value to its default and gives the views null listeners
     * on that pass.
     */
    public void setViewModel(@Nullable RewardsRevampViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10000000L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The own flags are checked under the lock, and after that the three included
            // bindings, so any pending change in a child also counts.
            if (this.mDirtyFlags != 0L) return true;
        }
        if (this.whatsHotShimmer.hasPendingBindings()) return true;
        if (this.mboundView43.hasPendingBindings()) return true;
        if (this.mboundView44.hasPendingBindings()) return true;
        return false;
    }

    /**
     * Replaces the flags with bit 29 alone instead of adding it. Since every block's mask contains
     * that bit, the next pass still recomputes every value, and the three included bindings are
     * invalidated as well.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 536870912L;
        }
        this.whatsHotShimmer.invalidateAll();
        this.mboundView43.invalidateAll();
        this.mboundView44.invalidateAll();
        requestRebind();
    }

    /**
     * Forwards clicks on primaryButton to onGraceButtonClicked with the clicked view. bind returns
     * null for a null view model, so a null listener is handed to the view; onClick uses whichever
     * view model was bound last.
     */
    public static class PrimaryClickListener implements View.OnClickListener {
        private RewardsRevampViewModel value;

        public PrimaryClickListener bind(RewardsRevampViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onGraceButtonClicked(arg0);
        }
    }

    /**
     * Forwards clicks on secondaryButton to onValidityButtonClicked with the clicked view, and
     * follows the same bind rule as PrimaryClickListener.
     */
    public static class SecondaryClickListener implements View.OnClickListener {
        private RewardsRevampViewModel value;

        public SecondaryClickListener bind(RewardsRevampViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onValidityButtonClicked(arg0);
        }
    }

    /**
     * Forwards clicks on mboundView23 to onRetryClicked. It is the only listener attached with a
     * plain setOnClickListener instead of setSafeClick.
     */
    public static class TertiaryClickListener implements View.OnClickListener {
        private RewardsRevampViewModel value;

        public TertiaryClickListener bind(RewardsRevampViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onRetryClicked(arg0);
        }
    }

    /**
     * Forwards clicks on mboundView24 to openMyRewards with the clicked view; the same view also
     * shows the vouchers-loaded selected state.
     */
    public static class QuaternaryClickListener implements View.OnClickListener {
        private RewardsRevampViewModel value;

        public QuaternaryClickListener bind(RewardsRevampViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.openMyRewards(arg0);
        }
    }

    /**
     * Forwards clicks on card to onSortBegin, and it is the only listener that does not pass on
     * the clicked view.
     */
    public static class QuinaryClickListener implements View.OnClickListener {
        private RewardsRevampViewModel value;

        public QuinaryClickListener bind(RewardsRevampViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onSortBegin();
        }
    }
}
