/*
 * Drives the offer-accept dialog: one view model supplies six LiveData values that fill the texts,
 * the agree box and the Accept button's enabled state, and it also receives the button and box
 * clicks. setViewModel and onFieldChange only set dirty bits and request a rebind. executeBindings
 * then takes and clears those bits under the lock, re-registers each affected LiveData slot on the
 * current model and pushes that slot's value into its view. It rewires the click listeners only
 * when the model itself changed. The LiveData registrations link the two sides: executeBindings
 * makes them, and their changes come back through onFieldChange.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.lifecycle.LiveData;

import app.welrofen.AcceptOfferViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binding of fragment_so1_accept_offer_prompt_dialog: maps its tagged views into the fields of PlanDetailBinding3
 * and binds them to the AcceptOfferViewModel (variable 12): title, details, amount and terms texts, the agree
 * box (written back to the model, its click handled by the model), Accept (primary, enabled by the model) and
 * Cancel (secondary). LiveData slots 0 to 5 own bits 0x1 to 0x20, the view model 0x40 and a full refresh 0x80.
 */
public class FragmentWelroFenOfferPromptDialogBinding extends PlanDetailBinding3 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    private long mDirtyFlags = -1L;

    public FragmentWelroFenOfferPromptDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots: the root at index 0 and the fourteen views at 1 to 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private FragmentWelroFenOfferPromptDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 observed fields, one for each LiveData slot that source returns.
        super(bindingComponent, root, 6
            , (Button) bindings[1]
            , (Button) bindings[2]
            , (CheckBox) bindings[3]
            , (Guideline) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (View) bindings[13]
            , (View) bindings[14]);
        ((View) bindings[0]).setTag(null);
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.agreeCheckBox.setTag(null);
        this.guideline.setTag(null);
        this.titleText.setTag(null);
        this.priceText.setTag(null);
        this.periodText.setTag(null);
        this.discountText.setTag(null);
        this.benefitText.setTag(null);
        this.validityText.setTag(null);
        this.balanceText.setTag(null);
        this.footerText.setTag(null);
        this.dividerTop.setTag(null);
        this.dividerBottom.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the full-refresh bit is set, and executeBindings treats 0x80 like a model
            // change, so every slot and listener is rebound.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (12 == variableId) {
            setViewModel((AcceptOfferViewModel) variable);
            return true;
        }
        // Any other id returns false and leaves the binding unchanged.
        return false;
    }

    public void setViewModel(@Nullable AcceptOfferViewModel viewModel) {
        // The field is written before the dirty bit, so the rebind that follows reads the new
        // model. A null model unbinds every LiveData slot and listener on that rebind.
        this.model = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only whole-value changes (fieldId 0) from slots 0 to 5 count. For slot 3, for example,
        // bit 1 << 3 = 0x8 is set, and only the terms text is refreshed.
        if (fieldId != 0 || localFieldId < 0 || localFieldId > 5) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    /** The LiveData of a slot: 0 title, 1 details, 2 amount text, 3 terms, 4 agree box, 5 Accept enabled. */
    private static LiveData<?> source(AcceptOfferViewModel model, int slot) {
        switch (slot) {
            case 0: return model.getTitleLiveData();
            case 1: return model.getDetailsLiveData();
            case 2: return model.getDescriptionLiveData();
            case 3: return model.getTermsLiveData();
            case 4: return model.getCheckboxLiveData();
            // Slot 5, and any slot above it, falls through to getAcceptEnabled; executeBindings
            // only ever passes 0 to 5.
            default: return model.getAcceptEnabled();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        final AcceptOfferViewModel viewModel = this.model;
        Object[] values = new Object[6];
        for (int slot = 0; slot < 6; slot++) {
            // A slot is refreshed when its own bit or either model bit (0x40 | 0x80 = 0xc0) is
            // set. With dirtyFlags 0x4 only slot 2 passes, while 0x40 makes all six pass.
            if ((dirtyFlags & (0xc0L | (1L << slot))) != 0) {
                LiveData<?> data = viewModel != null ? source(viewModel, slot) : null;
                // Moves the slot's observer off the old LiveData onto the new one, or drops it
                // when data is null, so later changes from the current model reach onFieldChange.
                updateLiveDataRegistration(slot, data);
                values[slot] = data != null ? data.getValue() : null;
                switch (slot) {
                    case 0: TextViewBindingAdapter.setText(titleText, (CharSequence) values[slot]); break;
                    case 1: TextViewBindingAdapter.setText(benefitText, (CharSequence) values[slot]); break;
                    case 2: TextViewBindingAdapter.setText(priceText, (CharSequence) values[slot]); break;
                    case 3: TextViewBindingAdapter.setText(footerText, (CharSequence) values[slot]); break;
                    // safeUnbox turns a null Boolean, as when no model is bound, into false. The
                    // box is then unchecked, and the default branch likewise disables Accept.
                    case 4: CompoundButtonBindingAdapter.setChecked(agreeCheckBox, safeUnbox((Boolean) values[slot])); break;
                    default: primaryButton.setEnabled(safeUnbox((Boolean) values[slot])); break;
                }
            }
        }
        // The listeners capture the model itself, so they are replaced only when the model changes
        // or on a full refresh, never when just a LiveData value changes.
        if ((dirtyFlags & 0xc0L) != 0) {
            primaryButton.setOnClickListener(viewModel == null ? null : viewModel::onAcceptClicked);
            secondaryButton.setOnClickListener(viewModel == null ? null : viewModel::onCancelClicked);
            // The box's state is written to the model before the model handles the click.
            agreeCheckBox.setOnClickListener(viewModel == null ? null : v -> {
                viewModel.getCheckboxLiveData().setValue(agreeCheckBox.isChecked());
                viewModel.onCheckboxClicked(v);
            });
        }
    }
}
