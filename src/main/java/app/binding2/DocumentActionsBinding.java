/*
 * Keeps typed references to the views of the document actions layout: a confirm button, a header
 * include, three image container includes and two text views. Instances come from the static
 * inflate methods. Callers then pass a UiState and an ActionsViewModel through the two abstract
 * setters, and the protected fields of matching types hold those values.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.LayoutIds;
import app.viewmodel4.UiState;
import app.faceid.viewmodel.ActionsViewModel;

public abstract class DocumentActionsBinding extends ViewDataBinding {

    public final AppCompatButton confirmButton;
    public final HeaderBinding header;
    public final ImageContainerBinding item1;
    public final ImageContainerBinding item2;
    public final ImageContainerBinding item3;
    public final TextView title;
    public final TextView subtitle;

    protected UiState viewModel;
    protected ActionsViewModel actionsState;

    /**
     * The int goes straight to ViewDataBinding as its count of observed fields. Every view
     * reference is final, so it stays the same for the life of the binding.
     */
    protected DocumentActionsBinding(Object obj, View view, int i, AppCompatButton button, HeaderBinding headerbinding, ImageContainerBinding image1, ImageContainerBinding image2, ImageContainerBinding image3, TextView title, TextView subtitle) {
        super(obj, view, i);
        confirmButton = button;
        header = headerbinding;
        item1 = image1;
        item2 = image2;
        item3 = image3;
        this.title = title;
        this.subtitle = subtitle;
    }

    public static DocumentActionsBinding inflate(LayoutInflater layoutinflater, ViewGroup viewgroup, boolean flag) {
        // The default component is looked up, but no component is passed on.
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutinflater, viewgroup, flag, null);
    }

    /**
     * Inflates LayoutIds.documentActions into viewgroup, attaching it only when flag is true. The
     * cast fails unless that layout's binding extends this class.
     */
    public static DocumentActionsBinding inflate(LayoutInflater layoutinflater, ViewGroup viewgroup, boolean flag, Object obj) {
        return (DocumentActionsBinding) ViewDataBinding.inflateInternal(layoutinflater, LayoutIds.documentActions, viewgroup, flag, obj);
    }

    public abstract void setViewModel(UiState uistate);

    public abstract void setActionsState(ActionsViewModel viewmodelactionsviewmodel);

}
