/*
 * Abstract base for the imageLayout layout that exposes its ImageView and RelativeLayout and
 * offers static inflate helpers returning this type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import app.resources2.ResourceIdsPrimary;
import quicklink.QuickLinkViewModel;

public abstract class ImageBinding3 extends androidx.databinding.ViewDataBinding {

    // views
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final RelativeLayout imageContainer;
    // variables
    protected QuickLinkViewModel viewModel;

    protected ImageBinding3(Object component, View view, int index, ImageView imageView, RelativeLayout imageContainer) {
        super(component, view, index);
        this.imageView = imageView;
        this.imageContainer = imageContainer;
    }

    @NonNull
    public static ImageBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public static ImageBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                                                               @Nullable Object component) {
        // The cast assumes the binding created for imageLayout extends ImageBinding3; any other
        // class throws ClassCastException.
        return (ImageBinding3) androidx.databinding.ViewDataBinding.inflateInternal(inflater, ResourceIdsPrimary.imageLayout, root, attachToRoot, component);
    }

    /**
     * Subclasses decide how the model is stored and which views it updates.
     */
    public abstract void setImageModel(@Nullable QuickLinkViewModel ListModel);

    /**
     * Returns the protected field as it stands, which is null until something assigns it.
     */
    public QuickLinkViewModel getImageModel() {
        return viewModel;
    }
}
