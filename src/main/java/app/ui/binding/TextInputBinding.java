/*
 * Declares the abstract binding for a search-location layout, holding its single EditText and a
 * protected SearchLocationViewModel slot for subclasses.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

import app.searchlocation.SearchLocationViewModel;

public abstract class TextInputBinding extends ViewDataBinding {

    public final EditText inputText;
    protected SearchLocationViewModel mItem;

    protected TextInputBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText inputText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.inputText = inputText;
    }
}
