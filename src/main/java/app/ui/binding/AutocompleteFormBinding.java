/*
 * Holds references to a form layout's views (a constraint container, two autocomplete text fields
 * and a hint text) for a data binding subclass to fill in. The constructor passes the binding
 * component, root and observed-field count to ViewDataBinding and stores each view once;
 * mViewModel is left for subclasses to set.
 */
package app.ui.binding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import reportissue.ReportIssueViewModel;

public abstract class AutocompleteFormBinding extends ViewDataBinding {

    public final ConstraintLayout mRoot;
    public final AutoCompleteTextView mFirstField;
    public final AutoCompleteTextView mSecondField;
    public final TextView mHintText;

    protected ReportIssueViewModel mViewModel;

    protected AutocompleteFormBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout container, AutoCompleteTextView field1, AutoCompleteTextView field2, TextView hintText) {
        super(bindingComponent, root, localFieldCount);
        mRoot = container;
        mFirstField = field1;
        mSecondField = field2;
        mHintText = hintText;
    }
}
