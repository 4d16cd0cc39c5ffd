/*
 * Abstract binding base that only holds a PostpaidPlanPromptViewModel in contentModel for
 * subclasses and passes the local field count on to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import pretopost.PostpaidPlanPromptViewModel;

public abstract class ContentBinding2 extends ViewDataBinding {

    protected PostpaidPlanPromptViewModel contentModel;

    protected ContentBinding2(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
