/*
 * Abstract ViewDataBinding that keeps a LinearLayout and a TextView of the unlimited YouTube
 * screen as final fields, each set once from the constructor arguments, together with a nullable
 * UnlimitedYoutubeViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import app.rewards.youtube.UnlimitedYoutubeViewModel;

/**
 * Base binding of the unlimited YouTube usage screen; its implementation maps the views.
 */
public abstract class BaseProgressBinding extends ViewDataBinding {

    /**
     * Null until an implementation's setViewModel stores a model.
     */
    @Nullable
    protected UnlimitedYoutubeViewModel viewModel;
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final TextView textView;

    protected BaseProgressBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout linearLayout, TextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.linearLayout = linearLayout;
        this.textView = textView;
    }

    public abstract void setViewModel(@Nullable UnlimitedYoutubeViewModel viewModel);
}
