/*
 * Abstract base for the last-purchase card binding. It holds the offer title view and the view
 * model field that a subclass binds, and its static inflate methods load the item_last_purchase
 * layout through ViewDataBinding.inflateInternal and cast the result to this type. Callers reach
 * the view model only through the abstract setViewModel.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.R;
import app.lastpurchase.LastPurchasePassViewModel;

/**
 * Binding for a last-purchase offer card; the adapter measures and sizes its offer title.
 */
public abstract class LastPurchaseBinding extends ViewDataBinding {

    @NonNull
    public final TextView txtOfferTitle;

    @Nullable
    protected LastPurchasePassViewModel viewModel;

    protected LastPurchaseBinding(Object bindingComponent, View root, int localFieldCount,
            TextView txtOfferTitle) {
        super(bindingComponent, root, localFieldCount);
        this.txtOfferTitle = txtOfferTitle;
    }

    public abstract void setViewModel(@Nullable LastPurchasePassViewModel viewModel);

    @NonNull
    public static LastPurchaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil, so callers that need no custom
        // component can skip it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LastPurchaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only when the binding produced for item_last_purchase extends this class.
        return (LastPurchaseBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_last_purchase, root, attachToRoot, component);
    }
}
