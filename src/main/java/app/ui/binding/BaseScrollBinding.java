/*
 * Holds the bindings of a DealDetailViewModel screen: a close button, two linear layouts and a
 * scroll view, plus a bindable field named bindingData that subclasses fill and bind. The
 * constructor passes the bindings component, root and observed-slot count to ViewDataBinding, then
 * stores each view once in its final field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.rewards.deal.DealDetailViewModel;

public abstract class BaseScrollBinding extends ViewDataBinding {
    // views
    @NonNull
    public final ImageButton closeButton;
    @NonNull
    public final LinearLayout topLayout;
    @NonNull
    public final LinearLayout bottomLayout;
    @NonNull
    public final ScrollView contentScroll;
    // variables
    @Bindable
    protected DealDetailViewModel bindingData;

    /**
     * Views must be passed in exactly this order.
     */
    protected BaseScrollBinding(Object bindingComponent, View root, int localFieldCount
            , ImageButton closeButton
            , LinearLayout topLayout
            , LinearLayout bottomLayout
            , ScrollView contentScroll
    ) {
        super(bindingComponent, root, localFieldCount);
        this.closeButton = closeButton;
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.contentScroll = contentScroll;
    }
}
