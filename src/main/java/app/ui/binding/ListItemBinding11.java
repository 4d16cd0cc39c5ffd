/*
 * Abstract binding base for the quick top-up item layout, exposing its root container and four
 * text views and holding a QuickTopUpItemViewModel. The inflate overloads inflate that layout
 * through ViewDataBinding.inflateInternal, and the generated subclass implements setViewModel.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import quicktopup.QuickTopUpItemViewModel;
import app.resources2.ResourceIdsPrimary;

public abstract class ListItemBinding11 extends ViewDataBinding {

    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;

    /**
     * The argument order (root container, description, price, subtitle, title) differs from the
     * field order. The four TextView arguments share a type, so a misordered call compiles but
     * binds the wrong view.
     */
    protected ListItemBinding11(Object Object0, View View1, int int2, ConstraintLayout ConstraintLayout3, TextView TextView4, TextView TextView5, TextView TextView6, TextView TextView7) {
        super(Object0, View1, int2);
        this.rootLayout = ConstraintLayout3;
        this.descriptionText = TextView4;
        this.priceText = TextView5;
        this.subtitleText = TextView6;
        this.titleText = TextView7;
    }

    @Nullable
    protected QuickTopUpItemViewModel viewModel;

    @NonNull
    public static ListItemBinding11 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static ListItemBinding11 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds only if the layout's generated binding extends this class.
        return (ListItemBinding11) ViewDataBinding.inflateInternal
         (inflater, ResourceIdsPrimary.item_quick_topup, root, attachToRoot, bindingComponent);
    }

    public abstract void setViewModel(@Nullable QuickTopUpItemViewModel viewModel);

}
