/*
 * Abstract binding for a screen with a toolbar of back, refresh and share buttons above a WebView.
 * It is fed a WebViewViewModel through the abstract setModel. The static inflate methods inflate
 * the fragment_esim_purchase layout without a parent and cast the result to this type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources2.ResourceIdsPrimary;
import app.viewmodel.web.WebViewViewModel;

public abstract class WebBinding extends ViewDataBinding {

    public final ImageButton backButton;
    public final ImageButton refreshButton;
    public final ImageButton shareButton;
    public final RelativeLayout toolbar;
    public final WebView webView;
    public final ConstraintLayout contentLayout;
    /**
     * Stays null until a subclass's setModel stores a value.
     */
    protected WebViewViewModel model;

    protected WebBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageButton backButton
        , ImageButton refreshButton
        , ImageButton shareButton
        , RelativeLayout toolbar
        , WebView webView
        , ConstraintLayout layout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.refreshButton = refreshButton;
        this.shareButton = shareButton;
        this.toolbar = toolbar;
        this.webView = webView;
        this.contentLayout = layout;
    }

    public abstract void setModel(@Nullable WebViewViewModel model);

    @NonNull
    public static WebBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        // Delegates with a null binding component.
        return inflate(inflater, null);
    }

    @NonNull
    public static WebBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the caller must add the returned root
        // view to a container itself, and no parent layout params are applied during inflation.
        return (WebBinding) ViewDataBinding.inflateInternal(inflater, ResourceIdsPrimary.fragment_esim_purchase, null, false, bindingComponent);
    }

}
