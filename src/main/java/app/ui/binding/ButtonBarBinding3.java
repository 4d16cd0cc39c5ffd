/*
 * Abstract binding base that exposes four views of one layout (an action button, a content frame,
 * a close button and the root ConstraintLayout) as public final fields fixed in the constructor.
 * It also keeps a protected ESimTacVerificationViewModel slot for subclasses, and the constructor
 * hands component, root view and variable id to ViewDataBinding before it stores the views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.esim.tac.ESimTacVerificationViewModel;

public abstract class ButtonBarBinding3 extends ViewDataBinding {
    @NonNull
    public final Button actionButton;
    @NonNull
    public final FrameLayout contentFrame;
    @NonNull
    public final ImageButton closeButton;
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * This class never assigns it, so it starts as null.
     */
    protected ESimTacVerificationViewModel viewModel;

    protected ButtonBarBinding3(Object component,
                                View view,
                                int variableId,
                                Button actionButton,
                                FrameLayout contentFrame,
                                ImageButton closeButton,
                                ConstraintLayout rootLayout) {
        super(component, view, variableId);
        this.actionButton = actionButton;
        this.contentFrame = contentFrame;
        this.closeButton = closeButton;
        this.rootLayout = rootLayout;
    }
}
