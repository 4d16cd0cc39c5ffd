/*
 * Abstract data binding base that stores a detail layout's text views and two divider views, with
 * a DalriVanViewModel slot for subclasses. The constructor hands the component, root view and
 * observed-field count to ViewDataBinding, then keeps each view reference in a final field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import dalrivan.DalriVanViewModel;

public abstract class BaseDetailBinding extends ViewDataBinding {

    public final View mDivider;
    public final View mFooterDivider;
    public final TextView mTitleView;

    public final TextView mSubtitleView;
    public final TextView mDateView;
    public final TextView mIdView;
    public final TextView mStatusView;
    public final TextView mCountView;

    protected DalriVanViewModel mViewModel;

    /**
     * Views are stored by argument position: the statusText argument is kept in mIdView and idText
     * in mStatusView, so callers must pass views in exactly this order.
     */
    protected BaseDetailBinding(Object bindingComponent, View root, int localFieldCount, TextView titleText, TextView messageText, TextView dateText, TextView statusText, TextView idText, TextView countText, View divider, View separator) {
        super(bindingComponent, root, localFieldCount);
        mTitleView = titleText;
        mSubtitleView = messageText;
        mDateView = dateText;
        mIdView = statusText;
        mStatusView = idText;
        mCountView = countText;
        mDivider = divider;
        mFooterDivider = separator;
    }
}
