/*
 * Abstract binding for a web page screen with back, forward and reload ImageButtons, a divider, a
 * WebView and a RelativeLayout toolbar, all public final fields; it holds a nullable
 * PayWebViewModel in webPresenter but has no setter or inflate method here.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.payment.PayWebViewModel;

public abstract class WebPageBinding3 extends ViewDataBinding {

    // views
    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final ImageButton forwardButton;
    @NonNull
    public final ImageButton reloadButton;
    @NonNull
    public final View divider;
    @NonNull
    public final WebView webView;
    @NonNull
    public final RelativeLayout toolbar;

    // variables
    @Nullable
    protected PayWebViewModel webPresenter;

    /**
     * Six views arrive in field order; the three ImageButtons share a type, so the subclass must
     * keep their argument order for each field to get its own button.
     */
    protected WebPageBinding3(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, @NonNull ImageButton backButton, @NonNull ImageButton forwardButton, @NonNull ImageButton reloadButton, @NonNull View divider, @NonNull WebView webView, @NonNull RelativeLayout toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.forwardButton = forwardButton;
        this.reloadButton = reloadButton;
        this.divider = divider;
        this.webView = webView;
        this.toolbar = toolbar;
    }

}
