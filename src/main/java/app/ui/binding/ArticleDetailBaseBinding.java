/*
 * Abstract ViewDataBinding that keeps six views of the detail article, five TextViews and one
 * RelativeLayout, as final public fields alongside a nullable DetailViewModel. The constructor
 * stores each view exactly as the implementation passes it and forwards the rest to
 * ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import detail.DetailViewModel;

/**
 * Base binding of the detail article; its implementation maps the views.
 */
public abstract class ArticleDetailBaseBinding extends ViewDataBinding {

    @NonNull
    public final TextView labelText;
    @NonNull
    public final TextView badgeText;
    @NonNull
    public final RelativeLayout infoLayout;
    @NonNull
    public final TextView primaryText;
    @NonNull
    public final TextView titleLabel;
    @NonNull
    public final TextView textView;
    /**
     * Starts null and stays null until setViewModel is given a model, so bound expressions must
     * cope with its absence.
     */
    @Nullable
    protected DetailViewModel viewModel;

    /**
     * localFieldCount sizes the observer slots ViewDataBinding keeps for the implementation's
     * LiveData or observable fields.
     */
    protected ArticleDetailBaseBinding(Object bindingComponent, View root, int localFieldCount, TextView labelText, TextView badgeText, RelativeLayout infoLayout, TextView primaryText, TextView titleLabel, TextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.labelText = labelText;
        this.badgeText = badgeText;
        this.infoLayout = infoLayout;
        this.primaryText = primaryText;
        this.titleLabel = titleLabel;
        this.textView = textView;
    }

    public abstract void setViewModel(@Nullable DetailViewModel viewModel);
}

