package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.reddit.indicatorfastscroll.FastScrollerThumbView;
import com.reddit.indicatorfastscroll.FastScrollerView;

import fastscroll.FastScrollViewModel;

/**
 * Data-binding base for a fast-scroll layout. It exposes the thumb, the scroller and the list it
 * drives, and holds the view model for subclasses to bind.
 */
public abstract class FastScrollBinding extends ViewDataBinding {

	// variables
	protected FastScrollViewModel viewModel;

	// views
	public final FastScrollerThumbView thumbView;
	public final FastScrollerView fastScroller;
	public final RecyclerView recyclerView;

	/**
	 * The view arguments are stored as given and never replaced, because the fields are final.
	 */
	protected FastScrollBinding(final Object bindingComponent, final View root, final int localFieldCount, final FastScrollerThumbView thumbView, final FastScrollerView fastScroller, final RecyclerView recyclerView) {
		super(bindingComponent, root, localFieldCount);
		this.thumbView = thumbView;
		this.fastScroller = fastScroller;
		this.recyclerView = recyclerView;
	}

}
