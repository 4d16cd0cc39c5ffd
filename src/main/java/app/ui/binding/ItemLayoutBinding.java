/*
 * Base for a layout binding that exposes a submit button, three relative layouts and two text
 * views as public fields. It keeps a DealVoucherCodeViewModel for subclasses to bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import alertdialog2.DealVoucherCodeViewModel;

public abstract class ItemLayoutBinding extends ViewDataBinding {

    public final Button submitButton;
    public final RelativeLayout headerLayout;
    public final RelativeLayout contentLayout;
    public final TextView titleView;
    public final TextView descriptionView;
    public final RelativeLayout footerLayout;

    protected DealVoucherCodeViewModel viewModel;

    /**
     * Views arrive already looked up and are only stored; btnSubmit is exposed as submitButton,
     * and the rest keep their parameter names.
     */
    protected ItemLayoutBinding(Object bindingComponent, View rootView, int localFieldCount, Button btnSubmit, RelativeLayout headerLayout, RelativeLayout contentLayout, TextView titleView, TextView descriptionView, RelativeLayout footerLayout) {
        super(bindingComponent, rootView, localFieldCount);
        this.submitButton = btnSubmit;
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.titleView = titleView;
        this.descriptionView = descriptionView;
        this.footerLayout = footerLayout;
    }
}
