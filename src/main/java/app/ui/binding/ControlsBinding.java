/*
 * Base binding for a screen typed to ESimInstallViewModel, holding two buttons, an icon, a button
 * bar, a content frame, two constraint layouts and three text views. It only stores the view
 * references its subclass resolves and the view model field that subclass binds; it holds no
 * binding logic of its own.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.esim.install.ESimInstallViewModel;

public abstract class ControlsBinding extends ViewDataBinding {

    public final Button leftButton;

    public final Button rightButton;

    public final ImageView iconImage;

    public final LinearLayout buttonBar;

    public final FrameLayout contentFrame;

    public final ConstraintLayout topLayout;

    public final ConstraintLayout bottomLayout;

    public final TextView titleText;

    public final TextView messageText;

    public final TextView footerText;

    /**
     * Left for a subclass to assign and read, since this class offers no setter or getter for it.
     */
    protected ESimInstallViewModel viewModel;

    protected ControlsBinding(Object bindingComponent, View root, int localFieldCount,
        Button leftButton, Button rightButton, ImageView iconImage,
        LinearLayout buttonBar, FrameLayout contentFrame,
        ConstraintLayout topLayout, ConstraintLayout bottomLayout,
        TextView titleText, TextView messageText, TextView footerText) {
        // localFieldCount tells the base class how many observable slots the subclass will
        // register before the view references are stored.
        super(bindingComponent, root, localFieldCount);
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.iconImage = iconImage;
        this.buttonBar = buttonBar;
        this.contentFrame = contentFrame;
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.titleText = titleText;
        this.messageText = messageText;
        this.footerText = footerText;
    }
}
