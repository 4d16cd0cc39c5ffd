/*
 * Binds one banner row to a DataLoanItemViewModel through Android data binding: setViewModel and
 * the LiveData callbacks only set bits in mDirtyFlags and request a rebind, and executeBindings
 * later reads those bits to decide which values to fetch and which views to write. Observer slots
 * 0 to 4 hold endIcon, selected, startIcon, validity and dataSize, marking bits 0x1 to 0x10. Bit
 * 0x20 marks a new view model and 0x40 a full invalidation. The root layout gets a click listener
 * and a selectable background, and the two text views get the validity and data size text.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.adapters.ViewBindingAdapters;
import loan.DataLoanItemViewModel;

public class BannerItemBinding extends BaseBannerBinding  {

    /**
     * No included layouts and no id-only views are mapped, so mapBindings fills the three-slot
     * array from the views' binding tags alone.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final RelativeLayout rootLayout;
    private final TextView validityText;
    private BannerItemBinding.BannerClickListener bannerClickListener;
    /**
     * Starts as all ones so the binding counts as pending until the constructor's invalidateAll
     * narrows it to 0x40; every bit below 0x40 belongs to one observer slot or to the view model.
     */
    private long mDirtyFlags = -1L;

    public BannerItemBinding(DataBindingComponent bindingComponent, View root) {
        // The array has three slots: index 0 is the root layout, 1 the size text handed to the
        // base class, and 2 the validity text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private BannerItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 5 reserves observer slots 0 to 4, the ones used by
        // updateLiveDataRegistration in executeBindings.
        super(bindingComponent, root, 5
            , (TextView) bindings[1]
            );
        // initialize components
        this.rootLayout = (RelativeLayout) bindings[0];
        // The tags were only needed by mapBindings to find the views, so they are cleared once the
        // references are held.
        this.rootLayout.setTag(null);
        this.validityText = (TextView) bindings[2];
        this.validityText.setTag(null);
        this.size.setTag(null);
        setRootTag(root);
        // Sets bit 0x40, which is inside every mask in executeBindings, so the first pass fills
        // all views.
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
            // Overwrites rather than ORs the flags: 0x40 alone is enough because every update mask
            // in executeBindings includes it.
            this.mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Only variable id 12 is accepted; any other id returns false and leaves the binding
        // unchanged, and a value of the wrong type fails the cast.
        boolean variableSet = true;
        if (12 == variableId) {
            setViewModel((DataLoanItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(DataLoanItemViewModel ViewModel) {
        // Bit 0x20 is in every mask in executeBindings, so a new view model re-reads all five
        // LiveData fields, re-registers their observers and rebinds the click listener.
        this.viewModel = ViewModel;
        synchronized(this) {
            // set dirty flag
            this.mDirtyFlags |= 0x20L;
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
        // Slot numbers come from the updateLiveDataRegistration calls in executeBindings: 0
        // endIcon, 1 selected, 2 startIcon, 3 validity, 4 dataSize. A true return tells the base
        // class a rebind is needed.
        switch (localFieldId) {
            case 0: {
                return onVisibleChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
            }
            case 1: {
                return onSubtitleChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
            }
            case 2: {
                return onBadgeChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
            }
            case 3: {
                return onTitleChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
            }
            case 4: {
                return onImageChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
            }
        }
        return false;
    }

    private boolean onVisibleChanged(androidx.lifecycle.MutableLiveData Visible, int fieldId)  {
        // Only field id 0 counts as a change; any other id returns false and sets no bit. Slot 0
        // is endIcon, so bit 0x1 refreshes the selectable background.
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onSubtitleChanged(androidx.lifecycle.MutableLiveData Subtitle, int fieldId)  {
        // Slot 1 is selected; bit 0x2 lands in mask 0x67 and refreshes the background.
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onBadgeChanged(androidx.lifecycle.MutableLiveData Badge, int fieldId)  {
        // Slot 2 is startIcon; bit 0x4 is also part of the background mask 0x67.
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onTitleChanged(androidx.lifecycle.MutableLiveData Title, int fieldId)  {
        // Slot 3 is validity; bit 0x8 reaches only mask 0x68, the validity text.
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onImageChanged(androidx.lifecycle.MutableLiveData Image, int fieldId)  {
        // Slot 4 is dataSize; bit 0x10 reaches only mask 0x70, the size text.
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings()  {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change arriving while the views are written sets
        // fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable LiveDataViewModelImage = null;
        android.graphics.drawable.Drawable LiveDataViewModelBadge = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxLiveDataViewModelVisible = false;
        java.lang.Boolean LiveDataViewModelVisible = null;
        java.lang.String LiveDataViewModelSize = null;
        java.lang.String LiveDataViewModelTitle1 = null;
        DataLoanItemViewModel viewModel = this.viewModel;
        LiveData<String> LiveDataViewModelTitle_1 = null;
        BannerItemBinding.BannerClickListener androidViewViewOnClickListener = null;
        LiveData<Drawable> LiveDataViewModelBadge1 = null;
        LiveData<Drawable> LiveDataViewModelImage_1 = null;
        LiveData<Boolean> LiveDataViewModelVisible_1 = null;
        LiveData<String> LiveDataViewModelSize_1 = null;

        // 0x7f is the union of all seven bits; with none set nothing is read and no view is
        // touched.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x67 = 0x40 | 0x20 | 0x4 | 0x2 | 0x1. The background depends on endIcon, selected
            // and startIcon, so a change to any of them re-reads all three. For example, selected
            // changing sets 0x2, which hits this mask but not 0x68 or 0x70, so both texts are left
            // alone.
            if((dirtyFlags & 0x67L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.endIcon
                        LiveDataViewModelImage_1 = viewModel.getEndIcon();
                        // read viewModel.selected
                        LiveDataViewModelVisible_1 = viewModel.getSelected();
                        // read viewModel.startIcon
                        LiveDataViewModelBadge1 = viewModel.getStartIcon();
                    }
                // Registration runs even when the view model is null; passing null drops the
                // observer left on a previous view model's LiveData.
                updateLiveDataRegistration(0, LiveDataViewModelImage_1);
                updateLiveDataRegistration(1, LiveDataViewModelVisible_1);
                updateLiveDataRegistration(2, LiveDataViewModelBadge1);


                    if (LiveDataViewModelImage_1 != null) {
                        // read viewModel.endIcon.getValue()
                        LiveDataViewModelImage = LiveDataViewModelImage_1.getValue();
                    }


                    if (LiveDataViewModelVisible_1 != null) {
                        // read viewModel.selected.getValue()
                        LiveDataViewModelVisible = LiveDataViewModelVisible_1.getValue();
                    }


                    if (LiveDataViewModelBadge1 != null) {
                        // read viewModel.startIcon.getValue()
                        LiveDataViewModelBadge = LiveDataViewModelBadge1.getValue();
                    }


                // A null or unset selected value unboxes to false.
                androidxDatabindingViewDataBindingSafeUnboxLiveDataViewModelVisible = androidx.databinding.ViewDataBinding.safeUnbox(LiveDataViewModelVisible);
            }


            // The listener instance is created once and reused, with bind swapping in the current
            // view model. With a null view model the local stays null and the root's click
            // listener is cleared.
            if ((dirtyFlags & 0x60L) != 0) {

                    if (viewModel != null) {
                        if (bannerClickListener == null) {
                            bannerClickListener = new BannerItemBinding.BannerClickListener();
                        }
                        androidViewViewOnClickListener = bannerClickListener.bind(viewModel);
                    }
            }


            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.validity
                        LiveDataViewModelTitle_1 = viewModel.getValidity();
                    }
                // Registering slot 3 ties validity changes to bit 0x8.
                updateLiveDataRegistration(3, LiveDataViewModelTitle_1);


                    if (LiveDataViewModelTitle_1 != null) {
                        // read viewModel.validity.getValue()
                        LiveDataViewModelTitle1 = LiveDataViewModelTitle_1.getValue();
                    }
            }


            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.dataSize
                        LiveDataViewModelSize_1 = viewModel.getDataSize();
                    }
                // Registering slot 4 ties dataSize changes to bit 0x10.
                updateLiveDataRegistration(4, LiveDataViewModelSize_1);


                    if (LiveDataViewModelSize_1 != null) {
                        // read viewModel.dataSize.getValue()
                        LiveDataViewModelSize = LiveDataViewModelSize_1.getValue();
                    }
            }
        }
        // View writes run after all reads, each guarded by the same mask as its read block, so
        // only views whose inputs changed are written.
        if ((dirtyFlags & 0x60L) != 0) {

            this.rootLayout.setOnClickListener(androidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x67L) != 0) {

            // Receives the unboxed selected flag plus the startIcon and endIcon drawables, either
            // of which is null when the view model or its value is missing.
            ViewBindingAdapters.setSelectableBackground(this.rootLayout, androidxDatabindingViewDataBindingSafeUnboxLiveDataViewModelVisible, LiveDataViewModelBadge, LiveDataViewModelImage);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            TextViewBindingAdapter.setText(this.validityText, LiveDataViewModelTitle1);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // size is the text view the base constructor received from bindings[1].
            TextViewBindingAdapter.setText(this.size, LiveDataViewModelSize);
        }
    }
    // Listener Stub Implementations
    public static class BannerClickListener implements android.view.View.OnClickListener{
        private DataLoanItemViewModel value;
        /**
         * Returns null for a null view model, so the view ends up with no click listener rather
         * than one that would dereference null.
         */
        public BannerItemBinding.BannerClickListener bind(DataLoanItemViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // executeBindings calls bind only with a non-null view model, so value is set whenever
            // this listener is on a view.
            this.value.onItemClicked(view);
        }
    }
}
