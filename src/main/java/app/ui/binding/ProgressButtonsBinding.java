/*
 * Typed references for a layout with three buttons, an icon, a progress bar, title and message
 * texts and a divider, plus a TopUpSuccessViewModel slot for subclasses.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import topupsuccess.TopUpSuccessViewModel;

public abstract class ProgressButtonsBinding extends ViewDataBinding {

    public final Button firstButton;

    public final Button secondButton;

    public final Button thirdButton;

    public final View dividerView;

    public final ImageView iconImage;

    public final ProgressBar loadingBar;

    public final TextView messageText;

    public final TextView titleText;

    protected TopUpSuccessViewModel viewModel;

    /**
     * Order is positional: the three buttons go first to third, then icon, bar, title, message,
     * and the plain View divider last; same-typed neighbours compile even when swapped.
     */
    protected ProgressButtonsBinding(Object obj, View view, int i, Button button, Button button2, Button button3, ImageView imageView, ProgressBar progressBar, TextView textView, TextView textView2, View view2) {
        super(obj, view, i);
        this.firstButton = button;
        this.secondButton = button2;
        this.thirdButton = button3;
        this.iconImage = imageView;
        this.loadingBar = progressBar;
        this.titleText = textView;
        this.messageText = textView2;
        this.dividerView = view2;
    }
}
