/*
 * Binds an internet screen layout to an InternetViewModel. It maps the layout's views into fields,
 * watches LiveData values from the view model in twenty-two numbered slots, and pushes their
 * values into view visibility, text, lists, a pager and listeners. When a slot's LiveData reports
 * a change, its onChange handler sets the matching bit in mDirtyFlags and asks for a rebind, which
 * later runs executeBindings. That method takes and clears the pending bits under the object lock
 * and re-reads and re-registers only the slots whose bits, or the view model or full-rebind bits,
 * are set. It then applies only the view updates those bits cover. An included maintenance-message
 * layout has its own SelectionBinding, which this class invalidates, hands its lifecycle owner to,
 * and executes at the end of each pass.
 */
package app.ui.binding;

import android.text.Spannable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

import app.binding.adapters.ViewBindingAdapters;
import internet.InternetViewModel;
import my.com.selmezo.hotlink.model.PostProductGroup;
import my.com.selmezo.hotlink.model.PrepaidProductData;
import my.com.selmezo.maxishotlinkui.R;
import my.com.selmezo.maxishotlinkui.ui.internet.InternetFragment;
import my.com.selmezo.deals.ui.widgets.CustomSwipeToRefresh;
import app.ui.binding.TextBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Extends MainScreenBinding, whose constructor receives most of the mapped views. The fields used
 * here by bare name, such as headerLayout, tabs, pager and primaryList, belong to that parent. The
 * fields declared below hold the remaining bound views.
 */
public class InternetBinding extends MainScreenBinding {

    /**
     * Describes the single included layout: the view in slot 6 contains it, and its binding object
     * is placed in slot 25 of the mapped array. The size 34 matches the view count passed to
     * mapBindings in the constructor.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 26 to 33 for views that carry an id but no binding expression. The
     * constructor passes each of these to the parent and clears no tag on them.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(34);
        // The three arrays are parallel: the include's layout name, its slot, and its layout
        // resource are read at the same index.
        sIncludes.setIncludes(
            6, new String[] {"include_internet_tab_maintenance_message"},
            new int[] {25},
            new int[] {R.layout.include_internet_tab_maintenance_message});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 26);
        sViewsWithIds.put(R.id.collapsing_toolbar, 27);
        sViewsWithIds.put(R.id.con_lay_shimmer, 28);
        sViewsWithIds.put(R.id.toolbar, 29);
        sViewsWithIds.put(R.id.con_lay_pass_tab, 30);
        sViewsWithIds.put(R.id.txt_my_pass, 31);
        sViewsWithIds.put(R.id.linear_layout_subscribed_content, 32);
        sViewsWithIds.put(R.id.linear_layout_pass_view, 33);
    }
    // views
    private final ProgressBar refreshProgressBar;
    /**
     * Views bound directly by this class, each cast from a fixed slot of the bindings array in the
     * constructor. Those slot numbers must match the indices mapBindings assigns for this layout.
     */
    private final RelativeLayout internetErrorLvl;
    private final ProgressBar loadingIndicator;
    private final LinearLayout passViewTabLvl;
    private final LottieAnimationView shimmerAnimationView;
    private final ConstraintLayout productMainGroupLayout;
    private final ConstraintLayout loadingLayout;
    private final TextView subTitleText;
    private final ProgressBar freezePassProgressBar;

    /**
     * Binding of the included maintenance-message layout, taken from slot 25. It is registered as
     * a contained binding, and this class drives its invalidation, pending check, lifecycle owner
     * and execution.
     */
    private final SelectionBinding includeMaintenanceMessage;

    /**
     * Shows the value of getMaintenanceTitle from slot 4. The local named errorMessage in
     * executeBindings carries that same value.
     */
    private final TextView errorMessageText;
    // variables

    private ClickListenerWrapper mClickListener;

    // dirty flag: bit N marks LiveData N, 0x400000 the view model, 0x800000 a full rebind
    private long mDirtyFlags = -1L;

