/*
 * Abstract base for the error screen's binding. It holds the laid-out views as final fields plus
 * two variables, a UiState and an ErrorViewModel, which subclasses bind through the abstract
 * setters. The static inflate methods hand LayoutIds.faceIdError to ViewDataBinding's inflation,
 * which returns the binding built for that layout.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.LayoutIds;
import app.viewmodel4.UiState;
import app.faceid.viewmodel.ErrorViewModel;

public abstract class ErrorBindingBase extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatButton primaryButton;
    @NonNull
    public final ImageView actionIcon;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final TextView linkText;
    @NonNull
    public final TextView titleText;
    // variables
    protected UiState viewModel;
    /**
     * In FaceIdErrorBinding2 this supplies the error info and receives both clicks.
     */
    protected ErrorViewModel presenter;


    /**
     * localFieldCount sizes the table of observable slots; the view references are stored once and
     * never reassigned.
     */
    protected ErrorBindingBase(Object bindingComponent, View view, int localFieldCount,
                               ConstraintLayout rootLayout, AppCompatButton primaryButton, ImageView actionIcon, ImageView iconView, TextView messageText, TextView titleText, TextView linkText
    ) {
        super(bindingComponent, view, localFieldCount);

        this.rootLayout = rootLayout;
        this.primaryButton = primaryButton;
        this.actionIcon = actionIcon;
        this.iconView = iconView;
        this.messageText = messageText;
        this.titleText = titleText;
        this.linkText = linkText;
    }

    /**
     * Passes a null binding component on to inflateInternal.
     */
    @androidx.annotation.Nullable
    public static ErrorBindingBase inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflateInternal(inflater, root, attachToRoot, null);
    }

    /**
     * Forwards to ViewDataBinding's inflateInternal with the error layout id; attachToRoot has its
     * usual LayoutInflater meaning.
     */
    @androidx.annotation.NonNull
    public static ErrorBindingBase inflateInternal(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object dummy) {
        return inflateInternal(inflater, LayoutIds.faceIdError, root, attachToRoot,
                dummy);
    }

    public abstract void setViewModel(@androidx.annotation.Nullable UiState viewModel);

    public abstract void setPresenter(@androidx.annotation.Nullable ErrorViewModel presenter);

}
