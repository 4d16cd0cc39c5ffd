/*
 * Abstract data-binding base that exposes two LinearLayouts and a RecyclerView as public final
 * fields, with a GiveawayViewModel in mViewModel for a concrete subclass. The RecyclerView's
 * adapter and layout manager are not set here.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.spinwheel.GiveawayViewModel;

abstract public class GiveawayEventBindingBase extends androidx.databinding.ViewDataBinding {

    // views
    @NonNull
    public final LinearLayout leftPanel;
    @NonNull
    public final LinearLayout rightPanel;
    @NonNull
    public final RecyclerView itemList;
    // variables
    protected GiveawayViewModel mViewModel;

    protected GiveawayEventBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout leftPanel
        , LinearLayout rightPanel
        , RecyclerView itemList
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.itemList = itemList;
    }

}
