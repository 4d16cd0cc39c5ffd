/*
 * Binds a top-up ticket form to TopUpViewModel. The close button and balance label come from
 * IconTextBinding; the ticket field and submit button are held here. The ticket field is two-way:
 * executeBindings writes ticketInput into it, and the inverse listener copies typed text back into
 * the same LiveData. As in the thank-you binding, any change rebinds every value. Listeners and
 * the text watcher are attached only on a full rebind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import app.binding.adapters.ViewBindingAdapters;
import app.topup4.TopUpViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binding of fragment_top_up_ticket: maps its tagged views into the fields of IconTextBinding, and
 * binds the close button (iconButton), the balance line (labelView, successMessage), the ticket
 * field (two-way on ticketInput) and the submit button. LiveData slots 0 to 2 are successMessage,
 * ticketInput and postTopUpLoading; any change rebinds every view.
 */
public class FragmentTopUpTicketBinding extends IconTextBinding {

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
    @NonNull
    private final EditText ticketField;
    @NonNull
    private final Button submitButton;

    // The typed ticket number goes back into viewModel.ticketInput.
    private final InverseBindingListener ticketFieldAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The model is read when the text changes, not when the listener is built, so typing
            // after a model swap reaches the new model; with no model, the edit is not stored.
            TopUpViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.getTicketInput().setValue(TextViewBindingAdapter.getTextString(ticketField));
            }
        }
    };

    public FragmentTopUpTicketBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at 0, close button 1, label 2, ticket field 3 and submit button 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentTopUpTicketBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three LiveData observation slots: success message, ticket input and loading count.
        super(bindingComponent, root, 3
            , (ImageButton) bindings[1]
            , (TextView) bindings[2]);
        this.ticketField = (EditText) bindings[3];
        this.submitButton = (Button) bindings[4];
        this.ticketField.setTag(null);
        this.submitButton.setTag(null);
        ((View) bindings[0]).setTag(null);
        this.iconButton.setTag(null);
        this.labelView.setTag(null);
        setRootTag(root);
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

    // 12 is the viewModel variable id.
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (12 != variableId) return false;
        // The field inherited from IconTextBinding is set, and invalidateAll is called so the
        // listeners and the watcher are rebound to the new model.
        this.mViewModel = (TopUpViewModel) variable;
        invalidateAll();
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Every observed slot sets the same bit; executeBindings rewrites everything anyway.
        if (fieldId != 0) return false;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        final TopUpViewModel viewModel = this.mViewModel;
        MutableLiveData<CharSequence> message = viewModel == null ? null : viewModel.getSuccessMessage();
        MutableLiveData<String> ticket = viewModel == null ? null : viewModel.getTicketInput();
        MutableLiveData<Integer> loading = viewModel == null ? null : viewModel.getPostTopUpLoading();
        // The three registrations follow the slot numbers given in the overview; a null model
        // releases all three.
        updateLiveDataRegistration(0, message);
        updateLiveDataRegistration(1, ticket);
        updateLiveDataRegistration(2, loading);
        TextViewBindingAdapter.setText(labelView, message == null ? null : message.getValue());
        // The data binding setText adapter skips the write when the text already matches, so the
        // value the user just typed, coming back through ticketInput, does not reset the field.
        TextViewBindingAdapter.setText(ticketField, ticket == null ? null : ticket.getValue());
        Integer loadingValue = loading == null ? null : loading.getValue();
        // A null count or a count of 0 enables submit; a count of 1 or more disables it.
        submitButton.setEnabled(loadingValue == null || loadingValue <= 0);
        if ((dirtyFlags & 0x1L) != 0) {
            // The watcher is attached once per full rebind, and only its after-change callback is
            // set, which drives the inverse listener.
            TextViewBindingAdapter.setTextWatcher(ticketField, null, null, null, ticketFieldAttrChanged);
            iconButton.setOnClickListener(viewModel == null ? null : v -> viewModel.onCloseClicked(v));
            // The lambdas capture the model held at bind time; the submit click goes through
            // ViewBindingAdapters.setSafeClick.
            ViewBindingAdapters.setSafeClick(submitButton, viewModel == null ? null : v -> viewModel.onSubmitClicked(v));
        }
    }
}
