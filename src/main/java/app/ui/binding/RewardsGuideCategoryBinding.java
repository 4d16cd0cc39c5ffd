/*
 * Binds a rewards preferences view model to a layout of nine bound views: a text view, a category
 * list inside a scroll view, a row holding two clickable images, and an included loading
 * placeholder layout. Changes arrive through setViewModel, invalidateAll or LiveData observer
 * callbacks. Each of these sets bits in mDirtyFlags and asks for a rebind. executeBindings later
 * takes and clears those bits, and it re-reads and re-applies only the values whose bits are set.
 * Bits 0x1 to 0x8 track the four observed LiveData slots, 0x10 tracks the view model itself and
 * 0x20 a full refresh.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.resources2.ResourceIdsPrimary;

import java.util.ArrayList;

public class RewardsGuideCategoryBinding extends app.ui.binding.SectionBinding {

    /**
     * Describes the one included layout; it is built once in the static block and shared by every
     * instance.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    /**
     * Stays null, so mapBindings gets no extra id-to-index mapping beyond the bound indexes.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Cached listener instances, created lazily in executeBindings and reused with the current
     * view model on later rebinds.
     */
    private HeaderClickListener mHeaderClickListener;
    private ActionClickListener mActionClickListener;
    private InfoClickListener mInfoClickListener;
    /**
     * Pending-change bit mask, read and written under synchronized(this); it starts at -1 (all
     * bits set) and the constructor then replaces it with 0x20 through invalidateAll.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Binding of the included layout at index 8; its pending state, lifecycle owner and bindings
     * are driven from this class.
     */
    @NonNull
    private final app.ui.binding.SimpleLayoutBinding mboundView81;
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView3;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final android.widget.ImageView mboundView6;
    @NonNull
    private final android.widget.ImageView mboundView7;

    static {
        // Nine slots for bound views 0 to 8; view 1 holds an included layout whose binding takes
        // index 8.
        sIncludes = new IncludedLayouts(9);
        sIncludes.setIncludes(1, new String[]{"layout_rewards_guide_category_shimmer"},
            new int[]{8},new int[]{ResourceIdsPrimary.layout_rewards_guide_category_shimmer});
        sViewsWithIds = null;
    }
    public RewardsGuideCategoryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and returns nine entries indexed like the fields set
        // below, with index 8 holding the included layout's binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private RewardsGuideCategoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots, matching local field ids 0 to 3 in
        // onFieldChange.
        super(bindingComponent, root, 4);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Bound views have their tags cleared, except views 4 and 5, which get literal tag strings
        // instead.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView81 = (app.ui.binding.SimpleLayoutBinding) bindings[8];
        // Links the included binding to this one as its container.
        setContainedBinding(this.mboundView81);
        this.mboundView3 = (androidx.core.widget.NestedScrollView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.recyclerview.widget.RecyclerView) bindings[4];
        this.mboundView4.setTag("anim");
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag("animAlpha");
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        // Marks a full refresh so that the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own dirty bits are checked first under the lock; the included binding is asked only if
        // none of them is set.
        synchronized(this) {
                if (this.mDirtyFlags != 0) {
                    return true;
                }
            }
        if (mboundView81.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs 0x20; every mask in executeBindings includes 0x20, so
                // every branch runs on the next pass.
                mDirtyFlags = 32L;
            }
        mboundView81.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 12 is accepted, and the object is cast to the view model type, so an
        // object of another type throws ClassCastException; any other id changes nothing and
        // returns false.
        boolean variableSet = true;
        if (12 == variableId) {
            setViewModel((rewards.RewardsPreferencesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps each slot registered in executeBindings to its dirty bit: slot 0 to 0x1, slot 1 to
        // 0x2, slot 2 to 0x4 and slot 3 to 0x8; an unknown slot returns false, so no rebind
        // follows.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSelectedCategoriesShimmer((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1 :
                return onChangeViewModelHasAnySelectedCategories((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 2 :
                return onChangeViewModelIsEnabledReaderListShimmer((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 3 :
                return onChangeViewModelIsShowingHeading((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSelectedCategoriesShimmer(androidx.lifecycle.MutableLiveData ViewModelSelectedCategoriesShimmer, int fieldId) {
        // Only fieldId 0, a change of the whole LiveData value, sets the bit; any other id is
        // ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasAnySelectedCategories(androidx.lifecycle.MutableLiveData ViewModelHasAnySelectedCategories, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsEnabledReaderListShimmer(androidx.lifecycle.MutableLiveData ViewModelIsEnabledReaderListShimmer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowingHeading(androidx.lifecycle.MutableLiveData ViewModelIsShowingHeading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The included binding gets the same owner so that its own LiveData is observed with the
        // same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView81.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Stores the model in the inherited mViewModel field, sets bit 0x10 and requests a rebind; a
     * null model makes the next pass drop the observers and clear the click listeners.
     */
    public void setViewModel(@Nullable rewards.RewardsPreferencesViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and reset under the lock, so a change arriving while this pass runs
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        rewards.RewardsPreferencesViewModel viewModel = mViewModel;
        ActionClickListener viewModelOnSubmitClickedAndroidViewViewOnClickListener = null;
        InfoClickListener viewModelOnNextClickedAndroidViewViewOnClickListener = null;
        boolean viewModelShowHeadingGetValue = false;
        java.lang.Boolean viewModelHasAnySelectedCategoriesGetValue = null;
        int viewModelIsEnabledReaderListShimmerGetValue = 0;
        ArrayList viewModelSelectedCategoriesShimmerGetValue = null;
        HeaderClickListener viewModelOnSelectionConfirmedAndroidViewViewOnClickListener = null;
        int viewModelIsShowingHeadingInt1Int0 = 0;
        androidx.lifecycle.LiveData viewModelSelectedCategoriesShimmer = null;
        androidx.lifecycle.LiveData viewModelHasAnySelectedCategories = null;
        androidx.lifecycle.LiveData viewModelIsEnabledReaderListShimmer = null;
        androidx.lifecycle.LiveData viewModelShowHeading = null;

        // 0x3f covers all six input bits. Example: if only the loading LiveData fires, the flags
        // are 0x4, so only this block and the 0x34 blocks run; getLoading is re-read and only the
        // two visibility adapters are called again.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.selectedCategoriesShimmer
                        viewModelSelectedCategoriesShimmer = viewModel.getCategories();
                    }
                    // Registration runs even with a null model, so passing null drops the observer
                    // on the previously held LiveData.
                    updateLiveDataRegistration(0, viewModelSelectedCategoriesShimmer);


                    if (viewModelSelectedCategoriesShimmer != null) {
                        // read viewModel.selectedCategoriesShimmer.getValue()
                        viewModelSelectedCategoriesShimmerGetValue = (ArrayList) viewModelSelectedCategoriesShimmer.getValue();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hasAnySelectedCategories
                        viewModelHasAnySelectedCategories = viewModel.getSaveEnabled();
                    }
                    updateLiveDataRegistration(1, viewModelHasAnySelectedCategories);


                    if (viewModelHasAnySelectedCategories != null) {
                        // read viewModel.hasAnySelectedCategories.getValue()
                        viewModelHasAnySelectedCategoriesGetValue = (java.lang.Boolean) viewModelHasAnySelectedCategories.getValue();
                    }
            }
            // Listeners and alpha depend only on the model (0x10) or a full refresh (0x20), not on
            // any LiveData bit.
            long listenerFlags = dirtyFlags & 0x30L;
            if (listenerFlags != 0) {

                    if (viewModel != null) {
                        // read viewModel::onSelectionConfirmed
                        HeaderClickListener headerClickListener = mHeaderClickListener;
                        // Created on first use and then reused, so each rebind only swaps the
                        // model held inside.
                        if (headerClickListener == null) {
                            headerClickListener = new HeaderClickListener();
                            mHeaderClickListener = headerClickListener;
                        }
                        viewModelOnSelectionConfirmedAndroidViewViewOnClickListener = headerClickListener.setValue(viewModel);
                        // read viewModel.isShowingHeading ? 1 : 0
                        viewModelIsShowingHeadingInt1Int0 = viewModel.isDirty() ? 1 : 0;
                        // read viewModel::onSubmitClicked
                        ActionClickListener actionClickListener = mActionClickListener;
                        if (actionClickListener == null) {
                            actionClickListener = new ActionClickListener();
                            mActionClickListener = actionClickListener;
                        }
                        viewModelOnSubmitClickedAndroidViewViewOnClickListener = actionClickListener.setValue(viewModel);
                        // read viewModel::onNextClicked
                        InfoClickListener infoClickListener = mInfoClickListener;
                        if (infoClickListener == null) {
                            infoClickListener = new InfoClickListener();
                            mInfoClickListener = infoClickListener;
                        }
                        viewModelOnNextClickedAndroidViewViewOnClickListener = infoClickListener.setValue(viewModel);
                    }

                // Sets bit 0x80 for a result of 1 and 0x40 for 0, in the local copy of the flags
                // only.
                if(listenerFlags != 0) {
                    if(viewModelIsShowingHeadingInt1Int0 != 0) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isEnabledReaderListShimmer
                        viewModelIsEnabledReaderListShimmer = viewModel.getLoading();
                    }
                    // Slot 2 observes getLoading; a null value or a null LiveData is unboxed by
                    // safeUnbox to 0 below.
                    updateLiveDataRegistration(2, viewModelIsEnabledReaderListShimmer);

                // read viewModel.isEnabledReaderListShimmer.getValue()
                viewModelIsEnabledReaderListShimmerGetValue = safeUnbox(viewModelIsEnabledReaderListShimmer != null ? (java.lang.Integer) viewModelIsEnabledReaderListShimmer.getValue() : null);
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showHeading
                        viewModelShowHeading = viewModel.getSaveEnabled();
                    }
                    updateLiveDataRegistration(3, viewModelShowHeading);

                // read viewModel.showHeading.getValue()
                viewModelShowHeadingGetValue = safeUnbox(viewModelShowHeading != null ? (java.lang.Boolean) viewModelShowHeading.getValue() : null);
            }
        }
        if ((0x34L & dirtyFlags) != 0) {
            // The same loading number is sent to the placeholder's root and to scroll view 3
            // through two different adapters.
            app.binding.adapters.ViewBindingAdapters.setVisibilityVisibleIfPositive(this.mboundView81.getRoot(), viewModelIsEnabledReaderListShimmerGetValue);
            app.binding.adapters.ViewBindingAdapters.setVisibilityGoneIfPositive(this.mboundView3, viewModelIsEnabledReaderListShimmerGetValue);
        }
        if ((0x30L & dirtyFlags) != 0) {
            this.mboundView2.setOnClickListener(viewModelOnSubmitClickedAndroidViewViewOnClickListener);
            this.mboundView6.setOnClickListener(viewModelOnNextClickedAndroidViewViewOnClickListener);
            this.mboundView7.setOnClickListener(viewModelOnSelectionConfirmedAndroidViewViewOnClickListener);
            // View.setAlpha needs API 11; the int 1 or 0 widens to a float, making row 5 fully
            // opaque or fully transparent.
            if (getBuildSdkInt() >= 11) {
                this.mboundView5.setAlpha(viewModelIsShowingHeadingInt1Int0);
            }
        }
        if ((0x20L & dirtyFlags) != 0) {
            // Runs only when bit 0x20 is set, which only invalidateAll and the initial -1 do.
            app.binding.adapters.ViewBindingAdapters.setFlexLayout(this.mboundView4, true);
        }
        if ((0x31L & dirtyFlags) != 0) {
            // Both the list and the model may be null here, for example before the model is set or
            // before the LiveData holds a value.
            app.binding.adapters.ViewBindingAdapters.setPreferenceCategoriesAdapter(this.mboundView4, viewModelSelectedCategoriesShimmerGetValue, viewModel);
        }
        if ((0x38L & dirtyFlags) != 0) {
            app.binding.adapters.ViewBindingAdapters.setVisibilityFromBool(this.mboundView5, viewModelShowHeadingGetValue);
        }
        if ((0x32L & dirtyFlags) != 0) {
            // Passes the raw Boolean, which can be null, unlike the unboxed values used above.
            app.binding.adapters.ViewBindingAdapters.setEnabledOrDisabled(this.mboundView7, viewModelHasAnySelectedCategoriesGetValue);
        }
        // The included binding's pending work runs last, after this binding's own views are set.
        executeBindingsOn(mboundView81);
    }

    /**
     * Attached to image 7, and clicks go to the model's onNextClicked. onClick reads value without
     * a null check, but the listener is attached only after setValue has received a non-null
     * model.
     */
    public static class HeaderClickListener implements android.view.View.OnClickListener{
        private rewards.RewardsPreferencesViewModel value;
        /**
         * Returning null for a null model lets the result go straight to setOnClickListener, which
         * then removes the listener.
         */
        public HeaderClickListener setValue(rewards.RewardsPreferencesViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onNextClicked(arg0);
        }
    }
    /**
     * Attached to text view 2; clicks go to the model's onBackClicked.
     */
    public static class ActionClickListener implements android.view.View.OnClickListener{
        private rewards.RewardsPreferencesViewModel value;
        public ActionClickListener setValue(rewards.RewardsPreferencesViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onBackClicked(arg0);
        }
    }
    /**
     * Attached to image 6; clicks go to onNextClicked, the same method the listener on image 7
     * calls.
     */
    public static class InfoClickListener implements android.view.View.OnClickListener{
        private rewards.RewardsPreferencesViewModel value;
        public InfoClickListener setValue(rewards.RewardsPreferencesViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onNextClicked(arg0);
        }
    }
}
