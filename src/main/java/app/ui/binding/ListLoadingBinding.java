/*
 * Abstract data-binding base for a list screen tied to DetailViewModel. It holds ten views of the
 * layout as public final fields: separate empty, error and content containers, two RecyclerViews
 * and two progress widgets. It also keeps a protected viewModel that a concrete subclass sets. The
 * constructor only forwards the binding component, root and field count to ViewDataBinding and
 * stores the views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import app.deeplink.DetailViewModel;

public abstract class ListLoadingBinding extends ViewDataBinding {
    public final LinearLayout emptyContainer;
    public final LinearLayout errorContainer;
    public final LinearLayout contentContainer;
    public final TextView footerText;
    public final RecyclerView historyList;
    public final View listContainer;
    public final CircularProgressIndicator progressIndicator;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final TextView titleText;
    protected DetailViewModel viewModel;

    /**
     * n is the count of observable fields the subclass may register. recyclerView and historyList
     * are both RecyclerView, so swapping the two arguments compiles but wires the wrong lists.
     */
    protected ListLoadingBinding(Object object, View view,
                                 int n, CircularProgressIndicator progressIndicator,
                                  View listContainer, LinearLayout emptyContainer,
                                    LinearLayout errorContainer, LinearLayout contentContainer,
                                 TextView titleText, ProgressBar progressBar,
                                 RecyclerView recyclerView, RecyclerView historyList,
                                 TextView footerText) {
        super(object, view, n);
        this.progressIndicator = progressIndicator;
        this.listContainer = listContainer;
        this.emptyContainer = emptyContainer;
        this.errorContainer = errorContainer;
        this.contentContainer = contentContainer;
        this.titleText = titleText;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.historyList = historyList;
        this.footerText = footerText;
    }
}
