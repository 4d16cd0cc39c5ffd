/*
 * Exposes an internet pass row's body and subtitle views and its view model. inflate builds the
 * row layout with the default binding component and no parent. Subclasses supply setViewModel, and
 * getViewModel reads back the shared protected field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.rateplan.ui.InternetPassViewModel;
import my.com.selmezo.hotlink.R;

/**
 * Base binding for one internet pass row of a digital plan.
 */
public abstract class SpannableBindingBase extends ViewDataBinding {

    public final TextView bodyText;
    public final TextView subtitleText;

    protected InternetPassViewModel viewModel;

    protected SpannableBindingBase(Object bindingComponent, View root, int localFieldCount, TextView bodyText, TextView subtitleText) {
        super(bindingComponent, root, localFieldCount);
        this.bodyText = bodyText;
        this.subtitleText = subtitleText;
    }

    public static SpannableBindingBase inflate(LayoutInflater inflater) {
        // With a null parent and attach set to false, the inflated root has no parent layout
        // params. The cast assumes the layout's binding class extends this one.
        return (SpannableBindingBase) ViewDataBinding.inflateInternal(inflater, R.layout.item_digital_plan_internet_pass, null, false, DataBindingUtil.getDefaultComponent());
    }

    public InternetPassViewModel getViewModel() {
        return viewModel;
    }

    public abstract void setViewModel(InternetPassViewModel viewModel);
}
