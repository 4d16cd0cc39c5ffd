/*
 * Binds one highlight row to a HighlightViewModel set through setViewModel or setVariable. The row
 * has an icon view, a label text and a title text. Two LiveData values of the view model are
 * observed in registration slots 0 and 1, and a plain highlight object feeds the icon. A change
 * only ORs a bit into mDirtyFlags and requests a rebind: 0x1 for slot 0, 0x2 for slot 1, 0x4 for a
 * new view model and 0x8 for a full invalidation. executeBindings later takes and clears those
 * bits under the lock and touches only the views whose inputs are flagged.
 */
package app.ui.binding;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.adapters.ViewBindingAdapters;
import app.rateplan.ui.HighlightViewModel;

import my.com.selmezo.hotlink.model.GetRatePlanDetails;

public class HighlightsBinding extends IconTextBinding2 {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewIdMap;

    static {
        sIncludes = null;
        sViewIdMap = null;
    }

    // views
    @NonNull
    private final android.widget.RelativeLayout mRootLayout;

    @NonNull
    private final android.widget.TextView mTitleText;


    /**
     * Starts with every bit set, so the binding reports pending work from the start; the
     * constructor's invalidateAll then replaces it with 0x8 alone.
     */
    private long mDirtyFlags = -1L;

    public HighlightsBinding(@NonNull final androidx.databinding.DataBindingComponent bindingComponent,
                             @NonNull final View root) {
        this(bindingComponent,
                root,
                androidx.databinding.ViewDataBinding
                        .mapBindings(bindingComponent,
                                root,
                                4,
                                sIncludes,
                                sViewIdMap));
    }

    private HighlightsBinding(androidx.databinding.DataBindingComponent bindingComponent,
                              View root,
                              Object[] bindings) {
        // The 2 is the number of observed LiveData slots; bindings[1] and bindings[2] become the
        // inherited iconView and labelText fields, which are cleared of tags below along with the
        // local views.
        super(bindingComponent,
                root,
                2,
                (androidx.appcompat.widget.AppCompatImageView) bindings[1],
                (android.widget.TextView) bindings[2]);
        this.iconView.setTag(null);
        mRootLayout = (android.widget.RelativeLayout) bindings[0];
        mRootLayout.setTag(null);
        mTitleText = (android.widget.TextView) bindings[3];
        mTitleText.setTag(null);
        labelText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR: 0x8 lies inside every mask used in executeBindings (0xd,
            // 0xc, 0xe), so all three views are refreshed on the next pass.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    protected boolean onFieldChange(int index, Object observable, int fieldId) {
        switch (index) {
            case 0:
                return onChangeHighlights((androidx.lifecycle.MutableLiveData) observable, fieldId);
            case 1:
                return onChangeDescription((androidx.lifecycle.MutableLiveData) observable, fieldId);

        }
        return false;
    }

    private boolean onChangeHighlights(androidx.lifecycle.MutableLiveData observable, int fieldId) {
        // Only field id 0, the LiveData value itself, counts; any other id leaves the flags
        // unchanged and returns false so no rebind is scheduled.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    private boolean onChangeDescription(androidx.lifecycle.MutableLiveData observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other variable id is rejected with false; a value of another type for this id fails
        // the cast.
        if (12 == variableId) {
            setViewModel((app.rateplan.ui.HighlightViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.rateplan.ui.HighlightViewModel ViewModel) {
        viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        // Bit 0x4 is part of all three masks, so a new view model rebinds the icon, title and
        // label; notifyPropertyChanged informs observers of this binding's own property.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so a change that arrives during the
            // pass sets fresh bits and causes another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.rateplan.ui.HighlightViewModel highlightViewModel = viewModel;
        java.lang.String label = null;
        android.text.Spanned entry;
        my.com.selmezo.hotlink.model.GetRatePlanDetails.Highlights scroller = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // Mask 0xd is a slot-0 change, a new view model or an invalidation; re-registering
            // slot 0 moves observation to the current model's description, or drops it when the
            // model is null.
            if ((dirtyFlags & 0xdL) != 0) {
                androidx.lifecycle.LiveData description;
                if (highlightViewModel != null) {
                    description = highlightViewModel.getDescription();
                } else {
                    description = null;
                }
                updateLiveDataRegistration(0, description);
                if (description != null) {
                    entry = (android.text.Spanned) description.getValue();
                } else {
                    entry = null;
                }
            } else {
                entry = null;
            }

            // The icon input is not LiveData, so only a new view model or an invalidation (mask
            // 0xc) re-reads it; a null model passes null to the icon adapter.
            scroller = (dirtyFlags & 0xcL) != 0 && highlightViewModel != null ? highlightViewModel.getHighlight() : null;

            // Example: only the title LiveData changed, dirtyFlags = 0x2; 0x2 & 0xd is 0, so the
            // description is skipped, while 0x2 & 0xe is nonzero, so the title is re-read and only
            // labelText is set below.
            if ((dirtyFlags & 0xeL) != 0) {
                androidx.lifecycle.LiveData title;
                if (highlightViewModel != null) {
                    title = highlightViewModel.getTitle();
                } else {
                    title = null;
                }
                updateLiveDataRegistration(1, title);
                if (title != null) {
                    label = (java.lang.String) title.getValue();
                }
            }
        } else {
            label = null;
            entry = null;
        }
        if ((dirtyFlags & 0xcL) != 0) {
            ViewBindingAdapters.bindImageOrResource(this.iconView, scroller);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // The description value, cast to Spanned, goes to mTitleText, while the title string
            // goes to labelText in the next step.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTitleText, entry);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelText, label);
        }
    }
}
