/*
 * Keeps the home screen's views in step with a HomeViewModel through a dirty-bit scheme.
 * setViewModel and the four observed LiveData slots set bits in mDirtyFlags under a lock and ask
 * for a rebind. executeBindings then takes and clears those bits, re-reads only the view-model
 * values those bits affect, re-registers their observers and passes the results to
 * ViewBindingAdapters. The included toolbar binding is driven alongside: invalidation, pending
 * checks, the lifecycle owner and its own bindings all pass through to it, the last after this
 * binding's own views are set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import app.R;
import app.binding.adapters.ViewBindingAdapters;
import app.herobanner.ActionContract;
import app.home.HomeViewModel;
import app.whatshot.HomeContract;
import com.smarteist.autoimageslider.SliderView;
import java.util.List;
import my.com.selmezo.hotlink.model.CarouselBannerItem;
import my.com.selmezo.deals.ui.widgets.CustomSwipeToRefresh;
import my.com.selmezo.maxishotlinkui.util.DottedSeekBar;

/**
 * Binding of fragment_home: maps its tagged views into the fields of AbstractHomeBinding and binds
 * the HomeViewModel: its hero banners to the slider and its What's Hot banners to the list in the
 * What's Hot layout (both with the screen as their tap navigator and the line's rate plan), its
 * loading state to the progress bar, and the view model itself to the included toolbar. The offers
 * list in the second frame holds the quick links, which the screen gives it.
 */