    /**
     * Public entry point. mapBindings walks the root view once and returns an array of 34 entries
     * laid out as sIncludes and sViewsWithIds describe, which the private constructor then
     * unpacks.
     */
    public InternetBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private InternetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 22 tells the base class how many LiveData slots to track, matching localFieldId
        // values 0 to 21 in onFieldChange and the ids passed to updateLiveDataRegistration. Each
        // cast assumes the view type at that slot.
        super(bindingComponent, root, 22
            , (AppBarLayout) bindings[26]
            , (LinearLayout) bindings[7]
            , (TextView) bindings[31]
            , (CoordinatorLayout) bindings[1]
            , (LinearLayout) bindings[32]
            , (CollapsingToolbarLayout) bindings[27]
            , (ConstraintLayout) bindings[3]
            , (View) bindings[10]
            , (ImageView) bindings[14]
            , (LinearLayout) bindings[11]
            , (ConstraintLayout) bindings[30]
            , (LinearLayout) bindings[6]
            , (RecyclerView) bindings[9]
            , (RecyclerView) bindings[12]
            , (NestedScrollView) bindings[33]
            , (CustomSwipeToRefresh) bindings[0]
            , (TabLayout) bindings[21]
            , (TextView) bindings[4]
            , (Toolbar) bindings[29]
            , (TextView) bindings[13]
            , (TextView) bindings[15]
            , (TextView) bindings[28]
            , (ViewPager2) bindings[18]
            );
        // Clears the tags that mapBindings used to find each bound view. The same is done for this
        // class's own fields below and for the remaining parent fields after them.
        headerLayout.setTag(null);
        coordinatorLayout.setTag(null);
        rootLayout.setTag(null);
        divider.setTag(null);
        avatarImage.setTag(null);
        tabContainer.setTag(null);
        this.refreshProgressBar = (ProgressBar) bindings[16];
        this.refreshProgressBar.setTag(null);
        this.internetErrorLvl = (RelativeLayout) bindings[17];
        this.internetErrorLvl.setTag(null);
        this.loadingIndicator = (ProgressBar) bindings[19];
        this.loadingIndicator.setTag(null);
        this.passViewTabLvl = (LinearLayout) bindings[2];
        this.passViewTabLvl.setTag(null);
        this.shimmerAnimationView = (LottieAnimationView) bindings[20];
        this.shimmerAnimationView.setTag(null);
        this.productMainGroupLayout = (ConstraintLayout) bindings[22];
        this.productMainGroupLayout.setTag(null);
        this.loadingLayout = (ConstraintLayout) bindings[23];
        this.loadingLayout.setTag(null);
        this.subTitleText = (TextView) bindings[24];
        this.subTitleText.setTag(null);
        this.freezePassProgressBar = (ProgressBar) bindings[5];
        this.freezePassProgressBar.setTag(null);
        this.includeMaintenanceMessage = (SelectionBinding) bindings[25];
        // Registers the include as a child binding of this one, as ViewDataBinding expects for
        // included layouts.
        setContainedBinding(this.includeMaintenanceMessage);
        this.errorMessageText = (TextView) bindings[8];
        this.errorMessageText.setTag(null);
        footerLayout.setTag(null);
        primaryList.setTag(null);
        secondaryList.setTag(null);
        swipeRefresh.setTag(null);
        tabs.setTag(null);
        hintText.setTag(null);
        headerSubtitle.setTag(null);
        infoText.setTag(null);
        pager.setTag(null);
        // Marks the root view as belonging to this binding, so a later lookup of the binding from
        // the root returns this instance.
        setRootTag(root);
        // Sets the full-rebind bit and requests a rebind, so the first executeBindings pass
        // touches every view even before a view model is set. Without a model, every value comes
        // out null, false or 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR, so any pending LiveData bits are dropped.
                // Nothing is lost, because 0x800000 is part of every mask over the stored bits, so
                // each block in executeBindings runs anyway.
                mDirtyFlags = 0x800000L;
        }
        // The include is invalidated too, so its execution at the end of executeBindings redoes
        // all of its own bindings.
        includeMaintenanceMessage.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work when any local bit is set or the include still has unbound changes.
        // The lock is the same one that guards every write to mDirtyFlags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeMaintenanceMessage.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the include the same lifecycle owner, so its LiveData observers follow the same
        // lifecycle as this binding's.
        includeMaintenanceMessage.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration, and each case
        // forwards to that slot's handler. An unknown slot returns false, so no rebind is
        // requested for it.
        switch (localFieldId) {
            case 0 :
                return onChange0((LiveData) object, fieldId);
            case 1 :
                return onChange1((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 2 :
                return onChange2((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 3 :
                return onChange3((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 4 :
                return onChange4((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 5 :
                return onChange5((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 6 :
                return onChange6((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 7 :
                return onChange7((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 8 :
                return onChange8((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 9 :
                return onChange9((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 10 :
                return onChange10((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 11 :
                return onChange11((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 12 :
                return onChange12((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 13 :
                return onChange13((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 14 :
                return onChange14((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 15 :
                return onChange15((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 16 :
                return onChange16((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 17 :
                return onChange17((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 18 :
                return onChange18((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 19 :
                return onChange19((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 20 :
                return onChange20((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 21 :
                return onChange21((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
    /**
     * Every onChange handler has this shape. fieldId 0 is the whole-value change a LiveData
     * reports: it sets bit N of mDirtyFlags for slot N under the lock and returns true to ask for
     * a rebind. Any other fieldId is ignored. For slot 0 the bit is 0x1, which drives the tab
     * mode.
     */
    private boolean onChange0(LiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChange1(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChange2(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChange3(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChange4(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChange5(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChange6(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChange7(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slots 8 and 15 are both filled from getShowShimmerEffect. Bit 0x100 drives only the
     * rootLayout block; bit 0x8000 drives the shimmer view and the tabs block.
     */
    private boolean onChange8(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChange9(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChange10(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChange11(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChange12(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChange13(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChange14(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChange15(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10000 (slot 16, getProductLoading read again) drives the loader visibility block and
     * is also part of the product-group mask 0xd10000. A loading change therefore also recomputes
     * whether the product group layout shows.
     */
    private boolean onChange16(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChange17(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40000 only drives freezePassProgressBar, from getTopUpTabIndex.
     */
    private boolean onChange18(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80000 shares mask 0xc80080 with bit 0x80. A change to either the post product group or
     * the prepaid product data re-reads both and rebinds the pager.
     */
    private boolean onChange19(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100000 is in both masks 0xd10000 and 0xd00000. A change of getProductShown therefore
     * updates both the product group layout and internetErrorLvl.
     */
    private boolean onChange20(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x200000 is the last LiveData bit. The next bit, 0x400000, is the view model bit, so the
     * slot count is fixed at 22.
     */
    private boolean onChange21(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Variable id 12 is the only id this binding accepts. Any other id returns false without
        // touching state.
        boolean variableSet = true;
        if (12 == variableId) {
            setViewModel((InternetViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(InternetViewModel ViewModel) {
        // viewModel is a parent field. Bit 0x400000 makes every block re-read its LiveData from
        // the new model and re-register it in the same slot, which replaces the observation of the
        // old model's value.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400000L;
        }
        // Notifies callbacks registered on this binding that variable 12 changed, before the
        // rebind is requested.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Taking and zeroing the bits under the lock means a change that arrives during this
            // pass sets fresh bits and gets its own later pass. The local copy also collects
            // derived bits 0x1000000 to 0x8000000, which are never stored back.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Read once, so every block in this pass uses the same model.
        InternetViewModel viewModel = this.viewModel;
        Boolean nullValue = null;
        boolean loaderIdle;
        LiveData svShowLoaderData;
        Integer svShowLoaderValue;
        boolean productMainGroupShown;
        boolean showDynamicContent;
        boolean notLoading;
        ClickListenerWrapper clickListener;
        CharSequence infoMessage;
        boolean showMaintenanceMessage;
        String errorMessage;
        InternetFragment fragment;
        boolean notRefreshing;
        PostProductGroup productMainGroup;
        List policies;
        String maintenanceMessage;
        String errorTitle;
        boolean refreshing;
        PrepaidProductData subDataProduct;
        boolean productMainGroupHidden;
        int tabMode;
        CharSequence subTitle;
        boolean showPlanNameEditUnit;
        boolean loading;
        int hasSecondaryPassItems;
        int svRefreshLoader;
        int freezePassProgress;
        boolean hideDynamicContent;
        boolean noShimmerEffect;
        List secondaryPassItems;
        boolean showShimmerEffect;
        boolean hideShimmerEffect;
        int svShowLoader;
        boolean showInternetTab;
        // 0xffffff covers bits 0 to 23, every bit that can be stored. The else branch runs only
        // for a pass with no pending bits and gives every value its default.
        if ((0xffffffL & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0xc00001L) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getPostpaidTabLabel();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(0, liveData);
                // safeUnbox turns a null Integer into 0, so a missing value or model yields
                // tabMode 0, which is later passed to tabs.setTabMode.
                tabMode = ViewDataBinding.safeUnbox(liveData != null ? (Integer) liveData.getValue() : null);
            } else {
                tabMode = 0;
            }
            // The wrapper is created once and reused, and gets a new target only when the model or
            // full-rebind bits are set. Without a model it stays null, so no click listener is
            // set.
            if ((dirtyFlags & 0xc00000L) != 0L && viewModel != null) {
                ClickListenerWrapper listener = this.mClickListener;
                if (listener == null) {
                    listener = new ClickListenerWrapper();
                    this.mClickListener = listener;
                }
                clickListener = listener.setTarget(viewModel);
            } else {
                clickListener = null;
            }
            if ((dirtyFlags & 0xc00002L) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getOfferTitle();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(1, liveData);
                if (liveData != null) {
                    subTitle = (CharSequence) liveData.getValue();
                } else {
                    subTitle = null;
                }
            } else {
                subTitle = null;
            }
            if ((dirtyFlags & 0xc00004L) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getBalanceText();
                } else {
                    liveData = null;
                }
                // Starts true on every path. It survives only if the product group is shown and
                // the loader count is 0, which is decided after this large block.
                loaderIdle = true;
                updateLiveDataRegistration(2, liveData);
                if (liveData != null) {
                    infoMessage = (CharSequence) liveData.getValue();
                } else {
                    infoMessage = null;
                }
            } else {
                loaderIdle = true;
                infoMessage = null;
            }
            if ((dirtyFlags & 0xc00008L) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getShopOffline();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(3, liveData);
                // getShopOffline controls hintText visibility near the end of the method. A null
                // value unboxes to false.
                showMaintenanceMessage = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
            } else {
                showMaintenanceMessage = false;
            }
            if ((dirtyFlags & 0xc00010L) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getMaintenanceTitle();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(4, liveData);
                if (liveData != null) {
                    errorMessage = (String) liveData.getValue();
                } else {
                    errorMessage = null;
                }
            } else {
                errorMessage = null;
            }
            if ((dirtyFlags & 0xc00020L) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getPostpaidFlag();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(5, liveData);
                showPlanNameEditUnit = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
            } else {
                showPlanNameEditUnit = false;
            }
            if ((dirtyFlags & 0xc00040L) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getProductLoading();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(6, liveData);
                // Loading means a count above zero. A value of 2 gives loading true and notLoading
                // false; null unboxes to 0 and gives loading false and notLoading true.
                loading = ViewDataBinding.safeUnbox(liveData != null ? (Integer) liveData.getValue() : null) > 0;
                notLoading = ViewDataBinding.safeUnbox(!loading);
            } else {
                loading = false;
                notLoading = false;
            }
            // fragment is read straight from the model, not from a LiveData, so it is refreshed
            // only when slot 7, slot 19 or the model changes.
            if ((dirtyFlags & 0xc80080L) != 0L) {
                LiveData liveData;
                LiveData subDataLiveData;
                if (viewModel != null) {
                    liveData = viewModel.getPostProductGroup();
                    fragment = viewModel.getFragmentInstance();
                    subDataLiveData = viewModel.getPrepaidProductData();
                } else {
                    liveData = null;
                    fragment = null;
                    subDataLiveData = null;
                }
                updateLiveDataRegistration(7, liveData);
                // Slot 19 holds the prepaid data and is registered together with slot 7 because
                // both feed the pager.
                updateLiveDataRegistration(19, subDataLiveData);
                if (liveData != null) {
                    productMainGroup = (PostProductGroup) liveData.getValue();
                } else {
                    productMainGroup = null;
                }
                if (subDataLiveData != null) {
                    subDataProduct = (PrepaidProductData) subDataLiveData.getValue();
                } else {
                    subDataProduct = null;
                }
            } else {
                productMainGroup = null;
                subDataProduct = null;
                fragment = null;
            }
            if ((dirtyFlags & 0xc00100L) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getShowShimmerEffect();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(8, liveData);
                // A null shimmer value unboxes to false, which makes noShimmerEffect true.
                noShimmerEffect = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null));
            } else {
                noShimmerEffect = false;
            }
            if ((dirtyFlags & 0xc00200L) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getTopUpOffers();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(9, liveData);
                if (liveData != null) {
                    policies = (List) liveData.getValue();
                } else {
                    policies = null;
                }
            } else {
                policies = null;
            }
            if ((dirtyFlags & 0xc00400L) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getBalanceLoading();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(10, liveData);
                // The raw count goes to setProgressVisibility for refreshProgressBar and to
                // setVisibilityFromInt for headerSubtitle. Null gives 0.
                svRefreshLoader = ViewDataBinding.safeUnbox(liveData != null ? (Integer) liveData.getValue() : null);
            } else {
                svRefreshLoader = 0;
            }
            if ((dirtyFlags & 0xc00800L) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getAcceptedTopUpOfferDescription();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(11, liveData);
                if (liveData != null) {
                    maintenanceMessage = (String) liveData.getValue();
                } else {
                    maintenanceMessage = null;
                }
            } else {
                maintenanceMessage = null;
            }
            if ((dirtyFlags & 0xc01000L) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getPostpaidHeading();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(12, liveData);
                if (liveData != null) {
                    errorTitle = (String) liveData.getValue();
                } else {
                    errorTitle = null;
                }
            } else {
                errorTitle = null;
            }
            if ((dirtyFlags & 0xc02000L) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getPullRefreshShown();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(13, liveData);
                refreshing = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
                notRefreshing = ViewDataBinding.safeUnbox(!refreshing);
            } else {
                refreshing = false;
                notRefreshing = false;
            }
            long secondaryItemsFlags = dirtyFlags & 0xc04000L;
            if (secondaryItemsFlags != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getLastPurchases();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(14, liveData);
                if (liveData != null) {
                    secondaryPassItems = (List) liveData.getValue();
                } else {
                    secondaryPassItems = null;
                }
                // hasSecondaryPassItems only records whether the list is non-null. Emptiness is
                // checked later, for the 0x2000000 case.
                if (secondaryPassItems != null) {
                    hasSecondaryPassItems = 1;
                } else {
                    hasSecondaryPassItems = 0;
                }
                // Records the null check as a local bit: 0x2000000 for a non-null list, 0x1000000
                // for null. Only 0x2000000 is read, when secondaryPassItemsNotEmpty is computed.
                if (secondaryItemsFlags != 0L) {
                    if (hasSecondaryPassItems != 0) {
                        dirtyFlags |= 0x2000000L;
                    } else {
                        dirtyFlags |= 0x1000000L;
                    }
                }
            } else {
                hasSecondaryPassItems = 0;
                secondaryPassItems = null;
            }
            if ((dirtyFlags & 0xc08000L) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getShowShimmerEffect();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(15, liveData);
                showShimmerEffect = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
                // tabs later takes this inverted value, while the shimmer view takes
                // showShimmerEffect itself.
                hideShimmerEffect = ViewDataBinding.safeUnbox(!showShimmerEffect);
            } else {
                showShimmerEffect = false;
                hideShimmerEffect = false;
            }
            if ((dirtyFlags & 0xc10000L) != 0L) {
                if (viewModel != null) {
                    // The LiveData and its raw value are kept in outer locals, so the later
                    // 0x8000000 step can fall back to them when the model is null.
                    svShowLoaderData = viewModel.getProductLoading();
                } else {
                    svShowLoaderData = null;
                }
                updateLiveDataRegistration(16, svShowLoaderData);
                if (svShowLoaderData != null) {
                    svShowLoaderValue = (Integer) svShowLoaderData.getValue();
                } else {
                    svShowLoaderValue = null;
                }
                svShowLoader = ViewDataBinding.safeUnbox(svShowLoaderValue);
            } else {
                svShowLoaderData = null;
                svShowLoaderValue = null;
                svShowLoader = 0;
            }
            if ((dirtyFlags & 0xc20000L) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getProductFailure();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(17, liveData);
                showInternetTab = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
            } else {
                showInternetTab = false;
            }
            if ((dirtyFlags & 0xc40000L) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getTopUpTabIndex();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(18, liveData);
                // This value comes from getTopUpTabIndex and goes only to freezePassProgressBar
                // through setProgressVisibility.
                freezePassProgress = ViewDataBinding.safeUnbox(liveData != null ? (Integer) liveData.getValue() : null);
            } else {
                freezePassProgress = 0;
            }
            long productGroupFlags = dirtyFlags & 0xd10000L;
            // The masked value cannot be negative because the mask's top bit is clear. This is
            // therefore 0 or 1, meaning whether any product-group bit is set.
            int productGroupChanged = productGroupFlags < 0L ? -1 : productGroupFlags == 0L ? 0 : 1;
            if (productGroupChanged != 0) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getProductShown();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(20, liveData);
                productMainGroupShown = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
                if (productGroupChanged != 0) {
                    // 134217728L is 0x8000000 (product shown) and 67108864L is 0x4000000 (not
                    // shown). Only 0x8000000 is tested later, where it lets the loader count
                    // decide loaderIdle.
                    dirtyFlags |= productMainGroupShown ? 134217728L : 67108864L;
                }
                // Mask 0xd00000 leaves out the loader bit 0x10000. When only loading changed,
                // productMainGroupHidden stays false, and the internetErrorLvl block that uses it
                // is skipped as well.
                if ((dirtyFlags & 0xd00000L) != 0L) {
                    productMainGroupHidden = ViewDataBinding.safeUnbox(!productMainGroupShown);
                } else {
                    productMainGroupHidden = false;
                }
            } else {
                productMainGroupShown = false;
                productMainGroupHidden = false;
            }
            if ((dirtyFlags & 0xe00000L) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getHasTopUpOffers();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(21, liveData);
                // nullValue is always null here, so a missing value unboxes to false and
                // hideDynamicContent becomes true.
                showDynamicContent = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : nullValue);
                hideDynamicContent = ViewDataBinding.safeUnbox(!showDynamicContent);
            } else {
                showDynamicContent = false;
                hideDynamicContent = false;
            }
        } else {
            // Defaults for a pass with no pending bits. In that case no view setter below runs,
            // since every later check needs nonzero bits; only the include's execution still
            // happens.
            loaderIdle = true;
            clickListener = null;
            secondaryPassItems = null;
            subTitle = null;
            svShowLoaderData = null;
            svShowLoaderValue = null;
            maintenanceMessage = null;
            errorMessage = null;
            policies = null;
            infoMessage = null;
            errorTitle = null;
            fragment = null;
            subDataProduct = null;
            productMainGroup = null;
            notLoading = false;
            noShimmerEffect = false;
            refreshing = false;
            showDynamicContent = false;
            svRefreshLoader = 0;
            showInternetTab = false;
            showShimmerEffect = false;
            productMainGroupHidden = false;
            hideDynamicContent = false;
            hideShimmerEffect = false;
            notRefreshing = false;
            loading = false;
            showPlanNameEditUnit = false;
            showMaintenanceMessage = false;
            tabMode = 0;
            freezePassProgress = 0;
            hasSecondaryPassItems = 0;
            productMainGroupShown = false;
            svShowLoader = 0;
        }
        // Checks emptiness only when 0x2000000 was set. A null list gives false; a list with 3
        // items gives true.
        boolean secondaryPassItemsNotEmpty = (dirtyFlags & 0x2000000L) != 0L ? !(secondaryPassItems != null ? secondaryPassItems.isEmpty() : false) : false;
        // 0x8000000 is set only when product-group bits are pending and getProductShown is true.
        // Slot 16 is then re-registered and its count re-read. A count of 0 leaves loaderIdle
        // true; any other count, or a missing 0x8000000 bit, sets it false.
        if ((dirtyFlags & 0x8000000L) != 0L) {
            LiveData liveData = viewModel != null ? viewModel.getProductLoading() : svShowLoaderData;
            updateLiveDataRegistration(16, liveData);
            // With a null model, the LiveData from the earlier block is reused. If that is also
            // null, the earlier raw value is unboxed, giving 0 when missing.
            svShowLoader = ViewDataBinding.safeUnbox(liveData != null ? (Integer) liveData.getValue() : svShowLoaderValue);
            if (svShowLoader != 0) {
                loaderIdle = false;
            }
        } else {
            loaderIdle = false;
        }
        long secondaryItemsFlags = dirtyFlags & 0xc04000L;
        // Same sign test as for the product group: the value is non-negative, so this is 0 or 1.
        int secondaryItemsChanged = secondaryItemsFlags < 0L ? -1 : secondaryItemsFlags == 0L ? 0 : 1;
        boolean showSecondaryPass;
        if (secondaryItemsChanged != 0) {
            // For example, a non-null empty list gives false for divider and tabContainer, while a
            // list with one entry gives true.
            showSecondaryPass = hasSecondaryPassItems == 0 ? false : secondaryPassItemsNotEmpty;
        } else {
            showSecondaryPass = false;
        }
        long productGroupFlags = dirtyFlags & 0xd10000L;
        // For example, productShown true with a loading count of 0 keeps loaderIdle true, so
        // productMainGroupLayout gets true. productShown true with a count of 3 sets loaderIdle
        // false, so it gets false. productShown false gives false whatever the count.
        boolean showProductMainGroup = productGroupFlags != 0L ? !productMainGroupShown ? false : loaderIdle : false;
        if ((dirtyFlags & 0xc02000L) != 0L) {
            // headerLayout and primaryList take opposite values of the pull-refresh flag. A null
            // flag means refreshing is false and notRefreshing is true.
            ViewBindingAdapters.setVisibilityFromBool(headerLayout, refreshing);
            ViewBindingAdapters.setVisibilityFromBool(primaryList, notRefreshing);
        }
        if ((dirtyFlags & 0xc00040L) != 0L) {
            // coordinatorLayout and loadingLayout take opposite values of whether the product
            // loading count is above zero.
            ViewBindingAdapters.setVisibilityFromBool(coordinatorLayout, notLoading);
            ViewBindingAdapters.setVisibilityFromBool(this.loadingLayout, loading);
        }
        if ((dirtyFlags & 0xc10000L) != 0L) {
            // rootLayout, tabs and headerSubtitle each take more than one setter in this
            // pass. The later call wins when both blocks run. For rootLayout, the shimmer
            // setter runs after the loader setter.
            ViewBindingAdapters.setVisibilityFromInt(rootLayout, svShowLoader);
            // These setters read the raw loading count from slot 16. The 0xc00040 block above uses
            // the same getter through slot 6, compared with zero.
            ViewBindingAdapters.setProgressVisibility(this.loadingIndicator, svShowLoader);
            ViewBindingAdapters.setVisibilityFromInt(tabs, svShowLoader);
            ViewBindingAdapters.setVisibilityFromInt(pager, svShowLoader);
        }
        if ((dirtyFlags & 0xc00100L) != 0L) {
            // This runs after the loader-based visibility above, so on a full rebind the shimmer
            // state decides rootLayout.
            ViewBindingAdapters.setVisibilityFromBool(rootLayout, noShimmerEffect);
        }
        if (secondaryItemsChanged != 0) {
            // divider and tabContainer share one flag. bindItems receives the list even when it is
            // null, along with the model.
            ViewBindingAdapters.setVisibilityFromBool(divider, showSecondaryPass);
            ViewBindingAdapters.setVisibilityFromBool(tabContainer, showSecondaryPass);
            ViewBindingAdapters.bindItems(secondaryList, secondaryPassItems, viewModel);
        }
        if ((dirtyFlags & 0xe00000L) != 0L) {
            // avatarImage and headerSubtitle take opposite values of the top-up offers flag,
            // through different adapters.
            ViewBindingAdapters.setVisibleOrInvisible(avatarImage, showDynamicContent);
            ViewBindingAdapters.setVisibilityFromBool(headerSubtitle, hideDynamicContent);
        }
        if ((dirtyFlags & 0xc00400L) != 0L) {
            ViewBindingAdapters.setProgressVisibility(this.refreshProgressBar, svRefreshLoader);
            // headerSubtitle is also set by dynamic-content visibility above. When both run, the
            // loader value applied here is what remains.
            ViewBindingAdapters.setVisibilityFromInt(headerSubtitle, svRefreshLoader);
        }
        if ((dirtyFlags & 0xd00000L) != 0L) {
            // internetErrorLvl takes the inverse of productShown. It is updated only on
            // product-shown, model or full-rebind bits, not on loading changes.
            ViewBindingAdapters.setVisibilityFromBool(this.internetErrorLvl, productMainGroupHidden);
        }
        if ((dirtyFlags & 0xc00000L) != 0L) {
            // These three calls need only the model, so they run on model or full-rebind bits. The
            // include's selection is set before executeBindingsOn runs it at the end of this
            // method.
            ViewBindingAdapters.setClickListener(this.passViewTabLvl, clickListener);
            includeMaintenanceMessage.setSelection(viewModel);
            ViewBindingAdapters.setRefreshListener(swipeRefresh, viewModel);
        }
        if ((dirtyFlags & 0xc20000L) != 0L) {
            // passViewTabLvl also had its click listener set above. This block sets only its
            // visibility, from getProductFailure.
            ViewBindingAdapters.setVisibilityFromBool(this.passViewTabLvl, showInternetTab);
        }
        if ((dirtyFlags & 0xc08000L) != 0L) {
            ViewBindingAdapters.setVisibleOrInvisible(this.shimmerAnimationView, showShimmerEffect);
            // tabs is first set from the loader value. When both run, the shimmer value
            // applied here wins.
            ViewBindingAdapters.setVisibilityFromBool(tabs, hideShimmerEffect);
        }
        if (productGroupFlags != 0L) {
            // Applies the value derived from productShown and loaderIdle, as traced for
            // showProductMainGroup.
            ViewBindingAdapters.setVisibilityFromBool(this.productMainGroupLayout, showProductMainGroup);
        }
        if ((dirtyFlags & 0xc00002L) != 0L) {
            TextViewBindingAdapter.setText(this.subTitleText, subTitle);
        }
        if ((dirtyFlags & 0xc40000L) != 0L) {
            // freezePassProgressBar receives the raw slot 18 integer, 0 when missing.
            ViewBindingAdapters.setProgressVisibility(this.freezePassProgressBar, freezePassProgress);
        }
        if ((dirtyFlags & 0xc00800L) != 0L) {
            // The message goes to the include's root view rather than to a field of this binding,
            // whenever slot 11, the model or the full-rebind bit is set.
            ViewBindingAdapters.setMessage(includeMaintenanceMessage.getRoot(), maintenanceMessage);
        }
        if ((dirtyFlags & 0xc00010L) != 0L) {
            TextViewBindingAdapter.setText(this.errorMessageText, errorMessage);
        }
        if ((dirtyFlags & 0xc00200L) != 0L) {
            // A null model passes a null callback. Otherwise the method reference is bound to this
            // pass's model.
            ViewBindingAdapters.setTopUpOfferAdapter(primaryList, policies, viewModel == null ? null : viewModel::onTopUpOfferClicked);
        }
        if ((dirtyFlags & 0xc00001L) != 0L) {
            tabs.setTabMode(tabMode);
        }
        if ((dirtyFlags & 0xc00008L) != 0L) {
            ViewBindingAdapters.setVisibilityFromBool(hintText, showMaintenanceMessage);
        }
        if ((dirtyFlags & 0xc00004L) != 0L) {
            // headerSubtitle's text is set here, while its visibility comes from the two earlier
            // blocks.
            TextViewBindingAdapter.setText(headerSubtitle, infoMessage);
        }
        if ((dirtyFlags & 0xc01000L) != 0L) {
            // infoText takes its text from getPostpaidHeading and its visibility from
            // getPostpaidFlag in the next block. Each updates only on its own bit.
            TextViewBindingAdapter.setText(infoText, errorTitle);
        }
        if ((dirtyFlags & 0xc00020L) != 0L) {
            ViewBindingAdapters.setVisibilityFromBool(infoText, showPlanNameEditUnit);
        }
        if ((dirtyFlags & 0xc80080L) != 0L) {
            // The pager receives the fragment, prepaid data and group together, so refreshing any
            // of them rebinds all three.
            ViewBindingAdapters.bindInternetPager(pager, fragment, subDataProduct, productMainGroup);
        }
        // Runs the include's own pending bindings in this pass, after setSelection and setMessage
        // above have reached it.
        ViewDataBinding.executeBindingsOn(includeMaintenanceMessage);
    }
    // Listener Stub Implementations
    public static class ClickListenerWrapper implements View.OnClickListener {
        /**
         * The model that clicks are forwarded to; each call to setTarget replaces it.
         */
        private InternetViewModel target;

        public ClickListenerWrapper setTarget(InternetViewModel value) {
            target = value;
            // Returning null for a null model lets the caller set no listener at all rather than
            // one without a target.
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Passes the clicked view to hideInternetTabErrorMessage on the current target.
            target.hideInternetTabErrorMessage(arg0);
        }
    }
}
