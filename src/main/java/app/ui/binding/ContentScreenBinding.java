/*
 * Declares the views for a TopUpViewModel screen: twenty-two public final views covering the
 * header, three lists, empty, error and loading layouts, a retry button and footer texts, all set
 * once in the constructor. No inflate helper or setter is declared here, so subclasses supply both
 * the way the layout is inflated and the way viewModel is assigned.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.topup.TopUpViewModel;

public abstract class ContentScreenBinding extends ViewDataBinding {

	// variables
	protected TopUpViewModel viewModel;

	// views
	public final LinearLayout containerLayout;
	public final TextView titleText;
	public final ImageButton closeButton;
	public final TextView subtitleText;
	public final LinearLayout headerLayout;
	public final LinearLayout footerLayout;
	public final LinearLayout leftPanel;
	public final LinearLayout rightPanel;
	public final LinearLayout emptyStateLayout;
	public final TextView emptyStateText;
	public final ProgressBar progressBar;
	public final RecyclerView primaryList;
	public final RecyclerView secondaryList;
	public final RecyclerView tertiaryList;
	public final RelativeLayout errorLayout;
	public final RelativeLayout loadingLayout;
	public final Button retryButton;
	public final NestedScrollView scrollView;
	public final TextView statusText;
	public final LinearLayout bottomBar;
	public final TextView countText;
	public final TextView hintText;

	/**
	 * Parameters arrive in the same order the fields are declared. A subclass that swaps two views
	 * of the same type, such as titleText and subtitleText, still compiles but stores each view
	 * under the other's name.
	 */
	protected ContentScreenBinding(final Object bindingComponent, final View root, final int localFieldCount, final LinearLayout containerLayout, final TextView titleText, final ImageButton closeButton, final TextView subtitleText, final LinearLayout headerLayout, final LinearLayout footerLayout, final LinearLayout leftPanel, final LinearLayout rightPanel, final LinearLayout emptyStateLayout, final TextView emptyStateText, final ProgressBar progressBar, final RecyclerView primaryList, final RecyclerView secondaryList, final RecyclerView tertiaryList, final RelativeLayout errorLayout, final RelativeLayout loadingLayout, final Button retryButton, final NestedScrollView scrollView, final TextView statusText, final LinearLayout bottomBar, final TextView countText, final TextView hintText) {
		// localFieldCount goes to ViewDataBinding as it is; ActionSheetBinding, for instance,
		// passes 2 for its two watched LiveData.
		super(bindingComponent, root, localFieldCount);
		this.containerLayout = containerLayout;
		this.titleText = titleText;
		this.closeButton = closeButton;
		this.subtitleText = subtitleText;
		this.headerLayout = headerLayout;
		this.footerLayout = footerLayout;
		this.leftPanel = leftPanel;
		this.rightPanel = rightPanel;
		this.emptyStateLayout = emptyStateLayout;
		this.emptyStateText = emptyStateText;
		this.progressBar = progressBar;
		this.primaryList = primaryList;
		this.secondaryList = secondaryList;
		this.tertiaryList = tertiaryList;
		this.errorLayout = errorLayout;
		this.loadingLayout = loadingLayout;
		this.retryButton = retryButton;
		this.scrollView = scrollView;
		this.statusText = statusText;
		this.bottomBar = bottomBar;
		this.countText = countText;
		this.hintText = hintText;
	}

}
