/*
 * Abstract data binding base for a form layout with a close button, input field, progress frame,
 * two rows, a scroll container, logo, web view, two texts and a divider, bound to a
 * LoginViewModel. The static inflate methods build a concrete instance from the form_web layout
 * through ViewDataBinding.inflateInternal; subclasses implement setViewModel.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import login.LoginViewModel;
import app.resources2.ResourceIdsPrimary;

public abstract class FormWebBinding extends ViewDataBinding {

    public final ImageButton mCloseButton;
    public final EditText mInputField;
    public final FrameLayout mProgressFrame;
    public final LinearLayout mActionRow;
    public final LinearLayout mFooterRow;
    public final NestedScrollView mScrollContainer;
    public final ImageView mLogoImage;
    public final WebView mWebView;
    public final TextView mTitleText;
    public final TextView mMessageText;
    public final View mDivider;

    protected LoginViewModel mViewModel;

    protected FormWebBinding(Object bindingComponent, View root, int localFieldCount, ImageButton closeButton, EditText inputField, FrameLayout progressBar, LinearLayout buttonRow, LinearLayout footerRow, NestedScrollView scrollView, ImageView logoImage, WebView webView, TextView titleText, TextView messageText, View divider) {
        super(bindingComponent, root, localFieldCount);
        mCloseButton = closeButton;
        mInputField = inputField;
        mProgressFrame = progressBar;
        mActionRow = buttonRow;
        mFooterRow = footerRow;
        mScrollContainer = scrollView;
        mLogoImage = logoImage;
        mWebView = webView;
        mTitleText = titleText;
        mMessageText = messageText;
        mDivider = divider;
    }

    public static FormWebBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        // Delegates with a null binding component, so the layout is inflated with no custom
        // component.
        return inflate(inflater, null);
    }

    public static FormWebBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Passes no parent and attachToParent false, so the caller must add the returned binding's
        // root view to a hierarchy itself; the cast relies on the form_web layout producing a
        // FormWebBinding subclass.
        return (FormWebBinding) ViewDataBinding.inflateInternal(inflater, ResourceIdsPrimary.form_web, null, false, bindingComponent);
    }

    public abstract void setViewModel(LoginViewModel viewModel);
}
