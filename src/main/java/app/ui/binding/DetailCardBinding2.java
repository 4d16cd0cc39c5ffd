/*
 * Binds a quick top-up item view model to a card whose four LiveData values (payment method, card
 * digits, amount and a selected flag) drive three texts, two visibilities and a click handler on
 * the card container. Each LiveData has its own observation slot, and a change in slot n sets bit
 * 1<<n; setViewModel sets 0x10 and invalidateAll sets 0x20. executeBindings snapshots and clears
 * the bits, reads and re-registers only the LiveData whose bit or a model bit is set, and updates
 * only the views that depend on them.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;

import app.binding.adapters.ViewBindingAdapters;
import quicktopup.QuickTopUpItemViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;
/**
 * Most views are fields of ListItemBinding11, filled through its constructor; only the outer
 * ConstraintLayout is held here.
 */
public class DetailCardBinding2 extends ListItemBinding11 {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final ConstraintLayout constraintLayout;
    // variables
    private DetailCardClickHandler clickHandler;

    /**
     * -1 keeps every bit set until invalidateAll narrows it to 0x20.
     */
    private long dirtyFlags = -1L;

    public DetailCardBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private DetailCardBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five views go to ListItemBinding11 in the order its constructor expects, which fixes
        // which index becomes which field; localFieldCount 4 reserves slots 0 to 3.
        super(bindingComponent, root, 4
                , (ConstraintLayout) bindings[3]
                , (TextView) bindings[5]
                , (TextView) bindings[4]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
        );
        // Tags are cleared on the inherited fields, which exist only once super has returned.
        this.rootLayout.setTag(null);
        // bindings[0] is the outer container that receives the click handler.
        this.constraintLayout = (ConstraintLayout) bindings[0];
        this.constraintLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.descriptionText.setTag(null);
        this.priceText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Slot 0 holds the payment method, slot 1 the card digits, slot 2 the amount and slot 3 the
     * selected flag.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTitleState((MutableLiveData) object, fieldId);
            case 1:
                return onChangeSubtitleState((MutableLiveData) object, fieldId);
            case 2:
                return onChangeDescriptionState((MutableLiveData) object, fieldId);
            case 3:
                return onChangeActionState((MutableLiveData) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Only id 12 is accepted, with an unchecked cast; any other id returns false.
        boolean variableSet = true;
        if (12 == variableId) {
            setViewModel((QuickTopUpItemViewModel) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable QuickTopUpItemViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x10 appears in every mask, so a new model refreshes all views.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are snapshotted and cleared under the lock, so updates arriving mid-pass set
        // bits for a later pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String paymentMethod = null;
        boolean dataSelected = false;
        String subTitle = null;
        String title = null;
        DetailCardClickHandler dataClickHandler = null;
        // One local holds each LiveData in turn. With a non-null model every branch reassigns it
        // before use; with a null model it stays null, and each slot is then registered against
        // null.
        LiveData description = null;
        QuickTopUpItemViewModel viewModel = this.viewModel;

        // 0x3f covers all six input bits.
        if ((dirtyFlags & 0x3fL) != 0) {


            // One handler instance is reused and pointed at the current model; with a null model
            // it stays null.
            if ((dirtyFlags & 0x30L) != 0) {
                if (viewModel != null) {
                    // click handler bound to viewModel
                    if (this.clickHandler == null) {
                        this.clickHandler = new
                                DetailCardClickHandler();
                    }
                    dataClickHandler = this.clickHandler
                            .withModel(viewModel);
                }
            }
            // The payment method ends up in descriptionText.
            if ((dirtyFlags & 0x31L) != 0) {

                if (viewModel != null) {
                    // read viewModel.paymentMethod
                    description = viewModel.getPaymentMethod();
                }
                updateLiveDataRegistration(0, description);


                if (description != null) {
                    // read viewModel.paymentMethod.getValue()
                    paymentMethod = (String) description.getValue();
                }
            }

            // The card digits are stored in title and end up in priceText.
            if ((dirtyFlags & 0x32L) != 0) {


                if (viewModel != null) {
                    // read viewModel.cardDigits
                    description = viewModel.getCardDigits();
                }
                updateLiveDataRegistration(1, description);


                if (description != null) {
                    // read viewModel.cardDigits.getValue()
                    title = (String) description.getValue();
                }
            }


            // The amount is stored in subTitle and ends up in titleText.
            if ((dirtyFlags & 0x34L) != 0) {


                if (viewModel != null) {
                    // read viewModel.amount
                    description = viewModel.getAmount();
                }
                updateLiveDataRegistration(2, description);


                if (description != null) {
                    // read viewModel.amount.getValue()
                    subTitle = (String) description.getValue();
                }
            }

            // A null selected value or a missing LiveData unboxes to false.
            if ((dirtyFlags & 0x38L) != 0) {


                if (viewModel != null) {
                    // read viewModel.selected
                    description = viewModel.isSelected();
                }
                updateLiveDataRegistration(3, description);


                // read viewModel.selected.getValue()
                dataSelected = ViewDataBinding.safeUnbox(
                        description != null ? (Boolean) description.getValue() : null);
            }
        }


        // Selection drives both visibilities: a selected value of null or false passes false to
        // rootLayout and subtitleText.
        if ((dirtyFlags & 0x38L) != 0) {

            ViewBindingAdapters.setVisibilityFromBool(this.rootLayout,
                    dataSelected);
            ViewBindingAdapters.setVisibilityFromBool(this.subtitleText,
                    dataSelected);
        }
        // The click handler is reapplied only on a model change or a full invalidation.
        if ((dirtyFlags & 0x30L) != 0) {

            ViewBindingAdapters.setSafeClick(this.constraintLayout,
                    dataClickHandler);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, subTitle);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            TextViewBindingAdapter.setText(this.descriptionText, paymentMethod);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            TextViewBindingAdapter.setText(this.priceText, title);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // The flags are replaced rather than ORed; 0x20 alone falls within every mask, so the next
        // pass recomputes everything.
        synchronized (this) {
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * Each callback sets its slot's bit only for fieldId 0, the id reported for a LiveData change,
     * and returns true to request a rebind.
     */
    private boolean onChangeTitleState(MutableLiveData data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSubtitleState(MutableLiveData data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDescriptionState(MutableLiveData data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeActionState(MutableLiveData data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * withModel returns null for a null model; onClick forwards the clicked view to onAmountClick.
     */
    public static class DetailCardClickHandler implements View.OnClickListener {
        private QuickTopUpItemViewModel model;

        public DetailCardClickHandler withModel(@Nullable QuickTopUpItemViewModel model) {
            this.model = model;
            return (model == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.model.onAmountClick(arg0);
        }
    }
}
