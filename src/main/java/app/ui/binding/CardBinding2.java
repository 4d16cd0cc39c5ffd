/*
 * Abstract binding for the postpaid roaming plan item layout, exposing two TextViews, a
 * RelativeLayout and a LinearLayout as public final fields and keeping a nullable card model. The
 * static inflate pair inflates ResourceIdsPrimary.item_postpaid_roaming_plan and casts the result,
 * and a concrete subclass implements setCardModel.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources2.ResourceIdsPrimary;
import app.roaming2.PostpaidRoamingPlanViewModel;

/**
 * Model has type {@link PostpaidRoamingPlanViewModel}
 */
public abstract class CardBinding2 extends ViewDataBinding {

    // views
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final RelativeLayout cardLayout;
    @NonNull
    public final LinearLayout actionsLayout;

    // variables
    @Nullable
    protected PostpaidRoamingPlanViewModel cardModel;

    /**
     * The four views come in from the subclass in field order and are stored once here, as the
     * fields are final.
     */
    protected CardBinding2(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull RelativeLayout cardLayout, @NonNull LinearLayout actionsLayout) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.cardLayout = cardLayout;
        this.actionsLayout = actionsLayout;
    }

    /**
     * Calls DataBindingUtil.getDefaultComponent() before inflating, then delegates with a null binding component.
     */
    public static CardBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    /**
     * Both overloads end here; the three-argument form reaches this with a null binding component.
     */
    @NonNull

    public static CardBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal returns a plain ViewDataBinding, so the cast throws ClassCastException
        // if the layout's binding is not a CardBinding2 subclass.
        return (CardBinding2)ViewDataBinding.inflateInternal(inflater, ResourceIdsPrimary.item_postpaid_roaming_plan, root, attachToRoot, bindingComponent);
    }

    public abstract void setCardModel(@Nullable PostpaidRoamingPlanViewModel cardModel);

}
