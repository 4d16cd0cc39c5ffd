/*
 * Abstract base that holds the views of a form layout as public final fields, plus a protected
 * FormViewModel for subclasses. The constructor only stores what it is given and passes component,
 * view and index to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import form.FormViewModel;

public abstract class FormBinding4 extends androidx.databinding.ViewDataBinding {

    // views
    @NonNull
    public final ImageButton closeButton;
    @NonNull
    public final ConstraintLayout formLayout;
    @NonNull
    public final EditText nameInput;
    @NonNull
    public final EditText emailInput;
    @NonNull
    public final EditText phoneInput;
    @NonNull
    public final TextView nameError;
    @NonNull
    public final EditText addressInput;
    @NonNull
    public final TextView addressError;
    @NonNull
    public final EditText notesInput;
    @NonNull
    public final TextView notesError;
    @NonNull
    public final Spinner countrySpinner;
    @NonNull
    public final TextView titleLabel;
    @NonNull
    public final TextView subtitleLabel;
    @NonNull
    public final TextView submitLabel;
    @NonNull
    public final TextView cancelLabel;
    @NonNull
    public final TextView hintLabel;
    @NonNull
    public final TextView footerLabel;
    @NonNull
    public final TextView extraLabel;
    @NonNull
    public final TextView helpLabel;
    // variables
    protected FormViewModel viewModel;

    /**
     * Views are assigned by position, and many parameters share a type: three EditTexts and later
     * seven TextViews come in a row. A subclass that passes two same-typed views in the wrong
     * order still compiles and silently swaps them.
     */
    protected FormBinding4(Object component, View view,
                                                           int index, ImageButton closeButton, ConstraintLayout formLayout
            , EditText nameInput, EditText emailInput, EditText phoneInput,
                                                           TextView nameError, EditText addressInput, TextView addressError, EditText notesInput,
                                                           TextView notesError, Spinner countrySpinner, TextView titleLabel
            , TextView subtitleLabel, TextView submitLabel, TextView cancelLabel
            , TextView hintLabel, TextView footerLabel, TextView extraLabel, TextView helpLabel) {
        // index is passed through unchanged; this class adds no state to the base besides the
        // fields below.
        super(component, view, index);
        // No argument is checked for null, so the @NonNull contract on each field rests on the
        // caller.
        this.closeButton = closeButton;
        this.formLayout = formLayout;
        this.nameInput = nameInput;
        this.emailInput = emailInput;
        this.phoneInput = phoneInput;
        this.nameError = nameError;
        this.addressInput = addressInput;
        this.addressError = addressError;
        this.notesInput = notesInput;
        this.notesError = notesError;
        this.countrySpinner = countrySpinner;
        this.titleLabel = titleLabel;
        this.subtitleLabel = subtitleLabel;
        this.submitLabel = submitLabel;
        this.cancelLabel = cancelLabel;
        this.hintLabel = hintLabel;
        this.footerLabel = footerLabel;
        this.extraLabel = extraLabel;
        this.helpLabel = helpLabel;
    }
}
