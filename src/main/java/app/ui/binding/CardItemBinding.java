/*
 * Declares the binding for the download deals item layout. It exposes an icon and three text views
 * and holds a DownloadDealsItemViewModel that subclasses receive through setItem. Callers create
 * it with inflate, optionally attaching it to a parent group, or with inflateWithComponent to
 * supply their own binding component.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources2.ResourceIdsPrimary;
import app.rewards2.DownloadDealsItemViewModel;

public abstract class CardItemBinding extends ViewDataBinding {

	// variables
	protected DownloadDealsItemViewModel item;

	// views
	public final ImageView iconView;
	public final TextView titleText;
	public final TextView subtitleText;
	public final TextView detailText;

	protected CardItemBinding(final Object bindingComponent, final View root, final int localFieldCount, final ImageView iconView, final TextView titleText, final TextView subtitleText, final TextView detailText) {
		super(bindingComponent, root, localFieldCount);
		this.iconView = iconView;
		this.titleText = titleText;
		this.subtitleText = subtitleText;
		this.detailText = detailText;
	}

	public static CardItemBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot) {
		DataBindingUtil.getDefaultComponent();
		// Uses a null component, while root and attachToRoot pass straight through; with
		// attachToRoot false, the root only supplies layout parameters.
		return (inflateWithComponent(inflater, root, attachToRoot, null));
	}

	public static CardItemBinding inflateWithComponent(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot, final Object component) {
		return (ViewDataBinding.inflateInternal(inflater, ResourceIdsPrimary.item_rewards_revamp_download_deals, root, attachToRoot, component));
	}

	public abstract void setItem(final DownloadDealsItemViewModel item);

}
