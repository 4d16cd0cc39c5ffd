/*
 * Binds the lifestyle home screen to a HomeViewModel through three observed LiveData values plus
 * the view model itself. Each source owns a bit in dirtyFlags. onFieldChange, setViewModel and
 * invalidateAll set bits and request a rebind, and executeBindings reads and clears the bits and
 * refreshes only the views whose inputs changed. Two included shimmer bindings share this
 * binding's lifecycle owner, invalidation and pending-binding checks, and their own bindings run
 * at the end of each pass. The loading value drives shimmer and content visibility, and the
 * getErrorState value drives title, subtitle, footer and pager visibility.
 */
package app.ui.binding;

import android.text.SpannableStringBuilder;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

import my.com.selmezo.deals.ui.widgets.CustomSwipeToRefresh;

import app.viewmodel.lifestyle.HomeViewModel;
import app.resources2.ResourceIds;
import app.resources2.ResourceIdsPrimary;
import app.binding.adapters.ViewBindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
public class LifestyleBinding extends HomeScreenBinding {

    /**
     * Slots 1 and 6 each hold an included layout whose binding lands in slot 10 and slot 11
     * respectively; 18 is the size of the slot array that mapBindings fills.
     */
    private static final ViewDataBinding.IncludedLayouts includes;
    /**
     * Views found by resource id rather than by binding tag, placed in slots 12 to 17, which the
     * constructor casts and passes to the superclass.
     */
    private static final SparseIntArray viewsWithIds;
    /**
     * Both included bindings are registered as contained bindings in the constructor, which ties
     * them into this binding's rebind cycle.
     */
    private final LifestyleShimmerBinding lifestyleShimmer;
    private final ServicesShimmerBinding servicesShimmer;
    /**
     * Created on the first pass that has a view model, then reused and only rebound to whichever
     * view model is current.
     */
    private LifestyleClickListener clickHandler;
    // Bits 1, 2 and 4 mark the observed fields, 8 the view model and 16 a full rebind.
    private long dirtyFlags = -1L;

