/*
 * Wires a header row's close button and two side layouts to a support-contact view model, and
 * keeps an included divider layout bound alongside it. The row observes no LiveData, so its only
 * dirty flags come from setViewModel and invalidateAll. When either is set, executeBindings binds
 * three reusable listeners to the model and installs them on the close button, the left layout and
 * the right layout. Every pass also runs the divider's bindings, and the divider follows this
 * row's lifecycle owner, pending state and invalidation.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.resources2.ResourceIds;
import app.resources2.ResourceIdsPrimary;
import app.support.ui.SupportContactViewModel;

public class ButtonRowBinding extends ImageActionBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;
    /**
     * Each of the three listeners is created once and rebound to the current model on later
     * passes.
     */
    private ActionClickListener firstListener;
    private LeftClickListener secondListener;
    private RightClickListener thirdListener;
    private long mDirtyFlags;
    private final LinearLayout leftLayout;
    private final LinearLayout rootLayout;
    private final LinearLayout rightLayout;

    /**
     * Binding of the included divider, taken from slot 4; this class forwards lifecycle owner,
     * invalidation, pending checks and execution to it.
     */
    private final EmptyBinding dividerBinding;

    public ButtonRowBinding(DataBindingComponent bindingComponent, View view) {
        // Six slots: 0 root, 1 close button, 2 left layout, 3 right layout, 4 divider include, 5
        // header layout found by id.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, includedLayouts, viewsWithIds));
    }

    private ButtonRowBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Zero local fields, since nothing is observed; this matches onFieldChange always
        // returning false.
        super(bindingComponent, view, 0, (ImageButton) objArr[1], (RelativeLayout) objArr[5]);
        mDirtyFlags = -1;
        closeButton.setTag(null);
        rootLayout = (LinearLayout) objArr[0];
        rootLayout.setTag(null);
        dividerBinding = (EmptyBinding) objArr[4];
        // setContainedBinding makes this row the divider's containing binding.
        setContainedBinding(dividerBinding);
        leftLayout = (LinearLayout) objArr[2];
        leftLayout.setTag(null);
        rightLayout = (LinearLayout) objArr[3];
        rightLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int p0, Object p1, int p2) {
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The divider gets the same owner, so any LiveData it observes follows the row's
        // lifecycle.
        dividerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (12 == variableId) {
            setViewModel((SupportContactViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(SupportContactViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SupportContactViewModel viewModel = this.viewModel;
        ActionClickListener actionListener = null;
        LeftClickListener leftClickListener = null;
        RightClickListener rightClickListener = null;
        // Either the view-model flag (1) or the full-rebind flag (2) reinstalls all three
        // listeners.
        long dirtyFlags = flags & 3;
        if (dirtyFlags != 0) {
            // With a null model all three locals stay null, and those nulls are what the setters
            // below receive.
            if (viewModel != null) {
                if (this.firstListener == null) {
                    this.firstListener = new ActionClickListener();
                }
                actionListener = this.firstListener.bind(viewModel);
                if (this.secondListener == null) {
                    this.secondListener = new LeftClickListener();
                }
                leftClickListener = this.secondListener.bind(viewModel);
                if (this.thirdListener == null) {
                    this.thirdListener = new RightClickListener();
                }
                rightClickListener = this.thirdListener.bind(viewModel);
            }
        }
        if (dirtyFlags != 0) {
            this.closeButton.setOnClickListener(actionListener);
            this.leftLayout.setOnClickListener(leftClickListener);
            this.rightLayout.setOnClickListener(rightClickListener);
        }
        // This runs outside the flag check, so the divider's pending changes are applied even when
        // the row itself has nothing to rebind.
        ViewDataBinding.executeBindingsOn(this.dividerBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the divider counts as pending for the row, because executeBindings
        // applies both.
        if (this.dividerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Bit 1 marks a full rebind; bit 0 tracks the view model.
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        // Invalidating the divider as well makes a full rebind of the row cover the included
        // layout.
        dividerBinding.invalidateAll();
        requestRebind();
    }

    static {
        // Slot 0, the root, includes the divider layout, which the mapping places in slot 4.
        includedLayouts = new ViewDataBinding.IncludedLayouts(6);
        includedLayouts.setIncludes(0,
                new String[]{"include_view_divider"},
                new int[]{4},
                new int[]{ResourceIdsPrimary.include_view_divider});

        viewsWithIds = new SparseIntArray();
        // The header layout carries no binding tag, so its id puts it into slot 5, from which the
        // superclass receives it.
        viewsWithIds.put(ResourceIds.header_layout, 5);
    }

    /**
     * Sends left-layout clicks to the model's onCallUsMalaysiaClick; bind returns null for a null
     * model.
     */
    public static class LeftClickListener implements View.OnClickListener {

        private SupportContactViewModel model;

        public LeftClickListener bind(SupportContactViewModel model) {
            this.model = model;
            if (model == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(View view) {
            this.model.onCallUsMalaysiaClick(view);
        }

    }

    /**
     * Sends close-button clicks to the model's onBackClick.
     */
    public static class ActionClickListener implements View.OnClickListener {

        private SupportContactViewModel model;

        public ActionClickListener bind(SupportContactViewModel model) {
            this.model = model;
            if (model == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(View view) {
            this.model.onBackClick(view);
        }

    }

    /**
     * Sends right-layout clicks to the model's onCallUsAbroadClick.
     */
    public static class RightClickListener implements View.OnClickListener {

        private SupportContactViewModel model;

        public RightClickListener bind(SupportContactViewModel model) {
            this.model = model;
            if (model == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(View view) {
            this.model.onCallUsAbroadClick(view);
        }
    }

}
