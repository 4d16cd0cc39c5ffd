/*
 * Binds a quick link card to a NewToHotlinkQuickLinkItemViewModel: setViewModel and two LiveData
 * callbacks set dirty bits, and executeBindings turns them into reads and view writes. Slot 0
 * holds title and slot 1 the LiveData from getSubTitle, marking bits 0x1 and 0x2. Bit 0x4 marks a
 * new view model and 0x8 a full invalidation. The quick link item is not observed; it drives the
 * icon and is refreshed only with the view model. Card clicks forward to the view model's onClick.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.adapters.ViewBindingAdapters;
import hotlink.quicklink.NewToHotlinkQuickLinkItemViewModel;
import my.com.selmezo.hotlink.model.NewToHotlinkQuickLinkItem;

public class QuickLinkCardBinding extends NewToHotlinkQuickLinkItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final CardView cardView;
    private QuickLinkCardBinding.QuickLinkClickListener quickLinkClickListener;
    private long mDirtyFlags = -1L;

    public QuickLinkCardBinding(DataBindingComponent bindingComponent, View root) {
        // The four slots are 0 for the card, and 1 to 3 for the icon and two text views passed to
        // the base class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private QuickLinkCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields match observer slots 0 and 1.
        super(bindingComponent, root, 2
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        this.quickLinkIcon.setTag(null);
        // initialize components
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.quickLinkTitle.setTag(null);
        this.quickLinkValidity.setTag(null);
        setRootTag(root);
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
            // 0x8 alone is enough because every mask in executeBindings contains it.
            this.mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 12 is handled; other ids return false.
        if (12 == variableId) {
            setViewModel((NewToHotlinkQuickLinkItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(NewToHotlinkQuickLinkItemViewModel ViewModel) {
        // Bit 0x4 is in every mask, so title, subtitle and item are all re-read and the listener
        // is rebound.
        this.viewModel = ViewModel;
        synchronized(this) {
            // set dirty flag
            this.mDirtyFlags |= 0x4L;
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
        switch (localFieldId) {
            case 0: {
                return onIconChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
            }
            case 1: {
                return onTitleChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
            }
        }
        return false;
    }

    private boolean onIconChanged(androidx.lifecycle.MutableLiveData Icon, int fieldId)  {
        // Slot 0 is title; bit 0x1 refreshes only the title text. Field ids other than 0 are
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onTitleChanged(androidx.lifecycle.MutableLiveData Title, int fieldId)  {
        // Slot 1 is the getSubTitle LiveData; bit 0x2 refreshes only quickLinkValidity.
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings()  {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so changes during this pass schedule another one.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        java.lang.String LiveDataViewModelTitle = null;
        NewToHotlinkQuickLinkItemViewModel viewModel = this.viewModel;
        LiveData<String> LiveDataViewModelTitle_1 = null;
        NewToHotlinkQuickLinkItem.QuickLinkItem item = null;
        QuickLinkCardBinding.QuickLinkClickListener androidViewViewOnClickListener = null;
        LiveData<String> LiveDataViewModelIcon = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxLiveDataViewModelIcon = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // item comes from a plain getter, not LiveData, so a change in it shows only after a
            // new view model or invalidateAll sets 0x4 or 0x8.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.quickLinkItem
                        item = viewModel.getQuickLinkItem();
                        if (quickLinkClickListener == null) {
                            quickLinkClickListener = new QuickLinkCardBinding.QuickLinkClickListener();
                        }
                        androidViewViewOnClickListener = quickLinkClickListener.bind(viewModel);
                    }
            }


            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        LiveDataViewModelTitle_1 = viewModel.getTitle();
                    }
                // Registering even a null LiveData unhooks the previous view model's title.
                updateLiveDataRegistration(0, LiveDataViewModelTitle_1);


                    if (LiveDataViewModelTitle_1 != null) {
                        // read viewModel.title.getValue()
                        LiveDataViewModelTitle = LiveDataViewModelTitle_1.getValue();
                    }
            }


            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.icon
                        LiveDataViewModelIcon = viewModel.getSubTitle();
                    }
                // Slot 1 watches the subtitle LiveData; a null LiveData or value leaves the
                // validity text null.
                updateLiveDataRegistration(1, LiveDataViewModelIcon);


                if (LiveDataViewModelIcon != null) {
                    // read viewModel.icon.getValue()
                    androidxDatabindingViewDataBindingSafeUnboxLiveDataViewModelIcon = LiveDataViewModelIcon.getValue();
                }
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // item stays null when the view model is null and is passed on as is.
            ViewBindingAdapters.bindImageOrResource(this.quickLinkIcon, item);
            // A null listener clears the card's click handler.
            this.cardView.setOnClickListener(androidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.quickLinkTitle, LiveDataViewModelTitle);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            TextViewBindingAdapter.setText(this.quickLinkValidity, androidxDatabindingViewDataBindingSafeUnboxLiveDataViewModelIcon);
        }
    }
    // Listener Stub Implementations
    public static class QuickLinkClickListener implements android.view.View.OnClickListener{
        private NewToHotlinkQuickLinkItemViewModel value;
        /**
         * Null in gives null out, so no listener is installed. executeBindings calls it only with
         * a non-null view model, so onClick has one.
         */
        public QuickLinkCardBinding.QuickLinkClickListener bind(NewToHotlinkQuickLinkItemViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onClick(view);
        }
    }
}
