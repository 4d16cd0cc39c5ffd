/*
 * Abstract data binding for a postpaid plan home layout: a FrameLayout container, an image, title
 * and subtitle text views, and a divider View. The constructor stores each view once after
 * ViewDataBinding receives the component, root and observer count. No inflate helpers or setter
 * are declared, and nothing here assigns viewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.postpaid.plan.PostpaidPlanHomeFragmentViewModel;

public abstract class ContainerBinding2 extends ViewDataBinding {
    public final FrameLayout container;
    public final ImageView imageView;
    public final TextView titleView;
    public final TextView subtitleView;
    public final View divider;
    protected PostpaidPlanHomeFragmentViewModel viewModel;

    protected ContainerBinding2(Object arg1, View arg2, int arg3, FrameLayout arg4, ImageView arg5, TextView arg6, TextView arg7, View arg8) {
        super(arg1, arg2, arg3);
        this.container = arg4;
        this.imageView = arg5;
        this.titleView = arg6;
        this.subtitleView = arg7;
        this.divider = arg8;
    }
}
