/*
 * Abstract binding base exposing a row's title, subtitle, detail, price and footer texts, two
 * RelativeLayout containers and an action button. It holds a BillDetailsViewModel for the subclass
 * to bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.bill.BillDetailsViewModel;

public abstract class ShopItemBaseBinding extends ViewDataBinding {

    @Nullable
    protected BillDetailsViewModel viewModel;

    @NonNull
    public final Button actionButton;
    @NonNull
    public final TextView detailView;
    @NonNull
    public final TextView footerView;
    @NonNull
    public final RelativeLayout overlayContainer;
    @NonNull
    public final TextView priceView;
    @NonNull
    public final RelativeLayout contentContainer;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView titleView;

    /**
     * Callers pass views in this parameter order, not field order. Five TextViews and two
     * RelativeLayouts share types, so a swapped argument compiles but binds the wrong view.
     */
    protected ShopItemBaseBinding(Object bindingComponent, View root, int localFieldCount
        , TextView titleView
        , TextView subtitleView
        , TextView detailView
        , TextView priceView
        , RelativeLayout contentContainer
        , RelativeLayout overlayContainer
        , Button actionButton
        , TextView footerView
    ) {
        // localFieldCount is the number of observables the subclass will register.
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.detailView = detailView;
        this.footerView = footerView;
        this.overlayContainer = overlayContainer;
        this.priceView = priceView;
        this.contentContainer = contentContainer;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }

}
