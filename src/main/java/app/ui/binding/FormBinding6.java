/*
 * Abstract binding base for a form layout that exposes its views as public final fields and holds
 * a DeviceOfferViewModel for the generated subclass to bind. The subclass finds the views, passes
 * them into the constructor and reads viewModel when binding. No setter is declared here, so
 * subclass code assigns viewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.elritix.DeviceOfferViewModel;

/**
 * Unlike bases that declare an abstract setViewModel, this class leaves it to the concrete binding
 * to define how a model reaches viewModel.
 */
public abstract class FormBinding6 extends ViewDataBinding {

    @NonNull
    public final TextView actionText;
    @NonNull
    public final TextView badgeText;
    @NonNull
    public final TextView counterText;
    @NonNull
    public final TextView detailText;
    @NonNull
    public final TextView errorText;
    @NonNull
    public final ConstraintLayout footerContainer;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final TextView headerText;
    @NonNull
    public final ConstraintLayout formContainer;
    @NonNull
    public final Button submitButton;
    @NonNull
    public final ImageButton closeButton;
    @NonNull
    public final EditText emailInput;
    @NonNull
    public final CheckBox termsCheckBox;
    @NonNull
    public final EditText phoneInput;
    @NonNull
    public final EditText nameInput;
    @NonNull
    public final ConstraintLayout inputContainer;
    @NonNull
    public final ImageView leadingIcon;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView tagText;
    @NonNull
    public final RecyclerView itemList;
    @NonNull
    public final TextView helperText;
    @NonNull
    public final TextView noteText;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final TextView summaryText;
    @NonNull
    public final ImageView trailingIcon;

    /**
     * Parameters arrive in a different order from the field declarations: close button, submit
     * button, check box, two containers, the three inputs, and so on. Many share a type, and
     * Button, EditText and CheckBox also fit TextView slots. Swapping two such arguments still
     * compiles but binds each field to the wrong view, so callers must follow this parameter order
     * exactly.
     */
    protected FormBinding6(Object Object0, View View1, int int2, ImageButton ImageButton3, Button Button4, CheckBox CheckBox5, ConstraintLayout ConstraintLayout6, ConstraintLayout ConstraintLayout7, EditText EditText8, EditText EditText9, EditText EditText10, TextView TextView11, ImageView ImageView12, ImageView ImageView13, ConstraintLayout ConstraintLayout14, RecyclerView RecyclerView15, TextView TextView16, TextView TextView17, TextView TextView18, TextView TextView19, TextView TextView20, TextView TextView21, TextView TextView22, TextView TextView23, TextView TextView24, TextView TextView25, TextView TextView26, TextView TextView27, TextView TextView28, TextView TextView29) {
        // The third argument is the count of observable fields the subclass will track, handed
        // unchanged to ViewDataBinding.
        super(Object0, View1, int2);
        this.closeButton = ImageButton3;
        this.submitButton = Button4;
        this.termsCheckBox = CheckBox5;
        this.formContainer = ConstraintLayout6;
        this.inputContainer = ConstraintLayout7;
        this.nameInput = EditText8;
        this.emailInput = EditText9;
        this.phoneInput = EditText10;
        this.headerText = TextView11;
        this.leadingIcon = ImageView12;
        this.trailingIcon = ImageView13;
        this.footerContainer = ConstraintLayout14;
        this.itemList = RecyclerView15;
        this.labelText = TextView16;
        this.hintText = TextView17;
        this.errorText = TextView18;
        this.counterText = TextView19;
        this.helperText = TextView20;
        this.valueText = TextView21;
        this.summaryText = TextView22;
        this.detailText = TextView23;
        this.noteText = TextView24;
        this.statusText = TextView25;
        this.badgeText = TextView26;
        this.tagText = TextView27;
        this.actionText = TextView28;
        this.subtitleText = TextView29;
    }

    /**
     * Starts null, and stays null until subclass code stores a model, so binding code has to
     * handle the null case.
     */
    @Nullable
    protected DeviceOfferViewModel viewModel;

}
