/*
 * Exposes a radio group with four options, a close button and the content layout through
 * SettingsRadioBinding's fields, without binding any data. It observes no LiveData and takes no
 * variables, so each rebind only resets the dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of fragment_language_picker: maps its tagged views into the fields of SettingsRadioBinding.
 */
public class FragmentLanguagePickerBinding extends SettingsRadioBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // 0x1 marks a full rebind
    private long mDirtyFlags = -1L;

    public FragmentLanguagePickerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 entries: the root at index 0 and the seven views handed to the base class in array
        // order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FragmentLanguagePickerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero LiveData slots, as onFieldChange never has a slot to handle.
        super(bindingComponent, root, 0
            , (ImageButton) bindings[1]
            , (RadioButton) bindings[2]
            , (RelativeLayout) bindings[3]
            , (RadioButton) bindings[4]
            , (RadioButton) bindings[5]
            , (RadioGroup) bindings[6]
            , (RadioButton) bindings[7]);
        ((View) bindings[0]).setTag(null);
        this.closeButton.setTag(null);
        this.optionOneRadio.setTag(null);
        this.contentLayout.setTag(null);
        this.optionTwoRadio.setTag(null);
        this.optionThreeRadio.setTag(null);
        this.optionGroup.setTag(null);
        this.optionFourRadio.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first pass can run and clear the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
        // No variables exist here, so any id returns false and nothing is stored.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no views bound, a pass only clears the flag that hasPendingBindings reads.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