public class FragmentHomeBinding extends AbstractHomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(58);
        // 58 is the size of the array mapBindings fills: the root at index 0 and the 57 views the
        // constructor casts. Layout index 0, the root, includes the shimmer layout, whose binding
        // lands in slot 13. With no id map, only tagged views are collected.
        sIncludes.setIncludes(0, new String[] {"gray_seekbar_progress_shimmer_layout"}, new int[] {13}, new int[] {R.layout.gray_seekbar_progress_shimmer_layout});
        sViewsWithIds = null;
    }
    // 0x1 hero banners, 0x2 What's Hot banners, 0x4 rate plan name, 0x8 loading state (the four
    // LiveData), 0x10 the view model, 0x20 a full rebind
    private long mDirtyFlags = -1L;

    public FragmentHomeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The views are collected first and handed to the private constructor, because the super
        // call must be its first statement.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 58, sIncludes, sViewsWithIds));
    }

    private FragmentHomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of LiveData slots this binding observes, matching the four cases in
        // onFieldChange and the ids passed to updateLiveDataRegistration.
        super(bindingComponent, root, 4
            , (TextView) bindings[1]
            , (Barrier) bindings[2]
            , (Button) bindings[3]
            , (Button) bindings[4]
            , (TextView) bindings[5]
            , (CardView) bindings[6]
            , (LinearLayout) bindings[7]
            , (DottedSeekBar) bindings[8]
            , (FrameLayout) bindings[9]
            , (FrameLayout) bindings[10]
            , (FrameLayout) bindings[11]
            , (FrameLayout) bindings[12]
            , (ShimmerBinding4) bindings[13]
            , (ConstraintLayout) bindings[14]
            , (Guideline) bindings[15]
            , (Guideline) bindings[16]
            , (LinearLayout) bindings[17]
            , (ImageView) bindings[18]
            , (ImageView) bindings[19]
            , (ImageView) bindings[20]
            , (ImageView) bindings[21]
            , (ImageButton) bindings[22]
            , (ImageButton) bindings[23]
            , (ImageButton) bindings[24]
            , (SliderView) bindings[25]
            , (ImageView) bindings[26]
            , (ImageView) bindings[27]
            , (ImageView) bindings[28]
            , (ImageView) bindings[29]
            , (ImageView) bindings[30]
            , (ImageView) bindings[31]
            , (LinearLayout) bindings[32]
            , (LinearLayout) bindings[33]
            , (LinearLayout) bindings[34]
            , (LinearLayout) bindings[35]
            , (LinearLayout) bindings[36]
            , (LinearLayout) bindings[37]
            , (NestedScrollView) bindings[38]
            , (ProgressBar) bindings[39]
            , (RecyclerView) bindings[40]
            , (RecyclerView) bindings[41]
            , (ConstraintLayout) bindings[42]
            , (CustomSwipeToRefresh) bindings[43]
            , (TextView) bindings[44]
            , (TextView) bindings[45]
            , (TextView) bindings[46]
            , (TextView) bindings[47]
            , (TextView) bindings[48]
            , (TextView) bindings[49]
            , (TextView) bindings[50]
            , (TextView) bindings[51]
            , (TextView) bindings[52]
            , (TextView) bindings[53]
            , (View) bindings[54]
            , (View) bindings[55]
            , (View) bindings[56]
            , (CardView) bindings[57]);
        ((View) bindings[0]).setTag(null);
        // Clears the tags the layout carried so mapBindings could locate each view, leaving the
        // tags free once mapping is done.
        this.balanceText.setTag(null);
        this.balanceBarrier.setTag(null);
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.subtitleText.setTag(null);
        this.summaryCard.setTag(null);
        this.headerLayout.setTag(null);
        this.usageSeekBar.setTag(null);
        this.firstFrame.setTag(null);
        this.secondFrame.setTag(null);
        this.thirdFrame.setTag(null);
        this.fourthFrame.setTag(null);
        // The shimmer include gets no tag reset; it is registered as a contained binding of this
        // one instead.
        setContainedBinding(this.toolbarInclude);
        this.mainLayout.setTag(null);
        this.startGuideline.setTag(null);
        this.endGuideline.setTag(null);
        this.actionLayout.setTag(null);
        this.firstIcon.setTag(null);
        this.secondIcon.setTag(null);
        this.thirdIcon.setTag(null);
        this.fourthIcon.setTag(null);
        this.leftArrowButton.setTag(null);
        this.rightArrowButton.setTag(null);
        this.menuButton.setTag(null);
        this.bannerSlider.setTag(null);
        this.bannerIcon.setTag(null);
        this.promoIcon.setTag(null);
        this.couponIcon.setTag(null);
        this.offerIcon.setTag(null);
        this.rewardIcon.setTag(null);
        this.alertIcon.setTag(null);
        this.quotaLayout.setTag(null);
        this.billLayout.setTag(null);
        this.planLayout.setTag(null);
        this.addonLayout.setTag(null);
        this.historyLayout.setTag(null);
        this.supportLayout.setTag(null);
        this.contentScroll.setTag(null);
        this.loadingBar.setTag(null);
        this.offersRecycler.setTag(null);
        this.historyRecycler.setTag(null);
        this.rootLayout.setTag(null);
        this.refreshLayout.setTag(null);
        this.nameText.setTag(null);
        this.numberText.setTag(null);
        this.dataText.setTag(null);
        this.voiceText.setTag(null);
        this.smsText.setTag(null);
        this.expiryText.setTag(null);
        this.priceText.setTag(null);
        this.statusText.setTag(null);
        this.dateText.setTag(null);
        this.amountText.setTag(null);
        this.dividerView.setTag(null);
        this.spacerView.setTag(null);
        this.overlayView.setTag(null);
        this.footerCard.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Schedules the first bind and replaces the -1L start value with the full-rebind bit
        // alone.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The full-rebind bit 0x20 is part of every mask in executeBindings, so the next pass
            // re-reads and rebinds everything.
            mDirtyFlags = 0x20L;
        }
        // The toolbar include keeps its own flags, so it must be invalidated separately.
        toolbarInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The lock covers only this binding's flags; the include is asked outside it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 12 is the view model. Other ids return false.
        if (12 == variableId) {
            setViewModel((HomeViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable HomeViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x10 is in every branch mask, so a new model, or null, re-reads all four
            // LiveData, moves their observers and resets the toolbar presenter.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the toolbar include observes its own LiveData with the same owner, which
        // data binding needs before LiveData updates reach a binding.
        toolbarInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps each observed slot to its dirty bit: slot 0 hero banners 0x1, slot 1 What's Hot
        // 0x2, slot 2 rate plan 0x4 and slot 3 loading 0x8. Any other slot returns false and marks
        // nothing.
        switch (localFieldId) {
            case 0:
                return onChangeLiveData((LiveData<?>) object, fieldId, 0x1L);
            case 1:
                return onChangeLiveData((LiveData<?>) object, fieldId, 0x2L);
            case 2:
                return onChangeLiveData((LiveData<?>) object, fieldId, 0x4L);
            case 3:
                return onChangeLiveData((LiveData<?>) object, fieldId, 0x8L);
        }
        return false;
    }

    private boolean onChangeLiveData(LiveData<?> liveData, int fieldId, long flag) {
        // Only field id 0, the change a LiveData reports, marks the bit. Returning true tells the
        // base class a rebind is needed.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= flag;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so a change that lands while views are
        // being set raises new bits for the next pass and is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Read once so the whole pass works on one model instance.
        HomeViewModel viewModel = this.viewModel;
        // Each local stays null, or 0 for loading, when its branch is skipped or the model is
        // null. The bind calls below are gated by the same masks, so a value that was never read
        // is never pushed to a view.
        LiveData<List<CarouselBannerItem>> viewModelHeroBanners = null;
        List<CarouselBannerItem> heroBannerList = null;
        LiveData<List<CarouselBannerItem>> viewModelWhatsHotBanners = null;
        List<CarouselBannerItem> whatsHotList = null;
        LiveData<String> viewModelRatePlanName = null;
        String ratePlanName = null;
        LiveData<Integer> viewModelLoadingState = null;
        int loading = 0;
        ActionContract heroBannerNavigator = null;
        HomeContract whatsHotNavigator = null;

        // 0x3f covers all six bits, so the reads are skipped only when nothing is dirty.
        if ((dirtyFlags & 0x3fL) != 0) {
            // Both lists are bound with the rate plan, so a new plan name rebinds them too.
            if ((dirtyFlags & 0x37L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getRatePlanName()
                    viewModelRatePlanName = viewModel.getRatePlanName();
                    heroBannerNavigator = viewModel.getHeroBannerNavigator();
                    whatsHotNavigator = viewModel.getWhatsHotNavigator();
                }
                // Points slot 2 at the current LiveData, or clears it when there is no model, so
                // each slot keeps a single observer.
                updateLiveDataRegistration(2, viewModelRatePlanName);
                ratePlanName = viewModelRatePlanName != null ? viewModelRatePlanName.getValue() : null;
                // A missing plan name is passed on as an empty string, never as null.
                if (ratePlanName == null) {
                    ratePlanName = "";
                }
            }
            // Example: a hero-banner change alone (0x1) passes 0x37 and 0x35 but not 0x36, so the
            // navigators and plan name are re-read and only the slider is rebound.
            if ((dirtyFlags & 0x35L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getHeroBanners()
                    viewModelHeroBanners = viewModel.getHeroBanners();
                }
                updateLiveDataRegistration(0, viewModelHeroBanners);
                if (viewModelHeroBanners != null) {
                    heroBannerList = viewModelHeroBanners.getValue();
                }
            }
            // 0x36 is 0x35 with the What's Hot bit in place of the hero bit, so each list rebinds
            // for its own data, the plan name, the model or a full rebind.
            if ((dirtyFlags & 0x36L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getWhatsHotBanners()
                    viewModelWhatsHotBanners = viewModel.getWhatsHotBanners();
                }
                updateLiveDataRegistration(1, viewModelWhatsHotBanners);
                if (viewModelWhatsHotBanners != null) {
                    whatsHotList = viewModelWhatsHotBanners.getValue();
                }
            }
            // 0x38 leaves out the list and plan bits. A loading change (0x8 alone) re-reads only
            // the loading state and updates only the progress bar, leaving the lists and toolbar
            // untouched.
            if ((dirtyFlags & 0x38L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getLoadingState()
                    viewModelLoadingState = viewModel.getLoadingState();
                }
                updateLiveDataRegistration(3, viewModelLoadingState);
                // safeUnbox turns a null Integer into 0, so an unset loading state is passed as 0.
                loading = safeUnbox(viewModelLoadingState != null ? viewModelLoadingState.getValue() : null);
            }
        }
        // The lists are handed over only once the screen is their navigator; until then the
        // adapters have no one to send the taps to.
        if ((dirtyFlags & 0x35L) != 0 && heroBannerNavigator != null) {
            // When the navigator is null the call is skipped, and the slider keeps whatever it
            // last showed.
            ViewBindingAdapters.bindHeroBannerSlider(this.bannerSlider, heroBannerList, heroBannerNavigator, ratePlanName);
        }
        if ((dirtyFlags & 0x36L) != 0 && whatsHotNavigator != null) {
            ViewBindingAdapters.setWhatsHotAdapter(this.historyRecycler, whatsHotList, whatsHotNavigator, ratePlanName);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            ViewBindingAdapters.setVisibilityVisibleIfPositive(this.loadingBar, loading);
        }
        // Only a new view model or a full rebind reaches here. LiveData changes never reset the
        // presenter.
        if ((dirtyFlags & 0x30L) != 0) {
            // The toolbar shows the line's service status from the same view model.
            this.toolbarInclude.setPresenter(viewModel);
        }
        // Runs the include's pending bindings within this pass, after its presenter has been set
        // above.
        executeBindingsOn(toolbarInclude);
    }
}
