/*
 * Abstract data-binding base that exposes one TextView as a public final field and holds a
 * NextBillViewModel for subclasses; it adds no setter, inflate helper or binding logic.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.list.NextBillViewModel;

public abstract class TextBinding2 extends ViewDataBinding {

    // views
    @NonNull
    public final TextView textView;
    // variables
    protected NextBillViewModel viewModel;

    protected TextBinding2(Object bindingComponent, View view, int localFieldCount, TextView textView) {
        super(bindingComponent, view, localFieldCount
        );
        this.textView = textView;
    }
}