    static {
        includes = new ViewDataBinding.IncludedLayouts(18);
        includes.setIncludes(1, new String[]{"item_lifestyle_services_shimmer"}, new int[]{10}, new int[]{ResourceIdsPrimary.item_lifestyle_services_shimmer});
        includes.setIncludes(6, new String[]{"layout_lifestyle_shimmer"}, new int[]{11}, new int[]{ResourceIdsPrimary.layoutLifestyleShimmer});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ResourceIds.lifestyleCoordinator, 12);
        viewsWithIds.put(ResourceIds.lifestyleAppBar, 13);
        viewsWithIds.put(ResourceIds.lifestyleCollapsingToolbar, 14);
        viewsWithIds.put(ResourceIds.lifestyleFirstText, 15);
        viewsWithIds.put(ResourceIds.lifestyleSecondText, 16);
        viewsWithIds.put(ResourceIds.lifestyleImage, 17);
    }

    /**
     * mapBindings walks the root and fills an 18-slot array, which the private constructor unpacks
     * by index.
     */
    public LifestyleBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, includes, viewsWithIds));
    }

    private LifestyleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of local observable fields, matching ids 0 to 2 handled in
        // onFieldChange; slot 0 is the root swipe-refresh view.
        super(bindingComponent, root, 3, (AppBarLayout) bindings[13], (CoordinatorLayout) bindings[12], (CollapsingToolbarLayout) bindings[14], (ImageView) bindings[17], (LinearLayout) bindings[1], (RelativeLayout) bindings[2], (RecyclerView) bindings[3], (ConstraintLayout) bindings[6], (CustomSwipeToRefresh) bindings[0], (TabLayout) bindings[8], (TextView) bindings[7], (TextView) bindings[4], (TextView) bindings[15], (TextView) bindings[16], (TextView) bindings[5], (ViewPager2) bindings[9]);
        // Clears the tags that mapBindings used to locate these views.
        this.linearLayout.setTag((Object) null);
        this.servicesShimmer = (ServicesShimmerBinding) bindings[10];
        this.setContainedBinding(this.servicesShimmer);
        this.lifestyleShimmer = (LifestyleShimmerBinding) bindings[11];
        this.setContainedBinding(this.lifestyleShimmer);
        this.relativeLayout.setTag((Object) null);
        this.recyclerView.setTag((Object) null);
        this.contentLayout.setTag((Object) null);
        this.swipeRefresh.setTag((Object) null);
        this.tabLayout.setTag((Object) null);
        this.titleView.setTag((Object) null);
        this.subtitleView.setTag((Object) null);
        this.footerView.setTag((Object) null);
        this.viewPager.setTag((Object) null);
        setRootTag(root);
        // Replaces the initial all-ones dirtyFlags with bit 16, which every mask tested in
        // executeBindings includes, so the first pass still refreshes everything.
        this.invalidateAll();
    }

    /**
     * Local field 0 is the loading-state LiveData; only indx 0 sets bit 1 and returns true so a
     * rebind follows, and any other indx reports no change.
     */
    private boolean onChangeFirstObservable(MutableLiveData ob, int indx) {
        if (indx != 0) {
            return false;
        } else {
            synchronized (this) {
                dirtyFlags |= 1L;
            }

            return true;
        }
    }

    /**
     * Local field 1, the partner-logos LiveData, marks bit 2.
     */
    private boolean onChangeSecondObservable(MutableLiveData ob, int indx) {
        if (indx != 0) {
            return false;
        } else {
            synchronized (this) {
                dirtyFlags |= 2L;
            }

            return true;
        }
    }

    /**
     * Local field 2, the getErrorState LiveData, marks bit 4.
     */
    private boolean onChangeThirdObservable(MutableLiveData ob, int indx) {
        if (indx != 0) {
            return false;
        } else {
            synchronized (this) {
                dirtyFlags |= 4L;
            }

            return true;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object ob, int indx) {
        switch (localFieldId) {
            case 0:
                return this.onChangeFirstObservable((MutableLiveData) ob, indx);
            case 1:
                return this.onChangeSecondObservable((MutableLiveData) ob, indx);
            case 2:
                return this.onChangeThirdObservable((MutableLiveData) ob, indx);
            default:
                return false;
        }
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.servicesShimmer.setLifecycleOwner(lifecycleOwner);
        this.lifestyleShimmer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (12 == variableId) {
            this.setViewModel((HomeViewModel) variable);
        } else {
            return false;
        }

        return true;
    }

    /**
     * Setting bit 8 makes every block keyed on the view model rerun on the next pass; listeners of
     * property 12 are then notified and a rebind is scheduled.
     */
    public void setViewModel(HomeViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 8L;
        }

        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and reset under the lock, so a change arriving mid-pass sets fresh bits for
            // the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        HomeViewModel viewModel = this.viewModel;
        boolean isLoading = false;
        boolean isNotLoading = false;
        boolean isSuccess = false;
        int shimmerVisibility = 0;
        LiveData responseObservable = null;
        LifestyleBinding.LifestyleClickListener clickListener = null;
        Integer shimmerVis = null;
        SpannableStringBuilder titleStr = null;
        List itemList = null;
        if ((31L & dirtyFlags) != 0L) {
            if ((dirtyFlags & 25L) != 0L) {
                if (viewModel != null) {
                    responseObservable = viewModel.getLoadingState();
                }

                // Points observer slot 0 at the current LiveData; with a null view model the null
                // argument drops the old registration.
                this.updateLiveDataRegistration(0, responseObservable);
                if (responseObservable != null) {
                    shimmerVis = (Integer) responseObservable.getValue();
                }

                // safeUnbox turns a missing value into 0.
                shimmerVisibility = ViewDataBinding.safeUnbox(shimmerVis);
            }

            if ((dirtyFlags & 24L) != 0L && viewModel != null) {
                LifestyleClickListener tempClickListener = this.clickHandler;
                if (this.clickHandler == null) {
                    tempClickListener = new LifestyleClickListener();
                    this.clickHandler = tempClickListener;
                }

                // The enclosing check already excludes a null view model, so bindViewModel returns
                // the listener itself here.
                clickListener = tempClickListener
                        .bindViewModel(viewModel);

                titleStr = viewModel.buildHighlightedTitle();
            }

            if ((dirtyFlags & 26L) != 0L) {
                if (viewModel != null) {
                    responseObservable = viewModel.getPartnerLogos();
                }

                this.updateLiveDataRegistration(1, responseObservable);
                if (responseObservable != null) {
                    itemList = (List) responseObservable.getValue();
                }
            }

            // Mask 29 includes bit 1, so the error value is reread when the loading state changes
            // too, because isLoading below depends on both.
            if ((dirtyFlags & 29L) != 0L) {
                if (viewModel != null) {
                    responseObservable = viewModel.getErrorState();
                }

                this.updateLiveDataRegistration(2, responseObservable);
                // A null LiveData or null value unboxes to false, which makes the screen count as
                // not successful.
                isSuccess = ViewDataBinding.safeUnbox(responseObservable != null ? (Boolean) responseObservable.getValue() : null);
                isNotLoading = !isSuccess;
                if ((dirtyFlags & 29L) != 0L) {
                    // Bit 64 is set only when isSuccess is false, and it makes the next block read
                    // the loading state to decide the pager.
                    if (isSuccess) {
                        dirtyFlags |= 32L;
                    } else {
                        dirtyFlags |= 64L;
                    }
                }
            }
        }

        // Example: error value false and loading value 0 give isSuccess false, bit 64 set,
        // shimmerVisibility 0 and isLoading true; with loading value 1, isLoading is false.
        if ((dirtyFlags & 64L) != 0L) {
            if (viewModel != null) {
                responseObservable = viewModel.getLoadingState();
            }

            this.updateLiveDataRegistration(0, responseObservable);
            if (responseObservable != null) {
                shimmerVis = (Integer) responseObservable.getValue();
            }

            shimmerVisibility = ViewDataBinding.safeUnbox(shimmerVis);
            isLoading = shimmerVisibility == 0;
        }

        if ((dirtyFlags & 29L) != 0L) {
            // When isSuccess is true, isNotLoading is false, so isLoading is forced false and the
            // pager gets false whatever the loading value is.
            if (!isNotLoading) {
                isLoading = false;
            }
        }

        if ((dirtyFlags & 24L) != 0L) {
            // The click listener, refresh handler and highlighted title change only with the view
            // model or on a full rebind.
            ViewBindingAdapters.setSafeClick(this.linearLayout, clickListener);
            ViewBindingAdapters.setRefreshListener(this.swipeRefresh, viewModel);
            TextViewBindingAdapter.setText(this.footerView, titleStr);
        }

        if ((dirtyFlags & 25L) != 0L) {
            // One loading value feeds both shimmer roots through one adapter, and the relative
            // layout and tab layout through another.
            ViewBindingAdapters.setVisibilityVisibleIfPositive(this.servicesShimmer.getRoot(), shimmerVisibility);
            ViewBindingAdapters.setVisibilityVisibleIfPositive(this.lifestyleShimmer.getRoot(), shimmerVisibility);
            ViewBindingAdapters.setVisibilityGoneIfPositive(this.relativeLayout, shimmerVisibility);
            ViewBindingAdapters.setVisibilityGoneIfPositive(this.tabLayout, shimmerVisibility);
        }

        if ((dirtyFlags & 26L) != 0L) {
            ViewBindingAdapters.setHorizontalList(this.recyclerView, itemList);
        }

        if ((dirtyFlags & 28L) != 0L) {
            // The title view takes isSuccess directly, while subtitle and footer take it through
            // the GoneIf adapter.
            ViewBindingAdapters.setVisibilityFromBool(this.titleView, isSuccess);
            ViewBindingAdapters.setVisibilityGoneIf(this.subtitleView, isSuccess);
            ViewBindingAdapters.setVisibilityGoneIf(this.footerView, isSuccess);
        }

        if ((dirtyFlags & 29L) != 0L) {
            ViewBindingAdapters.setVisibilityFromBool(this.viewPager, isLoading);
        }

        // Runs the pending bindings of both included shimmer layouts at the end of every pass,
        // whichever bits were set.
        ViewDataBinding.executeBindingsOn(this.servicesShimmer);
        ViewDataBinding.executeBindingsOn(this.lifestyleShimmer);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        if (this.servicesShimmer.hasPendingBindings()) {
            return true;
        } else if (this.lifestyleShimmer.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 16L;
        }

        this.servicesShimmer.invalidateAll();
        this.lifestyleShimmer.invalidateAll();
        this.requestRebind();
    }

    /**
     * Click handler for the linear layout, which passes the clicked view on to the view model's
     * onLifestyleAccountClicked.
     */
    public static class LifestyleClickListener implements View.OnClickListener {
        private HomeViewModel viewModel;

        /**
         * Returns null for a null view model, so no listener is attached in that case.
         */
        public LifestyleBinding.LifestyleClickListener bindViewModel(HomeViewModel viewModel) {
            this.viewModel = viewModel;
            return this.viewModel == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.viewModel.onLifestyleAccountClicked(arg0);
        }
    }
}
