/*
 * Abstract binding for a carousel label layout with a single text view and a CarouselViewModel.
 * The model is set through the abstract setModel and read back through getModel. The static
 * inflate methods inflate the carouselLabel layout and cast the result to this type.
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

import ui.listener.CarouselViewModel;
import app.resources2.ResourceIdsPrimary;

public abstract class LabelBinding extends ViewDataBinding {

    public final TextView textView;
    protected CarouselViewModel model;

    protected LabelBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView textView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }

    public abstract void setModel(@Nullable CarouselViewModel model);

    /**
     * Returns the stored model, which is null until a subclass assigns one.
     */
    public CarouselViewModel getModel() {
        return model;
    }

    @NonNull
    public static LabelBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root,
        boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        // Delegates with a null binding component.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static LabelBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root,
        boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast requires the carouselLabel layout's binding to extend LabelBinding.
        return (LabelBinding) ViewDataBinding.inflateInternal(inflater, ResourceIdsPrimary.carouselLabel, root, attachToRoot, bindingComponent);
    }

}
