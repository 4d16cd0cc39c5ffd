/*
 * Abstract binding for a rewards list screen. It keeps back, menu and action buttons, a content
 * layout, a RecyclerView, title, subtitle and empty-state texts, and a nullable RewardsPresenter
 * held in the field named viewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.rewards2.RewardsPresenter;

public abstract class ListHeaderBinding2 extends ViewDataBinding {

    @NonNull
    public final Button actionButton;

    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final ImageButton menuButton;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    @Nullable
    protected RewardsPresenter viewModel;

    /**
     * The parameter order is not the field order. The back button comes first, then the menu
     * button, the action button, the layout and the list, and finally the texts in title,
     * subtitle, empty order. Subclasses must pass the views in exactly this sequence.
     */
    protected ListHeaderBinding2(Object obj, View view, int i, ImageButton imageButton, ImageButton imageButton2, Button button, ConstraintLayout constraintLayout, RecyclerView recyclerView, TextView textView, TextView textView2, TextView textView3) {
        super(obj, view, i);
        this.backButton = imageButton;
        this.menuButton = imageButton2;
        this.actionButton = button;
        this.contentLayout = constraintLayout;
        this.list = recyclerView;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.emptyText = textView3;
    }
}
