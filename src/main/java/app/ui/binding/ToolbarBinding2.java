/*
 * Abstract base for RecyclerPanelBinding, holding the back button, header container and title
 * views that it passes up, plus the InboxViewModel field its setViewModel writes.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import inbox.InboxViewModel;

public abstract class ToolbarBinding2 extends ViewDataBinding {

    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final TextView titleText;

    /**
     * Read by the subclass in each binding pass; null leaves the list empty and the back button
     * without a listener.
     */
    @Nullable
    protected InboxViewModel viewModel;

    protected ToolbarBinding2(Object obj, View view, int i, ImageButton imageButton, RelativeLayout relativeLayout, TextView textView) {
        super(obj, view, i);
        this.backButton = imageButton;
        this.container = relativeLayout;
        this.titleText = textView;
    }
}
