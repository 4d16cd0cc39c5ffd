/*
 * Abstract binding for a postpaid plan card page that keeps five views as final fields, a
 * ConstraintLayout, a LinearLayout, a NestedScrollView, a RecyclerView and a title TextView, along
 * with a nullable PlanCardViewModel. The static inflate builds the page from
 * item_postpaid_plan_details_slider through ViewDataBinding.inflateInternal with the default
 * binding component.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import app.resources2.ResourceIdsPrimary;
import postpaid.ui.PlanCardViewModel;

/**
 * Base binding of the plan card; its implementation maps the views.
 */
public abstract class CardBindingBase extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout constraintLayout;
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final NestedScrollView nestedScrollView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView titleText;
    @Nullable
    protected PlanCardViewModel viewModel;

    protected CardBindingBase(Object bindingComponent, View root, int localFieldCount, ConstraintLayout constraintLayout, LinearLayout linearLayout, NestedScrollView nestedScrollView, RecyclerView recyclerView, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.constraintLayout = constraintLayout;
        this.linearLayout = linearLayout;
        this.nestedScrollView = nestedScrollView;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }

    public abstract void setViewModel(@Nullable PlanCardViewModel viewModel);

    /**
     * Inflates the plan card page with no parent; the slider adapter adds the root itself.
     */
    @NonNull
    public static CardBindingBase inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and false, the root is not attached and takes no layout params from a
        // parent; the cast relies on the binding for that layout extending this class.
        return (CardBindingBase) ViewDataBinding.inflateInternal(inflater, ResourceIdsPrimary.item_postpaid_plan_details_slider, null, false, DataBindingUtil.getDefaultComponent());
    }
}

