/*
 * Holds the roaming screen's progress bar and title view, both set once by a subclass constructor,
 * plus a roamingViewModel field for subclasses to fill; this class has no binding logic of its
 * own.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.roaming.RoamingViewModel;

/**
 * Base binding for the international roaming screen.
 */
public abstract class RoamingSettingsBindingBase extends ViewDataBinding {

    public final ProgressBar loadingProgressBar;
    public final TextView titleTextView;

    protected RoamingViewModel roamingViewModel;

    protected RoamingSettingsBindingBase(Object bindingComponent, View root, int localFieldCount, ProgressBar loadingProgressBar, TextView titleTextView) {
        super(bindingComponent, root, localFieldCount);
        this.loadingProgressBar = loadingProgressBar;
        this.titleTextView = titleTextView;
    }
}
