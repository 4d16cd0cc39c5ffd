/*
 * Binds a list option row to a CategoryTabViewModel. The view model setter and the three LiveData
 * callbacks only mark dirty bits and request a rebind, and executeBindings later turns those bits
 * into reads and view writes. Observer slots 0, 1 and 2 are registered in executeBindings with
 * filterMode, name and selected, and changes come back through onFieldChange. Row clicks go to a
 * reusable listener that forwards to the view model's onClick.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.adapters.ViewBindingAdapters;
import app.rewards.CategoryTabViewModel;

/**
 * Binds an option row. Click follows the view model. selected drives the selected state, name
 * drives the text and filterMode drives icon, divider and text visibility. Dirty bits are 0x1
 * filterMode, 0x2 name, 0x4 selected, 0x8 view model and 0x10 invalidation.
 */
public class OptionRowBinding extends ItemCategoryBinding  {

    /**
     * No included layouts or id-only views, so mapBindings fills the four slots from binding tags
     * alone.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final LinearLayout rootLayout;
    private final ImageView optionIcon;
    private final View optionItemDivider;
    private final TextView optionText;
    private OptionRowBinding.OptionClickListener optionClickListener;
    /**
     * Starts as all ones so the binding counts as pending until the constructor's invalidateAll
     * sets it to 0x10.
     */
    private long mDirtyFlags = -1L;

