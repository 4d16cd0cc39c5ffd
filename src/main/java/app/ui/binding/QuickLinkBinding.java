/*
 * Concrete binding for a quick-link row: an image, a title and a clickable root, filled from a
 * LandingPageQuickLinkItemViewModel. Dirty bits are 0x1 for a change in the title LiveData, 0x2
 * for a new model and 0x4 for a full rebind. executeBindings re-reads the title on any of them but
 * refreshes the image and click listener only on 0x2 or 0x4. The title LiveData is registered as
 * observable 0, and onFieldChange routes its callbacks to onChangeLiveData0, which sets 0x1 and
 * returns true to request a rebind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.binding.adapters.ViewBindingAdapters;
import my.com.selmezo.hotlink.model.QuickLinkItem;
import hotlink.quicklink.LandingPageQuickLinkItemViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;
public class QuickLinkBinding extends BannerBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds  = null;
    // views
    @NonNull
    private final LinearLayout mRootLayout;
    @NonNull
    private final TextView mTitleText;
    // variables
    private QuickLinkClickListener mClickListener;
    // values
    private long mDirtyFlags = -1;

    public QuickLinkBinding(@NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private QuickLinkBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings
    ) {
        // One observable field: the title LiveData at local id 0. The ImageView is the only view
        // handed to BannerBinding2; the root and the title stay private here.
        super(bindingComponent, root, 1
                , (ImageView) bindings[1]
                );
        this.imageView.setTag(null);
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mTitleText = (TextView) bindings[2];
        this.mTitleText.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    private boolean onChangeLiveData0(androidx.lifecycle.MutableLiveData LiveData0, int fieldId) {
        // LiveData observers report changes with fieldId 0; any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLiveData0((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (12 == variableId) {
            setViewModel((LandingPageQuickLinkItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable LandingPageQuickLinkItemViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LandingPageQuickLinkItemViewModel viewModel = this.viewModel;
        long titleDirtyFlags = dirtyFlags & 0x7L;
        QuickLinkItem branchQuickLinkItem = null;
        QuickLinkClickListener viewModelOnClick;
        String viewModelTitleGetValue;

        if (titleDirtyFlags != 0) {
            // Example: a title change alone leaves dirtyFlags at 0x1, so this branch is skipped
            // and both values stay null. They are never applied, because the image and listener
            // block below also requires 0x6.
            if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
                // read branch.quickLinkItem
                branchQuickLinkItem = viewModel.getQuickLinkItem();
                // read viewModel.onClick(_)
                QuickLinkClickListener clickListener = mClickListener;
                if (clickListener == null) {
                    clickListener = new QuickLinkClickListener();
                    mClickListener = clickListener;
                }
                // bind returns null only for a null model, which the check above already excludes.
                viewModelOnClick = clickListener.bind(viewModel);
            } else {
                branchQuickLinkItem = null;
                viewModelOnClick = null;
            }
            LiveData viewModelTitle;
            if (viewModel != null) {
                // read viewModel.title
                viewModelTitle = viewModel.getTitle();
            } else {
                viewModelTitle = null;
            }
            // Moves observer 0 from the previously registered LiveData to the current model's
            // title, or drops it when the title is null, so only the current title feeds
            // onChangeLiveData0.
            updateLiveDataRegistration(0, viewModelTitle);

            // read viewModel.title.getValue()
            viewModelTitleGetValue = viewModelTitle != null ? (String) viewModelTitle.getValue() : null;
        } else {
            viewModelTitleGetValue = null;
            viewModelOnClick = null;
        }

        if ((dirtyFlags & 0x6L) != 0) {
            ViewBindingAdapters.bindImageOrResource(this.imageView, branchQuickLinkItem);
            // A null listener clears the root's click handling when the model is null.
            this.mRootLayout.setOnClickListener(viewModelOnClick);
        }
        if (titleDirtyFlags != 0) {
            TextViewBindingAdapter.setText(this.mTitleText, viewModelTitleGetValue);
        }
    }
    // Listener Stub Implementations

    public static class QuickLinkClickListener implements android.view.View.OnClickListener{
        private LandingPageQuickLinkItemViewModel value;
        public QuickLinkClickListener bind(LandingPageQuickLinkItemViewModel value) {
            this.value = value;
            // Returning null for a null model means no listener is attached, so onClick forwards
            // only to a bound model.
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            value.onClick(arg0);
        }
    }
    // Instance Functions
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
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
