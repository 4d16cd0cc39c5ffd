/*
 * Declares the binding for the item_whatshot layout: an icon and two text views, plus a protected
 * BannerItemViewModel that subclasses set through setViewModel. The static helpers inflate it from
 * a LayoutInflater without a parent view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources2.ResourceIdsPrimary;
import app.whatshot.BannerItemViewModel;

public abstract class BadgeItemBinding extends ViewDataBinding {

	// variables
	protected BannerItemViewModel viewModel;

	// views
	public final ImageView iconView;
	public final TextView titleText;
	public final TextView labelText;

	/**
	 * localFieldCount goes to ViewDataBinding unchanged; ActionSheetBinding, for example, passes 2
	 * for its two watched LiveData.
	 */
	protected BadgeItemBinding(final Object bindingComponent, final View root, final int localFieldCount, final ImageView iconView, final TextView titleText, final TextView labelText) {
		super(bindingComponent, root, localFieldCount);
		this.iconView = iconView;
		this.titleText = titleText;
		this.labelText = labelText;
	}

	public static BadgeItemBinding inflate(final LayoutInflater inflater) {
		DataBindingUtil.getDefaultComponent();
		// Passes a null component and no parent, with attachToRoot false, so the caller must add
		// the root view to a hierarchy itself.
		return (inflateWithComponent(inflater, null));
	}

	public static BadgeItemBinding inflateWithComponent(final LayoutInflater inflater, final Object component) {
		return (ViewDataBinding.inflateInternal(inflater, ResourceIdsPrimary.item_whatshot, null, false, component));
	}

	public abstract void setViewModel(final BannerItemViewModel viewModel);

}
