/*
 * Abstract data-binding base that keeps a ConstraintLayout, a LinearLayout, a RecyclerView and
 * four TextViews as public final fields, and holds an AddOnPurchaseViewModel in mViewModel. A
 * concrete subclass supplies the views through the constructor and decides in setViewModel how the
 * model reaches them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.addon.AddOnPurchaseViewModel;

abstract public class AddOnPurchaseBinding extends androidx.databinding.ViewDataBinding {

    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final RecyclerView recyclerList;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final TextView thirdText;
    @NonNull
    public final TextView fourthText;
    // variables
    protected AddOnPurchaseViewModel mViewModel;

    protected AddOnPurchaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout rootLayout
        , LinearLayout contentLayout
        , RecyclerView recyclerList
        , TextView firstText
        , TextView secondText
        , TextView thirdText
        , TextView fourthText
    ) {
        // ViewDataBinding is built first, and the views are then stored exactly as passed, so
        // their non-null guarantee rests on the caller.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.recyclerList = recyclerList;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
    }

    /**
     * A null model is accepted, and each concrete binding decides how it is applied to the views.
     */
    public abstract void setViewModel(@Nullable AddOnPurchaseViewModel viewModel);

}
