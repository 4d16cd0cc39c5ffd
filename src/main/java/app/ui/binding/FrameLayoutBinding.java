/*
 * Abstract base for AnimatedPanelBinding, holding the FrameLayout whose visibility and click
 * handler that subclass binds, and the WelviZoHomeViewModel its setViewModel stores.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.welvizo.WelviZoHomeViewModel;

public abstract class FrameLayoutBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout frameLayout;

    @Nullable
    protected WelviZoHomeViewModel viewModel;

    protected FrameLayoutBinding(Object obj, View view, int i, FrameLayout frameLayout2) {
        super(obj, view, i);
        this.frameLayout = frameLayout2;
    }
}
