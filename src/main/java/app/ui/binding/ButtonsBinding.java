/*
 * Abstract data binding for the eSIM installation fragment layout. It exposes two buttons, an
 * image, nested layouts and three text views as final fields that the constructor sets once.
 * Callers create it through the static inflate methods, which reach
 * ViewDataBinding.inflateInternal. They then hand it an ESimInstallationViewModel through the
 * abstract setter, which a concrete binding implements.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.esim.install.ESimInstallationViewModel;
import app.resources2.ResourceIdsPrimary;

public abstract class ButtonsBinding extends ViewDataBinding {
    public final Button primaryButton;
    public final Button secondaryButton;
    public final ImageView imageView;
    public final LinearLayout buttonsLayout;
    public final FrameLayout frameLayout;
    public final ConstraintLayout rootLayout;
    public final ConstraintLayout contentLayout;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView footerView;
    protected ESimInstallationViewModel viewModel;

    protected ButtonsBinding(Object arg1, View arg2, int arg3, Button arg4, Button arg5, ImageView arg6, LinearLayout arg7, FrameLayout arg8, ConstraintLayout arg9, ConstraintLayout arg10, TextView arg11, TextView arg12, TextView arg13) {
        super(arg1, arg2, arg3);
        this.primaryButton = arg4;
        this.secondaryButton = arg5;
        this.imageView = arg6;
        this.buttonsLayout = arg7;
        this.frameLayout = arg8;
        this.rootLayout = arg9;
        this.contentLayout = arg10;
        this.titleView = arg11;
        this.subtitleView = arg12;
        this.footerView = arg13;
    }

    /**
     * Inflates with no parent and a null binding component by delegating to the two-argument
     * overload.
     */
    public static ButtonsBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return ButtonsBinding.inflate(inflater, null);
    }

    public static ButtonsBinding inflate(LayoutInflater inflater, Object component) {
        // A null root with attachToRoot false means the inflated view is added to no parent, so
        // the caller must place getRoot() itself. The cast throws unless this layout's binding is
        // a ButtonsBinding.
        return (ButtonsBinding)ViewDataBinding.inflateInternal(inflater, ResourceIdsPrimary.fragment_esim_installation, null, false, component);
    }

    public abstract void setViewModel(ESimInstallationViewModel arg1);
}
