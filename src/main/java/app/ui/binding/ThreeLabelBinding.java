/*
 * Abstract data-binding base that exposes three TextViews and keeps a LabelViewModel in
 * mViewModel, with an abstract setter and static inflate helpers for the threeLabel layout. No
 * getter is declared for the model, so reading it needs a subclass or same-package code.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import label.LabelViewModel;
import app.resources2.ResourceIdsPrimary;

abstract public class ThreeLabelBinding extends androidx.databinding.ViewDataBinding {

    // views
    @NonNull
    public final TextView firstLabel;
    @NonNull
    public final TextView secondLabel;
    @NonNull
    public final TextView thirdLabel;
    // variables
    protected LabelViewModel mViewModel;

    protected ThreeLabelBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView firstLabel
        , TextView secondLabel
        , TextView thirdLabel
    ) {
        // The three labels are stored in parameter order after the superclass is built.
        super(_bindingComponent, _root, _localFieldCount);
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
    }

    /**
     * A null model is accepted, and how it reaches the labels is left to the concrete subclass.
     */
    public abstract void setViewModel(@Nullable LabelViewModel viewModel);

    @NonNull
    public static ThreeLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        // This passes a null component to the four-argument overload.
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    public static ThreeLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // This inflates ResourceIdsPrimary.threeLabel and casts the generated binding to this base
        // type.
        return (ThreeLabelBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, ResourceIdsPrimary.threeLabel, root, attachToRoot, component);
    }
}
