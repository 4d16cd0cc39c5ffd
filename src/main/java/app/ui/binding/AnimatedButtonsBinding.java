/*
 * Keeps a seven-view layout in step with a HomeViewModel. One LiveData flag chooses which of two
 * scroll containers is shown, and three click listeners forward taps to the view model.
 * setViewModel, invalidateAll and the LiveData change callback record changes as bits in
 * mDirtyFlags, and each of these asks for a rebind. executeBindings then reads and clears the bits
 * in one synchronized step and writes only the views whose inputs are marked. The listener objects
 * are created once, cached in fields and pointed again at the current view model on each rebind
 * that needs them.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.binding.adapters.ViewBindingAdapters;
import app.viewmodel3.HomeViewModel;

public class AnimatedButtonsBinding extends ButtonsBindingBase {

    /**
     * There are no include tags and no id-only views, so both tables stay null and mapBindings
     * collects only the seven bound views, at indexes 0 to 6.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Cached listener that executeBindings creates on first need and then only re-binds; it is
     * installed on mboundView2 and calls onBackClicked.
     */
    @Nullable
    private OnPauseClickListener mViewModelBackClickedAndroidViewViewOnClickListener;
    /**
     * Cached listener calling onSettingsClicked; the same instance is installed on both
     * mboundView3 and mboundView5.
     */
    @Nullable
    private OnPlayClickListener mViewModelSettingsClickedAndroidViewViewOnClickListener;
    /**
     * Cached listener calling onHelpClicked, installed on the image view mboundView6.
     */
    @Nullable
    private OnStopClickListener mViewModelHelpClickedAndroidViewViewOnClickListener;
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final NestedScrollView mboundView1;
    @NonNull
    private final Button mboundView2;
    @NonNull
    private final Button mboundView3;
    @NonNull
    private final NestedScrollView mboundView4;
    @NonNull
    private final Button mboundView5;
    @NonNull
    private final ImageView mboundView6;
    // bit 0: observed live data, bit 1: view model, bit 2: invalidate all
    private long mDirtyFlags = -1L;

    public AnimatedButtonsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private AnimatedButtonsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed-field slot, slot 0, which executeBindings fills with the
        // location-allowed LiveData.
        super(bindingComponent, root, 1);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (NestedScrollView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (Button) bindings[2];
        // Views 2, 3 and 5 get fixed string tags, while every other bound view has its tag set to
        // null.
        this.mboundView2.setTag("anim");
        this.mboundView3 = (Button) bindings[3];
        this.mboundView3.setTag("anim");
        this.mboundView4 = (NestedScrollView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (Button) bindings[5];
        this.mboundView5.setTag("locationAllowedAnim");
        this.mboundView6 = (ImageView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // This replaces the -1 start value of mDirtyFlags with 4, bit 2 alone. Masks 7 and 6 both
        // include bit 2, so the first pass sets visibility and every listener.
        invalidateAll();
    }

    /**
     * Only fieldId 0 counts as a change, and it sets bit 0. Mask 6 excludes bit 0, so the next
     * pass re-reads the visibility value but leaves the listeners alone.
     */
    private boolean onChangeViewModelLocationAllowed(MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only slot this binding registers, so any other slot is reported as not
        // handled.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeViewModelLocationAllowed((MutableLiveData) object, fieldId);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 12 is accepted. Other ids return false and change nothing, while a
        // value for id 12 that is not a HomeViewModel fails the cast.
        if (12 != variableId) {
            return false;
        }
        setViewModel((HomeViewModel) variable);
        return true;
    }

    /**
     * Stores the view model in the base-class field, marks bit 1 under the lock, notifies property
     * 12 and requests a rebind. A null view model is accepted and leads to the default values
     * below.
     */
    public void setViewModel(@Nullable HomeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and resetting inside the lock means a change that arrives while views are being
        // written sets bits for another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        HomeViewModel viewModel = this.mViewModel;
        boolean viewModelLocationAllowed = false;
        boolean viewModelLocationNotAllowed = false;
        OnPauseClickListener androidViewViewOnClickListener = null;
        OnStopClickListener androidViewViewOnClickListener2 = null;
        OnPlayClickListener androidViewViewOnClickListener3 = null;
        // Mask 7 is bits 0, 1 and 2, so the LiveData is re-read after a value change, a new view
        // model or a full invalidate.
        if ((dirtyFlags & 7) != 0) {
            LiveData<Boolean> locationAllowedLive = viewModel != null ? viewModel.getLocationAllowed() : null;
            // Registering slot 0 again on every pass moves the observation to the current view
            // model's LiveData. With a null view model, null is passed and the slot is left
            // unobserved.
            updateLiveDataRegistration(0, locationAllowedLive);
            viewModelLocationAllowed = ViewDataBinding.safeUnbox(locationAllowedLive != null ? locationAllowedLive.getValue() : null);
            // safeUnbox maps a null LiveData or null value to false, so by default mboundView1 is
            // given true and mboundView4 false.
            viewModelLocationNotAllowed = ViewDataBinding.safeUnbox(!viewModelLocationAllowed);
            // Mask 6 is bits 1 and 2 only. With a null view model the three locals stay null, so
            // the listeners are cleared below.
            if ((dirtyFlags & 6) != 0 && viewModel != null) {
                if (this.mViewModelBackClickedAndroidViewViewOnClickListener == null) {
                    this.mViewModelBackClickedAndroidViewViewOnClickListener = new OnPauseClickListener();
                }
                androidViewViewOnClickListener = this.mViewModelBackClickedAndroidViewViewOnClickListener.bind(viewModel);
                if (this.mViewModelHelpClickedAndroidViewViewOnClickListener == null) {
                    this.mViewModelHelpClickedAndroidViewViewOnClickListener = new OnStopClickListener();
                }
                androidViewViewOnClickListener2 = this.mViewModelHelpClickedAndroidViewViewOnClickListener.bind(viewModel);
                if (this.mViewModelSettingsClickedAndroidViewViewOnClickListener == null) {
                    this.mViewModelSettingsClickedAndroidViewViewOnClickListener = new OnPlayClickListener();
                }
                androidViewViewOnClickListener3 = this.mViewModelSettingsClickedAndroidViewViewOnClickListener.bind(viewModel);
            }
        }
        if ((dirtyFlags & 7) != 0) {
            ViewBindingAdapters.setVisible(this.mboundView1, viewModelLocationNotAllowed);
            ViewBindingAdapters.setVisible(this.mboundView4, viewModelLocationAllowed);
        }
        if ((dirtyFlags & 6) != 0) {
            // This runs only for a new view model or a full invalidate, never after a LiveData
            // change alone.
            this.mboundView2.setOnClickListener(androidViewViewOnClickListener);
            this.mboundView3.setOnClickListener(androidViewViewOnClickListener3);
            this.mboundView5.setOnClickListener(androidViewViewOnClickListener3);
            this.mboundView6.setOnClickListener(androidViewViewOnClickListener2);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true right after construction, because invalidateAll leaves bit 2 set until
        // executeBindings runs.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flags are overwritten rather than OR-ed. Bit 2 alone is enough, because both
            // masks tested in executeBindings contain it.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    /**
     * bind stores its argument even when it is null, but then returns null. A null view model
     * therefore leaves the view with no listener rather than one that would call into null.
     */
    public static class OnPauseClickListener implements View.OnClickListener {
        private HomeViewModel value;

        public OnPauseClickListener bind(HomeViewModel value2) {
            this.value = value2;
            if (value2 == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(View arg0) {
            // value is read at tap time, so after a later bind the same instance forwards to the
            // new view model.
            this.value.onBackClicked(arg0);
        }
    }

    /**
     * Same pattern as OnPauseClickListener, forwarding taps to onSettingsClicked.
     */
    public static class OnPlayClickListener implements View.OnClickListener {
        private HomeViewModel value;

        public OnPlayClickListener bind(HomeViewModel value2) {
            this.value = value2;
            if (value2 == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onSettingsClicked(arg0);
        }
    }

    /**
     * Same pattern, forwarding taps to onHelpClicked.
     */
    public static class OnStopClickListener implements View.OnClickListener {
        private HomeViewModel value;

        public OnStopClickListener bind(HomeViewModel value2) {
            this.value = value2;
            if (value2 == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onHelpClicked(arg0);
        }
    }
}
