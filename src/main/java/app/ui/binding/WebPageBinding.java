/*
 * Typed references for a layout with a back button, a retry button, two lists, a web view, empty
 * and footer texts and a root layout, plus a RoamingDetailsViewModel slot.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.roaming2.RoamingDetailsViewModel;

public abstract class WebPageBinding extends ViewDataBinding {

    public final ImageButton backButton;

    public final TextView emptyText;

    public final TextView footerText;

    public final ConstraintLayout rootLayout;

    public final RecyclerView primaryList;

    public final RecyclerView secondaryList;

    public final Button retryButton;

    public final WebView webView;

    protected RoamingDetailsViewModel viewModel;

    /**
     * Parameters come in order back, retry, root, primary list, secondary list, empty text, web
     * view, footer text; the lists and texts each share a type, so swaps still compile.
     */
    protected WebPageBinding(Object obj, View view, int i, ImageButton imageButton, Button button, ConstraintLayout constraintLayout, RecyclerView recyclerView, RecyclerView recyclerView2, TextView textView, WebView webView, TextView textView2) {
        super(obj, view, i);
        backButton = imageButton;
        retryButton = button;
        rootLayout = constraintLayout;
        primaryList = recyclerView;
        secondaryList = recyclerView2;
        emptyText = textView;
        // Needs this. because the parameter shadows the field of the same name.
        this.webView = webView;
        footerText = textView2;
    }
}
