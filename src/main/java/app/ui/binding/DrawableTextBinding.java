/*
 * Binds one TextView to a PaymentAmountDenominationItemViewModel: its label text, a click listener
 * that forwards to onSelectClick, and drawables chosen from an enabled flag, an icon and a title
 * icon. Four LiveData sources are observed in local slots 0 to 3. A change in any of them, a new
 * view model or invalidateAll sets its own bit in dirtyFlags and schedules a rebind.
 * executeBindings then recomputes only the groups whose bits are set, namely the drawables
 * together, the label alone, and the listener. Bit values are title icon 1, enabled 2, label 4,
 * icon 8, view model 16 and full refresh 32.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.binding.adapters.ViewBindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.topup.ui.PaymentAmountDenominationItemViewModel;

public class DrawableTextBinding extends DrawableTextBindingBase {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewsWithIds = null;

    private DrawableTextBinding.DrawableClickListener clickListener;
    private final TextView labelView;
    private long dirtyFlags;

    public DrawableTextBinding(DataBindingComponent bindingComponent, View root) {
        // One slot is requested, and slot 0 holds the TextView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includedLayouts, viewsWithIds));
    }

    private DrawableTextBinding(DataBindingComponent bindingComponent, View root,
                                Object[] bindings) {
        // 4 is the number of observable slots the base class tracks; updateLiveDataRegistration
        // uses ids 0 to 3 within it.
        super(bindingComponent, root, 4);
        this.dirtyFlags = -1L;
        this.labelView = (TextView) bindings[0];
        this.labelView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private boolean onChangeTitle(MutableLiveData<?> liveData, int fieldId) {
        // Only field id 0 counts as a change; any other id returns false and sets no bit.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }


    private boolean onChangeEnabled(MutableLiveData<?> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }


    private boolean onChangeLabel(MutableLiveData<?> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }


    private boolean onChangeIcon(MutableLiveData<?> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 title icon, 1 enabled, 2
        // label, 3 icon. An unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((MutableLiveData<?>) object, fieldId);
            case 1 :
                return onChangeEnabled((MutableLiveData<?>) object, fieldId);
            case 2 :
                return onChangeLabel((MutableLiveData<?>) object, fieldId);
            case 3 :
                return onChangeIcon((MutableLiveData<?>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 12 :
                // Variable id 12 is the only one accepted, matching the id passed to
                // notifyPropertyChanged below; a value of another type fails the cast.
                setViewModel((PaymentAmountDenominationItemViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    @Override
    public void setViewModel(PaymentAmountDenominationItemViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 16 is OR-ed in so other pending bits are kept, and since 16 is in every mask a
            // new view model refreshes all three groups.
            this.dirtyFlags |= 16L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Locals start at defaults, so a dirty group whose view model or LiveData is null binds
        // false, null or no listener rather than stale values.
        boolean viewModelEnabledUnboxed = false;
        CharSequence viewModelLabelValue = null;
        DrawableTextBinding.DrawableClickListener viewModelOnSelectClick = null;
        Drawable viewModelTitleIconValue = null;
        Drawable viewModelIconValue = null;
        Boolean viewModelEnabledValue = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // The snapshot-and-clear happens under the same lock the change handlers use, so a
            // change arriving mid-pass is kept for the next pass.
            this.dirtyFlags = 0;
        }
        PaymentAmountDenominationItemViewModel viewModel = this.viewModel;


        // 63 is every bit; when none is set, all computation is skipped.
        if ((dirtyFlags & 63) != 0) {


                // 59 = 32+16+8+2+1: the drawables depend on the icon, enabled flag and title icon
                // together, so a change to any one of them, a new view model or a full refresh
                // recomputes all three.
                if ((dirtyFlags & 59) != 0) {

                        LiveData<Drawable> viewModelTitleIcon = null;
                        LiveData<Boolean> viewModelEnabled = null;
                        LiveData<Drawable> viewModelIcon = null;
                        if (viewModel != null) {
                            // read viewModel.getTitleIcon()
                            viewModelTitleIcon = viewModel.getTitleIcon();
                            // read viewModel.getEnabled()
                            viewModelEnabled = viewModel.getEnabled();
                            // read viewModel.getIcon()
                            viewModelIcon = viewModel.getIcon();
                        }
                        // Each slot is re-registered with the current LiveData or null, which
                        // replaces the previous observer, so a replaced view model stops
                        // triggering this binding.
                        updateLiveDataRegistration(0, viewModelTitleIcon);
                        updateLiveDataRegistration(1, viewModelEnabled);
                        updateLiveDataRegistration(3, viewModelIcon);


                        if (viewModelTitleIcon != null) {
                            // read viewModel.getTitleIcon().getValue()
                            viewModelTitleIconValue = viewModelTitleIcon.getValue();
                        }
                        if (viewModelEnabled != null) {
                            // read viewModel.getEnabled().getValue()
                            viewModelEnabledValue = viewModelEnabled.getValue();
                        }
                        if (viewModelIcon != null) {
                            // read viewModel.getIcon().getValue()
                            viewModelIconValue = viewModelIcon.getValue();
                        }


                        // read safeUnbox(viewModel.getEnabled().getValue())
                        viewModelEnabledUnboxed = ViewDataBinding.safeUnbox(viewModelEnabledValue);
                }
                // 48 = 16+32: the listener changes only with the view model or a full refresh,
                // never with a LiveData value.
                if ((dirtyFlags & 48) != 0 && viewModel != null) {

                        // read viewModel::onSelectClick
                        viewModelOnSelectClick = (((clickListener == null) ? (clickListener = new DrawableTextBinding.DrawableClickListener()) : clickListener).withViewModel(viewModel));
                }
                // 52 = 32+16+4, the label bit plus view model and full refresh.
                if ((dirtyFlags & 52) != 0) {

                        LiveData<CharSequence> viewModelLabel = null;
                        if (viewModel != null) {
                            // read viewModel.getLabel()
                            viewModelLabel = viewModel.getLabel();
                        }
                        // Slot 2 is registered only in this branch, so a change to the title icon
                        // alone leaves the label observer untouched.
                        updateLiveDataRegistration(2, viewModelLabel);


                        if (viewModelLabel != null) {
                            // read viewModel.getLabel().getValue()
                            viewModelLabelValue = viewModelLabel.getValue();
                        }
                }
        }
                // Setters run after every value is computed, and each is guarded by the same mask
                // as its computation, so a group that was not dirty keeps its current view state.
                if ((dirtyFlags & 48) != 0) {
                    ViewBindingAdapters.setOnClick(this.labelView, viewModelOnSelectClick);
                }
                if ((dirtyFlags & 52) != 0) {
                    TextViewBindingAdapter.setText(this.labelView, viewModelLabelValue);
                }
                if ((dirtyFlags & 59) != 0) {
                    // One call receives the enabled state, the icon and the title icon, which is
                    // why their three bits share the mask 59.
                    ViewBindingAdapters.setStateDrawables(this.labelView, viewModelEnabledUnboxed, viewModelIconValue, viewModelTitleIconValue);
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
                // Sets only bit 32, which is in every mask, replacing the constructor's -1 and any
                // pending bits.
                this.dirtyFlags = 32L;
        }
        requestRebind();
    }

    // Listener Stub Implementations
    public static class DrawableClickListener implements android.view.View.OnClickListener{
        private PaymentAmountDenominationItemViewModel viewModel;
        /**
         * Returns null for a null view model so no listener is installed; executeBindings only
         * calls this with a non-null view model.
         */
        public DrawableClickListener withViewModel(PaymentAmountDenominationItemViewModel value) {
            this.viewModel = value;
            return (this.viewModel == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The listener is shared across passes and is retargeted each time, so a click goes to
            // whichever view model was set most recently.
            this.viewModel.onSelectClick(arg0);
        }
    }
}
