/*
 * Abstract base for a list screen layout. It holds a back button, a content layout, a RecyclerView
 * and an empty-state text view, plus a protected ShopViewModel for subclasses.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.shop.ShopViewModel;

public abstract class ListScreenBinding3 extends androidx.databinding.ViewDataBinding {

    // views
    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView emptyText;
    // variables
    protected ShopViewModel viewModel;

    /**
     * Stores each view as given, with no null checks, and passes component, view and index to
     * ViewDataBinding.
     */
    protected ListScreenBinding3(Object component, View view, int index, ImageButton backButton, ConstraintLayout contentLayout, RecyclerView recyclerView, TextView emptyText) {
        super(component, view, index);
        this.backButton = backButton;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
    }
}
