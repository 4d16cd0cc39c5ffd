/*
 * Abstract base with no views of its own that holds an InternetViewModel and leaves setSelection
 * to subclasses.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.Nullable;

import internet.InternetViewModel;

public abstract class SelectionBinding extends androidx.databinding.ViewDataBinding {

    // variables
    protected InternetViewModel viewModel;

    protected SelectionBinding(Object component, View view, int index) {
        super(component, view, index);
    }

    public abstract void setSelection(@Nullable InternetViewModel ListModel);
}
