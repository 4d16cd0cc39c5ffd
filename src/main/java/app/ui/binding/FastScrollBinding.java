/*
 * Declares the views of a roaming list with an indexed fast scroller: a RecyclerView, the scroller
 * and its thumb, all fixed at construction, plus a protected RoamingViewModel for subclasses.
 * Unlike the item bindings, it has no inflate helper or view model setter.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.reddit.indicatorfastscroll.FastScrollerThumbView;
import com.reddit.indicatorfastscroll.FastScrollerView;

import roaming.RoamingViewModel;

public abstract class FastScrollBinding extends ViewDataBinding {

	// variables
	protected RoamingViewModel viewModel;

	// views
	public final FastScrollerThumbView thumbView;
	public final FastScrollerView fastScrollerViewRoaming;
	public final RecyclerView recyclerViewRoaming;

	protected FastScrollBinding(final Object bindingComponent, final View root, final int localFieldCount, final FastScrollerThumbView thumbView, final FastScrollerView fastScrollerViewRoaming, final RecyclerView recyclerViewRoaming) {
		super(bindingComponent, root, localFieldCount);
		this.thumbView = thumbView;
		this.fastScrollerViewRoaming = fastScrollerViewRoaming;
		this.recyclerViewRoaming = recyclerViewRoaming;
	}

}
