/*
 * Binds a TAC entry screen to a view model held in the inherited field model. The code field is
 * two-way through tacInputAttrChanged, the text views show the countdown, resend text and error,
 * and a loading count disables the confirm button. setVariable and any LiveData change set dirty
 * bits and ask for a rebind. executeBindings rereads and re-registers all five LiveData values on
 * every pass whatever bit is set, while only the full-rebind bit 0x1 reattaches the click handlers
 * and the text watcher.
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
import priletec.PrileTecTacViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binding of fragment_share_a_top_up_tac: the balance line (textView), back button, the TAC field
 * (two-way on tacText), the error message, the resend link and the confirm button. LiveData slots
 * 0 to 4 are tacText, errorMessage, countdownText, resendText and sendLoading; any change rebinds
 * every view.
 */
@SuppressWarnings("all")
public class FragmentShareATopUpTacBinding extends TextBinding {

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
    private final ImageButton backButton;
    @NonNull
    private final EditText tacInput;
    @NonNull
    private final TextView errorText;
    @NonNull
    private final TextView resendText;
    @NonNull
    private final Button confirmButton;

    // The typed TAC goes back into viewModel.tacText.
    private final InverseBindingListener tacInputAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // model is read when the text changes, so the value goes to whichever view model is
            // set at that moment; with none, the typed text is not stored.
            PrileTecTacViewModel viewModel = model;
            if (viewModel != null) {
                // Setting tacText notifies its observer and queues a rebind; the equality check in
                // executeBindings then sees the same text and leaves the field alone.
                viewModel.getTacText().setValue(TextViewBindingAdapter.getTextString(tacInput));
            }
        }
    };

    public FragmentShareATopUpTacBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 tagged views: 0 the root, 1 the superclass's textView, then back, the TAC field,
        // error, resend and confirm.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentShareATopUpTacBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of LiveData slots registered in executeBindings.
        super(bindingComponent, root, 5
            , (TextView) bindings[1]);
        this.backButton = (ImageButton) bindings[2];
        this.tacInput = (EditText) bindings[3];
        this.errorText = (TextView) bindings[4];
        this.resendText = (TextView) bindings[5];
        this.confirmButton = (Button) bindings[6];
        ((View) bindings[0]).setTag(null);
        this.textView.setTag(null);
        this.backButton.setTag(null);
        this.tacInput.setTag(null);
        this.errorText.setTag(null);
        this.resendText.setTag(null);
        this.confirmButton.setTag(null);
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
        this.model = (PrileTecTacViewModel) variable;
        // invalidateAll sets 0x1, so a new view model also reattaches the watcher and every click
        // handler.
        invalidateAll();
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot is not checked because executeBindings reads every value anyway; 0x2 leaves 0x1
        // clear, so a data change does not reattach listeners.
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
        final PrileTecTacViewModel viewModel = this.model;
        MutableLiveData<String> tac = viewModel == null ? null : viewModel.getTacText();
        MutableLiveData<String> error = viewModel == null ? null : viewModel.getErrorMessage();
        MutableLiveData<String> countdown = viewModel == null ? null : viewModel.getCountdownText();
        MutableLiveData<CharSequence> resend = viewModel == null ? null : viewModel.getResendText();
        MutableLiveData<Integer> sending = viewModel == null ? null : viewModel.getSendLoading();
        // Registration is redone on every pass so the observers follow the current view model;
        // with a null model each slot is given null.
        updateLiveDataRegistration(0, tac);
        updateLiveDataRegistration(1, error);
        updateLiveDataRegistration(2, countdown);
        updateLiveDataRegistration(3, resend);
        updateLiveDataRegistration(4, sending);
        String tacValue = tac == null ? null : tac.getValue();
        // Only a changed TAC is written back, so typing keeps the cursor where it is.
        if (!TextViewBindingAdapter.getTextString(tacInput).equals(tacValue == null ? "" : tacValue)) {
            TextViewBindingAdapter.setText(tacInput, tacValue);
        }
        TextViewBindingAdapter.setText(textView, countdown == null ? null : countdown.getValue());
        TextViewBindingAdapter.setText(resendText, resend == null ? null : resend.getValue());
        String errorValue = error == null ? null : error.getValue();
        TextViewBindingAdapter.setText(errorText, errorValue);
        // The error view is GONE when the message is null or empty and VISIBLE for any other text.
        errorText.setVisibility(errorValue == null || errorValue.isEmpty() ? View.GONE : View.VISIBLE);
        Integer sendingValue = sending == null ? null : sending.getValue();
        // Worked cases: a loading count of 2 disables confirm, while 0 or a null value enables it.
        confirmButton.setEnabled(sendingValue == null || sendingValue <= 0);
        if ((dirtyFlags & 0x1L) != 0) {
            // Kept inside the 0x1 check so the watcher and handlers are attached once per full
            // rebind rather than on every value change.
            TextViewBindingAdapter.setTextWatcher(tacInput, null, null, null, tacInputAttrChanged);
            backButton.setOnClickListener(viewModel == null ? null : v -> viewModel.onBackClick(v));
            resendText.setOnClickListener(viewModel == null ? null : v -> viewModel.onVerifyClick(v));
            // With no view model, null is passed for all three click handlers.
            ViewBindingAdapters.setSafeClick(confirmButton, viewModel == null ? null : v -> viewModel.onSendTacClick(v));
        }
    }
}
