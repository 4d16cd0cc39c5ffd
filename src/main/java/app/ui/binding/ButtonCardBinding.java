/*
 * Typed view references for a layout with back and confirm buttons, a logo, a container and title
 * and subtitle texts, plus a PopUpViewModel slot; subclasses do the binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import popup.PopUpViewModel;

public abstract class ButtonCardBinding extends ViewDataBinding {

    public final ImageButton backButton;

    public final Button confirmButton;

    public final RelativeLayout container;

    public final ImageView logoImage;

    public final TextView subtitleText;

    public final TextView titleText;

    protected PopUpViewModel viewModel;

    /**
     * Arguments are positional: the image view comes before the container, and the two text views
     * go title first, so swapping them still compiles but wires the wrong view.
     */
    protected ButtonCardBinding(Object obj, View view, int i, ImageButton imageButton, Button button, ImageView imageView, RelativeLayout relativeLayout, TextView textView, TextView textView2) {
        super(obj, view, i);
        this.backButton = imageButton;
        this.confirmButton = button;
        this.logoImage = imageView;
        this.container = relativeLayout;
        this.titleText = textView;
        this.subtitleText = textView2;
    }
}