    public OptionRowBinding(DataBindingComponent bindingComponent, View root) {
        // The four slots are 0 root layout, 1 icon, 2 divider and 3 text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private OptionRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 3 reserves observer slots 0 to 2 for the three LiveData fields.
        super(bindingComponent, root, 3
            );
        // initialize components
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.optionIcon = (ImageView) bindings[1];
        this.optionIcon.setTag(null);
        this.optionItemDivider = (View) bindings[2];
        this.optionItemDivider.setTag(null);
        this.optionText = (TextView) bindings[3];
        this.optionText.setTag(null);
        setRootTag(root);
        // Bit 0x10 is inside every mask in executeBindings, so the first pass fills every view.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites the flags with 0x10 alone, which is enough because every update mask
            // includes it.
            this.mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Only variable id 12 is handled; other ids return false and change nothing.
        boolean variableSet = true;
        if (12 == variableId) {
            setViewModel((CategoryTabViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(CategoryTabViewModel ViewModel) {
        // Bit 0x8 is in every mask, so a new view model re-reads and re-registers all three
        // LiveData fields and rebinds the click listener.
        this.viewModel = ViewModel;
        synchronized(this) {
            // set dirty flag
            this.mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(
        int localFieldId,
        Object object,
        int fieldId
    )  {
        // Slot numbers come from updateLiveDataRegistration in executeBindings; a true return
        // tells the base class to schedule a rebind.
        switch (localFieldId) {
            case 0: {
                // Slot 0 is registered with filterMode, so bit 0x1 updates the visibility.
                return onEnabledChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
            }
            // Slot 1 holds name, so bit 0x2 refreshes only the row text.
            case 1: {
                return onSubtitleChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
            }
            case 2: {
                // Slot 2 holds selected, and bit 0x4 updates the selected state.
                return onTextChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
            }
        }
        return false;
    }

    private boolean onEnabledChanged(androidx.lifecycle.MutableLiveData Enabled, int fieldId)  {
        // Only field id 0 counts as a change; other ids return false and set nothing.
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onSubtitleChanged(androidx.lifecycle.MutableLiveData Subtitle, int fieldId)  {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onTextChanged(androidx.lifecycle.MutableLiveData Text, int fieldId)  {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings()  {
        long dirtyFlags = 0;
        // Flags are read and cleared under one lock, so a change arriving during the update sets
        // new bits for the next pass.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        java.lang.String LiveDataViewModelText = null;
        java.lang.Boolean LiveDataViewModelEnabled = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxLiveDataViewModelSubtitle = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxLiveDataViewModelEnabled = false;
        java.lang.Boolean LiveDataViewModelSubtitle = null;
        OptionRowBinding.OptionClickListener androidViewViewOnClickListener = null;
        CategoryTabViewModel viewModel = this.viewModel;
        LiveData<String> LiveDataViewModelText_1 = null;
        LiveData<Boolean> LiveDataViewModelEnabled_1 = null;
        LiveData<Boolean> LiveDataViewModelSubtitle_1 = null;

        // 0x1f covers every bit; with none set nothing is read or written.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x18 means the view model changed or everything was invalidated. A null view model
            // leaves the listener local null, which clears the row's click handler.
            if ((dirtyFlags & 0x18L) != 0) {

                    if (viewModel != null) {
                        if (optionClickListener == null) {
                            optionClickListener = new OptionRowBinding.OptionClickListener();
                        }
                        androidViewViewOnClickListener = optionClickListener.bind(viewModel);
                    }
            }


            // 0x19 adds filterMode's bit 0x1. Registering even a null LiveData drops any observer
            // left from an earlier view model.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.filterMode
                        LiveDataViewModelSubtitle_1 = viewModel.isFilterMode();
                    }
                updateLiveDataRegistration(0, LiveDataViewModelSubtitle_1);


                    if (LiveDataViewModelSubtitle_1 != null) {
                        // read viewModel.filterMode.getValue()
                        LiveDataViewModelSubtitle = LiveDataViewModelSubtitle_1.getValue();
                    }


                // A null filterMode becomes false, so an unset value gives false to all three
                // visibility adapters.
                androidxDatabindingViewDataBindingSafeUnboxLiveDataViewModelSubtitle = androidx.databinding.ViewDataBinding.safeUnbox(LiveDataViewModelSubtitle);
            }


            // 0x1a adds name's bit 0x2; a null name LiveData or value passes null text to the row.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.name
                        LiveDataViewModelText_1 = viewModel.getName();
                    }
                updateLiveDataRegistration(1, LiveDataViewModelText_1);


                    if (LiveDataViewModelText_1 != null) {
                        // read viewModel.name.getValue()
                        LiveDataViewModelText = LiveDataViewModelText_1.getValue();
                    }
            }


            // 0x1c adds selected's bit 0x4; registering it in slot 2 is what routes its changes to
            // onTextChanged.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.selected
                        LiveDataViewModelEnabled_1 = viewModel.isSelected();
                    }
                updateLiveDataRegistration(2, LiveDataViewModelEnabled_1);


                    if (LiveDataViewModelEnabled_1 != null) {
                        // read viewModel.selected.getValue()
                        LiveDataViewModelEnabled = LiveDataViewModelEnabled_1.getValue();
                    }


                // A null selected value becomes false before the selected state sees it.
                androidxDatabindingViewDataBindingSafeUnboxLiveDataViewModelEnabled = androidx.databinding.ViewDataBinding.safeUnbox(LiveDataViewModelEnabled);
            }
        }
        // Each view write repeats the mask of its read block, so a change in one LiveData touches
        // only its own views. For example, selected changing sets 0x4, which matches 0x1c but not
        // 0x19 or 0x1a.
        if ((dirtyFlags & 0x18L) != 0) {

            this.rootLayout.setOnClickListener(androidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The same unboxed filterMode flag is passed to the icon, divider and text adapters
            // within one block, so the three update together.
            ViewBindingAdapters.setImageVisibility(this.optionIcon, androidxDatabindingViewDataBindingSafeUnboxLiveDataViewModelSubtitle);
            ViewBindingAdapters.setVisibilityFromBool(this.optionItemDivider, androidxDatabindingViewDataBindingSafeUnboxLiveDataViewModelSubtitle);
            ViewBindingAdapters.setVisibilityGoneIf(this.optionText, androidxDatabindingViewDataBindingSafeUnboxLiveDataViewModelSubtitle);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            TextViewBindingAdapter.setText(this.optionText, LiveDataViewModelText);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // optionText gets both name text and selected state under separate masks, so either
            // can change without rewriting the other.
            ViewBindingAdapters.setSelectedState(this.optionText, androidxDatabindingViewDataBindingSafeUnboxLiveDataViewModelEnabled);
        }
    }
    // Listener Stub Implementations
    public static class OptionClickListener implements android.view.View.OnClickListener{
        private CategoryTabViewModel value;
        /**
         * Stores the view model and returns null when it is null, so a missing view model leaves
         * no click listener installed.
         */
        public OptionRowBinding.OptionClickListener bind(CategoryTabViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // executeBindings calls bind only with a non-null view model, so value is set whenever
            // this listener is on a view.
            this.value.onClick(view);
        }
    }
}
