/*
 * Binds a button's text to the view model's timer LiveData and redraws only when dirtyFlags says
 * something changed. setViewModel, the LiveData change callback and invalidateAll each OR a bit
 * into dirtyFlags under the object's lock and request a rebind. executeBindings then takes and
 * clears those bits, re-registers on the current model's timer LiveData and writes its value to
 * the button.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;

import app.roaming.RoamingViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;
public class ButtonBarBinding extends HeaderBinding {

    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewIds = null;

    private final LinearLayout container;
    private final Button actionButton;
    /**
     * Bit 1 marks a timer value change, bit 2 a new view model and bit 4 a full invalidation; the
     * constructor's invalidateAll replaces the initial -1 with 4.
     */
    private long dirtyFlags = -1;

    public ButtonBarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The layout is expected to hold two bound views, index 0 the container and index 1 the
        // button, with no included layouts and no id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewIds));
    }

    private ButtonBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed slot, slot 0, which holds the timer LiveData.
        super(bindingComponent, root, 1);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.actionButton = (Button) bindings[1];
        this.actionButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int fieldId, Object object, int changeType) {
        switch (fieldId) {
            case 0:
                return onTimerTextChanged((MutableLiveData) object, changeType);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Only variable id 12 is handled; any other id returns false so the caller knows it was
        // not taken.
        if (12 != variableId) {
            return false;
        }
        setViewModel((RoamingViewModel) value);
        return true;
    }

    @Override
    public void setViewModel(@Nullable RoamingViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirty = 0;
        String timerText = null;
        synchronized (this) {
            dirty = this.dirtyFlags;
            // Clearing inside the lock means bits set by a change that arrives during this pass
            // survive for the next pass instead of being lost.
            this.dirtyFlags = 0L;
        }
        RoamingViewModel model = this.mViewModel;
        // Mask 7 covers all three bits, so any change re-reads the timer; a null model clears slot
        // 0 and leaves the text null, which blanks the button.
        if ((dirty & 7) != 0) {
            LiveData<String> timerLd = model != null ? model.getTimerText() : null;
            updateLiveDataRegistration(0, timerLd);
            if (timerLd != null) {
                timerText = timerLd.getValue();
            }
        }
        if ((dirty & 7) != 0) {
            TextViewBindingAdapter.setText(this.actionButton, timerText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        super.requestRebind();
    }

    private boolean onTimerTextChanged(MutableLiveData liveData, int changeType) {
        // Only change type 0 counts; returning true lets the base class schedule a rebind, which
        // then sees bit 1.
        if (changeType == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }
}
