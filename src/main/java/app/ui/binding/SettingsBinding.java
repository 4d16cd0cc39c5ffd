/*
 * Abstract binding for a settings-style layout that exposes twenty-one views as public final
 * fields and keeps a nullable So1HpDataRbtLatViewModel in mSettingsPresenter. It has only a
 * constructor: no inflate helpers and no abstract setter, so creating the binding and writing the
 * model field are left to subclasses.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import ui.so1.So1HpDataRbtLatViewModel;

/**
 * Model has type {@link So1HpDataRbtLatViewModel}
 */
public abstract class SettingsBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ImageButton closeButton;
    @NonNull
    public final Button saveButton;
    /**
     * The checkbox is exposed directly, so its checked state is read or set on the view; this
     * class links it to no model value.
     */
    @NonNull
    public final CheckBox enabledCheckBox;
    @NonNull
    public final ConstraintLayout contentLayout;
    /**
     * The two Guideline fields are layout positioning helpers exposed like any other view; they
     * show no content.
     */
    @NonNull
    public final Guideline startGuideline;
    @NonNull
    public final Guideline endGuideline;
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final ConstraintLayout footerLayout;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView emailText;
    @NonNull
    public final TextView phoneText;
    @NonNull
    public final TextView addressText;
    @NonNull
    public final TextView noteText;
    @NonNull
    public final TextView versionText;
    @NonNull
    public final TextView extraText;
    @NonNull
    public final TextView actionText;
    /**
     * Both dividers are typed as plain View, so only View methods are available on them without a
     * cast.
     */
    @NonNull
    public final View topDivider;
    @NonNull
    public final View bottomDivider;

    // variables
    @Nullable
    protected So1HpDataRbtLatViewModel mSettingsPresenter;

    /**
     * Parameters map one to one onto the fields in declaration order; with ten TextViews in a row,
     * swapped arguments of the same type compile without error and bind the wrong view.
     */
    protected SettingsBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, @NonNull ImageButton closeButton, @NonNull Button saveButton, @NonNull CheckBox enabledCheckBox, @NonNull ConstraintLayout contentLayout, @NonNull Guideline startGuideline, @NonNull Guideline endGuideline, @NonNull ImageView avatarImage, @NonNull ConstraintLayout footerLayout, @NonNull NestedScrollView scrollView, @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView nameText, @NonNull TextView emailText, @NonNull TextView phoneText, @NonNull TextView addressText, @NonNull TextView noteText, @NonNull TextView versionText, @NonNull TextView extraText, @NonNull TextView actionText, @NonNull View topDivider, @NonNull View bottomDivider) {
        // localFieldCount goes straight to ViewDataBinding and sets how many observable slots a
        // subclass can register.
        super(bindingComponent, root, localFieldCount);
        this.closeButton = closeButton;
        this.saveButton = saveButton;
        this.enabledCheckBox = enabledCheckBox;
        this.contentLayout = contentLayout;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.avatarImage = avatarImage;
        this.footerLayout = footerLayout;
        this.scrollView = scrollView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.nameText = nameText;
        this.emailText = emailText;
        this.phoneText = phoneText;
        this.addressText = addressText;
        this.noteText = noteText;
        this.versionText = versionText;
        this.extraText = extraText;
        this.actionText = actionText;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
    }

}
