/*
 * Binds a row layout and its text view to a CreditLoanItemViewModel, driven by a set of dirty
 * bits. LiveData emits reach onFieldChange, which sets one bit per source, while setItem and
 * invalidateAll set their own bits and request a rebind. executeBindings then takes and clears the
 * bits under the lock and re-reads only the sources whose bits are set. It pushes the values into
 * the row background, the text and the click listener. The lock guards mDirtyFlags only, and view
 * work runs outside it.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;

import app.binding.adapters.ViewBindingAdapters;
import loan.CreditLoanItemViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;
public class ActionCardBinding extends TextInflateBinding {

    private static final IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    // views
    private final RelativeLayout mboundView0;
    // variables
    private ActionCardBinding.ActionClickListener mAppCreditLoanItemViewModelOnItemClickedAndroidViewView;
    /**
     * Bit layout: 0x1 start icon, 0x2 selected, 0x4 end icon, 0x8 title, 0x10 new item, 0x20 full
     * invalidate. Starting at -1 keeps every bit pending until the constructor's invalidateAll
     * sets 0x20.
     */
    private long mDirtyFlags = -1L;

    public ActionCardBinding(DataBindingComponent bindingComponent, View rootView) {
        // mapBindings fills two slots: slot 0 is the root layout and slot 1 is the text view
        // handed to the superclass.
        this(bindingComponent, rootView, mapBindings(bindingComponent, rootView, 2, sIncludes, sViewsWithIds));
    }

    private ActionCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields match the LiveData ids 0 to 3 registered in executeBindings.
        super(bindingComponent, root, 4
                , (TextView) bindings[1]
        );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x20 lies in every mask in executeBindings, so
            // every source is re-read and every view set.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * Each onChange method marks its bit only for fieldId 0, a change of the LiveData value, and
     * then returns true; other ids change nothing and return false.
     */
    private boolean onChangeIcon(MutableLiveData Icon, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSelected(MutableLiveData Selected, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLabel(MutableLiveData Label, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSubLabel(MutableLiveData SubLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateLiveDataRegistration, so case n sets bit 1<<n;
        // unknown ids return false.
        switch (localFieldId) {
            case 0:
                return onChangeIcon((MutableLiveData) object, fieldId);
            case 1:
                return onChangeSelected((MutableLiveData) object, fieldId);
            case 2:
                return onChangeLabel((MutableLiveData) object, fieldId);
            case 3:
                return onChangeSubLabel((MutableLiveData) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 12 is the only variable id this layout takes; other ids return false so the caller knows
        // the value was not used.
        if (12 == variableId) {
            setItem((CreditLoanItemViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setItem(CreditLoanItemViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // variables
        final CreditLoanItemViewModel viewModel = this.viewModel;
        boolean selected = false;
        Spannable value = null;
        Boolean stateValue = null;
        Drawable drawable = null;
        ActionCardBinding.ActionClickListener App_CreditLoanItemViewModel_OnItemClickedAndroidViewView = null;
        Drawable stateSelected = null;

        // Example: the selected LiveData emits, so onFieldChange(1, ...) sets 0x2. Since 0x2 falls
        // in 0x37 but not in 0x38 or 0x30, both icons and the selection are re-read and the
        // background reset, while the text and click listener stay as they are.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x37L) != 0) {
                LiveData __Icon = null;
                LiveData __Selected = null;
                LiveData __Label = null;
                if (viewModel != null) {
                    __Icon = viewModel.getStartIcon();
                    __Selected = viewModel.getSelected();
                    __Label = viewModel.getEndIcon();
                }
                // Registering null, as happens with no model, drops the earlier observation for
                // that id, so an old model no longer triggers rebinds.
                updateLiveDataRegistration(0, __Icon);
                updateLiveDataRegistration(1, __Selected);
                updateLiveDataRegistration(2, __Label);

                if (__Icon != null) {
                    drawable = (Drawable) __Icon.getValue();
                }
                if (__Selected != null) {
                    stateValue = (Boolean) __Selected.getValue();
                }
                if (__Label != null) {
                    stateSelected = (Drawable) __Label.getValue();
                }

                // A missing LiveData or a null value unboxes to false.
                selected = ViewDataBinding.safeUnbox(stateValue);
            }
            if ((dirtyFlags & 0x38L) != 0) {
                LiveData __SubLabel = null;
                if (viewModel != null) {
                    __SubLabel = viewModel.getTitle();
                }
                updateLiveDataRegistration(3, __SubLabel);

                if (__SubLabel != null) {
                    value = (Spannable) __SubLabel.getValue();
                }
            }
            if ((dirtyFlags & 0x30L) != 0) {
                if (viewModel != null) {
                    // One listener is created on first need and reused; setValue points it at the
                    // current model.
                    App_CreditLoanItemViewModel_OnItemClickedAndroidViewView = (mAppCreditLoanItemViewModelOnItemClickedAndroidViewView == null) ? (mAppCreditLoanItemViewModelOnItemClickedAndroidViewView = new ActionClickListener()) : mAppCreditLoanItemViewModelOnItemClickedAndroidViewView;
                    App_CreditLoanItemViewModel_OnItemClickedAndroidViewView = App_CreditLoanItemViewModel_OnItemClickedAndroidViewView.setValue(viewModel);
                }
            }
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // With no model the listener stays null, which removes any earlier click handler from
            // the row.
            this.mboundView0.setOnClickListener(App_CreditLoanItemViewModel_OnItemClickedAndroidViewView);
        }
        if ((dirtyFlags & 0x37L) != 0) {
            ViewBindingAdapters.setSelectableBackground(this.mboundView0, selected, stateSelected, drawable);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            TextViewBindingAdapter.setText(this.textView, value);
        }
    }

    /**
     * Passes clicks to onItemClicked of the held model; setValue returns null for a null model so
     * no listener gets installed.
     */
    public static class ActionClickListener implements View.OnClickListener {
        private CreditLoanItemViewModel value;

        @Override
        public void onClick(View arg0) {
            value.onItemClicked(arg0);
        }

        public ActionCardBinding.ActionClickListener setValue(CreditLoanItemViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
}
