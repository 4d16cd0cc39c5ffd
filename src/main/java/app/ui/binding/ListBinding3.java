/*
 * Abstract binding base for a list screen with a close button, container, header text and
 * RecyclerView, plus a UseRewardViewModel field for subclasses. The constructor only stores the
 * views it is given.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.rewards.voucher.UseRewardViewModel;

public abstract class ListBinding3 extends ViewDataBinding {

    public final ImageButton closeButton;
    public final ConstraintLayout container;
    public final RecyclerView listView;
    /**
     * Declares no setter here, so it stays null unless a subclass assigns it.
     */
    protected UseRewardViewModel listModel;
    public final TextView headerView;

    protected ListBinding3(Object _bindingComponent, View _root, int _localFieldCount
        , ImageButton closeButton
        , ConstraintLayout container
        , RecyclerView listView
        , TextView headerView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.container = container;
        this.listView = listView;
        this.headerView = headerView;
    }

}
