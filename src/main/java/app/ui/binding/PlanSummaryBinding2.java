/*
 * Binds a FavouriteLocationItemViewModel to a row with an icon, two texts and a clickable root.
 * The model is read through plain getters rather than LiveData, so nothing is observed. The views
 * only refresh when setViewModel or invalidateAll sets a dirty bit and the framework runs
 * executeBindings. That pass picks the selected or unselected drawable from the model's selected
 * state, sets the name and type texts, and installs a reusable listener that forwards root clicks
 * to the model.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.adapters.ViewBindingAdapters;
import app.resources2.AppDrawables;
import app.resources2.ResourceIds;
import replacelocation.FavouriteLocationItemViewModel;
import compat.ContextIcons;
public class PlanSummaryBinding2 extends SummaryBindingBase {

    /**
     * withTarget returns itself for a non-null model and null otherwise, so the root gets no
     * handler when there is no model.
     */
    public static class SummaryClickListener implements View.OnClickListener {
        private FavouriteLocationItemViewModel target;

        public SummaryClickListener withTarget(FavouriteLocationItemViewModel value) {
            this.target = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View v) {
            this.target.onClick(v);
        }
    }

    private final ConstraintLayout root;
    private PlanSummaryBinding2.SummaryClickListener summaryListener;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * Bit 0x1 marks a new view model and 0x2 a full invalidation; -1 holds only until the
     * constructor's invalidateAll replaces it with 0x2.
     */
    private long dirtyFlags = -1;

    static {
        // summaryImage is found by id and placed at index 4, the first view handed to the base
        // class.
        viewIds.put(ResourceIds.summaryImage, 4);
    }

    public PlanSummaryBinding2(@Nullable final DataBindingComponent bindingComponent, @NonNull final View rootView) {
        // Five views are collected: index 0, the root, is kept here, and indices 1–4 go to the
        // base class.
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 5, includes, viewIds));
    }

    private PlanSummaryBinding2(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        // Zero LiveData slots, matching onFieldChange, which always returns false.
        super(bindingComponent, view, 0, (ImageView) bindings[4], (ImageView) bindings[3], (TextView) bindings[2], (TextView) bindings[1]);
        this.iconView.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        if (12 == variableId) {
            this.setViewModel((FavouriteLocationItemViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable final FavouriteLocationItemViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final FavouriteLocationItemViewModel viewModel = this.viewModel;
        // Either bit causes the whole row to be rebuilt; there is no per-field masking because no
        // value is observed.
        final long changedFlags = dirtyFlags & 0x3L;
        Drawable drawable = null;
        String s;
        String s2;
        SummaryClickListener summaryClickListener;
        if (changedFlags != 0x0L) {
            boolean selected;
            // With a null model the texts become null, selected is false so the unselected
            // drawable is chosen, and the click listener is cleared.
            if (viewModel != null) {
                selected = viewModel.isSelected();
                s = viewModel.getName();
                s2 = viewModel.getType();
                SummaryClickListener listener = this.summaryListener;
                if (listener == null) {
                    listener = new SummaryClickListener();
                    this.summaryListener = listener;
                }
                summaryClickListener = listener.withTarget(viewModel);
            } else {
                s = null;
                s2 = null;
                selected = false;
                summaryClickListener = null;
            }
            if (changedFlags != 0x0L) {
                dirtyFlags |= (selected ? 8L : 4L);
            }
            // The drawable is resolved on each pass from the icon view's context, as one of two
            // resources depending on selected.
            drawable = ContextIcons.getDrawable(this.iconView.getContext(), selected ? AppDrawables.selectedIcon : AppDrawables.unselectedIcon);
        } else {
            summaryClickListener = null;
            s = null;
            s2 = null;
        }
        if ((dirtyFlags & 0x3L) != 0x0L) {
            ImageViewBindingAdapter.setImageDrawable(this.iconView, drawable);
            TextViewBindingAdapter.setText(this.titleText, s);
            TextViewBindingAdapter.setText(this.subtitleText, s2);
            // setSafeClick receives the listener, or null when there is no model.
            ViewBindingAdapters.setSafeClick(this.root, summaryClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x2L;
        }
        this.requestRebind();
    }
}
