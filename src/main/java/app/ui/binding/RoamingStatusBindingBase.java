/*
 * Holds the prompt layout's content container, set once by a subclass constructor, and a
 * promptViewModel field for subclasses to fill; no binding logic lives here.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import welvizo.prompt.WelviZoPromptViewModel;

/**
 * Base binding for the digital plan prompt dialog.
 */
public abstract class RoamingStatusBindingBase extends ViewDataBinding {

    public final LinearLayout contentLayout;

    protected WelviZoPromptViewModel promptViewModel;

    protected RoamingStatusBindingBase(Object bindingComponent, View root, int localFieldCount, LinearLayout contentLayout) {
        super(bindingComponent, root, localFieldCount);
        this.contentLayout = contentLayout;
    }
}
