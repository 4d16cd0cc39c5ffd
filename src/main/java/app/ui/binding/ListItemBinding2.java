/*
 * Declares the binding for an offer list item: five text and layout views plus a RelativeLayout,
 * and an OfferItemViewModel that subclasses take through setItem. inflate builds it from
 * listItem2Layout with a null component, and inflateWithComponent lets the caller pass one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import mu.passes.OfferItemViewModel;
import app.resources2.ResourceIdsPrimary;

public abstract class ListItemBinding2 extends ViewDataBinding {

	// variables
	protected OfferItemViewModel item;

	// views
	public final TextView titleText;
	public final TextView subtitleText;
	public final RelativeLayout rootLayout;
	public final TextView countText;
	public final LinearLayout actionLayout;
	public final TextView badgeText;

	/**
	 * Each view parameter is stored in the field of the same name, so a subclass must pass views
	 * in exactly this order.
	 */
	protected ListItemBinding2(final Object bindingComponent, final View root, final int localFieldCount, final TextView titleText, final TextView subtitleText, final RelativeLayout rootLayout, final TextView countText, final LinearLayout actionLayout, final TextView badgeText) {
		super(bindingComponent, root, localFieldCount);
		this.titleText = titleText;
		this.subtitleText = subtitleText;
		this.rootLayout = rootLayout;
		this.countText = countText;
		this.actionLayout = actionLayout;
		this.badgeText = badgeText;
	}

	public static ListItemBinding2 inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot) {
		DataBindingUtil.getDefaultComponent();
		return (inflateWithComponent(inflater, root, attachToRoot, null));
	}

	public static ListItemBinding2 inflateWithComponent(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot, final Object component) {
		return (ViewDataBinding.inflateInternal(inflater, ResourceIdsPrimary.listItem2Layout, root, attachToRoot, component));
	}

	/**
	 * Only the declaration lives here. A subclass assigns the protected item field, much as
	 * ActionSheetBinding.setViewModel stores its view model before requesting a rebind.
	 */
	public abstract void setItem(final OfferItemViewModel item);

}
