/*
 * Connects an ESimInstallationViewModel to an action panel layout. Ten LiveData values on the view
 * model drive the text, icon, visibility, enabled state and click handling of two buttons, an
 * image, three text views and two progress bars. Each LiveData change, a new view model or a full
 * invalidation sets a bit in mDirtyFlags and requests a rebind. executeBindings later takes and
 * clears those bits and updates only the views whose inputs changed. Bits 0x1 through 0x200 belong
 * to LiveData slots 0 through 9, 0x400 to the view model and 0x800 to invalidateAll, so every mask
 * that contains 0xc00 also runs on a new model or a full refresh.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.adapters.ViewBindingAdapters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.esim.install.ESimInstallationViewModel;
import app.resources2.ResourceIds;

public class ActionPanelBinding2 extends ButtonsBinding  {

    /**
     * No included layouts, so mapBindings fills the bindings array from this layout alone.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Views located by resource id rather than by tag, each mapped to its slot in the bindings
     * array; slots 9 to 12 are filled this way.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.installContentLayout, 9);
        sViewsWithIds.put(ResourceIds.installActionLayout, 10);
        sViewsWithIds.put(ResourceIds.installButtonLayout, 11);
        sViewsWithIds.put(ResourceIds.installFrameLayout, 12);
    }

    // views
    private final ConstraintLayout root;

    /**
     * Driven by retryCount and taken from slot 1 of the bindings array.
     */
    private final ProgressBar progressBar;

    /**
     * Driven by progress and taken from slot 8.
     */
    private final ProgressBar progressBar2;
    // variables
    private SecondaryClickListener secondaryListener;
    /**
     * Both listener objects are created on first bind and then reused, with setValue pointing them
     * at the current view model.
     */
    private PrimaryClickListener primaryListener;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x800,
     * which also selects every update block.
     */
    private long mDirtyFlags = -1L;

    /**
     * Maps the 13-slot view array from root and hands it to the private constructor.
     */
    public ActionPanelBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, includes, sViewsWithIds));
    }
    private ActionPanelBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 10 gives one observed slot per LiveData property, indexes 0 to 9, the
        // same indexes used by onFieldChange and updateLiveDataRegistration.
        super(bindingComponent, root, 10
            , (Button) bindings[7]
            , (Button) bindings[6]
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[11]
            , (FrameLayout) bindings[12]
            , (ConstraintLayout) bindings[9]
            , (ConstraintLayout) bindings[10]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            );
        // Clears the tags that were used to locate each view; the layouts found by id in slots 9
        // to 12 are not touched here.
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.imageView.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.progressBar = (ProgressBar) bindings[1];
        this.progressBar.setTag(null);
        this.progressBar2 = (ProgressBar) bindings[8];
        this.progressBar2.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.footerView.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x800 alone is enough: every update mask in
                // executeBindings includes it.
                mDirtyFlags = 0x800L;
        }
        // Defers the work: executeBindings runs later, not inside this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including bits set after the last executeBindings
            // took its snapshot.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 12 is the id of the viewModel variable; any other id returns false, so the caller knows
        // nothing was set.
        if (12 == variableId) {
            setViewModel((ESimInstallationViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ESimInstallationViewModel ViewModel) {
        // Stored before the dirty bit is set, so the following rebind reads the new model. A null
        // model is allowed and results in default values and no click listeners.
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x400 selects every block whose mask contains 0xc00, so all ten LiveData sources are
            // re-read and re-registered from the new model.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration, and each slot sets only
        // its own bit: for example, slot 6 (progress) sets 0x40. An unknown slot returns false and
        // causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRetryCount((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1 :
                return onChangeViewModelIsLoading((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 2 :
                return onChangeViewModelTitle((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 3 :
                return onChangeViewModelMessage((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 4 :
                return onChangeViewModelSecondaryButtonText((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 5 :
                return onChangeViewModelIsManualInstallEnabled((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 6 :
                return onChangeViewModelProgress((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 7 :
                return onChangeViewModelShowInstallButton((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 8 :
                return onChangeViewModelIcon((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 9 :
                return onChangeViewModelButtonText((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelRetryCount(androidx.lifecycle.MutableLiveData ViewModelRetryCount, int fieldId) {
        // Only fieldId 0 is treated as a change of this LiveData. Returning true makes the base
        // class request a rebind; any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(androidx.lifecycle.MutableLiveData ViewModelIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.lifecycle.MutableLiveData ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMessage(androidx.lifecycle.MutableLiveData ViewModelMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSecondaryButtonText(androidx.lifecycle.MutableLiveData ViewModelSecondaryButtonText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsManualInstallEnabled(androidx.lifecycle.MutableLiveData ViewModelIsManualInstallEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProgress(androidx.lifecycle.MutableLiveData ViewModelProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowInstallButton(androidx.lifecycle.MutableLiveData ViewModelShowInstallButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIcon(androidx.lifecycle.MutableLiveData ViewModelIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x200, the bit that the buttonText mask 0xe00 tests.
     */
    private boolean onChangeViewModelButtonText(androidx.lifecycle.MutableLiveData ViewModelButtonText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the dirty bits under the lock. A change that arrives during this pass
        // sets fresh bits and is handled by the next pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so the whole pass uses one view model even if setViewModel runs
        // meanwhile.
        ESimInstallationViewModel viewModel = this.viewModel;
        // These defaults reach the views when the view model or a LiveData is null: 0, false or
        // null.
        int viewModelRetryCountValue = 0;
        boolean viewModelIsLoadingValue = false;
        java.lang.String viewModelTitleGetValue = null;
        java.lang.String viewModelMessageText = null;
        java.lang.String viewModelSecondaryButtonTextGetValue = null;
        boolean viewModelIsManualInstallEnabledValue = false;
        SecondaryClickListener secondaryClickListener = null;
        PrimaryClickListener primaryClickListener = null;
        int viewModelProgressValue = 0;
        boolean viewModelShowInstallButtonValue = false;
        Drawable viewModelIconGetValue = null;
        java.lang.String viewModelButtonTextGetValue = null;

        // 0xfff covers every bit. With no bits set, nothing is read and every write below is
        // skipped as well.
        if ((dirtyFlags & 0xfffL) != 0) {
            // Example: retryCount posts and slot 0 sets 0x1. Since 0x1 & 0xc01 is nonzero, only
            // this block and the matching write below run; 0x1 & 0xc02 is zero, so isLoading is
            // left alone.
            if ((dirtyFlags & 0xc01L) != 0) {
                    androidx.lifecycle.LiveData viewModelRetryCount = null;
                    if (viewModel != null) {
                        // read viewModel.retryCount
                        viewModelRetryCount = viewModel.getRetryCount();
                    }
                    // Re-registers slot 0 on the current LiveData. Passing null, when there is no
                    // view model, stops observing the previous one.
                    updateLiveDataRegistration(0, viewModelRetryCount);
                    // read safeUnbox(viewModel.retryCount.getValue())
                    viewModelRetryCountValue = ViewDataBinding.safeUnbox(viewModelRetryCount != null ? (java.lang.Integer) viewModelRetryCount.getValue() : null);
            }
            if ((dirtyFlags & 0xc02L) != 0) {
                    androidx.lifecycle.LiveData viewModelIsLoading = null;
                    if (viewModel != null) {
                        // read viewModel.isLoading
                        viewModelIsLoading = viewModel.getIsLoading();
                    }
                    updateLiveDataRegistration(1, viewModelIsLoading);
                    // read safeUnbox(viewModel.isLoading.getValue())
                    viewModelIsLoadingValue = ViewDataBinding.safeUnbox(viewModelIsLoading != null ? (java.lang.Boolean) viewModelIsLoading.getValue() : null);
            }
            if ((dirtyFlags & 0xc04L) != 0) {
                    androidx.lifecycle.LiveData viewModelTitle = null;
                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
                    updateLiveDataRegistration(2, viewModelTitle);
                    // The title stays null when the LiveData is null, and the text view is then
                    // cleared.
                    if (viewModelTitle != null) {
                        // read viewModel.title.getValue()
                        viewModelTitleGetValue = (java.lang.String) viewModelTitle.getValue();
                    }
            }
            if ((dirtyFlags & 0xc08L) != 0) {
                    androidx.lifecycle.LiveData viewModelMessage = null;
                    if (viewModel != null) {
                        // read viewModel.message
                        viewModelMessage = viewModel.getMessage();
                    }
                    updateLiveDataRegistration(3, viewModelMessage);
                    if (viewModelMessage != null) {
                        // read viewModel.message.getValue()
                        viewModelMessageText = (java.lang.String) viewModelMessage.getValue();
                    }
            }
            if ((dirtyFlags & 0xc10L) != 0) {
                    androidx.lifecycle.LiveData viewModelSecondaryButtonText = null;
                    if (viewModel != null) {
                        // read viewModel.secondaryButtonText
                        viewModelSecondaryButtonText = viewModel.getSecondaryButtonText();
                    }
                    updateLiveDataRegistration(4, viewModelSecondaryButtonText);
                    if (viewModelSecondaryButtonText != null) {
                        // read viewModel.secondaryButtonText.getValue()
                        viewModelSecondaryButtonTextGetValue = (java.lang.String) viewModelSecondaryButtonText.getValue();
                    }
            }
            if ((dirtyFlags & 0xc20L) != 0) {
                    androidx.lifecycle.LiveData viewModelIsManualInstallEnabled = null;
                    if (viewModel != null) {
                        // read viewModel.isManualInstallEnabled
                        viewModelIsManualInstallEnabled = viewModel.getIsManualInstallEnabled();
                    }
                    updateLiveDataRegistration(5, viewModelIsManualInstallEnabled);
                    // read safeUnbox(viewModel.isManualInstallEnabled.getValue())
                    viewModelIsManualInstallEnabledValue = ViewDataBinding.safeUnbox(viewModelIsManualInstallEnabled != null ? (java.lang.Boolean) viewModelIsManualInstallEnabled.getValue() : null);
            }
            // Listeners are prepared only for a non-null model. Otherwise both locals stay null
            // and the click handlers below are removed.
            if ((dirtyFlags & 0xc00L) != 0 && viewModel != null) {
                    if (secondaryListener == null) {
                        secondaryListener = new SecondaryClickListener();
                    }
                    // For a non-null model, setValue returns the listener itself, so the same
                    // instance is reused across rebinds.
                    secondaryClickListener = secondaryListener.setValue(viewModel);

                    if (primaryListener == null) {
                        primaryListener = new PrimaryClickListener();
                    }
                    primaryClickListener = primaryListener.setValue(viewModel);
            }
            if ((dirtyFlags & 0xc40L) != 0) {
                    androidx.lifecycle.LiveData viewModelProgress = null;
                    if (viewModel != null) {
                        // read viewModel.progress
                        viewModelProgress = viewModel.getProgress();
                    }
                    // The progress value feeds both buttons' visibility and progressBar2 in the
                    // writes below.
                    updateLiveDataRegistration(6, viewModelProgress);
                    // read safeUnbox(viewModel.progress.getValue())
                    viewModelProgressValue = ViewDataBinding.safeUnbox(viewModelProgress != null ? (java.lang.Integer) viewModelProgress.getValue() : null);
            }
            if ((dirtyFlags & 0xc80L) != 0) {
                    androidx.lifecycle.LiveData viewModelShowInstallButton = null;
                    if (viewModel != null) {
                        // read viewModel.showInstallButton
                        viewModelShowInstallButton = viewModel.getShowInstallButton();
                    }
                    updateLiveDataRegistration(7, viewModelShowInstallButton);
                    // read safeUnbox(viewModel.showInstallButton.getValue())
                    viewModelShowInstallButtonValue = ViewDataBinding.safeUnbox(viewModelShowInstallButton != null ? (java.lang.Boolean) viewModelShowInstallButton.getValue() : null);
            }
            // 0xd00 is the icon bit 0x100 plus the view-model and full-refresh bits.
            if ((dirtyFlags & 0xd00L) != 0) {
                    androidx.lifecycle.LiveData viewModelIcon = null;
                    if (viewModel != null) {
                        // read viewModel.icon
                        viewModelIcon = viewModel.getIcon();
                    }
                    updateLiveDataRegistration(8, viewModelIcon);
                    if (viewModelIcon != null) {
                        // read viewModel.icon.getValue()
                        viewModelIconGetValue = (Drawable) viewModelIcon.getValue();
                    }
            }
            // 0xe00 is the buttonText bit 0x200 plus 0xc00.
            if ((dirtyFlags & 0xe00L) != 0) {
                    androidx.lifecycle.LiveData viewModelButtonText = null;
                    if (viewModel != null) {
                        // read viewModel.buttonText
                        viewModelButtonText = viewModel.getButtonText();
                    }
                    updateLiveDataRegistration(9, viewModelButtonText);
                    if (viewModelButtonText != null) {
                        // read viewModel.buttonText.getValue()
                        viewModelButtonTextGetValue = (java.lang.String) viewModelButtonText.getValue();
                    }
            }
        }
        // All writes come after all reads. Each write is guarded by the same mask as its read, so
        // a view is touched only when its input may have changed.
        if ((dirtyFlags & 0xc10L) != 0) {
            TextViewBindingAdapter.setText(this.primaryButton, viewModelSecondaryButtonTextGetValue);
        }
        if ((dirtyFlags & 0xc40L) != 0) {
            // Example: progress 30 is positive, so both buttons get 30 through the
            // gone-if-positive adapter and progressBar2 gets 30 through the visible-if-positive
            // adapter. Progress 0, or a null value unboxed to 0, passes 0 to all three.
            ViewBindingAdapters.setVisibilityGoneIfPositive(this.primaryButton, viewModelProgressValue);
            ViewBindingAdapters.setVisibilityGoneIfPositive(this.secondaryButton, viewModelProgressValue);
            ViewBindingAdapters.setVisibilityVisibleIfPositive(this.progressBar2, viewModelProgressValue);
        }
        if ((dirtyFlags & 0xc00L) != 0) {
            // A null listener, which comes from a null view model, is passed on unchanged.
            ViewBindingAdapters.setSafeClick(this.primaryButton, primaryClickListener);
            ViewBindingAdapters.setSafeClick(this.secondaryButton, secondaryClickListener);
        }
        if ((dirtyFlags & 0xc20L) != 0) {
            // isManualInstallEnabled controls only the primary button's visibility; its text and
            // click come from other fields.
            ViewBindingAdapters.setVisibilityFromBool(this.primaryButton, viewModelIsManualInstallEnabledValue);
        }
        if ((dirtyFlags & 0xc80L) != 0) {
            // A null model or a null value unboxes to false, which disables the secondary button.
            this.secondaryButton.setEnabled(viewModelShowInstallButtonValue);
        }
        if ((dirtyFlags & 0xe00L) != 0) {
            TextViewBindingAdapter.setText(this.secondaryButton, viewModelButtonTextGetValue);
        }
        if ((dirtyFlags & 0xd00L) != 0) {
            // A null drawable is passed when the icon LiveData or its value is null.
            ImageViewBindingAdapter.setImageDrawable(this.imageView, viewModelIconGetValue);
        }
        if ((dirtyFlags & 0xc01L) != 0) {
            // The same retryCount value goes to imageView and progressBar through opposite
            // adapters.
            ViewBindingAdapters.setVisibilityGoneIfPositive(this.imageView, viewModelRetryCountValue);
            ViewBindingAdapters.setVisibilityVisibleIfPositive(this.progressBar, viewModelRetryCountValue);
        }
        if ((dirtyFlags & 0xc08L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, viewModelMessageText);
        }
        if ((dirtyFlags & 0xc04L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, viewModelTitleGetValue);
        }
        if ((dirtyFlags & 0xc02L) != 0) {
            // footerView's visibility follows isLoading, and a null value unboxes to false.
            ViewBindingAdapters.setVisibilityFromBool(this.footerView, viewModelIsLoadingValue);
        }
    }
    // Listener Stub Implementations
    public static class SecondaryClickListener implements View.OnClickListener{
        /**
         * The view model that clicks are forwarded to; replaced on each setValue.
         */
        private ESimInstallationViewModel value;
        public SecondaryClickListener setValue(ESimInstallationViewModel value) {
            this.value = value;
            // Returning null for a null model lets the caller clear the click handler instead of
            // attaching a listener with nothing to call.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Forwards the click to onPrimaryActionClick. executeBindings calls setValue only with
            // a non-null model, so value is set whenever this runs.
            this.value.onPrimaryActionClick(arg0); 
        }
}
    public static class PrimaryClickListener implements View.OnClickListener{
        /**
         * Same reuse pattern as the other listener, holding the current view model.
         */
        private ESimInstallationViewModel value;
        public PrimaryClickListener setValue(ESimInstallationViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Forwards the click to onManualInstallClick. This listener is the one attached to the
            // primary button.
            this.value.onManualInstallClick(arg0); 
        }
}
}
