/*
 * Binds a nine-view form layout to an FnfAddViewModel. Five LiveData values (contact input, load
 * state, content text, button enabled and title) drive text, the enabled state and progress
 * visibility. Three click listeners forward clicks to the model, and edits in the input field are
 * written back into the contact-input LiveData. Change notifications, setViewModel and
 * invalidateAll record bits in dirtyFlags and ask for a rebind. executeBindings then takes and
 * clears those bits under the lock and refreshes only the views whose bits are set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.binding.adapters.ViewBindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import fnf.FnfAddViewModel;

public class FormPanelBinding extends BaseViewModelBinding  {

    /**
     * Null: the layout pulls in no included layouts.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Null: no view is looked up by id, so mapBindings finds all nine views through their binding
     * tags.
     */
    private static final SparseIntArray viewIndexMap = null;

    /**
     * Each view comes from a fixed index of the bindings array in the private constructor, with
     * index 0 as the root layout.
     */
    private final LinearLayout rootLayout;
    private final ImageButton backButton;
    private final TextView titleText;
    private final TextView subtitleText;
    private final TextView statusText;
    private final EditText inputField;
    private final ImageView iconImage;
    private final Button actionButton;
    private final ProgressBar loadingBar;

    /**
     * Created on the first rebind that has a model and reused afterwards; each rebind only points
     * them at the current model.
     */
    private PrimaryClickListener primaryListener;
    private ClearClickListener clearListener;
    private ToggleClickListener toggleListener;

    /**
     * Inverse side of the two-way text binding: each edit copies the field's text into the model's
     * contact-input LiveData. If the model or that LiveData is null, the edit is dropped. Writing
     * the value marks slot 0 dirty, so the next rebind sets the same text back on the field.
     */
    private InverseBindingListener textChangedCallback = new InverseBindingListener() {
        public void onChange() {
            String newValue = TextViewBindingAdapter.getTextString(inputField);
            FnfAddViewModel model = FormPanelBinding.this.viewModel;
            if (model != null) {
                MutableLiveData inputData = model.getContactInput();
                if (inputData != null) {
                    inputData.setValue(newValue);
                }
            }
        }
    };
    // Each bit marks a changed source: 0x1..0x10 the live data fields, 0x20 the view model, 0x40 a full rebind
    private long dirtyFlags = -1L;

    /**
     * The 9 sizes the array that mapBindings returns, indexed the way the private constructor
     * reads it.
     */
    public FormPanelBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includedLayouts, viewIndexMap));
    }

    /**
     * Super gets 5 as the number of LiveData slots, matching the indices 0 to 4 used by
     * updateLiveDataRegistration and onFieldChange. Each view's tag is cleared after lookup, then
     * invalidateAll schedules the first full bind.
     */
    private FormPanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5);
        LinearLayout layout = (LinearLayout) bindings[0];
        this.rootLayout = layout;
        layout.setTag(null);
        this.backButton = (ImageButton) bindings[1];
        this.backButton.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.subtitleText = (TextView) bindings[3];
        this.subtitleText.setTag(null);
        this.statusText = (TextView) bindings[4];
        this.statusText.setTag(null);
        this.inputField = (EditText) bindings[5];
        this.inputField.setTag(null);
        this.iconImage = (ImageView) bindings[6];
        this.iconImage.setTag(null);
        this.actionButton = (Button) bindings[7];
        this.actionButton.setTag(null);
        this.loadingBar = (ProgressBar) bindings[8];
        this.loadingBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * True from construction or from any recorded change until executeBindings clears the flags.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Replaces all bits with 0x40 alone. Every mask in executeBindings includes 0x40, so the next
     * pass refreshes every view. It also reattaches the text watcher, which only 0x40 triggers.
     */
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int fieldIndex, Object holder, int field) {
        switch (fieldIndex) {
            case 0 :
                return onFirstFieldChanged((MutableLiveData) holder, field);
            case 1 :
                return onSecondFieldChanged((MutableLiveData) holder, field);
            case 2 :
                return onThirdFieldChanged((MutableLiveData) holder, field);
            case 3 :
                return onFourthFieldChanged((MutableLiveData) holder, field);
            case 4 :
                return onFifthFieldChanged((MutableLiveData) holder, field);
        }
        return false;
    }
    /**
     * Only field id 0 counts as a change; any other id returns false and leaves the flags
     * untouched. The handlers for slots 1 to 4 below follow the same pattern with 0x2, 0x4, 0x8
     * and 0x10.
     */
    private boolean onFirstFieldChanged(MutableLiveData holder, int field) {
        if (field != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x1;
        }
        return true;
    }
    private boolean onSecondFieldChanged(MutableLiveData holder, int field) {
        if (field != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x2;
        }
        return true;
    }
    private boolean onThirdFieldChanged(MutableLiveData holder, int field) {
        if (field != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x4;
        }
        return true;
    }
    private boolean onFourthFieldChanged(MutableLiveData holder, int field) {
        if (field != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x8;
        }
        return true;
    }
    private boolean onFifthFieldChanged(MutableLiveData holder, int field) {
        if (field != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x10;
        }
        return true;
    }

    /**
     * Any other id returns false so the caller knows this layout has no such variable.
     */
    public boolean setVariable(int variableId, Object value) {
        // 12 is the binding id of the view model variable
        if (12 == variableId) {
            setViewModel((FnfAddViewModel) value);
        } else {
            return false;
        }
        return true;
    }

    /**
     * Bit 0x20 is in every per-source mask of executeBindings. A new model, or null, therefore
     * re-reads and re-registers all five LiveData slots and rebinds the listeners.
     */
    public void setViewModel(FnfAddViewModel value) {
        this.viewModel = value;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }


    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        FnfAddViewModel model = viewModel;

        // Defaults for a null model or LiveData: null text, state 0, button disabled and null
        // listeners. Null listeners clear the views' click handlers.
        String textVal = null;
        int secondVal = 0;
        String titleValue = null;
        String msgValue = null;
        boolean enabled = false;
        ToggleClickListener toggleClick = null;
        PrimaryClickListener clickSelf = null;
        ClearClickListener clearClick = null;
        // 0x7f covers every bit this binding can set; with none set, reading values is skipped.
        if ((flags & 0x7f) != 0) {
            // 0x61 is slot 0's bit plus the model and full-rebind bits. Passing the current
            // LiveData, or null, to updateLiveDataRegistration moves slot 0's observer to it; the
            // blocks below do the same for slots 1 to 4.
            if ((flags & 0x61) != 0) {
                LiveData inputData = null;
                if (model != null) {
                    inputData = model.getContactInput();
                }
                updateLiveDataRegistration(0, inputData);
                if (inputData != null) {
                    textVal = (String) inputData.getValue();
                }
            }
            if ((flags & 0x62) != 0) {
                LiveData stateData = null;
                if (model != null) {
                    stateData = model.getLoadState();
                }
                updateLiveDataRegistration(1, stateData);
                // A missing state unboxes to 0, so a null LiveData or null value gives secondVal
                // 0.
                Integer stateVal = stateData != null ? (Integer) stateData.getValue() : null;
                secondVal = ViewDataBinding.safeUnbox(stateVal);
            }
            if ((flags & 0x64) != 0) {
                LiveData msgData = null;
                if (model != null) {
                    msgData = model.getContentText();
                }
                updateLiveDataRegistration(2, msgData);
                if (msgData != null) {
                    msgValue = (String) msgData.getValue();
                }
            }
            if ((flags & 0x68) != 0) {
                LiveData toggleData = null;
                if (model != null) {
                    toggleData = model.getButtonEnabled();
                }
                updateLiveDataRegistration(3, toggleData);
                Boolean toggleVal = toggleData != null ? (Boolean) toggleData.getValue() : null;
                enabled = ViewDataBinding.safeUnbox(toggleVal);
            }
            if ((flags & 0x70) != 0) {
                LiveData nameData = null;
                if (model != null) {
                    nameData = model.getTitle();
                }
                updateLiveDataRegistration(4, nameData);
                if (nameData != null) {
                    titleValue = (String) nameData.getValue();
                }
            }
            // Listeners depend only on the model, so they are rebuilt only for 0x20 or 0x40. With
            // a null model they stay null.
            if ((flags & 0x60) != 0) {
                if (model != null) {
                    if (primaryListener == null) {
                        primaryListener = new PrimaryClickListener();
                    }
                    clickSelf = primaryListener.bind(model);

                    if (clearListener == null) {
                        clearListener = new ClearClickListener();
                    }
                    clearClick = clearListener.bind(model);

                    if (toggleListener == null) {
                        toggleListener = new ToggleClickListener();
                    }
                    toggleClick = toggleListener.bind(model);
                }
            }
        }

        // The back button, icon and action button call onBackClicked, onAddContactClicked and
        // onSelectClicked on the model, in that order.
        if ((flags & 0x60) != 0) {
            backButton.setOnClickListener(toggleClick);
            iconImage.setOnClickListener(clickSelf);
            actionButton.setOnClickListener(clearClick);
        }
        // Both the title and the subtitle view show the title LiveData's value.
        if ((flags & 0x70) != 0) {
            TextViewBindingAdapter.setText(titleText, titleValue);
            TextView subtitleTarget = subtitleText;
            TextViewBindingAdapter.setText(subtitleTarget, titleValue);
        }
        if ((flags & 0x64) != 0) {
            TextViewBindingAdapter.setText(statusText, msgValue);
        }
        // On the first pass this text is set before the watcher below is attached, so the initial
        // value does not flow back into the LiveData.
        if ((flags & 0x61) != 0) {
            TextViewBindingAdapter.setText(inputField, textVal);
        }
        if ((flags & 0x40) != 0) {
            TextViewBindingAdapter.setTextWatcher(inputField, null, null, null, textChangedCallback);
        }
        if ((flags & 0x68) != 0) {
            actionButton.setEnabled(enabled);
        }
        // The load state goes to the progress adapter as an int; for example, a null state arrives
        // as 0.
        if ((flags & 0x62) != 0) {
            ProgressBar progressTarget = loadingBar;
            ViewBindingAdapters.setVisibilityVisibleIfPositive(progressTarget, secondVal);
        }
    }

    /**
     * Holds the model given to bind and forwards each click to it. bind returns null for a null
     * model, so a view only receives this listener after bind has been called with a non-null
     * model.
     */
    public static class ClearClickListener implements View.OnClickListener {
        private FnfAddViewModel value;
        @Override
        public void onClick(View arg0) {
            this.value.onSelectClicked(arg0);
        }
        public ClearClickListener bind(FnfAddViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Same pattern as ClearClickListener, forwarding to onAddContactClicked.
     */
    public static class PrimaryClickListener implements View.OnClickListener {
        private FnfAddViewModel value;
        @Override
        public void onClick(View arg0) {
            this.value.onAddContactClicked(arg0);
        }
        public PrimaryClickListener bind(FnfAddViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Same pattern, forwarding to onBackClicked.
     */
    public static class ToggleClickListener implements View.OnClickListener {
        private FnfAddViewModel value;
        @Override
        public void onClick(View arg0) {
            this.value.onBackClicked(arg0);
        }
        public ToggleClickListener bind(FnfAddViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }

}
