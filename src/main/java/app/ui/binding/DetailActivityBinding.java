/*
 * Binds an AlertDialogViewModel to a scroll view holding a title, a message shown as HTML, and a
 * single button. Three LiveData strings (negative, message, title) occupy observation slots 0–2
 * and set bits 0–2. setViewModel sets bit 3 and invalidateAll sets bit 4. executeBindings takes
 * and clears the bits, re-reads only the LiveData whose masks match, and updates the matching
 * views. The button's click listener is rebuilt only when the model changes or a full refresh is
 * requested.
 */
package app.ui.binding;


import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DetailActivityBinding extends BaseItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final ScrollView mScrollView;
    @NonNull
    private final TextView mTitleView;
    @NonNull
    private final TextView mSubtitleView;
    @NonNull
    private final Button mActionButton;
    // listeners
    private DetailActivityBinding.ViewModelClickListener mClickListener;

    public DetailActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the scroll view root in slot 0, then the title, subtitle and button in slots
        // 1–3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DetailActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed LiveData slots, matching cases 0–2 of onFieldChange.
        super(bindingComponent, root, 3
        );
        this.mScrollView = (android.widget.ScrollView) bindings[0];
        this.mScrollView.setTag(null);
        this.mTitleView = (android.widget.TextView) bindings[1];
        this.mTitleView.setTag(null);
        this.mSubtitleView = (android.widget.TextView) bindings[2];
        this.mSubtitleView.setTag(null);
        this.mActionButton = (android.widget.Button) bindings[3];
        this.mActionButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 4 alone forces a full rebind, because every mask used below (0x19, 0x1a,
                // 0x1c, 0x18) contains 0x10.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 12 is accepted; other ids return false and leave itemModel unchanged.
        if (12 == variableId) {
            setViewModel((app.alertdialog.AlertDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable app.alertdialog.AlertDialogViewModel ViewModel) {
        this.itemModel = ViewModel;
        synchronized(this) {
            // Bit 3 (0x8) is part of every mask, so a new model re-reads all three strings and
            // rebuilds the click listener.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot indices match those passed to updateLiveDataRegistration. An unknown slot
        // returns false and requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onField0Changed((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onField1Changed((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onField2Changed((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * negativeData changes set bit 0. This reaches only the 0x19 blocks, which re-read and rewrite
     * the button text.
     */
    private boolean onField0Changed(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelNegativeData, int fieldId) {
        switch (fieldId) {
            // BR._all
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * messageData changes set bit 1. This reaches the 0x1a blocks: the message's HTML text and its
     * visibility.
     */
    private boolean onField1Changed(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelMessageData, int fieldId) {
        switch (fieldId) {
            // BR._all
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * titleData changes set bit 2. This reaches the 0x1c blocks: the title's text and visibility.
     */
    private boolean onField2Changed(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitleData, int fieldId) {
        switch (fieldId) {
            // BR._all
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock, so changes that arrive during the
            // update are kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.String> viewModelTitleDataGet = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelMessageDataGet = null;
        java.lang.String viewModelTitleDataGetGetValue = null;
        app.alertdialog.AlertDialogViewModel viewModel = itemModel;
        app.ui.binding.DetailActivityBinding.ViewModelClickListener viewModelOnCloseClickAndroidx = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelNegativeDataGet = null;
        java.lang.String viewModelNegativeDataGetGetValue = null;
        java.lang.String viewModelMessageDataGetGetValue = null;
        // Starts false. With no message LiveData, it is negated to true below, so the subtitle is
        // shown.
        boolean messageIsEmptyViewVISIBLEViewGONE = false;

        if ((dirtyFlags & 0x1fL) != 0) {


            // Worked case: dirty = 0x1 gives 0x1 & 0x19 = 1, so the negativeData block runs, while
            // 0x1a, 0x1c and 0x18 all give zero.
            if ((dirtyFlags & 0x19L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.negativeData
                            viewModelNegativeDataGet = viewModel.getNegativeData();
                        }
                        updateLiveDataRegistration(0, viewModelNegativeDataGet);


                        if (viewModelNegativeDataGet != null) {
                            // read viewModel.negativeData.getValue()
                            viewModelNegativeDataGetGetValue = viewModelNegativeDataGet.getValue();
                        }
                }
            if ((dirtyFlags & 0x1aL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.messageData
                            viewModelMessageDataGet = viewModel.getMessageData();
                        }
                        updateLiveDataRegistration(1, viewModelMessageDataGet);


                        if (viewModelMessageDataGet != null) {
                            // read viewModel.messageData.getValue()
                            viewModelMessageDataGetGetValue = viewModelMessageDataGet.getValue();
                        }
                        // visible unless the message is an empty string
                        if (viewModelMessageDataGetGetValue != null) {
                            // Traces: a null message stays false and is negated to true; "" gives
                            // true, negated to false; "Hi" gives false, negated to true.
                            messageIsEmptyViewVISIBLEViewGONE = viewModelMessageDataGetGetValue.isEmpty();
                        }
                        messageIsEmptyViewVISIBLEViewGONE = !messageIsEmptyViewVISIBLEViewGONE;
                }
            if ((dirtyFlags & 0x1cL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.titleData
                            viewModelTitleDataGet = viewModel.getTitleData();
                        }
                        updateLiveDataRegistration(2, viewModelTitleDataGet);


                        if (viewModelTitleDataGet != null) {
                            // read viewModel.titleData.getValue()
                            viewModelTitleDataGetGetValue = viewModelTitleDataGet.getValue();
                        }
                }
            // 0x18 is set only by a new model or a full refresh. Changes to the LiveData alone
            // never rebuild the listener.
            if ((dirtyFlags & 0x18L) != 0) {



                        if (viewModel != null) {
                            // read (viewModel::onCloseClick)::android.view.View.OnClickListener
                            viewModelOnCloseClickAndroidx = mClickListener;
                            if (viewModelOnCloseClickAndroidx == null) {
                                viewModelOnCloseClickAndroidx = new ViewModelClickListener();
                                mClickListener = viewModelOnCloseClickAndroidx;
                            }
                            // Rebinds the cached listener to the current model. The result is null
                            // only when the model is null, which cannot happen inside this branch.
                            viewModelOnCloseClickAndroidx = viewModelOnCloseClickAndroidx.withViewModel(viewModel);
                        }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1cL) != 0) {

            // One adapter call sets both the title text and its visibility from the same string.
            app.binding.adapters.ViewBindingAdapters.setTextAndVisibilityString(this.mTitleView, viewModelTitleDataGetGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // The text is set first, then the visibility is taken from the boolean computed
            // earlier.
            html.HtmlBindingAdapter.setHtmlText(this.mSubtitleView, viewModelMessageDataGetGetValue);
            app.binding.adapters.ViewBindingAdapters.setVisibilityFromBool(this.mSubtitleView, messageIsEmptyViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The button label comes from negativeData; a null value reaches setText as null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mActionButton, viewModelNegativeDataGetGetValue);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // The listener goes through setClickAndDisable instead of a plain setOnClickListener.
            // It is null when there is no model.
            app.binding.adapters.ViewBindingAdapters.setClickAndDisable(this.mActionButton, viewModelOnCloseClickAndroidx);
        }
    }
    // Listener Stub Implementations
    public static class ViewModelClickListener implements android.view.View.OnClickListener{
        private app.alertdialog.AlertDialogViewModel mViewModel;
        /**
         * Returns null for a null model, so no listener is handed to the adapter.
         */
        public ViewModelClickListener withViewModel(app.alertdialog.AlertDialogViewModel value) {
            this.mViewModel = value;
            return mViewModel == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to onCloseClick.
            this.mViewModel.onCloseClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.negativeData
        flag 1 (0x2L): viewModel.messageData
        flag 2 (0x4L): viewModel.titleData
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
