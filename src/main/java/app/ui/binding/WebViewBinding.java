/*
 * Declares the abstract binding for a licenses screen, holding its WebView and a protected
 * LicensesViewModel slot for subclasses.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

import app.settings.LicensesViewModel;

public abstract class WebViewBinding extends ViewDataBinding {

    public final WebView webView;
    protected LicensesViewModel mItem;

    protected WebViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , WebView webView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.webView = webView;
    }
}
