/*
 * Binds a layout holding a LinearLayout and a Button to a PastRewardsItemViewModel, so that
 * tapping the button calls the view model's onViewAllClicked. Setting the view model or
 * invalidating sets a bit in dirtyFlags and asks for a rebind. executeBindings later takes and
 * clears those bits under the lock, and if any relevant bit was set it installs a click listener
 * on the button. One ButtonClickListener is created lazily and reused, pointed at the current view
 * model on each pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.adapters.ViewBindingAdapters;
import app.rewards2.PastRewardsItemViewModel;

public class ButtonBarBinding2 extends ButtonBarBindingBase {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewsWithIds = null;

    private ButtonBarBinding2.ButtonClickListener clickListener;
    private final LinearLayout barLayout;
    private final Button okButton;
    private long dirtyFlags;

    public ButtonBarBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated view tree and returns an array of 2 slots; the private
        // constructor casts slot 0 to the layout and slot 1 to the button.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includedLayouts, viewsWithIds));
    }

    private ButtonBarBinding2(DataBindingComponent bindingComponent, View root,
                              Object[] bindings) {
        // The 0 tells the base binding there are no observable fields to track, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0);
        // -1 marks every bit dirty for now, but invalidateAll at the end overwrites it with the
        // single full-refresh bit 2.
        this.dirtyFlags = -1L;
        this.barLayout = (LinearLayout) bindings[0];
        this.barLayout.setTag(null);
        this.okButton = (Button) bindings[1];
        this.okButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 12 is handled; any other id returns false so the caller can tell this
        // binding ignored it, and a value of the wrong type fails the cast with
        // ClassCastException.
        switch (variableId) {
            case 12 :
                setViewModel((PastRewardsItemViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    @Override
    public void setViewModel(PastRewardsItemViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 1 marks a new view model and is OR-ed in, so a pending full refresh (bit 2)
            // survives.
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing the flags inside the lock means a change made while this pass
            // runs sets fresh bits and leads to another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PastRewardsItemViewModel viewModel = this.viewModel;
        ButtonBarBinding2.ButtonClickListener viewModelOnViewAllClicked = null;


        // Mask 3 covers both the view-model bit and the full-refresh bit; with a null view model
        // the listener stays null, so the button's click handler is cleared below.
        if ((dirtyFlags & 3) != 0 && viewModel != null) {

                // read viewModel::onViewAllClicked
                viewModelOnViewAllClicked = (((clickListener == null) ? (clickListener = new ButtonBarBinding2.ButtonClickListener()) : clickListener).withViewModel(viewModel));
        }
                if ((dirtyFlags & 3) != 0) {
                    ViewBindingAdapters.setOnClick(this.okButton, viewModelOnViewAllClicked);
                }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Plain assignment, not OR: bit 2 alone satisfies the only mask executeBindings
                // checks, so the other bits add nothing.
                this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    // Listener Stub Implementations
    public static class ButtonClickListener implements android.view.View.OnClickListener{
        private PastRewardsItemViewModel viewModel;
        /**
         * Returns null for a null view model, so callers install no listener instead of one whose
         * onClick would dereference null.
         */
        public ButtonClickListener withViewModel(PastRewardsItemViewModel value) {
            this.viewModel = value;
            return (this.viewModel == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.viewModel.onViewAllClicked(arg0);
        }
    }
}
