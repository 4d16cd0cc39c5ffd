/*
 * Abstract data binding base for a layout with back, menu and close buttons, two divider views, a
 * WebView and a container. It keeps final references to all of them plus a protected view model
 * field, and passes the local field count straight to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import app.viewmodel.web.WebViewViewModel;

public abstract class ToolbarBinding extends ViewDataBinding {

    public final ImageButton backButton;

    public final ImageButton menuButton;

    public final ImageButton closeButton;

    public final View topDivider;

    public final View bottomDivider;

    public final WebView webView;

    public final RelativeLayout container;

    protected WebViewViewModel toolbarViewModel;

    protected ToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton backButton, ImageButton menuButton, ImageButton closeButton, View topDivider,
      View bottomDivider, WebView webView, RelativeLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.menuButton = menuButton;
        this.closeButton = closeButton;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.webView = webView;
        this.container = container;
    }
}
