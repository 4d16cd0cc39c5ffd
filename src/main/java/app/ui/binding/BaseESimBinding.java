/*
 * Abstract binding that exposes the eSIM screen's continue button and image view as final public
 * fields and holds a nullable ESimIntroViewModel. The constructor stores both views as passed and
 * forwards the rest to ViewDataBinding; implementations define setViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import app.esim.ESimIntroViewModel;

/**
 * Base binding of the eSIM status screen; its implementation maps the views.
 */
public abstract class BaseESimBinding extends ViewDataBinding {

    @NonNull
    public final Button continueButton;
    @NonNull
    public final ImageView imageView;
    @Nullable
    protected ESimIntroViewModel viewModel;

    protected BaseESimBinding(Object bindingComponent, View root, int localFieldCount, Button continueButton, ImageView imageView) {
        super(bindingComponent, root, localFieldCount);
        this.continueButton = continueButton;
        this.imageView = imageView;
    }

    public abstract void setViewModel(@Nullable ESimIntroViewModel viewModel);
}

