/*
 * Abstract data-binding class for item_lifestyle_feature. It holds an avatar image, an info
 * container, the root ConstraintLayout, and text views for name, phone, email, address and status.
 * It also keeps a ProfileViewModel, which getViewModel returns and subclasses apply in
 * setViewModel. Creation goes through two inflate overloads that end in
 * ViewDataBinding.inflateInternal.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import app.resources2.ResourceIdsPrimary;
import app.viewmodel.lifestyle.ProfileViewModel;

public abstract class ProfileBinding2 extends ViewDataBinding {
    public final ShapeableImageView avatarImage;
    public final TextView addressText;
    public final TextView emailText;
    public final LinearLayout infoLayout;
    public final ConstraintLayout rootLayout;
    public final TextView nameText;
    public final TextView phoneText;
    public final TextView statusText;
    protected ProfileViewModel viewModel;

    protected ProfileBinding2(Object bindingComponent, View root, int localFieldCount, ShapeableImageView avatarImage, LinearLayout infoLayout, ConstraintLayout rootLayout, TextView nameText, TextView phoneText, TextView emailText, TextView addressText, TextView statusText) {
        super(bindingComponent, root, localFieldCount);
        this.avatarImage = avatarImage;
        this.infoLayout = infoLayout;
        this.rootLayout = rootLayout;
        this.nameText = nameText;
        this.phoneText = phoneText;
        this.emailText = emailText;
        this.addressText = addressText;
        this.statusText = statusText;
    }

    /**
     * Returns whatever is currently stored in viewModel, which stays null until something assigns
     * the field.
     */
    public ProfileViewModel getViewModel() {
        return viewModel;
    }

    public abstract void setViewModel(ProfileViewModel viewModel);

    /**
     * The flag named warning is passed where inflateInternal expects attachToRoot, so passing true
     * attaches the inflated view to root.
     */
    public static ProfileBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean warning) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, warning, null);
    }

    /**
     * The cast throws ClassCastException if the binding generated for this layout is not a
     * ProfileBinding2.
     */
    public static ProfileBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean warning, Object bindingComponent) {
        return (ProfileBinding2) ViewDataBinding.inflateInternal(inflater, ResourceIdsPrimary.item_lifestyle_feature, root, warning, bindingComponent);
    }
}
