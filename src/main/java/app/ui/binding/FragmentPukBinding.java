/*
 * Shows a RatePlanViewModel's plan name and PUK code in two text views and routes the change plan
 * button to the model. setModel, or a change to one of the two observed MutableLiveData strings,
 * marks bits in mDirtyFlags and requests a rebind. executeBindings takes and clears those bits,
 * re-reads only the matching LiveData, re-registers them as slots 0 and 1, and writes the texts
 * and the click listener. The model lives in the field inherited from LinearBlockBinding, and the
 * LinearLayout is passed up as its blockLayout.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.adapters.ViewBindingAdapters;
import app.lanrelix.ui.RatePlanViewModel;

/**
 * Binding of fragment_puk: the line's plan name and PUK code from the RatePlanViewModel, and its
 * change plan button. Dirty bits: 0x1 plan name, 0x2 PUK code, 0x4 model, 0x8 invalidateAll.
 */
public class FragmentPukBinding extends LinearBlockBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final Button mboundView4;
    private OnChangePlanClickedListener mModelOnChangePlanClicked;
    private long mDirtyFlags = -1L;

    public FragmentPukBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are five views: 0 is the root, 1 is the LinearLayout passed up as blockLayout, 2
        // is the plan name text, 3 is the PUK text and 4 is the change plan button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentPukBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed LiveData fields: 0 plan name, 1 PUK code.
        super(bindingComponent, root, 2
            , (LinearLayout) bindings[1]);
        ((View) bindings[0]).setTag(null);
        this.blockLayout.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (Button) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x8 is in every mask used in executeBindings (0xd, 0xe, 0xc), so assigning it
            // alone rebinds everything.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 12 is accepted and cast to RatePlanViewModel; every other id returns false.
        if (12 == variableId) {
            setModel((RatePlanViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable RatePlanViewModel model) {
        // The model is stored in the inherited model field before bit 0x4 is set, and every mask
        // in executeBindings includes that bit.
        this.model = model;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the plan name (bit 0x1) and slot 1 is the PUK code (bit 0x2); any
                // other slot id returns false.
                return onTextChanged(0x1L, fieldId);
            case 1 :
                return onTextChanged(0x2L, fieldId);
        }
        return false;
    }

    private boolean onTextChanged(long flag, int fieldId) {
        // Only a whole-value change (fieldId 0) marks the bit and reports true.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= flag;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The snapshot and clear happen under the lock, so bits set during the writes survive
            // to the next pass.
            mDirtyFlags = 0;
        }
        RatePlanViewModel model = this.model;
        androidx.lifecycle.MutableLiveData<String> modelPlanName = null;
        androidx.lifecycle.MutableLiveData<String> modelPukCode = null;
        String modelPlanNameValue = null;
        String modelPukCodeValue = null;
        OnChangePlanClickedListener modelOnChangePlanClicked = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd is plan name 0x1 plus model 0x4 plus full rebind 0x8. For example, a PUK update
            // sets 0x2; 0x2 & 0xd is 0, so the plan name is left alone, while 0x2 & 0xe re-reads
            // the code.
            if ((dirtyFlags & 0xdL) != 0) {
                if (model != null) {
                    modelPlanName = model.getPlanName();
                }
                // With no model, null is registered in slot 0, which drops any earlier
                // observation, and the text is bound to null.
                updateLiveDataRegistration(0, modelPlanName);
                modelPlanNameValue = (modelPlanName != null) ? modelPlanName.getValue() : null;
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (model != null) {
                    modelPukCode = model.getPukCode();
                }
                updateLiveDataRegistration(1, modelPukCode);
                modelPukCodeValue = (modelPukCode != null) ? modelPukCode.getValue() : null;
            }
            // The listener depends only on the model bit (0x4) or a full rebind (0x8), never on
            // the text bits.
            if ((dirtyFlags & 0xcL) != 0) {
                if (model != null) {
                    if (mModelOnChangePlanClicked == null) {
                        mModelOnChangePlanClicked = new OnChangePlanClickedListener();
                    }
                    // One listener is kept and re-pointed at the current model; with no model, the
                    // button gets a null listener.
                    modelOnChangePlanClicked = mModelOnChangePlanClicked.setValue(model);
                }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(mboundView2, modelPlanNameValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(mboundView3, modelPukCodeValue);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            ViewBindingAdapters.setOnClick(mboundView4, modelOnChangePlanClicked);
        }
    }

    /** The change plan button: model::onChangePlanClicked. */
    public static class OnChangePlanClickedListener implements View.OnClickListener {
        private RatePlanViewModel value;

        public OnChangePlanClickedListener setValue(RatePlanViewModel value) {
            this.value = value;
            // Returns null for a null model, so no listener reaches the button.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Calls the model stored by the last setValue, read at click time.
            this.value.onChangePlanClicked(arg0);
        }
    }
}
