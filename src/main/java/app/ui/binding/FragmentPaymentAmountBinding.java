/*
 * Binds a top-up amount screen to a TopUpViewModel. Two bits share mDirtyFlags: 0x1 from
 * invalidateAll, and so from setVariable, and 0x2 from any observed LiveData change.
 * executeBindings reads all five values on every pass and sets the text, progress bars and button
 * state each time. Only two things are not redone on every pass: the denomination adapter, rebuilt
 * when the list reference changes, and the click listener, set only on a 0x1 pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.binding.adapters.ViewBindingAdapters;
import app.topup.ui.TopUpViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binding of fragment_payment_amount: maps its tagged views into the fields of DetailPanelBinding,
 * and binds the balance (titleText), the denominations (itemList, the amount passed in selected),
 * the loading bars and the pay button (actionButton, enabled once an amount is chosen). LiveData
 * slots 0 to 4 are balanceDisplay, denominationItems, amountSelected, balanceLoading and
 * paymentLoading; any change rebinds every view.
 */
public class FragmentPaymentAmountBinding extends DetailPanelBinding {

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
    // The list the adapter was made for, so a rebind for another field keeps the adapter.
    private List boundItems;

    public FragmentPaymentAmountBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 entries: the root at index 0 and the fourteen views the base class holds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private FragmentPaymentAmountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 LiveData slots, matching ids 0 to 4 registered in executeBindings.
        super(bindingComponent, root, 5
            , (Button) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (LinearLayout) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (ProgressBar) bindings[8]
            , (ProgressBar) bindings[9]
            , (RecyclerView) bindings[10]
            , (RelativeLayout) bindings[11]
            , (TextView) bindings[12]
            , (View) bindings[13]
            , (View) bindings[14]);
        ((View) bindings[0]).setTag(null);
        this.actionButton.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.durationText.setTag(null);
        this.infoRow.setTag(null);
        this.leftText.setTag(null);
        this.rightText.setTag(null);
        this.leftProgress.setTag(null);
        this.rightProgress.setTag(null);
        this.itemList.setTag(null);
        this.contentLayout.setTag(null);
        this.statusText.setTag(null);
        this.topDivider.setTag(null);
        this.bottomDivider.setTag(null);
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
        this.viewModel = (TopUpViewModel) variable;
        // invalidateAll sets 0x1, so the next pass also rebinds the click listener to the new
        // model.
        invalidateAll();
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (fieldId != 0) return false;
        synchronized (this) {
            // OR keeps a pending 0x1, so a LiveData change arriving before the pass does not
            // cancel the listener update, whereas invalidateAll's plain assignment may drop 0x2.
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
        final TopUpViewModel model = this.viewModel;
        MutableLiveData<String> balance = model == null ? null : model.getBalanceDisplay();
        MutableLiveData<List<my.com.selmezo.hotlink.model.PaymentAmountDenomination>> items = model == null ? null : model.getDenominationItems();
        MutableLiveData<Boolean> selected = model == null ? null : model.getAmountSelected();
        MutableLiveData<Integer> loading = model == null ? null : model.getBalanceLoading();
        MutableLiveData<Integer> paying = model == null ? null : model.getPaymentLoading();
        // Each slot is re-pointed on every pass; with a null model all five observers are dropped.
        updateLiveDataRegistration(0, balance);
        updateLiveDataRegistration(1, items);
        updateLiveDataRegistration(2, selected);
        updateLiveDataRegistration(3, loading);
        updateLiveDataRegistration(4, paying);
        TextViewBindingAdapter.setText(titleText, balance == null ? null : balance.getValue());
        List itemsValue = items == null ? null : items.getValue();
        // The comparison is by reference: a new list object rebuilds the adapter even if its
        // contents are equal, while the same object posted again does not. With a null model the
        // stored list stays as it was.
        if (model != null && itemsValue != boundItems) {
            boundItems = itemsValue;
            ViewBindingAdapters.setTopUpAmountSelectedAdapter(itemList, itemsValue, model, model.getSelectedAmount());
        }
        Integer loadingValue = loading == null ? null : loading.getValue();
        // An unset balance-loading value is passed as 0.
        ViewBindingAdapters.setVisibilityVisibleIfPositive(leftProgress, loadingValue == null ? 0 : loadingValue);
        Integer payingValue = paying == null ? null : paying.getValue();
        ViewBindingAdapters.setVisibilityVisibleIfPositive(rightProgress, payingValue == null ? 0 : payingValue);
        Boolean selectedValue = selected == null ? null : selected.getValue();
        // Example: selected true with paymentLoading 0 or unset enables the button. paymentLoading
        // 1, or selected false or unset, disables it.
        actionButton.setEnabled(Boolean.TRUE.equals(selectedValue) && (payingValue == null || payingValue <= 0));
        // Only a pass with 0x1 set, the first one or one after setVariable or invalidateAll,
        // resets the listener. A LiveData-only pass (0x2) keeps the one already set, and a null
        // model clears it.
        if ((dirtyFlags & 0x1L) != 0) {
            ViewBindingAdapters.setSafeClick(actionButton, model == null ? null : v -> model.onSubmitClick(v));
        }
    }
}
