/*
 * Abstract binding base exposing a close button, a container FrameLayout, an ImageView and a
 * WebView. It holds a HeaderLessWebViewViewModel for the subclass to bind.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ui.webview.HeaderLessWebViewViewModel;

public abstract class WebContentBinding extends ViewDataBinding {

    @NonNull
    public final ImageButton closeButton;
    @NonNull
    public final FrameLayout containerLayout;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final WebView webView;

    /**
     * Views are passed in this order. An ImageButton also satisfies the ImageView parameter, so
     * passing the close button in that slot still compiles.
     */
    protected WebContentBinding(Object Object0, View View0, int int0, ImageButton ImageButton1, FrameLayout FrameLayout2, ImageView ImageView3, WebView WebView4) {
        super(Object0, View0, int0);
        this.closeButton = ImageButton1;
        this.containerLayout = FrameLayout2;
        this.imageView = ImageView3;
        this.webView = WebView4;
    }

    @Nullable
    protected HeaderLessWebViewViewModel viewModel;

}
