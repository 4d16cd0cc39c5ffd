/*
 * Abstract data-binding base holding a title and a detail TextView for a layout bound to
 * AlertDialogViewModel, which a concrete subclass assigns; the constructor stores its fifth
 * argument as detailText.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import alertdialog2.AlertDialogViewModel;

public abstract class TextPairBinding3 extends ViewDataBinding {
    public final TextView detailText;
    public final TextView titleText;
    protected AlertDialogViewModel viewModel;

    protected TextPairBinding3(Object object, View view, int n, TextView titleText, TextView textView) {
        super(object, view, n);
        this.titleText = titleText;
        this.detailText = textView;
    }
}
