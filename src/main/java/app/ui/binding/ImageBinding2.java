/*
 * Abstract data binding for one eSIM criteria checklist row that exposes a single ImageView and is
 * typed to a ChecklistItemViewModel. The inflate pair wraps ViewDataBinding.inflateInternal for
 * that row layout, and a concrete binding implements setViewModel to update the image.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources2.ResourceIdsPrimary;
import esim.progress.ChecklistItemViewModel;

public abstract class ImageBinding2 extends ViewDataBinding {
    public final ImageView imageView;
    protected ChecklistItemViewModel viewModel;

    protected ImageBinding2(Object arg1, View arg2, int arg3, ImageView arg4) {
        super(arg1, arg2, arg3);
        this.imageView = arg4;
    }

    /**
     * Delegates with a null component, passing parent and attachToParent through as root and
     * attachToRoot.
     */
    public static ImageBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        DataBindingUtil.getDefaultComponent();
        return ImageBinding2.inflate(inflater, parent, attachToParent, null);
    }

    public static ImageBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ImageBinding2)ViewDataBinding.inflateInternal(inflater, ResourceIdsPrimary.item_esim_criteria, root, attachToRoot, component);
    }

    public abstract void setViewModel(ChecklistItemViewModel arg1);
}
