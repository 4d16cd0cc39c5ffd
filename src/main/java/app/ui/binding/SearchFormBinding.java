/*
 * Abstract binding for the layout fragment_esim_acq_activation: it exposes eleven view references
 * as public final fields and keeps an EsimAcquisitionViewModel for a subclass to bind. The two
 * static inflate methods build it through ViewDataBinding.inflateInternal, the one-argument form
 * supplying the default component, while setViewModel is left to the subclass.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources2.ResourceIdsPrimary;
import esim.ui.EsimAcquisitionViewModel;

public abstract class SearchFormBinding extends ViewDataBinding {

    public final ImageButton clearButton;

    public final Button submitButton;

    public final EditText inputField;

    public final AutoCompleteTextView suggestionInput;

    public final EditText fromField;

    public final EditText toField;

    public final ImageView swapIcon;

    public final FrameLayout resultContainer;

    public final TextView headerText;

    public final TextView footerText;

    public final TextView hintText;

    protected EsimAcquisitionViewModel viewModel;

    /**
     * Each view reference is assigned once here and cannot be replaced afterwards, since every
     * field is final.
     */
    protected SearchFormBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton clearButton, Button submitButton, EditText inputField, AutoCompleteTextView suggestionInput, EditText fromField, EditText toField, ImageView swapIcon, FrameLayout resultContainer, TextView headerText, TextView footerText, TextView hintText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clearButton = clearButton;
        this.submitButton = submitButton;
        this.inputField = inputField;
        this.suggestionInput = suggestionInput;
        this.fromField = fromField;
        this.toField = toField;
        this.swapIcon = swapIcon;
        this.resultContainer = resultContainer;
        this.headerText = headerText;
        this.footerText = footerText;
        this.hintText = hintText;
    }

    public static SearchFormBinding inflate(LayoutInflater inflater) {
        // Passes the default component on to inflateInternal.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static SearchFormBinding inflate(LayoutInflater inflater, Object component) {
        // Null parent and attachToRoot false mean the caller must add the returned root to a
        // container; the cast holds only if that layout's binding class extends SearchFormBinding.
        return (SearchFormBinding) ViewDataBinding.inflateInternal(inflater, ResourceIdsPrimary.fragment_esim_acq_activation, null, false, component);
    }

    /**
     * Returns whatever is currently stored in viewModel, which stays null until a subclass sets
     * it.
     */
    public EsimAcquisitionViewModel getViewModel() {
        return viewModel;
    }

    public abstract void setViewModel(EsimAcquisitionViewModel viewModel);
}
