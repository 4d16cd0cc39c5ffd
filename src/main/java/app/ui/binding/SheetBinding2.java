/*
 * Abstract data-binding class for a sheet with a close ImageButton, a confirm Button, an icon, a
 * RelativeLayout content area, and title and subtitle text views. It carries a CysaTroViewModel
 * that subclasses bind through setViewModel. The constructor stores each passed view in its
 * matching public final field, and the class has no inflate helpers.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import cysatro.CysaTroViewModel;

public abstract class SheetBinding2 extends ViewDataBinding {
    public final ImageButton closeButton;
    public final RelativeLayout contentLayout;
    public final Button confirmButton;
    public final ImageView iconView;
    public final TextView subtitleText;
    public final TextView titleText;
    protected CysaTroViewModel viewModel;

    protected SheetBinding2(Object bindingComponent, View root, int localFieldCount, ImageButton closeButton, Button confirmButton, ImageView iconView, RelativeLayout contentLayout, TextView titleText, TextView subtitleText) {
        super(bindingComponent, root, localFieldCount);
        this.closeButton = closeButton;
        this.confirmButton = confirmButton;
        this.iconView = iconView;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public abstract void setViewModel(CysaTroViewModel viewModel);
}
