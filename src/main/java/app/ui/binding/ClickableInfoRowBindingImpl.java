/*
 * Binds one ActionItemViewModel to a row of title, subtitle, divider and action-text views. It
 * observes four of the model's LiveData values and redraws only the views whose inputs changed. A
 * LiveData change arrives through onFieldChange, which maps the observer slot to a dirty bit;
 * setModel sets the model bit; both lead to a rebind request. executeBindings later snapshots and
 * clears the bits under the instance lock and pushes fresh values to the matching views. After
 * construction, dirtyFlags is read and written only inside synchronized blocks, because it is
 * shared between those callers and the binding pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;

import app.binding.adapters.ViewBindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import roaming.ActionItemViewModel;

public class ClickableInfoRowBindingImpl extends ListItemBinding5
{
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;
    /**
     * Created lazily on the first binding pass that has a non-null model, then reused for the life
     * of the binding.
     */
    private ClickHandler clickHandler;
    private long dirtyFlags;
    private final TextView actionText;
    private final View dividerView;
    private final LinearLayout rootLayout;
    private final TextView subtitleText;
    private final TextView titleText;
    
    /**
     * mapBindings maps the layout's five views into an array in the index order the private
     * constructor unpacks: root, title, subtitle, divider, action.
     */
    public ClickableInfoRowBindingImpl(final DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, ClickableInfoRowBindingImpl.includes, ClickableInfoRowBindingImpl.viewsWithIds));
    }
    
    private ClickableInfoRowBindingImpl(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        // The 4 reserves the observer slots 0 to 3 that executeBindings registers the four
        // LiveData values into.
        super(bindingComponent, view, 4);
        // All bits set until invalidateAll at the end of the constructor replaces the value with
        // the full-refresh bit.
        this.dirtyFlags = -1L;
        this.rootLayout = (LinearLayout)array[0];
        // Clears the tag used for mapping; each mapped view below gets the same treatment.
        this.rootLayout.setTag((Object)null);
        this.titleText = (TextView)array[1];
        this.titleText.setTag((Object)null);
        this.subtitleText = (TextView)array[2];
        this.subtitleText.setTag((Object)null);
        this.dividerView = (View)array[3];
        this.dividerView.setTag((Object)null);
        this.actionText = (TextView)array[4];
        this.actionText.setTag((Object)null);
        this.setRootTag(view);
        // Queues the first binding pass so the views are filled even before any LiveData emits.
        this.invalidateAll();
    }
    
    /**
     * Slot 1 (the top-destinations LiveData) marks bit 0x2; field id 0 means the observed value
     * changed, and any other id is ignored and returns false.
     */
    private boolean onTitleVisibleChanged(final MutableLiveData liveData, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }
    
    /**
     * Slot 0 (the separator LiveData) marks bit 0x1, which drives the divider view.
     */
    private boolean onDividerChanged(final MutableLiveData liveData, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
    
    /**
     * Slot 2 (the alphabet-header LiveData) marks bit 0x4, which drives the subtitle text.
     */
    private boolean onPrimaryTextChanged(final MutableLiveData liveData, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }
    
    /**
     * Slot 3 (the display-name LiveData) marks bit 0x8, which drives the action text.
     */
    private boolean onSecondaryTextChanged(final MutableLiveData liveData, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }
    
    /**
     * Dispatches by the slot number each LiveData was registered under in executeBindings;
     * returning true lets the base class schedule a rebind, and unknown slots return false.
     */
    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        switch (n) {
            default: {
                return false;
            }
            case 3: {
                return this.onSecondaryTextChanged((MutableLiveData)o, n2);
            }
            case 2: {
                return this.onPrimaryTextChanged((MutableLiveData)o, n2);
            }
            case 1: {
                return this.onTitleVisibleChanged((MutableLiveData)o, n2);
            }
            case 0: {
                return this.onDividerChanged((MutableLiveData)o, n2);
            }
        }
    }
    
    @Override
    public boolean setVariable(final int n, final Object o) {
        // 12 is the binding variable id for the model; any other id returns false so the caller
        // knows it was not handled.
        if (12 == n) {
            this.setModel((ActionItemViewModel)o);
            return true;
        }
        return false;
    }
    
    @Override
    public void setModel(final ActionItemViewModel model) {
        this.model = model;
        synchronized (this) {
            this.dirtyFlags |= 0x10L;
        }
        this.notifyPropertyChanged(12);
        super.requestRebind();
    }
    
    @Override
    protected void executeBindings() {
        final long dirtyFlags;
        synchronized (this) {
            // Copying and then clearing under the lock means a change that arrives during this
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final ActionItemViewModel model = this.model;
        boolean titleVisible = false;
        ClickHandler onClickListener;
        boolean dividerVisible;
        String subtitle;
        String action;
        // Bits 0-3 follow the observed LiveData fields, bit 4 the model variable
        if ((0x3FL & dirtyFlags) != 0L) {
            // The listener depends only on the model, so it is rebuilt only on the model bit 0x10
            // or the full-refresh bit 0x20; a null model leaves it null.
            if ((dirtyFlags & 0x30L) != 0x0L && model != null) {
                ClickHandler clickHandler = this.clickHandler;
                if (clickHandler == null) {
                    clickHandler = new ClickHandler();
                    this.clickHandler = clickHandler;
                }
                // bind returns the handler itself for a non-null model, so the same instance is
                // handed back with the new model swapped in.
                onClickListener = clickHandler.bind(model);
            }
            else {
                onClickListener = null;
            }
            // Each of the four blocks tests its own slot bit plus 0x30, so a new model
            // re-registers that slot on the new model's LiveData; passing null drops the previous
            // registration.
            if ((dirtyFlags & 0x31L) != 0x0L) {
                LiveData liveData;
                if (model != null) {
                    liveData = model.getSeparatorLiveData();
                }
                else {
                    liveData = null;
                }
                this.updateLiveDataRegistration(0, liveData);
                // safeUnbox turns a null Boolean into false, so a null model or an unset value
                // yields false.
                dividerVisible = ViewDataBinding.safeUnbox(liveData != null ? (Boolean)liveData.getValue() : null);
            }
            else {
                dividerVisible = false;
            }
            if ((dirtyFlags & 0x32L) != 0x0L) {
                LiveData liveData;
                if (model != null) {
                    liveData = model.getTopDestinationsLiveData();
                }
                else {
                    liveData = null;
                }
                this.updateLiveDataRegistration(1, liveData);
                // titleVisible keeps its false default when this block is skipped, and it is only
                // read under the same 0x32 test further down.
                titleVisible = ViewDataBinding.safeUnbox(liveData != null ? (Boolean)liveData.getValue() : null);
            }
            if ((dirtyFlags & 0x34L) != 0x0L) {
                LiveData liveData;
                if (model != null) {
                    liveData = model.getAlphabetHeaderLiveData();
                }
                else {
                    liveData = null;
                }
                this.updateLiveDataRegistration(2, liveData);
                if (liveData != null) {
                    // A null model or an unset value leaves the subtitle null, which is passed to
                    // the adapter as-is.
                    subtitle = (String)liveData.getValue();
                }
                else {
                    subtitle = null;
                }
            }
            else {
                subtitle = null;
            }
            if ((dirtyFlags & 0x38L) != 0x0L) {
                LiveData liveData;
                if (model != null) {
                    liveData = model.getDisplayNameLiveData();
                }
                else {
                    liveData = null;
                }
                this.updateLiveDataRegistration(3, liveData);
                if (liveData != null) {
                    action = (String)liveData.getValue();
                }
                else {
                    action = null;
                }
            }
            else {
                action = null;
            }
        }
        else {
            // With no relevant bit set, none of the view updates below run; these values only
            // satisfy definite assignment.
            dividerVisible = false;
            action = null;
            onClickListener = null;
            subtitle = null;
        }
        // Example: when only the separator changes, dirtyFlags is 0x1. Only the 0x31 test matches,
        // so just the divider is recomputed and applied, while 0x30, 0x32, 0x34 and 0x38 all fail
        // and the other views stay untouched.
        if ((dirtyFlags & 0x32L) != 0x0L) {
            ViewBindingAdapters.setVisibilityFromBool(this.titleText, titleVisible);
        }
        if ((dirtyFlags & 0x34L) != 0x0L) {
            ViewBindingAdapters.setTextAndVisibilityString(this.subtitleText, subtitle);
        }
        if ((dirtyFlags & 0x31L) != 0x0L) {
            ViewBindingAdapters.setVisibilityFromBool(this.dividerView, dividerVisible);
        }
        if ((dirtyFlags & 0x30L) != 0x0L) {
            // With a null model this passes null and clears the previous listener.
            this.actionText.setOnClickListener(onClickListener);
        }
        if ((dirtyFlags & 0x38L) != 0x0L) {
            // The action text shows the display-name value; a null model or unset value passes
            // null.
            TextViewBindingAdapter.setText(this.actionText, action);
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit set by a change, setModel or invalidateAll still awaits
            // executeBindings.
            return this.dirtyFlags != 0L;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x20 is the full-refresh bit; every mask in executeBindings includes it, so the
            // next pass recomputes every view.
            this.dirtyFlags = 32L;
        }
        this.requestRebind();
    }
    
    /**
     * Static, so it holds no reference to the binding. bind returns null for a null model, and
     * that result can go straight into setOnClickListener to clear the listener.
     */
    public static class ClickHandler implements View.OnClickListener
    {
        private ActionItemViewModel viewModel;
        
        public ClickHandler bind(final ActionItemViewModel viewModel) {
            this.viewModel = viewModel;
            if (viewModel == null) {
                return null;
            }
            return this;
        }
        
        @Override
        public void onClick(final View view) {
            // Forwards the clicked view to the model given to the latest bind call.
            this.viewModel.onItemClick(view);
        }
    }
}
