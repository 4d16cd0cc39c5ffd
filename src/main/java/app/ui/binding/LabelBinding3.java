/*
 * Binds a LorviZoItemViewModel to a row holding a clickable root, a label and a divider. No
 * LiveData is observed, so setInfo and invalidateAll are the only triggers; each sets a bit and
 * requests a rebind. executeBindings then reads the guide label once and applies it, together with
 * a click listener bound to the current view model.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.adapters.ViewBindingAdapters;
import lorvizo.LorviZoItemViewModel;

public class LabelBinding3 extends BannerItemBinding4 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts NO_BINDING_COMPONENT = null; // includes
    @Nullable
    private static final SparseIntArray VIEW_IDS = null;
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView labelView;
    @NonNull
    private final View dividerView;
    // variables
    @Nullable
    private ClickListener clickListener;
    // 0x1 for the view model variable, 0x2 for invalidateAll
    private long pendingDirtyFlags = -1L;

    public LabelBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns a three-slot array holding the root, the label and the divider at
        // indexes 0 to 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, NO_BINDING_COMPONENT, VIEW_IDS));
    }

    private LabelBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means there are no observer slots, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.labelView = (TextView) bindings[1];
        this.labelView.setTag(null);
        this.dividerView = (View) bindings[2];
        this.dividerView.setTag(null);
        setRootTag(root);
        // The invalidateAll bit makes the first pass clear the label, divider and click handler
        // even if setInfo is never called.
        invalidateAll();
    }

    /**
     * Rebinds all {@code BindingAdapters} in the layout.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = pendingDirtyFlags;
            pendingDirtyFlags = 0L;
        }
        String guideLabel = null;
        ClickListener boundClickListener = null;
        LorviZoItemViewModel info = this.info;
        // Mask 0x3 covers both the variable bit and the invalidateAll bit. Values are read only
        // for a non-null view model, so a null one leaves the label null and the click listener
        // unset.
        if ((dirtyFlags & 0x3L) != 0 && info != null) {
            ClickListener javaLangObjectNullClickListener = clickListener;
            if (clickListener == null) {
                javaLangObjectNullClickListener = new ClickListener();
                // assignment (for listener variable): clickListener = javaLangObjectNullClickListener
                clickListener = javaLangObjectNullClickListener;
            }
            boundClickListener = javaLangObjectNullClickListener.bindListener(info);
            // getGuideLabel is read once per pass and is not observed. A later change to it shows
            // only after setInfo or invalidateAll.
            guideLabel = info.getGuideLabel();
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapters.setSafeClick(this.rootLayout, boundClickListener);
            ViewBindingAdapters.setTextAndVisibilityString(this.labelView, guideLabel);
            // The same label string drives both the label view and the divider, so the two always
            // update together.
            ViewBindingAdapters.setVisibilityIfNotEmptyString(this.dividerView, guideLabel);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (pendingDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 alone is enough, because the only block in executeBindings tests 0x3.
            pendingDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int index, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 12 is the generated variable id; setInfo stores the value in the inherited info
        // field.
        if (12 == variableId) {
            setInfo((LorviZoItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setInfo(@Nullable LorviZoItemViewModel viewModel) {
        this.info = viewModel;
        synchronized (this) {
            pendingDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    /* Container for listener and viewModel data */
    public static class ClickListener implements View.OnClickListener {
        private LorviZoItemViewModel viewModel;

        public ClickListener bindListener(LorviZoItemViewModel viewModel) {
            this.viewModel = viewModel;
            // Returns null for a null view model, so no click listener is attached. Otherwise the
            // single cached instance is returned, now holding the new model.
            return (viewModel == null) ? null : this;
        }

        @Override
        public void onClick(View view) {
            viewModel.onClick(view);
        }
    }
}
