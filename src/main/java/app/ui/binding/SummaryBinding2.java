/*
 * Abstract data-binding class exposing left and right LinearLayout panels and title, subtitle and
 * value text views, with a protected UpsellViewModel field. It declares no setter or inflate
 * helpers, so any binding logic comes from subclasses.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.upsell.UpsellViewModel;

public abstract class SummaryBinding2 extends ViewDataBinding {
    public final LinearLayout leftPanel;
    public final LinearLayout rightPanel;
    public final TextView subtitleText;
    public final TextView titleText;
    public final TextView valueText;
    protected UpsellViewModel viewModel;

    protected SummaryBinding2(Object bindingComponent, View root, int localFieldCount, LinearLayout leftPanel, LinearLayout rightPanel, TextView titleText, TextView subtitleText, TextView valueText) {
        super(bindingComponent, root, localFieldCount);
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
    }

}
