/*
 * Two-way binding over nine fixed views. From model to view, executeBindings registers the address
 * and stateSummary LiveData, copies their values into the inputs and spinner, and wires the
 * buttons and the spinner to the model. From view to model, each input gets a text watcher on a
 * full refresh, and its InverseBindingListener writes the typed text back.
 */
package app.ui.binding;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.AbsSpinnerBindingAdapter;
import androidx.databinding.adapters.AdapterViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import app.address.DeliveryAddressViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binds the delivery address form to a DeliveryAddressViewModel: five address fields written back
 * to the model as they are typed, the state spinner over the model's states at its stateSummary
 * position, and the back and save buttons. LiveData slots 0 to 5 own bits 0x1 to 0x20, the view
 * model 0x40 and a full refresh 0x80.
 */
public class DeliveryAddressBinding extends ViewDataBinding {

    /**
     * With no included layouts and no id-only views, mapBindings finds all nine views through
     * their binding tags.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    private final LinearLayout rootLayout;
    public final ImageButton backButton;
    public final EditText addressLine1Input;
    public final EditText addressLine2Input;
    public final EditText addressLine3Input;
    public final EditText postcodeInput;
    public final EditText cityInput;
    public final Spinner stateSpinner;
    public final Button nextButton;
    /**
     * The five text inputs in slot order, used by the listeners, field() and executeBindings, so
     * index i always means the same address field.
     */
    private final EditText[] inputs;

    private DeliveryAddressViewModel viewModel;
    /**
     * One write-back listener per input, built once in the constructor and reused on every rebind.
     */
    private final InverseBindingListener[] inputChanged = new InverseBindingListener[5];
    /**
     * -1 sets every bit, so the binding counts as dirty from construction; invalidateAll then
     * narrows it to 0x80.
     */
    private long dirtyFlags = -1;

    public DeliveryAddressBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private DeliveryAddressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six observed fields: slots 0 to 4 for the address LiveData and slot 5 for stateSummary.
        super(bindingComponent, root, 6);
        this.rootLayout = (LinearLayout) bindings[0];
        this.backButton = (ImageButton) bindings[1];
        this.addressLine1Input = (EditText) bindings[2];
        this.addressLine2Input = (EditText) bindings[3];
        this.addressLine3Input = (EditText) bindings[4];
        this.postcodeInput = (EditText) bindings[5];
        this.cityInput = (EditText) bindings[6];
        this.stateSpinner = (Spinner) bindings[7];
        this.nextButton = (Button) bindings[8];
        this.inputs = new EditText[] { addressLine1Input, addressLine2Input, addressLine3Input, postcodeInput, cityInput };
        for (int i = 0; i < bindings.length; i++) {
            ((View) bindings[i]).setTag(null);
        }
        for (int i = 0; i < inputs.length; i++) {
            // Copied to a final local so each anonymous listener keeps its own index rather than
            // the loop variable.
            final int field = i;
            // Typing writes the field's text into the model's LiveData of the same slot.
            inputChanged[i] = new InverseBindingListener() {
                public void onChange() {
                    DeliveryAddressViewModel model = DeliveryAddressBinding.this.viewModel;
                    // Without a model the typed text is dropped instead of throwing.
                    MutableLiveData<String> data = model != null ? field(model, field) : null;
                    if (data != null) {
                        data.setValue(TextViewBindingAdapter.getTextString(inputs[field]));
                    }
                }
            };
        }
        setRootTag(root);
        invalidateAll();
    }

    /** The address field of a slot: 0 to 2 the address lines, 3 the postcode, 4 the city. */
    private static MutableLiveData<String> field(DeliveryAddressViewModel model, int slot) {
        // Any slot above 3 falls to the city field, so callers must keep slots within 0 to 4.
        switch (slot) {
            case 0: return model.getAddressLine1();
            case 1: return model.getAddressLine2();
            case 2: return model.getAddressLine3();
            case 3: return model.getPostcode();
            default: return model.getCity();
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces rather than ORs the flags: 0x80 alone is inside every mask in
            // executeBindings, so every view and listener is refreshed and the watchers are
            // reattached.
            dirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only whole-value changes (fieldId 0) from slots 0 to 5 count; for example slot 3, the
        // postcode, sets bit 1 << 3 = 0x8.
        if (fieldId != 0 || localFieldId < 0 || localFieldId > 5) {
            return false;
        }
        synchronized(this) {
            dirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable id 12 is the view model.
        if (12 == variableId) {
            setViewModel((DeliveryAddressViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(DeliveryAddressViewModel viewModel) {
        this.viewModel = viewModel;
        // Bit 0x40 makes executeBindings re-register every slot, refill every view and rewire the
        // listeners for the new model, but it leaves the text watchers alone.
        synchronized(this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        // The flags are copied and cleared under the lock, so a change that arrives during the
        // rebind sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        final DeliveryAddressViewModel model = this.viewModel;
        for (int i = 0; i < inputs.length; i++) {
            // The mask is 0xc0 (model or full refresh) plus the slot's own bit; for the postcode,
            // i = 3, a change sets 0x8, so only that input is refreshed.
            if ((flags & (0xc0L | (1L << i))) != 0) {
                MutableLiveData<String> data = model != null ? field(model, i) : null;
                // Passing null unregisters the slot, so a cleared model stops observing the old
                // LiveData.
                updateLiveDataRegistration(i, data);
                // setText skips text equal to what is already shown, so the rebind caused by the
                // listener's own write-back leaves the input as typed.
                TextViewBindingAdapter.setText(inputs[i], data != null ? data.getValue() : null);
            }
        }
        // 0xe0 adds the stateSummary bit 0x20 to the model and refresh bits, so a summary change
        // moves the selection without resetting the entries.
        if ((flags & 0xe0L) != 0) {
            MutableLiveData<Integer> summary = model != null ? model.getStateSummary() : null;
            updateLiveDataRegistration(5, summary);
            if ((flags & 0xc0L) != 0) {
                // Entries are set before the selection below, so the position is checked against
                // the new count.
                AbsSpinnerBindingAdapter.setEntries(stateSpinner, model != null ? model.getStates() : null);
            }
            // safeUnbox turns a null summary into 0, so with no value the first state is picked
            // whenever the spinner has entries.
            int position = ViewDataBinding.safeUnbox(summary != null ? summary.getValue() : null);
            // Out-of-range positions, such as 5 with three entries or a negative value, are
            // ignored and the spinner keeps its current selection.
            if (position >= 0 && position < stateSpinner.getCount()) {
                AdapterViewBindingAdapter.setSelectedItemPosition(stateSpinner, position);
            }
        }
        if ((flags & 0xc0L) != 0) {
            // A null model removes the listeners instead of leaving references to the previous
            // model.
            backButton.setOnClickListener(model == null ? null : model::onBackClick);
            nextButton.setOnClickListener(model == null ? null : model::onNextClick);
            AdapterViewBindingAdapter.setOnItemSelectedListener(stateSpinner, model == null ? null
                : (AdapterViewBindingAdapter.OnItemSelected) (AdapterView<?> parent, View view, int position, long id) -> {
                    // Selection callbacks that come without an item view are not forwarded to the
                    // model.
                    if (view != null) {
                        model.onStateSelected(parent, view, position, id);
                    }
                }, null, null);
        }
        // Watchers are attached only on a full refresh; because the listeners read viewModel when
        // they run, a new model needs no new watchers.
        if ((flags & 0x80L) != 0) {
            for (int i = 0; i < inputs.length; i++) {
                TextViewBindingAdapter.setTextWatcher(inputs[i], null, null, null, inputChanged[i]);
            }
        }
    }
}
