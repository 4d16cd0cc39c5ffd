/*
 * Drives a thank-you dialog from ThankYouViewModel. Unlike the bindings that track one bit per
 * value, this one has only two bits: 0x1 for a full rebind and 0x2 for any LiveData change. Either
 * bit makes executeBindings re-register all four LiveData and rewrite every text. Click listeners
 * are rebuilt only on a full rebind, which setVariable forces through invalidateAll.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import thankyou.dialog.ThankYouViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binding of fragment_thankyoudialog: the title, the message, the call-to-action button (which
 * confirms and closes) and the secondary button (which closes without confirming; shown only with a
 * label). LiveData slots 0 to 3 are titleData, messageData, ctaData and secondaryData; any change
 * rebinds every view.
 */
public class FragmentThankyoudialogBinding extends DialogThankYouBinding {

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
    @Nullable
    private ThankYouViewModel viewModel;
    /**
     * The four bound views are kept as fields here rather than in DialogThankYouBinding.
     */
    @NonNull
    private final TextView titleText;
    @NonNull
    private final TextView messageText;
    @NonNull
    private final Button ctaButton;
    @NonNull
    private final Button secondaryButton;

    public FragmentThankyoudialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at 0, then title, message, call-to-action and secondary button at 1
        // to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentThankyoudialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four LiveData observation slots, one for each text value.
        super(bindingComponent, root, 4);
        this.titleText = (TextView) bindings[1];
        this.messageText = (TextView) bindings[2];
        this.ctaButton = (Button) bindings[3];
        this.secondaryButton = (Button) bindings[4];
        ((View) bindings[0]).setTag(null);
        this.titleText.setTag(null);
        this.messageText.setTag(null);
        this.ctaButton.setTag(null);
        this.secondaryButton.setTag(null);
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
        // A new model goes through invalidateAll rather than a separate bit, so the listeners,
        // which bind only on 0x1, pick up the new model.
        if (12 != variableId) return false;
        this.viewModel = (ThankYouViewModel) variable;
        invalidateAll();
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any observed slot sets the same bit; executeBindings does not check it, because every
        // text is rewritten on each pass.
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
        final ThankYouViewModel model = this.viewModel;
        MutableLiveData<String> title = model == null ? null : model.getTitleData();
        MutableLiveData<String> message = model == null ? null : model.getMessageData();
        MutableLiveData<String> cta = model == null ? null : model.getCtaData();
        // Registering on every pass moves each slot onto the current model's LiveData; a null
        // model releases all four.
        updateLiveDataRegistration(0, title);
        updateLiveDataRegistration(1, message);
        updateLiveDataRegistration(2, cta);
        MutableLiveData<String> secondary = model == null ? null : model.getSecondaryData();
        updateLiveDataRegistration(3, secondary);
        TextViewBindingAdapter.setText(titleText, title == null ? null : title.getValue());
        TextViewBindingAdapter.setText(messageText, message == null ? null : message.getValue());
        TextViewBindingAdapter.setText(ctaButton, cta == null ? null : cta.getValue());
        String secondaryText = secondary == null ? null : secondary.getValue();
        TextViewBindingAdapter.setText(secondaryButton, secondaryText);
        // A null or empty label hides the button: "" gives GONE, and a label such as "Later" gives
        // VISIBLE.
        secondaryButton.setVisibility(secondaryText == null || secondaryText.isEmpty() ? View.GONE : View.VISIBLE);
        if ((dirtyFlags & 0x1L) != 0) {
            // The lambdas capture the model held at bind time; a null model clears both listeners.
            ctaButton.setOnClickListener(model == null ? null : v -> model.onConfirmClick(v));
            secondaryButton.setOnClickListener(model == null ? null : v -> model.onDismissClick(v));
        }
    }
}
