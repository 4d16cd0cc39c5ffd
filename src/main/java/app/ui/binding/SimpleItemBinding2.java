/*
 * Declares a binding for the deal location row layout that exposes no views of its own, only a
 * RowViewModel item set through the abstract setItem and read back through getItem. The inflate
 * helpers create it from item_deal_location, with or without a binding component supplied by the
 * caller.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources2.ResourceIdsPrimary;
import ralvoVel.RowViewModel;

public abstract class SimpleItemBinding2 extends ViewDataBinding {

	// variables
	protected RowViewModel item;

	protected SimpleItemBinding2(final Object bindingComponent, final View root, final int localFieldCount) {
		super(bindingComponent, root, localFieldCount);
	}

	public static SimpleItemBinding2 inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot) {
		DataBindingUtil.getDefaultComponent();
		return (inflateWithComponent(inflater, root, attachToRoot, null));
	}

	public static SimpleItemBinding2 inflateWithComponent(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot, final Object component) {
		return (ViewDataBinding.inflateInternal(inflater, ResourceIdsPrimary.item_deal_location, root, attachToRoot, component));
	}

	public RowViewModel getItem() {
		// Returns the protected item field, which stays null until a subclass assigns it.
		return item;
	}

	public abstract void setItem(final RowViewModel item);

}
