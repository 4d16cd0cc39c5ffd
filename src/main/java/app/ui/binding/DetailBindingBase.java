/*
 * Abstract data-binding base that exposes an ImageButton and a RelativeLayout as public final
 * fields. It also keeps a SettingsViewModel in mViewModel for a concrete subclass to bind and
 * declares no setter for that model.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import app.settings.SettingsViewModel;

abstract public class DetailBindingBase extends androidx.databinding.ViewDataBinding {

    // views
    @NonNull
    public final ImageButton actionButton;
    @NonNull
    public final RelativeLayout actionContainer;
    // variables
    protected SettingsViewModel mViewModel;

    protected DetailBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , ImageButton actionButton
        , RelativeLayout actionContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.actionContainer = actionContainer;
    }

}
