/*
 * Abstract data-binding base for the troubleshoot category item layout. Both inflate overloads end
 * in ViewDataBinding.inflateInternal with that layout id. The layout's generated subclass
 * implements setViewModel and keeps the model in the protected viewModel field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources2.ResourceIdsPrimary;
import lorvizo.LorviZoViewModel;

/**
 * Base for the troubleshoot guide layout, holding a LorviZoViewModel.
 */
public abstract class CardBinding3 extends ViewDataBinding {

    protected CardBinding3(Object Object0, View View0, int int0) {
        super(Object0, View0, int0);
    }

    @Nullable
    protected LorviZoViewModel viewModel;

    @NonNull
    public static CardBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static CardBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds only if the layout's generated binding class extends CardBinding3; root
        // and attachToRoot are handed through unchanged.
        return (CardBinding3) ViewDataBinding.inflateInternal(inflater, ResourceIdsPrimary.layout_troubleshoot_category_item, root, attachToRoot, bindingComponent);
    }

    public abstract void setViewModel(@Nullable LorviZoViewModel viewModel);

}
